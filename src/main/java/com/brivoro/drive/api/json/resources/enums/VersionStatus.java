/*
 * Maps a version status string to its constant. fromValue looks the value up in a static map, and
 * toString, marked @JsonValue, writes it back.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * State of a version. The server sends none yet, so only the empty value is declared.
 */
public enum VersionStatus {

    /**
     * The only declared constant, so it is the only status that can be read or written.
     */
    __EMPTY__("");

    private final String value;
    private static Map<String, VersionStatus> constants = new HashMap<String, VersionStatus>();

    static {
        for (VersionStatus c: values()) {
            constants.put(c.value, c);
        }
    }

    private VersionStatus(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        // Returns the wire value, not the constant name, so logs and JSON both show that value.
        return this.value;
    }

    @JsonCreator
    public static VersionStatus fromValue(String value) {
        VersionStatus constant = constants.get(value);
        if (constant == null) {
            // Every string that does not match the declared value throws, null included, and that
            // stops deserialization of the whole version.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
