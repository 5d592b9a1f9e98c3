/*
 * Checks the match lists and the bet slip. It covers football rows with their odds, picking and
 * replacing selections, the selection drawer with stake and possible win, and the extra markets.
 * It also switches the bottom tabs between football, live, basketball and the U list, and checks
 * the rules that refuse a pick. Totals are read from the static fields of ResultPartidas and
 * ConfigPartidas, and rows come from the jogos and linha helpers of ServidorTeste.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.Fragments.FragmentApostas;
import valbevan.appwbet.Fragments.FragmentConfirmar;
import valbevan.appwbet.Model.ConfigPartidas;
import valbevan.appwbet.Model.ResultPartidas;

@RunWith(RobolectricTestRunner.class)
public class JogosTest extends ServidorTeste {

    /**
     * The list fills after the login's requests, so the test waits for a non-null, non-empty
     * adapter before any row is read.
     */
    private void entrarComoAdmin() {
        entrar("0123456789", "ADMIN", "0007");
        esperar(() -> jogos().getAdapter() != null && jogos().getAdapter().getCount() > 0);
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
        // In the same Santos row the home odd stays visible, so hiding applies per market and not
        // per row.
        assertEquals(View.VISIBLE, santos.findViewById(R.id.oddCasaContainer).getVisibility());
    }

    @Test
    public void pickingAnOddStoresItAndCountsIt() {
        entrarComoAdmin();
        View linha = linha(0);
        linha.findViewById(R.id.btnOddCasa).performClick();
        ocioso();
        // With one pick, somaCotacao equals that pick's odd, 2.10.
        assertEquals(1, ResultPartidas.totalApostas);
        assertEquals(2.10, ResultPartidas.somaCotacao, 0.001);

        linha.findViewById(R.id.btnOddFora).performClick();
        ocioso();
        assertEquals("a second pick in one match replaces the first", 1, ResultPartidas.totalApostas);
        // The away pick replaces the home pick: the count stays 1 and the sum becomes 3.40, the
        // away odd.
        assertEquals(3.40, ResultPartidas.somaCotacao, 0.001);

        linha(2).findViewById(R.id.btnOddEmpate).performClick();
        ocioso();
        assertEquals(2, ResultPartidas.totalApostas);
        TextView contador = MainActivity.menu_seacher.findItem(R.id.countApostas).getActionView().findViewById(R.id.menuTotalSelecoes);
        // A pick in a second match raises the count to 2, and the toolbar badge shows the same
        // number.
        assertEquals("2", contador.getText().toString());
    }

    /**
     * Counts the FragmentApostas instances that are added to the activity. The drawer test expects
     * one for each selection.
     */
    private long selecoes() {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentApostas && f.isAdded()).count();
    }

    @Test
    public void selectionsDrawerStakeAndPossibleWin() {
        entrarComoAdmin();
        escolher(0, R.id.btnOddCasa);
        escolher(2, R.id.btnOddFora);
        // The stake is typed with a decimal comma.
        View confirmar = cupom("Maria", "10,50");
        assertEquals(2, selecoes());
        // 2.10 x 3.90 = 8.19; a stake of 10,50 pays 85.995, rounded to 86.00
        assertEquals("86.00", FragmentConfirmar.possivelGanho.getText().toString());
        assertTrue(confirmar.findViewById(R.id.caBtnEfetivar).isEnabled());

        // Removing one selection and then clearing the slip each update totalApostas. Rebuilding
        // the list through BuPartidas must then find nothing.
        activity.findViewById(R.id.iaRemoverAposta).performClick();
        ocioso();
        assertEquals(1, ResultPartidas.totalApostas);

        activity.findViewById(R.id.btnLimparSelecao).performClick();
        ocioso();
        assertEquals(0, ResultPartidas.totalApostas);
        new BuPartidas(activity).GetApostasSelecionadas();
        assertTrue("an empty slip lists no selection", ConfigPartidas.listaApostasSelecionadas.isEmpty());
    }

    @Test
    public void moreMarketsOpenInTheRightDrawerAndCanBePicked() {
        entrarComoAdmin();
        linha(0).findViewById(R.id.maisOdds).performClick();
        esperar(() -> activity.findViewById(R.id.listMaisApostas) != null);
        ListView mais = activity.findViewById(R.id.listMaisApostas);
        // the ten markets of the row and the six extra ones
        assertEquals(16, mais.getAdapter().getCount());
        assertEquals("Flamengo\nX\nPalmeiras", ((TextView) activity.findViewById(R.id.maConfronto)).getText().toString());

        // Position 10 is the first of the extra markets, the 1 x 0 score. Picking it counts as one
        // selection with odd 7.50, and the championship name is stored with its country prefix.
        View placar = mais.getAdapter().getView(10, null, mais);
        assertEquals("1 x 0", texto(placar, R.id.nomeAposta));
        placar.findViewById(R.id.btnMais).performClick();
        ocioso();
        assertEquals(1, ResultPartidas.totalApostas);
        assertEquals(7.50, ResultPartidas.somaCotacao, 0.001);
        assertEquals("the country once", "Brasil - Série A", ConfigPartidas.nome_campeonato);
    }

    @Test
    public void liveBasketballAndUfcLists() {
        entrarComoAdmin();
        BottomNavigationView abas = activity.findViewById(R.id.bottom_nav_view);
        abas.setSelectedItemId(R.id.m_aovivo);
        // The live tab sets Competicao to "A" with two rows, and hora carries the minute 63.
        // Basketball is "B" and U is "U", with one row each.
        esperar(() -> "A".equals(MainActivity.Competicao) && jogos().getAdapter().getCount() == 2);
        View vivo = linha(0);
        assertEquals("Cruzeiro", texto(vivo, R.id.timeCasa));
        assertTrue(texto(vivo, R.id.hora).contains("63"));

        abas.setSelectedItemId(R.id.m_basquete);
        esperar(() -> "B".equals(MainActivity.Competicao) && jogos().getAdapter().getCount() == 1);
        assertEquals("Lakers", texto(linha(0), R.id.timeCasa));
        // Only VISIBLE is ruled out here, so the draw container may be GONE or INVISIBLE.
        assertNotEquals("no draw in basketball", View.VISIBLE, linha(0).findViewById(R.id.oddEmpateContainer).getVisibility());

        abas.setSelectedItemId(R.id.m_ufc);
        esperar(() -> "U".equals(MainActivity.Competicao) && jogos().getAdapter().getCount() == 1);
        assertEquals("Silva", texto(linha(0), R.id.timeCasa));
    }

    @Test
    public void footballReloadsFromTheBottomBarAndTheParametersWithoutTheOptionsDrawer() {
        entrarComoAdmin();
        BottomNavigationView abas = activity.findViewById(R.id.bottom_nav_view);
        // Football must reload after basketball in two ways: from its tab, and by closing the
        // parameters dialog. The options drawer is never opened.
        abas.setSelectedItemId(R.id.m_basquete);
        esperar(() -> "B".equals(MainActivity.Competicao) && jogos().getAdapter().getCount() == 1);
        abas.setSelectedItemId(R.id.m_futebol);
        esperar(() -> "F".equals(MainActivity.Competicao) && jogos().getAdapter().getCount() == 3);

        abas.setSelectedItemId(R.id.m_basquete);
        esperar(() -> "B".equals(MainActivity.Competicao) && jogos().getAdapter().getCount() == 1);
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.parametros, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFechar).performClick();
        esperar(() -> "F".equals(MainActivity.Competicao) && jogos().getAdapter().getCount() == 3);
    }

    @Test
    public void liveTabOpensTheBrowserBelowLevelFour() {
        // TESTE logs in without the level checks above 2 that ADMIN passes. Its live tab starts a
        // browser activity whose URL ends with /app/data_ao_vivo_site instead of loading a list.
        entrar("0123456789", "TESTE", "0007");
        esperar(() -> jogos().getAdapter() != null && jogos().getAdapter().getCount() > 0);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.m_aovivo);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/app/data_ao_vivo_site"));
    }

    @Test
    public void pickLimitsRefuseAPick() {
        entrarNosJogos("0123456789", "CAMBISTA", "0007");
        escolher(0, R.id.btnOddCasa);
        escolher(1, R.id.btnOddCasa);
        // The third pick is refused with a toast, and the count stays at CAMBISTA's maximum of 2.
        escolher(2, R.id.btnOddCasa);
        assertEquals("qtd_maxima_aposta is 2", 2, ResultPartidas.totalApostas);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Quantidade máxima de apostas"));
    }

    @Test
    public void sameDateRuleRefusesAnotherDay() {
        // Another banca's phone, with GERENTE and its own password. This login refuses a second
        // pick whose match is on another day, so only the first counts.
        entrarNosJogos("9876543210", "GERENTE", "central");
        escolher(0, R.id.btnOddCasa);
        // Santos plays exactly a day after Flamengo
        escolher(1, R.id.btnOddCasa);
        assertEquals(1, ResultPartidas.totalApostas);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Data do confronto não é igual"));
    }

    @Test
    public void possibleWinAboveTheCollaboratorsMaximumIsRefused() {
        entrarNosJogos("0123456789", "CAMBISTA", "0007");
        escolher(0, R.id.btnOddCasa);
        escolher(2, R.id.btnOddFora);
        View confirmar = cupom("Maria", "10");
        // 10 x 2.10 x 3.90 = 81.90, above the maximum payout of 50.00
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Possíveis Ganhos: 81.90 superior ao limite"));
        // Besides the toast, the confirm button stays disabled, so the slip cannot be sent.
        assertFalse(confirmar.findViewById(R.id.caBtnEfetivar).isEnabled());
    }
}
