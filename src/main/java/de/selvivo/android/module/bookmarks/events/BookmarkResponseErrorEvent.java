package de.selvivo.android.module.bookmarks.events;

/**
 * Empty marker event class that carries no data; only its type distinguishes it.
 */
public class BookmarkResponseErrorEvent {}
