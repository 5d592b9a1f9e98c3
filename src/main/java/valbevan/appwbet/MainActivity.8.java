package valbevan.appwbet;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Adapter.CampeonatosAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class MainActivity extends AppCompatActivity implements Filterable,
        NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

    //region Declara variáveis de escopo global

    public static int campeonatoSelecionado = 0;

    /**
     * These are static, so the static helpers below can reach them, and they are shared by every
     * instance.
     */
    public static Toolbar toolbar;
    public static LinearLayout lJogos;
    public static RelativeLayout lmenu;
    public static NavigationView nav_view;
    public static NavigationView nav_view_right;
    public static Menu menu;

    public static ListView listaMenuCampeonatos;

    public static BottomNavigationView bottom_nav_view;

    public static ImageView imgTodos;
    public static ImageView imgHorario;
    public static ImageView imgPaises;
    public static ImageView imgCampeonato;
    public static ImageView imgHoje;
    public static ImageView imgAmanha;

    /**
     * This is the list position re-selected when the options drawer is rebuilt; -1 means none.
     */
    public static Integer PositionCampeonatoRetorno;
    public static Boolean JogosHorario;
    public static Boolean JogosPais;
    public static String Competicao;

    /**
     * After a date click, exactly one of these is true. All three are false once a championship is
     * picked.
     */
    public static Boolean flagSelTodos;
    public static Boolean flagSelHoje;
    public static Boolean flagSelAmanha;
    public static Boolean flagSelCampeonatos;

    public static SwitchCompat swiLayoutModelo1;
    public static SwitchCompat swiLayoutModelo2;
    public static SwitchCompat swiLayoutModelo3;

    public static ProgressDialog progress;

    public Context context;
    public static Boolean clickMenuJogos;
    public Boolean flagSelHorario;
    public Boolean flagSelPais;
    public Boolean flagSelCampeonato;

    public static Dialog dialogAjuda;

    //endregion

    public void ListaOpcoesJogos(SearchView mSearchView) {

        //region Atribui variávei Globais

        toolbar.setVisibility(View.VISIBLE);
        lmenu.setVisibility(View.VISIBLE);
        bottom_nav_view.setVisibility(View.VISIBLE);
        lJogos.setVisibility(View.VISIBLE);

        // This enables adapter notifications in Cria_Lista_Campeonatos now that the adapter is
        // about to exist.
        clickMenuJogos = true;
        ConfigModel.Configmodel.tela_apostas = 5;

        //endregion

        //Infla Layout opções jogos
        nav_view_right.removeViewAt(0);
        // The child at index 0 was removed just above, so inflating with nav_view_right as root
        // attaches a single copy of the options layout. Because a root is given, inflate returns
        // nav_view_right itself, and the lookups below search inside the newly attached layout.
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.list_opcoes_campeonatos, nav_view_right);

        //Seta a ListView campeonatos
        CampeonatosAdapter.mSelectedItem = PositionCampeonatoRetorno;
        CampeonatosAdapter.adapterCampeonatos = new CampeonatosAdapter(context, R.layout.list_opcoes_campeonatos, CampeonatosAdapter.arraylistMenuCampeonatos);
        listaMenuCampeonatos = (ListView) promptsView.findViewById(R.id.listOpcoesCampeonatos);
        listaMenuCampeonatos.setAdapter(CampeonatosAdapter.adapterCampeonatos);
        // listMenuCampeonatos is the unfiltered source the filter reads, and
        // arraylistMenuCampeonatos is the list the adapter shows and publishResults rewrites. They
        // must stay separate lists, or clearing the shown list would also empty the source.
        CampeonatosAdapter.listMenuCampeonatos.clear();
        CampeonatosAdapter.listMenuCampeonatos.addAll(CampeonatosAdapter.arraylistMenuCampeonatos);
        listaMenuCampeonatos.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        //Seta coportamento do searcher do tSearch
        final SearchView tSearch = (SearchView) promptsView.findViewById(R.id.menuCampeonatosSeacher);
        tSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves SearchView's default handling in place.
                OpcoesJogo_getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                OpcoesJogo_getFilter().filter(newText);
                return false;
            }
        });

        //region Carrega controles do layout list_opcoes_campeonatos
        // e Realiza as ações de cada controle na troca de modelo do layuot das partidas
        RelativeLayout layoutHorario = (RelativeLayout) promptsView.findViewById(R.id.lListaHorario);
        RelativeLayout layoutPais = (RelativeLayout) promptsView.findViewById(R.id.lListaPaises);
        RelativeLayout layoutCampeonato = (RelativeLayout) promptsView.findViewById(R.id.lListaCampeonato);
        RelativeLayout layoutTodos = (RelativeLayout) promptsView.findViewById(R.id.ltodos_jogos);
        RelativeLayout layoutHoje = (RelativeLayout) promptsView.findViewById(R.id.lhoje);
        RelativeLayout layoutAmanha = (RelativeLayout) promptsView.findViewById(R.id.lamanha);


        //Carrega controles do layout list_opcoes_campeonatos
        imgHorario = (ImageView) promptsView.findViewById(R.id.imgSelHorario);
        imgPaises = (ImageView) promptsView.findViewById(R.id.imgSelPaises);
        imgCampeonato = (ImageView) promptsView.findViewById(R.id.imgSelCampeonato);
        imgTodos = (ImageView) promptsView.findViewById(R.id.imgSelTodos);
        imgHoje = (ImageView) promptsView.findViewById(R.id.imgSelHoje);
        imgAmanha = (ImageView) promptsView.findViewById(R.id.imgSelAmanha);

        // These Boolean fields are unboxed, so each must be assigned before ListaOpcoesJogos runs;
        // a null throws NullPointerException.
        if (flagSelHorario) {
            imgHorario.setVisibility(View.VISIBLE);
        }
        if (flagSelPais) {
            imgPaises.setVisibility(View.VISIBLE);
        }
        if (flagSelCampeonato) {
            imgCampeonato.setVisibility(View.VISIBLE);
        }
        if (flagSelTodos) {
            imgTodos.setVisibility(View.VISIBLE);
        }
        if (flagSelHoje) {
            imgHoje.setVisibility(View.VISIBLE);
        }
        if (flagSelAmanha) {
            imgAmanha.setVisibility(View.VISIBLE);
        }

        /*START FUTEBOL*/
        layoutHorario.setOnClickListener(view -> {
            clickMenuJogos = true;
            flagSelHorario = true;
            flagSelPais = false;
            flagSelCampeonato = false;

            JogosHorario = true;
            JogosPais = false;
            imgPaises.setVisibility(View.INVISIBLE);
            imgCampeonato.setVisibility(View.INVISIBLE);
            imgHorario.setVisibility(View.VISIBLE);
            imgHoje.setVisibility(View.INVISIBLE);
            imgAmanha.setVisibility(View.INVISIBLE);
            imgTodos.setVisibility(View.VISIBLE);

            desmarcaMenuCampeonatos();
            // campeonatoSelecionado and the id passed to TaskFutebol always carry the same value:
            // 2 for by-time, 3 for by-country, 4 for by-championship.
            campeonatoSelecionado = 2;
            new TaskFutebol(context, "2");
        });

        layoutPais.setOnClickListener(view -> {
            clickMenuJogos = true;
            flagSelHorario = false;
            flagSelCampeonato = false;
            flagSelPais = true;

            JogosHorario = false;
            JogosPais = true;
            imgCampeonato.setVisibility(View.INVISIBLE);
            imgHorario.setVisibility(View.INVISIBLE);
            imgPaises.setVisibility(View.VISIBLE);
            imgHoje.setVisibility(View.INVISIBLE);
            imgAmanha.setVisibility(View.INVISIBLE);
            imgTodos.setVisibility(View.VISIBLE);

            desmarcaMenuCampeonatos();
            campeonatoSelecionado = 3;
            new TaskFutebol(context, "3");
        });

        layoutCampeonato.setOnClickListener(view -> {
            clickMenuJogos = true;
            flagSelHorario = false;
            flagSelPais = false;
            flagSelCampeonato = true;
            JogosHorario = false;
            JogosPais = false;
            imgPaises.setVisibility(View.INVISIBLE);
            imgHorario.setVisibility(View.INVISIBLE);
            imgCampeonato.setVisibility(View.VISIBLE);
            imgHoje.setVisibility(View.INVISIBLE);
            imgAmanha.setVisibility(View.INVISIBLE);
            imgTodos.setVisibility(View.VISIBLE);

            desmarcaMenuCampeonatos();
            campeonatoSelecionado = 4;
            new TaskFutebol(context, "4");
        });
        /*END FUTEBOL*/

        //region Menu datas jogos
        layoutTodos.setOnClickListener(view -> {
            flagSelTodos = true;
            flagSelHoje = false;
            flagSelAmanha = false;
            imgAmanha.setVisibility(View.INVISIBLE);
            imgHoje.setVisibility(View.INVISIBLE);
            imgTodos.setVisibility(View.VISIBLE);
            desmarcaMenuCampeonatos();
            // Clearing tSearch fires onQueryTextChange with empty text, which puts the full
            // championship list back.
            tSearch.setQuery("", true);
            mSearchView.setQuery("", true);
        });

        layoutHoje.setOnClickListener(view -> {
            flagSelTodos = false;
            flagSelHoje = true;
            flagSelAmanha = false;
            imgAmanha.setVisibility(View.INVISIBLE);
            imgTodos.setVisibility(View.INVISIBLE);
            imgHoje.setVisibility(View.VISIBLE);
            desmarcaMenuCampeonatos();
            tSearch.setQuery("", true);
            // Today and tomorrow are chosen by writing the literal words into mSearchView. Submit
            // is false, so only its text-change handling runs.
            mSearchView.setQuery("hoje", false);
        });

        layoutAmanha.setOnClickListener(view -> {
            flagSelTodos = false;
            flagSelHoje = false;
            flagSelAmanha = true;
            imgTodos.setVisibility(View.INVISIBLE);
            imgHoje.setVisibility(View.INVISIBLE);
            imgAmanha.setVisibility(View.VISIBLE);
            desmarcaMenuCampeonatos();
            tSearch.setQuery("", true);
            mSearchView.setQuery("amanhã", false);
        });
        //endregion

        //region Menu troca modelo layout
        swiLayoutModelo1 = (SwitchCompat) promptsView.findViewById(R.id.swiModelo1);
        swiLayoutModelo2 = (SwitchCompat) promptsView.findViewById(R.id.swiModelo2);
        swiLayoutModelo3 = (SwitchCompat) promptsView.findViewById(R.id.swiModelo3);

        //Seta o modelo layout conforme o Layout selecionado
        if (ConfigModel.Configmodel.modeloLayout.equals("1")) {
            swiLayoutModelo1.setChecked(true);
            swiLayoutModelo2.setChecked(false);
            swiLayoutModelo3.setChecked(false);
        } else if (ConfigModel.Configmodel.modeloLayout.equals("2")) {
            swiLayoutModelo2.setChecked(true);
            swiLayoutModelo1.setChecked(false);
            swiLayoutModelo3.setChecked(false);
        } else {
            swiLayoutModelo3.setChecked(true);
            swiLayoutModelo1.setChecked(false);
            swiLayoutModelo2.setChecked(false);
        }

        /*Modelo layout 1*/
        swiLayoutModelo1.setOnClickListener(view -> {
            // The three switches behave as one radio group. When the active switch is unchecked,
            // the else branch picks a replacement from the other two. With a single switch checked
            // beforehand, unchecking 1 or 2 moves the choice to 3, and unchecking 3 moves it to 2.
            if (swiLayoutModelo1.isChecked()) {
                swiLayoutModelo2.setChecked(false);
                swiLayoutModelo3.setChecked(false);
                ConfigModel.Configmodel.modeloLayout = "1";
                // The choice is written both to the in-memory config and under MODELO_LAYOUT, so
                // the two stay in step.
                Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "1");
            } else {
                if (swiLayoutModelo2.isChecked()) {
                    ConfigModel.Configmodel.modeloLayout = "2";
                    Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "2");
                    swiLayoutModelo2.setChecked(true);
                } else {
                    ConfigModel.Configmodel.modeloLayout = "3";
                    Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "3");
                    swiLayoutModelo3.setChecked(true);
                }
            }

            // Re-running the active grouping's click handler reloads the matches in the newly
            // chosen layout. A grouping click leaves exactly one of these flags true, so at most
            // one reload runs. If no grouping has been clicked yet, none runs.
            if (flagSelCampeonato) {
                layoutCampeonato.performClick();
            }
            if (flagSelPais) {
                layoutPais.performClick();
            }
            if (flagSelHorario) {
                layoutHorario.performClick();
            }
        });

        /*Modelo layout 2*/
        swiLayoutModelo2.setOnClickListener(view -> {
            if (swiLayoutModelo2.isChecked()) {
                swiLayoutModelo1.setChecked(false);
                swiLayoutModelo3.setChecked(false);
                ConfigModel.Configmodel.modeloLayout = "2";
                Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "2");
            } else {
                if (swiLayoutModelo1.isChecked()) {
                    ConfigModel.Configmodel.modeloLayout = "1";
                    Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "1");
                    swiLayoutModelo1.setChecked(true);
                } else {
                    ConfigModel.Configmodel.modeloLayout = "3";
                    Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "3");
                    swiLayoutModelo3.setChecked(true);
                }
            }
            if (flagSelCampeonato) {
                layoutCampeonato.performClick();
            }
            if (flagSelPais) {
                layoutPais.performClick();
            }
            if (flagSelHorario) {
                layoutHorario.performClick();
            }
        });

        /*Modelo layout 3*/
        swiLayoutModelo3.setOnClickListener(view -> {
            if (swiLayoutModelo3.isChecked()) {
                swiLayoutModelo1.setChecked(false);
                swiLayoutModelo2.setChecked(false);
                ConfigModel.Configmodel.modeloLayout = "3";
                Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "3");
            } else {
                if (swiLayoutModelo1.isChecked()) {
                    ConfigModel.Configmodel.modeloLayout = "1";
                    Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "1");
                    swiLayoutModelo1.setChecked(true);
                } else {
                    ConfigModel.Configmodel.modeloLayout = "2";
                    Helper.SalvaSharedPreferences(context, "MODELO_LAYOUT", "2");
                    swiLayoutModelo2.setChecked(true);
                }

            }
            if (flagSelCampeonato) {
                layoutCampeonato.performClick();
            }
            if (flagSelPais) {
                layoutPais.performClick();
            }
            if (flagSelHorario) {
                layoutHorario.performClick();
            }
        });
        //endregion
    }

    public Filter OpcoesJogo_getFilter() {
        return new Filter() {
            //Adiciona os dados rertonads do filtro
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    CampeonatosAdapter.arraylistMenuCampeonatos.clear();
                    // results.values is either listMenuCampeonatos itself or FilterMenuCampeonato,
                    // both lists of Campeonatos.
                    CampeonatosAdapter.arraylistMenuCampeonatos.addAll((ArrayList<CampeonatosAdapter.Campeonatos>) results.values);
                    CampeonatosAdapter.adapterCampeonatos.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Filtra dados conforme a string pesquisa
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                CampeonatosAdapter.FilterMenuCampeonato = new ArrayList<CampeonatosAdapter.Campeonatos>();
                if (CampeonatosAdapter.arraylistMenuCampeonatos == null) {
                    CampeonatosAdapter.FilterMenuCampeonato = new ArrayList<>();
                }
                // A null or empty query returns the unfiltered list itself, not a copy.
                if (constraint == null || constraint.length() == 0) {
                    results.count = CampeonatosAdapter.listMenuCampeonatos.size();
                    results.values = CampeonatosAdapter.listMenuCampeonatos;
                } else {
                    constraint = constraint.toString().toLowerCase();
                    // NFD splits accented letters into a base letter plus a combining mark, and
                    // dropping non-ASCII removes the mark. So "São Paulo" becomes "sao paulo", and
                    // the queries "SAO" or "são" both match it.
                    constraint = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    for (int i = 0; i < CampeonatosAdapter.listMenuCampeonatos.size(); i++) {
                        String data = Normalizer.normalize(CampeonatosAdapter.listMenuCampeonatos.get(i).getNome().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                        if (data.contains(constraint)) {
                            CampeonatosAdapter.FilterMenuCampeonato.add(CampeonatosAdapter.listMenuCampeonatos.get(i));
                        }
                    }
                    results.count = CampeonatosAdapter.FilterMenuCampeonato.size();
                    results.values = CampeonatosAdapter.FilterMenuCampeonato;
                }
                return results;
            }
        };
    }

    //Desmarca todos os campeonatos da listView do menu esquerda
    public static void desmarcaMenuCampeonatos() {
        // -1 means no row is highlighted. Resetting PositionCampeonatoRetorno too keeps the next
        // rebuild of the options drawer from restoring the old row.
        CampeonatosAdapter.mSelectedItem = -1;
        PositionCampeonatoRetorno = -1;
        // Requires adapterCampeonatos to have been created by ListaOpcoesJogos.
        CampeonatosAdapter.adapterCampeonatos.notifyDataSetChanged();
        flagSelCampeonatos = false;
    }

    /**
     * This is the counterpart of desmarcaMenuCampeonatos, used when a championship is picked: it
     * clears every date marker and sets flagSelCampeonatos.
     */
    public static void desmarcaSelecioneDataMenuCampeonatos() {
        imgTodos.setVisibility(View.INVISIBLE);
        imgHoje.setVisibility(View.INVISIBLE);
        imgAmanha.setVisibility(View.INVISIBLE);
        flagSelTodos = false;
        flagSelHoje = false;
        flagSelAmanha = false;
        flagSelCampeonatos = true;
        CampeonatosAdapter.adapterCampeonatos.notifyDataSetChanged();
    }

    //Cria menu campeonatos
    public static void Cria_Lista_Campeonatos(Context context, boolean exribir_mensagem) {

        //Exibe mensagem de atualização
        if (exribir_mensagem) {
            Functions.showToast(context, "Atualizando campeonatos...");
        }

        CampeonatosAdapter.arraylistMenuCampeonatos.clear();

        try {
            JSONObject Json_Principal = new JSONObject(ResultModel.Data_Jogos);
            JSONArray JsonArrayCampeonatos = Json_Principal.getJSONArray("itens");

            Menu menu = nav_view.getMenu();

            for (int i = 0; i < JsonArrayCampeonatos.length(); i++) {
                JSONObject c = JsonArrayCampeonatos.getJSONObject(i);
                // Menu item ids are the championship ids, so findItem finds entries already in the
                // drawer. Only ids not yet present are added, both to the menu and to the adapter
                // list.
                MenuItem mi = menu.findItem((c.getInt("data_id_menu_campeonato")));
                if(mi == null) {
                    // Passing i as the order keeps championships in JSON order within the group.
                    menu.add(R.id.grupoCampeonatos, c.getInt("data_id_menu_campeonato"), i, "> " + c.getString("data_nome_menu_campeonato"));
                    CampeonatosAdapter.arraylistMenuCampeonatos.add(new CampeonatosAdapter.Campeonatos(c.getString("data_id_menu_campeonato"), c.getString("data_nome_menu_campeonato")));
                }
                // adapterCampeonatos only exists after ListaOpcoesJogos, which also sets
                // clickMenuJogos, so the flag guards against notifying a missing adapter.
                if(clickMenuJogos) {
                    CampeonatosAdapter.adapterCampeonatos.notifyDataSetChanged();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Functions.alertToast(context, e.getMessage());
        }
    }

    //Exibe um dialog com parâmetros do menu AJUDA
    public void ajuda() {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsViewAjuda = li.inflate(R.layout.ajuda_parametros, null);
        AlertDialog.Builder alertAjuda = new AlertDialog.Builder(context);

        //Seta layout
        alertAjuda.setView(promptsViewAjuda);
        //Carrega controles
        FloatingActionButton btnFechar = (FloatingActionButton) promptsViewAjuda.findViewById(R.id.btnFechar);
        //Fecha ajuda
        btnFechar.setOnClickListener(view -> dialogAjuda.dismiss());
        // Back presses and outside touches do not close the dialog, only btnFechar does. Its
        // listener reads dialogAjuda when clicked, after show() below has assigned it.
        alertAjuda.setCancelable(false);
        alertAjuda.create();
        //Exibe ajuda
        dialogAjuda = alertAjuda.show();
    }

    //region Trata Json dos dados da Empresa
    public static void Cria_Lista_Banca(String dados) throws JSONException {
        // Every element overwrites the same globals, so with several entries the last one wins,
        // and an empty array changes nothing. A missing key throws JSONException, leaving earlier
        // fields already updated.
        JSONObject Json_Principal = new JSONObject(dados);
        JSONArray JsonArrayBanca = Json_Principal.getJSONArray("banca");
        for (int i = 0; i < JsonArrayBanca.length(); i++) {
            JSONObject c = JsonArrayBanca.getJSONObject(i);
            //Atribui dados a variáveis globais
            ConfigModel.Configmodel.id_Banca = c.getString("id_banca");
            ConfigModel.Configmodel.Nome_Banca = c.getString("nome_banca");
            ConfigModel.Configmodel.Fone_Banca_Mask = c.getString("fone_banca_mask");
            ConfigModel.Configmodel.Logomarca = c.getString("logomarca");
            ConfigModel.Configmodel.Senha_Exclusao = c.getString("senha_exclusao");
            ConfigModel.Configmodel.Ativar_Colaborador = c.getInt("ativar_colaborador");
            ConfigModel.Configmodel.Valor_Maximo_Simples_Confronto = c.getDouble("valor_maximo_simples_confronto");
            ConfigModel.Configmodel.Cotacao_Ativa = c.getInt("cotacao_ativa");
            ResultModel.jogos_1a_data = c.getString("jogos_mesma_data");
            ConfigModel.Configmodel.Ativar_Bloqueio_Horario = c.getInt("ativar_bloqueio_horario");
            ConfigModel.Configmodel.Hora_Inicial_Bloqueio = c.getString("hora_inicial_bloqueio");
            ConfigModel.Configmodel.Hora_Final_Bloqueio = c.getString("hora_final_bloqueio");
            ConfigModel.Configmodel.Admin_Efetuar_Apostas = c.getInt("admin_efetuar_apostas");
            ConfigModel.Configmodel.Demo = c.getInt("ativar_demo");
        }
    }
    //endregion

    //region Task BASQUETE
    public class TaskBasquete extends Activity {
        /**
         * Constructing the object sends the basketball request immediately, with id_campeonato
         * "1".
         */
        public TaskBasquete(Context context) {

            // The third argument is 1024 × 32 = 32768.
            HttpsHelper http = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppBasquete, "GET", 1024L * 32);
            //Atribui parametros para a url REST
            http.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
            http.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
            http.Parametros.add(new Tuple<>("keyuser", ConfigModel.Configmodel.KeyUser, true));
            http.Parametros.add(new Tuple<>("id_campeonato", "1", true));

            // onPreExecute and onFinish use the static progress field, so it must be non-null
            // before the request starts.
            Functions.new_progress(context, "Aguarde selecionando partidas", false); //Exibe mensagem progresso

            //Faz requisição REST
            http.setListener(new HttpsHelper.EventoListener() {

                @Override
                public void onPreExecute() {
                    Helper.LockScreen(context);//Bloqueia tela
                    // Both Booleans are unboxed, so they must be non-null here. The progress
                    // dialog is shown only when neither the by-time nor the by-country grouping is
                    // active.
                    if (!JogosHorario & !JogosPais) progress.show();
                }

                @Override
                public void onUpdate(long bytesReaded, long totalBytes) {

                }

                @Override
                public void onFinish(String resultado) {
                    progress.dismiss();//fecha progresso
                    resultado = resultado.trim();
                    try {
                        Competicao = "B";

                        // The reply has the form "status|payload". If the status part contains a
                        // "0" anywhere (for example "0" or "10"), the payload is an error message.
                        // Otherwise the payload is the matches JSON. For example, "0|Sem jogos"
                        // shows "Sem jogos" as a toast, and "1|{...}" stores "{...}" in
                        // Data_Jogos. A reply without "|" makes dados[1] throw
                        // ArrayIndexOutOfBoundsException, which the outer catch turns into the
                        // connection toast.
                        String[] dados = resultado.trim().split("\\|");//retorno do Banco de dados

                        if (dados[0].contains("0")) {
                            //Atribui variáveis globais
                            ResultModel.ResultOK = false;
                            ResultModel.Data_Jogos = "";

                            Functions.showToast(context, dados[1]);//Exibe mensagem de retorno do Banco de dados

                            // When the basketball request fails, the app falls back to football
                            // grouped by championship, the same id "4" used by layoutCampeonato.
                            new TaskFutebol(context, "4");
                        } else {
                            //Atribui variável globaas conforme o retorno do webserviçe
                            ResultModel.ResultOK = true;
                            ResultModel.Data_Jogos = dados[1];
                            ResultModel.Message = "";
                            try {
                                MainActivity.this.Partidas(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Functions.showToast(context, "Erro ao verificar disputas Basquete.");
                                // If there is no action bar, requireNonNull throws inside this
                                // catch, and the outer catch then shows the connection message
                                // instead.
                                Objects.requireNonNull(MainActivity.this.getSupportActionBar()).setSubtitle("");
                            }
                        }
                    } catch (Exception e) {
                        Functions.showToast(context, "Verifique sua conexão com a internet e tente novamente.");
                    }
                }
            });
            // The listener is set before Run so that no callback is missed.
            http.Run();//Executa chamadas REST

        }
    }
    //endregion

}
