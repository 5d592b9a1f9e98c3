/*
 * Makes a deep copy of a Transaction by turning it into a Gson JSON string and parsing that string
 * back into a new object.
 */
package co.belvino.os.util;

import co.belvino.api.model.Transaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TransactionUtil {

    public static Transaction clone(Transaction t) {
        Gson gson = new Gson();
        Type type = new TypeToken<Transaction>() {
        }.getType();
        String txJson = gson.toJson(t, type);
        Transaction clonedTx = gson.fromJson(txJson, type);
        return clonedTx;
    }

}
