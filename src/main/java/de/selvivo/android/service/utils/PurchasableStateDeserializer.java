/*
 * Gson deserializer that turns a JSON value into the PurchasableState constant whose purchasable
 * state code matches its string form exactly and case-sensitively, checking the constants in
 * declaration order, so the first match wins.
 */
package de.selvivo.android.service.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import de.selvivo.android.model.PurchasableState;

import java.lang.reflect.Type;

public class PurchasableStateDeserializer implements JsonDeserializer<PurchasableState> {

    public PurchasableState deserialize(JsonElement element,
                                        Type type,
                                        JsonDeserializationContext context)
            throws JsonParseException{

        for (PurchasableState purchasableState:PurchasableState.values()) {
            // getAsString fails for arrays and objects, and a JSON number such as 2 compares as
            // "2".
            if(purchasableState.getPurchasableStateCode().equals(element.getAsString())) {
                return purchasableState;
            }
        }

        // An unknown code gives null instead of throwing JsonParseException.
        return null;
    }
}
