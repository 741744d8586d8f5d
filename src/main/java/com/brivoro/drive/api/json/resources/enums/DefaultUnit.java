/*
 * Converts unit names to enum constants and back, with an extra __EMPTY__ constant holding the
 * empty string.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum DefaultUnit {

    UM("um"),
    MM("mm"),
    MIN("min"),
    PX("px"),
    __EMPTY__("");

    private final String value;
    private static Map<String, DefaultUnit> constants = new HashMap<String, DefaultUnit>();

    static {
        for (DefaultUnit c: values()) {
            constants.put(c.value, c);
        }
    }

    private DefaultUnit(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static DefaultUnit fromValue(String value) {
        // "mm" gives MM and "" gives __EMPTY__, while "MM", "cm" or null throw
        // IllegalArgumentException.
        DefaultUnit constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
