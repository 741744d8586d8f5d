/*
 * Maps the JSON body returned by the material-items list call to a Jackson bean. Jackson fills
 * totalItems, items and relatedTeams from their keys, and the any-setter sends every other
 * top-level key into additionalProperties; the any-getter writes those keys back on serialization.
 * Both lists start empty, so a response that lacks either key still gives an empty list rather
 * than null. totalItems stays null when absent and is then left out when written. Equality,
 * hashing and the string form all work by reflection over the fields, extra keys included.
 */
package com.brivoro.drive.api.json.materials.items.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.list.response.MaterialsListBodyResponsible;
import com.brivoro.drive.api.json.resources.MaterialItem;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * list
 * <p>
 * /materials/items/list のレスポンスボディ
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "totalItems",
    "items",
    "relatedTeams"
})
public class ItemsListResponseBody implements MaterialsListBodyResponsible<MaterialItem> {

    @JsonProperty("totalItems")
    private Long totalItems;
    // Starts empty so callers can iterate without a null check when the key is absent. A JSON null
    // for "items" would still replace it with null through the setter.
    @JsonProperty("items")
    private List<MaterialItem> items = new ArrayList<MaterialItem>();
    @JsonProperty("relatedTeams")
    private List<RelatedTeamHiddenMember> relatedTeams = new ArrayList<RelatedTeamHiddenMember>();
    // Collects response keys this class does not declare, so they survive a read-then-write round
    // trip instead of being dropped.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ItemsListResponseBody() {
    }

    /**
     * 
     * @return The totalItems
     */
    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    /**
     * 
     * @param totalItems The totalItems
     */
    @JsonProperty("totalItems")
    public void setTotalItems(Long totalItems) {
        this.totalItems = totalItems;
    }

    /**
     * 
     * @return The items
     */
    @JsonProperty("items")
    public List<MaterialItem> getItems() {
        // Returns the live list, so changes made through it change this object's state, equality
        // and hash.
        return items;
    }

    /**
     * 
     * @param items The items
     */
    @JsonProperty("items")
    public void setItems(List<MaterialItem> items) {
        this.items = items;
    }

    /**
     * 
     * @return The relatedTeams
     */
    @JsonProperty("relatedTeams")
    public List<RelatedTeamHiddenMember> getRelatedTeams() {
        return relatedTeams;
    }

    /**
     * 
     * @param relatedTeams The relatedTeams
     */
    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeamHiddenMember> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reflection hashes every non-static, non-transient field, including additionalProperties,
        // so it stays consistent with equals below without listing fields.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Reflection compares each non-static, non-transient field, so two responses that differ
        // only in an unknown extra key are not equal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value in the map.
        this.additionalProperties.put(name, value);
    }

}
