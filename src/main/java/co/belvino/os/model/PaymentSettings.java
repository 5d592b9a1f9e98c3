/*
 * Builds one flat settings object for payment flows from the string attribute maps of a Business
 * and its first Store, then exposes those settings through getters, setters, a few derived checks
 * and a processor feature map. The static create method and its two private helpers are the only
 * code here that reads the attribute maps. For most keys create looks in the store map first and
 * falls back to the business map, then turns the text into a boolean, number, enum or string,
 * keeping a default when the text is missing, empty or unparsable. The feature map is filled only
 * by setFeatureMap, which create does not call, so the void and referenced-refund checks report
 * false until a caller supplies it. Nothing is synchronized, and every value stays changeable
 * through its setter after create returns.
 */
package co.belvino.os.model;

import android.text.TextUtils;
import android.util.Log;

import co.belvino.api.model.Business;
import co.belvino.api.model.Processor;
import co.belvino.api.model.ProcessorFeature;
import co.belvino.api.model.Store;
import co.belvino.os.util.StringUtil;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

import static co.belvino.os.util.StringUtil.isStringValueTrue;

/**
 * Mutable holder whose field initializers are only starting values. create overwrites many of them
 * on every call, including several boolean initializers that it replaces even when the attribute
 * is absent. So the value a caller sees for a field depends on whether the object came from create
 * or from a plain constructor followed by setters.
 */
public class PaymentSettings {

    /**
     * Log tag for create's debug and error lines, the parse failure messages and the debug line
     * written by isShowInternationalOptions.
     */
    private static final String TAG = "PaymentSettings";
    /**
     * create replaces this on each call with isStringValueTrue applied to the autoCapture text, or
     * to null when neither map holds the key. The false initializer therefore only matters for
     * objects built with new.
     */
    private boolean autoCapture = false;
    /**
     * Threshold read by isSignatureRequired: only an amount strictly above it needs a signature.
     * create sets 0 when the key is missing or empty and leaves the current value in place when
     * the text is not a whole number. A new object also starts at 0, so by default every positive
     * amount requires a signature.
     */
    private long skipSignatureAmount;
    private boolean gratuityEnabled = false;
    /**
     * The true initializer does not survive create, which sets this from isStringValueTrue of the
     * enableCashback text, or of null when no map holds that key.
     */
    private boolean cashbackEnabled = true;
    /**
     * Stays -1 when cashbackAmountLimit is missing, empty or not a whole number, because create
     * calls the setter only after Long.parseLong succeeds.
     */
    private long cashbackAmountLimit = -1;
    private boolean tipBeforeCardRead = false;
    private boolean tipAfterInsertCard = false;
    private boolean offlineEnabled = false;
    /**
     * The three offline limits are ints parsed with Integer.parseInt. create writes 0 for a
     * missing or empty key and keeps the previous value on a parse failure, which is also 0 for a
     * new object. Text such as "1.5", or a number above 2147483647, fails to parse.
     */
    private int maxOfflineTransactions;
    private int maxOfflineTotal;
    private int maxOfflineTransactionValue;
    private boolean voiceAuthEnabled = false;
    private boolean autoForwardTipScreen = false;
    /**
     * 10 * 1000L is 10000 milliseconds. This value stays when tipScreenTimeoutInMilliSecs is
     * missing, empty or not a long, and the receipt screen timeout below follows the same rule.
     */
    private long tipScreenTimeoutInMilliSecs = 10 * 1000L;
    private boolean autoForwardReceiptScreen = false;
    private long receiptScreenTimeoutInMilliSecs = 10 * 1000L;
    private boolean disableEMVCT = false;
    private boolean disableEMVCL = false;
    private boolean enableLoyalty = false;
    private boolean enableManualEntryNRR = false;
    private boolean enableADAMode = false;
    private boolean disableDebit = false;
    private boolean disableEMVCTDebit = false;
    private boolean disableEMVCLDebit = false;
    private boolean enableBelvinoLodgingApp = false;
    /**
     * Filled from customFooterText and later overwritten by merchantFootnote when that text is
     * non-empty. It stays null when neither key has non-empty text.
     */
    private String customFooterText;
    private String paymentProcessor = "co.belvino.services";
    private String receiptService = "co.belvino.services";
    /**
     * Both support contact fields stay null unless create finds non-empty text for their keys.
     */
    private String supportContactPhone = null;
    private String supportContactEmail = null;
    private boolean stopAfterCardReadRecords = false;
    /**
     * The limit of 2000 stays when transactionListLimitSize is missing, empty or not a valid int.
     * Any parsed int is stored without a range check, so zero or negative values pass through.
     */
    private int transactionListLimitSize = 2000;
    private boolean autoSelectCommonDebitAID = false;
    /**
     * create replaces this true initializer with isStringValueTrue of the useVTForManualEntry
     * text, or of null when the key is absent in both maps.
     */
    private boolean useVTForManualEntry = true;
    private boolean verifySignature = false;
    private boolean validatePANForManualEntry = false;
    /**
     * Compared by isCanada against the country code of Locale.CANADA. create keeps "US" unless it
     * finds non-empty localeCountry text, which it stores without changing case.
     */
    private String localeCountry = "US";
    /**
     * Parsed with Double.parseDouble, so text like "7.5" or "1e-2" is accepted. create sets 0.00
     * for missing or empty text and leaves the current value in place on a parse failure.
     */
    private double lodgingTaxRate = 0.00;
    private boolean lodgingEnableFolio = false;
    private boolean lodgingPromptTotalStayAmount;
    private boolean signoutAfterTransaction = false;
    private boolean signoutAfterSuspend = false;
    /**
     * Both enums are null on an object made with new. create assigns one of their constants on
     * every call, so after create they are non-null unless a caller later passes null to a setter.
     */
    private PurchaseActionType purchaseAction;
    private SettlementMode settlementMode;
    /**
     * Taken from the first store only. Both stay null when the business has no stores or its first
     * entry is null. The acquirer value controls the REDE override of disableWaitForCardRemoval
     * near the end of create.
     */
    private Processor processor;
    private Processor acquirer;
    private boolean enableBelvinoRegisterApp = true;
    private boolean enableBelvinoTerminalApp = true;
    private boolean enableBelvinoStoreApp = false;
    private boolean disableSMSReceipt = false;
    private boolean disableEmailReceipt = false;
    private boolean disablePaperReceipt = false;
    /**
     * No initializer, so false by Java default until create sets it from the enableEBT text.
     */
    private boolean enableEBT;
    /**
     * The tip percentages start at 15, 18 and 20. Each is replaced only by non-empty tipPercentN
     * text that parses as a double, and a failed parse is logged while the current value stays.
     */
    private double tipPercent1 = 15.00;
    private double tipPercent2 = 18.00;
    private double tipPercent3 = 20.00;
    private boolean showCustomTipByDefault = false;
    /**
     * Tip types have no initializer. create stores "P" for each slot whose text is missing or
     * empty, and otherwise stores the text exactly as given.
     */
    private String tipType1;
    private String tipType2;
    private String tipType3;
    /**
     * Fixed tip amounts are set to 0 by create when their key is absent or the text cannot be
     * parsed as a long.
     */
    private long tipAmount1;
    private long tipAmount2;
    private long tipAmount3;
    /**
     * For both screen settings, -1 is also the value create writes back when the key is missing or
     * empty. Unparsable text leaves the -1 from this initializer in place.
     */
    private int defaultScreenBrightness = -1;
    private int defaultScreenOffTimeoutInSecs = -1;
    private boolean disableOrderInbox = false;
    private boolean disableWaitForCardRemoval = false;
    private boolean enableSystemNavBar = false;
    private boolean disableRecordTransactions = false;
    /**
     * The manual-entry, settlement, HQ, catalog and calculator switches start true, and create
     * passes true as the default to featureEnabled for them. So they stay true unless the
     * attribute holds non-empty text that isStringValueTrue rejects.
     */
    private boolean enableManualEntryCVV = true;
    private boolean enableManualEntryZip = true;
    private boolean enableManualEntryZipAndStreet = true;
    private boolean enableManualEntryTerminalApp = true;
    private boolean enableSettlementApp = true;
    private boolean enableBelvinoHQApp = true;
    private boolean enableCatalogApp = true;
    private boolean enableCalculatorApp = true;
    private String amexSENumber;
    private String dinerNumber;
    /**
     * -1 is both the initializer and the value create writes when paymentTimeoutInSecs is missing
     * or empty. Unparsable text keeps whatever value is already set.
     */
    private int paymentTimeoutInSecs = -1;
    /**
     * create does not touch this map. Until setFeatureMap is called it is null, and every feature
     * query below then returns false. The setter stores the caller's map reference itself.
     */
    private Map<ProcessorFeature, Boolean> featureMap;
    private String distributorId;
    private String distributorName;
    private boolean enableDCC = false;
    private boolean enableAuthOnly = true;
    private boolean enableBalanceInquiry = false;
    private boolean enableInternationalLanguageSupport = false;
    private boolean enableAlphanumericZipcode = false;
    /**
     * Raw text of the secondScreenLanguages attribute, kept as one string without splitting. It is
     * null unless that text is non-empty. isShowInternationalOptions combines it with
     * enableInternationalLanguageSupport.
     */
    private String internationalLanguages;
    private boolean enableCheck = false;
    private boolean enableOther = false;
    private boolean enableCustomPaymentsImage = false;
    /**
     * create replaces this empty set with the set that checkCustomFundingTypes builds from the
     * business attributes. isEnableAliPay reads it directly.
     */
    private Set<String> customFundingTypes = new HashSet<>(); //contains CustomFundingTypes list
    /**
     * Starts as "medium". create stores any non-empty printerDarknessLevel text here without
     * matching it against the level constants declared further down.
     */
    private String printerDarknessLevel = PRINTER_DARKNESS_LEVEL_MEDIUM;
    /**
     * Set by create through featureEnabled with a default of false.
     */
    private boolean useLegacyReceipts = false;

    /**
     * Returns null after logging an error when business is null, and otherwise returns a new
     * object with every attribute-backed field set. The steps run in sequence on one local object,
     * and some later steps overwrite earlier ones: merchantFootnote replaces customFooterText, and
     * the REDE check replaces disableWaitForCardRemoval. Moving either override above the step it
     * overwrites would change the result.
     */
    public static PaymentSettings create(Business business) {

        if (business != null) {

            PaymentSettings paymentSettings = new PaymentSettings();

            // parse attributes
            String value;
            // Every lookup below tests the map for null before calling containsKey. A business or
            // store without attributes therefore falls through to the defaults and never throws at
            // that point.
            Map<String, String> businessAttributes = business.getAttributes();
            Map<String, String> storeAttributes = null;

            // Only index 0 is read, so settings held by any other store of the business are
            // ignored. An empty list or a null first entry leaves storeAttributes null, and every
            // key is then read from the business map alone.
            if (business.getStores() != null && business.getStores().size() > 0) {
                // get first store
                Store store = business.getStores().get(0);
                if (store != null) {
                    paymentSettings.setProcessor(store.getProcessor());
                    paymentSettings.setAcquirer(store.getAcquirer());
                    storeAttributes = store.getAttributes();
                }
            }
            // The two SE numbers are read from the business map only, with no store override and
            // no empty check. Whatever the key maps to, including an empty string or null, is
            // stored as is.
            if (businessAttributes != null && businessAttributes.containsKey("amexSENumber")) {
                paymentSettings.setAmexSENumber(businessAttributes.get("amexSENumber"));
            }

            if (businessAttributes != null && businessAttributes.containsKey("dinersSENumber")) {
                paymentSettings.setDinerNumber(businessAttributes.get("dinersSENumber"));
            }

            // This is the lookup pattern used for most keys. containsKey on the store map decides
            // the source, so a store entry mapped to an empty string still wins and the business
            // value is never read. For example, store autoCapture="" with business
            // autoCapture="true" gives "". The local is reset to null before each key so the
            // previous key's text cannot carry over.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("autoCapture")) {
                value = storeAttributes.get("autoCapture");
            } else if (businessAttributes != null && businessAttributes.containsKey("autoCapture")) {
                value = businessAttributes.get("autoCapture");
            }
            // isStringValueTrue receives null when neither map has the key. The setter runs in
            // both cases, so the field initializer does not survive this step.
            paymentSettings.setAutoCapture(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableBalanceInquiry")) {
                value = storeAttributes.get("enableBalanceInquiry");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableBalanceInquiry")) {
                value = businessAttributes.get("enableBalanceInquiry");
            }
            // Same store-then-business rule as autoCapture. A store key with empty text still
            // hides a business value here.
            paymentSettings.setEnableBalanceInquiry(isStringValueTrue(value));

            // Matching is exact and case-sensitive. Only "SALE" gives SALE. Text like "sale" or
            // "Sale", any other non-empty text, and a missing or empty value all give AUTHORIZE.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("purchaseAction")) {
                value = storeAttributes.get("purchaseAction");
            } else if (businessAttributes != null && businessAttributes.containsKey("purchaseAction")) {
                value = businessAttributes.get("purchaseAction");
            }
            if (!TextUtils.isEmpty(value)) {
                if ("SALE".equals(value)) {
                    paymentSettings.setPurchaseAction(PurchaseActionType.SALE);
                } else {
                    paymentSettings.setPurchaseAction(PurchaseActionType.AUTHORIZE);
                }
            } else {
                // default is AUTHORIZE
                paymentSettings.setPurchaseAction(PurchaseActionType.AUTHORIZE);
            }

            // Unlike most boolean keys, missing or empty text maps straight to true here instead
            // of going through isStringValueTrue. Debit therefore stays disabled unless an
            // attribute provides non-empty text that the helper rejects.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableDebit")) {
                value = storeAttributes.get("disableDebit");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableDebit")) {
                value = businessAttributes.get("disableDebit");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setDisableDebit(isStringValueTrue(value));
            } else {
                // default is DECLINE debit
                paymentSettings.setDisableDebit(true);
            }

            // Missing or empty text sets false explicitly here rather than passing null to the
            // helper. enableOther below is handled the same way.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableCheck")) {
                value = storeAttributes.get("enableCheck");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableCheck")) {
                value = businessAttributes.get("enableCheck");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setEnableCheck(isStringValueTrue(value));
            } else {
                paymentSettings.setEnableCheck(false);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableOther")) {
                value = storeAttributes.get("enableOther");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableOther")) {
                value = businessAttributes.get("enableOther");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setEnableOther(isStringValueTrue(value));
            } else {
                paymentSettings.setEnableOther(false);
            }

            // The four EMV switches pass the looked-up text, possibly null, straight to
            // isStringValueTrue. They have no explicit empty-text default.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableEMVCT")) {
                value = storeAttributes.get("disableEMVCT");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableEMVCT")) {
                value = businessAttributes.get("disableEMVCT");
            }
            paymentSettings.setDisableEMVCT(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableEMVCL")) {
                value = storeAttributes.get("disableEMVCL");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableEMVCL")) {
                value = businessAttributes.get("disableEMVCL");
            }
            paymentSettings.setDisableEMVCL(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableEMVCTDebit")) {
                value = storeAttributes.get("disableEMVCTDebit");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableEMVCTDebit")) {
                value = businessAttributes.get("disableEMVCTDebit");
            }
            paymentSettings.setDisableEMVCTDebit(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableEMVCLDebit")) {
                value = storeAttributes.get("disableEMVCLDebit");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableEMVCLDebit")) {
                value = businessAttributes.get("disableEMVCLDebit");
            }
            paymentSettings.setDisableEMVCLDebit(isStringValueTrue(value));

            // Missing or empty text sets 0. Text such as "25.00" or "abc" fails Long.parseLong and
            // is only logged, so the object keeps the 0 it already holds as a new instance.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("skipSignatureAmount")) {
                value = storeAttributes.get("skipSignatureAmount");
            } else if (businessAttributes != null && businessAttributes.containsKey("skipSignatureAmount")) {
                value = businessAttributes.get("skipSignatureAmount");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setSkipSignatureAmount(Long.parseLong(value));
                } catch (NumberFormatException nfe) {
                    Log.e(TAG, "Ignoring invalid value for skipSignatureAmount");
                }
            } else {
                paymentSettings.setSkipSignatureAmount(0l);
            }

            // verifySignature and validatePANForManualEntry are simple booleans. Each is set on
            // every call from the helper's result.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("verifySignature")) {
                value = storeAttributes.get("verifySignature");
            } else if (businessAttributes != null && businessAttributes.containsKey("verifySignature")) {
                value = businessAttributes.get("verifySignature");
            }
            paymentSettings.setVerifySignature(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("validatePANForManualEntry")) {
                value = storeAttributes.get("validatePANForManualEntry");
            } else if (businessAttributes != null && businessAttributes.containsKey("validatePANForManualEntry")) {
                value = businessAttributes.get("validatePANForManualEntry");
            }
            paymentSettings.setValidatePANForManualEntry(isStringValueTrue(value));

            // The attribute key is enableCashback while the field is cashbackEnabled. This step
            // replaces the field's true initializer.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableCashback")) {
                value = storeAttributes.get("enableCashback");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableCashback")) {
                value = businessAttributes.get("enableCashback");
            }
            paymentSettings.setCashbackEnabled(isStringValueTrue(value));

            // This step has no else branch, so missing or empty text leaves the -1 initializer in
            // place, and so does a parse failure.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("cashbackAmountLimit")) {
                value = storeAttributes.get("cashbackAmountLimit");
            } else if (businessAttributes != null && businessAttributes.containsKey("cashbackAmountLimit")) {
                value = businessAttributes.get("cashbackAmountLimit");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setCashbackAmountLimit(Long.parseLong(value));
                } catch (NumberFormatException nfe) {
                    Log.e(TAG, "Ignoring invalid value for cashbackAmountLimit");
                }
            }

            // customFooterText uses its own local variable but the same store-then-business rule,
            // and empty text leaves the field null. The merchantFootnote step further down can
            // still replace what is set here.
            String text = null;
            if (storeAttributes != null && storeAttributes.containsKey("customFooterText")) {
                text = storeAttributes.get("customFooterText");
            } else if (businessAttributes != null
                    && businessAttributes.containsKey("customFooterText")) {
                text = businessAttributes.get("customFooterText");
            }
            if (!TextUtils.isEmpty(text)) {
                paymentSettings.setCustomFooterText(text);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableLoyalty")) {
                value = storeAttributes.get("enableLoyalty");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableLoyalty")) {
                value = businessAttributes.get("enableLoyalty");
            }
            paymentSettings.setEnableLoyalty(isStringValueTrue(value));

            // The attribute key is enableADA, while the field is enableADAMode and its getter is
            // isADAEnabled.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableADA")) {
                value = storeAttributes.get("enableADA");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableADA")) {
                value = businessAttributes.get("enableADA");
            }
            paymentSettings.setEnableADAMode(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableBelvinoLodgingApp")) {
                value = storeAttributes.get("enableBelvinoLodgingApp");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableBelvinoLodgingApp")) {
                value = businessAttributes.get("enableBelvinoLodgingApp");
            }
            paymentSettings.setEnableBelvinoLodgingApp(isStringValueTrue(value));

            // A parse failure is logged at debug level and leaves the field at 0.00, the
            // initializer of this new object. Missing or empty text sets 0.00 explicitly.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("lodgingTaxRate")) {
                value = storeAttributes.get("lodgingTaxRate");
            } else if (businessAttributes != null && businessAttributes.containsKey("lodgingTaxRate")) {
                value = businessAttributes.get("lodgingTaxRate");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setLodgingTaxRate(Double.parseDouble(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid lodgingTaxRate received (" + value + ")");
                }
            } else {
                paymentSettings.setLodgingTaxRate(0.00);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("lodgingEnableFolio")) {
                value = storeAttributes.get("lodgingEnableFolio");
            } else if (businessAttributes != null && businessAttributes.containsKey("lodgingEnableFolio")) {
                value = businessAttributes.get("lodgingEnableFolio");
            }
            paymentSettings.setLodgingEnableFolio(isStringValueTrue(value));
            // Custom funding types come from the business map only, whatever the first store
            // holds. This call sits between the lodging steps but does not depend on them.
            paymentSettings.setCustomFundingTypes(checkCustomFundingTypes(businessAttributes));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("lodgingPromptTotalStayAmount")) {
                value = storeAttributes.get("lodgingPromptTotalStayAmount");
            } else if (businessAttributes != null && businessAttributes.containsKey("lodgingPromptTotalStayAmount")) {
                value = businessAttributes.get("lodgingPromptTotalStayAmount");
            }
            paymentSettings.setLodgingPromptTotalStayAmount(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableGratuity")) {
                value = storeAttributes.get("enableGratuity");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableGratuity")) {
                value = businessAttributes.get("enableGratuity");
            }
            paymentSettings.setGratuityEnabled(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("showCustomTipByDefault")) {
                value = storeAttributes.get("showCustomTipByDefault");
            } else if (businessAttributes != null && businessAttributes.containsKey("showCustomTipByDefault")) {
                value = businessAttributes.get("showCustomTipByDefault");
            }
            paymentSettings.setShowCustomTipByDefault(isStringValueTrue(value));

            // Each tip percent is optional. With no else branch, missing, empty or unparsable text
            // keeps 15, 18 or 20. Text "17.5" is stored as 17.5, and negative or very large values
            // are not rejected.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("tipPercent1")) {
                value = storeAttributes.get("tipPercent1");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipPercent1")) {
                value = businessAttributes.get("tipPercent1");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setTipPercent1(Double.parseDouble(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid tipPercent1 received (" + value + ")");
                }
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("tipPercent2")) {
                value = storeAttributes.get("tipPercent2");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipPercent2")) {
                value = businessAttributes.get("tipPercent2");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setTipPercent2(Double.parseDouble(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid tipPercent2 received (" + value + ")");
                }
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("tipPercent3")) {
                value = storeAttributes.get("tipPercent3");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipPercent3")) {
                value = businessAttributes.get("tipPercent3");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setTipPercent3(Double.parseDouble(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid tipPercent3 received (" + value + ")");
                }
            }
            // The three tip types are looked up first and defaulted afterwards. An empty store
            // value such as tipType1="" still blocks the business value and then becomes "P".
            String value1 = null;
            String value2 = null;
            String value3 = null;
            if (storeAttributes != null && storeAttributes.containsKey("tipType1")) {
                value1 = storeAttributes.get("tipType1");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipType1")) {
                value1 = businessAttributes.get("tipType1");
            }

            if (storeAttributes != null && storeAttributes.containsKey("tipType2")) {
                value2 = storeAttributes.get("tipType2");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipType2")) {
                value2 = businessAttributes.get("tipType2");
            }

            if (storeAttributes != null && storeAttributes.containsKey("tipType3")) {
                value3 = storeAttributes.get("tipType3");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipType3")) {
                value3 = businessAttributes.get("tipType3");
            }
            // Each slot is defaulted on its own, so store tipType1="A" with no tipType2 or
            // tipType3 anywhere gives "A", "P" and "P".
            paymentSettings.setTipType1(TextUtils.isEmpty(value1) ? "P" : value1);
            paymentSettings.setTipType2(TextUtils.isEmpty(value2) ? "P" : value2);
            paymentSettings.setTipType3(TextUtils.isEmpty(value3) ? "P" : value3);

            // Tip amounts differ from the other numeric keys because there is no empty check. An
            // empty or null mapped value reaches Long.parseLong, throws NumberFormatException, and
            // is caught here as a generic Exception. Each slot has its own try, so bad tipAmount1
            // text does not reset tipAmount2 or tipAmount3.
            long lValue1 = 0, lValue2 = 0, lValue3 = 0;
            try {
                if (storeAttributes != null && storeAttributes.containsKey("tipAmount1")) {
                    lValue1 = Long.parseLong(storeAttributes.get("tipAmount1"));
                } else if (businessAttributes != null && businessAttributes.containsKey("tipAmount1")) {
                    lValue1 = Long.parseLong(businessAttributes.get("tipAmount1"));
                }
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
                lValue1 = 0;
            }
            try {
                if (storeAttributes != null && storeAttributes.containsKey("tipAmount2")) {
                    lValue2 = Long.parseLong(storeAttributes.get("tipAmount2"));
                } else if (businessAttributes != null && businessAttributes.containsKey("tipAmount2")) {
                    lValue2 = Long.parseLong(businessAttributes.get("tipAmount2"));
                }
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
                lValue2 = 0;
            }
            try {
                if (storeAttributes != null && storeAttributes.containsKey("tipAmount3")) {
                    lValue3 = Long.parseLong(storeAttributes.get("tipAmount3"));
                } else if (businessAttributes != null && businessAttributes.containsKey("tipAmount3")) {
                    lValue3 = Long.parseLong(businessAttributes.get("tipAmount3"));
                }
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
                lValue3 = 0;
            }

            // All three setters run unconditionally, so an absent key yields 0 rather than any
            // earlier field value.
            paymentSettings.setTipAmount1(lValue1);
            paymentSettings.setTipAmount2(lValue2);
            paymentSettings.setTipAmount3(lValue3);

            // tipBeforeCardRead and tipAfterInsertCard are read independently, and nothing here
            // stops both from being true.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("tipBeforeCardRead")) {
                value = storeAttributes.get("tipBeforeCardRead");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipBeforeCardRead")) {
                value = businessAttributes.get("tipBeforeCardRead");
            }
            paymentSettings.setTipBeforeCardRead(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("tipAfterInsertCard")) {
                value = storeAttributes.get("tipAfterInsertCard");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipAfterInsertCard")) {
                value = businessAttributes.get("tipAfterInsertCard");
            }
            paymentSettings.setTipAfterInsertCard(isStringValueTrue(value));

            // The attribute key is enableVoiceAuth while the field is voiceAuthEnabled.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableVoiceAuth")) {
                value = storeAttributes.get("enableVoiceAuth");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableVoiceAuth")) {
                value = businessAttributes.get("enableVoiceAuth");
            }
            paymentSettings.setVoiceAuthEnabled(isStringValueTrue(value));

            // stopAfterCardReadRecords and autoSelectCommonDebitAID are plain booleans. Each gets
            // the helper's result even when the key is absent.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("stopAfterCardReadRecords")) {
                value = storeAttributes.get("stopAfterCardReadRecords");
            } else if (businessAttributes != null && businessAttributes.containsKey("stopAfterCardReadRecords")) {
                value = businessAttributes.get("stopAfterCardReadRecords");
            }
            paymentSettings.setStopAfterCardReadRecords(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("autoSelectCommonDebitAID")) {
                value = storeAttributes.get("autoSelectCommonDebitAID");
            } else if (businessAttributes != null && businessAttributes.containsKey("autoSelectCommonDebitAID")) {
                value = businessAttributes.get("autoSelectCommonDebitAID");
            }
            paymentSettings.setAutoSelectCommonDebitAID(isStringValueTrue(value));

            // The true initializer is replaced here even when the key is absent, because the
            // helper is then called with null.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("useVTForManualEntry")) {
                value = storeAttributes.get("useVTForManualEntry");
            } else if (businessAttributes != null && businessAttributes.containsKey("useVTForManualEntry")) {
                value = businessAttributes.get("useVTForManualEntry");
            }
            paymentSettings.setUseVTForManualEntry(isStringValueTrue(value));

            // The auto-forward flags for the tip and receipt screens are read separately from
            // their timeouts. A timeout is stored whether or not its flag is true.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("autoForwardTipScreen")) {
                value = storeAttributes.get("autoForwardTipScreen");
            } else if (businessAttributes != null && businessAttributes.containsKey("autoForwardTipScreen")) {
                value = businessAttributes.get("autoForwardTipScreen");
            }
            paymentSettings.setAutoForwardTipScreen(isStringValueTrue(value));

            // Like cashbackAmountLimit, this step has no else branch. 10000 ms stays when the text
            // is missing, empty or not a long, and zero or negative values are stored as given.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("tipScreenTimeoutInMilliSecs")) {
                value = storeAttributes.get("tipScreenTimeoutInMilliSecs");
            } else if (businessAttributes != null && businessAttributes.containsKey("tipScreenTimeoutInMilliSecs")) {
                value = businessAttributes.get("tipScreenTimeoutInMilliSecs");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setTipScreenTimeoutInMilliSecs(Long.parseLong(value));
                } catch (NumberFormatException nfe) {
                    Log.e(TAG, "Ignoring invalid value for tipScreenTimeoutInMilliSecs");
                }
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("autoForwardReceiptScreen")) {
                value = storeAttributes.get("autoForwardReceiptScreen");
            } else if (businessAttributes != null && businessAttributes.containsKey("autoForwardReceiptScreen")) {
                value = businessAttributes.get("autoForwardReceiptScreen");
            }
            paymentSettings.setAutoForwardReceiptScreen(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("receiptScreenTimeoutInMilliSecs")) {
                value = storeAttributes.get("receiptScreenTimeoutInMilliSecs");
            } else if (businessAttributes != null && businessAttributes.containsKey("receiptScreenTimeoutInMilliSecs")) {
                value = businessAttributes.get("receiptScreenTimeoutInMilliSecs");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setReceiptScreenTimeoutInMilliSecs(Long.parseLong(value));
                } catch (NumberFormatException nfe) {
                    Log.e(TAG, "Ignoring invalid value for receiptScreenTimeoutInMilliSecs");
                }
            }

            // The attribute key is enableOffline while the field is offlineEnabled. The three
            // limits that follow are stored whether or not offline mode is enabled.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableOffline")) {
                value = storeAttributes.get("enableOffline");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableOffline")) {
                value = businessAttributes.get("enableOffline");
            }
            paymentSettings.setOfflineEnabled(isStringValueTrue(value));

            // Missing or empty text explicitly sets 0. A failed parse only logs, which keeps the 0
            // already present in a new object. The total and per-transaction limits below follow
            // the same pattern.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("maxOfflineTransactions")) {
                value = storeAttributes.get("maxOfflineTransactions");
            } else if (businessAttributes != null && businessAttributes.containsKey("maxOfflineTransactions")) {
                value = businessAttributes.get("maxOfflineTransactions");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setMaxOfflineTransactions(Integer.parseInt(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid maxOfflineTransactions received (" + value + ")");
                }
            } else {
                paymentSettings.setMaxOfflineTransactions(0);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("maxOfflineTotal")) {
                value = storeAttributes.get("maxOfflineTotal");
            } else if (businessAttributes != null && businessAttributes.containsKey("maxOfflineTotal")) {
                value = businessAttributes.get("maxOfflineTotal");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setMaxOfflineTotal(Integer.parseInt(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid maxOfflineTotal received (" + value + ")");
                }
            } else {
                paymentSettings.setMaxOfflineTotal(0);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("maxOfflineTransactionValue")) {
                value = storeAttributes.get("maxOfflineTransactionValue");
            } else if (businessAttributes != null && businessAttributes.containsKey("maxOfflineTransactionValue")) {
                value = businessAttributes.get("maxOfflineTransactionValue");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setMaxOfflineTransactionValue(Integer.parseInt(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid maxOfflineTransactionValue received (" + value + ")");
                }
            } else {
                paymentSettings.setMaxOfflineTransactionValue(0);
            }

            // Stored without validation or case change. Text "ca" would not satisfy isCanada,
            // which compares against the exact upper-case country code of Locale.CANADA.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("localeCountry")) {
                value = storeAttributes.get("localeCountry");
            } else if (businessAttributes != null && businessAttributes.containsKey("localeCountry")) {
                value = businessAttributes.get("localeCountry");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setLocaleCountry(value);
            }

            // Missing or empty keeps the "co.belvino.services" default; any other text is stored
            // unchecked. receiptService below follows the same rule.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("paymentProcessor")) {
                value = storeAttributes.get("paymentProcessor");
            } else if (businessAttributes != null && businessAttributes.containsKey("paymentProcessor")) {
                value = businessAttributes.get("paymentProcessor");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setPaymentProcessor(value);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("receiptService")) {
                value = storeAttributes.get("receiptService");
            } else if (businessAttributes != null && businessAttributes.containsKey("receiptService")) {
                value = businessAttributes.get("receiptService");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setReceiptService(value);
            }

            // The support phone and email steps are independent of each other and of the footer
            // steps around them. Each sets its field only for non-empty text.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("supportContactPhone")) {
                value = storeAttributes.get("supportContactPhone");
            } else if (businessAttributes != null && businessAttributes.containsKey("supportContactPhone")) {
                value = businessAttributes.get("supportContactPhone");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setSupportContactPhone(value);
            }

            // merchantFootnote feeds the same field as customFooterText and runs later, so it wins
            // whenever it is non-empty. This holds even across levels: a business merchantFootnote
            // replaces a store customFooterText.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("merchantFootnote")) {
                value = storeAttributes.get("merchantFootnote");
            } else if (businessAttributes != null && businessAttributes.containsKey("merchantFootnote")) {
                value = businessAttributes.get("merchantFootnote");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setCustomFooterText(value);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("supportContactEmail")) {
                value = storeAttributes.get("supportContactEmail");
            } else if (businessAttributes != null && businessAttributes.containsKey("supportContactEmail")) {
                value = businessAttributes.get("supportContactEmail");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setSupportContactEmail(value);
            }

            // With no else branch, 2000 stays for missing, empty or unparsable text.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("transactionListLimitSize")) {
                value = storeAttributes.get("transactionListLimitSize");
            } else if (businessAttributes != null && businessAttributes.containsKey("transactionListLimitSize")) {
                value = businessAttributes.get("transactionListLimitSize");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setTransactionListLimitSize(Integer.parseInt(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid transactionListLimitSize received (" + value + ")");
                }
            }

            // Unlike purchaseAction, this comparison ignores case, so "host" and "Host" give HOST.
            // Any other non-empty text gives TERMINAL, and missing or empty text gives HOST.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("settlementMode")) {
                value = storeAttributes.get("settlementMode");
            } else if (businessAttributes != null && businessAttributes.containsKey("settlementMode")) {
                value = businessAttributes.get("settlementMode");
            }
            if (!TextUtils.isEmpty(value)) {
                if ("HOST".equalsIgnoreCase(value)) {
                    paymentSettings.setSettlementMode(SettlementMode.HOST);
                } else {
                    paymentSettings.setSettlementMode(SettlementMode.TERMINAL);
                }
            } else {
                // default is host
                paymentSettings.setSettlementMode(SettlementMode.HOST);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableEBT")) {
                value = storeAttributes.get("enableEBT");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableEBT")) {
                value = businessAttributes.get("enableEBT");
            }
            paymentSettings.setEnableEBT(isStringValueTrue(value));

            // The attribute key and field name match here. The helper's result is stored on every
            // call.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableManualEntryNRR")) {
                value = storeAttributes.get("enableManualEntryNRR");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableManualEntryNRR")) {
                value = businessAttributes.get("enableManualEntryNRR");
            }
            paymentSettings.setEnableManualEntryNRR(isStringValueTrue(value));

            // Missing or empty text keeps the app enabled, and only non-empty text goes through
            // isStringValueTrue. enableBelvinoTerminalApp below uses the same rule.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableBelvinoRegisterApp")) {
                value = storeAttributes.get("enableBelvinoRegisterApp");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableBelvinoRegisterApp")) {
                value = businessAttributes.get("enableBelvinoRegisterApp");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setEnableBelvinoRegisterApp(isStringValueTrue(value));
            } else {
                // default is enable
                paymentSettings.setEnableBelvinoRegisterApp(true);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("enableBelvinoTerminalApp")) {
                value = storeAttributes.get("enableBelvinoTerminalApp");
            } else if (businessAttributes != null && businessAttributes.containsKey("enableBelvinoTerminalApp")) {
                value = businessAttributes.get("enableBelvinoTerminalApp");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setEnableBelvinoTerminalApp(isStringValueTrue(value));
            } else {
                // default is enable
                paymentSettings.setEnableBelvinoTerminalApp(true);
            }

            // The three receipt-disable flags pass null to the helper when their key is absent.
            // They have no explicit default.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableSMSReceipt")) {
                value = storeAttributes.get("disableSMSReceipt");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableSMSReceipt")) {
                value = businessAttributes.get("disableSMSReceipt");
            }
            paymentSettings.setDisableSMSReceipt(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableEmailReceipt")) {
                value = storeAttributes.get("disableEmailReceipt");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableEmailReceipt")) {
                value = businessAttributes.get("disableEmailReceipt");
            }
            paymentSettings.setDisableEmailReceipt(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disablePaperReceipt")) {
                value = storeAttributes.get("disablePaperReceipt");
            } else if (businessAttributes != null && businessAttributes.containsKey("disablePaperReceipt")) {
                value = businessAttributes.get("disablePaperReceipt");
            }
            paymentSettings.setDisablePaperReceipt(isStringValueTrue(value));


            // -1 is written explicitly for missing or empty text, while unparsable text logs and
            // keeps the -1 initializer. Values are not range-checked, so "500" or "-7" are stored
            // as given.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("defaultScreenBrightness")) {
                value = storeAttributes.get("defaultScreenBrightness");
            } else if (businessAttributes != null && businessAttributes.containsKey("defaultScreenBrightness")) {
                value = businessAttributes.get("defaultScreenBrightness");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setDefaultScreenBrightness(Integer.parseInt(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid defaultScreenBrightnessStr received (" + value + ")");
                }
            } else {
                paymentSettings.setDefaultScreenBrightness(-1);
            }

            // Same handling as brightness: -1 for missing or empty text, and the initializer kept
            // on a parse failure.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("defaultScreenOffTimeoutInSecs")) {
                value = storeAttributes.get("defaultScreenOffTimeoutInSecs");
            } else if (businessAttributes != null && businessAttributes.containsKey("defaultScreenOffTimeoutInSecs")) {
                value = businessAttributes.get("defaultScreenOffTimeoutInSecs");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setDefaultScreenOffTimeoutInSecs(Integer.parseInt(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid defaultScreenOffTimeoutInSecsStr received (" + value + ")");
                }
            } else {
                paymentSettings.setDefaultScreenOffTimeoutInSecs(-1);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableOrderInbox")) {
                value = storeAttributes.get("disableOrderInbox");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableOrderInbox")) {
                value = businessAttributes.get("disableOrderInbox");
            }
            paymentSettings.setDisableOrderInbox(isStringValueTrue(value));

            // signoutAfterSuspend and signoutAfterTransaction are read independently, and both may
            // be true.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("signoutAfterSuspend")) {
                value = storeAttributes.get("signoutAfterSuspend");
            } else if (businessAttributes != null && businessAttributes.containsKey("signoutAfterSuspend")) {
                value = businessAttributes.get("signoutAfterSuspend");
            }
            paymentSettings.setSignoutAfterSuspend(isStringValueTrue(value));

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("signoutAfterTransaction")) {
                value = storeAttributes.get("signoutAfterTransaction");
            } else if (businessAttributes != null && businessAttributes.containsKey("signoutAfterTransaction")) {
                value = businessAttributes.get("signoutAfterTransaction");
            }
            paymentSettings.setSignoutAfterTransaction(isStringValueTrue(value));

            // The distributor id and name are plain strings stored only when non-empty, and they
            // stay null otherwise.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("distributorId")) {
                value = storeAttributes.get("distributorId");
            } else if (businessAttributes != null && businessAttributes.containsKey("distributorId")) {
                value = businessAttributes.get("distributorId");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setDistributorId(value);
            }

            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("distributorName")) {
                value = storeAttributes.get("distributorName");
            } else if (businessAttributes != null && businessAttributes.containsKey("distributorName")) {
                value = businessAttributes.get("distributorName");
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setDistributorName(value);
            }

            // Missing or empty text explicitly sets false. The REDE check a few steps later may
            // still switch this to true.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableWaitForCardRemoval")) {
                value = storeAttributes.get("disableWaitForCardRemoval");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableWaitForCardRemoval")) {
                value = businessAttributes.get("disableWaitForCardRemoval");
            }

            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setDisableWaitForCardRemoval(isStringValueTrue(value));
            } else {
                // default is to wait for card removal
                paymentSettings.setDisableWaitForCardRemoval(false);
            }

            // Stored as one raw string. isShowInternationalOptions also needs the flag set through
            // SECOND_SCREEN_LANGUAGE_FEATURE_TAG.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey(SECOND_SCREEN_LANGUAGES_TAG)) {
                value = storeAttributes.get(SECOND_SCREEN_LANGUAGES_TAG);
            } else if (businessAttributes != null && businessAttributes.containsKey(SECOND_SCREEN_LANGUAGES_TAG)) {
                value = businessAttributes.get(SECOND_SCREEN_LANGUAGES_TAG);
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setInternationalLanguages(value);
            }

            // disableRecordTransactions has no explicit default, so the helper's result is stored
            // even when the key is absent.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("disableRecordTransactions")) {
                value = storeAttributes.get("disableRecordTransactions");
            } else if (businessAttributes != null && businessAttributes.containsKey("disableRecordTransactions")) {
                value = businessAttributes.get("disableRecordTransactions");
            }
            paymentSettings.setDisableRecordTransactions(isStringValueTrue(value));

            // This check comes after the disableWaitForCardRemoval step, so for a REDE acquirer
            // its true value is final. acquirer is compared by identity; when no store was found
            // it is null and nothing changes.
            if (paymentSettings.getAcquirer() == Processor.REDE) {
                // REDE never waits for card removal, whatever the attributes say
                paymentSettings.setDisableWaitForCardRemoval(true);
            }

            // -1 is set for missing or empty text. Unparsable text keeps the -1 initializer of the
            // new object.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey("paymentTimeoutInSecs")) {
                value = storeAttributes.get("paymentTimeoutInSecs");
            } else if (businessAttributes != null && businessAttributes.containsKey("paymentTimeoutInSecs")) {
                value = businessAttributes.get("paymentTimeoutInSecs");
            }
            if (!TextUtils.isEmpty(value)) {
                try {
                    paymentSettings.setPaymentTimeoutInSecs(Integer.parseInt(value));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "Invalid paymentTimoutStr received (" + value + ")");
                }
            } else {
                paymentSettings.setPaymentTimeoutInSecs(-1);
            }

            // Any non-empty text replaces "medium" without being checked against the level
            // constants.
            value = null;
            if (storeAttributes != null && storeAttributes.containsKey(PRINTER_DARKNESS_LEVEL)) {
                value = storeAttributes.get(PRINTER_DARKNESS_LEVEL);
            } else if (businessAttributes != null && businessAttributes.containsKey(PRINTER_DARKNESS_LEVEL)) {
                value = businessAttributes.get(PRINTER_DARKNESS_LEVEL);
            }
            if (!TextUtils.isEmpty(value)) {
                paymentSettings.setPrinterDarknessLevel(value);
            }

            // The remaining flags go through featureEnabled, whose last argument is the value used
            // when the attribute is missing or empty. The first six default to false, the next
            // nine to true, and useLegacyReceipts to false.
            paymentSettings.setEnableCustomPaymentsImage(featureEnabled(
                    ENABLE_CUSTOM_PAYMENTS_IMAGE, storeAttributes, businessAttributes, false));
            paymentSettings.setEnableDCC(featureEnabled(DCC_FEATURE_TAG, storeAttributes, businessAttributes, false));
            paymentSettings.setEnableInternationalLanguageSupport(featureEnabled(SECOND_SCREEN_LANGUAGE_FEATURE_TAG, storeAttributes, businessAttributes, false));
            paymentSettings.setEnableAlphanumericZipcode(featureEnabled(ALPHANUMERIC_ZIPCODE_TAG, storeAttributes, businessAttributes, false));
            paymentSettings.setEnableBelvinoStoreApp(featureEnabled(ENABLE_BELVINO_STORE_APP_TAG, storeAttributes, businessAttributes, false));
            paymentSettings.setEnableSystemNavBar(featureEnabled(ENABLE_SYSTEM_NAVBAR_TAG, storeAttributes, businessAttributes, false));
            paymentSettings.setEnableManualEntryCVV(featureEnabled(ENABLE_MANUAL_ENTRY_CVV, storeAttributes, businessAttributes, true));
            paymentSettings.setEnableManualEntryZip(featureEnabled(ENABLE_MANUAL_ENTRY_ZIP, storeAttributes, businessAttributes, true));
            paymentSettings.setEnableManualEntryZipAndStreet(featureEnabled(ENABLE_MANUAL_ENTRY_ZIP_AND_STREET, storeAttributes, businessAttributes, true));
            paymentSettings.setEnableManualEntryTerminalApp(featureEnabled(ENABLE_MANUAL_ENTRY_TERMINAL_APP, storeAttributes, businessAttributes, true));
            paymentSettings.setEnableSettlementApp(featureEnabled(ENABLE_SETTLEMENT_APP, storeAttributes, businessAttributes, true));
            paymentSettings.setEnableBelvinoHQApp(featureEnabled(ENABLE_POYNTHQ_TERMINAL_APP, storeAttributes, businessAttributes, true));
            paymentSettings.setEnableCatalogApp(featureEnabled(ENABLE_POYNTCATALOG_TERMINAL_APP, storeAttributes, businessAttributes, true));
            paymentSettings.setEnableCalculatorApp(featureEnabled(ENABLE_POYNTCALCULATOR_TERMINAL_APP, storeAttributes, businessAttributes, true));
            paymentSettings.setEnableAuthOnly(featureEnabled(ENABLE_AUTH_ONLY, storeAttributes, businessAttributes, true));
            paymentSettings.setLegacyReceipts(featureEnabled(USE_LEGACY_RECEIPTS, storeAttributes, businessAttributes, false));

            // The debug log receives the full toString output on each successful create, including
            // the support contact details.
            Log.d(TAG, "Payment Settings: " + paymentSettings.toString());
            return paymentSettings;
        } else {
            // A null business is the only case in which create returns null, so callers must
            // handle that result.
            Log.e(TAG, "No business provided");
            return null;
        }
    }

    public String getAmexSENumber() {
        return amexSENumber;
    }

    /**
     * Stores the argument as given. create passes the raw business map value, which may be empty
     * or null.
     */
    public void setAmexSENumber(String SeNumber) {
        this.amexSENumber = SeNumber;
    }

    public String getDinerNumber() {
        return dinerNumber;
    }

    public void setDinerNumber(String SeNumber) {
        this.dinerNumber = SeNumber;
    }

    /**
     * Builds a fresh set from the comma-separated supportedCustomFunding business attribute,
     * trimming each entry. " ALIPAY , OTHER,ALIPAY" gives {"ALIPAY", "OTHER"} because duplicates
     * collapse in the HashSet. An inner empty entry, as in "A,,B", adds "", while String.split
     * drops trailing empty entries. A null map, missing key, or text that fails
     * StringUtil.notEmpty yields an empty set, and the method returns a non-null set on every
     * path.
     */
    private static Set<String> checkCustomFundingTypes(Map<String, String> businessAttributes) {
        Set<String> customFundingTypes = new HashSet<>();
        if (businessAttributes != null && businessAttributes.containsKey(CUSTOM_FUNDING_TYPES)) {
            String aStrTypes = businessAttributes.get(CUSTOM_FUNDING_TYPES);
            if (StringUtil.notEmpty(aStrTypes)) {
                String[] aFundingTypeArray = null;
                try {
                    aFundingTypeArray = aStrTypes.split(",");
                    if (aFundingTypeArray != null && aFundingTypeArray.length > 0) {
                        for (String aFundingType : aFundingTypeArray) {
                            customFundingTypes.add(aFundingType.trim());
                        }
                    }
                } catch (PatternSyntaxException aPse) {
                    Log.e(TAG, "error in processing custom funding types: " + aPse.getMessage());
                }
            }
        }

        return customFundingTypes;

    }

    /**
     * Applies the same store-first lookup as the inline blocks in create. A store key present with
     * empty text still hides the business value. Empty or missing text returns def without calling
     * isStringValueTrue, so featureEnabled("enableAuthOnly", null, null, true) returns true.
     */
    private static boolean featureEnabled(
            String featureTag,
            Map<String, String> storeAttributes,
            Map<String, String> businessAttributes,
            boolean def) {
        String value = null;
        if (storeAttributes != null && storeAttributes.containsKey(featureTag)) {
            value = storeAttributes.get(featureTag);
        } else if (businessAttributes != null && businessAttributes.containsKey(featureTag)) {
            value = businessAttributes.get(featureTag);
        }
        if (!TextUtils.isEmpty(value)) {
            return isStringValueTrue(value);
        } else {
            return def;
        }
    }

    /**
     * These are the attribute keys as stored in the store and business maps. Several differ from
     * the field they feed, for example "enableNavbar", "enableManualCVV", "enableManualZipStreet"
     * and "enableBelvinoSettlementApp". Changing a string here stops existing configuration from
     * being read.
     */
    private static final String CUSTOM_FUNDING_TYPES = "supportedCustomFunding";
    private static final String USE_LEGACY_RECEIPTS = "useLegacyReceipts";
    private static final String ENABLE_CUSTOM_PAYMENTS_IMAGE = "enableCustomPaymentsImage";
    private static final String ENABLE_AUTH_ONLY = "enableAuthOnly";
    private static final String DCC_FEATURE_TAG = "enableDCC";
    private static final String SECOND_SCREEN_LANGUAGE_FEATURE_TAG = "enableSecondScreenLanguagePref";
    private static final String ALPHANUMERIC_ZIPCODE_TAG = "enableAlphanumericZip";
    private static final String SECOND_SCREEN_LANGUAGES_TAG = "secondScreenLanguages";
    private static final String ENABLE_BELVINO_STORE_APP_TAG="enableBelvinoStoreApp";
    private static final String ENABLE_SYSTEM_NAVBAR_TAG="enableNavbar";
    private static final String ENABLE_MANUAL_ENTRY_CVV = "enableManualCVV";
    private static final String ENABLE_MANUAL_ENTRY_ZIP = "enableManualZip";
    private static final String ENABLE_MANUAL_ENTRY_ZIP_AND_STREET = "enableManualZipStreet";
    private static final String ENABLE_MANUAL_ENTRY_TERMINAL_APP = "enableManualEntryTerminalApp";
    private static final String ENABLE_SETTLEMENT_APP = "enableBelvinoSettlementApp";
    private static final String ENABLE_POYNTHQ_TERMINAL_APP = "enableBelvinoHQApp";
    private static final String ENABLE_POYNTCATALOG_TERMINAL_APP = "enableCatalogApp";
    private static final String ENABLE_POYNTCALCULATOR_TERMINAL_APP = "enableCalculatorApp";
    private static final String PRINTER_DARKNESS_LEVEL_LIGHT = "light";
    private static final String PRINTER_DARKNESS_LEVEL_MEDIUM = "medium";
    private static final String PRINTER_DARKNESS_LEVEL_DARK = "dark";
    /**
     * This is the attribute key for the darkness setting, not one of the level values declared
     * above it.
     */
    private static final String PRINTER_DARKNESS_LEVEL = "printerDarknessLevel";

    public boolean isUseLegacyReceipts() {
        return useLegacyReceipts;
    }

    /**
     * The setter name drops the Use prefix of its getter isUseLegacyReceipts. create calls it with
     * the featureEnabled result.
     */
    public void setLegacyReceipts(boolean bState) {
        this.useLegacyReceipts = bState;
    }

    public boolean isEnableCustomPaymentsImage() {
        return enableCustomPaymentsImage;
    }

    public void setEnableCustomPaymentsImage(boolean enableCustomPaymentsImage) {
        this.enableCustomPaymentsImage = enableCustomPaymentsImage;
    }


    /**
     * Used only for purchaseAction. create picks SALE only for the exact text "SALE".
     */
    public enum PurchaseActionType {
        SALE, AUTHORIZE
    }

    /**
     * Used only for settlementMode. create picks HOST for "HOST" in any case and for missing text,
     * and TERMINAL for any other text.
     */
    public enum SettlementMode {
        HOST, TERMINAL
    }

    /**
     * The name() of ALIPAY is the exact text isEnableAliPay looks for in the funding set. An
     * attribute entry must therefore match it in upper case after trimming.
     */
    public enum CustomFundingType {
        ALIPAY
    }

    public boolean isAutoCapture() {
        return autoCapture;
    }

    public void setAutoCapture(boolean autoCapture) {
        this.autoCapture = autoCapture;
    }

    public long getSkipSignatureAmount() {
        return skipSignatureAmount;
    }

    public void setSkipSignatureAmount(long skipSignatureAmount) {
        this.skipSignatureAmount = skipSignatureAmount;
    }

    public boolean isGratuityEnabled() {
        return gratuityEnabled;
    }

    public void setGratuityEnabled(boolean gratuityEnabled) {
        this.gratuityEnabled = gratuityEnabled;
    }

    /**
     * Stores the set reference itself, so later changes the caller makes to that set show up
     * through getCustomFundingTypes and isEnableAliPay.
     */
    public void setCustomFundingTypes(Set<String> customFundingTypes) {
        this.customFundingTypes = customFundingTypes;
    }

    /**
     * Returns the internal set rather than a copy, so adding or removing entries changes what
     * isEnableAliPay and toString report.
     */
    public Set<String> getCustomFundingTypes() {
        return customFundingTypes;
    }

    public boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    public void setOfflineEnabled(boolean offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
    }

    public boolean isVoiceAuthEnabled() {
        return voiceAuthEnabled;
    }

    public void setVoiceAuthEnabled(boolean voiceAuthEnabled) {
        this.voiceAuthEnabled = voiceAuthEnabled;
    }

    public int getMaxOfflineTransactions() {
        return maxOfflineTransactions;
    }

    public void setMaxOfflineTransactions(int maxOfflineTransactions) {
        this.maxOfflineTransactions = maxOfflineTransactions;
    }

    public int getMaxOfflineTotal() {
        return maxOfflineTotal;
    }

    public void setMaxOfflineTotal(int maxOfflineTotal) {
        this.maxOfflineTotal = maxOfflineTotal;
    }

    public int getMaxOfflineTransactionValue() {
        return maxOfflineTransactionValue;
    }

    public void setMaxOfflineTransactionValue(int maxOfflineTransactionValue) {
        this.maxOfflineTransactionValue = maxOfflineTransactionValue;
    }

    public boolean isAutoForwardReceiptScreen() {
        return autoForwardReceiptScreen;
    }

    public void setAutoForwardReceiptScreen(boolean autoForwardReceiptScreen) {
        this.autoForwardReceiptScreen = autoForwardReceiptScreen;
    }

    public boolean isAutoForwardTipScreen() {
        return autoForwardTipScreen;
    }

    public void setAutoForwardTipScreen(boolean autoForwardTipScreen) {
        this.autoForwardTipScreen = autoForwardTipScreen;
    }

    public long getReceiptScreenTimeoutInMilliSecs() {
        return receiptScreenTimeoutInMilliSecs;
    }

    public void setReceiptScreenTimeoutInMilliSecs(long receiptScreenTimeoutInMilliSecs) {
        this.receiptScreenTimeoutInMilliSecs = receiptScreenTimeoutInMilliSecs;
    }

    public long getTipScreenTimeoutInMilliSecs() {
        return tipScreenTimeoutInMilliSecs;
    }

    public void setTipScreenTimeoutInMilliSecs(long tipScreenTimeoutInMilliSecs) {
        this.tipScreenTimeoutInMilliSecs = tipScreenTimeoutInMilliSecs;
    }

    public boolean isDisableEMVCL() {
        return disableEMVCL;
    }

    public void setDisableEMVCL(boolean disableEMVCL) {
        this.disableEMVCL = disableEMVCL;
    }


    public boolean isDisableEMVCT() {
        return disableEMVCT;
    }

    public void setDisableEMVCT(boolean disableEMVCT) {
        this.disableEMVCT = disableEMVCT;
    }

    public boolean isEnableLoyalty() {
        return enableLoyalty;
    }

    /**
     * The field is enableADAMode, but its getter is named isADAEnabled rather than following the
     * field name.
     */
    public void setEnableADAMode(boolean state) {
        this.enableADAMode = state;
    }

    public boolean isADAEnabled() {
        return enableADAMode;
    }

    public void setEnableLoyalty(boolean enableLoyalty) {
        this.enableLoyalty = enableLoyalty;
    }

    /**
     * Strict comparison against the stored threshold. With skipSignatureAmount 2500, an amount of
     * 2500 returns false and 2501 returns true. With the default of 0, any positive amount returns
     * true and 0 returns false.
     */
    public boolean isSignatureRequired(long amount) {
        return amount > skipSignatureAmount;
    }

    public PurchaseActionType getPurchaseAction() {
        return purchaseAction;
    }

    public void setPurchaseAction(PurchaseActionType purchaseAction) {
        this.purchaseAction = purchaseAction;
    }

    public boolean isTipBeforeCardRead() {
        return tipBeforeCardRead;
    }

    public void setTipBeforeCardRead(boolean tipBeforeCardRead) {
        this.tipBeforeCardRead = tipBeforeCardRead;
    }

    public boolean isTipAfterInsertCard() {
        return tipAfterInsertCard;
    }

    public void setTipAfterInsertCard(boolean tipAfterInsertCard) {
        this.tipAfterInsertCard = tipAfterInsertCard;
    }

    public String getPaymentProcessor() {
        return paymentProcessor;
    }

    public void setPaymentProcessor(String paymentProcessor) {
        this.paymentProcessor = paymentProcessor;
    }

    public String getReceiptService() {
        return receiptService;
    }

    public void setReceiptService(String receipt) {
        this.receiptService = receipt;
    }

    public String getSupportContactPhone() {
        return supportContactPhone;
    }

    public void setSupportContactPhone(String supportContactPhone) {
        this.supportContactPhone = supportContactPhone;
    }

    public String getSupportContactEmail() {
        return supportContactEmail;
    }

    public void setSupportContactEmail(String supportContactEmail) {
        this.supportContactEmail = supportContactEmail;
    }

    public boolean isStopAfterCardReadRecords() {
        return stopAfterCardReadRecords;
    }

    public void setStopAfterCardReadRecords(boolean stopAfterCardReadRecords) {
        this.stopAfterCardReadRecords = stopAfterCardReadRecords;
    }

    public boolean isCashbackEnabled() {
        return cashbackEnabled;
    }

    public void setCashbackEnabled(boolean cashbackEnabled) {
        this.cashbackEnabled = cashbackEnabled;
    }

    public long getCashbackAmountLimit() {
        return cashbackAmountLimit;
    }

    public void setCashbackAmountLimit(long cashbackAmountLimit) {
        this.cashbackAmountLimit = cashbackAmountLimit;
    }

    /**
     * create calls this twice, first for customFooterText and then for merchantFootnote. The
     * second call wins when both texts are non-empty.
     */
    public void setCustomFooterText(String customFooterText) {
        this.customFooterText = customFooterText;
    }

    public String getCustomFooterText() {
        return customFooterText;
    }

    public boolean isEnableOther() {
        return enableOther;
    }

    public void setEnableOther(boolean enableOther) {
        this.enableOther = enableOther;
    }

    public boolean isEnableCheck() {
        return enableCheck;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    public boolean isDisableDebit() {
        return disableDebit;
    }

    public void setDisableDebit(boolean disableDebit) {
        this.disableDebit = disableDebit;
    }

    public int getTransactionListLimitSize() {
        return transactionListLimitSize;
    }

    public void setTransactionListLimitSize(int transactionListLimitSize) {
        this.transactionListLimitSize = transactionListLimitSize;
    }

    public boolean isAutoSelectCommonDebitAID() {
        return autoSelectCommonDebitAID;
    }

    public void setAutoSelectCommonDebitAID(boolean autoSelectCommonDebitAID) {
        this.autoSelectCommonDebitAID = autoSelectCommonDebitAID;
    }

    public boolean isUseVTForManualEntry() {
        return useVTForManualEntry;
    }

    public void setUseVTForManualEntry(boolean useVTForManualEntry) {
        this.useVTForManualEntry = useVTForManualEntry;
    }

    public boolean isDisableEMVCLDebit() {
        return disableEMVCLDebit;
    }

    public void setDisableEMVCLDebit(boolean disableEMVCLDebit) {
        this.disableEMVCLDebit = disableEMVCLDebit;
    }

    public boolean isDisableEMVCTDebit() {
        return disableEMVCTDebit;
    }

    public void setDisableEMVCTDebit(boolean disableEMVCTDebit) {
        this.disableEMVCTDebit = disableEMVCTDebit;
    }

    public boolean isVerifySignature() {
        return verifySignature;
    }

    public void setVerifySignature(boolean verifySignature) {
        this.verifySignature = verifySignature;
    }

    public SettlementMode getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(SettlementMode settlementMode) {
        this.settlementMode = settlementMode;
    }

    /**
     * create reads this during the REDE check, so setAcquirer must run before that step for the
     * override to apply.
     */
    public Processor getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    public Processor getProcessor() {
        return processor;
    }

    public void setProcessor(Processor processor) {
        this.processor = processor;
    }

    public boolean isEnableBelvinoRegisterApp() {
        return enableBelvinoRegisterApp;
    }

    public void setEnableBelvinoRegisterApp(boolean enableBelvinoRegisterApp) {
        this.enableBelvinoRegisterApp = enableBelvinoRegisterApp;
    }

    public boolean isEnableBelvinoTerminalApp() {
        return enableBelvinoTerminalApp;
    }

    public void setEnableBelvinoTerminalApp(boolean enableBelvinoTerminalApp) {
        this.enableBelvinoTerminalApp = enableBelvinoTerminalApp;
    }

    public boolean isDisableSMSReceipt() {
        return disableSMSReceipt;
    }

    public void setDisableSMSReceipt(boolean disableSMSReceipt) {
        this.disableSMSReceipt = disableSMSReceipt;
    }

    public boolean isDisableEmailReceipt() {
        return disableEmailReceipt;
    }

    public void setDisableEmailReceipt(boolean disableEmailReceipt) {
        this.disableEmailReceipt = disableEmailReceipt;
    }

    public boolean isValidatePANForManualEntry() {
        return validatePANForManualEntry;
    }

    public void setValidatePANForManualEntry(boolean validatePANForManualEntry) {
        this.validatePANForManualEntry = validatePANForManualEntry;
    }

    public String getLocaleCountry() {
        return localeCountry;
    }

    public void setLocaleCountry(String localeCountry) {
        this.localeCountry = localeCountry;
    }

    public boolean isEnableEBT() {
        return enableEBT;
    }

    public void setEnableEBT(boolean enableEBT) {
        this.enableEBT = enableEBT;
    }

    public boolean isEnableManualEntryNRR() {
        return enableManualEntryNRR;
    }

    public void setEnableManualEntryNRR(boolean enableManualEntryNRR) {
        this.enableManualEntryNRR = enableManualEntryNRR;
    }

    public boolean isEnableBelvinoLodgingApp() {
        return enableBelvinoLodgingApp;
    }

    public void setEnableBelvinoLodgingApp(boolean enableBelvinoLodgingApp) {
        this.enableBelvinoLodgingApp = enableBelvinoLodgingApp;
    }

    public boolean isLodgingEnableFolio() {
        return lodgingEnableFolio;
    }

    public void setLodgingEnableFolio(boolean lodgingEnableFolio) {
        this.lodgingEnableFolio = lodgingEnableFolio;
    }

    /**
     * Uses a get prefix for a boolean, unlike the other lodging accessors. create sets it from the
     * helper's result on every call.
     */
    public boolean getLodgingPromptTotalStayAmount() {
        return lodgingPromptTotalStayAmount;
    }


    public void setLodgingPromptTotalStayAmount(boolean promptTotalStayAmount) {
        lodgingPromptTotalStayAmount = promptTotalStayAmount;
    }


    public double getLodgingTaxRate() {
        return lodgingTaxRate;
    }

    public void setLodgingTaxRate(double lodgingTaxRate) {
        this.lodgingTaxRate = lodgingTaxRate;
    }

    public double getTipPercent1() {
        return tipPercent1;
    }

    public void setTipPercent1(double tipPercent1) {
        this.tipPercent1 = tipPercent1;
    }

    public double getTipPercent2() {
        return tipPercent2;
    }

    public void setTipPercent2(double tipPercent2) {
        this.tipPercent2 = tipPercent2;
    }

    public double getTipPercent3() {
        return tipPercent3;
    }

    public void setTipPercent3(double tipPercent3) {
        this.tipPercent3 = tipPercent3;
    }

    /**
     * Non-null on any object returned by create, because empty text becomes "P". On an object
     * built with new it is null until the setter is called, and the same holds for the other two
     * tip types.
     */
    public String getTipType1() {
        return tipType1;
    }

    public void setTipType1(String tipType1) {
        this.tipType1 = tipType1;
    }

    public String getTipType2() {
        return tipType2;
    }

    public void setTipType2(String tipType2) {
        this.tipType2 = tipType2;
    }

    public String getTipType3() {
        return tipType3;
    }

    public void setTipType3(String tipType3) {
        this.tipType3 = tipType3;
    }

    /**
     * create sets 0 when the key is absent or the text fails to parse, so 0 covers both cases
     * here.
     */
    public long getTipAmount1() {
        return tipAmount1;
    }

    public void setTipAmount1(long tipAmount1) {
        this.tipAmount1 = tipAmount1;
    }

    public long getTipAmount2() {
        return tipAmount2;
    }

    public void setTipAmount2(long tipAmount2) {
        this.tipAmount2 = tipAmount2;
    }

    public long getTipAmount3() {
        return tipAmount3;
    }

    public void setTipAmount3(long tipAmount3) {
        this.tipAmount3 = tipAmount3;
    }

    public boolean isShowCustomTipByDefault() {
        return showCustomTipByDefault;
    }

    public void setShowCustomTipByDefault(boolean showCustomTipByDefault) {
        this.showCustomTipByDefault = showCustomTipByDefault;
    }

    public int getDefaultScreenBrightness() {
        return defaultScreenBrightness;
    }

    public void setDefaultScreenBrightness(int defaultScreenBrightness) {
        this.defaultScreenBrightness = defaultScreenBrightness;
    }

    public int getDefaultScreenOffTimeoutInSecs() {
        return defaultScreenOffTimeoutInSecs;
    }

    public void setDefaultScreenOffTimeoutInSecs(int defaultScreenOffTimeoutInSecs) {
        this.defaultScreenOffTimeoutInSecs = defaultScreenOffTimeoutInSecs;
    }

    public boolean isDisableOrderInbox() {
        return disableOrderInbox;
    }

    public void setDisableOrderInbox(boolean disableOrderInbox) {
        this.disableOrderInbox = disableOrderInbox;
    }

    public boolean isSignoutAfterTransaction() {
        return signoutAfterTransaction;
    }

    public void setSignoutAfterTransaction(boolean signoutAfterTransaction) {
        this.signoutAfterTransaction = signoutAfterTransaction;
    }

    public boolean isSignoutAfterSuspend() {
        return signoutAfterSuspend;
    }

    public void setSignoutAfterSuspend(boolean signoutAfterSuspend) {
        this.signoutAfterSuspend = signoutAfterSuspend;
    }

    public boolean isDisableWaitForCardRemoval() {
        return disableWaitForCardRemoval;
    }

    public void setDisableWaitForCardRemoval(boolean disableWaitForCardRemoval) {
        this.disableWaitForCardRemoval = disableWaitForCardRemoval;
    }

    /**
     * This is the only way the feature map gets filled. Since create does not call it, code that
     * needs the void or referenced-refund checks must set the map after create.
     */
    public void setFeatureMap(Map<ProcessorFeature, Boolean> input) {
        this.featureMap = input;
    }

    /**
     * Returns false when the map is null, the key is missing, or the key maps to null. Otherwise
     * it unboxes the stored Boolean.
     */
    public boolean isReferencedRefundForPinDebit() {
        boolean enabled = false;
        if (featureMap != null && featureMap.get(ProcessorFeature.REFERENCED_REFUND_FOR_PINDEBIT) != null) {
            enabled = featureMap.get(ProcessorFeature.REFERENCED_REFUND_FOR_PINDEBIT).booleanValue();
        }
        return enabled;
    }

    /**
     * Locale.CANADA.getCountry() returns "CA", so this is an exact, case-sensitive match. The
     * default "US" gives false, as does "ca".
     */
    public boolean isCanada() {
        return Locale.CANADA.getCountry().equals(localeCountry);
    }

    /**
     * Checks containsKey and a non-null value before unboxing, so a key mapped to null reports
     * false instead of throwing. The three methods below repeat this pattern for refund, capture
     * and auth.
     */
    public boolean isVoidableForSale() {
        if (featureMap != null) {
            if (featureMap.containsKey(ProcessorFeature.VOID_SALE) &&
                    featureMap.get(ProcessorFeature.VOID_SALE) != null) {
                return featureMap.get(ProcessorFeature.VOID_SALE);
            }
        }
        return false;
    }

    /**
     * Reports false when the map is null, lacks VOID_REFUND, or maps it to null.
     */
    public boolean isVoidableForRefund() {
        if (featureMap != null) {
            if (featureMap.containsKey(ProcessorFeature.VOID_REFUND) &&
                    featureMap.get(ProcessorFeature.VOID_REFUND) != null) {
                return featureMap.get(ProcessorFeature.VOID_REFUND);
            }
        }
        return false;
    }

    /**
     * Reports false when the map is null, lacks VOID_CAPTURE, or maps it to null.
     */
    public boolean isVoidableForCapture() {
        if (featureMap != null) {
            if (featureMap.containsKey(ProcessorFeature.VOID_CAPTURE) &&
                    featureMap.get(ProcessorFeature.VOID_CAPTURE) != null) {
                return featureMap.get(ProcessorFeature.VOID_CAPTURE);
            }
        }
        return false;
    }

    /**
     * Reports false when the map is null, lacks VOID_AUTH, or maps it to null.
     */
    public boolean isVoidableForAuth() {
        if (featureMap != null) {
            if (featureMap.containsKey(ProcessorFeature.VOID_AUTH) &&
                    featureMap.get(ProcessorFeature.VOID_AUTH) != null) {
                return featureMap.get(ProcessorFeature.VOID_AUTH);
            }
        }
        return false;
    }

    public boolean isEnableDCC() {
        return enableDCC;
    }

    public void setEnableDCC(boolean enableDCC) {
        this.enableDCC = enableDCC;
    }

    /**
     * create passes the featureEnabled result with a default of true, so auth-only stays on unless
     * the attribute has non-empty text that the helper rejects.
     */
    public void setEnableAuthOnly(boolean enableAuthOnly) {
        this.enableAuthOnly = enableAuthOnly;
    }

    public boolean isEnableAuthOnly() {
        return enableAuthOnly;
    }

    public boolean isEnableInternationalLanguageSupport() {
        return enableInternationalLanguageSupport;
    }

    public void setEnableInternationalLanguageSupport(boolean input) {
        this.enableInternationalLanguageSupport = input;
    }

    public String getInternationalLanguages() {
        return internationalLanguages;
    }

    /**
     * Stores the languages text as one string. create calls this only for non-empty
     * secondScreenLanguages text.
     */
    public void setInternationalLanguages(String input) {
        this.internationalLanguages = input;
    }

    public boolean isEnableBalanceInquiry() {
        return enableBalanceInquiry;
    }

    public void setEnableBalanceInquiry(boolean enableBalanceInquiry) {
        this.enableBalanceInquiry = enableBalanceInquiry;
    }

    public boolean isEnableBelvinoStoreApp() {
        return enableBelvinoStoreApp;
    }

    public void setEnableBelvinoStoreApp(boolean enableBelvinoStoreApp) {
        this.enableBelvinoStoreApp = enableBelvinoStoreApp;
    }

    /**
     * Case-sensitive set lookup of the enum name. An entry "alipay" or "AliPay" leaves this false.
     * toString also calls it, so it runs on each successful create.
     */
    public boolean isEnableAliPay() {
        return customFundingTypes.contains(CustomFundingType.ALIPAY.name());
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public boolean isEnableAlphanumericZipcode() {
        return enableAlphanumericZipcode;
    }

    public void setEnableAlphanumericZipcode(boolean enableAlphanumericZipcode) {
        this.enableAlphanumericZipcode = enableAlphanumericZipcode;
    }

    public boolean isDisablePaperReceipt() {
        return disablePaperReceipt;
    }

    public void setDisablePaperReceipt(boolean disablePaperReceipt) {
        this.disablePaperReceipt = disablePaperReceipt;
    }

    /**
     * True only when the languages text passes StringUtil.notEmpty and the second-screen language
     * flag is true. Non-empty languages text with the flag false gives false, as does the flag
     * true with null languages. Each call writes a debug log line.
     */
    public boolean isShowInternationalOptions() {
        boolean showInternationalOptions = StringUtil.notEmpty(getInternationalLanguages()) && isEnableInternationalLanguageSupport();
        Log.d(TAG, "showInternationalOptions: " + showInternationalOptions);
        return showInternationalOptions;
    }

    public boolean isEnableSystemNavBar() {
        return enableSystemNavBar;
    }

    public void setEnableSystemNavBar(boolean enableSystemNavBar) {
        this.enableSystemNavBar = enableSystemNavBar;
    }

    public boolean isDisableRecordTransactions() {
        return disableRecordTransactions;
    }

    public void setDisableRecordTransactions(boolean disableRecordTransactions) {
        this.disableRecordTransactions = disableRecordTransactions;
    }

    public boolean isEnableManualEntryCVV() {
        return enableManualEntryCVV;
    }

    public void setEnableManualEntryCVV(boolean enableManualEntryCVV) {
        this.enableManualEntryCVV = enableManualEntryCVV;
    }

    public boolean isEnableManualEntryZip() {
        return enableManualEntryZip;
    }

    /**
     * Stores the manual zip flag. create passes the featureEnabled result for the enableManualZip
     * key with a default of true.
     */
    public void setEnableManualEntryZip(boolean enableManualEntryAVS) {
        this.enableManualEntryZip = enableManualEntryAVS;
    }

    public boolean isEnableManualEntryZipAndStreet() {
        return enableManualEntryZipAndStreet;
    }

    /**
     * Stores the zip-and-street flag. create passes the featureEnabled result for the
     * enableManualZipStreet key with a default of true.
     */
    public void setEnableManualEntryZipAndStreet(boolean enableManualEntryStreet) {
        this.enableManualEntryZipAndStreet = enableManualEntryStreet;
    }

    public boolean isEnableManualEntryTerminalApp() {
        return enableManualEntryTerminalApp;
    }

    public void setEnableManualEntryTerminalApp(boolean enableManualEntryTerminalApp) {
        this.enableManualEntryTerminalApp = enableManualEntryTerminalApp;
    }

    public boolean isEnableSettlementApp() {
        return enableSettlementApp;
    }

    public void setEnableSettlementApp(boolean enableSettlementApp) {
        this.enableSettlementApp = enableSettlementApp;
    }

    public boolean isEnableBelvinoHQApp() {
        return enableBelvinoHQApp;
    }

    public void setEnableBelvinoHQApp(boolean enableBelvinoHQApp) {
        this.enableBelvinoHQApp = enableBelvinoHQApp;
    }

    public boolean isEnableCatalogApp() {
        return enableCatalogApp;
    }

    public void setEnableCatalogApp(boolean enableCatalogApp) {
        this.enableCatalogApp = enableCatalogApp;
    }

    public boolean isEnableCalculatorApp() {
        return enableCalculatorApp;
    }

    public void setEnableCalculatorApp(boolean enableCalculatorApp) {
        this.enableCalculatorApp = enableCalculatorApp;
    }

    public int getPaymentTimeoutInSecs() {
        return paymentTimeoutInSecs;
    }

    /**
     * Stores the value as given, including -1 or other negative numbers. create writes -1 when the
     * attribute is missing or empty.
     */
    public void setPaymentTimeoutInSecs(int paymentTimeoutInSecs) {
        this.paymentTimeoutInSecs = paymentTimeoutInSecs;
    }

    public String getPrinterDarknessLevel() {
        return printerDarknessLevel;
    }

    /**
     * Stores any text, including values other than the light, medium and dark constants. create
     * calls it only with non-empty text.
     */
    public void setPrinterDarknessLevel(String printerDarknessLevel) {
        this.printerDarknessLevel = printerDarknessLevel;
    }

    /**
     * Builds the text that create writes to the debug log, so a field appears in that output only
     * if it is listed here. AliPay is reported through isEnableAliPay rather than the raw funding
     * set, and only some string fields are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "PaymentSettings{" +
                "autoCapture=" + autoCapture +
                ", skipSignatureAmount=" + skipSignatureAmount +
                ", gratuityEnabled=" + gratuityEnabled +
                ", cashbackEnabled=" + cashbackEnabled +
                ", cashbackAmountLimit=" + cashbackAmountLimit +
                ", tipBeforeCardRead=" + tipBeforeCardRead +
                ", offlineEnabled=" + offlineEnabled +
                ", maxOfflineTransactions=" + maxOfflineTransactions +
                ", maxOfflineTotal=" + maxOfflineTotal +
                ", maxOfflineTransactionValue=" + maxOfflineTransactionValue +
                ", voiceAuthEnabled=" + voiceAuthEnabled +
                ", autoForwardTipScreen=" + autoForwardTipScreen +
                ", tipScreenTimeoutInMilliSecs=" + tipScreenTimeoutInMilliSecs +
                ", autoForwardReceiptScreen=" + autoForwardReceiptScreen +
                ", receiptScreenTimeoutInMilliSecs=" + receiptScreenTimeoutInMilliSecs +
                ", disableEMVCT=" + disableEMVCT +
                ", disableEMVCL=" + disableEMVCL +
                ", enableLoyalty=" + enableLoyalty +
                ", enableManualEntryNRR=" + enableManualEntryNRR +
                ", enableADAMode=" + enableADAMode +
                ", disableDebit=" + disableDebit +
                ", disableEMVCTDebit=" + disableEMVCTDebit +
                ", disableEMVCLDebit=" + disableEMVCLDebit +
                ", enableBelvinoLodgingApp=" + enableBelvinoLodgingApp +
                ", customFooterText='" + customFooterText + '\'' +
                ", paymentProcessor='" + paymentProcessor + '\'' +
                ", receiptService='" + receiptService + '\'' +
                ", supportContactPhone='" + supportContactPhone + '\'' +
                ", supportContactEmail='" + supportContactEmail + '\'' +
                ", stopAfterCardReadRecords=" + stopAfterCardReadRecords +
                ", transactionListLimitSize=" + transactionListLimitSize +
                ", autoSelectCommonDebitAID=" + autoSelectCommonDebitAID +
                ", useVTForManualEntry=" + useVTForManualEntry +
                ", verifySignature=" + verifySignature +
                ", validatePANForManualEntry=" + validatePANForManualEntry +
                ", localeCountry='" + localeCountry + '\'' +
                ", lodgingTaxRate=" + lodgingTaxRate +
                ", lodgingEnableFolio=" + lodgingEnableFolio +
                ", lodgingPromptTotalStayAmount=" + lodgingPromptTotalStayAmount +
                ", signoutAfterTransaction=" + signoutAfterTransaction +
                ", signoutAfterSuspend=" + signoutAfterSuspend +
                ", purchaseAction=" + purchaseAction +
                ", settlementMode=" + settlementMode +
                ", processor=" + processor +
                ", acquirer=" + acquirer +
                ", enableBelvinoRegisterApp=" + enableBelvinoRegisterApp +
                ", enableBelvinoTerminalApp=" + enableBelvinoTerminalApp +
                ", disableSMSReceipt=" + disableSMSReceipt +
                ", disableEmailReceipt=" + disableEmailReceipt +
                ", disablePaperReceipt=" + disablePaperReceipt +
                ", enableEBT=" + enableEBT +
                ", showCustomTipByDefault=" + showCustomTipByDefault +
                ", tipPercent1=" + tipPercent1 +
                ", tipPercent2=" + tipPercent2 +
                ", tipPercent3=" + tipPercent3 +
                ", tipType1='" + tipType1 + '\'' +
                ", tipType2='" + tipType2 + '\'' +
                ", tipType3='" + tipType3 + '\'' +
                ", tipAmount1=" + tipAmount1 +
                ", tipAmount2=" + tipAmount2 +
                ", tipAmount3=" + tipAmount3 +
                ", defaultScreenBrightness=" + defaultScreenBrightness +
                ", defaultScreenOffTimeoutInSecs=" + defaultScreenOffTimeoutInSecs +
                ", disableOrderInbox=" + disableOrderInbox +
                ", disableWaitForCardRemoval=" + disableWaitForCardRemoval +
                ", enableLoyalty=" + enableLoyalty +
                ", enableDCC=" + enableDCC +
                ", enableAliPay=" + isEnableAliPay() +
                ", distributorId=" + distributorId +
                ", distributorName=" + distributorName +
                ", enableBalanceInquiry=" + enableBalanceInquiry +
                ", enableInternationalLanguageSupport=" + enableInternationalLanguageSupport +
                ", enableAlphanumericZipcode=" + enableAlphanumericZipcode +
                ", internationalLanguages=" + internationalLanguages +
                ", EnableSystemNavBar=" + enableSystemNavBar +
                ", disableRecordTransactions=" + disableRecordTransactions +
                ", enableManualEntryCVV=" + enableManualEntryCVV +
                ", enableManualEntryZip=" + enableManualEntryZip +
                ", enableManualEntryZipAndStreet=" + enableManualEntryZipAndStreet +
                ", enableManualEntryTerminalApp=" + enableManualEntryTerminalApp +
                ", enableSettlementApp=" + enableSettlementApp +
                ", enableBelvinoHQApp=" + enableBelvinoHQApp +
                ", enableCatalogApp=" + enableCatalogApp +
                ", enableCalculatorApp=" + enableCalculatorApp +
                ", paymentTimoutInSecs ="+ paymentTimeoutInSecs +
                ", enableCustomPaymentsImage ="+ enableCustomPaymentsImage +
                ", printerDarknessLevel ="+ printerDarknessLevel +
                ", useLegacyReceipts ="+ useLegacyReceipts +
                '}';
    }

}
