/*
 * Binds the Name model to a Realm table named class_Name that has seven columns. Static helpers
 * create or check that table, copy plain Name objects into new managed rows, overwrite managed
 * rows, and fill them from JSON, and every write goes through the object's setters. Each getter
 * and setter calls checkIfValid on the Realm, then finds its column index in Realm.columnIndices
 * under the key "Name" and the field name, so those indices must be filled in before any accessor
 * runs. Equality and hashing identify a row by Realm path, table name and row index, not by field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brivoro.android.name.model.Name;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NameRealmProxy extends Name {

    /**
     * Creates a new managed row through realm.createObject and copies each field from nname into
     * it, so the caller gets back the managed object, not the argument. Null strings are written
     * as an empty string and a null updatedAt as new Date(0), the epoch, so no null reaches these
     * columns. For example, a Name with a null title is stored with an empty title.
     */
    public static Name copy(Realm realm, Name nname, boolean update) {
        Name name = realm.createObject(Name.class);
        name.setId(nname.getId());
        name.setTitle(nname.getTitle() != null ? nname.getTitle() : "");
        name.setUpdatedAt(nname.getUpdatedAt() != null ? nname.getUpdatedAt() : new Date(0));
        name.setPageProgressionDirection(nname.getPageProgressionDirection() != null ? nname.getPageProgressionDirection() : "");
        name.setComicRulerType(nname.getComicRulerType() != null ? nname.getComicRulerType() : "");
        name.setRenditionSpread(nname.getRenditionSpread() != null ? nname.getRenditionSpread() : "");
        name.setDefaultRenditionFirstPageSpread(nname.getDefaultRenditionFirstPageSpread() != null ? nname.getDefaultRenditionFirstPageSpread() : "");
        return name;
    }

    /**
     * Delegates to copy, so every call creates a new managed row from the given name.
     */
    public static Name copyOrUpdate(Realm realm, Name name, boolean update) {
        return copy(realm, name, false);
    }

    /**
     * Lists the seven field names in the same order in which initTable adds the columns.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList(new String[]{"id", "title", "updatedAt", "pageProgressionDirection", "comicRulerType", "renditionSpread", "defaultRenditionFirstPageSpread"});
    }

    /**
     * Returns the class_Name table and adds the seven columns only when hasTable reported the
     * table absent. That check is taken before getTable is called. A table that already exists is
     * returned untouched, and its layout is checked separately by validateTable.
     */
    public static Table initTable(ImplicitTransaction implicitTransaction) {
        boolean isNewTable = true;
        if (implicitTransaction.hasTable("class_Name")) {
            isNewTable = false;
        }
        Table table = implicitTransaction.getTable("class_Name");
        if (isNewTable) {
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.DATE, "updatedAt");
            table.addColumn(ColumnType.STRING, "pageProgressionDirection");
            table.addColumn(ColumnType.STRING, "comicRulerType");
            table.addColumn(ColumnType.STRING, "renditionSpread");
            table.addColumn(ColumnType.STRING, "defaultRenditionFirstPageSpread");
            table.setPrimaryKey("");
        }
        return table;
    }

    /**
     * Sets only the fields whose keys are present in jsonObject, so absent keys leave the current
     * row values as they are. A present key whose value cannot be read as the needed type makes
     * the getter throw JSONException.
     */
    public static void populateUsingJsonObject(Name name, JSONObject jsonObject) throws JSONException {
        Realm realm = name.realm;
        if (jsonObject.has("id")) {
            name.setId(jsonObject.getLong("id"));
        }
        if (jsonObject.has("title")) {
            name.setTitle(jsonObject.getString("title"));
        }
        if (jsonObject.has("updatedAt")) {
            // The fallback of -1 picks the format. A value optLong can read as a long of zero or
            // more is taken as epoch milliseconds; for example, 1000 gives one second after the
            // epoch. Anything else is passed as a string to JsonUtils.stringToDate.
            long optLong = jsonObject.optLong("updatedAt", -1);
            if (optLong > -1) {
                name.setUpdatedAt(new Date(optLong));
            } else {
                name.setUpdatedAt(JsonUtils.stringToDate(jsonObject.getString("updatedAt")));
            }
        }
        if (jsonObject.has("pageProgressionDirection")) {
            name.setPageProgressionDirection(jsonObject.getString("pageProgressionDirection"));
        }
        if (jsonObject.has("comicRulerType")) {
            name.setComicRulerType(jsonObject.getString("comicRulerType"));
        }
        if (jsonObject.has("renditionSpread")) {
            name.setRenditionSpread(jsonObject.getString("renditionSpread"));
        }
        if (jsonObject.has("defaultRenditionFirstPageSpread")) {
            name.setDefaultRenditionFirstPageSpread(jsonObject.getString("defaultRenditionFirstPageSpread"));
        }
    }

    /**
     * Reads one JSON object and matches each key by name. A known key with a non-null value sets
     * that field, while JSON nulls and unknown keys are consumed with skipValue, which keeps the
     * reader aligned on the next name. beginObject and endObject require the reader to sit at the
     * start of an object and leave it just past that object.
     */
    public static void populateUsingJsonStream(Name name, JsonReader jsonReader) throws IOException {
        long nextLong;
        Realm realm = name.realm;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("id") && jsonReader.peek() != JsonToken.NULL) {
                name.setId(jsonReader.nextLong());
            } else if (nextName.equals("title") && jsonReader.peek() != JsonToken.NULL) {
                name.setTitle(jsonReader.nextString());
            } else if (nextName.equals("updatedAt") && jsonReader.peek() != JsonToken.NULL) {
                // A numeric updatedAt is epoch milliseconds, and a negative number is read but
                // sets nothing; for example, -1 leaves the field unchanged. Any other token is
                // read as a string and parsed by JsonUtils.stringToDate.
                if (jsonReader.peek() == JsonToken.NUMBER) {
                    nextLong = jsonReader.nextLong();
                    if (nextLong > -1) {
                        name.setUpdatedAt(new Date(nextLong));
                    }
                } else {
                    name.setUpdatedAt(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (nextName.equals("pageProgressionDirection") && jsonReader.peek() != JsonToken.NULL) {
                name.setPageProgressionDirection(jsonReader.nextString());
            } else if (nextName.equals("comicRulerType") && jsonReader.peek() != JsonToken.NULL) {
                name.setComicRulerType(jsonReader.nextString());
            } else if (nextName.equals("renditionSpread") && jsonReader.peek() != JsonToken.NULL) {
                name.setRenditionSpread(jsonReader.nextString());
            } else if (!nextName.equals("defaultRenditionFirstPageSpread") || jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
            } else {
                name.setDefaultRenditionFirstPageSpread(jsonReader.nextString());
            }
        }
        jsonReader.endObject();
    }

    /**
     * Overwrites every field of the managed name with the values from nname, using the same null
     * defaults as copy. It returns the same name object it was given.
     */
    public static Name update(Realm realm, Name name, Name nname) {
        name.setId(nname.getId());
        name.setTitle(nname.getTitle() != null ? nname.getTitle() : "");
        name.setUpdatedAt(nname.getUpdatedAt() != null ? nname.getUpdatedAt() : new Date(0));
        name.setPageProgressionDirection(nname.getPageProgressionDirection() != null ? nname.getPageProgressionDirection() : "");
        name.setComicRulerType(nname.getComicRulerType() != null ? nname.getComicRulerType() : "");
        name.setRenditionSpread(nname.getRenditionSpread() != null ? nname.getRenditionSpread() : "");
        name.setDefaultRenditionFirstPageSpread(nname.getDefaultRenditionFirstPageSpread() != null ? nname.getDefaultRenditionFirstPageSpread() : "");
        return name;
    }

    /**
     * Checks that an existing class_Name table has exactly seven columns with the expected names
     * and types, and throws IllegalStateException at the first mismatch. When the table does not
     * exist, nothing is checked.
     */
    public static void validateTable(ImplicitTransaction implicitTransaction) {
        if (implicitTransaction.hasTable("class_Name")) {
            Table table = implicitTransaction.getTable("class_Name");
            if (table.getColumnCount() != 7) {
                throw new IllegalStateException("Column count does not match");
            }
            // Maps each column name to its type over indices 0 to 6, which the count check above
            // keeps in range. The checks below therefore look columns up by name and do not depend
            // on column order.
            HashMap hashMap = new HashMap();
            for (long j = 0; j < 7; j++) {
                hashMap.put(table.getColumnName(j), table.getColumnType(j));
            }
            if (!hashMap.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            } else if (((ColumnType) hashMap.get("id")) != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'id'");
            } else if (!hashMap.containsKey("title")) {
                throw new IllegalStateException("Missing column 'title'");
            } else if (((ColumnType) hashMap.get("title")) != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'title'");
            } else if (!hashMap.containsKey("updatedAt")) {
                throw new IllegalStateException("Missing column 'updatedAt'");
            } else if (((ColumnType) hashMap.get("updatedAt")) != ColumnType.DATE) {
                throw new IllegalStateException("Invalid type 'Date' for column 'updatedAt'");
            } else if (!hashMap.containsKey("pageProgressionDirection")) {
                throw new IllegalStateException("Missing column 'pageProgressionDirection'");
            } else if (((ColumnType) hashMap.get("pageProgressionDirection")) != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'pageProgressionDirection'");
            } else if (!hashMap.containsKey("comicRulerType")) {
                throw new IllegalStateException("Missing column 'comicRulerType'");
            } else if (((ColumnType) hashMap.get("comicRulerType")) != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'comicRulerType'");
            } else if (!hashMap.containsKey("renditionSpread")) {
                throw new IllegalStateException("Missing column 'renditionSpread'");
            } else if (((ColumnType) hashMap.get("renditionSpread")) != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'renditionSpread'");
            } else if (!hashMap.containsKey("defaultRenditionFirstPageSpread")) {
                throw new IllegalStateException("Missing column 'defaultRenditionFirstPageSpread'");
            } else if (((ColumnType) hashMap.get("defaultRenditionFirstPageSpread")) != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'defaultRenditionFirstPageSpread'");
            }
        }
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm file path, the same
     * table name and the same row index. Field values are never compared, and because getClass
     * must match exactly, a plain Name never equals a proxy.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NameRealmProxy nameRealmProxy = (NameRealmProxy) obj;
        String path = this.realm.getPath();
        String path2 = nameRealmProxy.realm.getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String name = this.row.getTable().getName();
        String name2 = nameRealmProxy.row.getTable().getName();
        if (name == null ? name2 != null : !name.equals(name2)) {
            return false;
        }
        return this.row.getIndex() == nameRealmProxy.row.getIndex();
    }

    /**
     * Like every accessor here, this calls checkIfValid before touching the row, then looks up the
     * column index by the table key "Name" and the field name. Reads and writes therefore follow
     * the column names, not their positions.
     */
    @Override
    public String getComicRulerType() {
        this.realm.checkIfValid();
        return this.row.getString(Realm.columnIndices.get("Name").get("comicRulerType").longValue());
    }

    @Override
    public String getDefaultRenditionFirstPageSpread() {
        this.realm.checkIfValid();
        return this.row.getString(Realm.columnIndices.get("Name").get("defaultRenditionFirstPageSpread").longValue());
    }

    @Override
    public long getId() {
        this.realm.checkIfValid();
        return this.row.getLong(Realm.columnIndices.get("Name").get("id").longValue());
    }

    @Override
    public String getPageProgressionDirection() {
        this.realm.checkIfValid();
        return this.row.getString(Realm.columnIndices.get("Name").get("pageProgressionDirection").longValue());
    }

    @Override
    public String getRenditionSpread() {
        this.realm.checkIfValid();
        return this.row.getString(Realm.columnIndices.get("Name").get("renditionSpread").longValue());
    }

    @Override
    public String getTitle() {
        this.realm.checkIfValid();
        return this.row.getString(Realm.columnIndices.get("Name").get("title").longValue());
    }

    @Override
    public Date getUpdatedAt() {
        this.realm.checkIfValid();
        return this.row.getDate(Realm.columnIndices.get("Name").get("updatedAt").longValue());
    }

    /**
     * Combines the three values that equals compares, so equal proxies share a hash. The formula
     * is ((pathHash + 527) * 31 + tableNameHash) * 31 + indexHash, where 527 is 17 * 31. The row
     * index is folded to an int by XORing its high and low 32 bits; for example, index 5
     * contributes 5. A null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String path = this.realm.getPath();
        String name = this.row.getTable().getName();
        long index = this.row.getIndex();
        return ((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31 + ((int) (index ^ (index >>> 32)));
    }

    @Override
    public void setComicRulerType(String str) {
        this.realm.checkIfValid();
        // The value is stored as given. Replacing nulls with defaults is done only in copy and
        // update.
        this.row.setString(Realm.columnIndices.get("Name").get("comicRulerType").longValue(), str);
    }

    @Override
    public void setDefaultRenditionFirstPageSpread(String str) {
        this.realm.checkIfValid();
        this.row.setString(Realm.columnIndices.get("Name").get("defaultRenditionFirstPageSpread").longValue(), str);
    }

    @Override
    public void setId(long j) {
        this.realm.checkIfValid();
        this.row.setLong(Realm.columnIndices.get("Name").get("id").longValue(), j);
    }

    @Override
    public void setPageProgressionDirection(String str) {
        this.realm.checkIfValid();
        this.row.setString(Realm.columnIndices.get("Name").get("pageProgressionDirection").longValue(), str);
    }

    @Override
    public void setRenditionSpread(String str) {
        this.realm.checkIfValid();
        this.row.setString(Realm.columnIndices.get("Name").get("renditionSpread").longValue(), str);
    }

    @Override
    public void setTitle(String str) {
        this.realm.checkIfValid();
        this.row.setString(Realm.columnIndices.get("Name").get("title").longValue(), str);
    }

    @Override
    public void setUpdatedAt(Date date) {
        this.realm.checkIfValid();
        this.row.setDate(Realm.columnIndices.get("Name").get("updatedAt").longValue(), date);
    }

    /**
     * Returns "Invalid object" when isValid is false, without reading the row. Otherwise it lists
     * every field as a {name:value} pair in schema order, reading each value through the checked
     * getters.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("Name = [");
        sb.append("{id:").append(getId()).append("}");
        sb.append(",");
        sb.append("{title:").append(getTitle()).append("}");
        sb.append(",");
        sb.append("{updatedAt:").append(getUpdatedAt()).append("}");
        sb.append(",");
        sb.append("{pageProgressionDirection:").append(getPageProgressionDirection()).append("}");
        sb.append(",");
        sb.append("{comicRulerType:").append(getComicRulerType()).append("}");
        sb.append(",");
        sb.append("{renditionSpread:").append(getRenditionSpread()).append("}");
        sb.append(",");
        sb.append("{defaultRenditionFirstPageSpread:").append(getDefaultRenditionFirstPageSpread());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
