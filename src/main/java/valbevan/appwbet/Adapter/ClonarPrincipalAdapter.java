/*
 * Holds id and login pairs for an ArrayAdapter that adds no view code of its own, so each row is
 * drawn by ArrayAdapter from the item's toString, which returns the login.
 */
package valbevan.appwbet.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class ClonarPrincipalAdapter extends ArrayAdapter<ClonarPrincipalAdapter.ClonarPrincipal> implements Filterable {
    public static ClonarPrincipalAdapter adapterClonarPrincipal;
    /**
     * Static, so a single list is shared by every user of this adapter class.
     */
    public static ArrayList<ClonarPrincipal> arraylistClonarPrincipal = new ArrayList<>();
    public Context context;
    public static class ClonarPrincipal {
        public String id,login;

        /**
         * The login is the text ArrayAdapter's default row shows for this item.
         */
        @Override
        public String toString() {
            return login;
        }
        public ClonarPrincipal(String id,String login) {
            this.id = id;
            this.login = login;
        }
        public String getId() {
            return id;
        }

        public String getLogin() {
            return login;
        }

    }
    public ClonarPrincipalAdapter(Context context, int textViewResourceId, List<ClonarPrincipal> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }
}
