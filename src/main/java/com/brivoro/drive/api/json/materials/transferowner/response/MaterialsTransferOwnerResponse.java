/*
 * Models the materials/transfer-owner response as a body object plus code and message strings,
 * with code and message reached through the Responsable interface. Jackson fills the three named
 * fields through their setters and sends any other top-level key to the additional-properties map.
 * On output the named fields are written in the order body, message, code, nulls are skipped, and
 * the map's entries appear as further top-level keys.
 */
package com.brivoro.drive.api.json.materials.transferowner.response;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class MaterialsTransferOwnerResponse
    implements Responsable
{

    // Null when the response carried no body key, so callers need to check it before reading from
    // it.
    @JsonProperty("body")
    private MaterialsTransferOwnerResponseBody body;
    @JsonProperty("code")
    private String code;
    @JsonProperty("message")
    private String message;
    // Collects every top-level key other than body, code and message, so unexpected fields are
    // kept rather than rejected.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Reflection-based equals using apache commons lang.
     */
    @Override
    public boolean equals(Object o) {
        // Compares body, code, message and the extra-key map, so responses that differ only in an
        // unlisted key are not equal.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public MaterialsTransferOwnerResponseBody getBody() {
        return body;
    }

    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * Reflection-based hashCode using apache commons lang.
     */
    @Override
    public int hashCode() {
        // Walks the same fields as equals, which keeps equal responses on equal hash codes.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key that arrives twice keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(MaterialsTransferOwnerResponseBody body) {
        this.body = body;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reflection-based toString using apache commons lang.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
