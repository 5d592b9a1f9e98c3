/*
 * Loads per-category block lists from the server, shows each list in a searchable multi-select
 * dialog, and posts block or activate changes. Lista_Opcoes_Jogos maps an option code to an
 * endpoint. On a successful reply it stores the payload in ResultModel.Data_Bloquear and calls the
 * matching builder: Titulos, Confrontos, Campeonatos, Pais or Resultados. The builder parses that
 * JSON into static adapter lists, rebuilds ConfigModel.Configmodel.CheckBloqueio and opens the
 * dialog. Each builder links its SearchView to a Filter that reads a snapshot list and rewrites
 * the displayed one. Bloquear_Opcoes_Jogos and Colaborador post changes and toast the server's
 * reply.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Adapter.BloquearCampeonatosAdapter;
import valbevan.appwbet.Adapter.BloquearConfrontosAdapter;
import valbevan.appwbet.Adapter.BloquearPaisAdapter;
import valbevan.appwbet.Adapter.BloquearResultadoAdapter;
import valbevan.appwbet.Adapter.BloquearTituloAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

/**
 * Every member is static. Apart from the adapters' own static lists, the builders share the dialog
 * field below and MainActivity.alert, and each builder overwrites both when it runs.
 */
public class TaskBloquear {

    /**
     * Holds the dialog most recently shown by any of the five builders. Each close button reads
     * this field when it is clicked, not when its listener is set, so it dismisses whichever
     * dialog was stored last.
     */
    private static Dialog dialog;

    /**
     * Requests the list for one category. opcao "1" uses titulosN.php and opens Titulos, "2" uses
     * confrontosN.php and Confrontos, "6" uses campeonatosN.php and Campeonatos, "7" uses
     * paisN.php and Pais, and "9" uses resultadosN.php and Resultados. The reply is handled in
     * onFinish below.
     */
    public static void Lista_Opcoes_Jogos(Context context, final String opcao) {

        String Url = null;

        // Only these five codes pick an endpoint. Any other code leaves Url null, and the switch
        // in onFinish then opens no dialog, although a success reply is still stored in
        // Data_Bloquear.
        switch (opcao) {
            case "1":
                Url = "titulosN.php";
                break;
            case "2":
                Url = "confrontosN.php";
                break;
            case "6":
                Url = "campeonatosN.php";
                break;
            case "7":
                Url = "paisN.php";
                break;
            case "9":
                Url = "resultadosN.php";
                break;
            default:break;
        }

        // Built here, shown only in onPreExecute and dismissed at the very start of onFinish.
        // setCancelable(false) stops the user from closing it while the request runs.
        final ProgressDialog progress = new ProgressDialog(context);

        // The endpoint is the base URL from Helper.GetBaseUrl, followed by
        // BuEmpresa.urlAppBloquearUrl and then the file chosen by the switch above.
        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppBloquearUrl + Url, "POST", 32768L);
        // The same three identity fields are sent by every request in this class. They are read
        // from the shared ConfigModel.Configmodel at the moment the request is built, not when it
        // is sent.
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));

        progress.setMessage("Aguarde verificando informações...");
        progress.setCancelable(false);
        final Context finalContext = context;
        helper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                // Helper.LockScreen is called first, then the progress dialog appears, before the
                // request starts.
                Helper.LockScreen(finalContext);
                progress.show();
            }


            @Override
            public void onFinish(String result) {
                // The dialog is dismissed before the null check, so a null reply still closes it.
                // After that, a null reply does nothing else, and no message is shown.
                progress.dismiss();

                if (result == null)
                    return;

                try {

                    // A reply that contains "0|" anywhere counts as a failure. Every "0|" is
                    // removed and the remaining text is toasted. Data_Bloquear is emptied, so a
                    // builder that runs later parses an empty string rather than an older list.
                    if (result.contains("0|")) {
                        ResultModel.Message = result.trim().replace("0|", "");
                        ResultModel.Data_Bloquear = "";
                        Functions.showToast(finalContext, ResultModel.Message);
                    } else {

                        // Otherwise every "1|" is removed and the rest is kept as the JSON
                        // payload. It must be stored before the switch, because each builder reads
                        // it from ResultModel.Data_Bloquear rather than from a parameter. For
                        // example, the reply 1|{"pais":[]} with opcao "7" stores {"pais":[]}, and
                        // Pais then shows an empty list.
                        ResultModel.Data_Bloquear = result.trim().replace("1|", "");

                        switch (opcao) {
                            case "1":
                                Titulos(finalContext);
                                break;
                            case "2":
                                Confrontos(finalContext);
                                break;
                            case "6":
                                Campeonatos(finalContext);
                                break;
                            case "7":
                                Pais(finalContext);
                                break;
                            case "9":
                                Resultados(finalContext);
                                break;
                            default:break;
                        }
                    }

                } catch (Exception ex) {

                    // The builders catch their own JSONException, so this handler gets the other
                    // failures from trimming and dispatch. Each one is shown twice: as a
                    // connection-advice dialog and as a toast of the exception's message.
                    Helper.showDialog(finalContext, "Atenção !!!", "Verifique sua conexão com a internet. Tente novamente.");
                    Functions.alertToast(finalContext, ex.getMessage());
                }

            }

            // Upload progress is ignored.
            @Override
            public void onUpdate(long dadosEnviados, long totalDados) {
            }
        });

        // Starts the request that was set up above; the reply comes back through the listener.
        helper.Run();
    }

    /**
     * Sends one change to BuEmpresa.urlAppBloquear. It carries the identity fields, the category
     * code, the flag in ativar_bloquear and every item parameter, and all of them are sent on
     * every call whatever their values. The reply is only toasted; no list or open dialog is
     * refreshed here.
     */
    public static void Bloquear_Opcoes_Jogos(final Context context, String ativar_bloquear, final String opcao, String pais, String campeonato, String confronto, String id, String titulo, String resultado){

        final ProgressDialog progress = new ProgressDialog(context);

        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppBloquear, "POST", 32768L);
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple("opcao", opcao, true));
        helper.Parametros.add(new Tuple("ativar_bloquear", ativar_bloquear, true));
        helper.Parametros.add(new Tuple("pais", pais, true));
        helper.Parametros.add(new Tuple("campeonato", campeonato, true));
        helper.Parametros.add(new Tuple("confronto", confronto, true));
        helper.Parametros.add(new Tuple("id", id, true));
        helper.Parametros.add(new Tuple("titulo", titulo, true));
        helper.Parametros.add(new Tuple("resultado", resultado, true));

        // The message is picked from opcao alone, not from ativar_bloquear. Only the code "0"
        // shows "Bloqueando...", and every other code shows "Ativando...".
        if (opcao.equals("0")) {
            progress.setMessage("Bloqueando...");
        } else {
            progress.setMessage("Ativando...");
        }

        progress.setCancelable(false);
        final Context finalContext = context;
        helper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                Helper.LockScreen(finalContext);
                progress.show();
            }

            @Override
            public void onFinish(String result) {
                // Dismissed before the null check, as in Lista_Opcoes_Jogos, so a null reply
                // closes the progress dialog and shows nothing.
                progress.dismiss();

                if (result == null)
                    return;

                try {

                    // A failure reply also clears ResultModel.Data_Bloquear, the shared payload
                    // the list builders parse. A success reply leaves that payload as it was.
                    if (result.contains("0|")) {
                        ResultModel.Message = result.trim().replace("0|", "");
                        ResultModel.Data_Bloquear = "";
                        Functions.showToast(finalContext, ResultModel.Message);
                    } else {
                        // On success every "1|" is stripped and the remaining server text is shown
                        // unchanged.
                        String s = result.trim().replace("1|", "");
                        Functions.showToast(finalContext, s);
                    }

                } catch (Exception ex) {
                    // Any exception while handling the reply is reported to the user as a
                    // connection problem, without the exception's own message.
                    Functions.showToast(finalContext, "Verifique sua conexão com a internet.\nTente novamente.");
                }

            }

            @Override
            public void onUpdate(long dadosEnviados, long totalDados) {
            }
        });

        helper.Run();

    }

    /**
     * Builds and shows the country dialog. ResultModel.Data_Bloquear must already hold a JSON
     * object with a "pais" array; Lista_Opcoes_Jogos stores it just before calling here.
     */
    public static void Pais(final Context context) {

         // The displayed list is cleared first, so rows from an earlier call or an earlier search
         // do not carry over into this dialog.
         BloquearPaisAdapter.arraylistBloquearPais.clear();


        //Pegar JSON e popular lista.
        try {
            // If the payload is not valid JSON or has no "pais" array, the exception is thrown
            // here, before CheckBloqueio is reset. CheckBloqueio then keeps its previous value,
            // and the dialog still opens, with an empty list.
            JSONObject jsonObj = new JSONObject(ResultModel.Data_Bloquear);
            JSONArray JsonArrayPais = jsonObj.getJSONArray("pais");

            // Rebuilt from scratch as the ids whose data_situacao is "1", each followed by "|".
            // For rows with ids 3, 5 and 8, where only 3 and 8 have situacao "1", the result is
            // "3|8|".
            ConfigModel.Configmodel.CheckBloqueio = "";

            for (int i = 0; i < JsonArrayPais.length(); i++) {
                // A row missing any of the three keys throws JSONException. Rows added before it
                // stay in the list, and the rows after it are skipped.
                JSONObject c = JsonArrayPais.getJSONObject(i);

                BloquearPaisAdapter.arraylistBloquearPais.add(new BloquearPaisAdapter.BloquearPais(
                        c.getString("data_id_pais"),
                        c.getString("data_nome_pais"),
                        c.getString("data_situacao")));

                if (c.getString("data_situacao").equals("1")) {
                    ConfigModel.Configmodel.CheckBloqueio = ConfigModel.Configmodel.CheckBloqueio + c.getString("data_id_pais") + "|";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Functions.showToast(context,e.getMessage());
        }

        // The layout is inflated without a parent because the view is handed to a new dialog
        // builder. That builder is stored in the shared MainActivity.alert, replacing any earlier
        // one.
        LayoutInflater factory = LayoutInflater.from(context);
        View promptsView = factory.inflate(R.layout.list_pais, null);
        MainActivity.alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
        MainActivity.alert.setView(promptsView);

        FloatingActionButton btnPaisFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnPaisFechar);
        // The lambda reads the static dialog field at click time. That field is assigned only by
        // show() at the end of this method.
        btnPaisFechar.setOnClickListener(view -> dialog.dismiss());

        // The adapter is bound to arraylistBloquearPais, the list that the filter later rewrites.
        // notifyDataSetChanged on this adapter is how search results reach the screen.
        BloquearPaisAdapter.adapterBloquearPais = new BloquearPaisAdapter(context, R.layout.list_pais,  BloquearPaisAdapter.arraylistBloquearPais);

        MainActivity.listaBloquearPais = promptsView.findViewById(R.id.listPais);
        MainActivity.listaBloquearPais.setAdapter(BloquearPaisAdapter.adapterBloquearPais);

        // listBloquearPais is the source that every search filters from. It is copied here, after
        // parsing, so each search starts from the full parsed set rather than from the previous
        // search's results.
        BloquearPaisAdapter.listBloquearPais.clear();
        BloquearPaisAdapter.listBloquearPais.addAll(BloquearPaisAdapter.arraylistBloquearPais);

        // Lets several rows be checked in the list at the same time.
        MainActivity.listaBloquearPais.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistPaisSeacher);
        // One Filter instance serves both callbacks, so a submitted query and a typed change go
        // through the same filtering.
        final Filter filtroBusca = getFilterPais();

        // Both typing and submitting trigger a filter. Returning false from each callback leaves
        // the SearchView's default handling in place.
        clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filtroBusca.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtroBusca.filter(newText);
                return false;
            }
        });

        // Back presses and outside taps cannot close this dialog, so the close button wired above
        // is the way out. show() returns the dialog that is stored in the static field for that
        // button.
        MainActivity.alert.setCancelable(false);
        MainActivity.alert.create();
        dialog = MainActivity.alert.show();

    }

    /**
     * Returns the search filter for the country dialog. Android runs performFiltering on a worker
     * thread and publishResults on the main thread, so the displayed list and the adapter are
     * changed only in publishResults.
     */
    public static Filter getFilterPais() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // The displayed list is cleared and refilled from the result list, and then the
                // adapter redraws the rows.
                BloquearPaisAdapter.arraylistBloquearPais.clear();
                BloquearPaisAdapter.arraylistBloquearPais.addAll((ArrayList<BloquearPaisAdapter.BloquearPais>) results.values);
                BloquearPaisAdapter.adapterBloquearPais.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String msg;
                String nameBloquearPais;
                FilterResults results = new FilterResults();
                // A new result list is created for every query, so the list handed to
                // publishResults is never the one that a later query fills.
                BloquearPaisAdapter.FilterBloquearPais = new ArrayList<>();

                if (BloquearPaisAdapter.arraylistBloquearPais == null) {
                    BloquearPaisAdapter.FilterBloquearPais = new ArrayList<>();
                }

                // An empty or null query returns the whole snapshot, which brings back every
                // parsed country.
                if (constraint == null || constraint.length() == 0) {
                    results.count = BloquearPaisAdapter.listBloquearPais.size();
                    results.values = BloquearPaisAdapter.listBloquearPais;
                } else {
                    // The query and each name are lowercased, decomposed with NFD and stripped of
                    // non-ASCII characters, so matching ignores case and accents. For example,
                    // "Sao" becomes "sao", and "São Tomé" becomes "sao tome", which contains it.
                    msg = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (int i = 0; i < BloquearPaisAdapter.listBloquearPais.size(); i++) {
                        String data = BloquearPaisAdapter.listBloquearPais.get(i).getPais();
                        nameBloquearPais = Normalizer.normalize(data.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

                        // Matches the query anywhere in the name, not only at the start.
                        if (nameBloquearPais.contains(msg)) {
                            BloquearPaisAdapter.FilterBloquearPais.add(BloquearPaisAdapter.listBloquearPais.get(i));
                        }
                    }

                   results.count = BloquearPaisAdapter.FilterBloquearPais.size();
                   results.values = BloquearPaisAdapter.FilterBloquearPais;
                   // When nothing matches, the normalized query in upper case is stored in
                   // MainActivity.PaisRetorno. For example, "brasíl" with no match stores
                   // "BRASIL". A query that does match leaves the field unchanged.
                   if (results.count == 0){
                       MainActivity.PaisRetorno = msg.toUpperCase();
                   }
                }
                return results;
            }
        };
    }

    /**
     * Same flow as Pais, applied to championships. It parses the "campeonatos" array, collects the
     * ids with data_situacao "1" into CheckBloqueio, and opens the list_campeonatos dialog with
     * its own filter.
     */
    public static void Campeonatos(final Context context) {

        BloquearCampeonatosAdapter.arraylistBloquearCampeonatos.clear();


        //Pegar JSON e popular lista.
        try {
            // A parse failure here leaves CheckBloqueio as whichever builder last ran set it,
            // because the reset comes after this point.
            JSONObject jsonObj = new JSONObject(ResultModel.Data_Bloquear);
            JSONArray JsonArrayCampeonatos = jsonObj.getJSONArray("campeonatos");

            ConfigModel.Configmodel.CheckBloqueio = "";

            for (int i = 0; i < JsonArrayCampeonatos.length(); i++) {
                JSONObject c = JsonArrayCampeonatos.getJSONObject(i);

                BloquearCampeonatosAdapter.arraylistBloquearCampeonatos.add(new BloquearCampeonatosAdapter.BloquearCampeonatos(
                        c.getString("data_id_campeonato"),
                        c.getString("data_nome_campeonato"),
                        c.getString("data_situacao")));

                if (c.getString("data_situacao").equals("1")) {
                    // Championship ids, not names, are collected here, each followed by "|".
                    ConfigModel.Configmodel.CheckBloqueio = ConfigModel.Configmodel.CheckBloqueio + c.getString("data_id_campeonato") + "|";
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Functions.showToast(context,e.getMessage());
        }

        LayoutInflater factory = LayoutInflater.from(context);
        View promptsView = factory.inflate(R.layout.list_campeonatos, null);
        MainActivity.alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
        MainActivity.alert.setView(promptsView);

        FloatingActionButton btnCampeonatoFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnCampeonatoFechar);
        btnCampeonatoFechar.setOnClickListener(view -> dialog.dismiss());

        // As in the other builders, the adapter gets the displayed list, and the copy made below
        // becomes the filter's source.
        BloquearCampeonatosAdapter.adapterBloquearCampeonatos = new BloquearCampeonatosAdapter(context, R.layout.list_campeonatos,  BloquearCampeonatosAdapter.arraylistBloquearCampeonatos);

        MainActivity.listaBloquearCampeonatos = promptsView.findViewById(R.id.listCampeonatos);
        MainActivity.listaBloquearCampeonatos.setAdapter(BloquearCampeonatosAdapter.adapterBloquearCampeonatos);

        // The copy is taken after parsing. The filter's empty-query branch returns this list, so
        // clearing the search shows every championship again.
        BloquearCampeonatosAdapter.listBloquearCampeonatos.clear();
        BloquearCampeonatosAdapter.listBloquearCampeonatos.addAll(BloquearCampeonatosAdapter.arraylistBloquearCampeonatos);

        MainActivity.listaBloquearCampeonatos.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistCampeonatoSeacher);
        final Filter filtroBusca = getFilterCampeonatos();

        clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filtroBusca.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtroBusca.filter(newText);
                return false;
            }
        });

        MainActivity.alert.setCancelable(false);
        MainActivity.alert.create();
        dialog = MainActivity.alert.show();

    }

    /**
     * Filter for championships. Unlike the country and title filters, it records nothing when no
     * row matches.
     */
    public static Filter getFilterCampeonatos() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                BloquearCampeonatosAdapter.arraylistBloquearCampeonatos.clear();
                BloquearCampeonatosAdapter.arraylistBloquearCampeonatos.addAll((ArrayList<BloquearCampeonatosAdapter.BloquearCampeonatos>) results.values);
                BloquearCampeonatosAdapter.adapterBloquearCampeonatos.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String msg;
                String nameBloquearCampeonatos;

                FilterResults results = new FilterResults();
                BloquearCampeonatosAdapter.FilterBloquearCampeonatos = new ArrayList<>();

                if (BloquearCampeonatosAdapter.arraylistBloquearCampeonatos == null) {
                    BloquearCampeonatosAdapter.FilterBloquearCampeonatos = new ArrayList<>();
                }

                if (constraint == null || constraint.length() == 0) {
                    results.count = BloquearCampeonatosAdapter.listBloquearCampeonatos.size();
                    results.values = BloquearCampeonatosAdapter.listBloquearCampeonatos;
                }
                else {
                    // Case- and accent-insensitive substring match on the championship name only,
                    // using the same normalization as the other filters.
                    msg = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (int i = 0; i < BloquearCampeonatosAdapter.listBloquearCampeonatos.size(); i++) {
                    String data = BloquearCampeonatosAdapter.listBloquearCampeonatos.get(i).getCampeonatos();
                    nameBloquearCampeonatos = Normalizer.normalize(data.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

                        if (nameBloquearCampeonatos.contains(msg)) {
                            BloquearCampeonatosAdapter.FilterBloquearCampeonatos.add(BloquearCampeonatosAdapter.listBloquearCampeonatos.get(i));
                        }
                    }

                   results.count = BloquearCampeonatosAdapter.FilterBloquearCampeonatos.size();
                   results.values = BloquearCampeonatosAdapter.FilterBloquearCampeonatos;
                }
                return results;
            }
        };
    }

    /**
     * Builds the matchup dialog from the "confrontos" array. Each row also gets a flag that
     * depends on row order: it marks only a change in championship name from the previous row.
     */
    public static void Confrontos(final Context context) {

        // Holds the previous row's championship name. It starts empty, so the first row is flagged
        // unless its championship name is itself empty.
        String flagCampeonato = "";

        BloquearConfrontosAdapter.arraylistBloquearConfrontos.clear();


        //Pegar JSON e popular lista.
        try {
            JSONObject jsonObj = new JSONObject(ResultModel.Data_Bloquear);
            JSONArray JsonArrayConfrontos = jsonObj.getJSONArray("confrontos");

            ConfigModel.Configmodel.CheckBloqueio = "";

            for (int i = 0; i < JsonArrayConfrontos.length(); i++) {
                JSONObject c = JsonArrayConfrontos.getJSONObject(i);
                // ff is "1" on the first row of each run of equal championship names and "0" on
                // the rest. For example, rows named A, A, B, A get 1, 0, 1, 1.
                String ff = "0";

                if (!flagCampeonato.equals(c.getString("data_nome_campeonato"))) {
                    flagCampeonato = c.getString("data_nome_campeonato");
                    ff = "1";
                }

                BloquearConfrontosAdapter.BloquearConfrontos confrontos;

                // The arguments follow the BloquearConfrontos constructor's order: flag,
                // championship name, matchup id, matchup name, data_data_hora, the two data_id_cam
                // values, and then situacao.
                confrontos = new BloquearConfrontosAdapter.BloquearConfrontos(
                        ff,
                        c.getString("data_nome_campeonato"),
                        c.getString("data_id_confronto"),
                        c.getString("data_nome_confronto"),
                        c.getString("data_data_hora"),
                        c.getString("data_id_cam_1"),
                        c.getString("data_id_cam_2"),
                        c.getString("data_situacao"));
                BloquearConfrontosAdapter.arraylistBloquearConfrontos.add(confrontos);

                // CheckBloqueio collects matchup ids, not championship ids.
                if (c.getString("data_situacao").equals("1")) {
                    ConfigModel.Configmodel.CheckBloqueio = ConfigModel.Configmodel.CheckBloqueio + c.getString("data_id_confronto") + "|";
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Functions.showToast(context,e.getMessage());
        }

        LayoutInflater factory = LayoutInflater.from(context);
        View promptsView = factory.inflate(R.layout.list_confrontos, null);
        MainActivity.alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
        MainActivity.alert.setView(promptsView);

        FloatingActionButton btnConfrontoFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnConfrontoFechar);
        btnConfrontoFechar.setOnClickListener(view -> dialog.dismiss());

        BloquearConfrontosAdapter.adapterBloquearConfrontos = new BloquearConfrontosAdapter(context, R.layout.list_confrontos,  BloquearConfrontosAdapter.arraylistBloquearConfrontos);

        MainActivity.listaBloquearConfrontos = promptsView.findViewById(R.id.listConfronto);
        MainActivity.listaBloquearConfrontos.setAdapter(BloquearConfrontosAdapter.adapterBloquearConfrontos);

        // The snapshot for searching is copied after parsing, as in the other builders.
        BloquearConfrontosAdapter.listBloquearConfrontos.clear();
        BloquearConfrontosAdapter.listBloquearConfrontos.addAll(BloquearConfrontosAdapter.arraylistBloquearConfrontos);

        MainActivity.listaBloquearConfrontos.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistConfrontoSeacher);
        final Filter filtroBusca = getFilterConfrontos();

        clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filtroBusca.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtroBusca.filter(newText);
                return false;
            }
        });

        MainActivity.alert.setCancelable(false);
        MainActivity.alert.create();
        dialog = MainActivity.alert.show();

    }

    /**
     * Filter for matchups. A row matches when either its championship name or its matchup name
     * contains the normalized query, so typing a championship name keeps all of that
     * championship's matchups.
     */
    public static Filter getFilterConfrontos() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                BloquearConfrontosAdapter.arraylistBloquearConfrontos.clear();
                BloquearConfrontosAdapter.arraylistBloquearConfrontos.addAll((ArrayList<BloquearConfrontosAdapter.BloquearConfrontos>) results.values);
                BloquearConfrontosAdapter.adapterBloquearConfrontos.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String msg;

                FilterResults results = new FilterResults();
                BloquearConfrontosAdapter.FilterBloquearConfrontos = new ArrayList<>();

                if (BloquearConfrontosAdapter.arraylistBloquearConfrontos == null) {
                    BloquearConfrontosAdapter.FilterBloquearConfrontos = new ArrayList<>();
                }

                if (constraint == null || constraint.length() == 0) {
                    results.count = BloquearConfrontosAdapter.listBloquearConfrontos.size();
                    results.values = BloquearConfrontosAdapter.listBloquearConfrontos;
                } else {
                    msg = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (int i = 0; i < BloquearConfrontosAdapter.listBloquearConfrontos.size(); i++) {
                        String campeonato = BloquearConfrontosAdapter.listBloquearConfrontos.get(i).getCampeonato();

                        String dataCampeonato = Normalizer.normalize(campeonato.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

                        // The championship test comes first and short-circuits, so the matchup
                        // name is normalized only for rows whose championship does not match.
                        if (dataCampeonato.contains(msg)||Normalizer.normalize(BloquearConfrontosAdapter.listBloquearConfrontos.get(i).getConfronto().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(msg)) {
                            BloquearConfrontosAdapter.FilterBloquearConfrontos.add(BloquearConfrontosAdapter.listBloquearConfrontos.get(i));
                        }
                    }

                   results.count = BloquearConfrontosAdapter.FilterBloquearConfrontos.size();
                   results.values = BloquearConfrontosAdapter.FilterBloquearConfrontos;
                }
                return results;
            }
        };
    }

    /**
     * Builds the title dialog from the "titulo" array. Unlike the other builders, it puts title
     * names, not ids, into CheckBloqueio.
     */
    public static void Titulos(final Context context) {

        BloquearTituloAdapter.arraylistBloquearTitulo.clear();


        //Pegar JSON e popular lista.
        try {
            JSONObject jsonObj = new JSONObject(ResultModel.Data_Bloquear);
            JSONArray JsonArrayTitulo = jsonObj.getJSONArray("titulo");

            ConfigModel.Configmodel.CheckBloqueio = "";

            for (int i = 0; i < JsonArrayTitulo.length(); i++) {
                JSONObject c = JsonArrayTitulo.getJSONObject(i);

                BloquearTituloAdapter.arraylistBloquearTitulo.add(new BloquearTituloAdapter.BloquearTitulo(
                        c.getString("data_id_titulo"),
                        c.getString("data_nome_titulo"),
                        c.getString("data_situacao")));

                if (c.getString("data_situacao").equals("1")) {
                    // Names are appended, each followed by "|". For two titles X and Y with
                    // data_situacao "1", CheckBloqueio becomes "X|Y|".
                    ConfigModel.Configmodel.CheckBloqueio = ConfigModel.Configmodel.CheckBloqueio + c.getString("data_nome_titulo") + "|";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Functions.showToast(context,e.getMessage());
        }

        LayoutInflater factory = LayoutInflater.from(context);
        View promptsView = factory.inflate(R.layout.list_titulo, null);
        MainActivity.alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
        MainActivity.alert.setView(promptsView);

        FloatingActionButton btnTituloFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnTituloFechar);
        btnTituloFechar.setOnClickListener(view -> dialog.dismiss());

        BloquearTituloAdapter.adapterBloquearTitulo = new BloquearTituloAdapter(context, R.layout.list_titulo,  BloquearTituloAdapter.arraylistBloquearTitulo);

        MainActivity.listaBloquearTitulo = promptsView.findViewById(R.id.listTitulo);
        MainActivity.listaBloquearTitulo.setAdapter(BloquearTituloAdapter.adapterBloquearTitulo);

        // The snapshot copy that getFilterTitulo searches.
        BloquearTituloAdapter.listBloquearTitulo.clear();
        BloquearTituloAdapter.listBloquearTitulo.addAll(BloquearTituloAdapter.arraylistBloquearTitulo);

        MainActivity.listaBloquearTitulo.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistTituloSeacher);
        final Filter filtroBusca = getFilterTitulo();

        clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filtroBusca.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtroBusca.filter(newText);
                return false;
            }
        });

        MainActivity.alert.setCancelable(false);
        MainActivity.alert.create();
        dialog = MainActivity.alert.show();

    }

    /**
     * Title filter. It matches on the title name and, like the country filter, stores the
     * upper-cased query in MainActivity.TituloRetorno when nothing matches.
     */
    public static Filter getFilterTitulo() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                BloquearTituloAdapter.arraylistBloquearTitulo.clear();
                BloquearTituloAdapter.arraylistBloquearTitulo.addAll((ArrayList<BloquearTituloAdapter.BloquearTitulo>) results.values);
                BloquearTituloAdapter.adapterBloquearTitulo.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String msg;
                String nameBloquearTitulo;
                FilterResults results = new FilterResults();
                BloquearTituloAdapter.FilterBloquearTitulo = new ArrayList<>();

                if (BloquearTituloAdapter.arraylistBloquearTitulo == null) {
                    BloquearTituloAdapter.FilterBloquearTitulo = new ArrayList<>();
                }

                if (constraint == null || constraint.length() == 0) {
                    results.count = BloquearTituloAdapter.listBloquearTitulo.size();
                    results.values = BloquearTituloAdapter.listBloquearTitulo;
                } else {
                    msg = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (int i = 0; i < BloquearTituloAdapter.listBloquearTitulo.size(); i++) {
                        String data = BloquearTituloAdapter.listBloquearTitulo.get(i).getTitulo();
                        nameBloquearTitulo = Normalizer.normalize(data.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

                        if (nameBloquearTitulo.contains(msg)) {
                            BloquearTituloAdapter.FilterBloquearTitulo.add(BloquearTituloAdapter.listBloquearTitulo.get(i));
                        }
                    }

                   results.count = BloquearTituloAdapter.FilterBloquearTitulo.size();
                   results.values = BloquearTituloAdapter.FilterBloquearTitulo;
                   if (results.count == 0){
                       MainActivity.TituloRetorno = msg.toUpperCase();
                   }
                }
                return results;
            }
        };
    }

    /**
     * Builds the results dialog from the "resultado" array. Rows are grouped by title the same way
     * Confrontos groups them by championship.
     */
    public static void Resultados(final Context context) {

        String flagTitulo = "";

        BloquearResultadoAdapter.arraylistBloquearResultado.clear();


        //Pegar JSON e popular lista.
        try {
            JSONObject jsonObj = new JSONObject(ResultModel.Data_Bloquear);
            JSONArray JsonArrayResultado = jsonObj.getJSONArray("resultado");

            ConfigModel.Configmodel.CheckBloqueio = "";

            for (int i = 0; i < JsonArrayResultado.length(); i++) {
                JSONObject c = JsonArrayResultado.getJSONObject(i);
                String ff = "0";

                // ff marks the first row of each run with the same data_nome_titulo. A first row
                // with an empty title name is not flagged, because flagTitulo also starts empty.
                if (!flagTitulo.equals(c.getString("data_nome_titulo"))) {
                    flagTitulo = c.getString("data_nome_titulo");
                    ff = "1";
                }

                BloquearResultadoAdapter.BloquearResultado resultado;

                // The arguments follow the BloquearResultado constructor's order: flag, title
                // name, result id, result name, and then situacao.
                resultado = new BloquearResultadoAdapter.BloquearResultado(
                        ff,
                        c.getString("data_nome_titulo"),
                        c.getString("data_id_resultado"),
                        c.getString("data_nome_resultado"),
                        c.getString("data_situacao"));
                BloquearResultadoAdapter.arraylistBloquearResultado.add(resultado);

                if (c.getString("data_situacao").equals("1")) {
                    // CheckBloqueio collects result ids.
                    ConfigModel.Configmodel.CheckBloqueio = ConfigModel.Configmodel.CheckBloqueio + c.getString("data_id_resultado") + "|";
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Functions.showToast(context,e.getMessage());
        }

        LayoutInflater factory = LayoutInflater.from(context);
        View promptsView = factory.inflate(R.layout.list_resultado, null);
        MainActivity.alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
        MainActivity.alert.setView(promptsView);

        FloatingActionButton btnResultadoFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnResultadoFechar);
        btnResultadoFechar.setOnClickListener(view -> dialog.dismiss());

        BloquearResultadoAdapter.adapterBloquearResultado = new BloquearResultadoAdapter(context, R.layout.list_resultado,  BloquearResultadoAdapter.arraylistBloquearResultado);

        MainActivity.listaBloquearResultado = promptsView.findViewById(R.id.listResultado);
        MainActivity.listaBloquearResultado.setAdapter(BloquearResultadoAdapter.adapterBloquearResultado);

        // The snapshot copy that getFilterResultados searches.
        BloquearResultadoAdapter.listBloquearResultado.clear();
        BloquearResultadoAdapter.listBloquearResultado.addAll(BloquearResultadoAdapter.arraylistBloquearResultado);

        MainActivity.listaBloquearResultado.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistResultadoSeacher);
        final Filter filtroBusca = getFilterResultados();

        clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filtroBusca.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtroBusca.filter(newText);
                return false;
            }
        });

        MainActivity.alert.setCancelable(false);
        MainActivity.alert.create();
        dialog = MainActivity.alert.show();

    }

    /**
     * Filter for results. A row matches when either its title or its result name contains the
     * normalized query, and the title is tested first.
     */
    public static Filter getFilterResultados() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                BloquearResultadoAdapter.arraylistBloquearResultado.clear();
                BloquearResultadoAdapter.arraylistBloquearResultado.addAll((ArrayList<BloquearResultadoAdapter.BloquearResultado>) results.values);
                BloquearResultadoAdapter.adapterBloquearResultado.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String msg;

                FilterResults results = new FilterResults();
                BloquearResultadoAdapter.FilterBloquearResultado = new ArrayList<>();

                if (BloquearResultadoAdapter.arraylistBloquearResultado == null) {
                    BloquearResultadoAdapter.FilterBloquearResultado = new ArrayList<>();
                }

                if (constraint == null || constraint.length() == 0) {
                    results.count = BloquearResultadoAdapter.listBloquearResultado.size();
                    results.values = BloquearResultadoAdapter.listBloquearResultado;
                } else {
                    msg = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (int i = 0; i < BloquearResultadoAdapter.listBloquearResultado.size(); i++) {
                        String titulo = BloquearResultadoAdapter.listBloquearResultado.get(i).getTitulo();

                        String dataTitulo = Normalizer.normalize(titulo.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

                        if (dataTitulo.contains(msg)||Normalizer.normalize(BloquearResultadoAdapter.listBloquearResultado.get(i).getResultado().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(msg)) {
                            BloquearResultadoAdapter.FilterBloquearResultado.add(BloquearResultadoAdapter.listBloquearResultado.get(i));
                        }
                    }

                   results.count = BloquearResultadoAdapter.FilterBloquearResultado.size();
                   results.values = BloquearResultadoAdapter.FilterBloquearResultado;
                }
                return results;
            }
        };
    }

    /**
     * Posts a change to BuEmpresa.urlAppBloquear. It sends the identity fields, token as
     * ativar_bloquear, opcao and id. The server text is toasted on both outcomes, and neither
     * ResultModel nor any list is changed.
     */
    public static void Colaborador(Context context, String token, final String opcao, String id){

        HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppBloquear, "POST", 32768L);
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple("ativar_bloquear", token, true));
        helper.Parametros.add(new Tuple("opcao", opcao, true));
        helper.Parametros.add(new Tuple("id", id, true));

        final ProgressDialog progress = new ProgressDialog(context);

        // As in Bloquear_Opcoes_Jogos, the progress text depends only on whether opcao is "0".
        if (opcao.equals("0")) {
            progress.setMessage("Bloqueando...");
        } else {
            progress.setMessage("Ativando...");
        }

        progress.setCancelable(false);

        final Context finalContext = context;

        helper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                Helper.LockScreen(finalContext);
                progress.show();
            }

            @Override
            public void onFinish(String result) {
                progress.dismiss();
                if (result == null)
                    return;

                try {

                    // Both outcomes strip their marker by replacing every "0|" or every "1|" and
                    // toast the rest. Only the condition decides which marker is removed.
                    if (result.contains("0|")) {
                        String Message = result.trim().replace("0|", "");
                        Functions.showToast(finalContext, Message);
                    } else {
                        String Message = result.trim().replace("1|", "");
                        Functions.showToast(finalContext, Message);
                    }

                } catch (Exception ex) {

                    // Exceptions while handling the reply show a connection-advice dialog, with no
                    // toast.
                    Helper.showDialog(finalContext, "Atenção !!!", "Verifique sua conexão com a internet.\nTente novamente.");
                }

            }

            @Override
            public void onUpdate(long dadosEnviados, long totalDados) {
            }
        });

        // Starts the request that was set up above; the reply is handled by the listener.
        helper.Run();

    }
}
