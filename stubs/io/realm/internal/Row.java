// Stand-in for Realm's io.realm.internal.Row: one row of a Table. Its index follows the row when
// rows before it are removed.
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Row implements Serializable {

    private final Table table;
    final ArrayList<Object> values = new ArrayList<>();

    Row(Table table) {
        this.table = table;
    }

    public Table getTable() {
        return table;
    }

    /** -1 once the row was removed. */
    public long getIndex() {
        return table.rows.indexOf(this);
    }

    public boolean isAttached() {
        return getIndex() >= 0;
    }

    public Object get(long columnIndex) {
        return values.get((int) columnIndex);
    }

    /**
     * The stub does no column-type check here, so any setter stores its value in any column, while
     * Realm's Row rejects a value whose type does not match the column.
     */
    private void set(long columnIndex, Object value) {
        table.checkWritable();
        values.set((int) columnIndex, value);
    }

    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    public long getLong(long columnIndex) {
        return (Long) get(columnIndex);
    }

    public Date getDate(long columnIndex) {
        return (Date) get(columnIndex);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) get(columnIndex);
    }

    public void setString(long columnIndex, String value) {
        set(columnIndex, value);
    }

    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    public void setDate(long columnIndex, Date value) {
        set(columnIndex, value);
    }

    public void setBoolean(long columnIndex, boolean value) {
        set(columnIndex, value);
    }
}
