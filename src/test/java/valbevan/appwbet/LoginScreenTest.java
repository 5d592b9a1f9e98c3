/*
 * Robolectric tests of the login dialog that MainActivity shows, run against the replacement
 * server that ServidorTeste starts and proxies for each test. Each test takes the latest shown
 * dialog and drives its views with clicks, tab selections and typed text. It then checks the
 * views' state, or runs the main looper until the access level, toolbar, drawer menu or started
 * intents show the expected result. Started intents come from Robolectric's record in the order
 * the app started them. The biometric test uses reflection on androidx.biometric internals to
 * report a successful authentication without a sensor.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Model.ConfigModel;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends ServidorTeste {

    /**
     * Takes the oldest intent the activity started and not yet read from Robolectric's record, or
     * null when none is left, so two calls in a row return two different intents.
     */
    private Intent proximaActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void passwordEyeShowsAndHidesThePassword() {
        Dialog d = dialogo();
        EditText senha = d.findViewById(R.id.edtSenha);
        // The first tap switches the field to HideReturnsTransformationMethod, which shows the
        // password as typed, and the second tap switches it away again, so the button toggles
        // rather than only revealing.
        d.findViewById(R.id.btnloginmostrasenha).performClick();
        assertEquals(HideReturnsTransformationMethod.getInstance(), senha.getTransformationMethod());
        d.findViewById(R.id.btnloginmostrasenha).performClick();
        assertFalse(senha.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void loginBottomMenu() {
        Dialog d = dialogo();
        BottomNavigationView menu = d.findViewById(R.id.menuOpcoesLogin);
        // Selecting the tab runs the menu's selection listener just as a tap would, so the dialog
        // swaps to the ticket panel.
        menu.setSelectedItemId(R.id.m_acompanhar_bilhete);
        assertEquals(View.VISIBLE, d.findViewById(R.id.linfobilhete).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.linfoid).getVisibility());

        // The PIN tab fills in fixed client credentials and locks the login field, and the new ID
        // tab then clears and unlocks it.
        menu.setSelectedItemId(R.id.m_gerar_pin);
        EditText login = d.findViewById(R.id.edtLogin);
        assertEquals("CLIENTE", login.getText().toString());
        assertFalse(login.isEnabled());
        assertEquals("cliente", ((EditText) d.findViewById(R.id.edtSenha)).getText().toString());

        menu.setSelectedItemId(R.id.m_novo_id);
        assertEquals("", login.getText().toString());
        assertTrue(login.isEnabled());
    }

    @Test
    public void pinAccountOfABancaLogsIn() {
        Dialog d = dialogo();
        ((BottomNavigationView) d.findViewById(R.id.menuOpcoesLogin)).setSelectedItemId(R.id.m_gerar_pin);
        ((EditText) d.findViewById(R.id.edtTelefone)).setText("9876543210");
        d.findViewById(R.id.layoutLogar).performClick();
        // The PIN login is expected to reach access level 1, with the toolbar titled after the
        // banca that owns this phone.
        esperar(() -> nivel() == 1);
        assertEquals("Banca Central", MainActivity.toolbar.getTitle().toString());
    }

    @Test
    public void ticketTrackingAndBrowserLinks() {
        Dialog d = dialogo();
        ((BottomNavigationView) d.findViewById(R.id.menuOpcoesLogin)).setSelectedItemId(R.id.m_acompanhar_bilhete);
        ((EditText) d.findViewById(R.id.edtBilhete)).setText("AB123");
        d.findViewById(R.id.layoutAcompanhar).performClick();
        Intent acompanhar = proximaActivity();
        assertEquals(Intent.ACTION_VIEW, acompanhar.getAction());
        // The tracking address is the app's ticket URL with the typed code appended after
        // "?token=@", for example AB123 gives "?token=@AB123".
        assertEquals(BuEmpresa.urlAppAcompanharBilhete + "?token=@AB123", acompanhar.getDataString());

        d.findViewById(R.id.btn_site).performClick();
        assertEquals("http://203.0.113.10", proximaActivity().getDataString());
    }

    @Test
    public void afterLoginVideoLinksAndClientLinkAreTheServers() {
        // ADMIN logs in at level 4, and login() then reopens the dialog, so the buttons it shows
        // only after a login can be checked.
        entrar("0123456789", "ADMIN", "0007");
        esperar(() -> nivel() == 4);
        activity.login();
        Dialog d = dialogo();
        d.findViewById(R.id.btn_videocliente).performClick();
        assertTrue(proximaActivity().getDataString().endsWith("/app/data_video_cliente"));

        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_urlcliente).getVisibility());
        d.findViewById(R.id.btn_urlcliente).performClick();
        // Sharing goes through a chooser, so the ACTION_SEND intent holding the link sits inside
        // the chooser's EXTRA_INTENT.
        Intent escolha = proximaActivity();
        Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).endsWith("/cliente/1"));

        // The drawer's client-link item is expected to share the same "/cliente/1" link as the
        // dialog button.
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.linkcliente, 0);
        envio = proximaActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).endsWith("/cliente/1"));
    }

    @Test
    public void biometricReloginUsesTheSavedAccount() throws Exception {
        entrar("0123456789", "TESTE", "0007");
        esperar(() -> nivel() == 2);
        activity.login();
        EditText senha = dialogo().findViewById(R.id.edtSenha);
        // After the dialog reopens, the password field starts empty, so the value checked at the
        // end can only come from the biometric login.
        assertEquals("", senha.getText().toString());
        dialogo().findViewById(R.id.layoutBiometria).performClick();
        ocioso();

        // BiometricViewModel is not public, so it is loaded by name, and the prompt's callback is
        // fetched from it by reflection.
        Class<?> modelo = Class.forName("androidx.biometric.BiometricViewModel");
        @SuppressWarnings("unchecked")
        ViewModel viewModel = new ViewModelProvider(activity).get((Class<ViewModel>) modelo);
        Method callback = modelo.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        // AuthenticationResult's constructor is not public either. It is built with no crypto
        // object and the result type 2.
        Constructor<BiometricPrompt.AuthenticationResult> resultado =
                BiometricPrompt.AuthenticationResult.class.getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        resultado.setAccessible(true);
        // The level is reset to 0 so that the wait below passes only once the biometric login sets
        // level 2 again, not on the earlier session.
        ConfigModel.Configmodel.Nivel_Acesso = 0;
        ((BiometricPrompt.AuthenticationCallback) callback.invoke(viewModel))
                .onAuthenticationSucceeded(resultado.newInstance(null, 2));

        esperar(() -> nivel() == 2);
        assertEquals("0007", senha.getText().toString());
    }
}
