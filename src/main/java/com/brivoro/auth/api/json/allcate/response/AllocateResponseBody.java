/*
 * Jackson mapping of the allocate reply's body: a single visitorId string, omitted on output when
 * null, with unknown keys collected rather than rejected.
 */
package com.brivoro.auth.api.json.allcate.response;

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
 * Body of visitor allocate: the id this install is known by while no one is logged in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "visitorId"
})
public class AllocateResponseBody {

    // Because of NON_NULL, a null visitorId is skipped when writing rather than sent as null.
    @JsonProperty("visitorId")
    private String visitorId;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("visitorId")
    public String getVisitorId() {
        return visitorId;
    }

    @JsonProperty("visitorId")
    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, since HashMap.put replaces it.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        // The reflection-based hash covers visitorId and the extras map and is consistent with
        // equals, so a body works as a map key only while it stays unchanged.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
