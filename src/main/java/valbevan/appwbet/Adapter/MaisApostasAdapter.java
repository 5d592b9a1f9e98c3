/*
 * Lists extra betting options and adds or removes each one from the bet slip when tapped. getView
 * binds a MaisApostas item to a lista_mais_apostas row and shows its title header when fTitulo
 * contains "1". It tints btnMais dark blue when buPartidas reports the odd already chosen. A tap
 * calls setAposta, which reloads the row into the adapter's fields through recuperaIdPosition and
 * checks it with verifica_status_odd. It then hands the row to VerificaApostas, which fills the
 * static ConfigPartidas fields and saves. These steps share state through instance fields that
 * hold the last row touched, plus static values in ResultModel, ResultPartidas and MainActivity.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigPartidas;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;

public class MaisApostasAdapter extends ArrayAdapter<MaisApostasAdapter.MaisApostas> {

    /**
     * Item of the last row bound; getView overwrites it on each call.
     */
    public MaisApostas maisapostas;
    public Context context;
    public List<MaisApostas> itemsMais;
    public static MaisApostasAdapter adapterMais;
    public static ArrayList<MaisApostas> FilterMais = new ArrayList<MaisApostas>();
    public static ArrayList<MaisApostas> arraylistMais = new ArrayList<MaisApostas>();
    public static ArrayList<MaisApostas> listMais = new ArrayList<MaisApostas>();
    public TextView
            tituloAposta,
            nomeAposta,
            oddMais
            ;

    public TextView textColorNomeAposta;
    public FloatingActionButton btnMais;
    public FloatingActionButton imgAzul;
    public FloatingActionButton imgAzulEscuro;
    public RelativeLayout layout;
    public RelativeLayout lTitulo;

    /**
     * Scratch copies of the current row's values, set by getView and again by recuperaIdPosition.
     * setAposta and VerificaApostas read them, so they must be loaded for the tapped row first.
     */
    public String nomeConfronto;
    public String dataHora;
    public String hora;
    public String tempo;
    public String placar;
    public String sport;
    public String idCampeonato;
    public String nomeCampeonato;
    public String nomePais;
    public String idMais;
    public String idOdd;
    public String verTitulo;

    /**
     * One instance per adapter; every save, removal and already-chosen check goes through it.
     */
    BuPartidas buPartidas = new BuPartidas(null);

    public MaisApostasAdapter(final Context context, final int textViewResourceId, final List<MaisApostas> itemsMais) {
        super(context, textViewResourceId, itemsMais);
        this.context = context;
        this.itemsMais = itemsMais;
    }

    /**
     * Selected index, with -1 meaning none; it is set through adapterMais when a tap passes
     * verifica_status_odd.
     */
    public int mSelectedItem = -1;

    private void setSelectedItem(final int position) {
        mSelectedItem = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // The item is read before the null check so that a freshly inflated view can be tagged
        // with its bet id. A recycled view keeps the tag from its first bind.
        maisapostas = itemsMais.get(position);

        if (v == null) {
            final LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout parameters of the layout's root are not
            // applied.
            v = vi.inflate(R.layout.lista_mais_apostas, null);
            v.setTag(maisapostas.getData_id_aposta());
        }

        layout = v.findViewById(R.id.lAposta);
        lTitulo = v.findViewById(R.id.lTitulo_Aposta);
        tituloAposta = (TextView) v.findViewById(R.id.tituloAposta);
        textColorNomeAposta = (TextView) v.findViewById(R.id.textcolor_nomeAposta);
        nomeAposta = (TextView) v.findViewById(R.id.nomeAposta);
        oddMais = (TextView) v.findViewById(R.id.oddMais);

        verTitulo = maisapostas.getfTitulo();
        dataHora = maisapostas.getData_data_hora_completa();
        hora = maisapostas.getData_data_hora();
        tempo = maisapostas.getData_tempo();
        placar = maisapostas.getData_placar();
        sport = maisapostas.getData_sport();
        idCampeonato = maisapostas.getData_id_campeonato();
        nomeCampeonato = maisapostas.getData_nome_campeonato();
        nomePais = maisapostas.getData_nome_pais();
        idMais = maisapostas.getData_id_mais();
        idOdd = maisapostas.getData_id_aposta();

        tituloAposta.setText(maisapostas.getData_titulo_aposta());
        nomeAposta.setText(maisapostas.getData_nome_aposta());
        oddMais.setText(maisapostas.getData_odd_aposta());
        oddMais.setTag(maisapostas.getData_id_aposta());

        btnMais = v.findViewById(R.id.btnMais);
        imgAzul = v.findViewById(R.id.imgAzul);
        imgAzulEscuro = v.findViewById(R.id.imgAzulEscuro);

        // Uses contains rather than equals, so any fTitulo holding the digit 1, such as "1" or
        // "10", shows the header; all others hide it.
        if (verTitulo.contains("1"))
            lTitulo.setVisibility(View.VISIBLE);
        else
            lTitulo.setVisibility(View.GONE);

        // The button is reset to light blue first because rows are recycled; the check below
        // darkens it only when this odd is already chosen.
        btnMais.setBackgroundTintList(imgAzul.getBackgroundTintList());

        nomeAposta.setOnClickListener(v1 -> setAposta(position));
        btnMais.setOnClickListener(v12 -> setAposta(position));

        // A failure in the lookup is printed, and the row keeps the light tint.
        try {
            if (VerificaIdSelecaoApostasMais(idOdd)) {
                recuperaIdPosition(position);
                btnMais.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
                oddMais.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return v;

    }

    /**
     * Loads the item at position into the scratch fields. It also writes the item's title, name
     * and odd into the current TextView fields, which setAposta later reads back as text.
     */
    public void recuperaIdPosition(Integer position) {

        tituloAposta.setText(itemsMais.get(position.intValue()).getData_titulo_aposta());

        nomeConfronto = itemsMais.get(position).getData_nome_confronto();
        dataHora = itemsMais.get(position).getData_data_hora_completa();
        hora = itemsMais.get(position).getData_data_hora();
        tempo =  itemsMais.get(position).getData_tempo();
        placar = itemsMais.get(position).getData_placar();
        sport = itemsMais.get(position).getData_sport();
        idCampeonato = itemsMais.get(position).getData_id_campeonato();
        nomeCampeonato = itemsMais.get(position).getData_nome_campeonato();
        nomePais = itemsMais.get(position).getData_nome_pais();
        nomeAposta.setText(itemsMais.get(position.intValue()).getData_nome_aposta());
        idMais = itemsMais.get(position).getData_id_mais();
        idOdd = itemsMais.get(position).getData_id_aposta();

        oddMais.setText(itemsMais.get(position.intValue()).getData_odd_aposta());
    }

    /**
     * Returns true only when the odd may be added. With the same-day rule on (jogos_1a_data "1"),
     * the first pick stores the first five characters of dataHora, and each later pick must match
     * them, or the method shows a toast and returns false. A dataHora shorter than five characters
     * throws StringIndexOutOfBoundsException. An odd already chosen is removed by idMais and also
     * gives false, so a second tap undoes the first.
     */
    public Boolean verifica_status_odd(){

        Boolean ok = true;

        if (ResultModel.jogos_1a_data.equals("1")) {

            if (ResultPartidas.totalApostas == 0 ) {

                ResultPartidas.data_1a_data = dataHora.substring(0,5);

            } else {

                if (!ResultPartidas.data_1a_data.equals(dataHora.substring(0,5)) ) {
                    ok = false;
                    Functions.alertToast(context, "Data do confronto não é igual a data da 1a. seleção\n" +
                            "apenas jogos do dia: " + ResultPartidas.data_1a_data + " podem ser aceitos." );
                    adapterMais.notifyDataSetChanged();
                }
            }
        }

        // Verifica se a aposta ja esta no cupom
        // caso esteja, remove o id das apostas do cupom
        if (VerificaIdSelecaoApostasMais(idOdd)) {
            buPartidas.RemoverApostas(idMais);
            btnMais.setBackgroundTintList(imgAzulEscuro.getBackgroundTintList());
            adapterMais.notifyDataSetChanged();
            ok = false;
        }

        return ok;

    }

    /**
     * criaJogos is set before anything else, so it is true even when the pick is refused.
     */
    public void setAposta(int i) {

        MainActivity.criaJogos = true;
        recuperaIdPosition(i);

        if (verifica_status_odd()) {
            // The selection is stored on the static adapterMais, which must be set before any tap.
            adapterMais.setSelectedItem(i);

            // Integer.valueOf(idOdd) and the odd parse inside VerificaApostas throw on non-numeric
            // text. The catch prints the error and the row is not saved, though the list still
            // redraws.
            try {
                VerificaApostas(
                        sport,
                        idCampeonato,
                        nomePais + " - " + nomeCampeonato,
                        String.valueOf(idMais),
                        nomeConfronto,
                        hora,
                        dataHora,
                        tituloAposta.getText().toString(),
                        nomeAposta.getText().toString(),
                        Integer.valueOf(idOdd),
                        oddMais.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            adapterMais.notifyDataSetChanged();
        }

    }

    /**
     * Copies one pick into the static ConfigPartidas fields, with opcao 1, client and card "0" and
     * stake "0.00", then calls SaveApostas, which takes no arguments.
     */
    public void VerificaApostas(String sport,
                                String id_campeonato,
                                String nome_campeonato,
                                String id_partida,
                                String confronto,
                                String hora,
                                String dataHora,
                                String condicao_aposta,
                                String resultado_apostado,
                                Integer id_Odd,
                                String valor_Odd) {

        ConfigPartidas.opcao = 1 ;

        ConfigPartidas.id_cliente = "0";
        ConfigPartidas.cartao = "0";
        ConfigPartidas.sport = sport;
        ConfigPartidas.id_campeonato = id_campeonato;
        ConfigPartidas.nome_campeonato = nome_campeonato;
        ConfigPartidas.id_partida = String.valueOf(id_partida);
        ConfigPartidas.confronto = confronto;
        ConfigPartidas.data_hora = hora;
        ConfigPartidas.data_hora_completa = dataHora;

        // Only when Competicao is "A" are the row's tempo and placar kept; otherwise both are
        // blanked. data_hora_completa gets dataHora on both branches.
        if (MainActivity.Competicao.equals("A")) {
            ConfigPartidas.data_hora_completa = dataHora;
            ConfigPartidas.tempo = tempo;
            ConfigPartidas.placar = placar;
        } else {
            ConfigPartidas.placar = "";
            ConfigPartidas.data_hora_completa = dataHora ;
            ConfigPartidas.tempo = "";
        }

        ConfigPartidas.condicao_aposta = condicao_aposta;
        ConfigPartidas.resultado_apostado = resultado_apostado;
        ConfigPartidas.id_odd = String.valueOf(id_Odd);
        ConfigPartidas.valor_odd = valor_Odd;
        ConfigPartidas.valor_apostado = "0.00";
        // throws if the odd value is not numeric
        Double.parseDouble(valor_Odd);

        boolean ok = true;

        // The parse runs before saving, so a non-numeric odd never reaches SaveApostas. A save
        // failure is only printed, and the limit check below still runs.
        try {
            buPartidas.SaveApostas();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checked after saving. With qtd_maxima_aposta "10", an eleventh pick makes totalApostas
        // 11, and since 11 > 10 the pick is removed again by id_partida. A non-numeric limit
        // throws NumberFormatException out of this method.
        if (ResultPartidas.totalApostas > Integer.parseInt(ResultModel.qtd_maxima_aposta)) {
            ok = false;
            Functions.showToast(context, "Quantidade máxima de apostas\n" +
                    "no cupom esgotado." );
            buPartidas.RemoverApostas(String.valueOf(id_partida));
        }

        // A refused pick puts the button back to light blue and redraws the list.
        if (!ok) {
            btnMais.setBackgroundTintList(imgAzul.getBackgroundTintList());
            adapterMais.notifyDataSetChanged();
        }

    } // ---------------------------------- Fim VerificaApostas ----------------------------------

    /**
     * Looks up the odd id in the slip through buPartidas. getView and verifica_status_odd both
     * rely on this to decide whether the odd is already chosen.
     */
    public Boolean VerificaIdSelecaoApostasMais(String idOdd) {

        // Verifica se a aposta ja esta no cupom
        return buPartidas.VerificaIdSelecaoApostasMais(idOdd);

    } // ------------------------- Final VerificaId Seleção Apostas Mais ----------------------------

    /**
     * Holder for one option row, with every value a string except fVerifica; fTitulo decides
     * whether getView shows the title header.
     */
    public static class MaisApostas {

        public String fTitulo;
        public String data_nome_confronto;
        public String data_titulo_aposta;
        public String data_nome_aposta;
        public String data_id_aposta;
        public String data_odd_aposta;
        public String data_data_hora;
        public String data_tempo;
        public String data_placar;
        public String data_id_mais;
        public String data_data_hora_completa;
        public String data_sport;
        public String data_id_campeonato;
        public String data_nome_campeonato;
        public String data_nome_pais;
        public Boolean fVerifica;

        public MaisApostas(String fTitulo,
                           String data_nome_confronto,
                           String data_titulo_aposta,
                           String data_nome_aposta,
                           String data_id_aposta,
                           String data_odd_aposta,
                           String data_data_hora,
                           String data_tempo,
                           String data_placar,
                           String data_id_mais,
                           String data_data_hora_completa,
                           String data_sport,
                           String data_id_campeonato,
                           String data_nome_campeonato,
                           String data_nome_pais,
                           Boolean fVerifica
        ) {

            this.fTitulo = fTitulo;
            this.data_nome_confronto = data_nome_confronto;
            this.data_titulo_aposta = data_titulo_aposta;
            this.data_nome_aposta = data_nome_aposta;
            this.data_id_aposta = data_id_aposta;
            this.data_odd_aposta = data_odd_aposta;
            this.data_data_hora = data_data_hora;
            this.data_tempo = data_tempo;
            this.data_placar = data_placar;
            this.data_id_mais = data_id_mais;
            this.data_data_hora_completa = data_data_hora_completa;
            this.data_sport = data_sport;
            this.data_id_campeonato = data_id_campeonato;
            this.data_nome_campeonato = data_nome_campeonato;
            this.data_nome_pais = data_nome_pais;
            this.fVerifica = fVerifica;
        }

        public String getfTitulo() {
            return fTitulo;
        }
        public String getData_nome_confronto() { return data_nome_confronto; }
        public String getData_titulo_aposta() { return data_titulo_aposta; }
        public String getData_nome_aposta() {
            return data_nome_aposta;
        }
        public String getData_id_aposta() {
            return data_id_aposta;
        }
        public String getData_odd_aposta() {
            return data_odd_aposta;
        }
        public String getData_data_hora() { return data_data_hora; }
        public String getData_tempo() { return data_tempo; }
        public String getData_placar() { return data_placar; }
        public String getData_id_mais() {
            return data_id_mais;
        }
        public String getData_data_hora_completa() {
            return data_data_hora_completa;
        }
        public String getData_sport() { return data_sport; }
        public String getData_id_campeonato() {
            return data_id_campeonato;
        }
        public String getData_nome_campeonato() { return data_nome_campeonato; }
        public String getData_nome_pais() { return data_nome_pais; }
    }
}
