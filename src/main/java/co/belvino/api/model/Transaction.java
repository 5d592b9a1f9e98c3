/*
 * Models a transaction record (flags, timestamps, amounts, references, identifiers and a captured
 * signature) as a plain mutable bean that can cross Android component boundaries as a Parcel.
 * Every field is an object type, so any of them may be null, and setters store values without
 * checks. writeToParcel serializes the whole object to JSON with the Gson instance from Utils,
 * passes the string through Utils.compress, and writes the byte count and then the bytes. CREATOR
 * reads the count, reads the bytes into an array of that size, decompresses and parses with Gson.
 * toString builds a log string with dates formatted and the signature hidden.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fields are protected, so subclasses can change them without the setters, and Gson reads and
 * writes the fields themselves rather than the getters, so a renamed field no longer matches JSON
 * written under the old name.
 */
public class Transaction implements Parcelable {

    private static final String TAG = "Transaction";
    /**
     * The ten flags are boxed Booleans with three states each: true, false, or null when never set
     * or absent from parsed JSON.
     */
    protected Boolean signatureRequired;
    protected Boolean signatureCaptured;
    protected Boolean pinCaptured;
    protected Boolean adjusted;
    protected Boolean amountsAdjusted;
    protected Boolean authOnly;
    protected Boolean partiallyApproved;
    protected Boolean actionVoid;
    /**
     * actionVoid and voided are separate fields; no code here links them to each other or to
     * action.
     */
    protected Boolean voided;
    protected Boolean settled;
    /**
     * Timestamps are mutable Calendar objects, stored and returned by reference.
     */
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected ChargebackStatus chargebackStatus;
    protected ClientContext context;
    protected FundingSource fundingSource;
    /**
     * Lists and the map are kept exactly as given; the class never creates empty ones, so a
     * missing collection is null rather than empty.
     */
    protected List<AdjustmentRecord> adjustmentHistory;
    protected List<Link> links;
    protected List<TransactionReference> references;
    /**
     * _id and _parentId are Long identifiers held apart from the UUID id and parentId below;
     * nothing in this class derives one from the other or keeps them in step.
     */
    protected Long _id;
    protected Long _parentId;
    protected Long customerUserId;
    protected Map<String, String> processorOptions;
    protected Phone receiptPhone;
    protected BelvinoLoyalty belvinoLoyalty;
    protected ProcessorResponse processorResponse;
    protected StayType stayType;
    protected String systemTraceAuditNumber;
    protected String transactionNumber;
    protected String receiptEmailAddress;
    protected String notes;
    protected String approvalCode;
    protected String customerLanguage;
    protected TransactionAction action;
    protected TransactionAmounts amounts;
    protected TransactionReason reason;
    protected TransactionStatus status;
    protected UUID id;
    protected UUID parentId;
    /**
     * toString hides these bytes, but writeToParcel includes whatever Gson serializes from this
     * field.
     */
    protected byte[] signature;

    /**
     * Assigns each argument straight to the field of the same name with no null checks or copies;
     * the list is positional, so two adjacent arguments of the same type, such as the Boolean
     * flags or the Strings, can be swapped without a compile error.
     */
    public Transaction(Boolean signatureRequired, Boolean signatureCaptured, Boolean pinCaptured,
                       Boolean adjusted, Boolean amountsAdjusted, Boolean authOnly, Boolean partiallyApproved,
                       Boolean actionVoid, Boolean voided, Boolean settled, Calendar createdAt, Calendar updatedAt,
                       ChargebackStatus chargebackStatus, ClientContext context, FundingSource fundingSource,
                       List<AdjustmentRecord> adjustmentHistory, List<Link> links, List<TransactionReference> references,
                       Long _id, Long _parentId, Long customerUserId, Map<String, String> processorOptions,
                       Phone receiptPhone, BelvinoLoyalty belvinoLoyalty, ProcessorResponse processorResponse, StayType stayType,
                       String systemTraceAuditNumber, String transactionNumber, String receiptEmailAddress, String notes,
                       String approvalCode, String customerLanguage, TransactionAction action, TransactionAmounts amounts,
                       TransactionReason reason, TransactionStatus status, UUID id, UUID parentId, byte[] signature) {
        // The no-argument constructor is empty, so this call sets no defaults and every field ends
        // up exactly as its argument.
        this();
        this.signatureRequired = signatureRequired;
        this.signatureCaptured = signatureCaptured;
        this.pinCaptured = pinCaptured;
        this.adjusted = adjusted;
        this.amountsAdjusted = amountsAdjusted;
        this.authOnly = authOnly;
        this.partiallyApproved = partiallyApproved;
        this.actionVoid = actionVoid;
        this.voided = voided;
        this.settled = settled;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.chargebackStatus = chargebackStatus;
        this.context = context;
        this.fundingSource = fundingSource;
        this.adjustmentHistory = adjustmentHistory;
        this.links = links;
        this.references = references;
        this._id = _id;
        this._parentId = _parentId;
        this.customerUserId = customerUserId;
        this.processorOptions = processorOptions;
        this.receiptPhone = receiptPhone;
        this.belvinoLoyalty = belvinoLoyalty;
        this.processorResponse = processorResponse;
        this.stayType = stayType;
        this.systemTraceAuditNumber = systemTraceAuditNumber;
        this.transactionNumber = transactionNumber;
        this.receiptEmailAddress = receiptEmailAddress;
        this.notes = notes;
        this.approvalCode = approvalCode;
        this.customerLanguage = customerLanguage;
        this.action = action;
        this.amounts = amounts;
        this.reason = reason;
        this.status = status;
        this.id = id;
        this.parentId = parentId;
        this.signature = signature;
    }

    /**
     * Gson can build instances through this constructor while parsing; every field then starts
     * null until set.
     */
    public Transaction() {
    }

    /**
     * Returns the boxed value, so a caller writing if (t.isSignatureRequired()) throws
     * NullPointerException when the flag was never set.
     */
    public Boolean isSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(Boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public Boolean isSignatureCaptured() {
        return signatureCaptured;
    }

    public void setSignatureCaptured(Boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    public Boolean isPinCaptured() {
        return pinCaptured;
    }

    public void setPinCaptured(Boolean pinCaptured) {
        this.pinCaptured = pinCaptured;
    }

    public Boolean isAdjusted() {
        return adjusted;
    }

    public void setAdjusted(Boolean adjusted) {
        this.adjusted = adjusted;
    }

    public Boolean isAmountsAdjusted() {
        return amountsAdjusted;
    }

    public void setAmountsAdjusted(Boolean amountsAdjusted) {
        this.amountsAdjusted = amountsAdjusted;
    }

    public Boolean isAuthOnly() {
        return authOnly;
    }

    public void setAuthOnly(Boolean authOnly) {
        this.authOnly = authOnly;
    }

    public Boolean isPartiallyApproved() {
        return partiallyApproved;
    }

    public void setPartiallyApproved(Boolean partiallyApproved) {
        this.partiallyApproved = partiallyApproved;
    }

    public Boolean isActionVoid() {
        return actionVoid;
    }

    public void setActionVoid(Boolean actionVoid) {
        this.actionVoid = actionVoid;
    }

    public Boolean isVoided() {
        return voided;
    }

    public void setVoided(Boolean voided) {
        this.voided = voided;
    }

    public Boolean isSettled() {
        return settled;
    }

    public void setSettled(Boolean settled) {
        this.settled = settled;
    }

    /**
     * Returns the stored Calendar itself; changing it through this reference changes this
     * transaction's createdAt too.
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ChargebackStatus getChargebackStatus() {
        return chargebackStatus;
    }

    public void setChargebackStatus(ChargebackStatus chargebackStatus) {
        this.chargebackStatus = chargebackStatus;
    }

    public ClientContext getContext() {
        return context;
    }

    public void setContext(ClientContext context) {
        this.context = context;
    }

    public FundingSource getFundingSource() {
        return fundingSource;
    }

    public void setFundingSource(FundingSource fundingSource) {
        this.fundingSource = fundingSource;
    }

    public List<AdjustmentRecord> getAdjustmentHistory() {
        return adjustmentHistory;
    }

    public void setAdjustmentHistory(List<AdjustmentRecord> adjustmentHistory) {
        this.adjustmentHistory = adjustmentHistory;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<TransactionReference> getReferences() {
        return references;
    }

    public void setReferences(List<TransactionReference> references) {
        this.references = references;
    }

    /**
     * Reads the Long _id, which is independent of the UUID returned by getId.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long get_parentId() {
        return _parentId;
    }

    public void set_parentId(Long _parentId) {
        this._parentId = _parentId;
    }

    public Long getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(Long customerUserId) {
        this.customerUserId = customerUserId;
    }

    public Map<String, String> getProcessorOptions() {
        return processorOptions;
    }

    public void setProcessorOptions(Map<String, String> processorOptions) {
        this.processorOptions = processorOptions;
    }

    public Phone getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(Phone receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public BelvinoLoyalty getBelvinoLoyalty() {
        return belvinoLoyalty;
    }

    public void setBelvinoLoyalty(BelvinoLoyalty belvinoLoyalty) {
        this.belvinoLoyalty = belvinoLoyalty;
    }

    public ProcessorResponse getProcessorResponse() {
        return processorResponse;
    }

    public void setProcessorResponse(ProcessorResponse processorResponse) {
        this.processorResponse = processorResponse;
    }

    public StayType getStayType() {
        return stayType;
    }

    public void setStayType(StayType stayType) {
        this.stayType = stayType;
    }

    public String getSystemTraceAuditNumber() {
        return systemTraceAuditNumber;
    }

    public void setSystemTraceAuditNumber(String systemTraceAuditNumber) {
        this.systemTraceAuditNumber = systemTraceAuditNumber;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getReceiptEmailAddress() {
        return receiptEmailAddress;
    }

    public void setReceiptEmailAddress(String receiptEmailAddress) {
        this.receiptEmailAddress = receiptEmailAddress;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public String getCustomerLanguage() {
        return customerLanguage;
    }

    public void setCustomerLanguage(String customerLanguage) {
        this.customerLanguage = customerLanguage;
    }

    public TransactionAction getAction() {
        return action;
    }

    public void setAction(TransactionAction action) {
        this.action = action;
    }

    public TransactionAmounts getAmounts() {
        return amounts;
    }

    public void setAmounts(TransactionAmounts amounts) {
        this.amounts = amounts;
    }

    public TransactionReason getReason() {
        return reason;
    }

    public void setReason(TransactionReason reason) {
        this.reason = reason;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public UUID getParentId() {
        return parentId;
    }

    public void setParentId(UUID parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the stored array rather than a copy, so writes into it alter the signature held
     * here.
     */
    public byte[] getSignature() {
        return signature;
    }

    /**
     * Stores the caller's array reference; later changes the caller makes to that array show up in
     * this object.
     */
    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        // A new formatter on each call means SimpleDateFormat's mutable state is never shared
        // between threads calling toString. The pattern gives a 12-hour clock with AM/PM and no
        // seconds or zone, so a time of 14:05 prints as 02:05 PM, and it uses the formatter's
        // default time zone, not the Calendar's own.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // Null timestamps print as "null" without calling getTime, the signature prints only as
        // "null" or "***masked***", and every other field uses its own toString, so nested
        // objects, notes, the receipt email address and the phone print in full.
        return new StringBuilder()
                .append("Transaction [signatureRequired=").append(signatureRequired)
                .append(", signatureCaptured=").append(signatureCaptured)
                .append(", pinCaptured=").append(pinCaptured).append(", adjusted=")
                .append(adjusted).append(", amountsAdjusted=").append(amountsAdjusted)
                .append(", authOnly=").append(authOnly).append(", partiallyApproved=")
                .append(partiallyApproved).append(", actionVoid=").append(actionVoid)
                .append(", voided=").append(voided).append(", settled=").append(settled)
                .append(", createdAt=").append((createdAt == null) ? "null" : sdf.format(createdAt.getTime())).append(", updatedAt=")
                .append((updatedAt == null) ? "null" : sdf.format(updatedAt.getTime())).append(", chargebackStatus=").append(chargebackStatus)
                .append(", context=").append(context).append(", fundingSource=")
                .append(fundingSource).append(", adjustmentHistory=")
                .append(adjustmentHistory).append(", links=").append(links)
                .append(", references=").append(references).append(", _id=")
                .append(_id).append(", _parentId=").append(_parentId)
                .append(", customerUserId=").append(customerUserId)
                .append(", processorOptions=").append(processorOptions)
                .append(", receiptPhone=").append(receiptPhone)
                .append(", belvinoLoyalty=").append(belvinoLoyalty)
                .append(", processorResponse=").append(processorResponse)
                .append(", stayType=").append(stayType)
                .append(", systemTraceAuditNumber=")
                .append(systemTraceAuditNumber).append(", transactionNumber=")
                .append(transactionNumber).append(", receiptEmailAddress=")
                .append(receiptEmailAddress).append(", notes=").append(notes)
                .append(", approvalCode=").append(approvalCode)
                .append(", customerLanguage=").append(customerLanguage)
                .append(", action=").append(action).append(", amounts=")
                .append(amounts).append(", reason=").append(reason)
                .append(", status=").append(status).append(", id=").append(id)
                .append(", parentId=").append(parentId).append(", signature=")
                .append((signature == null) ? "null" : "***masked***").append("]").toString();
    }

    /**
     * Zero means the parcel holds no file descriptors; the payload is just an int and a byte
     * array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Millisecond timing feeds only the debug log line below.
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jString = gson.toJson(this);
            byte[] bytes = Utils.compress(jString);
            // The reader allocates its array from this int, and Parcel.readByteArray throws if the
            // size it finds differs from the array's, so these two writes must stay together and
            // in this order.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long totalTime = (stopTime - startTime);
            // size is the JSON length in UTF-16 characters while compressedSize counts bytes, so
            // the two are not directly comparable for non-ASCII text.
            Log.d(TAG, " MEASURE_TIME Total write time " + totalTime + " size:" + jString.length()
                    + " compressedSize:" + bytes.length);

        } catch (IOException e) {
            // Parcel writes throw no IOException, so this handler means nothing for this
            // transaction was written to dest.
            e.printStackTrace();
        }
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public
     * and static under that name.
     */
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {

        // Returns an array of the requested size filled with nulls, used when the framework reads
        // typed arrays.
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }

        public Transaction createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // These reads run before the try, so a parcel with a wrong or missing length throws to
            // the caller instead of producing null.
            int bytesLength = in.readInt();
            byte[] bytes = new byte[bytesLength];
            in.readByteArray(bytes);
            try {
                // Reverses writeToParcel by decompressing first and then parsing; the log line
                // sets the compressed byte count beside the JSON character count.
                String json = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + json.length());
                Gson gson = Utils.getGsonObject();
                // Fields absent from the JSON stay null, and Gson ignores JSON keys that match no
                // field.
                Transaction object = gson.fromJson(json, Transaction.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long stopTime = System.currentTimeMillis();
                long totalTime = (stopTime - startTime);
                Log.d(TAG, " MEASURE_TIME Total read time " + totalTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };
}
