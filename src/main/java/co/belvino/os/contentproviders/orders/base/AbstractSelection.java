package co.belvino.os.contentproviders.orders.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds a WHERE clause and its arguments for a table of the terminal's content providers. Each
 * filter a subclass adds is joined to the ones before it with AND. Values are passed as the cursors
 * read them back: an enum as its ordinal, a date as epoch milliseconds, a boolean as 1 or 0.
 */
public abstract class AbstractSelection<T extends AbstractSelection<T>> {
    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<>();

    public abstract Uri uri();

    /**
     * column = value, or column IN (values) for several; a null value gives IS NULL.
     */
    protected void addEquals(String column, Object[] value) {
        add(column, value, "=", " IN ", " IS NULL");
    }

    protected void addNotEquals(String column, Object[] value) {
        add(column, value, "<>", " NOT IN ", " IS NOT NULL");
    }

    /**
     * column LIKE %value%, one of the values matching.
     */
    protected void addLike(String column, String[] values) {
        and();
        mSelection.append("(");
        for (int i = 0; i < values.length; i++) {
            mSelection.append(i > 0 ? " OR " : "").append(column).append(" LIKE ?");
            mSelectionArgs.add("%" + values[i] + "%");
        }
        mSelection.append(")");
    }

    protected void addGreaterThan(String column, Object value) {
        compare(column, ">", value);
    }

    protected void addGreaterThanOrEquals(String column, Object value) {
        compare(column, ">=", value);
    }

    protected void addLessThan(String column, Object value) {
        compare(column, "<", value);
    }

    protected void addLessThanOrEquals(String column, Object value) {
        compare(column, "<=", value);
    }

    private void add(String column, Object[] value, String operator, String in, String nothing) {
        and();
        mSelection.append(column);
        if (value == null || value.length == 1 && value[0] == null) {
            mSelection.append(nothing);
        } else if (value.length == 1) {
            mSelection.append(operator).append("?");
            mSelectionArgs.add(valueOf(value[0]));
        } else {
            mSelection.append(in).append("(");
            for (int i = 0; i < value.length; i++) {
                mSelection.append(i > 0 ? ",?" : "?");
                mSelectionArgs.add(valueOf(value[i]));
            }
            mSelection.append(")");
        }
    }

    private void compare(String column, String operator, Object value) {
        and();
        mSelection.append(column).append(operator).append("?");
        mSelectionArgs.add(valueOf(value));
    }

    private void and() {
        if (mSelection.length() > 0) {
            mSelection.append(" AND ");
        }
    }

    private static String valueOf(Object value) {
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Enum) {
            return String.valueOf(((Enum<?>) value).ordinal());
        }
        return String.valueOf(value);
    }

    protected static Object[] toObjectArray(long... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }

    protected static Object[] toObjectArray(Boolean value) {
        return new Object[]{value};
    }

    /**
     * The WHERE clause, without WHERE; empty when no filter was added.
     */
    public String sel() {
        return mSelection.toString();
    }

    public String[] args() {
        return mSelectionArgs.toArray(new String[0]);
    }
}
