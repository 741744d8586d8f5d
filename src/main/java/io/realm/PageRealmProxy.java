/*
 * Binds the fields of Page to one row of the "class_Page" table: every getter and setter first
 * calls realm.checkIfValid, then finds its column index by name in Realm.columnIndices under
 * "Page" and reads or writes that row. initTable adds the six columns only when the table is new,
 * and validateTable checks that an existing table has exactly those columns with the expected
 * types. copy and update move values from a plain Page into a managed one, and the two populate
 * methods fill a managed object from a JSONObject or a JsonReader. equals and hashCode identify an
 * object by realm path, table name and row index, not by its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import app.util.GeometryUtils;

import com.brivoro.android.name.model.Page;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageRealmProxy extends Page {

    /**
     * Creates a fresh row through realm.createObject and copies all six fields into it through the
     * proxy setters, so each value lands in the new row rather than in newObject.
     */
    public static Page copy(Realm realm, Page newObject, boolean update) {
        Page realmObject = realm.createObject(Page.class);
        {
            {
                realmObject.setNameId(newObject.getNameId());
            }
            {
                realmObject.setId(newObject.getId());
            }
            {
                // A null url is written as an empty string, so a url that arrives through copy is
                // never stored as null.
                realmObject.setUrl(newObject.getUrl() != null ? newObject.getUrl() : "");
            }
            {
                realmObject.setWidth(newObject.getWidth());
            }
            {
                realmObject.setHeight(newObject.getHeight());
            }
            {
                realmObject.setOrdering(newObject.getOrdering());
            }
        }
        return realmObject;
    }

    /**
     * Passes through to copy, which calls createObject each time, so every call adds a new row.
     */
    public static Page copyOrUpdate(Realm realm, Page object, boolean update) {
        return copy(realm, object, false);
    }

    /**
     * Names are listed in the same order in which initTable adds the columns.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList(new String[]{"nameId", "id", "url", "width", "height", "ordering"});
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The existence check is read before getTable, and that result alone decides whether
        // columns are added below.
        boolean hasTable = transaction.hasTable("class_Page");
        Table table = transaction.getTable("class_Page");
        // Columns are only added when the table did not exist yet
        if (!hasTable) {
            // Every column except url is INTEGER, matching the long fields of Page; validateTable
            // looks columns up by name, so it does not check their order.
            ColumnType type = ColumnType.INTEGER;
            table.addColumn(type, "nameId");
            table.addColumn(type, "id");
            table.addColumn(ColumnType.STRING, "url");
            table.addColumn(type, "width");
            table.addColumn(type, "height");
            table.addColumn(type, "ordering");
            table.setPrimaryKey("");
        }
        return table;
    }

    /**
     * Writes only the keys present in json, and fields whose key is absent keep their current
     * value. For example, {"id":5,"url":"a"} sets id and url and leaves the other four untouched.
     * Unlike the stream version, an explicit JSON null is not filtered out here, and a value that
     * cannot be converted raises JSONException.
     */
    public static void populateUsingJsonObject(Page objProxy, JSONObject json) throws JSONException {
        Realm realm = objProxy.realm;
        if (json.has("nameId")) {
            objProxy.setNameId(json.getLong("nameId"));
        }
        if (json.has("id")) {
            objProxy.setId(json.getLong("id"));
        }
        if (json.has("url")) {
            objProxy.setUrl(json.getString("url"));
        }
        if (json.has("width")) {
            objProxy.setWidth(json.getLong("width"));
        }
        if (json.has("height")) {
            objProxy.setHeight(json.getLong("height"));
        }
        if (json.has("ordering")) {
            objProxy.setOrdering(json.getLong("ordering"));
        }
    }

    /**
     * Consumes exactly one JSON object from reader, between beginObject and endObject. For
     * example, {"width":null,"foo":1,"id":3} skips width and foo and sets only id to 3.
     */
    public static void populateUsingJsonStream(Page objProxy, JsonReader reader) throws IOException {
        Realm realm = objProxy.realm;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Peeking for NULL before reading lets a null value fall through to skipValue instead
            // of making nextLong fail.
            if (name.equals("nameId") && reader.peek() != JsonToken.NULL) {
                objProxy.setNameId(reader.nextLong());
            }
            else if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                objProxy.setId(reader.nextLong());
            }
            else if (name.equals("url") && reader.peek() != JsonToken.NULL) {
                objProxy.setUrl(reader.nextString());
            }
            else if (name.equals("width") && reader.peek() != JsonToken.NULL) {
                objProxy.setWidth(reader.nextLong());
            }
            else if (name.equals("height") && reader.peek() != JsonToken.NULL) {
                objProxy.setHeight(reader.nextLong());
            }
            else if (name.equals("ordering") && reader.peek() != JsonToken.NULL) {
                objProxy.setOrdering(reader.nextLong());
            }
            else {
                // Unknown names and null values must still be consumed, or the next nextName call
                // would land on an unread value.
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Overwrites every field of realmObject with the values of newObject, using the same null-url
     * rule as copy, and returns the same realmObject instance.
     */
    public static Page update(Realm realm, Page realmObject, Page newObject) {
        {
            realmObject.setNameId(newObject.getNameId());
        }
        {
            realmObject.setId(newObject.getId());
        }
        {
            realmObject.setUrl(newObject.getUrl() != null ? newObject.getUrl() : "");
        }
        {
            realmObject.setWidth(newObject.getWidth());
        }
        {
            realmObject.setHeight(newObject.getHeight());
        }
        {
            realmObject.setOrdering(newObject.getOrdering());
        }
        return realmObject;
    }

    /**
     * Does nothing when the table is absent. Otherwise it requires exactly six columns, builds a
     * map from column name to type, and throws IllegalStateException at the first expected name
     * that is missing or has the wrong type. Together with the count check, this means the names
     * must be exactly these six.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_Page")) {
            Table table = transaction.getTable("class_Page");
            if (table.getColumnCount() != 6L) {
                throw new IllegalStateException("Column count does not match");
            }
            HashMap<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Reading indices 0 to 5 cannot go out of range, because the count was checked to be 6
            // just above.
            for (long i = 0L; i < 6L; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("nameId")) {
                throw new IllegalStateException("Missing column 'nameId'");
            }
            if (columnTypes.get("nameId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'nameId'");
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'id'");
            }

            if (!columnTypes.containsKey("url")) {
                throw new IllegalStateException("Missing column 'url'");
            }
            if (columnTypes.get("url") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'url'");
            }

            if (!columnTypes.containsKey("width")) {
                throw new IllegalStateException("Missing column 'width'");
            }
            if (columnTypes.get("width") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'width'");
            }

            if (!columnTypes.containsKey("height")) {
                throw new IllegalStateException("Missing column 'height'");
            }
            if (columnTypes.get("height") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'height'");
            }

            if (!columnTypes.containsKey("ordering")) {
                throw new IllegalStateException("Missing column 'ordering'");
            }
            if (columnTypes.get("ordering") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'ordering'");
            }
        }
    }

    /**
     * Two proxies are equal only if they share a runtime class, a realm path, a table name and a
     * row index. Two different rows holding identical values are therefore not equal. Null paths
     * or table names count as equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            RealmObject other = (PageRealmProxy) o;
            String realmName = realm.getPath();
            String otherRealmName = other.realm.getPath();
            if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
                return false;
            }
            String tableName = row.getTable().getName();
            String otherTableName = other.row.getTable().getName();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            return row.getIndex() == other.row.getIndex();
        }
        return false;
    }

    @Override
    public long getHeight() {
        realm.checkIfValid();
        // The column index is looked up by name on each call, so the accessor follows whatever
        // index is registered for "height" under "Page".
        return row.getLong(Realm.columnIndices.get("Page").get("height").longValue());
    }

    @Override
    public long getId() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("Page").get("id").longValue());
    }

    @Override
    public long getNameId() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("Page").get("nameId").longValue());
    }

    @Override
    public long getOrdering() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("Page").get("ordering").longValue());
    }

    @Override
    public String getUrl() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("Page").get("url").longValue());
    }

    @Override
    public long getWidth() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("Page").get("width").longValue());
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. The long
     * row index is folded into an int by XOR-ing its high and low halves; for example, row 5
     * contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void setHeight(long value) {
        realm.checkIfValid();
        // The setter writes straight to the row and keeps no copy in the Java object, so the value
        // is visible at once through any other proxy for the same row.
        row.setLong(Realm.columnIndices.get("Page").get("height").longValue(), value);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Page").get("id").longValue(), value);
    }

    @Override
    public void setNameId(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Page").get("nameId").longValue(), value);
    }

    @Override
    public void setOrdering(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Page").get("ordering").longValue(), value);
    }

    @Override
    public void setUrl(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("Page").get("url").longValue(), value);
    }

    @Override
    public void setWidth(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Page").get("width").longValue(), value);
    }

    @Override
    public String toString() {
        // Checked first because every getter below calls realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Builds text such as Page = [{nameId:1},{id:2},{url:x},...,{ordering:4 and leaves the
        // final field unclosed at this point.
        StringBuilder stringBuilder = new StringBuilder("Page = [");
        {
            stringBuilder.append("{nameId:");
            stringBuilder.append(getNameId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(getId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{url:");
            stringBuilder.append(getUrl());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{width:");
            stringBuilder.append(getWidth());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{height:");
            stringBuilder.append(getHeight());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ordering:");
            stringBuilder.append(getOrdering());
        }
        // The closing brace of the last field and the closing bracket are passed with the builder
        // to GeometryUtils.appendAll, whose result is returned.
        return GeometryUtils.appendAll(stringBuilder, "}", "]");
    }
}
