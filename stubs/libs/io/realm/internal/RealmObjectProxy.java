// Stand-in for Realm (io.realm): the proxy interface generated model proxies implement; the in-memory store has no proxies, so no class implements it.
package io.realm.internal;

/**
 * Implemented by Realm's generated proxies. The stand-in stores plain objects, so the models'
 * {@code instanceof RealmObjectProxy} checks are always false.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
