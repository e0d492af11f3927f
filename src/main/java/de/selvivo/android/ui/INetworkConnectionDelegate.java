/*
 * Callback that initNoInternetConnectionScreen runs on a no-connection click.
 */
package de.selvivo.android.ui;

public interface INetworkConnectionDelegate {
    void init();
}
