/*
 * Maps the JSON reply to an item description update onto the item-detail response type and keeps
 * the inherited field order declared above. Unknown fields read by Jackson go into this class's
 * own additionalProperties map through the overridden any-setter. The overridden any-getter writes
 * them back as top-level fields after the named ones. Equality, hashing and the string form are
 * all computed by reflection over inherited and local fields.
 */
package com.brivoro.drive.api.json.comics.items.updatedescription.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.updatedescription.response.UpdateDescriptionBodyResponsible;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Comic items update description response body
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "relatedUsers",
        "copyfromId",
        "updatedAt",
        "latestVersion",
        "id",
        "createdAt",
        "title",
        "ordering",
        "pageNumber",
        "type",
        "thumbnail",
        "description",
        "relatedTeam",
        "createdById",
        "updatedById",
        "comicItemType",
        "appliedAt",
        "appliedVersion",
        "contentId",
        "additionalSolidPermissions",
        "renditionPageSpread",
        "requesterPermission",
        "colorMode",
        "appliedById",
        "ownerId"})
public class ComicItemsUpdateDescriptionResponseBody extends ComicItemsDetailResponseBody implements UpdateDescriptionBodyResponsible {

    // HashMap iteration order is not insertion order, so extra fields are written in no fixed
    // order.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so a caller's changes show up in the next serialization and in
        // equals and hashCode.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        // The hash is built from the current field values, this map included, so changing a field
        // after storing the object in a hash-based set or map leaves it under the wrong bucket.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
