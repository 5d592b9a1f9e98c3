/*
 * Stand-in for a printer accessory of the terminal, a device: the printer service. It keeps the
 * lines of every receipt it is sent and tells the listener the job is queued.
 */
package terminal;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.model.PrintedReceiptLine;
import co.belvino.os.services.v1.IBelvinoPrinterService;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingServiceListener;

public class ImpressoraTerminal extends IBelvinoPrinterService.Stub {

    private final List<List<String>> impressos = new ArrayList<>();

    @Override
    public synchronized void printReceiptJob(String jobId, PrintedReceipt receipt, IBelvinoReceiptPrintingServiceListener listener)
            throws RemoteException {
        List<String> linhas = new ArrayList<>();
        for (PrintedReceiptLine linha : receipt.getBody()) {
            linhas.add(linha.getText());
        }
        impressos.add(linhas);
        listener.printQueued();
    }

    /** The lines of each receipt printed, in order. */
    public synchronized List<List<String>> impressos() {
        return new ArrayList<>(impressos);
    }
}
