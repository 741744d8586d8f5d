/*
 * Maps cover source layouts, from single1 to spread2 plus an empty value, onto enum constants and
 * back, with the JSON string as the written form.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum CoverSourceType {

    SINGLE_1("single1"),
    SINGLE_2("single2"),
    SINGLE_4("single4"),
    SINGLE_4_SPINE("single4spine"),
    SPREAD_1("spread1"),
    SPREAD_2("spread2"),
    __EMPTY__("");

    private final String value;
    private static Map<String, CoverSourceType> constants = new HashMap<String, CoverSourceType>();

    static {
        // Because enum constants are constructed before this block runs, values() is complete
        // here, and a constant added later gets its key without further code.
        for (CoverSourceType c: values()) {
            constants.put(c.value, c);
        }
    }

    private CoverSourceType(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static CoverSourceType fromValue(String value) {
        // "single4spine" yields SINGLE_4_SPINE, while "single3" throws.
        CoverSourceType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
