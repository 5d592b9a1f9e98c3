/*
 * Shows collaborators as rows with an id, a login and a switch, and keeps the switch states in
 * ConfigModel.Configmodel.CheckBloqueio, a string of ids each followed by "|". getView fills a row
 * and sets its switch from that string. A click on the switch removes or appends the row's id and
 * asks TaskColaboradorAlterarCadastro to record the change for
 * MainActivity.id_colab_agregar_principal, passing "1" when the id is added and "0" when it is
 * removed. The item list is static and set by the constructor, so getView and every click listener
 * read the list of the most recently constructed adapter.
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
import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskColaboradorAlterarCadastro;

public class ColaboradoresAgregarAdapter extends ArrayAdapter<ColaboradoresAgregarAdapter.ColaboradoresAgregar> implements Filterable {
    public static ArrayList<ColaboradoresAgregar> FilterColaboradoresAgregar = new ArrayList<>();
    public static ArrayList<ColaboradoresAgregar> arraylistColaboradoresAgregar = new ArrayList<>();
    public static ColaboradoresAgregarAdapter adapterColaboradoresAgregar;
    public Context context;
    public SwitchCompat Seleciona;
    public View rowView = null;
    /**
     * Static, so building another adapter replaces it, and a position captured by an older row's
     * listener is then looked up in the new list.
     */
    public static List<ColaboradoresAgregarAdapter.ColaboradoresAgregar> itemsColaboradoresAgregar;
    public ColaboradoresAgregar ColaboradoresAgregar;
    public TextView Id;
    public TextView Login;
    public String Id_Agregado;
    public String Nome_Agregado;
    public String Agregado;
    public RelativeLayout layout;
    public static ArrayList<ColaboradoresAgregar> listColaboradoresAgregar = new ArrayList<>();

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * getView.
     */
    public ColaboradoresAgregarAdapter(Context context, int textViewResourceId, ArrayList<ColaboradoresAgregar> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        itemsColaboradoresAgregar = objects;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        ColaboradoresAgregar = itemsColaboradoresAgregar.get(position);
        rowView = convertView;
        // A recycled row is already inflated; only a null convertView needs a new layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_colaboradores_agregar, parent, false);
        }
        Id = rowView.findViewById(R.id.id_Colab);
        Login = rowView.findViewById(R.id.login_Colab);
        Seleciona = rowView.findViewById(R.id.agregar_sim_nao);
        layout = rowView.findViewById(R.id.lColaboradores);
        Id.setText(ColaboradoresAgregar.getId());
        Login.setText(ColaboradoresAgregar.getLogin());
        Id_Agregado = ColaboradoresAgregar.getId_agregado();
        Nome_Agregado = ColaboradoresAgregar.getNome_agregado();
        Agregado = ColaboradoresAgregar.getAgregado();

        // Rebuilds the id string on each click. With CheckBloqueio "3|7|" and row id "7", split
        // gives "3" and "7", "7" matches so Existe becomes true, Str ends as "3|" and "0" is sent;
        // with row id "9" nothing matches, Str becomes "3|7|9|" and "1" is sent.
        Seleciona.setOnClickListener(view -> {
            boolean Existe = false;
            StringBuilder Str = new StringBuilder();
            String[] ArrayCheckBloqueio = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
            for (String s : ArrayCheckBloqueio) {
                if (s.equals(itemsColaboradoresAgregar.get(position).getId())) {
                    Existe = true;
                } else if (!s.equals("")) {
                    Str.append(s).append("|");
                }
            }
            String Id_Colaborador = itemsColaboradoresAgregar.get(position).getId();
            if (!Existe) {
                Str.append(itemsColaboradoresAgregar.get(position).getId()).append("|");
                new TaskColaboradorAlterarCadastro().TaskColaboradorAlterarAgregar(context, MainActivity.id_colab_agregar_principal, Id_Colaborador, "1");
            } else {
                new TaskColaboradorAlterarCadastro().TaskColaboradorAlterarAgregar(context, MainActivity.id_colab_agregar_principal, Id_Colaborador, "0");
            }
            // Written regardless of how the request turns out, since nothing here checks its
            // result.
            ConfigModel.Configmodel.CheckBloqueio = Str.toString();
        });

        // Sets the initial switch state; setChecked does not fire the click listener above, so
        // drawing a row sends no request. Each non-matching piece clears the switch and a match
        // sets it and stops, so it ends checked only if the id is present. An empty CheckBloqueio
        // splits into one empty piece and leaves it unchecked.
        String[] ArrayCheckBloqueio = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
        for (String s : ArrayCheckBloqueio) {
            if (s.equals(itemsColaboradoresAgregar.get(position).getId())) {
                Seleciona.setChecked(true);
                break;
            } else {
                Seleciona.setChecked(false);
            }
        }
        return rowView;
    }

    /**
     * One collaborator row as received; getView shows only id and login and copies the three
     * agregado values into adapter fields.
     */
    public static class ColaboradoresAgregar {
        public String id;
        public String login;
        public String id_agregado;
        public String nome_agregado;
        public String agregado;

        public ColaboradoresAgregar(String id, String login, String id_agregado, String nome_agregado, String agregado) {
            this.id = id;
            this.login = login;
            this.id_agregado = id_agregado;
            this.nome_agregado = nome_agregado;
            this.agregado = agregado;
        }

        public String getId() {
            return id;
        }

        public String getLogin() {
            return login;
        }

        public String getId_agregado() {
            return id_agregado;
        }

        public String getNome_agregado() {
            return nome_agregado;
        }

        public String getAgregado() {
            return agregado;
        }
    }
}
