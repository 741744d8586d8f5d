/*
 * Maps the JSON reply to a container update onto the container-detail response type, adding no
 * named fields and only fixing the output order of the inherited ones. It has its own
 * additionalProperties map, reached through the overridden any-getter and any-setter. Unknown
 * fields read by Jackson land there and are written back as top-level fields after the named ones.
 * Null inherited fields are left out of the output. equals, hashCode and toString all reflect over
 * the inherited fields and this map.
 */
package com.brivoro.drive.api.json.comics.update.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.update.response.ContainersUpdateBodyResponsible;
import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Comic update response body
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "pageProgressionDirection",
        "defaultInnerFrameWidth",
        "renditionOrientation",
        "relatedUsers",
        "copyfromId",
        "updatedAt",
        "bookbindingType",
        "id",
        "createdAt",
        "coverSourceType",
        "defaultColorMode",
        "title",
        "defaultSpineWidth",
        "defaultUnit",
        "renditionLayout",
        "defaultWidth",
        "defaultBleedWidth",
        "defaultInnerFrameHeight",
        "type",
        "thumbnail",
        "defaultColorModeCover",
        "description",
        "relatedTeam",
        "defaultRenditionFirstPageSpread",
        "createdById",
        "updatedById",
        "defaultDPICover",
        "appliedAt",
        "defaultDPI",
        "contentId",
        "additionalSolidPermissions",
        "defaultOuterFrameWidth",
        "requesterPermission",
        "defaultOuterFrameHeight",
        "defaultHeight",
        "appliedById",
        "ownerId",
        "renditionSpread",
        "defaultBackgroundColor"})
public class ComicsUpdateResponseBody extends ComicsDetailResponseBody implements ContainersUpdateBodyResponsible {

    // Separate from any map in the parent type, because it is private to this class and only the
    // overriding methods use it.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map and not a copy, so changes a caller makes to it affect
        // serialization, equality and hashing.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later call with the same name replaces the earlier value, and a null value is stored
        // as given.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Lists field values found by reflection, including the extra-field map.
        return ToStringBuilder.reflectionToString(this);
    }
}
