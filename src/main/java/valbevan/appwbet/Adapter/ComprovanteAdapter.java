/*
 * Shows ticket receipts, each row with ticket, client, date and time, collaborator, amounts,
 * commission and result text, colouring the result according to id_resultado. One row at a time
 * can be selected: mSelectedItem holds its position and getView shows the sel icon only on that
 * row. Tapping a row marks it through the static adapterComprovantes, copies its date and
 * upper-cased ticket into static fields of MainActivity and redraws the list. The static
 * adapterComprovantes must therefore refer to the adapter being shown, or taps update another
 * instance.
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

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.R;

public class ComprovanteAdapter extends ArrayAdapter<ComprovanteAdapter.Comprovantes> implements Filterable {
    public static ArrayList<Comprovantes> FilterComprovante = new ArrayList<>();
    public static ArrayList<Comprovantes> arraylistComprovantes = new ArrayList<>();
    public static ComprovanteAdapter adapterComprovantes;
    public Context context;
    /**
     * Position of the selected row, or -1 when none is selected.
     */
    public int mSelectedItem = -1;
    public View rowView = null;
    public List<Comprovantes> itemsComprovantes;
    public Comprovantes Comprovantes;
    public TextView Bilhete;
    public TextView Cliente;
    public TextView DataHora;
    public TextView Colaborador;
    public TextView Apostado;
    public TextView PGanho;
    public TextView Pcomissao;
    public TextView Comissao;
    public TextView Resultado;
    public RelativeLayout layout;
    public TextView colorpreto;
    public TextView colorvermelho;
    public TextView colorverde;
    public TextView borda;
    public TextView borda1;
    public String IdResultado;
    public static ArrayList<Comprovantes> listComprovantes = new ArrayList<>();

    public ComprovanteAdapter(Context context, int textViewResourceId, List<Comprovantes> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        itemsComprovantes = objects;
    }

    public void remove(Integer position) {
        Comprovantes = itemsComprovantes.get(position);
    }

    /**
     * Clears the selection after removing, because the positions after the removed row each shift
     * down by one; with row 2 selected and row 0 removed, the old row 2 would sit at position 1.
     */
    public void removeComprovante(int position) {
        itemsComprovantes.remove(position);
        notifyDataSetChanged();
        mSelectedItem = -1;
    }

    /**
     * Private, but the row click listener calls it through the static adapterComprovantes.
     */
    private void setSelectedItem(int selectedItem) {
        mSelectedItem = selectedItem;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row keeps its old views, so every field and colour below is set again for the
        // new item.
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_comprovante, parent, false);
        }
        Comprovantes = itemsComprovantes.get(position);
        Bilhete = rowView.findViewById(R.id.comprovanteBilhete);
        Cliente = rowView.findViewById(R.id.comprovanteCliente);
        DataHora = rowView.findViewById(R.id.comprovanteDataHora);
        Colaborador = rowView.findViewById(R.id.comprovanteColaborador);
        Apostado = rowView.findViewById(R.id.comprovanteApostado);
        PGanho = rowView.findViewById(R.id.bilheteSaida1);
        Pcomissao = rowView.findViewById(R.id.comprovantePComissao);
        Comissao = rowView.findViewById(R.id.comprovanteComissao);
        Resultado = rowView.findViewById(R.id.comprovanteResultado);
        layout = rowView.findViewById(R.id.lComprovante);
        borda = rowView.findViewById(R.id.backBorda);
        borda1 = rowView.findViewById(R.id.backBorda1);
        Bilhete.setText(Comprovantes.getBilhete());
        Cliente.setText(Comprovantes.getCliente());
        DataHora.setText(Comprovantes.getDatahora());
        Colaborador.setText(Comprovantes.getColaborador());
        Apostado.setText(Comprovantes.getApostado());
        PGanho.setText(Comprovantes.getPGanho());
        Pcomissao.setText(Comprovantes.getPcomissao());
        Comissao.setText(Comprovantes.getComissao());
        Resultado.setText(Comprovantes.getResultado());
        IdResultado = Comprovantes.getIdResultado();
        // These layout views serve only as colour samples; their text colours are copied onto the
        // result.
        colorvermelho = rowView.findViewById(R.id.colorvermelho);
        colorverde = rowView.findViewById(R.id.colorverde);
        colorpreto = rowView.findViewById(R.id.colorpreto);
        ImageView sel = rowView.findViewById(R.id.sel);

        // Result ids "1" and "3" take the red sample colour, "2" and "4" the green one, "0" and
        // "5" the ticket text's own colour, and any other id the black sample.
        switch (IdResultado) {
            case "1":
            case "3":
                Resultado.setTextColor(colorvermelho.getTextColors());
                break;
            case "2":
            case "4":
                Resultado.setTextColor(colorverde.getTextColors());
                break;
            case "0":
            case "5":
                Resultado.setTextColor(Bilhete.getTextColors());
                break;
            default:
                Resultado.setTextColor(colorpreto.getTextColors());
                break;
        }
        // Both branches set the visibility, so a recycled row never keeps the icon of a previously
        // selected row.
        if (position == mSelectedItem) {
            sel.setVisibility(View.VISIBLE);
        } else {
            sel.setVisibility(View.INVISIBLE);
        }
        // Reads the item again by the captured position at tap time rather than using the
        // Comprovantes field, which holds whichever row was drawn last.
        layout.setOnClickListener(view -> {
            adapterComprovantes.setSelectedItem(position);
            MainActivity.DataComprovanteRetorno = itemsComprovantes.get(position).getDatahora();
            // The upper-cased ticket is stored in both ComprovanteRetorno and BilheteDataRetorno,
            // and PositionBilheteRetorno records which row it came from.
            MainActivity.ComprovanteRetorno = itemsComprovantes.get(position).getBilhete().toUpperCase();
            MainActivity.PositionBilheteRetorno = position;
            MainActivity.BilheteDataRetorno = MainActivity.ComprovanteRetorno;
            // Redrawing moves the sel icon to the newly selected row.
            adapterComprovantes.notifyDataSetChanged();
            MainActivity.opcaoNomeResultadoRetorno = "comprovante";
        });
        return rowView;
    }

    /**
     * One receipt as shown in a row; the constructor takes id_resultado before resultado, the
     * reverse of the getter order.
     */
    public static class Comprovantes {
        public String bilhete;
        public String cliente;
        public String datahora;
        public String colaborador;
        public String apostado;
        public String pganho;
        public String pcomissao;
        public String comissao;
        public String resultado;
        public String id_resultado;

        public Comprovantes(String bilhete, String cliente, String datahora, String colaborador, String apostado, String pganho, String pcomissao, String comissao, String id_resultado, String resultado) {
            this.bilhete = bilhete;
            this.cliente = cliente;
            this.datahora = datahora;
            this.colaborador = colaborador;
            this.apostado = apostado;
            this.pganho = pganho;
            this.pcomissao = pcomissao;
            this.comissao = comissao;
            this.id_resultado = id_resultado;
            this.resultado = resultado;
        }

        public String getBilhete() {
            return bilhete;
        }

        public String getCliente() {
            return cliente;
        }

        public String getDatahora() {
            return datahora;
        }

        public String getColaborador() {
            return colaborador;
        }

        public String getApostado() {
            return apostado;
        }

        public String getPGanho() {
            return pganho;
        }

        public String getPcomissao() {
            return pcomissao;
        }

        public String getComissao() {
            return comissao;
        }

        public String getResultado() {
            return resultado;
        }

        public String getIdResultado() {
            return id_resultado;
        }
    }
}
