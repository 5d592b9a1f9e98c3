/*
 * Shows one selected bet and lets the user remove it. onCreateView fills the layout from the
 * fragment's arguments: championship, match name split into home and away teams, date, bet
 * condition, bet and odd. Shirt images load only for competition codes "F" and "A"; otherwise both
 * image views are hidden. The remove button asks BuPartidas to delete the bet by match id. When
 * that returns true, it removes this fragment, refreshes the totals shown in FragmentConfirmar and
 * MainActivity, and calls recuperaBackground to restore the match row's look in other fragments.
 */
package valbevan.appwbet.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.Objects;

import valbevan.appwbet.Adapter.JogosAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ConfigPartidas;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;

public class FragmentApostas extends Fragment {

    /**
     * Cached view from the match fragment. recuperaBackground looks it up on first use and reuses
     * its text colors on later calls on this instance.
     */
    public TextView textcolorTotalOdds = null;
    /**
     * Starts as null. recuperaBackground passes whatever it holds to setBackground, and a null
     * background removes the drawable.
     */
    public Drawable bg = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.lista_apostas_selecionadas, container, false);

        TextView campeonato = v.findViewById(R.id.iaCampeonato);
        ImageView imgCasa  = v.findViewById(R.id.iaImgCasa);
        ImageView imgFora  = v.findViewById(R.id.iaImgFora);
        TextView timeCasa = v.findViewById(R.id.iaCasa);
        TextView timeFora = v.findViewById(R.id.iaFora);
        TextView dataHora = v.findViewById(R.id.iaDataHora);
        TextView condicaoAposta = v.findViewById(R.id.iaCondicaoAposta);
        TextView aposta = v.findViewById(R.id.iaAposta);
        TextView odd = v.findViewById(R.id.iaOdd);
        FloatingActionButton removerAposta = v.findViewById(R.id.iaRemoverAposta);
        final String[] times;

        // Each image URL is the base BuEmpresa.urlAppCamisa joined to the file name taken from the
        // arguments.
        if (MainActivity.Competicao.equals("F") | MainActivity.Competicao.equals("A")) {

            try {
                // A failed image fetch is only logged, so the other image and the texts are still
                // filled.
                Functions.pegaImagem(imgCasa, BuEmpresa.urlAppCamisa + requireArguments().getString("camisaCasa"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                Functions.pegaImagem(imgFora, BuEmpresa.urlAppCamisa + requireArguments().getString("camisaFora"));
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            imgCasa.setVisibility(View.GONE);
            imgFora.setVisibility(View.GONE);
        }

        campeonato.setText(requireArguments().getString("nomeCampeonato"));
        // The name must read "Home x Away" for times[1] to exist; for example "Santos x Bahia"
        // gives times[0]="Santos" and times[1]="Bahia".
        times = requireArguments().getString("nomePartida").split(" x ");
        timeCasa.setText(times[0]);
        timeFora.setText(times[1]);
        if (getArguments() == null) {
            throw new AssertionError();
        }
        dataHora.setText(getArguments().getString("dataHora"));
        condicaoAposta.setText(getArguments().getString("condicaoAposta"));
        aposta.setText(getArguments().getString("aposta"));
        // The odd arrives as a string and is parsed before formatting with the shared
        // MainActivity.f; a non-numeric string makes parseDouble throw NumberFormatException.
        odd.setText("R$ "+ MainActivity.f.format(Double.parseDouble(getArguments().getString("odd"))));
        // Held final so the click listener below can still read it after onCreateView returns.
        final Integer id_partida = getArguments().getInt("idPartida");

        removerAposta.setOnClickListener(view -> {

            ConfigPartidas ConfigPartidas = new ConfigPartidas();
            // id_partida is static, because recuperaBackground reads it through the class. This
            // assignment tells recuperaBackground which "partida" fragment to restyle.
            ConfigPartidas.id_partida = String.valueOf(id_partida);
            BuPartidas ConfigPartida = new BuPartidas(getContext());
            // Stays null if RemoverApostas throws, and the check below treats null the same as
            // false.
            Boolean resposta = null;
            try {
                resposta = ConfigPartida.RemoverApostas(String.valueOf(id_partida));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Boolean.TRUE.equals(resposta)) {
                try {
                    final FragmentManager fragmentManager = getFragmentManager();
                    // The fragment is looked up by the tag "selecao"+idPartida. requireNonNull
                    // turns a missing manager or tag into an exception that the catch below logs,
                    // which skips every later UI update.
                    Objects.requireNonNull(fragmentManager).beginTransaction().remove(Objects.requireNonNull(fragmentManager.findFragmentByTag("selecao" + getArguments().getInt("idPartida")))).commit();
                    // Totals are read from the static ResultPartidas fields after the removal
                    // call. FragmentConfirmar's static views must already exist, or the catch
                    // skips the remaining steps.
                    FragmentConfirmar.somaCotacao.setText(MainActivity.f.format(ResultPartidas.somaCotacao));

                    // The possible gain is recomputed only when a stake other than "0.00" is
                    // shown.
                    if (!FragmentConfirmar.valorApostado.getText().toString().equals("0.00")) {
                        String valorRetorno = Functions.CalcularPossivelGanho();
                        FragmentConfirmar.possivelGanho.setText(valorRetorno);
                    }

                    MainActivity.qtdApostas.setText(String.valueOf(ResultPartidas.totalApostas));

                    // With no bets left, the drawer closes and the stored stake resets to "0.00".
                    if (ResultPartidas.totalApostas == 0) {
                        MainActivity.drawer.closeDrawers();
                        ConfigModel.Configmodel.valorApostado = "0.00";
                    }

                    recuperaBackground();

                    JogosAdapter.adapterJogos.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Restores the match row in the fragment tagged "partida"+id_partida and the odd view in the
     * fragment tagged "mais"+id_odd, both using bg. Each lookup has its own try block, so a
     * missing first fragment does not stop the second.
     */
    public void recuperaBackground() {

        final FragmentManager fragmentManager = getFragmentManager();

        try {
            View v = Objects.requireNonNull(Objects.requireNonNull(fragmentManager).findFragmentByTag("partida"+ConfigPartidas.id_partida)).getView();
            if (v !=null) {

                // Looked up only once per instance, from whichever match fragment is found first.
                if (textcolorTotalOdds == null)
                    textcolorTotalOdds = v.findViewById(R.id.textcolorTotalOdds);

                LinearLayout maisOdds = v.findViewById(R.id.maisOdds);
                maisOdds.setBackground(bg);
                TextView tv = v.findViewById(R.id.totalOdds);
                tv.setTextColor(textcolorTotalOdds.getTextColors());
                tv.setTextColor(textcolorTotalOdds.getTextColors());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            View v = Objects.requireNonNull(Objects.requireNonNull(fragmentManager).findFragmentByTag("mais"+ConfigPartidas.id_odd)).getView();
            if (v !=null) {
                TextView od = v.findViewById(R.id.oddMais);
                od.setBackground(bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
