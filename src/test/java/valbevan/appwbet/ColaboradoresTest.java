/*
 * Drives the collaborator-management screens of MainActivity under Robolectric and checks each
 * effect through the test server's answers. Every test logs in from the same phone number and
 * opens the collaborator list dialog with abrirLista. It then clicks rows, sub-dialogs or the edit
 * activity, and reads the outcome from the latest toast or from servidor.responde on the login or
 * listing endpoints. Block-all, unaggregate-all and clone pass through confirmar, which tries the
 * password dialog with a wrong password before the right one. The linha helpers find a list row by
 * login, and registro finds a server record by login.
 */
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

    /**
     * Logs in with the given credentials and waits until nivel() exceeds 2 before it fires the
     * collaborators menu item. The list dialog appears asynchronously, so the helper waits for
     * listColaboradores on the latest dialog and only then returns it.
     */
    private ListView abrirLista(String login, String senha) {
        entrar("0123456789", login, senha);
        esperar(() -> nivel() > 2);
        MainActivity.nav_view.getMenu().performIdentifierAction(R.id.colaboradores, 0);
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listColaboradores) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.listColaboradores);
    }

    /**
     * Searches by the login_Colab column. The three-argument form takes another column id, which
     * the clone dialog needs because its rows use login_Colab_Clonar.
     */
    private static View linha(ListView lista, String login) {
        return linha(lista, R.id.login_Colab, login);
    }

    private static View linha(ListView lista, int campo, String login) {
        // Each row is built afresh through getView with no convertView, and the text is compared
        // exactly and case-sensitively. The first match wins, so a duplicate login returns the
        // earliest row.
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            View linha = lista.getAdapter().getView(i, null, lista);
            if (((TextView) linha.findViewById(campo)).getText().toString().equals(login)) {
                return linha;
            }
        }
        // No row carried the login, so the test fails with that login named in the message.
        throw new AssertionError(login + " not listed");
    }

    @Test
    public void adminListsAndBlocksACollaborator() {
        ListView lista = abrirLista("ADMIN", "0007");
        assertEquals("every other collaborator of the banca", 7, lista.getAdapter().getCount());
        // Success is first seen as the toast text. The block is then proven on the server: a login
        // attempt as TESTE now gets the blocked reply starting with 0|.
        linha(lista, "TESTE").findViewById(R.id.bloquar_ativar_Colab).performClick();
        esperar(() -> "TESTE bloqueado.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0|Usuário bloqueado. Procure a banca.", servidor.responde("apploginN.php",
                Map.of("telefone", "0123456789", "login", "TESTE", "senha", "0007")));
    }

    @Test
    public void managerDoesNotSeeTheAdmin() {
        // Every row is checked and any ADMIN login fails the test. An empty list would pass as
        // well.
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
        // The block-all button only opens the password dialog. Nothing is blocked until confirmar
        // sends it, and afterwards a CAMBISTA login is polled until the server answers that it is
        // blocked.
        lista.findViewById(R.id.colab_btn_bloquear_todos).performClick();
        confirmar();
        esperar(() -> servidor.responde("apploginN.php", Map.of("telefone", "0123456789", "login", "CAMBISTA",
                "senha", "0007")).equals("0|Usuário bloqueado. Procure a banca."));
    }

    /** Confirms the open password dialog: refused with a wrong password, sent with the right one. */
    private static void confirmar() {
        // Precondition: the password dialog is the latest dialog. swiConfirmar is clicked after
        // each entry. After the wrong text btnefetivar must stay disabled, and after 0007, the
        // password ADMIN logs in with, it must be enabled before it is clicked.
        Dialog confirma = ShadowDialog.getLatestDialog();
        ((EditText) confirma.findViewById(R.id.confSenha)).setText("errada");
        confirma.findViewById(R.id.swiConfirmar).performClick();
        assertFalse(confirma.findViewById(R.id.btnefetivar).isEnabled());
        ((EditText) confirma.findViewById(R.id.confSenha)).setText("0007");
        confirma.findViewById(R.id.swiConfirmar).performClick();
        assertTrue(confirma.findViewById(R.id.btnefetivar).isEnabled());
        confirma.findViewById(R.id.btnefetivar).performClick();
    }


    /**
     * Queries a server listing as ADMIN with id_usuario 1, an option code and the principal
     * collaborator id. The tests below call it with option C and principal 2.
     */
    private String lista(String servico, String opcao, String principal) {
        return servidor.responde(servico, Map.of("telefone", "0123456789", "login", "ADMIN", "id_usuario", "1",
                "opcao", opcao, "id_colaborador", principal));
    }

    @Test
    public void aggregateOneThenUnaggregateAllAfterThePassword() {
        abrirLista("ADMIN", "0007");
        // Opens the aggregate dialog and picks TESTE as principal through selecionar. It waits for
        // the three-row list to load, then ticks CAMBISTA's agregar_sim_nao.
        ShadowDialog.getLatestDialog().findViewById(R.id.colab_btn_agregar).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listColaboradoresAgregar) != null);
        Dialog agregar = ShadowDialog.getLatestDialog();
        selecionar(agregar.findViewById(R.id.colaboradorPrincipal), "TESTE");
        ListView colaboradores = agregar.findViewById(R.id.listColaboradoresAgregar);
        esperar(() -> colaboradores.getAdapter() != null && colaboradores.getAdapter().getCount() == 3);
        linha(colaboradores, "CAMBISTA").findViewById(R.id.agregar_sim_nao).performClick();
        // Expected record: CAMBISTA, id 6, now has data_id_agregado 2 and data_agregado 1. The
        // name TESTE matches principal id 2.
        esperar(() -> lista("data_colaborador_agregar", "C", "2").contains(
                "\"data_login\":\"CAMBISTA\",\"data_id\":\"6\",\"data_id_agregado\":\"2\",\"data_nome_agregado\":\"TESTE\",\"data_agregado\":\"1\""));

        // Unaggregate-all also needs the password. It passes once no record in the same listing
        // still has data_agregado 1.
        agregar.findViewById(R.id.colab_btn_desagregar).performClick();
        confirmar();
        esperar(() -> !lista("data_colaborador_agregar", "C", "2").contains("\"data_agregado\":\"1\""));
    }

    @Test
    public void cloneCopiesTheBetSettingsOnly() {
        abrirLista("ADMIN", "0007");
        // CAMBISTA is the source principal and TESTE the target. The apply button must stay
        // disabled until a target row is ticked.
        ShadowDialog.getLatestDialog().findViewById(R.id.colab_btn_clonar).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listColaboradoresClonar) != null);
        Dialog clonar = ShadowDialog.getLatestDialog();
        selecionar(clonar.findViewById(R.id.colaboradorPrincipal), "CAMBISTA");
        ListView colaboradores = clonar.findViewById(R.id.listColaboradoresClonar);
        esperar(() -> colaboradores.getAdapter() != null && colaboradores.getAdapter().getCount() == 3);
        assertFalse(clonar.findViewById(R.id.colab_btn_efetiva_clonar).isEnabled());
        linha(colaboradores, R.id.login_Colab_Clonar, "TESTE").findViewById(R.id.seleciona_Colab_Clonar).performClick();
        clonar.findViewById(R.id.colab_btn_efetiva_clonar).performClick();
        confirmar();
        // TESTE gets CAMBISTA's bet settings: a maximum quantity of 2 and a maximum payout of
        // 50.00, the same values JogosTest expects when it logs in as CAMBISTA.
        esperar(() -> registro("TESTE").contains("\"data_limite_qtd_maxima\":\"2\""));
        assertTrue(registro("TESTE").contains("\"data_pgmto_maximo_valor\":\"50.00\""));
        // matches needs the whole record, from data_login on, to fit the pattern. The stored
        // password keeps only a fixed prefix, while situation 1 and level 2 must be unchanged, so
        // the clone leaves these fields alone.
        assertTrue("login, password, situation and level stay", registro("TESTE").matches("\"data_login\":\"TESTE\",\"data_senha\":\"MDAwNw[^\"]*\",\"data_situacao\":\"1\",\"data_nivel_acesso\":\"2\".*"));
    }

    /** A collaborator's record in the server's list, from its login on. */
    private String registro(String login) {
        // Cuts the full listing from this login's key up to the first closing brace, which leaves
        // that one record's fields. If the login is absent, indexOf returns -1 and substring
        // throws StringIndexOutOfBoundsException.
        String todos = servidor.responde("data_colaboradores", Map.of("telefone", "0123456789", "id_usuario", "1"));
        todos = todos.substring(todos.indexOf("\"data_login\":\"" + login + "\""));
        return todos.substring(0, todos.indexOf('}'));
    }

    @Test
    public void managerIsAssignedToACollaborator() {
        abrirLista("ADMIN", "0007");
        // Before it picks SUPERVISOR in TESTE's colabGerente spinner, the test waits for both the
        // manager list and MainActivity.FlagTaskGerente.
        ShadowDialog.getLatestDialog().findViewById(R.id.colab_btn_gerente).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listColaboradoresGerente) != null);
        ListView colaboradores = ShadowDialog.getLatestDialog().findViewById(R.id.listColaboradoresGerente);
        esperar(() -> MainActivity.FlagTaskGerente);
        selecionar(linha(colaboradores, "TESTE").findViewById(R.id.colabGerente), "SUPERVISOR");
        // Expected: TESTE, id 2, now has data_id_gerente 8 and data_nome_gerente SUPERVISOR, and
        // its other fields are unchanged.
        esperar(() -> servidor.responde("data_colaborador_gerente", Map.of("telefone", "0123456789", "id_usuario", "1"))
                .contains("\"data_login\":\"TESTE\",\"data_id\":\"2\",\"data_situacao\":\"1\",\"data_nivel_acesso\":\"2\",\"data_controle_saldo\":\"1\",\"data_id_gerente\":\"8\",\"data_nome_gerente\":\"SUPERVISOR\""));
    }

    /**
     * Clicking edit may start intents with no component first. These are drained until an explicit
     * one appears, and that intent, with its extras, builds the edit activity; setup() takes it
     * through create, start and resume. If no such intent exists, getNextStartedActivity returns
     * null and the loop throws NullPointerException.
     */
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
        // 500.00 paid over 10 times is refused locally, and the toast demands a value above
        // 1,000.00.
        pagamento.findViewById(R.id.btnEfetivar).performClick();
        assertEquals("Informe o valor acima de 1,000.00", ShadowToast.getTextOfLatestToast());
        // The sleep and ocioso give any background save time to reach the server before the
        // negative check.
        Thread.sleep(500);
        ocioso();
        // The first assertion proves that TESTE is listed at all, so the absent 500.00 is a real
        // result and not an empty reply.
        assertTrue(servidor.responde("data_colaboradores", Map.of("telefone", "0123456789", "id_usuario", "1"))
                .contains("\"data_login\":\"TESTE\",\"data_senha\""));
        assertFalse(servidor.responde("data_colaboradores", Map.of("telefone", "0123456789", "id_usuario", "1"))
                .contains("\"data_pgmto_maximo_valor\":\"500.00\""));
    }

    @Test
    public void liveSettingsSaveAsServedAndComeBackAsSent() {
        ColaboradoresEditarActivity editor = editar("TESTE");
        editor.findViewById(R.id.btnAoVivo).performClick();
        Dialog aoVivo = ShadowDialog.getLatestDialog();
        // Saving the settings unchanged, as loaded, must already succeed, before any field is
        // edited.
        aoVivo.findViewById(R.id.btnEfetivar).performClick();
        esperar(() -> "Cadastro alterado com sucesso.".equals(ShadowToast.getTextOfLatestToast()));

        aoVivo.findViewById(R.id.colab_swipartidaperc).performClick();
        ((EditText) aoVivo.findViewById(R.id.colab_edtpartidaperc)).setText("5");
        ((EditText) aoVivo.findViewById(R.id.colab_edt1tempo)).setText("30");
        ((EditText) aoVivo.findViewById(R.id.colab_edt2tempo)).setText("40");
        aoVivo.findViewById(R.id.btnEfetivar).performClick();
        // From the switch and the entry 5, the server stores data_cotacao_ao_vivo 2 and the value
        // 5.00 with two decimals. The two half-time fields come back exactly as typed.
        esperar(() -> registro("TESTE").contains("\"data_cotacao_ao_vivo\":\"2\",\"data_cotacao_ao_vivo_valor\":\"5.00\""));
        assertTrue(registro("TESTE").contains("\"data_tempo1_ao_vivo\":\"30\",\"data_tempo2_ao_vivo\":\"40\""));
    }

    @Test
    public void editedStakeLimitsTakeEffectAtTheNextLogin() {
        ColaboradoresEditarActivity editor = editar("TESTE");
        editor.findViewById(R.id.btnValorAposta).performClick();
        Dialog valores = ShadowDialog.getLatestDialog();
        ((EditText) valores.findViewById(R.id.colab_edtApostaMinima)).setText("");
        // An empty minimum stake is refused with a toast, and only then are valid values entered.
        valores.findViewById(R.id.btnEfetivar).performClick();
        assertEquals("Informe o valor deste campo", ShadowToast.getTextOfLatestToast());
        ((EditText) valores.findViewById(R.id.colab_edtApostaMinima)).setText("2.00");
        ((EditText) valores.findViewById(R.id.colab_edtApostaMaxima)).setText("50.00");
        valores.findViewById(R.id.btnEfetivar).performClick();
        esperar(() -> "Cadastro alterado com sucesso.".equals(ShadowToast.getTextOfLatestToast()));

        // After a fresh login as TESTE, the limits show up in the static ResultModel fields once
        // nivel() is 2, so they are read at login time.
        activity.login();
        entrar("0123456789", "TESTE", "0007");
        esperar(() -> nivel() == 2 && "50.00".equals(valbevan.appwbet.Model.ResultModel.aposta_maxima));
        assertEquals("2.00", valbevan.appwbet.Model.ResultModel.aposta_minima);
    }
}
