/*
 * Carries the same three JSON strings as ColorMode but as a distinct type. Converting between the
 * two must go through the string, for example DefaultColorMode.fromValue(mode.toString()).
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum DefaultColorMode {

    RGBA_32("rgba32"),
    GRAYSCALE_8("grayscale8"),
    MONOCHROME_1("monochrome1");

    private final String value;
    private static Map<String, DefaultColorMode> constants = new HashMap<String, DefaultColorMode>();

    static {
        for (DefaultColorMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private DefaultColorMode(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static DefaultColorMode fromValue(String value) {
        // A string outside rgba32, grayscale8 and monochrome1 throws IllegalArgumentException,
        // with the input as the message.
        DefaultColorMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
