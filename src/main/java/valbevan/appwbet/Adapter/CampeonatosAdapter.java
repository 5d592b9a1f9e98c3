/*
 * Lists championships and keeps one selected row, marked by a visible icon. The selected index
 * lives in the static mSelectedItem, and the last bound row and its views sit in static fields
 * that a detach listener clears. A row tap resets date selection through
 * MainActivity.desmarcaSelecioneDataMenuCampeonatos and records the position and name in
 * MainActivity fields. It then redraws the list and writes the name into the search box of
 * MainActivity.menu_seacher. The click path goes through the static adapterCampeonatos, which must
 * be the adapter showing the list.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.R;

public class CampeonatosAdapter extends ArrayAdapter<CampeonatosAdapter.Campeonatos> implements Filterable {

    public static CampeonatosAdapter adapterCampeonatos;
    public static ArrayList<Campeonatos> FilterMenuCampeonato  = new ArrayList<Campeonatos>();
    public static ArrayList<Campeonatos> arraylistMenuCampeonatos = new ArrayList<Campeonatos>();
    public static ArrayList<Campeonatos> listMenuCampeonatos = new ArrayList<Campeonatos>();
    public static ImageView imgSeleciona;
    public static RelativeLayout layout_Campeonato;
    /**
     * -1 means no row is selected; static, so it is shared by every instance of this adapter.
     */
    public static int mSelectedItem = -1;
    public static View rowView = null;
    public Context context;
    public List<Campeonatos> itemsMenuCampeonatos;
    public TextView Id,Nome;

    public static class Campeonatos {
        public String id,nome;

        public Campeonatos(String id,String nome) {
            this.id = id;
            this.nome = nome;
        }
        public String getId() {
            return id;
        }

        public String getNome() {
            return nome;
        }

    }

    public CampeonatosAdapter(Context context, int textViewResourceId, List<Campeonatos> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.itemsMenuCampeonatos = objects;
    }



    /**
     * Positions after the removed one shift down by one, so the stored selection is cleared rather
     * than left on a different item.
     */
    public void removeAberto(int position) {
        itemsMenuCampeonatos.remove(position);
        notifyDataSetChanged();
        mSelectedItem = -1;
    }

    private void setSelectedItem(int position) {
        mSelectedItem = position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        itemsMenuCampeonatos.get(position);
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_menu_campeonatos, parent, false);
            // Added only to freshly inflated rows; when the row held in the static fields leaves
            // the window, those fields are nulled so they don't keep a detached view.
            rowView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (rowView == v) {
                        rowView = null;
                        imgSeleciona = null;
                        layout_Campeonato = null;
                    }
                }
            });
        }
        Id = (TextView) rowView.findViewById(R.id.idCampeonato);
        Nome = (TextView) rowView.findViewById(R.id.txtNomeCampeonato);

        Id.setText(itemsMenuCampeonatos.get(position).getId());
        Nome.setText(itemsMenuCampeonatos.get(position).getNome());

        imgSeleciona = (ImageView) rowView.findViewById(R.id.imgSelMenuCampeonato);
        layout_Campeonato = (RelativeLayout) rowView.findViewById(R.id.lMenuCampeonato);

        // Set on every bind, so a recycled row loses the icon of the item it showed before.
        if (position == mSelectedItem) {
            imgSeleciona.setVisibility(View.VISIBLE);
        } else {
            imgSeleciona.setVisibility(View.INVISIBLE);
        }
        // Captured per row because imgSeleciona is static and may point at another row by the time
        // this row is tapped.
        final ImageView imgLinha = imgSeleciona;
        layout_Campeonato.setOnClickListener(view -> {

            MainActivity.desmarcaSelecioneDataMenuCampeonatos();

            adapterCampeonatos.setSelectedItem(position);
            MainActivity.PositionCampeonatoRetorno = position;
            MainActivity.CampeonatoDataRetorno = itemsMenuCampeonatos.get(position).getNome();
            adapterCampeonatos.notifyDataSetChanged();
            mSelectedItem = position;

            imgLinha.setVisibility(View.VISIBLE);

            MenuItem mSearch = MainActivity.menu_seacher.findItem(R.id.action_search);
            SearchView mSearchView = (SearchView) mSearch.getActionView();
            // Passing false fills the query text without submitting it.
            mSearchView.setQuery(MainActivity.CampeonatoDataRetorno, false);
        });

        return rowView;
    }


}
