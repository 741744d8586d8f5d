/*
 * Gives the create-material response body the same properties as the detail response body by
 * inheriting them from MaterialsDetailResponseBody, and adds only its own additional-properties
 * map. The property-order list names inherited keys and so fixes the order in which Jackson writes
 * them. Implementing CreateBodyResponsable lets it stand where a generic create response body is
 * expected.
 */
package com.brivoro.drive.api.json.materials.create.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.create.response.CreateBodyResponsable;
import com.brivoro.drive.api.json.materials.detail.response.MaterialsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The API response body for create API in the Materials resource.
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
public class MaterialsCreateResponseBody extends MaterialsDetailResponseBody implements CreateBodyResponsable {

    // Declared in this class; the overridden accessor and setter below point Jackson at this map.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        // The reflection walk climbs the superclass chain, so inherited fields are compared too,
        // along with the map declared here.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        // The hash spans the same inherited and local fields as equals.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
