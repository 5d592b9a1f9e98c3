/*
 * Fetches the collaborators of one chosen principal and fills the multi-select list inside the
 * clone dialog passed as promptsView. TaskColaboradoresClonar's spinner calls it on each nonzero
 * selection, and every call sends a new request and sets a new adapter on the list. After loading,
 * the displayed items are also placed into listColaboradoresClonar, which the search filter reads
 * as its full set, so filtering works on this principal's collaborators.
 */
package valbevan.appwbet.Task;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import org.json.JSONException;

import valbevan.appwbet.Adapter.ColaboradoresClonarAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Rotinas_repetidas;
import valbevan.appwbet.Util.Tuple;

public class TaskColaboradoresClonarColaborador {

    /**
     * Constructing the object sends the request; opcao "C" with id_colaborador asks for that
     * principal's collaborators.
     */
    public TaskColaboradoresClonarColaborador(final Context context, String id_colaborador, final View promptsView) {

        HttpsHelper Sender = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppColaboradoresClonar, "POST", 32768L);

        Sender.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        Sender.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        Sender.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        Sender.Parametros.add(new Tuple("opcao", "C", true));
        Sender.Parametros.add(new Tuple("id_colaborador", id_colaborador, true));
        Sender.Parametros.add(new Tuple("controle_saldo", "1", true));

        // A local, non-cancelable progress dialog, shown in onPreExecute and dismissed in
        // onFinish.
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Carregando colaboradores...");
        progress.setCancelable(false);

        Sender.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {

                Helper.LockScreen(context);
                progress.show();
            }

            @Override
            public void onFinish(String result) {

                progress.dismiss();

                if (result != null) {
                    try {

                        // Same reply format as the principal load: "0|" precedes an error text and
                        // "1|" precedes the data.
                        if (result.contains("0|")) {
                            ResultModel.Message = result.replace("0|", "");
                            Functions.alertToast(context, ResultModel.Message);
                        }

                        else if (result.contains("1|")) {
                            ResultModel.Message = "Colaboradores, carregados com sucesso.";

                            // CRIA LISTA DE COLABORADORES
                            final String dados = result.trim().replace("1|", "");
                            ResultModel.Data_Clonar = dados;
                            try {
                                // A JSONException from parsing is caught here, so a bad payload
                                // shows a load error while the dialog stays open.
                                Rotinas_repetidas.Cria_Lista_Colaboradores_Clonar(dados, "C");

                                // A new adapter over arraylistColaboradoresClonar replaces any
                                // earlier one, so the previous principal's rows are no longer
                                // shown.
                                ColaboradoresClonarAdapter.adapterColaboradoresClonar = new ColaboradoresClonarAdapter(context, R.layout.list_colaboradores_clonar, ColaboradoresClonarAdapter.arraylistColaboradoresClonar);
                                MainActivity.listaColaboradoresClonar = (ListView) promptsView.findViewById(R.id.listColaboradoresClonar);
                                MainActivity.listaColaboradoresClonar.setAdapter(ColaboradoresClonarAdapter.adapterColaboradoresClonar);
                                // Refills the set the filter reads with the items now displayed.
                                // The filter clears the displayed list in publishResults, so the
                                // full set must be kept separately here.
                                ColaboradoresClonarAdapter.listColaboradoresClonar.clear();
                                ColaboradoresClonarAdapter.listColaboradoresClonar.addAll(ColaboradoresClonarAdapter.arraylistColaboradoresClonar);

                                // Multiple choice lets several collaborators be checked for
                                // cloning at once.
                                MainActivity.listaColaboradoresClonar.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ResultModel.Message = "Erro ao carregar colaboradores.";
                                Functions.alertToast(context, ResultModel.Message);
                            }

                        } else {
                            Functions.showToast(context, ResultModel.Message);
                        }

                    } catch (Exception e) {
                        // Any other exception is reported as a connection problem.
                        Helper.showDialog(context, "Atenção !!!", "Verifique sua conexão com a internet.\nTente novamente.");
                    }
                }
            }

            @Override
            public void onUpdate(long current, long total) {
            }
        });
        Sender.Run();
    }

}
