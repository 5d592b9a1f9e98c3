/*
 * Shows the number of selected bets and a button that clears them all. Clearing removes every
 * fragment held by the activity's support fragment manager, deletes all bets through BuPartidas,
 * refreshes the game list and then shows a waiting message in MainActivity.
 */
package valbevan.appwbet.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import valbevan.appwbet.Adapter.JogosAdapter;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.R;

public class FragmentTotal extends Fragment {

    /**
     * Static so other code can update the count; it holds the view from the latest onCreateView.
     */
    public static TextView totalSelecoes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.suas_selecoes, container, false);

        totalSelecoes = v.findViewById(R.id.txtQtdSuasApostas);
        FloatingActionButton btnLimparSelecao  = v.findViewById(R.id.btnLimparSelecao);
        if (getArguments() == null) {
            throw new AssertionError();
        }
        // The count comes only from the "totalSelecoes" argument; without arguments, creation
        // fails with an AssertionError above.
        totalSelecoes.setText(getArguments().getString("totalSelecoes"));

        btnLimparSelecao.setOnClickListener(view -> {
            try {
                BuPartidas ConfigPartidas = new BuPartidas(getContext());
                try {

                    // Every fragment in the activity's manager is removed, this one included, each
                    // in its own commit.
                    List<Fragment> fragments = requireActivity().getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        requireActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    }
                    ConfigPartidas.DeleteAllApostas();

                    // Read after DeleteAllApostas, so the drawer closes and the stake resets only
                    // if totalApostas is zero after the deletion.
                    if (ResultPartidas.totalApostas == 0) {
                        MainActivity.drawer.closeDrawers();
                        ConfigModel.Configmodel.valorApostado = "0.00";
                    }

                    JogosAdapter.adapterJogos.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even when the clearing steps threw, because the inner catch handles their
                // exception.
                MainActivity.showMessagem("Aguardando apostas do cliente.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
