/*
 * Holds the brush list response for Jackson: a total count, a list of Brush items and the related
 * teams, written in that key order with null values left out. JSON keys that match no property are
 * collected by the any-setter and written back as top-level keys by the any-getter, after the
 * named ones. equals, hashCode and toString work by reflection over the current field values.
 */
package com.brivoro.drive.api.json.materials.brushes.list.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.list.response.MaterialsListBodyResponsible;
import com.brivoro.drive.api.json.resources.Brush;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * ブラシ一覧のレスポンスボディ
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "totalItems",
    "items",
    "relatedTeams"
})
public class BrushesListResponseBody implements MaterialsListBodyResponsible<Brush> {

    // Boxed so that an unset count stays null and, under NON_NULL, the totalItems key is omitted
    // rather than written as 0.
    @JsonProperty("totalItems")
    private Long totalItems;
    @JsonProperty("items")
    private List<Brush> items = null;
    @JsonProperty("relatedTeams")
    private List<RelatedTeamHiddenMember> relatedTeams = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Replaces the null field initializers with empty lists, so a freshly built body serializes
    // "items": [] and "relatedTeams": [] instead of dropping the keys; passing null to a setter
    // later brings the omission back.
    public BrushesListResponseBody()
    {
        this.items = new ArrayList<>();
        this.relatedTeams = new ArrayList<>();
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 追加のプロパティ
     * @return 追加のプロパティ
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("items")
    public List<Brush> getItems() {
        return items;
    }

    @Override
    @JsonProperty("relatedTeams")
    public List<RelatedTeamHiddenMember> getRelatedTeams() {
        return relatedTeams;
    }

    @Override
    @JsonProperty("totalItems")
    public Long getTotalItems() {
        return totalItems;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so changing any field, including the
        // additional-property map, changes the hash; do not mutate an instance while it sits in a
        // hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * 追加のプロパティ
     * @param name プロパティ名
     * @param value プロパティの値
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("items")
    public void setItems(List<Brush> items) {
        this.items = items;
    }

    @Override
    @JsonProperty("relatedTeams")
    public void setRelatedTeams(List<RelatedTeamHiddenMember> relatedTeams) {
        this.relatedTeams = relatedTeams;
    }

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
