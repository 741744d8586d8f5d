/*
 * Converts the page spread string to and from its constant. The wire form comes from toString and
 * is parsed back by fromValue through a map built once when the class loads.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Where one page sits in a spread; "auto" leaves it to the draft's layout.
 */
public enum RenditionPageSpread {

    AUTO("auto");

    private final String value;
    private static Map<String, RenditionPageSpread> constants = new HashMap<String, RenditionPageSpread>();

    static {
        for (RenditionPageSpread c: values()) {
            // Keys are the wire strings, not the constant names, so fromValue("auto") works and
            // fromValue("AUTO") throws.
            constants.put(c.value, c);
        }
    }

    private RenditionPageSpread(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static RenditionPageSpread fromValue(String value) {
        RenditionPageSpread constant = constants.get(value);
        // Any value other than the one declared string, null included, throws
        // IllegalArgumentException, which fails deserialization of the object that contains it.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
