/*
 * Models the detailed JSON body for a comic item. It adds the applied and latest Version objects
 * to what ComicItem carries and exposes them through the BaseDetailBodyResponsable and
 * ComicItemsSubsetAttributeDetailable contracts. Jackson fills the declared properties from
 * matching keys and sends every other key to setAdditionalProperty; those entries are written back
 * out after the declared ones. equals, hashCode and toString all work by reflection, so every
 * non-static, non-transient field takes part without being listed, the unknown-key map included.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.response.BaseDetailBodyResponsable;
import com.brivoro.drive.api.interfaces.images.detail.response.ComicItemsSubsetAttributeDetailable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The order also ranks keys not declared in this class. A listed name that matches no property is
 * skipped, and properties missing from the list are written after the listed ones.
 */
@JsonPropertyOrder({
        "copyfromId",
        "appliedAt",
        "appliedVersion",
        "comicItemType",
        "description",
        "title",
        "ordering",
        "contentId",
        "additionalSolidPermissions",
        "renditionPageSpread",
        "requesterPermission",
        "thumbnail",
        "createdById",
        "pageNumber",
        "updatedById",
        "updatedAt",
        "appliedById",
        "ownerId",
        "latestVersion",
        "colorMode",
        "type",
        "id",
        "createdAt"
})
@JsonInclude(JsonInclude.Include.NON_NULL) // Jackson 2.x
public class ComicItemDetail extends ComicItem implements BaseDetailBodyResponsable, ComicItemsSubsetAttributeDetailable {

    // Both versions stay null until set. Under NON_NULL a null version is left out of the output
    // rather than written as null.
    @JsonProperty("appliedVersion")
    private Version appliedVersion;
    @JsonProperty("latestVersion")
    private Version latestVersion;
    // @JsonIgnore keeps this field out of the output under its own name; the any-getter writes its
    // entries as top-level keys instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so a caller who changes it also changes what is
        // serialized and what equals compares.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each input key that matches no declared property. If a key is
        // repeated, only its last value is kept.
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("appliedVersion")
    public Version getAppliedVersion() {
        return appliedVersion;
    }

    @Override
    @JsonProperty("appliedVersion")
    public void setAppliedVersion(Version appliedVersion) {
        this.appliedVersion = appliedVersion;
    }

    @Override
    @JsonProperty("latestVersion")
    public Version getLatestVersion() {
        return latestVersion;
    }

    @Override
    @JsonProperty("latestVersion")
    public void setLatestVersion(Version latestVersion) {
        this.latestVersion = latestVersion;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // The comparison includes superclass fields and the unknown-key map, so two bodies that
        // differ only by one extra input key are not equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }
    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent. Changing a
        // field after the object is put in a hashed collection leaves it filed under a stale hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
