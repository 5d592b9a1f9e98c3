package valbevan.appwbet;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Click listener that keeps a MainActivity and six views given at construction and passes them on
 * at click time, together with the clicked view.
 */
public final class SenhaAtualClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView SenhaAtualInput;
    public final FloatingActionButton btnMudarSenhaEfetivar;
    public final FloatingActionButton btnSenhaAtual;
    public final TextView SenhaNovaInput;
    public final TextView SenhaConfirmaInput;
    public final FloatingActionButton btnConfirmaSenha;

    public SenhaAtualClickListener(MainActivity activity, TextView SenhaAtualInput, FloatingActionButton btnMudarSenhaEfetivar, FloatingActionButton btnSenhaAtual, TextView SenhaNovaInput, TextView SenhaConfirmaInput, FloatingActionButton btnConfirmaSenha) {
        this.activity = activity;
        this.SenhaAtualInput = SenhaAtualInput;
        this.btnMudarSenhaEfetivar = btnMudarSenhaEfetivar;
        this.btnSenhaAtual = btnSenhaAtual;
        this.SenhaNovaInput = SenhaNovaInput;
        this.SenhaConfirmaInput = SenhaConfirmaInput;
        this.btnConfirmaSenha = btnConfirmaSenha;
    }

    @Override
    public final void onClick(View view) {
        // The arguments go on in the constructor's order, which must match the handler's parameter
        // order.
        this.activity.showPasswordChangeStep(this.SenhaAtualInput, this.btnMudarSenhaEfetivar, this.btnSenhaAtual, this.SenhaNovaInput, this.SenhaConfirmaInput, this.btnConfirmaSenha, view);
    }
}
