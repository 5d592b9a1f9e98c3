/*
 * Posts a collaborator request with option "C" for the given id_colaborador and fills a
 * multi-select list inside a view the caller has already inflated. The request carries the stored
 * phone, login and user id plus fixed "opcao" and "controle_saldo" values. HttpsHelper calls
 * onPreExecute before sending and onFinish with the response text. A reply containing "1|" is
 * parsed by Rotinas_repetidas into the adapter's shared static lists, and the list view is bound
 * and kept in MainActivity. A reply containing "0|" is shown as a toast.
 */
package valbevan.appwbet.Task;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import org.json.JSONException;

import valbevan.appwbet.Adapter.ColaboradoresAgregarAdapter;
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

public class TaskColaboradoresAgregarColaborador {


    /**
     * promptsView must already contain the listColaboradoresAgregar ListView, because the result
     * is bound into it and no layout is inflated here.
     */
    public TaskColaboradoresAgregarColaborador(Context context, String id_colaborador, View promptsView) {

        HttpsHelper httpsHelper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppColaboradoresAgregar, "POST", 1024 * 32L);
        httpsHelper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        httpsHelper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));

        httpsHelper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        httpsHelper.Parametros.add(new Tuple("opcao", "C", true));
        httpsHelper.Parametros.add(new Tuple("id_colaborador", id_colaborador, true));
        httpsHelper.Parametros.add(new Tuple("controle_saldo", "1", true));

        /*  CarregandoDados */
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Carregando colaboradores...");
        progress.setCancelable(false);

        httpsHelper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                // The screen is locked and the non-cancellable progress dialog is shown before the
                // request goes out; onFinish dismisses it.
                Helper.LockScreen(context);
                progress.show();
            }

            @Override
            public void onFinish(String result) {

                progress.dismiss();

                // A null result only closes the progress dialog, and no message is shown.
                if (result != null) {
                    try {
                        // contains matches the marker anywhere in the text, and the "0|" check
                        // runs first, so a reply holding both markers takes this branch; for
                        // "0|abc" the toast shows "abc".
                        if (result.contains("0|")) {
                            ResultModel.Message = result.replace("0|", "");
                            Functions.alertToast(context, ResultModel.Message);
                        }
                        else if (result.contains("1|")) {
                            ResultModel.Message = "Colaboradores, carregados com sucesso.";
                            // The reply is trimmed before the marker is removed, so surrounding
                            // whitespace is not kept in the payload stored in Data_Agregar.
                            String dados = result.trim().replace("1|", "");
                            ResultModel.Data_Agregar = dados;
                            try {
                                Rotinas_repetidas.Cria_Lista_Colaboradores_Agregar(dados, "C");
                                // The adapter shows arraylistColaboradoresAgregar, which the parse
                                // above fills; listColaboradoresAgregar is then given its own copy
                                // of the same items.
                                ColaboradoresAgregarAdapter.adapterColaboradoresAgregar = new ColaboradoresAgregarAdapter(context, R.layout.list_colaboradores_agregar, ColaboradoresAgregarAdapter.arraylistColaboradoresAgregar);
                                MainActivity.listaColaboradoresAgregar = promptsView.findViewById(R.id.listColaboradoresAgregar);
                                MainActivity.listaColaboradoresAgregar.setAdapter(ColaboradoresAgregarAdapter.adapterColaboradoresAgregar);
                                ColaboradoresAgregarAdapter.listColaboradoresAgregar.clear();
                                ColaboradoresAgregarAdapter.listColaboradoresAgregar.addAll(ColaboradoresAgregarAdapter.arraylistColaboradoresAgregar);
                                MainActivity.listaColaboradoresAgregar.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // When neither marker is found, the toast repeats whatever
                            // ResultModel.Message already held from an earlier call.
                            Functions.showToast(context, ResultModel.Message);
                        }
                    } catch (Exception error) {
                        // Any exception from handling the reply ends up here as a connection
                        // warning, except a JSONException from the parse, which is only printed.
                        Helper.showDialog(context, "Atenção !!!", "Verifique sua conexão com a internet.\nTente novamente.");
                    }
                }

            }

            @Override
            public void onUpdate(long dadosEnviados, long totalDados) {
            }
        });
        httpsHelper.Run();
    }
}
