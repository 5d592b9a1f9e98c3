/*
 * Loads a manager's collaborators from the web service with a POST request, then shows them in a
 * dialog with a multi-select list and a search box. The constructor starts the request, and the
 * listener's onFinish reads the "0|" or "1|" reply. On success it builds the adapter and the
 * dialog, and it connects the search box to the filter from getFilterColaboradoresGerente. The
 * filter searches the full copy in ColaboradoresGerenteAdapter.listColaboradoresGerente and writes
 * the matches into arraylistColaboradoresGerente, which is the list the adapter displays. State is
 * shared through static fields on this class, MainActivity, ConfigModel, ResultModel and the
 * adapter class.
 */
package valbevan.appwbet.Task;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import valbevan.appwbet.Adapter.ColaboradoresGerenteAdapter;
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

public class TaskColaboradoresGerente {

    /**
     * Static so that the close button's lambda, which is created before the dialog exists, can
     * dismiss the dialog that alertGerente.show() assigns later.
     */
    public static Dialog dialogGerente;
    public static AlertDialog.Builder alertGerente;

    /**
     * Creating an instance starts the request at once. The instance holds no state, and results
     * arrive only through the listener and the static fields it sets. ConfigModel.Configmodel must
     * already hold the phone, login and user id sent as parameters.
     */
    public TaskColaboradoresGerente(final Context context) {
        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppColaboradoresGerente,"POST", 32768L);
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser,true));
        helper.Parametros.add(new Tuple("controle_saldo", "1", true));
        // Not cancelable, so the user cannot close it while the request runs. onFinish dismisses
        // it first, on every outcome.
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Carregando colaboradores...");
        progress.setCancelable(false);

        helper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                progress.show();
            }
            @Override
            public void onFinish(final String result) {
                progress.dismiss();
                // Verifica se retorno está nulo
                if (result != null) {
                    // A null reply skips this block, so once the progress dialog closes the user
                    // sees no message. Any exception thrown while the dialog is built below is
                    // reported as a connection problem.
                    try {
                        // Verifica se ocorreu algum erro no Webservice
                        if (result.contains("0|")){
                            // The test uses contains and runs before the success test. Any reply
                            // holding "0|" anywhere, even after a leading "1|", takes this branch.
                            // replace removes every "0|", which leaves the server's message text.
                            ResultModel.Message = result.replace("0|", "");
                            Functions.alertToast(context, ResultModel.Message);
                        }
                        // Se o retorno for com sucesso, preenche a lista de colaboradores
                        else if (result.contains("1|")) {

                            ResultModel.Message = "Colaboradores, carregados com sucesso.";
                            // The data is trimmed before stripping, so it has no surrounding
                            // whitespace. replace removes every "1|" in the payload, not only the
                            // prefix.
                            final String dados = result.trim().replace("1|", "");
                            ResultModel.Data_Gerentes = dados;
                            // Both list builders run before the adapter is created below, and the
                            // adapter takes arraylistColaboradoresGerente as it stands at that
                            // point.
                            Rotinas_repetidas.Cria_Lista_Colaboradores_Gerente(dados);
                            Rotinas_repetidas.Cria_Lista_Gerente(dados);

                            final View promptsView = LayoutInflater.from(context).inflate(R.layout.list_colaboradores_gerente, null);

                            final FloatingActionButton  btnFechar =  (FloatingActionButton) promptsView.findViewById(R.id.btnGerenteFechar);
                            // Clears the collaborator selection held in MainActivity and
                            // ConfigModel, then returns to the registration dialog.
                            // TaskColaboradoresCadastro.dialogColabCadastro must already be set,
                            // or this call throws.
                            btnFechar.setOnClickListener(view -> {
                                MainActivity.ColaboradoresRetorno = "";
                                ConfigModel.Configmodel.Colaboradores = "";
                                TaskColaboradoresCadastro.dialogColabCadastro.show();
                                dialogGerente.dismiss();
                            });
                            alertGerente = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);

                            alertGerente.setView(promptsView);

                            // The adapter displays arraylistColaboradoresGerente itself. The
                            // filter therefore updates the screen by editing that list in place
                            // and calling notifyDataSetChanged.
                            ColaboradoresGerenteAdapter.adapterColaboradoresGerente = new ColaboradoresGerenteAdapter(context, R.layout.list_colaboradores_gerente, ColaboradoresGerenteAdapter.arraylistColaboradoresGerente);

                            MainActivity.listaColaboradoresGerente = (ListView) promptsView.findViewById(R.id.listColaboradoresGerente);

                            MainActivity.listaColaboradoresGerente.setAdapter(ColaboradoresGerenteAdapter.adapterColaboradoresGerente);

                            // listColaboradoresGerente keeps an unfiltered copy of the full list
                            // for the filter to search. Clearing it first stops entries from an
                            // earlier load from piling up.
                            ColaboradoresGerenteAdapter.listColaboradoresGerente.clear();
                            ColaboradoresGerenteAdapter.listColaboradoresGerente.addAll(ColaboradoresGerenteAdapter.arraylistColaboradoresGerente);

                            // Several collaborators can be checked at once.
                            MainActivity.listaColaboradoresGerente.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

                            final SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.colaboradoresGerenteSeacher);
                            final Filter filtroGerente = getFilterColaboradoresGerente();
                            clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    // Every submit and every keystroke sets
                                    // MainActivity.FlagTaskGerente to false before filtering.
                                    // Returning false leaves the SearchView's default handling in
                                    // place.
                                    MainActivity.FlagTaskGerente = false;
                                    filtroGerente.filter(query);
                                    return false;
                                }

                                @Override
                                public boolean onQueryTextChange(String newText) {
                                    MainActivity.FlagTaskGerente = false;
                                    filtroGerente.filter(newText);
                                    return false;
                                }
                            });

                            alertGerente.create();

                            dialogGerente = alertGerente.show();

                            // Runs only once. Its first run, 2000 ms after the dialog opens,
                            // cancels the timer and sets FlagTaskGerente to true. It runs on the
                            // timer's own thread and later typing does not restart it, so a
                            // keystroke after that point leaves the flag false.
                            final Timer timer = new Timer();
                            final TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        timer.cancel();
                                        MainActivity.FlagTaskGerente  = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };

                            timer.scheduleAtFixedRate(timerTask, 2000, 2000);

                        } else {
                            //Exibe mensagem de erro
                            Functions.showToast(context, ResultModel.Message);
                        }
                    } catch (Exception e) {
                        // Reached when any step of building the dialog throws, not only when the
                        // network fails.
                        Helper.showDialog(context, "Atenção !!!", "Verifique sua conexão com a internet.\nTente novamente.");
                    }
                }

            }
            @Override
            public void onUpdate(final long dadosEnviados, final long totalDados) {
            }
        });
        helper.Run();

    }

    // Realiza o Filtro
    public Filter getFilterColaboradoresGerente(){
        // performFiltering runs on the Filter's worker thread and publishResults on the UI thread,
        // so the displayed list changes only in publishResults.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the contents of the displayed list rather than the list object, so the
                // adapter stays bound to the same instance.
                ColaboradoresGerenteAdapter.arraylistColaboradoresGerente.clear();
                ColaboradoresGerenteAdapter.arraylistColaboradoresGerente.addAll((ArrayList) results.values);
                ColaboradoresGerenteAdapter.adapterColaboradoresGerente.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String busca;
                final FilterResults results = new FilterResults();
                // A new list is created on each run and stored statically on the adapter.
                // results.values points at it.
                ColaboradoresGerenteAdapter.FilterColaboradoresGerente = new ArrayList<>();
                if(ColaboradoresGerenteAdapter.arraylistColaboradoresGerente == null){
                    ColaboradoresGerenteAdapter.FilterColaboradoresGerente = new ArrayList<>();
                }
                // An empty query returns the full copy, which shows every collaborator again.
                if(constraint == null || constraint.length() == 0){
                    results.count = ColaboradoresGerenteAdapter.listColaboradoresGerente.size();
                    results.values = ColaboradoresGerenteAdapter.listColaboradoresGerente;
                } else {
                    // The query is lower-cased, split into base letters and accents with NFD, and
                    // stripped of non-ASCII marks. For example, "JOSÉ" becomes "jose" and matches
                    // the login "josé.silva". Only the login is searched.
                    busca = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for(int i = 0; i < ColaboradoresGerenteAdapter.listColaboradoresGerente.size(); i++){
                        String valor = Normalizer.normalize(ColaboradoresGerenteAdapter.listColaboradoresGerente.get(i).getLogin().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                        if(valor.contains(busca)){
                            ColaboradoresGerenteAdapter.FilterColaboradoresGerente.add(ColaboradoresGerenteAdapter.listColaboradoresGerente.get(i));
                        }
                    }
                    results.count = ColaboradoresGerenteAdapter.FilterColaboradoresGerente.size();
                    results.values = ColaboradoresGerenteAdapter.FilterColaboradoresGerente;

                    // When nothing matches, the normalized query in upper case ("JOSE" in the
                    // example) is left in MainActivity.ColaboradoresRetorno.
                    if(results.count == 0){
                        MainActivity.ColaboradoresRetorno =  busca.toUpperCase();
                    }
                }
                return results;
            }
        };
    }

}
