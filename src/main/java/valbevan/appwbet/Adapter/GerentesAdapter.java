/*
 * Keeps Gerentes entries, each an id and a login, in a plain ArrayAdapter with no custom row
 * binding, so each row shows whatever the item's toString returns.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class GerentesAdapter extends ArrayAdapter<GerentesAdapter.Gerentes> implements Filterable{

    public Context context;
    public static GerentesAdapter adapterGerentes;
    public static ArrayList<Gerentes> arraylistGerentes = new ArrayList<Gerentes>();

    public GerentesAdapter(final Context context, final int textViewResourceId, final List<Gerentes> itemsPins) {
        super(context, textViewResourceId, itemsPins);
        this.context = context;

    }

    public static class Gerentes {

        public String id;
        public String login;

        public Gerentes(String id, String login) {
            this.id = id;
            this.login = login;
        }

        public String getId() { return id;}

        public String getLogin() { return login;}

        /**
         * ArrayAdapter labels a non-text item with its toString, so each row shows the login
         * rather than the id.
         */
        @Override
        public String toString() { return login; }

    }
}
