package valbevan.appwbet;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Click listener that keeps a MainActivity and six views given at construction and passes them on
 * at click time, together with the clicked view.
 */
public final /* synthetic */ class MainActivity$$ExternalSyntheticLambda12 implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ TextView f$1;
    public final /* synthetic */ FloatingActionButton f$2;
    public final /* synthetic */ FloatingActionButton f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ TextView f$5;
    public final /* synthetic */ FloatingActionButton f$6;

    public /* synthetic */ MainActivity$$ExternalSyntheticLambda12(MainActivity mainActivity, TextView textView, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, TextView textView2, TextView textView3, FloatingActionButton floatingActionButton3) {
        this.f$0 = mainActivity;
        this.f$1 = textView;
        this.f$2 = floatingActionButton;
        this.f$3 = floatingActionButton2;
        this.f$4 = textView2;
        this.f$5 = textView3;
        this.f$6 = floatingActionButton3;
    }

    @Override
    public final void onClick(View view) {
        // The arguments go on in the constructor's order, which must match the handler's parameter
        // order.
        this.f$0.showPasswordChangeStep(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
