/*
 * Holds the single publisher channel constant and converts it to and from its JSON string.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum PublisherChannel {

    JUMPROOKIE("jumprookie");

    private final String value;
    private static Map<String, PublisherChannel> constants = new HashMap<String, PublisherChannel>();

    static {
        for (PublisherChannel c: values()) {
            constants.put(c.value, c);
        }
    }

    private PublisherChannel(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static PublisherChannel fromValue(String value) {
        // With one entry in the table, any string but that constant's exact value throws
        // IllegalArgumentException, including null and the empty string.
        PublisherChannel constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
