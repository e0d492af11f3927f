/*
 * Lists the kinds of qbank URL actions, such as starting, resuming, reviewing and creating tests
 * or attempts.
 */
package de.selvivo.android.module.qbank.model;

public enum QbankUrlType {
    SHOW_RESULTS,
    START_TEST,
    RESUME_TEST,
    REVIEW_TEST,
    CREATE_TEST_ATTEMPT,
    SHOW_PREVIOUS_TESTS,
    CREATE_ATTEMPT_SLUG,
    CREATE_TEST,
    RESUME_ASSIGNED_TEST
}
