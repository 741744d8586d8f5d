/*
 * Models the detailed JSON body for a draft comic item: DraftcomicItem plus the applied and latest
 * Version objects, exposed through the BaseDetailBodyResponsable and
 * DraftcomicItemsSubsetAttributeDetailable contracts. Its any-getter and any-setter override the
 * parent's, so unknown keys collect in this class's map while the inherited private map stays as
 * constructed. Reflective equals, hashCode and toString cover the fields of both classes.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.response.BaseDetailBodyResponsable;
import com.brivoro.drive.api.interfaces.images.detail.response.DraftcomicItemsSubsetAttributeDetailable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Unlike DraftcomicItem's list, this order leaves out requesterAnnotationReadAt,
 * requesterNumberOfUnreadAnnotations and lastAnnotatedAt, so any such properties are written after
 * the listed keys.
 */
@JsonPropertyOrder({
        "copyfromId",
        "appliedAt",
        "appliedVersion",
        "description",
        "title",
        "ordering",
        "contentId",
        "additionalSolidPermissions",
        "renditionPageSpread",
        "requesterPermission",
        "thumbnail",
        "createdById",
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
public class DraftcomicItemDetail extends DraftcomicItem implements BaseDetailBodyResponsable, DraftcomicItemsSubsetAttributeDetailable {

    // Both versions stay null until set and are then omitted from output.
    @JsonProperty("appliedVersion")
    private Version appliedVersion;
    @JsonProperty("latestVersion")
    private Version latestVersion;
    // Shadows the parent's private map of the same name; reflective equals and toString see both
    // fields.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Overrides the parent's any-setter, so an unknown key is stored here and never in the
    // parent's map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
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
        // Compares this class's fields together with DraftcomicItem's, so both versions,
        // renditionPageSpread and both unknown-key maps must all match.
        return EqualsBuilder.reflectionEquals(this, other);
    }
    @Override
    public int hashCode() {
        // Built from the same fields as equals, so mutating a version or the map changes the hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
