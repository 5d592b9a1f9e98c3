/*
 * Robolectric tests that drive the bet slip end to end against the test server inherited from
 * ServidorTeste. Each test logs in with a given login, builds a slip with cupom and presses
 * caBtnEfetivar. It then checks what follows: the ticket screen, a PIN dialog, an alert or a
 * toast. The server's answer depends on the login used (ADMIN, CLIENTE, TESTE, LIMITE, GERENTE),
 * and several checks read static values that the app leaves in ResultModel and ConfigModel after a
 * request.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;

@RunWith(RobolectricTestRunner.class)
public class ApostaTest extends ServidorTeste {

    /** Logs in, picks home in the first and away in the third match, and types name and stake. */
    private View cupom(String telefone, String login, String senha, String valor) {
        entrarNosJogos(telefone, login, senha);
        escolher(0, R.id.btnOddCasa);
        escolher(2, R.id.btnOddFora);
        return cupom("Maria", valor);
    }

    /**
     * Returns null unless the newest dialog is a showing AlertDialog, so an esperar condition
     * stays false, instead of failing, while the request is still running.
     */
    private static AlertDialog alerta() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static String mensagem(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void confirmedBetOpensTheTicket() {
        View confirmar = cupom("0123456789", "ADMIN", "0007", "10");
        confirmar.findViewById(R.id.caBtnEfetivar).performClick();
        Intent bilhete = proximaTela();
        assertEquals(BilheteActivity.class.getName(), bilhete.getComponent().getClassName());
        assertEquals("bilhete", bilhete.getStringExtra("opcao"));
        assertEquals("the saved printer, BlueBamboo by default, prints 48 columns", "48", bilhete.getStringExtra("impressora"));
        // split takes a regex, so the pipe must be escaped; the first field of IdImpAposta is the
        // ticket code, expected to be six characters long.
        String codigo = ResultModel.IdImpAposta.split("\\|")[0];
        assertEquals(6, codigo.length());
    }

    @Test
    public void unansweredRequestKeepsTheSlipToSendAgain() {
        View confirmar = cupom("0123456789", "ADMIN", "0007", "10");
        // Stopping the server after the slip is built makes the send fail; the button being
        // enabled afterwards shows the slip is kept for another try.
        servidor.stop();
        confirmar.findViewById(R.id.caBtnEfetivar).performClick();
        esperar(() -> "Erro verificando a sessão".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirmar.findViewById(R.id.caBtnEfetivar).isEnabled());
    }

    @Test
    public void changedOddsAreConfirmedAndTaken() {
        View confirmar = cupom("0123456789", "ADMIN", "0007", "10");
        // Raising the home odd of match 101 between building the slip and sending it makes the
        // server report new odds; accepting them sets Mudar_Cotacao to "1".
        servidor.atualizarOdd(101, "casa", 2.30);
        confirmar.findViewById(R.id.caBtnEfetivar).performClick();
        esperar(() -> alerta() != null && mensagem(alerta()).contains("As cotações mudaram"));
        assertTrue(mensagem(alerta()).contains("Flamengo x Palmeiras: 2.30"));
        alerta().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        proximaTela();
        assertEquals("1", ConfigModel.Configmodel.Mudar_Cotacao);
    }

    @Test
    public void clientGetsAPinToShare() {
        View confirmar = cupom("0123456789", "CLIENTE", "0007", "5");
        confirmar.findViewById(R.id.caBtnEfetivar).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.nrPreBilhete) != null);
        Dialog pin = ShadowDialog.getLatestDialog();
        String codigo = ((TextView) pin.findViewById(R.id.nrPreBilhete)).getText().toString();
        assertEquals(6, codigo.length());
        pin.findViewById(R.id.btnPreBilhete).performClick();
        // The share wraps the real send intent in EXTRA_INTENT, as a chooser does, so the text is
        // read from the inner intent.
        Intent envio = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).endsWith("codigo do PIN para ativação: " + codigo));
    }

    @Test
    public void betBalanceGoesDownByTheStake() {
        View confirmar = cupom("0123456789", "TESTE", "0007", "10");
        confirmar.findViewById(R.id.caBtnEfetivar).performClick();
        proximaTela();
        TextView banner = activity.findViewById(R.id.layout_msg);
        // TESTE starts with 300.00, so a stake of 10 leaves 290.00, both in the banner and in the
        // server's data_sessao answer.
        assertEquals("Saldo de Apostas: 290.00", banner.getText().toString());
        assertEquals("3|290.00", servidor.responde("data_sessao", Map.of(
                "telefone", "0123456789", "id_usuario", ConfigModel.Configmodel.idUser, "opcao", "10")));
    }

    @Test
    public void serverRefusalShowsTheAlert() {
        View confirmar = cupom("0123456789", "LIMITE", "0007", "10");
        confirmar.findViewById(R.id.caBtnEfetivar).performClick();
        esperar(() -> alerta() != null && mensagem(alerta()).equals("Saldo de apostas insuficiente: 5.00."));
        Intent aberta;
        // Drains every started activity; any that did start must have no component, so no ticket
        // screen opened after the refusal.
        while ((aberta = shadowOf(activity).getNextStartedActivity()) != null) {
            assertEquals("no ticket opens", null, aberta.getComponent());
        }
    }

    @Test
    public void clientChecksComeBeforeAnyRequest() {
        View confirmar = cupom("0123456789", "GERENTE", "4321", "10");
        confirmar.findViewById(R.id.caBtnEfetivar).performClick();
        // Only idle work is awaited: the refusal toast must appear without any server reply.
        ocioso();
        assertEquals("Usuário não habilitado para efetuar apostas.", ShadowToast.getTextOfLatestToast());

        // Raising the access level by hand gets past the role check, so the name of a single space
        // is what gets refused next; whitespace counts as no name.
        ConfigModel.Configmodel.Nivel_Acesso = 2;
        ((EditText) confirmar.findViewById(R.id.caNomeCliente)).setText(" ");
        confirmar.findViewById(R.id.caBtnEfetivar).performClick();
        ocioso();
        assertEquals("Informe o nome do cliente", ShadowToast.getTextOfLatestToast());
    }
}
