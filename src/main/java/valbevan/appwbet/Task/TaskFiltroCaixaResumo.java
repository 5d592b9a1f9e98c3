/*
 * Fetches the cash summary for the current filters with a POST request and writes the reply into
 * the static views of CaixaResumoActivity. The constructor reads shared state from
 * CaixaResumoActivity, MainActivity and ConfigModel, builds the request, registers a listener and
 * runs it right away. A reply containing "0|" becomes a toast. Any other reply has "1|" removed
 * and is parsed as JSON: the five detail buttons are reset, then re-enabled only for non-zero
 * counts, and the balance image is tinted by the sign of the balance. When fechaDialog is true,
 * the summary layout is shown and MainActivity.dialog is closed.
 */
package valbevan.appwbet.Task;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.CaixaResumoActivity;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

import static valbevan.appwbet.CaixaResumoActivity.data1;
import static valbevan.appwbet.CaixaResumoActivity.data2;
import static valbevan.appwbet.CaixaResumoActivity.img_saldo_caixa;
import static valbevan.appwbet.CaixaResumoActivity.img_saldo_caixa_neutro;
import static valbevan.appwbet.CaixaResumoActivity.img_saldo_caixa_verde;
import static valbevan.appwbet.CaixaResumoActivity.img_saldo_caixa_vermelho;
import static valbevan.appwbet.CaixaResumoActivity.qtdAberta;
import static valbevan.appwbet.CaixaResumoActivity.qtdCancelada;
import static valbevan.appwbet.CaixaResumoActivity.qtdComissao;
import static valbevan.appwbet.CaixaResumoActivity.qtdEntrada;
import static valbevan.appwbet.CaixaResumoActivity.qtdSaida;
import static valbevan.appwbet.CaixaResumoActivity.qtdSaldo;
import static valbevan.appwbet.CaixaResumoActivity.qtdSaldoPrestarConta;
import static valbevan.appwbet.CaixaResumoActivity.textPeriodoResumo;
import static valbevan.appwbet.CaixaResumoActivity.txtSaldo;
import static valbevan.appwbet.CaixaResumoActivity.valorAberta;
import static valbevan.appwbet.CaixaResumoActivity.valorCancelada;
import static valbevan.appwbet.CaixaResumoActivity.valorComissao;
import static valbevan.appwbet.CaixaResumoActivity.valorEntrada;
import static valbevan.appwbet.CaixaResumoActivity.valorSaida;
import static valbevan.appwbet.CaixaResumoActivity.valorSaldo;
import static valbevan.appwbet.CaixaResumoActivity.valorSaldoPrestarConta;
import static valbevan.appwbet.MainActivity.DataFinal;
import static valbevan.appwbet.MainActivity.DataInicial;
import static valbevan.appwbet.MainActivity.dialog;
import static valbevan.appwbet.MainActivity.loginColaboradorRetorno;
import static valbevan.appwbet.MainActivity.mostraBilhete;
import static valbevan.appwbet.MainActivity.opcaoResultadoRetorno;
import static valbevan.appwbet.MainActivity.progress;

public class TaskFiltroCaixaResumo {

    public Context context;

    /**
     * The request is sent as soon as the object is built. fechaDialog only decides whether a
     * successful reply also reveals layoutrcaixa and closes MainActivity.dialog.
     */
    public TaskFiltroCaixaResumo(final Context context, final boolean fechaDialog) {

        this.context = context;

        // This writes the shared MainActivity field first, because the mostra_bilhete parameter
        // below reads that same static value: a checked box sends "1" and an unchecked box sends
        // "0".
        if (CaixaResumoActivity.chkMostra.isChecked()) {
            MainActivity.mostraBilhete = 1;
        } else {
            MainActivity.mostraBilhete = 0;
        }


        // The request posts to the base URL plus urlAppCaixa, with 32 * 1024 as the third
        // argument. Every parameter is read from static state (ConfigModel.Configmodel and the
        // MainActivity filters), so those values must be set before this object is created.
        HttpsHelper httpsHelper = new HttpsHelper(Helper.GetBaseUrl(context)+BuEmpresa.urlAppCaixa, "POST", (32 * 1024));
        httpsHelper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        httpsHelper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        httpsHelper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        httpsHelper.Parametros.add(new Tuple("colaborador", loginColaboradorRetorno, true));
        httpsHelper.Parametros.add(new Tuple("resultado", opcaoResultadoRetorno, true));
        // The cliente parameter is always sent as "0".
        httpsHelper.Parametros.add(new Tuple("cliente", "0", true));
        httpsHelper.Parametros.add(new Tuple("data_inicial", DataInicial, true));
        httpsHelper.Parametros.add(new Tuple("data_final", DataFinal, true));
        httpsHelper.Parametros.add(new Tuple("mostra_bilhete", String.valueOf(mostraBilhete), true));

        // onFinish later dismisses MainActivity.progress, whatever the reply turns out to be.
        Functions.new_progress(context,"Verificando caixa...",true);

        httpsHelper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                // The screen stays locked for the whole request. onFinish unlocks it before
                // anything else, so a null or error reply still releases it.
                Helper.LockScreen(context);
            }

            @Override
            public void onFinish(String resultado) {
                Helper.UnLockScreen(context);

                progress.dismiss();

                // A null reply ends here with no toast, and MainActivity.dialog stays open.
                if (resultado != null) {

                    // An error is detected by "0|" anywhere in the text, and the toast shows the
                    // text with every "0|" removed: "0|Sem caixa" shows "Sem caixa".
                    if( resultado.contains("0|") ){

                        Functions.showToast(context,resultado.replace("0|",""));

                    } else {

                        // The text is trimmed and every "1|" is removed, not only a leading one,
                        // so "1|{"resumo":[...]}" becomes plain JSON object text.
                        resultado = resultado.trim().replace("1|","");

                        // All five buttons are disabled and given the neutral tint before parsing,
                        // so nothing is left over from a previous query. Only counts other than
                        // "0" turn them back on below.
                        CaixaResumoActivity.btnAbertas.setEnabled(false);
                        CaixaResumoActivity.btnAbertas.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());

                        CaixaResumoActivity.btnEntradas.setEnabled(false);
                        CaixaResumoActivity.btnEntradas.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());

                        CaixaResumoActivity.btnSaidas.setEnabled(false);
                        CaixaResumoActivity.btnSaidas.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());

                        CaixaResumoActivity.btnCanceladas.setEnabled(false);
                        CaixaResumoActivity.btnCanceladas.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());

                        CaixaResumoActivity.btnComissoes.setEnabled(false);
                        CaixaResumoActivity.btnComissoes.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());

                        try {
                            JSONObject jsonObj = null;

                            jsonObj = new JSONObject(resultado);


                            // Getting data JSON Array nodes
                            JSONArray JsonArrayResumo = jsonObj.getJSONArray("resumo");


                            // looping through All data
                            for (int i = 0; i < JsonArrayResumo.length(); i++) {

                                // q holds each count string in turn so it can be compared with
                                // "0".
                                String q = "";

                                JSONObject c = JsonArrayResumo.getJSONObject(i);

                                // The label shows the user's chosen dates when DataInicial is not
                                // empty, and otherwise the server's dates. Each element of resumo
                                // rewrites the same views, so the last element's values are the
                                // ones left on screen.
                                if (!DataInicial.equals("")) {
                                    textPeriodoResumo.setText("de: " + DataInicial + " à: " + DataFinal);
                                } else {
                                    textPeriodoResumo.setText("de: " + c.getString("data_data_inicial") + " à: " + c.getString("data_data_final"));
                                }

                                // data1[0] and data2[0] always take the server's dates, even when
                                // the label shows the user's dates.
                                data1[0] = c.getString("data_data_inicial");
                                data2[0] = c.getString("data_data_final");

                                // Verificando os saldos para ajustar as imagens de acordo com as cores
                                q = c.getString("data_qtdaberta");

                                // The comparison is on text: "0" keeps the button disabled, while
                                // "5" enables it and copies the tint of img_saldo_caixa_azul. Any
                                // other text, such as "00", would also enable it.
                                if( !q.equals("0")){
                                    CaixaResumoActivity.btnAbertas.setEnabled(true);
                                    CaixaResumoActivity.btnAbertas.setBackgroundTintList(CaixaResumoActivity.img_saldo_caixa_azul.getBackgroundTintList());
                                }

                                // Counts are shown in parentheses, so "7" becomes "(7)".
                                qtdAberta.setText("(" + c.getString("data_qtdaberta") + ")");

                                qtdEntrada.setText("(" + c.getString("data_qtdentrada") + ")");

                                q = c.getString("data_qtdentrada");

                                if( !q.equals("0")){
                                    CaixaResumoActivity.btnEntradas.setEnabled(true);
                                    CaixaResumoActivity.btnEntradas.setBackgroundTintList(CaixaResumoActivity.img_saldo_caixa_azul.getBackgroundTintList());
                                }

                                qtdSaida.setText("(" + c.getString("data_qtdsaida") + ")");

                                q = c.getString("data_qtdsaida");

                                if( !q.equals("0")){
                                    CaixaResumoActivity.btnSaidas.setEnabled(true);
                                    CaixaResumoActivity.btnSaidas.setBackgroundTintList(CaixaResumoActivity.img_saldo_caixa_azul.getBackgroundTintList());
                                }

                                qtdCancelada.setText("(" + c.getString("data_qtdcancelada") + ")");

                                q = c.getString("data_qtdcancelada");

                                if( !q.equals("0")){
                                    CaixaResumoActivity.btnCanceladas.setEnabled(true);
                                    CaixaResumoActivity.btnCanceladas.setBackgroundTintList(CaixaResumoActivity.img_saldo_caixa_azul.getBackgroundTintList());
                                }

                                qtdComissao.setText("(" + c.getString("data_qtdcomissao") + ")");

                                q = c.getString("data_qtdcomissao");

                                if( !q.equals("0")){
                                    CaixaResumoActivity.btnComissoes.setEnabled(true);
                                    CaixaResumoActivity.btnComissoes.setBackgroundTintList(CaixaResumoActivity.img_saldo_caixa_azul.getBackgroundTintList());
                                }

                                qtdSaldoPrestarConta.setText("(" + c.getString("data_qtdprestarconta") + ")");

                                qtdSaldo.setText("(" + c.getString("data_qtdsaldo") + ")");

                                // Value strings are shown exactly as the server sends them, with
                                // no number formatting.
                                valorAberta.setText(c.getString("data_vlaberta"));

                                valorEntrada.setText(c.getString("data_vlentrada"));

                                valorSaida.setText(c.getString("data_vlsaida"));

                                valorCancelada.setText(c.getString("data_vlcancelada"));

                                valorComissao.setText(c.getString("data_vlcomissao"));

                                valorSaldoPrestarConta.setText(c.getString("data_vlprestarconta"));

                                valorSaldo.setText(c.getString("data_vlsaldo"));

                                // The balance text picks the image tint: "-12.50" gives red,
                                // exactly "0.00" gives neutral, and anything else, such as "15.00"
                                // or "0", gives green. All three branches set the same black text
                                // color, so only the image tint varies.
                                if (c.getString("data_vlsaldo").contains("-")) {
                                    qtdSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    valorSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    txtSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    img_saldo_caixa.setBackgroundTintList(img_saldo_caixa_vermelho.getBackgroundTintList());
                                } else if (c.getString("data_vlsaldo").equals("0.00")) {
                                    qtdSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    valorSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    txtSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    img_saldo_caixa.setBackgroundTintList(img_saldo_caixa_neutro.getBackgroundTintList());
                                } else {
                                    qtdSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    valorSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    txtSaldo.setTextColor(ContextCompat.getColor(context, R.color.colorblack));
                                    img_saldo_caixa.setBackgroundTintList(img_saldo_caixa_verde.getBackgroundTintList());
                                }


                            }

                        } catch (final JSONException e) {
                            // On a JSON failure the error is logged and its message is toasted.
                            // The buttons keep the disabled state from the reset above.
                            e.printStackTrace();
                            Functions.showToast(context,e.getMessage());
                        }

                        // This block sits outside the try, so it also runs after a parse failure.
                        if (fechaDialog) {
                            CaixaResumoActivity.layoutrcaixa.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }
                    }

                }

            }

            // Download progress is ignored.
            @Override
            public void onUpdate(long bytesLidos, long totalBytes) {
            }
        });

        // Run starts the request, so the listener has to be registered before this call.
        httpsHelper.Run();

    }
}
