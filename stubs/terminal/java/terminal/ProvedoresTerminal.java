/*
 * Stand-ins for the payment terminal's content providers, a device's: one plain SQLite-backed
 * provider per authority, with the tables and columns the SDK's XColumns classes name (the
 * capability keys table with the columns CapabilityProviderHelper writes). Each table's name is the
 * last segment of its content URI; its columns are NUMERIC, so that the selections' arguments,
 * which arrive as text, compare with stored numbers as numbers.
 */
package terminal;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads each SDK columns class by reflection, or takes tables named through tabela in a subclass
 * constructor, and creates them all only in onCreate, in an in-memory SQLite database. Each table
 * gets an _id INTEGER PRIMARY KEY AUTOINCREMENT ahead of its named columns. query, insert, update
 * and delete each quote the URI's table segment and hand the selection and its arguments straight
 * to SQLite. insert answers null when SQLite returns -1, and otherwise the URI with the new row id
 * appended.
 */
public class ProvedoresTerminal extends ContentProvider {
    private final Map<String, List<String>> tabelas = new LinkedHashMap<>();
    private SQLiteDatabase banco;

    /** Each XColumns class gives a table: its content URI's last segment, its String constants the columns. */
    protected ProvedoresTerminal(Class<?>... colunas) {
        for (Class<?> classe : colunas) {
            List<String> nomes = new ArrayList<>();
            String tabela = null;
            for (Field campo : classe.getFields()) {
                try {
                    Object valor = campo.get(null);
                    if (campo.getName().equals("CONTENT_URI")) {
                        tabela = ((Uri) valor).getLastPathSegment();
                    } else if (valor instanceof String && Modifier.isStatic(campo.getModifiers()) && !campo.getName().startsWith("_")
                            && !List.of("AUTHORITY", "CONTENT_URI_BASE", "TABLE_NAME", "DEFAULT_ORDER").contains(campo.getName())) {
                        nomes.add((String) valor);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            tabelas.put(tabela, nomes);
        }
    }

    protected void tabela(String nome, String... colunas) {
        tabelas.put(nome, List.of(colunas));
    }

    @Override
    public boolean onCreate() {
        banco = SQLiteDatabase.create(null);
        for (Map.Entry<String, List<String>> tabela : tabelas.entrySet()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE \"" + tabela.getKey() + "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (String coluna : tabela.getValue()) {
                sql.append(", \"").append(coluna).append("\" NUMERIC");
            }
            banco.execSQL(sql.append(")").toString());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projecao, String selecao, String[] argumentos, String ordem) {
        return banco.query("\"" + uri.getLastPathSegment() + "\"", projecao, selecao, argumentos, null, null, ordem);
    }

    @Override
    public Uri insert(Uri uri, ContentValues valores) {
        long id = banco.insert("\"" + uri.getLastPathSegment() + "\"", null, valores);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues valores, String selecao, String[] argumentos) {
        return banco.update("\"" + uri.getLastPathSegment() + "\"", valores, selecao, argumentos);
    }

    @Override
    public int delete(Uri uri, String selecao, String[] argumentos) {
        return banco.delete("\"" + uri.getLastPathSegment() + "\"", selecao, argumentos);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** co.belvino.os.contentproviders.orders */
    public static class Pedidos extends ProvedoresTerminal {
        public Pedidos() {
            super(co.belvino.os.contentproviders.orders.binrange.BinrangeColumns.class,
                    co.belvino.os.contentproviders.orders.cards.CardsColumns.class,
                    co.belvino.os.contentproviders.orders.orderstatuses.OrderstatusesColumns.class,
                    co.belvino.os.contentproviders.orders.processorresponses.ProcessorresponsesColumns.class);
        }
    }

    /** co.belvino.os.contentproviders.products */
    public static class Produtos extends ProvedoresTerminal {
        public Produtos() {
            super(co.belvino.os.contentproviders.products.activetime.ActivetimeColumns.class,
                    co.belvino.os.contentproviders.products.availablediscount.AvailablediscountColumns.class,
                    co.belvino.os.contentproviders.products.catalogitem.CatalogitemColumns.class,
                    co.belvino.os.contentproviders.products.catalogs.CatalogsColumns.class,
                    co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.class,
                    co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.class,
                    co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.class,
                    co.belvino.os.contentproviders.products.variations.VariationsColumns.class);
        }
    }

    /** co.belvino.os.contentproviders.receipts */
    public static class Recibos extends ProvedoresTerminal {
        public Recibos() {
            super(co.belvino.os.contentproviders.receipts.PrintingPrefColumns.class);
        }
    }

    /** co.belvino.capability.contentprovider: the keys saved for each capability provider. */
    public static class Capacidades extends ProvedoresTerminal {
        public Capacidades() {
            tabela("keys", "hash", "public_key", "capability_id");
        }
    }
}
