/*
 * Sends a delete or cancel request for one ticket as soon as the constructor runs, using the
 * phone, login and user id held in the shared ConfigModel.Configmodel. A non-cancelable progress
 * dialog and a screen lock cover the request, and onFinish releases both. A "0|" reply toasts the
 * message and hides the ticket options button. Any other reply toasts it, removes the ticket at
 * MainActivity.PositionBilheteRetorno from the list adapter picked by
 * MainActivity.opcaoNomeResultadoRetorno, and clears MainActivity.BilheteRetorno. Those static
 * values must be set before construction.
 */
package valbevan.appwbet.Task;

import android.app.ProgressDialog;
import android.content.Context;

import valbevan.appwbet.Adapter.AbertoAdapter;
import valbevan.appwbet.Adapter.ComprovanteAdapter;
import valbevan.appwbet.Adapter.EncerradoAdapter;
import valbevan.appwbet.BilheteActivity;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Functions;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

@SuppressWarnings("ALL")
public class TaskCancelarExcluirBilhete {

    /**
     * opcao must be non-null because equals is called on it: "E" gets the deletion wording and any
     * other value gets the cancellation wording.
     */
    public TaskCancelarExcluirBilhete(Context context, String opcao, String BilheteRetorno){

        HttpsHelper task = new HttpsHelper(Helper.GetBaseUrl(context)+ BuEmpresa.urlAppExcluirBilhete, "POST", 32768);
        task.Parametros.add(new Tuple<>("telefone", ConfigModel.Configmodel.Telefone, true));
        task.Parametros.add(new Tuple<>("login", ConfigModel.Configmodel.Login, true));
        task.Parametros.add(new Tuple<>("id_usuario", ConfigModel.Configmodel.idUser, true));
        task.Parametros.add(new Tuple<>("opcao", opcao, true));
        // The ticket is sent with a trailing pipe, so "ABC" goes out as "ABC|".
        task.Parametros.add(new Tuple<>("token", BilheteRetorno + "|", true));

        ProgressDialog progress = new ProgressDialog(context);
        if (opcao.equals("E")){
            progress.setMessage("Executando a exclusão do bilhete..."); }
        else {
            progress.setMessage("Executando o cancelamento do bilhete...");
        }
        progress.setCancelable(false);

        task.setListener(new HttpsHelper.EventoListener() {
            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                progress.show();
            }

            @Override
            public void onUpdate(long value, long max) {

            }

            @Override
            public void onFinish(String result) {
                Helper.UnLockScreen(context);
                progress.dismiss();

                String resultado;
                // With a null result, only the lock and the dialog are released.
                if (result != null) {
                    // A "0|" anywhere in the reply selects this branch, and replace strips every
                    // occurrence, so "0|msg" is shown as "msg".
                    if (result.contains("0|")) {
                        resultado = result.trim().replace("0|", "");
                        Functions.showToast(context,resultado);
                        BilheteActivity.botao_opcoes_bilhete.setVisible(false);
                    } else {
                        resultado = result.trim().replace("1|", "");
                        Functions.showToast(context,resultado);
                        // Adapter errors, such as a null static adapter or an out-of-range
                        // position, are printed and swallowed, so the reset below still runs.
                        try {

                            // The non-short-circuit | gives the same result as ||. "Bilhetes em
                            // Abertos" and "Lançamentos do Caixa" remove from the open list,
                            // "comprovante" removes from the receipts list, "PIN" and "Bilhetes
                            // com Comissão" remove nothing, and any other name removes from the
                            // closed list.
                            if((MainActivity.opcaoNomeResultadoRetorno.equals("Bilhetes em Abertos")|
                                    MainActivity.opcaoNomeResultadoRetorno.equals("Lançamentos do Caixa"))){

                                AbertoAdapter.adapterAbertos.removeAberto(MainActivity.PositionBilheteRetorno);
                                AbertoAdapter.adapterAbertos.notifyDataSetChanged();
                            }
                            boolean bil = !MainActivity.opcaoNomeResultadoRetorno.equals("comprovante")
                                    & !MainActivity.opcaoNomeResultadoRetorno.equals("Bilhetes com Comissão");
                            if (!MainActivity.opcaoNomeResultadoRetorno.equals("Bilhetes em Abertos")
                                    & bil & (!MainActivity.opcaoNomeResultadoRetorno
                                    .equals("Lançamentos do Caixa") ? true : false)
                                    & !MainActivity.opcaoNomeResultadoRetorno.equals("PIN")) {

                                EncerradoAdapter.adapterEncerrados.removeEncerrado(MainActivity.PositionBilheteRetorno);
                                EncerradoAdapter.adapterEncerrados.notifyDataSetChanged();
                            }
                            if(MainActivity.opcaoNomeResultadoRetorno.equals("comprovante")){
                                ComprovanteAdapter.adapterComprovantes.
                                        removeComprovante(MainActivity.PositionBilheteRetorno);
                                ComprovanteAdapter.adapterComprovantes.notifyDataSetChanged();
                            }
                        }catch (Exception e) {e.printStackTrace();}
                        // The ticket screen is closed only when the caixa/bilhete setting equals
                        // "bilhete".
                        MainActivity.BilheteRetorno = "";
                       if (ConfigModel.Configmodel.bilhete_caixa_bilhete.equals("bilhete")){
                           BilheteActivity.rotina_sair_bilhete(); }
                    }
                }
            }
        });
        // The listener is attached before Run, so onPreExecute and onFinish are in place when the
        // request starts.
        task.Run();
    }
}
