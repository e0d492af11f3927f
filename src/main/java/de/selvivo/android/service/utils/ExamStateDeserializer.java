/*
 * Gson deserializer that turns a JSON value into the ExamState constant whose exam state code
 * equals its string form exactly, scanning the constants in declaration order.
 */
package de.selvivo.android.service.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import de.selvivo.android.model.ExamState;

import java.lang.reflect.Type;

public class ExamStateDeserializer implements JsonDeserializer<ExamState>{

    public ExamState deserialize(JsonElement element,
                                 Type type,
                                 JsonDeserializationContext context)
            throws JsonParseException{

        for (ExamState purchasableState:ExamState.values()) {
            // getAsString fails for arrays and objects, and a JSON number such as 3 matches a code
            // of "3".
            if(purchasableState.getExamStateCode().equals(element.getAsString())) {
                return purchasableState;
            }
        }

        // An unknown code yields null rather than an error.
        return null;
    }
}
