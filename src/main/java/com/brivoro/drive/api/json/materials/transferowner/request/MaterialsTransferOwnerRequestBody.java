/*
 * Holds the single ownerId of a transfer-owner request body, typed as
 * TransferOwnerBodyRequestable, and keeps unrecognised JSON keys in a map so they survive a
 * read-then-write round trip. Jackson reads and writes ownerId through its annotated accessors and
 * sends any other key through setAdditionalProperty and getAdditionalProperties.
 */
package com.brivoro.drive.api.json.materials.transferowner.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.transferowner.request.TransferOwnerBodyRequestable;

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
    "ownerId"
})
public class MaterialsTransferOwnerRequestBody
    implements TransferOwnerBodyRequestable {

    /**
     * 譲渡先オーナーID
     */
    @JsonProperty("ownerId")
    private Long ownerId;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Reflection-based equals using apache commons lang.
     */
    @Override
    public boolean equals(Object o) {
        // ownerId and the extra-key map both take part, so two bodies match only when both agree;
        // a null ownerId matches only another null.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries a caller adds here are serialized as
        // extra keys of the body.
        return this.additionalProperties;
    }

    /**
     * 譲渡先オーナーID
     */
    @Override
    @JsonProperty("ownerId")
    public Long getOwnerId() {
        // Boxed Long, so it is null when the key was absent from the input, and NON_NULL then
        // drops it from the output.
        return ownerId;
    }

    /**
     * Reflection-based hashCode using apache commons lang.
     */
    @Override
    public int hashCode() {
        // The hash follows the current field values, so changing ownerId or the map after storing
        // the object in a hash-based collection makes it unfindable there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 譲渡先オーナーID
     */
    @Override
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Reflection-based toString using apache commons lang.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
