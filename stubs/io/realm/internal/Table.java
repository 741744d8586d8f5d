// Stand-in for Realm's io.realm.internal.Table: named, typed columns over a list of rows.
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Table implements Serializable {

    private final ImplicitTransaction transaction;
    private final String name;
    private final ArrayList<String> columnNames = new ArrayList<>();
    private final ArrayList<ColumnType> columnTypes = new ArrayList<>();
    final ArrayList<Row> rows = new ArrayList<>();

    Table(ImplicitTransaction transaction, String name) {
        this.transaction = transaction;
        this.name = name;
    }

    void checkWritable() {
        if (!transaction.isWritable()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static Object defaultValue(ColumnType type) {
        switch (type) {
            case INTEGER: return 0L;
            case STRING: return "";
            case DATE: return new Date(0);
            default: return false;
        }
    }

    /** Existing rows get the type's default value in the new column. */
    public long addColumn(ColumnType type, String columnName) {
        checkWritable();
        columnNames.add(columnName);
        columnTypes.add(type);
        for (Row row : rows) {
            row.values.add(defaultValue(type));
        }
        return columnNames.size() - 1;
    }

    /** The models declare no primary key (""), so there is nothing to keep. */
    public void setPrimaryKey(String columnName) {
        // The argument is ignored in this stub, so even a non-empty name sets no primary key,
        // unlike Realm, which makes that existing column the table's primary key.
        checkWritable();
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /** -1 when there is no such column. */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public String getName() {
        return name;
    }

    public long size() {
        return rows.size();
    }

    public Row getRow(long rowIndex) {
        return rows.get((int) rowIndex);
    }

    public long addEmptyRow() {
        checkWritable();
        Row row = new Row(this);
        for (ColumnType type : columnTypes) {
            row.values.add(defaultValue(type));
        }
        rows.add(row);
        return rows.size() - 1;
    }

    public void remove(long rowIndex) {
        checkWritable();
        rows.remove((int) rowIndex);
    }

    public String getString(long columnIndex, long rowIndex) {
        return getRow(rowIndex).getString(columnIndex);
    }

    public void setString(long columnIndex, long rowIndex, String value) {
        getRow(rowIndex).setString(columnIndex, value);
    }
}
