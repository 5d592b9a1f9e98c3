/*
 * Binds match rows for a betting screen: it inflates one of three row layouts, shows teams, times
 * and up to ten odds, and lets the user pick one odd per match for a coupon. Jogos holds one
 * match's display text and the numeric id of each odd; getView copies a row into the adapter's
 * instance fields and wires its click listeners. An odd click reloads those fields with
 * recuperaIdPosition, checks the date rule in verifica_status_odd, retints with setBackGround or
 * removeBackGround, then calls VerificaApostas, which fills static ConfigPartidas fields and saves
 * through BuPartidas. SendTabela58ToPrinter prints the odds of the ticked championships.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.WriterException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ConfigPartidas;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskMaisApostas;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;

/**
 * Row views and row values are instance fields that every getView call reassigns, so outside a
 * click handler they describe the row bound most recently. Handlers therefore call
 * recuperaIdPosition with their own captured position before reading any of these fields.
 */
public class JogosAdapter extends ArrayAdapter<JogosAdapter.Jogos> {

    public ImageView camisa_1, camisa_2, btnImprimirTabela;
    public TextView nomeCampeonato, nomePais1, textodd, textoddazul, textoddpreto;
    /**
     * Static, so it is shared by every adapter instance. getView reassigns it on each bind, and
     * its text colour is the default colour given back to totalOdds when no extra-market selection
     * is marked.
     */
    public static TextView textcolorTotalOdds;
    public SwitchCompat selCampeonato;
    public TextView hora, timeCasa, timeFora, odd_casa, odd_empate, odd_fora, odd_menos_25, odd_mais_25, odd_casa_empate,
            odd_empate_fora, odd_casa_fora, odd_ambas_sim, odd_ambas_nao, totalOdds, oddBackgroundmais, oddBackgroundmais0,oddBloq;

    /**
     * Values copied from the Jogos being bound or clicked. The first five characters of dataHora
     * feed the same-day check in verifica_status_odd, and the id_* Integers are the odd ids passed
     * to the coupon storage.
     */
    public String dataHora;
    public String tempo;
    public String placar;
    public String condicao_aposta;
    public Integer idMais;
    public Integer id_casa;
    public Integer id_empate;
    public Integer id_fora;
    public String id_cam_1;
    public String id_cam_2;
    public Integer id_menos_25;
    public Integer id_mais_25;
    public Integer id_casa_empate;
    public Integer id_empate_fora;
    public Integer id_casa_fora;
    public Integer id_ambas_sim;
    public Integer id_ambas_nao;
    public String verCampeonato;
    public String sport;
    public String idCampeonato;
    public String nomePais;

    public ImageView btnMais;
    public FloatingActionButton btnOddCasa, btnOddEmpate, btnOddFora, btnOddMenos25, btnOddMais25, btnOddCasaEmpate, btnOddEmpateFora, btnOddCasaFora
            , btnOddAmbasSim, btnOddAmbasNao;

    public RelativeLayout maisOdds;
    public HorizontalScrollView scroll_odd;

    public LinearLayout oddCasaContainer, oddEmpateContainer, oddForaContainer, oddMenos25Container, oddMais25Container,
            oddCasaEmpateContainer, oddEmpateForaContainer, oddCasaForaContainer, oddAmbasSimContainer, oddAmbasNaoContainer;

    /**
     * Must be assigned before any row is drawn or clicked, because getView, recuperaIdPosition,
     * setBackGround and removeBackGround all call notifyDataSetChanged on it. VerificaApostas also
     * calls it when it rejects a selection.
     */
    public static JogosAdapter adapterJogos;
    public static ArrayList<Jogos> FilterJogos = new ArrayList<>();
    public static ArrayList<Jogos> arraylistJogos = new ArrayList<>();
    public static ArrayList<Jogos> listJogos = new ArrayList<>();

    /**
     * Backgrounds read from reference views in the inflated row. bmais is the default backdrop of
     * the extra-markets area, and bmais1 is swapped in when a selection lies outside home, draw
     * and away.
     */
    public Drawable bmais, bmais1,bbloq;

    /**
     * Only their background tint lists are used, as the two button colours: imgAzul for an
     * unselected odd and imgAzulEscuro for the selected one. The colours therefore come from the
     * row layout rather than from code.
     */
    public FloatingActionButton imgAzul, imgAzulEscuro;
    public RelativeLayout oddMaisApostasContainer;

    /**
     * Plain holder for one match: display strings for the teams, time, score and championship,
     * plus an Integer id paired with a String odd for each of the ten markets. The odds stay as
     * text because getView compares them against "0" and "0.00" and passes them on unchanged.
     */
    public static class Jogos {

        public  String flagCampeonato;
        public  String nomePais;
        public  String nomeCampeonato;
        public  String timeCasa;
        public  String hora;
        public  String tempo;
        public  String placar;
        public  String timeFora;
        public  String totalOdds;
        public  String odd_casa;
        public  String odd_empate;
        public  String odd_fora;
        public  String dataHora;
        public  String sport;
        public  String idCampeonato;
        public  String condicaoAposta;
        public  Integer idMais;
        public  Integer id_casa;
        public  Integer id_empate;
        public  Integer id_fora;
        public  String id_cam_1;
        public  String id_cam_2;
        public  Integer id_menos_25;
        public  String odd_menos_25;
        public  Integer id_mais_25;
        public  String odd_mais_25;
        public  Integer id_casa_empate;
        public  String odd_casa_empate;
        public  Integer id_empate_fora;
        public  String odd_empate_fora;
        public  Integer id_casa_fora;
        public  String odd_casa_fora;
        public  Integer id_ambas_sim;
        public  String odd_ambas_sim;
        public  Integer id_ambas_nao;
        public  String odd_ambas_nao;
        public  String data_nome_menu_campeonato;

        /**
         * Positional constructor in which each market's id comes right before its odd. Swapping
         * two Integer arguments or two String arguments still compiles, but it silently attaches a
         * market to the wrong id or label.
         */
        public Jogos(String flagCampeonato, String nomePais, String nomeCampeonato, String timeCasa, String hora, String tempo, String placar, String timeFora, String totalOdds,
                     String dataHora, String sport, String idCampeonato,
                     String condicaoAposta, Integer idMais,
                     String id_cam_1, String id_cam_2, Integer idCasa, String odd_casa, Integer idEmpate,
                     String odd_empate, Integer idFora, String odd_fora,
                     Integer id_menos_25, String odd_menos_25, Integer id_mais_25, String odd_mais_25, Integer id_casa_empate, String odd_casa_empate,
                     Integer id_empate_fora, String odd_empate_fora, Integer id_casa_fora, String odd_casa_fora, Integer id_ambas_sim, String odd_ambas_sim,
                     Integer id_ambas_nao, String odd_ambas_nao, String data_nome_menu_campeonato) {
            this.flagCampeonato = flagCampeonato;
            this.nomeCampeonato = nomeCampeonato;
            this.nomePais = nomePais;
            this.timeCasa = timeCasa;
            this.hora = hora;
            this.tempo = tempo;
            this.placar = placar;
            this.timeFora = timeFora;
            this.totalOdds = totalOdds;
            this.odd_casa = odd_casa;
            this.odd_empate = odd_empate;
            this.odd_fora = odd_fora;
            this.dataHora = dataHora;
            this.sport = sport;
            this.idCampeonato = idCampeonato;
            this.condicaoAposta = condicaoAposta;
            this.idMais = idMais;
            this.id_casa = idCasa;
            this.id_empate = idEmpate;
            this.id_fora = idFora;
            this.id_cam_1 = id_cam_1;
            this.id_cam_2 = id_cam_2;
            this.id_menos_25 = id_menos_25;
            this.odd_menos_25 = odd_menos_25;
            this.id_mais_25 = id_mais_25;
            this.odd_mais_25 = odd_mais_25;
            this.id_casa_empate = id_casa_empate;
            this.odd_casa_empate = odd_casa_empate;
            this.id_empate_fora = id_empate_fora;
            this.odd_empate_fora = odd_empate_fora;
            this.id_casa_fora = id_casa_fora;
            this.odd_casa_fora = odd_casa_fora;
            this.id_ambas_sim = id_ambas_sim;
            this.odd_ambas_sim = odd_ambas_sim;
            this.id_ambas_nao = id_ambas_nao;
            this.odd_ambas_nao = odd_ambas_nao;
            this.data_nome_menu_campeonato = data_nome_menu_campeonato;
        }

        public String getFlagCampeonato() {
            return flagCampeonato;
        }

        public String getNomeCampeonato() {
            return nomeCampeonato;
        }

        public String getnomePais() {
            return nomePais;
        }

        public String getTimeCasa() {
            return timeCasa;
        }

        public String getHora() {
            return hora;
        }

        public String getTempo() {
            return tempo;
        }

        public String getPlacar() {
            return placar;
        }

        public String getTimeFora() {
            return timeFora;
        }

        public String getTotalOdds() { return totalOdds; }

        public String getOddCasa() {
            return odd_casa;
        }

        public String getOddEmpate() {
            return odd_empate;
        }

        public String getOddFora() {
            return odd_fora;
        }

        public String getDataHora() {
            return dataHora;
        }

        public String getSport() {
            return sport;
        }

        public String getIdCampeonato() {
            return idCampeonato;
        }

        public String getCondicaoAposta() {
            return condicaoAposta;
        }

        public Integer getIdMais() {
            return idMais;
        }

        public Integer getIdCasa() {
            return id_casa;
        }

        public Integer getIdEmpate() {
            return id_empate;
        }

        public Integer getIdFora() {
            return id_fora;
        }

        public String getId_cam_1() {
            return id_cam_1;
        }

        public String getId_cam_2() {
            return id_cam_2;
        }

        public Integer getId_menos_25() {
            return id_menos_25;
        }

        public String getodd_menos_25() {
            return odd_menos_25;
        }

        public Integer getId_mais_25() {
            return id_mais_25;
        }

        public String getodd_mais_25() {
            return odd_mais_25;
        }

        public Integer getId_casa_empate() {
            return id_casa_empate;
        }

        public String getOdd_casa_empate() {
            return odd_casa_empate;
        }

        public Integer getId_empate_fora() {
            return id_empate_fora;
        }

        public String getOdd_empate_fora() {
            return odd_empate_fora;
        }

        public Integer getId_casa_fora() {
            return id_casa_fora;
        }

        public String getOdd_casa_fora() {
            return odd_casa_fora;
        }

        public Integer getId_ambas_sim() {
            return id_ambas_sim;
        }

        public String getOdd_ambas_sim() {
            return odd_ambas_sim;
        }

        public Integer getId_ambas_nao() {
            return id_ambas_nao;
        }

        public String getOdd_ambas_nao() {
            return odd_ambas_nao;
        }

        public String getData_nome_menu_campeonato() {
            return data_nome_menu_campeonato;
        }
    }


    public Context context;
    public List<Jogos> itemsJogos;
    /**
     * Item for the row currently being bound; each getView call overwrites it.
     */
    public Jogos jogos;
    /**
     * Coupon storage used to save, remove and look up selections. One instance is created per
     * adapter.
     */
    BuPartidas buPartidas = new BuPartidas(null);


    /**
     * items is kept as itemsJogos and is also handed to ArrayAdapter, so both refer to the same
     * list, and every position index in this class points into it.
     */
    public JogosAdapter(Context context, int textViewResourceId, List<Jogos> items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.itemsJogos = items;

        // The layout model is stored in the static config at construction. getView reads it to
        // choose the row layout and recuperaIdPosition reads it to format the time.
        ConfigModel.Configmodel.modeloLayout = Helper.GetModeloLayout(context);

    }

    /**
     * Builds one row in this order: reuse or inflate the view, look up its views, copy the values,
     * set visibility, wire the listeners, replay saved coupon selections, and finally set the
     * extra-markets marker.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View convertView1 = convertView;
        jogos = itemsJogos.get(position);
        // Only a fresh view is inflated. A recycled convertView keeps whichever layout it was
        // first inflated with, so the lookups below depend on all three layouts using the same
        // view ids.
        if (convertView1 == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Models "1" and "2" pick their own layouts. Any other value, including "3", falls
            // through to the third layout.
            if (ConfigModel.Configmodel.modeloLayout.equals("1")) {
                convertView1 = vi.inflate(R.layout.lista_apostas_modelo_1, null);
            } else if (ConfigModel.Configmodel.modeloLayout.equals("2")) {
                convertView1 = vi.inflate(R.layout.lista_apostas_modelo_2, null);
            } else {
                convertView1 = vi.inflate(R.layout.lista_apostas_modelo_3, null);
            }
        }
        btnMais = convertView1.findViewById(R.id.btnMais);
        LinearLayout container_empate = convertView1.findViewById(R.id.oddEmpateContainer);
        // R.id.maisOdds is looked up three times, as container_mais, maisOdds and
        // oddMaisApostasContainer, and all three names refer to the same view. Hiding or restyling
        // any one of them therefore affects all three.
        RelativeLayout container_mais = convertView1.findViewById(R.id.maisOdds);
        textodd = convertView1.findViewById(R.id.textoddbranco);
        textoddazul = convertView1.findViewById(R.id.textoddazul);
        textoddpreto = convertView1.findViewById(R.id.textoddpreto);
        totalOdds = convertView1.findViewById(R.id.totalOdds);
        imgAzul = convertView1.findViewById(R.id.imgAzul);
        imgAzulEscuro = convertView1.findViewById(R.id.imgAzulEscuro);
        oddBackgroundmais = convertView1.findViewById(R.id.oddBackgroundmais);
        oddBackgroundmais0 = convertView1.findViewById(R.id.oddBackgroundmais2);
        oddBloq = convertView1.findViewById(R.id.oddBloqueado);
        scroll_odd = convertView1.findViewById(R.id.scroll_odd);
        odd_casa = (TextView) convertView1.findViewById(R.id.oddCasa);
        odd_empate = (TextView) convertView1.findViewById(R.id.oddEmpate);
        odd_fora = (TextView) convertView1.findViewById(R.id.oddFora);
        odd_menos_25 = (TextView) convertView1.findViewById(R.id.oddMenos25);
        odd_mais_25 = (TextView) convertView1.findViewById(R.id.oddMais25);
        odd_casa_empate = (TextView) convertView1.findViewById(R.id.oddCasaEmpate);
        odd_empate_fora = (TextView) convertView1.findViewById(R.id.oddEmpateFora);
        odd_casa_fora = (TextView) convertView1.findViewById(R.id.oddCasaFora);
        odd_ambas_sim = (TextView) convertView1.findViewById(R.id.oddAmbasSim);
        odd_ambas_nao = (TextView) convertView1.findViewById(R.id.oddAmbasNao);

        btnOddCasa = (FloatingActionButton) convertView1.findViewById(R.id.btnOddCasa);
        btnOddEmpate = (FloatingActionButton) convertView1.findViewById(R.id.btnOddEmpate);
        btnOddFora = (FloatingActionButton) convertView1.findViewById(R.id.btnOddFora);
        btnOddMenos25 = (FloatingActionButton) convertView1.findViewById(R.id.btnOddMenos25);
        btnOddMais25 = (FloatingActionButton) convertView1.findViewById(R.id.btnOddMais25);
        btnOddCasaEmpate = (FloatingActionButton) convertView1.findViewById(R.id.btnOddCasaEmpate);
        btnOddEmpateFora = (FloatingActionButton) convertView1.findViewById(R.id.btnOddEmpateFora);
        btnOddCasaFora = (FloatingActionButton) convertView1.findViewById(R.id.btnOddCasaFora);
        btnOddAmbasSim = (FloatingActionButton) convertView1.findViewById(R.id.btnOddAmbasSim);
        btnOddAmbasNao = (FloatingActionButton) convertView1.findViewById(R.id.btnOddAmbasNao);

        maisOdds = (RelativeLayout) convertView1.findViewById(R.id.maisOdds);

        textcolorTotalOdds = convertView1.findViewById(R.id.textcolorTotalOdds);
        camisa_1 = (ImageView) convertView1.findViewById(R.id.img_Casa);
        camisa_2 = (ImageView) convertView1.findViewById(R.id.img_Fora);
        oddCasaContainer = convertView1.findViewById(R.id.oddCasaContainer);
        oddEmpateContainer = convertView1.findViewById(R.id.oddEmpateContainer);
        oddForaContainer = convertView1.findViewById(R.id.oddForaContainer);
        oddMenos25Container = convertView1.findViewById(R.id.oddMenos25Container);
        oddMais25Container = convertView1.findViewById(R.id.oddMais25Container);
        oddCasaEmpateContainer = convertView1.findViewById(R.id.oddCasaEmpateContainer);
        oddEmpateForaContainer = convertView1.findViewById(R.id.oddEmpateForaContainer);
        oddCasaForaContainer = convertView1.findViewById(R.id.oddCasaForaContainer);
        oddAmbasSimContainer = convertView1.findViewById(R.id.oddAmbasSimContainer);
        oddAmbasNaoContainer = convertView1.findViewById(R.id.oddAmbasNaoContainer);
        oddMaisApostasContainer = convertView1.findViewById(R.id.maisOdds);

        // Drawables and colour sources are read from the row's reference views on every bind, so
        // later steps can swap them onto maisOdds and totalOdds.
        bmais = oddBackgroundmais.getBackground();
        bmais1 = oddBackgroundmais0.getBackground();
        bbloq = oddBloq.getBackground();

        // One-element arrays let the click lambdas below change a captured value. Each getView
        // call creates a fresh set, so the on/off state of the ten odd buttons belongs to that one
        // binding of the row, with 1 meaning selected.
        final int[] t_casa = {0};
        final int[] t_empate = {0};
        final int[] t_fora = {0};
        final int[] t_menos_25 = {0};
        final int[] t_mais_25 = {0};
        final int[] t_casa_empate = {0};
        final int[] t_empate_fora = {0};
        final int[] t_casa_fora = {0};
        final int[] t_ambas_sim = {0};
        final int[] t_ambas_nao = {0};

        // If reading the date throws, a toast is shown and dataHora keeps whatever value an
        // earlier row left in the field.
        try {
            {
                dataHora = jogos.getDataHora();
            }
        } catch (Exception e) {
            Functions.showToast(context, "Partida em alerta, Informe ao administrador");
        }

        tempo = jogos.getTempo();
        placar = jogos.getPlacar();
        condicao_aposta = jogos.getCondicaoAposta();
        idMais = jogos.getIdMais();
        id_casa = jogos.getIdCasa();
        id_empate = jogos.getIdEmpate();
        id_fora = jogos.getIdFora();
        id_cam_1 = jogos.getId_cam_1();
        id_cam_2 = jogos.getId_cam_2();
        id_menos_25 = jogos.getId_menos_25();
        id_mais_25 = jogos.getId_mais_25();
        id_casa_empate = jogos.getId_casa_empate();
        id_empate_fora = jogos.getId_empate_fora();
        id_casa_fora = jogos.getId_casa_fora();
        id_ambas_sim = jogos.getId_ambas_sim();
        id_ambas_nao = jogos.getId_ambas_nao();

        // Shirt images appear only for layout models other than "3" and only when the competition
        // code is "F" or "A". In every other case both images are hidden. Each image URL is the
        // BuEmpresa base URL followed by that team's shirt id.
        if (!ConfigModel.Configmodel.modeloLayout.equals("3")) {
            if (!MainActivity.Competicao.equals("F") && !MainActivity.Competicao.equals("A")) {
                camisa_1.setVisibility(View.INVISIBLE);
                camisa_2.setVisibility(View.INVISIBLE);
            } else {
                // An IOException while loading one shirt is only logged, so it does not stop the
                // other shirt or the rest of the binding.
                try {
                    Functions.pegaImagem(camisa_1, BuEmpresa.urlAppCamisa + id_cam_1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Functions.pegaImagem(camisa_2, BuEmpresa.urlAppCamisa + id_cam_2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            camisa_1.setVisibility(View.INVISIBLE);
            camisa_2.setVisibility(View.INVISIBLE);
        }
        nomePais1 = convertView1.findViewById(R.id.nomePais);
        {
            nomePais1.setText(jogos.getnomePais());
        }

        selCampeonato = convertView1.findViewById(R.id.selCampeonato);
        btnImprimirTabela = convertView1.findViewById(R.id.btnImprimirTabela);
        nomeCampeonato = (TextView) convertView1.findViewById(R.id.nomeCampeonato);
        idCampeonato = jogos.getIdCampeonato();
        timeCasa = (TextView) convertView1.findViewById(R.id.timeCasa);
        // The time text is not set in getView itself. recuperaIdPosition fills it, and every path
        // to the end of getView calls that method, either through a replayed click or in the
        // marker block near the end.
        hora = (TextView) convertView1.findViewById(R.id.hora);
        timeFora = (TextView) convertView1.findViewById(R.id.timeFora);
        verCampeonato = jogos.getFlagCampeonato();
        nomePais = jogos.getnomePais();
        if (verCampeonato.contains("1")) {
            nomeCampeonato.setText(jogos.getNomeCampeonato());
        } else {
            nomeCampeonato.setText("");
        }
        // Competition codes "B" and "U" hide the draw column, and "U" also hides the extra-markets
        // area. The same rule is applied again after the listeners are wired.
        if (MainActivity.Competicao.equals("B") || MainActivity.Competicao.equals("U")) {
            container_empate.setVisibility(View.INVISIBLE);
            if (MainActivity.Competicao.equals("U")) {
                container_mais.setVisibility(View.INVISIBLE);
            }
        }
        // CheckTabela holds championship ids, each followed by "|", such as "7|12|". The switch is
        // shown as checked when this row's id occurs in that string.
        String checkTabela = ConfigModel.Configmodel.CheckTabela;
        selCampeonato.setChecked(checkTabela.contains(idCampeonato));

        // Toggles this championship in CheckTabela. Given "7|12|" and id 12, the replace removes
        // "12|" and leaves "7|"; clicking again appends the id and restores "7|12|".
        // recuperaIdPosition runs first because idCampeonato is a field that a later bind may have
        // overwritten.
        selCampeonato.setOnClickListener(view -> {
            recuperaIdPosition(position);
            String novaTabela = ConfigModel.Configmodel.CheckTabela;

            if (novaTabela.contains(idCampeonato)) {
                novaTabela = novaTabela.replace(idCampeonato + "|", "");
            } else {
                novaTabela = novaTabela + idCampeonato + "|";
            }
            // The new string is written back to the shared config so the switches on other rows
            // and the print button see it. The notify that follows redraws those rows.
            ConfigModel.Configmodel.CheckTabela = novaTabela;
            adapterJogos.notifyDataSetChanged();
        });
        // Printing requires at least one ticked championship and Flag_Impressora to be true. JSON
        // errors, zxing WriterException and I/O errors raised while printing are only logged.
        btnImprimirTabela.setOnClickListener(view -> {
            if (ConfigModel.Configmodel.CheckTabela.isEmpty()) {
                showToast("Selecione um campeonato.", 0);
            } else {
                if (!ConfigModel.Configmodel.Flag_Impressora) {
                    showToast("Impressora desconectada, verifique.", 0);
                } else {
                    try {
                        SendTabela58ToPrinter(context, ConfigModel.Configmodel.CheckTabela);
                    } catch (JSONException | WriterException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        timeCasa.setText(jogos.getTimeCasa());
        timeFora.setText(jogos.getTimeFora());
        totalOdds.setText(jogos.getTotalOdds());
        // conta as odds zeradas para esconder a faixa quando não houver nenhuma
        int oddsZeradas = 0;
        odd_casa.setText(jogos.getOddCasa());
        // A market whose odd reads "0" or "0.00" is hidden with GONE, so it takes no space. Any
        // other value forces the container back to VISIBLE, since a recycled row may have hidden
        // it earlier.
        if (odd_casa.getText().equals("0") | odd_casa.getText().equals("0.00")) {
            oddsZeradas++;
            oddCasaContainer.setVisibility(View.GONE);
        } else {
            oddCasaContainer.setVisibility(View.VISIBLE);
        }
        odd_empate.setText(jogos.getOddEmpate());
        if (odd_empate.getText().equals("0") | odd_empate.getText().equals("0.00")) {
            oddsZeradas++;
            oddEmpateContainer.setVisibility(View.GONE);
        } else {
            oddEmpateContainer.setVisibility(View.VISIBLE);
        }
        odd_fora.setText(jogos.getOddFora());
        if (odd_fora.getText().equals("0") | odd_fora.getText().equals("0.00")) {
            oddsZeradas++;
            oddForaContainer.setVisibility(View.GONE);
        } else {
            oddForaContainer.setVisibility(View.VISIBLE);
        }
        odd_menos_25.setText(jogos.getodd_menos_25());
        if (odd_menos_25.getText().equals("0") | odd_menos_25.getText().equals("0.00")) {
            oddsZeradas++;
            oddMenos25Container.setVisibility(View.GONE);
        } else {
            oddMenos25Container.setVisibility(View.VISIBLE);
        }
        odd_mais_25.setText(jogos.getodd_mais_25());
        if (odd_mais_25.getText().equals("0") | odd_mais_25.getText().equals("0.00")) {
            oddsZeradas++;
            oddMais25Container.setVisibility(View.GONE);
        } else {
            oddMais25Container.setVisibility(View.VISIBLE);
        }
        odd_casa_empate.setText(jogos.getOdd_casa_empate());
        if (odd_casa_empate.getText().equals("0") | odd_casa_empate.getText().equals("0.00")) {
            oddsZeradas++;
            oddCasaEmpateContainer.setVisibility(View.GONE);
        } else {
            oddCasaEmpateContainer.setVisibility(View.VISIBLE);
        }
        odd_empate_fora.setText(jogos.getOdd_empate_fora());
        if (odd_empate_fora.getText().equals("0") | odd_empate_fora.getText().equals("0.00")) {
            oddsZeradas++;
            oddEmpateForaContainer.setVisibility(View.GONE);
        } else {
            oddEmpateForaContainer.setVisibility(View.VISIBLE);
        }
        odd_casa_fora.setText(jogos.getOdd_casa_fora());
        if (odd_casa_fora.getText().equals("0") | odd_casa_fora.getText().equals("0.00")) {
            oddsZeradas++;
            oddCasaForaContainer.setVisibility(View.GONE);
        } else {
            oddCasaForaContainer.setVisibility(View.VISIBLE);
        }
        odd_ambas_sim.setText(jogos.getOdd_ambas_sim());
        if (odd_ambas_sim.getText().equals("0") | odd_ambas_sim.getText().equals("0.00")) {
            oddsZeradas++;
            oddAmbasSimContainer.setVisibility(View.GONE);
        } else {
            oddAmbasSimContainer.setVisibility(View.VISIBLE);
        }
        odd_ambas_nao.setText(jogos.getOdd_ambas_nao());
        if (odd_ambas_nao.getText().equals("0") | odd_ambas_nao.getText().equals("0.00")) {
            oddsZeradas++;
            oddAmbasNaoContainer.setVisibility(View.GONE);
        } else {
            oddAmbasNaoContainer.setVisibility(View.VISIBLE);
        }
        // The whole scroll strip is hidden only when all ten markets read zero. With nine zeros
        // the strip stays visible and shows one odd.
        if (oddsZeradas == 10) {
            scroll_odd.setVisibility(View.GONE);
        }

        sport = jogos.getSport();
        // Every odd button starts with the unselected tint, and the extra-markets area starts with
        // its default backdrop and the black arrow. Saved selections are replayed on top of this
        // near the end of getView.
        this.btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());

        this.btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
        this.btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
        this.btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
        this.btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
        this.btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
        this.btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
        this.btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
        this.btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());

        btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
        maisOdds.setBackground(bmais);
        btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);



        // Home-win odd. All ten handlers follow the same steps: reload the row's fields, check the
        // date rule, clear the other nine flags so only this odd can be flagged, flip this flag,
        // then pass the flag to VerificaApostas as opc.
        btnOddCasa.setOnClickListener(view -> {

            recuperaIdPosition(position);
            // When verifica_status_odd returns false, nothing else happens: the flags, tints and
            // coupon stay as they were.
            if (verifica_status_odd(odd_casa.getText().toString())){
            {
                t_ambas_nao[0] = 0;
                t_ambas_sim[0] = 0;
                t_casa_fora[0] = 0;
                t_empate_fora[0] = 0;
                t_casa_empate[0] = 0;
                t_mais_25[0] = 0;
                t_menos_25[0] = 0;
                t_fora[0] = 0;
                t_empate[0] = 0;
                // Going from 0 to 1 retints the buttons through setBackGround. A second click sets
                // the flag back to 0.
                if (t_casa[0] == 0) {
                    t_casa[0] = 1;
                    setBackGround(position, "casa");
                } else {
                    t_casa[0] = 0;
                }

                // nome_cam joins the country and the championship with " - ", the matchup is "home
                // x away", and the result label is the home team's name. Any exception is shown as
                // a long toast, including a NumberFormatException raised by a non-numeric odd.
                try {
                    VerificaApostas(t_casa[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                            timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, condicao_aposta, timeCasa.getText().toString(), id_casa, odd_casa.getText().toString());
                } catch (Exception e) {
                    showToast(e.getMessage(),1);
                    e.printStackTrace();
                }

            }}

        });

        btnOddEmpate.setOnClickListener(view -> {
            recuperaIdPosition(position);
            if (verifica_status_odd(odd_empate.getText().toString())){
            t_ambas_nao[0] = 0;
            t_ambas_sim[0] = 0;
            t_casa_fora[0] = 0;
            t_empate_fora[0] = 0;
            t_casa_empate[0] = 0;
            t_mais_25[0] = 0;
            t_menos_25[0] = 0;
            t_fora[0] = 0;
            t_casa[0] = 0;
            // A second click sets the flag back to 0 and calls removeBackGround, which resets only
            // this button's tint, the backdrop and the arrow.
            if (t_empate[0] == 0) {
                t_empate[0] = 1;
                setBackGround(position, "empate");
            } else {
                t_empate[0] = 0;
                removeBackGround(position, "empate");
            }
            try {
                // The draw selection is labelled "Empate" and keeps the match's own
                // condicao_aposta.
                VerificaApostas(t_empate[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, condicao_aposta, "Empate", id_empate, odd_empate.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });

        btnOddFora.setOnClickListener(view -> {
            recuperaIdPosition(position);
            if (verifica_status_odd(odd_fora.getText().toString())) {
            t_ambas_nao[0] = 0;
            t_ambas_sim[0] = 0;
            t_casa_fora[0] = 0;
            t_empate_fora[0] = 0;
            t_casa_empate[0] = 0;
            t_mais_25[0] = 0;
            t_menos_25[0] = 0;
            t_empate[0] = 0;
            t_casa[0] = 0;
            if (t_fora[0] == 0) {
                t_fora[0] = 1;

                setBackGround(position, "fora");
            } else {
                t_fora[0] = 0;
                removeBackGround(position, "fora");
            }
            try {
                VerificaApostas(t_fora[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, condicao_aposta, timeFora.getText().toString(), id_fora, odd_fora.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });

        /* Menos de 2.5 */
        btnOddMenos25.setOnClickListener(view -> {
            // Under and over 2.5 goals use the fixed condition "Total de Gols" instead of the
            // match's condicao_aposta, with the labels "Menos 2,5" and "Mais 2,5".
            recuperaIdPosition(position);

            if (verifica_status_odd(odd_menos_25.getText().toString())){
            t_ambas_nao[0] = 0;
            t_ambas_sim[0] = 0;
            t_casa_fora[0] = 0;
            t_empate_fora[0] = 0;
            t_casa_empate[0] = 0;
            t_mais_25[0] = 0;
            t_fora[0] = 0;
            t_empate[0] = 0;
            t_casa[0] = 0;
            if (t_menos_25[0] == 0) {
                t_menos_25[0] = 1;
                setBackGround(position, "menos_25");
            } else {
                t_menos_25[0] = 0;
                removeBackGround(position, "menos_25");
            }
            try {
                VerificaApostas(t_menos_25[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, "Total de Gols", "Menos 2,5", id_menos_25, odd_menos_25.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });
        /*Mais de 2.5 */
        btnOddMais25.setOnClickListener(view -> {
            recuperaIdPosition(position);
            if (verifica_status_odd(odd_mais_25.getText().toString())){
            t_ambas_nao[0] = 0;
            t_ambas_sim[0] = 0;
            t_casa_fora[0] = 0;
            t_empate_fora[0] = 0;
            t_casa_empate[0] = 0;
            t_menos_25[0] = 0;
            t_fora[0] = 0;
            t_empate[0] = 0;
            t_casa[0] = 0;
            if (t_mais_25[0] == 0) {
                t_mais_25[0] = 1;
                setBackGround(position, "mais_25");
            } else {
                t_mais_25[0] = 0;
                removeBackGround(position, "mais_25");
            }
            try {
                VerificaApostas(t_mais_25[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, "Total de Gols", "Mais 2,5", id_mais_25, odd_mais_25.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });

        /*Casa ou Empate */
        btnOddCasaEmpate.setOnClickListener(view -> {
            recuperaIdPosition(position);
            if (verifica_status_odd(odd_casa_empate.getText().toString())){
            t_ambas_nao[0] = 0;
            t_ambas_sim[0] = 0;
            t_casa_fora[0] = 0;
            t_empate_fora[0] = 0;
            t_mais_25[0] = 0;
            t_menos_25[0] = 0;
            t_fora[0] = 0;
            t_empate[0] = 0;
            t_casa[0] = 0;
            if (t_casa_empate[0] == 0) {
                t_casa_empate[0] = 1;
                setBackGround(position, "casa_empate");
            } else {
                t_casa_empate[0] = 0;
                removeBackGround(position, "casa_empate");
            }
            try {
                // Double-chance labels are built from the on-screen team names. For example, home
                // team A gives "A ou Empate", and the away variant below gives "Empate ou B".
                VerificaApostas(t_casa_empate[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, "Chance dupla", timeCasa.getText().toString() + " ou Empate", id_casa_empate, odd_casa_empate.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });


        /*Empate ou Fora */
        btnOddEmpateFora.setOnClickListener(view -> {
            recuperaIdPosition(position);
            if (verifica_status_odd(odd_empate_fora.getText().toString())){
            t_ambas_nao[0] = 0;
            t_ambas_sim[0] = 0;
            t_casa_fora[0] = 0;
            t_casa_empate[0] = 0;
            t_mais_25[0] = 0;
            t_menos_25[0] = 0;
            t_fora[0] = 0;
            t_empate[0] = 0;
            t_casa[0] = 0;
            if (t_empate_fora[0] == 0) {
                t_empate_fora[0] = 1;
                setBackGround(position, "empate_fora");
            } else {
                t_empate_fora[0] = 0;
                removeBackGround(position, "empate_fora");
            }
            try {
                VerificaApostas(t_empate_fora[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, "Chance dupla", "Empate ou " + timeFora.getText().toString(), id_empate_fora, odd_empate_fora.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });

        /*Casa ou Fora */
        btnOddCasaFora.setOnClickListener(view -> {
            recuperaIdPosition(position);
            if (verifica_status_odd(odd_casa_fora.getText().toString())){
            t_ambas_nao[0] = 0;
            t_ambas_sim[0] = 0;
            t_empate_fora[0] = 0;
            t_casa_empate[0] = 0;
            t_mais_25[0] = 0;
            t_menos_25[0] = 0;
            t_fora[0] = 0;
            t_empate[0] = 0;
            t_casa[0] = 0;
            if (t_casa_fora[0] == 0) {
                t_casa_fora[0] = 1;
                setBackGround(position, "casa_fora");
            } else {
                t_casa_fora[0] = 0;
                removeBackGround(position, "casa_fora");
            }
            try {
                // This double-chance label pairs the two team names, e.g. "A ou B", under the
                // condition "Chance dupla".
                VerificaApostas(t_casa_fora[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, "Chance dupla", timeCasa.getText().toString() + " ou " + timeFora.getText().toString(), id_casa_fora, odd_casa_fora.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });

        /*Ambas as equipes marcam Sim */
        btnOddAmbasSim.setOnClickListener(view -> {
            recuperaIdPosition(position);
            if (verifica_status_odd(odd_ambas_sim.getText().toString())){
            t_ambas_nao[0] = 0;
            t_casa_fora[0] = 0;
            t_empate_fora[0] = 0;
            t_casa_empate[0] = 0;
            t_mais_25[0] = 0;
            t_menos_25[0] = 0;
            t_fora[0] = 0;
            t_empate[0] = 0;
            t_casa[0] = 0;
            if (t_ambas_sim[0] == 0) {
                t_ambas_sim[0] = 1;
                setBackGround(position, "ambas_sim");
            } else {
                t_ambas_sim[0] = 0;
                removeBackGround(position, "ambas_sim");
            }
            try {
                // Both-teams-to-score uses the condition "Ambas as equipes marcam" with the label
                // "Sim", and the next handler uses "Não".
                VerificaApostas(t_ambas_sim[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, "Ambas as equipes marcam", "Sim", id_ambas_sim, odd_ambas_sim.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });

        /*Ambas as equipes marcam Não */
        btnOddAmbasNao.setOnClickListener(view -> {
            recuperaIdPosition(position);
            if (verifica_status_odd(odd_ambas_nao.getText().toString())){
            t_ambas_sim[0] = 0;
            t_casa_fora[0] = 0;
            t_empate_fora[0] = 0;
            t_casa_empate[0] = 0;
            t_mais_25[0] = 0;
            t_menos_25[0] = 0;
            t_fora[0] = 0;
            t_empate[0] = 0;
            t_casa[0] = 0;
            if (t_ambas_nao[0] == 0) {
                t_ambas_nao[0] = 1;
                setBackGround(position, "ambas_nao");
            } else {
                t_ambas_nao[0] = 0;
                removeBackGround(position, "ambas_nao");
            }
            try {
                VerificaApostas(t_ambas_nao[0], sport, idCampeonato, nomePais + " - " + nomeCampeonato.getText().toString(), String.valueOf(idMais),
                        timeCasa.getText() + " x " + timeFora.getText(), hora.getText().toString(), placar, tempo, dataHora, "Ambas as equipes marcam", "Não", id_ambas_nao, odd_ambas_nao.getText().toString());
            } catch (Exception e) {
                showToast(e.getMessage(),1);
                e.printStackTrace();
            }}
        });


        // Reapplies the "B"/"U" rule to the fields oddEmpateContainer and maisOdds. Here "U" uses
        // GONE, so the extra-markets area takes no space at all.
        if (MainActivity.Competicao.equals("B") || MainActivity.Competicao.equals("U")) {
            recuperaIdPosition(position);
            oddEmpateContainer.setVisibility(View.INVISIBLE);
            if (MainActivity.Competicao.equals("U")) {
                recuperaIdPosition(position);
                maisOdds.setVisibility(View.GONE);
            }
        }
        // The extra-markets area is hidden for every row when the Apostar_FUTEBOL_MAIS setting is
        // 0.
        if (ConfigModel.Configmodel.Apostar_FUTEBOL_MAIS.intValue() == 0) {
            recuperaIdPosition(position);
            maisOdds.setVisibility(View.GONE);
        }

        // Opens the extra-markets task for this match, passing the match id, both shirt ids and
        // the texts currently on screen. MainActivity.criaJogos is cleared first, and any
        // exception is only logged.
        oddMaisApostasContainer.setOnClickListener(view -> {
            try {
                recuperaIdPosition(position);
                MainActivity.criaJogos = false;
                new TaskMaisApostas(context, idMais, id_cam_1, id_cam_2, nomeCampeonato.getText().toString(),
                        nomePais1.getText().toString(),
                        hora.getText().toString(), timeCasa.getText().toString(),
                        timeFora.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        /* Restaura a marcação das apostas já salvas no cupom */
        boolean p = false;
        // Replays saved selections. GetSelecaoApostasMultiplas is asked about all ten ids at once;
        // if it returns true, each id is checked on its own and its button is clicked in code,
        // which runs the same handler as a tap (flag flip, tint, VerificaApostas). p records
        // whether any button was clicked.
        if (buPartidas.GetSelecaoApostasMultiplas(id_casa, id_empate, id_fora, id_menos_25, id_mais_25,
                id_casa_empate, id_empate_fora, id_casa_fora, id_ambas_sim, id_ambas_nao)) {
            // Each handler clears the other nine flags and setBackGround untints the other
            // buttons. So if several ids report true, the last one clicked in this sequence is the
            // one left flagged and highlighted.
            boolean flag = buPartidas.GetSelecaoApostas(id_casa);
            if (flag) {
                p = true;
                try {
                    this.btnOddCasa.performClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_empate);
                if (flag) {
                    p = true;
                    this.btnOddEmpate.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_fora);
                if (flag) {
                    p = true;
                    this.btnOddFora.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_menos_25);
                if (flag) {
                    p = true;
                    this.btnOddMenos25.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_mais_25);
                if (flag) {
                    p = true;
                    this.btnOddMais25.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_casa_empate);
                if (flag) {
                    p = true;
                    this.btnOddCasaEmpate.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_empate_fora);
                if (flag) {
                    p = true;
                    this.btnOddEmpateFora.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_casa_fora);
                if (flag) {
                    p = true;
                    this.btnOddCasaFora.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_ambas_sim);
                if (flag) {
                    p = true;
                    this.btnOddAmbasSim.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                flag = buPartidas.GetSelecaoApostas(id_ambas_nao);
                if (flag) {
                    p = true;
                    this.btnOddAmbasNao.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When nothing was replayed, the extra-markets marker comes from
        // VerificaIdPartidaSelecaoApostasMais. If it returns true, the area gets bmais1, the pink
        // arrow and the textodd colour; otherwise it gets bmais, the black arrow and the default
        // colour.
        if (!p) {
            try {
                recuperaIdPosition(position);
                if (VerificaIdPartidaSelecaoApostasMais(idMais)) {
                    maisOdds.setBackground(bmais1);
                    totalOdds.setTextColor(textodd.getTextColors());
                    btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_pink);

                } else {
                    maisOdds.setBackground(bmais);
                    totalOdds.setTextColor(textcolorTotalOdds.getTextColors());
                    btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        adapterJogos.notifyDataSetChanged();
        return convertView1;

    }

    /**
     * Puts one selection into static ConfigPartidas fields and only then calls
     * buPartidas.SaveApostas, which takes no arguments. If the coupon count is then over the
     * limit, the selection is removed again and all buttons are retinted. Client and card are
     * fixed at "0" and the stake at "0.00".
     */
    public void VerificaApostas(Integer opc, String sport, String idCampeonato, String nome_cam, String idMais,
                                 String timeCasaFora, String hora, String placar, String tempo,
                                 String dataJogo, String condicao_aposta,
                                 String time_apostado, Integer id_odd, String valor_odd) {

        // opc is the caller's toggle flag: 1 after an odd is selected and 0 after the same button
        // is clicked again.
        ConfigPartidas.opcao = opc;
        ConfigPartidas.id_cliente = "0";
        ConfigPartidas.cartao = "0";
        ConfigPartidas.sport = sport;
        ConfigPartidas.id_campeonato = idCampeonato;
        ConfigPartidas.nome_campeonato = nome_cam;
        ConfigPartidas.id_partida = String.valueOf(idMais);
        ConfigPartidas.confronto = timeCasaFora;
        ConfigPartidas.data_hora = hora;
        // Score and elapsed time are kept only for competition "A"; for any other code both are
        // blanked. The full date is stored in either case.
        if (MainActivity.Competicao.equals("A")) {
            ConfigPartidas.data_hora_completa = dataJogo;
            ConfigPartidas.tempo = tempo;
            ConfigPartidas.placar = placar;
        } else {
            ConfigPartidas.placar = "";
            ConfigPartidas.data_hora_completa = dataJogo;
            ConfigPartidas.tempo = "";
        }
        ConfigPartidas.condicao_aposta = condicao_aposta;
        ConfigPartidas.resultado_apostado = time_apostado;
        ConfigPartidas.id_odd = String.valueOf(id_odd);
        ConfigPartidas.valor_odd = valor_odd;
        ConfigPartidas.valor_apostado = "0.00";
        // The parsed value is discarded. The call only makes a non-numeric odd throw
        // NumberFormatException before SaveApostas runs, so the save is skipped and the calling
        // handler shows the message as a toast.
        Double.parseDouble(valor_odd);
        boolean flag = true;
        buPartidas.SaveApostas();
        // Checked after the save, using totalApostas as it stands at that point. With
        // qtd_maxima_aposta "10", a total of 11 triggers the toast and removes the match by its
        // id, while a total of exactly 10 is accepted. A non-numeric limit makes parseInt throw.
        if (ResultPartidas.totalApostas > Integer.parseInt(ResultModel.qtd_maxima_aposta)) {
            showToast("Quantidade máxima de apostas\nno cupom esgotado.", 1);
            buPartidas.RemoverApostas(idMais);
            flag = false;
        }
        // A rejected selection resets every odd button to the unselected tint, the extra-markets
        // area to bmais, and totalOdds to the textoddpreto colour.
        if (!flag) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais);
            totalOdds.setTextColor(textoddpreto.getTextColors());
            adapterJogos.notifyDataSetChanged();

        }
    }

    /**
     * Delegates to the static BuPartidas lookup for this match id. getView uses the result to
     * decide how the extra-markets area is marked.
     */
    public Boolean VerificaIdPartidaSelecaoApostasMais(Integer id) {
        return BuPartidas.VerificaIdPartidaSelecaoApostasMais(id);
    }

    /**
     * size 0 gives Toast.LENGTH_SHORT; any other value gives LENGTH_LONG.
     */
    public void showToast(String msg, int size) {

        if (size == 0) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reloads every value field, and the texts of the currently held views, from itemsJogos at
     * position. Handlers that run after other rows have rebound the shared fields therefore work
     * with the clicked row's data. The method ends by notifying the adapter.
     */
    public void recuperaIdPosition(Integer position) {

        dataHora = itemsJogos.get(position).getDataHora();
        condicao_aposta = itemsJogos.get(position).getCondicaoAposta();
        idMais = itemsJogos.get(position).getIdMais();
        id_cam_1 = itemsJogos.get(position).getId_cam_1();
        id_cam_2 = itemsJogos.get(position).getId_cam_2();
        id_casa = itemsJogos.get(position).getIdCasa();
        id_empate = itemsJogos.get(position).getIdEmpate();
        id_fora = itemsJogos.get(position).getIdFora();
        id_menos_25 = itemsJogos.get(position).getId_menos_25();
        id_mais_25 = itemsJogos.get(position).getId_mais_25();
        id_casa_empate = itemsJogos.get(position).getId_casa_empate();
        id_empate_fora = itemsJogos.get(position).getId_empate_fora();
        id_casa_fora = itemsJogos.get(position).getId_casa_fora();
        id_ambas_sim = itemsJogos.get(position).getId_ambas_sim();
        id_ambas_nao = itemsJogos.get(position).getId_ambas_nao();

        verCampeonato = itemsJogos.get(position).getFlagCampeonato();
        nomeCampeonato.setText(itemsJogos.get(position).getNomeCampeonato());
        nomePais = itemsJogos.get(position).getnomePais();
        timeCasa.setText(itemsJogos.get(position).getTimeCasa());
        placar = itemsJogos.get(position).getPlacar();

        // Competition "A" shows hora followed by an apostrophe. Other codes show it unchanged,
        // except in layout model "3".
        if (MainActivity.Competicao.equals("A")) {
            hora.setText(itemsJogos.get(position).getHora() + "'");
        } else {
            if (!ConfigModel.Configmodel.modeloLayout.equals("3")) {
                hora.setText(itemsJogos.get(position).getHora());
            } else {
                // Model "3" splits hora at each hyphen and puts h[0] and h[1] on two lines, so
                // "a-b" becomes "a", a newline, then "b". hora must contain a hyphen here, or h[1]
                // does not exist and the access throws.
                String[] h = itemsJogos.get(position).getHora().split("\\-");
                hora.setText(h[0] + "\n" + h[1]);
            }
        }

        timeFora.setText(itemsJogos.get(position).getTimeFora());
        totalOdds.setText(itemsJogos.get(position).getTotalOdds());
        odd_casa.setText(itemsJogos.get(position).getOddCasa());
        odd_empate.setText(itemsJogos.get(position).getOddEmpate());
        odd_fora.setText(itemsJogos.get(position).getOddFora());
        odd_menos_25.setText(itemsJogos.get(position).getodd_menos_25());
        odd_mais_25.setText(itemsJogos.get(position).getodd_mais_25());
        odd_casa_empate.setText(itemsJogos.get(position).getOdd_casa_empate());
        odd_empate_fora.setText(itemsJogos.get(position).getOdd_empate_fora());
        odd_casa_fora.setText(itemsJogos.get(position).getOdd_casa_fora());
        odd_ambas_sim.setText(itemsJogos.get(position).getOdd_ambas_sim());
        odd_ambas_nao.setText(itemsJogos.get(position).getOdd_ambas_nao());

        sport = itemsJogos.get(position).getSport();
        idCampeonato = itemsJogos.get(position).getIdCampeonato();

        adapterJogos.notifyDataSetChanged();
    }

    /**
     * Marks one option: its button gets the imgAzulEscuro tint and the other nine get imgAzul. For
     * home, draw and away, the area keeps bmais and totalOdds takes the textoddpreto colour. For
     * the seven other markets, the area switches to bmais1 with the pink arrow and the textoddazul
     * colour. An opcao that matches no case only reloads and notifies.
     */
    public void setBackGround(Integer position, String opcao) {

        recuperaIdPosition(position);
        if (opcao.equals("casa")) {
            btnOddCasa.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais);
            totalOdds.setTextColor(textoddpreto.getTextColors());
        }

        if (opcao.equals("empate")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais);
            totalOdds.setTextColor(textoddpreto.getTextColors());

        }

        if (opcao.equals("fora")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());

            maisOdds.setBackground(bmais);
            totalOdds.setTextColor(textoddpreto.getTextColors());

        }
        if (opcao.equals("menos_25")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_pink);
            totalOdds.setTextColor(textoddazul.getTextColors());

        }
        if (opcao.equals("mais_25")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());

            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_pink);
            totalOdds.setTextColor(textoddazul.getTextColors());
        }
        if (opcao.equals("casa_empate")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_pink);
            totalOdds.setTextColor(textoddazul.getTextColors());
        }
        if (opcao.equals("empate_fora")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_pink);
            totalOdds.setTextColor(textoddazul.getTextColors());
        }
        if (opcao.equals("casa_fora")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_pink);
            totalOdds.setTextColor(textoddazul.getTextColors());
        }
        if (opcao.equals("ambas_sim")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_pink);
            totalOdds.setTextColor(textoddazul.getTextColors());
        }
        if (opcao.equals("ambas_nao")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            btnOddAmbasNao.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_pink);
            totalOdds.setTextColor(textoddazul.getTextColors());
        }
        adapterJogos.notifyDataSetChanged();
    }

    /**
     * Unmarks one option: only that button returns to the imgAzul tint, and the arrow turns black
     * in every case. The backdrop becomes bmais for home, draw and away and bmais1 for the other
     * markets. totalOdds keeps its current colour.
     */
    public void removeBackGround(Integer position, String opcao) {

        recuperaIdPosition(position);
        if (opcao.equals("casa")) {
            btnOddCasa.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }

        if (opcao.equals("empate")) {
            btnOddEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }

        if (opcao.equals("fora")) {
            btnOddFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }
        if (opcao.equals("menos_25")) {
            btnOddMenos25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }
        if (opcao.equals("mais_25")) {
            btnOddMais25.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }
        if (opcao.equals("casa_empate")) {
            btnOddCasaEmpate.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }
        if (opcao.equals("empate_fora")) {
            btnOddEmpateFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }
        if (opcao.equals("casa_fora")) {
            btnOddCasaFora.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }
        if (opcao.equals("ambas_sim")) {
            btnOddAmbasSim.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }
        if (opcao.equals("ambas_nao")) {
            btnOddAmbasNao.setBackgroundTintList(imgAzul.getBackgroundTintList());
            maisOdds.setBackground(bmais1);
            btnMais.setImageResource(R.drawable.ic_action_seta_mais_apostas_preta);
        }
        adapterJogos.notifyDataSetChanged();
    }

    /**
     * Applies the one-date rule when ResultModel.jogos_1a_data is "1". With an empty coupon
     * (totalApostas 0), the first five characters of dataHora are recorded; later selections must
     * start with the same five characters, or the method shows a toast and returns false. With the
     * rule off, every odd passes.
     */
    public Boolean verifica_status_odd(String odd) {
        boolean flag = true;
        if (ResultModel.jogos_1a_data.equals("1")) {
            if (ResultPartidas.totalApostas == 0) {
                // Reads the field dataHora, so callers run recuperaIdPosition first. dataHora
                // needs at least five characters, or substring throws.
                ResultPartidas.data_1a_data = dataHora.substring(0, 5);
            } else {
                if (!ResultPartidas.data_1a_data.equals(dataHora.substring(0, 5))) {
                    showToast("Data do confronto não é igual a data da 1a. seleção\napenas jogos do dia: " + ResultPartidas.data_1a_data + " podem ser aceitos.", 1);
                    flag = false;
                }
            }

        }
        return flag;
    }

    /**
     * Builds plain text for a receipt printer: a header with the "Banca" name, then a block of
     * matches for each id in CheckTabela, in the order the ids appear. The matches are taken from
     * the "itens" array of the JSON in ResultModel.Data_Jogos.
     */
    public void SendTabela58ToPrinter(Context context, String CheckTabela) throws JSONException, WriterException, IOException {

        String Header = "\n";
        // split drops trailing empty strings, so "7|12|" yields just "7" and "12".
        String[] ids = CheckTabela.split("\\|");
        // An empty selection only shows a toast, and nothing is printed.
        if (CheckTabela.equals("")) {
            showToast("Selecione um campeonato", 1);
        } else {

            // The header starts with a newline, followed by the banca line with special characters
            // removed.
            Header = Header + Functions.Remove_Caracter_Especial("Banca: " + ConfigModel.Configmodel.Nome_Banca) + "\n";
            StringBuilder str = new StringBuilder();
            String Data_Jogos = ResultModel.Data_Jogos;
            // Throws JSONException, which propagates to the caller, if Data_Jogos is not a JSON
            // object holding an "itens" array or if an item lacks one of the keys read below.
            JSONObject JsonRoot = new JSONObject(Data_Jogos);
            JSONArray JsonArrayCampeonato = JsonRoot.getJSONArray("itens");

            // For each id the whole array is scanned, so that championship's matches print in
            // array order. fCamp limits the title block to once per id, placed before its first
            // match.
            for (String id : ids) {
                boolean fCamp = true;
                for (int i = 0; i < JsonArrayCampeonato.length(); i++) {
                    JSONObject c = JsonArrayCampeonato.getJSONObject(i);
                    if (c.getString("data_id_campeonato").equals(id)) {
                        if (fCamp) {

                            fCamp = false;


                            // Both printer settings produce the same three-line title: a rule, the
                            // upper-cased championship name, and another rule.
                            if (ConfigModel.Configmodel.Impressora.intValue() < 6) {
                                str.append(Functions.Remove_Caracter_Especial("===============================")).append("\n");
                                str.append(Functions.Remove_Caracter_Especial(c.getString("data_nome_campeonato").toUpperCase())).append("\n");
                                str.append(Functions.Remove_Caracter_Especial("===============================")).append("\n");
                            } else {
                                str.append(Functions.Remove_Caracter_Especial("===============================")).append("\n");
                                str.append(Functions.Remove_Caracter_Especial(c.getString("data_nome_campeonato").toUpperCase())).append("\n");
                                str.append(Functions.Remove_Caracter_Especial("===============================")).append("\n");
                            }
                        }

                        // The matchup is built from the cleaned team names joined with " X ". Its
                        // length decides the layout below.
                        String confronto = Functions.Remove_Caracter_Especial(c.getString("data_time_casa")) + " X " + Functions.Remove_Caracter_Especial(c.getString("data_time_fora"));
                        // The date-time string has any <br> replaced by a space and is followed by
                        // " BR".
                        str.append(c.getString("data_data_hora").replace("<br>", " ")).append(" BR");
                        // A matchup longer than 32 characters is printed as separate Casa and Fora
                        // lines. For example, two 17-character names give 17 + 3 + 17 = 37
                        // characters, which exceeds 32 and takes two lines.
                        if (confronto.length()>32){
                            str.append("\nCasa ").append(Functions.Remove_Caracter_Especial(c.getString("data_time_casa")));
                            str.append("\nFora ").append(Functions.Remove_Caracter_Especial(c.getString("data_time_fora")));
                        }else {
                            str.append("\n").append(confronto);
                        }
                        // Only the home, draw and away odds are printed, as raw strings from the
                        // JSON, and a blank line follows each match.
                        str.append("\nCasa ").append(c.getString("data_odd_casa")).append("  Emp ").append(c.getString("data_odd_empate")).append(" Fora ").append(c.getString("data_odd_fora")).append("\n");
                        str.append("\n");
                    }
                }
            }

            // Nothing is sent when no id matched any item. Otherwise the header, the body and
            // three trailing newlines go to MainActivity.printText.
            if (!str.toString().equals("")) {
                MainActivity.printText(context, Header + str + "\n\n\n");
            }
        }
    }
}
