/*
 * Wraps the single rendition layout value "pre-paginated" as an enum constant, writing the
 * hyphenated string and reading it back.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum RenditionLayout {

    PRE_PAGINATED("pre-paginated");

    private final String value;
    private static Map<String, RenditionLayout> constants = new HashMap<String, RenditionLayout>();

    static {
        for (RenditionLayout c: values()) {
            constants.put(c.value, c);
        }
    }

    private RenditionLayout(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static RenditionLayout fromValue(String value) {
        // The hyphen is part of the key: "pre-paginated" resolves, while "prepaginated" or
        // "pre_paginated" throw.
        RenditionLayout constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
