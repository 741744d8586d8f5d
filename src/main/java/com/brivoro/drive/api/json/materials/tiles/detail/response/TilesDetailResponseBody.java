/*
 * Response body for a tile material's detail: the inherited tile properties plus an owner typed as
 * RelatedTeamHiddenMember, written under "owner" in the listed order with nulls left out. The
 * create and create-completed tile responses extend it, and each declares its own
 * additionalProperties map with overriding accessors, so their unknown keys never reach the map
 * here. equals, hashCode and toString all work by reflection.
 */
package com.brivoro.drive.api.json.materials.tiles.detail.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.response.MaterialsDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;
import com.brivoro.drive.api.json.resources.Tile;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * タイルマテリアル: リソースの詳細取得 レスポンスボディ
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
public class TilesDetailResponseBody extends Tile implements MaterialsDetailBodyResponsible {

    // The @Override on its accessors shows that a supertype already declares getOwner and
    // setOwner.
    @JsonProperty("owner")
    private RelatedTeamHiddenMember owner;

    @Override
    public boolean equals(java.lang.Object other) {
        // Reflection covers owner and every inherited non-static, non-transient field.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy.
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("owner")
    public RelatedTeamHiddenMember getOwner() {
        return owner;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives keys Jackson cannot map to a property; a repeated name replaces its value.
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("owner")
    public void setOwner(RelatedTeamHiddenMember owner) {
        // Stores the given reference as is; null drops owner from the output.
        this.owner = owner;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
