/*
 * Response body sent when creating a tile material completes; it carries the tile detail body
 * unchanged, without the fileUploadInfo that the create response adds. Null properties are omitted
 * and the rest are written in the listed order. Unknown keys are kept in this class's own map and
 * written back out.
 */
package com.brivoro.drive.api.json.materials.tiles.createcompleted.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.createcompleted.response.MaterialsCreateCompletedBodyResponsible;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * タイルマテリアル: リソースの作成完了 レスポンスボディ
 */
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
    "appliedAt",
    "densityPercent",
    "contentId",
    "requesterPermission",
    "lpi",
    "ownerId",
    "usability"
})
public class TilesCreateCompletedResponseBody extends TilesDetailResponseBody implements MaterialsCreateCompletedBodyResponsible {

    @Override
    public boolean equals(java.lang.Object other) {
        // Reflection also compares the superclass's fields, including the additionalProperties map
        // hidden by the one below.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    // Shadows the map in TilesDetailResponseBody; the accessors overridden here use only this one.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Lists fields by reflection, superclass ones included.
        return ToStringBuilder.reflectionToString(this);
    }

}
