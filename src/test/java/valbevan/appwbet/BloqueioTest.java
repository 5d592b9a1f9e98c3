/*
 * Robolectric tests of blocks and settings. They block a championship, a country or a market
 * through the bloqueio_jogos dialog, set the bet parameters with a time window, read the bet
 * balances list and change the password. A block is checked first by the toast that confirms it,
 * then by reloading the games with recarregar and counting rows or finding an odd hidden. Each
 * test logs in through entrarComo.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import valbevan.appwbet.Model.ConfigModel;

@RunWith(RobolectricTestRunner.class)
public class BloqueioTest extends ServidorTeste {

    private void entrarComo(String login, String senha) {
        entrarNosJogos("0123456789", login, senha);
    }

    /** Opens one block list (a bloqueio_jogos button) and flips the switch of the named row. */
    private void bloquear(int botao, int lista, int nome, int chave, String alvo) {
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.bloqueioJogos, 0);
        ShadowDialog.getLatestDialog().findViewById(botao).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(lista) != null);
        ListView itens = ShadowDialog.getLatestDialog().findViewById(lista);
        // The adapter builds each row anew and its switch is clicked, so every row whose name
        // equals alvo is toggled, not just the first.
        for (int i = 0; i < itens.getAdapter().getCount(); i++) {
            View item = itens.getAdapter().getView(i, null, itens);
            if (((TextView) item.findViewById(nome)).getText().toString().equals(alvo)) {
                item.findViewById(chave).performClick();
            }
        }
        // The wait ends only on the confirmation toast naming the blocked item.
        esperar(() -> ("Bloqueado: " + alvo + ".").equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Reloads the games from the options drawer's "by championship". */
    private void recarregar(int quantos) {
        // Keeping the old adapter makes the wait require a fresh list; comparing the count alone
        // could pass on the stale list before the reload answers.
        Object antes = jogos().getAdapter();
        MainActivity.menu_seacher.findItem(R.id.opcoesJogos).getActionView().performClick();
        ocioso();
        // The reload is reached from the action view of the opcoesJogos item; lListaCampeonato
        // then asks for the games by championship.
        activity.findViewById(R.id.lListaCampeonato).performClick();
        esperar(() -> jogos().getAdapter() != antes && jogos().getAdapter().getCount() == quantos);
    }

    private static String alerta() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView mensagem = d instanceof AlertDialog ? d.findViewById(android.R.id.message) : null;
        // An empty string instead of null lets callers compare with equals inside esperar without
        // a null check.
        return mensagem == null ? "" : mensagem.getText().toString();
    }

    @Test
    public void blockedChampionshipLeavesTheList() {
        entrarComo("ADMIN", "0007");
        bloquear(R.id.btnBloqueioCampeonato, R.id.listCampeonatos, R.id.nomeCampeonatos, R.id.selCampeonatos, "Premier League");
        // With Premier League blocked, two matches remain; blocking Brasil then leaves none, so
        // both of those are under Brasil.
        recarregar(2);
        bloquear(R.id.btnBloqueioPais, R.id.listPais, R.id.nomePais, R.id.selPais, "Brasil");
        recarregar(0);
    }

    @Test
    public void blockedMarketIsRefusedAndShowsNoOdd() {
        entrarComo("ADMIN", "0007");
        // The pick is made before the block, so the slip still holds the market that the server
        // then refuses.
        escolher(0, R.id.btnOddAmbasSim);
        bloquear(R.id.btnBloqueioAposta, R.id.listTitulo, R.id.nomeTitulo, R.id.selTitulo, "Ambas as equipes marcam");
        cupom(null, "10").findViewById(R.id.caBtnEfetivar).performClick();
        esperar(() -> alerta().equals("Aposta indisponível: Flamengo x Palmeiras."));

        recarregar(3);
        // After the reload, the blocked market's odd container is hidden on the first match.
        assertEquals(View.GONE, linha(0).findViewById(R.id.oddAmbasSimContainer).getVisibility());
    }

    @Test
    public void parametersSetTheHourBlock() {
        entrarComo("ADMIN", "0007");
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.parametros, 0);
        Dialog parametros = ShadowDialog.getLatestDialog();
        ((TextView) parametros.findViewById(R.id.edtValor_Maximo)).setText("");
        // An empty maximum is refused first, then 5 as below the floor of 10,00.
        parametros.findViewById(R.id.btnEfetivar).performClick();
        assertEquals("Valor máximo da aposta inválido", ShadowToast.getTextOfLatestToast());
        ((TextView) parametros.findViewById(R.id.edtValor_Maximo)).setText("5");
        parametros.findViewById(R.id.btnEfetivar).performClick();
        assertEquals("Valor máximo da aposta abaixo de 10,00", ShadowToast.getTextOfLatestToast());

        ((TextView) parametros.findViewById(R.id.edtValor_Maximo)).setText("300");
        parametros.findViewById(R.id.swiBloquear_Aposta).performClick();
        long agora = System.currentTimeMillis();
        SimpleDateFormat hora = new SimpleDateFormat("HH:mm", Locale.US);
        // The window runs from one hour (3 600 000 ms) before now to one hour after, so the
        // current time falls inside it.
        String inicio = hora.format(new Date(agora - 3_600_000));
        String fim = hora.format(new Date(agora + 3_600_000));
        ((TextView) parametros.findViewById(R.id.edtHora_Inicial)).setText(inicio);
        ((TextView) parametros.findViewById(R.id.edtHora_Final)).setText(fim);
        parametros.findViewById(R.id.btnEfetivar).performClick();
        // Hora_Inicial_Bloqueio gets the saved start time once the server answers, so the other
        // saved values are checked only after that.
        esperar(() -> inicio.equals(ConfigModel.Configmodel.Hora_Inicial_Bloqueio));
        assertEquals(300.0, ConfigModel.Configmodel.Valor_Maximo_Simples_Confronto, 0.001);
        assertEquals(1, ConfigModel.Configmodel.Ativar_Bloqueio_Horario.intValue());

        parametros.findViewById(R.id.btnFechar).performClick();
        // Once the list is back with its three matches, a bet is refused with the window named in
        // the alert.
        esperar(() -> jogos().getAdapter().getCount() == 3);
        escolher(0, R.id.btnOddCasa);
        cupom(null, "10").findViewById(R.id.caBtnEfetivar).performClick();
        esperar(() -> alerta().equals("Apostas bloqueadas entre " + inicio + " e " + fim + "."));
    }

    @Test
    public void betBalancesList() {
        entrarComo("TESTE", "0007");
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.saldo_aposta, 0);
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listSaldo) != null);
        ListView saldos = ShadowDialog.getLatestDialog().findViewById(R.id.listSaldo);
        // TESTE sees a single balance, its own, showing 300.
        assertEquals(1, saldos.getAdapter().getCount());
        View linha = saldos.getAdapter().getView(0, null, saldos);
        assertEquals("TESTE", ((TextView) linha.findViewById(R.id.nomeSaldoApostas)).getText().toString());
        assertTrue(((TextView) linha.findViewById(R.id.valorSaldoApostas)).getText().toString().contains("300"));
    }

    @Test
    public void passwordChangeChecksTheSavedOneFirst() {
        entrarComo("TESTE", "0007");
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.mudar_senha, 0);
        Dialog senha = ShadowDialog.getLatestDialog();
        ((TextView) senha.findViewById(R.id.txtSenhaAtual)).setText("9999");
        senha.findViewById(R.id.btnSenhaAtual).performClick();
        assertEquals("Senha não confere.", ShadowToast.getTextOfLatestToast());
        // A wrong current password leaves the new-password field disabled.
        assertFalse(senha.findViewById(R.id.txtNovaSenha).isEnabled());

        ((TextView) senha.findViewById(R.id.txtSenhaAtual)).setText("0007");
        senha.findViewById(R.id.btnSenhaAtual).performClick();
        assertTrue(senha.findViewById(R.id.txtNovaSenha).isEnabled());
        ((TextView) senha.findViewById(R.id.txtNovaSenha)).setText("abc");
        ((TextView) senha.findViewById(R.id.txtSenhaConfirma)).setText("abc");
        senha.findViewById(R.id.btnConfirmaSenha).performClick();
        // "abc" has three characters and fails the 4 to 8 rule; "nova123" has seven and passes.
        assertEquals("Senha válidada de 4 à 8 caracteres.", ShadowToast.getTextOfLatestToast());
        ((TextView) senha.findViewById(R.id.txtNovaSenha)).setText("nova123");
        ((TextView) senha.findViewById(R.id.txtSenhaConfirma)).setText("nova123");
        senha.findViewById(R.id.btnConfirmaSenha).performClick();
        senha.findViewById(R.id.btnMudarSenhaEfetivar).performClick();
        esperar(() -> "Senha alterada com sucesso.".equals(ShadowToast.getTextOfLatestToast()));

        activity.login();
        entrar("0123456789", "TESTE", "0007");
        // After the change the old password is refused and the new one reaches level 2.
        esperar(() -> "Login ou senha inválidos.".equals(ShadowToast.getTextOfLatestToast()));
        entrar("0123456789", "TESTE", "nova123");
        esperar(() -> nivel() == 2);
    }
}
