/*
 * Loads a list of betting balances (id, name, type, balance) from the server and shows it in a
 * non-cancelable, searchable dialog over the main screen. The constructor posts phone, login and
 * user id. Its onFinish treats any reply containing "0|" as an error toast. Otherwise it parses
 * the "saldo" array into the static SaldoApostasAdapter.arraylistSaldoApostas, copies it into
 * listSaldoApostas, hides the content and toolbar, and opens the dialog kept in
 * MainActivity.dialog. getFilterSaldoApostas narrows the shown rows by name, and the close button
 * restores the hidden views.
 */
package valbevan.appwbet.Task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Normalizer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Adapter.SaldoApostasAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskSaldoApostas {
    public TaskSaldoApostas(final Context context) {
        //Cria Objeto para Thread.
        HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppSaldoApostas, "POST", 32 * 1024);
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));

        Functions.new_progress(context,"Carregando saldo de apostas, aguarde...",false);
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
                // A null reply becomes "0|", so the error branch runs and shows an empty toast.
                if (result == null) result = "0|";
                // contains, not startsWith, is used: "0|" anywhere in the reply routes it to the
                // error branch.
                if (result.contains("0|")) {
                        ResultModel.Message = result.replace("0|", "");
                        // Server messages may carry HTML line breaks; they are turned into
                        // newlines so the toast shows separate lines.
                        ResultModel.Message = ResultModel.Message.replace("<br>","\n");
                        Functions.showToast(context, ResultModel.Message);
                        ResultModel.Data_Saldo_Apostas = "";
                    }else{

                    ResultModel.Message = "Saldo de Apostas, carregados com sucesso.";
                    // Every reply without "0|" is handled as a success, even if it has no "1|"
                    // marker. replace removes every "1|" in the text, not only the leading one.
                    ResultModel.Data_Saldo_Apostas = result.replace("1|", "");

                                // Cleared before parsing so a reload does not duplicate rows. If
                                // parsing fails, a toast shows the error and the dialog still
                                // opens with the rows added before the failing entry.
                                SaldoApostasAdapter.arraylistSaldoApostas.clear();
                                try {
                                    // Expects {"saldo":[{...}]}, with each element carrying
                                    // data_id, data_nome, data_tipo and data_saldo. A reply that
                                    // is not a JSON object throws JSONException, which is caught
                                    // below.
                                    JSONArray JsonArraySaldoApostas = new JSONObject(ResultModel.Data_Saldo_Apostas).getJSONArray("saldo");
                                    for (int i = 0; i < JsonArraySaldoApostas.length(); i++) {

                                        final JSONObject c = JsonArraySaldoApostas.getJSONObject(i);

                                        SaldoApostasAdapter.arraylistSaldoApostas.add(new SaldoApostasAdapter.SaldoApostas(c.getString("data_id")
                                                , c.getString("data_nome")
                                                , c.getString("data_tipo")
                                                , c.getString("data_saldo")));
                                    }
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    Functions.showToast(context, e.getMessage());
                                }

                                //Variavel globais.
                                MainActivity.lContent = MainActivity.lContent.findViewById(R.id.r_content);
                                // The content and toolbar are hidden while the dialog is open; the
                                // close button shows the content again along with toolbarBK.
                                MainActivity.lContent.setVisibility(View.INVISIBLE);
                                MainActivity.toolbar.setVisibility(View.GONE);
                                //Montando layout do alerta.
                                View promptsView = LayoutInflater.from(context)
                                        .inflate(R.layout.list_saldo_apostas, null);
                                MainActivity.alert = new AlertDialog.Builder(context
                                        ,android.R.style.Theme_DeviceDefault_InputMethod);
                                MainActivity.alert.setView(promptsView);
                                // The adapter shows arraylistSaldoApostas, which the filter
                                // rewrites. listSaldoApostas receives a full copy just below, so
                                // searches always run over every loaded balance.
                                SaldoApostasAdapter.adapterSaldoApostas = new SaldoApostasAdapter(context, R.layout.list_saldo_apostas, SaldoApostasAdapter.arraylistSaldoApostas);
                                MainActivity.listaSaldoApostas = promptsView.findViewById(R.id.listSaldo);
                                MainActivity.listaSaldoApostas.setAdapter(SaldoApostasAdapter.adapterSaldoApostas);
                                SaldoApostasAdapter.listSaldoApostas.clear();
                                SaldoApostasAdapter.listSaldoApostas.addAll(SaldoApostasAdapter.arraylistSaldoApostas);
                                //Variavel globais.
                                MainActivity.listaSaldoApostas.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                                //Configurando componenetes da tela.
                                SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistSaldoSeacher);
                                final Filter filtroSaldoApostas = getFilterSaldoApostas();
                                clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                    @Override
                                    public boolean onQueryTextSubmit(String query) {
                                        filtroSaldoApostas.filter(query);
                                        return false;
                                    }

                                    @Override
                                    public boolean onQueryTextChange(String newText) {
                                        filtroSaldoApostas.filter(newText);
                                        return false;
                                    }
                                });

                               FloatingActionButton btnSaldoFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnSaldoFechar);
                               btnSaldoFechar.setOnClickListener((View.OnClickListener) view -> {

                                           // Shows toolbarBK and the content again, clears
                                           // SaldoApostasRetorno and Configmodel.SaldoApostas,
                                           // then dismisses the dialog stored in
                                           // MainActivity.dialog below.
                                           MainActivity.toolbarBK = MainActivity.toolbarBK.findViewById(R.id.toolbar);
                                           MainActivity.toolbarBK.setVisibility(View.VISIBLE);
                                           MainActivity.lContent = MainActivity.lContent.findViewById(R.id.r_content);
                                           MainActivity.lContent.setVisibility(View.VISIBLE);
                                           MainActivity.SaldoApostasRetorno = "";
                                           ConfigModel.Configmodel.SaldoApostas = "";
                                           MainActivity.dialog.dismiss();
                                  });

                                // With cancel disabled, the back key and outside taps do not close
                                // the dialog. The close button is the only way out, and it is also
                                // where the hidden views are restored.
                                MainActivity.alert.setCancelable(false);
                                MainActivity.alert.create();
                                // Stored in the static MainActivity.dialog, which the close button
                                // dismisses.
                                MainActivity.dialog = MainActivity.alert.show();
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
     * Builds a Filter that matches the query against the name of each balance in listSaldoApostas,
     * ignoring case and accents. The matches are published into arraylistSaldoApostas and the
     * adapter is notified.
     */
    public  Filter getFilterSaldoApostas() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // For an empty query the values are listSaldoApostas itself, so the full list is
                // shown again.
                SaldoApostasAdapter.arraylistSaldoApostas.clear();
                SaldoApostasAdapter.arraylistSaldoApostas.addAll((ArrayList<SaldoApostasAdapter.SaldoApostas>) results.values);
                SaldoApostasAdapter.adapterSaldoApostas.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // A new list is made on every run, so the list handed to the previous
                // publishResults is left untouched.
                SaldoApostasAdapter.FilterSaldoApostas = new ArrayList<SaldoApostasAdapter.SaldoApostas>();

                if (SaldoApostasAdapter.arraylistSaldoApostas == null) {
                    SaldoApostasAdapter.FilterSaldoApostas  = new ArrayList<SaldoApostasAdapter.SaldoApostas>();
                }

                if (constraint != null && constraint.length() != 0) {

                    // Lowercasing, NFD and dropping non-ASCII characters turn "João" into "joao";
                    // names are normalized the same way before comparing.
                    String busca = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD);
                    busca = busca.replaceAll("[^\\p{ASCII}]", "");

                    for (int i = 0; i < SaldoApostasAdapter.listSaldoApostas.size(); i++) {

                        String NomeProduto = SaldoApostasAdapter.listSaldoApostas.get(i).getNome();

                        String nproduto = Normalizer.normalize(NomeProduto.toLowerCase(), Normalizer.Form.NFD);
                        nproduto = nproduto.replaceAll("[^\\p{ASCII}]", "");

                        // Only the name is searched: "silva" matches "Maria Silva", but a query
                        // matching only the type or balance text finds nothing.
                        if ( nproduto.contains(busca)){

                            SaldoApostasAdapter.FilterSaldoApostas.add(SaldoApostasAdapter.listSaldoApostas.get(i));

                        }

                    }
                    results.count = SaldoApostasAdapter.FilterSaldoApostas.size();
                    results.values = SaldoApostasAdapter.FilterSaldoApostas;
                    // When no name matches, the normalized query in upper case is stored in
                    // SaldoApostasRetorno; for example, "jose x" is stored as "JOSE X".
                    if (results.count == 0) {
                        MainActivity.SaldoApostasRetorno = busca.toUpperCase();
                    }

                }else{

                    results.count = SaldoApostasAdapter.listSaldoApostas.size();
                    results.values = SaldoApostasAdapter.listSaldoApostas;

                }

                return results;

            }
        };

    }

}
