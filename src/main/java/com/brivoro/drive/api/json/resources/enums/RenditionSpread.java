/*
 * Parses and writes the spread mode through a lookup table keyed by wire string. Serializing
 * LANDSCAPE yields "landscape", and fromValue("landscape") returns LANDSCAPE again.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * How pages pair into spreads. The local store keeps the same strings ("landscape" for a new
 * name, "none" for a vertical scroll).
 */
public enum RenditionSpread {

    NONE("none"),
    LANDSCAPE("landscape");

    private final String value;
    private static Map<String, RenditionSpread> constants = new HashMap<String, RenditionSpread>();

    static {
        // Runs after NONE and LANDSCAPE exist, so values() sees both constants. Two constants with
        // the same string would leave only the later one in the map.
        for (RenditionSpread c: values()) {
            constants.put(c.value, c);
        }
    }

    private RenditionSpread(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static RenditionSpread fromValue(String value) {
        RenditionSpread constant = constants.get(value);
        // Case matters: fromValue("Landscape") finds no key and throws.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
