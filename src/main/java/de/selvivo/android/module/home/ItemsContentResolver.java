/*
 * Declares three constants, REFRESH, APPEND and LOAD, as serializable values.
 */
package de.selvivo.android.module.home;

import java.io.Serializable;

public enum ItemsContentResolver implements Serializable {
    REFRESH,
    APPEND,
    LOAD
}
