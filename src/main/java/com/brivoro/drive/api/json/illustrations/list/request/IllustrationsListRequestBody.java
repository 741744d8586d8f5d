/*
 * Request body for a paged, ordered list call, read and written by Jackson. page, itemsPerPage and
 * ordering bind by explicit name, and any other key lands in a catch-all map that is written back
 * out, so unknown keys survive a round trip. Equality, hashing and text form all work by
 * reflection over every field.
 */
package com.brivoro.drive.api.json.illustrations.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.list.request.ContainerItemsListBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null fields are omitted, so an unset page sends no key rather than null, and the named
 * properties are written first, in this order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ordering",
    "itemsPerPage",
    "page"
})
public class IllustrationsListRequestBody implements ContainerItemsListBodyRequestable<ContainerItemsListBodyRequestable.Ordering> {

    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    @JsonProperty("ordering")
    private Ordering ordering;
    @JsonProperty("page")
    private Long page;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // Reflection compares the catch-all map too, so two bodies with equal paging but different
        // extra keys are unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so edits made by a caller change what is serialised.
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
        // Invoked once per unknown key during reading, and a repeated name overwrites the earlier
        // value.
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
        this.page = page;
    }

    @Override
    public String toString() {
        // Lists every field, extra keys included.
        return ToStringBuilder.reflectionToString(this);
    }

}
