/*
 * Sends a session request with phone, login, user id, opcao and token, then acts on the marker in
 * the reply. "1|" carries a start#end period that is pushed into CaixaResumoActivity and
 * MainActivity before refiltering. "3|" carries a betting limit shown in MainActivity.layout_msg,
 * and any other reply shows ResultModel.Message as a toast. The screen is locked before the
 * request and unlocked when the reply arrives, while the progress dialog appears only when
 * mostraProgresso is true.
 */
package valbevan.appwbet.Task;

import android.content.Context;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.CaixaResumoActivity;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskSessao {
    public TaskSessao(final Context context, String opcao,String token , final String msg,boolean mostraProgresso) {
        //Cria Objeto para Thread.
        HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppSessao, "POST", 32 * 1024);
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple("opcao", opcao, true));
        helper.Parametros.add(new Tuple("token", token , true));
        // msg is appended to the progress text; for example, msg "sessão" gives "Verificando
        // sessão".
        Functions.new_progress(context,"Verificando " + msg,false);

        //Adiciona um listener.
        helper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                if (mostraProgresso) {
                    MainActivity.progress.show();
                }

            }

            @Override
            public void onFinish(String result) {
                // The screen is unlocked before the null check, so it is released even when the
                // reply is null.
                Helper.UnLockScreen(context);
                MainActivity.progress.dismiss();
                if (result != null) {
                    // This check stands apart from the chain below: a "0|" reply with neither "1|"
                    // nor "3|" sets the message here and then reaches the final else, which shows
                    // it.
                    if (result.contains("0|")) {
                        ResultModel.Message = result.trim().replace("0|", "");
                        ResultModel.Data_Semana_Anterior = "";
                    }

                    if (result.contains("1|")) {
                        ResultModel.Message = "Informações carregados com sucesso.";
                        // A reply "1|A#B" splits into ["A", "B"]. The trimmed start and end go
                        // both into CaixaResumoActivity's data arrays and into MainActivity before
                        // rotina_filtrar(false) uses them.
                        String[] periodo = result.trim().replace("1|","").split("#");
                        CaixaResumoActivity.data1[0] = periodo[0].trim();
                        CaixaResumoActivity.data2[0] = periodo[1].trim();
                        MainActivity.DataInicial = periodo[0].trim();
                        MainActivity.DataFinal = periodo[1].trim();
                        CaixaResumoActivity.rotina_filtrar(false);
                    }else if(result.contains("3|")){
                        // The "3|" payload is parsed as a double; for example, "3|150.5" gives
                        // 150.5, which is formatted with MainActivity.f for display.
                        ResultModel.valor_limite_aposta = Double.parseDouble(result.replace("3|", ""));
                        MainActivity.layout_msg.setText("Saldo de Apostas: " + MainActivity.f.format(ResultModel.valor_limite_aposta));
                    }else{
                        // Shows whatever ResultModel.Message holds: the text from the "0|" branch,
                        // or the value left by an earlier call.
                        Functions.showToast(context, ResultModel.Message);
                    }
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
