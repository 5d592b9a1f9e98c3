package valbevan.appwbet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ColaboradoresTest extends ServidorTeste {

    private ListView abrirLista(String login, String senha) {
        entrar("0123456789", login, senha);
        esperar(() -> nivel() > 2);
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.colaboradores, 0);
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listColaboradores) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.listColaboradores);
    }

    private static View linha(ListView lista, String login) {
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            View linha = lista.getAdapter().getView(i, null, lista);
            if (((TextView) linha.findViewById(R.id.login_Colab)).getText().toString().equals(login)) {
                return linha;
            }
        }
        throw new AssertionError(login + " not listed");
    }

    @Test
    public void adminListsAndBlocksACollaborator() {
        ListView lista = abrirLista("ADMIN", "0007");
        assertEquals("every other collaborator of the banca", 6, lista.getAdapter().getCount());
        linha(lista, "TESTE").findViewById(R.id.bloquar_ativar_Colab).performClick();
        esperar(() -> "TESTE bloqueado.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0|Usuário bloqueado. Procure a banca.", servidor.responde("apploginN.php",
                Map.of("telefone", "0123456789", "login", "TESTE", "senha", "0007")));
    }

    @Test
    public void managerDoesNotSeeTheAdmin() {
        ListView lista = abrirLista("GERENTE", "4321");
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            View linha = lista.getAdapter().getView(i, null, lista);
            assertFalse(((TextView) linha.findViewById(R.id.login_Colab)).getText().toString().equals("ADMIN"));
        }
    }

    @Test
    public void blockAllAfterThePassword() {
        abrirLista("ADMIN", "0007");
        Dialog lista = ShadowDialog.getLatestDialog();
        lista.findViewById(R.id.colab_btn_bloquear_todos).performClick();
        Dialog confirma = ShadowDialog.getLatestDialog();
        ((EditText) confirma.findViewById(R.id.confSenha)).setText("errada");
        confirma.findViewById(R.id.swiConfirmar).performClick();
        assertFalse(confirma.findViewById(R.id.btnefetivar).isEnabled());
        ((EditText) confirma.findViewById(R.id.confSenha)).setText("0007");
        confirma.findViewById(R.id.swiConfirmar).performClick();
        assertTrue(confirma.findViewById(R.id.btnefetivar).isEnabled());
        confirma.findViewById(R.id.btnefetivar).performClick();
        esperar(() -> servidor.responde("apploginN.php", Map.of("telefone", "0123456789", "login", "CAMBISTA",
                "senha", "0007")).equals("0|Usuário bloqueado. Procure a banca."));
    }

    private ColaboradoresEditarActivity editar(String login) {
        ListView lista = abrirLista("ADMIN", "0007");
        linha(lista, login).findViewById(R.id.editar_Colab).performClick();
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return org.robolectric.Robolectric.buildActivity(ColaboradoresEditarActivity.class, intent).setup().get();
    }

    @Test
    public void refusedLimitIsNotSaved() throws Exception {
        ColaboradoresEditarActivity editor = editar("TESTE");
        editor.findViewById(R.id.btnPagMaximo).performClick();
        Dialog pagamento = ShadowDialog.getLatestDialog();
        ((EditText) pagamento.findViewById(R.id.colab_edtxvezes)).setText("10");
        ((EditText) pagamento.findViewById(R.id.colab_edtpagmtomaximo)).setText("500.00");
        pagamento.findViewById(R.id.btnEfetivar).performClick();
        assertEquals("Informe o valor acima de 1,000.00", ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        ocioso();
        assertTrue(servidor.responde("data_colaboradores", Map.of("telefone", "0123456789", "id_usuario", "1"))
                .contains("\"data_login\":\"TESTE\",\"data_senha\""));
        assertFalse(servidor.responde("data_colaboradores", Map.of("telefone", "0123456789", "id_usuario", "1"))
                .contains("\"data_pgmto_maximo_valor\":\"500.00\""));
    }

    @Test
    public void editedStakeLimitsTakeEffectAtTheNextLogin() {
        ColaboradoresEditarActivity editor = editar("TESTE");
        editor.findViewById(R.id.btnValorAposta).performClick();
        Dialog valores = ShadowDialog.getLatestDialog();
        ((EditText) valores.findViewById(R.id.colab_edtApostaMinima)).setText("2.00");
        ((EditText) valores.findViewById(R.id.colab_edtApostaMaxima)).setText("50.00");
        valores.findViewById(R.id.btnEfetivar).performClick();
        esperar(() -> "Cadastro alterado com sucesso.".equals(ShadowToast.getTextOfLatestToast()));

        activity.login();
        entrar("0123456789", "TESTE", "0007");
        esperar(() -> nivel() == 2 && "50.00".equals(valbevan.appwbet.Model.ResultModel.aposta_maxima));
        assertEquals("2.00", valbevan.appwbet.Model.ResultModel.aposta_minima);
    }
}
