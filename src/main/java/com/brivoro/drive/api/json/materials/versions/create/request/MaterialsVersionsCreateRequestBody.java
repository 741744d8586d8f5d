/*
 * Carries the fields sent when creating a version: a free-text comment, file statistics for the
 * source and export files, and the number of the version it derives from. Jackson maps each field
 * through its annotated getter and setter. Any other key in the input lands in the
 * additional-properties map, which the any-getter writes back out as top-level keys. The accessors
 * implement the body interface, so other code can handle this type through that interface alone.
 */
package com.brivoro.drive.api.json.materials.versions.create.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.create.request.VersionsCreateBodyRequestable;
import com.brivoro.drive.api.json.resources.FileStat;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null fields are omitted and this order is applied, so a body holding only a comment and parent
 * version 3 serialises as {"comment":"...","parentVersionNumber":3}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "comment",
        "exportFileStat",
        "parentVersionNumber",
        "sourceFileStat"
})
public class MaterialsVersionsCreateRequestBody implements VersionsCreateBodyRequestable {

    @JsonProperty("comment")
    private String comment;
    @JsonProperty("exportFileStat")
    private FileStat exportFileStat;
    // This is boxed so that an absent parent can be null. A null value drops the key from the
    // output, where a primitive would have sent 0.
    @JsonProperty("parentVersionNumber")
    private Long parentVersionNumber;
    @JsonProperty("sourceFileStat")
    private FileStat sourceFileStat;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares every field by reflection, including the extra-properties map, so two bodies that
    // differ only in unknown keys are unequal. hashCode reflects over the same fields and so stays
    // consistent with this.
    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    @Override
    @JsonProperty("exportFileStat")
    public FileStat getExportFileStat() {
        return exportFileStat;
    }

    @Override
    @JsonProperty("parentVersionNumber")
    public Long getParentVersionNumber() {
        return parentVersionNumber;
    }

    @Override
    @JsonProperty("sourceFileStat")
    public FileStat getSourceFileStat() {
        return sourceFileStat;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    @JsonProperty("exportFileStat")
    public void setExportFileStat(FileStat exportFileStat) {
        this.exportFileStat = exportFileStat;
    }

    @Override
    @JsonProperty("parentVersionNumber")
    public void setParentVersionNumber(Long parentVersionNumber) {
        this.parentVersionNumber = parentVersionNumber;
    }

    @Override
    @JsonProperty("sourceFileStat")
    public void setSourceFileStat(FileStat sourceFileStat) {
        this.sourceFileStat = sourceFileStat;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
