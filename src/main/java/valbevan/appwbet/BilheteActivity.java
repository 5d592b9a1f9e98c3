package valbevan.appwbet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The ticket screen, opened with the extras opcao (where it came from: "bilhete", "conferir
 * bilhete", "comprovante", "pin" or a cash list's name) and impressora ("32" or "48" columns).
 * Its static members are reached by the tasks that act on the open ticket.
 */
public class BilheteActivity extends AppCompatActivity {

    public static TextView txtBilhete;
    public static String opcao = "";
    public static MenuItem botao_opcoes_bilhete;
    public static Dialog dialog;
    private static BilheteActivity aberta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilhete);
        txtBilhete = findViewById(R.id.txtBilhete);
        opcao = getIntent().getStringExtra("opcao");
        aberta = this;
    }

    @Override
    protected void onDestroy() {
        if (aberta == this) {
            aberta = null;
        }
        super.onDestroy();
    }

    /** Closes the ticket screen, if one is open. */
    public static void rotina_sair_bilhete() {
        if (aberta != null) {
            aberta.finish();
        }
    }
}
