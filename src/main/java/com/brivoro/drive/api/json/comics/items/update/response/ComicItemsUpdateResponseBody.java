/*
 * Maps the JSON reply to an item update onto the item-detail response type. It adds no named
 * fields of its own and only fixes the output order of the inherited ones. It keeps its own
 * additionalProperties map and overrides the any-getter and any-setter, so unknown fields Jackson
 * reads, and extras it writes back out, go through this map. equals, hashCode and toString use
 * reflection, so they cover the inherited fields as well as this map.
 */
package com.brivoro.drive.api.json.comics.items.update.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.update.response.UpdateBodyResponsible;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Comic items update response body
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
public class ComicItemsUpdateResponseBody extends ComicItemsDetailResponseBody implements UpdateBodyResponsible {

    // Private to this class, so it is separate from any map the parent type keeps, and only the
    // overriding methods here reach it.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries a caller adds are written on the
        // next serialization.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value, because HashMap keeps one entry per key.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
