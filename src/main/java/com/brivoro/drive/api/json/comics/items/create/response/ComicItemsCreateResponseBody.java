/*
 * Jackson data-binding body for the create response: it inherits every field, accessor and JSON
 * name of ComicItemsDetailResponseBody and adds only its own map of unrecognised properties. Its
 * overrides send the any-getter and any-setter to that map, and equality, hashing and printing are
 * rebuilt by reflection over the whole class chain.
 */
package com.brivoro.drive.api.json.comics.items.create.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.create.response.CreateBodyResponsible;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 作成レスポンスボディ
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
    "ownerId"
})
public class ComicItemsCreateResponseBody extends ComicItemsDetailResponseBody implements CreateBodyResponsible {
    
    // This map is private and separate from the parent's map of the same name, which this class
    // cannot see. Because both accessors below are overridden, unknown JSON properties land here
    // and the parent's map stays empty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unrecognised property, and a repeated name replaces the
    // earlier value.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Compares the fields of both this class and the parent, so bodies with equal named fields but
    // different unknown properties are unequal.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
