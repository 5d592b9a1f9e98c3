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

//Efetua a prestação de contas do caixa
public class TaskCaixaPrestarConta {
    public Context context;

    /**
     * Collaborator and date range come from MainActivity when the task is built, not when the
     * reply arrives.
     */
    public TaskCaixaPrestarConta(final Context context) {

        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppCaixaPrestarContas, "POST", 1024 * 32);

        helper.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple<>("colaborador", MainActivity.loginColaboradorRetorno, true));
        helper.Parametros.add(new Tuple<>("data_inicial", MainActivity.DataInicial, true));
        helper.Parametros.add(new Tuple<>("data_final", MainActivity.DataFinal, true));

        Functions.new_progress(context, "Efetuando a Prestação de Contas...", false);
        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                //Evita que o usuário possa mexer em algo ao atualizar a lista
                Helper.LockScreen(context);
                // Set to 1 here; nothing in this class resets it.
                MainActivity.mostraBilhete = 1; //indica que a Lista está sendo criada e o Botão Bilhete deverá ir para 0 (sem efeito)
                MainActivity.progress.show();
            }

            @Override
            public void onFinish(String result) {
                Helper.UnLockScreen(context);
                //Fecha o carregamento
                MainActivity.progress.dismiss();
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
