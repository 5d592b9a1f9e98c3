/*
 * Loads the extra bet options for one match with a GET request and shows them in the right-hand
 * navigation drawer. A reply whose status part contains "1" is parsed into MaisApostas rows in the
 * static MaisApostasAdapter lists. Each row is marked as a group header when its title changes,
 * and as selected according to BuPartidas. If any row was added, the drawer's first child is
 * replaced by the list layout, which gets a match header, shirt images, an adapter and a search
 * box. The Filter built by getFilterMaisApostas narrows arraylistMais by matching accent-free text
 * against the full copy held in listMais.
 */
package valbevan.appwbet.Task;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Adapter.MaisApostasAdapter;
import valbevan.appwbet.Adapter.MaisApostasAdapter.MaisApostas;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

import static valbevan.appwbet.Adapter.MaisApostasAdapter.FilterMais;
import static valbevan.appwbet.Adapter.MaisApostasAdapter.adapterMais;
import static valbevan.appwbet.Adapter.MaisApostasAdapter.arraylistMais;
import static valbevan.appwbet.Adapter.MaisApostasAdapter.listMais;

public class TaskMaisApostas extends Activity {

    /**
     * This object is created in the constructor before the request is sent, so
     * VerificaSelecaoApostas can use it inside onFinish.
     */
    public BuPartidas ConfigPartidas;

    /**
     * Only id_mais goes to the server. The other arguments fill the drawer header, and camisa_1
     * and camisa_2 are appended to urlAppCamisa to load the shirt images.
     */
    public TaskMaisApostas( final Context context,final int id_mais,final String camisa_1,final String camisa_2,final String nome_campeonato,final String nome_pais,final String data_hora,final String time_casa,final String time_fora ) {

        ConfigPartidas = new BuPartidas(context);

        HttpsHelper httpsHelper = new HttpsHelper(Helper.GetBaseUrl(context)+BuEmpresa.urlAppJogosMais, "GET", (32 * 1024));
        httpsHelper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        httpsHelper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        httpsHelper.Parametros.add(new Tuple("keyuser", ConfigModel.Configmodel.KeyUser, true));
        httpsHelper.Parametros.add(new Tuple("id_mais", String.valueOf(id_mais), true));

        // onPreExecute shows MainActivity.progress explicitly, and onFinish dismisses it first
        // thing.
        Functions.new_progress(context,"Verificando mais apostas...",false);

        httpsHelper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                MainActivity.progress.show();
            }

            @Override
            public void onFinish(String resultado) {

                MainActivity.progress.dismiss();

                // A null reply is turned into "0|", so it takes the error branch and the replace
                // leaves an empty toast text.
                resultado = resultado == null ? "0|" : resultado.trim();

                try {
                    if( resultado.contains("0|") ) {

                        Functions.showToast(context, resultado.replace("0|", ""));

                    } else {

                        // The pipe is escaped because split takes a regular expression. dados[0]
                        // is the status and dados[1] the JSON, so JSON containing a "|" would be
                        // cut off at that character.
                        String[] dados = resultado.trim().split("\\|");

                        // The status only needs to contain "1". Any other status falls through
                        // with no rows and no message.
                        if( dados[0].contains("1") ) {

                            // The shared list is cleared before parsing, so rows from an earlier
                            // match are dropped even if this parse fails.
                            MaisApostasAdapter.arraylistMais.clear();

                            // flagTem becomes true with the first added row. Rows added before a
                            // JSON failure are therefore still shown in the drawer.
                            boolean flagTem = false;
                            try {

                                JSONObject jsonObj = new JSONObject(dados[1]);

                                // Getting data JSON Array nodes
                                JSONArray JsonArrayCampeonato = jsonObj.getJSONArray("itens");

                                // looping through All data
                                String flagTitulo = "";
                                for (int i = 0; i < JsonArrayCampeonato.length(); i++) {
                                    JSONObject c = JsonArrayCampeonato.getJSONObject(i);

                                    boolean flagVerifica = false;

                                    // A non-numeric id makes Integer.valueOf throw. The exception
                                    // is caught here and the row is left unselected.
                                    try {
                                        if( VerificaSelecaoApostas(Integer.valueOf(c.getString("data_id_aposta")))){
                                            flagVerifica = true;
                                        }
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }

                                    String fTitulo;
                                    // The header flag is "1" whenever the title differs from the
                                    // previous row's title: titles A, A, B, A give "1", "0", "1",
                                    // "1". This relies on the server sending rows grouped by
                                    // title.
                                    if( !flagTitulo.equals(c.getString("data_titulo_aposta"))){
                                        flagTitulo = c.getString("data_titulo_aposta");
                                        fTitulo = "1";
                                    } else {
                                        fTitulo = "0";
                                    }

                                    // The 16 arguments must follow the MaisApostas constructor
                                    // order. A missing key throws JSONException and stops the loop
                                    // at that row.
                                    MaisApostasAdapter.arraylistMais.add(
                                            new MaisApostas(
                                                    fTitulo,
                                                    c.getString("data_nome_confronto"),
                                                    c.getString("data_titulo_aposta"),
                                                    c.getString("data_nome_aposta"),
                                                    c.getString("data_id_aposta"),
                                                    c.getString("data_odd_aposta"),
                                                    c.getString("data_hora"),
                                                    c.getString("data_tempo"),
                                                    c.getString("data_placar"),
                                                    c.getString("data_id_partida"),
                                                    c.getString("data_data_hora"),
                                                    c.getString("data_sport"),
                                                    c.getString("data_id_campeonato"),
                                                    c.getString("data_nome_campeonato"),
                                                    c.getString("data_nome_pais"),
                                                    flagVerifica
                                            )
                                    );

                                    flagTem = true;
                                }

                            } catch (JSONException e) {
                                Functions.showToast(context, e.getMessage());
                                e.printStackTrace();
                            }

                            if( flagTem ) {

                                // tela_apostas is set to 2 before the drawer content is swapped.
                                ConfigModel.Configmodel.tela_apostas = 2;

                                // The drawer's first child is removed and the layout is inflated
                                // into nav_view_right. Inflating with a root attaches the layout
                                // and returns that root, so promptsView is the drawer itself and
                                // findViewById searches all of it.
                                MainActivity.nav_view_right.removeViewAt(0);
                                LayoutInflater li = LayoutInflater.from(context);
                                View promptsView = li.inflate(R.layout.list_mais_apostas, MainActivity.nav_view_right);

                                TextView nomeCampeonato = (TextView) promptsView.findViewById(R.id.maCampeonato);
                                nomeCampeonato.setText(nome_pais + " - " + nome_campeonato);

                                TextView nomeConfronto = (TextView) promptsView.findViewById(R.id.maConfronto);
                                // The match is shown on three lines, e.g. "Casa", "X", "Fora".
                                nomeConfronto.setText(time_casa+"\n"+"X\n"+time_fora);

                                TextView dataHora = (TextView) promptsView.findViewById(R.id.maDataHora);
                                dataHora.setText(data_hora);

                                ImageView imgCasa = (ImageView) promptsView.findViewById(R.id.maImgCasa);
                                ImageView imgFora = (ImageView) promptsView.findViewById(R.id.maImgFora);

                                // Shirt images load only when Competicao is "F" or "A". Otherwise
                                // both images are made INVISIBLE, which keeps their space in the
                                // layout. An IOException is only logged and leaves that image
                                // empty.
                                if( MainActivity.Competicao.equals("F") || MainActivity.Competicao.equals("A") ) {

                                    try {
                                        Functions.pegaImagem(imgCasa, BuEmpresa.urlAppCamisa + camisa_1);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        Functions.pegaImagem(imgFora, BuEmpresa.urlAppCamisa + camisa_2);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    imgCasa.setVisibility(View.INVISIBLE);
                                    imgFora.setVisibility(View.INVISIBLE);

                                }

                                ListView listaMaisApostas = (ListView) promptsView.findViewById(R.id.listMaisApostas);
                                // The adapter is bound to arraylistMais, the list that
                                // publishResults rewrites. listMais receives a full copy and is
                                // the filter's source, so it must be filled before any query runs.
                                adapterMais = new MaisApostasAdapter(context, R.layout.lista_mais_apostas, MaisApostasAdapter.arraylistMais);
                                listaMaisApostas.setAdapter(adapterMais);
                                listMais.clear();
                                listMais.addAll(MaisApostasAdapter.arraylistMais);

                                SearchView clSeacher = (SearchView) promptsView.findViewById(R.id.vlistMaisSeacher);
                                final Filter filtroMais = getFilterMaisApostas();
                                // Both submitting and typing run the same filter. Returning false
                                // leaves the SearchView's default handling in place.
                                clSeacher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                                    @Override
                                    public boolean onQueryTextSubmit(String query) {
                                        filtroMais.filter(query);
                                        return false;
                                    }

                                    @Override
                                    public boolean onQueryTextChange(String newText) {
                                        filtroMais.filter(newText);
                                        return false;
                                    }
                                });

                                // The drawer opens from the END side, where the new content was
                                // placed.
                                MainActivity.drawer.openDrawer(GravityCompat.END);

                            } else {

                                Functions.showToast(context, "Sistema indisponível neste momento.");

                            }

                        }

                    }

                } catch (Exception e) {
                    // Any exception in this block, including one raised while building the drawer,
                    // shows the same connection message.
                    Functions.showToast(context, "Verifique sua conexão com a internet e tente novamente.");
                }

            }

            @Override
            public void onUpdate(long bytesLidos, long totalBytes) {
            }
        });

        httpsHelper.Run();

    }

    /**
     * Returns BuPartidas' answer for this odd id, which marks a row as already selected.
     */
    public Boolean VerificaSelecaoApostas(Integer idOdd) {

        return ConfigPartidas.GetSelecaoApostas(idOdd);

    }

    /**
     * A new Filter is returned on each call. As with any Android Filter, performFiltering runs on
     * a worker thread and publishResults runs on the UI thread.
     */
    public Filter getFilterMaisApostas() {

        return new Filter() {

            @Override
            protected void publishResults( CharSequence szConstraint, Filter.FilterResults results){
                // arraylistMais is cleared before it is refilled from the results, so this depends
                // on listMais being a separate list from arraylistMais.
                arraylistMais.clear();
                arraylistMais.addAll((ArrayList<MaisApostas>) results.values);
                adapterMais.notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint){

                Filter.FilterResults results = new Filter.FilterResults();

                // The static FilterMais is replaced by a new list on every filtering pass.
                FilterMais = new ArrayList<MaisApostas>();

                if (arraylistMais == null) {
                    FilterMais = new ArrayList<MaisApostas>();
                }

                if ((constraint != null) && (constraint.length() != 0)) {

                    // The query is lowercased, decomposed with NFD and stripped of non-ASCII
                    // characters, and the row texts get the same treatment so accents never block
                    // a match: "Éxito" becomes "exito".
                    String s = constraint.toString().toLowerCase();
                    String normalize = Normalizer.normalize(s, Normalizer.Form.NFD);
                    String busca = normalize.replaceAll("[^\\p{ASCII}]", "");

                    for (int position = 0; position < listMais.size(); position++) {

                        String nome_big = Normalizer.normalize(listMais.get(position).getData_titulo_aposta().toLowerCase(), Normalizer.Form.NFD);
                        String nome_best = nome_big.replaceAll("[^\\p{ASCII}]", "");

                        String nome_big_time = Normalizer.normalize(listMais.get(position).getData_nome_aposta().toLowerCase(), Normalizer.Form.NFD);
                        String nome_best_time = nome_big_time.replaceAll("[^\\p{ASCII}]", "");

                        // A row matches when the query is a substring of either its bet title or
                        // its bet name.
                        if (nome_best.contains(busca) || nome_best_time.contains(busca)) {
                            FilterMais.add(listMais.get(position));
                        }

                    }

                    results.count = FilterMais.size();
                    results.values = FilterMais;

                    // When nothing matches, the upper-cased query is stored, so "gol" becomes
                    // "GOL". The stored value is not cleared when a later query does match.
                    if (results.count == 0) {
                        MainActivity.MaisApostasRetorno = busca.toUpperCase();
                    }

                } else {

                    // A null or empty query returns the full listMais, which restores the
                    // unfiltered list.
                    results.count = listMais.size();
                    results.values = listMais;

                }

                return results;

            }
        };

    }

}
