/*
 * Holds a tone list result as read from JSON: the total item count, the tone items, and related
 * team entries, with any unknown keys kept in a side map. Jackson fills it through the setters and
 * the any-setter, and writes it back in the listed key order, leaving out a null totalItems.
 * equals, hashCode and toString all work by reflection over every instance field, so a field added
 * later is covered without edits to them.
 */
package com.brivoro.drive.api.json.materials.tones.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.list.response.MaterialsListBodyResponsible;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;
import com.brivoro.drive.api.json.resources.Tone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "totalItems",
    "items",
    "relatedTeams"
})
public class TonesListResponseBody implements MaterialsListBodyResponsible<Tone>
{

    @JsonProperty("totalItems")
    private Long totalItems;
    // Starts empty, so a response with no "items" key yields an empty list, while an explicit
    // "items": null goes through setItems and leaves this field null.
    @JsonProperty("items")
    private List<Tone> items = new ArrayList<Tone>();
    @JsonProperty("relatedTeams")
    private List<RelatedTeamHiddenMember> relatedTeams = new ArrayList<RelatedTeamHiddenMember>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(java.lang.Object other) {
        // Compares all instance fields, additionalProperties included, so two responses with the
        // same tones but different unknown keys are unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so changes made to it affect serialization, equals and hashCode.
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The items
     */
    @Override
    @JsonProperty("items")
    public List<Tone> getItems() {
        return items;
    }

    /**
     * 
     * @return
     *     The relatedTeams
     */
    @Override
    @JsonProperty("relatedTeams")
    public List<RelatedTeamHiddenMember> getRelatedTeams() {
        return relatedTeams;
    }

    /**
     * 
     * @return
     *     The totalItems
     */
    @Override
    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites its earlier value in the map.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param items
     *     The items
     */
    @Override
    @JsonProperty("items")
    public void setItems(List<Tone> items) {
        this.items = items;
    }

    /**
     * 
     * @param relatedTeams
     *     The relatedTeams
     */
    @Override
    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeamHiddenMember> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

    /**
     * 
     * @param totalItems
     *     The totalItems
     */
    @Override
    @JsonProperty("totalItems")
    public void setTotalItems(Long totalItems) {
        this.totalItems = totalItems;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
