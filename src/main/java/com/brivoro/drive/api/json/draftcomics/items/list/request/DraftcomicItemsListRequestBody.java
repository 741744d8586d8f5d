/*
 * Holds the list request's one field: the order in which the draft's pages are asked for, typed
 * with the shared container-items ordering type from the images list interface. Unknown keys are
 * kept in a side map, so they survive a read-and-write round trip unchanged.
 */
package com.brivoro.drive.api.json.draftcomics.items.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.list.request.ContainerItemsListBodyRequestable.ContainerItemsOrdering;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of draftcomic items list: the order the pages come in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ordering"
})
public class DraftcomicItemsListRequestBody {

    // When left null, the "ordering" key is omitted from the JSON entirely.
    @JsonProperty("ordering")
    private ContainerItemsOrdering ordering;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ordering")
    public ContainerItemsOrdering getOrdering() {
        return ordering;
    }

    @JsonProperty("ordering")
    public void setOrdering(ContainerItemsOrdering ordering) {
        this.ordering = ordering;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Puts by name, so a repeated key keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // Equality covers both the ordering and any extra keys, so bodies that differ only in
        // unknown properties compare unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
