// Stand-in for Realm's io.realm.RealmResults: the objects a query found, in table order.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    /**
     * The objects are a fixed snapshot taken by findAll, so these results do not update when rows
     * are later added or removed, unlike Realm's auto-updating RealmResults.
     */
    private final ArrayList<E> objects;

    RealmResults(Realm realm, Class<E> clazz, ArrayList<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public E first() {
        return get(0);
    }

    /** Sorts these results in place by the field's stored values. */
    @SuppressWarnings("unchecked")
    public void sort(String fieldName, boolean sortAscending) {
        // Unlike Realm, which throws IllegalArgumentException when the field is not an integer
        // column, this stub only checks that the field exists; a condition on a column of another
        // type then never matches.
        realm.checkIfValid();
        long column = realm.getTable(clazz).getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Field name '" + fieldName + "' does not exist.");
        }
        Comparator<E> comparator = Comparator.comparing(e -> (Comparable<Object>) e.row.get(column));
        objects.sort(sortAscending ? comparator : comparator.reversed());
    }

    /** Removes every object of these results from the Realm. */
    @Override
    public void clear() {
        realm.checkIfValid();
        for (E object : objects) {
            object.row.getTable().remove(object.row.getIndex());
        }
        objects.clear();
    }
}
