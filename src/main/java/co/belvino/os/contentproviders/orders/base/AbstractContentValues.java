package co.belvino.os.contentproviders.orders.base;

import android.content.ContentValues;
import android.net.Uri;

/**
 * The column values a subclass's put methods gather for an update of its table.
 */
public abstract class AbstractContentValues {
    protected final ContentValues mContentValues = new ContentValues();

    public abstract Uri uri();

    public ContentValues values() {
        return mContentValues;
    }
}
