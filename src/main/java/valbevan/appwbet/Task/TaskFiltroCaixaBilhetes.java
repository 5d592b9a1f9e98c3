/*
 * Reloads the cash-box ticket list for one result filter as soon as it is constructed. It posts
 * the user identity, collaborator, result option, date range and a show flag to the server, then
 * fills one of three static adapter lists (closed, open or commissions) and binds it to the
 * ListView found under the static listview. The filter values come from static fields on
 * MainActivity and CaixaResumoActivity, so they must be set before construction. Option "1"
 * selects open tickets, "6" commissions and "5" nothing, while any other value selects closed
 * tickets. A reply starting with "0|" binds the emptied lists; otherwise "1|" is stripped and the
 * rest is parsed as JSON.
 */
package valbevan.appwbet.Task;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valbevan.appwbet.Adapter.AbertoAdapter;
import valbevan.appwbet.Adapter.ComissaoAdapter;
import valbevan.appwbet.Adapter.EncerradoAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.Business.BuPartidas;
import valbevan.appwbet.CaixaBilheteActivity;
import valbevan.appwbet.CaixaResumoActivity;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.R;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskFiltroCaixaBilhetes extends Activity {
    public BuPartidas ConfigPartidas;
    /**
     * Must be assigned before a reply arrives, because onFinish looks up vlistBilhete under it for
     * every binding.
     */
    public static ListView listview;

    public TaskFiltroCaixaBilhetes(final Context context) {

        //  REFRESCA A LISTA TOTAL DE BILHETES
        if (CaixaResumoActivity.chkMostra.isChecked()){
            MainActivity.mostraBilhete = 1;
        }else{
            MainActivity.mostraBilhete = 0;
        }

        ConfigPartidas = new BuPartidas(context);


        HttpsHelper task = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppCaixaBilhete ,"POST", 32 * 1024);
        // All parameter values are read here, at construction, so later changes to the
        // MainActivity filter fields do not affect a request already built.
        task.Parametros.add(new Tuple("telefone",              ConfigModel.Configmodel.Telefone, true));
        task.Parametros.add(new Tuple("id_usuario",            ConfigModel.Configmodel.idUser, true));
        task.Parametros.add(new Tuple("login",                 ConfigModel.Configmodel.Login, true));
        task.Parametros.add(new Tuple("colaborador",           MainActivity.loginColaboradorRetorno, true));
        task.Parametros.add(new Tuple("resultado",             MainActivity.opcaoResultadoRetorno,   true));
        task.Parametros.add(new Tuple("cliente",               "0",   true));
        task.Parametros.add(new Tuple("data_inicial",           MainActivity.DataInicial,  true));
        task.Parametros.add(new Tuple("data_final",             MainActivity.DataFinal,  true));
        task.Parametros.add(new Tuple("mostra_bilhete",         String.valueOf(MainActivity.mostraBilhete),  true));


        // The dialog created here is shown in onPreExecute and dismissed at the end of onFinish on
        // both the error and JSON paths.
        Functions.new_progress1(context, "Verificando bilhetes\n"+MainActivity.opcaoNomeResultadoRetorno+"\nno caixa...", false);

        task.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {

                Helper.LockScreen(context);
                MainActivity.progress1.show();
            }

            @Override
            public void onUpdate(long oldValue, long newValue) {
            }

            @Override
            public void onFinish(String result) {

                //LIMPAR NECESSÁRIO

                //ENCERRADO
                EncerradoAdapter.arraylistEncerrados.clear();
                //ABERTO
                AbertoAdapter.arraylistAbertos.clear();
                //COMISSAO
                ComissaoAdapter.arraylistComissoes.clear();

                //result ERROR
                if (result == null) result = "0|";
                // The "0|" prefix (or a null reply mapped to it) means no data, and the matching
                // view is bound to its now-empty list.
                if (result.trim().startsWith("0|")) {

                    //ENCERRADO
                    if(!MainActivity.opcaoResultadoRetorno.equals("1")  & !MainActivity.opcaoResultadoRetorno.equals("5") & !MainActivity.opcaoResultadoRetorno.equals("6")) {
                        // A fresh adapter over the cleared list is what actually empties the view
                        // on screen.
                        EncerradoAdapter.adapterEncerrados = new EncerradoAdapter(context, R.layout.lista_bilheteencerrado, EncerradoAdapter.arraylistEncerrados);
                        MainActivity.listaBilhetesEncerrado = (ListView) listview.findViewById(R.id.vlistBilhete);
                        MainActivity.listaBilhetesEncerrado.setAdapter(EncerradoAdapter.adapterEncerrados);
                        MainActivity.listaBilhetesEncerrado.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    }

                    //ABERTO
                    if(MainActivity.opcaoResultadoRetorno.equals("1")) {
                        AbertoAdapter.adapterAbertos = new AbertoAdapter(context, R.layout.lista_bilheteaberto, AbertoAdapter.arraylistAbertos);
                        MainActivity.listaBilhetesAberto = (ListView) listview.findViewById(R.id.vlistBilhete);
                        MainActivity.listaBilhetesAberto.setAdapter(AbertoAdapter.adapterAbertos);
                        MainActivity.listaBilhetesAberto.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    }

                    //COMISSAO
                    if(MainActivity.opcaoResultadoRetorno.equals("6")) {
                        ComissaoAdapter.adapterComissoes = new ComissaoAdapter(context, R.layout.lista_comissao, ComissaoAdapter.arraylistComissoes);
                        MainActivity.listaComissoes = (ListView) listview.findViewById(R.id.vlistBilhete);
                        MainActivity.listaComissoes.setAdapter(ComissaoAdapter.adapterComissoes);
                        MainActivity.listaComissoes.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    }

                } else {//result JSON

                    JSONObject jsonObj = null;

                    try {
                        // replace removes every "1|" in the text, not only the leading marker,
                        // before parsing.
                        jsonObj = new JSONObject(result.trim().replace("1|", ""));

                        // ENCERRADOS
                        if (!MainActivity.opcaoResultadoRetorno.equals("5") & !MainActivity.opcaoResultadoRetorno.equals("1") & !MainActivity.opcaoResultadoRetorno.equals("6")) {
                            // getJSONArray and getString throw JSONException when a key is
                            // missing, so the reply must carry "encerrado" for closed filters,
                            // "aberto" for option 1 and "comissao" for option 6, each with every
                            // field read below.
                            JSONArray JsonArrayBilhete = jsonObj.getJSONArray("encerrado");
                            for (int i = 0; i < JsonArrayBilhete.length(); i++) {
                                JSONObject c = JsonArrayBilhete.getJSONObject(i);

                                EncerradoAdapter.arraylistEncerrados.add(new EncerradoAdapter.Encerrados(
                                        c.getString("data_id"),
                                        c.getString("data_bilhete"),
                                        c.getString("data_nome_cliente"),
                                        c.getString("data_data"),
                                        c.getString("data_nome_colaborador"),
                                        c.getString("data_valor_entrada"),
                                        c.getString("data_valor_saida"),
                                        c.getString("data_perc_comissao"),
                                        c.getString("data_valor_comissao"),
                                        c.getString("data_id_resultado"),
                                        c.getString("data_nome_resultado")
                                ));
                            }

                            EncerradoAdapter.adapterEncerrados = new EncerradoAdapter(context, R.layout.lista_bilheteencerrado, EncerradoAdapter.arraylistEncerrados);
                            MainActivity.listaBilhetesEncerrado = (ListView) listview.findViewById(R.id.vlistBilhete);
                            MainActivity.listaBilhetesEncerrado.setAdapter(EncerradoAdapter.adapterEncerrados);
                            MainActivity.listaBilhetesEncerrado.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                            // listEncerrados is refilled with the same entries after binding, so
                            // both static lists match; the commission branch keeps no such second
                            // list.
                            EncerradoAdapter.listEncerrados.clear();
                            EncerradoAdapter.listEncerrados.addAll(EncerradoAdapter.arraylistEncerrados);
                        }

                        // ABERTOS
                        if (MainActivity.opcaoResultadoRetorno.equals("1")) {
                            JSONArray JsonArrayBilhete = jsonObj.getJSONArray("aberto");
                            for (int i = 0; i < JsonArrayBilhete.length(); i++) {
                                JSONObject c = JsonArrayBilhete.getJSONObject(i);

                                AbertoAdapter.arraylistAbertos.add(new AbertoAdapter.Abertos(
                                        c.getString("data_id"),
                                        c.getString("data_bilhete"),
                                        c.getString("data_qtd_aposta"),
                                        c.getString("data_nome_cliente"),
                                        c.getString("data_data"),
                                        c.getString("data_nome_colaborador"),
                                        c.getString("data_valor_entrada"),
                                        c.getString("data_valor_possivel_ganho"),
                                        c.getString("data_perc_comissao"),
                                        c.getString("data_valor_comissao")
                                ));
                            }

                            AbertoAdapter.adapterAbertos = new AbertoAdapter(context, R.layout.lista_bilheteaberto, AbertoAdapter.arraylistAbertos);
                            MainActivity.listaBilhetesAberto = (ListView) listview.findViewById(R.id.vlistBilhete);
                            MainActivity.listaBilhetesAberto.setAdapter(AbertoAdapter.adapterAbertos);
                            MainActivity.listaBilhetesAberto.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                            // Same mirroring as for closed tickets: listAbertos ends up holding
                            // exactly the parsed open tickets.
                            AbertoAdapter.listAbertos.clear();
                            AbertoAdapter.listAbertos.addAll(AbertoAdapter.arraylistAbertos);
                        }

                        // COMISSOES
                        if (MainActivity.opcaoResultadoRetorno.equals("6")) {
                            JSONArray JsonArrayComissao = jsonObj.getJSONArray("comissao");
                            for (int i = 0; i < JsonArrayComissao.length(); i++) {
                                JSONObject c = JsonArrayComissao.getJSONObject(i);

                                ComissaoAdapter.arraylistComissoes.add(new ComissaoAdapter.Comissoes(
                                        c.getString("data_nome_colaborador"),
                                        c.getString("data_controlar_comissao"),
                                        c.getString("data_valor_comissao")
                                ));
                            }

                            ComissaoAdapter.adapterComissoes = new ComissaoAdapter(context, R.layout.lista_comissao, ComissaoAdapter.arraylistComissoes);
                            MainActivity.listaComissoes = (ListView) listview.findViewById(R.id.vlistBilhete);
                            MainActivity.listaComissoes.setAdapter(ComissaoAdapter.adapterComissoes);
                            MainActivity.listaComissoes.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                        }

                    }catch (JSONException e) {
                        // On a parse failure the user gets a retry toast, and the bottom
                        // navigation's back item is triggered to leave the screen; rows parsed
                        // before the error stay in the static list.
                        Functions.showToast(context, "Tente novamente, problemas com a internet.");
                        CaixaBilheteActivity.nav_view = (BottomNavigationView) CaixaBilheteActivity.nav_view.findViewById(R.id.bilhete_caixa_nav_view);
                        CaixaBilheteActivity.nav_view.getMenu().performIdentifierAction(R.id.navbtnBilheteVoltar, 0);

                        e.printStackTrace();


                    }


                }

                // Also reached after a caught JSONException, so the dialog is dismissed on the
                // parse-failure path too.
                MainActivity.progress1.dismiss();
            }

        });

        // Run is called after setListener, so the callbacks are attached before the request
        // starts.
        task.Run();

    }
}
