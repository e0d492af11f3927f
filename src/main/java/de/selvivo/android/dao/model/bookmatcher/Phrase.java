/*
 * Turns entity-analysis results into search keywords with relative weights. A phrase is a keyword
 * plus a boost that defaults to 100. The single-entity builder keeps that default, while the bulk
 * method scales each boost against the strongest entity.
 */
package de.selvivo.android.dao.model.bookmatcher;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Phrase implements Serializable {
    @Expose
    @SerializedName("keyword")
    private String keyword;
    @Expose
    @SerializedName("boost")
    private int boost=100;

    public static Phrase buildPhraseFromEntity(Entity entity){
        Phrase phrase = new Phrase();
        phrase.setKeyword(entity.getName());
        return phrase;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getBoost() {
        return boost;
    }

    public void setBoost(int boost) {
        this.boost = boost;
    }

    /**
     * Merges entities by name, keeping the highest salience, then scales each one to a percentage
     * of the overall maximum, truncated toward zero. Example: saliences 0.2, 0.5 and 0.25 under
     * three names give a max of 0.5 and boosts of 40, 100 and 50. A null response or entity list
     * yields an empty list, and output order follows the HashMap.
     */
    public static List<Phrase> getPhrasesFromScanResponse(PhrasesResponse scanResponse){
        List<Phrase> phrases = new ArrayList<>();
        Map<String, Entity> entities = new HashMap<>();
        double max = 0;
        if(scanResponse!=null && scanResponse.getEntities()!=null) {
            for (Entity entity :scanResponse.getEntities()) {
                if(max < entity.getSalience()){
                    max = entity.getSalience();
                }
                if(entities.containsKey(entity.getName())){
                    // The first entity object seen for a name is kept and its salience is raised
                    // in place, so the caller's response objects change.
                    if(entity.getSalience() > entities.get(entity.getName()).getSalience()){
                        entities.get(entity.getName()).setSalience(entity.getSalience());
                    }
                    continue;
                }
                entities.put(entity.getName(), entity);
            }
                for (Entity entity: entities.values()) {
                Log.d("TAG", entity.toString());
                Phrase phrase = new Phrase();
                phrase.setKeyword(entity.getName());
                // If every salience is 0, using 1 avoids a division by zero and gives each phrase
                // a boost of 0.
                if (max == 0) {
                    max = 1;
                }
                phrase.setBoost((int) ((entity.getSalience() / max) * 100));
                phrases.add(phrase);
            }
        }
        return phrases;
    }

}
