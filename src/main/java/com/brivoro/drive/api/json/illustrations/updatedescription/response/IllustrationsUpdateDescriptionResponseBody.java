/*
 * Response body returned after a description update, shaped as a full illustration detail by
 * extending the detail response type. It adds a catch-all map and the Jackson hooks over it: the
 * overriding any-setter stores unknown keys read from JSON there, and the any-getter re-emits them
 * as top-level keys. Equality, hashing and string form come from reflection.
 */
package com.brivoro.drive.api.json.illustrations.updatedescription.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.updatedescription.response.UpdateDescriptionBodyResponsible;
import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Uses the same key sequence as the plain update response, with nulls omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "appliedAt",
    "appliedVersion",
    "description",
    "title",
    "contentId",
    "additionalSolidPermissions",
    "relatedUsers",
    "requesterPermission",
    "relatedTeam",
    "thumbnail",
    "copyfromId",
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
public class IllustrationsUpdateDescriptionResponseBody extends IllustrationsDetailResponseBody implements UpdateDescriptionBodyResponsible {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        // The returned map is the field itself, not a copy.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        // Reflection covers inherited fields as well as the map.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Prints inherited fields too.
        return ToStringBuilder.reflectionToString(this);
    }

}
