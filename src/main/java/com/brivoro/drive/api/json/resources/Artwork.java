package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL omits null fields on output. Keys the class does not map are kept in
 * additionalProperties and written back at top level by the any-getter. The property order fixes
 * the sequence of written keys.
 */
@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({
    "appliedAt",
    "description",
    "title",
    "contentId",
    "additionalSolidPermissions",
    "requesterPermission",
    "thumbnail",
    "copyfromId",
    "createdById",
    "updatedById",
    "updatedAt",
    "appliedById",
    "ownerId",
    "type",
    "id",
    "createdAt"
})
public class Artwork {

    /**
     * The date and time that the artwork is applied to the content ID
     * 
     */
    @JsonProperty("appliedAt")
    private Date appliedAt;
    /**
     * The ID of the user who updates the content ID of the artwork
     * 
     */
    @JsonProperty("appliedById")
    private Long appliedById;
    /**
     * The content ID
     * 
     */
    @JsonProperty("contentId")
    private String contentId;
    /**
     * The ID of the copy-from artwork
     * 
     */
    @JsonProperty("copyfromId")
    private Long copyfromId;
    /**
     * The date and time that the artwork is uploaded
     * 
     */
    @JsonProperty("createdAt")
    private Date createdAt;
    /**
     * The ID of the user who uploads the artwork
     * 
     */
    @JsonProperty("createdById")
    private Long createdById;
    /**
     * Description
     * 
     */
    @JsonProperty("description")
    private String description;
    /**
     * Artwork ID
     * 
     */
    @JsonProperty("id")
    private Long id;
    /**
     * The ID of the owner of the artwork
     * 
     */
    @JsonProperty("ownerId")
    private Long ownerId;
    @JsonProperty("requesterPermission")
    private Permission requesterPermission;
    /**
     * Thumbnail
     * 
     */
    @JsonProperty("thumbnail")
    private Thumbnail thumbnail;
    /**
     * Title
     * 
     */
    @JsonProperty("title")
    private String title;
    /**
     * Resource type
     * 
     */
    @JsonProperty("type")
    private Type type;
    /**
     * The date and time that the artwork is updated
     * 
     */
    @JsonProperty("updatedAt")
    private Date updatedAt;
    /**
     * The ID of the user who updates the artwork
     * 
     */
    @JsonProperty("updatedById")
    private Long updatedById;
    // Starts as an empty list, so the key is written as [] even when the input lacked it. It is
    // omitted only after being set to null.
    @JsonProperty("additionalSolidPermissions")
    private List<AdditionalSolidPermission> additionalSolidPermissions = new ArrayList<AdditionalSolidPermission>();
    // Excluded from normal mapping; it is filled and emitted only through the any-setter and
    // any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        // Reflection starts at the runtime class, so subclass fields and additionalProperties take
        // part. Both objects must have compatible classes.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The additionalSolidPermissions
     */
    @JsonProperty("additionalSolidPermissions")
    public List<AdditionalSolidPermission> getAdditionalSolidPermissions() {
        return additionalSolidPermissions;
    }

    /**
     * The date and time that the artwork is applied to the content ID
     * 
     */
    @JsonProperty("appliedAt")
    public Date getAppliedAt() {
        return appliedAt;
    }

    /**
     * The ID of the user who updates the content ID of the artwork
     * 
     */
    @JsonProperty("appliedById")
    public Long getAppliedById() {
        return appliedById;
    }

    /**
     * The content ID
     * 
     */
    @JsonProperty("contentId")
    public String getContentId() {
        return contentId;
    }

    /**
     * The ID of the copy-from artwork
     * 
     */
    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        return copyfromId;
    }

    /**
     * The date and time that the artwork is uploaded
     * 
     */
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * The ID of the user who uploads the artwork
     * 
     */
    @JsonProperty("createdById")
    public Long getCreatedById() {
        return createdById;
    }

    /**
     * Description
     * 
     */
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * Artwork ID
     * 
     */
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    /**
     * The ID of the owner of the artwork
     * 
     */
    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    @JsonProperty("requesterPermission")
    public Permission getRequesterPermission() {
        return requesterPermission;
    }

    /**
     * Thumbnail
     * 
     */
    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    /**
     * Title
     * 
     */
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    /**
     * Resource type
     * 
     */
    @JsonProperty("type")
    public Type getType() {
        return type;
    }

    /**
     * The date and time that the artwork is updated
     * 
     */
    @JsonProperty("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * The ID of the user who updates the artwork
     * 
     */
    @JsonProperty("updatedById")
    public Long getUpdatedById() {
        return updatedById;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals. It changes whenever any field, including
        // additionalProperties, changes.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later value for the same key replaces the earlier one.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param additionalSolidPermissions
     *     The additionalSolidPermissions
     */
    @JsonProperty("additionalSolidPermissions")
    public void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions) {
        // Stores the given list itself, so changes the caller makes to it afterwards show up here.
        this.additionalSolidPermissions = additionalSolidPermissions;
    }

    /**
     * The date and time that the artwork is applied to the content ID
     * 
     */
    @JsonProperty("appliedAt")
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    /**
     * The ID of the user who updates the content ID of the artwork
     * 
     */
    @JsonProperty("appliedById")
    public void setAppliedById(Long appliedById) {
        this.appliedById = appliedById;
    }

    /**
     * The content ID
     * 
     */
    @JsonProperty("contentId")
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * The ID of the copy-from artwork
     * 
     */
    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    /**
     * The date and time that the artwork is uploaded
     * 
     */
    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The ID of the user who uploads the artwork
     * 
     */
    @JsonProperty("createdById")
    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    /**
     * Description
     * 
     */
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Artwork ID
     * 
     */
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The ID of the owner of the artwork
     * 
     */
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @JsonProperty("requesterPermission")
    public void setRequesterPermission(Permission requesterPermission) {
        this.requesterPermission = requesterPermission;
    }

    /**
     * Thumbnail
     * 
     */
    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Title
     * 
     */
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resource type
     * 
     */
    @JsonProperty("type")
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * The date and time that the artwork is updated
     * 
     */
    @JsonProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The ID of the user who updates the artwork
     * 
     */
    @JsonProperty("updatedById")
    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

    @Override
    public String toString() {
        // Output lists every field by reflection, including inherited ones.
        return ToStringBuilder.reflectionToString(this);
    }

}
