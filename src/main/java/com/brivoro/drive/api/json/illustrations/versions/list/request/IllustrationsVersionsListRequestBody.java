/*
 * Paging and ordering request body for a versions list call, with the same field layout as the
 * plain list request but bound to a different interface. page, itemsPerPage and ordering map by
 * explicit name, and other keys go to a catch-all map that Jackson writes back out. Reflection
 * supplies equality, hashing and string form over all fields.
 */
package com.brivoro.drive.api.json.illustrations.versions.list.request;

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
 * Absent values are dropped from output rather than written as null, and ordering, itemsPerPage
 * and page are written in that sequence, ahead of any extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ordering",
    "itemsPerPage",
    "page"
})
public class IllustrationsVersionsListRequestBody implements VersionsListBodyRequestable {

    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    @JsonProperty("ordering")
    private Ordering ordering;
    @JsonProperty("page")
    private Long page;
    // Initialised at construction, so the any-setter can insert without a null check.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("itemsPerPage")
    @Override
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    @JsonProperty("ordering")
    @Override
    public Ordering getOrdering() {
        return ordering;
    }

    @JsonProperty("page")
    @Override
    public Long getPage() {
        return page;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        // Each unknown key that is read is stored here, and a duplicate name keeps the last value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("itemsPerPage")
    @Override
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    @JsonProperty("ordering")
    @Override
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    @JsonProperty("page")
    @Override
    public void setPage(Long page) {
        // Takes a boxed Long, so it accepts null, which leaves the key out of the output.
        this.page = page;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
