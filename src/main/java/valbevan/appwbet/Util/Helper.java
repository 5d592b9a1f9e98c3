package valbevan.appwbet.Util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.nio.charset.Charset;

import valbevan.appwbet.Model.ConfigModel;

/**
 * Device and preference helpers shared by the screens and tasks: saved settings, connectivity,
 * screen lock while a request runs, dialogs and sharing.
 */
public class Helper {

    private static final String PREFERENCIAS = "appwbet";
    /** CP850 with the euro sign in place of the dotless i (code page 858), as the printers have it. */
    private static final Charset CP850 = Charset.forName("IBM00858");

    /**
     * Prefix put before every request URL. The URLs the server hands out at login are already
     * absolute, so there is nothing to add.
     */
    public static String GetBaseUrl(Context context) {
        return "";
    }

    /**
     * Keeps the screen in its current orientation while a request runs, so the activity is not
     * recreated under it. Input stays enabled.
     */
    public static void LockScreen(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    public static void UnLockScreen(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private static SharedPreferences preferencias(Context context) {
        return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    public static void SalvaSharedPreferences(Context context, String chave, String valor) {
        preferencias(context).edit().putString(chave, valor).apply();
    }

    private static String Get(Context context, String chave, String padrao) {
        return preferencias(context).getString(chave, padrao);
    }

    public static String GetTipoImpressoraSalva(Context context) {
        return Get(context, "IMPRESSORA", "");
    }

    public static String GetSegundaTela(Context context) {
        return Get(context, "SEGUNDA_TELA", "0");
    }

    public static int GetModeloImpressoraSalva(Context context) {
        try {
            return Integer.parseInt(Get(context, "MODELO_IMPRESSORA", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String GetModeloLayout(Context context) {
        return Get(context, "MODELO_LAYOUT", ConfigModel.Configmodel.modeloLayout);
    }

    public static String GetLinkCliente(Context context) {
        return Get(context, "LINK_CLIENTE", "");
    }

    public static String GetLogomarca(Context context) {
        return Get(context, "LOGOMARCA", "");
    }

    public static String GetExibirPropagandaWbet(Context context) {
        return Get(context, "EXIBIR_PROPAGANDA_WBET", "");
    }

    /**
     * The CP850 byte for one UTF-16 unit, as the Chinese ESC/POS printers expect; a character
     * CP850 lacks becomes '?'.
     */
    public static byte UTF16IntToCP850Byte(int caractere) {
        return String.valueOf((char) caractere).getBytes(CP850)[0];
    }

    public static boolean isInternetDisponible(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the app may write to shared storage; otherwise asks for the permission and
     * returns false.
     */
    public static boolean isStoragePermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        return false;
    }

    public static void showDialog(Context context, String titulo, String mensagem) {
        new AlertDialog.Builder(context)
                .setTitle(titulo)
                .setMessage(mensagem)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Shares the ticket's QR image (ConfigModel.imgQRBilhete) with the given text; without an
     * image only the text goes.
     */
    public void ShareBitmap(Context context, String texto) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, texto);
        Bitmap imagem = ConfigModel.Configmodel.imgQRBilhete;
        String caminho = imagem == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), imagem, "bilhete", texto);
        if (caminho != null) {
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(caminho));
        } else {
            intent.setType("text/plain");
        }
        context.startActivity(Intent.createChooser(intent, "Compartilhar"));
    }
}
