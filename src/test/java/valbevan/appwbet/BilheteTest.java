/*
 * Robolectric tests of the ticket screen, BilheteActivity, and of every way to reach it: right
 * after a bet, by checking a code, from the receipts list, from the PIN list, and by following a
 * ticket in a browser from the login dialog. apostar places the bet, and abrir starts the screen
 * from the resulting intent and waits for it to load or to finish. The screen's text, its option
 * dialog and its menu item are read through static fields of BilheteActivity. The options menu
 * covers cancel, delete and manual settlement, and each is checked against the server's answers
 * afterwards. Printing is checked through the ImpressoraRecibos service registered before start.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import co.belvino.os.model.Intents;
import terminal.ImpressoraRecibos;
import terminal.Terminal;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Helper;

@RunWith(RobolectricTestRunner.class)
public class BilheteTest extends ServidorTeste {

    /**
     * Collects the print jobs sent to the receipt service; impressos() gives one list of lines per
     * job.
     */
    private final ImpressoraRecibos impressora = new ImpressoraRecibos();

    /**
     * Chooses the Belvino printer in the shared preferences and registers impressora as the
     * receipt printing service before the activity starts, so printing has a terminal to reach.
     */
    @Override
    protected void antesDeIniciar() {
        Helper.SalvaSharedPreferences(RuntimeEnvironment.getApplication(), "IMPRESSORA", ConfigModel.Configmodel.BELVINO_PRINTER_OS);
        Terminal.servir(RuntimeEnvironment.getApplication(), Intents.COMPONENT_BELVINO_RECEIPT_PRINTING_SERVICE, impressora);
    }

    /** Places a one-pick bet of 10 on Flamengo and returns the intent of the ticket screen. */
    private Intent apostar(String telefone, String login, String senha) {
        entrarNosJogos(telefone, login, senha);
        escolher(0, R.id.btnOddCasa);
        cupom("Maria", "10").findViewById(R.id.caBtnEfetivar).performClick();
        // A CLIENTE bet yields a PIN dialog instead of a ticket screen, so no intent is awaited
        // and null is returned.
        return "CLIENTE".equals(login) ? null : proximaTela();
    }

    private BilheteActivity abrir(Intent intent) {
        ActivityController<BilheteActivity> tela = Robolectric.buildActivity(BilheteActivity.class, intent).setup();
        // Either outcome ends the wait: a found ticket fills txtBilhete, while an unknown one
        // makes the screen finish.
        esperar(() -> tela.get().isFinishing() || BilheteActivity.txtBilhete.getText().length() > 0);
        return tela.get();
    }

    private static String codigo(BilheteActivity tela) {
        // The screen's title carries the ticket code.
        return tela.getTitle().toString();
    }

    @Test
    public void ticketShowsAfterTheBetWithItsQrCode() {
        BilheteActivity tela = abrir(apostar("0123456789", "ADMIN", "0007"));
        String texto = BilheteActivity.txtBilhete.getText().toString();
        assertTrue(texto.contains("BILHETE: " + codigo(tela)));
        assertTrue(texto.contains("Flamengo x Palmeiras"));
        assertTrue(texto.contains("Possível ganho: 21.00"));
        assertNotNull(ConfigModel.Configmodel.imgQRBilhete);
    }

    @Test
    public void checkingATicketByItsCode() {
        String codigo = codigo(abrir(apostar("0123456789", "ADMIN", "0007")));
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.conferir_bilhete, 0);
        Dialog conferir = ShadowDialog.getLatestDialog();
        ((EditText) conferir.findViewById(R.id.txtConferirBilhete)).setText("AB12");
        // A four-character code is refused with a toast; only that some toast appeared is checked,
        // not its text.
        conferir.findViewById(R.id.btnConferirBilheteVisualizar).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast() != null);

        ((EditText) conferir.findViewById(R.id.txtConferirBilhete)).setText(codigo.toLowerCase());
        // The lowercase code is still found, so the lookup does not depend on case.
        conferir.findViewById(R.id.btnConferirBilheteVisualizar).performClick();
        Intent intent = proximaTela();
        assertEquals("conferir bilhete", intent.getStringExtra("opcao"));
        abrir(intent);
        assertTrue(BilheteActivity.txtBilhete.getText().toString().contains("BILHETE: " + codigo));

        // The reopened screen looks the ticket up by ConfigModel.Comprovante, so an unknown value
        // there makes it finish with "Bilhete não encontrado." even with the same intent.
        ConfigModel.Configmodel.Comprovante = "ZZZZZZ";
        assertTrue(abrir(intent).isFinishing());
        assertEquals("Bilhete não encontrado.", ShadowToast.getTextOfLatestToast());
    }

    /** Asks the login dialog to follow a ticket and returns the page the browser gets. */
    private String acompanhar(String codigo) throws Exception {
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.edtBilhete)).setText(codigo);
        login.findViewById(R.id.layoutAcompanhar).performClick();
        // A one-element array lets the lambda hand the found intent out, since a lambda may only
        // capture effectively final locals.
        Intent[] navegador = new Intent[1];
        // Other started activities are skipped until one with ACTION_VIEW appears.
        esperar(() -> (navegador[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(navegador[0].getAction()));
        // The page is fetched from the URL that the browser intent carries and is decoded as
        // UTF-8.
        try (java.io.InputStream pagina = new java.net.URL(navegador[0].getDataString()).openStream()) {
            return new String(pagina.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void followingATicketBeforeAndAfterLogin() throws Exception {
        // Before any login, an unknown code gives a page holding just the not-found message.
        assertEquals("Bilhete não encontrado.", acompanhar("ZZ99"));
        String codigo = codigo(abrir(apostar("0123456789", "ADMIN", "0007")));
        // login() brings back the login dialog, where the follow field is.
        activity.login();
        String pagina = acompanhar(codigo);
        assertTrue(pagina, pagina.contains("BILHETE: " + codigo) && pagina.contains("Situação: Aberto"));
    }

    @Test
    public void printingSendsTheTicketLinesToTheTerminal() {
        BilheteActivity tela = abrir(apostar("0123456789", "ADMIN", "0007"));
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.imprimirBilhete));
        esperar(() -> !impressora.impressos().isEmpty());
        List<String> linhas = impressora.impressos().get(0);
        // The first printed line is the banca's name, and the ticket code line is among the rest.
        assertEquals("Banca Demonstração", linhas.get(0));
        assertTrue(linhas.contains("BILHETE: " + codigo(tela)));
    }

    /**
     * Depth-first search for the first EditText in a view tree, used to reach the password
     * dialog's input through the window's decor view; returns null when the tree has none.
     */
    private static EditText campoTexto(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText campo = campoTexto(((android.view.ViewGroup) view).getChildAt(i));
            if (campo != null) {
                return campo;
            }
        }
        return null;
    }

    /**
     * Clicks the given position in the options list held in BilheteActivity.dialog; in these tests
     * 0 cancels, 1 deletes and 2 opens manual settlement.
     */
    private static void escolherOpcao(int posicao) {
        ((androidx.appcompat.app.AlertDialog) BilheteActivity.dialog).getListView().performItemClick(null, posicao, posicao);
    }

    @Test
    public void cancelAfterTheCollaboratorsTimeIsRefused() {
        // CAMBISTA's cancel window is 0 minutes, so cancelling right after the bet is refused and
        // the options item is hidden.
        BilheteActivity tela = abrir(apostar("0123456789", "CAMBISTA", "0007"));
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.opcoesBilhete));
        escolherOpcao(0);
        esperar(() -> "Tempo para cancelamento esgotado: 0 minutos.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(BilheteActivity.botao_opcoes_bilhete.isVisible());
    }

    @Test
    public void deleteAsksForTheBancasPassword() {
        BilheteActivity tela = abrir(apostar("0123456789", "ADMIN", "0007"));
        String codigo = codigo(tela);
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.opcoesBilhete));
        escolherOpcao(1);
        androidx.appcompat.app.AlertDialog senha = (androidx.appcompat.app.AlertDialog) BilheteActivity.dialog;
        // The banca's password is 1234, not the login password 0007, so "0000" is refused first.
        campoTexto(senha.getWindow().getDecorView()).setText("0000");
        senha.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ocioso();
        assertEquals("Senha não confere.", ShadowToast.getTextOfLatestToast());

        tela.onOptionsItemSelected(new RoboMenuItem(R.id.opcoesBilhete));
        escolherOpcao(1);
        senha = (androidx.appcompat.app.AlertDialog) BilheteActivity.dialog;
        campoTexto(senha.getWindow().getDecorView()).setText("1234");
        senha.getButton(Dialog.BUTTON_POSITIVE).performClick();
        esperar(() -> ("Bilhete " + codigo + " excluído.").equals(ShadowToast.getTextOfLatestToast()));
        // After the deletion the server no longer finds the ticket's receipt.
        assertTrue(servidor.responde("data_imprimir_comprovante", Map.of("telefone", "0123456789",
                "id_usuario", ConfigModel.Configmodel.idUser, "token", codigo)).equals("0|Bilhete não encontrado."));
    }

    @Test
    public void cancelWithinTheTimeGivesTheBalanceBack() {
        BilheteActivity tela = abrir(apostar("0123456789", "TESTE", "0007"));
        String codigo = codigo(tela);
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.opcoesBilhete));
        escolherOpcao(0);
        esperar(() -> ("Bilhete " + codigo + " cancelado.").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tela.isFinishing());
        // TESTE had 300.00; cancelling gives the stake of 10 back, unlike the 290.00 left after a
        // bet.
        assertEquals("3|300.00", servidor.responde("data_sessao", Map.of("telefone", "0123456789",
                "id_usuario", ConfigModel.Configmodel.idUser, "opcao", "10")));
    }

    @Test
    public void adminSettlesATicketByHand() {
        BilheteActivity tela = abrir(apostar("0123456789", "ADMIN", "0007"));
        String codigo = codigo(tela);
        // Option 2 opens a second list whose item 1 marks the ticket as won, which both the toast
        // and the server's receipt data confirm.
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.opcoesBilhete));
        ((androidx.appcompat.app.AlertDialog) BilheteActivity.dialog).getListView().performItemClick(null, 2, 2);
        ((androidx.appcompat.app.AlertDialog) BilheteActivity.dialog).getListView().performItemClick(null, 1, 1);
        esperar(() -> ("Bilhete " + codigo + ": Ganhou.").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(servidor.responde("data_carrega_comprovante", Map.of("telefone", "0123456789",
                "id_usuario", ConfigModel.Configmodel.idUser)).contains("\"data_resultado\":\"Ganhou\""));
    }

    @Test
    public void receiptsListOpensATicket() {
        String codigo = codigo(abrir(apostar("0123456789", "ADMIN", "0007")));
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.comprovante, 0);
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listComprovante) != null);
        Dialog lista = ShadowDialog.getLatestDialog();
        ListView comprovantes = lista.findViewById(R.id.listComprovante);
        // getView builds the first row; clicking it selects that ticket before Visualizar opens it
        // with opcao "comprovante".
        View linha = comprovantes.getAdapter().getView(0, null, comprovantes);
        assertEquals(codigo, ((TextView) linha.findViewById(R.id.comprovanteBilhete)).getText().toString());
        linha.performClick();
        lista.findViewById(R.id.comprovanteBtnVisualizar).performClick();
        Intent intent = proximaTela();
        assertEquals("comprovante", intent.getStringExtra("opcao"));
    }

    @Test
    public void aClientsPinIsActivatedByACollaborator() {
        apostar("0123456789", "CLIENTE", "0007");
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.nrPreBilhete) != null);
        String pin = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nrPreBilhete)).getText().toString();

        // The PIN is activated from an ADMIN session (level 4), logged in after the client's one.
        activity.login();
        entrar("0123456789", "ADMIN", "0007");
        esperar(() -> nivel() == 4);
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.pin, 0);
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listPin) != null);
        Dialog lista = ShadowDialog.getLatestDialog();
        ListView pins = lista.findViewById(R.id.listPin);
        View linha = pins.getAdapter().getView(0, null, pins);
        assertEquals(pin, ((TextView) linha.findViewById(R.id.txtPinBilhete)).getText().toString());
        linha.performClick();
        lista.findViewById(R.id.btnPinVisualizar).performClick();
        Intent intent = proximaTela();
        assertEquals("pin", intent.getStringExtra("opcao"));
        BilheteActivity tela = abrir(intent);
        assertTrue(BilheteActivity.txtBilhete.getText().toString().contains("PRE-BILHETE: " + pin));

        // In the PIN's options, item 0 activates it and creates a ticket; asking the server again
        // then answers that the PIN was already used.
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.opcoesBilhete));
        ((androidx.appcompat.app.AlertDialog) BilheteActivity.dialog).getListView().performItemClick(null, 0, 0);
        esperar(() -> "PIN ativado com sucesso.\nBilhete gerado.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0|PIN já utilizado.", servidor.responde("data_efetivar_pin", Map.of("telefone", "0123456789",
                "id_usuario", ConfigModel.Configmodel.idUser, "token", pin)));
    }
}
