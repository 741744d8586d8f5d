/*
 * Holds the draft comic item listing: a total count, the items, and side lists of the users and
 * teams those items refer to. Jackson writes totalItems, items, relatedUsers and relatedTeams in
 * that order, omits nulls, and keeps unknown keys in a map.
 */
package com.brivoro.drive.api.json.draftcomics.items.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.DraftcomicItem;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of draftcomic items list: the pages, their count and the teams and users they name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "totalItems",
    "items",
    "relatedUsers",
    "relatedTeams"
})
public class DraftcomicItemsListResponseBody {

    // Boxed, so a missing "totalItems" key leaves it null rather than 0, and it must not be
    // unboxed without a null check.
    @JsonProperty("totalItems")
    private Long totalItems;
    // Null when the reply has no "items" key, so an empty list and a missing key are told apart
    // here.
    @JsonProperty("items")
    private List<DraftcomicItem> items;
    // Has no getter or setter. Jackson still reads and writes it through its field annotation, but
    // code outside the class cannot reach it.
    @JsonProperty("relatedUsers")
    private List<RelatedUser> relatedUsers;
    @JsonProperty("relatedTeams")
    private List<RelatedTeam> relatedTeams;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    @JsonProperty("totalItems")
    public void setTotalItems(Long totalItems) {
        this.totalItems = totalItems;
    }

    @JsonProperty("items")
    public List<DraftcomicItem> getItems() {
        return items;
    }

    @JsonProperty("items")
    public void setItems(List<DraftcomicItem> items) {
        this.items = items;
    }

    @JsonProperty("relatedTeams")
    public List<RelatedTeam> getRelatedTeams() {
        return relatedTeams;
    }

    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeam> relatedTeams) {
        this.relatedTeams = relatedTeams;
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
        // Reflection reaches relatedUsers too, so it appears in the printed form and counts in
        // equality and hashing even without accessors.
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
