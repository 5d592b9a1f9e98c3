/*
 * Fetches the user's pins (ticket records) from the server and shows them in a searchable dialog
 * over the main screen, from which a selected ticket can be opened in BilheteActivity. The
 * constructor posts phone, login and user id. Its onFinish parses the JSON after "1|" into the
 * static PinAdapter.arraylistPins, hides MainActivity's toolbar, bottom navigation, menu and
 * content, and builds the dialog. arraylistPins is what the list view shows, while
 * PinAdapter.listPins holds a full copy. The Filter from getFilterPin searches that copy and
 * rewrites arraylistPins. The close button reverses the view changes and clears the selection
 * globals.
 */
package valbevan.appwbet.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Normalizer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Adapter.PinAdapter;
import valbevan.appwbet.BilheteActivity;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskPins {
    public Context context;
    /**
     * Holds the dialog opened in onFinish so the close button can dismiss it; it stays null until
     * a load with a non-empty payload succeeds.
     */
    public  Dialog dialog;
    /**
     * Results are not returned; everything that follows the reply, from parsing to building the
     * dialog, happens inside the listener's onFinish.
     */
    public TaskPins(final Context context) {
        //Cria Objeto para Thread.
        HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppCarregaPin, "POST", 32 * 1024);
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        // Called before Run, ahead of the listener, which shows MainActivity.progress in
        // onPreExecute and dismisses it in onFinish.
        Functions.new_progress(context,"Carregando Pins...",false);

        //Adiciona um listener.
        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                MainActivity.progress.show();

            }

            @Override
            public void onFinish(String result) {

                MainActivity.progress.dismiss();
                try {
                    // A null reply skips every branch: no message is shown and the main screen
                    // keeps its current state.
                    if (result != null) {
                        // A "0|" prefix marks a server-side failure: the rest of the reply becomes
                        // the message, the pin data is cleared and the message is shown as an
                        // alert.
                        if (result.startsWith("0|")) {
                            ResultModel.Message = result.trim().replace("0|", "");
                            ResultModel.Data_Pins = "";
                            Functions.alertToast(context, ResultModel.Message);
                        }
                        // contains is used instead of startsWith, so the payload is everything
                        // after the first "1|" anywhere in the reply. For example,
                        // "1|{"pins":[...]}" gives Data_Pins = "{"pins":[...]}".
                        if (result.contains("1|")) {
                            ResultModel.Message = "Apostas dos clientes, carregadas com sucesso.";
                            ResultModel.Data_Pins = result.substring(result.indexOf("1|") + 2);

                            // An empty payload after "1|" skips the dialog and goes to the else at
                            // the end, which alerts the success text set just above.
                            if (!ResultModel.Data_Pins.equals("")) {

                                // Cleared before parsing so repeated loads do not pile up rows. If
                                // an entry lacks one of the five keys, getString throws, the loop
                                // stops, and the dialog still opens with the rows parsed before
                                // that entry.
                                PinAdapter.arraylistPins.clear();
                                try {
                                    // Expects {"pins":[{...}]}, with each element carrying
                                    // data_bilhete, data_data_hora, data_nome_cliente,
                                    // data_valor_apostado and data_valor_possivel_ganho, passed to
                                    // PinAdapter.Pins in that order.
                                    JSONArray JsonArrayPins = new JSONObject(ResultModel.Data_Pins).getJSONArray("pins");
                                    for (int i = 0; i < JsonArrayPins.length(); i++) {
                                            final JSONObject c = JsonArrayPins.getJSONObject(i);
                                            PinAdapter.arraylistPins.add(new PinAdapter.Pins(c.getString("data_bilhete")
                                                    , c.getString("data_data_hora")
                                                    , c.getString("data_nome_cliente")
                                                    , c.getString("data_valor_apostado")
                                                    , c.getString("data_valor_possivel_ganho")
                                            ));

                                    }
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    Functions.alertToast(context, e.getMessage());
                                }


                                // Hides the main screen's chrome so only the dialog is visible;
                                // the close button below makes each of these views visible again.
                                MainActivity.toolbar.setTitle("");
                                MainActivity.bottom_nav_view.setVisibility(View.INVISIBLE);
                                // findViewById also checks the view itself, so this resolves to
                                // the view with id toolbar. The close handler later replaces the
                                // reference with toolbarBK.
                                MainActivity.toolbar = MainActivity.toolbar.findViewById(R.id.toolbar);
                                MainActivity.toolbar.setVisibility(View.GONE);
                                MainActivity.lmenu.setVisibility(View.GONE);
                                MainActivity.lContent.setVisibility(View.INVISIBLE);

                                View promptsView = LayoutInflater.from(context)
                                        .inflate(R.layout.list_pin, null);
                                // The builder is kept in the static MainActivity.alert; each load
                                // replaces it with a new builder for a freshly inflated list_pin
                                // layout.
                                MainActivity.alert = new AlertDialog.Builder(context
                                        ,android.R.style.Theme_DeviceDefault_InputMethod );

                                MainActivity.alert.setView(promptsView);
                                // The adapter displays arraylistPins, the list the filter
                                // rewrites. listPins then gets a copy of the full result, so every
                                // search runs against all loaded pins, not against the last
                                // filtered subset.
                                PinAdapter.adapterPins = new PinAdapter(context, R.layout.list_pin, PinAdapter.arraylistPins);
                                MainActivity.listaPins = (ListView) promptsView.findViewById(R.id.listPin);
                                MainActivity.listaPins.setAdapter(PinAdapter.adapterPins);
                                PinAdapter.listPins.clear();
                                PinAdapter.listPins.addAll(PinAdapter.arraylistPins);
                                FloatingActionButton btnPinFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnPinFechar);
                                // Resets PositionPinRetorno, PinRetorno, ComprovanteRetorno and
                                // Configmodel.Comprovante so the next open starts with no ticket
                                // chosen. It then restores the toolbar from toolbarBK, shows the
                                // navigation, menu and content, and dismisses the stored dialog.
                                btnPinFechar.setOnClickListener((View.OnClickListener) view -> {
                                    MainActivity.PositionPinRetorno = -1;
                                    MainActivity.PinRetorno = "";
                                    MainActivity.ComprovanteRetorno = "";
                                    ConfigModel.Configmodel.Comprovante = "";
                                    MainActivity.bottom_nav_view.setVisibility(View.VISIBLE);
                                    MainActivity.toolbar = MainActivity.toolbarBK;
                                    MainActivity.toolbar.setTitle("");
                                    MainActivity.toolbar.setVisibility(View.VISIBLE);
                                    MainActivity.lmenu.setVisibility(View.VISIBLE);

                                    MainActivity.lContent.setVisibility(View.VISIBLE);

                                    dialog.dismiss();
                                });

                                FloatingActionButton btnPinVisualizar = (FloatingActionButton) promptsView.findViewById(R.id.btnPinVisualizar);
                                btnPinVisualizar.setOnClickListener((View.OnClickListener) view -> {
                                    // PinRetorno holds the chosen ticket code. The filter also
                                    // sets it to the uppercased search text when nothing matches,
                                    // so that typed text is what gets opened here.
                                    if (MainActivity.PinRetorno.equals("")) {
                                        Functions.showToast(context, "Selecione um bilhete.");
                                    } else {
                                        // The ticket code is passed to BilheteActivity through
                                        // ConfigModel.Configmodel.Pin rather than in the intent;
                                        // the intent carries only the option and the print width.
                                        ConfigModel.Configmodel.Pin = MainActivity.PinRetorno;
                                        //Ver qual impressora ta configurada para saber a largura da impressão
                                        if (ConfigModel.Configmodel.Impressora.intValue() == 4) {

                                            try {
                                                Intent intent = new Intent(context, BilheteActivity.class);
                                                intent.putExtra("opcao","pin");
                                                intent.putExtra("impressora","48");
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        } else {

                                            try {
                                                Intent intent = new Intent(context, BilheteActivity.class);
                                                intent.putExtra("opcao","pin");
                                                intent.putExtra("impressora","32");
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }



                                        }

                                    }
                                });

                                SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistPinSeacher);
                                // One Filter instance handles both submit and every text change.
                                // Returning false in both callbacks leaves the SearchView's
                                // default handling in place.
                                final Filter filtroPin = getFilterPin();
                                clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                    @Override
                                    public boolean onQueryTextSubmit(String query) {
                                        filtroPin.filter(query);
                                        return false;
                                    }

                                    @Override
                                    public boolean onQueryTextChange(String newText) {
                                        filtroPin.filter(newText);
                                        return false;
                                    }
                                });

                                MainActivity.alert.create();
                                // show builds and displays the dialog; its return value is kept in
                                // the dialog field used by the close button.
                                dialog = MainActivity.alert.show();

                            } else {
                                // Reached only when the reply held "1|" with nothing after it; the
                                // alert shows the success text set above.
                                Functions.alertToast(context, ResultModel.Message);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any runtime exception while parsing or building the UI shows a connection
                    // warning with the exception text appended. JSONExceptions are caught earlier
                    // and never reach this handler.
                    Helper.showDialog(context, "Atenção !!!", "Verifique sua conexão com a internet.\nTente novamente." + ex.getMessage());
                }
            }

            @Override
            public void onUpdate(long dadosEnviados, long totalDados) {

            }
        });
        //Roda o Helper.
        helper.Run();

    }

    /**
     * Builds a Filter that matches the query against all five text fields of every pin in
     * listPins, ignoring case and accents. The matches are published into arraylistPins, the list
     * the adapter shows.
     */
    public Filter getFilterPin() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Runs after performFiltering and replaces the displayed rows with its result. For
                // an empty query the result is listPins itself, so the full snapshot is restored.
                PinAdapter.arraylistPins.clear();
                PinAdapter.arraylistPins.addAll((ArrayList<PinAdapter.Pins>) results.values);
                PinAdapter.adapterPins.notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // A new list is built on every run, so a list already handed to publishResults is
                // never refilled in place.
                PinAdapter.FilterPin = new ArrayList<PinAdapter.Pins>();

                if (PinAdapter.arraylistPins == null) {

                    PinAdapter.FilterPin  = new ArrayList<PinAdapter.Pins>();

                }

                // A null or empty query skips matching and returns the whole of listPins.
                if (constraint != null && constraint.length() != 0) {

                    // NFD splits accented letters into a base letter plus a combining mark, and
                    // the regex drops every non-ASCII character. So "José" becomes "jose" and
                    // matches a field holding "JOSE" or "josé".
                    String busca = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD);
                    busca = busca.replaceAll("[^\\p{ASCII}]", "");

                    for (int i = 0; i < PinAdapter.listPins.size(); i++) {

                        String bilhete = PinAdapter.listPins.get(i).getBilhete();
                        String nBilhete = Normalizer.normalize(bilhete.toLowerCase(), Normalizer.Form.NFD);
                        nBilhete = nBilhete.replaceAll("[^\\p{ASCII}]", "");

                        String DataHora = PinAdapter.listPins.get(i).getDatahora();
                        String nData = Normalizer.normalize(DataHora.toLowerCase(), Normalizer.Form.NFD);
                        nData = nData.replaceAll("[^\\p{ASCII}]", "");

                        String Cliente = PinAdapter.listPins.get(i).getCliente();
                        String nCliente = Normalizer.normalize(Cliente.toLowerCase(), Normalizer.Form.NFD);
                        nCliente = nCliente.replaceAll("[^\\p{ASCII}]", "");

                        String Apostado = PinAdapter.listPins.get(i).getApostado();
                        String nApostado = Normalizer.normalize(Apostado.toLowerCase(), Normalizer.Form.NFD);
                        nApostado = nApostado.replaceAll("[^\\p{ASCII}]", "");

                        String PGanho = PinAdapter.listPins.get(i).getPganho();
                        String nPGanho = Normalizer.normalize(PGanho.toLowerCase(), Normalizer.Form.NFD);
                        nPGanho = nPGanho.replaceAll("[^\\p{ASCII}]", "");

                        // The non-short-circuit | evaluates all five contains calls, but the
                        // outcome is the same as with ||. A row matches if any field contains the
                        // query; for example, "12" matches ticket "A123" or a stake of "12,50".
                        if (  nBilhete.contains(busca)
                            | nData.contains(busca)
                            | nCliente.contains(busca)
                            | nApostado.contains(busca)
                            | nPGanho.contains(busca)){

                            PinAdapter.FilterPin.add(PinAdapter.listPins.get(i));

                        }

                    }

                    results.count = PinAdapter.FilterPin.size();
                    results.values = PinAdapter.FilterPin;

                    // When nothing matches, the normalized query in upper case goes into
                    // PinRetorno. For example, a search for "ab1c" with no rows sets "AB1C", which
                    // the view button will then open as the ticket.
                    if (results.count == 0) {
                        MainActivity.PinRetorno = busca.toUpperCase();
                    }

                }else{

                    results.count = PinAdapter.listPins.size();
                    results.values = PinAdapter.listPins;

                }

                return results;

            }
        };

    }

}
