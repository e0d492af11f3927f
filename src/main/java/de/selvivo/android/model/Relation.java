package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * The user's relation to a course or lecture (owned, trial), kept as the state's code; a
 * random UUID is the key.
 */
public class Relation extends RealmObject {

    @PrimaryKey
    private String id;

    private String state;

    public Relation() {
        // Each new instance gets its own key, so saving one adds a row instead of updating another
        // relation.
        id = UUID.randomUUID().toString();
    }

    /**
     * Null when no state is stored or the code is unknown.
     */
    public RelationState getRelation() {
        return state != null ? RelationState.valueFor(state) : null;
    }

    public void saveRelation(RelationState relationState) {
        // Stores the enum's code; a null argument throws here.
        this.state = relationState.getRelationStateCode();
    }
}
