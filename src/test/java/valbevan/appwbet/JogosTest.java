package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valbevan.appwbet.Fragments.FragmentApostas;
import valbevan.appwbet.Fragments.FragmentConfirmar;
import valbevan.appwbet.Model.ResultPartidas;

@RunWith(RobolectricTestRunner.class)
public class JogosTest extends ServidorTeste {

    private ListView jogos() {
        return activity.findViewById(R.id.listJogos);
    }

    private void entrarComoAdmin() {
        entrar("0123456789", "ADMIN", "0007");
        esperar(() -> jogos().getAdapter() != null && jogos().getAdapter().getCount() > 0);
    }

    private View linha(int posicao) {
        ListAdapter adapter = jogos().getAdapter();
        return adapter.getView(posicao, null, jogos());
    }

    private static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    @Test
    public void footballListShowsEachMatchWithItsMarkets() {
        entrarComoAdmin();
        View primeira = linha(0);
        assertEquals("Flamengo", texto(primeira, R.id.timeCasa));
        assertEquals("Palmeiras", texto(primeira, R.id.timeFora));
        assertEquals("2.10", texto(primeira, R.id.oddCasa));
        assertEquals("Arsenal", texto(linha(2), R.id.timeCasa));
        View santos = linha(1);
        assertEquals("Santos", texto(santos, R.id.timeCasa));
        assertEquals("an odd of 0.00 hides its button", View.GONE,
                santos.findViewById(R.id.oddAmbasSimContainer).getVisibility());
        assertEquals(View.VISIBLE, santos.findViewById(R.id.oddCasaContainer).getVisibility());
    }

    @Test
    public void pickingAnOddStoresItAndCountsIt() {
        entrarComoAdmin();
        View linha = linha(0);
        linha.findViewById(R.id.btnOddCasa).performClick();
        ocioso();
        assertEquals(1, ResultPartidas.totalApostas);
        assertEquals(2.10, ResultPartidas.somaCotacao, 0.001);

        linha.findViewById(R.id.btnOddFora).performClick();
        ocioso();
        assertEquals("a second pick in one match replaces the first", 1, ResultPartidas.totalApostas);
        assertEquals(3.40, ResultPartidas.somaCotacao, 0.001);

        linha(2).findViewById(R.id.btnOddEmpate).performClick();
        ocioso();
        assertEquals(2, ResultPartidas.totalApostas);
        TextView contador = MainActivity.menu_seacher.findItem(R.id.countApostas).getActionView().findViewById(R.id.menuTotalSelecoes);
        assertEquals("2", contador.getText().toString());
    }

    private void escolher(int posicao, int botao) {
        linha(posicao).findViewById(botao).performClick();
        ocioso();
    }

    private long selecoes() {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentApostas && f.isAdded()).count();
    }

    @Test
    public void selectionsDrawerStakeAndPossibleWin() {
        entrarComoAdmin();
        escolher(0, R.id.btnOddCasa);
        escolher(2, R.id.btnOddFora);
        MainActivity.menu_seacher.findItem(R.id.countApostas).getActionView().performClick();
        ocioso();
        assertEquals(2, selecoes());

        View confirmar = activity.findViewById(R.id.layoutConfirmarApostas);
        ((EditText) confirmar.findViewById(R.id.caNomeCliente)).setText("Maria");
        confirmar.findViewById(R.id.btnValorAposta).performClick();
        ((EditText) confirmar.findViewById(R.id.caValorApostado)).setText("10,50");
        confirmar.findViewById(R.id.btnValorAposta).performClick();
        // 2.10 x 3.90 = 8.19; a stake of 10,50 pays 85.995, rounded to 86.00
        assertEquals("86.00", FragmentConfirmar.possivelGanho.getText().toString());
        assertTrue(confirmar.findViewById(R.id.caBtnEfetivar).isEnabled());

        activity.findViewById(R.id.iaRemoverAposta).performClick();
        ocioso();
        assertEquals(1, ResultPartidas.totalApostas);

        activity.findViewById(R.id.btnLimparSelecao).performClick();
        ocioso();
        assertEquals(0, ResultPartidas.totalApostas);
    }
}
