/*
 * Stand-in for Realm's RealmQuery: a query over the stored objects of one class; equalTo
 * conditions are combined with AND, findAll/findFirst run it against the store.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        Realm.field(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : Realm.table(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = Realm.same(Realm.get(object, fields.get(i)), values.get(i));
            }
            if (match) found.add(object);
        }
        if (sortField != null) Collections.sort(found, Realm.comparator(sortField, sortOrder));
        // The results are a fixed list built once when findAll runs. Real Realm instead returns
        // live results that update to reflect later changes to the store.
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
