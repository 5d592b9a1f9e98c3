/*
 * Shows one row per title with a switch that adds or removes that title in the pipe-separated
 * block list ConfigModel.Configmodel.CheckBloqueio. getView inflates or reuses a row, fills id,
 * title and status, and checks the switch when the title is in the list. A tap rebuilds the list
 * without the title, or appends it when absent, and reports the change through
 * TaskBloquear.Bloquear_Opcoes_Jogos with type "1" and the title. Entries here are matched by
 * title text, not by id.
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

public class BloquearTituloAdapter extends ArrayAdapter<BloquearTituloAdapter.BloquearTitulo> implements Filterable {
    public static BloquearTituloAdapter adapterBloquearTitulo;
    public static ArrayList<BloquearTitulo> FilterBloquearTitulo = new ArrayList<BloquearTitulo>();
    public static ArrayList<BloquearTitulo> arraylistBloquearTitulo = new ArrayList<BloquearTitulo>();
    public static ArrayList<BloquearTitulo> listBloquearTitulo = new ArrayList<BloquearTitulo>();
    public Context context;
    public List<BloquearTitulo> itemsBloquearTitulo;
    /**
     * Holds only the last item bound by getView; the listeners read the list at their captured
     * position.
     */
    public BloquearTitulo BloquearTitulo;
    public TextView Id,Titulo,Situacao,borda,borda1;
    public SwitchCompat btnBloquear;
    public RelativeLayout layout;
    public View rowView = null;

    public static class BloquearTitulo {
        public String id,Titulo,situacao;

        public BloquearTitulo(String id,String Titulo,String situacao) {
            this.id = id;
            this.Titulo = Titulo;
            this.situacao = situacao;
        }
        public String getId() {
            return id;
        }

        public String getTitulo() {
            return Titulo;
        }

        public String getSituacao() {
            return situacao;
        }
    }
    public BloquearTituloAdapter(Context context, int textViewResourceId, List<BloquearTitulo> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.itemsBloquearTitulo = objects;
    }
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        BloquearTitulo = itemsBloquearTitulo.get(position);
        // A recycled row is refilled in place; only a null convertView causes an inflate.
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_bloqueio_titulo, parent, false);
        }

        Id = (TextView) rowView.findViewById(R.id.idTitulo);
        Titulo = (TextView) rowView.findViewById(R.id.nomeTitulo);
        Situacao = (TextView) rowView.findViewById(R.id.situacao);
        btnBloquear = (SwitchCompat) rowView.findViewById(R.id.selTitulo);
        layout = (RelativeLayout) rowView.findViewById(R.id.lTitulo);
        borda = (TextView) rowView.findViewById(R.id.backBorda);
        borda1 = (TextView) rowView.findViewById(R.id.backBorda1);


        Id.setText(BloquearTitulo.getId());
        Titulo.setText(BloquearTitulo.getTitulo());
        Situacao.setText(BloquearTitulo.getSituacao());

        // Example: with CheckBloqueio "A|B|" and title "B", the loop keeps "A|" and the task is
        // called with "1". With title "C" the list becomes "A|B|C|" and the task gets "0".
        btnBloquear.setOnClickListener(view -> {
            boolean Existe=false;
            StringBuilder Str = new StringBuilder();
            String array[] = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
            for (String cod : array) {
                if (cod.equals(itemsBloquearTitulo.get(position).getTitulo())) {
                    Existe = true;
                } else {
                    // Empty pieces, from an empty list or doubled bars, are not copied into the
                    // rebuilt string.
                    if(!cod.equals("")){
                        Str.append(cod).append("|");
                    }
                }
            }
            String Valor = itemsBloquearTitulo.get(position).getTitulo();
            if(!Existe){
                Str.append(Valor).append("|");
                TaskBloquear.Bloquear_Opcoes_Jogos(context,"0","1","","","","",Valor,"");
            }else{
                TaskBloquear.Bloquear_Opcoes_Jogos(context,"1","1","","","","",Valor,"");
            }
            ConfigModel.Configmodel.CheckBloqueio  = Str.toString();
        });
        // Checks the switch only when some piece equals the title; the break keeps later pieces
        // from unchecking it.
        String array[] = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
        for (String cod : array)
        {
            if(cod.equals(itemsBloquearTitulo.get(position).getTitulo())){
                btnBloquear.setChecked(true);
                break;
            }else{
                btnBloquear.setChecked(false);
            }
        }
        return rowView;
    }

}
