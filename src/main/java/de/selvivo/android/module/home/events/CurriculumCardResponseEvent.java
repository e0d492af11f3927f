package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.courses.Item;

/**
 * This class notifies the completion of the curriculum card request.
 */
public class CurriculumCardResponseEvent extends ProgressResponseEvent<Item>{
}
