// Stand-in for Realm's io.realm.RealmObject: a model object; a managed one (a <Model>RealmProxy)
// is bound to its Realm and table row.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    public void removeFromRealm() {
        realm.checkIfValid();
        row.getTable().remove(row.getIndex());
    }

    /** False for an object not in a Realm, a removed row or a closed Realm. */
    public boolean isValid() {
        return row != null && row.isAttached() && !realm.isClosed();
    }
}
