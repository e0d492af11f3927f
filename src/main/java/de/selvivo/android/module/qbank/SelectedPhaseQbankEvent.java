/*
 * Event object carrying a single QbankItem, fixed at construction and read back through getItem.
 */
package de.selvivo.android.module.qbank;

import de.selvivo.android.dao.model.qbank.QbankItem;

public class SelectedPhaseQbankEvent {

    private QbankItem item;

    public SelectedPhaseQbankEvent(QbankItem item) {
        this.item = item;
    }

    public QbankItem getItem() {
        return item;
    }
}
