/*
 * Keeps a binding to the accessory manager service, plus a least-recently-used cache of bindings
 * to accessory provider services keyed by provider and accessory type. Both constructors start the
 * manager bind at once. The binder arrives later through the connection, so
 * getAccessoryServiceManager returns null until then; a disconnect clears it and binds again.
 * getAccessoryService starts a bind on the first request for a key and returns a binder only after
 * the connection has delivered it, so a caller usually gets null first and receives the binder
 * through its ProviderConnectionCallback. When the cache evicts an entry it unbinds that entry's
 * connection.
 */
package co.belvino.os.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.util.LruCache;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import co.belvino.os.model.AccessoryProvider;
import co.belvino.os.model.AccessoryType;
import co.belvino.os.model.Intents;
import co.belvino.os.services.v1.IBelvinoAccessoryManager;

public class AccessoryProviderServiceHelper {
    /**
     * Cache capacity: putting a sixth key evicts the least recently used entry, and its
     * entryRemoved unbinds that connection.
     */
    private static final int MAX_CONNECTIONS = 5;
    /**
     * Replaces the provider's own package when the provider's class name contains
     * "BelvinoPrinterService" (see getAccessoryService).
     */
    private static final String BELVINO_PACKAGE_NAME = "co.belvino.services";
    private Context context;

    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected.
     */
    private IBelvinoAccessoryManager accessoryManager;
    /**
     * Stays null with the one-argument constructor, so the connection then notifies no one.
     */
    private AccessoryManagerConnectionCallback managerConnectionCallback;

    public AccessoryProviderServiceHelper(Context context) {
        this.context = context;
        bindAccessoryManager();
    }

    public AccessoryProviderServiceHelper(Context context, AccessoryManagerConnectionCallback managerConnectionCallback) {
        this.context = context;
        bindAccessoryManager(managerConnectionCallback);
    }

    /**
     * Leaves the stored callback as it is, so a listener registered earlier keeps getting
     * notified; the reconnect after a disconnect also goes through here.
     */
    public void bindAccessoryManager() {
        context.bindService(Intents.getComponentIntent(Intents.COMPONENT_BELVINO_ACCESSORY_SERVICE), this.connection, Context.BIND_AUTO_CREATE);
    }

    public void bindAccessoryManager(AccessoryManagerConnectionCallback managerConnectionCallback) {
        // Stored before binding so that onServiceConnected already sees it when the connection
        // arrives.
        this.managerConnectionCallback = managerConnectionCallback;
        context.bindService(Intents.getComponentIntent(Intents.COMPONENT_BELVINO_ACCESSORY_SERVICE), this.connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // asInterface wraps the raw binder as the manager interface, giving a local object in
            // the same process and a proxy otherwise.
            accessoryManager = IBelvinoAccessoryManager.Stub.asInterface(service);
            if (managerConnectionCallback != null) {
                managerConnectionCallback.onConnected(AccessoryProviderServiceHelper.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            accessoryManager = null;
            if (managerConnectionCallback != null) {
                managerConnectionCallback.onDisconnected(AccessoryProviderServiceHelper.this);
            }
            // Requests a new bind right after the loss so that the manager reconnects;
            // accessoryManager stays null until onServiceConnected runs again.
            bindAccessoryManager();
        }
    };

    /**
     * Callers must handle null, both before the first connection and after any disconnect.
     */
    public synchronized IBelvinoAccessoryManager getAccessoryServiceManager() {
        return this.accessoryManager;
    }


    /**
     * @param accessoryProvider accessory provider metadata
     * @param type accessory type
     * @param connectionCallback will be notified when the service is connected/disconnected
     * @return IBinder or null
     */
    public synchronized IBinder getAccessoryService(
            AccessoryProvider accessoryProvider,
            AccessoryType type,
            ProviderConnectionCallback connectionCallback) {

        // Keying by provider and type means one provider bound for two types holds two separate
        // connections; lookups rely on equals and hashCode of both parts.
        Pair<AccessoryProvider, AccessoryType> key = new Pair<>(accessoryProvider, type);
        String packageName = accessoryProvider.getPackageName();
        // This is a substring match: a class named, say, x.BelvinoPrinterService is bound in
        // BELVINO_PACKAGE_NAME, whatever package the provider reports.
        if (accessoryProvider.getClassName().contains("BelvinoPrinterService")) {
            packageName = BELVINO_PACKAGE_NAME;
        }

        // LruCache.get also marks the entry as most recently used, which protects it from the next
        // eviction.
        CustomServiceConnection serviceConnection = cache.get(key);
        if (serviceConnection == null) {
            Intent serviceIntent = new Intent();
            serviceConnection = new CustomServiceConnection(key, connectionCallback);
            // The entry is cached before bindService, so a repeat request for the same key reuses
            // this connection while it is still connecting.
            cache.put(key, serviceConnection);
            serviceIntent.setAction(type.type());
            // The explicit package and class make the intent target one component; the action
            // carries the accessory type string.
            serviceIntent.setClassName(packageName, accessoryProvider.getClassName());

            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else if (serviceConnection.getService() == null) {
            serviceConnection.addCallback(connectionCallback);
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(type.type());
            serviceIntent.setClassName(packageName, accessoryProvider.getClassName());
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        // Null unless the connection has already delivered the binder; on a first request the
        // binder reaches the caller through onConnected instead.
        return serviceConnection.getService();

    }

    private LruCache<Pair<AccessoryProvider, AccessoryType>, CustomServiceConnection> cache = new LruCache<Pair<AccessoryProvider, AccessoryType>, CustomServiceConnection>(MAX_CONNECTIONS) {

        public static final String TAG = "LruCache";

        @Override
        protected void entryRemoved(boolean evicted, Pair<AccessoryProvider, AccessoryType> key, CustomServiceConnection oldValue, CustomServiceConnection newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);

            // evicted is false for explicit remove or replacement, so only capacity eviction
            // unbinds here; the disconnect path does its own unbinding.
            if (evicted) {
                Log.w(TAG, "custom tender manually disconnected " + key.toString());
                context.unbindService(oldValue);
                // Clearing the binder means anyone still holding this connection no longer gets
                // the old service from getService.
                oldValue.resetService();
            }
        }
    };


    private class CustomServiceConnection implements ServiceConnection {

        private static final String TAG = "CustomServiceConnection";

        private IBinder service;
        private Pair<AccessoryProvider, AccessoryType> provider;
        /**
         * A copy-on-write list lets the connection callbacks iterate it while another call adds a
         * listener.
         */
        private final List<ProviderConnectionCallback> callbacks = new CopyOnWriteArrayList<>();

        CustomServiceConnection(Pair<AccessoryProvider, AccessoryType> tenderInfo, ProviderConnectionCallback connectionCallback) {
            this.provider = tenderInfo;
            addCallback(connectionCallback);
        }

        private void addCallback(ProviderConnectionCallback connectionCallback) {
            // Null and already-registered listeners are skipped, so repeated requests with the
            // same listener notify it only once.
            if (connectionCallback != null && !callbacks.contains(connectionCallback)) {
                callbacks.add(connectionCallback);
            }
        }

        private synchronized void resetService() {
            this.service = null;
        }

        private synchronized IBinder getService() {
            return this.service;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            Log.d(TAG, " Accessory Service is now connected for " + provider.toString());
            this.service = service;
            for (ProviderConnectionCallback callback : callbacks) {
                // Listeners receive only the provider half of the key, not the accessory type.
                callback.onConnected(provider.first, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "custom tender has unexpectedly disconnected for " + provider.toString());
            // Unbinds only when the cache still mapped this key to this very connection; an
            // evicted connection was already unbound in entryRemoved.
            if (AccessoryProviderServiceHelper.this.cache.remove(provider) == this) {
                context.unbindService(this);
            }
            for (ProviderConnectionCallback callback : callbacks) {
                // Listeners get the binder that was lost, because it is cleared only after the
                // loop.
                callback.onDisconnected(this.provider.first, this.service);
            }
            this.service = null;
        }
    }

    /**
     * The helper is passed in each call, so one listener can serve several helpers.
     */
    public interface AccessoryManagerConnectionCallback {
        void onConnected(AccessoryProviderServiceHelper helper);

        void onDisconnected(AccessoryProviderServiceHelper helper);
    }

    /**
     * The service argument of onDisconnected is the binder that was lost, and may be null.
     */
    public interface ProviderConnectionCallback {
        void onConnected(AccessoryProvider provider, IBinder service);

        void onDisconnected(AccessoryProvider provider, IBinder service);
    }

}
