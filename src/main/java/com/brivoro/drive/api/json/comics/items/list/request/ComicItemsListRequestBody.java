/*
 * Holds the paging and ordering parameters of a list request for items in a container, as a
 * Jackson-mapped JSON object. Jackson writes "ordering", "itemsPerPage" and "page" in that order,
 * not in field declaration order, and leaves out any of them that is null. It then writes each
 * entry of additionalProperties as a further top-level field. On reading, fields it does not
 * recognise are put into that map. equals, hashCode and toString all work by reflection over the
 * fields, the extra-field map included.
 */
package com.brivoro.drive.api.json.comics.items.list.request;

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
 * Comic items list request body
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ordering",
        "itemsPerPage",
        "page"
})
public class ComicItemsListRequestBody implements ContainerItemsListBodyRequestable<ContainerItemsListBodyRequestable.ContainerItemsOrdering> {

    // No field is checked or given a default here, so with only itemsPerPage set to 20 the body
    // serializes as {"itemsPerPage":20}.
    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    @JsonProperty("ordering")
    private ContainerItemsOrdering ordering;
    @JsonProperty("page")
    private Long page;
    // Catch-all for unrecognised JSON fields: reading {"page":2,"foo":"x"} sets page to 2 and
    // stores foo -> "x" here.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // Compares every non-static field, this map too, so two bodies with the same page settings
        // but different extra entries are unequal.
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
    public ContainerItemsOrdering getOrdering() {
        return ordering;
    }

    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // HashMap.put keeps one entry per name, so a repeated name replaces its earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    @JsonProperty("ordering")
    public void setOrdering(ContainerItemsOrdering ordering) {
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
