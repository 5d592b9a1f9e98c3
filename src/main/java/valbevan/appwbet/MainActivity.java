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

public class MainActivity extends AppCompatActivity
        implements Filterable,
        NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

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
    public static LinearLayout lLogo;
    public static LinearLayout lMais;
    public static Boolean flagBilhete = false;
    public static Boolean flagLinkResumo = false;
    public static Boolean flagBelvino = false;
    public static Boolean flagBelvinoBilhete = false;
    /**
     * NAV VIEW PRINCIPAL.
     */
    public static NavigationView nav_view;
    public static NavigationView nav_view_right;
    public static DrawerLayout drawer;
    /**
     * LAYOUT PRINCIPAL.
     */
    public static RelativeLayout lContent;
    public static RelativeLayout lLayoutPins;
    public static RelativeLayout lClientes;
    public static RelativeLayout lLayoutTotalSelecoes;
    public static ListView listaMenuCampeonatos;
    /**
     * BOTTOM NAV VIEW PRINCIPAL.
     */
    public static BottomNavigationView bottom_nav_view;
    public static int campeonatoSelecionado = 0;
    public static String flagCampeonato;
    public static boolean flagEntraResumo;

    public static int campeonatoSelecionado_anterior = 0;

    public static Boolean flagLogin = false;

    /**
     * A shared pattern with grouping and exactly two decimals: 1234.5 is formatted as 1,234.50
     * with English symbols. The separators follow the default locale. The one static instance is
     * shared by every caller.
     */
    public static DecimalFormat f = new DecimalFormat("##,##0.00");

    public static Integer tela_apostas_anterior = 0;
    public static Integer tentativas_aovivo = 0;

    /**
     * DEFINIÇÃO DO NOME DO CLIENTE AO SALVA APOSTA.
     */
    public static String nomeClienteRetorno = "";
    public static Integer idClienteRetorno = 0;

    public static String opcaoResultadoRetorno = "0";

    public static String opcaoNomeResultadoRetorno = "";

    public static String loginColaboradorRetorno = "TODOS";

    public static Integer PositionloginColaboradorRetorno = 0;

    public static String PinRetorno = "";

    public static Integer PositionPinRetorno = -1;
    public static Integer PositionCampeonatoRetorno = -1;

    public static String CampeonatoDataRetorno = "";
    public static Integer PositionBilheteRetorno = -1;

    public static String BilheteRetorno = "";
    public static String BilheteDataRetorno = "";

    public static String MaisApostasRetorno = "";

    public static String ComprovanteRetorno = "";

    public static String ColaboradoresRetorno = "";

    public static String DataComprovanteRetorno = "";

    public static String PaisRetorno = "";

    public static String SaldoApostasRetorno = "";

    public static String TituloRetorno = "";

    public static String DataInicial = "";
    public static String DataFinal = "";

    public static Boolean FlagTaskGerente = false;

    public static Boolean JogosHorario = false;
    public static Boolean JogosPais = false;

    public static String Competicao = "";

    public static String id_colab_agregar;
    public static String id_colab_agregar_principal;
    public static String id_colab_clonar;
    public static String id_colab_clonar_principal;

    /**
     * Read once, when the class is loaded, not on each use.
     */
    public static String path = Environment.getExternalStorageDirectory().toString();

    /**
     * Bluebamboo is the default printer until it is changed elsewhere.
     */
    public static String IMPRESSORA = ConfigModel.Configmodel.BLUEBAMBOO_PRINTER;
    public static String SEGUNDA_TELA = "0";

    public static Dialog dialog;
    public static Dialog dialogImpressora;
    public static Dialog dialogComprovante;
    public static Dialog dialogAjuda;
    public static Dialog dialogColab;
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
    public static AlertDialog.Builder alert;
    public static AlertDialog.Builder alertLogin;
    public static AlertDialog.Builder alertCaixaResumo;
    public static AlertDialog.Builder alertImpressora;
    public static AlertDialog.Builder alertComprovante;
    public static FloatingActionButton imgAzul;
    public static FloatingActionButton imgNeutro;
    public static ImageView imgCampeonato;
    public static ImageView imgPaises;
    public static ImageView imgHorario;
    public static ImageView imgHoje;
    public static ImageView imgAmanha;
    public static ImageView imgTodos;
    public static ImageView imgLogomarca;
    public static TextView txtImpressora;
    public static TextView txtImpressoraObs;
    public static TextView txtmsgbluetoof;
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
    public static BluetoothAdapter mBluetoothAdapter;
    public static RadioButton radioChinesas;
    public static RadioButton radioBlueBamboo;
    public static RadioButton radioChinesas80mm;
    public static RadioButton radioBelvinoOS;
    public static RadioButton radioBelvinoUsb;
    public static Boolean impresso_belvino = true;
    public static RelativeLayout layoutImp02;
    /**
     * SERVIÇOS BELVINO.
     */
    public static PrinterServiceHelper printerServiceHelper;
    public static IBelvinoReceiptPrintingService receiptPrintingService;
    public static IBelvinoSecondScreenService secondScreenService;
    /**
     * MENU PRINCIPAL E PESQUISA.
     */
    public static Menu menu;
    public static Menu menu_seacher;
    public static int exibirDialog = 1;
    public static Handler handler = new Handler();
    public static int flag_aovivo = 0;
    /**
     * MODELOS COMPROVANTE.
     */
    public static SwitchCompat swiLayoutModelo1;
    public static SwitchCompat swiLayoutModelo2;
    public static SwitchCompat swiLayoutModelo3;
    public static int mostraBilhete;
    public static Toolbar toolbar;
    public static Toolbar toolbarBK;
    /**
     * VARIAVEIS PARA OS FRAGMENTOS.
     */
    public static Boolean flagSelTodos = true;
    public static Boolean flagSelHoje = false;
    public static Boolean flagSelAmanha = false;
    public static Boolean flagSelCampeonatos = false;
    public static Boolean clickMenuJogos = false;
    public static Boolean criaJogos = true;
    public static FloatingActionButton mEnableBtn;
    public static FloatingActionButton mConnectBtn;
    public static Spinner mDeviceSp;
    public static IBelvinoReceiptPrintingServiceListener receiptPrintingServiceListener = new IBelvinoReceiptPrintingServiceListener.Stub() {
        @Override
        public void printQueued() {

        }

        @Override
        public void printFailed(final PrinterStatus printerStatus) {

        }
    };
    public Context context;
    public ImageButton btnmostrasenha;
    /**
     * TEXTBOX E BOTAO.
     */
    public LinearLayout infoId, infoBilhete;
    public EditText SenhaInput, LoginInput, NumeroBilheteInput, TelefoneInput;
    public BottomNavigationView login_bottom_nav_view;
    public FloatingActionButton btnBiometria, btnLinkCliente, btnLogar, btnWbet, btnAcompanhar;
    public Dialog dialogLogin;
    /**
     * Guards login() so that it runs only once per activity instance.
     */
    private Boolean FlagResumeLogin = false;
    /**
     * Time in milliseconds of the last resume that passed the two-minute check, or 0 before any.
     */
    private long lastTimeUpdate = 0;

    public Timer tempo_aovivo = new Timer();
    public Timer tempo_saldo_apostas = new Timer();
    /**
     * CLASSES.
     */
    public Functions util;
    /**
     * Field initializers run before onCreate, so context is still null when this BuPartidas is
     * built.
     */
    public BuPartidas ConfigPartidas_2 = new BuPartidas(context);
    public String impressora = "";
    public Integer tentativa = 1;
    public Boolean flagSelHorario = false, flagSelPais = false, flagSelCampeonato = true;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Each setContentView call replaces the content view, so only the last one, activity_main,
        // stays on screen. The views taken from the earlier layouts are held only through these
        // static fields. activity_main must stay last, or the toolbar, drawer and navigation
        // lookups below would return null.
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

        setContentView(R.layout.activity_main);
        /** Layout principal.*/
        lContent = findViewById(R.id.r_content);
        toolbar = findViewById(R.id.toolbar);
        // toolbarBK refers to the same view as toolbar, since both use R.id.toolbar.
        toolbarBK = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /** ${Nav View Principal Left} */
        nav_view = findViewById(R.id.nav_view);
        //** ${Nav View Principal Rigth} */
        nav_view_right = findViewById(R.id.nav_view_right);

        //** ${Drawer Layout} */
        drawer = findViewById(R.id.drawer_layout);

        // Locked closed, the drawer cannot be opened by a swipe, only through code or the toolbar
        // toggle.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //**  Toggle Button */
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Uses the non-short-circuit &, so both sides are always evaluated. Neither side
                // has side effects, so the result is the same as with &&.
                if (ConfigModel.Configmodel.tela_apostas == 3 & MainActivity.SEGUNDA_TELA.equals("1")) {
                    showMessagem("Aguardando apostas do cliente.");
                    ConfigModel.Configmodel.tela_apostas = 3;
                }

                // A click on the games menu forces screen 5, and screen 5 skips Fecha_Drawer
                // below.
                if (clickMenuJogos) {
                    ConfigModel.Configmodel.tela_apostas = 5;
                }

                if (ConfigModel.Configmodel.tela_apostas != 5) {
                    Fecha_Drawer();
                }
                super.onDrawerClosed(drawerView);
            }
        };


        // Looks up the same drawer view again. Any listener added here goes to the drawer whose
        // lock mode was set above.
        drawer = findViewById(R.id.drawer_layout);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        /** NAVIGATION VIEW PRIMEIRA TELA. */
        nav_view = findViewById(R.id.nav_view);
        nav_view.setNavigationItemSelectedListener(this);
        bottom_nav_view = findViewById(R.id.bottom_nav_view);
        bottom_nav_view.setOnNavigationItemSelectedListener(this);

        /** INFORMAÇÕES DO BLUETOOTH CHINSENA. */
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        permissao_app();
    }

    private void permissao_app() {
        // While the system asks for a rationale, no request is made, so the permission stays
        // ungranted. The READ and WRITE requests both use request code 2, so their results arrive
        // under the same code.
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

        // The receipt service is bound here and unbound in onStop, so each start and stop is one
        // bind and one unbind. Any failure is only logged, which can leave printerServiceHelper
        // null or from an earlier start.
        try {
            bindService(Intents.getComponentIntent(Intents.COMPONENT_BELVINO_RECEIPT_PRINTING_SERVICE),
                    receiptServiceConnection,
                    Context.BIND_AUTO_CREATE);

            // A new helper is built on every start, replacing the one from the last start.
            printerServiceHelper = new PrinterServiceHelper(this, printerCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            unbindService(receiptServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Pairs with the bind in onResume. printerServiceHelper is created in onStart, which
            // always runs before onPause.
            unbindService(secondScreenServiceConnection);
            printerServiceHelper.unBindServices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            bindService(Intents.getComponentIntent(Intents.COMPONENT_BELVINO_SECOND_SCREEN_SERVICE_V2),
                    secondScreenServiceConnection,
                    Context.BIND_AUTO_CREATE);

            // Pairs with unBindServices in onPause. printerServiceHelper must already have been
            // created in onStart.
            printerServiceHelper.bindAccessoryManager();

        } catch (Exception e) {
            e.printStackTrace();
        }

        long currentTimeMillis = new Date().getTime();

        // A resume does anything here only if more than 120000 ms (two minutes) have passed since
        // the last recorded one. lastTimeUpdate starts at 0, so the first resume always passes. A
        // resume inside the window does not move lastTimeUpdate.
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
            // Shows the waiting message as soon as the proxy exists. showMessagem does nothing
            // unless SEGUNDA_TELA is "1".
            secondScreenService = IBelvinoSecondScreenService.Stub.asInterface(service);
            showMessagem("Aguardando apostas do cliente.");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private final ServiceConnection receiptServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            receiptPrintingService = IBelvinoReceiptPrintingService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the receipt proxy is cleared on disconnect. secondScreenService keeps its last
            // value.
            receiptPrintingService = null;
        }
    };

    /**
     * Does nothing unless SEGUNDA_TELA is "1". When it is, secondScreenService must already be set
     * by the service connection. A RemoteException is only logged.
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
                // Reset before the dialog is shown, so a true value means this dialog was
                // cancelled.
                flagBelvinoBilhete = false;
                Bundle bundle1 = new Bundle();
                bundle1.putString("LEFT_BUTTON_TITLE", "CANCELAR");
                bundle1.putString("RIGHT_BUTTON_TITLE", "IMPRIMIR");
                bundle1.putString("CONTENT-TYPE", "HTML");
                bundle1.putParcelable("BACKGROUND-IMAGE", background);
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

}
