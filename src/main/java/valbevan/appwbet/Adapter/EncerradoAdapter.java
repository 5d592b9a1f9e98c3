/*
 * Binds a list of closed tickets to rows of the lista_bilheteencerrado layout and lets the user
 * pick one. getView reuses or inflates a row, copies the Encerrados item's strings into its text
 * views, and colours the result text by the id_resultado code. It shows the sel marker only on the
 * row at mSelectedItem. A tap stores that row's position, ticket and date in static MainActivity
 * fields and redraws through the static adapterEncerrados, which must already refer to the adapter
 * in use.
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

public class EncerradoAdapter extends  ArrayAdapter<EncerradoAdapter.Encerrados> implements Filterable{

    /**
     * Item of the row most recently bound by getView; each call overwrites it, so it refers to one
     * row only while that call runs.
     */
    public Encerrados Encerrados;
    public Context context;
    public List<Encerrados> itemsEncerrados;
    /**
     * Static handle the row click listener goes through; it must be assigned before any row is
     * tapped, or the listener throws a NullPointerException.
     */
    public static EncerradoAdapter adapterEncerrados;
    public static ArrayList<Encerrados> FilterEncerrado = new ArrayList<Encerrados>();
    public static ArrayList<Encerrados> arraylistEncerrados = new ArrayList<Encerrados>();
    public static ArrayList<Encerrados> listEncerrados = new ArrayList<Encerrados>();

    public View currentView;
    /**
     * These view fields are reassigned from the row view on every getView call, so between calls
     * they point at the last row drawn.
     */
    public TextView
            Id_bilhete,
            Bilhete,
            Cliente,
            Data,
            Colaborador,
            Entrada,
            Saida,
            Id_resultado,
            Resultado,
            Perc_comissao,
            Comissao,
            colorvermelho,
            colorverde,
            colorpreto,
            borda,
            borda1
            ;
    public RelativeLayout layout;
    /**
     * Index of the highlighted row; -1 means none, since no position equals it, so every row's
     * marker stays hidden.
     */
    public int mSelectedItem = -1;

    /**
     * Removes from the list the ArrayAdapter also holds, then redraws. Resetting the selection
     * stops the old index from marking whichever row shifts into that slot. An out-of-range
     * position throws IndexOutOfBoundsException.
     */
    public void removeEncerrado(int position) {
        itemsEncerrados.remove(position);
        notifyDataSetChanged();
        mSelectedItem = -1;
    }

    private void setSelectedItem(final int position) {
        mSelectedItem = position;
    }


    public EncerradoAdapter(final Context context, final int textViewResourceId, final List<Encerrados> itemsEncerrados) {
        super(context, textViewResourceId, itemsEncerrados);
        this.context = context;
        this.itemsEncerrados = itemsEncerrados;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        currentView = convertView;

        // A recycled row already holds the inflated layout, so only a null convertView needs
        // inflating. attachToRoot is false because the ListView adds the row itself.
        if(currentView == null) {
            final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = inflater.inflate(R.layout.lista_bilheteencerrado, parent, false);
        }

        Encerrados = itemsEncerrados.get(position);

        Id_bilhete = currentView.findViewById(R.id.bilheteIdBilhete);
        Bilhete = currentView.findViewById(R.id.bilheteNumero1);
        Cliente = currentView.findViewById(R.id.comprovanteCliente);
        Data = currentView.findViewById(R.id.comprovanteDataHora);
        Colaborador = currentView.findViewById(R.id.bilheteColaborador);
        Entrada = currentView.findViewById(R.id.comprovanteColaborador);
        Saida = currentView.findViewById(R.id.bilheteSaida1);
        Id_resultado = currentView.findViewById(R.id.bilheteIdResultado);
        Resultado = currentView.findViewById(R.id.bilheteResultado);
        Perc_comissao = currentView.findViewById(R.id.bilhetePercComissao1);
        Comissao = currentView.findViewById(R.id.bilheteComissao);

        // colorvermelho, colorverde and colorpreto serve only as colour sources: their text
        // colours are copied onto Resultado below.
        colorvermelho = (TextView) currentView.findViewById(R.id.colorvermelho1);
        colorverde = (TextView) currentView.findViewById(R.id.colorverde1);
        colorpreto = (TextView) currentView.findViewById(R.id.colorpreto1);
        layout = currentView.findViewById(R.id.lBilheteEncerrado);
        borda = currentView.findViewById(R.id.backBorda7);
        borda1 = currentView.findViewById(R.id.backBorda8);

        Id_bilhete.setText(Encerrados.getId_bilhete());
        Bilhete.setText(Encerrados.getBilhete());
        Cliente.setText(Encerrados.getCliente());
        Data.setText(Encerrados.getData());
        Colaborador.setText(Encerrados.getColaborador());
        Entrada.setText(Encerrados.getEntrada());
        Saida.setText(Encerrados.getSaida());
        Resultado.setText(Encerrados.getResultado());
        Perc_comissao.setText(Encerrados.getPerc_comissao());
        Comissao.setText(Encerrados.getComissao());

        // Maps the result code to a colour. For example, "3" gives the colorvermelho colour, "4"
        // the colorverde one, "0" or "5" the Bilhete colour, and any other code such as "9" the
        // colorpreto one. A null code throws NullPointerException, because a switch on a String
        // calls hashCode.
        switch (Encerrados.getId_resultado()) {
            case "0":
            case "5":
                Resultado.setTextColor(Bilhete.getTextColors());
                break;
            case "1":
            case "3":
                Resultado.setTextColor(colorvermelho.getTextColors());
                break;
            case "2":
            case "4":
                Resultado.setTextColor(colorverde.getTextColors());
                break;
            default:
                Resultado.setTextColor(colorpreto.getTextColors());
        }

        if(Encerrados.getId_resultado().equals("0")) {
            Resultado.setTextColor(Bilhete.getTextColors());
        }

        // The marker is set on every bind, visible or invisible, because a recycled view may still
        // show the state of the row it held before.
        ImageView sel = currentView.findViewById(R.id.sel);

        if (position == mSelectedItem) {
            sel.setVisibility(View.VISIBLE);
        }
        else {
            sel.setVisibility(View.INVISIBLE);
        }

        // A tap publishes the row's position, ticket and date to MainActivity's static fields,
        // then redraws the list so the marker moves to the tapped row. Ticket and date are
        // upper-cased, so a null value throws. The lambda captures the position of this bind.
        layout.setOnClickListener(v -> {
            MainActivity.PositionBilheteRetorno = position;
            adapterEncerrados.setSelectedItem(position);
            MainActivity.BilheteRetorno = itemsEncerrados.get(position).getBilhete().toUpperCase();
            MainActivity.BilheteDataRetorno = itemsEncerrados.get(position).getData().toUpperCase();
            adapterEncerrados.notifyDataSetChanged();
        });


        return currentView;

    }


    /**
     * Plain holder for one closed-ticket row, with every value kept as the string passed to the
     * constructor; getView compares id_resultado as text.
     */
    public static class Encerrados {

        public String id_bilhete;
        public String bilhete;
        public String cliente;
        public String data;
        public String colaborador;
        public String entrada;
        public String saida;
        public String perc_comissao;
        public String comissao;
        public String id_resultado;
        public String resultado;

        public Encerrados(String id_bilhete,String bilhete,  String cliente,  String data,  String colaborador,  String entrada,  String saida,  String perc_comissao,  String comissao,  String id_resultado,  String resultado) {
            this.id_bilhete = id_bilhete;
            this.bilhete = bilhete;
            this.cliente = cliente;
            this.data = data;
            this.colaborador = colaborador;
            this.entrada = entrada;
            this.saida = saida;
            this.perc_comissao = perc_comissao;
            this.comissao = comissao;
            this.id_resultado = id_resultado;
            this.resultado = resultado;
        }

        public String getId_bilhete() {return id_bilhete; }

        public String getBilhete() {return bilhete; }

        public String getCliente() { return cliente; }

        public String getData() { return data; }

        public String getColaborador() { return colaborador; }

        public String getEntrada() { return entrada; }

        public String getSaida() { return saida; }

        public String getPerc_comissao() { return perc_comissao; }

        public String getComissao() { return comissao; }

        public String getId_resultado() { return id_resultado; }

        public String getResultado() { return resultado; }

    }
}
