/*
 * Fetches the list of principal collaborators from the server, then builds a non-cancelable dialog
 * where the user picks one in a spinner. Picking a nonzero id shows the search box, label and
 * list, and starts TaskColaboradoresClonarColaborador to fill that list. A Filter built here
 * narrows the list by login as the user types, ignoring case and accents. The confirm button opens
 * a second dialog that hides the first and asks for the access password and a switch before it
 * enables the cloning call for MainActivity.id_colab_clonar_principal. Dialogs, builders, the
 * confirm button and the spinner are static so confirmacao and other tasks can reach them.
 */
package valbevan.appwbet.Task;

import android.app.Dialog;
import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;

import valbevan.appwbet.Adapter.ClonarPrincipalAdapter;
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

public class TaskColaboradoresClonar {

    /**
     * Assigned at the end of confirmacao and dismissed by that dialog's close button.
     */
    public static Dialog dialogConfirma;
    public static AlertDialog.Builder alertConfirma;

    /**
     * Assigned when the list dialog is shown. confirmacao hides it rather than dismissing it, so
     * it can be shown again with its selection and filter intact.
     */
    public static Dialog dialogClonar;
    public static AlertDialog.Builder alertClonar;

    /**
     * Set disabled with the error icon at creation and again on every spinner selection, so a new
     * principal always needs the button re-enabled.
     */
    public static FloatingActionButton btnEfetivarClonar;
    public static AppCompatSpinner colabPrincipalClonar;

    /**
     * Instance fields filled in onFinish and read later by the spinner listener to toggle their
     * visibility.
     */
    private ListView listColab;
    private SearchView colabSeacher;
    private TextView textColab;

    /**
     * Creating the object is what starts the load. The id_colaborador value "0" together with
     * opcao "P" requests the principal list rather than one principal's collaborators.
     */
    public TaskColaboradoresClonar(final Context context) {

        HttpsHelper Sender = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppColaboradoresClonar, "POST", 32768L);
        Sender.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        Sender.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        Sender.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        Sender.Parametros.add(new Tuple("id_colaborador", "0", true));
        Sender.Parametros.add(new Tuple("opcao", "P", true));
        Sender.Parametros.add(new Tuple("controle_saldo", "1", true));

        Functions.new_progress(context, "Carregando colaboradores...", false);

        Sender.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                // Locks the screen and shows the shared MainActivity.progress before the request
                // runs; onFinish dismisses it.
                MainActivity.progress.show();
            }

            @Override
            public void onFinish(String result) {
                // Dismissed before any check, so the progress closes even when result is null; a
                // null result then ends silently with no message.
                MainActivity.progress.dismiss();

                if (result != null) {
                    try {

                        // Replies carry a status prefix: "0|" precedes an error message shown with
                        // the prefix removed, and "1|" precedes the data. Both are tested with
                        // contains, and the "0|" branch is checked first.
                        if (result.contains("0|")) {
                            ResultModel.Message = result.replace("0|", "");
                            Functions.alertToast(context, ResultModel.Message);
                        }

                        else if (result.contains("1|")) {
                            ResultModel.Message = "Colaboradores, carregados com sucesso.";

                            // A reply such as "1|" followed by the payload becomes just the
                            // payload, trimmed first so surrounding whitespace is dropped.
                            final String dados = result.trim().replace("1|", "");
                            ResultModel.Data_Clonar = dados;

                            LayoutInflater li = LayoutInflater.from(context);
                            final View promptsView = li.inflate(R.layout.list_colaboradores_clonar, null);
                            // A new builder and layout are made on every load, so nothing from an
                            // earlier dialog is reused.
                            TaskColaboradoresClonar.alertClonar = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                            TaskColaboradoresClonar.alertClonar.setView(promptsView);

                            TaskColaboradoresClonar.colabPrincipalClonar = (AppCompatSpinner) promptsView.findViewById(R.id.colaboradorPrincipal);
                            listColab = (ListView) promptsView.findViewById(R.id.listColaboradoresClonar);
                            colabSeacher = (SearchView) promptsView.findViewById(R.id.colaboradoresClonarSeacher);
                            textColab = (TextView) promptsView.findViewById(R.id.textColab);

                            FloatingActionButton btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnClonarFechar);
                            // Closing clears MainActivity.ColaboradoresRetorno and
                            // ConfigModel.Configmodel.Colaboradores, then returns to
                            // TaskColaboradoresCadastro.dialogColabCadastro, which must already
                            // exist.
                            btnFechar.setOnClickListener(view -> {
                                MainActivity.ColaboradoresRetorno = "";
                                ConfigModel.Configmodel.Colaboradores = "";
                                TaskColaboradoresCadastro.dialogColabCadastro.show();
                                dialogClonar.dismiss();
                            });

                            btnEfetivarClonar = (FloatingActionButton) promptsView.findViewById(R.id.colab_btn_efetiva_clonar);
                            btnEfetivarClonar.setEnabled(false);
                            // The confirm button leads to confirmacao, which relies on
                            // dialogClonar having been assigned below.
                            btnEfetivarClonar.setOnClickListener(view -> confirmacao(context, "Confirma clonagem dos colaboradores selecionados."));

                            // Parses dados with option "P" before the spinner adapter is created
                            // from ClonarPrincipalAdapter.arraylistClonarPrincipal.
                            Rotinas_repetidas.Cria_Lista_Colaboradores_Clonar(dados, "P");

                            // Adaptador do colaborador principal
                            ClonarPrincipalAdapter.adapterClonarPrincipal = new ClonarPrincipalAdapter(context, R.layout.simple_spinner_dropdown_item, ClonarPrincipalAdapter.arraylistClonarPrincipal);
                            ClonarPrincipalAdapter.adapterClonarPrincipal.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

                            TaskColaboradoresClonar.colabPrincipalClonar.setAdapter(ClonarPrincipalAdapter.adapterClonarPrincipal);
                            TaskColaboradoresClonar.colabPrincipalClonar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int posicao, long id) {
                                    TaskColaboradoresClonar.btnEfetivarClonar.setImageResource(R.drawable.icons8_erro_64);
                                    TaskColaboradoresClonar.btnEfetivarClonar.setEnabled(false);
                                    MainActivity.id_colab_clonar_principal = ClonarPrincipalAdapter.adapterClonarPrincipal.getItem(posicao).getId();

                                    // Id "0" hides the search box, label and list. Any other id
                                    // shows them and sends a new request that fills the list
                                    // inside this same promptsView.
                                    if (MainActivity.id_colab_clonar_principal.equals("0")) {
                                        colabSeacher.setVisibility(View.GONE);
                                        textColab.setVisibility(View.GONE);
                                        listColab.setVisibility(View.GONE);
                                    } else {
                                        colabSeacher.setVisibility(View.VISIBLE);
                                        textColab.setVisibility(View.VISIBLE);
                                        listColab.setVisibility(View.VISIBLE);

                                        new TaskColaboradoresClonarColaborador(context, MainActivity.id_colab_clonar_principal, promptsView);

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            // This is the same view as colabSeacher, looked up again here.
                            SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.colaboradoresClonarSeacher);
                            // One Filter instance serves both submit and typing. Returning false
                            // leaves SearchView's default handling in place.
                            final Filter filtroClonar = getFilterColaboradoresClonar();
                            clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    filtroClonar.filter(query);
                                    return false;
                                }

                                @Override
                                public boolean onQueryTextChange(String newText) {
                                    filtroClonar.filter(newText);
                                    return false;
                                }
                            });

                            // Not cancelable, so the dialog only closes through its close button
                            // or the confirm path.
                            TaskColaboradoresClonar.alertClonar.setCancelable(false);
                            TaskColaboradoresClonar.alertClonar.create();
                            // show() returns the built dialog, which is kept for confirmacao and
                            // the close button.
                            TaskColaboradoresClonar.dialogClonar = TaskColaboradoresClonar.alertClonar.show();

                        } else {
                            // Neither prefix was found, so the current ResultModel.Message is
                            // shown.
                            Functions.showToast(context, ResultModel.Message);
                        }

                    } catch (Exception e) {
                        // Any failure while building the dialog is reported in an alert with the
                        // exception message.
                        e.printStackTrace();
                        Helper.showDialog(context, "Atenção !!!", "Erro ao processar colaboradores: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onUpdate(long current, long total) {
            }
        });
        Sender.Run();

    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread.
     * listColaboradoresClonar is the full set the filter reads, and arraylistColaboradoresClonar
     * is what the adapter displays.
     */
    public Filter getFilterColaboradoresClonar() {

        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // The displayed list is cleared and refilled with the result. For an empty query
                // the result is the full listColaboradoresClonar, which restores every row.
                ColaboradoresClonarAdapter.arraylistColaboradoresClonar.clear();
                ColaboradoresClonarAdapter.arraylistColaboradoresClonar.addAll((ArrayList) results.values);
                ColaboradoresClonarAdapter.adapterColaboradoresClonar.notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                // A fresh result list is made on each call, so a filter still being published is
                // not changed while this one builds.
                ColaboradoresClonarAdapter.FilterColaboradoresClonar = new ArrayList<>();

                if (ColaboradoresClonarAdapter.arraylistColaboradoresClonar == null) {

                    ColaboradoresClonarAdapter.FilterColaboradoresClonar = new ArrayList<>();

                }

                if (constraint != null && constraint.length() != 0) {

                    // The query is lowercased, decomposed with NFD, and every non-ASCII char is
                    // removed. For example, "JOSÉ" becomes "josé", then "jose" plus a combining
                    // accent, then "jose", so it matches the login "José" as well.
                    constraint = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

                    for (int i = 0; i < ColaboradoresClonarAdapter.listColaboradoresClonar.size(); i++) {

                        String data = Normalizer.normalize(ColaboradoresClonarAdapter.listColaboradoresClonar.get(i).getLogin().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                        // The same normalization is applied to each login, and a row matches when
                        // the query appears anywhere in it.
                        if (data.contains(constraint)) {
                            ColaboradoresClonarAdapter.FilterColaboradoresClonar.add(ColaboradoresClonarAdapter.listColaboradoresClonar.get(i));
                        }

                    }

                    results.count = ColaboradoresClonarAdapter.FilterColaboradoresClonar.size();
                    results.values = ColaboradoresClonarAdapter.FilterColaboradoresClonar;

                    // When nothing matches, the normalized query is stored uppercased in
                    // MainActivity.ColaboradoresRetorno; the close button clears it again.
                    if (results.count == 0) {
                        MainActivity.ColaboradoresRetorno = constraint.toString().toUpperCase();
                    }

                } else {

                    // A null or empty query returns the whole list, so clearing the search shows
                    // every collaborator.
                    results.count = ColaboradoresClonarAdapter.listColaboradoresClonar.size();
                    results.values = ColaboradoresClonarAdapter.listColaboradoresClonar;

                }


                return results;

            }

        };

    }

    /**
     * Hides the list dialog while confirmation is open, so dialogClonar must already have been
     * shown.
     */
    public static void confirmacao(Context context, String msg) {

        dialogClonar.hide();

        LayoutInflater li = LayoutInflater.from(context);
        final View promptsView = li.inflate(R.layout.confirma, null);
        TaskColaboradoresClonar.alertConfirma = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
        TaskColaboradoresClonar.alertConfirma.setView(promptsView);
        final EditText SenhaInput = (EditText) promptsView.findViewById(R.id.confSenha);
        TextView SenhaTxt = (TextView) promptsView.findViewById(R.id.txtSenhaConfirmacao);
        SenhaTxt.setText("Senha de acesso ");

        final FloatingActionButton btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnfechar);
        // Closing restores the list dialog, hides the keyboard and dismisses this confirmation.
        btnFechar.setOnClickListener(view -> {
            dialogClonar.show();
            Functions.escondeTeclado(context);
            TaskColaboradoresClonar.dialogConfirma.dismiss();
        });
        final FloatingActionButton btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnefetivar);
        // Starts disabled; only a checked switch with a matching password enables it.
        btnEfetivar.setEnabled(false);

        btnEfetivar.setOnClickListener(view -> {
            // Starts the clone for the selected principal with
            // ConfigModel.Configmodel.CheckBloqueio, then clicks close to bring the list dialog
            // back and end this one.
            new TaskColaboradorAlterarCadastro().TaskColaboradorAlterarClonar(context, MainActivity.id_colab_clonar_principal, ConfigModel.Configmodel.CheckBloqueio);
            btnFechar.performClick();
        });

        final SwitchCompat swiConfirmar = (SwitchCompat) promptsView.findViewById(R.id.swiConfirmar);
        swiConfirmar.setText(msg);

        // The click listener reads the switch state after the toggle. Calling setChecked from code
        // does not trigger it again.
        swiConfirmar.setOnClickListener(vew -> {
            if (swiConfirmar.isChecked()) {
                try {
                    // The stored password is Base64-decoded as UTF-8 and compared exactly with the
                    // typed text. Invalid Base64 throws and falls into the catch, which resets the
                    // switch the same way a mismatch does.
                    byte[] data = Base64.decode(ConfigModel.Configmodel.Password, Base64.DEFAULT);
                    String pass = new String(data, StandardCharsets.UTF_8);
                    if (SenhaInput.getText().toString().equals(pass)) {
                        btnEfetivar.setImageResource(R.drawable.ic_action_selecionado);
                        btnEfetivar.setEnabled(true);
                        Functions.escondeTeclado(context);
                    } else {
                        Functions.showToast(context, "Senha de acesso não confere.");
                        btnEfetivar.setImageResource(R.drawable.icons8_erro_64);
                        swiConfirmar.setChecked(false);
                        SenhaInput.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Functions.showToast(context, "Erro 1: " + e.getMessage());
                    btnEfetivar.setImageResource(R.drawable.icons8_erro_64);
                    swiConfirmar.setChecked(false);
                    SenhaInput.requestFocus();

                }
            } else {
                // Unchecking disables the button and puts the focus and keyboard back on the
                // password field.
                btnEfetivar.setImageResource(R.drawable.icons8_erro_64);
                btnEfetivar.setEnabled(false);
                SenhaInput.requestFocus();
                Functions.mostraTeclado(context);
            }
        });

        // Focus and keyboard are set before the dialog is shown, so the user can type the password
        // at once.
        SenhaInput.requestFocus();
        Functions.mostraTeclado(context);
        alertConfirma.setCancelable(false);
        alertConfirma.create();
        TaskColaboradoresClonar.dialogConfirma = alertConfirma.show();
    }

}
