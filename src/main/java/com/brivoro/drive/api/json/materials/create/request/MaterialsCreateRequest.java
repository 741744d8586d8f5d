/*
 * Wraps the create-material request body in a top-level JSON object under the key "body", for
 * Jackson to read and write. Keys other than "body" on input go into the additional-properties
 * map, and are written back out as top-level keys on output.
 */
package com.brivoro.drive.api.json.materials.create.request;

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
 * The API request object for create API in the Materials resource.
 * The mapped JSON object looks like:
 * <pre>
 * {
 *   "body": {}
 * }
 * </pre>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class MaterialsCreateRequest  implements Requestable {

    // Left null when unset, and NON_NULL then omits the "body" key entirely on serialization.
    @JsonProperty("body")
    private MaterialsCreateRequestBody body;
    // Kept out of normal property mapping; the any-getter and any-setter below handle it instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        // Compares every field by reflection, the extra-properties map included, so two requests
        // with the same body but different extra keys are unequal.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so changes the caller makes show up in serialization.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public MaterialsCreateRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(MaterialsCreateRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
