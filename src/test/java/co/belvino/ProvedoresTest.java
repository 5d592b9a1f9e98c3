/*
 * Exercises the orders, products and receipts content providers under Robolectric through a
 * ContentResolver, using the Selection, ContentValues and Cursor helpers. Before every test,
 * instalar registers each provider class under its authority, and linha inserts raw rows. The
 * tests then filter, update and read those rows back, expecting only the matching rows to return.
 * The last test checks the SQL text and argument array that a Selection builds, without touching
 * any provider.
 */
package co.belvino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import co.belvino.os.contentproviders.orders.binrange.BinrangeColumns;
import co.belvino.os.contentproviders.orders.binrange.BinrangeCursor;
import co.belvino.os.contentproviders.orders.binrange.BinrangeSelection;
import co.belvino.os.contentproviders.orders.processorresponses.ProcessorresponsesColumns;
import co.belvino.os.contentproviders.orders.processorresponses.ProcessorresponsesContentValues;
import co.belvino.os.contentproviders.orders.processorresponses.ProcessorresponsesCursor;
import co.belvino.os.contentproviders.orders.processorresponses.ProcessorresponsesSelection;
import co.belvino.os.contentproviders.products.activetime.ActivetimeColumns;
import co.belvino.os.contentproviders.products.activetime.ActivetimeCursor;
import co.belvino.os.contentproviders.products.activetime.ActivetimeSelection;
import co.belvino.os.contentproviders.products.availablediscount.AvailablediscountColumns;
import co.belvino.os.contentproviders.products.availablediscount.AvailablediscountContentValues;
import co.belvino.os.contentproviders.products.availablediscount.AvailablediscountCursor;
import co.belvino.os.contentproviders.products.availablediscount.AvailablediscountSelection;
import co.belvino.os.contentproviders.receipts.PrintingPrefColumns;
import co.belvino.os.contentproviders.receipts.PrintingPrefCursor;
import co.belvino.os.contentproviders.receipts.PrintingPrefSelection;
import terminal.ProvedoresTerminal;

@RunWith(RobolectricTestRunner.class)
public class ProvedoresTest {
    /**
     * Obtained after the providers are registered, so inserts and queries reach them.
     */
    private ContentResolver resolver;

    @Before
    public void instalar() {
        // Processor responses and available discounts get no registration of their own, so the
        // tests reach their URIs through these three providers.
        Robolectric.setupContentProvider(ProvedoresTerminal.Pedidos.class, BinrangeColumns.AUTHORITY);
        Robolectric.setupContentProvider(ProvedoresTerminal.Produtos.class, ActivetimeColumns.AUTHORITY);
        Robolectric.setupContentProvider(ProvedoresTerminal.Recibos.class, PrintingPrefColumns.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Takes column, value pairs; an odd count would index past the end of the array on the last
     * pair.
     */
    private void linha(Uri tabela, Object... colunasEValores) {
        ContentValues valores = new ContentValues();
        for (int i = 0; i < colunasEValores.length; i += 2) {
            // Every value is put in its String form, for example 400000 as "400000" and the repeat
            // flag 1 as "1", which leaves any conversion to the provider.
            valores.put((String) colunasEValores[i], String.valueOf(colunasEValores[i + 1]));
        }
        resolver.insert(tabela, valores);
    }

    @Test
    public void ordersTablesAreQueriedAndUpdated() {
        // Lookup value 476173. The first BR row matches because 400000 ≤ 476173 ≤ 499999. The
        // second BR row starts at 500000, which is above it. The US row covers it but fails the
        // country filter. So exactly one row, ending at 499999, is expected.
        linha(BinrangeColumns.CONTENT_URI, BinrangeColumns.BIN_START, 400000, BinrangeColumns.BIN_END, 499999, BinrangeColumns.COUNTRY, "BR");
        linha(BinrangeColumns.CONTENT_URI, BinrangeColumns.BIN_START, 500000, BinrangeColumns.BIN_END, 599999, BinrangeColumns.COUNTRY, "BR");
        linha(BinrangeColumns.CONTENT_URI, BinrangeColumns.BIN_START, 400000, BinrangeColumns.BIN_END, 449999, BinrangeColumns.COUNTRY, "US");
        BinrangeCursor faixas = new BinrangeSelection().country("BR").binStartLtEq(476173).binEndGtEq(476173).query(resolver);
        assertTrue(faixas.moveToNext());
        assertEquals(Long.valueOf(499999), faixas.getLongOrNull(BinrangeColumns.BIN_END));
        assertFalse(faixas.moveToNext());

        linha(ProcessorresponsesColumns.CONTENT_URI, ProcessorresponsesColumns.TRANSACTIONID, "t1", ProcessorresponsesColumns.STATUS, "PENDING");
        linha(ProcessorresponsesColumns.CONTENT_URI, ProcessorresponsesColumns.TRANSACTIONID, "t2", ProcessorresponsesColumns.STATUS, "PENDING");
        // update returns the count of affected rows: both rows are PENDING, but only t1 matches
        // the selection, so the count is 1.
        assertEquals(1, new ProcessorresponsesContentValues().putStatus("APPROVED").putApprovedamount(1250L)
                .update(resolver, new ProcessorresponsesSelection().transactionid("t1")));
        ProcessorresponsesCursor resposta = new ProcessorresponsesSelection().status("APPROVED").query(resolver);
        assertTrue(resposta.moveToNext());
        assertEquals("t1", resposta.getTransactionid());
        assertEquals(Long.valueOf(1250), resposta.getApprovedamount());
        // t2 is still PENDING, so the APPROVED query holds a single row.
        assertEquals(1, resposta.getCount());
    }

    @Test
    public void productsAndReceiptsTablesAreQueriedAndUpdated() {
        // A fixed millisecond time; the second row starts one millisecond later.
        long inicio = 1_700_000_000_000L;
        linha(ActivetimeColumns.CONTENT_URI, ActivetimeColumns.LINKEDID, "happy-hour", ActivetimeColumns.STARTAT, inicio,
                ActivetimeColumns.REPEAT, 1, ActivetimeColumns.STARTHOUR, 17);
        linha(ActivetimeColumns.CONTENT_URI, ActivetimeColumns.LINKEDID, "almoco", ActivetimeColumns.STARTAT, inicio + 1,
                ActivetimeColumns.REPEAT, 0, ActivetimeColumns.STARTHOUR, 12);
        // startatBeforeEq(inicio) keeps happy-hour and drops almoco, which starts at inicio + 1.
        // repeat(true) also drops almoco, which was stored with repeat 0.
        ActivetimeCursor horarios = new ActivetimeSelection().startatBeforeEq(new Date(inicio)).repeat(true).query(resolver);
        assertTrue(horarios.moveToNext());
        assertEquals("happy-hour", horarios.getLinkedid());
        // Reading startat back as a Date gives the inserted millisecond value.
        assertEquals(new Date(inicio), horarios.getStartat());
        assertEquals(Boolean.TRUE, horarios.getRepeat());
        assertFalse(horarios.moveToNext());

        linha(AvailablediscountColumns.CONTENT_URI, AvailablediscountColumns.AVAILABLEDISCOUNTID, "d1", AvailablediscountColumns.CODE, "DEZ");
        // The row is found by its code, and this update is the only place percentage and
        // appliedBeforeTax are set, so the query below matches only if the update took effect.
        new AvailablediscountContentValues().putPercentage(10f).putAppliedBeforeTax(true)
                .update(resolver, new AvailablediscountSelection().code("DEZ"));
        // 10 is above 5 and appliedBeforeTax is true, so d1 is expected.
        AvailablediscountCursor descontos = new AvailablediscountSelection().appliedBeforeTax(true).percentageGt(5f).query(resolver);
        assertTrue(descontos.moveToNext());
        assertEquals("d1", descontos.getAvailablediscountid());
        assertEquals(Float.valueOf(10f), descontos.getPercentage());

        linha(PrintingPrefColumns.CONTENT_URI, PrintingPrefColumns.RECEIPT_TYPE, "customer", PrintingPrefColumns.VALUES, "logo,footer");
        PrintingPrefCursor preferencias = new PrintingPrefSelection().receiptType("customer").query(resolver);
        assertTrue(preferencias.moveToNext());
        assertEquals("logo,footer", preferencias.getValues());
    }

    @Test
    public void selectionJoinsItsFiltersAndEncodesTheirValues() {
        // linkedidNot with a null value becomes IS NOT NULL and adds no argument. everyLike with
        // two values becomes an OR group in parentheses.
        ActivetimeSelection selecao = new ActivetimeSelection().linkedid("a", "b").linkedidNot((String) null)
                .everyLike("dia", "semana").startatAfter(new Date(5)).repeat(false).starthourNot(9);
        // Filters are joined with AND in the order they were called, and the argument array
        // follows the same order.
        assertEquals("linkedid IN (?,?) AND linkedid IS NOT NULL AND (every LIKE ? OR every LIKE ?) AND startat>?"
                + " AND repeat=? AND starthour<>?", selecao.sel());
        // LIKE values are wrapped in %, the Date becomes its millisecond value 5, false is encoded
        // as "0", and the int 9 becomes "9".
        assertArrayEquals(new String[]{"a", "b", "%dia%", "%semana%", "5", "0", "9"}, selecao.args());

        ProcessorresponsesSelection verificacao = new ProcessorresponsesSelection().providerVerificationGt("m");
        // A Gt filter on a String column binds its value as a plain argument, here "m".
        assertEquals("providerverification>?", verificacao.sel());
        assertArrayEquals(new String[]{"m"}, verificacao.args());
        // A Selection with no filters yields an empty string, not null.
        assertEquals("", new BinrangeSelection().sel());
    }
}
