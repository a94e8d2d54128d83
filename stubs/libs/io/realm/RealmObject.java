/*
 * Stand-in for Realm's RealmObject: the base of the app's stored model classes; a stored
 * (managed) object can delete itself from the store.
 */
package io.realm;

public abstract class RealmObject {

    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
