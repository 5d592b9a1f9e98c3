/*
 * Obtains a fresh ticket key from the session endpoint, then packages every selected bet into JSON
 * for submission. Construction starts the request. When the reply has no "0|", the key with "1|"
 * removed is kept in the static cartao, which TaskValidarApostas later copies into
 * ConfigPartidas.cartao. BuPartidas loads the selected bets into
 * ConfigPartidas.listaApostasSelecionadas. Each bet becomes one object in an array under "aposta",
 * and the finished object goes to TaskEnviarApostas.
 */
package valbevan.appwbet.Task;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.Fragments.FragmentConfirmar;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ConfigPartidas;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskVerificaChaveBilhete extends Activity {

    /**
     * Shared across the flow. Each successful key request overwrites it, and it is read after
     * validation to show the PIN.
     */
    public static String cartao = "";

    public TaskVerificaChaveBilhete(final Context context) {

        HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppSessao, "POST", 32768L);
        // User identity comes from the global ConfigModel, while opcao and token are fixed values
        // for this request.
        helper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple("opcao", "5", true));
        helper.Parametros.add(new Tuple("token", "0", true));
        Functions.new_progress(context, "Verificando chave do bilhete...", false);
        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
            }

            @Override
            public void onUpdate(long current, long total) {

            }

            @Override
            public void onFinish(String result) {
                // A null result is treated as "0|", so a failed request takes the error path. "0|"
                // anywhere in the reply, not only at its start, counts as failure.
                String s = result == null ? "0|" : result.trim();
                MainActivity.progress.dismiss();

                if (s.contains("0|")) {
                    ResultModel.Message = "Erro verificando a sessão" + s.replace("0|", "");
                    Functions.alertToast(context, ResultModel.Message);
                    // The button is re-enabled only on this error path.
                    FragmentConfirmar.btnEfetivar.setEnabled(true);
                } else {
                    ResultModel.Message = s.replace("1|", "");
                    // Every "1|" is removed and the rest trimmed. For example, reply "1|AB12 "
                    // gives cartao "AB12".
                    cartao = ResultModel.Message.trim();
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonAposta = new JSONObject();
                    BuPartidas buPartidas = new BuPartidas(context);
                    try {
                        // When GetApostasSelecionadas returns false, or the list is empty, nothing
                        // is sent and the flow stops here.
                        Boolean resposta = buPartidas.GetApostasSelecionadas();
                        if (resposta) {
                            for (int i = 0; i < ConfigPartidas.listaApostasSelecionadas.size(); i++) {
                                JSONObject corpoAposta = new JSONObject();
                                // sequencia is the bet's zero-based position in the selection
                                // list, sent as text.
                                corpoAposta.put("sequencia", String.valueOf(i));
                                corpoAposta.put("data_telefone", ConfigModel.Configmodel.Telefone);
                                corpoAposta.put("data_login", ConfigModel.Configmodel.Login);
                                corpoAposta.put("data_nivel_acesso", ConfigModel.Configmodel.Nivel_Acesso);
                                corpoAposta.put("data_cartao", cartao.trim());
                                corpoAposta.put("data_id_ponto", ConfigModel.Configmodel.idUser);
                                corpoAposta.put("data_id_cliente", MainActivity.idClienteRetorno);
                                corpoAposta.put("data_nome_cliente", MainActivity.nomeClienteRetorno);
                                corpoAposta.put("data_id_campeonato",   ConfigPartidas.listaApostasSelecionadas.get(i).getId_campeonato());
                                corpoAposta.put("data_nome_campeonato", ConfigPartidas.listaApostasSelecionadas.get(i).getNome_campeonato());
                                corpoAposta.put("data_sport",           ConfigPartidas.listaApostasSelecionadas.get(i).getSport());
                                corpoAposta.put("data_id_partida",      ConfigPartidas.listaApostasSelecionadas.get(i).getId_partida());
                                corpoAposta.put("data_confronto",       ConfigPartidas.listaApostasSelecionadas.get(i).getConfronto());
                                corpoAposta.put("data_data_hora",       ConfigPartidas.listaApostasSelecionadas.get(i).getData_hora_completa());
                                corpoAposta.put("data_tempo",           ConfigPartidas.listaApostasSelecionadas.get(i).getTempo());
                                corpoAposta.put("data_placar",          ConfigPartidas.listaApostasSelecionadas.get(i).getPlacar());
                                corpoAposta.put("data_id_odd",          ConfigPartidas.listaApostasSelecionadas.get(i).getId_odd());
                                corpoAposta.put("data_aposta",          ConfigPartidas.listaApostasSelecionadas.get(i).getCondicao_aposta());
                                corpoAposta.put("data_resultado_apostado", ConfigPartidas.listaApostasSelecionadas.get(i).getResultado_apostado());
                                // data_valor_odd is the odd's text form with every comma removed,
                                // while data_valor_odd1 carries the same value unchanged.
                                corpoAposta.put("data_valor_odd",       ConfigPartidas.listaApostasSelecionadas.get(i).getValor_odd().toString().replace(",", ""));
                                corpoAposta.put("data_valor_odd1",      ConfigPartidas.listaApostasSelecionadas.get(i).getValor_odd());
                                // Every bet carries the same stake, read from the confirmation
                                // screen's field.
                                corpoAposta.put("data_valor_apostado",  FragmentConfirmar.valorApostado.getText().toString());
                                jsonArray.put(corpoAposta);
                                // Each pass stores the same growing array under "aposta", so by
                                // the last pass it holds every bet.
                                jsonAposta.put("aposta", jsonArray);
                                // Sending happens once, after the last bet is added. A
                                // JSONException earlier in the loop stops it and is only logged.
                                if ((ConfigPartidas.listaApostasSelecionadas.size() - 1) == i) {
                                    new TaskEnviarApostas(context, jsonAposta);
                                }
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        helper.Run();
    }
}
