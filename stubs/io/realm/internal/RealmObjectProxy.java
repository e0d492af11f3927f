// Stands in for io.realm.internal.RealmObjectProxy (Realm Java). The in-memory store keeps model
// objects themselves, so no class implements it; the models' instanceof checks stay false.
package io.realm.internal;

/**
 * Realm's own interface also declares realmGet$proxyState(); this stub declares only
 * realm$injectObjectContext().
 */
public interface RealmObjectProxy {

    /** Binds a generated proxy to the Realm that is creating it. */
    void realm$injectObjectContext();
}
