/*
 * Converts ruler types to and from their JSON strings, including the empty string carried by
 * __EMPTY__. It uses toString for output and a lookup table for input.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ComicRulerType {

    CROP_MARK_ONLY_1("cropMarkOnly1"),
    CROP_MARK_ONLY_2("cropMarkOnly2"),
    GRID_1("grid1"),
    GRID_2("grid2"),
    VERTICAL_FOUR_1("verticalFour1"),
    VERTICAL_FOUR_2("verticalFour2"),
    __EMPTY__("");

    private final String value;
    private static Map<String, ComicRulerType> constants = new HashMap<String, ComicRulerType>();

    static {
        // Keyed by each constant's string, so the empty string is a real key and reading ""
        // returns __EMPTY__ instead of failing.
        for (ComicRulerType c: values()) {
            constants.put(c.value, c);
        }
    }

    private ComicRulerType(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static ComicRulerType fromValue(String value) {
        // "grid2" gives GRID_2; null or "grid3" miss and throw.
        ComicRulerType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
