/*
 * Carries a QbankCurriculumList to EventBus subscribers; EmptyQbankHomeFragment builds its list
 * adapter from getResponse(), so a null list reaches the adapter as it is.
 */
package de.selvivo.android.module.qbank;

import de.selvivo.android.dao.model.qbank.QbankCurriculumList;

public class CurriculumListResponseEvent {

    private final QbankCurriculumList response;

    public CurriculumListResponseEvent(QbankCurriculumList response) {
        this.response = response;
    }

    public QbankCurriculumList getResponse() {
        return response;
    }
}
