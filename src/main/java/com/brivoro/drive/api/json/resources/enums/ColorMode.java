/*
 * Ties each color mode to its JSON string, such as RGBA_32 to "rgba32", and back again through a
 * string-keyed table.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ColorMode {

    RGBA_32("rgba32"),
    GRAYSCALE_8("grayscale8"),
    MONOCHROME_1("monochrome1");

    private final String value;
    private static Map<String, ColorMode> constants = new HashMap<String, ColorMode>();

    static {
        for (ColorMode c: ColorMode.values()) {
            constants.put(c.value, c);
        }
    }

    private ColorMode(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static ColorMode fromValue(String value) {
        // Matching is exact, so "RGBA32" or "rgba" throw IllegalArgumentException, which surfaces
        // as a failed read of the enclosing JSON.
        ColorMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
