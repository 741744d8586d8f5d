/*
 * Binds the first-page spread choices auto, center, left and right to enum constants, writing the
 * lower-case word and reading it back through a lookup table.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum DefaultRenditionFirstPageSpread {

    AUTO("auto"),
    CENTER("center"),
    LEFT("left"),
    RIGHT("right");

    private final String value;
    private static Map<String, DefaultRenditionFirstPageSpread> constants = new HashMap<String, DefaultRenditionFirstPageSpread>();

    static {
        for (DefaultRenditionFirstPageSpread c: values()) {
            constants.put(c.value, c);
        }
    }

    private DefaultRenditionFirstPageSpread(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static DefaultRenditionFirstPageSpread fromValue(String value) {
        // Case matters: "left" gives LEFT, but "Left" throws. Null and the empty string are
        // rejected too, since no constant carries either value.
        DefaultRenditionFirstPageSpread constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
