/*
 * Carries the fields for adding an item to a draft comic: owner, an optional copy source, title,
 * description and page spread, serialized in that order with null fields omitted. Every field is
 * an object type, so unset values stay null and do not appear in the JSON. Unknown keys go into a
 * map and round-trip, and equals, hashCode and toString reflect over all the fields.
 */
package com.brivoro.drive.api.json.draftcomics.items.create.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of draftcomic items create: a new page, or with copyfromId a copy of that page.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ownerId",
    "copyfromId",
    "title",
    "description",
    "renditionPageSpread"
})
public class DraftcomicItemsCreateRequestBody {

    // A boxed Long: unset means null, so the key is omitted rather than sent as 0.
    @JsonProperty("ownerId")
    private Long ownerId;
    // Appears in the JSON only when set; when it is null the key is left out entirely, and that
    // absence is what separates a plain create from a copy in the payload.
    @JsonProperty("copyfromId")
    private Long copyfromId;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    // Null when unset, which drops the key; otherwise the value must be one of the enum's
    // constants.
    @JsonProperty("renditionPageSpread")
    private RenditionPageSpread renditionPageSpread;
    // Created with the object, so the any-setter never meets a null map; it also takes part in
    // equality.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        return copyfromId;
    }

    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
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

    // Compares all five fields and the extra map, so two bodies that differ only in an extra key
    // are unequal.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
