package valbevan.appwbet;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import valbevan.appwbet.Adapter.JogosAdapter;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.Fragments.FragmentApostas;
import valbevan.appwbet.Fragments.FragmentConfirmar;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ConfigPartidas;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;

public class MainActivity extends AppCompatActivity implements Filterable, NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

    public static ListView listaJogos;
    public static LinearLayout lLogo, lMais, lJogos;
    public static int campeonatoSelecionado;
    public static DrawerLayout drawer;
    public static Toolbar toolbar;
    public static TextView qtdApostas;
    public static String flagCampeonato;
    public static NavigationView nav_view_right;
    public static int campeonatoSelecionado_anterior;
    public static Toolbar toolbarBK;
    public static DecimalFormat f;
    /**
     * These must be non-null before Cria_Lista_Jogos runs with selection 2 or 3. Unboxing them
     * there otherwise throws, and the outer catch shows the "a" toast.
     */
    public static Boolean JogosHorario, JogosPais;
    /**
     * "A" switches to live handling: no start-time filter, no " BR" suffix, a live date format,
     * and cleanup of closed live bets. It must be non-null because equals is called on it.
     */
    public static String Competicao;
    public Context context;
    public BuPartidas configPartidas;


    /**
     * Rebuilds the game list from ResultModel.Data_Jogos for the current campeonatoSelecionado.
     * Selection 2 and 3 first start a TaskFutebol load and return, 4 lists every row, 5 keeps
     * today's games, 6 keeps tomorrow's, and anything above 6 keeps rows whose data_id_campeonato
     * equals it. Values 0 and 1 list nothing.
     */
    public void Cria_Lista_Jogos(final Context context) {

        // When tela_apostas is 3, the whole method does nothing, so the toolbar and list stay as
        // they are.
        if (ConfigModel.Configmodel.tela_apostas != 3) {
            //        Inicializando Toolbar
            toolbar = toolbarBK;
            toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);

            try {

                toolbar.setSubtitle("");

                // Despite the name, this stays true only when the JSON parsed; false skips the
                // rebuild and leaves the previous rows in arraylistJogos.
                boolean error_json = true;

                campeonatoSelecionado_anterior = campeonatoSelecionado;
                flagCampeonato = "";
                ConfigModel.Configmodel.CheckTabela = "";

                Boolean erro_apostas;
                erro_apostas = false;

                if (!ResultModel.Data_Jogos.equals("")) {

                    String data = ResultModel.Data_Jogos;

                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The "J:" and "E:" prefixes tell a JSON syntax error apart from any other
                        // parse failure.
                        Toast.makeText(context, "J:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        error_json = false;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "E:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        error_json = false;
                    }

                    if (error_json) {

                        // The first pass with selection 2 sets the flag and returns after starting
                        // the load. A later pass with the same selection finds the flag set and
                        // builds the list. Choosing 3 clears it, so returning to 2 loads again.
                        if (campeonatoSelecionado == 2) {
                            if (!JogosHorario) {
                                JogosHorario = true;
                                JogosPais = false;
                                new TaskFutebol(context, "2");
                                return;
                            }

                        }


                        if (campeonatoSelecionado == 3) {

                            if (!JogosPais) {
                                JogosPais = true;
                                JogosHorario = false;
                                new TaskFutebol(context, "3");
                                return;
                            }
                        }

                        if (campeonatoSelecionado > 3) {
                            JogosPais = false;
                            JogosHorario = false;
                        }


                        SimpleDateFormat fData;

                        // Both lists are cleared only after a successful parse, just before the
                        // rows are rebuilt.
                        JogosAdapter.arraylistJogos.clear();
                        JogosAdapter.listJogos.clear();

                        JSONArray JsonArrayCampeonato = jsonObj.getJSONArray("itens");
                        for (int i = 0; i < JsonArrayCampeonato.length(); i++) {

                            JSONObject c = JsonArrayCampeonato.getJSONObject(i);

                            String ff = "0";
                            boolean Ok = false;

                            if (campeonatoSelecionado == 5) {
                                fData = new SimpleDateFormat("dd/MM", Locale.UK);
                                String data_hoje = fData.format(new Date(System.currentTimeMillis()));

                                // The first five characters must match "dd/MM", e.g. 7 March gives
                                // "07/03". A value shorter than five characters throws and aborts
                                // the whole rebuild through the outer catch.
                                String data_jogo = c.getString("data_data_hora_numerico").substring(0, 5);
                                if (data_jogo.equals(data_hoje)) Ok = true;
                            }
                            if (campeonatoSelecionado == 6) {
                                fData = new SimpleDateFormat("dd/MM", Locale.US);
                                Date dt = new Date();
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(dt);
                                // Adding one day with Calendar also rolls over month and year
                                // ends, e.g. 31/12 becomes "01/01".
                                cal.add(Calendar.DATE, +1);
                                String data_amanha = fData.format(cal.getTime());

                                String data_jogo = c.getString("data_data_hora_numerico").substring(0, 5);
                                if (data_jogo.equals(data_amanha)) Ok = true;
                            }

                            if (campeonatoSelecionado > 6) {
                                if (c.getInt("data_id_campeonato") == campeonatoSelecionado) Ok = true;
                            }

                            // Selections 2, 3 and 4 take every row; Ok only narrows selections 5
                            // and above.
                            if (Ok || campeonatoSelecionado == 2 || campeonatoSelecionado == 3 || campeonatoSelecionado == 4) {

                                // Swaps the trailing " BR" for seconds so compareDatas gets a full
                                // time, e.g. "...15:30 BR" becomes "...15:30:00".
                                String dataJogoString = c.getString("data_data_hora_completa").trim().replace(" BR", ":00");

                                // Outside live mode, a row where compareDatas returns zero or more
                                // is not listed. Its stored selection is removed unless
                                // VerificaIdPartidaSelecaoApostasMais returns true.
                                // Integer.valueOf throws on a non-numeric id.
                                if (Functions.compareDatas(dataJogoString).intValue() >= 0 && !Competicao.equals("A")) {

                                    if (!BuPartidas.VerificaIdPartidaSelecaoApostasMais(Integer.valueOf(c.getString("data_id_partida")))) {
                                        configPartidas.RemoverApostas(c.getString("data_id_partida"));
                                    }
                                } else {

                                    // ff "1" marks the first row of each run of one championship.
                                    // flagCampeonato is reset per call, so the first listed row is
                                    // always marked unless its name is empty. Only consecutive
                                    // rows are grouped.
                                    if (!flagCampeonato.equals(c.getString("data_nome_campeonato"))) {
                                        flagCampeonato = c.getString("data_nome_campeonato");
                                        ff = "1";
                                    }

                                    String data_hora;
                                    // Live rows show the time without the " BR" suffix.
                                    if (Competicao.equals("A"))
                                        data_hora = c.getString("data_data_hora").replace("<br>", "\n");
                                    else
                                        data_hora = c.getString("data_data_hora").replace("<br>", "\n") + " BR";


                                    JogosAdapter.arraylistJogos.add(new JogosAdapter.Jogos(ff,
                                            c.getString("data_nome_pais"),
                                            c.getString("data_nome_campeonato").replace(c.getString("data_nome_pais") + " - ", ""),
                                            c.getString("data_time_casa"),
                                            data_hora,
                                            c.getString("data_tempo"),
                                            c.getString("data_placar"),
                                            c.getString("data_time_fora"),
                                            c.getString("data_qtd_mais"),
                                            c.getString("data_data_hora_completa"),
                                            c.getString("data_modalidade"),
                                            c.getString("data_id_campeonato"),
                                            c.getString("data_aposta"),
                                            c.getInt("data_id_partida"),
                                            c.getString("data_id_cam_1"),
                                            c.getString("data_id_cam_2"),
                                            c.getInt("data_id_casa"),
                                            c.getString("data_odd_casa"),
                                            c.getInt("data_id_empate"),
                                            c.getString("data_odd_empate"),
                                            c.getInt("data_id_fora"),
                                            c.getString("data_odd_fora"),
                                            c.getInt("data_id_menos_25"),
                                            c.getString("data_odd_menos_25"),
                                            c.getInt("data_id_mais_25"),
                                            c.getString("data_odd_mais_25"),

                                            c.getInt("data_id_casa_empate"),
                                            c.getString("data_odd_casa_empate"),
                                            c.getInt("data_id_empate_fora"),
                                            c.getString("data_odd_empate_fora"),
                                            c.getInt("data_id_casa_fora"),
                                            c.getString("data_odd_casa_fora"),
                                            c.getInt("data_id_ambas_sim"),
                                            c.getString("data_odd_ambas_sim"),
                                            c.getInt("data_id_ambas_nao"),
                                            c.getString("data_odd_ambas_nao"),

                                            c.getString("data_data_hora_numerico") + " BR"
                                    ));

                                    // At least one listed row with a non-empty id is what makes
                                    // the list visible below.
                                    if (!c.getString("data_id_partida").equals(""))
                                        erro_apostas = true;
                                }
                            }

                        }

                    }


                    // Runs whenever the data string is non-empty, even if parsing failed.
                    if (MainActivity.Competicao.equals("A"))
                        BuPartidas.deleteApostaAoVivoEncerradas();

                }

                lLogo = findViewById(R.id.lLogo);
                lJogos = findViewById(R.id.lJogos);
                lMais = findViewById(R.id.lMaisApostas);
                listaJogos = findViewById(R.id.listJogos);


                lMais.setVisibility(View.GONE);

                // Any value other than "1" or "2" falls back to layout model 3.
                ConfigModel.Configmodel.modeloLayout = Helper.GetModeloLayout(context);
                if (ConfigModel.Configmodel.modeloLayout.equals("1")) {
                    JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_1, JogosAdapter.arraylistJogos);
                } else if (ConfigModel.Configmodel.modeloLayout.equals("2")) {
                    JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_2, JogosAdapter.arraylistJogos);
                } else {
                    // Modelo padrão: Modelo 3
                    JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_3, JogosAdapter.arraylistJogos);
                }

                listaJogos = lJogos.findViewById(R.id.listJogos);
                listaJogos.setAdapter(JogosAdapter.adapterJogos);

                // listJogos is refilled to mirror arraylistJogos after each rebuild.
                JogosAdapter.listJogos.clear();
                JogosAdapter.listJogos.addAll(JogosAdapter.arraylistJogos);

                JogosAdapter.adapterJogos.notifyDataSetChanged();

                // Access level -1 keeps the list hidden whatever rows were built.
                if (ConfigModel.Configmodel.Nivel_Acesso == -1) {
                    erro_apostas = false;
                }

                listaJogos.invalidateViews();

                toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);


                // The logo is hidden in both branches. Without a listed game, the list area is
                // hidden too.
                if (erro_apostas) {
                    ConfigModel.Configmodel.tela_apostas = 1;
                    lLogo.setVisibility(View.GONE);

                    listaJogos.setVisibility(View.VISIBLE);
                    lJogos.setVisibility(View.VISIBLE);

                } else {
                    listaJogos.setVisibility(View.GONE);
                    lJogos.setVisibility(View.GONE);
                    lLogo.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Functions.showToast(context, "a" + e.getMessage());
                e.printStackTrace();
            }

            try {

                // The requireNonNull chain turns a missing action bar or subtitle into an
                // exception, reported by the "b" toast. A subtitle containing " x " moves to
                // screen 2 with a back arrow.
                if (Objects.requireNonNull(Objects.requireNonNull(getSupportActionBar()).getSubtitle()).toString().contains(" x ")) {
                    ConfigModel.Configmodel.tela_apostas = 2;
                    toolbar.setNavigationIcon(R.drawable.ic_action_seta_esquerda);
                }
            } catch (Exception e) {
                Functions.showToast(context, "b");
                e.printStackTrace();

            }

        }

    }

    /**
     * Rebuilds the right-hand drawer: one FragmentApostas per stored selection plus a
     * FragmentConfirmar with the summed odds.
     */
    public void ListaSelecaoJogos() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {

            String v = fragment.getTag();

            // Matches the "selecao" + id tags given below, so the previous call's selection
            // fragments are removed before new ones are added.
            if(v!= null && v.contains("selecao")) {
                fragment.requireFragmentManager()
                        .beginTransaction()
                        .remove(fragment)
                        .commit();
            }
        }

        // Drops the child at index 0 before inflate appends a fresh suas_selecoes panel to
        // nav_view_right.
        nav_view_right.removeViewAt(0);

        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.suas_selecoes, nav_view_right);

        qtdApostas = promptsView.findViewById(R.id.txtQtdSuasApostas);
        qtdApostas.setText(String.valueOf(ResultPartidas.totalApostas));

        ImageView btnLimparSelecao = promptsView.findViewById(R.id.btnLimparSelecao);
        // Clearing removes every fragment, not only the selection ones, then deletes all stored
        // bets. The drawer closes and valorApostado resets only if totalApostas is 0 afterwards.
        // The message shows even when the inner block failed.
        btnLimparSelecao.setOnClickListener(view -> {
            try {
                BuPartidas ConfigPartidas = new BuPartidas(context);
                try {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    }
                    ConfigPartidas.DeleteAllApostas();

                    if (ResultPartidas.totalApostas == 0) {
                        drawer.closeDrawers();
                        ConfigModel.Configmodel.valorApostado = "0.00";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                showMessagem("Aguardando apostas do cliente.");
            } catch (Exception e) {
                    e.printStackTrace();
            }
        });

        //region ListaBDApostas
        if (configPartidas.GetApostasSelecionadas()) {
            int i;

            for (i = 0; i < ConfigPartidas.listaApostasSelecionadas.size(); i++) {
                FragmentApostas fragment = new FragmentApostas();

                Bundle bundle = new Bundle();
                bundle.putInt("idPartida", Integer.parseInt(ConfigPartidas.listaApostasSelecionadas.get(i).getId_partida()));

                int a;
                String id_casa, id_fora;
                id_casa = "";
                id_fora = "";

                // Jersey ids come from the rows currently listed, and the last match wins. A bet
                // whose game is not in the current list gets empty strings.
                for (a = 0; a < JogosAdapter.arraylistJogos.size(); a++) {
                    if (Objects.equals(JogosAdapter.arraylistJogos.get(a).getIdMais(), Integer.parseInt(ConfigPartidas.listaApostasSelecionadas.get(i).getId_partida()))) {
                        id_casa = JogosAdapter.arraylistJogos.get(a).getId_cam_1();
                        id_fora = JogosAdapter.arraylistJogos.get(a).getId_cam_2();
                    }
                }


                bundle.putString("camisaCasa", id_casa);
                bundle.putString("camisaFora", id_fora);

                bundle.putString("nomePartida", ConfigPartidas.listaApostasSelecionadas.get(i).getConfronto());

                String data_hora_completa;
                data_hora_completa = "";

                // Live format keeps the first five characters of the date part, then the time,
                // tempo and score. For example tempo "67" and placar "2 : 1" give " BR T: 67m P:
                // 2x1". data_hora_completa needs a space and a first part of at least five
                // characters, or split or substring throws.
                if (MainActivity.Competicao.equals("A")) {
                    String placar = ConfigPartidas.listaApostasSelecionadas.get(i).getPlacar();
                    String tempo = ConfigPartidas.listaApostasSelecionadas.get(i).getTempo();
                    String[] data = ConfigPartidas.listaApostasSelecionadas.get(i).getData_hora_completa().split(" ");
                    String data1 = data[0].substring(0, 5);
                    String data2 = data[1];
                    String data3 = " BR T: " + tempo + "m P: " + placar.replace(" : ", "x");
                    data_hora_completa = data1 + " " + data2 + data3;
                } else {
                    data_hora_completa = ConfigPartidas.listaApostasSelecionadas.get(i).getData_hora_completa();
                }

                bundle.putString("dataHora", data_hora_completa);
                bundle.putString("nomeCampeonato", ConfigPartidas.listaApostasSelecionadas.get(i).getNome_campeonato());
                bundle.putString("condicaoAposta", ConfigPartidas.listaApostasSelecionadas.get(i).getCondicao_aposta());
                bundle.putString("aposta", ConfigPartidas.listaApostasSelecionadas.get(i).getResultado_apostado());
                bundle.putInt("idOdd", Integer.parseInt(ConfigPartidas.listaApostasSelecionadas.get(i).getId_odd()));
                bundle.putString("odd", String.valueOf(ConfigPartidas.listaApostasSelecionadas.get(i).getValor_odd()));

                fragment.setArguments(bundle);


                // The tag must keep the "selecao" prefix for the removal loop at the top of this
                // method to find it.
                String fragmentId = String.valueOf(ConfigPartidas.listaApostasSelecionadas.get(i).getId_partida());
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.FragmentApostas, fragment, "selecao" + fragmentId);
                ft.commit();
            }
        }
        //endregion

        FragmentConfirmar fragment = new FragmentConfirmar();

        Bundle bundle = new Bundle();
        // somaCotacao is passed already formatted with the shared DecimalFormat f.
        bundle.putString("somaCotacao", f.format(ResultPartidas.somaCotacao));


        fragment.setArguments(bundle);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.FragmentConfirmar, fragment);
        ft.commit();

    }
}
