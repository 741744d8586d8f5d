/*
 * Gives the material JSON resource a concrete type with a fixed output order and NON_NULL
 * omission. It keeps every unrecognized key in additionalProperties, so that key is echoed back
 * when the object is written again.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Declares no properties of its own: every listed key must come from AbstractMaterial. This class
 * only adds capture of unknown keys and reflective equals, hashCode and toString.
 */
@JsonPropertyOrder({
        "isJumpOnly",
        "appliedAt",
        "description",
        "title",
        "contentId",
        "materialType",
        "requesterPermission",
        "visibility",
        "thumbnail",
        "copyfromId",
        "isOfficial",
        "requesterCanUse",
        "file",
        "updatedAt",
        "ownerId",
        "type",
        "id",
        "createdAt",
        "usability"
})
@JsonInclude(JsonInclude.Include.NON_NULL) // Jackson 2.x
public class MaterialItem extends AbstractMaterial {

    // Jackson skips this field by name; the any-getter emits its entries as top-level keys, after
    // the listed properties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so keys a caller adds will be serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated input key overwrites its earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // This class has no field besides the map, so equality rests on the inherited fields plus
        // the captured unknown keys.
        return EqualsBuilder.reflectionEquals(this, other);
    }
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
