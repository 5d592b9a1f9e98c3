/*
 * Stand-in for the terminal's receipt printer, a device: the receipt printing service. It keeps
 * the lines of every receipt it is sent and tells the listener the job is queued.
 */
package terminal;

import android.os.RemoteException;

import java.util.List;

import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingService;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingServiceListener;

public class ImpressoraRecibos extends IBelvinoReceiptPrintingService.Stub {

    private final Impressos impressos = new Impressos();

    @Override
    public void printReceipt(String jobId, PrintedReceipt receipt, IBelvinoReceiptPrintingServiceListener listener)
            throws RemoteException {
        impressos.registrar(receipt);
        listener.printQueued();
    }

    /** The lines of each receipt printed, in order. */
    public List<List<String>> impressos() {
        return impressos.lista();
    }
}
