/*
 * Drives each terminal service interface from the client side. A service object from
 * ServicosTerminal is wrapped by Terminal.remoto, turned into a typed interface by
 * Stub.asInterface, and called with listener Stubs that append to respostas. The assertions check
 * what the listeners received and, through the service's chamadas list, which calls the service
 * recorded: the method name plus its arguments in toString form, without the listener. Answers are
 * expected before each call returns, since nothing is waited for or idled. The last test covers
 * listeners whose interface declares no methods, so only the recorded call can be checked there.
 */
package co.belvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import co.belvino.api.model.Business;
import co.belvino.api.model.Card;
import co.belvino.api.model.Category;
import co.belvino.api.model.Order;
import co.belvino.api.model.OrderItem;
import co.belvino.api.model.Product;
import co.belvino.model.Utils;
import co.belvino.os.model.BelvinoError;
import co.belvino.os.model.CapabilityProviderFilter;
import co.belvino.os.model.CapabilityType;
import co.belvino.os.model.Payment;
import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.model.PrintedReceiptV2;
import co.belvino.os.model.SecondScreenLabels;
import co.belvino.os.services.v1.*;
import terminal.ServicosTerminal;
import terminal.Terminal;

/** Each terminal service called through its Proxy, a Parcel and its Stub's onTransact. */
@RunWith(RobolectricTestRunner.class)
public class ServicosTest {
    /**
     * JUnit creates a new test object for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> respostas = new ArrayList<>();

    @Test
    public void ordersAreSavedReadAndCancelled() throws Exception {
        ServicosTerminal.Pedidos servico = new ServicosTerminal.Pedidos();
        IBelvinoOrderService pedidos = IBelvinoOrderService.Stub.asInterface(Terminal.remoto(servico));
        IBelvinoOrderServiceListener ouvinte = new IBelvinoOrderServiceListener.Stub() {
            @Override
            public void orderResponse(Order order, String requestId, BelvinoError belvinoError) {
                // Each answer is logged as the request id, then whether an order came, then
                // whether an error came, for example "r1truefalse".
                respostas.add(requestId + (order != null) + (belvinoError != null));
            }
        };
        pedidos.updateOrder("o1", new Order(), "r1", ouvinte);
        pedidos.getOrder("o1", "r2", ouvinte);
        pedidos.cancelOrder("o1", "r3", ouvinte);
        // After cancelOrder, reading the same id again is expected to give no order and an error,
        // logged as "r4falsetrue".
        pedidos.getOrder("o1", "r4", ouvinte);
        assertEquals(List.of("r1truefalse", "r2truefalse", "r3truefalse", "r4falsetrue"), respostas);
        // Index 2 is the third recorded call (updateOrder, getOrder, then cancelOrder), and its
        // record lists only the order id and the request id.
        assertEquals("cancelOrder [o1, r3]", servico.chamadas.get(2));
    }

    @Test
    public void productsAndCategoriesAreFound() throws Exception {
        ServicosTerminal.Produtos servico = new ServicosTerminal.Produtos();
        // Categories are keyed as namespace, slash, name, so "c/bebidas" is the entry
        // getCategories("c", ...) should find.
        servico.produtos.put("p1", new Product());
        servico.categorias.put("c/bebidas", new Category());
        IBelvinoProductService produtos = IBelvinoProductService.Stub.asInterface(Terminal.remoto(servico));
        produtos.getProductBySku("p1", new IBelvinoProductListener.Stub() {
            @Override
            public void onResponse(Product product, BelvinoError error) {
                respostas.add("sku " + (product != null) + (error != null));
            }
        });
        // Only p1 is stored, so one of the two requested SKUs comes back; the missing one is left
        // out of the list rather than returned as a null element.
        produtos.getProducts(List.of("p1", "p2"), new IBelvinoProductListListener.Stub() {
            @Override
            public void onResponse(List<Product> products, BelvinoError error) {
                respostas.add("lista " + products.size());
            }
        });
        // Of bebidas and doces, only bebidas exists under namespace c, which gives 1.
        produtos.getCategories("c", List.of("bebidas", "doces"), new IBelvinoProductCategoriesListener.Stub() {
            @Override
            public void onResponse(List<Category> categories, BelvinoError error) {
                respostas.add("categorias " + categories.size());
            }
        });
        assertEquals(List.of("sku truefalse", "lista 1", "categorias 1"), respostas);
    }

    @Test
    public void businessIsReadAndServicesDiscovered() throws Exception {
        ServicosTerminal.Negocio servico = new ServicosTerminal.Negocio();
        // The attributes map comes from JSON, so getAttributes returns the String "true" that is
        // logged below.
        servico.negocio = Utils.getGsonObject().fromJson("{\"attributes\":{\"autoCapture\":\"true\"}}", Business.class);
        servico.idNegocio = "b1";
        IBelvinoBusinessService negocio = IBelvinoBusinessService.Stub.asInterface(Terminal.remoto(servico));
        IBelvinoBusinessReadListener ouvinte = new IBelvinoBusinessReadListener.Stub() {
            @Override
            public void onResponse(Business business, BelvinoError error) {
                respostas.add(business == null ? "erro" : business.getAttributes().get("autoCapture"));
            }
        };
        negocio.getBusinessById("b1", ouvinte);
        // b2 is not the stored id b1, so the listener is expected to get a null business and log
        // "erro".
        negocio.getBusinessById("b2", ouvinte);
        negocio.discoverServices(new IBelvinoDiscoveryListener.Stub() {
            @Override
            public void onResponse(boolean discoveryActivated, BelvinoError error) {
                respostas.add("descoberta " + discoveryActivated);
            }
        });
        // The Stub is empty because its interface declares no methods. It adds nothing to
        // respostas, which is why only three answers are expected.
        negocio.getBusinessUser(42L, new IBelvinoBusinessCustomerListener.Stub() {
        });
        assertEquals(List.of("true", "erro", "descoberta true"), respostas);
        // Index 3 follows the two getBusinessById calls and discoverServices, and the long
        // argument is recorded as 42.
        assertEquals("getBusinessUser [42]", servico.chamadas.get(3));
    }

    @Test
    public void ratingWaitsForTheCustomerOrACancel() throws Exception {
        ServicosTerminal.Avaliacoes servico = new ServicosTerminal.Avaliacoes();
        IBelvinoRatingAndReviewService avaliacoes = IBelvinoRatingAndReviewService.Stub.asInterface(Terminal.remoto(servico));
        IBelvinoRatingAndReviewServiceListener ouvinte = new IBelvinoRatingAndReviewServiceListener.Stub() {
            @Override
            public void onRatingCollected(String requestId) {
                respostas.add("avaliou " + requestId);
            }

            @Override
            public void onRatingCanceled(String requestId) {
                respostas.add("cancelou " + requestId);
            }
        };
        // Both requests stay pending, since neither is answered when collect returns.
        avaliacoes.collect(new Payment(), "r1", ouvinte);
        avaliacoes.collect(new Payment(), "r2", ouvinte);
        // cancel goes through the binder and answers r1 with onRatingCanceled.
        avaliacoes.cancel("r1");
        // avaliar is called on the service object directly, not through the binder, playing the
        // customer's part for r2.
        servico.avaliar("r2");
        assertEquals(List.of("cancelou r1", "avaliou r2"), respostas);
    }

    @Test
    public void receiptsComeBackDecoratedUnlessCancelled() throws Exception {
        ServicosTerminal.DecoradorRecibos servico = new ServicosTerminal.DecoradorRecibos();
        IBelvinoReceiptDecoratorService decorador = IBelvinoReceiptDecoratorService.Stub.asInterface(Terminal.remoto(servico));
        // The cancel for r1 arrives before its decorate call, and r1 is still expected to be
        // dropped, so a cancel must be remembered for a request that comes later.
        decorador.cancel("r1");
        IBelvinoReceiptDecoratorServiceListener ouvinte = new IBelvinoReceiptDecoratorServiceListener.Stub() {
            @Override
            public void onReceiptDecorated(String requestId, PrintedReceipt printedReceipt) {
                respostas.add(requestId);
            }
        };
        decorador.decorate(new PrintedReceipt(), "r1", ouvinte);
        // Only r2 and then r3 reach the listeners, in call order.
        decorador.decorate(new PrintedReceipt(), "r2", ouvinte);
        // decorateV2 takes a PrintedReceiptV2 and answers through a different listener interface,
        // whose callback receives the id as reqId.
        decorador.decorateV2(new PrintedReceiptV2(), "r3", new IBelvinoReceiptDecoratorListener.Stub() {
            @Override
            public void onReceiptDecorated(String reqId, PrintedReceiptV2 printedReceipt) {
                respostas.add(reqId);
            }
        });
        assertEquals(List.of("r2", "r3"), respostas);
    }

    @Test
    public void callsWhoseListenersDeclareNoMethodsReachTheTerminal() throws Exception {
        ServicosTerminal.Transacoes transacoes = new ServicosTerminal.Transacoes();
        // checkCard takes sixteen arguments besides the listener. The record starts with the
        // Payment's default toString, whose hash part varies, so only that prefix is checked.
        IBelvinoTransactionService.Stub.asInterface(Terminal.remoto(transacoes)).checkCard(new Payment(), "201", "JOAO", "12/30",
                "0010", "476173", "A0000000031010", "VISA", "01", "076", "pan", "trilha", 1, "Visa", "k1", "986",
                new IBelvinoCheckCardListener.Stub() {
                });
        assertTrue(transacoes.chamadas.get(0).startsWith("checkCard [co.belvino.os.model.Payment@"));
        // The rest of the record, from "201" on, is compared exactly, including the int 1 and the
        // closing bracket.
        assertEquals("201, JOAO, 12/30, 0010, 476173, A0000000031010, VISA, 01, 076, pan, trilha, 1, Visa, k1, 986]",
                transacoes.chamadas.get(0).substring(transacoes.chamadas.get(0).indexOf("201")));

        ServicosTerminal.SegundaTelaV1 tela = new ServicosTerminal.SegundaTelaV1();
        List<OrderItem> itens = List.of(new OrderItem(), new OrderItem());
        // remoto is called twice over the same service object, so its chamadas holds showItem at 0
        // and capturePhoneWithOptions at 1.
        IBelvinoSecondScreenService.Stub.asInterface(Terminal.remoto(tela)).showItem(itens, 1250L, "BRL");
        IBelvinoSecondScreenService.Stub.asInterface(Terminal.remoto(tela)).capturePhoneWithOptions("5511", new SecondScreenLabels(),
                null, new Bundle(), new IBelvinoSecondScreenPhoneEntryListener.Stub() {
                });
        // The list of two OrderItems, the long 1250 and the currency appear in argument order; the
        // items print with their default toString, so the regex skips their hash parts.
        assertTrue(tela.chamadas.get(0).matches("showItem \\[\\[.*OrderItem@.*OrderItem@.*], 1250, BRL]"));
        // The null argument is recorded as the text null, and the Bundle is matched only by its
        // class-name prefix.
        assertTrue(tela.chamadas.get(1).matches("capturePhoneWithOptions \\[5511, .*SecondScreenLabels@.*, null, Bundle.*]"));

        ServicosTerminal.Clientes clientes = new ServicosTerminal.Clientes();
        IBelvinoCustomerService.Stub.asInterface(Terminal.remoto(clientes)).lookUpCustomer(new Card(), new IBelvinoCustomerListListener.Stub() {
        });
        assertTrue(clientes.chamadas.get(0).startsWith("lookUpCustomer [co.belvino.api.model.Card@"));

        ServicosTerminal.Capacidades capacidades = new ServicosTerminal.Capacidades();
        CapabilityProviderFilter filtro = new CapabilityProviderFilter(CapabilityType.DISCOUNT, null, null);
        filtro.setMatchString("DEZ");
        IBelvinoCapabilityManager.Stub.asInterface(Terminal.remoto(capacidades)).getCapabilityProviders(filtro,
                new IBelvinoCapabilityManagerListener.Stub() {
                });
        // For the capability manager, only the number of recorded calls is checked.
        assertEquals(1, capacidades.chamadas.size());
    }
}
