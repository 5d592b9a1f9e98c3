/*
 * Downloads an APK from a URL through the system DownloadManager into the public Downloads folder.
 * When a download-complete broadcast arrives, it starts an ACTION_VIEW intent on the saved file
 * and closes the activity. execute needs write permission; without it, execute only asks the
 * activity to request storage permission and downloads nothing. openUrl instead hands the URL to
 * whatever app handles ACTION_VIEW. The file name includes api_version, so each version gets its
 * own path.
 */
package valbevan.appwbet.Util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.R;

public class Download {

    private String url;
    private int api_version;
    private MainActivity activity;
    private boolean hidden;

    public Download(final MainActivity activity, String url, int api_version, boolean hidden) {
        this.activity = activity;
        this.url = url;
        this.api_version = api_version;
        this.hidden = hidden;
    }

    public void openUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    public static boolean checkForUpdateDownloaded(MainActivity activity) {
        return false;
    }

    public void execute() {

        if (activity.isWriteAllowed()) {

            String fileDownloads = getDownloadFilePath(api_version);
            Uri downloadPath = getDownloadPathUri(api_version);
            File file = new File(fileDownloads);
            // Removes a previous download at the same path before the new one is enqueued to it.
            if (file.exists()) {
                file.delete();
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("Baixando atualização de " + activity.getString(R.string.app_name));
            request.setTitle(activity.getString(R.string.app_name));

            request.setDestinationUri(downloadPath);
            final DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            // downloadId is captured by the receiver so it can look up the MIME type of this
            // download.
            final long downloadId = manager.enqueue(request);

            // Abre o instalador quando o download terminar
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctxt, Intent intent) {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    installIntent.setDataAndType(downloadPath,
                            manager.getMimeTypeForDownloadedFile(downloadId));
                    activity.startActivity(installIntent);

                    // Unregistering inside onReceive means the receiver handles only one
                    // completion broadcast. finish then closes the activity once the installer
                    // intent has been started.
                    activity.unregisterReceiver(this);
                    activity.finish();
                }
            };
            activity.registerReceiver(onComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            // Pede a permissão
            activity.requestStoragePermission();
        }
    }

    /**
     * Example: api_version 12 gives the Downloads directory followed by /wbet12.apk.
     */
    public static String getDownloadFilePath(int api_version) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                "/wbet" + api_version + ".apk";
    }

    public static Uri getDownloadPathUri(int api_version) {
        return Uri.parse("file://" + getDownloadFilePath(api_version));
    }
}
