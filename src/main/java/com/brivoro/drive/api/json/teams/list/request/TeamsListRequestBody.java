/*
 * Carries the optional ordering of the teams list. With ordering set to CREATED_AT_DESC, the body
 * serializes as {"ordering":"createdAt__desc"}. Left null, ordering is omitted and the body is
 * written as {}. The nested enum uses the same string-table conversion as the other enums, so only
 * its declared string can be read back.
 */
package com.brivoro.drive.api.json.teams.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of teams list: the order the teams come in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ordering"
})
public class TeamsListRequestBody {

    // Null leaves the ordering key out entirely, since NON_NULL applies to every property here.
    @JsonProperty("ordering")
    private Ordering ordering;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ordering")
    public Ordering getOrdering() {
        return ordering;
    }

    @JsonProperty("ordering")
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Unknown keys from input, or entries added here, are written beside ordering. A repeated
        // key keeps the last value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares ordering and the extra map. Two bodies with the same ordering but different
        // extra keys are unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * A "__desc" suffix marks descending order.
     */
    public static enum Ordering {

        /**
         * The constant name and its wire string differ, so the JSON always carries
         * "createdAt__desc" and never "CREATED_AT_DESC".
         */
        CREATED_AT_DESC("createdAt__desc");

        private final String value;
        private static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            // Runs after the constants are built, which is why values() can fill the map here
            // rather than in the constructor.
            for (Ordering c: values()) {
                constants.put(c.value, c);
            }
        }

        private Ordering(String value) {
            this.value = value;
        }

        @JsonValue
        @Override
        public String toString() {
            // As the @JsonValue method, this string is what Jackson writes for the ordering.
            return this.value;
        }

        @JsonCreator
        public static Ordering fromValue(String value) {
            Ordering constant = constants.get(value);
            if (constant == null) {
                // Null or any string other than "createdAt__desc" throws, so a response with
                // another ordering fails to deserialize.
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

}
