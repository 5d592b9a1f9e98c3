/*
 * Keeps a binding to the capability manager service, plus a least-recently-used cache of up to
 * twenty bindings to capability provider services keyed by provider. The manager is bound in the
 * constructor, found by its interface name used as the action within the services package, and is
 * bound again whenever it disconnects. getCapabilityService starts a bind on the first request and
 * returns a binder only after the connection has delivered it, so callers get the binder through
 * ProviderConnectionCallback. closeConnection, cache eviction and an unexpected disconnect each
 * remove the entry and unbind it.
 */
package co.belvino.os.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.util.LruCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import co.belvino.os.model.CapabilityProvider;
import co.belvino.os.model.Intents;
import co.belvino.os.services.v1.IBelvinoCapabilityManager;

public class CapabilityProviderServiceHelper {
    private static final String TAG = "CapProvServHelper";
    /**
     * Cache capacity: the twenty-first provider evicts the least recently used connection, which
     * entryRemoved unbinds.
     */
    private static final int MAX_CONNECTIONS = 20;
    private Context context;

    private IBelvinoCapabilityManager capabilityManager;

    public CapabilityProviderServiceHelper(Context context) {
        this.context = context;
        bindCapabilityManager();
    }

    public void bindCapabilityManager() {
        Intent serviceIntent = new Intent();
        // The action is the interface's fully qualified name, and setPackage restricts resolution
        // to the services package.
        serviceIntent.setAction(IBelvinoCapabilityManager.class.getName());
        serviceIntent.setPackage(Intents.BELVINO_SERVICES_PACKAGE);
        context.bindService(serviceIntent, this.connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            Log.d(TAG, "Connected to capability manager");
            capabilityManager = IBelvinoCapabilityManager.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "Disconnected from capability manager");
            capabilityManager = null;
            // Requests a new bind straight away so that the manager reconnects; capabilityManager
            // stays null until it does.
            bindCapabilityManager();
        }
    };

    /**
     * Callers must handle null, both before the first connection and after any disconnect.
     */
    public synchronized IBelvinoCapabilityManager getCapabilityServiceManager() {
        return this.capabilityManager;
    }


    public synchronized IBinder getCapabilityService(
            CapabilityProvider capabilityProvider,
            ProviderConnectionCallback connectionCallback) {

        // The key is the CapabilityProvider itself, so lookups depend on its equals and hashCode.
        CustomServiceConnection serviceConnection = cache.get(capabilityProvider);
        if (serviceConnection == null) {
            Log.d(TAG, "Capability Service connection not found in cache for " + capabilityProvider.toString());
            Intent serviceIntent = new Intent();
            serviceConnection = new CustomServiceConnection(capabilityProvider, connectionCallback);
            // The entry is cached before binding, so repeat requests reuse this connection while
            // it is still connecting.
            cache.put(capabilityProvider, serviceConnection);
            serviceIntent.setClassName(capabilityProvider.getPackageName(), capabilityProvider.getClassName());

            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            Log.d(TAG, "Capability Service connection found in cache for " + capabilityProvider.toString());
            if (serviceConnection.getService() == null) {
                serviceConnection.addCallback(connectionCallback);
                Intent serviceIntent = new Intent();
                serviceIntent.setClassName(capabilityProvider.getPackageName(), capabilityProvider.getClassName());
                // bindService reports whether the bind was started; the result is only logged.
                boolean connected = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                Log.d(TAG, "Connection to service " + capabilityProvider.getPackageName() + " : " + connected);
            }
        }

        // Null until the connection has delivered the binder; on a first request the binder
        // arrives through onConnected.
        return serviceConnection.getService();
    }

    /**
     * An unknown provider is ignored. Listeners are not notified, since unbinding does not call
     * onServiceDisconnected.
     */
    public synchronized void closeConnection(CapabilityProvider provider) {
        CustomServiceConnection serviceConnection = cache.get(provider);
        if (serviceConnection != null) {
            // drop it from the cache so a later eviction does not unbind it again
            cache.remove(provider);
            context.unbindService(serviceConnection);
        }
    }


    private LruCache<CapabilityProvider, CustomServiceConnection> cache = new LruCache<CapabilityProvider, CustomServiceConnection>(MAX_CONNECTIONS) {

        public static final String TAG = "LruCache";

        @Override
        protected void entryRemoved(boolean evicted, CapabilityProvider key, CustomServiceConnection oldValue, CustomServiceConnection newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);

            // Only capacity eviction unbinds here, because explicit removals unbind in their own
            // callers.
            if (evicted) {
                Log.w(TAG, "custom tender manually disconnected " + key.toString());
                context.unbindService(oldValue);
                oldValue.resetService();
            }
        }
    };


    private class CustomServiceConnection implements ServiceConnection {

        private static final String TAG = "CustomServiceConnection";

        private IBinder service;
        private CapabilityProvider provider;
        private final List<ProviderConnectionCallback> callbacks = new CopyOnWriteArrayList<>();

        CustomServiceConnection(CapabilityProvider tenderInfo, ProviderConnectionCallback connectionCallback) {
            // The provider is kept so that every notification can report which provider it
            // concerns.
            this.provider = tenderInfo;
            addCallback(connectionCallback);
        }

        private void addCallback(ProviderConnectionCallback connectionCallback) {
            // Null and already-registered listeners are skipped, so each listener is notified
            // once.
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
            Log.d(TAG, "custom tender Service is now connected for " + provider.toString());
            this.service = service;
            for (ProviderConnectionCallback callback : callbacks) {
                callback.onConnected(provider, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "custom tender has unexpectedly disconnected for " + provider.toString());
            // Dropping the entry makes the next getCapabilityService create and bind a fresh
            // connection.
            CapabilityProviderServiceHelper.this.cache.remove(provider);
            context.unbindService(this);
            for (ProviderConnectionCallback callback : callbacks) {
                // Listeners get the binder that was lost, because it is cleared only after the
                // loop.
                callback.onDisconnected(this.provider, this.service);
            }
            this.service = null;
        }
    }

    /**
     * The service argument of onDisconnected is the binder that was lost, and may be null.
     */
    public interface ProviderConnectionCallback {
        void onConnected(CapabilityProvider provider, IBinder service);

        void onDisconnected(CapabilityProvider provider, IBinder service);
    }

}
