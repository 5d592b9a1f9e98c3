/*
 * Shows a searchable list of cash-register tickets for one collaborator and one result category,
 * and can open the selected ticket in BilheteActivity. onCreate wires a collaborator spinner, a
 * category spinner, a search box and a bottom navigation bar. Selections are written into static
 * fields of MainActivity, which TaskFiltroCaixaBilhetes and the ticket screen then read, and each
 * change triggers a reload through rotina_atualizar. Search text runs through an android Filter
 * that uses the category code in MainActivity.opcaoResultadoRetorno to pick which adapter's master
 * list to match, then publishes the matches into that adapter's displayed list. Reloads happen
 * only once MainActivity.flagLinkResumo is true; the category spinner's first selection sets it if
 * it is still false.
 */
package valbevan.appwbet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.Adapter.AbertoAdapter;
import valbevan.appwbet.Adapter.ComissaoAdapter;
import valbevan.appwbet.Adapter.EncerradoAdapter;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Task.TaskFiltroCaixaBilhetes;
import valbevan.appwbet.Util.Functions;

/**
 * Acts as its own bottom-navigation listener; only item selection is registered in onCreate, and
 * reselection does nothing.
 */
public class CaixaBilheteActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * These views and the context are static so the static rotina_atualizar and other classes can
     * reach them; they point at the most recently created instance.
     */
    public static Toolbar toolbar;
    public static Context context;
    public static BottomNavigationView nav_view;
    public static Dialog dialog;
    public static TextView textPeriodoBilhete, nomeResultado;

    public SearchView cxSearcher;
    public boolean flag = true;
    public ArrayAdapter<String> adapterOpcao;
    public static Spinner opcaoInput;

    /**
     * Left empty, so the system back button does nothing here; leaving goes through the Voltar
     * item, which refreshes before finishing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any listener is attached, because the listeners and rotina_atualizar use this
        // static context.
        context = this;

        setContentView(R.layout.app_bar_caixa_bilhete);

        toolbar = findViewById(R.id.toolbarCaixa);
        // Reuses the logo drawable from MainActivity's image view, so MainActivity.imgLogomarca
        // must already exist when this screen opens.
        toolbar.setLogo(MainActivity.imgLogomarca.getDrawable());
        toolbar.setSubtitle("  Caixa - Extrato");

        // Records in the shared ConfigModel that the caixa-bilhete screen is the one in use.
        ConfigModel.Configmodel.bilhete_caixa_bilhete = "Caixa_bilhete";

        cxSearcher = (SearchView) findViewById(R.id.cxSeacher);
        // The filter is built once and reused for every query; both submitting and each text
        // change refilter the list, and returning false leaves the SearchView's default handling
        // in place.
        final Filter filtroCaixa = getFilter();
        cxSearcher.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filtroCaixa.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtroCaixa.filter(newText);
                return false;
            }
        });

        textPeriodoBilhete = findViewById(R.id.textPeriodoBilhete);
        // Copies the period text from the summary screen, so CaixaResumoActivity.textPeriodoResumo
        // must already be set.
        textPeriodoBilhete.setText(CaixaResumoActivity.textPeriodoResumo.getText());

        //---Botoes Abaixo
        nav_view = findViewById(R.id.bilhete_caixa_nav_view);
        nav_view.setOnNavigationItemSelectedListener(this);
        // Kept final so the category listener below can hide or show the ticket button.
        final Menu menu_nav_view = nav_view.getMenu();

        // The spinner shows MainActivity's collaborator list directly, in the same order, so
        // spinner positions match list indexes.
        final ArrayAdapter<String> adapterColaboradores = new ArrayAdapter<>(context, R.layout.simple_spinner_dropdown_item, MainActivity.arraylistCaixaColaboradores);
        adapterColaboradores.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        final Spinner colaboradoresInput = findViewById(R.id.cxColaboradorBilhete);
        colaboradoresInput.setAdapter(adapterColaboradores);
        colaboradoresInput.getItemIdAtPosition(MainActivity.PositionloginColaboradorRetorno);
        // Restores the last chosen collaborator and publishes its name at once, because
        // onItemSelected returns early for access level 2; the saved position must lie inside the
        // list or getItem throws.
        colaboradoresInput.setSelection(MainActivity.PositionloginColaboradorRetorno);
        MainActivity.loginColaboradorRetorno = adapterColaboradores.getItem(MainActivity.PositionloginColaboradorRetorno);

        colaboradoresInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int posicao, long id) {

                // Level 2 users cannot switch collaborator: the selection is ignored and
                // loginColaboradorRetorno keeps its earlier value.
                if (ConfigModel.Configmodel.Nivel_Acesso == 2)
                    return;

                MainActivity.loginColaboradorRetorno = adapterColaboradores.getItem(posicao);
                // Clears the selected receipt, date and ticket so a ticket chosen under another
                // collaborator is not kept.
                MainActivity.ComprovanteRetorno = "";
                MainActivity.DataComprovanteRetorno = "";
                MainActivity.BilheteRetorno = "";
                // Reloads only after flagLinkResumo is set; before that, only the static state
                // changes.
                if (MainActivity.flagLinkResumo)
                    rotina_atualizar();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                if (ConfigModel.Configmodel.Nivel_Acesso == 2)
                    MainActivity.loginColaboradorRetorno = ConfigModel.Configmodel.Login;
                else
                    MainActivity.loginColaboradorRetorno = "TODOS";
            }
        });

        // Each index is the category code used across the screen: the selected position becomes
        // opcaoResultadoRetorno, which the filter compares with "1", "5" and "6".
        List<String> nomes = new ArrayList<String>();
        nomes.add(0, "Encerrados");
        nomes.add(1, "Em Abertos");
        nomes.add(2, "Saidas");
        nomes.add(3, "Entradas");
        nomes.add(4, "Cancelados");
        nomes.add(5, "Lançamentos do Caixa");
        nomes.add(6, "Comissões");

        adapterOpcao = new ArrayAdapter<>(context, R.layout.simple_spinner_dropdown_item, nomes);
        adapterOpcao.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        opcaoInput = findViewById(R.id.cxOpcao);
        opcaoInput.setAdapter(adapterOpcao);
        // Preselects the category from the id_resultado extra; without that extra getStringExtra
        // returns null and parseInt throws, so callers must always pass a numeric string.
        opcaoInput.setSelection(Integer.parseInt(getIntent().getStringExtra("id_resultado")));

        opcaoInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int posicao, long id) {

                // The ticket button is hidden for position 6 (Comissões) and shown for every other
                // category.
                if (posicao == 6)
                    menu_nav_view.findItem(R.id.navbtnBilheteBilhete).setVisible(false);
                else
                    menu_nav_view.findItem(R.id.navbtnBilheteBilhete).setVisible(true);

                // Position 5 (Lançamentos do Caixa) is refused with a toast, and the screen
                // refreshes and closes.
                if (posicao == 5){
                    Functions.showToast(context, "Opção não disponível.");
                    caixa_bilhete_rotina_voltar();
                }else {

                    // Publishes the category code and its label for the task and the ticket
                    // screen, and drops any selected ticket, since it belonged to the previous
                    // list.
                    MainActivity.opcaoResultadoRetorno = String.valueOf(posicao);
                    MainActivity.opcaoNomeResultadoRetorno = parent.getItemAtPosition(posicao).toString();
                    MainActivity.BilheteRetorno = "";

                    // Runs only on the first selection: it sets flagLinkResumo so reloads start,
                    // and decides how the category is shown. If the screen was opened with a
                    // category other than "0", for example "3", the spinner is hidden and a fixed
                    // label shows nome_resultado instead, so the user cannot change category.
                    if (!MainActivity.flagLinkResumo) {
                        MainActivity.flagLinkResumo = true;

                        nomeResultado = (TextView) findViewById(R.id.txtNomeTipoResultado);

                        if (!getIntent().getStringExtra("id_resultado").equals("0")) {
                            opcaoInput.setVisibility(View.GONE);
                            nomeResultado.setText(getIntent().getStringExtra("nome_resultado"));
                            nomeResultado.setEnabled(false);
                            nomeResultado.setVisibility(View.VISIBLE);
                        } else {
                            nomeResultado.setVisibility(View.GONE);
                        }
                    }

                    // Reloads the list for the chosen category and collaborator.
                    rotina_atualizar();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // "-1" matches none of "1", "5" or "6", so while nothing is selected the filter
                // works on the closed-ticket lists.
                MainActivity.opcaoResultadoRetorno = "-1";
                MainActivity.opcaoNomeResultadoRetorno = "SELECIONE";
            }
        });

        //---Listview
        TaskFiltroCaixaBilhetes.listview = (ListView) findViewById(R.id.vlistBilhete);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onNavigationItemReselected(MenuItem menuItem) {

    }

    /**
     * Refreshes first and then finishes; rotina_atualizar relies on the static context, which
     * still points at this activity at that moment.
     */
    public void caixa_bilhete_rotina_voltar() {

        rotina_atualizar();
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navbtnBilheteVoltar:
                // Voltar re-runs the summary screen's filter with false, then refreshes here and
                // closes this screen.
                CaixaResumoActivity.rotina_filtrar(false);
                caixa_bilhete_rotina_voltar();
                break;
            case R.id.navbtnBilheteAtualizar:
                // Atualizar re-runs only the summary screen's filter with false; this screen's
                // list is not reloaded directly.
                CaixaResumoActivity.rotina_filtrar(false);
                break;
            case R.id.navbtnBilheteBilhete:
                // A ticket must be picked in the list first; BilheteRetorno is cleared here
                // whenever the collaborator or category changes.
                if (MainActivity.BilheteRetorno.equals("")) {
                    Functions.showToast(context, "Selecione um bilhete abaixo.");
                } else {
                    // The chosen ticket is copied into the shared config and the receipt field,
                    // which the ticket screen can read.
                    ConfigModel.Configmodel.Comprovante = MainActivity.BilheteRetorno;
                    MainActivity.ComprovanteRetorno = MainActivity.BilheteRetorno;
                    // Printer type 4 passes "48" as the impressora extra and every other type
                    // passes "32"; apart from that value the two branches are identical.
                    if (ConfigModel.Configmodel.Impressora == 4){
                        try {
                            Intent intent = new Intent(context, BilheteActivity.class);
                            intent.putExtra("opcao", MainActivity.opcaoNomeResultadoRetorno);
                            intent.putExtra("impressora", "48");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            Intent intent = new Intent(context, BilheteActivity.class);
                            intent.putExtra("opcao", MainActivity.opcaoNomeResultadoRetorno);
                            intent.putExtra("impressora", "32");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
        // Returning true marks the tapped item as selected in the navigation bar.
        return true;
    }

    /**
     * Static, so it can be called without an instance; it does nothing until flagLinkResumo is
     * true, and the new task receives the static context of the latest instance.
     */
    public static void rotina_atualizar() {
        if (MainActivity.flagLinkResumo)
            new TaskFiltroCaixaBilhetes(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Codes "1" and "6" publish into the open-ticket and commission lists ("5" also
                // maps here, although that option closes the screen); every other code, including
                // "-1", publishes into the closed-ticket list. The single | runs all three equals
                // calls, with the same result as ||.
                if (MainActivity.opcaoResultadoRetorno.equals("1") | MainActivity.opcaoResultadoRetorno.equals("5") | MainActivity.opcaoResultadoRetorno.equals("6")) {

                    if (MainActivity.opcaoResultadoRetorno.equals("6")) {
                        // Clears and refills the same list object and then notifies, so anything
                        // holding a reference to that list sees the new rows.
                        ComissaoAdapter.arraylistComissoes.clear();
                        ComissaoAdapter.arraylistComissoes.addAll((ArrayList) results.values);
                        ComissaoAdapter.adapterComissoes.notifyDataSetChanged();
                    } else {
                        AbertoAdapter.arraylistAbertos.clear();
                        AbertoAdapter.arraylistAbertos.addAll((ArrayList) results.values);
                        AbertoAdapter.adapterAbertos.notifyDataSetChanged();
                    }
                } else {

                    EncerradoAdapter.arraylistEncerrados.clear();
                    EncerradoAdapter.arraylistEncerrados.addAll((ArrayList) results.values);
                    EncerradoAdapter.adapterEncerrados.notifyDataSetChanged();
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                // Must use the same split as publishResults so the values reach the adapter whose
                // master list was searched.
                if (MainActivity.opcaoResultadoRetorno.equals("1") | MainActivity.opcaoResultadoRetorno.equals("5") | MainActivity.opcaoResultadoRetorno.equals("6")) {

                    if (MainActivity.opcaoResultadoRetorno.equals("6")) {
                        //FILTRO NORMAL
                        ComissaoAdapter.FilterComissao = new ArrayList<>();

                        if (ComissaoAdapter.arraylistComissoes == null) {
                            ComissaoAdapter.FilterComissao = new ArrayList<>();
                        }

                        // A null or empty query returns the whole master list, so clearing the
                        // search box shows every row again.
                        if (constraint == null || constraint.length() == 0) {
                            results.count = ComissaoAdapter.listComissoes.size();
                            results.values = ComissaoAdapter.listComissoes;
                        } else {
                            // The query is lower-cased, split into base letters and accents (NFD),
                            // and every non-ASCII character is removed; for example "Comissão"
                            // becomes "comissao", so searches ignore case and accents.
                            constraint = constraint.toString().toLowerCase();
                            constraint = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD);
                            constraint = constraint.toString().replaceAll("[^\\p{ASCII}]", "");
                            // Keeps the commissions whose collaborator or commission text,
                            // normalized the same way, contains the query.
                            for (int i = 0; i < ComissaoAdapter.listComissoes.size(); i++) {
                                if (Normalizer.normalize(ComissaoAdapter.listComissoes.get(i).getColaborador().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint) || Normalizer.normalize(ComissaoAdapter.listComissoes.get(i).getComissao().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)) {
                                    ComissaoAdapter.FilterComissao.add(ComissaoAdapter.listComissoes.get(i));
                                }
                            }
                            // The count and values both come from the same list, so they always
                            // agree.
                            results.count = ComissaoAdapter.FilterComissao.size();
                            results.values = ComissaoAdapter.FilterComissao;
                        }
                    } else {
                        //FILTRO NORMAL
                        AbertoAdapter.FilterAberto = new ArrayList<>();

                        if (AbertoAdapter.arraylistAbertos == null) {
                            AbertoAdapter.FilterAberto = new ArrayList<>();
                        }

                        // As above, an empty query shows the full list of open tickets.
                        if (constraint == null || constraint.length() == 0) {
                            results.count = AbertoAdapter.listAbertos.size();
                            results.values = AbertoAdapter.listAbertos;
                        } else {
                            constraint = constraint.toString().toLowerCase();
                            constraint = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD);
                            constraint = constraint.toString().replaceAll("[^\\p{ASCII}]", "");
                            // An open ticket matches if its ticket number, client, collaborator,
                            // date, entry amount or pganho field contains the query; the first
                            // field that matches stops the check.
                            for (int i = 0; i < AbertoAdapter.listAbertos.size(); i++) {
                                if (
                                        Normalizer.normalize(AbertoAdapter.listAbertos.get(i).getBilhete().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                                || Normalizer.normalize(AbertoAdapter.listAbertos.get(i).getCliente().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                                || Normalizer.normalize(AbertoAdapter.listAbertos.get(i).getColaborador().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                                || Normalizer.normalize(AbertoAdapter.listAbertos.get(i).getData().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                                || Normalizer.normalize(AbertoAdapter.listAbertos.get(i).getEntrada().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                                || Normalizer.normalize(AbertoAdapter.listAbertos.get(i).getPganho().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                ) {
                                    AbertoAdapter.FilterAberto.add(AbertoAdapter.listAbertos.get(i));
                                }
                            }
                            results.count = AbertoAdapter.FilterAberto.size();
                            results.values = AbertoAdapter.FilterAberto;
                        }
                    }

                } else {
                    //FILTRO NORMAL
                    EncerradoAdapter.FilterEncerrado = new ArrayList<>();

                    if (EncerradoAdapter.arraylistEncerrados == null) {
                        EncerradoAdapter.FilterEncerrado = new ArrayList<>();
                    }

                    // As above, an empty query shows the full list of closed tickets.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = EncerradoAdapter.listEncerrados.size();
                        results.values = EncerradoAdapter.listEncerrados;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        constraint = Normalizer.normalize(constraint.toString().toLowerCase(), Normalizer.Form.NFD);
                        constraint = constraint.toString().replaceAll("[^\\p{ASCII}]", "");
                        // A closed ticket matches on ticket number, client, collaborator, date,
                        // entry, exit or result, each normalized before the substring test; for
                        // example "joao" finds a client written "João".
                        for (int i = 0; i < EncerradoAdapter.listEncerrados.size(); i++) {
                            if (
                                    Normalizer.normalize(EncerradoAdapter.listEncerrados.get(i).getBilhete().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                            || Normalizer.normalize(EncerradoAdapter.listEncerrados.get(i).getCliente().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                            || Normalizer.normalize(EncerradoAdapter.listEncerrados.get(i).getColaborador().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                            || Normalizer.normalize(EncerradoAdapter.listEncerrados.get(i).getData().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                            || Normalizer.normalize(EncerradoAdapter.listEncerrados.get(i).getEntrada().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                            || Normalizer.normalize(EncerradoAdapter.listEncerrados.get(i).getSaida().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                                            || Normalizer.normalize(EncerradoAdapter.listEncerrados.get(i).getResultado().toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(constraint)
                            ) {
                                EncerradoAdapter.FilterEncerrado.add(EncerradoAdapter.listEncerrados.get(i));
                            }
                        }

                        results.count = EncerradoAdapter.FilterEncerrado.size();
                        results.values = EncerradoAdapter.FilterEncerrado;
                    }
                }

                // The results are handed to publishResults, which copies them into the list the
                // adapter displays.
                return results;
            }
        };
        return filter;
    }
}
