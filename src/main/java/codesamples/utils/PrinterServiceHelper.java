package codesamples.utils;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import co.belvino.os.model.AccessoryProvider;
import co.belvino.os.model.AccessoryType;
import co.belvino.os.model.PrinterStatus;
import co.belvino.os.services.v1.IBelvinoAccessoryManager;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingServiceListener;
import co.belvino.os.util.AccessoryProviderServiceHelper;

/**
 * Keeps the terminal's printers at hand: binds the accessory manager through the SDK's
 * AccessoryProviderServiceHelper, binds each printer provider it lists, and reports what the
 * printers answer to the PrinterCallback.
 */
public class PrinterServiceHelper implements AccessoryProviderServiceHelper.AccessoryManagerConnectionCallback,
        AccessoryProviderServiceHelper.ProviderConnectionCallback {

    public interface PrinterCallback {
        void onPrinterResponse(PrinterStatus printerStatus);

        void logMessage(String message);

        void onPrinterReconnect(IBinder iBinder);
    }

    private final Context context;
    private final PrinterCallback callback;
    private AccessoryProviderServiceHelper accessoryHelper;
    private final Map<AccessoryProvider, IBinder> printers = new HashMap<>();

    /** Handed to every print job: passes the printer's answer on to the callback. */
    public IBelvinoReceiptPrintingServiceListener printerServiceListener = new IBelvinoReceiptPrintingServiceListener.Stub() {
        @Override
        public void printQueued() {
            callback.logMessage("Impressão enviada.");
        }

        @Override
        public void printFailed(PrinterStatus printerStatus) {
            callback.onPrinterResponse(printerStatus);
        }
    };

    public PrinterServiceHelper(Context context, PrinterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void bindAccessoryManager() {
        accessoryHelper = new AccessoryProviderServiceHelper(context, this);
    }

    /**
     * The SDK's AccessoryProviderServiceHelper has no unbind: the printers found stay at hand for
     * the screens that print while this one is paused.
     */
    public void unBindServices() {
    }

    /** Asks the accessory manager for the printer providers and binds each one. */
    public void refreshPrinters() {
        IBelvinoAccessoryManager manager = accessoryHelper == null ? null : accessoryHelper.getAccessoryServiceManager();
        if (manager == null) {
            callback.logMessage("Gerenciador de acessórios indisponível.");
            return;
        }
        try {
            List<AccessoryProvider> providers = manager.getAccessoryProviders(AccessoryType.PRINTER.type());
            for (AccessoryProvider provider : providers) {
                IBinder service = accessoryHelper.getAccessoryService(provider, AccessoryType.PRINTER, this);
                if (service != null) {
                    printers.put(provider, service);
                }
            }
        } catch (RemoteException e) {
            callback.logMessage(e.getMessage());
        }
    }

    public Map<AccessoryProvider, IBinder> getPrinters() {
        return printers;
    }

    @Override
    public void onConnected(AccessoryProviderServiceHelper helper) {
        refreshPrinters();
    }

    @Override
    public void onDisconnected(AccessoryProviderServiceHelper helper) {
        printers.clear();
    }

    @Override
    public void onConnected(AccessoryProvider provider, IBinder service) {
        printers.put(provider, service);
        callback.onPrinterReconnect(service);
    }

    @Override
    public void onDisconnected(AccessoryProvider provider, IBinder service) {
        printers.remove(provider);
    }
}
