/*
 * Robolectric tests of the cash summary, CaixaResumoActivity, and of the ticket list behind it.
 * movimento creates a fixed set of tickets, each a stake of 10 on a home odd: two for ADMIN, the
 * first marked won on the server, and one for TESTE. The tests read the totals, settle or undo
 * cash behind the password, switch the collaborator shown and open a category's ticket list. The
 * settlement steps wait for MainActivity.DataInicial before opening the dialog.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;

@RunWith(RobolectricTestRunner.class)
public class CaixaTest extends ServidorTeste {

    /** A one-pick bet of 10 on the home side of a match (2.10, 2.50, 1.95); returns the ticket's code. */
    private String apostar(int linha) {
        escolher(linha, R.id.btnOddCasa);
        cupom(null, "10").findViewById(R.id.caBtnEfetivar).performClick();
        // The ticket screen is built from the started intent before the code is read from
        // ResultModel.IdImpAposta, whose first pipe-separated field is the code.
        Robolectric.buildActivity(BilheteActivity.class, proximaTela()).setup();
        return ResultModel.IdImpAposta.split("\\|")[0];
    }

    private void entrarComo(String login, int nivel) {
        activity.login();
        entrar("0123456789", login, "0007");
        // The wait also needs the three matches loaded, so the next apostar has rows to pick from.
        esperar(() -> nivel() == nivel && jogos().getAdapter() != null && jogos().getAdapter().getCount() == 3);
    }

    private CaixaResumoActivity abrirCaixa() {
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.caixa, 0);
        CaixaResumoActivity caixa = Robolectric.buildActivity(CaixaResumoActivity.class, proximaTela()).setup().get();
        // vlEntrada fills only once the summary's data arrive.
        esperar(() -> texto(caixa, R.id.vlEntrada).length() > 0);
        return caixa;
    }

    private static String texto(android.app.Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** Admin: a won ticket and an open one; TESTE: one open ticket. */
    private void movimento() {
        entrarComo("ADMIN", 4);
        String ganho = apostar(0);
        apostar(1);
        // Result type 2 is set straight on the server, marking the first ticket won without going
        // through the settle dialog.
        servidor.responde("data_alterar_tipo_resultado", Map.of("telefone", "0123456789",
                "id_usuario", ConfigModel.Configmodel.idUser, "bilhete", ganho, "tipo_resultado", "2"));
        entrarComo("TESTE", 2);
        apostar(2);
        entrarComo("ADMIN", 4);
    }

    @Test
    public void summaryAddsUpTheWeeksTickets() {
        movimento();
        CaixaResumoActivity caixa = abrirCaixa();
        // Three stakes of 10 give 30.00 in; the won ticket pays 10 × 2.10 = 21.00; two stay open.
        // The balance checks as 30.00 − 21.00 − 1.50 commission = 7.50.
        assertEquals("(3)", texto(caixa, R.id.qtdEntrada));
        assertEquals("30.00", texto(caixa, R.id.vlEntrada));
        assertEquals("21.00", texto(caixa, R.id.vlSaida));
        assertEquals("(2)", texto(caixa, R.id.qtdAberta));
        assertEquals("1.50", texto(caixa, R.id.vlComissao));
        assertEquals("7.50", texto(caixa, R.id.vlSaldo));
        // A positive balance takes the same tint as the green reference icon.
        assertEquals(caixa.findViewById(R.id.imgSaldoCaixaVerde).getBackgroundTintList(),
                caixa.findViewById(R.id.imgSaldoCaixa).getBackgroundTintList());
    }

    @Test
    public void salesSummaryOpensTheCashSummary() {
        entrarComo("ADMIN", 4);
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.resumo_vendas, 0);
        assertEquals(CaixaResumoActivity.class.getName(), proximaTela().getComponent().getClassName());
        // The game list still holds three matches after the summary opens.
        assertEquals(3, jogos().getAdapter().getCount());
    }

    @Test
    public void collaboratorSeesOnlyItsOwnTickets() {
        movimento();
        entrarComo("TESTE", 2);
        CaixaResumoActivity caixa = abrirCaixa();
        // TESTE's summary counts only its own ticket of 10.00.
        assertEquals("(1)", texto(caixa, R.id.qtdEntrada));
        assertEquals("10.00", texto(caixa, R.id.vlEntrada));
    }

    @Test
    public void settleAndUndoAfterThePassword() {
        movimento();
        CaixaResumoActivity caixa = abrirCaixa();
        MenuItem prestar = ((BottomNavigationView) caixa.findViewById(R.id.resumo_caixa_nav_view)).getMenu().findItem(R.id.navbtnPrestarConta);
        // The settle dialog opens only after the start date is loaded, as in prestarContas.
        esperar(() -> !MainActivity.DataInicial.isEmpty());
        caixa.onNavigationItemSelected(prestar);
        Dialog dialogo = MainActivity.dialogcaixaResumo;
        ((EditText) dialogo.findViewById(R.id.confSenha)).setText("errada");
        dialogo.findViewById(R.id.swiPrestacaoContasConfirmar).performClick();
        assertEquals("Senha de acesso não confere.", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps btnPrestar disabled.
        assertFalse(dialogo.findViewById(R.id.btnPrestar).isEnabled());

        ((EditText) dialogo.findViewById(R.id.confSenha)).setText("0007");
        dialogo.findViewById(R.id.swiPrestacaoContasConfirmar).performClick();
        dialogo.findViewById(R.id.btnPrestar).performClick();
        // the won ticket leaves the summary, settled; the two open ones stay
        esperar(() -> texto(caixa, R.id.qtdEntrada).equals("(2)") && !MainActivity.DataInicial.isEmpty());
        // The two open stakes of 10 remain: 20.00.
        assertEquals("20.00", texto(caixa, R.id.vlEntrada));
        assertEquals("the screen turns again once the request ends", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, caixa.getRequestedOrientation());

        prestarContas(caixa, R.id.btnRestaurar);
        // Undoing the settlement brings the won ticket back, so three entries show again.
        esperar(() -> texto(caixa, R.id.qtdEntrada).equals("(3)"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, caixa.getRequestedOrientation());
    }

    /** Settles (btnPrestar) or undoes (btnRestaurar) the chosen collaborator's cash after the password. */
    private static void prestarContas(CaixaResumoActivity caixa, int botao) {
        esperar(() -> !MainActivity.DataInicial.isEmpty());
        caixa.onNavigationItemSelected(((BottomNavigationView) caixa.findViewById(R.id.resumo_caixa_nav_view)).getMenu().findItem(R.id.navbtnPrestarConta));
        Dialog dialogo = MainActivity.dialogcaixaResumo;
        ((EditText) dialogo.findViewById(R.id.confSenha)).setText("0007");
        // The switch checks the password; the action buttons work only after it matches.
        dialogo.findViewById(R.id.swiPrestacaoContasConfirmar).performClick();
        dialogo.findViewById(botao).performClick();
    }

    /** Picks a collaborator in the summary's spinner, as a touch does, and waits for its figures. */
    private static void escolher(CaixaResumoActivity caixa, String login, String entradas) {
        // selecionar sets the spinner as a touch would; the wait ends when the entries count
        // matches the expected text.
        selecionar(caixa.findViewById(R.id.cxColaborador), login);
        esperar(() -> texto(caixa, R.id.qtdEntrada).equals(entradas));
    }

    @Test
    public void aSettlementIsTheChosenCollaborators() {
        movimento();
        CaixaResumoActivity caixa = abrirCaixa();
        prestarContas(caixa, R.id.btnPrestar);
        esperar(() -> texto(caixa, R.id.qtdEntrada).equals("(2)"));
        // settled tickets and settlements shown
        CaixaResumoActivity.chkMostra.performClick();
        esperar(() -> texto(caixa, R.id.qtdSaldoPrestarConta).equals("(1)"));

        escolher(caixa, "TESTE", "(1)");
        // TESTE has no settlement of its own, so undoing its cash finds nothing and only a toast
        // follows.
        assertEquals("(0)", texto(caixa, R.id.qtdSaldoPrestarConta));
        // undoing TESTE's cash leaves the banca's settlement alone
        prestarContas(caixa, R.id.btnRestaurar);
        esperar(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Nenhuma prestação"));
        escolher(caixa, "TODOS", "(3)");
        assertEquals("(1)", texto(caixa, R.id.qtdSaldoPrestarConta));
    }

    @Test
    public void ticketListBehindACategory() {
        movimento();
        CaixaResumoActivity caixa = abrirCaixa();
        caixa.findViewById(R.id.btnEntradas).performClick();
        // The entries button starts CaixaBilheteActivity with id_resultado "3"; the list then
        // shows all three tickets.
        Intent intent = shadowOf(caixa).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("id_resultado"));
        CaixaBilheteActivity lista = Robolectric.buildActivity(CaixaBilheteActivity.class, intent).setup().get();
        ListView bilhetes = lista.findViewById(R.id.vlistBilhete);
        esperar(() -> bilhetes.getAdapter() != null && bilhetes.getAdapter().getCount() == 3);
    }
}
