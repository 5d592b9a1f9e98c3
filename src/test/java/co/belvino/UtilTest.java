/*
 * Covers helper utilities around the terminal under Robolectric: provider key storage and
 * signature checks, transaction cloning, binding of capability and accessory services, device
 * metadata and payment settings. Models are built from compact JSON through json, and signatures
 * come from an RSA key pair generated in each run. The binding tests register services with
 * Terminal.servir, call the helpers, then idle the main looper so the queued connection callbacks
 * run before any assertion. The metadata test writes marker files to external storage and expects
 * the environment and device id to change accordingly.
 */
package co.belvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import co.belvino.api.model.Business;
import co.belvino.api.model.Discount;
import co.belvino.api.model.Processor;
import co.belvino.api.model.ProcessorFeature;
import co.belvino.api.model.ProcessorResponse;
import co.belvino.api.model.Transaction;
import co.belvino.model.Utils;
import co.belvino.os.model.AccessoryProvider;
import co.belvino.os.model.AccessoryType;
import co.belvino.os.model.BelvinoEnv;
import co.belvino.os.model.CapabilityProvider;
import co.belvino.os.model.CapabilityProviderFilter;
import co.belvino.os.model.CapabilityType;
import co.belvino.os.model.Intents;
import co.belvino.os.model.PaymentSettings;
import co.belvino.os.services.v1.IBelvinoCapabilityManager;
import co.belvino.os.services.v1.IBelvinoCapabilityManagerListener;
import co.belvino.os.util.AccessoryProviderServiceHelper;
import co.belvino.os.util.BelvinoDeviceMetaDataProvider;
import co.belvino.os.util.BelvinoEnvConfigurationProviderImpl;
import co.belvino.os.util.CapabilityProviderHelper;
import co.belvino.os.util.CapabilityProviderServiceHelper;
import co.belvino.os.util.TransactionUtil;
import terminal.ProvedoresTerminal;
import terminal.ServicosTerminal;
import terminal.Terminal;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    /**
     * The Robolectric application, used as the Context for the helpers, for content resolver
     * queries and for the shadow that tracks bound service connections.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T> T json(String json, Class<T> classe) {
        // Single quotes are swapped for double quotes so JSON can be written inside Java strings
        // without escapes, which means no value passed here may contain an apostrophe of its own.
        return Utils.getGsonObject().fromJson(json.replace('\'', '"'), classe);
    }

    private static String assinar(KeyPair chaves, String dados) throws Exception {
        // Signs the UTF-8 bytes with SHA256withRSA. NO_WRAP keeps the Base64 on one line so it can
        // be placed inside JSON and compared with the saved key text.
        Signature assinatura = Signature.getInstance("SHA256withRSA");
        assinatura.initSign(chaves.getPrivate());
        assinatura.update(dados.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(assinatura.sign(), Base64.NO_WRAP);
    }

    @Test
    public void savedProviderKeyVerifiesTransactionsAndDiscounts() throws Exception {
        // The capability content provider is registered under the authority queried further down,
        // so saving the key has a place to write.
        Robolectric.setupContentProvider(ProvedoresTerminal.Capacidades.class, "co.belvino.capability.contentprovider");
        KeyPair chaves = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String base64 = Base64.encodeToString(chaves.getPublic().getEncoded(), Base64.NO_WRAP);
        CapabilityProvider provedor = new CapabilityProvider(CapabilityType.DISCOUNT, "app", "Cupons", null,
                "co.cupons", "co.cupons.Servico", new ArrayList<>(), null, null);
        // Id 9 ties the saved key to this provider; the query below filters on capability_id=9
        // under providers/9/keys.
        provedor.setId(9);
        // The Java literal \\n puts a backslash and n into the JSON, which Gson decodes as a
        // newline. publicKey therefore holds three lines: the header, the Base64 key and the
        // footer.
        co.belvino.api.model.Application aplicacao = json("{'publicKey':'-----BEGIN PUBLIC KEY-----\\n" + base64
                + "\\n-----END PUBLIC KEY-----'}", co.belvino.api.model.Application.class);
        // The processor response supplies the hash, h1, under which the key is stored.
        ProcessorResponse resposta = json("{'providerVerification':{'publicKeyHash':'h1'}}", ProcessorResponse.class);
        // The returned value is expected to be the middle PEM line, which is exactly the Base64
        // text encoded above.
        assertEquals("a three-line PEM gives its key line", base64,
                CapabilityProviderHelper.saveApplicationPublicKey(app, aplicacao, "token", provedor, resposta));
        // Exactly one key row with hash h1 for capability 9 is expected after the save.
        assertEquals(1, app.getContentResolver().query(android.net.Uri.parse(
                "content://co.belvino.capability.contentprovider/providers/9/keys"), null, "hash=? AND capability_id=9",
                new String[]{"h1"}, null).getCount());

        UUID id = UUID.randomUUID();
        // The signed text is the id followed by 1350, the total of transactionAmount 1250 and
        // tipAmount 100 in the first JSON below.
        String assinatura = assinar(chaves, id + "1350");
        String verificacao = ",'processorResponse':{'providerVerification':{'signature':'" + assinatura + "','publicKeyHash':'h1'}}}";
        assertTrue(CapabilityProviderHelper.verifyTransaction(provedor, json("{'id':'" + id
                + "','amounts':{'transactionAmount':1250,'tipAmount':100}" + verificacao, Transaction.class)));
        // With transactionAmount 1350 the total becomes 1450, so the same signature no longer
        // matches.
        assertFalse("a changed amount", CapabilityProviderHelper.verifyTransaction(provedor, json("{'id':'" + id
                + "','amounts':{'transactionAmount':1350,'tipAmount':100}" + verificacao, Transaction.class)));
        // Swapping the hash to h2 points to a key that was never saved, so verification is
        // expected to fail.
        assertFalse("another key's hash", CapabilityProviderHelper.verifyTransaction(provedor, json("{'id':'" + id
                + "','amounts':{'transactionAmount':1250,'tipAmount':100}" + verificacao.replace("h1", "h2"), Transaction.class)));

        // The discount's signed text is its id d7 followed by its amount 500, giving "d7500".
        String desconto = "{'id':'d7','amount':500,'processorResponse':{'providerVerification':{'signature':'"
                + assinar(chaves, "d7500") + "','publicKeyHash':'h1'}}}";
        assertTrue(CapabilityProviderHelper.verifyDiscount(provedor, json(desconto, Discount.class)));
        // With 500 replaced by 50, the text to verify becomes "d750", which the signature does not
        // cover.
        assertFalse(CapabilityProviderHelper.verifyDiscount(provedor, json(desconto.replace("500", "50"), Discount.class)));
    }

    @Test
    public void clonedTransactionIsACopy() {
        Transaction original = json("{'id':'" + UUID.randomUUID() + "','notes':'mesa 4','amounts':{'transactionAmount':1250}}", Transaction.class);
        // The clone must not share the nested amounts object, must serialize identically, and must
        // not write back into the original.
        Transaction copia = TransactionUtil.clone(original);
        assertNotSame(original.getAmounts(), copia.getAmounts());
        assertEquals(Utils.getGsonObject().toJson(original), Utils.getGsonObject().toJson(copia));
        // Changing the copy's notes must leave the original's "mesa 4" in place.
        copia.setNotes("mesa 5");
        assertEquals("mesa 4", original.getNotes());
    }

    @Test
    public void helpersBindTheTerminalServicesAndHandBackALostOne() throws Exception {
        ServicosTerminal.Capacidades gerente = new ServicosTerminal.Capacidades();
        // Makes gerente the service that answers a bind to the capability manager intent in the
        // services package.
        Terminal.servir(app, new Intent(IBelvinoCapabilityManager.class.getName()).setPackage(Intents.BELVINO_SERVICES_PACKAGE), gerente);
        ComponentName cupons = new ComponentName("co.cupons", "co.cupons.Servico");
        // A bare Binder is enough for the coupon component, since the test only compares the
        // IBinder objects handed to the callbacks.
        Terminal.servir(app, cupons, new Binder());
        // The scale accessory is matched by its type's intent action together with its component.
        Terminal.servir(app, new Intent(AccessoryType.SCALE.type()).setComponent(new ComponentName("co.balanca", "co.balanca.Servico")), new Binder());
        // The accessory manager component is served by a GerenciadorAcessorios, which lets
        // getAccessoryServiceManager return non-null below.
        Terminal.servir(app, Intents.COMPONENT_BELVINO_ACCESSORY_SERVICE, new terminal.GerenciadorAcessorios());

        // ligados collects the binders from both onConnected callbacks, and perdidos those from
        // both onDisconnected callbacks.
        List<IBinder> ligados = new ArrayList<>();
        List<IBinder> perdidos = new ArrayList<>();
        CapabilityProviderServiceHelper capacidades = new CapabilityProviderServiceHelper(app);
        CapabilityProvider provedor = new CapabilityProvider(CapabilityType.DISCOUNT, "app", "Cupons", null,
                "co.cupons", "co.cupons.Servico", new ArrayList<>(), null, null);
        capacidades.getCapabilityService(provedor, new CapabilityProviderServiceHelper.ProviderConnectionCallback() {
            @Override
            public void onConnected(CapabilityProvider provider, IBinder service) {
                ligados.add(service);
            }

            @Override
            public void onDisconnected(CapabilityProvider provider, IBinder service) {
                perdidos.add(service);
            }
        });
        AccessoryProviderServiceHelper acessorios = new AccessoryProviderServiceHelper(app, null);
        acessorios.getAccessoryService(new AccessoryProvider(AccessoryType.SCALE, "Balança", "co.balanca", "co.balanca.Servico", "app"),
                AccessoryType.SCALE, new AccessoryProviderServiceHelper.ProviderConnectionCallback() {
                    @Override
                    public void onConnected(AccessoryProvider provider, IBinder service) {
                        ligados.add(service);
                    }

                    @Override
                    public void onDisconnected(AccessoryProvider provider, IBinder service) {
                        perdidos.add(service);
                    }
                });
        // Binding results are posted to the main looper, and idling runs them, so the callbacks
        // fire and the managers are connected before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The capability manager obtained through the helper passes this call on to gerente, which
        // is expected to record exactly one call.
        capacidades.getCapabilityServiceManager().getCapabilityProviders(new CapabilityProviderFilter(CapabilityType.DISCOUNT, null, null),
                new IBelvinoCapabilityManagerListener.Stub() {
                });
        assertEquals(1, gerente.chamadas.size());
        assertNotNull(acessorios.getAccessoryServiceManager());
        // One connection each: the coupon service and the scale accessory.
        assertEquals(2, ligados.size());
        // The bound connections are copied first, because a handled disconnect unbinds and would
        // otherwise change the list being iterated.
        for (ServiceConnection conexao : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            // Connections are picked by class simple name, and each one found is sent a disconnect
            // naming the coupon component.
            if (conexao.getClass().getSimpleName().equals("CustomServiceConnection")) {
                conexao.onServiceDisconnected(cupons);
            }
        }
        // Both onDisconnected callbacks fire, each with the binder that had been connected, so
        // perdidos holds the same two binders as ligados.
        assertEquals(2, perdidos.size());
        assertTrue(perdidos.containsAll(ligados));
        // After the disconnects, no CustomServiceConnection may remain among the bound
        // connections.
        for (ServiceConnection conexao : shadowOf(app).getBoundServiceConnections()) {
            assertFalse("a lost connection is unbound", conexao.getClass().getSimpleName().equals("CustomServiceConnection"));
        }
    }

    @Test
    public void aSecondCallerOfAPendingBindingIsNotifiedToo() {
        // Only the coupon and scale services are served here; the managers are not needed, since
        // only the callbacks are checked.
        Terminal.servir(app, new ComponentName("co.cupons", "co.cupons.Servico"), new Binder());
        Terminal.servir(app, new Intent(AccessoryType.SCALE.type()).setComponent(new ComponentName("co.balanca", "co.balanca.Servico")), new Binder());
        CapabilityProviderServiceHelper capacidades = new CapabilityProviderServiceHelper(app);
        AccessoryProviderServiceHelper acessorios = new AccessoryProviderServiceHelper(app, null);
        List<IBinder> segundos = new ArrayList<>();
        // Each helper is asked twice for the same service before the looper runs, so the second
        // request arrives while the first binding is still pending.
        for (int chamada = 1; chamada <= 2; chamada++) {
            // Fixed per round and captured by the callbacks, so only the second round's callbacks
            // record binders.
            boolean segunda = chamada == 2;
            capacidades.getCapabilityService(new CapabilityProvider(CapabilityType.DISCOUNT, "app", "Cupons", null,
                    "co.cupons", "co.cupons.Servico", new ArrayList<>(), null, null), new CapabilityProviderServiceHelper.ProviderConnectionCallback() {
                @Override
                public void onConnected(CapabilityProvider provider, IBinder service) {
                    if (segunda) segundos.add(service);
                }

                @Override
                public void onDisconnected(CapabilityProvider provider, IBinder service) {
                }
            });
            acessorios.getAccessoryService(new AccessoryProvider(AccessoryType.SCALE, "Balança", "co.balanca", "co.balanca.Servico", "app"),
                    AccessoryType.SCALE, new AccessoryProviderServiceHelper.ProviderConnectionCallback() {
                        @Override
                        public void onConnected(AccessoryProvider provider, IBinder service) {
                            if (segunda) segundos.add(service);
                        }

                        @Override
                        public void onDisconnected(AccessoryProvider provider, IBinder service) {
                        }
                    });
        }
        // The pending bindings complete only here, after both rounds have been queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the coupon and scale services", 2, new HashSet<>(segundos).size());
    }

    @Test
    public void deviceMetaDataFollowsTheEnvironment() throws Exception {
        // Robolectric's external storage directory is created so the marker files below can be
        // written.
        File cartao = Environment.getExternalStorageDirectory();
        cartao.mkdirs();
        BelvinoEnvConfigurationProviderImpl ambiente = new BelvinoEnvConfigurationProviderImpl();
        // With no .belvino_env file, the environment falls back to LIVE.
        assertEquals("no file", BelvinoEnv.LIVE, ambiente.getCurrent());
        WifiInfo wifi = new WifiInfo.Builder().build();
        String vivo = Utils.getGsonObject().toJson(new BelvinoDeviceMetaDataProvider(app, wifi, ambiente).getBelvinoDeviceMetaData());
        // deviceId is urn:tid: followed by 36 hex digits and dashes, the length of a UUID string,
        // and serial is EMU followed by 17 lowercase letters or digits.
        assertTrue(vivo, vivo.matches(".*\"deviceId\":\"urn:tid:[0-9a-f-]{36}\",\"serial\":\"EMU[0-9a-z]{17}\".*"));
        // A second provider built the same way must give the same JSON, so the generated id and
        // serial are kept rather than made anew.
        assertEquals("the serial is kept", vivo,
                Utils.getGsonObject().toJson(new BelvinoDeviceMetaDataProvider(app, wifi, ambiente).getBelvinoDeviceMetaData()));

        // Writes ci with a trailing newline. The same ambiente then reports CI, so the file is
        // read when getCurrent is called, not at construction.
        try (FileWriter arquivo = new FileWriter(new File(cartao, ".belvino_env"))) {
            arquivo.write("ci\n");
        }
        // This file's contents replace the generated deviceId, and the trailing newline is not
        // expected in the value.
        try (FileWriter arquivo = new FileWriter(new File(cartao, ".belvino_store_device_id"))) {
            arquivo.write("urn:tid:loja-7\n");
        }
        assertEquals(BelvinoEnv.CI, ambiente.getCurrent());
        assertTrue(Utils.getGsonObject().toJson(new BelvinoDeviceMetaDataProvider(app, wifi, ambiente).getBelvinoDeviceMetaData())
                .contains("\"deviceId\":\"urn:tid:loja-7\""));
    }

    @Test
    public void paymentSettingsTakeTheStoreOverTheBusiness() {
        // The business sets autoCapture and disableDebit to true. Its single store sets
        // disableDebit to false and names REDE as both acquirer and processor.
        PaymentSettings ajustes = PaymentSettings.create(json("{'attributes':{'autoCapture':'true','disableDebit':'true'},"
                + "'stores':[{'attributes':{'disableDebit':'false'},'acquirer':'REDE','processor':'REDE'}]}", Business.class));
        assertTrue(ajustes.isAutoCapture());
        // autoCapture, which is set only on the business, stays true, while disableDebit takes the
        // store's false over the business's true.
        assertFalse("the store's attribute wins", ajustes.isDisableDebit());
        assertEquals(Processor.REDE, ajustes.getAcquirer());
        // VOID_SALE maps to true, VOID_REFUND to null, and no auth entry is present. Only a true
        // entry makes an operation voidable, so null and absent both read as false.
        Map<ProcessorFeature, Boolean> recursos = new EnumMap<>(ProcessorFeature.class);
        recursos.put(ProcessorFeature.VOID_SALE, true);
        recursos.put(ProcessorFeature.VOID_REFUND, null);
        ajustes.setFeatureMap(recursos);
        assertTrue(ajustes.isVoidableForSale());
        assertFalse(ajustes.isVoidableForRefund());
        assertFalse(ajustes.isVoidableForAuth());
    }
}
