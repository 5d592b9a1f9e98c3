/*
 * Sends a password change request for the user held in ConfigModel.Configmodel and shows the
 * server's reply as a toast. The constructor does all the work. It builds an HttpsHelper POST with
 * the phone, login, user id and the current, new and confirmed passwords, and prepares the shared
 * progress dialog. It then attaches a listener that locks the screen and shows progress before the
 * request and dismisses progress when the reply arrives, and starts the request with Run.
 */
package valbevan.appwbet.Task;

import android.content.Context;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskMudarSenha {

   public TaskMudarSenha(final Context context, String Senha_Atual, String Senha_Nova, String Senha_Confirma) {
        //Cria Objeto para Thread.
        HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppMudarSenha, "POST", 32 * 1024);
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple("senha_atual", Senha_Atual, true));
        helper.Parametros.add(new Tuple("senha_nova", Senha_Nova, true));
        helper.Parametros.add(new Tuple("senha_confirma", Senha_Confirma, true));
        Functions.new_progress(context,"Efetivando alterações...",false);

        //Adiciona um listener.
        helper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                MainActivity.progress.show();
            }

            @Override
            public void onFinish(String result) {

                 MainActivity.progress.dismiss();
                // A null reply is turned into "0|" so that startsWith below does not throw; the
                // user then sees a toast with empty text.
                if (result == null) result = "0|";
                // The marker is removed with replace, which strips every occurrence, so "0|Senha
                // incorreta" shows "Senha incorreta". Any reply not starting with "0" is treated
                // as the "1|" case.
                if (result.startsWith("0")) {
                    Functions.showToast(context,result.replace("0|", ""));
                }else{
                    Functions.showToast(context,result.replace("1|", ""));
                }

            }

            @Override
            public void onUpdate(long dadosEnviados, long totalDados) {

            }
        });
        //Roda o Helper.
        helper.Run();
    }



}
