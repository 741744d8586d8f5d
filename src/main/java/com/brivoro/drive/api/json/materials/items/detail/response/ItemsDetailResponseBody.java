/*
 * Extends MaterialItem into the item detail response, adding an owner of type
 * RelatedTeamHiddenMember and a map for JSON keys that match no property. The key order lists
 * twenty names, and Jackson writes the ones that exist as properties first, in that order. It
 * leaves out nulls and then appends the map's entries as top-level keys. equals, hashCode and
 * toString work by reflection, so they take in fields declared in MaterialItem as well as owner
 * and the map.
 */
package com.brivoro.drive.api.json.materials.items.detail.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.response.MaterialsDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.MaterialItem;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isJumpOnly",
    "appliedAt",
    "description",
    "title",
    "contentId",
    "materialType",
    "requesterPermission",
    "visibility",
    "thumbnail",
    "copyfromId",
    "isOfficial",
    "requesterCanUse",
    "file",
    "updatedAt",
    "owner",
    "ownerId",
    "type",
    "id",
    "createdAt",
    "usability"
})
public class ItemsDetailResponseBody extends MaterialItem implements MaterialsDetailBodyResponsible {

    // Bound under the owner key; when it is null the key is omitted from the output.
    @JsonProperty("owner")
    private RelatedTeamHiddenMember owner;
    // The create and create-completed subclasses declare their own map and override both
    // accessors, so for instances of those classes this map stays empty.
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
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("owner")
    public void setOwner(RelatedTeamHiddenMember owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
