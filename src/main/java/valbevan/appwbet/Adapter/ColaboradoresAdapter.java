/*
 * Lists collaborators, each row with a switch that blocks or activates the collaborator and an
 * icon that opens ColaboradoresEditarActivity for editing. The switch is checked unless situacao
 * is "0", and the switch or the edit icon can be hidden depending on access levels in
 * ConfigModel.Configmodel. A switch tap calls TaskBloquear.Colaborador with type "10" and the new
 * state, then writes that state into matching entries of the static arraylistColaboradores. The
 * edit icon passes the collaborator's fields and row position to the edit screen as string extras.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

import valbevan.appwbet.ColaboradoresEditarActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskBloquear;

public class ColaboradoresAdapter extends ArrayAdapter<ColaboradoresAdapter.Colaboradores> implements Filterable {
    public static ColaboradoresAdapter adapterColaboradores;
    public static ArrayList<Colaboradores> FilterColaboradores  = new ArrayList<Colaboradores>();
    public static ArrayList<Colaboradores> arraylistColaboradores = new ArrayList<Colaboradores>();
    public static ArrayList<Colaboradores> listColaboradores = new ArrayList<Colaboradores>();
    public Context context;
    /**
     * Static and set by the constructor, so every instance and every row listener reads the list
     * of the adapter built last.
     */
    public static List<Colaboradores> itemsColaboradores;
    /**
     * These instance fields are overwritten on each getView and hold only the last bound item's
     * values.
     */
    public Colaboradores Colaboradores;
    public String Situacao,Senha,Nivel_Acesso,Controle_Saldo;
    public View rowView = null;
    public TextView Id,Login,borda,borda1;
    public SwitchCompat btnBloquear_ativar;
    public ImageView btnEditar;
    public RelativeLayout layout;

    public static class Colaboradores {
        public String id,login,senha,situacao,nivel_acesso,controle_saldo;

        public Colaboradores(String id,String login,String senha,String situacao,String nivel_acesso,String controle_saldo) {
            this.id = id;
            this.login = login;
            this.senha = senha;
            this.situacao = situacao;
            this.nivel_acesso = nivel_acesso;
            this.controle_saldo = controle_saldo;
        }
        public String getId() {
            return id;
        }
        public String getLogin() {
            return login;
        }
        public String getSenha() {
            return senha;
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
        public void setSituacao(String situacao) {
            this.situacao = situacao;
        }
    }
    /**
     * The same list backs both ArrayAdapter and the static itemsColaboradores, so items added or
     * removed through the adapter are seen by both.
     */
    public ColaboradoresAdapter(Context context, int textViewResourceId, ArrayList<Colaboradores> items) {
        super(context, textViewResourceId, items);
        this.context = context;
        itemsColaboradores = items;
    }
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Colaboradores = itemsColaboradores.get(position);
        rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.lista_colaboradores, parent, false);
        }
        Id = (TextView) rowView.findViewById(R.id.id_Colab);
        Login = (TextView) rowView.findViewById(R.id.login_Colab);
        btnBloquear_ativar = (SwitchCompat) rowView.findViewById(R.id.bloquar_ativar_Colab);
        btnEditar = (ImageView) rowView.findViewById(R.id.editar_Colab);
        layout = (RelativeLayout) rowView.findViewById(R.id.lColaboradores);
        borda = (TextView) rowView.findViewById(R.id.backBorda);
        borda1 = (TextView) rowView.findViewById(R.id.backBorda1);
        Id.setText(Colaboradores.getId());
        Situacao = Colaboradores.getSituacao();
        Login.setText(Colaboradores.getLogin());
        Senha = Colaboradores.getSenha();
        Nivel_Acesso = Colaboradores.getNivel_acesso();
        Controle_Saldo = Colaboradores.getControle_saldo();

        btnBloquear_ativar.setTag(position);
        // Any value other than "0", including "1", shows the switch as on; situacao must not be
        // null.
        btnBloquear_ativar.setChecked(!Situacao.equals("0"));
        // Reset to visible first so a recycled row hidden for an earlier item can show again.
        btnBloquear_ativar.setVisibility(View.VISIBLE);
        // level-4 collaborators are always hidden; level-3 ones only for a level-3 user
        boolean Nivel_Acesso_colab = ConfigModel.Configmodel.Nivel_Acesso == 3;
        // & binds tighter than |, so the test reads (user level 3 and collaborator "3") or
        // collaborator "4"; both operators are non-short-circuit, so every operand is evaluated.
        if (Nivel_Acesso_colab & Nivel_Acesso.equals("3") | Nivel_Acesso.equals("4")) {
            btnBloquear_ativar.setVisibility(View.INVISIBLE);
        }
        btnBloquear_ativar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the item's situacao at tap time: "1" sends "0" to block, and any other
                // value sends "1" to activate.
                if(itemsColaboradores.get(position).getSituacao().equals("1")){
                    TaskBloquear.Colaborador(context,"0","10",itemsColaboradores.get(position).getId());
                    ajusta_Array_Colaborador(itemsColaboradores.get(position).getId(),"0");
                }else{
                    TaskBloquear.Colaborador(context,"1","10",itemsColaboradores.get(position).getId());
                    ajusta_Array_Colaborador(itemsColaboradores.get(position).getId(),"1");
                }

            }
            // Updates every entry with the given id, not just the first; the row's own item
            // changes too only when it is the same object as that entry.
            private void ajusta_Array_Colaborador(String id,String situacao){
                for (int i = 0; i < arraylistColaboradores.size(); i++) {
                    if(arraylistColaboradores.get(i).getId().equals(id)){
                        arraylistColaboradores.get(i).setSituacao(situacao);
                    }
                }
            }
        });
        // A level-3 user sees the edit icon only when Ativar_Colaborador is not 0.
        if (ConfigModel.Configmodel.Nivel_Acesso  == 3 && ConfigModel.Configmodel.Ativar_Colaborador == 0) {
            btnEditar.setVisibility(View.GONE);
        }

        // All extras are strings, the position included; any exception while building or starting
        // the intent is printed and swallowed so the list stays up.
        btnEditar.setOnClickListener(view -> {
            try {
                Intent goNext = new Intent(context, ColaboradoresEditarActivity.class);
                goNext.putExtra("id", itemsColaboradores.get(position).getId());
                goNext.putExtra("login", itemsColaboradores.get(position).getLogin());
                goNext.putExtra("senha", itemsColaboradores.get(position).getSenha());
                goNext.putExtra("nivel_acesso", itemsColaboradores.get(position).getNivel_acesso());
                goNext.putExtra("controle_saldo", itemsColaboradores.get(position).getControle_saldo());
                goNext.putExtra("posicao_colaborador", String.valueOf(position));
                context.startActivity(goNext);
            }catch (Exception ex){
                ex.printStackTrace();
            }


        });

        return rowView;
    }
}
