/*
 * Lists championships, each with a switch that adds or removes its id in the pipe-separated string
 * ConfigModel.Configmodel.CheckBloqueio. Tapping the switch rebuilds that string without the row's
 * id. If the id was absent, it appends the id and calls TaskBloquear.Bloquear_Opcoes_Jogos with
 * "0"; if it was present, it calls with "1". Both calls pass "6" as the type argument and the
 * championship name in the fifth position. When a row is drawn, the switch is checked when its id
 * appears in the string.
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

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskBloquear;

public class BloquearCampeonatosAdapter extends ArrayAdapter<BloquearCampeonatosAdapter.BloquearCampeonatos> implements Filterable {
    public Context context;
    public View rowView = null;
    public TextView Id, Campeonatos, Situacao, borda, borda1;
    public SwitchCompat btnBloquear;
    public RelativeLayout layout;
    public BloquearCampeonatos BloquearCampeonatos;
    public List<BloquearCampeonatos> itemsBloquearCampeonatos;
    public static BloquearCampeonatosAdapter adapterBloquearCampeonatos;
    public static ArrayList<BloquearCampeonatos> FilterBloquearCampeonatos = new ArrayList<BloquearCampeonatos>();
    public static ArrayList<BloquearCampeonatos> arraylistBloquearCampeonatos = new ArrayList<BloquearCampeonatos>();
    public static ArrayList<BloquearCampeonatos> listBloquearCampeonatos = new ArrayList<BloquearCampeonatos>();


    public BloquearCampeonatosAdapter(Context context, int textViewResourceId, List<BloquearCampeonatos> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        itemsBloquearCampeonatos  = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item is read before the view is inflated or reused, so position must be a valid
        // index.
        BloquearCampeonatos = itemsBloquearCampeonatos.get(position);
        rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_bloqueio_campeonatos, parent, false);
        }

        Id = (TextView) rowView.findViewById(R.id.idCampeonatos);
        Campeonatos = (TextView) rowView.findViewById(R.id.nomeCampeonatos);
        Situacao = (TextView) rowView.findViewById(R.id.situacaoCampeonatos);
        btnBloquear = (SwitchCompat) rowView.findViewById(R.id.selCampeonatos);
        layout = (RelativeLayout) rowView.findViewById(R.id.lCampeonatos);
        borda = (TextView) rowView.findViewById(R.id.backBorda);
        borda1 = (TextView) rowView.findViewById(R.id.backBorda1);

        Id.setText(BloquearCampeonatos.getId());
        Campeonatos.setText( BloquearCampeonatos.getCampeonatos());
        Situacao.setText( BloquearCampeonatos.getSituacao());

        // The listener is set again on every bind, replacing any listener left on a recycled
        // switch, so a tap always acts on the row's current position.
        btnBloquear.setOnClickListener(view ->{
            StringBuilder Str = new StringBuilder();
            String[] BloqueioItem = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
            boolean Existe  = false;

            // Rebuilds the string while looking for the id. With CheckBloqueio "3|7|" and row id
            // "7", split gives ["3","7"]: "7" sets Existe and is dropped, so Str becomes "3|".
            // With row id "9", Str becomes "3|7|" and "9|" is appended afterwards.
            for (String item : BloqueioItem) {
                if (item.equals(itemsBloquearCampeonatos.get(position).getId())) {
                    Existe =  true;
                } else {
                    // Empty pieces are skipped so the rebuilt string never holds an empty entry.
                    if (!item.equals("")) {
                        Str.append(item).append("|");
                    }
                }
            }

            String Nome = itemsBloquearCampeonatos.get(position).getCampeonatos();
            if (!Existe) {
                Str.append(itemsBloquearCampeonatos.get(position).getId() + "|");
                TaskBloquear.Bloquear_Opcoes_Jogos(context, "0","6", "",Nome,"", "", "","");
            }
            else{
                TaskBloquear.Bloquear_Opcoes_Jogos(context,"1", "6", "",Nome, "", "", "","");
            }
            // The new string is written back only after the task call has started. Rows drawn
            // later read this value to set their switch.
            ConfigModel.Configmodel.CheckBloqueio = Str.toString();
        });

        // A reused switch keeps its old checked state, so it must be set here. Each non-matching
        // piece sets it false until a match sets it true and stops the loop. setChecked does not
        // fire the OnClickListener, so binding never sends a request.
        String[] Bloqueio = ConfigModel.Configmodel.CheckBloqueio.split("\\|");

        for (String BloqueiosItems : Bloqueio) {
            if (BloqueiosItems.equals(itemsBloquearCampeonatos.get(position).getId())) {
                btnBloquear.setChecked(true);
                break;
            }
            else{
                btnBloquear.setChecked(false);
            }
        }
        return rowView;
    }

    /**
     * Plain holder of one championship's id, name and status text.
     */
    public static  class BloquearCampeonatos {
        public String Campeonatos, situacao, id;

        public String getId() {
            return id;
        }

        public String getCampeonatos() {
            return Campeonatos;
        }

        public String getSituacao() {
            return situacao;
        }

        public BloquearCampeonatos(String id, String Campeonatos, String situacao) {
            this.id = id;
            this.Campeonatos = Campeonatos;
            this.situacao = situacao;
        }
    }
}
