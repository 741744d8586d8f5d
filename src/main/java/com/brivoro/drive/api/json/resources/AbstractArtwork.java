/*
 * Abstract base holding the fields shared by artwork records: identity and ownership ids,
 * timestamps with the id of the user behind each, title, description, type, thumbnail and
 * permission data. Each of the sixteen fields has a getter and a setter bound to the same JSON
 * name, so Jackson treats the pair as one property in every subclass. The accessors only store and
 * return values; nothing is checked, copied or derived, so any field may be null.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Declares no equals or hashCode, so instances compare by identity unless a subclass overrides
 * them.
 */
public abstract class AbstractArtwork {

    /**
     * 適用日時
     * 
     */
    @JsonProperty("appliedAt")
    private Date appliedAt;
    /**
     * 適用したユーザID
     * 
     */
    @JsonProperty("appliedById")
    private Long appliedById;
    /**
     * 画像データを特定するID
     * 
     */
    @JsonProperty("contentId")
    private String contentId;
    /**
     * コピー元の作品ID
     * 
     */
    @JsonProperty("copyfromId")
    private Long copyfromId;
    /**
     * 作成日時
     * 
     */
    @JsonProperty("createdAt")
    private Date createdAt;
    /**
     * 作成したユーザID
     * 
     */
    @JsonProperty("createdById")
    private Long createdById;
    /**
     * 説明文
     * 
     */
    @JsonProperty("description")
    private String description;
    /**
     * 作品ID
     * 
     */
    @JsonProperty("id")
    private Long id;
    /**
     * オーナーのユーザID
     * 
     */
    @JsonProperty("ownerId")
    private Long ownerId;
    /**
     * APIリクエストを行ったユーザの作品に対する権限
     * 
     */
    @JsonProperty("requesterPermission")
    private Permission requesterPermission;
    /**
     * 作品のサムネイル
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
    /**
     * 作品形式
     * 
     */
    @JsonProperty("type")
    private Type type;
    /**
     * 更新日時
     * 
     */
    @JsonProperty("updatedAt")
    private Date updatedAt;
    /**
     * 更新したユーザID
     * 
     */
    @JsonProperty("updatedById")
    private Long updatedById;
    /**
     * 詳細な権限
     * 
     */
    @JsonProperty("additionalSolidPermissions")
    private List<AdditionalSolidPermission> additionalSolidPermissions = new ArrayList<AdditionalSolidPermission>();

    /**
     * 詳細な権限
     * 
     */
    @JsonProperty("additionalSolidPermissions")
    public List<AdditionalSolidPermission> getAdditionalSolidPermissions() {
        // Returns the live list, so a caller adding to it changes what is serialized.
        return additionalSolidPermissions;
    }

    /**
     * 適用日時
     * 
     */
    @JsonProperty("appliedAt")
    public Date getAppliedAt() {
        // Returns the stored Date itself; mutating it also changes this object.
        return appliedAt;
    }

    /**
     * 適用したユーザID
     * 
     */
    @JsonProperty("appliedById")
    public Long getAppliedById() {
        // A boxed Long, so null means the key was missing or null in the JSON, not zero.
        return appliedById;
    }

    /**
     * 画像データを特定するID
     * 
     */
    @JsonProperty("contentId")
    public String getContentId() {
        return contentId;
    }

    /**
     * コピー元の作品ID
     * 
     */
    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        // May be null; check it before unboxing to long, or a NullPointerException follows.
        return copyfromId;
    }

    /**
     * 作成日時
     * 
     */
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * 作成したユーザID
     * 
     */
    @JsonProperty("createdById")
    public Long getCreatedById() {
        return createdById;
    }

    /**
     * 説明文
     * 
     */
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * 作品ID
     * 
     */
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    /**
     * オーナーのユーザID
     * 
     */
    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    /**
     * APIリクエストを行ったユーザの作品に対する権限
     * 
     */
    @JsonProperty("requesterPermission")
    public Permission getRequesterPermission() {
        // May be null; a switch on a null enum throws NullPointerException, so check it first.
        return requesterPermission;
    }

    /**
     * 作品のサムネイル
     * 
     */
    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        // Returns the shared Thumbnail instance, not a copy.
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

    /**
     * 作品形式
     * 
     */
    @JsonProperty("type")
    public Type getType() {
        return type;
    }

    /**
     * 更新日時
     * 
     */
    @JsonProperty("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 更新したユーザID
     * 
     */
    @JsonProperty("updatedById")
    public Long getUpdatedById() {
        return updatedById;
    }

    /**
     * 詳細な権限
     * 
     */
    @JsonProperty("additionalSolidPermissions")
    public void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions) {
        // Replaces the list outright; passing null discards the default empty list, so the getter
        // can then return null.
        this.additionalSolidPermissions = additionalSolidPermissions;
    }

    /**
     * 適用日時
     * 
     */
    @JsonProperty("appliedAt")
    public void setAppliedAt(Date appliedAt) {
        // Keeps a reference to the caller's Date, so later changes to that Date show up here.
        this.appliedAt = appliedAt;
    }

    /**
     * 適用したユーザID
     * 
     */
    @JsonProperty("appliedById")
    public void setAppliedById(Long appliedById) {
        // Set independently of appliedAt; nothing requires both or neither to be present.
        this.appliedById = appliedById;
    }

    /**
     * 画像データを特定するID
     * 
     */
    @JsonProperty("contentId")
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * コピー元の作品ID
     * 
     */
    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    /**
     * 作成日時
     * 
     */
    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 作成したユーザID
     * 
     */
    @JsonProperty("createdById")
    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    /**
     * 説明文
     * 
     */
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 作品ID
     * 
     */
    @JsonProperty("id")
    public void setId(Long id) {
        // No range or uniqueness check is made; any Long, including null, is stored.
        this.id = id;
    }

    /**
     * オーナーのユーザID
     * 
     */
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * APIリクエストを行ったユーザの作品に対する権限
     * 
     */
    @JsonProperty("requesterPermission")
    public void setRequesterPermission(Permission requesterPermission) {
        this.requesterPermission = requesterPermission;
    }

    /**
     * 作品のサムネイル
     * 
     */
    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        // Stores the caller's instance as given.
        this.thumbnail = thumbnail;
    }

    /**
     * タイトル
     * 
     */
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 作品形式
     * 
     */
    @JsonProperty("type")
    public void setType(Type type) {
        // Stores the enum as given; an unknown JSON value is decided by how Type deserializes, not
        // here.
        this.type = type;
    }

    /**
     * 更新日時
     * 
     */
    @JsonProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        // Set independently of updatedById; nothing keeps the time and the user in step.
        this.updatedAt = updatedAt;
    }

    /**
     * 更新したユーザID
     * 
     */
    @JsonProperty("updatedById")
    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

}
