/*
 * Asks the server to change the result type of one ticket, then refreshes whichever screen started
 * the change. MainActivity.opcaoNomeResultadoRetorno names that screen and decides which adapter
 * is redrawn and whether a receipt is produced again through TaskComprovante. On success it clears
 * MainActivity.BilheteRetorno and calls BilheteActivity.rotina_sair_bilhete; the receipt step and
 * that exit call each have their own try, so a failure there is only logged and does not stop what
 * follows.
 */
package valbevan.appwbet.Task;

import android.content.Context;

import valbevan.appwbet.Adapter.AbertoAdapter;
import valbevan.appwbet.Adapter.EncerradoAdapter;
import valbevan.appwbet.BilheteActivity;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

//Task que serve para alterar resultado dos bilhetes abertos, encerrado e caixa
public class TaskAlterarResultado {

    public TaskAlterarResultado(final Context context, String bilhete, String idTipoResultado) {

        final HttpsHelper helper = new HttpsHelper(Helper.GetBaseUrl(context) + BuEmpresa.urlAppAlterarTipoResultado, "POST", 1024 * 32);

        helper.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        helper.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        helper.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        helper.Parametros.add(new Tuple<>("bilhete", bilhete, true));
        helper.Parametros.add(new Tuple<>("tipo_resultado", idTipoResultado, true));

        Functions.new_progress(context, "Aguarde atualização do bilhete...", false);
        helper.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                MainActivity.progress.show();
            }

            @Override
            public void onFinish(String result) {
                //fecha o carregamento
                MainActivity.progress.dismiss();
                // A null result skips everything, so no message appears on screen.
                if (result != null) {
                    try {
                        //Verifica a resposta do back
                        if (result.contains("0|")) {
                            Helper.showDialog(context, "Erro", result.replace("0|", "").replace("&nbsp", " ").replace("<br/>", "\n"));
                        } else {
                            // Strips "1|" and converts the markup, e.g. "1|Alterado<br/>ok"
                            // becomes "Alterado", a line break, then "ok".
                            String erro = result.replace("1|", "").replace("&nbsp", " ").replace("<br/>", "\n");
                            Functions.showToast(context, erro.trim().replace("1|", "").replace("&nbsp", " ").replace("<br/>", "\n"));

                            //recarrega a lista do recycle
                            if (MainActivity.opcaoNomeResultadoRetorno.equals("Bilhetes em Abertos") | MainActivity.opcaoNomeResultadoRetorno.equals("Lançamentos do Caixa")) {
                                AbertoAdapter.adapterAbertos.notifyDataSetChanged();
                            }

                            // Every screen name not listed here, closed tickets among them,
                            // redraws EncerradoAdapter.adapterEncerrados; if that static adapter
                            // is null the exception falls to the outer catch.
                            if (!MainActivity.opcaoNomeResultadoRetorno.equals("conferir bilhete") & !MainActivity.opcaoNomeResultadoRetorno.equals("comprovante") & !MainActivity.opcaoNomeResultadoRetorno.equals("Comissões do Caixa")
                                    & !MainActivity.opcaoNomeResultadoRetorno.equals("Bilhetes em Abertos") & !MainActivity.opcaoNomeResultadoRetorno.equals("Lançamentos do Caixa")) {
                                EncerradoAdapter.adapterEncerrados.notifyDataSetChanged();
                            }

                            //se foi mexido no resultado através da tela de comprovante o resultado foi mudado e agora enviarei o comprovante para a impressora ou PDF
                            if (MainActivity.opcaoNomeResultadoRetorno.equals("comprovante")) {
                                try {
                                    // Closes BilheteActivity's dialog first, then builds a new
                                    // TaskComprovante for the changed ticket; an exception in
                                    // either step is only printed.
                                    BilheteActivity.dialog.dismiss();  //dismiss na dialog da tela raiz
                                    new TaskComprovante(context, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Cleared on every success path, whatever the screen, before leaving
                            // the ticket view.
                            MainActivity.BilheteRetorno = "";
                            try {
                                BilheteActivity.rotina_sair_bilhete();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        // Exceptions from the parsing or the adapter refreshes above end here and
                        // are reported as a connection problem.
                        Helper.showDialog(context, "Atenção !!!", "Verifique sua conexão com a internet.\nTente novamente.");
                    }
                }
            }

            @Override
            public void onUpdate(long received, long total) {
            }

        });
        helper.Run();
    }
}
