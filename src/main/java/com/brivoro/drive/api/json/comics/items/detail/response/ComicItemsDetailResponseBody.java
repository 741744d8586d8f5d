/*
 * Jackson data-binding object for a comic item's detail response, with one private field per JSON
 * property and a getter/setter pair for each, all declared by the two implemented interfaces. On
 * reading, Jackson fills the named fields through the setters and passes any other property to
 * setAdditionalProperty. On writing, it emits the fields in the order listed above the class,
 * skips those that are null, and then adds the extra map's entries as top-level properties. The
 * class holds no logic beyond storing references, and equals, hashCode and toString are computed
 * by reflection over all fields.
 */
package com.brivoro.drive.api.json.comics.items.detail.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.detail.response.ComicItemsSubsetAttributeDetailable;
import com.brivoro.drive.api.interfaces.images.detail.response.DetailBodyResponsible;
import com.brivoro.drive.api.json.resources.AdditionalSolidPermission;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.brivoro.drive.api.json.resources.Version;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;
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
 * 参照レスポンスボディ
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "relatedUsers",
    "copyfromId",
    "updatedAt",
    "latestVersion",
    "id",
    "createdAt",
    "title",
    "ordering",
    "pageNumber",
    "type",
    "thumbnail",
    "description",
    "relatedTeam",
    "createdById",
    "updatedById",
    "comicItemType",
    "appliedAt",
    "appliedVersion",
    "contentId",
    "additionalSolidPermissions",
    "renditionPageSpread",
    "requesterPermission",
    "colorMode",
    "appliedById",
    "ownerId"
})
public class ComicItemsDetailResponseBody implements DetailBodyResponsible, ComicItemsSubsetAttributeDetailable {
    
    /**
     * コミックアイテムID
     */
    @JsonProperty("id")
    private Long id;
    /**
     * 係りユーザー
     */
    @JsonProperty("relatedUsers")
    private List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();
    /**
     * 係りチーム
     */
    @JsonProperty("relatedTeam")
    private RelatedTeam relatedTeam;
    /**
     * コピー元の上位ID
     */
    @JsonProperty("copyfromId")
    private Long copyfromId;
    /**
     * 更新日時
     */
    @JsonProperty("updatedAt")
    private Date updatedAt;
    /**
     * 最終バージョン
     */
    @JsonProperty("latestVersion")
    private Version latestVersion;
    /**
     * 作成日時
     */
    @JsonProperty("createdAt")
    private Date createdAt;
    /**
     * タイトル
     */
    @JsonProperty("title")
    private String title;
    /**
     * ページ順
     */
    @JsonProperty("ordering")
    private Long ordering;
    /**
     * ページ番号
     */
    @JsonProperty("pageNumber")
    private Long pageNumber;
    /**
     * 種類
     */
    @JsonProperty("type")
    private Type type;
    /**
     * サムネイル
     */
    @JsonProperty("thumbnail")
    private Thumbnail thumbnail;
    /**
     * 説明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 作成者のユーザーID
     */
    @JsonProperty("createdById")
    private Long createdById;
    /**
     * 更新者のユーザーID
     */
    @JsonProperty("updatedById")
    private Long updatedById;
    /**
     * コミックアイテム種類
     */
    @JsonProperty("comicItemType")
    private ComicItemType comicItemType;
    /**
     * 適用日時
     */
    @JsonProperty("appliedAt")
    private Date appliedAt;
    /**
     * 適用バージョン
     */
    @JsonProperty("appliedVersion")
    private Version appliedVersion;
    /**
     * コンテントID
     */
    @JsonProperty("contentId")
    private String contentId;
    /**
     * 付与された任意単体権限
     */
    @JsonProperty("additionalSolidPermissions")
    private List<AdditionalSolidPermission> additionalSolidPermissions = new ArrayList<AdditionalSolidPermission>();
    /**
     * reflowレンダリング見開き
     */
    @JsonProperty("renditionPageSpread")
    private RenditionPageSpread renditionPageSpread;
    /**
     * リクエスト者権限
     */
    @JsonProperty("requesterPermission")
    private Permission requesterPermission;
    /**
     * カラーモード
     */
    @JsonProperty("colorMode")
    private ColorMode colorMode;
    /**
     * 適用者のユーザーID
     */
    @JsonProperty("appliedById")
    private Long appliedById;
    /**
     * オーナーユーザーID
     */
    @JsonProperty("ownerId")
    private Long ownerId;
    // Holds JSON properties that match no named field, keyed by property name. @JsonIgnore keeps
    // the map itself from being written as a property named additionalProperties, so its entries
    // reach the output only through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The @Override on this and every accessor below means an implemented interface declares it,
    // so renaming or retyping one breaks compilation there. The field and both accessors share the
    // @JsonProperty name id, so Jackson treats them as a single property.
    @Override
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @Override
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    // Returns the stored list itself, not a copy, so a caller that adds users changes this body. A
    // fresh object starts with an empty list, which is written as [] rather than omitted.
    @Override
    @JsonProperty("relatedUsers")
    public List<RelatedUser> getRelatedUsers() {
        return relatedUsers;
    }

    // Stores the given reference as is. Passing null makes the property disappear from the written
    // JSON under the NON_NULL rule, and a later getRelatedUsers then returns null instead of an
    // empty list.
    @Override
    @JsonProperty("relatedUsers")
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    @Override
    @JsonProperty("relatedTeam")
    public RelatedTeam getRelatedTeam() {
        return relatedTeam;
    }

    @Override
    @JsonProperty("relatedTeam")
    public void setRelatedTeam(RelatedTeam relatedTeam) {
        this.relatedTeam = relatedTeam;
    }

    // Null when absent, in which case copyfromId is left out of the written JSON, as with every
    // other scalar field here.
    @Override
    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        return copyfromId;
    }

    @Override
    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    // Date is mutable, and the same instance is both kept and handed out, so a caller that changes
    // it changes this body and its hash code.
    @Override
    @JsonProperty("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @Override
    @JsonProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    @JsonProperty("latestVersion")
    public Version getLatestVersion() {
        return latestVersion;
    }

    @Override
    @JsonProperty("latestVersion")
    public void setLatestVersion(Version latestVersion) {
        this.latestVersion = latestVersion;
    }

    @Override
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @Override
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    // ordering and pageNumber are separate Long fields with no link kept between them, and setting
    // one never updates the other.
    @Override
    @JsonProperty("ordering")
    public Long getOrdering() {
        return ordering;
    }

    @Override
    @JsonProperty("ordering")
    public void setOrdering(Long ordering) {
        this.ordering = ordering;
    }

    @Override
    @JsonProperty("pageNumber")
    public Long getPageNumber() {
        return pageNumber;
    }

    @Override
    @JsonProperty("pageNumber")
    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    // type and comicItemType are two independent enum-typed fields mapped to different JSON names.
    @Override
    @JsonProperty("type")
    public Type getType() {
        return type;
    }

    @Override
    @JsonProperty("type")
    public void setType(Type type) {
        this.type = type;
    }

    @Override
    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @Override
    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @Override
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    @JsonProperty("createdById")
    public Long getCreatedById() {
        return createdById;
    }

    @Override
    @JsonProperty("createdById")
    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    @Override
    @JsonProperty("updatedById")
    public Long getUpdatedById() {
        return updatedById;
    }

    @Override
    @JsonProperty("updatedById")
    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

    @Override
    @JsonProperty("comicItemType")
    public ComicItemType getComicItemType() {
        return comicItemType;
    }

    @Override
    @JsonProperty("comicItemType")
    public void setComicItemType(ComicItemType comicItemType) {
        this.comicItemType = comicItemType;
    }

    @Override
    @JsonProperty("appliedAt")
    public Date getAppliedAt() {
        return appliedAt;
    }

    @Override
    @JsonProperty("appliedAt")
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    // appliedVersion and latestVersion are separate Version references, and nothing here compares
    // them or keeps them in step.
    @Override
    @JsonProperty("appliedVersion")
    public Version getAppliedVersion() {
        return appliedVersion;
    }

    @Override
    @JsonProperty("appliedVersion")
    public void setAppliedVersion(Version appliedVersion) {
        this.appliedVersion = appliedVersion;
    }

    @Override
    @JsonProperty("contentId")
    public String getContentId() {
        return contentId;
    }

    @Override
    @JsonProperty("contentId")
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    // Like relatedUsers, this starts as an empty list and returns the stored list itself, so edits
    // by the caller show up in the output.
    @Override
    @JsonProperty("additionalSolidPermissions")
    public List<AdditionalSolidPermission> getAdditionalSolidPermissions() {
        return additionalSolidPermissions;
    }

    // A null argument removes the property from the written JSON, while an empty list keeps it as
    // [].
    @Override
    @JsonProperty("additionalSolidPermissions")
    public void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions) {
        this.additionalSolidPermissions = additionalSolidPermissions;
    }

    @Override
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    @Override
    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
    }

    @Override
    @JsonProperty("requesterPermission")
    public Permission getRequesterPermission() {
        return requesterPermission;
    }

    @Override
    @JsonProperty("requesterPermission")
    public void setRequesterPermission(Permission requesterPermission) {
        this.requesterPermission = requesterPermission;
    }

    @Override
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    @Override
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    @Override
    @JsonProperty("appliedById")
    public Long getAppliedById() {
        return appliedById;
    }

    @Override
    @JsonProperty("appliedById")
    public void setAppliedById(Long appliedById) {
        this.appliedById = appliedById;
    }

    // ownerId is the last named property in the declared order, so it is written just before any
    // additional properties.
    @Override
    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    @Override
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    // Returns the map itself, not a copy, so entries a caller puts into it are also written out as
    // top-level properties.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each incoming property without a matching setter. A name seen twice
    // keeps the last value, and a null value is stored as an entry.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Lists every field by reflection, additionalProperties included, so adding a field needs no
    // change here.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Built by reflection from every non-transient field, so the value changes whenever any field,
    // list or map contents change. A body mutated after being put in a hash-based collection can
    // no longer be found there.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Equal only when every field, including list contents and the additional map, is equal by its
    // own equals; a null argument returns false.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
