/*
 * Request wrapper for fetching a material's detail: a single body object under the "body" key,
 * plus a side map that keeps any other top-level keys through reading and puts them back,
 * flattened, on writing. With NON_NULL in force, a request whose body was never set is written
 * without a body key. Equality, hashing and toString use reflection over the body and the side map
 * alike.
 */
package com.brivoro.drive.api.json.materials.detail.request;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body"
})
public class MaterialsDetailRequest implements Requestable {

    @JsonProperty("body")
    private MaterialsDetailRequestBody body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so entries a caller adds are written out and also
        // change the results of equals and hashCode.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public MaterialsDetailRequestBody getBody() {
        return body;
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
    public void setBody(MaterialsDetailRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
