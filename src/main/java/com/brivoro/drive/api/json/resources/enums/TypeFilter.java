/*
 * Converts the type filter of a list request to and from its wire string. Serializing through
 * toString writes "draftcomic", and fromValue maps that string back to the one declared constant.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Artwork types an artworks list asks for.
 */
public enum TypeFilter {

    DRAFTCOMIC("draftcomic");

    private final String value;
    private static Map<String, TypeFilter> constants = new HashMap<String, TypeFilter>();

    static {
        for (TypeFilter c: values()) {
            // Built once when the class loads; the map is never written after that, so lookups
            // need no locking.
            constants.put(c.value, c);
        }
    }

    private TypeFilter(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static TypeFilter fromValue(String value) {
        TypeFilter constant = constants.get(value);
        if (constant == null) {
            // Throws for any string not in the map, null included, with the rejected value as the
            // message.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
