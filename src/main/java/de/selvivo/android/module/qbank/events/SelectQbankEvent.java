/*
 * Event wrapping one QbankItem, set at construction and exposed through getQbank.
 */
package de.selvivo.android.module.qbank.events;

import de.selvivo.android.dao.model.qbank.QbankItem;

public class SelectQbankEvent {
    private QbankItem qbank;

    public SelectQbankEvent(QbankItem qbank) {
        this.qbank = qbank;
    }

    public QbankItem getQbank() {
        return qbank;
    }
}
