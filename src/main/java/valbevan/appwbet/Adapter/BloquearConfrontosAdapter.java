/*
 * Lists matches, each with a switch that adds or removes its id in the pipe-separated string
 * ConfigModel.Configmodel.CheckBloqueio. Each row splits the match text into home and away names.
 * It shows a championship header only when the item's vercampeonato equals "1". Tapping the switch
 * rebuilds the string without the id and appends the id if it was absent. The tap then calls
 * TaskBloquear.Bloquear_Opcoes_Jogos with "0" when adding or "1" when removing. The call passes
 * "2" as the type and the whole match text in the sixth position. When a row is drawn, the switch
 * reflects whether the id is in the string.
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

public class BloquearConfrontosAdapter extends ArrayAdapter<BloquearConfrontosAdapter.BloquearConfrontos> implements Filterable {
    public Context context;
    public View rowView = null;
    public TextView Id, Datahora, Situacao, borda, borda1,Campeonato;
    public SwitchCompat btnBloquear;
    public LinearLayout layout;
    public BloquearConfrontos BloquearConfrontos;
    public List<BloquearConfrontos> itemsBloquearConfrontos;
    public static BloquearConfrontosAdapter adapterBloquearConfrontos;
    public static ArrayList<BloquearConfrontos> FilterBloquearConfrontos = new ArrayList<BloquearConfrontos>();
    public static ArrayList<BloquearConfrontos> arraylistBloquearConfrontos = new ArrayList<BloquearConfrontos>();
    public static ArrayList<BloquearConfrontos> listBloquearConfrontos = new ArrayList<BloquearConfrontos>();

    public String VerCampeonato;
    public BloquearConfrontosAdapter(Context context, int textViewResourceId, List<BloquearConfrontos> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        itemsBloquearConfrontos  = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item is taken by index before the view is prepared, so position must be below the
        // list size.
        BloquearConfrontos = itemsBloquearConfrontos.get(position);
        rowView = convertView;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_bloqueio_confrontos, parent, false);
        }

        Campeonato = (TextView) rowView.findViewById(R.id.nomeConfCampeonato);
        Id = (TextView) rowView.findViewById(R.id.idConfrontos);
        // Splits on the exact text " x ". "Alpha x Beta" gives ["Alpha","Beta"], and trim removes
        // stray spaces. Text without that separator yields one piece, so reading Times[1] needs
        // the separator to be present.
        String[] Times =  BloquearConfrontos.getConfronto().split(" x ");
        TextView TimeCasa = (TextView) rowView.findViewById(R.id.timeCasa);
        TextView TimeFora = (TextView) rowView.findViewById(R.id.timeFora);
        TimeCasa.setText(Times[0].trim());
        TimeFora.setText(Times[1].trim());
        Datahora = (TextView) rowView.findViewById(R.id.datahora);
        Situacao = (TextView) rowView.findViewById(R.id.situacaoConfrontos);
        btnBloquear = (SwitchCompat) rowView.findViewById(R.id.selConfrontos);
        layout = (LinearLayout) rowView.findViewById(R.id.lConfrontos);
        borda = (TextView) rowView.findViewById(R.id.backBorda);
        borda1 = (TextView) rowView.findViewById(R.id.backBorda1);
        Campeonato.setText(BloquearConfrontos.getCampeonato());
        Id.setText(BloquearConfrontos.getId());
        Datahora.setText( BloquearConfrontos.getDatahora());
        Situacao.setText( BloquearConfrontos.getSituacao());

        LinearLayout lconfpais = (LinearLayout) rowView.findViewById(R.id.lConfrontosPais1);
        // This looks up the same view id as Campeonato above, so the championship text set earlier
        // is replaced by one of the branches below.
        TextView nomeconfcamp = (TextView) rowView.findViewById(R.id.nomeConfCampeonato);
        VerCampeonato = BloquearConfrontos.getVercampeonato();
        // vercampeonato must not be null. Only the exact value "1" shows the header with the
        // championship name. Any other value clears the text and uses GONE, so the hidden header
        // takes no space in the row.
        if(VerCampeonato.equals("1")){
            lconfpais.setVisibility(View.VISIBLE);
            nomeconfcamp.setText(BloquearConfrontos.getCampeonato());
        }
        else{
            nomeconfcamp.setText("");
            lconfpais.setVisibility(View.GONE);
        }

        // Set again on each bind so a recycled switch acts on this row's position rather than the
        // previous one.
        btnBloquear.setOnClickListener(view ->{
            StringBuilder Str = new StringBuilder();
            String[] BloqueioItem = ConfigModel.Configmodel.CheckBloqueio.split("\\|");
            boolean Existe  = false;

            // Keeps every non-empty piece except the row's id, and records whether the id was
            // found. For "4|8|" and id "8", Str ends as "4|" and Existe is true, so the removal
            // branch runs.
            for (String item : BloqueioItem) {
                if (item.equals(itemsBloquearConfrontos.get(position).getId())) {
                    Existe =  true;
                } else {
                    if (!item.equals("")) {
                        Str.append(item).append("|");
                    }
                }
            }

            // The name sent to the task is the full match text, such as "Alpha x Beta", not the
            // split team names.
            String Nome = itemsBloquearConfrontos.get(position).getConfronto();
            if (!Existe) {
                Str.append(itemsBloquearConfrontos.get(position).getId() + "|");
                TaskBloquear.Bloquear_Opcoes_Jogos(context, "0","2", "","",Nome, "", "","");
            }
            else{
                TaskBloquear.Bloquear_Opcoes_Jogos(context,"1", "2", "","",Nome, "", "","");
            }
            // The rebuilt string replaces the shared value only after the task call has started.
            // Every row bound later reads this string.
            ConfigModel.Configmodel.CheckBloqueio = Str.toString();
        });

        // The switch state must be set explicitly because the view may be recycled. Each mismatch
        // sets it false until a match sets it true and stops. setChecked does not trigger the
        // click listener, so drawing rows sends no request.
        String[] Bloqueio = ConfigModel.Configmodel.CheckBloqueio.split("\\|");

        for (String BloqueiosItems : Bloqueio) {
            if (BloqueiosItems.equals(itemsBloquearConfrontos.get(position).getId())) {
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
     * Plain holder of one match row. idcam1 and idcam2 are stored, but these rows read only the
     * values that have getters.
     */
    public static  class BloquearConfrontos {
        public String datahora, confronto,  situacao, id, campeonato, vercampeonato,idcam1, idcam2;

        public String getVercampeonato() {
            return vercampeonato;
        }

        public String getCampeonato() {
            return campeonato;
        }

        public String getId() {
            return id;
        }

        public String getConfronto() {
            return confronto;
        }

        public String getDatahora() {
            return datahora;
        }

        public String getSituacao() {
            return situacao;
        }

        /**
         * The argument order differs from the field order: vercampeonato and campeonato come
         * before id. situacao comes last, after the two idcam values.
         */
        public BloquearConfrontos(String vercampeonato, String campeonato,String id, String confronto, String datahora, String idcam1,String idcam2, String situacao) {
            this.vercampeonato = vercampeonato;
            this.campeonato = campeonato;
            this.id = id;
            this.confronto = confronto;
            this.datahora = datahora;
            this.idcam1 = idcam1;
            this.idcam2 = idcam2;
            this.situacao = situacao;
        }
    }
}
