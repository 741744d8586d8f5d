// Stand-in for Realm's io.realm.RealmQuery: equality conditions over one model's table.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This stub offers only equalTo on long fields, and repeating equalTo on one field replaces its
 * condition, where Realm's RealmQuery requires both.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final LinkedHashMap<Long, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        conditions.put(column, value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        ArrayList<E> found = new ArrayList<>();
        for (long i = 0; i < table.size(); i++) {
            Row row = table.getRow(i);
            boolean matches = true;
            for (Map.Entry<Long, Object> condition : conditions.entrySet()) {
                matches &= condition.getValue().equals(row.get(condition.getKey()));
            }
            if (matches) {
                found.add(realm.get(clazz, row));
            }
        }
        return new RealmResults<>(realm, clazz, found);
    }

    /** Null when nothing matches. */
    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }
}
