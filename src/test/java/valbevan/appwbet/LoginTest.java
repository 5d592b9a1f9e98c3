package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import valbevan.appwbet.Model.ConfigModel;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServidorTeste {

    @Test
    public void adminLogsInAndSeesTheGames() {
        entrar("0123456789", "admin", "0007");
        ListView jogos = activity.findViewById(R.id.listJogos);
        esperar(() -> jogos.getAdapter() != null && jogos.getAdapter().getCount() > 0);

        assertEquals("Banca Demonstração", MainActivity.toolbar.getTitle().toString());
        assertEquals(4, ConfigModel.Configmodel.Nivel_Acesso.intValue());
        Menu menu = MainActivity.nav_view.getMenu();
        assertTrue(menu.findItem(R.id.colaboradores).isVisible());
        assertTrue(menu.findItem(R.id.parametros).isVisible());
        assertEquals(3, jogos.getAdapter().getCount());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndTheDialogAgain() {
        entrar("0123456789", "ADMIN", "9999");
        esperar(() -> "Login ou senha inválidos.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialogo().isShowing());
        assertFalse(activity.isFinishing());
    }
}
