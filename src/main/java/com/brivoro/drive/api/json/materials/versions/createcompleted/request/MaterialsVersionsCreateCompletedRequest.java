/*
 * Wraps the completion request body, which names the two uploads, under a single "body" key for
 * Jackson. Unrecognised top-level keys are kept in a side map so that they are written back on
 * serialisation.
 */
package com.brivoro.drive.api.json.materials.versions.createcompleted.request;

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
 * A null body is omitted, so a request with no body and no extra keys serialises as {}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body"
})
public class MaterialsVersionsCreateCompletedRequest implements Requestable {

    @JsonProperty("body")
    private MaterialsVersionsCreateCompletedRequestBody body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public MaterialsVersionsCreateCompletedRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Jackson calls this for each unknown key. HashMap.put means a later duplicate replaces the
    // earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(MaterialsVersionsCreateCompletedRequestBody body) {
        this.body = body;
    }

    // Reflection lists every instance field, so the output also shows the extra-properties map.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
