/*
 * Holds id and login pairs for an ArrayAdapter that adds no view code of its own. Each row is
 * drawn by ArrayAdapter from textViewResourceId using the item's toString, which returns the
 * login.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AgregarPrincipalAdapter extends ArrayAdapter<AgregarPrincipalAdapter.AgregarPrincipal> implements Filterable {
    public Context context;
    public static AgregarPrincipalAdapter adapterAgregarPrincipal;
    public static ArrayList<AgregarPrincipal> arraylistAgregarPrincipal = new ArrayList<AgregarPrincipal>();

    public AgregarPrincipalAdapter(Context context, int textViewResourceId, List<AgregarPrincipal> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    public static class AgregarPrincipal {
        public String id, login;

        @Override
        public String toString()
        {
            // ArrayAdapter's default row text comes from toString, so returning login makes rows
            // show the login rather than an object description.
            return login;
        }

        public String getId() {
            return id;
        }

        public String getLogin() {
            return login;
        }

        public AgregarPrincipal(String id, String login) {
            this.id = id;
            this.login = login;
        }
    }
}
