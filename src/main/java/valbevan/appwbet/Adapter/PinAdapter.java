/*
 * Shows tickets with their date-time, client, stake and potential win in lista_pin rows and tracks
 * one selected row. getView fills the texts and gives the row at mSelectedItem the background of
 * the borda view, and every other row the background of borda1. A tap records the ticket,
 * upper-cased, and its position in static MainActivity fields, then redraws through the static
 * adapterPins.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.R;

public class PinAdapter extends ArrayAdapter<PinAdapter.Pins> implements Filterable{

    /**
     * Static, so shared by every PinAdapter: Pins, currentView, layout_pin, borda and borda1 hold
     * the last row bound by any instance.
     */
    public static Pins Pins;
    public Context context;
    public List<Pins> itemsPins;
    public static PinAdapter adapterPins;
    public static ArrayList<Pins> FilterPin = new ArrayList<Pins>();
    public static ArrayList<Pins> arraylistPins = new ArrayList<Pins>();
    public static ArrayList<Pins> listPins = new ArrayList<Pins>();

    public static View currentView = null;
    public TextView
            Bilhete,
            DataHora,
            Cliente,
            Apostado,
            PGanho;

    public static RelativeLayout layout_pin;
    public static TextView borda;
    public static TextView borda1;


    /**
     * -1 means no row is highlighted, since no position equals it.
     */
    public int mSelectedItem = -1;

    /**
     * Removes through the list the ArrayAdapter also holds, redraws, and clears the selection so
     * it does not move onto the next row. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public void removePin(int position) {
        itemsPins.remove(position);
        notifyDataSetChanged();
        mSelectedItem = -1;
    }

    public void setSelectedItem(final int position) {
        mSelectedItem = position;
    }


    public PinAdapter(final Context context, final int textViewResourceId, final List<Pins> itemsPins) {
        super(context, textViewResourceId, itemsPins);
        this.context = context;
        this.itemsPins = itemsPins;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Pins = itemsPins.get(position);
        currentView = convertView;

        if(currentView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = inflater.inflate(R.layout.lista_pin, parent, false);
        }

        Bilhete = (TextView) currentView.findViewById(R.id.txtPinBilhete);
        DataHora = (TextView) currentView.findViewById(R.id.txtPinDataHora);
        Cliente = (TextView) currentView.findViewById(R.id.txtPinCliente);
        Apostado = (TextView) currentView.findViewById(R.id.txtPinApostado);
        PGanho = (TextView) currentView.findViewById(R.id.txtPinPGanho);
        layout_pin = currentView.findViewById(R.id.lPin);
        borda = currentView.findViewById(R.id.backBorda);
        borda1 = currentView.findViewById(R.id.backBorda1);

        Bilhete.setText(Pins.getBilhete());
        DataHora.setText(Pins.getDatahora());
        Cliente.setText(Pins.getCliente());
        Apostado.setText(Pins.getApostado());
        PGanho.setText(Pins.getPganho());

        // Both branches set a background, so a recycled row drops the highlight of the row it
        // showed before.
        if (position == mSelectedItem) {
            layout_pin.setBackground(borda.getBackground());

        } else {
            layout_pin.setBackground(borda1.getBackground());
        }

        // Needs adapterPins assigned beforehand, and a null ticket makes toUpperCase throw. The
        // lambda captures the position of this bind.
        layout_pin.setOnClickListener(v -> {
            adapterPins.setSelectedItem(position);
            MainActivity.PinRetorno = itemsPins.get(position).getBilhete().toUpperCase();
            MainActivity.PositionPinRetorno = position;
            adapterPins.notifyDataSetChanged();
        });

        return currentView;

    }


    /**
     * Holder for one ticket row; every value is a string shown exactly as given.
     */
    public static class Pins {

        public String bilhete;
        public String datahora;
        public String cliente;
        public String apostado;
        public String pganho;

        public Pins(String bilhete,  String datahora,  String cliente,  String apostado,  String pganho ) {
            this.bilhete = bilhete;
            this.datahora = datahora;
            this.cliente = cliente;
            this.apostado = apostado;
            this.pganho = pganho;
        }

        public String getBilhete() {
            return bilhete;
        }
        public String getDatahora() {
            return datahora;
        }
        public String getCliente() {
            return cliente;
        }
        public String getApostado() { return apostado; }
        public String getPganho() { return pganho; }

    }
}
