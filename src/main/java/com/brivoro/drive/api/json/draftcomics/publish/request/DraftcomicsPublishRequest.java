/*
 * Wraps the publish request payload in a top-level body key for Jackson. Null properties are left
 * out, so a request whose body was never set is written as {}, while an empty
 * DraftcomicsPublishRequestBody gives {"body":{}}. Keys the class does not declare are kept in
 * additionalProperties and written after body.
 */
package com.brivoro.drive.api.json.draftcomics.publish.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The request object of the draftcomics publish API. The mapped JSON object looks like:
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
public class DraftcomicsPublishRequest {

    @JsonProperty("body")
    private DraftcomicsPublishRequestBody body;
    // Kept out of JSON under its own name; its entries become top-level keys next to body.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public DraftcomicsPublishRequestBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(DraftcomicsPublishRequestBody body) {
        this.body = body;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares body and additionalProperties by reflection, so whether two bodies match rests
        // on the body class's own equals.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
