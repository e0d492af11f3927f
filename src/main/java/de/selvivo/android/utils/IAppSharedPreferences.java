package de.selvivo.android.utils;

/**
 * Marker interface with no methods; implementers gain no behaviour from it.
 */
public interface IAppSharedPreferences {
}
