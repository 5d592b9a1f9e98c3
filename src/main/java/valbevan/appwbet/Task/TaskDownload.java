/*
 * Downloads a file over HTTP into the download folder of external storage, naming it "wbetv" plus
 * the version string, while it shows a horizontal progress dialog and holds a partial wake lock.
 * The request URL is the base URL with the version appended. onPreExecute takes the lock and shows
 * the dialog. doInBackground streams the body in 4 KB chunks and publishes percentages.
 * onPostExecute releases the lock, dismisses the dialog and shows a toast when the background step
 * returned text, since that step returns null on success and an error description otherwise.
 */
package valbevan.appwbet.Task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TaskDownload extends AsyncTask<String, Integer, String> {
    private Context context;
    private PowerManager.WakeLock mWakeLock;
    private String downloadUrl;

    /**
     * Used twice: appended to downloadUrl to form the request URL, and appended to "wbetv" to form
     * the saved file name.
     */
    private String versao;
    private ProgressDialog progress;

    public TaskDownload(Context context, String downloadUrl, String versao) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        // The dialog is built in the constructor on the caller's thread with the given context,
        // and is only shown later in onPreExecute.
        this.progress = new ProgressDialog(context);
        this.versao = versao;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // take CPU lock to prevent CPU from going off if the user
        // presses the power button during download
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        // Acquired with no timeout; onPostExecute is where it is released.
        mWakeLock.acquire();

        // Not cancelable, so the dialog cannot be dismissed with the back key while bytes are
        // still being written.
        progress.setCancelable(false);
        progress.setMessage("Executando download, aguarde.");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.show();
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        String closeError = null;
        try {

            // The URL is plain concatenation with no separator, so a base ending in a slash and
            // versao "12" requests that base followed by "12", and the file is saved as wbetv12.
            URL url = new URL(downloadUrl + versao);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // Verifica o codigo de retorno HTTP
            // Codigo 200 = ok
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 status becomes the result text, holding the URL, status code and
                // reason, and onPostExecute shows it in the failure toast.
                return ("url: " + downloadUrl + versao +
                        "\nServidor retornou HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage());
            }
            // tamanho do download
            int fileLength = connection.getContentLength();
            // download do arquivo
            input = connection.getInputStream();
            // The false flag opens the file in overwrite mode, so an earlier download of the same
            // version is truncated, not appended to.
            output = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/wbetv" + versao , false);
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // usuario resolve cancelar
                if (isCancelled()) {
                    input.close();
                    // A null result from a cancelled task is delivered to onCancelled rather than
                    // onPostExecute, per AsyncTask.
                    return (null);
                }
                total += count;
                // publicando o progresso
                if (fileLength > 0)
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a read error, is returned as its toString
            // text; the finally block still closes the streams and the connection.
            return (e.toString());
        } finally {
            // Because the try and catch blocks return their own values, a close failure recorded
            // here only reaches the caller when the loop finished normally.
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                closeError = e.toString();
            }

            if (input != null)
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (connection != null)
                connection.disconnect();
        }
        // Null here means the whole body was written and the output closed without error.
        return (closeError);
    }

    @Override
    protected void onProgressUpdate(Integer... progres) {
        super.onProgressUpdate(progres);
        // The bar switches to determinate with a maximum of 100 because each published value is
        // already a percentage.
        progress.setIndeterminate(false);
        progress.setMax(100);
        progress.setProgress(progres[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread with the doInBackground result; null skips the toast.
        mWakeLock.release();
        progress.dismiss();
        if (result != null) {
            showToast(context, "Falha no download: " + result);
        }else {
            //download completo
            boolean installApk = false;
            if (installApk) {
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        File toInstall = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File file = new File(toInstall, "wbetv" + versao);
                        Uri apkUri = FileProvider.getUriForFile(context, "valbevan.appwbet.fileprovider", file);
                        intent.setDataAndType(apkUri, "/*");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        showToast(context, "a)Não foi possível instalar automaticamente." + e.getMessage() );
                        e.printStackTrace();
                    }
                } else {
                    try {
                        //recupera o arquivo baixado para instalação
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File fileInstall = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/wbetv" + versao);
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(fileInstall), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        showToast(context, "b)Não foi possível instalar automaticamente.");
                        e.getMessage();
                    }
                }
            }
        }

    }

    /**
     * Uses a long duration; callers here invoke it from onPostExecute, on the UI thread.
     */
    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

}
