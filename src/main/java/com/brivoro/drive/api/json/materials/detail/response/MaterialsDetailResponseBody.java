/*
 * Carries the full detail record of one material as read from the detail reply. This covers ids
 * for identity and ownership, title and description, timestamps, the applied and latest versions,
 * related users and team, permissions, a thumbnail, and enum-typed kinds. Jackson binds each
 * listed key to its field through the annotated getters and setters and collects keys not listed
 * into a side map. On writing, it emits the listed keys in the declared order before the extras.
 * Equality, hashing and printing compare all twenty-two instance fields by reflection.
 */
package com.brivoro.drive.api.json.materials.detail.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.response.DetailBodyResponsable;
import com.brivoro.drive.api.json.resources.AdditionalSolidPermission;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.brivoro.drive.api.json.resources.Version;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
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
 * NON_NULL leaves out null scalars and objects, but the two lists start empty rather than null. A
 * body with no users or permissions therefore still writes "relatedUsers": [] and
 * "additionalSolidPermissions": [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "appliedAt",
        "appliedVersion",
        "description",
        "title",
        "relatedUsers",
        "contentId",
        "additionalSolidPermissions",
        "materialType",
        "requesterPermission",
        "relatedTeam",
        "thumbnail",
        "createdById",
        "updatedById",
        "updatedAt",
        "appliedById",
        "ownerId",
        "latestVersion",
        "catogoryId",
        "type",
        "id",
        "createdAt"
})
public class MaterialsDetailResponseBody implements DetailBodyResponsable {

    // appliedAt, appliedById and appliedVersion are three separate, independently nullable fields;
    // nothing in this class keeps them consistent with one another.
    @JsonProperty("appliedAt")
    private Date appliedAt;
    @JsonProperty("appliedVersion")
    private Version appliedVersion;
    @JsonProperty("description")
    private String description;
    @JsonProperty("title")
    private String title;
    // Starts as an empty list, so getRelatedUsers returns a list even when the JSON has no
    // relatedUsers key. An explicit JSON null goes through the setter and replaces the list with
    // null, which is then left out on writing.
    @JsonProperty("relatedUsers")
    private List<RelatedUser> relatedUsers = new ArrayList<>();
    @JsonProperty("contentId")
    private String contentId;
    // Same empty-list default as relatedUsers: an absent key yields an empty list, and an explicit
    // null yields null.
    @JsonProperty("additionalSolidPermissions")
    private List<AdditionalSolidPermission> additionalSolidPermissions = new ArrayList<>();
    @JsonProperty("materialType")
    private MaterialType materialType;
    @JsonProperty("requesterPermission")
    private Permission requesterPermission;
    @JsonProperty("relatedTeam")
    private RelatedTeam relatedTeam;
    @JsonProperty("thumbnail")
    private Thumbnail thumbnail;
    // The ids are boxed Long rather than long, so a missing id stays null and is left out on
    // writing instead of appearing as 0.
    @JsonProperty("createdById")
    private Long createdById;
    @JsonProperty("updatedById")
    private Long updatedById;
    @JsonProperty("updatedAt")
    private Date updatedAt;
    @JsonProperty("appliedById")
    private Long appliedById;
    @JsonProperty("ownerId")
    private Long ownerId;
    @JsonProperty("latestVersion")
    private Version latestVersion;
    // The key is spelled "catogoryId" in both the field annotation and the accessors. A JSON key
    // spelled any other way, for example "categoryId", is not bound here and ends up in the side
    // map.
    @JsonProperty("catogoryId")
    private Long catogoryId;
    @JsonProperty("type")
    private Type type;
    @JsonProperty("id")
    private Long id;
    @JsonProperty("createdAt")
    private Date createdAt;
    // Receives every key not named in the property order; on writing, these keys follow the
    // twenty-one listed properties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @Override
    public boolean equals(Object other) {
        // Field values are compared with their own equals, so nested Version, RelatedTeam,
        // Thumbnail and list elements match only as far as their classes define it. The Date
        // fields match when they hold the same millisecond instant.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("additionalSolidPermissions")
    @Override
    public List<AdditionalSolidPermission> getAdditionalSolidPermissions() {
        // Returns the live list, so adding to it changes what is serialized and what equals and
        // hashCode report.
        return additionalSolidPermissions;
    }

    @JsonProperty("appliedAt")
    @Override
    public Date getAppliedAt() {
        return appliedAt;
    }

    @JsonProperty("appliedById")
    @Override
    public Long getAppliedById() {
        return appliedById;
    }

    @JsonProperty("appliedVersion")
    @Override
    public Version getAppliedVersion() {
        return appliedVersion;
    }

    @JsonProperty("catogoryId")
    public Long getCatogoryId() {
        return catogoryId;
    }

    @JsonProperty("contentId")
    @Override
    public String getContentId() {
        return contentId;
    }

    @JsonProperty("createdAt")
    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("createdById")
    @Override
    public Long getCreatedById() {
        return createdById;
    }

    @JsonProperty("description")
    @Override
    public String getDescription() {
        return description;
    }

    @JsonProperty("id")
    @Override
    public Long getId() {
        return id;
    }

    @JsonProperty("latestVersion")
    @Override
    public Version getLatestVersion() {
        return latestVersion;
    }

    @JsonProperty("materialType")
    public MaterialType getMaterialType() {
        return materialType;
    }

    @JsonProperty("ownerId")
    @Override
    public Long getOwnerId() {
        return ownerId;
    }

    @JsonProperty("relatedTeam")
    @Override
    public RelatedTeam getRelatedTeam() {
        return relatedTeam;
    }

    @JsonProperty("relatedUsers")
    @Override
    public List<RelatedUser> getRelatedUsers() {
        return relatedUsers;
    }

    @JsonProperty("requesterPermission")
    @Override
    public Permission getRequesterPermission() {
        return requesterPermission;
    }

    @JsonProperty("thumbnail")
    @Override
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @JsonProperty("title")
    @Override
    public String getTitle() {
        return title;
    }

    @JsonProperty("type")
    @Override
    public Type getType() {
        return type;
    }

    @JsonProperty("updatedAt")
    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @JsonProperty("updatedById")
    @Override
    public Long getUpdatedById() {
        return updatedById;
    }

    @Override
    public int hashCode() {
        // Each field contributes through its own hashCode, including the nested objects and every
        // list element, so the result changes whenever any of them is mutated.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("additionalSolidPermissions")
    @Override
    public void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions) {
        // Stores the reference it is given, so later changes to the caller's list show up in this
        // body; null is accepted.
        this.additionalSolidPermissions = additionalSolidPermissions;
    }

    @JsonProperty("appliedAt")
    @Override
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    @JsonProperty("appliedById")
    @Override
    public void setAppliedById(Long appliedById) {
        this.appliedById = appliedById;
    }

    @JsonProperty("appliedVersion")
    @Override
    public void setAppliedVersion(Version appliedVersion) {
        this.appliedVersion = appliedVersion;
    }

    @JsonProperty("catogoryId")
    public void setCatogoryId(Long catogoryId) {
        this.catogoryId = catogoryId;
    }

    @JsonProperty("contentId")
    @Override
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @JsonProperty("createdAt")
    @Override
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("createdById")
    @Override
    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    @JsonProperty("description")
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("id")
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("latestVersion")
    @Override
    public void setLatestVersion(Version latestVersion) {
        this.latestVersion = latestVersion;
    }

    @JsonProperty("materialType")
    public void setMaterialType(MaterialType materialType) {
        this.materialType = materialType;
    }

    @JsonProperty("ownerId")
    @Override
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @JsonProperty("relatedTeam")
    @Override
    public void setRelatedTeam(RelatedTeam relatedTeam) {
        this.relatedTeam = relatedTeam;
    }

    @JsonProperty("relatedUsers")
    @Override
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        // Like the other list setter, it keeps the caller's list itself rather than a copy, and
        // accepts null.
        this.relatedUsers = relatedUsers;
    }

    @JsonProperty("requesterPermission")
    @Override
    public void setRequesterPermission(Permission requesterPermission) {
        this.requesterPermission = requesterPermission;
    }

    @JsonProperty("thumbnail")
    @Override
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @JsonProperty("title")
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("type")
    @Override
    public void setType(Type type) {
        this.type = type;
    }

    @JsonProperty("updatedAt")
    @Override
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @JsonProperty("updatedById")
    @Override
    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

    @Override
    public String toString() {
        // Prints every field by reflection, with nested objects and list elements shown through
        // their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

}
