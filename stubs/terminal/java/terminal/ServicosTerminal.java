/*
 * Stand-ins for the payment terminal's v1 services, a device: each one records the calls that
 * reach it through the SDK's Proxy, a Parcel and its Stub's onTransact (see Terminal.remoto), and
 * answers through the listener where the listener declares methods.
 */
package terminal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import co.belvino.api.model.ActivateStoreDeviceRequest;
import co.belvino.api.model.AdjustTransactionRequest;
import co.belvino.api.model.BalanceInquiry;
import co.belvino.api.model.Business;
import co.belvino.api.model.BusinessAgreement;
import co.belvino.api.model.BusinessUser;
import co.belvino.api.model.Card;
import co.belvino.api.model.Category;
import co.belvino.api.model.Customer;
import co.belvino.api.model.EMVData;
import co.belvino.api.model.Email;
import co.belvino.api.model.ExchangeRate;
import co.belvino.api.model.Order;
import co.belvino.api.model.OrderItem;
import co.belvino.api.model.Phone;
import co.belvino.api.model.Product;
import co.belvino.api.model.Transaction;
import co.belvino.api.model.UserCredentialRequest;
import co.belvino.os.model.BelvinoError;
import co.belvino.os.model.CapabilityProviderFilter;
import co.belvino.os.model.Payment;
import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.model.PrintedReceiptV2;
import co.belvino.os.model.SecondScreenLabels;
import co.belvino.os.services.v1.IBelvinoAllBusinessReadListener;
import co.belvino.os.services.v1.IBelvinoBusinessActivationListener;
import co.belvino.os.services.v1.IBelvinoBusinessAgreementListener;
import co.belvino.os.services.v1.IBelvinoBusinessCustomerListener;
import co.belvino.os.services.v1.IBelvinoBusinessCustomersListListener;
import co.belvino.os.services.v1.IBelvinoBusinessReadListener;
import co.belvino.os.services.v1.IBelvinoBusinessService;
import co.belvino.os.services.v1.IBelvinoCapabilityManager;
import co.belvino.os.services.v1.IBelvinoCapabilityManagerListener;
import co.belvino.os.services.v1.IBelvinoCheckCardListener;
import co.belvino.os.services.v1.IBelvinoCustomerListListener;
import co.belvino.os.services.v1.IBelvinoCustomerReadListener;
import co.belvino.os.services.v1.IBelvinoCustomerService;
import co.belvino.os.services.v1.IBelvinoDiscoveryListener;
import co.belvino.os.services.v1.IBelvinoOrderService;
import co.belvino.os.services.v1.IBelvinoOrderServiceListener;
import co.belvino.os.services.v1.IBelvinoProductCatalogListener;
import co.belvino.os.services.v1.IBelvinoProductCatalogWithProductListener;
import co.belvino.os.services.v1.IBelvinoProductCategoriesListener;
import co.belvino.os.services.v1.IBelvinoProductListListener;
import co.belvino.os.services.v1.IBelvinoProductListener;
import co.belvino.os.services.v1.IBelvinoProductService;
import co.belvino.os.services.v1.IBelvinoRatingAndReviewService;
import co.belvino.os.services.v1.IBelvinoRatingAndReviewServiceListener;
import co.belvino.os.services.v1.IBelvinoReceiptDecoratorListener;
import co.belvino.os.services.v1.IBelvinoReceiptDecoratorService;
import co.belvino.os.services.v1.IBelvinoReceiptDecoratorServiceListener;
import co.belvino.os.services.v1.IBelvinoSecondScreenService;
import co.belvino.os.services.v1.IBelvinoTerminalDiscoveryListener;
import co.belvino.os.services.v1.IBelvinoTransactionBalanceInquiryListener;
import co.belvino.os.services.v1.IBelvinoTransactionService;
import co.belvino.os.services.v1.IBelvinoTransactionServiceListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every service method first appends a line to its class's public chamadas list through registrar,
 * and Arrays.deepToString prints any arrays among the values by content. The services that answer
 * read public maps and fields that the caller fills. A single lookup that finds nothing answers a
 * new BelvinoError and no value, while list lookups skip ids they lack and send no error. Pedidos
 * stores save, create and process under the request id but the other calls under the order id, so
 * an order saved with request r1 is found by getOrder("r1", …).
 */
public class ServicosTerminal {

    /** Records a call as its name and the values it brought, e.g. "getOrder [o1, r1]". */
    static void registrar(List<String> chamadas, String metodo, Object... valores) {
        chamadas.add(metodo + " " + Arrays.deepToString(valores));
    }

    /** The transaction service. Its listeners declare no methods, so it answers none. */
    public static class Transacoes extends IBelvinoTransactionService.Stub {
        public final List<String> chamadas = new ArrayList<>();

        @Override
        public void createTransaction(Transaction transaction, String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException {
            registrar(chamadas, "createTransaction", transaction, requestId);
        }

        @Override
        public void processTransaction(Transaction transaction, String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException {
            registrar(chamadas, "processTransaction", transaction, requestId);
        }

        @Override
        public void voidTransaction(String transactionId, EMVData emvData, String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException {
            registrar(chamadas, "voidTransaction", transactionId, emvData, requestId);
        }

        @Override
        public void captureTransaction(String transactionId, AdjustTransactionRequest captureRequest, String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException {
            registrar(chamadas, "captureTransaction", transactionId, captureRequest, requestId);
        }

        @Override
        public void captureAllTransactions(String requestId) throws RemoteException {
            registrar(chamadas, "captureAllTransactions", requestId);
        }

        @Override
        public void updateTransaction(String transactionId, AdjustTransactionRequest updateRequest, String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException {
            registrar(chamadas, "updateTransaction", transactionId, updateRequest, requestId);
        }

        @Override
        public void reverseTransaction(String originalRequestId, String originalTransactionId, EMVData emvData, String requestId) throws RemoteException {
            registrar(chamadas, "reverseTransaction", originalRequestId, originalTransactionId, emvData, requestId);
        }

        @Override
        public void getTransaction(String transactionId, String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException {
            registrar(chamadas, "getTransaction", transactionId, requestId);
        }

        @Override
        public void saveTransaction(Transaction transactionIn, String requestId) throws RemoteException {
            registrar(chamadas, "saveTransaction", transactionIn, requestId);
        }

        @Override
        public void checkCard(Payment paymentContext, String serviceCode, String cardHolderName, String expirationDate, String last4, String binRange, String AID, String applicationLabel, String panSequenceNumber, String issuerCountryCode, String encryptedPAN, String encryptedTrack2, int issuerCodeTableIndex, String applicationPreferredName, String keyIdentifier, String appCurrencyCode, IBelvinoCheckCardListener iBelvinoCheckCardListener) throws RemoteException {
            registrar(chamadas, "checkCard", paymentContext, serviceCode, cardHolderName, expirationDate, last4, binRange, AID, applicationLabel, panSequenceNumber, issuerCountryCode, encryptedPAN, encryptedTrack2, issuerCodeTableIndex, applicationPreferredName, keyIdentifier, appCurrencyCode);
        }

        @Override
        public void captureEmvData(String transactionId, EMVData emvData, String requestId) throws RemoteException {
            registrar(chamadas, "captureEmvData", transactionId, emvData, requestId);
        }

        @Override
        public void getBalanceInquiry(BalanceInquiry balanceInquiry, String requestId, IBelvinoTransactionBalanceInquiryListener callBack) throws RemoteException {
            registrar(chamadas, "getBalanceInquiry", balanceInquiry, requestId);
        }
    }

    /** The v1 customer-facing screen. Its prompts' listeners declare no methods, so it answers none. */
    public static class SegundaTelaV1 extends IBelvinoSecondScreenService.Stub {
        public final List<String> chamadas = new ArrayList<>();

        @Override
        public void showItem(List<OrderItem> orderItems, long total, String currency) throws RemoteException {
            registrar(chamadas, "showItem", orderItems, total, currency);
        }

        @Override
        public void collectTip(Transaction transaction, co.belvino.os.services.v1.IBelvinoSecondScreenTipEntryListener list) throws RemoteException {
            registrar(chamadas, "collectTip", transaction);
        }

        @Override
        public void collectPhoneNumber(co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener list) throws RemoteException {
            registrar(chamadas, "collectPhoneNumber");
        }

        @Override
        public void collectEmailAddress(String currEmail, co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener list) throws RemoteException {
            registrar(chamadas, "collectEmailAddress", currEmail);
        }

        @Override
        public void collectTextEntry(String currText, co.belvino.os.services.v1.IBelvinoSecondScreenTextEntryListener list) throws RemoteException {
            registrar(chamadas, "collectTextEntry", currText);
        }

        @Override
        public void scanCode(co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener list) throws RemoteException {
            registrar(chamadas, "scanCode");
        }

        @Override
        public void displayWelcome(String buttonLabel, Bitmap topLogo, co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener listener) throws RemoteException {
            registrar(chamadas, "displayWelcome", buttonLabel, topLogo);
        }

        @Override
        public void showOrder(Order order, long discount, String discountType) throws RemoteException {
            registrar(chamadas, "showOrder", order, discount, discountType);
        }

        @Override
        public void captureEmailAddress(String email, SecondScreenLabels negativeButtonLabel, SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener list) throws RemoteException {
            registrar(chamadas, "captureEmailAddress", email, negativeButtonLabel, positiveButtonLabel);
        }

        @Override
        public void capturePhoneNumber(SecondScreenLabels negativeButtonLabel, SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener list) throws RemoteException {
            registrar(chamadas, "capturePhoneNumber", negativeButtonLabel, positiveButtonLabel);
        }

        @Override
        public void captureCode(SecondScreenLabels negativeButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener listener) throws RemoteException {
            registrar(chamadas, "captureCode", negativeButtonLabel);
        }

        @Override
        public void captureTip(Transaction transaction, co.belvino.os.services.v1.IBelvinoSecondScreenTipCaptureListener listener) throws RemoteException {
            registrar(chamadas, "captureTip", transaction);
        }

        @Override
        public void collectRating(int min, int max, int step, String desc, Bitmap selectedImage, Bitmap unselectedImage, co.belvino.os.services.v1.IBelvinoSecondScreenRatingEntryListener listener) throws RemoteException {
            registrar(chamadas, "collectRating", min, max, step, desc, selectedImage, unselectedImage);
        }

        @Override
        public void capturePhone(String phoneNo, SecondScreenLabels negativeButtonLabel, SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException {
            registrar(chamadas, "capturePhone", phoneNo, negativeButtonLabel, positiveButtonLabel);
        }

        @Override
        public void displayMessage(String msg, Bitmap backgroundImage) throws RemoteException {
            registrar(chamadas, "displayMessage", msg, backgroundImage);
        }

        @Override
        public void showCheckIn(String checkInBtnLabel, Bitmap checkInBackgroundImage, Bitmap displayImage, co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener listener) throws RemoteException {
            registrar(chamadas, "showCheckIn", checkInBtnLabel, checkInBackgroundImage, displayImage);
        }

        @Override
        public void capturePhoneWithOptions(String phoneNo, SecondScreenLabels negativeButtonLabel, SecondScreenLabels positiveButtonLabel, Bundle options, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener listener) throws RemoteException {
            registrar(chamadas, "capturePhoneWithOptions", phoneNo, negativeButtonLabel, positiveButtonLabel, options);
        }

        @Override
        public void captureCashback(long amount, long defaultCashback, long maxCashback, String currency, boolean showReceipt, long autoHideTimeout, co.belvino.os.services.v1.IBelvinoSecondScreenCashbackEntryListener listener) throws RemoteException {
            registrar(chamadas, "captureCashback", amount, defaultCashback, maxCashback, currency, showReceipt, autoHideTimeout);
        }

        @Override
        public void captureDccChoice(ExchangeRate exchangeRate, String transactionId, co.belvino.os.services.v1.IBelvinoSecondScreenDynamicCurrConversionListener listener) throws RemoteException {
            registrar(chamadas, "captureDccChoice", exchangeRate, transactionId);
        }
    }

    /** The business service: reads the terminal's business, and answers a discovery. */
    public static class Negocio extends IBelvinoBusinessService.Stub {
        public final List<String> chamadas = new ArrayList<>();
        public Business negocio;
        public String idNegocio;

        @Override
        public void getBusiness(IBelvinoBusinessReadListener callback) throws RemoteException {
            registrar(chamadas, "getBusiness");
            callback.onResponse(negocio, negocio == null ? new BelvinoError() : null);
        }

        @Override
        public void getBusinessUsersFromCloud(IBelvinoBusinessCustomersListListener callback) throws RemoteException {
            registrar(chamadas, "getBusinessUsersFromCloud");
        }

        @Override
        public void getBusinessUsers(IBelvinoBusinessCustomersListListener callback) throws RemoteException {
            registrar(chamadas, "getBusinessUsers");
        }

        @Override
        public void getBusinessUser(long businessUserId, IBelvinoBusinessCustomerListener callback) throws RemoteException {
            registrar(chamadas, "getBusinessUser", businessUserId);
        }

        @Override
        public void activateTerminal(ActivateStoreDeviceRequest activateStoreDeviceRequest, IBelvinoBusinessActivationListener callback) throws RemoteException {
            registrar(chamadas, "activateTerminal", activateStoreDeviceRequest);
        }

        @Override
        public void discoverServices(IBelvinoDiscoveryListener callback) throws RemoteException {
            registrar(chamadas, "discoverServices");
            callback.onResponse(true, null);
        }

        @Override
        public void discoverTerminal(IBelvinoTerminalDiscoveryListener callback) throws RemoteException {
            registrar(chamadas, "discoverTerminal");
        }

        @Override
        public void getActivationState(IBelvinoBusinessActivationListener callback) throws RemoteException {
            registrar(chamadas, "getActivationState");
        }

        @Override
        public void createBusinessUser(BusinessUser businessUser, IBelvinoBusinessCustomerListener callback) throws RemoteException {
            registrar(chamadas, "createBusinessUser", businessUser);
        }

        @Override
        public void updateBusinessUserCredential(long businessUserId, UserCredentialRequest request, IBelvinoBusinessCustomerListener callback) throws RemoteException {
            registrar(chamadas, "updateBusinessUserCredential", businessUserId, request);
        }

        @Override
        public void recordBusinessAgreement(BusinessAgreement businessAgreement, IBelvinoBusinessAgreementListener callback) throws RemoteException {
            registrar(chamadas, "recordBusinessAgreement", businessAgreement);
        }

        @Override
        public void getBusinessById(String businessId, IBelvinoBusinessReadListener callback) throws RemoteException {
            registrar(chamadas, "getBusinessById", businessId);
            boolean achou = negocio != null && businessId.equals(idNegocio);
            callback.onResponse(achou ? negocio : null, achou ? null : new BelvinoError());
        }

        @Override
        public void getAllBusinesses(IBelvinoAllBusinessReadListener callback) throws RemoteException {
            registrar(chamadas, "getAllBusinesses");
        }
    }

    /** The customer service. Its listeners declare no methods, so it answers none. */
    public static class Clientes extends IBelvinoCustomerService.Stub {
        public final List<String> chamadas = new ArrayList<>();

        @Override
        public void createCustomer(Customer customer, String idempotencyKey, IBelvinoCustomerReadListener listener) throws RemoteException {
            registrar(chamadas, "createCustomer", customer, idempotencyKey);
        }

        @Override
        public void updateCustomer(long id, Email email, Phone phone, IBelvinoCustomerReadListener listener) throws RemoteException {
            registrar(chamadas, "updateCustomer", id, email, phone);
        }

        @Override
        public void lookUpCustomer(Card cardDetails, IBelvinoCustomerListListener listener) throws RemoteException {
            registrar(chamadas, "lookUpCustomer", cardDetails);
        }

        @Override
        public void getCustomer(long id, IBelvinoCustomerReadListener listener) throws RemoteException {
            registrar(chamadas, "getCustomer", id);
        }
    }

    /** The order service: keeps each order under its request id, or the order id it is given. */
    public static class Pedidos extends IBelvinoOrderService.Stub {
        public final List<String> chamadas = new ArrayList<>();
        public final Map<String, Order> pedidos = new HashMap<>();

        @Override
        public void saveOrder(Order order, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            registrar(chamadas, "saveOrder", order, requestId);
            guardar(requestId, order, requestId, callback);
        }

        @Override
        public void createOrder(Order order, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            registrar(chamadas, "createOrder", order, requestId);
            guardar(requestId, order, requestId, callback);
        }

        @Override
        public void processOrder(Order order, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            registrar(chamadas, "processOrder", order, requestId);
            guardar(requestId, order, requestId, callback);
        }

        @Override
        public void cancelOrder(String orderId, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            registrar(chamadas, "cancelOrder", orderId, requestId);
            responder(pedidos.remove(orderId), requestId, callback);
        }

        @Override
        public void captureOrder(String orderId, Order order, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            registrar(chamadas, "captureOrder", orderId, order, requestId);
            guardar(orderId, order, requestId, callback);
        }

        @Override
        public void completeOrder(String orderId, Order order, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            registrar(chamadas, "completeOrder", orderId, order, requestId);
            guardar(orderId, order, requestId, callback);
        }

        @Override
        public void getOrder(String orderId, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            registrar(chamadas, "getOrder", orderId, requestId);
            responder(pedidos.get(orderId), requestId, callback);
        }

        @Override
        public void updateOrder(String orderId, Order order, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            registrar(chamadas, "updateOrder", orderId, order, requestId);
            guardar(orderId, order, requestId, callback);
        }

        private void guardar(String chave, Order order, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            pedidos.put(chave, order);
            responder(order, requestId, callback);
        }

        /** Answers with the order, or with an error when there is none. */
        private void responder(Order order, String requestId, IBelvinoOrderServiceListener callback) throws RemoteException {
            callback.orderResponse(order, requestId, order == null ? new BelvinoError() : null);
        }
    }

    /** The product service: finds products by id, SKU or UPC and a catalog's categories. */
    public static class Produtos extends IBelvinoProductService.Stub {
        public final List<String> chamadas = new ArrayList<>();
        public final Map<String, Product> produtos = new HashMap<>();
        public final Map<String, Category> categorias = new HashMap<>();

        @Override
        public void getCatalog(String catalogId, IBelvinoProductCatalogListener listener) throws RemoteException {
            registrar(chamadas, "getCatalog", catalogId);
        }

        @Override
        public void getCategories(String catalogId, List<String> categoryIds, IBelvinoProductCategoriesListener listener) throws RemoteException {
            registrar(chamadas, "getCategories", catalogId, categoryIds);
            List<Category> categories = new ArrayList<>();
            for (String id : categoryIds) {
                if (categorias.containsKey(catalogId + "/" + id)) {
                    categories.add(categorias.get(catalogId + "/" + id));
                }
            }
            listener.onResponse(categories, null);
        }

        @Override
        public void getProduct(String productId, IBelvinoProductListener listener) throws RemoteException {
            registrar(chamadas, "getProduct", productId);
            responder(produtos.get(productId), listener);
        }

        @Override
        public void getProductBySku(String sku, IBelvinoProductListener listener) throws RemoteException {
            registrar(chamadas, "getProductBySku", sku);
            responder(produtos.get(sku), listener);
        }

        @Override
        public void getProductByUpc(String upc, IBelvinoProductListener listener) throws RemoteException {
            registrar(chamadas, "getProductByUpc", upc);
            responder(produtos.get(upc), listener);
        }

        @Override
        public void getProducts(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException {
            registrar(chamadas, "getProducts", productIds);
            listener.onResponse(encontrados(productIds), null);
        }

        @Override
        public void getProductsFromCloud(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException {
            registrar(chamadas, "getProductsFromCloud", productIds);
            listener.onResponse(encontrados(productIds), null);
        }

        @Override
        public void getRegisterCatalog(IBelvinoProductCatalogListener listener) throws RemoteException {
            registrar(chamadas, "getRegisterCatalog");
        }

        @Override
        public void getRegisterCatalogFromCloud(IBelvinoProductCatalogListener listener) throws RemoteException {
            registrar(chamadas, "getRegisterCatalogFromCloud");
        }

        @Override
        public void getRegisterCatalogWithProducts(IBelvinoProductCatalogWithProductListener listener) throws RemoteException {
            registrar(chamadas, "getRegisterCatalogWithProducts");
        }

        @Override
        public void getRegisterCatalogWithProductsFromCloud(IBelvinoProductCatalogWithProductListener listener) throws RemoteException {
            registrar(chamadas, "getRegisterCatalogWithProductsFromCloud");
        }

        @Override
        public void updateProduct(String productId, String patch, IBelvinoProductListener listener) throws RemoteException {
            registrar(chamadas, "updateProduct", productId, patch);
            responder(produtos.get(productId), listener);
        }

        /** Answers with the product, or with an error when there is none. */
        private void responder(Product product, IBelvinoProductListener listener) throws RemoteException {
            listener.onResponse(product, product == null ? new BelvinoError() : null);
        }

        private List<Product> encontrados(List<String> productIds) {
            List<Product> products = new ArrayList<>();
            for (String id : productIds) {
                if (produtos.containsKey(id)) {
                    products.add(produtos.get(id));
                }
            }
            return products;
        }
    }

    /** The capability manager. Its listener declares no methods, so it answers none. */
    public static class Capacidades extends IBelvinoCapabilityManager.Stub {
        public final List<String> chamadas = new ArrayList<>();

        @Override
        public void getCapabilityProviders(CapabilityProviderFilter filter, IBelvinoCapabilityManagerListener callback) throws RemoteException {
            registrar(chamadas, "getCapabilityProviders", filter);
        }
    }

    /** The rating screen: a rating waits for the customer (avaliar) until it is cancelled. */
    public static class Avaliacoes extends IBelvinoRatingAndReviewService.Stub {
        public final List<String> chamadas = new ArrayList<>();
        public final Map<String, IBelvinoRatingAndReviewServiceListener> pendentes = new HashMap<>();

        @Override
        public void collect(Payment payment, String requestId, IBelvinoRatingAndReviewServiceListener listener) throws RemoteException {
            registrar(chamadas, "collect", payment, requestId);
            pendentes.put(requestId, listener);
        }

        @Override
        public void cancel(String requestId) throws RemoteException {
            registrar(chamadas, "cancel", requestId);
            IBelvinoRatingAndReviewServiceListener listener = pendentes.remove(requestId);
            if (listener != null) {
                listener.onRatingCanceled(requestId);
            }
        }
        /** The customer rates: the waiting listener hears it. */
        public void avaliar(String requestId) throws RemoteException {
            pendentes.remove(requestId).onRatingCollected(requestId);
        }
    }

    /** The receipt decorator: hands each receipt back as it came, cancelled ones aside. */
    public static class DecoradorRecibos extends IBelvinoReceiptDecoratorService.Stub {
        public final List<String> chamadas = new ArrayList<>();
        public final List<String> cancelados = new ArrayList<>();

        @Override
        public void decorate(PrintedReceipt receipt, String requestId, IBelvinoReceiptDecoratorServiceListener listener) throws RemoteException {
            registrar(chamadas, "decorate", receipt, requestId);
            if (!cancelados.contains(requestId)) {
                listener.onReceiptDecorated(requestId, receipt);
            }
        }

        @Override
        public void cancel(String requestId) throws RemoteException {
            registrar(chamadas, "cancel", requestId);
            cancelados.add(requestId);
        }

        @Override
        public void decorateV2(PrintedReceiptV2 receipt, String requestId, IBelvinoReceiptDecoratorListener listener) throws RemoteException {
            registrar(chamadas, "decorateV2", receipt, requestId);
            if (!cancelados.contains(requestId)) {
                listener.onReceiptDecorated(requestId, receipt);
            }
        }
    }
}
