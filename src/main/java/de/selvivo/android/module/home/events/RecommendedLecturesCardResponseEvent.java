package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.courses.Item;

/**
 * This class notifies the completion of the recommended lectures request.
 */
public class RecommendedLecturesCardResponseEvent extends ProgressResponseEvent<Item> {
}
