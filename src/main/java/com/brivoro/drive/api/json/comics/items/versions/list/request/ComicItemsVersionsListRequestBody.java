/*
 * Holds the paging and ordering parameters of a request that lists an item's versions, as a
 * Jackson-mapped JSON object. Jackson writes "ordering", "itemsPerPage" and "page" in that order
 * and omits any that is null. Each entry of additionalProperties is written as an extra top-level
 * field. When reading, unknown fields are collected into that map. equals, hashCode and toString
 * use reflection over all of these fields.
 */
package com.brivoro.drive.api.json.comics.items.versions.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.list.request.VersionsListBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Comic items versions list request body
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ordering",
        "itemsPerPage",
        "page"
})
public class ComicItemsVersionsListRequestBody implements VersionsListBodyRequestable {

    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    // Typed as Ordering rather than the ContainerItemsOrdering used by the container-items list
    // body, so an ordering value from one request type cannot be set on the other.
    @JsonProperty("ordering")
    private Ordering ordering;
    @JsonProperty("page")
    private Long page;
    // Reading {"itemsPerPage":10,"extra":true} sets itemsPerPage to 10 and stores extra -> true
    // here.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    @Override
    @JsonProperty("ordering")
    public Ordering getOrdering() {
        return ordering;
    }

    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @Override
    public int hashCode() {
        // The hash is computed from current values, so setting page from 1 to 2 on an object
        // already held in a HashSet changes its hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // HashMap accepts a null value, and a repeated name overwrites the previous entry.
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    @JsonProperty("ordering")
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
