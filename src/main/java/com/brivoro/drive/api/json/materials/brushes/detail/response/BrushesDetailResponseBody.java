/*
 * Jackson-mapped brush detail body that extends Brush and adds an owner typed as
 * RelatedTeamHiddenMember. JSON keys without a matching property are kept in a map and written
 * back out beside the named ones. NON_NULL drops null properties on output, so an unset owner
 * produces no "owner" key. The property-order list fixes the sequence of the keys that are
 * written. equals, hashCode and toString all work by reflection over every instance field up the
 * class chain.
 */
package com.brivoro.drive.api.json.materials.brushes.detail.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.detail.response.MaterialsDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.Brush;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;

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
                           "usability",
                   })
public class BrushesDetailResponseBody extends Brush implements MaterialsDetailBodyResponsible {
    // The field and both accessors each name the "owner" key, so renaming it means changing all
    // three annotations.
    @JsonProperty("owner")
    private RelatedTeamHiddenMember owner;
    // JsonIgnore keeps the map from appearing as a nested "additionalProperties" object. The
    // any-getter instead flattens its entries into the top-level JSON object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection walks this class and its superclasses, so any field added later joins equality
    // with no edit here. A null argument returns false.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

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

    // Uses the same reflected fields as equals, which keeps the two consistent.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Jackson calls this once per unmatched key during deserialization. A repeated name overwrites
    // the earlier value.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Stores the reference as given. Passing null removes the owner key from serialized output.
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
