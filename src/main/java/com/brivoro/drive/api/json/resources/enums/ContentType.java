/*
 * Pins each supported media type to its exact MIME string, which is written as-is and matched
 * literally on read. Plain SVG and SVG with a UTF-8 charset parameter are separate constants
 * because the lookup compares whole strings.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ContentType {

    IMAGE_BMP("image/bmp"),
    IMAGE_GIF("image/gif"),
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    IMAGE_SVG_XML("image/svg+xml"),
    IMAGE_SVG_XML_CHARSET_UTF_8("image/svg+xml;charset=utf-8"),
    IMAGE_TIFF("image/tiff"),
    IMAGE_VND_ADOBE_PHOTOSHOP("image/vnd.adobe.photoshop"),
    IMAGE_VND_FIREALPACA("image/vnd.firealpaca"),
    IMAGE_VND_BRIVORO_DRAFTCOMICITEM("image/vnd.brivoro.draftcomicitem"),
    IMAGE_VND_MICROSOFT_ICON("image/vnd.microsoft.icon"),
    APPLICATION_PDF("application/pdf");

    private final String value;
    private static Map<String, ContentType> constants = new HashMap<String, ContentType>();

    static {
        for (ContentType c: ContentType.values()) {
            constants.put(c.value, c);
        }
    }

    private ContentType(String value) {
        this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.value;
    }

    @JsonCreator
    public static ContentType fromValue(String value) {
        // No MIME normalisation happens: "image/png" resolves, but "IMAGE/PNG", "image/jpg" or
        // "image/svg+xml; charset=utf-8" with a space after the semicolon all throw
        // IllegalArgumentException.
        ContentType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
