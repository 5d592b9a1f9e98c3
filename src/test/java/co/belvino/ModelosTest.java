/*
 * Checks that model objects survive being written to an Android Parcel and read back, using real
 * Parcel and Bitmap code under Robolectric. Every case goes through atravessar, which copies a
 * model the way a binder call would. The first test compares models by their Gson JSON or through
 * getters, and covers a bitmap, a list of pairs and an empty order. The second reads single fields
 * back one at a time: a boolean set both ways, enum codes with messages, and an enum that is
 * itself Parcelable.
 */
package co.belvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import co.belvino.api.model.Device;
import co.belvino.api.model.DeviceMacAddress;
import co.belvino.api.model.Order;
import co.belvino.api.model.Transaction;
import co.belvino.model.Utils;
import co.belvino.os.model.CapabilityProvider;
import co.belvino.os.model.CapabilityProviderFilter;
import co.belvino.os.model.CapabilityType;
import co.belvino.os.model.CashDrawerStatus;
import co.belvino.os.model.DiscountStatus;
import co.belvino.os.model.DukptPlaceholderData;
import co.belvino.os.model.EMVApplication;
import co.belvino.os.model.EntryMethod;
import co.belvino.os.model.ManualEntryInputField;

@RunWith(RobolectricTestRunner.class)
public class ModelosTest {

    /** Writes the model into a Parcel and reads it back, as a binder call does. */
    static <T> T atravessar(Parcelable modelo, Parcelable.Creator<T> creator) {
        // obtain takes a Parcel from the platform pool, and recycling it in finally returns it
        // even when writing or reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            modelo.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so without rewinding to 0 the
            // creator would start reading past the written fields.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void gsonModelsCrossABinderWhole() {
        // A one-element address list checks that a nested list of models crosses with its
        // contents, not just its size.
        List<DeviceMacAddress> macs = new ArrayList<>();
        macs.add(new DeviceMacAddress(3L, null, "02:00:00:00:00:01"));
        Device device = atravessar(new Device(null, macs, 7L), Device.CREATOR);
        assertEquals(Long.valueOf(7), device.getId());
        assertEquals("02:00:00:00:00:01", device.getMacAddresses().get(0).getMacAddress());

        // The id is random, so the check below compares two JSON renderings with each other rather
        // than with fixed text.
        Transaction transacao = Utils.getGsonObject().fromJson("{\"id\":\"" + UUID.randomUUID()
                + "\",\"amounts\":{\"transactionAmount\":1250,\"tipAmount\":100},\"notes\":\"mesa 4\"}", Transaction.class);
        // createdAt is set after parsing, so the Calendar field is carried across as well.
        transacao.setCreatedAt(Calendar.getInstance());
        Transaction volta = atravessar(transacao, Transaction.CREATOR);
        // Comparing the Gson JSON of both objects checks every serialized field at once, without
        // relying on equals.
        assertEquals(Utils.getGsonObject().toJson(transacao), Utils.getGsonObject().toJson(volta));

        // The 4×4 bitmap is filled red, and reading pixel (2,2) after the crossing shows that the
        // image data came through, not only its size.
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        CapabilityProvider provedor = new CapabilityProvider(CapabilityType.DISCOUNT, "app", "Cupons", logo,
                "co.cupons", "co.cupons.Servico", new ArrayList<>(), null, null);
        List<Pair<EntryMethod, String>> avaliadores = new ArrayList<>();
        // values()[0] takes whichever entry method comes first, so the test does not depend on its
        // name; the pair's String is what gets checked.
        avaliadores.add(new Pair<>(EntryMethod.values()[0], "^4"));
        provedor.setEntryMethodEvaluators(avaliadores);
        CapabilityProvider recebido = atravessar(provedor, CapabilityProvider.CREATOR);
        assertEquals(Color.RED, recebido.getLogo().getPixel(2, 2));
        assertEquals("^4", recebido.getEntryMethodEvaluators().get(0).second);
        assertEquals("co.cupons.Servico", recebido.getClassName());

        // An Order with nothing set must still come back as an object rather than null.
        assertNotNull(atravessar(new Order(), Order.CREATOR));
    }

    @Test
    public void handParcelledModelsKeepEveryField() {
        // The match fields are set after construction, so the crossing must carry values set
        // through setters.
        CapabilityProviderFilter filtro = new CapabilityProviderFilter(CapabilityType.TRANSACTION, null, null);
        filtro.setMatchFirst6(476173);
        filtro.setMatchString("VISA");
        CapabilityProviderFilter filtroLido = atravessar(filtro, CapabilityProviderFilter.CREATOR);
        assertEquals(476173, filtroLido.getMatchFirst6());
        assertEquals("VISA", filtroLido.getMatchString());

        ManualEntryInputField campo = new ManualEntryInputField();
        campo.setOptional(true);
        campo.setTimeout(30);
        ManualEntryInputField campoLido = atravessar(campo, ManualEntryInputField.CREATOR);
        assertTrue(campoLido.isOptional());
        assertEquals(30, campoLido.getTimeout());
        // The same field crosses again with false, which shows the flag is read back from its
        // value rather than fixed at true.
        campo.setOptional(false);
        assertFalse(atravessar(campo, ManualEntryInputField.CREATOR).isOptional());

        CashDrawerStatus gaveta = atravessar(new CashDrawerStatus(CashDrawerStatus.Code.CLOSED, "fechada"), CashDrawerStatus.CREATOR);
        assertEquals(CashDrawerStatus.Code.CLOSED, gaveta.getCode());
        assertEquals("fechada", gaveta.getMessage());
        DiscountStatus desconto = atravessar(new DiscountStatus(DiscountStatus.Code.EXPIRED, "vencido"), DiscountStatus.CREATOR);
        assertEquals(DiscountStatus.Code.EXPIRED, desconto.getCode());
        // values()[1] picks a constant other than the first, so a reader that always returned the
        // first constant would fail the equality check.
        DukptPlaceholderData.MessageFieldIDType tipo = DukptPlaceholderData.MessageFieldIDType.values()[1];
        assertEquals(tipo, atravessar(tipo, DukptPlaceholderData.MessageFieldIDType.CREATOR));

        // Label and index are set through setters on an empty EMVApplication and checked after the
        // crossing.
        EMVApplication aplicacao = new EMVApplication();
        aplicacao.setLabel("CREDITO");
        aplicacao.setIndex(2);
        EMVApplication aplicacaoLida = atravessar(aplicacao, EMVApplication.CREATOR);
        assertEquals("CREDITO", aplicacaoLida.getLabel());
        assertEquals(2, aplicacaoLida.getIndex());
    }
}
