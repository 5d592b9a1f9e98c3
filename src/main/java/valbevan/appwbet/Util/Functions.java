package valbevan.appwbet.Util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import valbevan.appwbet.MainActivity;
import valbevan.appwbet.Model.ConfigModel;
import valbevan.appwbet.Model.ResultModel;
import valbevan.appwbet.Model.ResultPartidas;

/**
 * Small routines every screen uses: messages, progress dialogs, browser and sharing, keyboard,
 * number and date formats, the possible-win calculation and image loading.
 */
public class Functions {

    private static final DecimalFormatSymbols PONTO = new DecimalFormatSymbols(Locale.US);

    public static void showToast(Context context, String mensagem) {
        Toast.makeText(context, mensagem, Toast.LENGTH_SHORT).show();
    }

    public static void alertToast(Context context, String mensagem) {
        Toast.makeText(context, mensagem, Toast.LENGTH_LONG).show();
    }

    private static ProgressDialog progresso(Context context, String mensagem, boolean cancelavel) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(mensagem);
        dialog.setCancelable(cancelavel);
        return dialog;
    }

    /**
     * Creates MainActivity.progress; the caller shows and dismisses it. The one it replaces is
     * closed, as no caller can reach it any more.
     */
    public static void new_progress(Context context, String mensagem, boolean cancelavel) {
        if (MainActivity.progress != null) {
            MainActivity.progress.dismiss();
        }
        MainActivity.progress = progresso(context, mensagem, cancelavel);
    }

    /** Creates MainActivity.progress1; the caller shows and dismisses it. */
    public static void new_progress1(Context context, String mensagem, boolean cancelavel) {
        MainActivity.progress1 = progresso(context, mensagem, cancelavel);
    }

    public static void openBrowser(Context context, String url) {
        if (url == null || url.isEmpty()) {
            showToast(context, "Endereço indisponível. Faça o login.");
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void compartilhar(Context context, String titulo, String texto) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, titulo);
        intent.putExtra(Intent.EXTRA_TEXT, texto);
        context.startActivity(Intent.createChooser(intent, titulo));
    }

    private static InputMethodManager teclado(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void escondeTeclado(Context context) {
        if (context instanceof android.app.Activity && ((android.app.Activity) context).getCurrentFocus() != null) {
            teclado(context).hideSoftInputFromWindow(((android.app.Activity) context).getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void mostraTeclado(Context context) {
        teclado(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /** "1234.5" → "1,234.50": comma for thousands, point for decimals. */
    public static String ajustaCurrency(String valor) {
        return new DecimalFormat("#,##0.00", PONTO).format(Double.parseDouble(valor.replace(",", "")));
    }

    public static String StrZero(int valor, int tamanho) {
        return String.format(Locale.US, "%0" + tamanho + "d", valor);
    }

    /**
     * Compares now with a game time "dd/MM/yyyy HH:mm:ss": below 0 while the game is still to
     * come, 0 or more once it has started.
     */
    public static Integer compareDatas(String dataJogo) {
        try {
            Date jogo = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).parse(dataJogo.trim());
            return new Date().compareTo(jogo);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Rounds to casas decimals; modo 1 rounds halves up, any other mode cuts. */
    public static double Arredondar(double valor, int casas, int modo) {
        return new BigDecimal(Double.toString(valor))
                .setScale(casas, modo == 1 ? RoundingMode.HALF_UP : RoundingMode.DOWN).doubleValue();
    }

    /**
     * Stake (typed with a decimal comma or point) times the product of the picked odds, with two
     * decimals. Above the collaborator's maximum payout it gives "0.00" and leaves the payout in
     * MainActivity.valorRetorno1.
     */
    public static String CalcularPossivelGanho() {
        DecimalFormat formato = new DecimalFormat("0.00", PONTO);
        double ganho = new BigDecimal(ConfigModel.Configmodel.valorApostado.replace(",", "."))
                .multiply(BigDecimal.valueOf(ResultPartidas.somaCotacao)).setScale(2, RoundingMode.HALF_UP).doubleValue();
        if (ResultModel.valor_maximo_aposta != null
                && ganho > Double.parseDouble(ResultModel.valor_maximo_aposta.replace(",", ""))) {
            MainActivity.valorRetorno1 = formato.format(ganho);
            return "0.00";
        }
        return formato.format(ganho);
    }

    /** Drops accents and anything a printer's plain character set lacks. */
    public static String Remove_Caracter_Especial(String texto) {
        return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    private static Bitmap baixaImagem(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Loads the image at url into the view, off the UI thread. */
    public static void pegaImagem(final ImageView imagem, final String url) throws IOException {
        new Thread(() -> {
            try {
                Bitmap bitmap = baixaImagem(url);
                if (bitmap != null) {
                    imagem.post(() -> imagem.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Shows the banca's logo: an http address is loaded and scaled to largura × altura; any other
     * value names one of the app's drawables.
     */
    public static void pegaImagemLogo(final ImageView imagem, final String logo, final int largura, final int altura) {
        Context context = imagem.getContext();
        if (!logo.startsWith("http")) {
            imagem.setImageResource(context.getResources().getIdentifier(logo, "drawable", context.getPackageName()));
            return;
        }
        new Thread(() -> {
            try {
                Bitmap bitmap = baixaImagem(logo);
                if (bitmap != null) {
                    Bitmap escala = Bitmap.createScaledBitmap(bitmap, largura, altura, true);
                    imagem.post(() -> imagem.setImageBitmap(escala));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
