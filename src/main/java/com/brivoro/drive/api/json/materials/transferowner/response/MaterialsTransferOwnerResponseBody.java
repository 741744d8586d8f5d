/*
 * Represents a transfer-owner response body with no named properties: each key of the incoming
 * JSON object lands in the additional-properties map and is written back out from it.
 */
package com.brivoro.drive.api.json.materials.transferowner.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.transferowner.response.TransferOwnerBodyResponsable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * bodyモデル
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
})
public class MaterialsTransferOwnerResponseBody
    implements TransferOwnerBodyResponsable {

    // The only state in the class, so this map alone decides equals, hashCode and toString.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Reflection-based equals using apache commons lang.
     */
    @Override
    public boolean equals(Object o) {
        // Two bodies are equal exactly when their extra-key maps are equal; two freshly built
        // bodies, both with empty maps, compare equal.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Reflection-based hashCode using apache commons lang.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key seen twice keeps only its last value, because HashMap.put replaces the earlier
        // entry.
        this.additionalProperties.put(name, value);
    }

    /**
     * Reflection-based toString using apache commons lang.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
