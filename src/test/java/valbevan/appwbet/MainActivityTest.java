/*
 * A single Robolectric test, run without the replacement server. Building MainActivity through
 * setup must leave the login dialog showing, with the phone field and its hint, the login and
 * password fields and a visible login button.
 */
package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheLoginDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();

        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login);
        assertTrue(login.isShowing());
        EditText telefone = login.findViewById(R.id.edtTelefone);
        assertEquals("Telefone da banca", telefone.getHint().toString());
        assertNotNull(login.findViewById(R.id.edtLogin));
        assertNotNull(login.findViewById(R.id.edtSenha));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutLogar).getVisibility());
    }
}
