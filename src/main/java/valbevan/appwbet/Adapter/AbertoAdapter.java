/*
 * Shows open tickets as list rows and tracks one selected row. getView reuses a recycled row when
 * one is given, or inflates lista_bilheteaberto, then fills ten text fields from the Abertos item
 * at that index. It shows the sel image only on the row whose index equals mSelectedItem. Tapping
 * a row sets the selection through the static adapterAbertos, which must already be assigned. The
 * same tap copies that ticket's number, date and index into static fields of MainActivity and
 * redraws the list. removeAberto deletes from the same list the constructor received and clears
 * the selection.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.R;

public class AbertoAdapter extends ArrayAdapter<AbertoAdapter.Abertos> implements Filterable {
    public Context context;
    public View rowView = null;
    /**
     * These view fields only point at the row bound most recently; each getView call overwrites
     * them, so afterwards they do not refer to any particular row.
     */
    public TextView Id_bilhete,Bilhete, Apostas,Cliente,Data,Colaborador, Entrada,  Pganho,Perc_comissao,Comissao, borda, borda1;
    public RelativeLayout layout;
    public TextView colorvermelho,colorverde,colorpreto;
    public Abertos Abertos;
    public List<Abertos> itemsAbertos;
    public static AbertoAdapter adapterAbertos;
    public static ArrayList<Abertos> FilterAberto = new ArrayList<Abertos>();
    public static ArrayList<Abertos> arraylistAbertos = new ArrayList<Abertos>();
    public static ArrayList<Abertos> listAbertos = new ArrayList<Abertos>();
    /**
     * Index of the highlighted row. List indices start at 0, so -1 matches no position and every
     * sel image is hidden.
     */
    public int mSelectedItem = -1;

    public AbertoAdapter(Context context, int textViewResourceId, List<Abertos> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // Keeps the same list object that was handed to ArrayAdapter, so removing through
        // itemsAbertos also changes what the base adapter counts and returns.
        itemsAbertos  = objects;
    }

    /**
     * Removes by index and then sets mSelectedItem to -1. With three items and row 1 selected,
     * removing index 1 shifts the old index-2 item into slot 1; the reset stops the highlight from
     * moving onto that item.
     */
    public void removeAberto(int posicao){
        itemsAbertos.remove(posicao);
        notifyDataSetChanged();
        mSelectedItem= -1;
    }

    private void setSelectedItem(int position) {
        mSelectedItem = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_bilheteaberto,parent,false);
        }
        // The item is fetched by index, so position must be below itemsAbertos.size().
        Abertos = itemsAbertos.get(position);
        Id_bilhete = (TextView) rowView.findViewById(R.id.bilheteIdBilhete);
        Bilhete = (TextView) rowView.findViewById(R.id.bilheteNumero1);
        Apostas = (TextView) rowView.findViewById(R.id.bilheteApostas);
        Cliente = (TextView) rowView.findViewById(R.id.comprovanteCliente);
        Data = (TextView) rowView.findViewById(R.id.comprovanteDataHora);
        Colaborador  = (TextView) rowView.findViewById(R.id.bilheteColaborador1);
        Entrada = (TextView) rowView.findViewById(R.id.comprovanteColaborador);
        Pganho = (TextView) rowView.findViewById(R.id.bilheteSaida1);
        Perc_comissao = (TextView) rowView.findViewById(R.id.bilhetePercComissao1);
        Comissao = (TextView) rowView.findViewById(R.id.bilheteComissao1);
        colorvermelho = (TextView) rowView.findViewById(R.id.colorvermelho1);
        colorverde = (TextView) rowView.findViewById(R.id.colorverde1);
        colorpreto = (TextView) rowView.findViewById(R.id.colorpreto1);
        layout = (RelativeLayout) rowView.findViewById(R.id.lBilheteAberto);
        borda = (TextView) rowView.findViewById(R.id.backBorda5);
        borda1 = (TextView) rowView.findViewById(R.id.backBorda6);

        Id_bilhete.setText(Abertos.getId_bilhete());
        Bilhete.setText( Abertos.getBilhete());
        Apostas.setText(Abertos.getApostas());
        Cliente.setText(Abertos.getCliente());
        Data.setText(Abertos.getData());
        Colaborador.setText(Abertos.getColaborador());
        Entrada.setText(Abertos.getEntrada());
        Pganho.setText(Abertos.getPganho());
        Perc_comissao.setText(Abertos.getPerc_comissao());
        Comissao.setText(Abertos.getComissao());
        ImageView sel = (ImageView) rowView.findViewById(R.id.sel);
        // A recycled row may still show the previous row's sel image, so both branches set the
        // visibility explicitly.
        if (position == mSelectedItem) {
            sel.setVisibility(View.VISIBLE);
        } else {
            sel.setVisibility(View.INVISIBLE);
        }

        // The lambda captures position, not the item, and calls itemsAbertos.get(position) when
        // tapped. If the list changed after binding, it reads whatever item now sits at that
        // index.
        layout.setOnClickListener(view -> {
            // Goes through the static adapterAbertos instead of this. The selection and redraw
            // land on whichever adapter that field holds.
            AbertoAdapter.adapterAbertos.setSelectedItem(position);
            MainActivity.BilheteRetorno =  itemsAbertos.get(position).getBilhete();
            MainActivity.BilheteDataRetorno =  itemsAbertos.get(position).getData();
            // MainActivity receives the index as well as the values, so it also depends on the
            // list order staying the same.
            MainActivity.PositionBilheteRetorno =  position;
            AbertoAdapter.adapterAbertos.notifyDataSetChanged();
        });
        return rowView;
    }

    /**
     * Plain holder of text values for one ticket row; every value is stored and returned as a
     * String without conversion.
     */
    public static class Abertos {
        public String bilhete, apostas, data, id_bilhete, cliente, colaborador, entrada,  pganho, perc_comissao, comissao;

        public String getId_bilhete() {
            return id_bilhete;
        }

        public String getBilhete() {
            return bilhete;
        }

        public String getApostas() {
            return apostas;
        }

        public String getCliente() {
            return cliente;
        }

        public String getData() {
            return data;
        }

        public String getColaborador() {
            return colaborador;
        }

        public String getEntrada() {
            return entrada;
        }

        public String getPganho() {
            return pganho;
        }

        public String getPerc_comissao() {
            return perc_comissao;
        }

        public String getComissao() {
            return comissao;
        }

        /**
         * The argument order differs from the field order: id_bilhete comes first, then bilhete.
         * The value passed as saida is stored in pganho.
         */
        public Abertos(String id_bilhete, String bilhete, String apostas, String cliente, String data, String colaborador, String entrada, String saida, String perc_comissao,String comissao) {
            this.id_bilhete = id_bilhete;
            this.bilhete = bilhete;
            this.apostas = apostas;
            this.cliente = cliente;
            this.data = data;
            this.colaborador = colaborador;
            this.entrada = entrada;
            this.pganho = saida;
            this.perc_comissao = perc_comissao;
            this.comissao = comissao;
        }
    }
}
