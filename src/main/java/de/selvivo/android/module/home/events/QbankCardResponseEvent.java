package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.home.Qbank;

import java.util.List;

/**
 * This class notifies the completion of the Qbank request.
 */
public class QbankCardResponseEvent {

    /**
     * List kept as passed in; the event neither copies nor checks it, so it may be null.
     */
    private List<Qbank> tests;

    public QbankCardResponseEvent(List<Qbank> tests) {
        this.tests = tests;
    }

    public List<Qbank> getTests() {
        return tests;
    }

    public void setTests(List<Qbank> tests) {
        this.tests = tests;
    }
}
