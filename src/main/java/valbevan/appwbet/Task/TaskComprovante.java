/*
 * Fetches the user's bet receipts from the web service and parses the JSON reply into
 * ComprovanteAdapter.arraylistComprovantes. Depending on opcaoDialog, it then either opens a
 * full-screen dialog listing them or refreshes a list already on screen. The dialog offers single
 * selection, a search box backed by getFilterComprovante, and a button that opens BilheteActivity
 * for the selected receipt. The adapter shows arraylistComprovantes, while listComprovantes keeps
 * the full copy that the filter searches. Selection, layout and dialog references live in static
 * fields on MainActivity and ConfigModel.
 */
package valbevan.appwbet.Task;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Normalizer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Adapter.ComprovanteAdapter;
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

public class TaskComprovante {

    public Context context;

    /**
     * When opcaoDialog is true, the constructor builds and shows the receipt dialog. When it is
     * false, it only refreshes the list from an earlier dialog, which needs
     * MainActivity.listaComprovantes and ComprovanteAdapter.adapterComprovantes to be set already.
     */
    public TaskComprovante(final Context context, final boolean opcaoDialog) {
        this.context = context;
        // Reset here so that after parsing it holds the data_data of the last receipt, or stays
        // empty when no receipt is parsed.
        MainActivity.DataComprovanteRetorno = "";
        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppCarregaComprovante,"POST", 32768L );
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        // Called before the request starts. onPreExecute and onFinish then show and dismiss
        // MainActivity.progress.
        Functions.new_progress(context, "Carregando comprovantes...", false);
        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                MainActivity.progress.show();
            }

            @Override
            public void onFinish(String result) {
                MainActivity.progress.dismiss();
                // A null reply becomes "0|", so it takes the error branch, and after trimming and
                // stripping the toast text is empty.
                if (result == null) result = "0|";
                //Verifica se ocorreu algum erro
               if(result.contains("0|"))
                {
                    // The test uses contains, so any reply holding "0|" counts as an error. The
                    // error clears the stored receipt data but leaves the displayed list as it
                    // was.
                    ResultModel.Data_Comprovantes = "";
                    Functions.showToast(context, result.trim().replace("0|", ""));
                } else {
                    // Dados dos comprovantes carregados
                    ResultModel.Message = "Comprovantes de Aposta, carregadas com sucesso.";
                    // Any reply without "0|" is treated as success, even without a "1|" prefix.
                    // Every "1|" is stripped before parsing.
                    ResultModel.Data_Comprovantes = result.replace("1|", "");
                    // Cleared before parsing, so a reply that fails partway leaves only the
                    // receipts read before the error, possibly none.
                    ComprovanteAdapter.arraylistComprovantes.clear();
                    try {
                        // Expects an object whose "comprovantes" array holds objects with the ten
                        // keys read below, passed to the Comprovantes constructor in this order.
                        // getString throws on a missing key, which ends the loop at that item; the
                        // exception is only printed.
                        final JSONArray JsonArrayComprovantes = new JSONObject(ResultModel.Data_Comprovantes).getJSONArray("comprovantes");
                        for (int i = 0; i < JsonArrayComprovantes.length(); i++) {
                            final JSONObject c = JsonArrayComprovantes.getJSONObject(i);
                            ComprovanteAdapter.arraylistComprovantes.add(new ComprovanteAdapter.Comprovantes(c.getString("data_bilhete"), c.getString("data_cliente"), c.getString("data_data"), c.getString("data_colaborador"), c.getString("data_apostado"), c.getString("data_pganho"), c.getString("data_pcomissao"), c.getString("data_comissao"), c.getString("data_id_resultado"), c.getString("data_resultado")));
                            MainActivity.DataComprovanteRetorno = c.getString("data_data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //Verifica se deve criar a lista
                    if(opcaoDialog){

                        // Hides the main content and the toolbar while the dialog is up, and the
                        // close button shows both again. toolbar is first reset to the toolbarBK
                        // reference.
                        MainActivity.lContent = (RelativeLayout)MainActivity.lContent.findViewById(R.id.r_content);
                        MainActivity.lContent.setVisibility(View.INVISIBLE);
                        MainActivity.toolbar = MainActivity.toolbarBK;
                        MainActivity.toolbar.setVisibility(View.GONE);

                        // Cria a Lista de acordo com o resultado de Comprovantes
                        final View promptsView = LayoutInflater.from(context).inflate(R.layout.list_comprovante, null);

                        MainActivity.alertComprovante = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);

                        MainActivity.alertComprovante.setView(promptsView);

                        // Not cancelable, so back presses and outside taps do not close it. The
                        // views hidden above come back only through btnComprovanteFechar.
                        MainActivity.alertComprovante.setCancelable(false);

                        // The adapter shows arraylistComprovantes, so the filter and the refresh
                        // branch change what is displayed by editing that list.
                        ComprovanteAdapter.adapterComprovantes  = new ComprovanteAdapter(context, R.layout.list_comprovante, ComprovanteAdapter.arraylistComprovantes);

                        MainActivity.listaComprovantes = (ListView) promptsView.findViewById(R.id.listComprovante);

                        MainActivity.listaComprovantes.setAdapter(ComprovanteAdapter.adapterComprovantes);

                        // listComprovantes is the full copy that the filter searches. It is
                        // cleared before refilling so that repeated loads do not duplicate
                        // entries.
                        ComprovanteAdapter.listComprovantes.clear();
                        ComprovanteAdapter.listComprovantes.addAll(ComprovanteAdapter.arraylistComprovantes);

                        // Only one receipt can be selected.
                        MainActivity.listaComprovantes.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                        final FloatingActionButton btnComprovanteFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnComprovanteFechar);
                        // Clears the selected receipt in both MainActivity and ConfigModel before
                        // restoring the views, so the view button reports no selection until
                        // another receipt is chosen.
                        btnComprovanteFechar.setOnClickListener(view -> {
                            MainActivity.ComprovanteRetorno = "";
                            ConfigModel.Configmodel.Comprovante = "";
                            MainActivity.toolbar = MainActivity.toolbarBK;
                            MainActivity.toolbar.setVisibility(View.VISIBLE);
                            MainActivity.lContent = (RelativeLayout)MainActivity.lContent.findViewById(R.id.r_content);
                            MainActivity.lContent.setVisibility(View.VISIBLE);
                            MainActivity.dialogComprovante.dismiss();
                        });

                        final FloatingActionButton btnVisualizar = (FloatingActionButton) promptsView.findViewById(R.id.comprovanteBtnVisualizar);
                        // MainActivity.ComprovanteRetorno holds the selection, and when it is
                        // empty the user is asked to pick a receipt. A search with no matches also
                        // writes the upper-cased query into this field, and this check then treats
                        // that as a selection.
                        btnVisualizar.setOnClickListener(view -> {
                            if (MainActivity.ComprovanteRetorno.equals("")) {
                                Functions.showToast( context, "Selecione um bilhete.");
                            } else {
                                ConfigModel.Configmodel.Comprovante = MainActivity.ComprovanteRetorno;
                                final String imp;
                                // A printer setting of 4 sends "48" as the impressora extra, and
                                // any other value sends "32".
                                if (ConfigModel.Configmodel.Impressora == 4){
                                    imp = "48";
                                } else
                                {
                                    imp = "32";
                                }
                                try {
                                    // Both opcaoResultadoRetorno and the "opcao" extra are set to
                                    // "comprovante" before BilheteActivity starts.
                                    MainActivity.opcaoResultadoRetorno = "comprovante";
                                    final Intent intent = new Intent(context, BilheteActivity.class);
                                    intent.putExtra("opcao", "comprovante" );
                                    intent.putExtra("impressora", imp);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    // If the activity fails to start, the error is only printed
                                    // and the dialog stays open.
                                    e.printStackTrace();
                                }
                                }
                            });



                        final SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistBilheteSeacher);
                        final Filter filtroComprovante = getFilterComprovante();
                        clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // Both a submit and every text change refilter the list. Returning
                                // false keeps the SearchView's default handling.
                                filtroComprovante.filter(query);
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                filtroComprovante.filter(newText);
                                return false;
                            }
                        });

                        MainActivity.alertComprovante.create();

                        // Kept in MainActivity.dialogComprovante so that the close button can
                        // dismiss it.
                        MainActivity.dialogComprovante = MainActivity.alertComprovante.show();

                    } else if(!MainActivity.opcaoNomeResultadoRetorno.equals("conferir bilhete")) {
                        // Reached when opcaoDialog is false and the current option is not
                        // "conferir bilhete". It sets the list position to -1, refills the full
                        // copy from the newly parsed receipts and redraws the list. With "conferir
                        // bilhete", arraylistComprovantes is refilled, but this method neither
                        // updates the copy nor notifies the adapter.
                        MainActivity.PositionBilheteRetorno = -1;
                        MainActivity.listaComprovantes.setSelection(MainActivity.PositionBilheteRetorno);
                        ComprovanteAdapter.listComprovantes.clear();
                        ComprovanteAdapter.listComprovantes.addAll(ComprovanteAdapter.arraylistComprovantes);
                        ComprovanteAdapter.adapterComprovantes.notifyDataSetChanged();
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
    public Filter getFilterComprovante(){
        // performFiltering runs off the UI thread and publishResults runs on it. The displayed
        // list is refilled in place, so the adapter keeps its instance.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                ComprovanteAdapter.arraylistComprovantes.clear();
                ComprovanteAdapter.arraylistComprovantes.addAll((ArrayList<ComprovanteAdapter.Comprovantes>) results.values);
                ComprovanteAdapter.adapterComprovantes.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String busca;
                final FilterResults results = new FilterResults();
                // A new list is created on each run, kept statically on the adapter and handed out
                // as results.values.
                ComprovanteAdapter.FilterComprovante = new ArrayList<>();
                if(ComprovanteAdapter.arraylistComprovantes == null){
                    ComprovanteAdapter.FilterComprovante = new ArrayList<>();
                }
                // An empty query returns the full copy, which shows every receipt again.
                if(constraint == null || constraint.length() == 0){
                    results.count = ComprovanteAdapter.listComprovantes.size();
                    results.values = ComprovanteAdapter.listComprovantes;
                } else {
                    // The query and each field are lower-cased, NFD-decomposed and stripped of
                    // non-ASCII characters. For example, "São" becomes "sao" and matches the
                    // client "Sao Paulo". A receipt matches when getBilhete, getCliente,
                    // getColaborador, getDatahora, getPGanho, getPcomissao, getComissao or
                    // getApostado contains the query. The result fields are not searched.
                    busca = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for(int i = 0; i < ComprovanteAdapter.listComprovantes.size(); i++){
                        if(Normalizer.normalize(ComprovanteAdapter.listComprovantes.get(i).getBilhete().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(busca)
                                || Normalizer.normalize(ComprovanteAdapter.listComprovantes.get(i).getCliente().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(busca)
                                || Normalizer.normalize(ComprovanteAdapter.listComprovantes.get(i).getColaborador().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(busca)
                                || Normalizer.normalize(ComprovanteAdapter.listComprovantes.get(i).getDatahora().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(busca)
                                || Normalizer.normalize(ComprovanteAdapter.listComprovantes.get(i).getPGanho().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(busca)
                                || Normalizer.normalize(ComprovanteAdapter.listComprovantes.get(i).getPcomissao().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(busca)
                                || Normalizer.normalize(ComprovanteAdapter.listComprovantes.get(i).getComissao().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(busca)
                                || Normalizer.normalize(ComprovanteAdapter.listComprovantes.get(i).getApostado().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(busca)){
                            ComprovanteAdapter.FilterComprovante.add(ComprovanteAdapter.listComprovantes.get(i));
                        }
                    }
                    results.count = ComprovanteAdapter.FilterComprovante.size();
                    results.values = ComprovanteAdapter.FilterComprovante;
                    // When nothing matches, the normalized query in upper case goes into
                    // MainActivity.ComprovanteRetorno, the same field the view button checks for a
                    // selection.
                    if(results.count == 0){
                        MainActivity.ComprovanteRetorno =  busca.toUpperCase();
                    }
                }
                return results;
            }
        };
    }
}
