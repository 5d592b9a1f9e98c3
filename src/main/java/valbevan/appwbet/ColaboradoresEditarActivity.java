package valbevan.appwbet;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import valbevan.appwbet.Adapter.ColaboradoresCadastroAdapter;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Task.TaskColaboradorAlterarCadastro;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Rotinas_repetidas;

public class ColaboradoresEditarActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Password field of the Credenciais dialog, reassigned each time that dialog opens and set to
     * null in onDestroy. The visibility toggle and the confirm lambda both read it through this
     * static field, not through a local copy.
     */
    public static TextView SenhaInput;
    /**
     * Login field of the Credenciais dialog. It starts disabled and only access level "2" unlocks
     * it; the confirm lambda reads its text when the dialog is confirmed.
     */
    private static TextView LoginInput;
    /**
     * Root layout of the screen. Each section button makes it INVISIBLE while its dialog is up,
     * and only that dialog's close button makes it VISIBLE again, so a path that dismissed a
     * dialog any other way would leave the screen blank.
     */
    public static RelativeLayout layout_edit_colaborador;
    /**
     * Registered as the support action bar with the bank name as title, then hidden at once, so it
     * takes no space on this screen.
     */
    public static Toolbar toolbarColaborador;
    /**
     * dialogColab always refers to the section dialog shown last, and every close lambda dismisses
     * whatever it holds at click time; dialogAjuda holds the help dialog from ajuda(). onDestroy
     * dismisses both if showing and clears them.
     */
    public static AlertDialog dialogColab, dialogAjuda;
    /**
     * Set to this activity in onCreate before any listener can run; inflating, dialog builders and
     * toasts use it, including from inside lambdas.
     */
    public Context context;
    public TextView titulo;
    /**
     * Header label that shows "Configurações" above the login from the intent; it is disabled so
     * it only displays text.
     */
    public static TextView txtlogin;
    /**
     * Holds the intent's "id" extra as read in onCreate; the confirm handlers fetch that extra
     * again from the intent when they send.
     */
    public static String txtId = "";
    /**
     * Credentials last confirmed in the Credenciais dialog. While non-empty they are shown on
     * reopening in place of the intent's login and password, and the dialog's close button resets
     * both to "" so the intent values come back.
     */
    public static String n_login = "";
    /**
     * Plain text, unlike the intent's "senha" extra, which is Base64 and decoded when the
     * Credenciais dialog opens with this field empty.
     */
    public static String n_senha = "";

    //BUTTON FLOATNG
    public FloatingActionButton btnFecharCadastro,btnLogin,btnEfetivar,btnFechar,btnAjuda,btnValorAposta
            ,btnComissao,btnAoVivo,btnPreJogo,btnUfc,btnLimite,btnPagMaximo,btnOutros;
    /**
     * Eye button in the Credenciais dialog; its background drawable is swapped in step with the
     * password's visibility.
     */
    public ImageView btnmostrasenha;

    //VALOR APOSTA
    public static EditText ValorApostaMinimaInput,ValorApostaMaximaInput;

    //AO VIVO
    public static String Ao_vivo_ativar,Ao_vivo_vencedor_centavo,Ao_vivo_vencedor_centavo_valor,Ao_vivo_vencedor_percentual
            ,Ao_vivo_vencedor_percentual_valor,Ao_vivo_mais_ativar,Ao_vivo_mais_centavo,Ao_vivo_mais_centavo_valor
            ,Ao_vivo_mais_percentual,Ao_vivo_mais_percentual_valor,Ao_vivo_minima_pago,Ao_vivo_maxima_pago
            ,Ao_vivo_minima_pago_1_aposta,Ao_vivo_tempo1,Ao_vivo_tempo2,Ao_vivo_apostar_intervalo;
    /**
     * Switches of the Futebol Ao Vivo dialog. The rotina_* helpers change them with setChecked,
     * which does not fire the OnClickListeners attached to them, so the helpers never trigger one
     * another.
     */
    public static SwitchCompat AoVivoAtivarInput,AoVivoVencedorCentavoInput,AoVivoVencedorPercentualInput
            ,AoVivoMaisAtivarInput,AoVivoMaisCentavoInput,AoVivoMaisPercentualInput,AoVivoApostarIntervaloInput;
    /**
     * Text fields of the Futebol Ao Vivo dialog, compared on confirm as text against "0".
     * AoVivoInput is the odd one out: it is bound in the commission dialog, where it carries the
     * live-betting percentage.
     */
    public static EditText AoVivoInput,AoVivoVencedorCentavoValorInput,AoVivoVencedorPercentualValorInput
            ,AoVivoMaisCentavoValorInput,AoVivoMaisPercentualValorInput,AoVivoMinimaPagoInput,AoVivoMaximaPagoInput
            ,AoVivoMinimaPago1ApostaInput,AoVivoTempo1Input,AoVivoTempo2Input;

    //PRE JOGO
    public static String  Pre_ativar,Pre_vencedor_centavo,Pre_vencedor_centavo_valor,Pre_vencedor_percentual
            ,Pre_vencedor_percentual_valor,Pre_mais_ativar,Pre_mais_centavo,Pre_mais_centavo_valor
            ,Pre_mais_percentual,Pre_mais_percentual_valor,Pre_minima_pago,Pre_maxima_pago,
            Pre_minima_pago_1_aposta ;
    /**
     * Pre-jogo counterparts of the Ao Vivo switches, bound to the same view ids but inside the
     * cadastro_pre_jogo layout.
     */
    public static SwitchCompat PreAtivarInput,PreVencedorCentavoInput,PreVencedorPercentualInput
            ,PreMaisAtivarInput,PreMaisCentavoInput,PreMaisPercentualInput;
    public static EditText PreVencedorCentavoValorInput,PreVencedorPercentualValorInput
            ,PreMaisCentavoValorInput,PreMaisPercentualValorInput,PreMinimaPagoInput
            ,PreMaximaPagoInput,PreMinimaPago1ApostaInput;

    //BASQUETE
    public static String Basquete_ativar,Basquete_vencedor_centavo,Basquete_vencedor_centavo_valor,Basquete_vencedor_percentual
            ,Basquete_vencedor_percentual_valor,Basquete_minima_pago,Basquete_maxima_pago;
    public static SwitchCompat BasqueteAtivarInput,BasqueteVencedorCentavoInput,BasqueteVencedorPercentualInput;
    public static EditText BasqueteVencedorCentavoValorInput,BasqueteVencedorPercentualValorInput
            ,BasqueteMinimaPagoInput,BasqueteMaximaPagoInput;

    //UFC
    public static String Ufc_ativar,Ufc_vencedor_centavo,Ufc_vencedor_centavo_valor,Ufc_vencedor_percentual
            ,Ufc_vencedor_percentual_valor,Ufc_minima_pago,Ufc_maxima_pago;
    /**
     * UFC switches; the vencedor pair uses the same view ids as the football layouts but is looked
     * up in cadastro_ufc.
     */
    public static SwitchCompat UfcAtivarInput,UfcVencedorCentavoInput,UfcVencedorPercentualInput;
    public static EditText UfcVencedorCentavoValorInput,UfcVencedorPercentualValorInput
            ,UfcMinimaPagoInput,UfcMaximaPagoInput;

    //Comissao
    public static String calcular_comissao = "", lancar_caixa = "", exibir_bilhete = "",calcularcomissao,lancarcaixa,exibirbilhete;
    /**
     * Index into ColaboradoresCadastroAdapter.itemsColaboradoresCadastro, parsed from the
     * "posicao_colaborador" extra. Every dialog reads its initial values and title login from that
     * element, so it must be a valid index into that list while this screen is open.
     */
    public static Integer posicao_colaborador;
    /**
     * CalcularComissaoInput is stored as "2" when on, while LancarCaixaInput and
     * ExibirComissaoInput are stored as "1"; the confirm handler sends "0" for each one that is
     * off.
     */
    public static SwitchCompat CalcularComissaoInput,LancarCaixaInput,ExibirComissaoInput;
    /**
     * Commission percentages: one general field and six per-count fields. The general field's key
     * listener and the calculation switch lock one group or the other.
     */
    public static EditText TodasAsApostaInput,UmaApostaInput,DuasApostaInput,
            TresApostaInput,QuatroApostaInput,CincoApostaInput,SeisApostaInput;
    /**
     * Commission values parsed on the last confirm; they sit in statics between parsing and the
     * Double.toString calls that send them.
     */
    public static double todasasapostas,umaaposta,duasaposta,tresaposta,quatroaposta,cincoaposta,seisaposta,aovivo;

    // LIMITES
    public static String Limiteativarsaldoapostacolaborador,Limiteativarsaldoapostaconfronto,Limitevalorsaldoapostacolaborador
            ,Limitevalorsaldoapostaconfronto;
    /**
     * Each switch gates its saldo value field: on enables the field, off disables it and writes
     * "0".
     */
    public static SwitchCompat LimiteAtivarSaldoApostaColaboradorInput,LimiteAtivarSaldoApostaConfrontoInput;
    /**
     * Limites fields: the two cotação fields are read as decimals, the two quantities as plain
     * integers, and the saldo values are checked only when their switch is on.
     */
    public static EditText LimiteValorCotacaoSimplesInput,LimiteValorCotacaoMultiplasInput,LimiteQtdMinimaInput,LimiteQtdMaximaInput
            ,LimiteValorSaldoApostaColaboradorInput,LimiteValorSaldoApostaConfrontoInput;

    //PGMTO MAXIMO
    public static EditText PgmtoMaximoQtdInput,PgmtoMaximoValorInput;

    //Outros Recursos
    public static String Outroscolaborador1dia,Outroscolaborador2dias,Outroscolaborador3dias,Outroscolaborador4dias
            ,Outroscolaborador5dias,Outroscolaboradortudo,Outroscolaboradorpgmtocaixa,Outroscolaboradorreimpressao,
            Outroscolaboradorregras,Outroscolaboradorcancelar,Outroscolaboradorsenhacaixa
            ;
    /**
     * The six day switches (1 to 5 days and Tudo) behave as one choice through
     * rotina_outros_colaborador_dias_ativa_desativa; the others are independent flags sent as "1"
     * or "0".
     */
    public static SwitchCompat OutrosColaborador1DiaInput,OutrosColaborador2DiasInput,OutrosColaborador3DiasInput
            ,OutrosColaborador4DiasInput,OutrosColaborador5DiasInput,OutrosColaboradorTudoInput,OutrosColaboradorPgmtoCaixaInput
            ,OutrosColaboradorReimpressaoInput,OutrosColaboradorRegrasInput,OutrosColaboradorCancelarInput,OutrosColaboradorSenhaCaixaInput ;
    /**
     * Minutes for cancelling bets; read only when the cancel switch is on, and then it must be a
     * non-zero integer.
     */
    public static EditText OutrosColaboradorTempoCancelarInput ;

    //Layout
    public View promptsView;
    public LayoutInflater li;
    /**
     * Builder shared by every section dialog; each button replaces it with a new builder before
     * inflating, so nothing from an earlier opening is reused.
     */
    public static AlertDialog.Builder colab_alert_Colab;

    /**
     * Shows the shared help layout in a non-cancelable dialog stored in dialogAjuda, whose own
     * close button dismisses only that dialog and leaves the section dialog underneath open. It
     * reassigns the btnFechar field; the section dialog is unaffected because its close listener
     * was attached to its own button earlier.
     */
    public void ajuda() {
        View promptsViewAjuda = LayoutInflater.from(context).inflate(R.layout.ajuda, null);
        AlertDialog.Builder alertAjuda = new AlertDialog.Builder(context);
        alertAjuda.setView(promptsViewAjuda);

        btnFechar = (FloatingActionButton) promptsViewAjuda.findViewById(R.id.btnFechar);
        btnFechar.setOnClickListener(v2 -> {
            dialogAjuda.dismiss();
        });
        // Back and outside touches are ignored, so the help dialog closes only through its button.
        alertAjuda.setCancelable(false);
        alertAjuda.create();
        // show() builds and displays the dialog; the close lambda reads dialogAjuda when clicked,
        // so it dismisses this instance even though the field is static.
        dialogAjuda = alertAjuda.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any click lambda runs, since every dialog and toast below is built on
        // this field.
        context = this;
        setContentView(R.layout.app_bar_colaboradores);

        toolbarColaborador = findViewById(R.id.toolbarColaborador);
        // Title comes from the shared ConfigModel instance; the toolbar is hidden right after
        // registration.
        toolbarColaborador.setTitle(ConfigModel.Configmodel.Nome_Banca);
        toolbarColaborador.setSubtitle("Colaboradores");
        setSupportActionBar(toolbarColaborador);
        toolbarColaborador.setVisibility(View.GONE);

        txtId = getIntent().getStringExtra("id");

        txtlogin =  (TextView)findViewById(R.id.txtNcolab);
        // The login from the intent goes on a second line under a fixed "Configurações" line.
        txtlogin.setText("Configurações\n"+getIntent().getStringExtra("login"));
        txtlogin.setEnabled(false);

        // Integer.valueOf throws NumberFormatException if the "posicao_colaborador" extra is
        // missing or not an integer, which aborts onCreate before any button is wired.
        posicao_colaborador = Integer.valueOf(getIntent().getStringExtra("posicao_colaborador"));
        layout_edit_colaborador = (RelativeLayout)findViewById(R.id.layout_edit_colaborador);

        // Since onBackPressed is empty, this button's finish() is the only way the shown code
        // leaves the screen.
        btnFecharCadastro = (FloatingActionButton) findViewById(R.id.btnFechar);
        btnFecharCadastro.setOnClickListener(v -> {
            finish();
        });

        // Credenciais dialog: edits login and password, with access-level rules for which of the
        // two can be changed.
        btnLogin = (FloatingActionButton) findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(v -> {

            // When ConfigModel reports Demo 1 together with Nivel_Acesso 3, only a toast is shown
            // and no dialog opens; every section button repeats this guard before building its
            // dialog.
            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                // The main layout is hidden while the dialog is up; the dialog's close button is
                // what shows it again.
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_login_senha, null);
                // Uses the platform input-method theme; a new builder per tap means a reopened
                // dialog always gets freshly inflated widgets.
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                // Title shows the trimmed login of the list element at posicao_colaborador, which
                // can differ from the intent login shown in the field below.
                titulo.setText("Credenciais\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());
                LoginInput = (TextView) promptsView.findViewById(R.id.colab_edtLogin);
                // A non-empty n_login, left by an earlier confirm in this process, takes
                // precedence over the intent's login.
                LoginInput.setText(n_login.equals("") ? getIntent().getStringExtra("login") : n_login);
                SenhaInput = (TextView) promptsView.findViewById(R.id.colab_edtSenha);
                // The intent password is Base64 and is decoded only when n_senha is empty;
                // otherwise valueDecoded stays null and the ternary below never reads it.
                byte[] valueDecoded = n_senha.equals("") ? Base64.decode(getIntent().getStringExtra("senha"), Base64.DEFAULT) : null;
                // Decoded bytes are read as UTF-8 text.
                SenhaInput.setText(n_senha.equals("") ? new String(valueDecoded, StandardCharsets.UTF_8) : n_senha);

                btnmostrasenha = (ImageView) promptsView.findViewById(R.id.btnloginmostrasenha_colab);
                btnmostrasenha.setOnClickListener(v1 -> {
                    // Compares by identity with the HideReturnsTransformationMethod singleton: any
                    // other state, including the field's initial one, switches to visible text and
                    // the crossed-eye drawable, and the next tap goes back to
                    // PasswordTransformationMethod.
                    if (SenhaInput.getTransformationMethod() != (HideReturnsTransformationMethod.getInstance())) {
                        SenhaInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        btnmostrasenha.setBackgroundResource(R.drawable.ic_action_olho_invisivel);
                    } else {
                        SenhaInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        btnmostrasenha.setBackgroundResource(R.drawable.ic_action_olho_visivel);
                    }
                });

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {
                    // Login must have at least two characters and password at least four after
                    // trimming; the first failing field gets focus and nothing is sent. Example:
                    // login " a " trims to "a", length 1, and is refused.
                    if (LoginInput.getText().toString().trim().length() < 2) {
                        Rotinas_repetidas.showToast(context, "Login inválido, mínimo de 1 caracteres.");
                        LoginInput.requestFocus();
                    } else if (SenhaInput.getText().toString().trim().length() < 4) {
                        Rotinas_repetidas.showToast(context, "Senha inválida, mínimo de 4 caracteres.");
                        SenhaInput.requestFocus();
                    } else {
                        try {

                            // The typed values are stored before the task is called, so they are
                            // what the dialog shows when reopened, until its close button clears
                            // them.
                            n_login = LoginInput.getText().toString();
                            n_senha = SenhaInput.getText().toString();

                            // The intent's original id and login go along with the new pair, so
                            // the task receives both the old login and its replacement.
                            String id_modify = getIntent().getStringExtra("id");
                            String login_modify = getIntent().getStringExtra("login");
                            String controle_saldo = getIntent().getStringExtra("controle_saldo");
                            TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                            task.TaskColaboradorAlterarLoginSenha(context, n_login, n_senha, id_modify,
                                    login_modify, controle_saldo);
                        } catch (Exception e) {
                            Rotinas_repetidas.showToast(context, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    // Closing discards the kept credentials, so the next opening falls back to the
                    // intent extras.
                    n_login = "";
                    n_senha = "";
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });

                // Both fields start disabled; level "2" unlocks the login, and every level other
                // than "1" unlocks the password. Example: level "3" may change the password but
                // not the login, and level "1" may change neither.
                LoginInput.setEnabled(false);
                SenhaInput.setEnabled(false);
                if (Objects.equals(getIntent().getStringExtra("nivel_acesso"), "2")) {
                    LoginInput.setEnabled(true);
                }
                if (!Objects.equals(getIntent().getStringExtra("nivel_acesso"), "1")) {
                    SenhaInput.setEnabled(true);
                }
                // Non-cancelable, so the close button is the path that also restores the main
                // layout; the same three lines end every section dialog.
                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        btnValorAposta = (FloatingActionButton) findViewById(R.id.btnValorAposta);
        // Valor da Aposta dialog: minimum and maximum bet values.
        btnValorAposta.setOnClickListener(v -> {

            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_valor_aposta, null);
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                titulo.setText("Valor da Aposta\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());
                ValorApostaMinimaInput = (EditText) promptsView.findViewById(R.id.colab_edtApostaMinima);
                ValorApostaMaximaInput = (EditText) promptsView.findViewById(R.id.colab_edtApostaMaxima);

                // Both fields are pre-filled through Functions.ajustaCurrency from the stored
                // minimum and maximum.
                ValorApostaMinimaInput.setText(Functions.ajustaCurrency(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getValor_aposta_minima()));
                ValorApostaMaximaInput.setText(Functions.ajustaCurrency(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getValor_aposta_maxima()));

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {
                    // Both fields must parse as decimals after trimming and dropping commas;
                    // camposNumericos focuses the first bad one and the handler stops.
                    if (!camposNumericos(false, ValorApostaMinimaInput, ValorApostaMaximaInput)) return;
                    // Commas are dropped before parsing, so "1,250.50" becomes 1250.5.
                    double valapostaminimo = Double.parseDouble(ValorApostaMinimaInput.getText().toString().trim().replace(",", "")),
                            valapostamaximo = Double.parseDouble(ValorApostaMaximaInput.getText().toString().trim().replace(",", ""));
                    // Only values below zero are refused here, and zero passes; the minimum is
                    // refused before the maximum is looked at.
                    if (valapostaminimo < 0) {
                        Rotinas_repetidas.showToast(context, "Valor aposta mínima abaixo de 0.01");
                        ValorApostaMinimaInput.requestFocus();
                    } else if (valapostamaximo < 0) {
                        Rotinas_repetidas.showToast(context, "Valor aposta máxima abaixo de 0.01");
                        ValorApostaMaximaInput.requestFocus();
                    } else {
                        try {
                            // The parsed double is sent through String.valueOf, not the typed
                            // text: "1,250.50" goes as "1250.5" and "10" as "10.0".
                            String id_modify = getIntent().getStringExtra("id"),
                                    valorapostaminimo = String.valueOf(valapostaminimo),
                                    valorapostamaximo = String.valueOf(valapostamaximo),
                                    controle_saldo = getIntent().getStringExtra("controle_saldo");

                            TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                            task.TaskColaboradorAlterarValorAposta(context, id_modify, valorapostaminimo, valorapostamaximo
                                    , controle_saldo);
                        } catch (Exception e) {
                            // Failures surface only as a toast with the exception message; the
                            // dialog stays open for another try.
                            Rotinas_repetidas.showToast(context, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    // Restores the main layout before dismissing, the order every section close
                    // button follows.
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });

                btnAjuda = (FloatingActionButton) promptsView.findViewById(R.id.btnAjuda);
                // Help opens on top of this dialog; closing it returns here without touching the
                // main layout.
                btnAjuda.setOnClickListener(v1 -> ajuda());
                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        btnComissao = (FloatingActionButton) findViewById(R.id.btnComissao);
        // Percentuais Comissão dialog: a general percentage, six per-count percentages, a live
        // percentage and three flags.
        btnComissao.setOnClickListener(v -> {

            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_comissao, null);
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                // Every lookup below must happen before the key listener and
                // rotina_comissao_zera_campos run, since both reach these static fields.
                titulo.setText("Percentuais Comissão\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());
                TodasAsApostaInput = (EditText) promptsView.findViewById(R.id.colab_edtTodasasApostas);
                UmaApostaInput = (EditText) promptsView.findViewById(R.id.colab_edt1Aposta);
                DuasApostaInput = (EditText) promptsView.findViewById(R.id.colab_edt2Aposta);
                TresApostaInput = (EditText) promptsView.findViewById(R.id.colab_edt3Aposta);
                QuatroApostaInput = (EditText) promptsView.findViewById(R.id.colab_edt4Aposta);
                CincoApostaInput = (EditText) promptsView.findViewById(R.id.colab_edt5Aposta);
                SeisApostaInput = (EditText) promptsView.findViewById(R.id.colab_edt6Aposta);
                AoVivoInput = (EditText) promptsView.findViewById(R.id.colab_edtAoVivo);
                CalcularComissaoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swicalcularcomissao);
                LancarCaixaInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swilancarnocaixa);
                ExibirComissaoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiexibirbilhete);

                TodasAsApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_todas_as_apostas());
                // On each key-down the general field is checked: while it reads exactly "0" the
                // six per-count fields are enabled, and any other text resets them to "0.00" and
                // disables them through rotina_comissao_zera_campos(false, 2). Example: "0.00",
                // the value that helper writes, is not "0", so the per-count fields get locked.
                // Returning false leaves the key to the field itself.
                TodasAsApostaInput.setOnKeyListener((v1, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TodasAsApostaInput.getText().toString().equals("0")) {
                            UmaApostaInput.setEnabled(true);
                            DuasApostaInput.setEnabled(true);
                            TresApostaInput.setEnabled(true);
                            QuatroApostaInput.setEnabled(true);
                            CincoApostaInput.setEnabled(true);
                            SeisApostaInput.setEnabled(true);
                        } else {
                            rotina_comissao_zera_campos(false, 2);
                        }
                    }
                    return false;
                });
                // Stored per-count values are written after the listener is attached; setText does
                // not go through the key listener.
                UmaApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_uma_apostas());
                DuasApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_duas_apostas());
                TresApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_tres_apostas());
                QuatroApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_quatro_apostas());
                CincoApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_cinco_apostas());
                SeisApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_seis_apostas());
                AoVivoInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_ao_vivo());

                // Stored flags: calculation is on when "2", lancar caixa and exibir bilhete when
                // "1".
                calcular_comissao = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_calcular_comissao();
                lancar_caixa = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_lancar_caixa();
                exibir_bilhete = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getComissao_exibir_bilhete();
                // With calculation on, a positive general percentage wins: the per-count fields
                // are reset to "0.00" and disabled while the general field stays editable;
                // otherwise the general field is locked and the stored per-count values stay
                // editable. With calculation off, every percentage is reset and disabled. Example:
                // stored todas "5" gives locked per-count fields at 0.00, stored "0" gives a
                // locked general field.
                if (calcular_comissao.equals("2")) {
                    CalcularComissaoInput.setChecked(true);
                    // Parses the stored text directly, so a non-numeric stored value throws here
                    // while the dialog is being built.
                    if (Double.parseDouble(TodasAsApostaInput.getText().toString()) > 0) {
                        rotina_comissao_zera_campos(false, 2);
                    } else {
                        TodasAsApostaInput.setEnabled(false);
                    }
                } else {
                    // Also unticks and disables the lancar and exibir switches; the checks below
                    // can still tick them from the stored flags, which leaves them ticked but
                    // disabled.
                    rotina_comissao_zera_campos(false, 1);
                }
                if (lancar_caixa.equals("1")) {
                    LancarCaixaInput.setChecked(true);
                }
                if (exibir_bilhete.equals("1")) {
                    ExibirComissaoInput.setChecked(true);
                }

                // Tapping the switch resets every percentage to "0.00"; turning it on enables all
                // fields and ticks LancarCaixa, turning it off locks them and unticks it.
                CalcularComissaoInput.setOnClickListener(v1 -> {
                    rotina_comissao_zera_campos(CalcularComissaoInput.isChecked(), 1);
                });

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {
                    // All eight fields must parse as decimals before any is read into the statics.
                    if (!camposNumericos(false, TodasAsApostaInput, UmaApostaInput, DuasApostaInput, TresApostaInput,
                            QuatroApostaInput, CincoApostaInput, SeisApostaInput, AoVivoInput)) return;
                    todasasapostas = Double.parseDouble(TodasAsApostaInput.getText().toString().trim().replace(",", ""));
                    umaaposta = Double.parseDouble(UmaApostaInput.getText().toString().trim().replace(",", ""));
                    duasaposta = Double.parseDouble(DuasApostaInput.getText().toString().trim().replace(",", ""));
                    tresaposta = Double.parseDouble(TresApostaInput.getText().toString().trim().replace(",", ""));
                    quatroaposta = Double.parseDouble(QuatroApostaInput.getText().toString().trim().replace(",", ""));
                    cincoaposta = Double.parseDouble(CincoApostaInput.getText().toString().trim().replace(",", ""));
                    seisaposta = Double.parseDouble(SeisApostaInput.getText().toString().trim().replace(",", ""));
                    aovivo = Double.parseDouble(AoVivoInput.getText().toString().trim().replace(",", ""));

                    // The zero test covers the general and six per-count percentages but not the
                    // live one. Example: calculation on with only AoVivo at 3 still gives soma 0
                    // and is refused.
                    double soma = todasasapostas + umaaposta + duasaposta + tresaposta + quatroaposta + cincoaposta + seisaposta;
                    // Flags are rebuilt from the switches on every tap, starting from "0".
                    calcularcomissao = "0";
                    if (CalcularComissaoInput.isChecked()) {
                        calcularcomissao = "2";
                    } else {
                        // This reset runs before lancar and exibir are read and unticks both
                        // switches, so whenever calculation is off both flags come out "0".
                        rotina_comissao_zera_campos(false, 1);
                    }
                    lancarcaixa = "0";
                    if (LancarCaixaInput.isChecked()) {
                        lancarcaixa = "1";
                    }
                    exibirbilhete = "0";
                    if (ExibirComissaoInput.isChecked()) {
                        exibirbilhete = "1";
                    }
                    boolean zerado = (soma == 0);
                    // Calculation on with every counted percentage at zero is refused with focus
                    // on the switch, and nothing is sent.
                    if (calcularcomissao.equals("2") & zerado) {
                        Rotinas_repetidas.showToast(context, "Senhor Usuário, informe os percentuais ou desmarque Calcular Comissões");
                        CalcularComissaoInput.requestFocus();
                        return;
                    }
                    try {
                        String id_modify = getIntent().getStringExtra("id"),
                                controle_saldo = getIntent().getStringExtra("controle_saldo");


                        TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                        // Every percentage goes through Double.toString, so a typed "5" is sent as
                        // "5.0"; the flags travel as the "0", "1" and "2" strings built above.
                        task.TaskColaboradorAlterarComissao(context, id_modify, Double.toString(todasasapostas)
                                , Double.toString(umaaposta), Double.toString(duasaposta), Double.toString(tresaposta)
                                , Double.toString(quatroaposta), Double.toString(cincoaposta), Double.toString(seisaposta)
                                , Double.toString(aovivo), calcularcomissao, lancarcaixa, exibirbilhete,controle_saldo);
                    } catch (Exception e) {
                        Rotinas_repetidas.showToast(context, "erro: " + e.getMessage());
                        e.printStackTrace();
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });

                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        btnAoVivo = (FloatingActionButton) findViewById(R.id.btnAoVivo);
        // Futebol Ao Vivo dialog: section switch, vencedor options, a Mais group, paid minimums
        // and maximum, two tempos and an interval flag.
        btnAoVivo.setOnClickListener(v -> {

            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_ao_vivo, null);
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                titulo.setText("Futebol Ao Vivo\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());

                // All widgets are looked up before the first helper call, because the
                // rotina_ao_vivo_* helpers reach these static fields and need the ones from this
                // dialog.
                AoVivoAtivarInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativaraovivo);

                AoVivoVencedorCentavoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swipartidavalor);
                AoVivoVencedorCentavoValorInput = (EditText) promptsView.findViewById(R.id.colab_edtpartidavalor);
                AoVivoVencedorPercentualInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swipartidaperc);
                AoVivoVencedorPercentualValorInput = (EditText) promptsView.findViewById(R.id.colab_edtpartidaperc);

                AoVivoMaisAtivarInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarmaisaovivo);

                AoVivoMaisCentavoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swimaisvalor);
                AoVivoMaisCentavoValorInput = (EditText) promptsView.findViewById(R.id.colab_edtmaisvalor);
                AoVivoMaisPercentualInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swimaisperc);
                AoVivoMaisPercentualValorInput = (EditText) promptsView.findViewById(R.id.colab_edtmaisperc);

                AoVivoMinimaPagoInput = (EditText) promptsView.findViewById(R.id.colab_edtminimapago);
                AoVivoMaximaPagoInput = (EditText) promptsView.findViewById(R.id.colab_edtmaximapago);
                AoVivoMinimaPago1ApostaInput = (EditText) promptsView.findViewById(R.id.colab_edtminima1aposta);
                AoVivoTempo1Input = (EditText) promptsView.findViewById(R.id.colab_edt1tempo);
                AoVivoTempo2Input = (EditText) promptsView.findViewById(R.id.colab_edt2tempo);
                AoVivoApostarIntervaloInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiapostarintervalo);

                Ao_vivo_ativar = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_ativar();
                // The click listener is attached before the initial state is set, but setChecked
                // below does not trigger it. The helper then arranges the dependent widgets: on
                // offers the vencedor choices and writes defaults, off disables and zeroes
                // everything including the Mais group.
                AoVivoAtivarInput.setOnClickListener(v1 -> {rotina_ao_vivo_zera_campos(AoVivoAtivarInput.isChecked());});
                if(Ao_vivo_ativar.equals("1")){
                    AoVivoAtivarInput.setChecked(true);
                    rotina_ao_vivo_zera_campos(true);
                }else{
                    AoVivoAtivarInput.setChecked(false);
                    rotina_ao_vivo_zera_campos(false);
                }

                // A stored "1" re-ticks the centavo option after the reset, leaving its value
                // field enabled and the percentual option unticked. The stored value text is
                // written afterwards and replaces the "0" the helpers left.
                Ao_vivo_vencedor_centavo = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_vencedor_centavo();
                if(Ao_vivo_vencedor_centavo.equals("1")){
                    rotina_ao_vivo_ativa_desativa_partida(true,"C");
                }
                AoVivoVencedorCentavoValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_vencedor_centavo_valor());
                AoVivoVencedorCentavoInput.setOnClickListener(v1 -> {rotina_ao_vivo_ativa_desativa_partida(AoVivoVencedorCentavoInput.isChecked(),"C");});

                // Applied after centavo, so if both stored flags are "1" the percentual option
                // wins and the centavo option ends unticked with value "0", overwriting the
                // centavo value loaded just above.
                Ao_vivo_vencedor_percentual = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_vencedor_percentual();
                if(Ao_vivo_vencedor_percentual.equals("1")){
                    rotina_ao_vivo_ativa_desativa_partida(true,"P");
                }
                AoVivoVencedorPercentualValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_vencedor_percentual_valor());
                AoVivoVencedorPercentualInput.setOnClickListener(v1 -> {rotina_ao_vivo_ativa_desativa_partida(AoVivoVencedorPercentualInput.isChecked(),"P");});

                Ao_vivo_mais_ativar = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_mais_ativar();
                // Same pattern for the Mais master: listener first, then the stored state and a
                // reset of its four widgets.
                AoVivoMaisAtivarInput.setOnClickListener(v1 -> {rotina_ao_vivo_mais_zera_campos(AoVivoMaisAtivarInput.isChecked());});
                if(Ao_vivo_mais_ativar.equals("1")){
                    AoVivoMaisAtivarInput.setChecked(true);
                    rotina_ao_vivo_mais_zera_campos(true);
                }else{
                    AoVivoMaisAtivarInput.setChecked(false);
                    rotina_ao_vivo_mais_zera_campos(false);
                }

                // rotina_ao_vivo_mais_ativa_desativa_partida acts only while the Mais master is
                // ticked, so a stored "1" here changes nothing when the Mais group was stored off.
                Ao_vivo_mais_centavo = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_mais_centavo();
                if(Ao_vivo_mais_centavo.equals("1")){
                    rotina_ao_vivo_mais_ativa_desativa_partida(true,"C");
                }
                AoVivoMaisCentavoValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_mais_centavo_valor());
                AoVivoMaisCentavoInput.setOnClickListener(v1 -> {rotina_ao_vivo_mais_ativa_desativa_partida(AoVivoMaisCentavoInput.isChecked(),"C");});

                Ao_vivo_mais_percentual = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_mais_percentual();
                if(Ao_vivo_mais_percentual.equals("1")){
                    rotina_ao_vivo_mais_ativa_desativa_partida(true,"P");
                }
                AoVivoMaisPercentualValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_mais_percentual_valor());
                AoVivoMaisPercentualInput.setOnClickListener(v1 -> {rotina_ao_vivo_mais_ativa_desativa_partida(AoVivoMaisPercentualInput.isChecked(),"P");});

                // These stored values replace whatever the reset helper wrote, including the
                // R.string defaults and the "40" tempos, so the dialog shows what was saved.
                AoVivoMinimaPagoInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_minima_pago());
                AoVivoMaximaPagoInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_maxima_pago());
                AoVivoMinimaPago1ApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_minima_pago_1_aposta());
                AoVivoTempo1Input.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_tempo1());
                AoVivoTempo2Input.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_tempo2());

                Ao_vivo_apostar_intervalo = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getAo_vivo_apostar_intervalo();
                // Ticked only for a stored "1"; otherwise the switch keeps the unticked state the
                // reset helper left.
                if(Ao_vivo_apostar_intervalo.equals("1")){
                    AoVivoApostarIntervaloInput.setChecked(true);
                }

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {
                    // Each confirm starts every value at "0", so anything unticked or inside a
                    // disabled group is sent as "0", whatever an earlier confirm left in these
                    // statics.
                    Ao_vivo_ativar = "0";
                    Ao_vivo_vencedor_centavo = "0";
                    Ao_vivo_vencedor_centavo_valor = "0";
                    Ao_vivo_vencedor_percentual = "0";
                    Ao_vivo_vencedor_percentual_valor = "0";
                    Ao_vivo_mais_ativar = "0";
                    Ao_vivo_mais_centavo = "0";
                    Ao_vivo_mais_centavo_valor = "0";
                    Ao_vivo_mais_percentual = "0";
                    Ao_vivo_mais_percentual_valor = "0";
                    Ao_vivo_minima_pago = "0";
                    Ao_vivo_maxima_pago = "0";
                    Ao_vivo_minima_pago_1_aposta = "0";
                    Ao_vivo_tempo1 = "0";
                    Ao_vivo_tempo2 = "0";
                    Ao_vivo_apostar_intervalo = "0";

                    // Validation runs only with the section ticked; unticked, the all-"0" set goes
                    // straight to the task.
                    if(AoVivoAtivarInput.isChecked()){
                        String informeValor = "Informe o valor deste campo";
                        Ao_vivo_ativar = "1";
                        // Mínima and máxima are required: a field whose text is exactly "0" gets
                        // focus and the tap ends with a toast. A return here leaves some statics
                        // half-filled, but the next tap resets them first.
                        if(AoVivoMinimaPagoInput.getText().toString().equals("0")){
                            AoVivoMinimaPagoInput.requestFocus();
                            Rotinas_repetidas.showToast(context, informeValor);
                            return;
                        }
                        Ao_vivo_minima_pago = AoVivoMinimaPagoInput.getText().toString();
                        if(AoVivoMaximaPagoInput.getText().toString().equals("0")){
                            AoVivoMaximaPagoInput.requestFocus();
                            Rotinas_repetidas.showToast(context, informeValor);
                            return;
                        }
                        Ao_vivo_maxima_pago = AoVivoMaximaPagoInput.getText().toString();
                        // The one-bet minimum is taken as typed, with no check.
                        Ao_vivo_minima_pago_1_aposta = AoVivoMinimaPago1ApostaInput.getText().toString();

                        // Each ticked vencedor option needs a value other than "0". Both are
                        // checked independently, though the helpers keep at most one of them
                        // ticked.
                        if(AoVivoVencedorCentavoInput.isChecked()){
                            Ao_vivo_vencedor_centavo = "1";
                            if(AoVivoVencedorCentavoValorInput.getText().toString().equals("0")){
                                AoVivoVencedorCentavoValorInput.requestFocus();
                                Rotinas_repetidas.showToast(context, informeValor);
                                return;
                            }
                            Ao_vivo_vencedor_centavo_valor = AoVivoVencedorCentavoValorInput.getText().toString();
                        }
                        if(AoVivoVencedorPercentualInput.isChecked()){
                            Ao_vivo_vencedor_percentual = "1";
                            if(AoVivoVencedorPercentualValorInput.getText().toString().equals("0")){
                                AoVivoVencedorPercentualValorInput.requestFocus();
                                Rotinas_repetidas.showToast(context, informeValor);
                                return;
                            }
                            Ao_vivo_vencedor_percentual_valor = AoVivoVencedorPercentualValorInput.getText().toString();
                        }
                        // Mais options are read only when the Mais master is ticked; otherwise all
                        // five Mais values stay "0".
                        if(AoVivoMaisAtivarInput.isChecked()){
                            Ao_vivo_mais_ativar = "1";
                            if(AoVivoMaisCentavoInput.isChecked()){
                                Ao_vivo_mais_centavo = "1";
                                if(AoVivoMaisCentavoValorInput.getText().toString().equals("0")){
                                    AoVivoMaisCentavoValorInput.requestFocus();
                                    Rotinas_repetidas.showToast(context, informeValor);
                                    return;
                                }
                                Ao_vivo_mais_centavo_valor = AoVivoMaisCentavoValorInput.getText().toString();
                            }
                            if(AoVivoMaisPercentualInput.isChecked()){
                                Ao_vivo_mais_percentual = "1";
                                if(AoVivoMaisPercentualValorInput.getText().toString().equals("0")){
                                    AoVivoMaisPercentualValorInput.requestFocus();
                                    Rotinas_repetidas.showToast(context, informeValor);
                                    return;
                                }
                                Ao_vivo_mais_percentual_valor = AoVivoMaisPercentualValorInput.getText().toString();
                            }
                        }
                        // Each tempo must parse as an int of at most 45. Example: "45" passes,
                        // "46" shows the limit toast, and "" or "4.5" fails parsing and shows the
                        // exception's message; every failure focuses the field and ends the tap.
                        Ao_vivo_tempo1 = AoVivoTempo1Input.getText().toString();
                        Ao_vivo_tempo2 = AoVivoTempo2Input.getText().toString();
                        if(Ao_vivo_tempo1 != null){
                            try {
                                int num = Integer.parseInt(Ao_vivo_tempo1);
                                if(num > 45){
                                    AoVivoTempo1Input.requestFocus();
                                    Rotinas_repetidas.showToast(context, "Informe um valor menor que 46.");
                                    return;
                                }
                            } catch (NumberFormatException e) {
                                AoVivoTempo1Input.requestFocus();
                                Rotinas_repetidas.showToast(context, e.getMessage());
                                return;
                            }
                        }
                        if(Ao_vivo_tempo2 != null){
                            try {
                                int num = Integer.parseInt(Ao_vivo_tempo2);
                                if(num > 45){
                                    AoVivoTempo2Input.requestFocus();
                                    Rotinas_repetidas.showToast(context, "Informe um valor menor que 46.");
                                    return;
                                }
                            } catch (NumberFormatException e) {
                                AoVivoTempo2Input.requestFocus();
                                Rotinas_repetidas.showToast(context, e.getMessage());
                                return;
                            }
                        }
                        // The interval flag is recorded only inside the ticked section.
                        if(AoVivoApostarIntervaloInput.isChecked()){
                            Ao_vivo_apostar_intervalo = "1";
                        }
                    }
                    try {

                        // Sends sixteen section values with the intent's id and controle_saldo;
                        // the argument order has to match TaskColaboradorAlterarAoVivo's parameter
                        // list.
                        String id_modify = getIntent().getStringExtra("id"),
                                controle_saldo = getIntent().getStringExtra("controle_saldo");

                        TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                        task.TaskColaboradorAlterarAoVivo(context, id_modify, Ao_vivo_ativar, Ao_vivo_vencedor_centavo
                                , Ao_vivo_vencedor_centavo_valor, Ao_vivo_vencedor_percentual, Ao_vivo_vencedor_percentual_valor
                                , Ao_vivo_mais_ativar, Ao_vivo_mais_centavo, Ao_vivo_mais_centavo_valor, Ao_vivo_mais_percentual
                                , Ao_vivo_mais_percentual_valor, Ao_vivo_minima_pago, Ao_vivo_maxima_pago, Ao_vivo_minima_pago_1_aposta
                                , Ao_vivo_tempo1, Ao_vivo_tempo2, Ao_vivo_apostar_intervalo, controle_saldo);
                    } catch (Exception e) {
                        Rotinas_repetidas.showToast(context, "erro: " + e.getMessage());
                        e.printStackTrace();
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });

                btnAjuda = (FloatingActionButton) promptsView.findViewById(R.id.btnAjuda);
                btnAjuda.setOnClickListener(v1 -> ajuda());
                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        btnPreJogo = (FloatingActionButton) findViewById(R.id.btnPreJogo);
        // Futebol Pré-Jogo dialog: the same flow as Futebol Ao Vivo, without the tempos and the
        // interval switch.
        btnPreJogo.setOnClickListener(v -> {

            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_pre_jogo, null);
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                titulo.setText("Futebol Pré-Jogo\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());

                // Widgets come from cadastro_pre_jogo under the same ids the live layout uses, and
                // each is looked up before any rotina_pre_* call.
                PreAtivarInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarpre);

                PreVencedorCentavoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swipartidavalor);
                PreVencedorCentavoValorInput = (EditText) promptsView.findViewById(R.id.colab_edtpartidavalor);
                PreVencedorPercentualInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swipartidaperc);
                PreVencedorPercentualValorInput = (EditText) promptsView.findViewById(R.id.colab_edtpartidaperc);

                PreMaisAtivarInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarmaispre);

                PreMaisCentavoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swimaisvalor);
                PreMaisCentavoValorInput = (EditText) promptsView.findViewById(R.id.colab_edtmaisvalor);
                PreMaisPercentualInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swimaisperc);
                PreMaisPercentualValorInput = (EditText) promptsView.findViewById(R.id.colab_edtmaisperc);

                PreMinimaPagoInput = (EditText) promptsView.findViewById(R.id.colab_edtminimapago);
                PreMaximaPagoInput = (EditText) promptsView.findViewById(R.id.colab_edtmaximapago);
                PreMinimaPago1ApostaInput = (EditText) promptsView.findViewById(R.id.colab_edtminima1aposta);


                Pre_ativar = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_ativar();
                // Listener first, then the stored state; the reset helper locks or offers the
                // vencedor options and enables the Mais master only when this switch is ticked.
                PreAtivarInput.setOnClickListener(v1 -> {rotina_pre_zera_campos(PreAtivarInput.isChecked());});
                if(Pre_ativar.equals("1")){
                    PreAtivarInput.setChecked(true);
                    rotina_pre_zera_campos(true);
                }else{
                    PreAtivarInput.setChecked(false);
                    rotina_pre_zera_campos(false);
                }

                // A stored "1" re-ticks the centavo option after the reset; the stored value text
                // replaces the helper's "0".
                Pre_vencedor_centavo = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_vencedor_centavo();
                if(Pre_vencedor_centavo.equals("1")){
                    rotina_pre_ativa_desativa_partida(true,"C");
                }
                PreVencedorCentavoValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_vencedor_centavo_valor());
                PreVencedorCentavoInput.setOnClickListener(v1 -> {rotina_pre_ativa_desativa_partida(PreVencedorCentavoInput.isChecked(),"C");});

                // Processed after centavo, so when both stored flags are "1" the percentual option
                // ends ticked and the centavo one unticked with "0".
                Pre_vencedor_percentual = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_vencedor_percentual();
                if(Pre_vencedor_percentual.equals("1")){
                    rotina_pre_ativa_desativa_partida(true,"P");
                }
                PreVencedorPercentualValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_vencedor_percentual_valor());
                PreVencedorPercentualInput.setOnClickListener(v1 -> {rotina_pre_ativa_desativa_partida(PreVencedorPercentualInput.isChecked(),"P");});

                Pre_mais_ativar = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_mais_ativar();
                PreMaisAtivarInput.setOnClickListener(v1 -> {rotina_pre_mais_zera_campos(PreMaisAtivarInput.isChecked());});
                if(Pre_mais_ativar.equals("1")){
                    PreMaisAtivarInput.setChecked(true);
                    rotina_pre_mais_zera_campos(true);
                }else{
                    PreMaisAtivarInput.setChecked(false);
                    rotina_pre_mais_zera_campos(false);
                }

                // Takes effect only while the Pre Mais master is ticked, which depends on the
                // stored Pre_mais_ativar applied just above.
                Pre_mais_centavo = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_mais_centavo();
                if(Pre_mais_centavo.equals("1")){
                    rotina_pre_mais_ativa_desativa_partida(true,"C");
                }
                PreMaisCentavoValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_mais_centavo_valor());
                PreMaisCentavoInput.setOnClickListener(v1 -> {rotina_pre_mais_ativa_desativa_partida(PreMaisCentavoInput.isChecked(),"C");});

                Pre_mais_percentual = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_mais_percentual();
                if(Pre_mais_percentual.equals("1")){
                    rotina_pre_mais_ativa_desativa_partida(true,"P");
                }
                PreMaisPercentualValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_mais_percentual_valor());
                PreMaisPercentualInput.setOnClickListener(v1 -> {rotina_pre_mais_ativa_desativa_partida(PreMaisPercentualInput.isChecked(),"P");});

                // Stored paid values replace the R.string defaults the reset helper may have
                // written.
                PreMinimaPagoInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_minima_pago());
                PreMaximaPagoInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_maxima_pago());
                PreMinimaPago1ApostaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPre_minima_pago_1_aposta());

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {
                    // All thirteen pre-jogo values start at "0" on each tap, so unticked parts are
                    // sent as "0".
                    Pre_ativar = "0";
                    Pre_vencedor_centavo = "0";
                    Pre_vencedor_centavo_valor = "0";
                    Pre_vencedor_percentual = "0";
                    Pre_vencedor_percentual_valor = "0";
                    Pre_mais_ativar = "0";
                    Pre_mais_centavo = "0";
                    Pre_mais_centavo_valor = "0";
                    Pre_mais_percentual = "0";
                    Pre_mais_percentual_valor = "0";
                    Pre_minima_pago = "0";
                    Pre_maxima_pago = "0";
                    Pre_minima_pago_1_aposta = "0";
                    if(PreAtivarInput.isChecked()){
                        String informeValor = "Informe o valor deste campo";
                        Pre_ativar = "1";
                        // Mínima and máxima must not read exactly "0" when the section is ticked;
                        // the first failure focuses the field and ends the tap.
                        if(PreMinimaPagoInput.getText().toString().equals("0")){
                            PreMinimaPagoInput.requestFocus();
                            Rotinas_repetidas.showToast(context, informeValor);
                            return;
                        }
                        Pre_minima_pago = PreMinimaPagoInput.getText().toString();
                        if(PreMaximaPagoInput.getText().toString().equals("0")){
                            PreMaximaPagoInput.requestFocus();
                            Rotinas_repetidas.showToast(context, informeValor);
                            return;
                        }
                        Pre_maxima_pago = PreMaximaPagoInput.getText().toString();
                        // The one-bet minimum is taken as typed.
                        Pre_minima_pago_1_aposta = PreMinimaPago1ApostaInput.getText().toString();

                        // Each ticked vencedor or Mais option needs a value other than "0".
                        if(PreVencedorCentavoInput.isChecked()){
                            Pre_vencedor_centavo = "1";
                            if(PreVencedorCentavoValorInput.getText().toString().equals("0")){
                                PreVencedorCentavoValorInput.requestFocus();
                                Rotinas_repetidas.showToast(context, informeValor);
                                return;
                            }
                            Pre_vencedor_centavo_valor = PreVencedorCentavoValorInput.getText().toString();
                        }
                        if(PreVencedorPercentualInput.isChecked()){
                            Pre_vencedor_percentual = "1";
                            if(PreVencedorPercentualValorInput.getText().toString().equals("0")){
                                PreVencedorPercentualValorInput.requestFocus();
                                Rotinas_repetidas.showToast(context, informeValor);
                                return;
                            }
                            Pre_vencedor_percentual_valor = PreVencedorPercentualValorInput.getText().toString();
                        }
                        if(PreMaisAtivarInput.isChecked()){
                            Pre_mais_ativar = "1";
                            if(PreMaisCentavoInput.isChecked()){
                                Pre_mais_centavo = "1";
                                if(PreMaisCentavoValorInput.getText().toString().equals("0")){
                                    PreMaisCentavoValorInput.requestFocus();
                                    Rotinas_repetidas.showToast(context, informeValor);
                                    return;
                                }
                                Pre_mais_centavo_valor = PreMaisCentavoValorInput.getText().toString();
                            }
                            if(PreMaisPercentualInput.isChecked()){
                                Pre_mais_percentual = "1";
                                if(PreMaisPercentualValorInput.getText().toString().equals("0")){
                                    PreMaisPercentualValorInput.requestFocus();
                                    Rotinas_repetidas.showToast(context, informeValor);
                                    return;
                                }
                                Pre_mais_percentual_valor = PreMaisPercentualValorInput.getText().toString();
                            }
                        }
                    }
                    try {
                        String id_modify = getIntent().getStringExtra("id"),
                                controle_saldo = getIntent().getStringExtra("controle_saldo");

                        TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                        // The argument order has to match TaskColaboradorAlterarPre's parameter
                        // list.
                        task.TaskColaboradorAlterarPre(context, id_modify, Pre_ativar, Pre_vencedor_centavo
                                , Pre_vencedor_centavo_valor, Pre_vencedor_percentual
                                , Pre_vencedor_percentual_valor, Pre_mais_ativar, Pre_mais_centavo
                                , Pre_mais_centavo_valor, Pre_mais_percentual, Pre_mais_percentual_valor
                                , Pre_minima_pago, Pre_maxima_pago, Pre_minima_pago_1_aposta,controle_saldo);
                    } catch (Exception e) {
                        Rotinas_repetidas.showToast(context, "erro: " + e.getMessage());
                        e.printStackTrace();
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });

                btnAjuda = (FloatingActionButton) promptsView.findViewById(R.id.btnAjuda);
                btnAjuda.setOnClickListener(v1 -> ajuda());
                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        btnUfc = (FloatingActionButton) findViewById(R.id.btnUfc);
        // UFC dialog: section switch, the vencedor centavo/percentual pair, and paid minimum and
        // maximum.
        btnUfc.setOnClickListener(v -> {

            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_ufc, null);
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                titulo.setText("UFC\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());

                UfcAtivarInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarUfc);

                UfcVencedorCentavoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swipartidavalor);
                UfcVencedorCentavoValorInput = (EditText) promptsView.findViewById(R.id.colab_edtpartidavalor);
                UfcVencedorPercentualInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swipartidaperc);
                UfcVencedorPercentualValorInput = (EditText) promptsView.findViewById(R.id.colab_edtpartidaperc);

                UfcMinimaPagoInput = (EditText) promptsView.findViewById(R.id.colab_edtminimapago);
                UfcMaximaPagoInput = (EditText) promptsView.findViewById(R.id.colab_edtmaximapago);


                Ufc_ativar = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getUfc_ativar();
                // Listener before the stored state; rotina_ufc_zera_campos locks or offers the two
                // options and writes the R.string defaults when on.
                UfcAtivarInput.setOnClickListener(v1 -> {rotina_ufc_zera_campos(UfcAtivarInput.isChecked());});
                if(Ufc_ativar.equals("1")){
                    UfcAtivarInput.setChecked(true);
                    rotina_ufc_zera_campos(true);
                }else{
                    UfcAtivarInput.setChecked(false);
                    rotina_ufc_zera_campos(false);
                }

                // Stored flags re-tick one option after the reset; if both are "1", percentual is
                // applied last and wins.
                Ufc_vencedor_centavo = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getUfc_vencedor_centavo();
                if(Ufc_vencedor_centavo.equals("1")){
                    rotina_ufc_ativa_desativa_partida(true,"C");
                }
                UfcVencedorCentavoValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getUfc_vencedor_centavo_valor());
                UfcVencedorCentavoInput.setOnClickListener(v1 -> {rotina_ufc_ativa_desativa_partida(UfcVencedorCentavoInput.isChecked(),"C");});

                Ufc_vencedor_percentual = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getUfc_vencedor_percentual();
                if(Ufc_vencedor_percentual.equals("1")){
                    rotina_ufc_ativa_desativa_partida(true,"P");
                }
                UfcVencedorPercentualValorInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getUfc_vencedor_percentual_valor());
                UfcVencedorPercentualInput.setOnClickListener(v1 -> {rotina_ufc_ativa_desativa_partida(UfcVencedorPercentualInput.isChecked(),"P");});

                // Stored paid values replace the defaults the reset helper wrote.
                UfcMinimaPagoInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getUfc_minima_pago());
                UfcMaximaPagoInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getUfc_maxima_pago());

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {
                    // All seven UFC values start at "0" on each tap.
                    Ufc_ativar = "0";
                    Ufc_vencedor_centavo = "0";
                    Ufc_vencedor_centavo_valor = "0";
                    Ufc_vencedor_percentual = "0";
                    Ufc_vencedor_percentual_valor = "0";
                    Ufc_minima_pago = "0";
                    Ufc_maxima_pago = "0";

                    if(UfcAtivarInput.isChecked()){
                        String informeValor = "Informe o valor deste campo";
                        Ufc_ativar = "1";
                        // With the section ticked, mínima and máxima must not read exactly "0",
                        // and each ticked option needs a value other than "0".
                        if(UfcMinimaPagoInput.getText().toString().equals("0")){
                            UfcMinimaPagoInput.requestFocus();
                            Rotinas_repetidas.showToast(context, informeValor);
                            return;
                        }
                        Ufc_minima_pago = UfcMinimaPagoInput.getText().toString();
                        if(UfcMaximaPagoInput.getText().toString().equals("0")){
                            UfcMaximaPagoInput.requestFocus();
                            Rotinas_repetidas.showToast(context, informeValor);
                            return;
                        }
                        Ufc_maxima_pago = UfcMaximaPagoInput.getText().toString();

                        if(UfcVencedorCentavoInput.isChecked()){
                            Ufc_vencedor_centavo = "1";
                            if(UfcVencedorCentavoValorInput.getText().toString().equals("0")){
                                UfcVencedorCentavoValorInput.requestFocus();
                                Rotinas_repetidas.showToast(context, informeValor);
                                return;
                            }
                            Ufc_vencedor_centavo_valor = UfcVencedorCentavoValorInput.getText().toString();
                        }
                        if(UfcVencedorPercentualInput.isChecked()){
                            Ufc_vencedor_percentual = "1";
                            if(UfcVencedorPercentualValorInput.getText().toString().equals("0")){
                                UfcVencedorPercentualValorInput.requestFocus();
                                Rotinas_repetidas.showToast(context, informeValor);
                                return;
                            }
                            Ufc_vencedor_percentual_valor = UfcVencedorPercentualValorInput.getText().toString();
                        }
                    }
                    try {
                        String id_modify = getIntent().getStringExtra("id"),
                                controle_saldo = getIntent().getStringExtra("controle_saldo");
                        TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                        // TaskColaboradorAlterarBasquete_Ufc receives the literal "7" ahead of the
                        // seven UFC values.
                        task.TaskColaboradorAlterarBasquete_Ufc(context, id_modify,"7",Ufc_ativar, Ufc_vencedor_centavo
                                , Ufc_vencedor_centavo_valor, Ufc_vencedor_percentual, Ufc_vencedor_percentual_valor,
                                Ufc_minima_pago, Ufc_maxima_pago,controle_saldo);
                    } catch (Exception e) {
                        Rotinas_repetidas.showToast(context, "erro: " + e.getMessage());
                        e.printStackTrace();
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });

                btnAjuda = (FloatingActionButton) promptsView.findViewById(R.id.btnAjuda);
                btnAjuda.setOnClickListener(v1 -> ajuda());
                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        btnLimite = (FloatingActionButton) findViewById(R.id.btnLimite);
        // Limites dialog: cotação limits, quantity range and two optional saldo limits.
        btnLimite.setOnClickListener(v -> {

            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_limite, null);
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                titulo.setText("Limites\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());

                LimiteValorCotacaoSimplesInput = (EditText) promptsView.findViewById(R.id.colab_edtcotacaosimples);
                // Cotação and quantity fields show the stored text as is, while the saldo values
                // below go through Functions.ajustaCurrency.
                LimiteValorCotacaoSimplesInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLimite_cotacao_simples());
                LimiteValorCotacaoMultiplasInput = (EditText) promptsView.findViewById(R.id.colab_edtcotacaomultiplas);
                LimiteValorCotacaoMultiplasInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLimite_cotacao_multiplas());
                LimiteQtdMinimaInput = (EditText) promptsView.findViewById(R.id.colab_edtqtdminima);
                LimiteQtdMinimaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLimite_qtd_minima());
                LimiteQtdMaximaInput = (EditText) promptsView.findViewById(R.id.colab_edtqtdmaxima);
                LimiteQtdMaximaInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLimite_qtd_maxima());

                LimiteAtivarSaldoApostaColaboradorInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swisaldoapostacolaborador);
                LimiteValorSaldoApostaColaboradorInput = (EditText) promptsView.findViewById(R.id.colab_edtsaldoapostacolaborador);

                // The switch is set first so the helper can lock the value field and write "0"
                // when off; the stored value written next replaces that "0" even when off, while
                // the field stays disabled.
                Limiteativarsaldoapostacolaborador = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLimite_ativar_saldo_apostas_colaborador();
                if (Limiteativarsaldoapostacolaborador.equals("1")) {
                    LimiteAtivarSaldoApostaColaboradorInput.setChecked(true);
                    rotina_saldo_aposta_colaborador_zera_campos(true);
                } else {
                    LimiteAtivarSaldoApostaColaboradorInput.setChecked(false);
                    rotina_saldo_aposta_colaborador_zera_campos(false);
                }
                LimiteValorSaldoApostaColaboradorInput.setText(Functions.ajustaCurrency(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLimite_valor_saldo_apostas_colaborador()));
                // User taps route to the ativa_desativa helper, which has the same effect as the
                // zera_campos helper used while loading.
                LimiteAtivarSaldoApostaColaboradorInput.setOnClickListener(v1 -> {
                    rotina_saldo_aposta_colaborador_ativa_desativa(LimiteAtivarSaldoApostaColaboradorInput.isChecked());
                });

                LimiteAtivarSaldoApostaConfrontoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swisaldoapostaconfronto);
                LimiteValorSaldoApostaConfrontoInput = (EditText) promptsView.findViewById(R.id.colab_edtsaldoapostaconfronto);

                // Same load sequence for the confronto saldo limit.
                Limiteativarsaldoapostaconfronto = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLimite_ativar_saldo_apostas_confronto();
                if (Limiteativarsaldoapostaconfronto.equals("1")) {
                    LimiteAtivarSaldoApostaConfrontoInput.setChecked(true);
                    rotina_saldo_aposta_confronto_zera_campos(true);
                } else {
                    LimiteAtivarSaldoApostaConfrontoInput.setChecked(false);
                    rotina_saldo_aposta_confronto_zera_campos(false);
                }
                LimiteValorSaldoApostaConfrontoInput.setText(Functions.ajustaCurrency(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLimite_valor_saldo_apostas_confronto()));
                LimiteAtivarSaldoApostaConfrontoInput.setOnClickListener(v1 -> {
                    rotina_saldo_aposta_confronto_ativa_desativa(LimiteAtivarSaldoApostaConfrontoInput.isChecked());
                });

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {

                    // Cotações must be decimals and quantities plain integers; camposNumericos
                    // stops at the first bad field.
                    if (!camposNumericos(false, LimiteValorCotacaoSimplesInput, LimiteValorCotacaoMultiplasInput)
                            || !camposNumericos(true, LimiteQtdMinimaInput, LimiteQtdMaximaInput)) return;
                    // Both cotações must be at least 1.05: 1.04 is refused, 1.05 passes.
                    if (Double.parseDouble(LimiteValorCotacaoSimplesInput.getText().toString().replace(",", "")) < 1.05) {
                        LimiteValorCotacaoSimplesInput.requestFocus();
                        Rotinas_repetidas.showToast(context, "Informe o valor maior que R$ 1.05");
                        return;
                    }

                    double valor_cotacao_multiplas = Double.parseDouble(LimiteValorCotacaoMultiplasInput.getText().toString().replace(",", ""));
                    if (valor_cotacao_multiplas < 1.05) {
                        LimiteValorCotacaoMultiplasInput.requestFocus();
                        Rotinas_repetidas.showToast(context, "Informe o valor maior que R$ 1.05");
                        return;
                    }
                    // Quantities: the minimum must be at least 1, and the maximum between the
                    // minimum and 20. Example: min 3 with max 2 is refused, max 21 is refused, max
                    // 20 passes.
                    int qtd_minima = Integer.parseInt(LimiteQtdMinimaInput.getText().toString());
                    if (qtd_minima < 1) {
                        LimiteQtdMinimaInput.requestFocus();
                        Rotinas_repetidas.showToast(context, "Informe o valor maior que 0");
                        return;
                    }
                    int qtd_maxima = Integer.parseInt(LimiteQtdMaximaInput.getText().toString());
                    if (qtd_maxima < qtd_minima) {
                        LimiteQtdMaximaInput.requestFocus();
                        Rotinas_repetidas.showToast(context, "Informe o valor minimo de "+LimiteQtdMinimaInput.getText().toString() +" e máximo de 20");
                        return;
                    }
                    if (qtd_maxima > 20) {
                        LimiteQtdMaximaInput.requestFocus();
                        Rotinas_repetidas.showToast(context, "Informe o valor máximo é 20");
                        return;
                    }

                    // When a saldo limit is ticked, its value must not read exactly "0" or "0.00".
                    // When unticked, the flag goes as "0", but the field's text is still sent.
                    Limiteativarsaldoapostacolaborador = "0";
                    Limitevalorsaldoapostacolaborador = LimiteValorSaldoApostaColaboradorInput.getText().toString();
                    if (LimiteAtivarSaldoApostaColaboradorInput.isChecked()) {
                        Limiteativarsaldoapostacolaborador = "1";
                        if (Limitevalorsaldoapostacolaborador.equals("0") | Limitevalorsaldoapostacolaborador.equals("0.00")) {
                            LimiteValorSaldoApostaColaboradorInput.requestFocus();
                            Rotinas_repetidas.showToast(context, "Informe o valor deste campo");
                            return;
                        }
                    }
                    Limiteativarsaldoapostaconfronto = "0";
                    Limitevalorsaldoapostaconfronto = LimiteValorSaldoApostaConfrontoInput.getText().toString();
                    if (LimiteAtivarSaldoApostaConfrontoInput.isChecked()) {
                        Limiteativarsaldoapostaconfronto = "1";
                        if (Limitevalorsaldoapostaconfronto.equals("0") | Limitevalorsaldoapostaconfronto.equals("0.00")) {
                            LimiteValorSaldoApostaConfrontoInput.requestFocus();
                            Rotinas_repetidas.showToast(context, "Informe o valor deste campo");
                            return;
                        }
                    }
                    try {
                        String id_modify = getIntent().getStringExtra("id");
                        // Decimal texts are sent with commas removed but otherwise as typed,
                        // unlike the Valor da Aposta and commission dialogs, which send
                        // re-formatted doubles.
                        String cotacao_simples = LimiteValorCotacaoSimplesInput.getText().toString().replace(",", "");
                        String cotacao_multiplas = LimiteValorCotacaoMultiplasInput.getText().toString().replace(",", "");
                        String qtd_min = LimiteQtdMinimaInput.getText().toString();
                        String qtd_max = LimiteQtdMaximaInput.getText().toString();
                        String ativar_saldo_aposta_colaborador = Limiteativarsaldoapostacolaborador;
                        String valor_saldo_aposta_colaborador = LimiteValorSaldoApostaColaboradorInput.getText().toString().replace(",", "");
                        String ativar_saldo_aposta_confronto = Limiteativarsaldoapostaconfronto;
                        String valor_saldo_aposta_confronto = LimiteValorSaldoApostaConfrontoInput.getText().toString().replace(",", "");
                        String controle_saldo = getIntent().getStringExtra("controle_saldo");

                        TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                        task.TaskColaboradorAlterarLimite(context, id_modify, cotacao_simples, cotacao_multiplas, qtd_min, qtd_max
                                , ativar_saldo_aposta_colaborador, valor_saldo_aposta_colaborador
                                , ativar_saldo_aposta_confronto, valor_saldo_aposta_confronto, controle_saldo);
                    } catch (Exception e) {
                        Rotinas_repetidas.showToast(context, "erro: " + e.getMessage());
                        e.printStackTrace();
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });
                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        btnPagMaximo = (FloatingActionButton) findViewById(R.id.btnPagMaximo);
        // Pagamento Máximo dialog: a quantity and a value.
        btnPagMaximo.setOnClickListener(v -> {

            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_pgmto_maximo, null);
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                titulo.setText("Pagamento Máximo\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());
                colab_alert_Colab.setView(promptsView);
                PgmtoMaximoQtdInput = (EditText) promptsView.findViewById(R.id.colab_edtxvezes);
                PgmtoMaximoQtdInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPgmto_maximo_qtd());
                PgmtoMaximoValorInput = (EditText) promptsView.findViewById(R.id.colab_edtpagmtomaximo);
                // The value is shown through Functions.ajustaCurrency; the quantity as stored.
                PgmtoMaximoValorInput.setText(Functions.ajustaCurrency(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getPgmto_maximo_valor()));

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {
                    // The quantity must be a plain integer and the value a decimal; both are
                    // checked before either is parsed.
                    if (!camposNumericos(true, PgmtoMaximoQtdInput) || !camposNumericos(false, PgmtoMaximoValorInput)) return;
                    int qtd = Integer.parseInt(PgmtoMaximoQtdInput.getText().toString());
                    // The quantity must lie in 0..1000 inclusive: 1001 and -1 are refused, 0
                    // passes.
                    boolean acima_limite = (qtd > 1000);
                    boolean negativo = (qtd < 0);
                    if (acima_limite | negativo) {
                        Rotinas_repetidas.showToast(context, "Informe a quantidade entre 0 e 1,000");
                        PgmtoMaximoQtdInput.requestFocus();
                        return;
                    }
                    // The value must be at least 1000 after dropping commas: "1,000.00" parses as
                    // 1000.0 and passes, "999.99" is refused.
                    double valormaximo = Double.parseDouble(PgmtoMaximoValorInput.getText().toString().trim().replace(",", ""));
                    if (valormaximo < 1000) {
                        Rotinas_repetidas.showToast(context, "Informe o valor acima de 1,000.00");
                        PgmtoMaximoValorInput.requestFocus();
                        return;
                    }

                    try {
                        String id_modify = getIntent().getStringExtra("id");
                        // Sent as typed for the quantity and with commas removed for the value.
                        String qtdmaxima = PgmtoMaximoQtdInput.getText().toString();
                        String valorapostamaximo = PgmtoMaximoValorInput.getText().toString().replace(",", "");
                        String controle_saldo = getIntent().getStringExtra("controle_saldo");

                        TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                        task.TaskColaboradorAlterarPgmtoMaximo(context, id_modify, qtdmaxima, valorapostamaximo, controle_saldo);
                    } catch (Exception e) {
                        Rotinas_repetidas.showToast(context, e.getMessage());
                        e.printStackTrace();
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });
                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        btnOutros = (FloatingActionButton) findViewById(R.id.btnOutros);
        // Outros Recursos dialog: a single day choice plus independent flags, one of which carries
        // a minute count.
        btnOutros.setOnClickListener(v -> {

            if (ConfigModel.Configmodel.Demo == 1 && ConfigModel.Configmodel.Nivel_Acesso == 3) {
                Rotinas_repetidas.showToast(context, "Opção limitada, registre o sistema.");
            } else {
                layout_edit_colaborador.setVisibility(View.INVISIBLE);
                View promptsView = LayoutInflater.from(context).inflate(R.layout.cadastro_outros_recursos, null);
                colab_alert_Colab = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                colab_alert_Colab.setView(promptsView);

                titulo = (TextView) promptsView.findViewById(R.id.colab_txtTitulo);
                titulo.setText("Outros Recursos\n" + ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getLogin().trim());

                OutrosColaborador1DiaInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swi1dia);
                OutrosColaborador2DiasInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swi2dia);
                OutrosColaborador3DiasInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swi3dia);
                OutrosColaborador4DiasInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swi4dia);
                OutrosColaborador5DiasInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swi5dia);
                OutrosColaboradorTudoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_switudo);

                OutrosColaboradorPgmtoCaixaInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarpgmtocaixa);
                OutrosColaboradorReimpressaoInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarreimpressao);
                OutrosColaboradorRegrasInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarimprimirregras);

                OutrosColaboradorCancelarInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarcancelarapostas);
                OutrosColaboradorTempoCancelarInput = (EditText) promptsView.findViewById(R.id.colab_edttempocancelarapostas);

                OutrosColaboradorSenhaCaixaInput = (SwitchCompat) promptsView.findViewById(R.id.colab_swiativarsenhacaixa);

                // Unticks every switch and sets the cancel minutes to "0" first, so only the
                // stored flags below tick anything.
                rotina_outros_colaborador_zera_campos(false);
                Outroscolaborador1dia = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_1dia();
                Outroscolaborador2dias = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_2dias();
                Outroscolaborador3dias = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_3dias();
                Outroscolaborador4dias = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_4dias();
                Outroscolaborador5dias = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_5dias();
                Outroscolaboradortudo = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_tudo();
                // Only one day switch is ticked on load: the first of 1 to 5 days whose stored
                // flag is "1", otherwise Tudo. Example: 2dias and 4dias both "1" ticks only the 2
                // days switch.
                if (Outroscolaborador1dia.equals("1")) {
                    OutrosColaborador1DiaInput.setChecked(true);
                } else if (Outroscolaborador2dias.equals("1")) {
                    OutrosColaborador2DiasInput.setChecked(true);
                } else if (Outroscolaborador3dias.equals("1")) {
                    OutrosColaborador3DiasInput.setChecked(true);
                } else if (Outroscolaborador4dias.equals("1")) {
                    OutrosColaborador4DiasInput.setChecked(true);
                } else if (Outroscolaborador5dias.equals("1")) {
                    OutrosColaborador5DiasInput.setChecked(true);
                } else {OutrosColaboradorTudoInput.setChecked(true);}
                Outroscolaboradorpgmtocaixa = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_pgmto_caixa();
                if (Outroscolaboradorpgmtocaixa.equals("1")) {
                    OutrosColaboradorPgmtoCaixaInput.setChecked(true);
                }
                Outroscolaboradorreimpressao = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_reimpressao();
                if (Outroscolaboradorreimpressao.equals("1")) {
                    OutrosColaboradorReimpressaoInput.setChecked(true);
                }
                Outroscolaboradorregras = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_regras();
                if (Outroscolaboradorregras.equals("1")) {
                    OutrosColaboradorRegrasInput.setChecked(true);
                }
                // Cancel minutes are shown only when the stored cancel flag is "1"; otherwise the
                // field keeps the "0" from the reset.
                Outroscolaboradorcancelar = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_cancelar();
                if (Outroscolaboradorcancelar.equals("1")) {
                    OutrosColaboradorCancelarInput.setChecked(true);
                    OutrosColaboradorTempoCancelarInput.setText(ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_tempo_cancelar());
                }
                Outroscolaboradorsenhacaixa = ColaboradoresCadastroAdapter.itemsColaboradoresCadastro.get(posicao_colaborador).getOutros_colaborador_senha_caixa();
                if (Outroscolaboradorsenhacaixa.equals("1")) {
                    OutrosColaboradorSenhaCaixaInput.setChecked(true);
                }

                // Each day listener passes its own index, 1 to 6, so the helper can untick the
                // others; 6 means Tudo.
                OutrosColaborador1DiaInput.setOnClickListener(v1 -> {rotina_outros_colaborador_dias_ativa_desativa(OutrosColaborador1DiaInput.isChecked(), 1); });

                OutrosColaborador2DiasInput.setOnClickListener(v1 -> {rotina_outros_colaborador_dias_ativa_desativa(OutrosColaborador2DiasInput.isChecked(), 2); });

                OutrosColaborador3DiasInput.setOnClickListener(v1 -> {rotina_outros_colaborador_dias_ativa_desativa(OutrosColaborador3DiasInput.isChecked(), 3); });

                OutrosColaborador4DiasInput.setOnClickListener(v1 -> {rotina_outros_colaborador_dias_ativa_desativa(OutrosColaborador4DiasInput.isChecked(), 4); });

                OutrosColaborador5DiasInput.setOnClickListener(v1 -> { rotina_outros_colaborador_dias_ativa_desativa(OutrosColaborador5DiasInput.isChecked(), 5); });

                OutrosColaboradorTudoInput.setOnClickListener(v1 -> { rotina_outros_colaborador_dias_ativa_desativa(OutrosColaboradorTudoInput.isChecked(), 6); });

                OutrosColaboradorPgmtoCaixaInput.setOnClickListener(v1 -> { rotina_outros_colaborador_pgmto_caixa_ativa_desativa(OutrosColaboradorPgmtoCaixaInput.isChecked()); });

                OutrosColaboradorReimpressaoInput.setOnClickListener(v1 -> { rotina_outros_colaborador_reimpressao_ativa_desativa(OutrosColaboradorReimpressaoInput.isChecked()); });

                OutrosColaboradorRegrasInput.setOnClickListener(v1 -> { rotina_outros_colaborador_regras_ativa_desativa(OutrosColaboradorRegrasInput.isChecked()); });

                // Unticking cancel also resets its minutes to "0" in the helper.
                OutrosColaboradorCancelarInput.setOnClickListener(v1 -> { rotina_outros_colaborador_cancelar_ativa_desativa(OutrosColaboradorCancelarInput.isChecked()); });

                OutrosColaboradorSenhaCaixaInput.setOnClickListener(v1 -> { rotina_outros_colaborador_senha_caixa_ativa_desativa(OutrosColaboradorSenhaCaixaInput.isChecked()); });


                // For access level "3" the cancel, minutes, senha caixa, regras, reimpressão and
                // pgmto caixa controls are hidden. Hidden switches keep their loaded state and are
                // still read on confirm.
                if (getIntent().getStringExtra("nivel_acesso").equals("3")) {
                    TextView txttempo = (TextView) promptsView.findViewById(R.id.colab_txttempocancelarapostas);
                    txttempo.setVisibility(View.GONE);
                    OutrosColaboradorCancelarInput.setVisibility(View.GONE);
                    OutrosColaboradorTempoCancelarInput.setVisibility(View.GONE);
                    OutrosColaboradorSenhaCaixaInput.setVisibility(View.GONE);
                    OutrosColaboradorRegrasInput.setVisibility(View.GONE);
                    OutrosColaboradorReimpressaoInput.setVisibility(View.GONE);
                    OutrosColaboradorPgmtoCaixaInput.setVisibility(View.GONE);
                }

                btnEfetivar = (FloatingActionButton) promptsView.findViewById(R.id.btnEfetivar);
                btnEfetivar.setOnClickListener(v1 -> {
                    // The days code and minutes are locals; the other flags reuse the static
                    // fields and start at "0" on each tap.
                    String Outroscolaboradordias, Outroscolaboradortempocancelar;
                    Outroscolaboradorpgmtocaixa = "0";
                    Outroscolaboradorreimpressao = "0";
                    Outroscolaboradorregras = "0";
                    Outroscolaboradorcancelar = "0";
                    Outroscolaboradortempocancelar = "0";
                    Outroscolaboradorsenhacaixa = "0";

                    // The days code is the index of the first ticked switch from 1 to 5, otherwise
                    // "6", which also covers the case where the user unticked Tudo and nothing is
                    // ticked.
                    if (OutrosColaborador1DiaInput.isChecked()) {
                        Outroscolaboradordias = "1";
                    } else if (OutrosColaborador2DiasInput.isChecked()) {
                        Outroscolaboradordias = "2";
                    } else if (OutrosColaborador3DiasInput.isChecked()) {
                        Outroscolaboradordias = "3";
                    } else if (OutrosColaborador4DiasInput.isChecked()) {
                        Outroscolaboradordias = "4";
                    } else if (OutrosColaborador5DiasInput.isChecked()) {
                        Outroscolaboradordias = "5";
                    } else { Outroscolaboradordias = "6"; }


                    if (OutrosColaboradorPgmtoCaixaInput.isChecked()) { Outroscolaboradorpgmtocaixa = "1";}

                    if (OutrosColaboradorReimpressaoInput.isChecked()) { Outroscolaboradorreimpressao = "1";}

                    if (OutrosColaboradorRegrasInput.isChecked()) { Outroscolaboradorregras = "1";}

                    // With cancel ticked, the minutes must be a non-zero integer: "0" is refused,
                    // "15" is sent. The senha caixa flag is read only inside this branch, so it
                    // goes as "0" whenever cancel is off.
                    if (OutrosColaboradorCancelarInput.isChecked()) {
                        if (!camposNumericos(true, OutrosColaboradorTempoCancelarInput)) return;
                        int qtd = Integer.parseInt(OutrosColaboradorTempoCancelarInput.getText().toString());
                        if (qtd == 0) {
                            OutrosColaboradorTempoCancelarInput.requestFocus();
                            Rotinas_repetidas.showToast(context, "Informe o tempo em minutos para o cancelamento");
                            return;
                        } else {
                            Outroscolaboradorcancelar = "1";
                            Outroscolaboradortempocancelar = OutrosColaboradorTempoCancelarInput.getText().toString();
                        }

                        if (OutrosColaboradorSenhaCaixaInput.isChecked()) { Outroscolaboradorsenhacaixa = "1";}
                    }

                    try {
                        String id_modify = getIntent().getStringExtra("id"),
                                controle_saldo = getIntent().getStringExtra("controle_saldo");

                        TaskColaboradorAlterarCadastro task = new TaskColaboradorAlterarCadastro();
                        // The intent's access level goes to the task together with the days code
                        // and flags.
                        task.TaskColaboradorAlterarOutrosRecursos(context, id_modify, getIntent().getStringExtra("nivel_acesso"), Outroscolaboradordias, Outroscolaboradorpgmtocaixa
                                , Outroscolaboradorreimpressao, Outroscolaboradorregras, Outroscolaboradorcancelar
                                , Outroscolaboradortempocancelar, Outroscolaboradorsenhacaixa,controle_saldo);
                    } catch (Exception e) {
                        Rotinas_repetidas.showToast(context, e.getMessage());
                        e.printStackTrace();
                    }
                });

                btnFechar = (FloatingActionButton) promptsView.findViewById(R.id.btnFechar);
                btnFechar.setOnClickListener(v1 -> {
                    layout_edit_colaborador.setVisibility(View.VISIBLE);
                    dialogColab.dismiss();
                });
                colab_alert_Colab.setCancelable(false);
                colab_alert_Colab.create();
                dialogColab = colab_alert_Colab.show();
            }
        });

        // The access level from the intent decides which section buttons work; parseInt throws if
        // the extra is missing or not an integer. A locked button gets the icons8_security_64
        // drawable, the close button's background tint and setEnabled(false); values other than
        // -1, 1, 2, 3 and 4 leave the buttons as the layout defines them.
        int nivel = Integer.parseInt(getIntent().getStringExtra("nivel_acesso"));
        // Level -1: only the credentials button stays usable.
        if (nivel == -1) {
            btnLogin.setImageResource(R.drawable.icons8_editar_usu_rio_masculino_64);
            btnLogin.setEnabled(true);
            btnValorAposta.setImageResource(R.drawable.icons8_security_64);
            btnValorAposta.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnValorAposta.setEnabled(false);
            btnComissao.setImageResource(R.drawable.icons8_security_64);
            btnComissao.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnComissao.setEnabled(false);
            btnAoVivo.setImageResource(R.drawable.icons8_security_64);
            btnAoVivo.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnAoVivo.setEnabled(false);
            btnPreJogo.setImageResource(R.drawable.icons8_security_64);
            btnPreJogo.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnPreJogo.setEnabled(false);
            btnUfc.setImageResource(R.drawable.icons8_security_64);
            btnUfc.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnUfc.setEnabled(false);
            btnLimite.setImageResource(R.drawable.icons8_security_64);
            btnLimite.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnLimite.setEnabled(false);
            btnPagMaximo.setImageResource(R.drawable.icons8_security_64);
            btnPagMaximo.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnPagMaximo.setEnabled(false);
            btnOutros.setImageResource(R.drawable.icons8_security_64);
            btnOutros.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnOutros.setEnabled(false);
        }
        // Level 1: credentials, commission and Futebol Ao Vivo are locked, and the other sections
        // are usable.
        if (nivel == 1) {
            btnLogin.setImageResource(R.drawable.icons8_security_64);
            btnLogin.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnLogin.setEnabled(false);
            btnValorAposta.setImageResource(R.drawable.icons8_t_tulos_64);
            btnValorAposta.setEnabled(true);
            btnComissao.setImageResource(R.drawable.icons8_security_64);
            btnComissao.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnComissao.setEnabled(false);
            btnAoVivo.setImageResource(R.drawable.icons8_security_64);
            btnAoVivo.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnAoVivo.setEnabled(false);
            btnPreJogo.setImageResource(R.drawable.icons8_camisa_de_jogador_64);
            btnPreJogo.setEnabled(true);
            btnUfc.setImageResource(R.drawable.icons8_mma_fighter_glove_64);
            btnUfc.setEnabled(true);
            btnLimite.setImageResource(R.drawable.icons8_limite_de_saque_64);
            btnLimite.setEnabled(true);
            btnPagMaximo.setImageResource(R.drawable.icons8_pagamento_online_64);
            btnPagMaximo.setEnabled(true);
            btnOutros.setImageResource(R.drawable.icons8_ferramentas_administrativas_64);
            btnOutros.setEnabled(true);

        }
        // Levels 2 and 4: every section button is usable.
        if (nivel == 2 | nivel == 4) {
            btnLogin.setImageResource(R.drawable.icons8_editar_usu_rio_masculino_64);
            btnLogin.setEnabled(true);
            btnValorAposta.setImageResource(R.drawable.icons8_t_tulos_64);
            btnValorAposta.setEnabled(true);
            btnComissao.setImageResource(R.drawable.icons8_performance_de_vendas_64);
            btnComissao.setEnabled(true);
            btnAoVivo.setImageResource(R.drawable.icons8_futebol_64);
            btnAoVivo.setEnabled(true);
            btnPreJogo.setImageResource(R.drawable.icons8_camisa_de_jogador_64);
            btnPreJogo.setEnabled(true);
            btnUfc.setImageResource(R.drawable.icons8_mma_fighter_glove_64);
            btnUfc.setEnabled(true);
            btnLimite.setImageResource(R.drawable.icons8_limite_de_saque_64);
            btnLimite.setEnabled(true);
            btnPagMaximo.setImageResource(R.drawable.icons8_pagamento_online_64);
            btnPagMaximo.setEnabled(true);
            btnOutros.setImageResource(R.drawable.icons8_ferramentas_administrativas_64);
            btnOutros.setEnabled(true);

        }
        // Level 3: valor da aposta, commission, limites and pagamento máximo are locked;
        // credentials, both football sections, UFC and outros are usable.
        if (nivel == 3) {
            btnLogin.setImageResource(R.drawable.icons8_editar_usu_rio_masculino_64);
            btnLogin.setEnabled(true);
            btnValorAposta.setImageResource(R.drawable.icons8_security_64);
            btnValorAposta.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnValorAposta.setEnabled(false);
            btnComissao.setImageResource(R.drawable.icons8_security_64);
            btnComissao.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnComissao.setEnabled(false);
            btnAoVivo.setImageResource(R.drawable.icons8_futebol_64);
            btnAoVivo.setEnabled(true);
            btnPreJogo.setImageResource(R.drawable.icons8_camisa_de_jogador_64);
            btnPreJogo.setEnabled(true);
            btnUfc.setImageResource(R.drawable.icons8_mma_fighter_glove_64);
            btnUfc.setEnabled(true);
            btnLimite.setImageResource(R.drawable.icons8_security_64);
            btnLimite.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnLimite.setEnabled(false);
            btnPagMaximo.setImageResource(R.drawable.icons8_security_64);
            btnPagMaximo.setBackgroundTintList(btnFecharCadastro.getBackgroundTintList());
            btnPagMaximo.setEnabled(false);
            btnOutros.setImageResource(R.drawable.icons8_ferramentas_administrativas_64);
            btnOutros.setEnabled(true);
        }
    }

    /**
     * Back does nothing on this screen; btnFecharCadastro's finish() is the way out, and the open
     * section dialogs are non-cancelable as well.
     */
    @Override
    public void onBackPressed() {}

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Dismisses any dialog still showing, then clears the static references to the dialogs, the
     * credential fields, the main layout and the toolbar. n_login and n_senha are not cleared, so
     * confirmed credentials carry over to the next opening of this screen within the process.
     */
    @Override
    protected void onDestroy() {
        if (dialogColab != null && dialogColab.isShowing()) dialogColab.dismiss();
        if (dialogAjuda != null && dialogAjuda.isShowing()) dialogAjuda.dismiss();
        SenhaInput = null;
        LoginInput = null;
        layout_edit_colaborador = null;
        toolbarColaborador = null;
        dialogColab = null;
        dialogAjuda = null;
        super.onDestroy();
    }

    /**
     * Checks each field in order and stops at the first failure: it focuses that field, shows a
     * toast and returns false. Integer mode parses the raw text, so " 12" and "12.0" fail; decimal
     * mode trims and drops commas first, so " 1,250.5 " passes. Empty text fails in both modes,
     * and a call with no fields returns true.
     */
    private boolean camposNumericos(boolean inteiro, EditText... campos) {
        for (EditText campo : campos) {
            try {
                String texto = campo.getText().toString();
                if (inteiro) { Integer.parseInt(texto); } else { Double.parseDouble(texto.trim().replace(",", "")); }
            } catch (NumberFormatException e) {
                campo.requestFocus();
                Rotinas_repetidas.showToast(context, "Informe o valor deste campo");
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        return true;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) { }

    /**
     * Resets the Futebol Ao Vivo widgets for section state ativar: first everything is enabled or
     * disabled with it, value texts set to "0" and option switches set to ativar. Then the Mais
     * group is enabled when the section switch is ticked, or cleared and locked when not. Finally,
     * when ativar, the vencedor options are unticked with locked value fields, and mínima, máxima
     * and the tempos get defaults.
     */
    public void rotina_ao_vivo_zera_campos(boolean ativar){
        AoVivoVencedorCentavoInput.setEnabled(ativar);
        AoVivoVencedorCentavoValorInput.setEnabled(ativar);
        AoVivoVencedorPercentualInput.setEnabled(ativar);
        AoVivoVencedorPercentualValorInput.setEnabled(ativar);
        AoVivoMinimaPagoInput.setEnabled(ativar);
        AoVivoMaximaPagoInput.setEnabled(ativar);
        AoVivoTempo1Input.setEnabled(ativar);
        AoVivoTempo2Input.setEnabled(ativar);
        AoVivoApostarIntervaloInput.setEnabled(ativar);
        AoVivoVencedorCentavoValorInput.setText("0");
        AoVivoVencedorPercentualValorInput.setText("0");
        AoVivoMinimaPagoInput.setText("0");
        AoVivoMaximaPagoInput.setText("0");
        // The one-bet minimum is zeroed here but not enabled or disabled, so it keeps whatever
        // enabled state the layout gave it.
        AoVivoMinimaPago1ApostaInput.setText("0");
        AoVivoTempo1Input.setText("0");
        AoVivoTempo2Input.setText("0");
        // These switches are set to ativar here and unticked again below when ativar holds, so
        // they end unticked in both cases.
        AoVivoVencedorCentavoInput.setChecked(ativar);
        AoVivoVencedorPercentualInput.setChecked(ativar);
        AoVivoApostarIntervaloInput.setChecked(ativar);
        // Reads the section switch itself rather than ativar; every shown caller passes that
        // switch's current state, so the two agree.
        if(AoVivoAtivarInput.isChecked()){
            AoVivoMaisAtivarInput.setEnabled(true);
        }else{
            AoVivoMaisAtivarInput.setChecked(false);
            AoVivoMaisAtivarInput.setEnabled(false);
            AoVivoMaisCentavoInput.setChecked(false);
            AoVivoMaisCentavoInput.setEnabled(false);
            AoVivoMaisPercentualInput.setChecked(false);
            AoVivoMaisPercentualInput.setEnabled(false);
            AoVivoMaisCentavoValorInput.setText("0");
            AoVivoMaisPercentualValorInput.setText("0");
            AoVivoMaisCentavoValorInput.setEnabled(false);
            AoVivoMaisPercentualValorInput.setEnabled(false);
        }
        if(ativar){
            AoVivoVencedorCentavoInput.setChecked(false);
            AoVivoVencedorCentavoValorInput.setEnabled(false);
            AoVivoVencedorPercentualInput.setChecked(false);
            AoVivoVencedorPercentualValorInput.setEnabled(false);
            // Defaults come from string resources; the fixed "40" tempos are within the 45 limit
            // checked on confirm.
            AoVivoMinimaPagoInput.setText(R.string.um_real_e_vinte);
            AoVivoMaximaPagoInput.setText(R.string.dez_reais);
            AoVivoMinimaPago1ApostaInput.setText(R.string.um_real_e_vinte);
            AoVivoTempo1Input.setText("40");
            AoVivoTempo2Input.setText("40");
            AoVivoApostarIntervaloInput.setChecked(false);
        }
    }

    /**
     * Pre-jogo version of rotina_ao_vivo_zera_campos without tempos and interval. It enables the
     * one-bet minimum with ativar but leaves its text alone unless ativar writes the default.
     */
    public void rotina_pre_zera_campos(boolean ativar){
        PreVencedorCentavoInput.setEnabled(ativar);
        PreVencedorCentavoValorInput.setEnabled(ativar);
        PreVencedorPercentualInput.setEnabled(ativar);
        PreVencedorPercentualValorInput.setEnabled(ativar);
        PreMinimaPagoInput.setEnabled(ativar);
        PreMaximaPagoInput.setEnabled(ativar);
        PreMinimaPago1ApostaInput.setEnabled(ativar);
        PreVencedorCentavoValorInput.setText("0");
        PreVencedorPercentualValorInput.setText("0");
        PreMinimaPagoInput.setText("0");
        PreMaximaPagoInput.setText("0");
        // Ticked here and unticked below when ativar holds, so both options always end unticked.
        PreVencedorCentavoInput.setChecked(ativar);
        PreVencedorPercentualInput.setChecked(ativar);
        // The Mais master is offered only while the section switch is ticked; otherwise the whole
        // Mais group is unticked, zeroed and locked.
        if(PreAtivarInput.isChecked()){
            PreMaisAtivarInput.setEnabled(true);
        }else{
            PreMaisAtivarInput.setChecked(false);
            PreMaisAtivarInput.setEnabled(false);
            PreMaisCentavoInput.setChecked(false);
            PreMaisCentavoInput.setEnabled(false);
            PreMaisPercentualInput.setChecked(false);
            PreMaisPercentualInput.setEnabled(false);
            PreMaisCentavoValorInput.setText("0");
            PreMaisPercentualValorInput.setText("0");
            PreMaisCentavoValorInput.setEnabled(false);
            PreMaisPercentualValorInput.setEnabled(false);
        }
        if(ativar){
            PreVencedorCentavoInput.setChecked(false);
            PreVencedorCentavoValorInput.setEnabled(false);
            PreVencedorPercentualInput.setChecked(false);
            PreVencedorPercentualValorInput.setEnabled(false);
            PreMinimaPagoInput.setText(R.string.um_real_e_vinte);
            PreMaximaPagoInput.setText(R.string.dez_reais);
            PreMinimaPago1ApostaInput.setText(R.string.um_real_e_vinte);
        }
    }

    public void rotina_basquete_zera_campos(boolean ativar){
        BasqueteVencedorCentavoInput.setEnabled(ativar);
        BasqueteVencedorCentavoValorInput.setEnabled(ativar);
        BasqueteVencedorPercentualInput.setEnabled(ativar);
        BasqueteVencedorPercentualValorInput.setEnabled(ativar);
        BasqueteMinimaPagoInput.setEnabled(ativar);
        BasqueteMaximaPagoInput.setEnabled(ativar);
        BasqueteVencedorCentavoValorInput.setText("0");
        BasqueteVencedorPercentualValorInput.setText("0");
        BasqueteMinimaPagoInput.setText("0");
        BasqueteMaximaPagoInput.setText("0");
        BasqueteVencedorCentavoInput.setChecked(ativar);
        BasqueteVencedorPercentualInput.setChecked(ativar);
        if(ativar){
            BasqueteVencedorCentavoInput.setChecked(false);
            BasqueteVencedorCentavoValorInput.setEnabled(false);
            BasqueteVencedorPercentualInput.setChecked(false);
            BasqueteVencedorPercentualValorInput.setEnabled(false);
            BasqueteMinimaPagoInput.setText(R.string.um_real_e_vinte);
            BasqueteMaximaPagoInput.setText(R.string.dez_reais);
        }
    }

    /**
     * UFC version of the section reset: locks or offers the two vencedor options and the paid
     * fields, always ends with both options unticked, and when on writes the R.string defaults
     * into mínima and máxima.
     */
    public void rotina_ufc_zera_campos(boolean ativar){
        UfcVencedorCentavoInput.setEnabled(ativar);
        UfcVencedorCentavoValorInput.setEnabled(ativar);
        UfcVencedorPercentualInput.setEnabled(ativar);
        UfcVencedorPercentualValorInput.setEnabled(ativar);
        UfcMinimaPagoInput.setEnabled(ativar);
        UfcMaximaPagoInput.setEnabled(ativar);
        UfcVencedorCentavoValorInput.setText("0");
        UfcVencedorPercentualValorInput.setText("0");
        UfcMinimaPagoInput.setText("0");
        UfcMaximaPagoInput.setText("0");
        UfcVencedorCentavoInput.setChecked(ativar);
        UfcVencedorPercentualInput.setChecked(ativar);
        if(ativar){
            UfcVencedorCentavoInput.setChecked(false);
            UfcVencedorCentavoValorInput.setEnabled(false);
            UfcVencedorPercentualInput.setChecked(false);
            UfcVencedorPercentualValorInput.setEnabled(false);
            UfcMinimaPagoInput.setText(R.string.um_real_e_vinte);
            UfcMaximaPagoInput.setText(R.string.dez_reais);
        }
    }

    /**
     * Enables or disables the four Ao Vivo Mais widgets with ativar, zeroes both values, and ends
     * with both options unticked either way; when on, the value fields stay locked until an option
     * is picked.
     */
    public void rotina_ao_vivo_mais_zera_campos(boolean ativar){
        AoVivoMaisCentavoInput.setEnabled(ativar);
        AoVivoMaisCentavoValorInput.setEnabled(ativar);
        AoVivoMaisPercentualInput.setEnabled(ativar);
        AoVivoMaisPercentualValorInput.setEnabled(ativar);
        AoVivoMaisCentavoValorInput.setText("0");
        AoVivoMaisPercentualValorInput.setText("0");
        AoVivoMaisCentavoInput.setChecked(ativar);
        AoVivoMaisPercentualInput.setChecked(ativar);
        if(ativar){
            AoVivoMaisCentavoInput.setChecked(false);
            AoVivoMaisCentavoValorInput.setEnabled(false);
            AoVivoMaisPercentualInput.setChecked(false);
            AoVivoMaisPercentualValorInput.setEnabled(false);
        }
    }

    /**
     * Pre-jogo twin of rotina_ao_vivo_mais_zera_campos: both Mais options end unticked and their
     * values "0", with the value fields locked until an option is picked.
     */
    public void rotina_pre_mais_zera_campos(boolean ativar){
        PreMaisCentavoInput.setEnabled(ativar);
        PreMaisCentavoValorInput.setEnabled(ativar);
        PreMaisPercentualInput.setEnabled(ativar);
        PreMaisPercentualValorInput.setEnabled(ativar);
        PreMaisCentavoValorInput.setText("0");
        PreMaisPercentualValorInput.setText("0");
        PreMaisCentavoInput.setChecked(ativar);
        PreMaisPercentualInput.setChecked(ativar);
        if(ativar){
            PreMaisCentavoInput.setChecked(false);
            PreMaisCentavoValorInput.setEnabled(false);
            PreMaisPercentualInput.setChecked(false);
            PreMaisPercentualValorInput.setEnabled(false);
        }
    }

    /**
     * Used while loading Limites: ticks the switch as ativar, enables the value field with it and
     * writes "0" when off.
     */
    public void rotina_saldo_aposta_colaborador_zera_campos(boolean ativar) {
        LimiteAtivarSaldoApostaColaboradorInput.setChecked(ativar);
        LimiteValorSaldoApostaColaboradorInput.setEnabled(ativar);
        if (!ativar) {
            LimiteValorSaldoApostaColaboradorInput.setText("0");
        }
    }

    /**
     * Confronto twin of the helper above.
     */
    public void rotina_saldo_aposta_confronto_zera_campos(boolean ativar) {
        LimiteAtivarSaldoApostaConfrontoInput.setChecked(ativar);
        LimiteValorSaldoApostaConfrontoInput.setEnabled(ativar);
        if (!ativar) {
            LimiteValorSaldoApostaConfrontoInput.setText("0");
        }
    }

    /**
     * With i == 1 it resets the whole dialog: the general and live percentages to "0.00",
     * LancarCaixa ticked as ativar, ExibirComissao unticked, each enabled as ativar. Any i sets
     * the six per-count fields to "0.00" and enables them as ativar. Example: (false, 2) from the
     * general field's key listener leaves the general field alone and locks the per-count fields.
     */
    public void rotina_comissao_zera_campos(boolean ativar, int i) {
        if (i == 1) {
            TodasAsApostaInput.setText("0.00");
            TodasAsApostaInput.setEnabled(ativar);
            AoVivoInput.setText("0.00");
            AoVivoInput.setEnabled(ativar);
            LancarCaixaInput.setChecked(ativar);
            LancarCaixaInput.setEnabled(ativar);
            ExibirComissaoInput.setChecked(false);
            ExibirComissaoInput.setEnabled(ativar);
        }
        UmaApostaInput.setText("0.00");
        UmaApostaInput.setEnabled(ativar);
        DuasApostaInput.setText("0.00");
        DuasApostaInput.setEnabled(ativar);
        TresApostaInput.setText("0.00");
        TresApostaInput.setEnabled(ativar);
        QuatroApostaInput.setText("0.00");
        QuatroApostaInput.setEnabled(ativar);
        CincoApostaInput.setText("0.00");
        CincoApostaInput.setEnabled(ativar);
        SeisApostaInput.setText("0.00");
        SeisApostaInput.setEnabled(ativar);
    }

    /**
     * Sets all eleven Outros Recursos switches to ativar and, when false, the cancel minutes to
     * "0"; called with false when that dialog opens.
     */
    public void rotina_outros_colaborador_zera_campos(boolean ativar) {
        OutrosColaborador1DiaInput.setChecked(ativar);
        OutrosColaborador2DiasInput.setChecked(ativar);
        OutrosColaborador3DiasInput.setChecked(ativar);
        OutrosColaborador4DiasInput.setChecked(ativar);
        OutrosColaborador5DiasInput.setChecked(ativar);
        OutrosColaboradorTudoInput.setChecked(ativar);
        OutrosColaboradorPgmtoCaixaInput.setChecked(ativar);
        OutrosColaboradorReimpressaoInput.setChecked(ativar);
        OutrosColaboradorRegrasInput.setChecked(ativar);
        OutrosColaboradorCancelarInput.setChecked(ativar);
        if (!ativar) { OutrosColaboradorTempoCancelarInput.setText("0");}
        OutrosColaboradorSenhaCaixaInput.setChecked(ativar);
    }

    /**
     * Keeps the vencedor centavo and percentual options exclusive. "C" with ativar ticks centavo
     * and unlocks its value while unticking percentual and zeroing its value; "C" without ativar
     * unticks centavo and zeroes and locks its value. Any other opcao does the same with the roles
     * swapped. Example: ticking percentual while centavo holds 0.10 leaves centavo unticked with
     * "0".
     */
    public void rotina_ao_vivo_ativa_desativa_partida(boolean ativar,String opcao){
        if (opcao.equals("C")) {
            if(ativar){
                AoVivoVencedorPercentualInput.setChecked(false);
                AoVivoVencedorPercentualValorInput.setText("0");
                AoVivoVencedorPercentualValorInput.setEnabled(false);
                // Only the chosen option is re-enabled; the other option's switch stays enabled
                // but unticked, so the user can switch between them.
                AoVivoVencedorCentavoInput.setEnabled(ativar);
                AoVivoVencedorCentavoInput.setChecked(ativar);
                AoVivoVencedorCentavoValorInput.setEnabled(ativar);

            }else{
                AoVivoVencedorCentavoInput.setChecked(ativar);
                AoVivoVencedorCentavoValorInput.setEnabled(ativar);
                AoVivoVencedorCentavoValorInput.setText("0");

            }
        } else {
            if(ativar){
                AoVivoVencedorCentavoInput.setChecked(false);
                AoVivoVencedorCentavoValorInput.setText("0");
                AoVivoVencedorCentavoValorInput.setEnabled(false);
                AoVivoVencedorPercentualInput.setEnabled(ativar);
                AoVivoVencedorPercentualInput.setChecked(ativar);
                AoVivoVencedorPercentualValorInput.setEnabled(ativar);
            }else{
                AoVivoVencedorPercentualInput.setChecked(ativar);
                AoVivoVencedorPercentualValorInput.setEnabled(ativar);
                AoVivoVencedorPercentualValorInput.setText("0");
            }
        }
    }

    /**
     * Pre-jogo twin of rotina_ao_vivo_ativa_desativa_partida: "C" targets the centavo option and
     * any other opcao targets percentual, with the opposite option unticked and zeroed when one is
     * turned on.
     */
    public void rotina_pre_ativa_desativa_partida(boolean ativar,String opcao){
        if (opcao.equals("C")) {
            if(ativar){
                PreVencedorPercentualInput.setChecked(false);
                PreVencedorPercentualValorInput.setText("0");
                PreVencedorPercentualValorInput.setEnabled(false);
                PreVencedorCentavoInput.setEnabled(ativar);
                PreVencedorCentavoInput.setChecked(ativar);
                PreVencedorCentavoValorInput.setEnabled(ativar);

            }else{
                PreVencedorCentavoInput.setChecked(ativar);
                PreVencedorCentavoValorInput.setEnabled(ativar);
                PreVencedorCentavoValorInput.setText("0");

            }
        } else {
            if(ativar){
                PreVencedorCentavoInput.setChecked(false);
                PreVencedorCentavoValorInput.setText("0");
                PreVencedorCentavoValorInput.setEnabled(false);
                PreVencedorPercentualInput.setEnabled(ativar);
                PreVencedorPercentualInput.setChecked(ativar);
                PreVencedorPercentualValorInput.setEnabled(ativar);
            }else{
                PreVencedorPercentualInput.setChecked(ativar);
                PreVencedorPercentualValorInput.setEnabled(ativar);
                PreVencedorPercentualValorInput.setText("0");
            }
        }
    }

    public void rotina_basquete_ativa_desativa_partida(boolean ativar,String opcao){
        if (opcao.equals("C")) {
            if(ativar){
                BasqueteVencedorPercentualInput.setChecked(false);
                BasqueteVencedorPercentualValorInput.setText("0");
                BasqueteVencedorPercentualValorInput.setEnabled(false);
                BasqueteVencedorCentavoInput.setEnabled(ativar);
                BasqueteVencedorCentavoInput.setChecked(ativar);
                BasqueteVencedorCentavoValorInput.setEnabled(ativar);

            }else{
                BasqueteVencedorCentavoInput.setChecked(ativar);
                BasqueteVencedorCentavoValorInput.setEnabled(ativar);
                BasqueteVencedorCentavoValorInput.setText("0");

            }
        } else {
            if(ativar){
                BasqueteVencedorCentavoInput.setChecked(false);
                BasqueteVencedorCentavoValorInput.setText("0");
                BasqueteVencedorCentavoValorInput.setEnabled(false);
                BasqueteVencedorPercentualInput.setEnabled(ativar);
                BasqueteVencedorPercentualInput.setChecked(ativar);
                BasqueteVencedorPercentualValorInput.setEnabled(ativar);
            }else{
                BasqueteVencedorPercentualInput.setChecked(ativar);
                BasqueteVencedorPercentualValorInput.setEnabled(ativar);
                BasqueteVencedorPercentualValorInput.setText("0");
            }
        }
    }

    /**
     * UFC twin of the same exclusivity rule. It runs both on load, for each stored flag "1", and
     * on every tap of either option.
     */
    public void rotina_ufc_ativa_desativa_partida(boolean ativar,String opcao){
        if (opcao.equals("C")) {
            if(ativar){
                UfcVencedorPercentualInput.setChecked(false);
                UfcVencedorPercentualValorInput.setText("0");
                UfcVencedorPercentualValorInput.setEnabled(false);
                UfcVencedorCentavoInput.setEnabled(ativar);
                UfcVencedorCentavoInput.setChecked(ativar);
                UfcVencedorCentavoValorInput.setEnabled(ativar);

            }else{
                UfcVencedorCentavoInput.setChecked(ativar);
                UfcVencedorCentavoValorInput.setEnabled(ativar);
                UfcVencedorCentavoValorInput.setText("0");

            }
        } else {
            if(ativar){
                UfcVencedorCentavoInput.setChecked(false);
                UfcVencedorCentavoValorInput.setText("0");
                UfcVencedorCentavoValorInput.setEnabled(false);
                UfcVencedorPercentualInput.setEnabled(ativar);
                UfcVencedorPercentualInput.setChecked(ativar);
                UfcVencedorPercentualValorInput.setEnabled(ativar);
            }else{
                UfcVencedorPercentualInput.setChecked(ativar);
                UfcVencedorPercentualValorInput.setEnabled(ativar);
                UfcVencedorPercentualValorInput.setText("0");
            }
        }
    }

    /**
     * Same exclusivity for the Ao Vivo Mais options, applied only while the Mais master is ticked;
     * otherwise nothing changes.
     */
    public void rotina_ao_vivo_mais_ativa_desativa_partida(boolean ativar,String opcao){
        if(AoVivoMaisAtivarInput.isChecked()){
            if (opcao.equals("C")) {
                if(ativar){
                    AoVivoMaisPercentualInput.setChecked(false);
                    AoVivoMaisPercentualValorInput.setText("0");
                    AoVivoMaisPercentualValorInput.setEnabled(false);
                    AoVivoMaisCentavoInput.setEnabled(ativar);
                    AoVivoMaisCentavoInput.setChecked(ativar);
                    AoVivoMaisCentavoValorInput.setEnabled(ativar);

                }else{
                    AoVivoMaisCentavoInput.setChecked(ativar);
                    AoVivoMaisCentavoValorInput.setEnabled(ativar);
                    AoVivoMaisCentavoValorInput.setText("0");

                }
            } else {
                if(ativar){
                    AoVivoMaisCentavoInput.setChecked(false);
                    AoVivoMaisCentavoValorInput.setText("0");
                    AoVivoMaisCentavoValorInput.setEnabled(false);
                    AoVivoMaisPercentualInput.setEnabled(ativar);
                    AoVivoMaisPercentualInput.setChecked(ativar);
                    AoVivoMaisPercentualValorInput.setEnabled(ativar);
                }else{
                    AoVivoMaisPercentualInput.setChecked(ativar);
                    AoVivoMaisPercentualValorInput.setEnabled(ativar);
                    AoVivoMaisPercentualValorInput.setText("0");
                }
            }
        }
    }

    /**
     * Pre-jogo Mais twin, likewise gated on its master switch being ticked.
     */
    public void rotina_pre_mais_ativa_desativa_partida(boolean ativar,String opcao){
        if(PreMaisAtivarInput.isChecked()){
            if (opcao.equals("C")) {
                if(ativar){
                    PreMaisPercentualInput.setChecked(false);
                    PreMaisPercentualValorInput.setText("0");
                    PreMaisPercentualValorInput.setEnabled(false);
                    PreMaisCentavoInput.setEnabled(ativar);
                    PreMaisCentavoInput.setChecked(ativar);
                    PreMaisCentavoValorInput.setEnabled(ativar);

                }else{
                    PreMaisCentavoInput.setChecked(ativar);
                    PreMaisCentavoValorInput.setEnabled(ativar);
                    PreMaisCentavoValorInput.setText("0");

                }
            } else {
                if(ativar){
                    PreMaisCentavoInput.setChecked(false);
                    PreMaisCentavoValorInput.setText("0");
                    PreMaisCentavoValorInput.setEnabled(false);
                    PreMaisPercentualInput.setEnabled(ativar);
                    PreMaisPercentualInput.setChecked(ativar);
                    PreMaisPercentualValorInput.setEnabled(ativar);
                }else{
                    PreMaisPercentualInput.setChecked(ativar);
                    PreMaisPercentualValorInput.setEnabled(ativar);
                    PreMaisPercentualValorInput.setText("0");
                }
            }
        }
    }

    /**
     * Click-time version of rotina_saldo_aposta_colaborador_zera_campos with the same effect: a
     * ticked switch unlocks the value, unticked writes "0" and locks it.
     */
    public void rotina_saldo_aposta_colaborador_ativa_desativa(boolean ativar) {
        LimiteAtivarSaldoApostaColaboradorInput.setChecked(ativar);
        LimiteValorSaldoApostaColaboradorInput.setEnabled(ativar);
        if (!ativar) { LimiteValorSaldoApostaColaboradorInput.setText("0");}
    }

    /**
     * Click-time twin for the confronto saldo limit.
     */
    public void rotina_saldo_aposta_confronto_ativa_desativa(boolean ativar) {
        LimiteAtivarSaldoApostaConfrontoInput.setChecked(ativar);
        LimiteValorSaldoApostaConfrontoInput.setEnabled(ativar);
        if (!ativar) {LimiteValorSaldoApostaConfrontoInput.setText("0");}
    }

    /**
     * Unticks all six day switches, then sets only the one matching dias to ativar, so at most one
     * stays ticked. Tapping the ticked switch passes false and leaves none ticked, which confirm
     * sends as "6". Example: dias 3 with true ticks only the 3 days switch; dias 6, or any value
     * outside 1 to 5, targets Tudo.
     */
    public void rotina_outros_colaborador_dias_ativa_desativa(boolean ativar,int dias) {
        OutrosColaborador1DiaInput.setChecked(false);
        OutrosColaborador2DiasInput.setChecked(false);
        OutrosColaborador3DiasInput.setChecked(false);
        OutrosColaborador4DiasInput.setChecked(false);
        OutrosColaborador5DiasInput.setChecked(false);
        OutrosColaboradorTudoInput.setChecked(false);

        if (dias == 1) { OutrosColaborador1DiaInput.setChecked(ativar); }
        else if (dias == 2) { OutrosColaborador2DiasInput.setChecked(ativar);}
        else if (dias == 3) { OutrosColaborador3DiasInput.setChecked(ativar);}
        else if (dias == 4) { OutrosColaborador4DiasInput.setChecked(ativar);}
        else if (dias == 5) { OutrosColaborador5DiasInput.setChecked(ativar);}
        else { OutrosColaboradorTudoInput.setChecked(ativar);}
    }

    /**
     * The click has already toggled the switch, so this sets the same state again and leaves it
     * unchanged.
     */
    public void rotina_outros_colaborador_pgmto_caixa_ativa_desativa(boolean ativar) {
        OutrosColaboradorPgmtoCaixaInput.setChecked(ativar);
    }

    public void rotina_outros_colaborador_reimpressao_ativa_desativa(boolean ativar) {
        OutrosColaboradorReimpressaoInput.setChecked(ativar);
    }

    public void rotina_outros_colaborador_regras_ativa_desativa(boolean ativar) {
        OutrosColaboradorRegrasInput.setChecked(ativar);
    }

    /**
     * Unticking cancel resets its minutes to "0"; the senha caixa switch is left as it is,
     * although confirm ignores it while cancel is off.
     */
    public void rotina_outros_colaborador_cancelar_ativa_desativa(boolean ativar) {
        OutrosColaboradorCancelarInput.setChecked(ativar);
        if (!ativar) { OutrosColaboradorTempoCancelarInput.setText("0"); }
    }

    public void rotina_outros_colaborador_senha_caixa_ativa_desativa(boolean ativar) {
        OutrosColaboradorSenhaCaixaInput.setChecked(ativar);
    }
}
