/*
 * Lists clients and keeps one row selected. The selected row takes the background of the backBorda
 * view, and every other row takes backBorda1's background. A tap stores the selected position and
 * hands the client name in upper case and its id to static fields of MainActivity. It then redraws
 * the list so every row picks its background again. The click goes through the static
 * adapterClientes, so that field must refer to the adapter on screen.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.R;

public class ClientesAdapter extends ArrayAdapter<ClientesAdapter.Clientes> implements Filterable {
    public static ClientesAdapter adapterClientes;
    public static ArrayList FilterClientes  = new ArrayList<Clientes>();
    public static ArrayList<Clientes> arraylistClientes = new ArrayList<Clientes>();
    public static ArrayList<Clientes> listClientes = new ArrayList<Clientes>();
    /**
     * Per instance, unlike the static selection in CampeonatosAdapter; -1 leaves every row
     * unselected.
     */
    public int mSelectedItem = -1;
    public Context context;
    public List<Clientes> itemsClientes;
    public Clientes clientes;
    public LinearLayout layout;

    public View rowView = null;

    public  TextView Id,Nome;
    public static class Clientes {
        public Integer id;
        public String nome;

        public Clientes(Integer id,String nome) {
            this.id = id;
            this.nome = nome;
        }
        public Integer getId() {
            return id;
        }

        public String getNome() {
            return nome;
        }

    }
    public ClientesAdapter(Context context, int textViewResourceId, List<Clientes> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // remember the objects
        this.itemsClientes = objects;
    }

    private void setSelectedItem(int position) {
        mSelectedItem = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        clientes = itemsClientes.get(position);
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // No parent is passed, so the layout parameters on the row's root in the XML are not
            // applied.
            rowView = inflater.inflate(R.layout.lista_clientes, null);
        }

        Id = (TextView) rowView.findViewById(R.id.idCliente);
        Nome = (TextView) rowView.findViewById(R.id.nomeCliente);
        layout = (LinearLayout) rowView.findViewById(R.id.lClientes);
        final TextView graf_search = (TextView) rowView.findViewById(R.id.backBorda);
        final TextView graf_search1 = (TextView) rowView.findViewById(R.id.backBorda1);

        // The id is an Integer; String.valueOf keeps setText from reading it as a resource id, and
        // a null id shows as "null".
        Id.setText(String.valueOf(clientes.getId()));
        Nome.setText(clientes.getNome());

        // Both branches set a background, so a recycled row never keeps the highlight of its
        // earlier position.
        if (position == mSelectedItem) {
            layout.setBackground(graf_search.getBackground());
        } else {
            layout.setBackground(graf_search1.getBackground());
        }
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adapterClientes.setSelectedItem(position);
                // getNome must not be null here, as toUpperCase is called on it.
                MainActivity.nomeClienteRetorno = itemsClientes.get(position).getNome().toUpperCase();
                MainActivity.idClienteRetorno = itemsClientes.get(position).getId();
                adapterClientes.notifyDataSetChanged();
            }
        });
        return rowView;
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
