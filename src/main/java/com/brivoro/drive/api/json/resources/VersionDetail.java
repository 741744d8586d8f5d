/*
 * Holds the version-detail JSON body as a mutable Jackson bean. Two user references are bound by
 * name. Any property the class does not declare is collected into a map on read and written back
 * flat on write, so unknown fields survive a round trip. Equality, hashing and text output are
 * computed by reflection over the fields rather than listed by hand.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.detail.response.VersionsDetailBodyResponsable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null properties are left out of the output. The order list also names properties not declared
 * here, and Jackson writes any properties it does not list after the listed ones.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = { "comment", "appliedAt", "isAuto", "sourceFile", "parentVersionNumber", "isLoaded",
        "versionNumber", "status", "appliedBy", "createdBy", "exportFile", "thumbnail", "createdAt" })

public class VersionDetail extends AbstractVersion implements VersionsDetailBodyResponsable {
    @JsonProperty("appliedBy")
    private RelatedUser appliedBy;

    @JsonProperty("createdBy")
    private RelatedUser createdBy;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @Override
    public boolean equals(Object other) {
        // Reflection compares every field, including additionalProperties, so two versions
        // differing only in an unrecognised JSON field are not equal. hashCode uses the same
        // reflection, which keeps the two consistent.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so a caller's changes show up in later output and in
        // equals and hashCode.
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("appliedBy")
    public RelatedUser getAppliedBy() {
        return appliedBy;
    }

    @Override
    @JsonProperty("createdBy")
    public RelatedUser getCreatedBy() {
        return createdBy;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value, and a null value is stored as an entry
        // rather than dropped.
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("appliedBy")
    public void setAppliedBy(RelatedUser appliedBy) {
        this.appliedBy = appliedBy;
    }

    @Override
    @JsonProperty("createdBy")
    public void setCreatedBy(RelatedUser createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
