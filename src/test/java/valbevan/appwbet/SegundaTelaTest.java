/*
 * Tests the customer-facing second screen. Before MainActivity starts, saved preferences pick a
 * printer and turn the second screen on, and a SegundaTela is served as the terminal's
 * second-screen service. confirmar places a bet through the selections drawer, and the second
 * screen must then show the client, the possible gain and an EFETIVAR right button. The right
 * button should create the ticket and open BilheteActivity. The left button should return to
 * waiting and open no screen.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.belvino.os.model.Intents;
import terminal.SegundaTela;
import terminal.Terminal;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Helper;

@RunWith(RobolectricTestRunner.class)
public class SegundaTelaTest extends ServidorTeste {

    private final SegundaTela tela = new SegundaTela();

    @Override
    protected void antesDeIniciar() {
        Helper.SalvaSharedPreferences(RuntimeEnvironment.getApplication(), "IMPRESSORA", ConfigModel.Configmodel.BELVINO_PRINTER_OS);
        Helper.SalvaSharedPreferences(RuntimeEnvironment.getApplication(), "SEGUNDA_TELA", "1");
        Terminal.servir(RuntimeEnvironment.getApplication(), Intents.COMPONENT_BELVINO_SECOND_SCREEN_SERVICE_V2, tela);
    }

    private void confirmar() {
        entrarNosJogos("0123456789", "ADMIN", "0007");
        escolher(0, R.id.btnOddCasa);
        // The client is typed as "Maria", and the screen is expected to show it upper-cased.
        cupom("Maria", "10").findViewById(R.id.caBtnEfetivar).performClick();
        ocioso();
        assertTrue(tela.conteudo().contains("Cliente: MARIA"));
        assertTrue(tela.conteudo().contains("Possível Ganho: 21.00"));
        assertEquals("EFETIVAR", tela.botao("RIGHT_BUTTON_TITLE"));
    }

    private Intent bilheteAberto() {
        // Skips started intents with no component and returns the first one that names a screen,
        // or null when the record runs out.
        Intent aberta;
        while ((aberta = shadowOf(activity).getNextStartedActivity()) != null && aberta.getComponent() == null) {
            // the storage permission request of the app's start
        }
        return aberta;
    }

    @Test
    public void customerConfirmsOnTheSecondScreen() throws Exception {
        confirmar();
        tela.pressionarDireito();
        assertEquals("Aguarde, criando cupom.", tela.mensagem());
        esperar(() -> {
            Intent aberta = bilheteAberto();
            return aberta != null && aberta.getComponent().getClassName().equals(BilheteActivity.class.getName());
        });
    }

    @Test
    public void customerCancelsOnTheSecondScreen() throws Exception {
        confirmar();
        tela.pressionarEsquerdo();
        assertEquals("Aguardando apostas do cliente.", tela.mensagem());
        // The 3.5-second wait followed by running the looper gives any delayed action time to run,
        // so null proves no ticket screen opened later either.
        Thread.sleep(3500);
        ocioso();
        assertEquals(null, bilheteAberto());
    }
}
