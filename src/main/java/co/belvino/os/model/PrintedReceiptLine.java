package co.belvino.os.model;

/**
 * One line of a printed receipt.
 */
public class PrintedReceiptLine {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
