package valbevan.appwbet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;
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
        estadoInicial();
        servidor = new ReplacementServer(Paths.get("stubs/server"));
        servidor.start(0);
        servidor.useAsProxy();
        antesDeIniciar();
        controle = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controle.get();
    }

    /** What the device holds before the app starts: saved settings, the terminal's services. */
    protected void antesDeIniciar() throws Exception {
    }

    @After
    public void parar() throws Exception {
        // The app closes, so that its timers find no screen to act on in the next test.
        controle.pause().stop().destroy();
        // Requests still under way finish now, while their replies can only reach this test's looper.
        CountDownLatch fim = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(fim::countDown);
        fim.await(60, TimeUnit.SECONDS);
        servidor.stop();
    }

    private static Map<Field, Object> inicial;

    /**
     * The app keeps its state in static fields, which outlive a test. Each test starts as a fresh
     * process would: every static field of the app's classes gets back the value it had before the
     * class's first test.
     */
    private static void estadoInicial() throws Exception {
        if (inicial == null) {
            inicial = new HashMap<>();
            List<Path> classes;
            try (Stream<Path> arquivos = Files.walk(Paths.get("target/classes/valbevan"))) {
                classes = arquivos.filter(a -> a.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path arquivo : classes) {
                String nome = Paths.get("target/classes").relativize(arquivo).toString()
                        .replace(".class", "").replace('/', '.');
                for (Field campo : Class.forName(nome, true, ServidorTeste.class.getClassLoader()).getDeclaredFields()) {
                    if (Modifier.isStatic(campo.getModifiers()) && !Modifier.isFinal(campo.getModifiers())) {
                        campo.setAccessible(true);
                        inicial.put(campo, copia(campo.get(null)));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> campo : inicial.entrySet()) {
            campo.getKey().set(null, copia(campo.getValue()));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object copia(Object valor) {
        return valor instanceof ArrayList ? new ArrayList((ArrayList) valor) : valor;
    }

    /** Runs what the main looper has queued. */
    protected static void ocioso() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to twenty seconds. */
    protected static void esperar(BooleanSupplier condicao) {
        long fim = System.currentTimeMillis() + 20_000;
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

    protected ListView jogos() {
        return activity.findViewById(R.id.listJogos);
    }

    /** Logs in and waits for the three games of the server's football list. */
    protected void entrarNosJogos(String telefone, String login, String senha) {
        entrar(telefone, login, senha);
        esperar(() -> jogos().getAdapter() != null && jogos().getAdapter().getCount() == 3);
    }

    protected View linha(int posicao) {
        return jogos().getAdapter().getView(posicao, null, jogos());
    }

    /** Taps one of a row's odds. */
    protected void escolher(int posicao, int botao) {
        linha(posicao).findViewById(botao).performClick();
        ocioso();
    }

    /** Opens the selections drawer and types the client (null keeps the default) and the stake. */
    protected View cupom(String cliente, String valor) {
        MainActivity.menu_seacher.findItem(R.id.countApostas).getActionView().performClick();
        ocioso();
        View confirmar = activity.findViewById(R.id.layoutConfirmarApostas);
        if (cliente != null) {
            ((EditText) confirmar.findViewById(R.id.caNomeCliente)).setText(cliente);
        }
        confirmar.findViewById(R.id.btnValorAposta).performClick();
        ((EditText) confirmar.findViewById(R.id.caValorApostado)).setText(valor);
        confirmar.findViewById(R.id.btnValorAposta).performClick();
        return confirmar;
    }

    /** The next screen the app opens, past the storage permission request of its start. */
    protected Intent proximaTela() {
        Intent[] aberta = new Intent[1];
        esperar(() -> (aberta[0] = shadowOf(activity).getNextStartedActivity()) != null
                && aberta[0].getComponent() != null);
        return aberta[0];
    }

    /** Picks the entry with this login in a spinner, as a user's touch does. */
    protected static void selecionar(Spinner spinner, String login) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(login)) {
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
                return;
            }
        }
        throw new AssertionError(login + " not offered");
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
