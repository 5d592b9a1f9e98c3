/*
 * Loads the collaborators available for grouping and opens a full-screen dialog. In it, a spinner
 * picks the principal collaborator, and a searchable list shows the collaborators for that choice.
 * The constructor posts the request. On a "1|" reply it builds the lists in mode "P", wires the
 * spinner, search view and buttons, and keeps the shown dialog in the static dialogAgregar.
 * confirmacao hides that dialog behind a password check before ungrouping everyone and then brings
 * it back. getFilterColaboradoresAgregar narrows the shared adapter lists by login.
 */
package valbevan.appwbet.Task;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import valbevan.appwbet.Adapter.AgregarPrincipalAdapter;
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

// -------- tarefa lista Colaboradores Agregar Cadastros ------------------------
@SuppressWarnings("ALL")
public class TaskColaboradoresAgregar {
    /**
     * The builders and dialogs are static so that the static confirmacao can reach the dialog
     * opened by the constructor.
     */
    public static AlertDialog.Builder alertConfirma;
    public static AlertDialog.Builder alertAgregar;
    public static Dialog dialogConfirma;
    public static Dialog dialogAgregar;
    /**
     * The spinner is static so that confirmacao can reset it to its first item after ungrouping.
     */
    public static AppCompatSpinner colabPrincipalAgregar;
    private ListView listColab;
    private SearchView colabSeacher;
    private TextView textColab,textAgregar;

    public TaskColaboradoresAgregar(Context context) {

        HttpsHelper task = new HttpsHelper(Helper.GetBaseUrl(context)+ BuEmpresa.urlAppColaboradoresAgregar, "POST", 32768);
        task.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        task.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        task.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        // opcao "P" matches the mode passed to Cria_Lista_Colaboradores_Agregar when the reply is
        // parsed.
        task.Parametros.add(new Tuple<>("id_colaborador", "0", true));
        task.Parametros.add(new Tuple<>("opcao", "P", true));
        task.Parametros.add(new Tuple<>("controle_saldo", "1", true));

        // A local dialog is used here rather than MainActivity.progress.
        ProgressDialog progress = new ProgressDialog(context);
            progress.setMessage("Carregando colaboradores...");
        progress.setCancelable(false);

        task.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                progress.show();
            }

            @Override
            public void onUpdate(long value, long max) {

            }

            @Override
            public void onFinish(String result) {
                progress.dismiss();

                String resultado;
                if (result != null) {
                    try {
                        // The error check comes first, so a reply containing both "0|" and "1|"
                        // takes the error branch.
                        if (result.contains("0|")) {
                            ResultModel.Message = result.replace("0|", "");
                            Functions.alertToast(context, ResultModel.Message); }

                        else if (result.contains("1|")) {
                            ResultModel.Message = "Colaboradores, carregados com sucesso.";
                            resultado = result.trim().replace("1|", "");
                            ResultModel.Data_Agregar = resultado;

                            //----------- cria uma tela em estilo dialog ---------------------
                            LayoutInflater li = LayoutInflater.from(context);
                            // The layout is inflated with no parent because the AlertDialog
                            // becomes its container through setView.
                            final View promptsView = li.inflate(R.layout.list_colaboradores_agregar, null);
                            alertAgregar = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                            alertAgregar.setView(promptsView);
                            colabPrincipalAgregar = promptsView
                                    .findViewById(R.id.colaboradorPrincipal);
                            listColab = (ListView) promptsView.findViewById(R.id.listColaboradoresAgregar);
                            colabSeacher = promptsView.findViewById(R.id.colaboradoresAgregarSeacher);
                            textColab = promptsView.findViewById(R.id.textColab);
                            textAgregar = promptsView.findViewById(R.id.textAgregar);

                            FloatingActionButton btnFechar = promptsView.findViewById(R.id.btnAgregarFechar);
                            // Closing clears the pending collaborator values and shows the
                            // cadastro dialog again, so
                            // TaskColaboradoresCadastro.dialogColabCadastro must already exist.
                            btnFechar.setOnClickListener(v -> {
                                MainActivity.ColaboradoresRetorno = "";
                                ConfigModel.Configmodel.Colaboradores = "";
                                TaskColaboradoresCadastro.dialogColabCadastro.show(); dialogAgregar.dismiss();
                            });

                            FloatingActionButton btnDesagregar = promptsView.findViewById(R.id.colab_btn_desagregar);
                            // Ungrouping always goes through the password confirmation screen
                            // first.
                            btnDesagregar.setOnClickListener(v -> {
                                confirmacao(context,"Confirma desagregar (todos) os colaboradores.");
                            });

                            // The reply is parsed before the spinner adapter is created over
                            // AgregarPrincipalAdapter.arraylistAgregarPrincipal.
                            Rotinas_repetidas.Cria_Lista_Colaboradores_Agregar(resultado, "P");
                            //------------ Adiciona Colaborador do topo -------------------
                            AgregarPrincipalAdapter.adapterAgregarPrincipal = new AgregarPrincipalAdapter
                                    (context, R.layout.simple_spinner_dropdown_item, AgregarPrincipalAdapter.arraylistAgregarPrincipal);
                            AgregarPrincipalAdapter.adapterAgregarPrincipal.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                            colabPrincipalAgregar.setAdapter(AgregarPrincipalAdapter.adapterAgregarPrincipal);
                            colabPrincipalAgregar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The chosen id is kept in MainActivity for later requests.
                                    MainActivity.id_colab_agregar_principal = AgregarPrincipalAdapter.adapterAgregarPrincipal
                                            .getItem(position).getId();

                                    // A Spinner also reports its first selection, so if item 0 has
                                    // id "0" the lower part of the dialog starts hidden. Any other
                                    // id shows that part and loads that collaborator's list into
                                    // promptsView.
                                    if (MainActivity.id_colab_agregar_principal.equals("0")) {
                                        colabSeacher.setVisibility(View.GONE);
                                        textColab.setVisibility(View.GONE);
                                        textAgregar.setVisibility(View.GONE);
                                        listColab.setVisibility(View.GONE);
                                    } else {
                                        colabSeacher.setVisibility(View.VISIBLE);
                                        textColab.setVisibility(View.VISIBLE);
                                        textAgregar.setVisibility(View.VISIBLE);
                                        listColab.setVisibility(View.VISIBLE);
                                        new TaskColaboradoresAgregarColaborador(context,MainActivity.id_colab_agregar_principal, promptsView);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            //-------- Configura search view ----------------------------
                            SearchView clSeacher = (SearchView)
                                    promptsView.findViewById(R.id.colaboradoresAgregarSeacher);
                            // One Filter is reused for every query. Returning false lets the
                            // SearchView carry on with its default handling.
                            final Filter filtroAgregar = getFilterColaboradoresAgregar();
                            clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    filtroAgregar.filter(query);
                                    return false;
                                }
                                @Override
                                public boolean onQueryTextChange(String newText) {
                                    filtroAgregar.filter(newText);
                                    return false;
                                }
                            });
                            // The dialog can't be dismissed by back or an outside tap, only by its
                            // buttons.
                            alertAgregar.setCancelable(false);
                            alertAgregar.create();
                            // The shown dialog is stored so that confirmacao and the close button
                            // can hide, show or dismiss it.
                            dialogAgregar = alertAgregar.show();
                        } else {
                            // This branch doesn't set ResultModel.Message, so it toasts whatever
                            // an earlier call left there.
                            Functions.showToast(context, ResultModel.Message);
                        }
                    } catch (Exception e) {
                        Helper.showDialog(context, "Atenção !!!", "Verifique sua conexão com a internet.\nTente novamente. " + e.getMessage());
                    }
                }
            }
        });
        task.Run();
    }

    /**
     * performFiltering runs off the UI thread, and publishResults then replaces the contents of
     * the adapter's visible list on the UI thread and redraws it.
     */
    public Filter getFilterColaboradoresAgregar(){
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                ColaboradoresAgregarAdapter.arraylistColaboradoresAgregar.clear();
                ColaboradoresAgregarAdapter.arraylistColaboradoresAgregar.addAll((ArrayList)filterResults.values);
                ColaboradoresAgregarAdapter.adapterColaboradoresAgregar.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ColaboradoresAgregarAdapter.FilterColaboradoresAgregar = new ArrayList<>();

                if (ColaboradoresAgregarAdapter.arraylistColaboradoresAgregar == null) {
                    ColaboradoresAgregarAdapter.FilterColaboradoresAgregar = new ArrayList<>();
                }
                // An empty or null query publishes the full listColaboradoresAgregar.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = ColaboradoresAgregarAdapter.listColaboradoresAgregar.size();
                    results.values = ColaboradoresAgregarAdapter.listColaboradoresAgregar;
                } else {
                    // The query and each login are lowercased, NFD-decomposed and stripped of
                    // non-ASCII, so "José" becomes "jose" and matches the query "JOSE".
                    charSequence = charSequence.toString().toLowerCase();
                    charSequence = Normalizer.normalize(charSequence, Normalizer.Form.NFD).
                            replaceAll("[^\\p{ASCII}]", "");
                    String filterPattern = charSequence.toString();
                    for (int i = 0; i < ColaboradoresAgregarAdapter.listColaboradoresAgregar.size(); i++) {
                        String colab = Normalizer.normalize(ColaboradoresAgregarAdapter.listColaboradoresAgregar.get(i)
                                .getLogin().toLowerCase(),Normalizer.Form.NFD).
                                replaceAll("[^\\p{ASCII}]","");
                        if (colab.contains(filterPattern)) {
                            ColaboradoresAgregarAdapter.FilterColaboradoresAgregar.add(ColaboradoresAgregarAdapter.listColaboradoresAgregar.get(i));
                        }
                    }
                    results.count = ColaboradoresAgregarAdapter.FilterColaboradoresAgregar.size();
                    results.values = ColaboradoresAgregarAdapter.FilterColaboradoresAgregar;
                    // When nothing matches, the query is kept uppercased in ColaboradoresRetorno,
                    // so "ana" is stored as "ANA".
                    if(results.count == 0){
                        MainActivity.ColaboradoresRetorno = filterPattern.toString()
                            .toUpperCase(); }
                }
                return results;
            }
        };
    }

    //-------------- Tela de senha de confirmação Agregar ---------------------------
    public static void confirmacao(Context context, String msg) {
        // dialogAgregar must already be shown by the constructor. It is hidden rather than
        // dismissed, so the close button can show it again.
        dialogAgregar.hide();
        LayoutInflater li = LayoutInflater.from(context);
        final View promptsView = li.inflate(R.layout.confirma, null);
        alertConfirma = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
        alertConfirma.setView(promptsView);

        EditText SenhaInput = promptsView.findViewById(R.id.confSenha);
        TextView txtSenhaTitulo = promptsView.findViewById(R.id.txtSenhaConfirmacao);
        txtSenhaTitulo.setText("Senha de acesso ");

        FloatingActionButton btnFechar = promptsView.findViewById(R.id.btnfechar);
        btnFechar.setOnClickListener(v -> {
            dialogAgregar.show();
            Functions.escondeTeclado(context);
            dialogConfirma.dismiss();
        });

        FloatingActionButton btnEfetivar = promptsView.findViewById(R.id.btnefetivar);
        // The button stays disabled until the switch is checked with the correct password.
        btnEfetivar.setEnabled(false);
        btnEfetivar.setOnClickListener(v -> {
            // After ungrouping, the spinner goes back to item 0, and the close handler is reused
            // to restore dialogAgregar and dismiss this screen.
            new TaskColaboradorAlterarCadastro().TaskColaboradorAlterarDesagregar(context);
            colabPrincipalAgregar.setSelection(0);
            btnFechar.performClick();
        });

        SwitchCompat swiConfirmar = promptsView.findViewById(R.id.swiConfirmar);
        swiConfirmar.setText(msg);
        // Checking the switch compares the input with the stored password, Base64-decoded as
        // UTF-8. A match enables the button. A mismatch or a decode error unchecks the switch and
        // returns focus to the field.
        swiConfirmar.setOnClickListener(v -> {
            // Unchecking the switch disables the button again, so a later change can't leave it
            // enabled.
            if (!swiConfirmar.isChecked()) {
                btnEfetivar.setImageResource(R.drawable.icons8_erro_64);
                btnEfetivar.setEnabled(false);
                SenhaInput.requestFocus();
                Functions.mostraTeclado(context);
            } else {
                try {
                    byte[] data = Base64.decode(ConfigModel.Configmodel.Password, Base64.DEFAULT);
                    String pass = new String(data, StandardCharsets.UTF_8);
                    if (SenhaInput.getText().toString().equals(pass)) {
                        btnEfetivar.setImageResource(R.drawable.ic_action_selecionado);
                        btnEfetivar.setEnabled(true);
                        Functions.escondeTeclado(context);
                    } else {
                        Functions.showToast(context,"Senha de acesso não confere.");
                        btnEfetivar.setImageResource(R.drawable.icons8_erro_64);
                        swiConfirmar.setChecked(false);
                        SenhaInput.requestFocus();
                            }
                } catch (Exception e) {
                    e.printStackTrace();
                    Functions.showToast(context,"Erro 1: "+e.getMessage());
                    btnEfetivar.setImageResource(R.drawable.icons8_erro_64);
                    swiConfirmar.setChecked(false);
                    SenhaInput.requestFocus();
                }
        }
        });
        // The password field gets focus and the keyboard opens before the dialog is shown.
        SenhaInput.requestFocus();
        Functions.mostraTeclado(context);
        alertConfirma.setCancelable(false);
        alertConfirma.create();
        // The shown dialog is stored so that the close button can dismiss it.
        dialogConfirma = alertConfirma.show();
    }
}
