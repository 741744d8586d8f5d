/*
 * Gathers the properties shared by every material model, which concrete subclasses extend. Jackson
 * binds each JSON key through the matching annotated getter and setter pair, sends keys it does
 * not recognise to setAdditionalProperty, and on output writes them back through
 * getAdditionalProperties after the declared ones. equals, hashCode and toString all work by
 * reflection over the same fields, so adding a field here or in a subclass changes all three
 * without further code.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.brivoro.drive.api.json.resources.enums.Usability;
import com.brivoro.drive.api.json.resources.enums.Visibility;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Common properties of a material. Null properties are omitted from the JSON. Listed keys are
 * written first in this order, and keys from subclasses or from additionalProperties follow.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "appliedAt",
    "description",
    "title",
    "contentId",
    "materialType",
    "requesterPermission",
    "visibility",
    "thumbnail",
    "copyfromId",
    "isOfficial",
    "requesterCanUse",
    "file",
    "updatedAt",
    "ownerId",
    "type",
    "id",
    "createdAt",
    "usability",
    "isJumpOnly"
})
public abstract class AbstractMaterial {

    /**
     * 適用日時
     * 
     */
    @JsonProperty("appliedAt")
    private Date appliedAt;
    /**
     * 画像データを特定するID
     * 
     */
    @JsonProperty("contentId")
    private String contentId;
    /**
     * コピー元の素材ID
     * 
     */
    @JsonProperty("copyfromId")
    private Long copyfromId;
    /**
     * 作成日
     * 
     */
    @JsonProperty("createdAt")
    private Date createdAt;
    /**
     * 説明
     * 
     */
    @JsonProperty("description")
    private String description;
    /**
     * ファイルの情報
     * 
     */
    @JsonProperty("file")
    private File file;
    /**
     * 素材ID
     * 
     */
    @JsonProperty("id")
    private Long id;
    // Has no description of its own. As a Boolean it has three states: null, which is omitted from
    // the JSON, true and false.
    @JsonProperty("isJumpOnly")
    private Boolean isJumpOnly;
    /**
     * 公式素材か否か
     * 
     */
    @JsonProperty("isOfficial")
    private Boolean isOfficial;
    // Enum fields such as this one map JSON strings to constants through their own type; null is
    // left out of the output.
    @JsonProperty("materialType")
    private MaterialType materialType;
    /**
     * オーナーのユーザID
     * 
     */
    @JsonProperty("ownerId")
    private Long ownerId;
    /**
     * APIリクエストを行ったユーザの素材に対する利用権
     * 
     */
    @JsonProperty("requesterCanUse")
    private Boolean requesterCanUse;
    /**
     * APIリクエストを行ったユーザの素材に対する権限
     * 
     */
    @JsonProperty("requesterPermission")
    private Permission requesterPermission;
    /**
     * サムネイル
     * 
     */
    @JsonProperty("thumbnail")
    private Thumbnail thumbnail;
    /**
     * タイトル
     * 
     */
    @JsonProperty("title")
    private String title;
    // A separate enum from materialType; the two are stored and set independently, and nothing
    // here keeps them consistent.
    @JsonProperty("type")
    private Type type;
    /**
     * 更新日
     * 
     */
    @JsonProperty("updatedAt")
    private Date updatedAt;
    /**
     * コンテンツの利用可能範囲
     * 
     */
    @JsonProperty("usability")
    private Usability usability;
    // Like usability, a null value drops the key from the JSON.
    @JsonProperty("visibility")
    private Visibility visibility;
    // Unknown JSON keys land here and are written back as top-level keys. HashMap does not keep
    // insertion order, so those keys may come out in a different order than they arrived.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Date fields take part through Date.equals, so two materials are equal only when their times
    // match to the millisecond.
    @Override
    public boolean equals(Object other) {
        // Compares all non-static, non-transient fields of the runtime class and its superclasses
        // by reflection, including additionalProperties. An extra unknown key alone makes two
        // materials unequal. Instances of two sibling subclasses are never equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries put through it are serialized.
        return this.additionalProperties;
    }

    /**
     * 適用日時
     * 
     */
    @JsonProperty("appliedAt")
    public Date getAppliedAt() {
        // Whether the Date is written as a number or as text depends on the ObjectMapper in use,
        // not on this class.
        return appliedAt;
    }

    /**
     * 画像データを特定するID
     * 
     */
    @JsonProperty("contentId")
    public String getContentId() {
        // Returned as received; its format is not checked here.
        return contentId;
    }

    /**
     * コピー元の素材ID
     * 
     */
    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        // Null when the JSON has no copyfromId; callers must check before unboxing it.
        return copyfromId;
    }

    /**
     * 作成日
     * 
     */
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        // The stored Date is returned itself, so changing it changes this object.
        return createdAt;
    }

    /**
     * 説明
     * 
     */
    @JsonProperty("description")
    public String getDescription() {
        // Null and empty are distinct: only null is dropped from the JSON.
        return description;
    }

    /**
     * ファイルの情報
     * 
     */
    @JsonProperty("file")
    public File getFile() {
        // File is the class from this package, since java.io.File is not imported.
        return file;
    }

    /**
     * 素材ID
     * 
     */
    @JsonProperty("id")
    public Long getId() {
        // Null until set or read; nothing here assigns an id.
        return id;
    }

    // The annotation keeps the JSON key as isJumpOnly, whatever this accessor is called.
    @JsonProperty("isJumpOnly")
    public Boolean getIsJumpOnly() {
        return isJumpOnly;
    }

    /**
     * 公式素材か否か
     * 
     */
    @JsonProperty("isOfficial")
    public Boolean getIsOfficial() {
        // A null value means the key was absent; using it directly in a condition unboxes it and
        // throws NullPointerException.
        return isOfficial;
    }

    @JsonProperty("materialType")
    public MaterialType getMaterialType() {
        return materialType;
    }

    /**
     * オーナーのユーザID
     * 
     */
    @JsonProperty("ownerId")
    public Long getOwnerId() {
        // Boxed Long, so an absent key gives null rather than 0.
        return ownerId;
    }

    /**
     * APIリクエストを行ったユーザの素材に対する利用権
     * 
     */
    @JsonProperty("requesterCanUse")
    public Boolean getRequesterCanUse() {
        // Specific to the user making the request, as is requesterPermission.
        return requesterCanUse;
    }

    /**
     * APIリクエストを行ったユーザの素材に対する権限
     * 
     */
    @JsonProperty("requesterPermission")
    public Permission getRequesterPermission() {
        // Returned as the enum held; no permission check is made in this class.
        return requesterPermission;
    }

    /**
     * サムネイル
     * 
     */
    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        // Returns the nested Thumbnail itself, so changes made through it alter this material.
        return thumbnail;
    }

    /**
     * タイトル
     * 
     */
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("type")
    public Type getType() {
        return type;
    }

    /**
     * 更新日
     * 
     */
    @JsonProperty("updatedAt")
    public Date getUpdatedAt() {
        // Like createdAt, the stored Date itself is returned.
        return updatedAt;
    }

    /**
     * コンテンツの利用可能範囲
     * 
     */
    @JsonProperty("usability")
    public Usability getUsability() {
        // Null when absent; the enum type decides which strings are accepted.
        return usability;
    }

    @JsonProperty("visibility")
    public Visibility getVisibility() {
        return visibility;
    }

    @Override
    public int hashCode() {
        // Reflects over the same fields as equals, so equal materials hash alike. Mutating a
        // material while it is a hash key loses it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Called by Jackson for each key that no annotated setter claims, with the value as Jackson
    // parsed it, such as a Map for an object or a List for an array.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value. The map is not synchronized.
        this.additionalProperties.put(name, value);
    }

    /**
     * 適用日時
     * 
     */
    @JsonProperty("appliedAt")
    public void setAppliedAt(Date appliedAt) {
        // Stores the caller's Date without a copy, so changing that Date afterwards changes this
        // material and its hash.
        this.appliedAt = appliedAt;
    }

    /**
     * 画像データを特定するID
     * 
     */
    @JsonProperty("contentId")
    public void setContentId(String contentId) {
        // Taken as given; no format check.
        this.contentId = contentId;
    }

    /**
     * コピー元の素材ID
     * 
     */
    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    /**
     * 作成日
     * 
     */
    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        // No order against updatedAt is checked; any Date, or null, is taken.
        this.createdAt = createdAt;
    }

    /**
     * 説明
     * 
     */
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * ファイルの情報
     * 
     */
    @JsonProperty("file")
    public void setFile(File file) {
        // Stores the reference; a null file is omitted from the JSON.
        this.file = file;
    }

    /**
     * 素材ID
     * 
     */
    @JsonProperty("id")
    public void setId(Long id) {
        // Changing id alters equals and hashCode, so do it before the material goes into a hash
        // set or map.
        this.id = id;
    }

    @JsonProperty("isJumpOnly")
    public void setIsJumpOnly(Boolean isJumpOnly) {
        // Passing null removes the key from the next JSON write.
        this.isJumpOnly = isJumpOnly;
    }

    /**
     * 公式素材か否か
     * 
     */
    @JsonProperty("isOfficial")
    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    @JsonProperty("materialType")
    public void setMaterialType(MaterialType materialType) {
        // Set independently of type.
        this.materialType = materialType;
    }

    /**
     * オーナーのユーザID
     * 
     */
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        // Any Long is taken, with no check that it matches the requesting user.
        this.ownerId = ownerId;
    }

    /**
     * APIリクエストを行ったユーザの素材に対する利用権
     * 
     */
    @JsonProperty("requesterCanUse")
    public void setRequesterCanUse(Boolean requesterCanUse) {
        // Stores whatever value arrives; it is not derived from requesterPermission.
        this.requesterCanUse = requesterCanUse;
    }

    /**
     * APIリクエストを行ったユーザの素材に対する権限
     * 
     */
    @JsonProperty("requesterPermission")
    public void setRequesterPermission(Permission requesterPermission) {
        // Stores the permission as given; the class never derives it.
        this.requesterPermission = requesterPermission;
    }

    /**
     * サムネイル
     * 
     */
    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        // Stores the caller's Thumbnail without copying it.
        this.thumbnail = thumbnail;
    }

    /**
     * タイトル
     * 
     */
    @JsonProperty("title")
    public void setTitle(String title) {
        // An empty title is still written, as ""; only null is skipped.
        this.title = title;
    }

    @JsonProperty("type")
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * 更新日
     * 
     */
    @JsonProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        // Nothing here updates it when other setters run.
        this.updatedAt = updatedAt;
    }

    /**
     * コンテンツの利用可能範囲
     * 
     */
    @JsonProperty("usability")
    public void setUsability(Usability usability) {
        this.usability = usability;
    }

    @JsonProperty("visibility")
    public void setVisibility(Visibility visibility) {
        // No check ties visibility to usability or requesterCanUse.
        this.visibility = visibility;
    }

    @Override
    public String toString() {
        // Lists every field by reflection, including those of superclasses, plus the unknown keys.
        return ToStringBuilder.reflectionToString(this);
    }

}
