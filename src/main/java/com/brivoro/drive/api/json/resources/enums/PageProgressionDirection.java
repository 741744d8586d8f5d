/*
 * Represents reading direction as LTR, RTL or TTB, written as the lower-case three-letter code and
 * parsed back by exact lookup.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum PageProgressionDirection {

    LTR("ltr"),
    RTL("rtl"),
    TTB("ttb");

    private final String value;
    private static Map<String, PageProgressionDirection> constants = new HashMap<String, PageProgressionDirection>();

    static {
        for (PageProgressionDirection c: values()) {
            constants.put(c.value, c);
        }
    }

    private PageProgressionDirection(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static PageProgressionDirection fromValue(String value) {
        // "rtl" yields RTL, but "RTL" or "btt" throw IllegalArgumentException, so text in any
        // other case fails to parse.
        PageProgressionDirection constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
