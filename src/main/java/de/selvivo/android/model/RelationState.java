package de.selvivo.android.model;

/**
 * The user's relation to a course or lecture; the string codes are matched case-insensitively
 * when read back.
 */
public enum RelationState {

    OWNED("owned"),
    TRIAL("trial");

    private String code;

    RelationState(final String index) {
        code = index;
    }

    public String getRelationStateCode() {
        return code;
    }

    /**
     * Returns null when nothing matches, including for a null argument.
     */
    public static RelationState valueFor(String val) {
        for (RelationState e : RelationState.values()) {
            // Called on the constant's code, so a null val gives false instead of throwing.
            if (e.code.equalsIgnoreCase(val)) {
                return e;
            }
        }
        return null;
    }
}
