/*
 * Sends the admin screen's parameter changes to the server as one POST and reports the reply. The
 * constructor does all the work: it builds the request from the session fields in ConfigModel plus
 * its arguments, prepares the progress dialog, registers a listener and then starts the request.
 * The listener locks the screen and shows MainActivity.progress before the call, then dismisses it
 * and parses the reply when it finishes.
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

//Task na qual tem a função de alterar os parâmetros na tela administrativa
public class TaskAlterarParametros {

    /**
     * vlrMax is sent through String.valueOf, so 150.0 goes out as "150.0", always with a dot; the
     * other arguments are sent as given.
     */
    public TaskAlterarParametros(final Context context, double vlrMax, String cotacao, String jogos, String aovivo,String bloqIni,String bloqFim) {

        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppSalvarParametros, "POST", 1024 * 32);

        helper.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple<>("valor_maximo_simples", String.valueOf(vlrMax), true));
        helper.Parametros.add(new Tuple<>("cotacao_ativa", cotacao, true));
        helper.Parametros.add(new Tuple<>("jogos_mesma_data", jogos, true));
        helper.Parametros.add(new Tuple<>("bloquear_apostas", aovivo, true));
        helper.Parametros.add(new Tuple<>("hora_inicial", bloqIni, true));
        helper.Parametros.add(new Tuple<>("hora_final", bloqFim, true));

        Functions.new_progress(context, "Aguarde atualização parâmetros...", false);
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
                try {

                    // The reply is split on "|"; for example "1|Salvo|abc" gives status "1",
                    // message "Salvo" and "abc" for the bank list.
                    String[] dados = result.trim().split("\\|");//Tento separar as respostas do back

                    // Status "0" only shows the message; any other status also rebuilds the list
                    // from the third part, so a success reply needs at least three parts.
                    if (dados[0].equals("0")) {
                        Functions.showToast(context, dados[1]);
                    } else {
                        Functions.showToast(context, dados[1]);
                        MainActivity.Cria_Lista_Banca(dados[2]);
                    }
                } catch (Exception ex) {
                    // A null result, or a reply with too few "|" parts, throws inside the try and
                    // lands here, so it is shown as a connection problem.
                    Functions.alertToast(context, "Verifique sua conexão com a internet.\nTente novamente.");
                }
            }

            @Override
            public void onUpdate(long received, long total) {

            }

        });
        helper.Run();
    }
}
