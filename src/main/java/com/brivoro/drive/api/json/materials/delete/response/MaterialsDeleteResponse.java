/*
 * Maps the JSON reply to a material delete call: a body object plus message and code strings, with
 * any undeclared top-level keys kept in a side map so they survive a read-then-write round trip.
 * Jackson fills the fields through the annotated setters and the any-setter, and writes them back
 * in the order body, message, code, followed by the extra keys. Equality, hashing and printing all
 * go by reflection over every instance field, the side map included.
 */
package com.brivoro.drive.api.json.materials.delete.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL drops any property whose value is null on writing, so an unset body, message or code
 * produces no key at all rather than a JSON null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "message",
        "code"
})
public class MaterialsDeleteResponse implements Responsable {

    @JsonProperty("body")
    private MaterialsDeleteResponseBody body;
    @JsonProperty("message")
    private String message;
    @JsonProperty("code")
    private String code;
    // Holds keys the class does not declare; @JsonIgnore stops it being written as its own nested
    // key, and the any-getter flattens its entries into the top level instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @Override
    public boolean equals(Object other) {
        // Two replies with the same body, message and code but different extra keys are not equal,
        // because the side map is compared as well.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public MaterialsDeleteResponseBody getBody() {
        return body;
    }

    @JsonProperty("code")
    @Override
    public String getCode() {
        return code;
    }

    @JsonProperty("message")
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(MaterialsDeleteResponseBody body) {
        this.body = body;
    }

    @JsonProperty("code")
    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("message")
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
