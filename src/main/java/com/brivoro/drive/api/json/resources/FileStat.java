/*
 * Describes a file's content type, colour mode, pixel size, dpi, byte size and digest as nullable
 * JSON fields. With NON_NULL, unset fields are left out of the written JSON, so a partly filled
 * stat sends only what is known. Keys that are not declared are kept in additionalProperties and
 * written back. File extends this class and inherits all of this behaviour, including that map.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * What a file holds, as sent before an upload (sourceFileStat) and as read back from a version.
 * md5 is the hex digest of the bytes; the server checks it when the upload is completed.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "contentType",
    "colorMode",
    "width",
    "height",
    "dpi",
    "size",
    "md5"
})
public class FileStat {

    // Read and written through the enum's own value mapping, so a string the enum does not know
    // fails deserialization of the whole stat.
    @JsonProperty("contentType")
    private ContentType contentType;
    @JsonProperty("colorMode")
    private ColorMode colorMode;
    // Boxed Long rather than long, so an absent width stays null and is omitted instead of being
    // sent as 0; the same holds for height, dpi and size.
    @JsonProperty("width")
    private Long width;
    @JsonProperty("height")
    private Long height;
    @JsonProperty("dpi")
    private Long dpi;
    // Byte count as a Long, so sizes beyond the int range, for example 3000000000 bytes, still
    // fit.
    @JsonProperty("size")
    private Long size;
    @JsonProperty("md5")
    private String md5;
    // Also used by File through inheritance, so unknown keys on a downloaded file land here.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("contentType")
    public ContentType getContentType() {
        return contentType;
    }

    @JsonProperty("contentType")
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    @JsonProperty("width")
    public Long getWidth() {
        return width;
    }

    @JsonProperty("width")
    public void setWidth(Long width) {
        this.width = width;
    }

    @JsonProperty("height")
    public Long getHeight() {
        return height;
    }

    @JsonProperty("height")
    public void setHeight(Long height) {
        this.height = height;
    }

    @JsonProperty("dpi")
    public Long getDpi() {
        return dpi;
    }

    @JsonProperty("dpi")
    public void setDpi(Long dpi) {
        this.dpi = dpi;
    }

    @JsonProperty("size")
    public Long getSize() {
        return size;
    }

    @JsonProperty("size")
    public void setSize(Long size) {
        this.size = size;
    }

    @JsonProperty("md5")
    public String getMd5() {
        return md5;
    }

    @JsonProperty("md5")
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // Reflective equality compares every field, the map included. Two stats that differ only
        // in an undeclared key are therefore unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
