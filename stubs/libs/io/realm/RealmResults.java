/*
 * Stand-in for Realm's RealmResults: the stored objects a query found (the stored instances
 * themselves, so changes made in a transaction are stored); they can be sorted or deleted from
 * the store together.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, Realm.comparator(fieldName, sortOrder));
        return new RealmResults<>(sorted);
    }

    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) return false;
        for (E item : items) Realm.delete(item);
        items.clear();
        return true;
    }
}
