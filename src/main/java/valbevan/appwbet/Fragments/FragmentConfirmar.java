/*
 * Builds the bet-confirmation panel: client name, stake, total odds, possible gain and the button
 * that submits the ticket. Its views sit in static fields so that other code, such as
 * FragmentApostas and the static ajustaBtnEfetivar, can update them; they are valid only after
 * onCreateView has run. The client and stake buttons switch their fields between editing (tag 1)
 * and confirmed (tag 0). Confirming the stake checks it against the ResultModel limits and
 * recomputes the gain. Submitting checks access level, gain, client name and bet count, then
 * creates TaskVerificaChaveBilhete either at once or after polling MainActivity.flagBelvino.
 */
package valbevan.appwbet.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Timer;
import java.util.TimerTask;

import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Model.ResultPartidas;
import valbevan.appwbet.R;
import valbevan.appwbet.Task.TaskVerificaChaveBilhete;
import valbevan.appwbet.Util.Functions;

public class FragmentConfirmar extends Fragment {

    public Context context;
    public LinearLayout lConfirmarApostas;
    public FloatingActionButton btnCliente, btnValorApostado;
    /**
     * Static so that ajustaBtnEfetivar and the timer task can reach them. btnEfetivar1 and
     * btnEfetivar2 are only read for their tint lists, which serve as the disabled and enabled
     * colors of btnEfetivar.
     */
    public static FloatingActionButton btnEfetivar, btnEfetivar1, btnEfetivar2;
    public static EditText nomeCliente, valorApostado;
    public static TextView somaCotacao, possivelGanho;
    public static TextView txtReader;
    /**
     * The single live confirmation poller: it is replaced on each new confirmation and cancelled
     * in onDestroy.
     */
    private Timer timerConfirmacao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.confirmar_apostas, container, false);
        context = getContext();
        lConfirmarApostas = v.findViewById(R.id.layoutConfirmarApostas);
        txtReader = v.findViewById(R.id.txtReader);
        somaCotacao = v.findViewById(R.id.caSomaCotacao);
        btnValorApostado = v.findViewById(R.id.btnValorAposta);
        nomeCliente = v.findViewById(R.id.caNomeCliente);
        btnEfetivar1 = v.findViewById(R.id.caBtnEfetivar1);
        btnEfetivar2 = v.findViewById(R.id.caBtnEfetivar2);
        btnEfetivar = v.findViewById(R.id.caBtnEfetivar);

        btnEfetivar.setOnClickListener(view -> {

            // Disabled at once so further taps cannot start a second submission during the checks.
            // Every rejection below calls ajustaBtnEfetivar(false), which keeps it disabled with
            // the disabled tint.
            btnEfetivar.setEnabled(false);

            //Verifica se o usuario tem direito para fazer a aposta
            boolean usuarioHabilitado = (ConfigModel.Configmodel.Nivel_Acesso == 1) | (ConfigModel.Configmodel.Nivel_Acesso == 2) | (ConfigModel.Configmodel.Nivel_Acesso == 4);
            // Only access levels 1, 2 and 4 may bet; any other level gets the toast and a disabled
            // button.
            if (usuarioHabilitado) {
                //Valida o valor do possível ganho
                double vltAposta = Double.parseDouble(possivelGanho.getText().toString().replace(",", "").replace(".", "")) / 100;
                if (vltAposta <= 0) {
                    Functions.showToast(context,"Informe o valor da aposta");
                    ajustaBtnEfetivar(false);
                    return;
                }

                // The name is trimmed only for this check; MainActivity.nomeClienteRetorno
                // receives the untrimmed text.
                if (nomeCliente.getText().toString().trim().equals("")) {
                    Functions.showToast(context,"Informe o nome do cliente");
                    ajustaBtnEfetivar(false);
                    return;
                } else {
                    MainActivity.nomeClienteRetorno = nomeCliente.getText().toString();
                }

                // Both count limits come from ResultModel as strings. For example, with
                // qtd_minima_aposta "2" and one bet, submission stops here.
                if (ResultPartidas.totalApostas < Integer.parseInt(ResultModel.qtd_minima_aposta)) {
                    Functions.showToast(context,"Quantidade mínima de apostas\nno bilhete: " + ResultModel.qtd_minima_aposta);
                    ajustaBtnEfetivar(false);
                    return;
                }

                if (ResultPartidas.totalApostas > Integer.parseInt(ResultModel.qtd_maxima_aposta)) {
                    Functions.showToast(context,"Quantidade máxima de apostas\nno bilhete: " + ResultModel.qtd_maxima_aposta);
                    ajustaBtnEfetivar(false);
                    return;
                }

                // With a printer code above 5 and no pending flagBelvino, the ticket goes through
                // the confirmation path. Otherwise it is sent directly.
                if (!MainActivity.flagBelvino & ((ConfigModel.Configmodel.Impressora) > 5)) {
                    // When SEGUNDA_TELA is "1", the ticket is shown through showConfirmarAposta
                    // and sending waits for the poller below; otherwise it is sent at once after a
                    // toast.
                    if (MainActivity.SEGUNDA_TELA.equals("1")) {
                        showMSG("Aguarde confirmação do colaborador.");
                        MainActivity.showConfirmarAposta(MainActivity.secondScreenService);

                        // Polls every 3 s, starting after 3 s, until flagBelvino becomes true, then
                        // sends the bet. Until then, each tick re-enables the button. Each tick
                        // runs on the UI thread.
                        if (timerConfirmacao != null) {
                            // Cancelling the earlier timer keeps two pollers from sending the same
                            // ticket.
                            timerConfirmacao.cancel();
                        }
                        final Timer timer = new Timer();
                        // Storing the new timer lets a tick from an older timer see it was
                        // replaced, through the identity check below, and do nothing.
                        timerConfirmacao = timer;
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                Activity activity = getActivity();
                                // getActivity is null once the fragment is detached. The tick is
                                // then skipped, but the timer keeps firing until it is cancelled.
                                if (activity == null) return;
                                activity.runOnUiThread(() -> {
                                if (timer != timerConfirmacao) return;
                                try {
                                    if (MainActivity.flagBelvino) {
                                        //------------------------Para execução do Timer--------------------------//
                                        timer.cancel();
                                        // Reset before sending, so the next confirmation has to
                                        // wait for the flag again.
                                        MainActivity.flagBelvino = false;
                                        ResultModel.Message = "";
                                        ConfigModel.Configmodel.Mudar_Cotacao = "0";
                                        Toast.makeText(getActivity(),"Aguarde, enviando apostas...",Toast.LENGTH_SHORT).show();
                                        new TaskVerificaChaveBilhete(getActivity());
                                    } else {
                                        try {
                                            FragmentConfirmar.btnEfetivar.setEnabled(true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                });
                            }
                        };

                        // Timer threads must not touch views, which is why each tick posts its
                        // work through runOnUiThread.
                        timer.scheduleAtFixedRate(timerTask,3000,3000);
                    } else {
                        ResultModel.Message = "";
                        ConfigModel.Configmodel.Mudar_Cotacao = "0";
                        Functions.showToast(context,"Aguarde, enviando apostas...");
                        new TaskVerificaChaveBilhete(getActivity());
                    }
                } else {
                    // Unlike the polling path, this path leaves flagBelvino as it is and shows no
                    // sending toast.
                    ResultModel.Message = "";
                    ConfigModel.Configmodel.Mudar_Cotacao = "0";
                    new TaskVerificaChaveBilhete(getActivity());
                }

            } else {
                Functions.showToast(context,"Usuário não habilitado para efetuar apostas.");
                ajustaBtnEfetivar(false);
            }
        });


        // The filter also applies to setText, so the default name below shows as "BALCAO".
        nomeCliente.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        nomeCliente.setText("Balcao");

        btnCliente = v.findViewById(R.id.btnCliente);
        // Tag 0 means the name is locked and accepted, 1 means it is being edited; each tap flips
        // it.
        btnCliente.setTag(0);
        btnCliente.setOnClickListener(view -> {
            // Submission stays disabled while editing. Leaving edit mode enables it only if the
            // name is non-blank and ajustaBtnEfetivar's stake check also passes.
            ajustaBtnEfetivar(false);
            if (btnCliente.getTag().equals(0)) {
                nomeCliente.setEnabled(true);
                Functions.mostraTeclado(context);
                btnCliente.setImageResource(R.drawable.ic_action_selecionado);
                btnCliente.setTag(1);
                nomeCliente.requestFocus();
                // Entering edit mode clears the field, so confirming without typing leaves the
                // name empty and submission disabled.
                nomeCliente.setText("");
            } else {
                nomeCliente.setEnabled(false);
                btnCliente.setImageResource(R.drawable.icons8_pequeno_sorriso_64);
                btnCliente.setTag(0);
                boolean clienteOK = !nomeCliente.getText().toString().trim().equals("");
                ajustaBtnEfetivar(clienteOK);
            }
        });


        valorApostado = v.findViewById(R.id.caValorApostado);
        // The stored stake uses a point and is shown with a comma: "0.00" becomes "0,00", which
        // ajustaBtnEfetivar treats as no stake.
        valorApostado.setText(ConfigModel.Configmodel.valorApostado.replace(".",","));
        possivelGanho = v.findViewById(R.id.caPossivelGanho);
        // requireArguments throws if the fragment was created without arguments.
        somaCotacao.setText(requireArguments().getString("somaCotacao"));

        //---------------------------------Calcula Possível ganho-------------------------------//
        MainActivity.valorRetorno = Functions.CalcularPossivelGanho();

        possivelGanho.setText(MainActivity.valorRetorno);

        // Same tag toggle as the client button: 0 is confirmed, 1 is editing.
        btnValorApostado.setTag(0);
        btnValorApostado.setOnClickListener(view -> {
            ajustaBtnEfetivar(false);
            if (btnValorApostado.getTag().equals(0)) {
                valorApostado.setEnabled(true);
                btnValorApostado.setImageResource(R.drawable.ic_action_selecionado);
                btnValorApostado.setTag(1);
                valorApostado.requestFocus();
                valorApostado.setText("");
                Functions.mostraTeclado(context);
            } else {

                valorApostado.setEnabled(false);
                // This tint and enabled state are only interim, because every branch below ends in
                // ajustaBtnEfetivar, which sets the final state.
                btnEfetivar.setBackgroundTintList(btnEfetivar2.getBackgroundTintList());
                btnEfetivar.setEnabled(true);

                lConfirmarApostas.requestFocus();
                btnValorApostado.setImageResource(R.drawable.icons8_sacar_dinheiro_64);
                btnValorApostado.setTag(0);


                BuPartidas ConfigPartidas = new BuPartidas(getActivity());
                try {
                    ConfigPartidas.CountApostas();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty stake shows "0,00" again but stores an empty string, not "0.00".
                if (valorApostado.getText().toString().equals("")) {
                    valorApostado.setText("0,00");
                    Functions.showToast(context,"Informe o valor da sua aposta.");
                    ConfigModel.Configmodel.valorApostado = "";
                    ajustaBtnEfetivar(false);
                    return;

                } else {
                    // The stake is typed with a decimal comma ("10,50") or point; the limits below
                    // compare against that number.
                    Double valor = Double.parseDouble(valorApostado.getText().toString().replace(",", "."));
                    // Both bounds are inclusive, so a stake equal to aposta_minima or
                    // aposta_maxima passes. For example, with minimum "2", a typed "1,50" parses
                    // to 1.5 and is rejected.
                    if (valor < Double.parseDouble(ResultModel.aposta_minima)) {
                        Functions.showToast(context,"Valor mínimo da aposta: " + ResultModel.aposta_minima);
                        ajustaBtnEfetivar(false);
                        return;
                    } else {
                        if (valor > Double.parseDouble(ResultModel.aposta_maxima)) {
                            Functions.showToast(context,"Valor máximo da aposta: " + ResultModel.aposta_maxima);
                            ajustaBtnEfetivar(false);
                            return;
                        } else {
                            // The raw typed text (for example "10,50") is stored before the field
                            // is redisplayed through MainActivity.f.
                            ConfigModel.Configmodel.valorApostado = valorApostado.getText().toString();
                            valorApostado.setText(MainActivity.f.format(valor));
                        }
                    }

                    MainActivity.valorRetorno = Functions.CalcularPossivelGanho();

                    // A gain of "0.00" is taken to mean the payout limit was exceeded; the toast
                    // reports MainActivity.valorRetorno1 and then resets it to "0.00".
                    if (MainActivity.valorRetorno.equals("0.00")) {
                        double limite = Double.parseDouble(ResultModel.valor_maximo_aposta);
                        Functions.showToast(context,"Possíveis Ganhos: " + MainActivity.valorRetorno1 + " superior ao limite permitido.\nLimite máximo: " + MainActivity.f.format(limite));
                        MainActivity.valorRetorno1 = "0.00";
                        ajustaBtnEfetivar(false);
                    } else {
                        possivelGanho.setText(MainActivity.valorRetorno);
                        ajustaBtnEfetivar(true);
                    }
                }
            }

        });

        ajustaBtnEfetivar(false);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks. Setting the field to null also makes any tick already
        // queued fail the identity check and return.
        if (timerConfirmacao != null) {
            timerConfirmacao.cancel();
            timerConfirmacao = null;
        }
        super.onDestroy();
    }

    /**
     * Has the final say on the submit button: a true flag is forced to false when the stake text
     * is exactly "0,00" or the name is blank, so ajustaBtnEfetivar(true) with stake "0,00" still
     * disables it. The enabled tint comes from btnEfetivar2 and the disabled tint from
     * btnEfetivar1. Must not run before onCreateView has set the static views.
     */
    public static void ajustaBtnEfetivar(boolean flag) {
        if (valorApostado.getText().toString().equals("0,00") | nomeCliente.getText().toString().trim().equals("")) {
            flag = false;
        }

        if (flag) {
            btnEfetivar.setBackgroundTintList(btnEfetivar2.getBackgroundTintList());
            btnEfetivar.setEnabled(flag);
        } else {
            btnEfetivar.setBackgroundTintList(btnEfetivar1.getBackgroundTintList());
            btnEfetivar.setEnabled(flag);
        }
    }

    public void showMSG(String message) {
        // Shows a toast only when SEGUNDA_TELA is "1"; otherwise the message is dropped.
        if (MainActivity.SEGUNDA_TELA.equals("1")) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }


}
