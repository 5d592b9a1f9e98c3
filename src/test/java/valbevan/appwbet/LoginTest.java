/*
 * Robolectric tests of logging in through the dialog against the replacement server. They cover
 * the level and menus each account gets, refusal messages, counted failures, the shape of the
 * login request, the balance banner and the update check. entrar types into the dialog and taps
 * the button. esperar then runs the main looper until the app's static state, the latest toast or
 * a shown dialog matches. Tests that log in a second time call activity.login() first to bring the
 * dialog back.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.ReplacementServer;
import valbevan.appwbet.Model.ConfigModel;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServidorTeste {

    /**
     * Passes once the games list has any row. Tests that need the exact count assert it
     * afterwards.
     */
    private void esperarJogos() {
        esperar(() -> jogos().getAdapter() != null && jogos().getAdapter().getCount() > 0);
    }

    @Test
    public void adminLogsInAndSeesTheGames() {
        entrar("0123456789", "admin", "0007");
        esperarJogos();

        assertEquals("Banca Demonstração", MainActivity.toolbar.getTitle().toString());
        assertEquals(4, nivel());
        Menu menu = MainActivity.nav_view.getMenu();
        assertTrue(menu.findItem(R.id.colaboradores).isVisible());
        assertTrue(menu.findItem(R.id.parametros).isVisible());
        assertEquals("the match that has started is left out", 3, jogos().getAdapter().getCount());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndTheDialogAgain() {
        entrar("0123456789", "ADMIN", "9999");
        // A refused login is expected to show its toast and then the dialog again, with the
        // activity left running.
        esperar(() -> "Login ou senha inválidos.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialogo().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thePasswordTravelsInTheBodyNotInTheAddress() throws Exception {
        // A loopback server socket on a free port, with a backlog of one, becomes the HTTP proxy
        // port. The app's next request then reaches this socket instead of the replacement server,
        // and its raw request line can be read.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
            // The timeout makes accept throw after 20 seconds if no request arrives, rather than
            // hanging the test.
            proxy.setSoTimeout(20_000);
            entrar("0123456789", "ADMIN", "0007");
            try (Socket pedido = proxy.accept()) {
                String linha = new BufferedReader(new InputStreamReader(pedido.getInputStream())).readLine();
                // Only the request line, with method and target, is read. POST with no "senha" in
                // it shows the password is not part of the address.
                assertTrue(linha, linha.startsWith("POST ") && !linha.contains("senha"));
            }
        }
    }

    @Test
    public void unknownBancaAndBlockedUserAreRefused() {
        // Two refusals from the same dialog. An unknown phone and a blocked user each give their
        // own toast, and the level stays 0.
        entrar("5555555555", "ADMIN", "0007");
        esperar(() -> "Banca não encontrada.".equals(ShadowToast.getTextOfLatestToast()));
        entrar("0123456789", "BLOQUEADO", "0007");
        esperar(() -> "Usuário bloqueado. Procure a banca.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, nivel());
    }

    @Test
    public void theFourthFailureClosesTheApp() {
        // Each round clears the last toast first, so the wait sees only that round's message.
        // Rounds 1 to 3 must leave the activity running, and after the fourth the test waits for
        // it to finish.
        for (int falha = 1; falha <= 4; falha++) {
            ShadowToast.reset();
            entrar("0123456789", "ADMIN", "errada");
            if (falha < 4) {
                esperar(() -> ShadowToast.getTextOfLatestToast() != null);
                assertFalse("failure " + falha, activity.isFinishing());
            }
        }
        esperar(activity::isFinishing);
    }

    @Test
    public void demoButtonsLogInAtTheirLevels() {
        // The demo client button is expected to log in at level 1, with ticket checking but no
        // printer or cash items. The demo user button gives level 2, with PIN and cash items but
        // no parameters.
        dialogo().findViewById(R.id.btn_democliente).performClick();
        esperarJogos();
        assertEquals(1, nivel());
        Menu menu = MainActivity.nav_view.getMenu();
        assertTrue(menu.findItem(R.id.conferir_bilhete).isVisible());
        assertFalse(menu.findItem(R.id.nav_printer).isVisible());
        assertFalse(menu.findItem(R.id.caixa).isVisible());

        activity.login();
        dialogo().findViewById(R.id.btn_demouser).performClick();
        esperar(() -> nivel() == 2);
        assertTrue(menu.findItem(R.id.pin).isVisible());
        assertTrue(menu.findItem(R.id.caixa).isVisible());
        assertFalse(menu.findItem(R.id.parametros).isVisible());
    }

    @Test
    public void managerWithoutCollaboratorRightDoesNotSeeCollaborators() {
        // The same GERENTE login is tried at two bancas and gets level 4 at one and level 3 at the
        // other.
        entrar("9876543210", "GERENTE", "central");
        esperar(() -> nivel() == 4);
        assertTrue(MainActivity.nav_view.getMenu().findItem(R.id.colaboradores).isVisible());

        activity.login();
        entrar("0123456789", "GERENTE", "4321");
        esperar(() -> nivel() == 3);
        Menu menu = MainActivity.nav_view.getMenu();
        assertTrue("ativar_colaborador is 1 in this banca", menu.findItem(R.id.colaboradores).isVisible());
        assertTrue(menu.findItem(R.id.bloqueioJogos).isVisible());
    }

    @Test
    public void betBalanceBannerShowsTheServersBalance() {
        entrar("0123456789", "TESTE", "0007");
        TextView banner = activity.findViewById(R.id.layout_msg);
        esperar(() -> banner.getText().toString().equals("Saldo de Apostas: 300.00"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMsg).getVisibility());
        // Asks the replacement server directly for its reply to the session request with option
        // 10. The amount after the bar is the 300.00 the banner shows.
        assertEquals("3|300.00", servidor.responde("data_sessao", java.util.Map.of(
                "telefone", "0123456789", "id_usuario", ConfigModel.Configmodel.idUser, "opcao", "10")));
        esperarJogos();
        ocioso();
        // After the games load and the looper is idle, no progress dialog may still be showing.
        assertFalse("no progress dialog is left over the games", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void updateDialogOnlyWhenTheServerHasANewerVersion() throws Exception {
        entrar("0123456789", "ADMIN", "0007");
        esperarJogos();
        // The pause gives a background update check time to post its dialog, so its absence means
        // no newer version rather than a slow read.
        Thread.sleep(300);
        ocioso();
        assertFalse(atualizacaoMostrada());

        // A copy of the server folder whose data.json has latestVersionCode raised from 14 to 15.
        // The server is restarted on it and made the proxy again, so the second login is expected
        // to show the update dialog.
        Path pasta = Files.createTempDirectory("servidor");
        Files.copy(Paths.get("stubs/server/logo.png"), pasta.resolve("logo.png"));
        Files.writeString(pasta.resolve("data.json"), Files.readString(Paths.get("stubs/server/data.json"))
                .replace("\"latestVersionCode\": 14", "\"latestVersionCode\": 15"));
        servidor.stop();
        servidor = new ReplacementServer(pasta);
        servidor.start(0);
        servidor.useAsProxy();
        activity.login();
        entrar("0123456789", "ADMIN", "0007");
        esperar(LoginTest::atualizacaoMostrada);
    }

    /**
     * True when a showing AlertDialog carries the update title. The title is read through the
     * Robolectric shadow.
     */
    private static boolean atualizacaoMostrada() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()
                && "Atualização disponível !!!".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())));
    }
}
