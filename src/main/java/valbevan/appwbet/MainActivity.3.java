package valbevan.appwbet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;


public class MainActivity extends AppCompatActivity implements Filterable, NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

    public Context context;
    public static Toolbar toolbarBK;
    public static Toolbar toolbar;
    public static int campeonatoSelecionado;

    public static Menu menu;
    public static NavigationView nav_view;
    public static BottomNavigationView bottom_nav_view;
    public static Integer tela_apostas_anterior;
    public static Boolean criaJogos;
    public static Boolean flagBilhete;
    public static Boolean clickMenuJogos;
    public static String ComprovanteRetorno, PinRetorno;

    public static RelativeLayout layoutImp02;
    public static ImageView imgLogomarca;

    public static Dialog dialogImpressora;
    public static AlertDialog.Builder alertImpressora;

    public static LinearLayout lLogo, lMais, lJogos;
    public static RelativeLayout lmenu;

    public static RadioButton radioBlueBamboo, radioChinesas, radioChinesas80mm, radioBelvinoOS, radioBelvinoUsb;

    public static SwitchCompat checkBelvinoOS;

    public static String IMPRESSORA, SEGUNDA_TELA;

    public static FloatingActionButton mConnectBtn, mEnableBtn, imgAzul, imgNeutro;
    public static TextView txtImpressora, txtImpressoraObs, txtmsgbluetoof;
    public static ProgressDialog progress;

    public static Spinner  mDeviceSp;

    public static Context getContext(Context context) {
        return context;
    }

    /**
     * Opens the printer settings dialog over the main screen. Tela_apostas is set to 5 while it is
     * open; Fecha_Drawer checks for that value and skips the menu rebuild. The dialog cannot be
     * cancelled, so only the close button restores the hidden views.
     */
    public static void Impressora( Context context){
        //esconde a barra, o menu e a lista de jogos enquanto o dialogo da impressora estiver aberto
        try{
            toolbar.setTitle("");
            bottom_nav_view.setVisibility(View.INVISIBLE);
            toolbar.setVisibility(View.GONE);
            lmenu.setVisibility(View.GONE);
            lJogos.setVisibility(View.GONE);
            // flagBilhete is unboxed here. A null value throws, and the catch above swallows it,
            // so the dialog still opens.
            if (flagBilhete){
                BilheteActivity.txtBilhete.setVisibility(View.INVISIBLE);
            }
        }catch(Exception e){}
        //Open dialog
        ConfigModel.Configmodel.tela_apostas = 5;
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.lista_impressora, null);
        alertImpressora = new AlertDialog.Builder(context,  android.R.style.Theme_DeviceDefault_InputMethod);
        alertImpressora.setView(promptsView);
        alertImpressora.setCancelable (false);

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
        // The enable button only works while Flag_Impressora is false.
        mEnableBtn.setEnabled(!ConfigModel.Configmodel.Flag_Impressora);

        mDeviceSp = promptsView.findViewById(R.id.sp_device);

        IMPRESSORA = Helper.GetTipoImpressoraSalva(context);
        SEGUNDA_TELA = Helper.GetSegundaTela(context);

        mDeviceSp.setSelection(Helper.GetModeloImpressoraSalva(context));

        if (IMPRESSORA.equals("")){
            IMPRESSORA =ConfigModel.Configmodel.BLUEBAMBOO_PRINTER;
            // The branch below then matches BLUEBAMBOO_PRINTER, so Impressora ends at 4, not 5. A
            // saved type matching no branch leaves Impressora unchanged and no radio checked.
            ConfigModel.Configmodel.Impressora = 5;
        }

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

        // This runs after the branches for every printer type. A saved "1" re-checks the switch
        // even where a branch just cleared it.
        checkBelvinoOS.setChecked(SEGUNDA_TELA.equals("1"));

        // Each radio listener unchecks the other types by hand so only one stays checked. It then
        // saves the type under "IMPRESSORA" and sets the matching code. The BlueBamboo and Chinese
        // listeners clear the second-screen switch on screen but leave the saved SEGUNDA_TELA
        // value as it was.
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

        btnFechar.setOnClickListener(v -> {
            ConfigModel.Configmodel.tela_apostas = 1;

            // Unboxed outside any try, so flagBilhete must be non-null by the time the dialog is
            // closed.
            if (flagBilhete) {
                flagBilhete = false;
                toolbar.setLogo(imgLogomarca.getDrawable());
                // Restores the ticket number from the matching return value. Any other opcao
                // leaves the subtitle blank, as cleared when the dialog opened.
                if (BilheteActivity.opcao.equals("pin")) {
                    toolbar.setSubtitle("  Bilhete Nº " + PinRetorno);
                } else if (BilheteActivity.opcao.equals("comprovante")) {
                    toolbar.setSubtitle("  Bilhete Nº " + ComprovanteRetorno);
                }
                BilheteActivity.txtBilhete.setVisibility(View.VISIBLE);
            }

            // The menu is rebuilt before the bar and bottom navigation are shown again. The dialog
            // is dismissed last.
            Ajusta_Menu();
            bottom_nav_view.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            lmenu.setVisibility(View.VISIBLE);
            lJogos.setVisibility(View.VISIBLE);
            dialogImpressora.dismiss();

        });

        alertImpressora.create();

        dialogImpressora = alertImpressora.show();
    }

    /**
     * Runs when the drawer closes and ends by dismissing progress in both branches, so progress
     * must already exist. While the printer dialog is open (tela_apostas 5), only the game list
     * may be rebuilt, and only if clickMenuJogos is set.
     */
    public void Fecha_Drawer() {
        if (ConfigModel.Configmodel.tela_apostas != 5) {
            toolbar = toolbarBK;

            // Screen 4 returns to the screen saved before it. tela_apostas_anterior is unboxed, so
            // it must be non-null here.
            if (ConfigModel.Configmodel.tela_apostas == 4) {
                ConfigModel.Configmodel.tela_apostas = tela_apostas_anterior;
            }
            if (ConfigModel.Configmodel.tela_apostas == 3) {
                toolbar.setNavigationIcon(R.drawable.icons8_menu_quadrado_64_preto);
                // Screen 3 falls back to 1 when the logo is hidden or the "mais" panel is showing.
                // When the panel is showing, the back arrow replaces the menu icon.
                if (lLogo.getVisibility() == View.GONE) {
                    ConfigModel.Configmodel.tela_apostas = 1;
                }
                if (lMais.getVisibility() == View.VISIBLE) {
                    toolbar.setNavigationIcon(R.drawable.ic_action_seta_voltar);
                    ConfigModel.Configmodel.tela_apostas = 1;
                }
            }

            // A caller sets criaJogos to false to skip exactly one rebuild. It is set back to true
            // right after, so the next close rebuilds again.
            if (criaJogos) {
                Cria_Lista_Jogos(context);
            }
            criaJogos=true;
            Menu menu = nav_view.getMenu();

            // The same screen 3 check runs again after Cria_Lista_Jogos, against the visibilities
            // at that point.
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

            // Group visibility is set first. Ajusta_Menu then hides or shows single items inside
            // those groups by access level.
            menu.setGroupVisible(R.id.grupoAdmin, true);
            menu.setGroupVisible(R.id.grupoAdministrativo, true);
            menu.setGroupVisible(R.id.grupoOpcoes1, true);
            menu.setGroupVisible(R.id.grupoOpcoes2, true);
            menu.setGroupVisible(R.id.grupoCompetições, false);
            menu.setGroupVisible(R.id.grupoCampeonatos, false);


            Ajusta_Menu();
        } else {
            if (clickMenuJogos) {
                Cria_Lista_Jogos(context);
            }
            criaJogos=true;
        }

        progress.dismiss();

    }

    public void login(){
        toolbar.setSubtitle("");
        // The selected championship is reset to 4 before logging in. Any exception from
        // EfetuarLogin ends as a toast and a stack trace instead of propagating.
        campeonatoSelecionado=4;
        try {
            EfetuarLogin();
        } catch (Exception exc) {
            Functions.showToast(context, "Erro: " + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * Every item is first reset to the logged-out set (login, printer, close), then opened up by
     * Nivel_Acesso. A level of 0, or a negative level other than -1, keeps only that set.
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

        // Level 1 can only check tickets and loses the printer entry.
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
        // Level 2 gets pin and comprovante, which level -1 does not, but not resumo_vendas.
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



}
