/*
 * Extends Artwork with a category ID and a MaterialType, bound under the JSON keys catogoryId and
 * materialType. It declares no map of its own, so unmatched JSON keys fall through to Artwork's
 * additionalProperties. Its equals, hashCode and toString repeat Artwork's reflection calls, so
 * the two added fields count along with the inherited ones.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.MaterialType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({
    "copyfromId",
    "appliedAt",
    "description",
    "title",
    "contentId",
    "additionalSolidPermissions",
    "materialType",
    "requesterPermission",
    "thumbnail",
    "createdById",
    "updatedById",
    "updatedAt",
    "appliedById",
    "ownerId",
    "catogoryId",
    "type",
    "id",
    "createdAt"
})
public class Material extends Artwork {

    // Boxed Long, so it stays null when the key is absent, and NON_NULL then leaves it out on
    // output.
    @JsonProperty("catogoryId")
    private Long catogoryId;
    @JsonProperty("materialType")
    private MaterialType materialType;

    // Two materials are equal only when every field, inherited ones and the additional-properties
    // map included, holds equal values.
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    /**
     * 
     * @return
     *     The catogoryId
     */
    @JsonProperty("catogoryId")
    public Long getCatogoryId() {
        return catogoryId;
    }

    /**
     * 
     * @return
     *     The materialType
     */
    @JsonProperty("materialType")
    public MaterialType getMaterialType() {
        return materialType;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * 
     * @param catogoryId
     *     The catogoryId
     */
    @JsonProperty("catogoryId")
    public void setCatogoryId(Long catogoryId) {
        this.catogoryId = catogoryId;
    }

    /**
     * 
     * @param materialType
     *     The materialType
     */
    @JsonProperty("materialType")
    public void setMaterialType(MaterialType materialType) {
        this.materialType = materialType;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
