/*
 * Names the five access levels from owner to reader and converts them to and from their JSON
 * strings.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum Permission {

    /**
     * Declaration order runs owner, admin, moderator, writer, reader, and values() and compareTo
     * use that order; the lookup map keeps no order.
     */
    OWNER("owner"),
    ADMIN("admin"),
    MODERATOR("moderator"),
    WRITER("writer"),
    READER("reader");

    private final String value;
    private static Map<String, Permission> constants = new HashMap<String, Permission>();

    static {
        for (Permission c: values()) {
            constants.put(c.value, c);
        }
    }

    private Permission(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static Permission fromValue(String value) {
        // An unknown level such as "editor" throws instead of falling back to any constant.
        Permission constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
