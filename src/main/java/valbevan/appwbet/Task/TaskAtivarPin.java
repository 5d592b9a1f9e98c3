/*
 * Sends a PIN token to the server to activate it and stores the outcome in MainActivity.PinRetorno
 * for other code to read. Like the other tasks it sends the session fields from ConfigModel, shows
 * the shared progress dialog while the request runs and parses a "|"-prefixed reply.
 */
package valbevan.appwbet.Task;

import android.app.Dialog;
import android.content.Context;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

//Ativa o PIN (token) informado
public class TaskAtivarPin {

    public Dialog dialog;
    public Context context;

    public TaskAtivarPin(final Context context, final String idPinAposta) {

        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppEfetivarPin, "POST", 1024 * 32);

        helper.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple<>("token", idPinAposta, true));

        Functions.new_progress(context, "Ativando PIN...", false);


        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                MainActivity.progress.show();
            }

            @Override
            public void onFinish(String result) {
                //fecha o carregamento
                MainActivity.progress.dismiss();
                if (result != null) {

                    //Tento separar as respostas do back
                    if (result.contains("0|")) {
                        Functions.showToast(context, result.replace("0|", ""));
                        // PinRetorno "0" marks a refused activation.
                        MainActivity.PinRetorno = "0";

                    } else {
                        // The success body after "1|" is "#"-separated, e.g. "x#Ativado#98765#ok"
                        // splits into four parts: part 2 is the new PIN and parts 1 and 3 form the
                        // message.
                        String[] dados = result.trim().replace("1|", "").split("#");
                        // With fewer than four parts nothing changes: PinRetorno keeps its earlier
                        // value and no toast is shown; a null result behaves the same way.
                        if (dados.length >= 4) {
                            //Recebe o PIN do novo token
                            MainActivity.PinRetorno = dados[2];
                            Functions.showToast(context, dados[1]+ "\n"+ dados[3]);
                        }
                    }
                }
            }

            @Override
            public void onUpdate(long received, long total) {

            }

        });
        helper.Run();
    }

}
