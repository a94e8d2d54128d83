/*
 * Stand-in for Realm's RealmList: the list type of a model's to-many field; a plain list that
 * the store copies together with its owner.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E object : objects) add(object);
    }

    RealmList(Collection<? extends E> objects) {
        super(objects);
    }
}
