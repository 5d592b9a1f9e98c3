/*
 * Stand-in for the terminal's second screen, a device facing the customer: the v2 service. It
 * keeps what it was asked to show, and a press on one of its two buttons reaches the listener of
 * the agreement on show.
 */
package terminal;

import android.os.Bundle;
import android.os.RemoteException;

import co.belvino.os.services.v2.IBelvinoActionButtonListener;
import co.belvino.os.services.v2.IBelvinoSecondScreenService;

public class SegundaTela extends IBelvinoSecondScreenService.Stub {

    private String mensagem;
    private String conteudo;
    private Bundle botoes;
    private IBelvinoActionButtonListener listener;

    @Override
    public synchronized void displayMessage(String message, Bundle extras) {
        mensagem = message;
        conteudo = null;
        listener = null;
    }

    @Override
    public synchronized void captureAgreement(String content, Bundle extras, IBelvinoActionButtonListener listener) {
        conteudo = content;
        botoes = extras;
        this.listener = listener;
    }

    public synchronized String mensagem() {
        return mensagem;
    }

    /** The agreement on show, null when a message replaced it. */
    public synchronized String conteudo() {
        return conteudo;
    }

    public synchronized String botao(String lado) {
        return botoes.getString(lado);
    }

    public void pressionarEsquerdo() throws RemoteException {
        listener.onLeftButtonClicked();
    }

    public void pressionarDireito() throws RemoteException {
        listener.onRightButtonClicked();
    }
}
