/*
 * Maps each binding type to its exact JSON string in both directions, using the string as the
 * written form and a lookup table for parsing.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum BookbindingType {

    SADDLE_STITCHING("saddleStitching"),
    PERFECT_BIND("perfectBind"),
    __EMPTY__("");

    private final String value;
    private static Map<String, BookbindingType> constants = new HashMap<String, BookbindingType>();

    static {
        for (BookbindingType c: values()) {
            constants.put(c.value, c);
        }
    }

    private BookbindingType(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static BookbindingType fromValue(String value) {
        // Lookup is exact and case-sensitive: "perfectBind" returns PERFECT_BIND and an empty
        // string returns __EMPTY__, while "PerfectBind" or null throw with the input as the
        // message.
        BookbindingType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
