/*
 * Sends a POST request asking the server whether the collaborator id_editado may be handled now,
 * then acts on the reply according to token. A reply containing "0|" opens a non-cancelable alert
 * whose Fechar button closes MainActivity.dialogColab, and with token "2" also reloads the list
 * through TaskColaboradores. Any other reply with token "2" opens ColaboradoresEditarActivity with
 * the data of the list item at position.
 */
package valbevan.appwbet.Task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import valbevan.appwbet.Adapter.ColaboradoresAdapter;
import valbevan.appwbet.Business.BuEmpresa;
import valbevan.appwbet.ColaboradoresEditarActivity;
import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Util.Helper;
import valbevan.appwbet.Util.HttpsHelper;
import valbevan.appwbet.Util.Tuple;

public class TaskMonitor {

    /**
     * token is compared with "1" and "2" to choose what happens next. position is only read when
     * token is "2".
     */
    public TaskMonitor(final Context context, final String id_editado, final Integer position, final String token) {

        HttpsHelper httpsHelper = new HttpsHelper(Helper.GetBaseUrl(context)+BuEmpresa.urlAppMonitor, "POST", (32 * 1024));
        httpsHelper.Parametros.add(new Tuple("telefone", ConfigModel.Configmodel.Telefone, true));
        httpsHelper.Parametros.add(new Tuple("login", ConfigModel.Configmodel.Login, true));
        httpsHelper.Parametros.add(new Tuple("id_usuario", ConfigModel.Configmodel.idUser, true));
        httpsHelper.Parametros.add(new Tuple("id_editado", id_editado, true));
        httpsHelper.Parametros.add(new Tuple("token", token, true));

        // This task uses its own ProgressDialog instead of the shared MainActivity.progress, and
        // the user cannot cancel it.
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Verificando se existe mudanças  no login...");
        progress.setCancelable(false);

        httpsHelper.setListener(new HttpsHelper.EventoListener() {

            @Override
            public void onPreExecute() {
                Helper.LockScreen(context);
                progress.show();
            }

            @Override
            public void onFinish(String resultado) {

                progress.dismiss();

                if (resultado != null) {

                    String s = resultado.trim();

                    // The alert shows the reply with every "0|" removed. Because it cannot be
                    // cancelled, only Fechar closes it.
                    if (s.contains("0|")) {

                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle("Atenção !!!");
                        dialog.setMessage(s.trim().replace("0|", ""));
                        dialog.setCancelable(false);

                        // Token "1" just closes dialogColab. Token "2" closes it and reloads the
                        // collaborators by creating a new TaskColaboradores.
                        dialog.setPositiveButton("Fechar", (dialg, id) -> {
                            if( token.equals("1") ) {
                                MainActivity.dialogColab.dismiss();
                            } else if( token.equals("2") ) {
                                MainActivity.dialogColab.dismiss();
                                new TaskColaboradores(context);
                            }
                        });

                        dialog.create().show();

                    } else {

                        // A successful reply with token "2" opens the editor using the fields of
                        // itemsColaboradores at position. A successful reply with token "1" does
                        // nothing more.
                        if( token.equals("2") ) {

                            try {
                                Intent intent = new Intent(context, ColaboradoresEditarActivity.class);
                                intent.putExtra("id", ColaboradoresAdapter.itemsColaboradores.get(position).getId());
                                intent.putExtra("login", ColaboradoresAdapter.itemsColaboradores.get(position).getLogin());
                                intent.putExtra("senha", ColaboradoresAdapter.itemsColaboradores.get(position).getSenha());
                                intent.putExtra("nivel_acesso", ColaboradoresAdapter.itemsColaboradores.get(position).getNivel_acesso());
                                intent.putExtra("controle_saldo", ColaboradoresAdapter.itemsColaboradores.get(position).getControle_saldo());
                                // The position is passed as text, so 3 is sent as "3".
                                intent.putExtra("posicao_colaborador", String.valueOf(position));

                                context.startActivity(intent);

                            } catch( Exception ex ) {
                                // A null or out-of-range position throws inside the try. The
                                // exception is only logged and no editor opens.
                                ex.printStackTrace();
                            }
                        }

                    }



                }

            }

            @Override
            public void onUpdate(long bytesLidos, long totalBytes) {
            }
        });

        httpsHelper.Run();

    }
}
