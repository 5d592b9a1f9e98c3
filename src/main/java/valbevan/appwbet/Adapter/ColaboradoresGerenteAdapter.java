/*
 * Lists collaborators, each row showing id, login and a spinner for choosing that collaborator's
 * manager. getView builds a fresh GerentesAdapter over the shared
 * GerentesAdapter.arraylistGerentes for every row, then preselects the spinner entry whose login
 * in the JSON held by ResultModel.Data_Gerentes equals the collaborator's manager name in upper
 * case. Choosing a manager sends the change through TaskColaboradorAlterarCadastro, but only while
 * MainActivity.FlagTaskGerente is true. The item list is static and set by the constructor, and
 * the row's widgets and values are written into instance fields on each getView call.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskColaboradorAlterarCadastro;

public class ColaboradoresGerenteAdapter extends ArrayAdapter<ColaboradoresGerenteAdapter.ColaboradoresGerente> implements Filterable {
    public static ArrayList<ColaboradoresGerente> FilterColaboradoresGerente = new ArrayList<>();
    public static ArrayList<ColaboradoresGerente> arraylistColaboradoresGerente = new ArrayList<>();
    public static ColaboradoresGerenteAdapter adapterColaboradoresGerente;
    public Context context;
    public View rowView = null;
    public static List<ColaboradoresGerenteAdapter.ColaboradoresGerente> itemsColaboradoresGerente;
    public ColaboradoresGerente ColaboradoresGerente;
    public TextView Id;
    public TextView Login;
    public AppCompatSpinner colabGerente;
    public RelativeLayout layout;
    public TextView borda;
    public TextView borda1;
    public String Id_Gerente;
    public String Nivel_Acesso;
    public String Situacao;
    public String Controle_Saldo;
    public String Nome_Gerente;
    public static ArrayList<ColaboradoresGerente> listColaboradoresGerente = new ArrayList<>();

    public ColaboradoresGerenteAdapter(Context context, int textViewResourceId, ArrayList<ColaboradoresGerente> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        itemsColaboradoresGerente = objects;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // Reads from the static list, which is the list given to the latest constructor.
        ColaboradoresGerente = itemsColaboradoresGerente.get(position);
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_colaboradores_gerente, parent, false);
        }
        Id = rowView.findViewById(R.id.id_Colab);
        Login = rowView.findViewById(R.id.login_Colab);
        colabGerente = rowView.findViewById(R.id.colabGerente);
        layout = rowView.findViewById(R.id.lColaboradores);
        borda = rowView.findViewById(R.id.backBorda);
        borda1 = rowView.findViewById(R.id.backBorda1);

        Id.setText(ColaboradoresGerente.getId());
        Situacao = ColaboradoresGerente.getSituacao();
        Login.setText(ColaboradoresGerente.getLogin());
        Nivel_Acesso = ColaboradoresGerente.getNivel_acesso();
        Controle_Saldo = ColaboradoresGerente.getControle_saldo();
        Id_Gerente = ColaboradoresGerente.getId_gerente();
        Nome_Gerente = ColaboradoresGerente.getNome_gerente();

        // Every row replaces the static GerentesAdapter.adapterGerentes; all these adapters wrap
        // the same arraylistGerentes, so they hold the same managers in the same order.
        GerentesAdapter.adapterGerentes = new GerentesAdapter(context, R.layout.simple_spinner_dropdown_item, GerentesAdapter.arraylistGerentes);
        GerentesAdapter.adapterGerentes.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        colabGerente.setAdapter(GerentesAdapter.adapterGerentes);
        // The listener captures this row's position, so a choice is always applied to the
        // collaborator shown in the row that owns the spinner.
        colabGerente.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int posicao, long id) {
                // onItemSelected can also fire when the spinner is first laid out or when
                // setSelection runs below, so the server update goes out only while
                // MainActivity.FlagTaskGerente is true.
                if (MainActivity.FlagTaskGerente) {
                    String Id_colab = getItem(position).getId();
                    // Looks the chosen manager up in the static adapter at selection time, i.e.
                    // the one built by the latest getView call; since every such adapter wraps the
                    // same list, the index selects the same manager.
                    String Id_gerente = GerentesAdapter.adapterGerentes.getItem(posicao).getId();
                    // Sends the collaborator's existing controle_saldo with the new manager id.
                    new TaskColaboradorAlterarCadastro().TaskColaboradorAlterarGerente(context, Id_colab, Id_gerente, getItem(position).getControle_saldo());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Parses the whole manager JSON again for every row; it must hold a "gerentes" array whose
        // entries have a "data_login" string.
        try {
            JSONObject spinnerJsonGerente = new JSONObject(ResultModel.Data_Gerentes);
            JSONArray JsonArrayGerentes = spinnerJsonGerente.getJSONArray("gerentes");
            for (int i = 0; i < JsonArrayGerentes.length(); i++) {
                JSONObject c = JsonArrayGerentes.getJSONObject(i);
                // The index i counts entries of the JSON array, so it selects the right spinner
                // entry only when that array is in the same order as arraylistGerentes. The loop
                // does not stop at a match, so with duplicate logins the last one is chosen; only
                // the stored name is upper-cased, so data_login must already be upper case to
                // match.
                if (Nome_Gerente.toUpperCase().equals(c.getString("data_login")))
                    colabGerente.setSelection(i);
            }
        } catch (JSONException e) {
            // On a JSON error the spinner keeps its default selection and the row is still
            // returned.
            e.printStackTrace();
        }
        return rowView;
    }

    /**
     * One collaborator row with manager data; getView shows id and login and copies the other
     * fields into adapter fields.
     */
    public static class ColaboradoresGerente {
        public String id;
        public String login;
        public String situacao;
        public String nivel_acesso;
        public String controle_saldo;
        public String id_gerente;
        public String nome_gerente;

        public ColaboradoresGerente(String id, String login, String situacao, String nivel_acesso, String controle_saldo, String id_gerente, String nome_gerente) {
            this.id = id;
            this.login = login;
            this.situacao = situacao;
            this.nivel_acesso = nivel_acesso;
            this.controle_saldo = controle_saldo;
            this.id_gerente = id_gerente;
            this.nome_gerente = nome_gerente;
        }

        public String getId() {
            return id;
        }

        public String getLogin() {
            return login;
        }

        public String getSituacao() {
            return situacao;
        }

        public String getNivel_acesso() {
            return nivel_acesso;
        }

        public String getControle_saldo() {
            return controle_saldo;
        }

        public String getId_gerente() {
            return id_gerente;
        }

        public String getNome_gerente() {
            return nome_gerente;
        }
    }
}
