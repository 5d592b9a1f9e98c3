package valbevan.appwbet;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.WriterException;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Task.TaskAlterarResultado;
import valbevan.appwbet.Task.TaskAtivarPin;
import valbevan.appwbet.Task.TaskCancelarExcluirBilhete;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

/**
 * The ticket screen, opened with the extras opcao (where it came from: "bilhete" for a bet just
 * placed, "conferir bilhete", "comprovante", "pin" or a cash list's name) and impressora ("32" or
 * "48" columns). It shows the server's receipt with the ticket's QR code, prints it, and offers
 * cancel, delete and result change, or for a PIN its activation. Its static members are reached
 * by the tasks that act on the open ticket.
 */
public class BilheteActivity extends AppCompatActivity {

    public static TextView txtBilhete;
    public static String opcao = "";
    public static MenuItem botao_opcoes_bilhete;
    public static Dialog dialog;
    private static BilheteActivity aberta;

    private static final String[] RESULTADOS = {"Aberto", "Ganhou", "Perdeu", "Cancelado", "Devolvido"};

    private String codigo;
    private String comprovante = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilhete);
        Toolbar toolbar = findViewById(R.id.toolbarBilhete);
        setSupportActionBar(toolbar);
        txtBilhete = findViewById(R.id.txtBilhete);
        opcao = getIntent().getStringExtra("opcao");
        aberta = this;
        // Tells the cancel task that the ticket screen is the one to close afterwards.
        ConfigModel.Configmodel.bilhete_caixa_bilhete = "bilhete";

        if (opcao.equals("bilhete")) {
            codigo = ResultModel.IdImpAposta.split("\\|")[0];
            // The picks became this ticket: the bet slip starts empty again.
            BuPartidas slip = new BuPartidas(this);
            slip.DeleteAllApostas();
            slip.CountApostas();
        } else if (opcao.equals("pin")) {
            codigo = ConfigModel.Configmodel.Pin;
        } else {
            codigo = ConfigModel.Configmodel.Comprovante;
        }
        setTitle(codigo);
        carregar();
    }

    /** Asks the server for the receipt (or, for a PIN, the pre-ticket) and shows it. */
    private void carregar() {
        String url = opcao.equals("pin") ? BuEmpresa.urlAppVerificarPin : BuEmpresa.urlAppImprimirComprovante;
        HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(this) + url, "POST", 32768);
        helper.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple<>("token", codigo, true));
        helper.Parametros.add(new Tuple<>("impressora", getIntent().getStringExtra("impressora"), true));
        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onUpdate(long atual, long total) {
            }

            @Override
            public void onFinish(String result) {
                if (result == null || result.contains("0|")) {
                    Functions.showToast(BilheteActivity.this, result == null
                            ? "Verifique sua conexão com a internet e tente novamente." : result.trim().replace("0|", ""));
                    finish();
                    return;
                }
                comprovante = result.trim().replaceFirst("^1\\|", "");
                ResultModel.Data_Comprovantes_Belvino = comprovante;
                txtBilhete.setText(comprovante.replace("<br/>", "\n"));
                try {
                    ConfigModel.Configmodel.imgQRBilhete = MainActivity.createQRCode(BuEmpresa.urlAppAcompanharBilhete + "?token=@" + codigo, 300);
                    ((ImageView) findViewById(R.id.imgQRBilhete)).setImageBitmap(ConfigModel.Configmodel.imgQRBilhete);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                if (opcao.equals("bilhete") && ConfigModel.Configmodel.Impressora > 5 && MainActivity.secondScreenService != null) {
                    MainActivity.showImpressaoAposta(MainActivity.secondScreenService, ConfigModel.Configmodel.imgQRBilhete);
                }
            }
        });
        helper.Run();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bilhete, menu);
        botao_opcoes_bilhete = menu.findItem(R.id.opcoesBilhete);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.imprimirBilhete) {
            imprimir();
            return true;
        }
        if (item.getItemId() == R.id.opcoesBilhete) {
            opcoes();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A ticket just placed always prints; any other only with the collaborator's reprint right. */
    private void imprimir() {
        if (comprovante.isEmpty()) {
            return;
        }
        if (!opcao.equals("bilhete") && !Integer.valueOf(1).equals(ConfigModel.Configmodel.Reimpressao)) {
            Functions.showToast(this, "Reimpressão não permitida.");
            return;
        }
        try {
            // The terminal's printers take the "<br/>" lines; the Bluetooth ones plain lines.
            MainActivity.printText(this, ConfigModel.Configmodel.Impressora > 5
                    ? comprovante : comprovante.replace("<br/>", "\n") + "\n\n\n");
        } catch (Exception e) {
            Functions.showToast(this, "Erro na impressão: " + e.getMessage());
        }
    }

    private void opcoes() {
        AlertDialog.Builder opcoes = new AlertDialog.Builder(this).setTitle(codigo);
        if (opcao.equals("pin")) {
            opcoes.setItems(new String[]{"Ativar PIN"}, (d, i) -> new TaskAtivarPin(this, codigo));
        } else {
            int niveis = ConfigModel.Configmodel.Nivel_Acesso > 2 ? 3 : 2;
            String[] itens = {"Cancelar bilhete", "Excluir bilhete", "Alterar resultado"};
            opcoes.setItems(java.util.Arrays.copyOf(itens, niveis), (d, i) -> {
                if (i == 0) {
                    new TaskCancelarExcluirBilhete(this, "C", codigo);
                } else if (i == 1) {
                    excluir();
                } else {
                    dialog = new AlertDialog.Builder(this).setTitle("Resultado")
                            .setItems(RESULTADOS, (d2, r) -> new TaskAlterarResultado(this, codigo, String.valueOf(r + 1)))
                            .show();
                }
            });
        }
        dialog = opcoes.show();
    }

    /** Deleting asks for the banca's deletion password first. */
    private void excluir() {
        EditText senha = new EditText(this);
        senha.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog = new AlertDialog.Builder(this).setTitle("Senha de exclusão").setView(senha)
                .setPositiveButton("Excluir", (d, i) -> {
                    if (senha.getText().toString().equals(ConfigModel.Configmodel.Senha_Exclusao)) {
                        new TaskCancelarExcluirBilhete(this, "E", codigo);
                    } else {
                        Functions.showToast(this, "Senha não confere.");
                    }
                })
                .setNegativeButton("Fechar", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        if (aberta == this) {
            aberta = null;
        }
        super.onDestroy();
    }

    /** Closes the ticket screen, if one is open. */
    public static void rotina_sair_bilhete() {
        if (aberta != null) {
            aberta.finish();
        }
    }
}
