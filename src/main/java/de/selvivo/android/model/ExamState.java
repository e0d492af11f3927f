/*
 * Maps exam outcomes to the text codes used in stored and JSON data.
 */
package de.selvivo.android.model;

public enum ExamState {

    NON_COMPLETED("not-completed"),
    COMPLETED("passed"),
    FAILED("failed");

    private String code;

    ExamState(final String index) {
        code = index;
    }

    public String getExamStateCode() {
        return code;
    }

    /**
     * Matching ignores case, so "PASSED" gives COMPLETED; a null or unknown value matches nothing
     * and returns null.
     */
    public static ExamState valueFor(String val) {
        for (ExamState e : ExamState.values()) {
            if (e.code.equalsIgnoreCase(val)) {
                return e;
            }
        }
        return null;
    }

}
