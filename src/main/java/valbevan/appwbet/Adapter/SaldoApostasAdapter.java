/*
 * Shows rows of four text values (id, name, type, amount) in an Android list. The adapter keeps
 * the same list it hands to ArrayAdapter. For each position it takes the SaldoApostas at that
 * index, reuses or inflates the lista_saldo_apostas row layout, and copies the four strings into
 * its TextViews.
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

import valbevan.appwbet.R;

public class SaldoApostasAdapter extends ArrayAdapter<valbevan.appwbet.Adapter.SaldoApostasAdapter.SaldoApostas> implements Filterable {

    public static SaldoApostasAdapter adapterSaldoApostas;
    public static ArrayList<SaldoApostas> FilterSaldoApostas = new ArrayList<SaldoApostas>();
    public static ArrayList<SaldoApostas> arraylistSaldoApostas = new ArrayList<SaldoApostas>();
    public static ArrayList<SaldoApostas> listSaldoApostas = new ArrayList<SaldoApostas>();

    /**
     * Same list object passed to the ArrayAdapter constructor; getView indexes into it by
     * position, so it must hold at least getCount() entries.
     */
    public List<SaldoApostas> itemsSaldoApostas;
    /**
     * Overwritten on every getView call, so after a draw these point at the views of the most
     * recently bound row, not any particular one.
     */
    public TextView Id, Nome, Tipo, Valor, borda, borda1;
    public SaldoApostas SaldoApostas;
    public RelativeLayout layout;
    public View currentView = null;
    public Context context;

    public SaldoApostasAdapter(Context context, int textViewResourceId, List<SaldoApostas> items) {
        super(context, textViewResourceId, items);

        this.context = context;
        this.itemsSaldoApostas = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SaldoApostas = itemsSaldoApostas.get(position);

        currentView = convertView;

        // A recycled row already has the inflated layout, so only a null convertView costs an
        // inflation; passing false lets the ListView attach the view itself.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = vi.inflate(R.layout.lista_saldo_apostas, parent, false);
        }

        Id = (TextView) currentView.findViewById(R.id.idSaldoApostas);
        Nome = (TextView) currentView.findViewById(R.id.nomeSaldoApostas);
        Tipo = (TextView) currentView.findViewById(R.id.tipoSaldoApostas);
        Valor = (TextView) currentView.findViewById(R.id.valorSaldoApostas);
        layout = (RelativeLayout) currentView.findViewById(R.id.lSaldoApostas);
        borda = (TextView) currentView.findViewById(R.id.backBorda);
        borda1 = (TextView) currentView.findViewById(R.id.backBorda1);

        // Values are set exactly as stored; a null string shows as empty text.
        Id.setText(SaldoApostas.getId());
        Nome.setText(SaldoApostas.getNome());
        Tipo.setText(SaldoApostas.getTipo());
        Valor.setText(SaldoApostas.getValor());

        return currentView;
    }

    /**
     * Plain holder for one row; all four values are strings, including the amount, so any number
     * formatting is up to whoever builds it.
     */
    public static class SaldoApostas {
        public String id, nome, tipo, valor;

        public SaldoApostas(String id, String nome, String tipo, String valor){
            this.id = id;
            this.nome = nome;
            this.tipo = tipo;
            this.valor = valor;
        }

        public String getId() {
            return id;
        }

        public String getNome() {
            return nome;
        }

        public String getTipo() {
            return tipo;
        }

        public String getValor() {
            return valor;
        }
    }
}
