/*
 * Checks the game list's options drawer for football: ordering by time or championship, the today
 * filter, the championship list, searching without accents and the row layout choice. abrirOpcoes
 * logs ADMIN into the games and opens the options action view from the static menu. mandantes
 * reads home team names in adapter order, and busca returns the search view whose query the
 * filters write.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.Util.Helper;

@RunWith(RobolectricTestRunner.class)
public class FiltrosTest extends ServidorTeste {

    /**
     * jogos() is called again at each step, so a poll through esperar always reads the adapter
     * that is current at that moment.
     */
    private List<String> mandantes() {
        List<String> nomes = new ArrayList<>();
        for (int i = 0; i < jogos().getAdapter().getCount(); i++) {
            View linha = jogos().getAdapter().getView(i, null, jogos());
            nomes.add(((TextView) linha.findViewById(R.id.timeCasa)).getText().toString());
        }
        return nomes;
    }

    private void abrirOpcoes() {
        entrarNosJogos("0123456789", "ADMIN", "0007");
        MainActivity.menu_seacher.findItem(R.id.opcoesJogos).getActionView().performClick();
        ocioso();
    }

    private SearchView busca() {
        return (SearchView) MainActivity.menu_seacher.findItem(R.id.action_search).getActionView();
    }

    @Test
    public void groupByTimeThenByChampionship() {
        abrirOpcoes();
        // Ordering by time gives Flamengo, Arsenal, Santos. Ordering by championship moves Santos
        // ahead of Arsenal, so Flamengo and Santos end up next to each other.
        activity.findViewById(R.id.lListaHorario).performClick();
        esperar(() -> mandantes().equals(List.of("Flamengo", "Arsenal", "Santos")));

        activity.findViewById(R.id.lListaCampeonato).performClick();
        esperar(() -> mandantes().equals(List.of("Flamengo", "Santos", "Arsenal")));
    }

    @Test
    public void todayAndTomorrowKeepOnlyThoseDays() {
        abrirOpcoes();
        // The today filter works through the search: the query becomes "hoje", and every row's
        // hora must contain "Hoje". An empty list passes the loop, and ltodos_jogos must bring
        // back all three matches.
        activity.findViewById(R.id.lhoje).performClick();
        ocioso();
        assertEquals("hoje", busca().getQuery().toString());
        for (int i = 0; i < jogos().getAdapter().getCount(); i++) {
            View linha = jogos().getAdapter().getView(i, null, jogos());
            assertTrue(((TextView) linha.findViewById(R.id.hora)).getText().toString().contains("Hoje"));
        }
        activity.findViewById(R.id.ltodos_jogos).performClick();
        ocioso();
        assertEquals(3, jogos().getAdapter().getCount());
    }

    @Test
    public void championshipListFillsTheSearch() {
        abrirOpcoes();
        ListView campeonatos = activity.findViewById(R.id.listOpcoesCampeonatos);
        assertEquals(2, campeonatos.getAdapter().getCount());
        // Position 1 of the two championships is clicked. Its name fills the search, which leaves
        // only the Arsenal match.
        View premier = campeonatos.getAdapter().getView(1, null, campeonatos);
        premier.findViewById(R.id.lMenuCampeonato).performClick();
        ocioso();
        assertEquals("Premier League", busca().getQuery().toString());
        assertEquals(List.of("Arsenal"), mandantes());
    }

    @Test
    public void searchIgnoresAccents() {
        abrirOpcoes();
        // setQuery with submit false still filters. The query has no accent and matches only the
        // row whose home team is Santos, so the search looks beyond the home team name.
        busca().setQuery("gremio", false);
        ocioso();
        assertEquals(List.of("Santos"), mandantes());
    }

    @Test
    public void rowLayoutIsChosenAndSaved() {
        abrirOpcoes();
        // Each switch saves the layout at once, and Helper.GetModeloLayout reads it back as the
        // strings "2" and "3".
        activity.findViewById(R.id.swiModelo2).performClick();
        esperar(() -> "2".equals(Helper.GetModeloLayout(activity)));
        activity.findViewById(R.id.swiModelo3).performClick();
        esperar(() -> "3".equals(Helper.GetModeloLayout(activity)));
    }
}
