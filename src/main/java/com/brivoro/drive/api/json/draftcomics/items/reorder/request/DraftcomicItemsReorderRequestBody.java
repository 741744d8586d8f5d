/*
 * Holds the new page order for a draft as a JSON "ordered" array of ids, with unknown keys kept in
 * a side map. The list is stored and returned as given, so its order is exactly the order sent.
 */
package com.brivoro.drive.api.json.draftcomics.items.reorder.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of draftcomic items reorder: every page id of the draft in the new order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ordered"
})
public class DraftcomicItemsReorderRequestBody {

    // Each position in the list is a page's new place. For example, [7, 3, 5] sends page 7 first,
    // then 3, then 5. Nothing here checks for duplicates, nulls or missing ids.
    @JsonProperty("ordered")
    private List<Long> ordered;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ordered")
    public List<Long> getOrdered() {
        return ordered;
    }

    @JsonProperty("ordered")
    public void setOrdered(List<Long> ordered) {
        // Keeps the caller's list reference, so later changes to that list change what is
        // serialised.
        this.ordered = ordered;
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
