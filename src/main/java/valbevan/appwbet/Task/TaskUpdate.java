/*
 * Checks whether a newer app build is published. A background GET fetches a short text reply from
 * the update URL given to the constructor. On the UI thread the reply is split on "|" into
 * version, download location and release notes. When that version differs from the installed
 * versionName, a non-cancelable dialog offers the download, which TaskDownload then performs. A
 * progress dialog stays up during the check.
 */
package valbevan.appwbet.Task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import valbevan.appwbet.R;

public class TaskUpdate extends AsyncTask<String, Void, String> {

    private Context context;
    private ProgressDialog progress;
    /**
     * Both timeouts are in milliseconds (15 s each) and apply to connecting and to each read.
     */
    private int connReadTimeout = 15000;
    private int connTimeout = 15000;
    private String urlUpdate;

    public TaskUpdate(Context context, String urlAppUpdate){
        this.context = context;
        this.progress = new ProgressDialog(context);
        this.urlUpdate = urlAppUpdate;
    }

    @Override
    protected void onPreExecute() {
        progress.setMessage("Verificando versão do aplicativo...");
        progress.setCancelable(false);
        progress.show();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... arg0) {
        try {
            // The varargs given to execute are ignored, because the URL comes from the
            // constructor. Any failure, including a timeout or an HTTP error status, becomes an
            // empty string, and onPostExecute turns that into the connection toast.
            return downloadContent(urlUpdate);
        } catch (Exception ex) {
            return "";
        }
    }

    private String downloadContent(String myurl) throws IOException {
        InputStream is = null;
        try {
            URL url = new URL(myurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(connReadTimeout);
            conn.setConnectTimeout(connTimeout);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            return convertInputStreamToString(is);
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    private String convertInputStreamToString(InputStream stream) throws IOException {
        BufferedReader buffer = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        String result = "";
        String line;
        // Lines are joined without separators, so the reply's own line breaks disappear. New lines
        // in the notes can therefore only come from the <br/> markers, which are converted later.
        while ((line = buffer.readLine()) != null) {
            result += line;
        }
        return result;
    }

    @Override
    protected void onPostExecute(String data) {
        String[] dados = data.split("\\|");
        String atualversion = dados[0];
        String anteriorversion = "";
        try {
            // If the package lookup fails, anteriorversion stays empty, so any non-empty server
            // version counts as different.
            anteriorversion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // dados[1] is read before the comparison. A reply without "|", such as the empty
            // string from a failed download, throws here and shows the toast even when no update
            // would be offered.
            String DownloadUrl = dados[1];
            // This is plain string equality, so any difference, including a lower server version,
            // opens the dialog. Example: reply "2.1.0|U|Fix<br/>UI" against installed "2.0.9"
            // shows the notes "Fix" and "UI" on two lines.
            if(!atualversion.equals(anteriorversion)) {
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.ic_action_download)
                        .setTitle("Atualização disponível !!!")
                        .setMessage("Nova versão: " + atualversion + "\nSua versão...: " + anteriorversion + "\n\n" + dados[2].replace("<br/>", "\n"))
                        .setPositiveButton("Continuar", (dialog1, which) -> {
                            progress = new ProgressDialog(context);
                            progress.setMessage("Executando download, aguarde...");
                            progress.setIndeterminate(true);
                            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progress.setCancelable(false);
                            // The file name is the version with its dots removed plus ".apk", so
                            // "2.1.0" becomes "210.apk".
                            new TaskDownload(context, DownloadUrl, atualversion.replace(".", "") + ".apk").execute();
                        })
                        .setCancelable(false)
                        .show();
            }
        }catch (Exception e){
            showToast(context, "Verifique sua internet.");
        }
        // This runs on every path, so the checking dialog is closed before the user answers the
        // update dialog. The lambda above assigns a new dialog to this same field.
        progress.dismiss();
    }

    public void showToast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
