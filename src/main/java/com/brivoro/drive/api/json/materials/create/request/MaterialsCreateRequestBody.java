/*
 * Holds the fields sent to create a material: title, description, material type, and the ids for
 * category, copy source and owner. Jackson fills it from JSON through the annotated setters and
 * writes it through the getters, skipping null fields, while unmatched keys pass through the
 * additional-properties map. The accessors marked as overrides implement the CreateBodyRequestable
 * contract, so generic create code can set title, description, owner and copy source without
 * knowing this class.
 */
package com.brivoro.drive.api.json.materials.create.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.create.request.CreateBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.MaterialType;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The API request body for create API in the Materials resource.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "description",
    "materialType",
    "title",
    "catogoryId",
    "copyfromId",
    "ownerId"
})
public class MaterialsCreateRequestBody implements CreateBodyRequestable {

    // The JSON key is exactly "catogoryId"; an input key spelled any other way, such as
    // "categoryId", is not bound here and lands in the additional-properties map instead.
    @JsonProperty("catogoryId")
    private Long catogoryId;
    // Boxed Long, so an absent id stays null and is left out of the output rather than sent as 0.
    @JsonProperty("copyfromId")
    private Long copyfromId;
    @JsonProperty("description")
    private String description;
    @JsonProperty("materialType")
    private MaterialType materialType;
    @JsonProperty("ownerId")
    private Long ownerId;
    @JsonProperty("title")
    private String title;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        // Field-by-field reflection comparison, including the additional-properties map.
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("catogoryId")
    public Long getCatogoryId() {
        return catogoryId;
    }

    @Override
    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        return copyfromId;
    }

    @Override
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("materialType")
    public MaterialType getMaterialType() {
        return materialType;
    }

    @Override
    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    @Override
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so changing any setter value or extra property
        // changes the hash; avoid mutating an instance while it sits in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Later puts with the same name overwrite earlier ones.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("catogoryId")
    public void setCatogoryId(Long catogoryId) {
        this.catogoryId = catogoryId;
    }

    @Override
    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    @Override
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("materialType")
    public void setMaterialType(MaterialType materialType) {
        this.materialType = materialType;
    }

    @Override
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
