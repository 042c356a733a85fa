// Stand-in for Realm (io.realm): query results as a read-only list; the real library's native code can't load on a desktop JVM.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The stored objects that matched when the query ran (a snapshot, not a live view). Adding or
 * removing elements throws UnsupportedOperationException.
 */
public class RealmResults<E> extends java.util.AbstractList<E> {

    private final List<E> elements;

    RealmResults(List<E> elements) {
        this.elements = elements;
    }

    @Override
    public E get(int location) {
        return elements.get(location);
    }

    @Override
    public int size() {
        return elements.size();
    }

    /** A new result sorted by the named field; nulls come first in ascending order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(elements);
        if (!sorted.isEmpty()) {
            final java.lang.reflect.Field field = RealmStore.field(sorted.get(0).getClass(), fieldName);
            Comparator<E> comparator = new Comparator<E>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(E a, E b) {
                    Object x = RealmStore.get(field, a);
                    Object y = RealmStore.get(field, b);
                    if (x == null || y == null) {
                        return x == null ? (y == null ? 0 : -1) : 1;
                    }
                    return ((Comparable) x).compareTo(y);
                }
            };
            Collections.sort(sorted, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return new RealmResults<>(sorted);
    }
}
