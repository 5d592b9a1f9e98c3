package valbevan.appwbet;
import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import co.belvino.os.model.Intents;
import co.belvino.os.model.PrinterStatus;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingService;
import co.belvino.os.services.v1.IBelvinoReceiptPrintingServiceListener;
import co.belvino.os.services.v2.IBelvinoActionButtonListener;
import co.belvino.os.services.v2.IBelvinoSecondScreenService;

import codesamples.utils.PrinterServiceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.Fragments.FragmentConfirmar;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.bluebamboo.P25Connector;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ArrayAdapter;
import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.model.PrintedReceiptLine;
import co.belvino.os.services.v1.IBelvinoPrinterService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.bluebamboo.P25ConnectionException;
import valbevan.appwbet.bluebamboo.pockdata.PocketPos;
import valbevan.appwbet.bluebamboo.util.Printer;
import android.view.LayoutInflater;
import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import androidx.annotation.NonNull;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Task.TaskAlterarParametros;
import valbevan.appwbet.Task.TaskBloquear;
import valbevan.appwbet.Task.TaskColaboradoresCadastro;
import valbevan.appwbet.Task.TaskComprovante;
import valbevan.appwbet.Task.TaskMudarSenha;
import valbevan.appwbet.Task.TaskPins;
import valbevan.appwbet.Task.TaskSaldoApostas;
import android.view.Gravity;
import android.widget.Filter;
import androidx.appcompat.widget.SearchView;
import java.text.Normalizer;
import java.util.Collection;
import org.json.JSONArray;
import org.json.JSONObject;
import valbevan.appwbet.Adapter.JogosAdapter;
import valbevan.appwbet.Adapter.MaisApostasAdapter;
import valbevan.appwbet.Business.BuConfig;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.Task.TaskSessao;
import valbevan.appwbet.Util.Rotinas_repetidas;
import android.graphics.Color;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import java.util.concurrent.Executor;
import org.json.JSONException;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import valbevan.appwbet.Fragments.FragmentApostas;
import valbevan.appwbet.Model.ConfigPartidas;
import android.app.Activity;
import valbevan.appwbet.Adapter.CampeonatosAdapter;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;
import androidx.core.view.GravityCompat;

/**
 * Printer state lives in static fields so the static helpers below can be called without an
 * instance. The views, mDeviceList and context must be assigned before any of them runs, or the
 * calls fail.
 * <p>
 * Drawer and bottom-navigation handler for the main screen. Most UI state lives in static fields,
 * shared by all instances and outliving any one of them. Each menu tap reads and resets those
 * fields.
 * <p>
 * Main screen: holds the drawers, toolbar, bottom navigation and search menu, and filters the game
 * lists shown by JogosAdapter or MaisApostasAdapter. Many fields are static so other classes reach
 * them through MainActivity.
 * <p>
 * Every screen element is static, so all instances share the same views, and the Task classes
 * reach them directly.
 */
public class MainActivity extends AppCompatActivity
        implements Filterable,
        NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

    //region Declara variáveis de escopo global

    /**
     * VARIAVEL DE RETORNO.
     */
    public static String valorRetorno;
    public static String valorRetorno1;
    public static Handler messageHandler = new Handler();
    /**
     * LAYOUTS.
     */
    public static ScrollView layoutScrool;
    public static LinearLayout lLayoutConfirmarApostas;
    public static LinearLayout lJogos;
    /**
     * Assigned by Cria_Lista_Jogos, and by TaskAoVivo when it finds no games. On screen 3,
     * Fecha_Drawer reads the visibility of lLogo and lMais before it rebuilds anything, so a list
     * must have been built once before that path runs.
     */
    public static LinearLayout lLogo;
    public static LinearLayout lMais;
    /**
     * While true, Impressora hides BilheteActivity.txtBilhete. The printer dialog's close button
     * clears it, restores the toolbar logo and the ticket subtitle, and shows the text again. This
     * class only ever clears it.
     */
    public static Boolean flagBilhete = false;
    /**
     * Set true, together with flagEntraResumo, right before the cash item starts
     * CaixaResumoActivity.
     */
    public static Boolean flagLinkResumo = false;
    /**
     * Written by the second-screen button listeners: true after the right button, false after the
     * left. The listener runs after captureAgreement has returned, so a caller sees the customer's
     * answer only by checking later.
     */
    public static Boolean flagBelvino = false;
    /**
     * Reset to false each time showImpressaoAposta shows a receipt. A true value afterwards means
     * the customer cancelled that receipt, not an earlier one.
     */
    public static Boolean flagBelvinoBilhete = false;
    /**
     * NAV VIEW PRINCIPAL.
     */
    public static NavigationView nav_view;
    /**
     * Right-hand drawer. ListaSelecaoJogos and ListaOpcoesJogos each remove its first child and
     * inflate their own layout into it, so the drawer shows the bet slip or the list options
     * depending on which of them ran last.
     */
    public static NavigationView nav_view_right;
    //Instancia de layout
    public static DrawerLayout drawer;
    /**
     * LAYOUT PRINCIPAL.
     */
    public static RelativeLayout lContent;
    public static RelativeLayout lLayoutPins;
    public static RelativeLayout lClientes;
    public static RelativeLayout lLayoutTotalSelecoes;
    /**
     * Assigned only when ListaOpcoesJogos builds the options panel; it is null before that.
     */
    public static ListView listaMenuCampeonatos;
    /**
     * BOTTOM NAV VIEW PRINCIPAL.
     */
    public static BottomNavigationView bottom_nav_view;
    /**
     * Drives Cria_Lista_Jogos. With 2 or 3 it refetches football with that id once, guarded by
     * JogosHorario and JogosPais. With 4 it keeps every row, with 5 only rows dated today, and
     * with 6 only rows dated tomorrow. Any value above 6 keeps the rows whose data_id_campeonato
     * equals it. The nav default case stores the tapped item id here, so a championship id of 5 or
     * 6 would be read as a date filter.
     */
    public static int campeonatoSelecionado = 0;
    /**
     * Holds the championship name of the previous row while a list is built. A row whose name
     * differs gets the marker "1" instead of "0", which flags the first game of each championship.
     * Each build first resets it to an empty string, and TaskFutebol overwrites it with the third
     * field of its reply.
     */
    public static String flagCampeonato;
    /**
     * Set true with flagLinkResumo before CaixaResumoActivity starts; this class never clears it.
     */
    public static boolean flagEntraResumo;

    /**
     * Holds the campeonatoSelecionado value used by the most recent list build.
     */
    public static int campeonatoSelecionado_anterior = 0;

    /**
     * Set true by both Partidas methods once a game reply has been applied.
     */
    public static Boolean flagLogin = false;

    /**
     * Shared money formatter that groups digits in threes and always shows two decimals. For
     * example, 1234.5 becomes "1,234.50" in a locale that groups with commas. The separators
     * follow the default locale.
     */
    public static DecimalFormat f = new DecimalFormat("##,##0.00");

    /**
     * Saved before the bet-count drawer or the options drawer opens. When Fecha_Drawer finds
     * screen 4 in ConfigModel.Configmodel.tela_apostas, it copies this value back.
     */
    public static Integer tela_apostas_anterior = 0;
    /**
     * Incremented on every tap on the live item at access level 4 or above.
     */
    public static Integer tentativas_aovivo = 0;

    /**
     * DEFINIÇÃO DO NOME DO CLIENTE AO SALVA APOSTA.
     */
    public static String nomeClienteRetorno = "";
    public static Integer idClienteRetorno = 0;

    /**
     * The check-ticket dialog sets this to "0", and opcaoNomeResultadoRetorno to "comprovante",
     * before it opens BilheteActivity.
     */
    public static String opcaoResultadoRetorno = "0";

    public static String opcaoNomeResultadoRetorno = "";

    public static String loginColaboradorRetorno = "TODOS";

    public static Integer PositionloginColaboradorRetorno = 0;

    /**
     * Appended to the toolbar subtitle when the printer dialog closes over a ticket whose
     * BilheteActivity.opcao is "pin".
     */
    public static String PinRetorno = "";

    public static Integer PositionPinRetorno = -1;
    /**
     * -1 means no championship is highlighted. ListaOpcoesJogos copies it into
     * CampeonatosAdapter.mSelectedItem each time it opens, and desmarcaMenuCampeonatos resets both
     * to -1.
     */
    public static Integer PositionCampeonatoRetorno = -1;

    public static String CampeonatoDataRetorno = "";
    public static Integer PositionBilheteRetorno = -1;

    public static String BilheteRetorno = "";
    public static String BilheteDataRetorno = "";

    public static String MaisApostasRetorno = "";

    /**
     * Trimmed ticket code typed in the check-ticket dialog. The receipt and cash items clear it.
     * For tickets opened with "comprovante", the printer dialog's close button shows it in the
     * subtitle.
     */
    public static String ComprovanteRetorno = "";

    public static String ColaboradoresRetorno = "";

    public static String DataComprovanteRetorno = "";

    public static String PaisRetorno = "";

    public static String SaldoApostasRetorno = "";

    public static String TituloRetorno = "";

    public static String DataInicial = "";
    public static String DataFinal = "";

    public static Boolean FlagTaskGerente = false;

    /**
     * Guards for the refetch in Cria_Lista_Jogos. With campeonatoSelecionado at 2 (or 3) and the
     * matching flag false, the build sets the flag, starts TaskFutebol with that id and returns,
     * so the list is built on the pass after the reply. Any selection above 3 clears both flags.
     * While either flag is true, TaskBasquete does not show its progress dialog.
     */
    public static Boolean JogosHorario = false;
    public static Boolean JogosPais = false;

    /**
     * Records which feed last filled ResultModel.Data_Jogos: TaskLogin sets "L", TaskFutebol "F",
     * TaskBasquete "B", TaskUFC "U" and TaskAoVivo "A". Partidas switches on it. With "A" the list
     * keeps the date labels as sent, skips the expiry check and purges ended live bets. It starts
     * as an empty string, which matches no case in Partidas.
     */
    public static String Competicao = "";

    public static String id_colab_agregar;
    public static String id_colab_agregar_principal;
    public static String id_colab_clonar;
    public static String id_colab_clonar_principal;

    /**
     * Evaluated once, when the class is initialised.
     */
    public static String path = Environment.getExternalStorageDirectory().toString();

    /**
     * Printer type string. It starts as the BLUEBAMBOO_PRINTER constant and is replaced by the
     * saved type in onCreate (unless that is empty) and by the printer dialog. On the Bluetooth
     * path it decides which byte format printText sends.
     */
    public static String IMPRESSORA = ConfigModel.Configmodel.BLUEBAMBOO_PRINTER;
    /**
     * "1" turns on the second-screen messages and dialogs. Any other value makes showMessagem,
     * showConfirmarAposta and showImpressaoAposta do nothing. onCreate and Impressora load it from
     * preferences.
     */
    public static String SEGUNDA_TELA = "0";

    /**
     * Shared by the check-ticket, change-password, parameters and game-block dialogs. Each close
     * button dismisses whatever dialog was last stored here.
     */
    public static Dialog dialog;
    /**
     * Null until the printer dialog is first shown. The Bluetooth polling timer treats a null or
     * hidden dialog as closed and stops.
     */
    public static Dialog dialogImpressora;
    public static Dialog dialogComprovante;
    /**
     * Set by ajuda(). Its close button dismisses whichever help dialog was stored last.
     */
    public static Dialog dialogAjuda;
    public static Dialog dialogColab;
    //Instancia conexao
    public static ProgressDialog progress;
    public static ProgressDialog progress1;
    public static Dialog dialogcaixaResumo;
    /**
     * CHECKBOX BELVINO E BLUETOOTH.
     */
    public static SwitchCompat checkBelvinoOS;
    public static ImageView imageview;
    /**
     * PROCESS DIALOG - IMPRESSORA.
     */
    public static ProgressDialog mProgressDlg;
    public static ListView listaSaldoApostas;
    public static ListView listaComprovantes;
    public static ListView listaPins;
    public static ListView listaColaboradores;
    public static ListView listaColaboradoresGerente;
    public static ListView listaColaboradoresAgregar;
    public static ListView listaColaboradoresClonar;
    public static ListView listaComissoes;
    public static ListView listaBloquearCampeonatos;
    public static ListView listaBloquearPais;
    public static ListView listaBloquearResultado;
    public static ListView listaBloquearTitulo;
    public static ListView listaBloquearConfrontos;
    public static ListView listaBilhetesAberto;
    public static ListView listaBilhetesEncerrado;
    public static ListView listaJogos;
    /**
     * Builder shared by the nav dialogs and the no-internet alert; each use replaces the previous
     * builder.
     */
    public static AlertDialog.Builder alert;
    public static AlertDialog.Builder alertLogin;
    public static AlertDialog.Builder alertCaixaResumo;
    public static AlertDialog.Builder alertImpressora;
    public static AlertDialog.Builder alertComprovante;
    /**
     * Views from the printer dialog whose background tints are copied onto the connect and enable
     * buttons to show which button is active. The show* helpers therefore work only after
     * Impressora has inflated that dialog.
     */
    public static FloatingActionButton imgAzul;
    public static FloatingActionButton imgNeutro;
    public static ImageView imgCampeonato;
    public static ImageView imgPaises;
    public static ImageView imgHorario;
    public static ImageView imgHoje;
    public static ImageView imgAmanha;
    public static ImageView imgTodos;
    /**
     * Set when login succeeds. The printer dialog's close button copies its drawable into the
     * toolbar logo.
     */
    public static ImageView imgLogomarca;
    public static TextView txtImpressora;
    public static TextView txtImpressoraObs;
    public static TextView txtmsgbluetoof;
    /**
     * Bet-count text in the slip panel. ListaSelecaoJogos sets it from ResultPartidas.totalApostas
     * each time it rebuilds the panel.
     */
    public static TextView qtdApostas;
    public static TextView conferirbilhetepinInput;
    public static TextView menutotalselecoes;
    /**
     * MSG TELA JOGOS.
     */
    public static RelativeLayout lmenu;
    public static RelativeLayout layoutMsg;
    public static TextView layout_msg;
    /**
     * LISTA DE DEVICES BLUETOOTH ENCONTRADOS.
     */
    public static ArrayList<BluetoothDevice> mDeviceList = new ArrayList<>();
    public static ArrayList<String> arraylistCaixaColaboradores = new ArrayList<>();
    /**
     * BLUETOOTH CONNECTOR E ADAPTER.
     */
    public static P25Connector mConnector;
    /**
     * Null on devices without Bluetooth. It is set only inside InitBluetoothStack, so
     * updateDeviceList and the enable poller depend on that call having run.
     */
    public static BluetoothAdapter mBluetoothAdapter;
    public static RadioButton radioChinesas;
    public static RadioButton radioBlueBamboo;
    public static RadioButton radioChinesas80mm;
    public static RadioButton radioBelvinoOS;
    public static RadioButton radioBelvinoUsb;
    /**
     * Set true just before a code-7 print loop and set false by generateReceipt. After a code-7
     * print it is still true only when getPrinters() returned no printer.
     */
    public static Boolean impresso_belvino = true;
    /**
     * Part of the printer dialog. Shown when Bluetooth is on and hidden when it is off.
     */
    public static RelativeLayout layoutImp02;
    /**
     * SERVIÇOS BELVINO.
     */
    public static PrinterServiceHelper printerServiceHelper;
    /**
     * Set when the receipt service connects and cleared when it disconnects. printTextBelvino
     * skips code-6 printing while it is null.
     */
    public static IBelvinoReceiptPrintingService receiptPrintingService;
    /**
     * Set when the second-screen service connects; the disconnect callback leaves it unchanged.
     */
    public static IBelvinoSecondScreenService secondScreenService;
    /**
     * MENU PRINCIPAL E PESQUISA.
     */
    public static Menu menu;
    /**
     * Options menu stored by onCreateOptionsMenu. At access levels above 2, Partidas and
     * TaskAoVivo.Partidas call getItem(1) on it, so the options menu must exist before a login at
     * that level finishes.
     */
    public static Menu menu_seacher;
    /**
     * When it is 1, TaskAoVivo.Partidas restores the bottom-menu groups. Every nav tap clears it,
     * the live item sets it to 1, and each live timer tick clears it again right after starting a
     * fetch.
     */
    public static int exibirDialog = 1;
    /**
     * Every nav tap removes all pending callbacks and messages from this handler.
     */
    public static Handler handler = new Handler();
    /**
     * Set to 1 by the live item; every nav tap resets it to 0 first.
     */
    public static int flag_aovivo = 0;
    /**
     * MODELOS COMPROVANTE.
     */
    public static SwitchCompat swiLayoutModelo1;
    public static SwitchCompat swiLayoutModelo2;
    public static SwitchCompat swiLayoutModelo3;
    public static int mostraBilhete;
    public static Toolbar toolbar;
    /**
     * Found with the same id as toolbar, so both fields start on the same view. Code that may have
     * reassigned toolbar points it back here before using it.
     */
    public static Toolbar toolbarBK;
    /**
     * VARIAVEIS PARA OS FRAGMENTOS.
     * <p>
     * After a date click, exactly one of these is true. All three are false once a championship is
     * picked.
     */
    public static Boolean flagSelTodos = true;
    public static Boolean flagSelHoje = false;
    public static Boolean flagSelAmanha = false;
    /**
     * True after a championship is picked through desmarcaSelecioneDataMenuCampeonatos, and false
     * after desmarcaMenuCampeonatos.
     */
    public static Boolean flagSelCampeonatos = false;
    /**
     * Set true by the football item, the parameters close button, every list option and the UFC
     * failure path. Once true, onDrawerClosed moves to screen 5 and skips Fecha_Drawer,
     * Fecha_Drawer's screen-5 branch rebuilds the list, and Cria_Lista_Campeonatos notifies the
     * championship adapter. This class never sets it back to false.
     */
    public static Boolean clickMenuJogos = false;
    /**
     * The bet-count button sets it false, so the next Fecha_Drawer call outside screen 5 skips one
     * list rebuild. Fecha_Drawer sets it back to true on every call.
     */
    public static Boolean criaJogos = true;
    /**
     * Enable and connect buttons from the printer dialog, reassigned each time the dialog opens.
     * The show* helpers recolour them to mark which step comes next.
     */
    public static FloatingActionButton mEnableBtn;
    public static FloatingActionButton mConnectBtn;
    /**
     * Device spinner from the printer dialog. Its selected position indexes mDeviceList and is
     * saved as MODELO_IMPRESSORA once a connection succeeds.
     */
    public static Spinner mDeviceSp;
    /**
     * Both callbacks are empty, so the receipt service's queued and failed reports change nothing
     * here.
     */
    public static IBelvinoReceiptPrintingServiceListener receiptPrintingServiceListener = new IBelvinoReceiptPrintingServiceListener.Stub() {
        @Override
        public void printQueued() {

        }

        @Override
        public void printFailed(final PrinterStatus printerStatus) {

        }
    };
    /**
     * Set to this in onCreate. Tasks, dialogs and the static helpers receive it as a parameter
     * rather than reaching the activity directly.
     */
    public Context context;
    public ImageButton btnmostrasenha;
    /**
     * TEXTBOX E BOTAO.
     */
    public LinearLayout infoId, infoBilhete;
    /**
     * Login dialog inputs, assigned by EfetuarLogin. The login-option items write into these
     * fields and into infoId and infoBilhete, so those items work only after that dialog has been
     * built.
     */
    public EditText SenhaInput, LoginInput, NumeroBilheteInput, TelefoneInput;
    public BottomNavigationView login_bottom_nav_view;
    /**
     * btnLogar is also clicked from code, by the biometric success callback and by the demo
     * buttons, both of which fill the inputs first.
     */
    public FloatingActionButton btnBiometria, btnLinkCliente, btnLogar, btnWbet, btnAcompanhar;
    /**
     * Login dialog as returned by show(). TaskLogin and TaskFutebol cancel, hide or dismiss it.
     */
    public Dialog dialogLogin;
    /**
     * Per instance, so a recreated activity logs in again on its first resume.
     */
    private Boolean FlagResumeLogin = false;
    /**
     * Starts at 0, so the first onResume always passes the two-minute check.
     */
    private long lastTimeUpdate = 0;

    /**
     * A cancelled java.util.Timer cannot schedule again, so the live item creates a new Timer
     * after cancelling instead of reusing this one. onDestroy cancels whichever instance is
     * current.
     */
    public Timer tempo_aovivo = new Timer();
    /**
     * Each time the betting limit is on, Partidas cancels this timer and replaces it with a new
     * one that refreshes the session every 60000 ms (one minute).
     */
    public Timer tempo_saldo_apostas = new Timer();
    /**
     * Bluetooth enable poller. It is kept so that a second tap on the enable button, or onDestroy,
     * can cancel the earlier one.
     */
    private Timer tentaBluetooth;
    /**
     * CLASSES.
     */
    public Functions util;
    /**
     * Field initialisers run before onCreate, so context is still null when this one is built.
     * Partidas replaces it with one built from the assigned context.
     */
    public BuPartidas ConfigPartidas_2 = new BuPartidas(context);
    public String impressora = "";
    /**
     * Login attempt counter. It starts at 1, and TaskLogin adds one for each failed reply, closing
     * the app when it reaches 5.
     */
    public Integer tentativa = 1;
    /**
     * Per-instance markers for time, country and championship grouping. The layout-model switches
     * re-click whichever marker is true to reload the list in the new layout.
     */
    public Boolean flagSelHorario = false, flagSelPais = false, flagSelCampeonato = true;
    /**
     * All three callbacks are empty, so printer responses, log messages and reconnects change
     * nothing here.
     */
    PrinterServiceHelper.PrinterCallback printerCallback = new PrinterServiceHelper.PrinterCallback() {
        @Override
        public void onPrinterResponse(final PrinterStatus printerStatus) {

        }

        @Override
        public void logMessage(String s) {

        }

        @Override
        public void onPrinterReconnect(final IBinder iBinder) {
        }
    };

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first, because permissao_app and every later task read this field.
        context = this;

        // Each setContentView replaces the whole content view. The view looked up right after each
        // call stays in its static field after the next call swaps the layout out, until
        // activity_main is set last.
        setContentView(R.layout.list_pin);
        lLayoutPins = findViewById(R.id.layoutPins);

        setContentView(R.layout.list_clientes);
        lClientes = findViewById(R.id.layoutClientes);

        setContentView(R.layout.contador_apostas);
        menutotalselecoes = findViewById(R.id.menuTotalSelecoes);

        setContentView(R.layout.suas_selecoes);
        lLayoutTotalSelecoes = findViewById(R.id.layoutSelecoes);

        setContentView(R.layout.confirmar_apostas);
        lLayoutConfirmarApostas = findViewById(R.id.layoutConfirmarApostas);

        // The options drawer's markers and championship adapter until ListaOpcoesJogos builds
        // the drawer: the football reload sets them whether or not it was opened.
        setContentView(R.layout.list_opcoes_campeonatos);
        imgHorario = findViewById(R.id.imgSelHorario);
        imgPaises = findViewById(R.id.imgSelPaises);
        imgCampeonato = findViewById(R.id.imgSelCampeonato);
        imgTodos = findViewById(R.id.imgSelTodos);
        imgHoje = findViewById(R.id.imgSelHoje);
        imgAmanha = findViewById(R.id.imgSelAmanha);
        CampeonatosAdapter.adapterCampeonatos = new CampeonatosAdapter(this, R.layout.list_opcoes_campeonatos, CampeonatosAdapter.arraylistMenuCampeonatos);

        // Set last, so this is the layout the user sees, and later findViewById calls search only
        // this layout.
        setContentView(R.layout.activity_main);
        /** Layout principal.*/
        lContent = findViewById(R.id.r_content);
        toolbar = findViewById(R.id.toolbar);
        // Same id as toolbar, so toolbarBK and toolbar refer to one view.
        toolbarBK = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /** ${Nav View Principal Left} */
        nav_view = findViewById(R.id.nav_view);
        //** ${Nav View Principal Rigth} */
        nav_view_right = findViewById(R.id.nav_view_right);

        //** ${Drawer Layout} */
        drawer = findViewById(R.id.drawer_layout);

        // Locked closed so the drawer cannot be opened before login. Partidas unlocks it once a
        // game reply has been applied.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //**  Toggle Button */
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Both sides of & are always evaluated. On screen 3 with the second screen on,
                // closing a drawer shows the waiting message on the customer display.
                if (ConfigModel.Configmodel.tela_apostas == 3 & MainActivity.SEGUNDA_TELA.equals("1")) {
                    showMessagem("Aguardando apostas do cliente.");
                    ConfigModel.Configmodel.tela_apostas = 3;
                }

                // When clickMenuJogos is true, every close lands on screen 5. The check below then
                // skips Fecha_Drawer, and the list is rebuilt only when a fetch started from the
                // options panel reaches Fecha_Drawer.
                if (clickMenuJogos) {
                    ConfigModel.Configmodel.tela_apostas = 5;
                }

                // Fecha_Drawer restores the screen number, rebuilds the list and resets the menus.
                // It also dismisses progress, so progress must exist when a drawer closes here.
                if (ConfigModel.Configmodel.tela_apostas != 5) {
                    Fecha_Drawer();
                }
                super.onDrawerClosed(drawerView);
            }
        };


        drawer = findViewById(R.id.drawer_layout);
        // Registering the toggle routes open and close events to the overrides above; syncState
        // draws the navigation icon for the current, closed state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        /** NAVIGATION VIEW PRIMEIRA TELA. */
        nav_view = findViewById(R.id.nav_view);
        nav_view.setNavigationItemSelectedListener(this);
        bottom_nav_view = findViewById(R.id.bottom_nav_view);
        // Bottom bar taps go to the same handler as the left drawer, so bottom item ids share one
        // switch.
        bottom_nav_view.setOnNavigationItemSelectedListener(this);

        /** INFORMAÇÕES DO BLUETOOTH CHINSENA. */
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // The saved printer and second-screen choice are in force from the start, not only once
        // the printer dialog has been opened.
        if (!Helper.GetTipoImpressoraSalva(this).equals("")) {
            IMPRESSORA = Helper.GetTipoImpressoraSalva(this);
        }
        SEGUNDA_TELA = Helper.GetSegundaTela(this);
        // Maps the printer type to a code: CHINESE_PRINTER_80MM gives 5, BELVINO_PRINTER_OS gives
        // 6, BELVINO_PRINTER_USB gives 7, and anything else, including BLUEBAMBOO_PRINTER and
        // CHINESE_PRINTER, gives 4. Codes below 6 take the Bluetooth path in InitBluetoothStack,
        // connect and printText; 6 and 7 go through printTextBelvino.
        ConfigModel.Configmodel.Impressora = IMPRESSORA.equals(ConfigModel.Configmodel.CHINESE_PRINTER_80MM) ? 5
                : IMPRESSORA.equals(ConfigModel.Configmodel.BELVINO_PRINTER_OS) ? 6
                : IMPRESSORA.equals(ConfigModel.Configmodel.BELVINO_PRINTER_USB) ? 7 : 4;

        // Runs at the end of onCreate. The login dialog opens later, on the first onResume.
        permissao_app();
    }

    /**
     * Asks for read storage first and then write storage, each only when it is not yet granted and
     * no rationale is due. Both requests use request code 2.
     */
    private void permissao_app() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {

                // An explanation is due: no request is made here.

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        2);
            }
        }

        // Same test for write permission, also using request code 2.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // An explanation is due: no request is made here.

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        // Binds the receipt service with BIND_AUTO_CREATE. receiptServiceConnection fills
        // receiptPrintingService when the connection comes up, which happens after this call
        // returns.
        try {
            bindService(Intents.getComponentIntent(Intents.COMPONENT_BELVINO_RECEIPT_PRINTING_SERVICE),
                    receiptServiceConnection,
                    Context.BIND_AUTO_CREATE);

            // A new helper is created on every onStart. If bindService throws, this line is
            // skipped.
            printerServiceHelper = new PrinterServiceHelper(this, printerCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // unbindService throws IllegalArgumentException when the connection is not bound, for
        // example after a failed bind; the catch absorbs it.
        try {
            unbindService(receiptServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are created by field initialisers and are only ever replaced by new
        // instances, so they are non-null here. Cancelling them stops the live reload and the
        // session refresh.
        tempo_saldo_apostas.cancel();
        tempo_aovivo.cancel();
        // Null until the Bluetooth enable button has been pressed.
        if (tentaBluetooth != null) {
            tentaBluetooth.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Pairs with the bind in onResume. If the connection is not bound, unbindService
            // throws, and because both calls share one try block, unBindServices is skipped as
            // well.
            unbindService(secondScreenServiceConnection);
            printerServiceHelper.unBindServices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebinds the second-screen service on every resume. Its onServiceConnected shows the
        // waiting message when SEGUNDA_TELA is "1".
        try {
            bindService(Intents.getComponentIntent(Intents.COMPONENT_BELVINO_SECOND_SCREEN_SERVICE_V2),
                    secondScreenServiceConnection,
                    Context.BIND_AUTO_CREATE);

            // printerServiceHelper is null here only if onStart failed to create it. The catch
            // then absorbs the NullPointerException, and the time check below still runs.
            printerServiceHelper.bindAccessoryManager();

        } catch (Exception e) {
            e.printStackTrace();
        }

        long currentTimeMillis = new Date().getTime();

        // 120000 ms is two minutes. Because lastTimeUpdate starts at 0, the first resume enters
        // this block. Later resumes refresh the timestamp at most once every two minutes, while
        // login() itself stays behind FlagResumeLogin.
        if ((lastTimeUpdate + 120000) < currentTimeMillis) {
            lastTimeUpdate = currentTimeMillis;
            try {
                // The login task runs only on the first resume.
                if (!FlagResumeLogin) {
                    FlagResumeLogin = true;
                    login();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private final ServiceConnection secondScreenServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the binder into the AIDL interface. The message sent right after is
            // displayed only when SEGUNDA_TELA is "1".
            secondScreenService = IBelvinoSecondScreenService.Stub.asInterface(service);
            showMessagem("Aguardando apostas do cliente.");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Tracks the receipt-service binding used by the code-6 path of printTextBelvino.
     */
    private final ServiceConnection receiptServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            receiptPrintingService = IBelvinoReceiptPrintingService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect, so printTextBelvino stops sending receipts until the service
            // reconnects.
            receiptPrintingService = null;
        }
    };

    /**
     * When SEGUNDA_TELA is "1", sends the text to the customer display with an empty Bundle. A
     * RemoteException is printed and otherwise ignored.
     */
    public static void showMessagem(final String str) {
        if (SEGUNDA_TELA.equals("1")) {
            try {
                Bundle bundle = new Bundle();
                secondScreenService.displayMessage(str, bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The HTML is built from the current text of the FragmentConfirmar fields, so those views must
     * exist before this is called. Cancel leaves flagBelvino false and confirm sets it true. Either
     * result is set from the service callback, not returned by this method.
     */
    public static void showConfirmarAposta(IBelvinoSecondScreenService finalSecondScreenService) {
        if (SEGUNDA_TELA.equals("1")) {


            try {
                Bundle bundle1 = new Bundle();
                // Keys read by the second-screen service: the two button titles and the HTML
                // content type of the agreement screen.
                bundle1.putString("LEFT_BUTTON_TITLE", "CANCELAR");
                bundle1.putString("RIGHT_BUTTON_TITLE", "EFETIVAR");
                bundle1.putString("CONTENT-TYPE", "HTML");
                String strHtml = "<h3>Cliente: " + FragmentConfirmar.nomeCliente.getText() + "</h3>"
                        + "<br>"
                        + "<h3>Soma Cotação: " + FragmentConfirmar.somaCotacao.getText() + "</h3>"
                        + "<br>"
                        + "<h3>Valor Apostado: " + FragmentConfirmar.valorApostado.getText() + "</h3>"
                        + "<br>"
                        + "<h3>Possível Ganho: " + FragmentConfirmar.possivelGanho.getText() + "</h3>";
                // captureAgreement returns before the customer answers. The listener below is
                // called later by the service, so flagBelvino reflects the answer only after that
                // callback has run.
                finalSecondScreenService.captureAgreement(strHtml, bundle1, new IBelvinoActionButtonListener.Stub() {

                    /**
                     *Método chamado quando o botão esquerdo do seu acordo é clicado.
                     * *
                     * * @throws RemoteException
                     */
                    @Override
                    public void onLeftButtonClicked() throws RemoteException {
                        showMessagem("Aguardando apostas do cliente.");
                        flagBelvino = false;
                    }

                    /***
                     * tethod chamado quando o botão direito do seu acordo é clicado.
                     *
                     * @throws RemoteException
                     */
                    @Override
                    public void onRightButtonClicked() throws RemoteException {

                        showMessagem("Aguarde, criando cupom.");
                        flagBelvino = true;
                    }
                });


            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void showImpressaoAposta(IBelvinoSecondScreenService finalSecondScreenService, Bitmap background) {
        if (SEGUNDA_TELA.equals("1")) {

            try {
                // Cleared before the receipt is shown, so a true value afterwards can only come
                // from this receipt's cancel button.
                flagBelvinoBilhete = false;
                Bundle bundle1 = new Bundle();
                bundle1.putString("LEFT_BUTTON_TITLE", "CANCELAR");
                bundle1.putString("RIGHT_BUTTON_TITLE", "IMPRIMIR");
                bundle1.putString("CONTENT-TYPE", "HTML");
                // The bitmap is passed under BACKGROUND-IMAGE as a Parcelable in the same Bundle
                // as the button titles.
                bundle1.putParcelable("BACKGROUND-IMAGE", background);
                // The receipt text comes from ResultModel.Data_Comprovantes_Belvino, which must be
                // filled before this call.
                String strHtml = ResultModel.Data_Comprovantes_Belvino;
                // Replaces each shorter dashed separator in the receipt text with a longer one
                // before it is shown on the second screen. The stored Data_Comprovantes_Belvino is
                // left as it was.
                strHtml = strHtml.replace("-------------------------------", "----------------------------------------------------------------");
                finalSecondScreenService.captureAgreement(strHtml, bundle1, new IBelvinoActionButtonListener.Stub() {

                    /**
                     *Método chamado quando o botão esquerdo do seu acordo é clicado.
                     * *
                     * * @throws RemoteException
                     */
                    @Override
                    public void onLeftButtonClicked() throws RemoteException {
                        showMessagem("Aguardando apostas do cliente.");
                        flagBelvino = false;
                        // Cancel sets both flags. flagBelvinoBilhete is true only on this path.
                        flagBelvinoBilhete = true;
                    }

                    /***
                     * tethod chamado quando o botão direito do seu acordo é clicado.
                     *
                     * @throws RemoteException
                     */
                    @Override
                    public void onRightButtonClicked() throws RemoteException {
                        flagBelvino = true;
                        final Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    if (flagBelvino) {
                                        timer.cancel();
                                        showMessagem("Aguardande impressão...");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };


                        // Both tasks on this one timer first run after 2000 ms and then every 2000
                        // ms. Timer runs them on a single thread, and each task cancels the timer.
                        // So whichever runs first is the only one that runs, and only one of the
                        // two messages is shown. flagBelvino was just set to true, so the first task
                        // cancels unless another thread clears the flag within those 2000 ms.
                        timer.scheduleAtFixedRate(timerTask, 2000, 2000);

                        final TimerTask timerTask1 = new TimerTask() {
                            @Override
                            public void run() {

                                try {
                                    timer.cancel();
                                    showMessagem("Aguardando apostas do cliente.");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        // This task cancels and shows the waiting message unconditionally, with no
                        // check on flagBelvino.
                        timer.scheduleAtFixedRate(timerTask1, 2000, 2000);

                    }
                });

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up Bluetooth printing only for printer codes below 6; codes 6 and 7 print through
     * Belvino. Requires context, the buttons, the spinner and a non-null mDeviceList.
     */
    public void InitBluetoothStack() {

        if (ConfigModel.Configmodel.Impressora.intValue() < 6 ) {

            // getDefaultAdapter returns null on devices without Bluetooth. That case shows the
            // unsupported state and leaves the connector and dialogs below uncreated.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                showUnsupported();

            } else {
                // When Bluetooth is enabled, the buttons are recoloured and the spinner is filled
                // from paired devices. When it is disabled, only the enable button is offered.
                if (mBluetoothAdapter.isEnabled()) {
                    showEnabled(context);
                    updateDeviceList(context);

                } else {
                    showDisabled();
                    mEnableBtn.setEnabled(true);
                }

                // Search dialog that cannot be dismissed by back or an outside tap; only its
                // Cancelar button closes it, and that button also stops discovery.
                mProgressDlg = new ProgressDialog(context);
                mProgressDlg.setProgressStyle(R.id.progress_circular);
                mProgressDlg.setMessage("Procurando...");
                mProgressDlg.setCancelable(false);
                mProgressDlg.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", (dialog, which) -> {
                    dialog.dismiss();
                    mBluetoothAdapter.cancelDiscovery();
                });

                // Local dialog captured by the connector listener below. It is shown when a
                // connection starts and dismissed on success, failure or cancel.
                ProgressDialog mConnectingDlg = new ProgressDialog(context);
                mConnectingDlg.setMessage("Conectando...");
                mProgressDlg.setProgressStyle(R.id.progress_circular);
                mConnectingDlg.setCancelable(false);

                // A new connector is created on every call. Its listener updates the connecting
                // dialog and the status views.
                mConnector = new P25Connector(new P25Connector.P25ConnectionListener() {

                    @Override
                    public void onStartConnecting() {
                        mConnectingDlg.show();
                    }

                    @Override
                    public void onConnectionSuccess() {
                        mConnectingDlg.dismiss();
                        showConnected(context);
                    }

                    // A failed connection only closes the connecting dialog; the status text and
                    // the spinner keep their previous state.
                    @Override
                    public void onConnectionFailed(String error) {
                        mConnectingDlg.dismiss();
                    }

                    @Override
                    public void onConnectionCancelled() {
                        mConnectingDlg.dismiss();
                    }

                    // On disconnection, showDisconnected clears Flag_Impressora and re-enables the
                    // spinner.
                    @Override
                    public void onDisconnected() {
                        showDisconnected();
                    }
                });


                // Sets Flag_Impressora true immediately and asks the system to turn Bluetooth on,
                // with request code 1. The poller below watches for the adapter to become enabled.
                mEnableBtn.setOnClickListener(v -> {
                    mEnableBtn.setEnabled(false);
                    ConfigModel.Configmodel.Flag_Impressora = true;
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);

                    // Polls until Bluetooth is turned on, then refreshes the device list
                    if (tentaBluetooth != null) {
                        // Cancelling the earlier poller keeps only one timer running when the
                        // button is pressed again.
                        tentaBluetooth.cancel();
                    }
                    final Timer tenta = new Timer();
                    tentaBluetooth = tenta;
                    // Fires at once, then every 2000 ms. It keeps running until the adapter
                    // reports enabled or the printer dialog is closed.
                    tenta.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer tasks run on the timer's own thread, so the view updates are
                            // posted to the UI thread.
                            runOnUiThread(() -> {
                                if (mBluetoothAdapter.isEnabled()){
                                    showEnabled(context);
                                    updateDeviceList(context);
                                    tenta.cancel();
                                } else if (dialogImpressora == null || !dialogImpressora.isShowing()) {
                                    tenta.cancel();
                                }

                            });
                        }
                    }, 0, 2000);

                });

            }
        }
    }

    /**
     * Builds the spinner labels. Index i holds the name of entry i of mDeviceList, which connect
     * relies on. A null list gives an empty array.
     */
    private static String[] getArray(ArrayList<BluetoothDevice> data) {
        String[] list_ = new String[0];

        if (data == null) {
            return list_;
        }

        int size = data.size();
        list_ = new String[size];
        for (int i = 0; i < size; i++) {
            list_[i] = data.get(i).getName();
        }

        return list_;
    }

    public static void updateDeviceList(Context context) {
        // getBondedDevices lists only devices that are already paired; nothing here starts
        // discovery. A null result leaves both the list and the spinner unchanged.
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices != null) {
            mDeviceList.clear();
            mDeviceList.addAll(pairedDevices);

            // Spinner adapter over the device names, using the same layout for the closed view and
            // the dropdown.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.simple_spinner_dropdown_item, getArray(mDeviceList));
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

            mDeviceSp.setAdapter(adapter);

            // Restores the position that showConnected saved as MODELO_IMPRESSORA.
            mDeviceSp.setSelection(Helper.GetModeloImpressoraSalva(context)); //Busca a ultima impressora selecionada
        }
    }

    /**
     * Every view used here comes from the printer dialog. If that dialog has not been inflated,
     * the first NullPointerException ends the method in the catch and nothing further changes.
     */
    public static void showDisabled() {
        try {
            txtImpressoraObs.setText("Mensagem: Bluetooth desabilitado.");
            txtmsgbluetoof.setVisibility(View.GONE);

            mEnableBtn.setEnabled(true);
            layoutImp02.setVisibility(View.GONE);
            mConnectBtn.setEnabled(false);
            mConnectBtn.setImageResource(R.drawable.icons8_erro_de_impressora_64);

            // The imgAzul tint marks the button to press next, and the imgNeutro tint marks the
            // other one.
            mConnectBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());
            mEnableBtn.setBackgroundTintList(imgAzul.getBackgroundTintList());

            mDeviceSp.setVisibility(View.GONE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reverse of showDisabled: offers connect, shows the spinner and refills it. On a failure it
     * also shows a toast with the message, which the other show* helpers do not do.
     */
    public static void showEnabled(Context context) {
        try {
            txtImpressoraObs.setText("Mensagem: Bluetooth habilitado.");
            txtmsgbluetoof.setVisibility(View.VISIBLE);

            layoutImp02.setVisibility(View.VISIBLE);
            mEnableBtn.setEnabled(false);
            mConnectBtn.setEnabled(true);
            mConnectBtn.setImageResource(R.drawable.icons8_impress_o_64);

            mConnectBtn.setBackgroundTintList(imgAzul.getBackgroundTintList());
            mEnableBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());

            mDeviceSp.setVisibility(View.VISIBLE);


            updateDeviceList(context);
        } catch (Exception e) {
            Functions.showToast(context,"habilitado erro: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * With no adapter, both buttons and the spinner are disabled, so no printer action is offered.
     */
    public static void showUnsupported() {
        try {
            txtImpressoraObs.setText("Mensagem: Bluetooth não encontrado no dispositivo.");
            mEnableBtn.setEnabled(false);
            mConnectBtn.setEnabled(false);
            mConnectBtn.setImageResource(R.drawable.icons8_erro_de_impressora_64);
            mConnectBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());
            mEnableBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());
            mDeviceSp.setEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the connector's success callback. It saves the spinner position as
     * MODELO_IMPRESSORA, so updateDeviceList reselects the same device next time, and locks the
     * spinner while the printer is connected.
     */
    public static void showConnected(Context context) {
        try {
            ConfigModel.Configmodel.Flag_Impressora = true;
            txtImpressoraObs.setText("Mensagem: Impressora conectada.");
            mDeviceSp.setEnabled(false);
            mConnectBtn.setImageResource(R.drawable.icons8_impress_o_64);

            Helper.SalvaSharedPreferences(context,"MODELO_IMPRESSORA",String.valueOf(mDeviceSp.getSelectedItemPosition()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Flag_Impressora and unlocks the spinner so another device can be picked.
     */
    public static void showDisconnected() {
        try {
            ConfigModel.Configmodel.Flag_Impressora = false;
            txtImpressoraObs.setText("Mensagem: Impressora desconectada.");
            mDeviceSp.setEnabled(true);
            mConnectBtn.setImageResource(R.drawable.icons8_erro_de_impressora_64);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void connect(Context context) {

        // Codes 6 and 7 print through the Belvino services, so only lower codes connect here.
        if (ConfigModel.Configmodel.Impressora.intValue() < 6) {
            // With an empty device list the method returns without any status text.
            if (mDeviceList == null || mDeviceList.size() == 0) {
                return;
            }

            BluetoothDevice device = mDeviceList.get(mDeviceSp.getSelectedItemPosition());

            // Unpaired devices are bonded first. createBond only starts pairing, and the code goes
            // on to connect without waiting for pairing to finish.
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                try {
                    createBond(device);
                } catch (Exception e) {
                    txtImpressoraObs.setText("Mensagem: Falha ao parear.");

                    return;
                }
            }

            try {
                // The connect button toggles: a connected printer is disconnected; otherwise a
                // connection to the selected device is started and the listener reports the
                // result.
                if (mConnector.isConnected()) {
                    mConnector.disconnect();
                    showDisconnected();
                } else {
                    mConnector.connect(device);
                }
            }
            catch (P25ConnectionException e) {
                // A failure raised by connect or disconnect is shown as the disconnected state.
                showDisconnected();
            }
        }
        else
        {
            // The Belvino codes need no Bluetooth connection.
            Functions.showToast(context,"Não é necessário conectar a Belvino.");
        }

    }

    /**
     * Looks up the public no-argument createBond method by name and invokes it on the device. Any
     * failure is printed and rethrown so that connect can show the pairing failure.
     */
    private static void createBond(BluetoothDevice device) throws Exception {
        try {
            Class<?> cl = Class.forName("android.bluetooth.BluetoothDevice");

            Method m = cl.getMethod("createBond");
            // Method.invoke wraps an error thrown by createBond in InvocationTargetException,
            // which is rethrown as is.
            m.invoke(device);
        }
        catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static void sendData(byte[] bs) {

        try {
            // Sends the bytes only while connected; while disconnected they are dropped without
            // any error. Any exception, including a NullPointerException when mConnector was never
            // created, clears Flag_Impressora.
            if (mConnector.isConnected()) {
                mConnector.sendData(bs);

            }
        } catch (Exception e) {
            ConfigModel.Configmodel.Flag_Impressora = false;
        }
    }

    /**
     * Codes above 5 go to Belvino. On the Bluetooth path, nothing prints while disconnected; the
     * flag is cleared and the spinner reopened so another device can be chosen.
     */
    public static void printText(Context context, String texto) throws WriterException, IOException {

        if (ConfigModel.Configmodel.Impressora.intValue() > 5)
        {
            printTextBelvino(texto);
        }
        else
        {
            try {
                // A null mConnector throws here and reaches the catch below, which only clears
                // Flag_Impressora.
                if (!mConnector.isConnected()) {
                    ConfigModel.Configmodel.Flag_Impressora = false;
                    mDeviceSp.setEnabled(true);

                } else {

                    // Both CHINESE types send the same fixed prefix followed by the CP850 text, in
                    // two sendData calls that each recheck the connection. The two types differ
                    // only in their printer code.
                    if ((IMPRESSORA.equals(ConfigModel.Configmodel.CHINESE_PRINTER)))

                    {
                        byte[] arrayOfByte1 = {27, 64};
                        sendData(arrayOfByte1);

                        byte[] byteString = StringtoCP850Bytes(context,texto);

                        sendData(byteString);

                    }
                    else if (IMPRESSORA.equals(ConfigModel.Configmodel.CHINESE_PRINTER_80MM))
                    {
                        byte[] arrayOfByte1 = {27, 64};
                        sendData(arrayOfByte1);

                        byte[] byteString = StringtoCP850Bytes(context,texto);

                        sendData(byteString);

                    }
                    else if (IMPRESSORA.equals(ConfigModel.Configmodel.BLUEBAMBOO_PRINTER))
                    {
                        // For BLUEBAMBOO_PRINTER, the bytes are built with Printer.printfont and
                        // wrapped with PocketPos.FramePack before sending. An IMPRESSORA value
                        // other than the three Bluetooth types sends nothing.
                        byte[] bytes = Printer.printfont(texto, (byte) 1, (byte) 0x30, (byte) 26, (byte) 11);
                        sendData(PocketPos.FramePack((byte) 0x44, bytes, 0, bytes.length));
                    }

                }

            } catch (Exception e) {
                // Any runtime failure on the Bluetooth path ends here. Nothing else is reported,
                // and the caller sees no exception.
                ConfigModel.Configmodel.Flag_Impressora = false;
            }

        }
    }

    /**
     * Renders a square QR code of widthAndHeight pixels as an ARGB_8888 bitmap; an encoding
     * failure surfaces as WriterException.
     */
    public static Bitmap createQRCode(String str, int widthAndHeight)
            throws WriterException {
        // MultiFormatWriter can return a matrix larger than requested when the code does not fit,
        // so the width and height are read back from the matrix.
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row: pixel (x, y) lands at index y * width + x. With width
            // 200, pixel (5, 2) is at index 405.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black (0xFF000000) and unset modules opaque white
                // (0xFFFFFFFF).
                pixels[offset + x] = matrix.get(x, y) ? 0xFF000000:0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    //BELVINO
    public static void printTextBelvino(String texto)
    {
        // Code 6 sends one receipt to the receipt service under a fresh UUID job id. While the
        // service is not connected, nothing is printed and nothing is reported.
        if (ConfigModel.Configmodel.Impressora.intValue() == 6) {
            String configJobId = UUID.randomUUID().toString();
            PrintedReceipt printedReceipt1 = generateReceipt(texto);
            if (receiptPrintingService != null) {
                try {
                    receiptPrintingService.printReceipt(configJobId, printedReceipt1, receiptPrintingServiceListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        // Code 7 sends the same text to every printer the helper currently knows, each under its
        // own UUID, so two attached printers each get a copy. With no printers the loop does
        // nothing and impresso_belvino stays true.
        if (ConfigModel.Configmodel.Impressora.intValue() == 7) {
            impresso_belvino=true;
            for (IBinder binder : printerServiceHelper.getPrinters().values()) {
                // asInterface returns null for a null binder, and the check below skips that
                // entry.
                IBelvinoPrinterService printerService = IBelvinoPrinterService.Stub.asInterface(binder);
                if (printerService != null) {
                    String ticketJobId = UUID.randomUUID().toString();
                    PrintedReceipt printedReceipt1 = generateReceipt(texto);
                    try {
                        printerService.printReceiptJob(ticketJobId, printedReceipt1, printerServiceHelper.printerServiceListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Splits on the literal "<br/>", which has no regex metacharacters. Trailing empty pieces are
     * dropped by split, and one blank line is always appended. For example, "A<br/>B<br/>" gives
     * the lines A, B and an empty line. Also sets impresso_belvino to false.
     */
    public static PrintedReceipt generateReceipt(String texto) {
        PrintedReceipt receipt = new PrintedReceipt();
        List<PrintedReceiptLine> body = new ArrayList<>();

        for (String linha : texto.split("<br/>")) {
            body.add(newLineBelvino(linha));
        }
        body.add(newLineBelvino(""));

        receipt.setBody(body);
        impresso_belvino=false;
        return receipt;
    }

    /**
     * Creates a body line with only its text set; all other formatting stays at
     * PrintedReceiptLine's defaults.
     */
    public static PrintedReceiptLine newLineBelvino(String linha) {
        PrintedReceiptLine printedReceiptLine = new PrintedReceiptLine();
        printedReceiptLine.setText(linha);
        return printedReceiptLine;
    }

    public static byte[] StringtoCP850Bytes(Context con, String texto) {
        try {
            // UTF_16LE writes two bytes per char, low byte first, with no byte-order mark, so each
            // pair starting at an even index is one char.
            byte[] UTF_16_ARRAY = texto.getBytes(StandardCharsets.UTF_16LE);

            // One output byte per UTF-16 code unit. A character outside the basic plane takes two
            // code units and therefore becomes two bytes.
            byte[] CP850_ARRAY = new byte[UTF_16_ARRAY.length / 2];

            int index = 0;

            for (int i = 0; i < UTF_16_ARRAY.length; i += 2) {
                // Rebuilds the code unit from its byte pair. For 'é' the bytes are 0xE9 and 0x00,
                // giving 0x00E9 (233). The masks undo the sign extension of Java's signed bytes.
                int c = ((UTF_16_ARRAY[i + 1] << 8) & 0xFF00) + (UTF_16_ARRAY[i] & 0xFF);

                // Helper.UTF16IntToCP850Byte chooses the output byte for each code unit.
                CP850_ARRAY[index] = Helper.UTF16IntToCP850Byte(c);

                index++;
            }
            return CP850_ARRAY;

        } catch (Exception e) {

            Helper.showDialog(con, "Erro ao codificar caractéres, podem aparecer caractéres estranhos na impressão", e.getMessage());

            // The fallback uses the platform default charset, which is UTF-8 on Android, after
            // warning the user that the print may show odd characters.
            return texto.getBytes();
        }
    }

    /**
     * Returns its argument unchanged.
     */
    public static Context getContext(Context context) {
        return context;
    }

    /**
     * Opens the printer dialog over a hidden main screen. It loads the saved printer type and
     * second-screen flag, checks the matching option, sets the printer code, and stores the
     * dialog's views in the static fields that the Bluetooth helpers use. Callers choose the next
     * step from the code it leaves, as the nav printer item does.
     */
    public static void Impressora( Context context){
        //esconde a barra, o menu e a lista de jogos enquanto o dialogo da impressora estiver aberto
        try{
            toolbar.setTitle("");
            bottom_nav_view.setVisibility(View.INVISIBLE);
            toolbar.setVisibility(View.GONE);
            lmenu.setVisibility(View.GONE);
            lJogos.setVisibility(View.GONE);
            if (flagBilhete){
                BilheteActivity.txtBilhete.setVisibility(View.INVISIBLE);
            }
        }catch(Exception e){}
        //Open dialog
        ConfigModel.Configmodel.tela_apostas = 5;
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.lista_impressora, null);
        // The dialog uses an input-method theme and is made non-cancelable, so back and outside
        // taps do not close it; only the close button does.
        alertImpressora = new AlertDialog.Builder(context,  android.R.style.Theme_DeviceDefault_InputMethod);
        alertImpressora.setView(promptsView);
        alertImpressora.setCancelable (false);

        // These assignments must happen before any show* helper or connect call, since all of them
        // read these fields.
        imgAzul = promptsView.findViewById(R.id.imgAzul);
        imgNeutro = promptsView.findViewById(R.id.imgNeutro);
        layoutImp02 = promptsView.findViewById(R.id.layoutImp02);
        txtmsgbluetoof = promptsView.findViewById(R.id.msgbluetoof);
        txtImpressora = promptsView.findViewById(R.id.txtImpressora);
        txtImpressoraObs = promptsView.findViewById(R.id.txtImpressoraObs);
        txtImpressoraObs.setText("");

        radioBlueBamboo = promptsView.findViewById(R.id.radioBlueBamboo);
        radioChinesas = promptsView.findViewById(R.id.radioChinesas);
        radioChinesas80mm = promptsView.findViewById(R.id.radioChinesas80mm);
        radioBelvinoOS = promptsView.findViewById(R.id.radioBelvinoOS);
        checkBelvinoOS = promptsView.findViewById(R.id.checkBelvinoOS);
        radioBelvinoUsb = promptsView.findViewById(R.id.radioBelvinoUsb);

        mDeviceSp = promptsView.findViewById(R.id.sp_device);

        FloatingActionButton btnFechar = promptsView.findViewById(R.id.btnImpressoraFechar);
        mConnectBtn = promptsView.findViewById(R.id.btn_connect);
        // The connect button starts in the error look until a connection succeeds.
        mConnectBtn.setImageResource(R.drawable.icons8_erro_de_impressora_64);

        mConnectBtn.setBackgroundTintList(imgNeutro.getBackgroundTintList());

        mConnectBtn.setOnClickListener(view -> {
            // Only codes 4 and 5 (BlueBamboo, Chinese and Chinese 80mm) connect from here. Belvino
            // OS (6) and Belvino USB (7) never call connect.
            if (ConfigModel.Configmodel.Impressora<6){
                connect(context);
            }
        });

        mEnableBtn =  promptsView.findViewById(R.id.btn_bluetoof);
        // The enable button is offered only while Flag_Impressora is false.
        mEnableBtn.setEnabled(!ConfigModel.Configmodel.Flag_Impressora);

        mDeviceSp = promptsView.findViewById(R.id.sp_device);

        // Reloads both settings from preferences, so values saved through an earlier dialog take
        // effect without a restart.
        IMPRESSORA = Helper.GetTipoImpressoraSalva(context);
        SEGUNDA_TELA = Helper.GetSegundaTela(context);

        mDeviceSp.setSelection(Helper.GetModeloImpressoraSalva(context));

        // An empty saved type falls back to the BLUEBAMBOO_PRINTER constant. The code 5 set here
        // is then replaced by 4 in the first branch below.
        if (IMPRESSORA.equals("")){
            IMPRESSORA =ConfigModel.Configmodel.BLUEBAMBOO_PRINTER;
            ConfigModel.Configmodel.Impressora = 5;
        }

        // Each known type matches one branch, which checks its option, unchecks the others and
        // sets the code: 4, 4, 5, 6 or 7, in branch order. An unknown type leaves the freshly
        // inflated options and the code unchanged.
        if (IMPRESSORA.equals(ConfigModel.Configmodel.BLUEBAMBOO_PRINTER)){
            radioBlueBamboo.setChecked(true);
            radioChinesas.setChecked(false);
            radioChinesas80mm.setChecked(false);
            radioBelvinoOS.setChecked(false);
            checkBelvinoOS.setChecked(false);
            radioBelvinoUsb.setChecked(false);
            ConfigModel.Configmodel.Impressora = 4;
        }
        else if (IMPRESSORA.equals(ConfigModel.Configmodel.CHINESE_PRINTER)){
            radioBlueBamboo.setChecked(false);
            radioChinesas.setChecked(true);
            radioChinesas80mm.setChecked(false);
            radioBelvinoOS.setChecked(false);
            checkBelvinoOS.setChecked(false);
            radioBelvinoUsb.setChecked(false);
            ConfigModel.Configmodel.Impressora = 4;
        }
        else if (IMPRESSORA.equals(ConfigModel.Configmodel.CHINESE_PRINTER_80MM)){
            radioBlueBamboo.setChecked(false);
            radioChinesas.setChecked(false);
            radioChinesas80mm.setChecked(true);
            radioBelvinoOS.setChecked(false);
            checkBelvinoOS.setChecked(false);
            radioBelvinoUsb.setChecked(false);
            ConfigModel.Configmodel.Impressora = 5;
        }
        else if (IMPRESSORA.equals(ConfigModel.Configmodel.BELVINO_PRINTER_OS)){
            radioBlueBamboo.setChecked(false);
            radioChinesas.setChecked(false);
            radioChinesas80mm.setChecked(false);
            radioBelvinoOS.setChecked(true);
            checkBelvinoOS.setChecked(SEGUNDA_TELA.equals("1"));
            radioBelvinoUsb.setChecked(false);
            ConfigModel.Configmodel.Impressora = 6;
        }
        else if (IMPRESSORA.equals(ConfigModel.Configmodel.BELVINO_PRINTER_USB)){
            radioBlueBamboo.setChecked(false);
            radioChinesas.setChecked(false);
            radioChinesas80mm.setChecked(false);
            radioBelvinoOS.setChecked(false);
            radioBelvinoUsb.setChecked(true);
            ConfigModel.Configmodel.Impressora = 7;
        }

        // Applied after the branches, so the switch shows the saved second-screen flag whatever
        // printer type is selected.
        checkBelvinoOS.setChecked(SEGUNDA_TELA.equals("1"));

        // Each option's click handler unchecks the other options by hand, saves IMPRESSORA to
        // preferences and sets the printer code.
        radioBlueBamboo.setOnClickListener(v -> {
            if (radioBlueBamboo.isChecked()){
                radioChinesas80mm.setChecked(false);
                radioChinesas.setChecked(false);
                radioBelvinoOS.setChecked(false);
                checkBelvinoOS.setChecked(false);
                radioBelvinoUsb.setChecked(false);

                Helper.SalvaSharedPreferences(context,"IMPRESSORA", ConfigModel.Configmodel.BLUEBAMBOO_PRINTER);
                IMPRESSORA = ConfigModel.Configmodel.BLUEBAMBOO_PRINTER;
                ConfigModel.Configmodel.Impressora = 4;
            }
        });

        radioChinesas.setOnClickListener(v -> {
            if (radioChinesas.isChecked()){
                radioChinesas80mm.setChecked(false);
                radioBlueBamboo.setChecked(false);
                radioBelvinoOS.setChecked(false);
                checkBelvinoOS.setChecked(false);
                radioBelvinoUsb.setChecked(false);

                Helper.SalvaSharedPreferences(context,"IMPRESSORA", ConfigModel.Configmodel.CHINESE_PRINTER);
                IMPRESSORA = ConfigModel.Configmodel.CHINESE_PRINTER;
                ConfigModel.Configmodel.Impressora = 4;
            }
        });

        radioChinesas80mm.setOnClickListener(v -> {
            if (radioChinesas80mm.isChecked()){
                radioChinesas.setChecked(false);
                radioBlueBamboo.setChecked(false);
                radioBelvinoOS.setChecked(false);
                checkBelvinoOS.setChecked(false);
                radioBelvinoUsb.setChecked(false);

                Helper.SalvaSharedPreferences(context,"IMPRESSORA", ConfigModel.Configmodel.CHINESE_PRINTER_80MM);
                IMPRESSORA = ConfigModel.Configmodel.CHINESE_PRINTER_80MM;
                ConfigModel.Configmodel.Impressora = 5;
            }
        });

        // Selecting Belvino OS leaves the second-screen switch as it was.
        radioBelvinoOS.setOnClickListener(v -> {
            if (radioBelvinoOS.isChecked()){
                radioChinesas.setChecked(false);
                radioChinesas80mm.setChecked(false);
                radioBlueBamboo.setChecked(false);
                radioBelvinoUsb.setChecked(false);

                Helper.SalvaSharedPreferences(context,"IMPRESSORA", ConfigModel.Configmodel.BELVINO_PRINTER_OS);
                IMPRESSORA = ConfigModel.Configmodel.BELVINO_PRINTER_OS;
                ConfigModel.Configmodel.Impressora = 6;
            }
        });

        // Switching either way saves the second-screen flag as "1" or "0". It also makes Belvino OS
        // (code 6) the saved printer type.
        checkBelvinoOS.setOnClickListener(v -> {
            if (checkBelvinoOS.isChecked()){
                Helper.SalvaSharedPreferences(context,"SEGUNDA_TELA", "1");
                SEGUNDA_TELA = "1";
            } else {
                Helper.SalvaSharedPreferences(context,"SEGUNDA_TELA", "0");
                SEGUNDA_TELA = "0";
            }
            radioChinesas.setChecked(false);
            radioChinesas80mm.setChecked(false);
            radioBlueBamboo.setChecked(false);
            radioBelvinoUsb.setChecked(false);

            Helper.SalvaSharedPreferences(context,"IMPRESSORA", ConfigModel.Configmodel.BELVINO_PRINTER_OS);
            IMPRESSORA = ConfigModel.Configmodel.BELVINO_PRINTER_OS;
            ConfigModel.Configmodel.Impressora = 6;
        });

        // Belvino USB unchecks the other types but not the second-screen switch, so SEGUNDA_TELA
        // keeps its value and second-screen messages continue if it was on.
        radioBelvinoUsb.setOnClickListener(v -> {
            if (radioBelvinoUsb.isChecked()){
                radioChinesas.setChecked(false);
                radioChinesas80mm.setChecked(false);
                radioBlueBamboo.setChecked(false);
                radioBelvinoOS.setChecked(false);

                Helper.SalvaSharedPreferences(context,"IMPRESSORA", ConfigModel.Configmodel.BELVINO_PRINTER_USB);
                IMPRESSORA = ConfigModel.Configmodel.BELVINO_PRINTER_USB;
                ConfigModel.Configmodel.Impressora = 7;
            }
        });

        // Restores the screen that Impressora hid. tela_apostas goes to 1, and if a ticket view
        // was open, its logo, subtitle and text come back and flagBilhete is cleared.
        btnFechar.setOnClickListener(v -> {
            ConfigModel.Configmodel.tela_apostas = 1;

            if (flagBilhete) {
                flagBilhete = false;
                toolbar.setLogo(imgLogomarca.getDrawable());
                // The subtitle shows PinRetorno or ComprovanteRetorno depending on how
                // BilheteActivity was opened; any other opcao leaves the subtitle as it is.
                if (BilheteActivity.opcao.equals("pin")) {
                    toolbar.setSubtitle("  Bilhete Nº " + PinRetorno);
                } else if (BilheteActivity.opcao.equals("comprovante")) {
                    toolbar.setSubtitle("  Bilhete Nº " + ComprovanteRetorno);
                }
                BilheteActivity.txtBilhete.setVisibility(View.VISIBLE);
            }

            // Rebuilds the left-menu items for the current access level before the main views
            // reappear.
            Ajusta_Menu();
            bottom_nav_view.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            lmenu.setVisibility(View.VISIBLE);
            lJogos.setVisibility(View.VISIBLE);
            // Dismissing the dialog also stops the Bluetooth poller on its next tick, because the
            // poller checks whether the dialog is showing.
            dialogImpressora.dismiss();

        });

        alertImpressora.create();

        // show() creates and shows its own dialog, and that instance is the one kept in
        // dialogImpressora; the result of create() above is discarded.
        dialogImpressora = alertImpressora.show();
    }

    /**
     * Called when a drawer closes outside screen 5, and after football replies (above level -2)
     * and UFC and basketball replies. Outside screen 5 it restores the screen number, rebuilds the
     * list unless criaJogos was cleared, and resets the left menu. On screen 5 it rebuilds only
     * when clickMenuJogos is set. It always dismisses progress last.
     */
    public void Fecha_Drawer() {
        if (ConfigModel.Configmodel.tela_apostas != 5) {
            // Points toolbar back at the main toolbar view, which other code may have reassigned.
            toolbar = toolbarBK;

            // Screen 4 is temporary: the screen saved in tela_apostas_anterior is put back.
            if (ConfigModel.Configmodel.tela_apostas == 4) {
                ConfigModel.Configmodel.tela_apostas = tela_apostas_anterior;
            }
            // On screen 3, a hidden logo or a visible more-bets panel sends the screen back to 1;
            // the more-bets case also switches to the back-arrow icon.
            if (ConfigModel.Configmodel.tela_apostas == 3) {
                toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);
                if (lLogo.getVisibility() == View.GONE) {
                    ConfigModel.Configmodel.tela_apostas = 1;
                }
                if (lMais.getVisibility() == View.VISIBLE) {
                    toolbar.setNavigationIcon(R.drawable.ic_action_seta_voltar);
                    ConfigModel.Configmodel.tela_apostas = 1;
                }
            }

            // Skipped once after the bet-count button clears criaJogos, which is set back to true
            // right after.
            if (criaJogos) {
                Cria_Lista_Jogos(context);
            }
            criaJogos=true;
            Menu menu = nav_view.getMenu();

            // Repeated after the rebuild because Cria_Lista_Jogos can change tela_apostas and the
            // visibility of the logo and the more-bets panel.
            if (ConfigModel.Configmodel.tela_apostas == 3) {
                toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);

                if (lLogo.getVisibility() == View.GONE) {
                    ConfigModel.Configmodel.tela_apostas = 1;
                }
                if (lMais.getVisibility() == View.VISIBLE) {
                    toolbar.setNavigationIcon(R.drawable.ic_action_seta_voltar);
                    ConfigModel.Configmodel.tela_apostas = 1;
                }
            }

            // Shows the admin and option groups and hides the competitions and championships
            // groups. Ajusta_Menu then hides the items the access level may not use.
            menu.setGroupVisible(R.id.grupoAdmin, true);
            menu.setGroupVisible(R.id.grupoAdministrativo, true);
            menu.setGroupVisible(R.id.grupoOpcoes1, true);
            menu.setGroupVisible(R.id.grupoOpcoes2, true);
            menu.setGroupVisible(R.id.grupoCompetições, false);
            menu.setGroupVisible(R.id.grupoCampeonatos, false);


            Ajusta_Menu();
        } else {
            // On screen 5, only an options-panel action (clickMenuJogos) triggers a rebuild, and
            // the menus are left as they are.
            if (clickMenuJogos) {
                Cria_Lista_Jogos(context);
            }
            criaJogos=true;
        }

        // Both branches reach this line, so progress must be non-null whenever Fecha_Drawer runs.
        progress.dismiss();

    }

    /**
     * Clears the subtitle, selects the all-games view (4) for the next list and opens the login
     * dialog. Any failure while building the dialog is shown as a toast.
     */
    public void login(){
        toolbar.setSubtitle("");
        campeonatoSelecionado=4;
        try {
            EfetuarLogin();
        } catch (Exception exc) {
            Functions.showToast(context, "Erro: " + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * Resets the left menu for ConfigModel.Configmodel.Nivel_Acesso. Every role item is hidden,
     * login, printer and close are shown, and the level then reveals its own items. Level 1 gets
     * only the ticket check and loses the printer item; levels -1 and 2 get overlapping sets;
     * levels above 2 get the admin items. Level 0, which a failed login sets, and any other level
     * see only login, printer and close.
     */
    public static void Ajusta_Menu() {

        Menu menu = nav_view.getMenu();
        menu.findItem(R.id.linkcliente).setVisible(false);
        menu.findItem(R.id.pin).setVisible(false);
        menu.findItem(R.id.bloqueioJogos).setVisible(false);
        menu.findItem(R.id.caixa).setVisible(false);
        menu.findItem(R.id.colaboradores).setVisible(false);
        menu.findItem(R.id.comprovante).setVisible(false);
        menu.findItem(R.id.conferir_bilhete).setVisible(false);
        menu.findItem(R.id.mudar_senha).setVisible(false);
        menu.findItem(R.id.parametros).setVisible(false);
        menu.findItem(R.id.resumo_vendas).setVisible(false);
        menu.findItem(R.id.saldo_aposta).setVisible(false);
        menu.findItem(R.id.nav_login).setVisible(true);
        menu.findItem(R.id.nav_printer).setVisible(true);
        menu.findItem(R.id.nav_close).setVisible(true);

        if (ConfigModel.Configmodel.Nivel_Acesso == 1) {
            menu.findItem(R.id.conferir_bilhete).setVisible(true);
            menu.findItem(R.id.nav_printer).setVisible(false);
        }
        if (ConfigModel.Configmodel.Nivel_Acesso == -1) {
            menu.findItem(R.id.linkcliente).setVisible(true);
            menu.findItem(R.id.caixa).setVisible(true);
            menu.findItem(R.id.conferir_bilhete).setVisible(true);
            menu.findItem(R.id.mudar_senha).setVisible(true);
            menu.findItem(R.id.resumo_vendas).setVisible(true);
            menu.findItem(R.id.saldo_aposta).setVisible(true);
        }
        if (ConfigModel.Configmodel.Nivel_Acesso == 2) {
            menu.findItem(R.id.linkcliente).setVisible(true);
            menu.findItem(R.id.pin).setVisible(true);
            menu.findItem(R.id.caixa).setVisible(true);
            menu.findItem(R.id.comprovante).setVisible(true);
            menu.findItem(R.id.conferir_bilhete).setVisible(true);
            menu.findItem(R.id.mudar_senha).setVisible(true);
            menu.findItem(R.id.saldo_aposta).setVisible(true);
        }
        if (ConfigModel.Configmodel.Nivel_Acesso > 2) {
            menu.findItem(R.id.linkcliente).setVisible(true);
            menu.findItem(R.id.bloqueioJogos).setVisible(true);
            menu.findItem(R.id.caixa).setVisible(true);
            //mostra o menu colaboradores se o colaborador estiver ativado ou se o nivel de acesso for 4
            if (ConfigModel.Configmodel.Ativar_Colaborador == 1 | ConfigModel.Configmodel.Nivel_Acesso == 4) {
                menu.findItem(R.id.colaboradores).setVisible(true);
            }
            menu.findItem(R.id.comprovante).setVisible(true);
            menu.findItem(R.id.conferir_bilhete).setVisible(true);
            menu.findItem(R.id.mudar_senha).setVisible(true);
            menu.findItem(R.id.parametros).setVisible(true);
            menu.findItem(R.id.resumo_vendas).setVisible(true);
            menu.findItem(R.id.saldo_aposta).setVisible(true);
        }
    }

    /**
     * Handles taps from the left drawer, the bottom bar and the login dialog's option bar. Every
     * tap first resets the live state and the pending handler work. Every path ends by closing the
     * drawers and returning true, which marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        exibirDialog = 0;
        flag_aovivo = 0;
        JogosHorario = false;
        JogosPais = false;
        // Drops every pending callback and message on the shared handler before the new action
        // starts.
        handler.removeCallbacksAndMessages(null);
        nav_view.getMenu();

        switch (item.getItemId()) {
            case R.id.pin:
                // Levels -1 and 1 get a toast instead of the PIN screen; | evaluates both
                // comparisons.
                if (ConfigModel.Configmodel.Nivel_Acesso == -1 | ConfigModel.Configmodel.Nivel_Acesso == 1){
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    try {
                        TaskPins taskpins = new TaskPins(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.m_aovivo:
                // Below level 4 the live games open in the browser; from level 4 up they are
                // fetched inside the app.
                if (ConfigModel.Configmodel.Nivel_Acesso < 4) {
                    Functions.openBrowser(context, BuEmpresa.urlAppAoVivoSite);
                } else {
                    tentativas_aovivo = tentativas_aovivo + 1;
                    flag_aovivo = 1;
                    campeonatoSelecionado = 4;
                    exibirDialog = 1;
                    // The old timer is cancelled and a new one created, because a cancelled Timer
                    // cannot schedule again. The first run is immediate (delay 0).
                    tempo_aovivo.cancel();
                    tempo_aovivo = new Timer();
                    findViewById(R.id.lLogo).setVisibility(View.GONE);
                    // recarrega os jogos ao vivo a cada 20 segundos
                    tempo_aovivo.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Each tick posts to the UI thread. Constructing TaskAoVivo sends the
                            // request, and exibirDialog is cleared so that replies handled after
                            // this point skip the bottom-menu reset.
                            runOnUiThread(() -> {
                                TaskAoVivo taskaovivo = new TaskAoVivo(MainActivity.this.context);
                                exibirDialog = 0;
                            });
                        }
                    }, 0, 20000);
                }
                break;

            case R.id.m_basquete:
                // Leaving the live view stops its reload timer.
                if (tempo_aovivo != null) {
                    tempo_aovivo.cancel();
                }
                try {
                    campeonatoSelecionado = 4;
                    // The constructor sends the request. The reply sets Competicao to "B" and goes
                    // to Partidas.
                    TaskBasquete taskbasquete = new TaskBasquete(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.m_ufc:
                if (tempo_aovivo != null) {
                    tempo_aovivo.cancel();
                }
                try {
                    campeonatoSelecionado = 4;
                    TaskUFC taskufc = new TaskUFC(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.m_futebol:
                if (tempo_aovivo != null) {
                    tempo_aovivo.cancel();
                }
                try {
                    // Resets every list option to the all-games, championship-grouped state, hides
                    // the other markers and clears any highlighted championship before fetching
                    // with id "4".
                    campeonatoSelecionado = 4;
                    flagSelTodos = true;
                    clickMenuJogos = true;
                    flagSelHorario = false;
                    flagSelPais = false;
                    flagSelCampeonato = true;
                    flagSelAmanha = false;
                    flagSelHoje = false;
                    flagSelTodos = true;
                    JogosHorario = false;
                    JogosPais = false;
                    imgPaises.setVisibility(View.INVISIBLE);
                    imgHorario.setVisibility(View.INVISIBLE);
                    imgCampeonato.setVisibility(View.VISIBLE);
                    imgHoje.setVisibility(View.INVISIBLE);
                    imgAmanha.setVisibility(View.INVISIBLE);
                    imgTodos.setVisibility(View.VISIBLE);
                    desmarcaMenuCampeonatos();
                    new TaskFutebol(context, "4");
                } catch (Exception e) {
                    e.printStackTrace();
                    Functions.showToast(context, e.getMessage());
                }
                break;

            case R.id.conferir_bilhete:
                if (ConfigModel.Configmodel.Nivel_Acesso == -1) {
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    // findViewById on a view also matches the view itself, so this returns
                    // lContent unchanged.
                    lContent = lContent.findViewById(R.id.r_content);
                    lContent.setVisibility(View.INVISIBLE);
                    toolbar = toolbarBK;
                    toolbar.setVisibility(View.GONE);
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                    @SuppressLint("InflateParams") View promptsView = layoutInflaterAndroid.inflate(R.layout.conferir_bilhete, null);
                    alert = new AlertDialog.Builder(MainActivity.this.context, android.R.style.Theme_DeviceDefault_InputMethod);
                    alert.setView(promptsView);
                    FloatingActionButton btnConferirBilheteFechar = promptsView.findViewById(R.id.btnConferirBilheteFechar);
                    btnConferirBilheteFechar.setOnClickListener(view -> {
                        toolbar = toolbarBK;
                        toolbar.setVisibility(View.VISIBLE);
                        lContent = lContent.findViewById(R.id.r_content);
                        lContent.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    });

                    conferirbilhetepinInput = promptsView.findViewById(R.id.txtConferirBilhete);
                    conferirbilhetepinInput.requestFocus();
                    conferirbilhetepinInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

                    FloatingActionButton btnConferirBilheteVisualizar = promptsView.findViewById(R.id.btnConferirBilheteVisualizar);
                    btnConferirBilheteVisualizar.setOnClickListener(view -> {
                        // "32" is passed to BilheteActivity unless the printer code is 4, in which
                        // case "48" is passed.
                        String impressora = "32";
                        ComprovanteRetorno = conferirbilhetepinInput.getText().toString().trim();
                        BilheteDataRetorno = ComprovanteRetorno;

                        opcaoResultadoRetorno = "0";
                        opcaoNomeResultadoRetorno = "comprovante";
                        // Codes of four characters or fewer after trimming are rejected locally:
                        // "AB12" is refused, while "AB123" goes on to BilheteActivity.
                        if (ComprovanteRetorno.trim().length() <= 4) {
                            Functions.alertToast(context, "Bilhete não encontrado.");
                        } else {
                            // The accepted code is also stored in
                            // ConfigModel.Configmodel.Comprovante.
                            ConfigModel.Configmodel.Comprovante = ComprovanteRetorno;
                            if (ConfigModel.Configmodel.Impressora == 4)
                                impressora = "48";
                            try {
                                // getContext returns its argument, so the intent is built from
                                // context.
                                Intent intent = new Intent(MainActivity.this.getContext(context), BilheteActivity.class);
                                intent.putExtra("opcao", "conferir bilhete");
                                intent.putExtra("impressora", impressora);
                                startActivity(intent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

                    alert.setCancelable(false);
                    alert.create();
                    // Show the AlertDialog.
                    dialog = alert.show();
                }
                break;

            case R.id.saldo_aposta:
                try {
                    // The constructor sends the request, and TaskSaldoApostas handles the reply.
                    TaskSaldoApostas taskSaldoApostas = new TaskSaldoApostas(context);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.comprovante:
                // Cleared before the level check, so even a refused tap drops the last typed
                // ticket code.
                ComprovanteRetorno = "";
                if (ConfigModel.Configmodel.Nivel_Acesso == -1) {
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    try {
                        TaskComprovante taskcomprovante = new TaskComprovante(context, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // The sales summary is the cash summary.
            case R.id.resumo_vendas:
            case R.id.caixa:
                ComprovanteRetorno = "";
                // Only level 1 is refused; every other level, including -1 and 0, opens the cash
                // summary.
                if (ConfigModel.Configmodel.Nivel_Acesso == 1) {
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    flagLinkResumo = true;
                    flagEntraResumo = true;
                    Intent intent = new Intent(context, CaixaResumoActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.colaboradores:
                // Collaborators require level 3 or higher.
                if (ConfigModel.Configmodel.Nivel_Acesso < 3) {

                    Functions.showToast(context, "Opção indisponível");
                } else {
                    try {
                        TaskColaboradoresCadastro taskcolaboradorcadastro = new TaskColaboradoresCadastro
                                (context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.m_gerar_pin:
                // Fills a fixed account and password into the login dialog and locks both fields.
                // infoId shows the ID section and the ticket section is hidden.
                String conta = "CLIENTE";
                String senha = "cliente";
                btnBiometria.setVisibility(View.INVISIBLE);
                infoId.setVisibility(View.VISIBLE);
                infoBilhete.setVisibility(View.GONE);
                TelefoneInput.setVisibility(View.VISIBLE);
                LoginInput.setEnabled(false);
                LoginInput.setText(conta);
                SenhaInput.setEnabled(false);
                SenhaInput.setText(senha);
                // The password is unmasked here. The performClick below then sees HideReturns,
                // masks the password again and shows the open-eye icon, and after that the toggle
                // is hidden.
                SenhaInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                btnmostrasenha.performClick();
                btnmostrasenha.setVisibility(View.INVISIBLE);
                btnBiometria.setVisibility(View.INVISIBLE);
                break;

            case R.id.m_novo_id:
                // New-ID mode: clears and unlocks the login and password fields, masks the
                // password and focuses the phone field.
                btnBiometria.setVisibility(View.INVISIBLE);
                infoId.setVisibility(View.VISIBLE);
                infoBilhete.setVisibility(View.GONE);
                TelefoneInput.setVisibility(View.VISIBLE);
                LoginInput.setEnabled(true);
                LoginInput.setText("");
                SenhaInput.setEnabled(true);
                SenhaInput.setText("");
                TelefoneInput.requestFocus();
                btnmostrasenha.setVisibility(View.VISIBLE);
                SenhaInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;

            case R.id.m_acompanhar_bilhete:
                // Switches the login dialog to the ticket-tracking section.
                infoId.setVisibility(View.GONE);
                infoBilhete.setVisibility(View.VISIBLE);
                infoBilhete.requestFocus();
                break;

            case R.id.m_sair:
                // Ends the process at once, without finishing the activity or running onDestroy.
                Runtime.getRuntime().exit(0);
                break;

            case R.id.nav_login:
                try {
                    // Screen 0 and an empty Data_Jogos mean that a list build in the meantime
                    // parses nothing until a new login fills the data.
                    ConfigModel.Configmodel.tela_apostas = 0;
                    ResultModel.Data_Jogos = "";
                    EfetuarLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.nav_printer:

                // Impressora sets the printer code from the saved type first, so the check below
                // sees the current choice.
                Impressora(context);
                // For the Belvino codes the helper's printer list is refreshed; lower codes set up
                // Bluetooth for the dialog just opened.
                if (ConfigModel.Configmodel.Impressora >= 6) {
                    printerServiceHelper.refreshPrinters();
                } else {
                    InitBluetoothStack();
                }
                break;

            case R.id.mudar_senha:
                // Password change, refused for level 1. The dialog walks through three steps
                // (check the current password, check the new pair, then send), and each step's
                // button is enabled by the step before it.
                if (ConfigModel.Configmodel.Nivel_Acesso == 1) {
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    lContent = lContent.findViewById(R.id.r_content);
                    lContent.setVisibility(View.INVISIBLE);
                    toolbar.setVisibility(View.GONE);
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                    @SuppressLint("InflateParams") View promptsView = layoutInflaterAndroid.inflate(R.layout.mudar_senha, null);
                    alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                    alert.setView(promptsView);

                    TextView SenhaAtualInput = promptsView.findViewById(R.id.txtSenhaAtual);
                    TextView SenhaNovaInput = promptsView.findViewById(R.id.txtNovaSenha);
                    TextView SenhaConfirmaInput = promptsView.findViewById(R.id.txtSenhaConfirma);
                    ImageView btnMostraSenha = promptsView.findViewById(R.id.btnMostraSenhas);
                    btnMostraSenha.setImageResource(R.drawable.ic_action_olho_visivel);
                    // Each of the three fields flips between masked and plain on its own; the icon
                    // follows the current-password field.
                    btnMostraSenha.setOnClickListener(view -> {
                        if(SenhaAtualInput.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()){
                            SenhaAtualInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            btnMostraSenha.setImageResource(R.drawable.ic_action_olho_invisivel);
                        } else{
                            SenhaAtualInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            btnMostraSenha.setImageResource(R.drawable.ic_action_olho_visivel);
                        }
                        if(SenhaNovaInput.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()){
                            SenhaNovaInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else{
                            SenhaNovaInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if(SenhaConfirmaInput.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()){
                            SenhaConfirmaInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else{
                            SenhaConfirmaInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                    });

                    FloatingActionButton btnConfirmaSenha = promptsView.findViewById(R.id.btnConfirmaSenha);
                    FloatingActionButton btnMudarSenhaEfetivar = promptsView.findViewById(R.id.btnMudarSenhaEfetivar);
                    FloatingActionButton btnSenhaAtual = promptsView.findViewById(R.id.btnSenhaAtual);

                    // The current password is checked against the saved one (showPasswordChangeStep).
                    btnSenhaAtual.setOnClickListener(
                            new SenhaAtualClickListener(this, SenhaAtualInput,
                                    btnMudarSenhaEfetivar, btnSenhaAtual, SenhaNovaInput, SenhaConfirmaInput, btnConfirmaSenha)
                    );

                    btnConfirmaSenha.setOnClickListener(
                            view -> {
                                // Both new entries must be 4 to 8 characters after trimming: "abc"
                                // and "abcdefghi" are refused, "abcd" passes. | evaluates all four
                                // tests.
                                if (SenhaNovaInput.getText().toString().trim().length() < 4
                                        | SenhaNovaInput.getText().toString().trim().length() > 8
                                        | SenhaConfirmaInput.getText().toString().trim().length() < 4
                                        | SenhaConfirmaInput.getText().toString().trim().length() > 8) {
                                    Functions.showToast(context, "Senha válidada de 4 à 8 caracteres.");
                                } else {
                                    // The match compares untrimmed text, so "1234 " and "1234"
                                    // both pass the length test but do not match.
                                    if (!SenhaNovaInput.getText().toString().equals(SenhaConfirmaInput.getText().toString())) {
                                        Functions.showToast(context, "Senhas não confere.");
                                        btnMudarSenhaEfetivar.setEnabled(false);
                                    } else {
                                        // Marks this step done and enables the send button.
                                        btnConfirmaSenha.setImageResource(R.drawable.ic_action_selecionado);
                                        btnMudarSenhaEfetivar.setImageResource(R.drawable.ic_action_selecionado);
                                        btnMudarSenhaEfetivar.setEnabled(true);
                                        SenhaNovaInput.setEnabled(true);
                                        SenhaConfirmaInput.setEnabled(true);
                                        SenhaNovaInput.requestFocus();
                                    }
                                }
                            }
                    );

                    // Starting state: only the current-password step is usable.
                    SenhaNovaInput.setEnabled(false);
                    SenhaConfirmaInput.setEnabled(false);
                    btnConfirmaSenha.setEnabled(false);
                    btnMudarSenhaEfetivar.setEnabled(false);

                    btnSenhaAtual.setImageResource(R.drawable.icons8_erro_64);
                    btnConfirmaSenha.setImageResource(R.drawable.icons8_erro_64);
                    btnMudarSenhaEfetivar.setImageResource(R.drawable.icons8_erro_64);

                    // Tapping the current-password field resets the later steps, so a changed
                    // current password must be checked again.
                    SenhaAtualInput.setOnClickListener(view -> {
                        SenhaNovaInput.setEnabled(false);
                        SenhaConfirmaInput.setEnabled(false);
                        btnConfirmaSenha.setEnabled(false);
                        btnMudarSenhaEfetivar.setEnabled(false);
                        btnSenhaAtual.setImageResource(R.drawable.icons8_erro_64);
                        btnConfirmaSenha.setImageResource(R.drawable.icons8_erro_64);
                        btnMudarSenhaEfetivar.setImageResource(R.drawable.icons8_erro_64);
                    });

                    SenhaAtualInput.requestFocus();
                    Functions.mostraTeclado(context);
                    FloatingActionButton btnMudarSenhaFechar = promptsView.findViewById(R.id.btnMudarSenhaFechar);
                    btnMudarSenhaFechar.setOnClickListener(view -> {
                        // toolbarBK.findViewById finds toolbarBK itself, so this just makes the
                        // toolbar visible again.
                        toolbarBK = toolbarBK.findViewById(R.id.toolbar);
                        toolbarBK.setVisibility(View.VISIBLE);
                        lContent = lContent.findViewById(R.id.r_content);
                        lContent.setVisibility(View.VISIBLE);
                        Functions.escondeTeclado(context);
                        dialog.dismiss();
                    });

                    // Sends the raw field texts; TaskMudarSenha handles the reply.
                    btnMudarSenhaEfetivar.setOnClickListener(view -> {
                        Functions.escondeTeclado(context);
                        TaskMudarSenha taskMudarSenha = new TaskMudarSenha
                                (context, SenhaAtualInput.getText().toString(),
                                        SenhaNovaInput.getText().toString(),
                                        SenhaConfirmaInput.getText().toString());
                    });

                    alert.setCancelable(false);
                    alert.create();
                    // Show the AlertDialog.
                    dialog = alert.show();
                }
                break;

            case R.id.linkcliente:
                // Reloads the link saved at login before sharing it.
                BuEmpresa.urlAppLinkCliente = Helper.GetLinkCliente(context);
                Functions.compartilhar(context, "Compartilhar com", "Link para realizar apostas" + "\n"
                        + BuEmpresa.urlAppLinkCliente);
                break;

            case R.id.parametros:
                // Parameters require level 3 or higher. The dialog edits the maximum single-game
                // value, which of the two odds switches is active, the same-date rule and a
                // blocking time window, then sends them through TaskAlterarParametros.
                if (ConfigModel.Configmodel.Nivel_Acesso < 3) {
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    lContent = lContent.findViewById(R.id.r_content);
                    lContent.setVisibility(View.INVISIBLE);
                    toolbar = toolbarBK;
                    toolbar.setVisibility(View.GONE);
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                    @SuppressLint("InflateParams") View promptsView = layoutInflaterAndroid.inflate(R.layout.parametros, null);
                    alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                    alert.setView(promptsView);
                    TextView ValorMaximoInput = promptsView.findViewById(R.id.edtValor_Maximo);
                    String ValorMaximo = String.valueOf(ConfigModel.Configmodel.Valor_Maximo_Simples_Confronto);
                    // Shown through Functions.ajustaCurrency; the save handler strips commas
                    // before parsing.
                    ValorMaximoInput.setText(Functions.ajustaCurrency(ValorMaximo));
                    SwitchCompat CotacaoSBInput = promptsView.findViewById(R.id.swiSB);
                    SwitchCompat Cotacao365Input = promptsView.findViewById(R.id.swi365);
                    // Defaults to the 365 switch on; a Cotacao_Ativa of 1 turns the SB switch on
                    // instead.
                    Cotacao365Input.setChecked(true);
                    CotacaoSBInput.setChecked(false);
                    if (ConfigModel.Configmodel.Cotacao_Ativa == 1) {
                        Cotacao365Input.setChecked(false);
                        CotacaoSBInput.setChecked(true);
                    }

                    // Each switch sets the other to its opposite, so exactly one stays on after
                    // any click.
                    CotacaoSBInput.setOnClickListener(view -> Cotacao365Input.setChecked(!(CotacaoSBInput.isChecked())));
                    Cotacao365Input.setOnClickListener(view -> CotacaoSBInput.setChecked(!(Cotacao365Input.isChecked())));

                    SwitchCompat JogosMesmaDataInput = promptsView.findViewById(R.id.swiJogos_Mesma_Data);
                    JogosMesmaDataInput.setChecked(false);
                    // A jogos_1a_data of "1" turns the same-date switch on.
                    if (ResultModel.jogos_1a_data.equals("1")) {
                        JogosMesmaDataInput.setChecked(true);
                    }
                    SwitchCompat BloquearApostasInput = promptsView.findViewById(R.id.swiBloquear_Aposta);
                    TextView HoraInicialInput = promptsView.findViewById(R.id.edtHora_Inicial);
                    HoraInicialInput.setText(ConfigModel.Configmodel.Hora_Inicial_Bloqueio);
                    TextView HoraFinalInput = promptsView.findViewById(R.id.edtHora_Final);
                    HoraFinalInput.setText(ConfigModel.Configmodel.Hora_Final_Bloqueio);
                    BloquearApostasInput.setChecked(false);
                    HoraInicialInput.setEnabled(false);
                    HoraFinalInput.setEnabled(false);
                    // The time fields are editable only while blocking is on.
                    if (ConfigModel.Configmodel.Ativar_Bloqueio_Horario == 1) {
                        BloquearApostasInput.setChecked(true);
                        HoraInicialInput.setEnabled(true);
                        HoraFinalInput.setEnabled(true);
                    }
                    // Toggling in either direction empties both time fields, so turning blocking
                    // on requires both times to be typed again.
                    BloquearApostasInput.setOnClickListener(view -> {
                        if (!BloquearApostasInput.isChecked()) {
                            HoraInicialInput.setEnabled(false);
                            HoraInicialInput.setText("");
                            HoraFinalInput.setEnabled(false);
                            HoraFinalInput.setText("");
                        } else {
                            HoraInicialInput.setEnabled(true);
                            HoraInicialInput.setText("");
                            HoraFinalInput.setEnabled(true);
                            HoraFinalInput.setText("");
                        }
                    });
                    FloatingActionButton btnAjuda = promptsView.findViewById(R.id.btnAjuda);
                    btnAjuda.setOnClickListener(view -> {
                        ajuda();
                    });
                    FloatingActionButton btnEfetivar = promptsView.findViewById(R.id.btnEfetivar);
                    btnEfetivar.setOnClickListener(view -> {
                        String bloquear_apostas = "0";
                        String hora_inicial = "";
                        String hora_final = "";
                        String cotacao_ativa = "0";
                        double valormaximo;
                        try {
                            // Commas are removed before parsing: "1,000.00" gives 1000.0, while
                            // "10,50" becomes "1050" and gives 1050.0. A non-number shows a toast
                            // and keeps the dialog open.
                            valormaximo = Double.parseDouble(ValorMaximoInput.getText().toString().trim().replace(",", ""));
                        } catch (NumberFormatException e) {
                            Functions.showToast(context, "Valor máximo da aposta inválido");
                            ValorMaximoInput.requestFocus();
                            return;
                        }
                        // Values under 10 are refused; exactly 10 passes.
                        if (Double.compare(valormaximo, 10) < 0) {
                            Functions.showToast(context, "Valor máximo da aposta abaixo de 10,00");
                            ValorMaximoInput.requestFocus();

                        } else {
                            // Each time must be "h:mm", with an hour from 0 to 23 and a minute
                            // from 0 to 59. "8:30" passes and "24:00" is refused. "0830" has no
                            // second part, so indexing it throws and lands in the catch below.
                            if (BloquearApostasInput.isChecked()) {
                                try {
                                    String[] h1 = (HoraInicialInput.getText().toString()).split(":");
                                    String[] h2 = (HoraFinalInput.getText().toString()).split(":");
                                    int Verifica_Hora_H1 = Integer.parseInt(h1[0].trim());
                                    if (Verifica_Hora_H1 < 0 | Verifica_Hora_H1 > 23) {
                                        Functions.showToast(context, "Horário inicial inválido, formato exemplo = 00:00");
                                        // performClick unchecks the switch and runs its listener,
                                        // which also empties and disables both time fields.
                                        BloquearApostasInput.performClick();

                                        HoraInicialInput.requestFocus();

                                        return;
                                    } else {
                                        int Verifica_Minuto_H1 = Integer.parseInt(h1[1].trim());
                                        if (Verifica_Minuto_H1 < 0 | Verifica_Minuto_H1 > 59) {
                                            Functions.showToast(context, "Horário inicial inválido, formato exemplo = 00:00");
                                            // This branch uses setChecked(false), which unchecks
                                            // the switch without running its listener, so the
                                            // times stay filled and the fields stay enabled.
                                            BloquearApostasInput.setChecked(false);

                                            HoraInicialInput.requestFocus();

                                            return;
                                        } else {
                                            int Verifica_Hora_H2 = Integer.parseInt(h2[0].trim());
                                            if (Verifica_Hora_H2 < 0 | Verifica_Hora_H2 > 23) {
                                                Functions.showToast(context, "Horário Final inválido, formato exemplo = 00:00");
                                                BloquearApostasInput.performClick();

                                                HoraFinalInput.requestFocus();

                                                return;
                                            } else {
                                                int Verifica_Minuto_H2 = Integer.parseInt(h2[1].trim());
                                                if (Verifica_Minuto_H2 < 0 | Verifica_Minuto_H2 > 59) {
                                                    Functions.showToast(context, "Horário Final inválido, formato exemplo = 00:00");
                                                    BloquearApostasInput.performClick();

                                                    HoraFinalInput.requestFocus();

                                                    return;
                                                }
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    // Any parsing failure unchecks blocking in the same way as a
                                    // click and returns without saving.
                                    e.printStackTrace();
                                    Functions.showToast(context, "Horário inválido, formato exemplo = 00:00");
                                    BloquearApostasInput.performClick();

                                    ValorMaximoInput.requestFocus();
                                    return;
                                }
                            }
                            try {
                                // Switch states become "1" or "0" strings. Times are sent only
                                // when blocking is on; otherwise empty strings are sent.
                                if (CotacaoSBInput.isChecked()) {
                                    cotacao_ativa = "1";
                                }
                                String jogos_mesma_data = "0";
                                if (JogosMesmaDataInput.isChecked()) {
                                    jogos_mesma_data = "1";
                                }
                                if (BloquearApostasInput.isChecked()) {
                                    bloquear_apostas = "1";
                                    hora_inicial = HoraInicialInput.getText().toString();
                                    hora_final = HoraFinalInput.getText().toString();
                                }
                                // Sends the new parameters; the dialog stays open afterwards.
                                TaskAlterarParametros taskAlterarParametros = new TaskAlterarParametros(context, valormaximo, cotacao_ativa, jogos_mesma_data, bloquear_apostas, hora_inicial, hora_final);
                            } catch (Exception e) {
                                Functions.showToast(context, e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
                    FloatingActionButton btnFechar = promptsView.findViewById(R.id.btnFechar);
                    // Closing reloads football with the same reset as the bottom football item,
                    // then restores the toolbar and content and dismisses the dialog. A fetch
                    // failure is only printed.
                    btnFechar.setOnClickListener(view -> {
                        try {
                            campeonatoSelecionado = 4;
                            flagSelTodos = true;
                            clickMenuJogos = true;
                            flagSelHorario = false;
                            flagSelPais = false;
                            flagSelCampeonato = true;
                            flagSelAmanha = false;
                            flagSelHoje = false;
                            flagSelTodos = true;
                            JogosHorario = false;
                            JogosPais = false;
                            imgPaises.setVisibility(View.INVISIBLE);
                            imgHorario.setVisibility(View.INVISIBLE);
                            imgCampeonato.setVisibility(View.VISIBLE);
                            imgHoje.setVisibility(View.INVISIBLE);
                            imgAmanha.setVisibility(View.INVISIBLE);
                            imgTodos.setVisibility(View.VISIBLE);
                            desmarcaMenuCampeonatos();
                            new TaskFutebol(context, "4");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        toolbar = toolbarBK;
                        toolbar.setVisibility(View.VISIBLE);
                        lContent = lContent.findViewById(R.id.r_content);
                        lContent.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    });
                    ValorMaximoInput.requestFocus();
                    alert.setCancelable(false);
                    alert.create();
                    // Show the AlertDialog.
                    dialog = alert.show();
                }
                break;

            case R.id.bloqueioJogos:
                // Game blocking requires level 3 or higher. Each of the five buttons passes a
                // different code string to TaskBloquear.Lista_Opcoes_Jogos.
                if (ConfigModel.Configmodel.Nivel_Acesso < 3) {
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    lContent = lContent.findViewById(R.id.r_content);
                    lContent.setVisibility(View.INVISIBLE);
                    toolbar.setVisibility(View.GONE);
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                    @SuppressLint("InflateParams") View promptsView = layoutInflaterAndroid.inflate(R.layout.bloqueio_jogos, null);
                    alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                    alert.setView(promptsView);

                    FloatingActionButton btnBloqueioFechar = promptsView.findViewById(R.id.btnBloqueioFechar);
                    btnBloqueioFechar.setOnClickListener(view -> {
                        toolbarBK = toolbarBK.findViewById(R.id.toolbar);
                        toolbarBK.setVisibility(View.VISIBLE);
                        lContent = lContent.findViewById(R.id.r_content);
                        lContent.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    });

                    FloatingActionButton btnBloqueioPais = promptsView.findViewById(R.id.btnBloqueioPais);
                    btnBloqueioPais.setOnClickListener(
                            view -> {
                                try {
                                    TaskBloquear.Lista_Opcoes_Jogos(context, "7");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    FloatingActionButton btnBloqueioCampeonato = promptsView.findViewById(R.id.btnBloqueioCampeonato);
                    btnBloqueioCampeonato.setOnClickListener(
                            view -> {
                                try {
                                    TaskBloquear.Lista_Opcoes_Jogos(context, "6");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    FloatingActionButton btnBloqueioConfronto = promptsView.findViewById(R.id.btnBloqueioConfronto);
                    btnBloqueioConfronto.setOnClickListener(
                            view -> {
                                try {
                                    TaskBloquear.Lista_Opcoes_Jogos(context, "2");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    FloatingActionButton btnBloqueioAposta = promptsView.findViewById(R.id.btnBloqueioAposta);
                    btnBloqueioAposta.setOnClickListener(
                            view -> {
                                try {
                                    TaskBloquear.Lista_Opcoes_Jogos(context, "1");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    FloatingActionButton btnBloqueioResultado = promptsView.findViewById(R.id.btnBloqueioResultado);
                    btnBloqueioResultado.setOnClickListener(
                            view -> {
                                try {
                                    TaskBloquear.Lista_Opcoes_Jogos(context, "9");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    alert.setCancelable(false);
                    alert.create();
                    // Show the AlertDialog.
                    dialog = alert.show();
                }
                break;

            case R.id.nav_close:
                // finish() is followed at once by exiting the process.
                finish();
                Runtime.getRuntime().exit(0);
                break;

            default:
                // os demais itens do menu identificam o campeonato selecionado
                if (item.getItemId() > 1) {
                    // Any other item id above 1 is stored as the championship to list; ids of 1 or
                    // less fall back to 4. Nothing is fetched here. Closing the drawer below
                    // triggers onDrawerClosed, whose Fecha_Drawer call rebuilds the list unless
                    // the screen is 5.
                    campeonatoSelecionado = item.getItemId();
                    findViewById(R.id.lLogo).setVisibility(View.GONE);
                } else {
                    campeonatoSelecionado = 4;
                    findViewById(R.id.lLogo).setVisibility(View.GONE);
                }
                break;
        }
        // Runs for every item, including those that opened a dialog.
        drawer.closeDrawers();
        return true;
    }

    /**
     * Password check step. BuConfig.GetLast is used only to test whether a saved configuration
     * exists; the comparison reads the static ConfigModel.Configmodel.Senha. With no saved
     * configuration nothing happens. On a match, the new-password fields and the confirm button
     * are enabled.
     */
    void showPasswordChangeStep(TextView SenhaAtualInput, FloatingActionButton btnMudarSenhaEfetivar, FloatingActionButton btnSenhaAtual, TextView SenhaNovaInput, TextView SenhaConfirmaInput, FloatingActionButton btnConfirmaSenha, View view) {

        try {
            final ConfigModel config = new BuConfig(context).GetLast();

            if (config != null) {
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
     * Applies the reply of the latest fetch according to Competicao; with sair true it restarts
     * login instead. After either path, the bottom groups are recomputed from the betting flags
     * and the access level.
     */
    public void Partidas(boolean sair) throws Exception {

        if (sair) {
            // Closes the progress dialog and starts a new login request with the stored
            // credentials.
            progress.dismiss();
            new TaskLogin(context);
        } else {

            // Looked up again from the activity layout, since other code may have pointed toolbar
            // elsewhere.
            toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);

            nav_view = (NavigationView) findViewById(R.id.nav_view);
            Menu menu = nav_view.getMenu();
            Menu menu_bottom = bottom_nav_view.getMenu();

            // Competicao must not be null: a switch on a null String throws NullPointerException.
            // A value other than L, F, B or U skips every case.
            switch (Competicao) {
                case "L": {

                    // Login case: Data_Config holds the configuration JSON with collaborator, bank
                    // and URL sections. A JSONException from any of these calls leaves Partidas
                    // and reaches the caller.
                    String resposta = ResultModel.Data_Config;
                    Rotinas_repetidas.Cria_Lista_Colaboradores(resposta);
                    Cria_Lista_Banca(resposta);
                    // Runs after Cria_Lista_Banca, so the logo file name it saves is already the
                    // one from this reply.
                    Cria_Urls(context, resposta);

                    JSONObject jsonObj = new JSONObject(resposta);
                    // Getting JSON Array node
                    JSONArray JsonArrayColaborador = jsonObj.getJSONArray("colaborador");

                    // looping through all collaborators
                    for (int i = 0; i < JsonArrayColaborador.length(); i++) {
                        // Every collaborator entry overwrites the same static fields and starts
                        // its own football fetch (and, with the limit on, a new session timer).
                        // With two entries, the last entry's values remain and two fetches run.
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

                            // Saved so that the next login dialog can decide whether to show the
                            // promo button.
                            Helper.SalvaSharedPreferences(context, "EXIBIR_PROPAGANDA_WBET", c.getString("exibir_propaganda_wbet"));
                            ResultModel.Exibir_Propaganda_Wbet = c.getString("exibir_propaganda_wbet");
                            // With the betting limit on, the balance message is shown and the
                            // session is refreshed every 60000 ms, starting at once; otherwise the
                            // message is hidden.
                            if (ResultModel.controlar_limite_aposta == 1) {
                                lmenu = findViewById(R.id.lmenu);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lmenu.getLayoutParams();
                                // setMargins takes pixels, so the top margin of 160 is not scaled
                                // for screen density.
                                lp.setMargins(0, 160, 0,0);
                                lmenu.setLayoutParams(lp);
                                layout_msg = findViewById(R.id.layout_msg);
                                layout_msg.setText("Saldo de Apostas: " + f.format(ResultModel.valor_limite_aposta));
                                layoutMsg = findViewById(R.id.layoutMsg);
                                layoutMsg.setVisibility(View.VISIBLE);
                                // The previous timer is cancelled and replaced, since a cancelled
                                // Timer cannot be rescheduled.
                                tempo_saldo_apostas.cancel();
                                tempo_saldo_apostas = new Timer();
                                // refreshes the session (and the betting balance) every minute
                                tempo_saldo_apostas.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // runOnUiThread is needed because TimerTask runs off the
                                        // UI thread. TaskSessao's constructor sends the request.
                                        runOnUiThread(() -> new TaskSessao(context, "10", "0", "", false));
                                    }
                                }, 0, 60000);
                            } else {
                                layoutMsg = findViewById(R.id.layoutMsg);
                                layoutMsg.setVisibility(View.GONE);

                            }

                            // Stops any live reload still running.
                            if (tempo_aovivo != null) {
                                tempo_aovivo.cancel();
                            }

                            // These groups stay hidden until Fecha_Drawer shows them again after
                            // the football reply.
                            menu.setGroupVisible(R.id.grupoAdmin, false);
                            menu.setGroupVisible(R.id.grupoAdministrativo, false);
                            menu.setGroupVisible(R.id.grupoOpcoes1, false);
                            menu.setGroupVisible(R.id.grupoOpcoes2, false);

                            try {
                                // The first list after login uses the all-games view.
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

                        // Runs once per collaborator entry.
                        Ajusta_Menu();

                    }
                    break;
                }
                // Football case. The football item is hidden in the bottom bar while football is
                // listed; the championship menu is rebuilt, and Fecha_Drawer then rebuilds the
                // list.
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

                        // Adds one left-menu item for each championship not already present, and
                        // removeGroup then deletes them all again. Only the adapter list used by
                        // the options panel keeps the championships.
                        Cria_Lista_Campeonatos(context, false);
                        menu.removeGroup(R.id.grupoCampeonatos);
                        // These lines recompute the groups from the flags alone, overriding the
                        // three ifs above, and level 1 then forces UFC and basketball on. The
                        // block after the switch recomputes them once more.
                        menu_bottom.setGroupVisible(R.id.m_futebol, false);
                        menu_bottom.setGroupVisible(R.id.m_ufc, ConfigModel.Configmodel.Apostar_UFC == 1);
                        menu_bottom.setGroupVisible(R.id.m_basquete, ConfigModel.Configmodel.Apostar_BASQUETE == 1);
                        menu_bottom.setGroupVisible(R.id.m_aovivo, ConfigModel.Configmodel.Apostar_AOVIVO == 1);
                        if (ConfigModel.Configmodel.Nivel_Acesso == 1) {
                            menu_bottom.setGroupVisible(R.id.m_basquete, true);
                            menu_bottom.setGroupVisible(R.id.m_ufc, true);
                        }
                        // Fecha_Drawer runs here only above level -2.
                        Fecha_Drawer();
                    }
                    break;
                case "U":
                // UFC and basketball replies share this case: the football item comes back and
                // basketball is hidden. Fecha_Drawer runs at any level here.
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
            // Unlocks the left drawer that onCreate locked.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            // A BuPartidas built with the current context replaces the field's initial one, and
            // CountApostas then runs on it.
            ConfigPartidas_2 = new BuPartidas(context);
            ConfigPartidas_2.CountApostas();

            MainActivity.flagLogin = true;

        }

        // Runs after every path, sair included, and overrides the group visibility set above. Live
        // needs its flag and a level other than 1; UFC and basketball need only their flags. Above
        // level 2, UFC and basketball are forced on, and above level 3 live is forced on too.
        Menu menu_bottom = bottom_nav_view.getMenu();
        menu_bottom.setGroupVisible(R.id.m_aovivo, ConfigModel.Configmodel.Apostar_AOVIVO != 0 & ConfigModel.Configmodel.Nivel_Acesso != 1);
        menu_bottom.setGroupVisible(R.id.m_ufc, ConfigModel.Configmodel.Apostar_UFC != 0);
        menu_bottom.setGroupVisible(R.id.m_basquete, ConfigModel.Configmodel.Apostar_BASQUETE != 0);

        if (ConfigModel.Configmodel.Nivel_Acesso > 2) {
            // Shows the second options-menu item; menu_seacher must already exist.
            menu_seacher.getItem(1).setVisible(true);


            menu_bottom.setGroupVisible(R.id.m_basquete, true);
            menu_bottom.setGroupVisible(R.id.m_ufc, true);
            if (ConfigModel.Configmodel.Nivel_Acesso > 3) {
                menu_bottom.setGroupVisible(R.id.m_aovivo, true);
            }
        }

        // Login replies also refresh the left-menu items for the new level.
        if (Competicao.equals("L")) {
            Ajusta_Menu();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only shows a toast; navigation goes through the toolbar arrow.
        Functions.showToast(context, "Função desativada, click na seta voltar.");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored before inflation. It is the same Menu object the inflater fills, so Partidas can
        // reach its items later.
        menu_seacher = menu;
        getMenuInflater().inflate(R.menu.menu_search, menu);

        final MenuItem mSearch = menu.findItem(R.id.action_search);

        final SearchView mSearchView = (SearchView) mSearch.getActionView();
        mSearchView.setMaxWidth(0);
        // One filter instance serves both the submit and the change callbacks.
        final Filter filtroJogos = getFilter();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                filtroJogos.filter(query);
                // Returning false lets SearchView keep its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                filtroJogos.filter(newText);
                return false;
            }
        });


        // The bet-count view starts disabled. A disabled view ignores taps, so this handler fires
        // only after setEnabled(true) has been called on it.
        View caView = menu.findItem(R.id.countApostas).getActionView();
        caView.setEnabled(false);

        caView.setOnClickListener(vv -> {

            boolean continuar = true;
            // qtd_minima_aposta comes from the login reply. With one bet and a minimum of "2", the
            // toast shows and the slip does not open.
            if (ResultPartidas.totalApostas < Integer.parseInt(ResultModel.qtd_minima_aposta)) {
                Functions.showToast(context, "Suas apostas: " + ResultPartidas.totalApostas + "\n" + "Quantidade mínima no cupom: " + ResultModel.qtd_minima_aposta);
                continuar = false;
            }
            if (continuar) {


                try {
                    // Saves the screen for Fecha_Drawer to restore, and clears criaJogos so
                    // closing the slip skips one list rebuild.
                    tela_apostas_anterior = ConfigModel.Configmodel.tela_apostas;
                    criaJogos = false;
                    ListaSelecaoJogos();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Functions.alertToast(context, "erro ao abrir o fechamento do bilhete.");
                }
                // Resets the stake before the slip opens.
                ConfigModel.Configmodel.valorApostado = "0.00";

                // Gravity.END opens the right drawer, which holds the slip.
                drawer.openDrawer(Gravity.END);

            }
        });

        final View ojView = menu.findItem(R.id.opcoesJogos).getActionView();
        ojView.setOnClickListener(v -> {


            try {
                // The current screen is saved before ListaOpcoesJogos sets screen 5 and
                // clickMenuJogos.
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
        // Filters whichever list is on screen: the more-bets list on screen 2 and the game list
        // otherwise. As with any Filter, performFiltering runs on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                try {

                    if (ConfigModel.Configmodel.tela_apostas != 2) {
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

                    JogosAdapter.FilterJogos = new ArrayList<>();

                    if (JogosAdapter.arraylistJogos == null) {
                        JogosAdapter.FilterJogos = new ArrayList<>();
                    }
                    if (constraint == null || constraint.length() == 0) {

                        results.count = JogosAdapter.listJogos.size();
                        results.values = JogosAdapter.listJogos;

                    } else {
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

                    MaisApostasAdapter.FilterMais = new ArrayList<>();

                    if (MaisApostasAdapter.arraylistMais == null) {
                        MaisApostasAdapter.FilterMais = new ArrayList<>();
                    }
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

    public boolean isWriteAllowed() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    }

    /*************************************************
     *  EFETUAR LOGIN
     ************************************************/
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void EfetuarLogin() {
        lContent.setVisibility(View.INVISIBLE);
        toolbar = toolbarBK;
        toolbar.setTitle("");
        bottom_nav_view.setVisibility(View.INVISIBLE);
        toolbar = (Toolbar) toolbar.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        lmenu = (RelativeLayout) findViewById(R.id.lmenu);
        lmenu.setVisibility(View.GONE);
       /*******************************************************************
        * *******************    AlertDialog Login ************************
        *******************************************************************/
        View promptsView = LayoutInflater.from(MainActivity.this).inflate(R.layout.activity_login, null);
        alertLogin = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_DeviceDefault_InputMethod);
        alertLogin.setView(promptsView);
        alertLogin.setCancelable(false);
        TextView msgtex = (TextView) promptsView.findViewById(R.id.msgtext);

        btnBiometria = (FloatingActionButton) promptsView.findViewById(R.id.layoutBiometria);
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_WEAK |
                        BiometricManager.Authenticators.BIOMETRIC_STRONG)) {

            case BiometricManager.BIOMETRIC_SUCCESS:
                msgtex.setText(R.string.Use_o_sensor_de_impressão_digital_para_efetuar_login_);
                msgtex.setTextColor(Color.parseColor("#fafafa"));
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                msgtex.setText(R.string.O_sensor_biométrico_está_indisponível_no_momento_);
                btnBiometria.setVisibility(View.GONE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                msgtex.setText(R.string.Este_dispositivo_não_possui_um_sensor_de_impressão_digital_);
                btnBiometria.setVisibility(View.GONE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                msgtex.setText(R.string.Seu_dispositivo_não_tem_impressão_digital_salva_verifique_suas_configurações_de_segurança_);
                btnBiometria.setVisibility(View.GONE);
                break;
        }
        Executor executor = ContextCompat.getMainExecutor(this);
        final BiometricPrompt biometricPrompt = new BiometricPrompt(MainActivity.this, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                    }
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        try {
                            ConfigModel config = new BuConfig(context).GetLast();
                            if (config!=null){
                                TelefoneInput.setText(ConfigModel.Configmodel.Telefone);
                                LoginInput.setText(ConfigModel.Configmodel.Login);
                                SenhaInput.setText(ConfigModel.Configmodel.Senha);
                                btnLogar.performClick();
                            }else{
                                Functions.showToast(context,"Não existe configuração gravada anteriormente.");
                            }
                        }catch (Exception e) {
                            Functions.showToast(context, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }
                });

        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Verificação de Identidade.")
                .setDescription("Use sua impressão digital para fazer login.")
                .setNegativeButtonText("Usar a senha")
                .build();
        btnBiometria.setOnClickListener(v -> biometricPrompt.authenticate(promptInfo));

        ImageView LogomarcaInput = (ImageView) promptsView.findViewById(R.id.imageViewLogo);
        String logo = Helper.GetLogomarca(context);
        if (!logo.equals("")){
            Functions.pegaImagemLogo(LogomarcaInput, logo, 150, 150);
        }else{
            Functions.pegaImagemLogo(LogomarcaInput, "logowbet", 150, 150);
        }
        TelefoneInput = (EditText) promptsView.findViewById(R.id.edtTelefone);
        NumeroBilheteInput = (EditText) promptsView.findViewById(R.id.edtBilhete);
        LoginInput = (EditText) promptsView.findViewById(R.id.edtLogin);
        SenhaInput = (EditText) promptsView.findViewById(R.id.edtSenha);
        btnmostrasenha = (ImageButton) promptsView.findViewById(R.id.btnloginmostrasenha);
        btnmostrasenha.setImageResource(R.drawable.ic_action_olho_visivel);

        login_bottom_nav_view = (BottomNavigationView) promptsView.findViewById(R.id.menuOpcoesLogin);
        login_bottom_nav_view.setOnNavigationItemSelectedListener(this);

        btnLogar = (FloatingActionButton) promptsView.findViewById(R.id.layoutLogar);
        btnAcompanhar = (FloatingActionButton) promptsView.findViewById(R.id.layoutAcompanhar);
        layoutScrool = (ScrollView) promptsView.findViewById(R.id.lscroollogin);
        /*******************************************************************
         * *******************    Botões de Demonstração  ******************
         ******************************************************************/
        FloatingActionButton btnSite = (FloatingActionButton) promptsView.findViewById(R.id.btn_site);
        btnSite.setOnClickListener(view -> {
            Functions.openBrowser(context,BuEmpresa.urlAppSite);
        });
        FloatingActionButton btnDemoCliente = (FloatingActionButton) promptsView.findViewById(R.id.btn_democliente);
        btnDemoCliente.setOnClickListener(view -> {
            layoutScrool.setVisibility(View.INVISIBLE);
            TelefoneInput.setText("0123456789");
            LoginInput.setText("CLIENTE");
            SenhaInput.setText("0007");
            btnLogar.performClick();
        });
        FloatingActionButton btnDemoUser = (FloatingActionButton) promptsView.findViewById(R.id.btn_demouser);
        btnDemoUser.setOnClickListener(view -> {
            layoutScrool.setVisibility(View.INVISIBLE);
            TelefoneInput.setText("0123456789");
            LoginInput.setText("TESTE");
            SenhaInput.setText("0007");
            btnLogar.performClick();
        });

        FloatingActionButton btnDemoAdmin = (FloatingActionButton) promptsView.findViewById(R.id.btn_demoadmin);
        btnDemoAdmin.setOnClickListener(view -> {
            layoutScrool.setVisibility(View.INVISIBLE);
            TelefoneInput.setText("0123456789");
            LoginInput.setText("ADMIN");
            SenhaInput.setText("0007");
            btnLogar.performClick();
        });
        /*******************************************************************
         * *******************    Botões de Vídeos Tutorias  ***************
         ******************************************************************/
        FloatingActionButton btnVideoInstall = (FloatingActionButton) promptsView.findViewById(R.id.btn_videoinstall);
        btnVideoInstall.setOnClickListener(view -> {
            Functions.openBrowser(context,BuEmpresa.urlAppVideoInstall);
        });
        FloatingActionButton btnVideoCliente = (FloatingActionButton) promptsView.findViewById(R.id.btn_videocliente);
        btnVideoCliente.setOnClickListener(view -> {
            Functions.openBrowser(context, BuEmpresa.urlAppVideoCliente);
        });
        FloatingActionButton btnVideoUser = (FloatingActionButton) promptsView.findViewById(R.id.btn_videouser);
        btnVideoUser.setOnClickListener(view -> {
            Functions.openBrowser(context, BuEmpresa.urlAppVideoUser);
        });
        FloatingActionButton btnVideoAdmin = (FloatingActionButton) promptsView.findViewById(R.id.btn_videoadmin);
        btnVideoAdmin.setOnClickListener(view -> {
            Functions.openBrowser(context, BuEmpresa.urlAppVideoAdmin);
        });
        /*******************************************************************
         * ************************* Botão do Cliente  ******************
         ******************************************************************/
        TextView textcliente = (TextView) promptsView.findViewById(R.id.textcliente);
        btnLinkCliente = (FloatingActionButton) promptsView.findViewById(R.id.btn_urlcliente);
        if (!Helper.GetLinkCliente(context).equals("")){
            textcliente.setVisibility(View.VISIBLE);
            btnLinkCliente.setVisibility(View.VISIBLE);
            btnLinkCliente.setOnClickListener(view -> {
                BuEmpresa.urlAppLinkCliente = Helper.GetLinkCliente(context);
                Functions.compartilhar(context,"Link para realização de apostas", BuEmpresa.urlAppLinkCliente);
            });
        }else{
            textcliente.setVisibility(View.GONE);
            btnLinkCliente.setVisibility(View.GONE);
        }
        /*******************************************************************
         * *************************-Botão do Valbevan  ******************
         ******************************************************************/
        TextView textwbet = (TextView) promptsView.findViewById(R.id.textwbet);
        btnWbet = (FloatingActionButton) promptsView.findViewById(R.id.btn_valbevan);
        if (Helper.GetExibirPropagandaWbet(context).equals("0")){
            btnWbet.setVisibility(View.INVISIBLE);
            textwbet.setVisibility(View.INVISIBLE);
        }else if (Helper.GetExibirPropagandaWbet(context).equals("")|Helper.GetExibirPropagandaWbet(context).equals("1")) {
            btnWbet.setVisibility(View.VISIBLE);
            textwbet.setVisibility(View.VISIBLE);
        }else{
            btnWbet.setVisibility(View.GONE);
            textwbet.setVisibility(View.GONE);
        }
        infoId = (LinearLayout) promptsView.findViewById(R.id.linfoid);
        infoBilhete = (LinearLayout) promptsView.findViewById(R.id.linfobilhete);
        LoginInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        try {
            ConfigModel config = new BuConfig(context).GetLast();
            if (config!=null){
                TelefoneInput.setText(ConfigModel.Configmodel.Telefone);
                LoginInput.setText(ConfigModel.Configmodel.Login);
                if (ConfigModel.Configmodel.Telefone.equals("0123456789")) {
                    btnDemoCliente.setVisibility(View.VISIBLE);
                    btnDemoAdmin.setVisibility(View.VISIBLE);
                    btnDemoUser.setVisibility(View.VISIBLE);
                }
            }else{
                btnDemoCliente.setVisibility(View.VISIBLE);
                btnDemoAdmin.setVisibility(View.VISIBLE);
                btnDemoUser.setVisibility(View.VISIBLE);
            }
        }catch (Exception e) {
            Functions.showToast(context, e.getMessage());
            e.printStackTrace();
        }
        // MOSTRAR SENHA
        btnmostrasenha.setOnClickListener(view -> {
            if(SenhaInput.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) { //Mask
                SenhaInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // Display text
                btnmostrasenha.setImageResource( R.drawable.ic_action_olho_invisivel );
            } else {
                SenhaInput.setTransformationMethod(PasswordTransformationMethod.getInstance()); // Mask text
                btnmostrasenha.setImageResource( R.drawable.ic_action_olho_visivel );
            }
        });

        /*******************************************************************
         *  LOGAR CLIENTE
         *******************************************************************/

        btnLogar.setOnClickListener(view -> {
            ConfigModel obj = new ConfigModel();
            ConfigModel.Configmodel.Telefone = TelefoneInput.getText().toString();
            ConfigModel.Configmodel.Login = LoginInput.getText().toString().toUpperCase();
            ConfigModel.Configmodel.Senha = SenhaInput.getText().toString();
            // Verificar se campos são inválidos
            if (validaLogin()) {
                // Salvar login e senha
                try {
                    BuConfig config = new BuConfig(context);
                    config.Save(obj);
                } catch (Exception e) {
                    Functions.showToast(context, e.getMessage());
                    e.printStackTrace();
                }
                // Conectar login e senha
                try {
                    if (!Helper.isInternetDisponible(context)) {
                        alert = new AlertDialog.Builder(context);
                        alert.setTitle("Atenção !!!");
                        alert.setMessage("Não há internet ou dados móveis disponível. O Sistema será encerrado.");
                        alert.setPositiveButton("OK", (dialog, whichButton) -> {
                            finishAffinity();
                        });
                        alert.show();
                    } else {
                        new TaskLogin(context);
                    }
                } catch (Exception e) {
                    Functions.alertToast(context, "erro: " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                // Mostrra o Alert Login
                try {
                    dialogLogin.cancel();
                    EfetuarLogin();
                } catch (Throwable throwable) {
                    Functions.alertToast(context, "erro: " + throwable.getMessage());
                    throwable.printStackTrace();
                }
            }
        });

        /*******************************************************************
         *  ACOMPANHAR BILHETE
         *******************************************************************/
        btnAcompanhar.setOnClickListener(view -> {
            if (NumeroBilheteInput.getText().toString().equals("")){
                Functions.showToast(context, "Informe o código do bilhete de apostas");
                NumeroBilheteInput.requestFocus();
            } else{
                Functions.openBrowser(context, BuEmpresa.urlAppAcompanharBilhete + "?token=@" + NumeroBilheteInput.getText().toString());
            }
        });
        btnWbet.setOnClickListener(view -> {
            Functions.openBrowser(context,BuEmpresa.urlAppWbet);
        });

        if (!LoginInput.getText().toString().trim().equals("")){
            TelefoneInput.setVisibility(View.GONE);
            LoginInput.setEnabled(false);
            SenhaInput.requestFocus();
        }
        alertLogin.create();
        dialogLogin = alertLogin.show();
    }

    /*******************************************************************
     * ************************* Métodos  ***************************
     ******************************************************************/
    private boolean validaLogin() {
        if ((ConfigModel.Configmodel.Telefone.length() == 0 || ConfigModel.Configmodel.Login.length() == 0 || ConfigModel.Configmodel.Senha.length() == 0)){
            Functions.showToast(context, "Preencha todos campos.");
            return false;
        } else {
            return true;
        }
    }

    public static void Cria_Urls(Context context, String data) throws JSONException {
        // Local onde recebemos os endereços e carregamos uma váriavel
        JSONObject objConfig = new JSONObject(data);
        JSONArray JsonArrayUrls = objConfig.getJSONArray("urls");
        BuEmpresa.urlAppJogos = JsonArrayUrls.getJSONObject(0).getString("data_jogos");
        BuEmpresa.urlAppAoVivo = JsonArrayUrls.getJSONObject(0).getString("data_jogos_ao_vivo");
        BuEmpresa.urlAppJogosMais = JsonArrayUrls.getJSONObject(0).getString("data_jogos_mais");
        BuEmpresa.urlAppSessao = JsonArrayUrls.getJSONObject(0).getString("data_sessao");
        BuEmpresa.urlAppEnviarAposta = JsonArrayUrls.getJSONObject(0).getString("data_enviar_aposta");
        BuEmpresa.urlAppValidarAposta = JsonArrayUrls.getJSONObject(0).getString("data_validar_aposta");
        BuEmpresa.urlAppCarregaPin = JsonArrayUrls.getJSONObject(0).getString("data_carrega_pin");
        BuEmpresa.urlAppVerificarPin = JsonArrayUrls.getJSONObject(0).getString("data_verificar_pin");
        BuEmpresa.urlAppEfetivarPin = JsonArrayUrls.getJSONObject(0).getString("data_efetivar_pin");
        BuEmpresa.urlAppCarregaComprovante = JsonArrayUrls.getJSONObject(0).getString("data_carrega_comprovante");
        BuEmpresa.urlAppImprimirComprovante = JsonArrayUrls.getJSONObject(0).getString("data_imprimir_comprovante");
        BuEmpresa.urlAppExcluirBilhete = JsonArrayUrls.getJSONObject(0).getString("data_excluir_bilhete");
        BuEmpresa.urlAppAlterarTipoResultado = JsonArrayUrls.getJSONObject(0).getString("data_alterar_tipo_resultado");
        BuEmpresa.urlAppMudarSenha = JsonArrayUrls.getJSONObject(0).getString("data_mudar_senha");
        BuEmpresa.urlAppCaixa = JsonArrayUrls.getJSONObject(0).getString("data_caixa");
        BuEmpresa.urlAppCaixaBilhete = JsonArrayUrls.getJSONObject(0).getString("data_caixa_bilhete");

        // ATUALIZAÇÃO APP
        BuEmpresa.urlAppUpdate = JsonArrayUrls.getJSONObject(0).getString("data_update");
        BuEmpresa.urlAppUfc = JsonArrayUrls.getJSONObject(0).getString("data_jogos_ufc");
        BuEmpresa.urlAppBasquete = JsonArrayUrls.getJSONObject(0).getString("data_jogos_basquete");

        BuEmpresa.urlAppLogomarca = JsonArrayUrls.getJSONObject(0).getString("data_logomarca");
        BuEmpresa.urlAppCamisa = JsonArrayUrls.getJSONObject(0).getString("data_jogos_camisa");
        BuEmpresa.urlAppEscudo = JsonArrayUrls.getJSONObject(0).getString("data_jogos_escudo");
        BuEmpresa.urlAppBloquear = JsonArrayUrls.getJSONObject(0).getString("data_bloquear");
        BuEmpresa.urlAppBloquearUrl = JsonArrayUrls.getJSONObject(0).getString("data_bloquear_url");
        // AREA DE CLIENTES
        BuEmpresa.urlAppAreaClientes = JsonArrayUrls.getJSONObject(0).getString("data_area_cliente");
        BuEmpresa.urlAppSaldoApostas = JsonArrayUrls.getJSONObject(0).getString("data_saldo_apostas");
        BuEmpresa.urlAppColaboradores = JsonArrayUrls.getJSONObject(0).getString("data_colaboradores");
        BuEmpresa.urlAppColaboradoresAlterarCadastro = JsonArrayUrls.getJSONObject(0).getString("data_colaboradores_alterar_cadastro");
        BuEmpresa.urlAppColaboradoresAtivarBloquearTodos = JsonArrayUrls.getJSONObject(0).getString("data_colaboradores_ativar_bloquear_todos");
        BuEmpresa.urlAppCaixaPrestarContas = JsonArrayUrls.getJSONObject(0).getString("data_caixa_prestar_contas");
        BuEmpresa.urlAppCaixaRestaurarPrestarContas = JsonArrayUrls.getJSONObject(0).getString("data_caixa_restaurar_prestar_contas");
        BuEmpresa.urlAppAcompanharBilhete = JsonArrayUrls.getJSONObject(0).getString("data_acompanhar_bilhete");
        BuEmpresa.urlAppLinkCliente = JsonArrayUrls.getJSONObject(0).getString("data_link_cliente");
        BuEmpresa.urlAppColaboradoresSalvarClonar = JsonArrayUrls.getJSONObject(0).getString("data_colaborador_salvar_clonar");
        BuEmpresa.urlAppColaboradoresGerente = JsonArrayUrls.getJSONObject(0).getString("data_colaborador_gerente");
        BuEmpresa.urlAppColaboradoresAgregar = JsonArrayUrls.getJSONObject(0).getString("data_colaborador_agregar");
        BuEmpresa.urlAppColaboradoresClonar = JsonArrayUrls.getJSONObject(0).getString("data_colaborador_clonar");

        // APLICATIVO ( MONITORAR && SALVAR PARAMETROS )
        BuEmpresa.urlAppMonitor = JsonArrayUrls.getJSONObject(0).getString("data_monitor");
        BuEmpresa.urlAppSalvarParametros = JsonArrayUrls.getJSONObject(0).getString("data_salvar_parametros");
        // VERIFICAÇÃO DE VERSÃO APP
        BuEmpresa.urlAppVerificaVersao = JsonArrayUrls.getJSONObject(0).getString("data_verifica_versao");

        // VIDEOS TUTORIAIS
        BuEmpresa.urlAppVideoInstall = JsonArrayUrls.getJSONObject(0).getString("data_video_install");
        BuEmpresa.urlAppVideoCliente = JsonArrayUrls.getJSONObject(0).getString("data_video_cliente");
        BuEmpresa.urlAppVideoUser = JsonArrayUrls.getJSONObject(0).getString("data_video_user");
        BuEmpresa.urlAppVideoAdmin = JsonArrayUrls.getJSONObject(0).getString("data_video_admin");

        // AO VIVO SITE
        BuEmpresa.urlAppAoVivoSite = JsonArrayUrls.getJSONObject(0).getString("data_ao_vivo_site");

        // GRAVA VALORES REFERENTE AO PARAMETROS DO SERVIDOR
        Helper.SalvaSharedPreferences(context, "LINK_CLIENTE", BuEmpresa.urlAppLinkCliente);
        Helper.SalvaSharedPreferences(context,"LOGOMARCA",BuEmpresa.urlAppLogomarca +ConfigModel.Configmodel.Logomarca);

        // CHAMA ROTINA PARA VERIFICAÇÃO DE ATUALIZAÇÃO
        AppUpdater updater = new AppUpdater(context);
        updater.setUpdateFrom(UpdateFrom.JSON)
                .setUpdateJSON(BuEmpresa.urlAppVerificaVersao)
                .setIcon(R.drawable.ic_action_download)
                .setTitleOnUpdateAvailable("Atualização disponível !!!")
                .setButtonDoNotShowAgain("")
                .setButtonDismiss("")
                .setCancelable(false)
                .start();
    }

    public void Cria_Lista_Jogos(final Context context) {

        if (ConfigModel.Configmodel.tela_apostas != 3) {
            //        Inicializando Toolbar
            toolbar = toolbarBK;
            toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);

            try {

                toolbar.setSubtitle("");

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
                        Toast.makeText(context, "J:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        error_json = false;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "E:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        error_json = false;
                    }

                    if (error_json) {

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

                                String data_jogo = c.getString("data_data_hora_numerico").substring(0, 5);
                                if (data_jogo.equals(data_hoje)) Ok = true;
                            }
                            if (campeonatoSelecionado == 6) {
                                fData = new SimpleDateFormat("dd/MM", Locale.US);
                                Date dt = new Date();
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(dt);
                                cal.add(Calendar.DATE, +1);
                                String data_amanha = fData.format(cal.getTime());

                                String data_jogo = c.getString("data_data_hora_numerico").substring(0, 5);
                                if (data_jogo.equals(data_amanha)) Ok = true;
                            }

                            if (campeonatoSelecionado > 6) {
                                if (c.getInt("data_id_campeonato") == campeonatoSelecionado) Ok = true;
                            }

                            if (Ok || campeonatoSelecionado == 2 || campeonatoSelecionado == 3 || campeonatoSelecionado == 4) {

                                String dataJogoString = c.getString("data_data_hora_completa").trim().replace(" BR", ":00");

                                if (Functions.compareDatas(dataJogoString).intValue() >= 0 && !Competicao.equals("A")) {

                                    if (!BuPartidas.VerificaIdPartidaSelecaoApostasMais(Integer.valueOf(c.getString("data_id_partida")))) {
                                        ConfigPartidas_2.RemoverApostas(c.getString("data_id_partida"));
                                    }
                                } else {

                                    if (!flagCampeonato.equals(c.getString("data_nome_campeonato"))) {
                                        flagCampeonato = c.getString("data_nome_campeonato");
                                        ff = "1";
                                    }

                                    String data_hora;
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

                                    if (!c.getString("data_id_partida").equals(""))
                                        erro_apostas = true;
                                }
                            }

                        }

                    }


                    if (MainActivity.Competicao.equals("A"))
                        BuPartidas.deleteApostaAoVivoEncerradas();

                }

                lLogo = findViewById(R.id.lLogo);
                lJogos = findViewById(R.id.lJogos);
                lMais = findViewById(R.id.lMaisApostas);
                listaJogos = findViewById(R.id.listJogos);


                lMais.setVisibility(View.GONE);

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

                JogosAdapter.listJogos.clear();
                JogosAdapter.listJogos.addAll(JogosAdapter.arraylistJogos);

                JogosAdapter.adapterJogos.notifyDataSetChanged();

                if (ConfigModel.Configmodel.Nivel_Acesso == -1) {
                    erro_apostas = false;
                }

                listaJogos.invalidateViews();

                toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);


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

    public void ListaSelecaoJogos() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {

            String v = fragment.getTag();

            if(v!= null && v.contains("selecao")) {
                fragment.requireFragmentManager()
                        .beginTransaction()
                        .remove(fragment)
                        .commit();
            }
        }

        nav_view_right.removeViewAt(0);

        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.suas_selecoes, nav_view_right);

        qtdApostas = promptsView.findViewById(R.id.txtQtdSuasApostas);
        qtdApostas.setText(String.valueOf(ResultPartidas.totalApostas));

        ImageView btnLimparSelecao = promptsView.findViewById(R.id.btnLimparSelecao);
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
        if (ConfigPartidas_2.GetApostasSelecionadas()) {
            int i;

            for (i = 0; i < ConfigPartidas.listaApostasSelecionadas.size(); i++) {
                FragmentApostas fragment = new FragmentApostas();

                Bundle bundle = new Bundle();
                bundle.putInt("idPartida", Integer.parseInt(ConfigPartidas.listaApostasSelecionadas.get(i).getId_partida()));

                int a;
                String id_casa, id_fora;
                id_casa = "";
                id_fora = "";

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


                String fragmentId = String.valueOf(ConfigPartidas.listaApostasSelecionadas.get(i).getId_partida());
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.FragmentApostas, fragment, "selecao" + fragmentId);
                ft.commit();
            }
        }
        //endregion

        FragmentConfirmar fragment = new FragmentConfirmar();

        Bundle bundle = new Bundle();
        bundle.putString("somaCotacao", f.format(ResultPartidas.somaCotacao));


        fragment.setArguments(bundle);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.FragmentConfirmar, fragment);
        ft.commit();

    }

    //endregion

    public void ListaOpcoesJogos(SearchView mSearchView) {

        //region Atribui variávei Globais

        toolbar.setVisibility(View.VISIBLE);
        lmenu.setVisibility(View.VISIBLE);
        bottom_nav_view.setVisibility(View.VISIBLE);
        lJogos.setVisibility(View.VISIBLE);

        clickMenuJogos = true;
        ConfigModel.Configmodel.tela_apostas = 5;

        //endregion

        //Infla Layout opções jogos
        nav_view_right.removeViewAt(0);
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.list_opcoes_campeonatos, nav_view_right);

        //Seta a ListView campeonatos
        CampeonatosAdapter.mSelectedItem = PositionCampeonatoRetorno;
        CampeonatosAdapter.adapterCampeonatos = new CampeonatosAdapter(context, R.layout.list_opcoes_campeonatos, CampeonatosAdapter.arraylistMenuCampeonatos);
        listaMenuCampeonatos = (ListView) promptsView.findViewById(R.id.listOpcoesCampeonatos);
        listaMenuCampeonatos.setAdapter(CampeonatosAdapter.adapterCampeonatos);
        CampeonatosAdapter.listMenuCampeonatos.clear();
        CampeonatosAdapter.listMenuCampeonatos.addAll(CampeonatosAdapter.arraylistMenuCampeonatos);
        listaMenuCampeonatos.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        //Seta coportamento do searcher do tSearch
        final SearchView tSearch = (SearchView) promptsView.findViewById(R.id.menuCampeonatosSeacher);
        final Filter filtroCampeonatos = OpcoesJogo_getFilter();
        tSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filtroCampeonatos.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtroCampeonatos.filter(newText);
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
            if (swiLayoutModelo1.isChecked()) {
                swiLayoutModelo2.setChecked(false);
                swiLayoutModelo3.setChecked(false);
                ConfigModel.Configmodel.modeloLayout = "1";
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
                if (constraint == null || constraint.length() == 0) {
                    results.count = CampeonatosAdapter.listMenuCampeonatos.size();
                    results.values = CampeonatosAdapter.listMenuCampeonatos;
                } else {
                    constraint = constraint.toString().toLowerCase();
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
        CampeonatosAdapter.mSelectedItem = -1;
        PositionCampeonatoRetorno = -1;
        CampeonatosAdapter.adapterCampeonatos.notifyDataSetChanged();
        flagSelCampeonatos = false;
    }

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
                MenuItem mi = menu.findItem((c.getInt("data_id_menu_campeonato")));
                if(mi == null) {
                    menu.add(R.id.grupoCampeonatos, c.getInt("data_id_menu_campeonato"), i, "> " + c.getString("data_nome_menu_campeonato"));
                    CampeonatosAdapter.arraylistMenuCampeonatos.add(new CampeonatosAdapter.Campeonatos(c.getString("data_id_menu_campeonato"), c.getString("data_nome_menu_campeonato")));
                }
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
        alertAjuda.setCancelable(false);
        alertAjuda.create();
        //Exibe ajuda
        dialogAjuda = alertAjuda.show();
    }

    //region Trata Json dos dados da Empresa
    public static void Cria_Lista_Banca(String dados) throws JSONException {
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
        public TaskBasquete(Context context) {

            HttpsHelper http = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppBasquete, "GET", 1024L * 32);
            //Atribui parametros para a url REST
            http.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
            http.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
            http.Parametros.add(new Tuple<>("keyuser", ConfigModel.Configmodel.KeyUser, true));
            http.Parametros.add(new Tuple<>("id_campeonato", "1", true));

            Functions.new_progress(context, "Aguarde selecionando partidas", false); //Exibe mensagem progresso

            //Faz requisição REST
            http.setListener(new HttpsHelper.EventoListener() {

                @Override
                public void onPreExecute() {
                    Helper.LockScreen(context);//Bloqueia tela
                    if (!JogosHorario & !JogosPais) progress.show();
                }

                @Override
                public void onUpdate(long bytesReaded, long totalBytes) {

                }

                @Override
                public void onFinish(String resultado) {
                    progress.dismiss();//fecha progresso
                    resultado = resultado == null ? "0|" : resultado.trim();
                    try {
                        Competicao = "B";

                        String[] dados = resultado.trim().split("\\|");//retorno do Banco de dados

                        if (dados[0].contains("0")) {
                            //Atribui variáveis globais
                            ResultModel.ResultOK = false;
                            ResultModel.Data_Jogos = "";

                            Functions.showToast(context, dados[1]);//Exibe mensagem de retorno do Banco de dados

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
                                Objects.requireNonNull(MainActivity.this.getSupportActionBar()).setSubtitle("");
                            }
                        }
                    } catch (Exception e) {
                        Functions.showToast(context, "Verifique sua conexão com a internet e tente novamente.");
                    }
                }
            });
            http.Run();//Executa chamadas REST

        }
    }

    public class TaskAoVivo extends Activity {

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

                        if (result.contains("0|")) {

                            Functions.showToast(context, result.replace("0|", ""));
                            tempo_aovivo.cancel();

                            campeonatoSelecionado = 4;
                            TaskFutebol taskFutebol = new TaskFutebol(context, "4");

                        } else {

                            String[] dados = result.trim().split("\\|");

                            Competicao = "A";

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

            if (!maisJogos) {
                ResultModel.ResultOK = true;
            }

            if (ResultModel.ResultOK) {

                nav_view = nav_view.findViewById(R.id.nav_view);
                Menu menu = nav_view.getMenu();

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

            if (ConfigModel.Configmodel.Nivel_Acesso > 2) {

                menu_seacher.getItem(1).setVisible(true);

                Menu menu = bottom_nav_view.getMenu();
                menu.setGroupVisible(R.id.m_basquete, true);
                menu.setGroupVisible(R.id.m_ufc, true);
                menu.setGroupVisible(R.id.m_aovivo, true);

            }
        }

        public void Cria_Lista_Jogos(Context context) {

            if (ConfigModel.Configmodel.tela_apostas != 3) {

                try {

                    BuPartidas.deleteApostaAoVivoEncerradas();

                    campeonatoSelecionado_anterior = campeonatoSelecionado;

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
                            jsonObj = new JSONObject(data);

                        } catch (Exception exp) {

                            exp.printStackTrace();
                            aux = false;
                        }

                        if (aux) {

                            JSONArray JsonArrayCampeonato = jsonObj.getJSONArray("itens");

                            for (int i = 0; i < JsonArrayCampeonato.length(); i++) {

                                c = JsonArrayCampeonato.getJSONObject(i);
                                String ff = "0";

                                // Marks the first game of each championship
                                if (flagCampeonato.equals(c.getString("data_nome_campeonato"))) {

                                } else {

                                    flagCampeonato = c.getString("data_nome_campeonato");
                                    ff = "1";

                                }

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

                    if (ConfigModel.Configmodel.modeloLayout.equals("1")) {
                        JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_1, JogosAdapter.arraylistJogos);
                    } else if (ConfigModel.Configmodel.modeloLayout.equals("2")) {
                        JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_2, JogosAdapter.arraylistJogos);
                    } else {
                        JogosAdapter.adapterJogos = new JogosAdapter(context, R.layout.lista_apostas_modelo_3, JogosAdapter.arraylistJogos);
                    }

                    listaJogos = (ListView) lJogos.findViewById(R.id.listJogos);
                    listaJogos.setAdapter(JogosAdapter.adapterJogos);
                    JogosAdapter.listJogos.clear();
                    JogosAdapter.listJogos.addAll(JogosAdapter.arraylistJogos);

                    if (ConfigModel.Configmodel.Nivel_Acesso == -1) {
                        flag_registros = false;
                    }
                    listaJogos.invalidateViews();
                    toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);

                    if (flag_registros) {

                        if (ConfigModel.Configmodel.tela_apostas != 1) {
                            ConfigModel.Configmodel.tela_apostas = 2;
                        }

                        lLogo.setVisibility(View.GONE);
                        listaJogos.setVisibility(View.VISIBLE);
                        lJogos.setVisibility(View.VISIBLE);

                        JogosAdapter.adapterJogos.notifyDataSetChanged();

                        nav_view_right.invalidate();

                    } else {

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

                        Competicao = "F";

                        String[] dados = result.trim().split("\\|");
                        flagCampeonato = dados[2];

                        if (dados[0].contains("0")) {

                            progress.dismiss();

                            try {

                                Functions.showToast(context, dados[1]);

                            } catch (Exception ex) {

                                Functions.showToast(context, "Houve problemas de conexão, tente novamente");
                                ex.printStackTrace();
                                MainActivity.this.login();

                            }
                            try {
                                dialogLogin.cancel();
                            } catch (Throwable ex) {
                                ex.printStackTrace();


                            }

                        } else {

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

                    progress.dismiss();

                    String s = result == null ? "0|" : result.trim();
                    String[] dados = null;

                    try {


                        dados = s.trim().split("\\|");
                        Competicao = "U";

                        if (dados[0].contains("0")) {

                            ResultModel.ResultOK = false;
                            ResultModel.Data_Jogos = "";

                            Functions.showToast(context, dados[1]);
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

    public class TaskLogin {

        public TaskLogin(final Context context) {

            HttpsHelper q = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppLogin, "POST", 32768);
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
                    if (result == null) result = "0|";

                    String[] dados = result.trim().split("\\|");

                    if (dados[0].equals("0")) {
                        ResultModel.ResultOK = false;
                        ResultModel.Data_Config = "";
                        ConfigModel.Configmodel.KeyUser = "";
                        ConfigModel.Configmodel.idUser = "";
                        ConfigModel.Configmodel.Nivel_Acesso = 0;

                        try {

                            dialogLogin.cancel();

                            tentativa = tentativa + 1;

                            // Closes the app after the fourth failed attempt
                            if (tentativa == 5) {

                                MainActivity.this.finishAffinity();

                            } else {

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

                    if (result.contains("1|")) {

                        Handler handlerStatus = new Handler();

                        final Runnable hide = () -> {

                            if (dialogLogin.isShowing()) {

                                dialogLogin.hide();
                                dialogLogin.dismiss();

                            }

                        };

                        dialogLogin.setOnDismissListener(dialog -> handlerStatus.removeCallbacks(hide));

                        handlerStatus.postDelayed(hide, 500);

                        Functions.escondeTeclado(context);

                        ResultModel.ResultOK = true;
                        ResultModel.Data_Config = dados[1];
                        ConfigModel.Configmodel.Nome_Banca = dados[2]; //Nome Banca

                        ConfigModel.Configmodel.Logomarca = dados[4]; //Nome Logomarca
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
