/*
 * Wraps a materials/transfer-owner request payload under a single "body" key for Jackson, holding
 * a MaterialsTransferOwnerRequestBody and keeping any other top-level keys in a side map. When
 * reading JSON, Jackson fills body through setBody and routes every other key to
 * setAdditionalProperty. When writing, it emits getBody and then the map's entries as sibling
 * keys, and leaves out a null body.
 */
package com.brivoro.drive.api.json.materials.transferowner.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Requestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * materials/transfer-owner リクエストモデル
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class MaterialsTransferOwnerRequest
    implements Requestable
{

    // Stays null until setBody is called; under the class-level NON_NULL rule a null body is left
    // out of the JSON rather than written as null.
    @JsonProperty("body")
    private MaterialsTransferOwnerRequestBody body;
    // JsonIgnore stops the map itself from showing up as an "additionalProperties" key; its
    // entries are exposed one by one through the any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Reflection-based equals using apache commons lang.
     */
    @Override
    public boolean equals(Object o) {
        // Every instance field is compared, additionalProperties included, so two requests with
        // equal bodies but different extra keys are not equal.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public MaterialsTransferOwnerRequestBody getBody() {
        return body;
    }

    /**
     * Reflection-based hashCode using apache commons lang.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value, so only the last occurrence of a duplicate
        // key is kept.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(MaterialsTransferOwnerRequestBody body) {
        this.body = body;
    }

    /**
     * Reflection-based toString using apache commons lang.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
