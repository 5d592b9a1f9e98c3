/*
 * Sends the ticket's bets, already serialized as JSON, to the server for validation and acts on
 * the pipe-delimited reply. Construction does the whole job: it builds a POST to the validation
 * endpoint, registers the callbacks and starts the request. Results go into static fields of
 * ResultModel, ConfigPartidas and MainActivity, and the UI is driven through MainActivity's static
 * views and dialogs. A reply containing "1|" either shows a PIN dialog (access level 1) or opens
 * BilheteActivity. Any other reply shows a warning dialog, which can restart the flow through
 * TaskVerificaChaveBilhete.
 */
package valbevan.appwbet.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import org.json.JSONObject;

import valbevan.appwbet.BilheteActivity;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Fragments.FragmentConfirmar;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ConfigPartidas;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskValidarApostas extends Activity {

    /**
     * Set when the reply contains "-|". It turns the warning dialog into a choice between leaving
     * and confirming the changes.
     */
    public Boolean flag = false;

    public TaskValidarApostas(final Context context, JSONObject Json) {

        // The whole JSON document travels as a single parameter named token.
        HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppValidarAposta, "POST", 32768L);
        helper.Parametros.add(new Tuple("token", Json.toString(), true));
        // flag is still false at this call, because the field initializer runs before the
        // constructor body.
        Functions.new_progress(context, "Validando apostas no servidor...", flag);
        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                MainActivity.progress.show();
            }
            @Override
            public void onUpdate(long current, long total) {
            }

            @Override
            public void onFinish(String result) {
                // A null result is treated as the failure reply "0|". The confirm button is
                // re-enabled before any branch, so every outcome leaves it usable.
                String s = result == null ? "0|" : result.trim();
                FragmentConfirmar.btnEfetivar.setEnabled(true);
                MainActivity.progress.dismiss();

                if (s.contains("-|")) {
                    flag = true;
                }

                // Only the "0|" marker is removed, and the rest of the reply becomes the message
                // later shown in the warning dialog.
                if (s.contains("0|")) {
                    ResultModel.Message = s.replace("0|", "");
                }

                if (s.contains("1|")) {
                    // The expected layout is "1|id|limit|X" with at least four fields. For
                    // example, "1|77|150.5|X" stores id "77" and, when limit control is on, a
                    // balance of 150.5 shown in layout_msg. With fewer fields, dados[3] throws
                    // ArrayIndexOutOfBoundsException.
                    String[] dados = s.trim().split("\\|");
                    ResultModel.IdImpAposta = dados[1];
                    ResultModel.Message = "Validação efetuada com sucesso.";
                    //Tratamento para o limite de aposta.
                    MainActivity.DataComprovanteRetorno = dados[3];
                    if(ResultModel.controlar_limite_aposta == 1) {
                        ResultModel.valor_limite_aposta = Double.valueOf(dados[2]);
                        MainActivity.layout_msg = MainActivity.layout_msg.findViewById(R.id.layout_msg);
                        MainActivity.layout_msg.setText("Saldo de Apostas: " + MainActivity.f.format(ResultModel.valor_limite_aposta));
                    }
                    // The key fetched by TaskVerificaChaveBilhete becomes the PIN shown in the
                    // dialog below.
                    ConfigPartidas.cartao = TaskVerificaChaveBilhete.cartao;
                    // Access level 1 gets no BilheteActivity. The main screen is hidden and a
                    // full-screen dialog shows the PIN to share. Its close button restores the
                    // views, resets the stake field to 0.00 and disables the confirm button.
                    if(ConfigModel.Configmodel.Nivel_Acesso == 1){
                        MainActivity.drawer.closeDrawers();
                        MainActivity.toolbar.setTitle("");
                        MainActivity.lContent.setVisibility(View.INVISIBLE);
                        MainActivity.nav_view_right.setVisibility(View.INVISIBLE);
                        MainActivity.bottom_nav_view.setVisibility(View.INVISIBLE);
                        MainActivity. toolbar = MainActivity.toolbar.findViewById(R.id.toolbar);
                        MainActivity.toolbar.setVisibility(View.GONE);
                        MainActivity.lmenu = MainActivity.lmenu.findViewById(R.id.lmenu);
                        MainActivity.lmenu.setVisibility(View.GONE);
                        final View promptsView = LayoutInflater.from(context).inflate(R.layout.aposta_pin, null);
                        MainActivity.alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                        MainActivity.alert.setView(promptsView);
                        MainActivity.alert.setCancelable(false);
                        final TextView nrPreBilhetepinInput = promptsView.findViewById(R.id.nrPreBilhete);
                        final TextView msgPreBilheteInput = promptsView.findViewById(R.id.msgPreBilhete);
                        final FloatingActionButton btnPreFechar = promptsView.findViewById(R.id.btnPreFechar);
                        btnPreFechar.setOnClickListener(view -> {
                            MainActivity.toolbar.setTitle("");
                            MainActivity.lContent.setVisibility(View.VISIBLE);
                            MainActivity.nav_view_right.setVisibility(View.VISIBLE);
                            MainActivity.bottom_nav_view.setVisibility(View.VISIBLE);
                            MainActivity. toolbar = MainActivity.toolbar.findViewById(R.id.toolbar);
                            MainActivity.toolbar.setVisibility(View.VISIBLE);
                            FragmentConfirmar.valorApostado.setText("0.00");
                            FragmentConfirmar.btnEfetivar.setBackgroundTintList(FragmentConfirmar.btnEfetivar1.getBackgroundTintList());
                            FragmentConfirmar.btnEfetivar.setEnabled(false);
                            MainActivity.lmenu = MainActivity.lmenu.findViewById(R.id.lmenu);
                            MainActivity.lmenu.setVisibility(View.VISIBLE);
                            MainActivity.dialog.dismiss();
                        });
                        final FloatingActionButton btnPreBilheteInput = promptsView.findViewById(R.id.btnPreBilhete);
                        btnPreBilheteInput.setOnClickListener(view -> {
                            try {
                                // Sharing happens only when storage permission is already granted;
                                // otherwise the tap does nothing. Any failure is only logged.
                                if (Helper.isStoragePermissionGranted(context)) {
                                    Helper helper1 = new Helper();
                                    helper1.ShareBitmap(context, ConfigModel.Configmodel.Nome_Banca + ", codigo do PIN para ativação: " + ConfigPartidas.cartao);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        // The stored stake is reset now, while the stake field on screen is reset
                        // only when the PIN dialog is closed.
                        ConfigModel.Configmodel.valorApostado = "0.00";
                        nrPreBilhetepinInput.setText(ConfigPartidas.cartao);
                        msgPreBilheteInput.setText("Seu Pre-bilhete da " + ConfigModel.Configmodel.Nome_Banca + " foi gerado com sucesso, compartilhe esse PIN para o agente da banca validar seu bilhete.\nBoa Sorte !!!");
                        MainActivity.alert.create();
                        MainActivity.dialog = MainActivity.alert.show();
                    }else{
                        // Printer type 4 passes "48" as the printer extra, and every other type
                        // passes "32". Both open BilheteActivity with opcao "bilhete".
                        if (ConfigModel.Configmodel.Impressora == 4) {
                            try {
                                Intent intent = new Intent(context, BilheteActivity.class);
                                intent.putExtra("opcao", "bilhete");
                                intent.putExtra("impressora", "48");
                                Objects.requireNonNull(context).startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            try {
                                Intent intent = new Intent(context, BilheteActivity.class);
                                intent.putExtra("opcao", "bilhete");
                                intent.putExtra("impressora", "32");
                                Objects.requireNonNull(context).startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }else {
                    MainActivity.alert = new AlertDialog.Builder(context);
                    MainActivity.alert.setTitle("Atenção !!!");
                    MainActivity.alert.setMessage(ResultModel.Message.replace("-|", ""));

                    // Confirming sets Mudar_Cotacao to "1" and starts TaskVerificaChaveBilhete
                    // again. That task fetches a new key and sends the bets through
                    // TaskEnviarApostas.
                    if (flag) {
                        MainActivity.alert.setNegativeButton("Sair", (dialog1, whichButton) -> {
                        });
                        MainActivity.alert.setPositiveButton("Confirma modificações ?", (dialog1, whichButton) -> {
                            ConfigModel.Configmodel.Mudar_Cotacao = "1";
                            Functions.showToast(context, "Aguarde, enviando apostas...");
                            new TaskVerificaChaveBilhete(context);
                        });
                    } else {
                        // Without flag, the dialog can only be closed through its Fechar button.
                        MainActivity.alert.setCancelable(false);
                        MainActivity.alert.setPositiveButton("Fechar", (dialog1, whichButton) -> dialog1.dismiss());
                    }
                    MainActivity.alert.create();
                    // The dialog is kept in MainActivity.dialog so other code can dismiss it, as
                    // the PIN dialog's close button does.
                    MainActivity.dialog = MainActivity.alert.show();
                }
            }
        });
        helper.Run();
    }
}
