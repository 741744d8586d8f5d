/*
 * Maps the six material kinds to their lower-case JSON words. toString provides the written form,
 * and fromValue parses it back through a table built at class initialisation.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum MaterialType {

    BRUSH("brush"),
    ITEM("item"),
    PATTERN("pattern"),
    TONE("tone"),
    STAMP("stamp"),
    TILE("tile");

    private final String value;
    private static Map<String, MaterialType> constants = new HashMap<String, MaterialType>();

    static {
        for (MaterialType c: values()) {
            constants.put(c.value, c);
        }
    }

    private MaterialType(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static MaterialType fromValue(String value) {
        // An unlisted word such as "texture" is rejected with IllegalArgumentException rather than
        // mapped to a default.
        MaterialType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
