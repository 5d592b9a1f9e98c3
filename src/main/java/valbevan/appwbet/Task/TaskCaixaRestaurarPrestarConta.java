package valbevan.appwbet.Task;

import android.content.Context;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.CaixaResumoActivity;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

//Restaura a prestação de contas do caixa
public class TaskCaixaRestaurarPrestarConta {
    /**
     * Only this class sets it, and only to true. It is set on every finish, whatever the reply.
     */
    public static Boolean flagOpcao = false; //Fica true após a resposta da restauração
    public Context context;

    /**
     * Sends the same fields as TaskCaixaPrestarConta, read from MainActivity when the task is
     * built, to the restore endpoint.
     */
    public TaskCaixaRestaurarPrestarConta(final Context context) {

        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppCaixaRestaurarPrestarContas, "POST", 1024 * 32);

        helper.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple<>("colaborador", MainActivity.loginColaboradorRetorno, true));
        helper.Parametros.add(new Tuple<>("data_inicial", MainActivity.DataInicial, true));
        helper.Parametros.add(new Tuple<>("data_final", MainActivity.DataFinal, true));

        Functions.new_progress(context, "Efetuando a Restauração da Prestação de Contas...", false);
        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                //Evita que o usuário possa mexer em algo ao atualizar a lista
                Helper.LockScreen(context);
                MainActivity.mostraBilhete = 1; //indica que a Lista está sendo criada e o Botão Bilhete deverá ir para 0 (sem efeito)
                MainActivity.progress.show();
            }

            @Override
            public void onFinish(String result) {
                Helper.UnLockScreen(context);
                //Fecha o carregamento
                MainActivity.progress.dismiss();
                // Set before the null check, so even a null reply marks the restore as answered.
                flagOpcao = true; //seta para opcão de consulta
                if (result != null) {
                    //Verifica a resposta do back
                    if (result.contains("0|")) {
                        Functions.alertToast(context, result.replace("0|", "").trim());
                        CaixaResumoActivity.rotina_atualizar(); //ATUALIZA A TELA

                    } else {
                        //Desmarca a caixa de marcação do "mostrar todos bilhetes"
                        CaixaResumoActivity.chkMostra.setChecked(false);
                        CaixaResumoActivity.rotina_limpar_filtrar();
                        Functions.alertToast(context, result.replace("1|", "").trim());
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
