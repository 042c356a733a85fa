// Stand-in for Realm (io.realm): base class of the stored models; the real library's native code can't load on a desktop JVM.
package io.realm;

/**
 * Plain base class of the models kept in the in-memory {@link Realm}. It holds no state, so Gson and
 * {@code new} build the beans as ordinary objects.
 */
public abstract class RealmObject {

    public RealmObject() {
    }
}
