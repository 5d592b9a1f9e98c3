/*
 * Part of the terminal's printer stand-ins: what a printer has printed, one list of lines a
 * receipt.
 */
package terminal;

import java.util.ArrayList;
import java.util.List;

import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.model.PrintedReceiptLine;

public class Impressos {

    private final List<List<String>> impressos = new ArrayList<>();

    synchronized void registrar(PrintedReceipt receipt) {
        List<String> linhas = new ArrayList<>();
        for (PrintedReceiptLine linha : receipt.getBody()) {
            linhas.add(linha.getText());
        }
        impressos.add(linhas);
    }

    /** The lines of each receipt printed, in order. */
    public synchronized List<List<String>> lista() {
        return new ArrayList<>(impressos);
    }
}
