// Stand-in for Realm (io.realm): sort order of RealmResults.sort; the real library's native code can't load on a desktop JVM.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
