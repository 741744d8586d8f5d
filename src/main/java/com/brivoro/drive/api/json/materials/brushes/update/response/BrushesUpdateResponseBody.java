/*
 * Extends the brush detail body as the response to a brush update, adding only its own map for
 * JSON keys that match no property. The key order lists the names written first when serializing,
 * and null values are left out. Because getAdditionalProperties and setAdditionalProperty are
 * overridden here, Jackson's any-getter and any-setter work on this class's map. equals, hashCode
 * and toString compare, hash or print that map by reflection, alongside the inherited fields.
 */
package com.brivoro.drive.api.json.materials.brushes.update.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.update.response.MaterialsUpdateBodyResponsible;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isOfficial",
    "materialType",
    "copyfromId",
    "file",
    "updatedAt",
    "owner",
    "id",
    "createdAt",
    "title",
    "type",
    "thumbnail",
    "requesterCanUse",
    "isJumpOnly",
    "description",
    "visibility",
    "scriptText",
    "defaultSettings",
    "appliedAt",
    "contentId",
    "requesterPermission",
    "ownerId",
    "usability"
})
public class BrushesUpdateResponseBody extends BrushesDetailResponseBody implements MaterialsUpdateBodyResponsible {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 追加のプロパティ
     * @return 追加のプロパティのMap
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The live map is returned, so entries a caller adds to it are serialized with the body.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key seen twice keeps only its last value, because HashMap.put overwrites.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
