/*
 * Wraps the delete-material request body under a top-level "body" key for Jackson. Any other
 * incoming keys are kept in the additional-properties map and written back as top-level keys, and
 * a null body is left out of the output.
 */
package com.brivoro.drive.api.json.materials.delete.request;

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
 * The API request object for delete API in the Materials resource.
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
public class MaterialsDeleteRequest  implements Requestable {

    // With NON_NULL, leaving this unset yields output with no "body" key at all, not "body": null.
    @JsonProperty("body")
    private MaterialsDeleteRequestBody body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        // Reflection equality covers both the body and the extra-properties map.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy.
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public MaterialsDeleteRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Puts into a HashMap, so a repeated name keeps only the last value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(MaterialsDeleteRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
