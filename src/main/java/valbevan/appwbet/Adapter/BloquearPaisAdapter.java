/*
 * Lists countries, each with a switch that adds or removes its id in the pipe-separated string
 * ConfigModel.Configmodel.CheckBloqueio. Tapping the switch rebuilds that string without the row's
 * id. If the id was missing, it appends the id and calls TaskBloquear.Bloquear_Opcoes_Jogos with
 * "0"; otherwise it calls with "1". Both calls pass "7" as the type and the country name in the
 * fourth position. Each drawn row checks its switch when its id is in the string.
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

public class BloquearPaisAdapter extends ArrayAdapter<BloquearPaisAdapter.BloquearPais> implements Filterable {
    public Context context;
    public View rowView = null;
    public TextView Id,Pais,  Situacao, borda, borda1;
    public SwitchCompat btnBloquear;
    public RelativeLayout layout;
    public BloquearPais BloquearPais;
    public List<BloquearPais> itemsBloquearPais;
    public static BloquearPaisAdapter adapterBloquearPais;
    public static ArrayList<BloquearPais> FilterBloquearPais = new ArrayList<BloquearPais>();
    public static ArrayList<BloquearPais> arraylistBloquearPais = new ArrayList<BloquearPais>();
    public static ArrayList<BloquearPais> listBloquearPais = new ArrayList<BloquearPais>();


    public BloquearPaisAdapter(Context context, int textViewResourceId, List<BloquearPais> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        itemsBloquearPais  = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item is read by index before inflation, so position must be a valid index into
        // itemsBloquearPais.
        BloquearPais = itemsBloquearPais.get(position);
        rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_bloqueio_pais, parent, false);
        }
        Id = (TextView) rowView.findViewById(R.id.idPais);
        Pais = (TextView) rowView.findViewById(R.id.nomePais);
        Situacao = (TextView) rowView.findViewById(R.id.situacao);
        btnBloquear = (SwitchCompat) rowView.findViewById(R.id.selPais);
        layout = (RelativeLayout ) rowView.findViewById(R.id.lPais);
        borda = (TextView) rowView.findViewById(R.id.backBorda);
        borda1 = (TextView) rowView.findViewById(R.id.backBorda1);

        Id.setText(BloquearPais.getId());
        Pais.setText( BloquearPais.getPais());
        Situacao.setText( BloquearPais.getSituacao());

        // The listener is replaced on each bind so a recycled switch uses this row's position.
        btnBloquear.setOnClickListener(view ->{
            StringBuilder Str = new StringBuilder();
            String[] BloqueioItem = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
            boolean Existe  = false;

            // Copies every non-empty piece except the row's id and notes whether the id was
            // present. For CheckBloqueio "2|5|" and id "2", Str becomes "5|" and the "1" call
            // follows. For id "6", Str becomes "2|5|6|" with a "0" call.
            for (String item : BloqueioItem) {
                if (item.equals(itemsBloquearPais.get(position).getId())) {
                    Existe =  true;
                } else {
                    if (!item.equals("")) {
                        Str.append(item).append("|");
                    }
                }
            }
            String Nome = itemsBloquearPais.get(position).getPais();
            if (!Existe) {
                Str.append(itemsBloquearPais.get(position).getId() + "|");
                TaskBloquear.Bloquear_Opcoes_Jogos(context, "0","7", Nome,"","","", "","");
            }
            else{
                TaskBloquear.Bloquear_Opcoes_Jogos(context,"1", "7", Nome,"","","", "","");
            }
            // The rebuilt string is stored after the task call has started. Rows drawn afterwards
            // read it to set their switches.
            ConfigModel.Configmodel.CheckBloqueio = Str.toString();
        });

        // Recycled switches keep their old state, so this loop always sets it. Each mismatch sets
        // it false, and a match sets it true and ends the loop. setChecked does not fire the
        // OnClickListener, so binding sends no request.
        String[] Bloqueio = ConfigModel.Configmodel.CheckBloqueio.split("\\|");

        for (String BloqueiosItems : Bloqueio) {
            if (BloqueiosItems.equals(itemsBloquearPais.get(position).getId())) {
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
     * Plain holder of one country's id, name and status text.
     */
    public static  class BloquearPais {
        public String pais, situacao, id;
        public String getId() {
            return id;
        }
        public String getPais() {
            return pais;
        }
        public String getSituacao() {
            return situacao;
        }
        public BloquearPais(String id, String Pais, String situacao) {
            this.id = id;
            this.pais = Pais;
            this.situacao = situacao;
        }
    }
}
