/*
 * Lists collaborators with a switch each and collects the switched-on ids in
 * ConfigModel.Configmodel.CheckBloqueio as a string of ids each followed by "|". getView sets
 * every switch from that string, and a click toggles the row's id in it without contacting the
 * server. After each toggle the button TaskColaboradoresClonar.btnEfetivarClonar is enabled with a
 * selected icon while at least one id is stored, and disabled with an error icon once the string
 * is empty. The item list is static, so listeners read the list of the most recently constructed
 * adapter.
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

import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskColaboradoresClonar;

public class ColaboradoresClonarAdapter extends ArrayAdapter<ColaboradoresClonarAdapter.ColaboradoresClonar> implements Filterable {
    public static ArrayList<ColaboradoresClonar> FilterColaboradoresClonar = new ArrayList<>();
    public static ArrayList<ColaboradoresClonar> arraylistColaboradoresClonar = new ArrayList<>();
    public static ColaboradoresClonarAdapter adapterColaboradoresClonar;
    public Context context;
    public SwitchCompat Seleciona;
    public View rowView = null;
    public static List<ColaboradoresClonarAdapter.ColaboradoresClonar> itemsColaboradoresClonar;
    public ColaboradoresClonar ColaboradoresClonar;
    public TextView Id;
    public TextView Login;
    public RelativeLayout layout;
    public static ArrayList<ColaboradoresClonar> listColaboradoresClonar = new ArrayList<>();

    /**
     * Keeps the caller's list in the static field that the click listeners read at click time.
     */
    public ColaboradoresClonarAdapter(Context context, int textViewResourceId, ArrayList<ColaboradoresClonar> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        itemsColaboradoresClonar = objects;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        ColaboradoresClonar = itemsColaboradoresClonar.get(position);
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_colaboradores_clonar, parent, false);
        }
        Id = rowView.findViewById(R.id.id_Colab_Clonar);
        Login = rowView.findViewById(R.id.login_Colab_Clonar);
        Seleciona = rowView.findViewById(R.id.seleciona_Colab_Clonar);
        layout = rowView.findViewById(R.id.lColaboradoresClonar);
        Id.setText(ColaboradoresClonar.getId());
        Login.setText(ColaboradoresClonar.getLogin());
        // Wrapping both sides in "|" matches whole ids only: with "13|" stored, "|13|" does not
        // contain "|3|", so the row with id "3" stays off while the row with id "13" is on.
        Seleciona.setChecked(("|" + ConfigModel.Configmodel.CheckBloqueio).contains("|" + ColaboradoresClonar.getId() + "|"));

        // Drops the row's id if present and otherwise appends it, e.g. "4|8|" becomes "4|" for id
        // "8" and "4|8|5|" for id "5"; empty pieces are skipped so separators never double.
        Seleciona.setOnClickListener(view -> {
            boolean Existe = false;
            StringBuilder Str = new StringBuilder();
            String[] ArrayCheckBloqueio = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
            for (String s : ArrayCheckBloqueio) {
                if (s.equals(itemsColaboradoresClonar.get(position).getId())) {
                    Existe = true;
                } else if (!s.equals("")) {
                    Str.append(s).append("|");
                }
            }
            if (!Existe) {
                Str.append(itemsColaboradoresClonar.get(position).getId()).append("|");
            }
            ConfigModel.Configmodel.CheckBloqueio = Str.toString();
            // Every stored id is followed by "|", so the string contains "|" exactly when at least
            // one collaborator is selected.
            if (ConfigModel.Configmodel.CheckBloqueio.contains("|")) {
                TaskColaboradoresClonar.btnEfetivarClonar.setEnabled(true);
                TaskColaboradoresClonar.btnEfetivarClonar.setImageResource(R.drawable.ic_action_selecionado);
            } else {
                TaskColaboradoresClonar.btnEfetivarClonar.setEnabled(false);
                TaskColaboradoresClonar.btnEfetivarClonar.setImageResource(R.drawable.icons8_erro_64);
            }
        });

        return rowView;
    }

    /**
     * A collaborator row; only id and login are shown.
     */
    public static class ColaboradoresClonar {
        public String id;
        public String login;

        public ColaboradoresClonar(String id, String login) {
            this.id = id;
            this.login = login;
        }

        public String getId() {
            return id;
        }

        public String getLogin() {
            return login;
        }
    }
}
