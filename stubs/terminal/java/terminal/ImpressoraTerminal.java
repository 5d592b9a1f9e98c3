/*
 * Stand-in for a printer accessory of the terminal, a device: the printer service. It keeps the
 * lines of every receipt it is sent and tells the listener the job is queued.
 */
package terminal;

import android.os.RemoteException;

import java.util.List;

import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.services.v1.IBelvinoPrinterService;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingServiceListener;

public class ImpressoraTerminal extends IBelvinoPrinterService.Stub {

    private final Impressos impressos = new Impressos();

    @Override
    public void printReceiptJob(String jobId, PrintedReceipt receipt, IBelvinoReceiptPrintingServiceListener listener)
            throws RemoteException {
        impressos.registrar(receipt);
        listener.printQueued();
    }

    /** The lines of each receipt printed, in order. */
    public List<List<String>> impressos() {
        return impressos.lista();
    }
}
