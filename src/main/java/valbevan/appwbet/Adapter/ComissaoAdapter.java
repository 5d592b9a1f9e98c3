/*
 * Shows commission rows, each with a collaborator name and a commission value taken as plain text
 * from a Comissoes item. The row layout's colour sample views and border views are looked up into
 * fields on each getView call but do not change what is drawn.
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

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.R;

public class ComissaoAdapter extends ArrayAdapter<ComissaoAdapter.Comissoes> implements Filterable {
    public static ArrayList<Comissoes> FilterComissao = new ArrayList<>();
    public static ArrayList<Comissoes> arraylistComissoes = new ArrayList<>();
    public static ComissaoAdapter adapterComissoes;
    public Context context;
    /**
     * Starts at -1, a position no row can have.
     */
    public int mSelectedItem = -1;
    public View rowView = null;
    public List<Comissoes> itemsComissoes;
    public Comissoes Comissoes;
    public TextView Colaborador;
    public TextView Comissao;
    public RelativeLayout layout;
    public TextView colorpreto;
    public TextView colorvermelho;
    public TextView colorverde;
    public TextView borda;
    public TextView borda1;
    public static ArrayList<Comissoes> listComissoes = new ArrayList<>();

    /**
     * Unlike the collaborator adapters, the item list here is an instance field, so each adapter
     * keeps reading its own list.
     */
    public ComissaoAdapter(Context context, int textViewResourceId, List<Comissoes> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        itemsComissoes = objects;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses the recycled row when there is one and inflates lista_comissao only when
        // convertView is null.
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_comissao, parent, false);
        }
        // Position indexes the list given to the constructor, which is also the list handed to
        // ArrayAdapter, so both see the same items.
        Comissoes = itemsComissoes.get(position);
        Colaborador = rowView.findViewById(R.id.txtComisColaborador);
        Comissao = rowView.findViewById(R.id.txtComisValor);
        colorvermelho = rowView.findViewById(R.id.colorvermelho1);
        colorverde = rowView.findViewById(R.id.colorverde1);
        colorpreto = rowView.findViewById(R.id.colorpreto1);
        layout = rowView.findViewById(R.id.lComissao);
        borda = rowView.findViewById(R.id.backBorda02);
        borda1 = rowView.findViewById(R.id.backBorda2);

        // Both values are shown exactly as stored, with no number formatting.
        Colaborador.setText(Comissoes.getColaborador());
        Comissao.setText(Comissoes.getComissao());
        return rowView;
    }

    /**
     * One commission entry; controlar_comissao is carried along but not shown by getView.
     */
    public static class Comissoes {
        public String colaborador;
        public String controlar_comissao;
        public String comissao;

        public Comissoes(String colaborador, String controlar_comissao, String comissao) {
            this.colaborador = colaborador;
            this.controlar_comissao = controlar_comissao;
            this.comissao = comissao;
        }

        public String getColaborador() {
            return colaborador;
        }

        public String getControlar_comissao() {
            return controlar_comissao;
        }

        public String getComissao() {
            return comissao;
        }
    }
}
