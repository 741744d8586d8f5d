/*
 * Maps the orientation string to an enum constant in both directions. toString, marked @JsonValue,
 * writes the wire string. fromValue, marked @JsonCreator, reads it back through a static lookup
 * table.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Orientation the pages are shown in; every draft the app makes uses "auto".
 */
public enum RenditionOrientation {

    AUTO("auto");

    private final String value;
    /**
     * Filled in the static block below. Enum constants are constructed before other static fields
     * are set, so the constructor must not use this map.
     */
    private static Map<String, RenditionOrientation> constants = new HashMap<String, RenditionOrientation>();

    static {
        for (RenditionOrientation c: values()) {
            constants.put(c.value, c);
        }
    }

    private RenditionOrientation(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static RenditionOrientation fromValue(String value) {
        RenditionOrientation constant = constants.get(value);
        if (constant == null) {
            // Unknown strings and null both reach this branch, since HashMap.get returns null for
            // either. The message carries the rejected value.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
