/*
 * Reuses the item detail body unchanged for another response type. It adds only a separate map for
 * JSON keys that match no property and marks the class with
 * MaterialsCreateCompletedBodyResponsible. Its key order matches the detail body's list, so the
 * written JSON has the same shape, with nulls dropped and unknown keys appended after the named
 * ones. The overridden any-getter and any-setter route those extra keys to this class's map and
 * leave the inherited one empty. equals, hashCode and toString reflect over the fields of both
 * classes.
 */
package com.brivoro.drive.api.json.materials.items.createcompleted.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.createcompleted.response.MaterialsCreateCompletedBodyResponsible;
import com.brivoro.drive.api.json.materials.items.detail.response.ItemsDetailResponseBody;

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

public class ItemsCreateCompletedResponseBody extends ItemsDetailResponseBody implements MaterialsCreateCompletedBodyResponsible {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 追加情報
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returned without copying, so callers can add keys that will be serialized.
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later value for the same key overwrites the earlier one.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
