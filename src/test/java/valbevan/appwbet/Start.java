/*
 * Not a check but a runnable entry point. It starts the replacement server on a free port, routes
 * the app through it and builds MainActivity under Robolectric. It then prints the port, the
 * activity title and the login dialog's visible content as plain text. show walks the dialog's
 * view tree depth first and prints one line per view that carries text, a hint, menu titles or a
 * content description.
 */
package valbevan.appwbet;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import server.ReplacementServer;

/**
 * Starts the app: the replacement server, then MainActivity under Robolectric, which stands in
 * for the device, and prints what the first screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ReplacementServer server = new ReplacementServer(Paths.get("stubs/server"));
        // start(0) lets the system choose a free port, and the port it returns is printed.
        System.out.println("== server on port " + server.start(0));
        server.useAsProxy();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getTitle());
        Dialog login = ShadowDialog.getLatestDialog();
        // The decor view is the root of the dialog's window, so the walk covers the whole dialog.
        show(login.getWindow().getDecorView());
    }

    /**
     * A view that is not visible is skipped together with all its children. EditText is tested
     * before TextView because every EditText is also a TextView, and the hint must print beside
     * the typed text.
     */
    private static void show(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            StringBuilder items = new StringBuilder("menu:");
            for (int i = 0; i < menu.size(); i++) {
                items.append(" | ").append(menu.getItem(i).getTitle());
            }
            System.out.println(items);
            // Returning here keeps the walk out of the navigation view's own item views, so its
            // titles print only once, on the menu line.
            return;
        } else if (view.getContentDescription() != null) {
            System.out.println("(" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
