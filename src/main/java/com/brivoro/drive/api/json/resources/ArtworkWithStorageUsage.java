/*
 * Extends Artwork with a storageUsage value bound under the JSON key storageUsage. It keeps its
 * own additionalProperties map and overrides both the any-getter and the any-setter, so unmatched
 * keys are stored here and those methods leave Artwork's map untouched. equals and hashCode are
 * reflection-based over all fields, so storageUsage and both maps take part.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * copyfromId is not in this list; Jackson writes properties missing from the order after the
 * listed ones.
 */
@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({
    "storageUsage",
    "appliedAt",
    "description",
    "title",
    "contentId",
    "additionalSolidPermissions",
    "requesterPermission",
    "thumbnail",
    "createdById",
    "updatedById",
    "updatedAt",
    "appliedById",
    "ownerId",
    "type",
    "id",
    "createdAt"
})
public class ArtworkWithStorageUsage extends Artwork
{

    @JsonProperty("storageUsage")
    private ArtworkStorageUsage storageUsage;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The storageUsage
     */
    @JsonProperty("storageUsage")
    public ArtworkStorageUsage getStorageUsage() {
        return storageUsage;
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

    /**
     * 
     * @param storageUsage
     *     The storageUsage
     */
    @JsonProperty("storageUsage")
    public void setStorageUsage(ArtworkStorageUsage storageUsage) {
        this.storageUsage = storageUsage;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
