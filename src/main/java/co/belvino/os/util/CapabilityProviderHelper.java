/*
 * Saves capability providers' public keys through a content provider and checks the RSA signatures
 * that providers attach to transactions and discounts. saveApplicationPublicKey removes header and
 * footer lines from an application's key, saves it with savePublicKey, and appends the result to
 * the provider's in-memory key list. verifyTransaction and verifyDiscount go through that list for
 * keys whose hash matches the one named in the processor response. They decode each matching key
 * with getPublicKey and check the signature with verify over a string built from the id and
 * amount. Key decoding and signature errors are caught and printed, giving null or false.
 */
package co.belvino.os.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import co.belvino.api.model.Application;
import co.belvino.api.model.Discount;
import co.belvino.api.model.ProcessorResponse;
import co.belvino.api.model.ProviderVerification;
import co.belvino.api.model.Transaction;
import co.belvino.api.model.TransactionAmounts;
import co.belvino.os.model.CapabilityProvider;
import co.belvino.os.model.CapabilityProviderKeyInfo;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

public class CapabilityProviderHelper {

    private static final String ALGORITHM_TYPE = "RSA";
    private static final String ENCODING_TYPE = "utf-8";

    public static final String TAG = "CapabilityHelper";
    private static final String CUSTOM_CAPABILITY_PROVIDER_URI = "content://co.belvino.capability.contentprovider/providers";

    public static final String COLUMN_CAPABILITY_ID = "capability_id";
    public static final String COLUMN_HASH = "hash";
    public static final String COLUMN_PUBLIC_KEY = "public_key";

    public static CapabilityProviderKeyInfo savePublicKey(Context context,int id, String hash, String key) {
        // Builds the row URI as providers/<id>/keys; for example, id 7 gives .../providers/7/keys.
        Uri uri = Uri.parse(CUSTOM_CAPABILITY_PROVIDER_URI + "/" + id + "/keys");

        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_HASH, hash);
        contentValues.put(COLUMN_PUBLIC_KEY, key);
        contentValues.put(COLUMN_CAPABILITY_ID, id);

        Uri row = context.getContentResolver().insert(uri, contentValues);
        // A null URI means the insert was not accepted; on success the key info is built from the
        // inputs, not read back from the provider.
        if (row != null) {
            return new CapabilityProviderKeyInfo(hash, key, id);
        }
        return null;
    }

    public static PublicKey getPublicKey(String key) {
        if (key == null) {
            return null;
        }
        PublicKey publicKey;
        try {
            // Expects Base64 of an X.509 SubjectPublicKeyInfo encoding; any decode or key-spec
            // error is printed and gives null.
            byte[] byteKey = Base64.decode(key, Base64.DEFAULT);
            X509EncodedKeySpec X509publicKey = new X509EncodedKeySpec(byteKey);
            KeyFactory kf = KeyFactory.getInstance(ALGORITHM_TYPE);
            publicKey = kf.generatePublic(X509publicKey);
            return publicKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like the String overload, for bytes that are already decoded.
     */
    public static PublicKey getPublicKey(byte[] byteKey) {
        if (byteKey == null) {
            return null;
        }
        PublicKey publicKey;
        try {
            X509EncodedKeySpec X509publicKey = new X509EncodedKeySpec(byteKey);
            KeyFactory kf = KeyFactory.getInstance(ALGORITHM_TYPE);
            publicKey = kf.generatePublic(X509publicKey);
            return publicKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean verifyTransaction(CapabilityProvider provider, Transaction transaction) {
        ProcessorResponse processorResponse = transaction.getProcessorResponse();
        // Without a response or provider there is nothing to check against, so the transaction
        // counts as unverified.
        if (processorResponse == null || provider == null) {
            return false;
        }

        ProviderVerification providerVerification = processorResponse.getProviderVerification();
        if (providerVerification == null) {
            return false;
        }

        List<CapabilityProviderKeyInfo> keys = provider.getKeyInfo();
        if (keys == null || keys.size() <= 0) {
            return false;
        }

        // Keys are tried in order, using only those whose stored hash equals the response's hash;
        // the first one whose signature checks out returns true.
        for (CapabilityProviderKeyInfo key : keys) {
            String hash = providerVerification.getPublicKeyHash();
            if (key.getKeyHash() == null || !key.getKeyHash().equals(hash)) {
                continue;
            }
            PublicKey publicKey = CapabilityProviderHelper.getPublicKey(key.getPublicKey());
            if (publicKey == null) {
                Log.d(TAG, " transaction verification failed, checking with other key");
                continue;
            } else {
                // The signed text is the transaction id followed by the decimal sum of transaction
                // and tip amounts; for example, id "T1", amount 1000 and tip 150 give "T11150".
                long amounts = 0;
                TransactionAmounts transactionAmounts = transaction.getAmounts();
                amounts += transactionAmounts.getTransactionAmount();
                amounts += transactionAmounts.getTipAmount();

                String data = transaction.getId() + String.valueOf(amounts);
                if (verify(publicKey, providerVerification.getSignature(), data)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean verifyDiscount(CapabilityProvider provider, Discount discount) {
        ProcessorResponse processorResponse = discount.getProcessorResponse();
        if (processorResponse == null || provider == null) {
            return false;
        }

        ProviderVerification providerVerification = processorResponse.getProviderVerification();
        if (providerVerification == null) {
            return false;
        }

        List<CapabilityProviderKeyInfo> keys = provider.getKeyInfo();
        if (keys == null || keys.size() <= 0) {
            return false;
        }

        for (CapabilityProviderKeyInfo key : keys) {
            String hash = providerVerification.getPublicKeyHash();
            if (key.getKeyHash() == null || !key.getKeyHash().equals(hash)) {
                continue;
            }
            PublicKey publicKey = CapabilityProviderHelper.getPublicKey(key.getPublicKey());
            if (publicKey == null) {
                Log.d(TAG, " discount verification failed, checking with other key");
                continue;
            } else {

                // The signed text is the discount id followed by the string form of its amount;
                // for example, id "D1" with amount 250 gives "D1250".
                String data = discount.getId() + discount.getAmount();
                if (verify(publicKey, providerVerification.getSignature(), data)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String saveApplicationPublicKey(Context context, Application application, String accessToken, CapabilityProvider provider, ProcessorResponse response) {


        if (application == null || application.getPublicKey() == null) {
            return null;
        }

        String publicKey = null;

        // With three or more lines, the first and last (header and footer) are dropped and the
        // rest are joined without separators; for example, header, "AAA", "BBB", footer gives
        // "AAABBB". A single line is used as is, and exactly two lines give null.
        String[] splits = application.getPublicKey().split("\n");
        if (splits != null && splits.length >= 3) {
            publicKey = "";
            for (int i = 1; i < splits.length - 1; i++) {
                publicKey = publicKey + splits[i];
            }
        } else if (splits.length == 1) {
            publicKey = splits[0];
        }

        if (publicKey == null) {
            return null;
        }

        // Stores the key under the hash named in the response, which is the value that
        // verifyTransaction and verifyDiscount later compare.
        CapabilityProviderKeyInfo
                keyInfo = CapabilityProviderHelper.savePublicKey(context,
                    provider.getId(),
                    response.getProviderVerification().getPublicKeyHash(),
                    publicKey);
        if (keyInfo != null) {
            // Appending to the provider's list, or to a new list, lets later verification in this
            // process see the key without reading it back.
            List<CapabilityProviderKeyInfo> keyInfos = provider.getKeyInfo();
            if (keyInfos == null) {
                keyInfos = new ArrayList<>();
            }
            keyInfos.add(keyInfo);
            provider.setKeyInfo(keyInfos);
        }

        // The key is returned even when the save failed; only the in-memory list update depends on
        // success.
        return publicKey;
    }

    public static boolean verify(final PublicKey publicKey,
                                  final String signedData,
                                  final String clearData) {
        try {
            // The UTF-8 bytes of the clear text are hashed with SHA-256 and checked against the
            // Base64-decoded RSA signature; a malformed key or signature ends in the catch and
            // returns false.
            Signature signer = java.security.Signature.getInstance("SHA256withRSA");
            signer.initVerify(publicKey);
            byte[] dataBytes = clearData.getBytes(ENCODING_TYPE);
            signer.update(dataBytes, 0, dataBytes.length);
            byte[] signature = Base64.decode(signedData, Base64.DEFAULT);
            return signer.verify(signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
