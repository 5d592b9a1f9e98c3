/*
 * Loads the user's collaborators and shows them in a non-cancellable dialog with search and bulk
 * actions. The constructor posts the stored phone, login and user id. On a "1|" reply the payload
 * is parsed into ColaboradoresCadastroAdapter's static lists, the main content and toolbar are
 * hidden, and the dialog is built with buttons that start other tasks or open the password check
 * in confirmacao. Dialogs are kept in static fields, so confirmacao can hide and re-show the list
 * dialog and must only run once that dialog exists. Search goes through getFilterColaboradores,
 * which filters the master list into the displayed one.
 */
package valbevan.appwbet.Task;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;

import org.json.JSONException;

import valbevan.appwbet.Adapter.ColaboradoresCadastroAdapter;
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

public class TaskColaboradoresCadastro {

    /**
     * Builder and shown list dialog are static so that confirmacao and the button handlers reach
     * the same instance.
     */
    public static AlertDialog.Builder alertColabCadastro;
    public static Dialog dialogColabCadastro;
    /**
     * These are assigned only once a successful load has inflated the dialog's view, and stay null
     * until then.
     */
    public FloatingActionButton btnAtivarTodos;
    public FloatingActionButton btnBloquearTodos;
    public FloatingActionButton btnAgregar;
    public FloatingActionButton btnClonar;
    public FloatingActionButton btnGerente;

    public TaskColaboradoresCadastro(Context context) {

        HttpsHelper httpsHelper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppColaboradores, "POST", 1024 * 32L);
        httpsHelper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        httpsHelper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        httpsHelper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        httpsHelper.Parametros.add(new Tuple("controle_saldo", "1", true));

        /*  CarregandoDados */
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Carregando colaboradores...");
        progress.setCancelable(false);

        httpsHelper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                progress.show();
            }

            @Override
            public void onFinish(String result) {
                // The progress dialog is closed before any branch runs, so it closes on a null
                // reply, an error and a success alike.
                progress.dismiss();
                if (result != null) {
                    try {

                        // Both checks are separate ifs that use contains, so a reply holding "0|"
                        // and "1|" runs both blocks; for "0|abc" the toast shows "abc" and the
                        // cached collaborator data is emptied.
                        if (result.contains("0|")) {
                            ResultModel.Message = result.replace("0|", "");
                            ResultModel.Data_Colaboradores = "";
                            Functions.alertToast(context, ResultModel.Message);
                        }

                        if (result.contains("1|")) {
                            ResultModel.Message = "Colaboradores, carregados com sucesso.";
                            String dados = result.trim().replace("1|", "");
                            ResultModel.Data_Colaboradores = dados;
                            try {
                                // CheckBloqueio is cleared before the list is rebuilt. A
                                // JSONException is only toasted, and the dialog is still built
                                // from whatever the static list then holds.
                                ConfigModel.Configmodel.CheckBloqueio = "";
                                Rotinas_repetidas.Cria_Lista_Cadastro_Colaboradores(dados);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Functions.showToast(context, e.getMessage());
                            }
                            // While the list dialog is open, the main content is made invisible
                            // and the toolbar, taken from toolbarBK, is removed from the layout;
                            // the close button reverses both.
                            MainActivity.lContent = MainActivity.lContent.findViewById(R.id.r_content);
                            MainActivity.lContent.setVisibility(View.INVISIBLE);
                            MainActivity.toolbar = MainActivity.toolbarBK;
                            MainActivity.toolbar.setVisibility(View.GONE);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View promptsView = inflater.inflate(R.layout.list_colaboradores, null);
                            alertColabCadastro = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                            alertColabCadastro.setView(promptsView);
                            // The adapter shows arraylistColaboradoresCadastro, which the parse
                            // above fills. listColaboradoresCadastro gets a separate copy of the
                            // same items and is the list the search filter reads, so filtering
                            // never drops entries from it.
                            ColaboradoresCadastroAdapter.adapterColaboradoresCadastro = new ColaboradoresCadastroAdapter(context, R.layout.list_colaboradores, ColaboradoresCadastroAdapter.arraylistColaboradoresCadastro);
                            MainActivity.listaColaboradores = promptsView.findViewById(R.id.listColaboradores);
                            MainActivity.listaColaboradores.setAdapter(ColaboradoresCadastroAdapter.adapterColaboradoresCadastro);
                            ColaboradoresCadastroAdapter.listColaboradoresCadastro.clear();
                            ColaboradoresCadastroAdapter.listColaboradoresCadastro.addAll(ColaboradoresCadastroAdapter.arraylistColaboradoresCadastro);
                            MainActivity.listaColaboradores.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

                            FloatingActionButton btnColaFechar = promptsView.findViewById(R.id.btnColaboradoresFechar);
                            btnColaFechar.setOnClickListener(v -> {
                                // Closing clears the last unmatched search text and the stored
                                // Colaboradores value, restores the main screen, and dismisses the
                                // dialog rather than hiding it.
                                MainActivity.ColaboradoresRetorno = "";
                                ConfigModel.Configmodel.Colaboradores = "";
                                MainActivity.lContent = MainActivity.lContent.findViewById(R.id.r_content);
                                MainActivity.lContent.setVisibility(View.VISIBLE);
                                MainActivity.toolbar = MainActivity.toolbarBK;
                                MainActivity.toolbar.setVisibility(View.VISIBLE);
                                dialogColabCadastro.dismiss();
                            });

                            btnAtivarTodos = promptsView.findViewById(R.id.colab_btn_ativar_todos);
                            // Activate and block both go through confirmacao, with opcao 1 and 0;
                            // TaskColaboradorAtivarBloquearTodos runs only after the password is
                            // confirmed.
                            btnAtivarTodos.setOnClickListener(v -> {
                                confirmacao(context, "Confirme para ativar (todos) os colaboradores.", 1);
                            });

                            btnBloquearTodos = promptsView.findViewById(R.id.colab_btn_bloquear_todos);
                            btnBloquearTodos.setOnClickListener(v -> {
                                confirmacao(context, "Confirme para bloquear (todos) os colaboradores.", 0);
                            });

                            btnAgregar = promptsView.findViewById(R.id.colab_btn_agregar);
                            btnAgregar.setOnClickListener(v -> {
                                // The list dialog is hidden, not dismissed, so the instance in
                                // dialogColabCadastro is kept while the aggregation task runs.
                                MainActivity.id_colab_agregar = "0";
                                ConfigModel.Configmodel.CheckBloqueio = "";
                                dialogColabCadastro.hide();
                                // chama agregar
                                new TaskColaboradoresAgregar(context);
                            });

                            btnGerente = promptsView.findViewById(R.id.colab_btn_gerente);
                            btnGerente.setOnClickListener(v -> {
                                // FlagTaskGerente is reset before the manager task starts. Unlike
                                // agregar and clonar, this leaves the list dialog visible.
                                MainActivity.FlagTaskGerente = false;
                                new TaskColaboradoresGerente(context);
                            });

                            btnClonar = promptsView.findViewById(R.id.colab_btn_clonar);
                            btnClonar.setOnClickListener(v -> {
                                // Clonar resets both selected ids to "0" and clears the block
                                // check before it hides the list and starts the clone task.
                                MainActivity.id_colab_clonar = "0";
                                ConfigModel.Configmodel.CheckBloqueio = "";
                                MainActivity.id_colab_agregar = "0";
                                dialogColabCadastro.hide();
                                // chama clonar
                                new TaskColaboradoresClonar(context);
                            });

                            SearchView clSeacher = promptsView.findViewById(R.id.colaboradoresSeacher);
                            // One Filter instance serves both submit and every keystroke.
                            // Returning false leaves the SearchView's default handling in place.
                            final Filter filtroColaboradores = getFilterColaboradores();
                            clSeacher.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    filtroColaboradores.filter(query);
                                    return false;
                                }
                                @Override
                                public boolean onQueryTextChange(String newText) {
                                    filtroColaboradores.filter(newText);
                                    return false;
                                }
                            });

                            // With setCancelable(false), the close button and the hide calls in
                            // the action handlers are the only ways to leave this dialog.
                            alertColabCadastro.setCancelable(false);
                            alertColabCadastro.create();
                            // show() returns the created dialog, which is kept statically so that
                            // confirmacao and the buttons can hide, show or dismiss it.
                            dialogColabCadastro = alertColabCadastro.show();
                        }
                    } catch (Exception error) {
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

    public Filter getFilterColaboradores() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // the displayed list only changes on the UI thread.
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list is replaced in place with the results and the adapter is
                // notified; the master list is only read.
                ColaboradoresCadastroAdapter.arraylistColaboradoresCadastro.clear();
                ColaboradoresCadastroAdapter.arraylistColaboradoresCadastro.addAll((ArrayList) results.values);
                ColaboradoresCadastroAdapter.adapterColaboradoresCadastro.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A new result list is made on each run, so results handed to an earlier
                // publishResults are not changed afterwards.
                ColaboradoresCadastroAdapter.FilterColaboradoresCadastro = new ArrayList<>();
                if (ColaboradoresCadastroAdapter.arraylistColaboradoresCadastro == null) {
                    ColaboradoresCadastroAdapter.FilterColaboradoresCadastro = new ArrayList<>();
                }
                // An empty or null query returns the master list itself, which restores every
                // collaborator.
                if (constraint == null || constraint.length() == 0) {
                    // No filter implemented we return all the list
                    results.count = ColaboradoresCadastroAdapter.listColaboradoresCadastro.size();
                    results.values = ColaboradoresCadastroAdapter.listColaboradoresCadastro;
                } else {
                    // Query and login are both lowercased, split into base letters and accents by
                    // NFD, and stripped of non-ASCII characters, so "José" becomes "jose" and the
                    // query "JOS" matches it as a substring.
                    String busca = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (int i = 0; i < ColaboradoresCadastroAdapter.listColaboradoresCadastro.size(); i++) {
                        String data = Normalizer.normalize(ColaboradoresCadastroAdapter.listColaboradoresCadastro.get(i).getLogin().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                        if (data.contains(busca)) {
                            ColaboradoresCadastroAdapter.FilterColaboradoresCadastro.add(ColaboradoresCadastroAdapter.listColaboradoresCadastro.get(i));
                        }
                    }
                    results.count = ColaboradoresCadastroAdapter.FilterColaboradoresCadastro.size();
                    results.values = ColaboradoresCadastroAdapter.FilterColaboradoresCadastro;
                    // When nothing matches, the normalized query is kept in uppercase in
                    // ColaboradoresRetorno, so "jos" becomes "JOS"; when something matches, the
                    // field is not touched.
                    if (results.count == 0) {
                        MainActivity.ColaboradoresRetorno = busca.toUpperCase();
                    }
                }
                return results;
            }
        };
        return filter;
    }

    public static AlertDialog.Builder alertConfirma;
    public static Dialog dialogConfirma;

    /**
     * Shows a password confirmation while the list dialog is hidden, so dialogColabCadastro must
     * already be set. An opcao below 2 runs the bulk task with that value, 3 runs desagregar and
     * resets colabPrincipalAgregar to its first item, and any other value only closes.
     */
    public static void confirmacao(Context context, String msg, int opcao) {
        dialogColabCadastro.hide();

        LayoutInflater inflater = LayoutInflater.from(context);
        final View promptsView = inflater.inflate(R.layout.confirma, null);
        alertConfirma = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
        alertConfirma.setView(promptsView);
        final EditText SenhaInput = promptsView.findViewById(R.id.confSenha);
        TextView txtSenha = promptsView.findViewById(R.id.txtSenhaConfirmacao);
        txtSenha.setText("Senha de acesso ");

        FloatingActionButton fechar = promptsView.findViewById(R.id.btnfechar);
        // Cancel shows the list dialog again, hides the keyboard and dismisses the confirmation;
        // the confirm button reuses it through performClick.
        fechar.setOnClickListener(v -> {
            dialogColabCadastro.show();
            Functions.escondeTeclado(context);
            dialogConfirma.dismiss();
        });

        FloatingActionButton btnConf = promptsView.findViewById(R.id.btnefetivar);
        // The confirm button starts disabled, and only the switch handler enables it, after a
        // password match.
        btnConf.setEnabled(false);
        btnConf.setOnClickListener(v -> {
            if (opcao < 2) {
                new TaskColaboradorAtivarBloquearTodos(context, String.valueOf(opcao), "1");
            }
            if (opcao == 3) {
                new TaskColaboradorAlterarCadastro().TaskColaboradorAlterarDesagregar(context);
                TaskColaboradoresAgregar.colabPrincipalAgregar.setSelection(0);
            }
            fechar.performClick();
        });

        SwitchCompat Confirma = promptsView.findViewById(R.id.swiConfirmar);
        Confirma.setText(msg);
        // Each click checks again. Unchecking disables the button and refocuses the password
        // field, while checking compares the typed text with the stored password.
        Confirma.setOnClickListener(vew -> {
            if (Confirma.isChecked() == false) {
                btnConf.setImageResource(R.drawable.icons8_erro_64);
                btnConf.setEnabled(false);
                SenhaInput.requestFocus();
                Functions.mostraTeclado(context);
                return;
            }

            try {
                // The stored password is Base64 text. It is decoded as UTF-8 and compared with
                // equals, so the match is exact and case-sensitive.
                byte[] data = Base64.decode(ConfigModel.Configmodel.Password, Base64.DEFAULT);
                String pass = new String(data, StandardCharsets.UTF_8);
                if (SenhaInput.getText().toString().equals(pass)) {
                    btnConf.setImageResource(R.drawable.ic_action_selecionado);
                    btnConf.setEnabled(true);
                    Functions.escondeTeclado(context);
                } else {
                    Functions.showToast(context, "Senha de acesso não confere.");
                    btnConf.setImageResource(R.drawable.icons8_erro_64);
                    Confirma.setChecked(false);
                    SenhaInput.requestFocus();
                }
            } catch (Exception ex) {
                // A decode failure is handled like a mismatch: the switch is reset and the button
                // keeps its error icon and stays disabled.
                ex.printStackTrace();
                Functions.showToast(context, "Erro 1: " + ex.getMessage());
                btnConf.setImageResource(R.drawable.icons8_erro_64);
                Confirma.setChecked(false);
                SenhaInput.requestFocus();
            }

        });
        // The password field gets focus and the keyboard is shown as soon as the confirmation
        // opens.
        SenhaInput.requestFocus();
        Functions.mostraTeclado(context);
        alertConfirma.setCancelable(false);
        alertConfirma.create();
        dialogConfirma = alertConfirma.show();
    }
}
