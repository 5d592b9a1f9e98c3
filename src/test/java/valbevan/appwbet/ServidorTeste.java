package valbevan.appwbet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;
import valbevan.appwbet.Dalc.DalcDB;
import valbevan.appwbet.Model.ConfigModel;

/**
 * Starts the replacement server for each test, points the app at it and starts MainActivity.
 */
public abstract class ServidorTeste {

    protected ReplacementServer servidor;
    protected ActivityController<MainActivity> controle;
    protected MainActivity activity;

    @Before
    public void iniciar() throws Exception {
        // A fresh process: no level yet, and the database singleton opens this test's database.
        ConfigModel.Configmodel.Nivel_Acesso = null;
        ConfigModel.Configmodel.tela_apostas = -1;
        Field banco = DalcDB.class.getDeclaredField("mInstance");
        banco.setAccessible(true);
        banco.set(null, null);
        servidor = new ReplacementServer(Paths.get("stubs/server"));
        servidor.start(0);
        servidor.useAsProxy();
        controle = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controle.get();
    }

    @After
    public void parar() {
        servidor.stop();
    }

    /** Runs what the main looper has queued. */
    protected static void ocioso() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    protected static void esperar(BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + 10_000;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > fim) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The logged user's access level, 0 before any login. */
    protected static int nivel() {
        Integer nivel = ConfigModel.Configmodel.Nivel_Acesso;
        return nivel == null ? 0 : nivel;
    }

    protected static Dialog dialogo() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the login dialog and taps the login button. */
    protected static void entrar(String telefone, String login, String senha) {
        Dialog d = dialogo();
        ((EditText) d.findViewById(R.id.edtTelefone)).setText(telefone);
        ((EditText) d.findViewById(R.id.edtLogin)).setText(login);
        ((EditText) d.findViewById(R.id.edtSenha)).setText(senha);
        d.findViewById(R.id.layoutLogar).performClick();
    }
}
