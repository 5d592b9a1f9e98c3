/*
 * Asks the server to activate or block every collaborator at once, sending the stored credentials,
 * the token and the balance-control flag. The progress text is chosen from the token before the
 * request starts. On success the reply body replaces ResultModel.Data_Colaboradores, and
 * Rotinas_repetidas rebuilds the cadastro list from it. ColaboradoresCadastroAdapter is then told
 * to redraw. A "0|" reply is shown in an error dialog instead.
 */
package valbevan.appwbet.Task;

import android.content.Context;

import org.json.JSONException;

import valbevan.appwbet.Adapter.ColaboradoresCadastroAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Rotinas_repetidas;
import valbevan.appwbet.Util.Tuple;

@SuppressWarnings("ALL")
public class TaskColaboradorAtivarBloquearTodos {
    final Context context;

    public TaskColaboradorAtivarBloquearTodos(Context context, String token, String controle) {
        this.context = context;

        HttpsHelper task = new HttpsHelper(Helper.GetBaseUrl(context)+ BuEmpresa.urlAppColaboradoresAtivarBloquearTodos, "POST", 32768);
        task.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        task.Parametros.add(new Tuple<>("id", ConfigModel.Configmodel.idUser, true));
        task.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        task.Parametros.add(new Tuple<>("senha", ConfigModel.Configmodel.Senha, true));
        task.Parametros.add(new Tuple<>("token", token, true));
        task.Parametros.add(new Tuple<>("controle_saldo", controle, true));

        // Token "0" shows the blocking text, and any other token shows the activation text.
        if(token.equals("0") ? true : false){
            // new_progress sets up MainActivity.progress, which the listener shows and dismisses.
            Functions.new_progress(context,"Bloqueando todos os colaboradores...",false);
        }else{
            Functions.new_progress(context,"Ativando todos os colaboradores...",false);
        }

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
                        // A "0|" anywhere in the reply counts as an error, and every occurrence is
                        // removed without trimming.
                        if (result.contains("0|")) {
                            resultado = result.replace("0|","");
                            Helper.showDialog(context,"Erro", resultado);
                        } else {
                            resultado = result.trim().replace("1|", "");
                            // The stored data is updated before parsing, so it keeps the new body
                            // even when parsing fails.
                            ResultModel.Data_Colaboradores = resultado;
                            try {
                                // CheckBloqueio is reset to empty before the list is rebuilt from
                                // the new data.
                                ConfigModel.Configmodel.CheckBloqueio = "";
                                Rotinas_repetidas.Cria_Lista_Cadastro_Colaboradores(resultado);
                                ColaboradoresCadastroAdapter.adapterColaboradoresCadastro
                                        .notifyDataSetChanged();

                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure is toasted, but the success toast below is still
                                // shown.
                                Functions.showToast(context,e.getMessage());
                            }
                            // Only token "1" gets the activation toast. Any other token, including
                            // "0", gets the blocking toast.
                            if(token.equals("1")){
                                Functions.showToast(context,"Ativação realizada com sucesso.");
                            }else{
                                Functions.showToast(context,"Bloqueio realizado com sucesso.");
                            }
                        }
                    }
                    catch (Exception e) {
                        // Any other exception in handling shows the connectivity dialog, whatever
                        // its actual cause.
                        Helper.showDialog(context,"Atenção !!!","Verifique sua conexão com a internet.\nTente novamente.");
                    }
                }
            }
        });
        task.Run();
    }
}
