package valbevan.appwbet;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import valbevan.appwbet.Adapter.JogosAdapter;
import valbevan.appwbet.Adapter.MaisApostasAdapter;
import valbevan.appwbet.Business.BuConfig;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.Task.TaskSessao;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.Rotinas_repetidas;

/**
 * Main screen: holds the drawers, toolbar, bottom navigation and search menu, and filters the game
 * lists shown by JogosAdapter or MaisApostasAdapter. Many fields are static so other classes reach
 * them through MainActivity.
 */
public class MainActivity extends AppCompatActivity
        implements
        Filterable,
        NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

    //Instancia conexao
    public static ProgressDialog progress;
    public Context context;
    //Instancia de layout
    public static DrawerLayout drawer;
    public static Toolbar toolbar;
    public static NavigationView nav_view;
    public static BottomNavigationView bottom_nav_view;
    public static RelativeLayout lmenu, layoutMsg;
    public static Boolean flagLogin;
    public static TextView layout_msg;
    public static DecimalFormat f;
    public static Menu menu, menu_seacher;
    public static Integer tela_apostas_anterior;
    public static Boolean JogosHorario, JogosPais;
    public static String Competicao;
    public static Boolean criaJogos;
    public static int campeonatoSelecionado;
    public Timer tempo_aovivo = new Timer();
    public Timer tempo_saldo_apostas = new Timer();
    public BuPartidas ConfigPartidas_2;

    /**
     * Checks the typed current password against ConfigModel.Configmodel.Senha. The loaded config
     * is only tested for null, and if it is null nothing happens: no toast and no button changes.
     */
    void showPasswordChangeStep(TextView SenhaAtualInput, FloatingActionButton btnMudarSenhaEfetivar, FloatingActionButton btnSenhaAtual, TextView SenhaNovaInput, TextView SenhaConfirmaInput, FloatingActionButton btnConfirmaSenha, View view) {

        try {
            final ConfigModel config = new BuConfig(context).GetLast();

            if (config != null) {
                // A match unlocks the new and confirm fields and the confirm button. A mismatch
                // disables the final change button and leaves the other fields as they were.
                if (!ConfigModel.Configmodel.Senha.equals(SenhaAtualInput.getText().toString())) {
                    Functions.showToast(context, "Senha não confere.");

                    btnMudarSenhaEfetivar.setEnabled(false);
                } else {
                    btnSenhaAtual.setImageResource(R.drawable.ic_action_selecionado);
                    SenhaNovaInput.setEnabled(true);
                    SenhaConfirmaInput.setEnabled(true);
                    btnConfirmaSenha.setEnabled(true);
                    SenhaNovaInput.requestFocus();
                }
            }

        } catch (Exception ex) {
            Functions.showToast(context, ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * With sair true, the progress dialog is dismissed and a new login task starts. Either way the
     * bottom-menu rules at the end of this method still run, so ConfigModel must be loaded before
     * the call.
     */
    public void Partidas(boolean sair) throws Exception {

        if (sair) {
            progress.dismiss();
            new TaskLogin(context);
        } else {

            toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);

            nav_view = (NavigationView) findViewById(R.id.nav_view);
            Menu menu = nav_view.getMenu();
            Menu menu_bottom = bottom_nav_view.getMenu();

            // Competicao must not be null: a switch on a null String throws NullPointerException.
            // A value other than L, F or B skips every case.
            switch (Competicao) {
                case "L": {

                    String resposta = ResultModel.Data_Config;
                    Rotinas_repetidas.Cria_Lista_Colaboradores(resposta);
                    Cria_Lista_Banca(resposta);
                    Cria_Urls(context, resposta);

                    JSONObject jsonObj = new JSONObject(resposta);
                    // Getting JSON Array node
                    JSONArray JsonArrayColaborador = jsonObj.getJSONArray("colaborador");

                    // looping through all collaborators
                    for (int i = 0; i < JsonArrayColaborador.length(); i++) {
                        // Every collaborator entry writes the same static fields, so the last
                        // entry wins. A missing key throws inside the inner try. Fields set before
                        // the failure keep their new values, a toast is shown, and the loop goes
                        // on to the next entry.
                        JSONObject c = JsonArrayColaborador.getJSONObject(i);

                        try {

                            ConfigModel.Configmodel.idUser = c.getString("id");
                            ConfigModel.Configmodel.KeyUser = c.getString("key");
                            ConfigModel.Configmodel.Password = c.getString("password");
                            ConfigModel.Configmodel.Nivel_Acesso = c.getInt("nivel_acesso");
                            ConfigModel.Configmodel.Agregar_login = c.getInt("agregar_login");
                            ConfigModel.Configmodel.Reimpressao = c.getInt("reimpressao");
                            ConfigModel.Configmodel.Fone_Cupom = c.getInt("exibir_fone_banca");
                            ConfigModel.Configmodel.Regras_Cupom = c.getString("regras_cupom");
                            ConfigModel.Configmodel.Apostar_FUTEBOL = c.getInt("apostar_futebol");
                            ConfigModel.Configmodel.Apostar_FUTEBOL_MAIS = c.getInt("apostar_futebol_mais");
                            ConfigModel.Configmodel.Apostar_AOVIVO = c.getInt("apostar_ao_vivo");
                            ConfigModel.Configmodel.Apostar_AOVIVO_MAIS = c.getInt("apostar_ao_vivo_mais");
                            ConfigModel.Configmodel.Apostar_UFC = c.getInt("apostar_ufc");
                            ConfigModel.Configmodel.Apostar_BASQUETE = c.getInt("apostar_basquete");
                            ResultModel.tempo_exclusao = c.getInt("tempo_exclusao");
                            ResultModel.cancelar_aposta = c.getInt("cancela_aposta");

                            ResultModel.controlar_limite_aposta = c.getInt("controlar_limite_aposta");
                            ResultModel.valor_limite_aposta = c.getDouble("valor_limite_aposta");

                            ResultModel.fatorPagamento = c.getString("fator_pagamento");
                            ResultModel.aposta_minima = c.getString("aposta_minima");
                            ResultModel.aposta_maxima = c.getString("aposta_maxima");
                            ResultModel.valor_maximo_aposta = c.getString("valor_maximo_aposta");
                            ResultModel.descontar_possivel_ganho = c.getString("descontar_possiveis_ganho");
                            ResultModel.controlar_comissao = c.getString("controlar_comissao");
                            ResultModel.descontar_comissao_bilhete = c.getString("descontar_comissao_bilhete");
                            ResultModel.comissao0 = c.getString("comissao0");
                            ResultModel.comissao1 = c.getString("comissao1");
                            ResultModel.comissao2 = c.getString("comissao2");
                            ResultModel.comissao3 = c.getString("comissao3");
                            ResultModel.comissao4 = c.getString("comissao4");
                            ResultModel.comissao5 = c.getString("comissao5");
                            ResultModel.comissao6 = c.getString("comissao6");
                            ResultModel.comissao_aovivo = c.getString("comissao_aovivo");
                            ResultModel.cotacao_simples = c.getString("cotacao_simples");
                            ResultModel.cotacao_multiplas = c.getString("cotacao_multiplas");
                            ResultModel.qtd_minima_aposta = c.getString("qtd_minima_aposta");
                            ResultModel.qtd_maxima_aposta = c.getString("qtd_maxima_aposta");

                            ConfigModel.Configmodel.CotacaoMinimaAoVivo = c.getDouble("cotacao_minima_ao_vivo");
                            ConfigModel.Configmodel.CotacaoMaximaAoVivo = c.getDouble("cotacao_maxima_ao_vivo");

                            Helper.SalvaSharedPreferences(context, "EXIBIR_PROPAGANDA_WBET", c.getString("exibir_propaganda_wbet"));
                            ResultModel.Exibir_Propaganda_Wbet = c.getString("exibir_propaganda_wbet");
                            // When the betting limit is controlled, the balance banner is shown
                            // and lmenu is pushed down 160 pixels to make room for it.
                            if (ResultModel.controlar_limite_aposta == 1) {
                                lmenu = findViewById(R.id.lmenu);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lmenu.getLayoutParams();
                                lp.setMargins(0, 160, 0,0);
                                lmenu.setLayoutParams(lp);
                                layout_msg = findViewById(R.id.layout_msg);
                                layout_msg.setText("Saldo de Apostas: " + f.format(ResultModel.valor_limite_aposta));
                                layoutMsg = findViewById(R.id.layoutMsg);
                                layoutMsg.setVisibility(View.VISIBLE);
                                // A cancelled Timer cannot schedule again, since Java throws
                                // IllegalStateException. It is replaced here so that a repeated
                                // call or a second entry still has a single refresh running.
                                tempo_saldo_apostas.cancel();
                                tempo_saldo_apostas = new Timer();
                                // refreshes the session (and the betting balance) every minute
                                tempo_saldo_apostas.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // TimerTask runs on the timer's own thread, so the session
                                        // task is posted to the UI thread.
                                        runOnUiThread(() -> new TaskSessao(context, "10", "0", "", false));
                                    }
                                }, 0, 60000);
                            } else {
                                layoutMsg = findViewById(R.id.layoutMsg);
                                layoutMsg.setVisibility(View.GONE);

                            }

                            // This timer is only cancelled here. It must be replaced with a new
                            // Timer before anything schedules on it again.
                            if (tempo_aovivo != null) {
                                tempo_aovivo.cancel();
                            }

                            menu.setGroupVisible(R.id.grupoAdmin, false);
                            menu.setGroupVisible(R.id.grupoAdministrativo, false);
                            menu.setGroupVisible(R.id.grupoOpcoes1, false);
                            menu.setGroupVisible(R.id.grupoOpcoes2, false);

                            try {
                                // Opens championship 4 with the time and country grouping turned
                                // off before the football task starts.
                                MainActivity.campeonatoSelecionado = 4;
                                MainActivity.JogosHorario = false;
                                MainActivity.JogosPais = false;

                                new TaskFutebol(context, "4");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Functions.showToast(context, ex.getMessage());
                        }

                        // This runs once for each collaborator entry, and again at the end of the
                        // method when Competicao is "L".
                        Ajusta_Menu();

                    }
                    break;
                }
                case "F":
                    toolbar = findViewById(R.id.toolbar);
                    toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);
                    if (ConfigModel.Configmodel.Nivel_Acesso > -2) {
                        menu_bottom.setGroupVisible(R.id.m_futebol, false);
                        if (ConfigModel.Configmodel.Apostar_BASQUETE == 1) {
                            menu_bottom.setGroupVisible(R.id.m_basquete, true);
                        }
                        if (ConfigModel.Configmodel.Apostar_AOVIVO == 1) {
                            menu_bottom.setGroupVisible(R.id.m_aovivo, true);
                        }
                        if (ConfigModel.Configmodel.Apostar_UFC == 1) {
                            menu_bottom.setGroupVisible(R.id.m_ufc, true);
                        }

                        // Later calls override earlier ones. The net result: football is hidden,
                        // UFC, basketball and live follow their Apostar_ flags, and access level 1
                        // also forces basketball and UFC on.
                        Cria_Lista_Campeonatos(context, false);
                        menu.removeGroup(R.id.grupoCampeonatos);
                        menu_bottom.setGroupVisible(R.id.m_futebol, false);
                        menu_bottom.setGroupVisible(R.id.m_ufc, ConfigModel.Configmodel.Apostar_UFC == 1);
                        menu_bottom.setGroupVisible(R.id.m_basquete, ConfigModel.Configmodel.Apostar_BASQUETE == 1);
                        menu_bottom.setGroupVisible(R.id.m_aovivo, ConfigModel.Configmodel.Apostar_AOVIVO == 1);
                        if (ConfigModel.Configmodel.Nivel_Acesso == 1) {
                            menu_bottom.setGroupVisible(R.id.m_basquete, true);
                            menu_bottom.setGroupVisible(R.id.m_ufc, true);
                        }
                        Fecha_Drawer();
                    }
                    break;
                case "B":
                    if (ConfigModel.Configmodel.Nivel_Acesso > -2) {

                        if (ConfigModel.Configmodel.Apostar_UFC == 1) {
                            menu_bottom.setGroupVisible(R.id.m_ufc, true);
                        }
                        if (ConfigModel.Configmodel.Apostar_AOVIVO == 1) {
                            menu_bottom.setGroupVisible(R.id.m_aovivo, true);
                        }
                        menu_bottom.setGroupVisible(R.id.m_basquete, false);
                        menu_bottom.setGroupVisible(R.id.m_futebol, true);
                        menu.setGroupVisible(1, true);
                    }
                    Fecha_Drawer();
                    break;
            }

            MainActivity.flagLogin = true;
            nav_view.invalidate();
            nav_view.setNavigationItemSelectedListener(this);
            // The drawer can only be opened by swiping after this point.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            ConfigPartidas_2 = new BuPartidas(context);
            ConfigPartidas_2.CountApostas();

            MainActivity.flagLogin = true;

        }

        // This runs after either branch and overrides the visibilities set in the switch. &
        // evaluates both operands but gives the same result as &&. Live shows only when
        // Apostar_AOVIVO is non-zero and the access level is not 1.
        Menu menu_bottom = bottom_nav_view.getMenu();
        menu_bottom.setGroupVisible(R.id.m_aovivo, ConfigModel.Configmodel.Apostar_AOVIVO != 0 & ConfigModel.Configmodel.Nivel_Acesso != 1);
        menu_bottom.setGroupVisible(R.id.m_ufc, ConfigModel.Configmodel.Apostar_UFC != 0);
        menu_bottom.setGroupVisible(R.id.m_basquete, ConfigModel.Configmodel.Apostar_BASQUETE != 0);

        // Higher access levels force tabs on regardless of the flags. For example, level 4 with
        // all Apostar_ flags at 0 still shows basketball, UFC and live. Level 3 shows basketball
        // and UFC only.
        if (ConfigModel.Configmodel.Nivel_Acesso > 2) {
            // menu_seacher is set in onCreateOptionsMenu, so the options menu must already be
            // inflated, with at least two items.
            menu_seacher.getItem(1).setVisible(true);


            menu_bottom.setGroupVisible(R.id.m_basquete, true);
            menu_bottom.setGroupVisible(R.id.m_ufc, true);
            if (ConfigModel.Configmodel.Nivel_Acesso > 3) {
                menu_bottom.setGroupVisible(R.id.m_aovivo, true);
            }
        }

        if (Competicao.equals("L")) {
            Ajusta_Menu();
        }
    }

    /**
     * super is not called, so the back key never closes the activity.
     */
    @Override
    public void onBackPressed() {
        Functions.showToast(context, "Função desativada, click na seta voltar.");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept static so that Partidas can change item visibility later.
        menu_seacher = menu;
        getMenuInflater().inflate(R.menu.menu_search, menu);

        final MenuItem mSearch = menu.findItem(R.id.action_search);

        final SearchView mSearchView = (SearchView) mSearch.getActionView();
        mSearchView.setMaxWidth(0);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The list is filtered both on submit and on every keystroke. Returning false
                // leaves the SearchView default handling in place.
                getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                getFilter().filter(newText);
                return false;
            }
        });


        View caView = menu.findItem(R.id.countApostas).getActionView();
        caView.setEnabled(false);

        caView.setOnClickListener(vv -> {

            boolean continuar = true;
            // qtd_minima_aposta must hold an integer string. Parsing it happens inside the click
            // handler, outside any try.
            if (ResultPartidas.totalApostas < Integer.parseInt(ResultModel.qtd_minima_aposta)) {
                Functions.showToast(context, "Suas apostas: " + ResultPartidas.totalApostas + "\n" + "Quantidade mínima no cupom: " + ResultModel.qtd_minima_aposta);
                continuar = false;
            }
            if (continuar) {


                try {
                    // The current betting screen is remembered so the ticket can return to it.
                    tela_apostas_anterior = ConfigModel.Configmodel.tela_apostas;
                    criaJogos = false;
                    ListaSelecaoJogos();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Functions.alertToast(context, "erro ao abrir o fechamento do bilhete.");
                }
                // The stake is reset even when building the ticket list failed.
                ConfigModel.Configmodel.valorApostado = "0.00";

                // END opens the drawer on the trailing side, where the ticket is shown.
                drawer.openDrawer(Gravity.END);

            }
        });

        final View ojView = menu.findItem(R.id.opcoesJogos).getActionView();
        ojView.setOnClickListener(v -> {


            try {
                tela_apostas_anterior = ConfigModel.Configmodel.tela_apostas;
                ListaOpcoesJogos(mSearchView);
            } catch (Exception ex) {
                Functions.alertToast(context, "erro ao abrir o menu opçoes jogos.");
                ex.printStackTrace();
            }
            drawer.openDrawer(Gravity.END);
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                try {

                    // Screen 2 shows the extra-bets list, and every other screen shows the games
                    // list.
                    if (ConfigModel.Configmodel.tela_apostas != 2) {
                        // The shown list is refilled in place because the adapters keep a
                        // reference to it. The master list listJogos is only read, so clearing the
                        // search restores every game.
                        JogosAdapter.arraylistJogos.clear();
                        JogosAdapter.arraylistJogos.addAll((Collection) results.values);
                        JogosAdapter.adapterJogos.notifyDataSetChanged();
                    } else {
                        MaisApostasAdapter.arraylistMais.clear();
                        MaisApostasAdapter.arraylistMais.addAll((Collection) results.values);
                        MaisApostasAdapter.adapterMais.notifyDataSetChanged();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();

                }

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                if (ConfigModel.Configmodel.tela_apostas != 2) {

                    // A fresh result list on each pass keeps matches from an earlier query from
                    // piling up.
                    JogosAdapter.FilterJogos = new ArrayList<>();

                    if (JogosAdapter.arraylistJogos == null) {
                        JogosAdapter.FilterJogos = new ArrayList<>();
                    }
                    if (constraint == null || constraint.length() == 0) {

                        results.count = JogosAdapter.listJogos.size();
                        results.values = JogosAdapter.listJogos;

                    } else {
                        // Lower-cases, splits accents off with NFD, then drops non-ASCII
                        // characters, so searches ignore accents. For example, "São Paulo" becomes
                        // "sao paulo" and the query "SAO" matches it. Each field is normalized the
                        // same way below.
                        constraint = Normalizer
                                .normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD)
                                .replaceAll("[^\\p{ASCII}]", "");

                        for (int i = 0; i < JogosAdapter.listJogos.size(); i++) {

                            String data = Normalizer
                                    .normalize(JogosAdapter.listJogos.get(i).getNomeCampeonato().toLowerCase(),
                                            Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "");
                            String pais = Normalizer
                                    .normalize(JogosAdapter.listJogos.get(i).getnomePais().toLowerCase(),
                                            Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "");
                            String resumo = Normalizer
                                    .normalize(JogosAdapter.listJogos.get(i).getDataHora().toLowerCase(),
                                            Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "");
                            String tit = Normalizer
                                    .normalize(JogosAdapter.listJogos.get(i).getTimeCasa().toLowerCase(),
                                            Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "");

                            String nome = Normalizer
                                    .normalize(JogosAdapter.listJogos.get(i).getHora().toLowerCase(),
                                            Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "");

                            String nome2 = Normalizer
                                    .normalize(JogosAdapter.listJogos.get(i).getTimeFora().toLowerCase(),
                                            Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "");



                            // A game matches when the query is a substring of any one of
                            // championship, country, date, home team, time or away team.
                            if (
                                    data.contains(constraint) ||
                                    pais.contains(constraint) ||
                                    resumo.contains(constraint) ||
                                    tit.contains(constraint) ||
                                    nome.contains(constraint) ||
                                    nome2.contains(constraint)) {
                                JogosAdapter.FilterJogos.add(JogosAdapter.listJogos.get(i));
                            }
                        }

                        results.count = JogosAdapter.FilterJogos.size();
                        results.values = JogosAdapter.FilterJogos;
                    }
                } else {

                    // Same rules as the games list, matching on bet title or bet name only.
                    MaisApostasAdapter.FilterMais = new ArrayList<>();

                    if (MaisApostasAdapter.arraylistMais == null) {
                        MaisApostasAdapter.FilterMais = new ArrayList<>();
                    }
                    // An empty or null query returns the full master list.
                    if (constraint == null || constraint.length() == 0) {

                        results.count = MaisApostasAdapter.listMais.size();
                        results.values = MaisApostasAdapter.listMais;

                    } else {
                        constraint = Normalizer
                                .normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD)
                                .replaceAll("[^\\p{ASCII}]", "");

                        for (int i = 0; i < MaisApostasAdapter.listMais.size(); i++) {

                            String data = Normalizer
                                    .normalize(MaisApostasAdapter.listMais.get(i).getData_titulo_aposta().toLowerCase(),
                                            Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "");
                            String resumo = Normalizer
                                    .normalize(MaisApostasAdapter.listMais.get(i).getData_nome_aposta().toLowerCase(),
                                            Normalizer.Form.NFD)
                                    .replaceAll("[^\\p{ASCII}]", "");


                            if ( data.contains(constraint) ||
                                    resumo.contains(constraint)){

                                MaisApostasAdapter.FilterMais.add(MaisApostasAdapter.listMais.get(i));
                            }
                        }

                        results.count = MaisApostasAdapter.FilterMais.size();
                        results.values = MaisApostasAdapter.FilterMais;
                    }

                }


                return results;
            }
        };

    }

    /**
     * True only when the storage write permission is currently granted.
     */
    public boolean isWriteAllowed() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    public void requestStoragePermission() {
        // Request code 101 is what the permission-result callback receives for this request.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    }
}
