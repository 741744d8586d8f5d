/*
 * Wraps a materials/update request under one "body" key holding a MaterialsUpdateRequestBody, and
 * stores any other top-level key in a map. Jackson deserializes body through setBody and unknown
 * keys through setAdditionalProperty, then serializes them back through getBody and the
 * any-getter, dropping a null body.
 */
package com.brivoro.drive.api.json.materials.update.request;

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
 * materials/update リクエストモデル
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class MaterialsUpdateRequest
    implements Requestable
{

    // Null until set; a request sent without calling setBody serializes with no body key at all.
    @JsonProperty("body")
    private MaterialsUpdateRequestBody body;
    // Kept out of the JSON as a named property; its entries are written as top-level keys by the
    // any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Reflection-based equals using apache commons lang.
     */
    @Override
    public boolean equals(Object o) {
        // The extra-key map is compared along with body, so stray keys make otherwise matching
        // requests unequal.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands out the map itself, so callers' changes are seen by equals, hashCode and
        // serialization.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public MaterialsUpdateRequestBody getBody() {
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
        // HashMap.put overwrites, so a duplicate key keeps its last value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(MaterialsUpdateRequestBody body) {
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
