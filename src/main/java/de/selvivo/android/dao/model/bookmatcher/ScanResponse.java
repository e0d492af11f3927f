/*
 * Wraps text-recognition output: a response holds text annotations, each with a description and a
 * bounding polygon. The nested deserializer, when registered for ScanResponse, builds this by hand
 * from the JSON rather than by field mapping.
 */
package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScanResponse implements Serializable{

    public static class ScanResponseDeserializer implements JsonDeserializer<ScanResponse>{

        @Override
        public ScanResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Both the "responses" object and its "textAnnotations" array must be present, because
            // a missing one fails here, outside the per-item catch.
            JsonObject resp = json.getAsJsonObject().getAsJsonObject("responses");
            Responses responses = new Responses();
            List<TextAnnotation> annotations = new ArrayList<>();
            JsonArray annots = resp.getAsJsonArray("textAnnotations");

            for (int i = 0; i<annots.size(); i++) {
                // Each element is parsed separately. An element without a description is skipped,
                // but one whose boundingPoly fails is kept with a null polygon, because it was
                // already added to the list.
                try {

                    JsonObject obj = annots.get(i).getAsJsonObject();

                    TextAnnotation annotation = new TextAnnotation();
                    annotation.setDescription(obj.get("description").getAsString());
                    annotations.add(annotation);
                    // Uses a fresh default Gson instead of the passed context, so adapters
                    // registered on the outer Gson do not apply.
                    annotation.setBoundingPoly(new Gson().fromJson(obj.get("boundingPoly"), BoundingPoly.class));

                } catch (Exception e) {e.printStackTrace();}
            }

            responses.setTextAnnotations(annotations);
            return new ScanResponse(responses);
        }
    }

    @Expose
    @SerializedName("responses")
    private Responses responses;

    public ScanResponse(Responses responses) {
        this.responses = responses;
    }

    public Responses getResponses() {
        return responses;
    }

    public void setResponses(Responses responses) {
        this.responses = responses;
    }


}
