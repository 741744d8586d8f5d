/*
 * Maps the artwork type string to its constant. toString gives the wire form used when writing
 * JSON, and fromValue reads it back through a static map, so a type not declared here fails
 * deserialization.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Form of an artwork as the server names it.
 */
public enum Type {

    DRAFTCOMIC("draftcomic");

    private final String value;
    private static Map<String, Type> constants = new HashMap<String, Type>();

    static {
        for (Type c: values()) {
            constants.put(c.value, c);
        }
    }

    private Type(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static Type fromValue(String value) {
        // Lookup is by exact string. Null or any other text, such as "DraftComic", returns null
        // from the map and throws below.
        Type constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
