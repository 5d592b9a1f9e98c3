/*
 * Shows a cash summary for a chosen collaborator and date period: counts and values per category,
 * shortcuts to a detail screen per category, and dialogs for picking a period and for a
 * password-gated account settlement. State is shared through static fields: the views and
 * `context` are bound in `onCreate`, the chosen dates live in `data1`/`data2`, and MainActivity's
 * static fields (`DataInicial`, `DataFinal`, `loginColaboradorRetorno`, the flags and dialog
 * references) carry the filter. Those fields are set before any `TaskFiltroCaixaResumo`,
 * `TaskSessao` or settlement task is started. The static `rotina_*` methods depend on `onCreate`
 * having run first, because they touch the static views and `context`.
 */
package valbevan.appwbet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.nio.charset.StandardCharsets;

import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Task.TaskCaixaPrestarConta;
import valbevan.appwbet.Task.TaskCaixaRestaurarPrestarConta;
import valbevan.appwbet.Task.TaskFiltroCaixaResumo;
import valbevan.appwbet.Task.TaskSessao;
import valbevan.appwbet.Util.Functions;

/**
 * Acts as both the side and bottom navigation listener; only the bottom view is registered in the
 * code here, and reselection is ignored.
 */
public class CaixaResumoActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    public static Toolbar toolbar;
    /**
     * Calendar pick mode in the period dialog: 1 makes the next pick the start date, 2 the end
     * date. The confirm button treats 0 and 1 alike, as a period without an end date.
     */
    public Integer DataSelecionada = 1;
    public static BottomNavigationView nav_view;

    /**
     * Static, and set to the newest instance in `onCreate`, so the static routines and the tasks
     * they start use whichever instance was created last.
     */
    public static Context context;

    /**
     * The `img_saldo_caixa_*` buttons also serve as colour sources: the period dialog copies their
     * background tints (neutral, green) onto its date icons.
     */
    public static FloatingActionButton
            btnFiltroLimpar,
            img_saldo_caixa,
            img_saldo_caixa_verde,
            img_saldo_caixa_azul,
            img_saldo_caixa_neutro,
            img_saldo_caixa_vermelho,
            btnAbertas,
            btnEntradas,
            btnSaidas,
            btnCanceladas,
            btnComissoes;

    /**
     * The text of `textPeriodoResumo` decides how `rotina_atualizar` refreshes: a period shown
     * there is filtered again, while empty text resets and reloads.
     */
    public static TextView
            qtdAberta,
            qtdEntrada,
            qtdSaida,
            qtdCancelada,
            qtdComissao,
            qtdSaldoPrestarConta,
            qtdSaldo,
            valorAberta,
            valorEntrada,
            valorSaida,
            valorCancelada,
            valorComissao,
            valorSaldoPrestarConta,
            txtSaldo,
            valorSaldo,
            textPeriodoResumo;

    /**
     * A click refreshes the summary, and the previous-week button ticks it before loading.
     */
    public static CheckBox chkMostra;

    /**
     * One-element arrays whose index 0 holds a date as dd/MM/yyyy, or "" for none. The calendar
     * listener writes index 0, and clearing replaces the arrays with fresh {""}.
     */
    public static String[] data1={""};
    public static String[] data2={""};

    /**
     * Main content, hidden while a dialog is open and shown again when that dialog's close button
     * is used.
     */
    public static RelativeLayout layoutrcaixa;

    /**
     * Builder for the period dialog; the shown dialog itself is kept in `MainActivity.dialog`.
     */
    public static AlertDialog.Builder alert;
    /**
     * Prompt line inside the period dialog that tells the user which date to pick next.
     */
    public TextView textmsg;



    /**
     * The empty body makes the hardware back button do nothing; the screen is left through the
     * Voltar menu item, which calls `finish()`.
     */
    @Override
    public void onBackPressed() { // botão "Voltar" do celular
    }

    /**
     * Binds every view into the static fields, wires the listeners, and hides the settlement item
     * by access level. Nothing is loaded here; the first load comes from `onResume` or from the
     * spinner's selection callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.app_bar_caixa_resumo);

        toolbar = findViewById(R.id.toolbarCaixa);
        // Relies on `MainActivity.imgLogomarca` already holding an image.
        toolbar.setLogo(MainActivity.imgLogomarca.getDrawable());
        toolbar.setSubtitle("  Caixa - Resumo");

        // The spinner is filled from MainActivity's collaborator list, so the position stored on
        // selection indexes that same list.
        ArrayAdapter<String> adapterColaboradores = new ArrayAdapter<>(context, R.layout.simple_spinner_dropdown_item, MainActivity.arraylistCaixaColaboradores);
        adapterColaboradores.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        nav_view = findViewById(R.id.resumo_caixa_nav_view);
        nav_view.setOnNavigationItemSelectedListener(this);
        // Kept so its visibility can be set from the access level further down.
        MenuItem botao_prestar_conta = nav_view.getMenu().findItem(R.id.navbtnPrestarConta);

        btnFiltroLimpar = findViewById(R.id.btnFiltroLimpar);
        btnFiltroLimpar.setOnClickListener((View view) ->
        {
            rotina_limpar_filtrar();
        });

        Spinner colaboradoresInput = findViewById(R.id.cxColaborador);
        colaboradoresInput.setAdapter(adapterColaboradores);

        // Each selection stores the login and position in MainActivity and copies the current
        // dates there, then refreshes unless the user has access level 2 or
        // `MainActivity.flagLinkResumo` is set.
        colaboradoresInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int posicao, long id) {
                MainActivity.loginColaboradorRetorno = adapterColaboradores.getItem(posicao);
                MainActivity.PositionloginColaboradorRetorno = posicao;

                MainActivity.DataInicial= data1[0];
                MainActivity.DataFinal= data2[0];

                // Level 2 still records the selection above, but no refresh runs for it.
                if (ConfigModel.Configmodel.Nivel_Acesso == 2){
                    return;
                }

                if (!MainActivity.flagLinkResumo){
                    rotina_atualizar();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                if (ConfigModel.Configmodel.Nivel_Acesso == 2){
                    MainActivity.loginColaboradorRetorno = ConfigModel.Configmodel.Login;
                }else{
                    MainActivity.loginColaboradorRetorno = "TODOS";
                }

                if (!MainActivity.flagLinkResumo) {
                    rotina_atualizar();
                }
            }
        });

        // Cleared after the spinner listener is attached, so later selection callbacks do refresh.
        MainActivity.flagLinkResumo = false;

        layoutrcaixa =  findViewById(R.id.layoutrcaixa);

        //Quantidades
        qtdAberta =  findViewById(R.id.qtdAberta);
        qtdEntrada =  findViewById(R.id.qtdEntrada);
        qtdSaida =  findViewById(R.id.qtdSaida);
        qtdCancelada =  findViewById(R.id.qtdCancelada);
        qtdComissao =  findViewById(R.id.qtdComissao);
        qtdSaldoPrestarConta =  findViewById(R.id.qtdSaldoPrestarConta);
        qtdSaldo =  findViewById(R.id.qtdSaldo);

        //Valores
        valorAberta =  findViewById(R.id.vlAberta);
        valorEntrada =  findViewById(R.id.vlEntrada);
        valorSaida =  findViewById(R.id.vlSaida);
        valorCancelada =  findViewById(R.id.vlCancelada);
        valorComissao =  findViewById(R.id.vlComissao);
        valorSaldoPrestarConta =  findViewById(R.id.vlSaldoPrestarConta);
        txtSaldo =  findViewById(R.id.txtSaldo);
        valorSaldo =  findViewById(R.id.vlSaldo);
        textPeriodoResumo =  findViewById(R.id.txtPeriodoResumo);

        img_saldo_caixa =  findViewById(R.id.imgSaldoCaixa);
        img_saldo_caixa_neutro =  findViewById(R.id.imgSaldoCaixaNeutro);
        img_saldo_caixa_vermelho =  findViewById(R.id.imgSaldoCaixaVermelho);
        img_saldo_caixa_verde =  findViewById(R.id.imgSaldoCaixaVerde);
        img_saldo_caixa_azul =  findViewById(R.id.imgSaldoCaixaAzul);

        // Each category button opens `CaixaBilheteActivity` with a code and a display name:
        // Abertas 1, Saídas 2, Entradas 3, Canceladas 4, Comissões 6. The Extrato menu item uses
        // 0.
        btnAbertas =  findViewById(R.id.btnAbertas);
        btnAbertas.setOnClickListener((View view) ->
        {

            // The flag is cleared before leaving, so coming back does not suppress the spinner's
            // refresh.
            MainActivity.flagLinkResumo = false;
            Intent intent = new Intent(context, CaixaBilheteActivity.class);
            intent.putExtra("id_resultado","1");
            intent.putExtra("nome_resultado","Abertas");
            startActivity(intent);

        });

        btnEntradas =  findViewById(R.id.btnEntradas);
        btnEntradas.setOnClickListener((View view) ->
        {

            MainActivity.flagLinkResumo = false;
            Intent intent = new Intent(context, CaixaBilheteActivity.class);
            intent.putExtra("id_resultado","3");
            intent.putExtra("nome_resultado","Entradas");
            startActivity(intent);

        });

        btnSaidas =  findViewById(R.id.btnSaidas);
        btnSaidas.setOnClickListener((View view) ->
        {

            MainActivity.flagLinkResumo = false;
            Intent intent = new Intent(context, CaixaBilheteActivity.class);
            intent.putExtra("id_resultado","2");
            intent.putExtra("nome_resultado","Saídas");
            startActivity(intent);

        });

        btnCanceladas =  findViewById(R.id.btnCanceladas);
        btnCanceladas.setOnClickListener((View view) ->
        {

            MainActivity.flagLinkResumo = false;
            Intent intent = new Intent(context, CaixaBilheteActivity.class);
            intent.putExtra("id_resultado","4");
            intent.putExtra("nome_resultado","Canceladas");
            startActivity(intent);

        });

        btnComissoes =  findViewById(R.id.btnComissoes);
        btnComissoes.setOnClickListener((View view) ->
        {
            MainActivity.flagLinkResumo = false;
            Intent intent = new Intent(context, CaixaBilheteActivity.class);
            intent.putExtra("id_resultado","6");
            intent.putExtra("nome_resultado","Comissões");
            startActivity(intent);

        });

        chkMostra =  findViewById(R.id.chkMostra);
        chkMostra.setOnClickListener((View view) ->
        {
            rotina_atualizar();

        });

        // Access levels -1 and 2 lose the settlement item. Any exception while reading the level
        // shows a toast asking the user to log in again, and onCreate carries on.
        try {
            if (ConfigModel.Configmodel.Nivel_Acesso == -1) {
                botao_prestar_conta.setVisible(false);
            }

            if (ConfigModel.Configmodel.Nivel_Acesso == 2) {

                botao_prestar_conta.setVisible(false);
            }

        }catch (Exception e){
            e.printStackTrace();
            Functions.showToast(context,"Logue novamente, houve perca de informações.");
        }

        // Period shortcuts: each one starts `TaskSessao` with its own code ("23", "22", "21") and
        // a final argument of false. The clear and refresh routines pass true.
        FloatingActionButton btnhoje =   findViewById(R.id.cxbtnhoje);
        FloatingActionButton btnsemana_atual =   findViewById(R.id.cxbtnsemanaatual);
        FloatingActionButton btnsemana_anterior =   findViewById(R.id.cxbtnsemanaanterior);

        btnhoje.setOnClickListener((View view) ->
        {
            new TaskSessao(context,"23","0","período...", false);
        });

        btnsemana_atual.setOnClickListener((View view) ->
        {
            new TaskSessao(context,"22","0","período...", false);
        });

        btnsemana_anterior.setOnClickListener((View view) ->
        {
            // The previous-week shortcut ticks `chkMostra` before loading; the other two leave it
            // as it is.
            chkMostra.setChecked(true);
            new TaskSessao(context,"21","0","período...", false);
        });

    }

    /**
     * `MainActivity.flagEntraResumo` is a one-shot signal. It triggers a single load with code
     * "22" and is cleared, so later resumes, such as returning from `CaixaBilheteActivity`, keep
     * the data already shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MainActivity.flagEntraResumo) {
            MainActivity.flagEntraResumo = false;
            new TaskSessao(context,"22","0","período...", false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Filters only when both MainActivity dates are non-empty; otherwise it shows a toast.
     * `fechaDialog` is passed straight to the task, and only the period dialog's confirm passes
     * true.
     */
    public static  void rotina_filtrar(boolean fechaDialog){
        if ((MainActivity.DataInicial.equals("")) | (MainActivity.DataFinal.equals(""))){
            Functions.showToast(context,"Informe o período de data.");
        }else{
            new TaskFiltroCaixaResumo(context, fechaDialog);
        }
    }

    /**
     * Clears the shown period, both date arrays and MainActivity's dates, then reloads through
     * `TaskSessao` with code "22".
     */
    public static  void rotina_limpar_filtrar(){
        textPeriodoResumo.setText("");
        data1=new String[]{""};
        data2=new String[]{""};
        MainActivity.DataInicial = "";
        MainActivity.DataFinal = "";
        new TaskSessao(context,"22","0","período...", true);
    }

    /**
     * Called from the spinner and from `chkMostra`, so switching collaborator or toggling the box
     * keeps whichever mode the period text shows.
     */
    public static  void rotina_atualizar(){
        if (!textPeriodoResumo.getText().equals("")){
            MainActivity.DataInicial = data1[0];
            MainActivity.DataFinal = data2[0];
            // A chosen period stays: the summary is filtered again over it.
            rotina_filtrar(false);
        }else{
            // With no period shown, every date holder is reset before the default reload, so no
            // stale date survives.
            MainActivity.DataInicial = "";
            MainActivity.DataFinal = "";
            data1=new String[]{""};
            data2=new String[]{""};
            new TaskSessao(context,"22","0","período...", true);
        }
    }

    @Override
    public void onNavigationItemReselected(MenuItem menuItem) {

    }

    /**
     * Always returns true, so the tapped bottom item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Filters again over the dates currently held in MainActivity; if either date is
            // empty, `rotina_filtrar` only shows a toast.
            case R.id.navbtnAtualizar:{
                rotina_filtrar(false);
                break;
            }

            case R.id.navbtnVoltar:{
                finish();
                break;
            }

            // Opens the detail screen with code 0, "Encerrados".
            case R.id.navbtnExtrato:{

                MainActivity.flagLinkResumo = false;
                Intent intent = new Intent(context, CaixaBilheteActivity.class);
                intent.putExtra("id_resultado","0");
                intent.putExtra("nome_resultado","Encerrados");

                startActivity(intent);
                break;
            }

            // Settlement needs a full period. The dialog and its builder are stored in
            // MainActivity so that the close button can dismiss the dialog through
            // `MainActivity.dialogcaixaResumo`.
            case R.id.navbtnPrestarConta: {

                    if ( (MainActivity.DataInicial.equals("")) | (MainActivity.DataFinal.equals("")) ){
                        Functions.showToast(context,"Informe o período entre datas.");
                        break;
                    }

                    layoutrcaixa.setVisibility(View.INVISIBLE);

                    View promptsView = LayoutInflater.from(context).inflate(R.layout.lista_tipo_prestacao_contas, null);
                    MainActivity.alertCaixaResumo = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                    MainActivity.alertCaixaResumo.setView(promptsView);

                    EditText SenhaInput = promptsView.findViewById(R.id.confSenha);

                    FloatingActionButton btnPrestarContaFechar = promptsView.findViewById(R.id.btnprestacaocontasfechar);
                    btnPrestarContaFechar.setOnClickListener((View view) ->
                    {
                        layoutrcaixa.setVisibility(View.VISIBLE);
                        MainActivity.dialogcaixaResumo.dismiss();
                    });


                    FloatingActionButton btnPrestarEfetivar = promptsView.findViewById(R.id.btnPrestar);
                    // Both actions start disabled and are enabled only after the password check
                    // below succeeds.
                    btnPrestarEfetivar.setEnabled(false);
                    btnPrestarEfetivar.setOnClickListener((View view) ->
                    {
                        new TaskCaixaPrestarConta(context);
                    });

                    FloatingActionButton btnRestaurarEfetivar = promptsView.findViewById(R.id.btnRestaurar);
                    btnRestaurarEfetivar.setEnabled(false);
                    btnRestaurarEfetivar.setOnClickListener((View view) ->
                    {
                        new TaskCaixaRestaurarPrestarConta(context);
                    });

                    SwitchCompat swiPrestarContaConfirmar = promptsView.findViewById(R.id.swiPrestacaoContasConfirmar);
                    swiPrestarContaConfirmar.setText("Confirme sua senha para selecionar abaixo o tipo de prestação de contas que deseja executar para este período:\n" + MainActivity.DataInicial + " a: " + MainActivity.DataFinal);
                    // Turning the switch off disables both actions and refocuses the password
                    // field. Turning it on compares the typed text with the stored password after
                    // Base64-decoding it as UTF-8: a match enables both actions and hides the
                    // keyboard, while a mismatch or a decoding error turns the switch back off and
                    // keeps both actions disabled.
                    swiPrestarContaConfirmar.setOnClickListener((View vew) ->
                    {
                        if (!swiPrestarContaConfirmar.isChecked()){

                            btnPrestarEfetivar.setImageResource(R.drawable.icons8_erro_64);
                            btnPrestarEfetivar.setEnabled(false);

                            btnRestaurarEfetivar.setImageResource(R.drawable.icons8_erro_64);
                            btnRestaurarEfetivar.setEnabled(false);

                            SenhaInput.requestFocus();
                            Functions.mostraTeclado(context);

                        }else{

                            try {

                                // `Base64.decode` throws `IllegalArgumentException` on malformed
                                // input; the catch below handles that like a wrong password.
                                byte[] data = Base64.decode(ConfigModel.Configmodel.Password, Base64.DEFAULT);
                                String pass = new String(data, StandardCharsets.UTF_8);

                                if (SenhaInput.getText().toString().equals(pass)){

                                    swiPrestarContaConfirmar.setChecked(true);

                                    btnPrestarEfetivar.setImageResource(R.drawable.ic_action_selecionado);
                                    btnPrestarEfetivar.setEnabled(true);

                                    btnRestaurarEfetivar.setImageResource(R.drawable.ic_action_selecionado);
                                    btnRestaurarEfetivar.setEnabled(true);

                                    Functions.escondeTeclado(context);

                                }else{

                                    Functions.showToast(context,"Senha de acesso não confere.");

                                    swiPrestarContaConfirmar.setChecked(false);

                                    btnPrestarEfetivar.setImageResource(R.drawable.icons8_erro_64);
                                    btnPrestarEfetivar.setEnabled(false);

                                    btnRestaurarEfetivar.setImageResource(R.drawable.icons8_erro_64);
                                    btnRestaurarEfetivar.setEnabled(false);

                                    SenhaInput.requestFocus();
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                                Functions.showToast(context,"Erro 1: " + e.getMessage());

                                swiPrestarContaConfirmar.setChecked(false);

                                btnPrestarEfetivar.setImageResource(R.drawable.icons8_erro_64);
                                btnPrestarEfetivar.setEnabled(false);

                                btnRestaurarEfetivar.setImageResource(R.drawable.icons8_erro_64);
                                btnRestaurarEfetivar.setEnabled(false);

                                SenhaInput.requestFocus();
                            }
                        }

                    });

                    SenhaInput.requestFocus();
                    Functions.mostraTeclado(context);

                    // Non-cancelable, so the dialog closes only through its close button; `show()`
                    // returns the dialog that the close button needs.
                    MainActivity.alertCaixaResumo.setCancelable(false);
                    MainActivity.alertCaixaResumo.create();
                    MainActivity.dialogcaixaResumo = MainActivity.alertCaixaResumo.show();

                break;
            }

            // Opening the period dialog wipes any earlier period and resets the pick mode to 1, so
            // the first calendar tap always sets the start date.
            case R.id.navbtnPeriodo:{

                layoutrcaixa.setVisibility(View.INVISIBLE);

                DataSelecionada = 1;

                textPeriodoResumo.setText("");
                data1=new String[]{""};
                data2=new String[]{""};
                MainActivity.DataInicial = "";
                MainActivity.DataFinal = "";

                View promptsView = LayoutInflater.from(context).inflate(R.layout.periodo_entre_datas, null);
                alert = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_InputMethod);
                alert.setView(promptsView);

                textmsg= promptsView.findViewById(R.id.textmsg);

                FloatingActionButton btnPeriodoFechar = promptsView.findViewById(R.id.btnperiodofechar);
                FloatingActionButton imgDataInicial = promptsView.findViewById(R.id.imgdtinicial);
                FloatingActionButton imgDataFinal = promptsView.findViewById(R.id.imgdtfinal);

                // Closing without confirming restores the main layout and runs the full clear,
                // which also reloads the default data.
                btnPeriodoFechar.setOnClickListener((View view) ->
                {
                    layoutrcaixa.setVisibility(View.VISIBLE);
                    rotina_limpar_filtrar();
                    MainActivity.dialog.cancel();
                });

                FloatingActionButton btnPeriodoEfetivar = promptsView.findViewById(R.id.btnperiodoefetivar);
                btnPeriodoEfetivar.setOnClickListener((View view) ->
                {

                    // Confirm rejects mode 0 or 1 (no end date picked yet) and resets the icon
                    // tints. It also rejects an empty MainActivity date. Otherwise it filters and
                    // passes true so the task can close the dialog.
                    if (DataSelecionada.equals(0) | DataSelecionada.equals(1)){

                        textPeriodoResumo.setText("");

                        btnPeriodoEfetivar.setImageResource(R.drawable.icons8_erro_64);

                        imgDataInicial.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());
                        imgDataFinal.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());

                        Functions.showToast(context,"Período de datas inválido..");

                    }else if ( (MainActivity.DataInicial.equals("")) | (MainActivity.DataFinal.equals("")) ){
                        btnPeriodoEfetivar.setImageResource(R.drawable.icons8_erro_64);

                        imgDataInicial.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());
                        imgDataFinal.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());

                        Functions.showToast(context,"Informe o período entre datas.");

                    }else{
                        rotina_filtrar(true);

                    }

                });

                // Restarts the selection: neutral tints on both icons, a disabled-looking confirm
                // icon, and mode 1.
                FloatingActionButton btnPeriodo1 =   promptsView.findViewById(R.id.cxbtnperiodo1);
                btnPeriodo1.setOnClickListener((View view) ->
                {

                    imgDataInicial.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());
                    imgDataFinal.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());

                    btnPeriodoEfetivar.setImageResource(R.drawable.icons8_erro_64);
                    DataSelecionada = 1;
                    textmsg.setText("Selecione a Data Inicial");

                });

                // Switches to end-date mode, except in mode 0, where it sends the user back to the
                // start-date step.
                FloatingActionButton btnPeriodo2 =   promptsView.findViewById(R.id.cxbtnperiodo2);
                btnPeriodo2.setOnClickListener((View view) ->
                {

                    if (DataSelecionada.equals(0)){
                        Functions.showToast(context,"Selecione a Data Inicial");
                        btnPeriodo1.performClick();
                    }else{
                        DataSelecionada = 2;
                        textmsg.setText("Selecione a Data Final");
                    }

                });

                CalendarView calDataInput = promptsView.findViewById(R.id.calData);
                TextView textPeriodo = promptsView.findViewById(R.id.textPeriodo);

                textmsg.setText("Selecione a Data Inicial");

                // In mode 1 a pick sets the start date, clears the end date, and moves to mode 2
                // through `btnPeriodo2.performClick()`. In mode 2 a pick sets the end date,
                // mirrors both dates into MainActivity and the labels, and marks confirm as ready.
                calDataInput.setOnDateChangeListener((CalendarView view, int year, int month, int dayOfMonth) ->
                {

                    if (DataSelecionada.equals(1)){

                        imgDataInicial.setBackgroundTintList(img_saldo_caixa_verde.getBackgroundTintList());
                        // CalendarView months are zero-based, hence `month + 1`. `StrZero` pads to
                        // the given width, so dayOfMonth 7 with month 0 gives "07/01/" followed by
                        // the four-digit year.
                        data1[0] = Functions.StrZero(dayOfMonth,2) + "/" + Functions.StrZero(month + 1,2) + "/" + Functions.StrZero(year,4);
                        data2[0] = "";
                        imgDataFinal.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());
                        MainActivity.DataInicial = data1[0];
                        MainActivity.DataFinal = "";

                        textPeriodoResumo.setText("de:" + data1[0] + " à:");

                        textPeriodo.setText("Período de:" + data1[0] + " à:");

                        // The programmatic click keeps the mode and prompt in step without the
                        // user tapping the end-date button.
                        btnPeriodo2.performClick();

                    }else{

                        // A later pick in mode 2 simply replaces the end date; the start date
                        // stays until the start-date button is used.
                        imgDataFinal.setBackgroundTintList(img_saldo_caixa_verde.getBackgroundTintList());
                        btnPeriodoEfetivar.setImageResource(R.drawable.ic_action_selecionado);
                        data2[0] = Functions.StrZero(dayOfMonth,2) + "/" + Functions.StrZero(month + 1,2)  + "/" + Functions.StrZero(year,4);
                        MainActivity.DataInicial = data1[0];
                        MainActivity.DataFinal = data2[0];

                        textPeriodoResumo.setText( "de: " + data1[0] + " à: " + data2[0] );

                        textPeriodo.setText("Período de: " + data1[0] + " à: " + data2[0]);

                        textmsg.setText("Click em Confirmar.");

                    }
                });

                // Non-cancelable, so the dialog can only be left by confirming or closing. The
                // close button cancels it through `MainActivity.dialog`, which is stored here.
                alert.setCancelable(false);
                alert.create();
                MainActivity.dialog = alert.show();

                break;
            }

        }
        return true;
    }


}
