/*
 * Shapes the materials/update response body by extending MaterialsDetailResponseBody and adding
 * UpdateBodyResponsable, so the update reply reuses the detail body's type while keeping its own
 * map of unrecognised keys. The JsonPropertyOrder list names properties that this class does not
 * declare itself, so it only orders whichever of those names the inherited members serialize.
 */
package com.brivoro.drive.api.json.materials.update.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.update.response.UpdateBodyResponsable;
import com.brivoro.drive.api.json.materials.detail.response.MaterialsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * bodyモデル
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "appliedAt",
    "appliedVersion",
    "description",
    "title",
    "relatedUsers",
    "contentId",
    "additionalSolidPermissions",
    "materialType",
    "requesterPermission",
    "relatedTeam",
    "thumbnail",
    "createdById",
    "updatedById",
    "updatedAt",
    "appliedById",
    "ownerId",
    "latestVersion",
    "catogoryId",
    "type",
    "id",
    "createdAt"
})
public class MaterialsUpdateResponseBody
    extends MaterialsDetailResponseBody
    implements UpdateBodyResponsable {

    // The getAdditionalProperties and setAdditionalProperty overrides here read and write this
    // map, so Jackson's any-getter and any-setter use it.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Reflection-based equals using apache commons lang.
     */
    @Override
    public boolean equals(Object o) {
        // reflectionEquals walks this class and then its superclasses, so inherited fields count
        // alongside this map.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Reflection-based hashCode using apache commons lang.
     */
    @Override
    public int hashCode() {
        // Covers the same local and inherited fields as equals, which keeps equal objects on equal
        // hash codes.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Reflection-based toString using apache commons lang.
     */
    @Override
    public String toString() {
        // The output lists fields from the superclass chain as well as this class's map.
        return ToStringBuilder.reflectionToString(this);
    }

}
