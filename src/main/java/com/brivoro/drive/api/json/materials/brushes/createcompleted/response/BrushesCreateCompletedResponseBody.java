/*
 * Maps a JSON object onto the same properties as the brush detail body it extends, and also
 * implements the create-completed body interface. It redefines only the catch-all map and the
 * Object methods. Keys with no matching property come in through the any-setter. They go back out
 * through the any-getter, after the non-null named keys, which follow the listed order.
 */
package com.brivoro.drive.api.json.materials.brushes.createcompleted.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.createcompleted.response.MaterialsCreateCompletedBodyResponsible;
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
                           "usability",
                   })
public class BrushesCreateCompletedResponseBody extends BrushesDetailResponseBody implements
        MaterialsCreateCompletedBodyResponsible {
    // This map is separate from the parent's private one. Both any-accessors are overridden here,
    // so unmatched keys are stored in and written from this map only.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares by reflection every non-static, non-transient field of this class and all its
    // superclasses, so the inherited owner and this map both count. A null or unrelated-type
    // argument yields false.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Built from the same reflected fields as equals, so equal objects hash alike. Changing the
    // map after storing the object in a hash-based collection changes its hash.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Jackson calls this for each JSON key that has no matching property. A key seen twice keeps
    // its last value, because HashMap.put replaces it.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Reflection prints inherited fields too, including the owner and this map.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
