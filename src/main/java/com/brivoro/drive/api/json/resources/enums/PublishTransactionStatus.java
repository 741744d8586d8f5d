/*
 * Lists the eight publish transaction states, from initializing through deleted, and converts each
 * to and from its lower-case JSON word.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum PublishTransactionStatus {

    INITIALIZING("initializing"),
    PREPARING("preparing"),
    REJECTED("rejected"),
    READY("ready"),
    SENT("sent"),
    LINKED("linked"),
    CANCELED("canceled"),
    DELETED("deleted");

    private final String value;
    private static Map<String, PublishTransactionStatus> constants = new HashMap<String, PublishTransactionStatus>();

    static {
        // Every state string becomes a key once, at class load, so later fromValue calls only read
        // the map.
        for (PublishTransactionStatus c: values()) {
            constants.put(c.value, c);
        }
    }

    private PublishTransactionStatus(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static PublishTransactionStatus fromValue(String value) {
        // "canceled" with one l resolves to CANCELED, but "cancelled" is not a key and throws.
        PublishTransactionStatus constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
