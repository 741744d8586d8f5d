/*
 * Maps the TextInfo model onto rows of a database table named class_TextInfo. Each overridden
 * getter or setter reads or writes one column of the row this proxy is bound to, after checking
 * that its realm is still valid. Static helpers create or check the table schema, fill an object
 * from a JSON stream or a JSONObject, and copy a source object into a new row or over an existing
 * one. Column indices come from the shared Realm.columnIndices map under the key "TextInfo", so
 * that map needs an entry for every field before any accessor runs. equals and hashCode use the
 * row's identity, not its values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import app.util.GeometryUtils;

import com.brivoro.android.name.model.TextInfo;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of TextInfo whose accessors are bound to one table row instead of Java fields; all
 * twenty-five persisted fields follow the same pattern of a validity check followed by a typed
 * column access.
 */
public class TextInfoRealmProxy extends com.brivoro.android.name.model.TextInfo {

    /**
     * Every accessor first calls realm.checkIfValid, then resolves the column index by name in two
     * steps, table key "TextInfo" and then field key, and unboxes the stored Long with longValue.
     * If a name were absent from the map, the chained get would return null and unboxing would
     * throw NullPointerException, so these names must match the ones initTable adds.
     */
    @Override
    public boolean isAntialias() {
        realm.checkIfValid();
        return row.getBoolean(Realm.columnIndices.get("TextInfo").get("antialias").longValue());
    }

    /**
     * Setters write straight into the bound row, so a value is stored in the table rather than in
     * a Java field; boolean fields use setBoolean, matching the BOOLEAN columns that initTable
     * creates.
     */
    @Override
    public void setAntialias(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("TextInfo").get("antialias").longValue(), value);
    }

    /**
     * Numeric fields are INTEGER columns read back as Java long, so the full 64-bit range
     * round-trips without narrowing.
     */
    @Override
    public long getBgalpha() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("bgalpha").longValue());
    }

    @Override
    public void setBgalpha(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("bgalpha").longValue(), value);
    }

    /**
     * String fields live in STRING columns; copy and update replace a null source value with an
     * empty string before calling these setters.
     */
    @Override
    public String getBgcolor() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("bgcolor").longValue());
    }

    @Override
    public void setBgcolor(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("bgcolor").longValue(), value);
    }

    @Override
    public long getDpi() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("dpi").longValue());
    }

    @Override
    public void setDpi(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("dpi").longValue(), value);
    }

    @Override
    public long getFgalpha() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("fgalpha").longValue());
    }

    @Override
    public void setFgalpha(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("fgalpha").longValue(), value);
    }

    @Override
    public String getFgcolor() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("fgcolor").longValue());
    }

    @Override
    public void setFgcolor(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("fgcolor").longValue(), value);
    }

    @Override
    public String getFont() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("font").longValue());
    }

    @Override
    public void setFont(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("font").longValue(), value);
    }

    /**
     * fontsize is a STRING column, unlike the spacing, margin and size fields, which are INTEGER;
     * the JSON readers fetch it with nextString and getString.
     */
    @Override
    public String getFontsize() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("fontsize").longValue());
    }

    @Override
    public void setFontsize(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("fontsize").longValue(), value);
    }

    @Override
    public String getFontstyle() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("fontstyle").longValue());
    }

    @Override
    public void setFontstyle(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("fontstyle").longValue(), value);
    }

    @Override
    public String getFontweight() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("fontweight").longValue());
    }

    @Override
    public void setFontweight(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("fontweight").longValue(), value);
    }

    /**
     * justify is one of the four BOOLEAN columns, with antialias, usefonthints and vertical.
     */
    @Override
    public boolean isJustify() {
        realm.checkIfValid();
        return row.getBoolean(Realm.columnIndices.get("TextInfo").get("justify").longValue());
    }

    @Override
    public void setJustify(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("TextInfo").get("justify").longValue(), value);
    }

    @Override
    public long getLetterspacing() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("letterspacing").longValue());
    }

    @Override
    public void setLetterspacing(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("letterspacing").longValue(), value);
    }

    @Override
    public String getLinealign() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("linealign").longValue());
    }

    @Override
    public void setLinealign(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("linealign").longValue(), value);
    }

    @Override
    public long getLinespacing() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("linespacing").longValue());
    }

    @Override
    public void setLinespacing(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("linespacing").longValue(), value);
    }

    @Override
    public long getMargin() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("margin").longValue());
    }

    @Override
    public void setMargin(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("margin").longValue(), value);
    }

    @Override
    public String getText() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("text").longValue());
    }

    @Override
    public void setText(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("text").longValue(), value);
    }

    @Override
    public boolean isUsefonthints() {
        realm.checkIfValid();
        return row.getBoolean(Realm.columnIndices.get("TextInfo").get("usefonthints").longValue());
    }

    @Override
    public void setUsefonthints(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("TextInfo").get("usefonthints").longValue(), value);
    }

    @Override
    public boolean isVertical() {
        realm.checkIfValid();
        return row.getBoolean(Realm.columnIndices.get("TextInfo").get("vertical").longValue());
    }

    @Override
    public void setVertical(boolean value) {
        realm.checkIfValid();
        row.setBoolean(Realm.columnIndices.get("TextInfo").get("vertical").longValue(), value);
    }

    /**
     * width and height are INTEGER columns, so they are whole numbers in whatever unit the callers
     * use.
     */
    @Override
    public long getWidth() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("width").longValue());
    }

    @Override
    public void setWidth(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("width").longValue(), value);
    }

    @Override
    public long getHeight() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("height").longValue());
    }

    @Override
    public void setHeight(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("height").longValue(), value);
    }

    /**
     * id is a plain STRING column like the other text fields, and copy and update write it like
     * any other field.
     */
    @Override
    public String getId() {
        realm.checkIfValid();
        return row.getString(Realm.columnIndices.get("TextInfo").get("id").longValue());
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("TextInfo").get("id").longValue(), value);
    }

    /**
     * nameId and pageId are plain INTEGER columns; nothing in this class resolves them to other
     * objects.
     */
    @Override
    public long getNameId() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("nameId").longValue());
    }

    @Override
    public void setNameId(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("nameId").longValue(), value);
    }

    @Override
    public long getPageId() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("pageId").longValue());
    }

    @Override
    public void setPageId(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("pageId").longValue(), value);
    }

    /**
     * x and y are the last two columns, both INTEGER, and close every field list in this class.
     */
    @Override
    public long getX() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("x").longValue());
    }

    @Override
    public void setX(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("x").longValue(), value);
    }

    @Override
    public long getY() {
        realm.checkIfValid();
        return row.getLong(Realm.columnIndices.get("TextInfo").get("y").longValue());
    }

    @Override
    public void setY(long value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("TextInfo").get("y").longValue(), value);
    }

    /**
     * Reads one JSON object from the stream and passes each recognised key to the proxy setters,
     * so each value lands in obj's row as soon as it is read. Keys may come in any order. If a key
     * repeats, the later value wins because each occurrence calls the setter again. A value of the
     * wrong token type makes the typed read (nextBoolean, nextLong or nextString) throw partway
     * through, leaving earlier keys already written.
     */
    public static void populateUsingJsonStream(TextInfo obj, JsonReader reader) throws IOException {
        Realm realm = obj.realm;
        // beginObject requires the next token to be the start of an object; a reader positioned
        // anywhere else makes it throw before any field is set.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null test is part of each condition, so a JSON null falls through to the final
            // else and is skipped rather than reaching a typed read that cannot accept null; the
            // field keeps its previous value.
            if (name.equals("antialias") && reader.peek() != JsonToken.NULL) {
                obj.setAntialias(reader.nextBoolean());
            } else if (name.equals("bgalpha") && reader.peek() != JsonToken.NULL) {
                // nextLong accepts a JSON number or a numeric string; a value that cannot be
                // represented exactly as a long, such as 1.5, makes it throw.
                obj.setBgalpha(reader.nextLong());
            } else if (name.equals("bgcolor") && reader.peek() != JsonToken.NULL) {
                // Android's JsonReader.nextString also returns a number token in its text form, so
                // a numeric JSON value for a string field is stored as its digits.
                obj.setBgcolor(reader.nextString());
            } else if (name.equals("dpi") && reader.peek() != JsonToken.NULL) {
                obj.setDpi(reader.nextLong());
            } else if (name.equals("fgalpha") && reader.peek() != JsonToken.NULL) {
                obj.setFgalpha(reader.nextLong());
            } else if (name.equals("fgcolor") && reader.peek() != JsonToken.NULL) {
                obj.setFgcolor(reader.nextString());
            } else if (name.equals("font") && reader.peek() != JsonToken.NULL) {
                obj.setFont(reader.nextString());
            } else if (name.equals("fontsize") && reader.peek() != JsonToken.NULL) {
                obj.setFontsize(reader.nextString());
            } else if (name.equals("fontstyle") && reader.peek() != JsonToken.NULL) {
                obj.setFontstyle(reader.nextString());
            } else if (name.equals("fontweight") && reader.peek() != JsonToken.NULL) {
                obj.setFontweight(reader.nextString());
            } else if (name.equals("justify") && reader.peek() != JsonToken.NULL) {
                obj.setJustify(reader.nextBoolean());
            } else if (name.equals("letterspacing") && reader.peek() != JsonToken.NULL) {
                obj.setLetterspacing(reader.nextLong());
            } else if (name.equals("linealign") && reader.peek() != JsonToken.NULL) {
                obj.setLinealign(reader.nextString());
            } else if (name.equals("linespacing") && reader.peek() != JsonToken.NULL) {
                obj.setLinespacing(reader.nextLong());
            } else if (name.equals("margin") && reader.peek() != JsonToken.NULL) {
                obj.setMargin(reader.nextLong());
            } else if (name.equals("text") && reader.peek() != JsonToken.NULL) {
                obj.setText(reader.nextString());
            } else if (name.equals("usefonthints") && reader.peek() != JsonToken.NULL) {
                obj.setUsefonthints(reader.nextBoolean());
            } else if (name.equals("vertical") && reader.peek() != JsonToken.NULL) {
                obj.setVertical(reader.nextBoolean());
            } else if (name.equals("width") && reader.peek() != JsonToken.NULL) {
                obj.setWidth(reader.nextLong());
            } else if (name.equals("height") && reader.peek() != JsonToken.NULL) {
                obj.setHeight(reader.nextLong());
            } else if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextString());
            } else if (name.equals("nameId") && reader.peek() != JsonToken.NULL) {
                obj.setNameId(reader.nextLong());
            } else if (name.equals("pageId") && reader.peek() != JsonToken.NULL) {
                obj.setPageId(reader.nextLong());
            } else if (name.equals("x") && reader.peek() != JsonToken.NULL) {
                obj.setX(reader.nextLong());
            } else if (name.equals("y") && reader.peek() != JsonToken.NULL) {
                obj.setY(reader.nextLong());
            } else {
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader just after this object for a
        // caller that keeps reading.
        reader.endObject();
    }

    /**
     * Sets only the keys that json contains, leaving every other field as it was, so a partial
     * object updates only part of the row. Keys are checked in column order, and each typed getter
     * throws JSONException when its value cannot be coerced to the requested type, leaving earlier
     * fields already written.
     */
    public static void populateUsingJsonObject(TextInfo obj, JSONObject json) throws JSONException {
        Realm realm = obj.realm;
        // Example: json {"x": 10, "text": "Hi"} sets x to 10 and text to "Hi" and leaves the other
        // twenty-three columns unchanged.
        if (json.has("antialias")) {
            obj.setAntialias(json.getBoolean("antialias"));
        }
        if (json.has("bgalpha")) {
            obj.setBgalpha(json.getLong("bgalpha"));
        }
        if (json.has("bgcolor")) {
            obj.setBgcolor(json.getString("bgcolor"));
        }
        if (json.has("dpi")) {
            obj.setDpi(json.getLong("dpi"));
        }
        if (json.has("fgalpha")) {
            obj.setFgalpha(json.getLong("fgalpha"));
        }
        if (json.has("fgcolor")) {
            obj.setFgcolor(json.getString("fgcolor"));
        }
        if (json.has("font")) {
            obj.setFont(json.getString("font"));
        }
        if (json.has("fontsize")) {
            obj.setFontsize(json.getString("fontsize"));
        }
        if (json.has("fontstyle")) {
            obj.setFontstyle(json.getString("fontstyle"));
        }
        if (json.has("fontweight")) {
            obj.setFontweight(json.getString("fontweight"));
        }
        if (json.has("justify")) {
            obj.setJustify(json.getBoolean("justify"));
        }
        if (json.has("letterspacing")) {
            obj.setLetterspacing(json.getLong("letterspacing"));
        }
        if (json.has("linealign")) {
            obj.setLinealign(json.getString("linealign"));
        }
        if (json.has("linespacing")) {
            obj.setLinespacing(json.getLong("linespacing"));
        }
        if (json.has("margin")) {
            obj.setMargin(json.getLong("margin"));
        }
        if (json.has("text")) {
            obj.setText(json.getString("text"));
        }
        if (json.has("usefonthints")) {
            obj.setUsefonthints(json.getBoolean("usefonthints"));
        }
        if (json.has("vertical")) {
            obj.setVertical(json.getBoolean("vertical"));
        }
        if (json.has("width")) {
            obj.setWidth(json.getLong("width"));
        }
        if (json.has("height")) {
            obj.setHeight(json.getLong("height"));
        }
        if (json.has("id")) {
            obj.setId(json.getString("id"));
        }
        if (json.has("nameId")) {
            obj.setNameId(json.getLong("nameId"));
        }
        if (json.has("pageId")) {
            obj.setPageId(json.getLong("pageId"));
        }
        if (json.has("x")) {
            obj.setX(json.getLong("x"));
        }
        if (json.has("y")) {
            obj.setY(json.getLong("y"));
        }
    }

    /**
     * Calls copy with update set to false, so each call inserts a fresh row through createObject
     * and never looks for an existing row to overwrite.
     */
    public static com.brivoro.android.name.model.TextInfo copyOrUpdate(Realm realm, TextInfo object, boolean update) {
        return copy(realm, object, false);
    }

    // Null strings are stored as empty strings.
    public static com.brivoro.android.name.model.TextInfo copy(Realm realm, TextInfo newObject, boolean update) {
        // The row is created before any setter runs because each setter writes into the row it is
        // bound to. The fields are then copied one by one in column order. Only the nine String
        // fields need the null test; the four boolean and twelve long fields are copied as they
        // are. Example: a source with text null and x 5 yields a row with text "" and x 5.
        TextInfo realmObject = realm.createObject(com.brivoro.android.name.model.TextInfo.class);
        realmObject.setAntialias(newObject.isAntialias());
        realmObject.setBgalpha(newObject.getBgalpha());
        realmObject.setBgcolor(newObject.getBgcolor() != null ? newObject.getBgcolor() : "");
        realmObject.setDpi(newObject.getDpi());
        realmObject.setFgalpha(newObject.getFgalpha());
        realmObject.setFgcolor(newObject.getFgcolor() != null ? newObject.getFgcolor() : "");
        realmObject.setFont(newObject.getFont() != null ? newObject.getFont() : "");
        realmObject.setFontsize(newObject.getFontsize() != null ? newObject.getFontsize() : "");
        realmObject.setFontstyle(newObject.getFontstyle() != null ? newObject.getFontstyle() : "");
        realmObject.setFontweight(newObject.getFontweight() != null ? newObject.getFontweight() : "");
        realmObject.setJustify(newObject.isJustify());
        realmObject.setLetterspacing(newObject.getLetterspacing());
        realmObject.setLinealign(newObject.getLinealign() != null ? newObject.getLinealign() : "");
        realmObject.setLinespacing(newObject.getLinespacing());
        realmObject.setMargin(newObject.getMargin());
        realmObject.setText(newObject.getText() != null ? newObject.getText() : "");
        realmObject.setUsefonthints(newObject.isUsefonthints());
        realmObject.setVertical(newObject.isVertical());
        realmObject.setWidth(newObject.getWidth());
        realmObject.setHeight(newObject.getHeight());
        realmObject.setId(newObject.getId() != null ? newObject.getId() : "");
        realmObject.setNameId(newObject.getNameId());
        realmObject.setPageId(newObject.getPageId());
        realmObject.setX(newObject.getX());
        realmObject.setY(newObject.getY());
        // Returns the object created by createObject, not newObject; the copied values live in its
        // row.
        return realmObject;
    }

    // Null strings are stored as empty strings.
    public static com.brivoro.android.name.model.TextInfo update(Realm realm, TextInfo realmObject, TextInfo newObject) {
        // Overwrites all twenty-five columns of realmObject with newObject's values, so a field
        // newObject leaves at its default also replaces the stored value; nothing is merged. No
        // row is created here, so realmObject must already be bound to one. Null strings follow
        // the same empty-string rule as copy.
        realmObject.setAntialias(newObject.isAntialias());
        realmObject.setBgalpha(newObject.getBgalpha());
        realmObject.setBgcolor(newObject.getBgcolor() != null ? newObject.getBgcolor() : "");
        realmObject.setDpi(newObject.getDpi());
        realmObject.setFgalpha(newObject.getFgalpha());
        realmObject.setFgcolor(newObject.getFgcolor() != null ? newObject.getFgcolor() : "");
        realmObject.setFont(newObject.getFont() != null ? newObject.getFont() : "");
        realmObject.setFontsize(newObject.getFontsize() != null ? newObject.getFontsize() : "");
        realmObject.setFontstyle(newObject.getFontstyle() != null ? newObject.getFontstyle() : "");
        realmObject.setFontweight(newObject.getFontweight() != null ? newObject.getFontweight() : "");
        realmObject.setJustify(newObject.isJustify());
        realmObject.setLetterspacing(newObject.getLetterspacing());
        realmObject.setLinealign(newObject.getLinealign() != null ? newObject.getLinealign() : "");
        realmObject.setLinespacing(newObject.getLinespacing());
        realmObject.setMargin(newObject.getMargin());
        realmObject.setText(newObject.getText() != null ? newObject.getText() : "");
        realmObject.setUsefonthints(newObject.isUsefonthints());
        realmObject.setVertical(newObject.isVertical());
        realmObject.setWidth(newObject.getWidth());
        realmObject.setHeight(newObject.getHeight());
        realmObject.setId(newObject.getId() != null ? newObject.getId() : "");
        realmObject.setNameId(newObject.getNameId());
        realmObject.setPageId(newObject.getPageId());
        realmObject.setX(newObject.getX());
        realmObject.setY(newObject.getY());
        // Returns the same realmObject it was given, now holding newObject's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // The validity test comes first so that a proxy whose object is no longer valid returns
        // this fixed text instead of calling the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        // Builds one {name:value} group per column, separated by commas in column order, for
        // example TextInfo = [{antialias:true},{bgalpha:255},...]. StringBuilder.append writes a
        // null String as the text null.
        StringBuilder stringBuilder = new StringBuilder("TextInfo = [");
        stringBuilder.append("{antialias:");
        stringBuilder.append(isAntialias());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bgalpha:");
        stringBuilder.append(getBgalpha());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bgcolor:");
        stringBuilder.append(getBgcolor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dpi:");
        stringBuilder.append(getDpi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fgalpha:");
        stringBuilder.append(getFgalpha());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fgcolor:");
        stringBuilder.append(getFgcolor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{font:");
        stringBuilder.append(getFont());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fontsize:");
        stringBuilder.append(getFontsize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fontstyle:");
        stringBuilder.append(getFontstyle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fontweight:");
        stringBuilder.append(getFontweight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{justify:");
        stringBuilder.append(isJustify());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{letterspacing:");
        stringBuilder.append(getLetterspacing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linealign:");
        stringBuilder.append(getLinealign());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linespacing:");
        stringBuilder.append(getLinespacing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{margin:");
        stringBuilder.append(getMargin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usefonthints:");
        stringBuilder.append(isUsefonthints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vertical:");
        stringBuilder.append(isVertical());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        stringBuilder.append(getWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(getHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameId:");
        stringBuilder.append(getNameId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageId:");
        stringBuilder.append(getPageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{x:");
        stringBuilder.append(getX());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{y:");
        stringBuilder.append(getY());
        // The y group is still open at this point; its closing brace and the closing bracket are
        // passed to GeometryUtils.appendAndBuild, whose result is returned.
        return GeometryUtils.appendAndBuild(stringBuilder, "}", "]");
    }

    @Override
    public int hashCode() {
        // Hashes identity rather than content, using the realm file path, the table name and the
        // row index. Two proxies for the same row therefore hash alike, and editing a field does
        // not change the hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and multiplies by 31 before adding each part; a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves. Index 5 gives 5,
        // while index 4294967297 (2^32 + 1) gives 1 XOR 1, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Proxies are equal when they point at the same row of the same table in the same realm
        // file, the same three inputs hashCode uses, so equal objects hash alike.
        if (this == o) return true;
        // The getClass comparison rejects a plain TextInfo or any other subclass, even one holding
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        TextInfoRealmProxy aTextInfo = (TextInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTextInfo.realm.getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTextInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last test; field values are never compared.
        if (row.getIndex() != aTextInfo.row.getIndex()) return false;

        return true;
    }

    /**
     * Creates class_TextInfo with its twenty-five columns only when the transaction lacks it. An
     * existing table is returned as it is, with no column added or changed, so any mismatch with
     * this schema is left for validateTable to report.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TextInfo")) {
            Table table = transaction.getTable("class_TextInfo");
            // Column order here is the order of getFieldNames and of the field lists in the JSON,
            // copy and toString code. Types follow the Java fields: boolean becomes BOOLEAN, long
            // becomes INTEGER and String becomes STRING.
            table.addColumn(ColumnType.BOOLEAN, "antialias");
            table.addColumn(ColumnType.INTEGER, "bgalpha");
            table.addColumn(ColumnType.STRING, "bgcolor");
            table.addColumn(ColumnType.INTEGER, "dpi");
            table.addColumn(ColumnType.INTEGER, "fgalpha");
            table.addColumn(ColumnType.STRING, "fgcolor");
            table.addColumn(ColumnType.STRING, "font");
            table.addColumn(ColumnType.STRING, "fontsize");
            table.addColumn(ColumnType.STRING, "fontstyle");
            table.addColumn(ColumnType.STRING, "fontweight");
            table.addColumn(ColumnType.BOOLEAN, "justify");
            table.addColumn(ColumnType.INTEGER, "letterspacing");
            table.addColumn(ColumnType.STRING, "linealign");
            table.addColumn(ColumnType.INTEGER, "linespacing");
            table.addColumn(ColumnType.INTEGER, "margin");
            table.addColumn(ColumnType.STRING, "text");
            table.addColumn(ColumnType.BOOLEAN, "usefonthints");
            table.addColumn(ColumnType.BOOLEAN, "vertical");
            table.addColumn(ColumnType.INTEGER, "width");
            table.addColumn(ColumnType.INTEGER, "height");
            table.addColumn(ColumnType.STRING, "id");
            table.addColumn(ColumnType.INTEGER, "nameId");
            table.addColumn(ColumnType.INTEGER, "pageId");
            table.addColumn(ColumnType.INTEGER, "x");
            table.addColumn(ColumnType.INTEGER, "y");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_TextInfo");
    }

    /**
     * Checks an existing class_TextInfo against this schema and throws IllegalStateException at
     * the first mismatch; when the table does not exist it returns without error.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_TextInfo")) {
            Table table = transaction.getTable("class_TextInfo");
            // The count test comes first because the loop below reads exactly indices 0 to 24. A
            // table with 26 columns is rejected here even if all 25 expected ones are present.
            if (table.getColumnCount() != 25) {
                throw new IllegalStateException("Column count does not match");
            }
            // Collecting names and types into a map makes the later checks independent of column
            // order, so a table with the same columns in another order passes. If two columns
            // shared a name, the map would keep only one entry, and another expected name would
            // then fail its presence check.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 25; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Each column gets two checks, presence and then type. The type message names the Java
            // type the proxy uses (boolean, long or String), not the column type.
            if (!columnTypes.containsKey("antialias")) {
                throw new IllegalStateException("Missing column 'antialias'");
            }
            if (columnTypes.get("antialias") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'antialias'");
            }
            if (!columnTypes.containsKey("bgalpha")) {
                throw new IllegalStateException("Missing column 'bgalpha'");
            }
            if (columnTypes.get("bgalpha") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'bgalpha'");
            }
            if (!columnTypes.containsKey("bgcolor")) {
                throw new IllegalStateException("Missing column 'bgcolor'");
            }
            if (columnTypes.get("bgcolor") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'bgcolor'");
            }
            if (!columnTypes.containsKey("dpi")) {
                throw new IllegalStateException("Missing column 'dpi'");
            }
            if (columnTypes.get("dpi") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'dpi'");
            }
            if (!columnTypes.containsKey("fgalpha")) {
                throw new IllegalStateException("Missing column 'fgalpha'");
            }
            if (columnTypes.get("fgalpha") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'fgalpha'");
            }
            if (!columnTypes.containsKey("fgcolor")) {
                throw new IllegalStateException("Missing column 'fgcolor'");
            }
            if (columnTypes.get("fgcolor") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'fgcolor'");
            }
            if (!columnTypes.containsKey("font")) {
                throw new IllegalStateException("Missing column 'font'");
            }
            if (columnTypes.get("font") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'font'");
            }
            if (!columnTypes.containsKey("fontsize")) {
                throw new IllegalStateException("Missing column 'fontsize'");
            }
            if (columnTypes.get("fontsize") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'fontsize'");
            }
            if (!columnTypes.containsKey("fontstyle")) {
                throw new IllegalStateException("Missing column 'fontstyle'");
            }
            if (columnTypes.get("fontstyle") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'fontstyle'");
            }
            if (!columnTypes.containsKey("fontweight")) {
                throw new IllegalStateException("Missing column 'fontweight'");
            }
            if (columnTypes.get("fontweight") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'fontweight'");
            }
            if (!columnTypes.containsKey("justify")) {
                throw new IllegalStateException("Missing column 'justify'");
            }
            if (columnTypes.get("justify") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'justify'");
            }
            if (!columnTypes.containsKey("letterspacing")) {
                throw new IllegalStateException("Missing column 'letterspacing'");
            }
            if (columnTypes.get("letterspacing") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'letterspacing'");
            }
            if (!columnTypes.containsKey("linealign")) {
                throw new IllegalStateException("Missing column 'linealign'");
            }
            if (columnTypes.get("linealign") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'linealign'");
            }
            if (!columnTypes.containsKey("linespacing")) {
                throw new IllegalStateException("Missing column 'linespacing'");
            }
            if (columnTypes.get("linespacing") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'linespacing'");
            }
            if (!columnTypes.containsKey("margin")) {
                throw new IllegalStateException("Missing column 'margin'");
            }
            if (columnTypes.get("margin") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'margin'");
            }
            if (!columnTypes.containsKey("text")) {
                throw new IllegalStateException("Missing column 'text'");
            }
            if (columnTypes.get("text") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'text'");
            }
            if (!columnTypes.containsKey("usefonthints")) {
                throw new IllegalStateException("Missing column 'usefonthints'");
            }
            if (columnTypes.get("usefonthints") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'usefonthints'");
            }
            if (!columnTypes.containsKey("vertical")) {
                throw new IllegalStateException("Missing column 'vertical'");
            }
            if (columnTypes.get("vertical") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'vertical'");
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
            // id must be a STRING column, matching the getString and setString calls in its
            // accessors.
            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'id'");
            }
            if (!columnTypes.containsKey("nameId")) {
                throw new IllegalStateException("Missing column 'nameId'");
            }
            if (columnTypes.get("nameId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'nameId'");
            }
            if (!columnTypes.containsKey("pageId")) {
                throw new IllegalStateException("Missing column 'pageId'");
            }
            if (columnTypes.get("pageId") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'pageId'");
            }
            if (!columnTypes.containsKey("x")) {
                throw new IllegalStateException("Missing column 'x'");
            }
            if (columnTypes.get("x") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'x'");
            }
            if (!columnTypes.containsKey("y")) {
                throw new IllegalStateException("Missing column 'y'");
            }
            // y is the last of the twenty-five checks; reaching the end without an exception means
            // every expected name exists with its expected type.
            if (columnTypes.get("y") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'long' for column 'y'");
            }
        }
    }

    /**
     * Lists the twenty-five persisted field names in the order initTable adds the columns.
     * Arrays.asList returns a fixed-size list, so a caller that tries to add or remove an entry
     * gets UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("antialias", "bgalpha", "bgcolor", "dpi", "fgalpha", "fgcolor", "font",
                "fontsize", "fontstyle", "fontweight", "justify", "letterspacing", "linealign", "linespacing", "margin",
                "text", "usefonthints", "vertical", "width", "height", "id", "nameId", "pageId", "x", "y");
    }

}
