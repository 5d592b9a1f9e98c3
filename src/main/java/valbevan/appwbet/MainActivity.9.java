package valbevan.appwbet;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.util.Objects;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;
import valbevan.appwbet.Adapter.JogosAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

/**
 * Every screen element is static, so all instances share the same views, and the Task classes
 * reach them directly.
 */
public class MainActivity extends AppCompatActivity implements Filterable, NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {
    public static DrawerLayout drawer;
    public static Menu menu;
    public static Dialog dialog;
    public static RelativeLayout lContent;
    public static RelativeLayout lmenu;
    public static ScrollView layoutScrool;
    public static Handler handler;
    public static NavigationView nav_view, nav_view_right;
    public static BottomNavigationView bottom_nav_view;
    public static Toolbar toolbar;
    public static LinearLayout lLogo, lJogos, lMais;
    public static ListView listaJogos;
    public static Menu menu_seacher;
    public static ImageView imgLogomarca, imgHorario, imgPaises, imgCampeonato, imgHoje, imgAmanha, imgTodos;
    public static ProgressDialog progress;
    public static int campeonatoSelecionado, campeonatoSelecionado_anterior;
    public static Boolean flagLogin;
    public static String flagCampeonato;
    public static Boolean clickMenuJogos;
    public static int exibirDialog;
    public Dialog dialogLogin;
    public static Boolean JogosHorario;
    public static Boolean JogosPais;
    public static String Competicao;
    public BuPartidas ConfigPartidas_2;
    public Context context;
    public Integer tentativa;
    public static Boolean flagSelTodos;
    public Boolean flagSelHorario, flagSelPais, flagSelCampeonato;
    /**
     * Shared by every live-games request; the failure paths in TaskAoVivo cancel it for good.
     */
    public Timer tempo_aovivo = new Timer();

    /**
     * Extends Activity but is never started as one. The constructor builds and sends the
     * live-games request, so creating the object is the call.
     */
    public class TaskAoVivo extends Activity {

        /**
         * Sends the saved phone, user id and key. Any failure in handling the reply stops the
         * live-games timer.
         */
        public TaskAoVivo(final Context context) {

            HttpsHelper q = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppAoVivo, "GET", 32768);
            q.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
            q.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
            q.Parametros.add(new Tuple("keyuser", ConfigModel.Configmodel.KeyUser, true));
            q.Parametros.add(new Tuple("opcao", "aplicativo", true));
            q.Parametros.add(new Tuple("som", "1", true));
            Functions.new_progress(context, "", false);
            progress.setCancelable(false);


            q.setListener(new HttpsHelper.EventoListener() {

                @Override
                public void onPreExecute() {

                    Helper.LockScreen(context);
                    progress.show();

                }

                @Override
                public void onFinish(String result) {
                    progress.dismiss();

                    try {

                        // Any response that contains "0|" anywhere, not only at the start, takes
                        // this path, and every "0|" is removed from the text before it is shown.
                        if (result.contains("0|")) {

                            Functions.showToast(context, result.replace("0|", ""));
                            // A cancelled java.util.Timer cannot schedule any more tasks, so
                            // restarting the live polling needs a new Timer instance.
                            tempo_aovivo.cancel();

                            campeonatoSelecionado = 4;
                            // The request starts inside the constructor, so creating the object is
                            // enough and the reference is never used; campeonatoSelecionado is set
                            // to 4 first to match the id sent.
                            TaskFutebol taskFutebol = new TaskFutebol(context, "4");

                        } else {

                            // Split on a literal pipe: "1|{...}" gives dados[0] = "1" and dados[1]
                            // = the JSON text. A missing dados[1] throws and is handled by the
                            // outer catch.
                            String[] dados = result.trim().split("\\|");

                            Competicao = "A";

                            // contains, not equals: any status field holding a 0, such as "10",
                            // counts as a refusal.
                            if (dados[0].contains("0")) {

                                ResultModel.ResultOK = false;
                                ResultModel.Data_Jogos = "";

                            } else {
                                ResultModel.ResultOK = true;
                                ResultModel.Data_Jogos = dados[1];
                                ResultModel.Message = "";

                                try {
                                    Partidas(context, false);

                                } catch (Exception exp) {

                                    exp.printStackTrace();
                                    tempo_aovivo.cancel();

                                }
                            }
                        }

                    } catch (Exception exp) {
                        Functions.showToast(context, "Verifique sua conexão com a internet e tente novamente.");
                        tempo_aovivo.cancel();
                    }
                }

                @Override
                public void onUpdate(long sended, long total) {

                }


            });

            q.Run();
        }

        public void Partidas(Context context, Boolean maisJogos) {

            // A first load always forces ResultOK to true; only loading more games keeps the
            // previous result.
            if (!maisJogos) {
                ResultModel.ResultOK = true;
            }

            if (ResultModel.ResultOK) {

                nav_view = nav_view.findViewById(R.id.nav_view);
                Menu menu = nav_view.getMenu();

                // Bottom menu groups are only ever made visible here, never hidden, and only for
                // access levels of 0 or more.
                if (exibirDialog == 1) {

                    Menu menu_bottom = bottom_nav_view.getMenu();

                    if (ConfigModel.Configmodel.Nivel_Acesso > -1) {

                        if (ConfigModel.Configmodel.Apostar_UFC == 1) {
                            menu_bottom.setGroupVisible(R.id.m_ufc, true);
                        }
                        if (ConfigModel.Configmodel.Apostar_BASQUETE == 1) {
                            menu_bottom.setGroupVisible(R.id.m_basquete, true);
                        }

                        menu_bottom.setGroupVisible(R.id.m_futebol, true);

                        menu.setGroupVisible(1, true);
                    }
                }

                toolbar.setSubtitle("");
                flagLogin = true;

                Cria_Lista_Jogos(context);

                ConfigPartidas_2.CountApostas();
            }

            // This runs even when ResultOK is false, so the extra menus for levels above 2 show up
            // without a fresh result.
            if (ConfigModel.Configmodel.Nivel_Acesso > 2) {

                menu_seacher.getItem(1).setVisible(true);

                Menu menu = nav_view.getMenu();
                menu.setGroupVisible(R.id.m_basquete, true);
                menu.setGroupVisible(R.id.m_ufc, true);
                menu.setGroupVisible(R.id.m_aovivo, true);

            }
        }

        public void Cria_Lista_Jogos(Context context) {

            // tela_apostas 3 skips the whole rebuild, leaving the current list and menus as they
            // are.
            if (ConfigModel.Configmodel.tela_apostas != 3) {

                try {

                    BuPartidas.deleteApostaAoVivoEncerradas();

                    // Saves the selection in force before the list is rebuilt.
                    campeonatoSelecionado_anterior = campeonatoSelecionado;

                    // The list is emptied before parsing, so an empty or broken reply ends in the
                    // "no games" branch, not in stale games.
                    JogosAdapter.arraylistJogos.clear();

                    flagCampeonato = "";

                    ConfigModel.Configmodel.CheckTabela = "";

                    Boolean aux = true;
                    Boolean flag_registros = false;

                    if (!ResultModel.Data_Jogos.equals("")) {

                        String data = ResultModel.Data_Jogos;
                        JSONObject jsonObj = null;
                        JSONObject c = null;

                        try {
                            // Malformed JSON is only logged; aux = false skips the loop and leaves
                            // the list empty.
                            jsonObj = new JSONObject(data);

                        } catch (Exception exp) {

                            exp.printStackTrace();
                            aux = false;
                        }

                        if (aux) {

                            JSONArray JsonArrayCampeonato = jsonObj.getJSONArray("itens");

                            for (int i = 0; i < JsonArrayCampeonato.length(); i++) {

                                // getString and getInt throw for a missing key. That stops the
                                // whole try, so the adapter and visibility updates below are
                                // skipped, and entries added so far stay in the list.
                                c = JsonArrayCampeonato.getJSONObject(i);
                                String ff = "0";

                                // Marks the first game of each championship
                                if (flagCampeonato.equals(c.getString("data_nome_campeonato"))) {

                                } else {

                                    // Items must arrive grouped by championship: names A, A, B, A
                                    // give ff = 1, 0, 1, 1, so a championship that comes back
                                    // later is marked as a new group.
                                    flagCampeonato = c.getString("data_nome_campeonato");
                                    ff = "1";

                                }

                                // The server marks line breaks with "<br>", which a ListView row
                                // does not render, so they become real newlines.
                                String data_hora = c.getString("data_data_hora").replace("<br>", "\n");

                                JogosAdapter.arraylistJogos.add(new JogosAdapter.Jogos(
                                        ff,
                                        c.getString("data_nome_campeonato_backup"),
                                        c.getString("data_nome_campeonato"),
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
                                        c.getString("data_nome_menu_campeonato")
                                ));

                                flag_registros = true;
                            }
                        }
                    }

                    lMais.setVisibility(View.GONE);

                    // Only "1" and "2" pick their own row layout; any other value, including
                    // empty, uses layout 3.
                    if (ConfigModel.Configmodel.modeloLayout.equals("1")) {
                        JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_1, JogosAdapter.arraylistJogos);
                    } else if (ConfigModel.Configmodel.modeloLayout.equals("2")) {
                        JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_2, JogosAdapter.arraylistJogos);
                    } else {
                        JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_3, JogosAdapter.arraylistJogos);
                    }

                    listaJogos = (ListView) lJogos.findViewById(R.id.listJogos);
                    listaJogos.setAdapter(JogosAdapter.adapterJogos);
                    // listJogos is refilled with the same entries, so it matches arraylistJogos
                    // after every rebuild.
                    JogosAdapter.listJogos.clear();
                    JogosAdapter.listJogos.addAll(JogosAdapter.arraylistJogos);

                    // Access level -1 always gets the "no games" screen, even when games were
                    // parsed.
                    if (ConfigModel.Configmodel.Nivel_Acesso == -1) {
                        flag_registros = false;
                    }
                    listaJogos.invalidateViews();
                    toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);

                    if (flag_registros) {

                        // Screen state 1 is kept; any other state becomes 2.
                        if (ConfigModel.Configmodel.tela_apostas != 1) {
                            ConfigModel.Configmodel.tela_apostas = 2;
                        }

                        lLogo.setVisibility(View.GONE);
                        listaJogos.setVisibility(View.VISIBLE);
                        lJogos.setVisibility(View.VISIBLE);

                        JogosAdapter.adapterJogos.notifyDataSetChanged();

                        nav_view_right.invalidate();

                    } else {

                        // The views are looked up again from this activity before they are hidden,
                        // not taken from the shared static fields.
                        lLogo = (LinearLayout) MainActivity.this.findViewById(R.id.lLogo);
                        lJogos = (LinearLayout) MainActivity.this.findViewById(R.id.lJogos);
                        listaJogos = (ListView) MainActivity.this.findViewById(R.id.listJogos);
                        listaJogos.setVisibility(View.GONE);
                        lJogos.setVisibility(View.GONE);
                        lLogo.setVisibility(View.VISIBLE);
                        Functions.showToast(context, "Não existe jogos ao vivo pra listar.");
                    }

                } catch (Exception ex) {

                    ex.printStackTrace();

                }

                // Runs even after an exception above, because the catch only logs.
                if (ConfigModel.Configmodel.tela_apostas == 2) {

                    Menu menu = nav_view.getMenu();

                    if (ConfigModel.Configmodel.tela_apostas == 3) {

                        toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);

                        if (lLogo.getVisibility() == View.GONE) {
                            ConfigModel.Configmodel.tela_apostas = 1;
                        }

                        if (lMais.getVisibility() == View.VISIBLE) {
                            toolbar.setNavigationIcon(R.drawable.ic_action_seta_esquerda);
                            ConfigModel.Configmodel.tela_apostas = 1;

                        }
                    }

                    // Order matters: groups are switched first, then Ajusta_Menu runs, then the
                    // drawer opens with the final menu.
                    menu.setGroupVisible(R.id.grupoAdmin, true);
                    menu.setGroupVisible(R.id.grupoAdministrativo, true);
                    menu.setGroupVisible(R.id.grupoOpcoes1, true);
                    menu.setGroupVisible(R.id.grupoOpcoes2, true);
                    menu.setGroupVisible(R.id.grupoCompetições, false);
                    menu.setGroupVisible(R.id.grupoCampeonatos, false);

                    Ajusta_Menu();

                    drawer.openDrawer(GravityCompat.START);
                }

            }
        }


    }


    /**
     * Like TaskAoVivo, the constructor builds and sends the request; id_camp goes out as
     * id_campeonato.
     */
    public class TaskFutebol extends Activity {


        public TaskFutebol(final Context context, String id_camp) {

            HttpsHelper q = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppJogos, "GET", 32768);
            q.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
            q.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
            q.Parametros.add(new Tuple("keyuser", ConfigModel.Configmodel.KeyUser, true));
            q.Parametros.add(new Tuple("id_campeonato", id_camp, true));
            Functions.new_progress(context, "Aguarde selecionando partidas", false);

            q.setListener(new HttpsHelper.EventoListener() {

                @Override
                public void onPreExecute() {

                    Helper.LockScreen(context);
                    progress.show();
                }

                @Override
                public void onFinish(String result) {

                    try {

                        // Each task sets its own Competicao letter: A here for live, F for
                        // football, U for UFC, L after login.
                        Competicao = "F";

                        String[] dados = result.trim().split("\\|");
                        // dados[2] is read before the status check, so any response with fewer
                        // than three fields throws here and goes to the outer catch, which shows
                        // the connection message and calls login().
                        flagCampeonato = dados[2];

                        if (dados[0].contains("0")) {

                            progress.dismiss();

                            try {

                                // If the refusal has no message field, the user is sent back to
                                // login().
                                Functions.showToast(context, dados[1]);

                            } catch (Exception ex) {

                                Functions.showToast(context, "Houve problemas de conexão, tente novamente");
                                ex.printStackTrace();
                                MainActivity.this.login();

                            }
                            try {
                                // Any failure, including a dialogLogin that was never created, is
                                // only logged.
                                dialogLogin.cancel();
                            } catch (Throwable ex) {
                                ex.printStackTrace();


                            }

                        } else {

                            // On success the games are handed to the activity's Partidas, not to
                            // the one in TaskAoVivo.
                            ResultModel.ResultOK = true;

                            ResultModel.Data_Jogos = dados[1];
                            ResultModel.Message = "";
                            try {

                                MainActivity.this.Partidas(false);

                            } catch (Exception ex) {

                                Functions.showToast(context, "Erro ao carregar partidas: " + ex.getMessage());
                                ex.printStackTrace();
                            }


                        }

                    } catch (Exception e) {

                        progress.dismiss();
                        Ajusta_Menu();

                        Functions.showToast(context, "Verifique sua conexão com a internet e tente novamente.");

                        MainActivity.this.login();
                    }
                }

                @Override
                public void onUpdate(long sended, long total) {

                }

            });

            q.Run();
        }


    }

    /**
     * Always asks for championship "1". Any refusal or parse failure falls back to loading
     * football championship 4.
     */
    public class TaskUFC extends Activity {

        public TaskUFC(final Context context) {

            HttpsHelper q = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppUfc, "GET", 32768);
            q.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
            q.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
            q.Parametros.add(new Tuple("keyuser", ConfigModel.Configmodel.KeyUser, true));
            q.Parametros.add(new Tuple("id_campeonato", "1", true));
            Functions.new_progress(context, "Aguarde selecionando partidas", false);

            q.setListener(new HttpsHelper.EventoListener() {

                @Override
                public void onPreExecute() {

                    Helper.LockScreen(context);
                    progress.show();
                }

                @Override
                public void onFinish(String result) {

                    // Closed before parsing, so the dialog is gone whatever path follows.
                    progress.dismiss();

                    String s = result.trim();
                    String[] dados = null;

                    try {


                        dados = s.trim().split("\\|");
                        Competicao = "U";

                        if (dados[0].contains("0")) {

                            ResultModel.ResultOK = false;
                            ResultModel.Data_Jogos = "";

                            Functions.showToast(context, dados[1]);
                            // Filter state goes back to "all championships" before the fallback
                            // request, so the screen matches the football list that follows.
                            campeonatoSelecionado = 4;

                            flagSelTodos = true;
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

                            TaskFutebol taskFutebol = new TaskFutebol(context, "4");

                        } else {
                            ResultModel.ResultOK = true;
                            ResultModel.Data_Jogos = dados[1];
                            ResultModel.Message = "";

                            try {
                                Partidas(false);

                            } catch (Exception ex) {

                                ex.printStackTrace();
                                Functions.showToast(context, "Erro ao verificar disputas Ufc.");
                                Objects.requireNonNull(getSupportActionBar()).setSubtitle("");
                            }
                        }

                    } catch (Exception e) {

                        // Any exception, including a reply with no second field, falls back to
                        // football championship 4.
                        campeonatoSelecionado = 4;
                        TaskFutebol Futebol = new TaskFutebol(context, "4");
                        Functions.showToast(context, "Verifique sua conexão com a internet e tente novamente.");
                    }
                }

                @Override
                public void onUpdate(long sended, long total) {

                }

            });

            q.Run();
        }
    }

    /**
     * Sends phone, login and password. A "0" status resets the session fields, and a "1|" reply
     * loads the settings and the first list of games.
     */
    public class TaskLogin {

        public TaskLogin(final Context context) {

            HttpsHelper q = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppLogin, "GET", 32768);
            q.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
            q.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
            q.Parametros.add(new Tuple("senha", ConfigModel.Configmodel.Senha, true));
            Functions.new_progress(context, "Autenticando...", false);

            q.setListener(new HttpsHelper.EventoListener() {

                @Override
                public void onPreExecute() {
                    Helper.LockScreen(context);
                    progress.show();
                }

                @Override
                public void onFinish(String result) {

                    progress.dismiss();

                    String[] dados = result.trim().split("\\|");

                    // Unlike the other tasks, this is an exact match, so only a status of exactly
                    // "0" counts as a failed login.
                    if (dados[0].equals("0")) {
                        ResultModel.ResultOK = false;
                        ResultModel.Data_Config = "";
                        ConfigModel.Configmodel.KeyUser = "";
                        ConfigModel.Configmodel.idUser = "";
                        ConfigModel.Configmodel.Nivel_Acesso = 0;

                        try {

                            dialogLogin.cancel();

                            // Only failed logins increase the counter. If tentativa is null,
                            // unboxing throws, and the Throwable catch below only logs it.
                            tentativa = tentativa + 1;

                            // Closes the app after the fourth failed attempt
                            if (tentativa == 4) {

                                // finishAffinity closes this activity and every activity below it
                                // in the same task.
                                MainActivity.this.finishAffinity();

                            } else {

                                // The failed dialog is closed before EfetuarLogin, so the new
                                // prompt does not stack on top of it.
                                dialogLogin.hide();

                                dialogLogin.dismiss();
                                EfetuarLogin();

                                Functions.showToast(context, dados[1]);
                                layoutScrool.setVisibility(View.VISIBLE);

                            }

                        } catch (Throwable ex) {

                            ex.printStackTrace();
                        }
                    }

                    // This is a separate check, not an else of the "0" branch above, so a response
                    // that matches both runs both blocks.
                    if (result.contains("1|")) {

                        Handler handlerStatus = new Handler();

                        final Runnable hide = () -> {

                            if (dialogLogin.isShowing()) {

                                dialogLogin.hide();
                                dialogLogin.dismiss();

                            }

                        };

                        // Dismissing the dialog by any other route removes the pending hide, so it
                        // cannot run on a dialog that is already gone.
                        dialogLogin.setOnDismissListener(dialog -> handlerStatus.removeCallbacks(hide));

                        // The login dialog stays up for 500 ms after success before it is hidden.
                        handlerStatus.postDelayed(hide, 500);

                        Functions.escondeTeclado(context);

                        ResultModel.ResultOK = true;
                        // The success response needs at least five fields: 1 config, 2 bank name,
                        // 3 logo prefix, 4 logo name. Fewer fields throw
                        // ArrayIndexOutOfBoundsException, and this block has no try.
                        ResultModel.Data_Config = dados[1];
                        ConfigModel.Configmodel.Nome_Banca = dados[2]; //Nome Banca

                        ConfigModel.Configmodel.Logomarca = dados[4]; //Nome Logomarca
                        // The stored value is field 3 followed directly by field 4, e.g. "a/" +
                        // "b.png" gives "a/b.png".
                        Helper.SalvaSharedPreferences(context, "LOGOMARCA", dados[3] + ConfigModel.Configmodel.Logomarca);

                        Helper.GetLogomarca(context);

                        imgLogomarca = (ImageView) findViewById(R.id.imgLogoWbet);

                        ResultModel.Message = "";

                        toolbar.setTitle(ConfigModel.Configmodel.Nome_Banca);

                        Competicao = "L";

                        toolbar.setVisibility(View.VISIBLE);
                        lmenu.setVisibility(View.VISIBLE);
                        bottom_nav_view.setVisibility(View.VISIBLE);
                        lContent.setVisibility(View.VISIBLE);

                        try {
                            Partidas(false);

                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onUpdate(long sended, long total) {

                }
            });
            q.Run();
        }
    }


}
