/*
 * Shows one row per result item, each with a switch that adds or removes the item's id in the
 * pipe-separated block list held in ConfigModel.Configmodel.CheckBloqueio. getView inflates or
 * reuses a row and fills its texts. It shows the title section only for items whose vertitulo is
 * "1", and it checks the switch when the id is in that list. A tap on the switch rebuilds the list
 * without the id, or appends the id when it is absent. It then reports the change through
 * TaskBloquear.Bloquear_Opcoes_Jogos with type "9", the title and the result.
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

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskBloquear;

public class BloquearResultadoAdapter extends ArrayAdapter<BloquearResultadoAdapter.BloquearResultado> implements Filterable {
    public static BloquearResultadoAdapter adapterBloquearResultado;
    public static ArrayList<BloquearResultado> FilterBloquearResultado = new ArrayList<BloquearResultado>();
    public static ArrayList<BloquearResultado> arraylistBloquearResultado = new ArrayList<BloquearResultado>();
    public static ArrayList<BloquearResultado> listBloquearResultado = new ArrayList<BloquearResultado>();
    public Context context;
    public List<BloquearResultado> itemsBloquearResultado;
    /**
     * Overwritten by every getView call, so it holds only the last row bound; the click listener
     * reads itemsBloquearResultado at its captured position instead.
     */
    public BloquearResultado BloquearResultado;
    public TextView Id,Resultado,Titulo,Situacao,borda,borda1;
    public SwitchCompat btnBloquear;
    public LinearLayout layout;
    public String VerTitulo;
    public View rowView = null;

    /**
     * Row data; a vertitulo of "1" marks an item whose title section is shown, and any other value
     * hides that section and blanks the title.
     */
    public static class BloquearResultado {
        public String id,titulo,resultado,situacao,vertitulo;

        public BloquearResultado(String vertitulo,String titulo,String id,String resultado,String situacao) {
            this.vertitulo = vertitulo;
            this.titulo = titulo;
            this.id = id;
            this.resultado = resultado;
            this.situacao = situacao;

        }
        public String getVertitulo() {
            return vertitulo;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getId() {
            return id;
        }

        public String getResultado() {
            return resultado;
        }

        public String getSituacao() {
            return situacao;
        }

    }
    public BloquearResultadoAdapter(Context context, int textViewResourceId, List<BloquearResultado> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.itemsBloquearResultado = objects;
    }
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        BloquearResultado = itemsBloquearResultado.get(position);
        // Reuses the recycled row when the list passes one; otherwise inflates with the parent for
        // layout parameters but without attaching, as ListView attaches rows itself.
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_bloqueio_resultado, parent, false);
        }

        Titulo = (TextView) rowView.findViewById(R.id.nomeAposta);
        Id = (TextView) rowView.findViewById(R.id.idResultado);
        Resultado = (TextView) rowView.findViewById(R.id.resultado);
        Situacao = (TextView) rowView.findViewById(R.id.situacaoResultado);
        btnBloquear = (SwitchCompat) rowView.findViewById(R.id.selResultado);
        layout = (LinearLayout) rowView.findViewById(R.id.lResultado);
        borda = (TextView) rowView.findViewById(R.id.backBorda);
        borda1 = (TextView) rowView.findViewById(R.id.backBorda1);

        Titulo.setText(BloquearResultado.getTitulo());
        Id.setText(BloquearResultado.getId());
        Resultado.setText(BloquearResultado.getResultado());
        Situacao.setText(BloquearResultado.getSituacao());
        LinearLayout lconfresultado = (LinearLayout) rowView.findViewById(R.id.lResultadoAposta);

        VerTitulo = BloquearResultado.getVertitulo();
        // vertitulo must not be null here. The else branch clears the title so a recycled row
        // doesn't keep text from its previous item.
        if(VerTitulo.equals("1")){
            lconfresultado.setVisibility(View.VISIBLE);
            Titulo.setText(BloquearResultado.getTitulo());
        }else{
            Titulo.setText("");
            lconfresultado.setVisibility(View.GONE);
        }
        // Example: with CheckBloqueio "12|30|" and this id "30", the loop keeps "12|", sets
        // Existe, and the task is called with "1". With id "7" the list becomes "12|30|7|" and the
        // task gets "0".
        btnBloquear.setOnClickListener(view -> {
            boolean Existe=false;
            StringBuilder Str = new StringBuilder();
            // The bar is escaped because split takes a regex; trailing empty pieces are dropped,
            // and an empty string yields one empty piece, which the check below skips.
            String array[] = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
            for (String cod : array){
                if(cod.equals(itemsBloquearResultado.get(position).getId())){
                    Existe= true;
                }else{
                    if(!cod.equals("")){
                        Str.append(cod).append("|");
                    }
                }
            }
            String Valor = itemsBloquearResultado.get(position).getTitulo();
            String Valor2 = itemsBloquearResultado.get(position).getResultado();
            if(!Existe){
                Str.append(itemsBloquearResultado.get(position).getId()).append("|");
                TaskBloquear.Bloquear_Opcoes_Jogos(context,"0","9","","","","",Valor,Valor2);
            }else{
                TaskBloquear.Bloquear_Opcoes_Jogos(context,"1","9","","","","",Valor,Valor2);
            }
            // Stored after the task call; every row reads this value when it is next bound.
            ConfigModel.Configmodel.CheckBloqueio  = Str.toString();
        });
        // The switch ends checked only if some piece equals this row's id; the break stops later
        // pieces from unchecking it.
        String array[] = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
        for (String cod : array)
        {
            if(cod.equals(itemsBloquearResultado.get(position).getId())){
                btnBloquear.setChecked(true);
                break;
            }else{
                btnBloquear.setChecked(false);
            }
        }
        return rowView;
    }
}
