/*
 * Fetches the collaborator list with the stored credentials and a fixed controle_saldo of "1",
 * behind the shared MainActivity.progress dialog. The reply is read by its prefix. "1|" stores the
 * body in ResultModel.Data_Colaboradores and builds the list through Rotinas_repetidas. "0|"
 * clears that data and alerts the message. Any other reply is toasted as it is.
 */
package valbevan.appwbet.Task;

import android.content.Context;

import org.json.JSONException;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Rotinas_repetidas;
import valbevan.appwbet.Util.Tuple;

// -------- Tarefa lista colaboradores -------------------
@SuppressWarnings("ALL")
public class TaskColaboradores {
    public TaskColaboradores(Context context) {

        HttpsHelper task = new HttpsHelper(Helper.GetBaseUrl(context)+ BuEmpresa.urlAppColaboradores, "POST", 32768);
        task.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        task.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        task.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        task.Parametros.add(new Tuple<>("controle_saldo", "1", true));

        // MainActivity.progress must exist after this call, because the next line and the listener
        // use it directly.
        Functions.new_progress(context, "Carregando colaboradores...", false);
        MainActivity.progress.setCancelable(false);

        task.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                MainActivity.progress.show();
            }

            @Override
            public void onUpdate(long value, long max) {

            }

            @Override
            public void onFinish(String result) {
                MainActivity.progress.dismiss();

                String resultado;
                if (result != null) {
                    try {
                        // Unlike the other tasks, only a prefix counts here, and substring(2)
                        // drops exactly two characters, so "1|[...]" leaves "[...]".
                        if (result.trim().startsWith("0|")) {
                            ResultModel.Message = result.trim().substring(2);
                            // An error reply clears any earlier list data, so stale collaborators
                            // aren't kept.
                            ResultModel.Data_Colaboradores = "";
                            Functions.alertToast(context, ResultModel.Message);
                             }
                        else if (result.trim().startsWith("1|")) {
                            resultado = result.trim().substring(2);
                            ResultModel.Data_Colaboradores = resultado;
                            try {
                                Rotinas_repetidas.Cria_Lista_Colaboradores(resultado);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Functions.showToast(context,e.getMessage());
                            }
                        } else {
                            // A reply with neither prefix, for example a server error page, is
                            // toasted unchanged.
                            Functions.showToast(context, result);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply, including one from the toasts,
                        // shows the connectivity dialog.
                        Helper.showDialog(context, "Atenção !!!", "Verifique sua conexão com a internet.\nTente novamente.");
                    }
                }
            }


        });
        task.Run();
    }
}
