/*
 * Declares no methods; OfflineContentManager implements it as its type.
 */
package de.selvivo.android.module.course.download;

public interface IOfflineContentManager {
}
