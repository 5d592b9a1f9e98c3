package valbevan.appwbet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import codesamples.utils.PrinterServiceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.util.Timer;
import java.util.TimerTask;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Task.TaskAlterarParametros;
import valbevan.appwbet.Task.TaskBloquear;
import valbevan.appwbet.Task.TaskColaboradoresCadastro;
import valbevan.appwbet.Task.TaskComprovante;
import valbevan.appwbet.Task.TaskMudarSenha;
import valbevan.appwbet.Task.TaskPins;
import valbevan.appwbet.Task.TaskSaldoApostas;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;

/**
 * Drawer and bottom-navigation handler for the main screen. Most UI state lives in static fields,
 * shared by all instances and outliving any one of them. Each menu tap reads and resets those
 * fields.
 */
public class MainActivity extends AppCompatActivity implements Filterable, NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {
    public static DrawerLayout drawer;
    public static Toolbar toolbar, toolbarBK;
    public static NavigationView nav_view;
    public static Dialog dialog;
    public static AlertDialog.Builder alert;
    public static ImageView imgHoje, imgAmanha, imgPaises, imgHorario, imgCampeonato, imgTodos;
    public static RelativeLayout lContent;
    public static LinearLayout lLogo;

    public static TextView conferirbilhetepinInput;

    public static boolean flagEntraResumo;

    public static PrinterServiceHelper printerServiceHelper;

    public static Boolean flagLinkResumo;

    public static Integer tentativas_aovivo;

    public static String opcaoResultadoRetorno, opcaoNomeResultadoRetorno, BilheteDataRetorno, ComprovanteRetorno;

    public static Boolean JogosHorario, JogosPais;

    public static int exibirDialog;

    public static Handler handler;

    public EditText SenhaInput, LoginInput, TelefoneInput;

    public FloatingActionButton btnBiometria;

    public ImageButton btnmostrasenha;
    public static int flag_aovivo;
    public Context context;

    public static int campeonatoSelecionado;
    public Timer tempo_aovivo = new Timer();
    public static Boolean flagSelTodos, flagSelHoje, flagSelAmanha, clickMenuJogos;
    public Boolean flagSelHorario, flagSelPais, flagSelCampeonato;
    public LinearLayout infoId, infoBilhete;

    /**
     * Satisfies both NavigationView's and BottomNavigationView's onNavigationItemSelected with one
     * method, so drawer and bottom-bar taps take the same path. Live-mode flags and the game
     * filters are reset before dispatch, so every section except the live one starts with
     * flag_aovivo = 0.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        exibirDialog = 0;
        flag_aovivo = 0;
        JogosHorario = false;
        JogosPais = false;
        // Clears every pending callback and message on the shared handler, so work queued by the
        // previous section can't fire after the switch.
        handler.removeCallbacksAndMessages(null);
        nav_view.getMenu();

        switch (item.getItemId()) {
            case R.id.pin:
                // Access levels -1 and 1 both get the unavailable toast.
                if (ConfigModel.Configmodel.Nivel_Acesso == -1 | ConfigModel.Configmodel.Nivel_Acesso == 1){
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    try {
                        // Constructing the task is what starts it; the local reference is never
                        // read.
                        TaskPins taskpins = new TaskPins(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.m_aovivo:
                // Access levels below 4 get the external live site in the browser instead of the
                // in-app refresh loop.
                if (ConfigModel.Configmodel.Nivel_Acesso < 4) {
                    Functions.openBrowser(context, BuEmpresa.urlAppAoVivoSite);
                } else {
                    // tentativas_aovivo is a boxed Integer and must be set before this runs.
                    // Unboxing null here throws NullPointerException.
                    tentativas_aovivo = tentativas_aovivo + 1;
                    flag_aovivo = 1;
                    campeonatoSelecionado = 4;
                    exibirDialog = 1;
                    // A cancelled Timer can't take new tasks; scheduling on it throws
                    // IllegalStateException. That is why a fresh Timer replaces it before
                    // schedule().
                    tempo_aovivo.cancel();
                    tempo_aovivo = new Timer();
                    findViewById(R.id.lLogo).setVisibility(View.GONE);
                    // recarrega os jogos ao vivo a cada 20 segundos
                    tempo_aovivo.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's background thread, so the task and the
                            // flag change are posted to the UI thread.
                            runOnUiThread(() -> {
                                TaskAoVivo taskaovivo = new TaskAoVivo(MainActivity.this.context);
                                // exibirDialog was set to 1 just before scheduling. Only the first
                                // load after the tap sees 1; every later tick, 20000 ms apart,
                                // sees 0.
                                exibirDialog = 0;
                            });
                        }
                    }, 0, 20000);
                }
                break;

            case R.id.m_basquete:
                // Leaving live mode stops the refresh loop. The timer is not replaced here; the
                // live case makes a new one before scheduling again.
                if (tempo_aovivo != null) {
                    tempo_aovivo.cancel();
                }
                try {
                    campeonatoSelecionado = 1;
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
                    campeonatoSelecionado = 1;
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
                    // 4 is also the value the live case and the default branch use.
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
                    lContent = lContent.findViewById(R.id.r_content);
                    lContent.setVisibility(View.INVISIBLE);
                    // Points the static toolbar at toolbarBK before hiding it; the close button
                    // repeats this before showing it again.
                    toolbar = toolbarBK;
                    toolbar.setVisibility(View.GONE);
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                    // Inflated without a parent because the view is handed to the dialog via
                    // setView.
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
                    // AllCaps upper-cases each character as it is typed, so the code read below is
                    // already upper-case.
                    conferirbilhetepinInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

                    FloatingActionButton btnConferirBilheteVisualizar = promptsView.findViewById(R.id.btnConferirBilheteVisualizar);
                    btnConferirBilheteVisualizar.setOnClickListener(view -> {
                        String impressora = "32";
                        ComprovanteRetorno = conferirbilhetepinInput.getText().toString().trim();
                        BilheteDataRetorno = ComprovanteRetorno;

                        opcaoResultadoRetorno = "0";
                        opcaoNomeResultadoRetorno = "comprovante";
                        // Codes of 4 characters or fewer after trimming are rejected without
                        // opening BilheteActivity. "AB12" is refused; "AB123" goes on.
                        if (ComprovanteRetorno.trim().length() <= 4) {
                            Functions.alertToast(context, "Bilhete não encontrado.");
                        } else {
                            // The code is kept in the shared config as well as in the static
                            // ComprovanteRetorno and BilheteDataRetorno.
                            ConfigModel.Configmodel.Comprovante = ComprovanteRetorno;
                            // Impressora == 4 passes "48"; every other value keeps "32".
                            if (ConfigModel.Configmodel.Impressora == 4)
                                impressora = "48";
                            try {
                                Intent intent = new Intent(MainActivity.this.getContext(context), BilheteActivity.class);
                                intent.putExtra("opcao", "conferir bilhete");
                                intent.putExtra("impressora", impressora);
                                startActivity(intent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

                    // The dialog can't be dismissed by back or an outside tap. Only the close
                    // button hides it, and that button also brings the toolbar and content back.
                    alert.setCancelable(false);
                    alert.create();
                    // Show the AlertDialog.
                    dialog = alert.show();
                }
                break;

            case R.id.saldo_aposta:
                try {
                    TaskSaldoApostas taskSaldoApostas = new TaskSaldoApostas(context);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.comprovante:
                // Clears any code left from a previous lookup before the option is checked.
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

            case R.id.caixa:
                ComprovanteRetorno = "";
                // Access level 1 is blocked here; every other level opens the cash summary.
                if (ConfigModel.Configmodel.Nivel_Acesso == 1) {
                    Functions.showToast(context, "Opção indisponível");
                } else {
                    // Both flags are set before startActivity, so they are in place when
                    // CaixaResumoActivity starts.
                    flagLinkResumo = true;
                    flagEntraResumo = true;
                    Intent intent = new Intent(context, CaixaResumoActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.colaboradores:
                // Only access levels 3 and above may manage collaborators.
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

            // Fills the login form with a fixed account and password and locks both fields. Only
            // the phone field stays editable.
            case R.id.m_gerar_pin:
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
                SenhaInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Runs the show-password button's own click handler once, then hides the button so
                // it can't be toggled back.
                btnmostrasenha.performClick();
                btnmostrasenha.setVisibility(View.INVISIBLE);
                btnBiometria.setVisibility(View.INVISIBLE);
                break;

            // Opposite of the case above: both fields are cleared and editable, and the password
            // is masked again.
            case R.id.m_novo_id:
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
                infoId.setVisibility(View.GONE);
                infoBilhete.setVisibility(View.VISIBLE);
                infoBilhete.requestFocus();
                break;

            case R.id.m_sair:
                // exit(0) ends the process at once; the break is never reached.
                Runtime.getRuntime().exit(0);
                break;

            case R.id.nav_login:
                try {
                    // Clears the bet screen index and the stored games date before a new login.
                    ConfigModel.Configmodel.tela_apostas = 0;
                    ResultModel.Data_Jogos = "";
                    EfetuarLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.nav_printer:

                Impressora(context);
                // Impressora values of 6 and above refresh printers through printerServiceHelper,
                // which must already be set. Lower values set up the Bluetooth stack instead.
                if (ConfigModel.Configmodel.Impressora >= 6) {
                    printerServiceHelper.refreshPrinters();
                } else {
                    InitBluetoothStack();
                }
                break;

            case R.id.mudar_senha:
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
                    // Flips each field based on its own current state. The three fields stay in
                    // step only while they start in the same state.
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

                    View.OnClickListener onSenhaAtualClick;
                    btnSenhaAtual.setOnClickListener(
                            onSenhaAtualClick = view -> {
                                if (SenhaAtualInput.getText().toString().trim().length() < 4
                                        | SenhaAtualInput.getText().toString().trim().length() > 8) {
                                    Functions.showToast(context, "Senha válidada de 4 à 8 caracteres.");
                                } else {
                                    btnConfirmaSenha.setImageResource(R.drawable.ic_action_selecionado);
                                    SenhaNovaInput.setEnabled(true);
                                    SenhaConfirmaInput.setEnabled(true);
                                    btnConfirmaSenha.setEnabled(true);
                                    SenhaNovaInput.requestFocus();
                                }
                            }
                    );

                    View.OnClickListener onConfirmaSenhaClick;
                    btnConfirmaSenha.setOnClickListener(
                            onConfirmaSenhaClick = view -> {
                                if (SenhaNovaInput.getText().toString().trim().length() < 4
                                        | SenhaNovaInput.getText().toString().trim().length() > 8
                                        | SenhaConfirmaInput.getText().toString().trim().length() < 4
                                        | SenhaConfirmaInput.getText().toString().trim().length() > 8) {
                                    Functions.showToast(context, "Senha válidada de 4 à 8 caracteres.");
                                } else {
                                    // The match uses the untrimmed text, so "abcd " and "abcd"
                                    // pass the length check but count as different.
                                    if (!SenhaNovaInput.getText().toString().equals(SenhaConfirmaInput.getText().toString())) {
                                        Functions.showToast(context, "Senhas não confere.");
                                        btnMudarSenhaEfetivar.setEnabled(false);
                                    } else {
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

                    // Starting state: only the current-password field and its button are usable,
                    // and every status icon shows the error image.
                    SenhaNovaInput.setEnabled(false);
                    SenhaConfirmaInput.setEnabled(false);
                    btnConfirmaSenha.setEnabled(false);
                    btnMudarSenhaEfetivar.setEnabled(false);

                    btnSenhaAtual.setImageResource(R.drawable.icons8_erro_64);
                    btnConfirmaSenha.setImageResource(R.drawable.icons8_erro_64);
                    btnMudarSenhaEfetivar.setImageResource(R.drawable.icons8_erro_64);

                    // Tapping the current-password field again resets the chain, so a changed
                    // password must pass both steps again.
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
                        toolbarBK = toolbarBK.findViewById(R.id.toolbar);
                        toolbarBK.setVisibility(View.VISIBLE);
                        lContent = lContent.findViewById(R.id.r_content);
                        lContent.setVisibility(View.VISIBLE);
                        Functions.escondeTeclado(context);
                        dialog.dismiss();
                    });

                    btnMudarSenhaEfetivar.setOnClickListener(view -> {
                        Functions.escondeTeclado(context);
                        // The three passwords are sent as typed, without trimming.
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
                BuEmpresa.urlAppLinkCliente = Helper.GetLinkCliente(context);
                Functions.compartilhar(context, "Compartilhar com", "Link para realizar apostas" + "\n"
                        + BuEmpresa.urlAppLinkCliente);
                break;

            case R.id.parametros:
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
                    ValorMaximoInput.setText(Functions.ajustaCurrency(ValorMaximo));
                    SwitchCompat CotacaoSBInput = promptsView.findViewById(R.id.swiSB);
                    SwitchCompat Cotacao365Input = promptsView.findViewById(R.id.swi365);
                    Cotacao365Input.setChecked(true);
                    CotacaoSBInput.setChecked(false);
                    // The two quote switches are mutually exclusive. Cotacao_Ativa == 1 selects
                    // swiSB; any other value selects swi365.
                    if (ConfigModel.Configmodel.Cotacao_Ativa == 1) {
                        Cotacao365Input.setChecked(false);
                        CotacaoSBInput.setChecked(true);
                    }

                    // Each switch forces the other to its opposite, so exactly one stays checked.
                    CotacaoSBInput.setOnClickListener(view -> Cotacao365Input.setChecked(!(CotacaoSBInput.isChecked())));
                    Cotacao365Input.setOnClickListener(view -> CotacaoSBInput.setChecked(!(Cotacao365Input.isChecked())));

                    SwitchCompat JogosMesmaDataInput = promptsView.findViewById(R.id.swiJogos_Mesma_Data);
                    JogosMesmaDataInput.setChecked(false);
                    // jogos_1a_data must be non-null here; equals on null throws
                    // NullPointerException. Only "1" turns the switch on.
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
                    if (ConfigModel.Configmodel.Ativar_Bloqueio_Horario == 1) {
                        BloquearApostasInput.setChecked(true);
                        HoraInicialInput.setEnabled(true);
                        HoraFinalInput.setEnabled(true);
                    }
                    // Either direction clears both hour fields. Turning the block on always starts
                    // from empty times.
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
                        // Only commas are removed before parsing, so "10.00" parses as 10.0.
                        double valormaximo = Double.parseDouble(ValorMaximoInput.getText().toString().trim().replace(",", ""));
                        // Values below 10 are refused; exactly 10 is accepted.
                        if (Double.compare(valormaximo, 10) < 0) {
                            Functions.showToast(context, "Valor máximo da aposta abaixo de 10,00");
                            ValorMaximoInput.requestFocus();

                        } else {
                            if (BloquearApostasInput.isChecked()) {
                                try {
                                    // Times are expected as "HH:MM". Each part is trimmed and
                                    // parsed, and only the first two parts are read. "7:5" passes
                                    // as 7 and 5; "08:30:99" passes as 08:30.
                                    String[] h1 = (HoraInicialInput.getText().toString()).split(":");
                                    String[] h2 = (HoraFinalInput.getText().toString()).split(":");
                                    int Verifica_Hora_H1 = Integer.parseInt(h1[0].trim());
                                    if (Verifica_Hora_H1 < 0 | Verifica_Hora_H1 > 23) {
                                        Functions.showToast(context, "Horário inicial inválido, formato exemplo = 00:00");
                                        // performClick unchecks the switch and runs its listener,
                                        // which also clears and disables both hour fields.
                                        BloquearApostasInput.performClick();

                                        HoraInicialInput.requestFocus();

                                        return;
                                    } else {
                                        int Verifica_Minuto_H1 = Integer.parseInt(h1[1].trim());
                                        if (Verifica_Minuto_H1 < 0 | Verifica_Minuto_H1 > 59) {
                                            Functions.showToast(context, "Horário inicial inválido, formato exemplo = 00:00");
                                            // Unlike the other branches, this unchecks without
                                            // running the click listener. Both fields keep their
                                            // text and stay enabled.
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
                                    e.printStackTrace();
                                    Functions.showToast(context, "Horário inválido, formato exemplo = 00:00");
                                    BloquearApostasInput.performClick();

                                    ValorMaximoInput.requestFocus();
                                    return;
                                }
                            }
                            try {
                                if (CotacaoSBInput.isChecked()) {
                                    cotacao_ativa = "1";
                                }
                                String jogos_mesma_data = "0";
                                if (JogosMesmaDataInput.isChecked()) {
                                    jogos_mesma_data = "1";
                                }
                                // The hours go out as the raw field text, not rebuilt from the
                                // parsed numbers. Without the block they go out as empty strings.
                                if (BloquearApostasInput.isChecked()) {
                                    bloquear_apostas = "1";
                                    hora_inicial = HoraInicialInput.getText().toString();
                                    hora_final = HoraFinalInput.getText().toString();
                                }
                                // The check-box state is sent as "1" or "0" strings, and the
                                // maximum as the parsed double.
                                TaskAlterarParametros taskAlterarParametros = new TaskAlterarParametros(context, valormaximo, cotacao_ativa, jogos_mesma_data, bloquear_apostas, hora_inicial, hora_final);
                            } catch (Exception e) {
                                Functions.showToast(context, e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
                    FloatingActionButton btnFechar = promptsView.findViewById(R.id.btnFechar);
                    // Closing reapplies the same football filters and reload as the m_futebol
                    // case, then restores the toolbar and content.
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
                // Only access levels 3 and above may open the blocking options.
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
                    // Each button passes its own fixed option code to Lista_Opcoes_Jogos; the
                    // codes must stay distinct per button.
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
                // finish() only asks for the activity to close. exit(0) ends the process right
                // after, so onPause and onDestroy may not run.
                finish();
                Runtime.getRuntime().exit(0);
                break;

            default:
                // os demais itens do menu identificam o campeonato selecionado
                if (item.getItemId() > 1) {
                    // The item id itself becomes the selected championship.
                    campeonatoSelecionado = item.getItemId();
                    findViewById(R.id.lLogo).setVisibility(View.GONE);
                } else {
                    // Ids of 1 or below fall back to 4, the same value the football and live
                    // sections use.
                    campeonatoSelecionado = 4;
                    findViewById(R.id.lLogo).setVisibility(View.GONE);
                }
                break;
        }
        // Runs for every item, including the ones refused with a toast. Returning true shows the
        // item as selected.
        drawer.closeDrawers();
        return true;
    }
}
