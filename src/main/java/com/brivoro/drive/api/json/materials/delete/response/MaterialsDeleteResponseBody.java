/*
 * Represents the body of a material delete reply, which declares no properties of its own. Because
 * the property order is empty and no fields are mapped, every key Jackson reads lands in the side
 * map through the any-setter. The any-getter writes those keys back flat at the same level.
 * Equality and hashing by reflection therefore reduce to comparing that map.
 */
package com.brivoro.drive.api.json.materials.delete.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.delete.response.DeleteBodyResponsable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

})
public class MaterialsDeleteResponseBody implements DeleteBodyResponsable {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        // A key set twice keeps only its last value, as HashMap.put replaces the earlier entry.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
