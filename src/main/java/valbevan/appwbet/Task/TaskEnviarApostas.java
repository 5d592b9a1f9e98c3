/*
 * Sends a bet payload to the server as soon as the object is constructed, then on success builds a
 * validation request and hands it to TaskValidarApostas. The JSON goes as one POST field named
 * "token" through HttpsHelper. A progress dialog is started with Functions.new_progress and
 * dismissed through MainActivity.progress. The outcome is reported only through the static
 * ResultModel.Message; on failure the FragmentConfirmar confirm button is re-enabled so the user
 * can retry.
 */
package valbevan.appwbet.Task;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Fragments.FragmentConfirmar;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskEnviarApostas extends Activity {

    public TaskEnviarApostas(final Context context, final JSONObject json) {

        HttpsHelper task = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppEnviarAposta, "POST", 32 * 1024);
        task.Parametros.add(new Tuple("token", json.toString(), true));

        Functions.new_progress(context, "Enviando apostas ao servidor...", false);

        task.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {

                Helper.LockScreen(context);
            }

            @Override
            public void onUpdate(long oldValue, long newValue) {
            }

            @Override
            public void onFinish(String result) {

                // A null reply is treated as the failure marker "0|", which leaves an empty
                // message after stripping.
                result = result == null ? "0|" : result.trim();
                MainActivity.progress.dismiss();

                // contains, not startsWith, so a reply with "0|" anywhere counts as failure;
                // "0|limit reached" becomes the message "limit reached".
                if(result.contains("0|")){
                    ResultModel.Message = result.replace("0|", "");
                    FragmentConfirmar.btnEfetivar.setEnabled(true);
                }else {//bilhetes enviados

                    ResultModel.Message = "Bilhete enviado com sucesso.";

                    // The validation body is an object whose "validar" key holds an array with a
                    // single object built from the static configuration, the ticket card key and
                    // the total bet count.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonValidarAposta   = new JSONObject();
                    JSONObject CorpoValidarAposta = new JSONObject();
                    try {
                        CorpoValidarAposta.put("data_telefone"            ,ConfigModel.Configmodel.Telefone);
                        CorpoValidarAposta.put("data_id_usuario"          ,ConfigModel.Configmodel.idUser);
                        CorpoValidarAposta.put("data_agregar_login"       ,ConfigModel.Configmodel.Agregar_login);
                        CorpoValidarAposta.put("data_login"               ,ConfigModel.Configmodel.Login);
                        CorpoValidarAposta.put("data_nivel_acesso"        ,ConfigModel.Configmodel.Nivel_Acesso);
                        CorpoValidarAposta.put("data_keyuser"             ,ConfigModel.Configmodel.KeyUser);
                        // trim needs cartao to be non-null; a NullPointerException here is not
                        // caught by the JSONException handler below.
                        CorpoValidarAposta.put("data_cartao"              ,TaskVerificaChaveBilhete.cartao.trim());
                        CorpoValidarAposta.put("data_qtd_aposta"          ,ResultPartidas.totalApostas);
                        CorpoValidarAposta.put("data_mudar_cotacao"       ,ConfigModel.Configmodel.Mudar_Cotacao);
                        jsonArray.put(CorpoValidarAposta);
                        jsonValidarAposta.put("validar",jsonArray);


                        // The success message is cleared before the validation step starts, so
                        // what ResultModel.Message finally shows depends on that step.
                        ResultModel.Message = "";

                        // Constructing the object is the whole hand-off; the reference is not
                        // kept.
                        TaskValidarApostas apostas = new TaskValidarApostas(context, jsonValidarAposta);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a JSON error the message combines the raw server reply and the
                        // exception text.
                        ResultModel.Message = "Exeção:\n"+result+"\n"+e.getMessage();
                    }

                }

            }
        });

        // Started last, after the listener is attached, so every callback is wired before the
        // request runs.
        task.Run();
    }

}
