/*
 * Empty marker event; SelectBookmarkListAdapter posts it on the default bus after each online
 * toggle.
 */
package de.selvivo.android.module.bookmarks.events;

public class ProgressEvent {}
