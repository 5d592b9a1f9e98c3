package valbevan.appwbet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import valbevan.appwbet.Business.BuConfig;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;

public class MainActivity extends AppCompatActivity implements Filterable, NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener
{
    public static Toolbar toolbar = null;
    public ImageButton btnmostrasenha;
    public static BottomNavigationView bottom_nav_view;
    public BottomNavigationView login_bottom_nav_view;
    public Context context;
    public static RelativeLayout lContent,lmenu;
    public LinearLayout infoId, infoBilhete;
    public static Dialog dialog;
    public Dialog dialogLogin ;
    public EditText TelefoneInput, NumeroBilheteInput, LoginInput, SenhaInput;
    public static AlertDialog.Builder alert = null;
    public static AlertDialog.Builder alertLogin = null;
    public FloatingActionButton btnLogar, btnBiometria, btnWbet, btnLinkCliente,  btnAcompanhar;
    public static ScrollView layoutScrool;
    public static Toolbar toolbarBK = null;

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
}
