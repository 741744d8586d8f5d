/*
 * Models a draft comic as a JSON resource: identity and audit fields, the requester's permission
 * plus a list of additional solid permissions, a thumbnail, and a set of default page and
 * rendition settings. Jackson reads each known key into its private field through the annotated
 * setter and writes it back through the matching getter. Every other key lands in
 * additionalProperties and is echoed back on output. No accessor validates or converts anything;
 * each one stores or returns exactly the reference it is given. The accessors marked @Override
 * satisfy members declared by AbstractArtwork or its interfaces, so changing their signatures
 * breaks compilation.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.RenditionLayout;
import com.brivoro.drive.api.json.resources.enums.RenditionOrientation;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;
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
 * Lists all 28 declared properties, so this list, not field order, fixes the output order.
 * Unknown-key entries come after them.
 */
@JsonPropertyOrder({
        "pageProgressionDirection",
        "renditionOrientation",
        "copyfromId",
        "updatedAt",
        "comicRulerType",
        "id",
        "createdAt",
        "defaultColorMode",
        "title",
        "defaultUnit",
        "renditionLayout",
        "defaultWidth",
        "type",
        "thumbnail",
        "description",
        "defaultRenditionFirstPageSpread",
        "createdById",
        "updatedById",
        "appliedAt",
        "defaultDPI",
        "contentId",
        "additionalSolidPermissions",
        "requesterPermission",
        "defaultHeight",
        "appliedById",
        "ownerId",
        "renditionSpread",
        "defaultBackgroundColor"
})
@JsonInclude(JsonInclude.Include.NON_NULL) // Jackson 2.x
public class Draftcomic extends AbstractArtwork {

    // Applied, created and updated each pair a Date with the Long id of the actor. No @JsonFormat
    // is set, so the ObjectMapper's configuration decides the Date's JSON form.
    @JsonProperty("appliedAt")
    private Date appliedAt;
    @JsonProperty("appliedById")
    private Long appliedById;
    // Jackson matches the JSON string to an enum constant. The ObjectMapper's settings, not this
    // class, decide what happens to a string that names no constant.
    @JsonProperty("comicRulerType")
    private ComicRulerType comicRulerType;
    @JsonProperty("contentId")
    private String contentId;
    @JsonProperty("copyfromId")
    private Long copyfromId;
    @JsonProperty("createdAt")
    private Date createdAt;
    @JsonProperty("createdById")
    private Long createdById;
    // Held as an opaque String; no format is checked on read or write.
    @JsonProperty("defaultBackgroundColor")
    private String defaultBackgroundColor;
    @JsonProperty("defaultColorMode")
    private DefaultColorMode defaultColorMode;
    // DPI, height and width are boxed Longs, so a missing value stays null and is omitted. A
    // primitive would default to 0 and always be written.
    @JsonProperty("defaultDPI")
    private Long defaultDPI;
    @JsonProperty("defaultHeight")
    private Long defaultHeight;
    @JsonProperty("defaultRenditionFirstPageSpread")
    private DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread;
    @JsonProperty("defaultUnit")
    private DefaultUnit defaultUnit;
    @JsonProperty("defaultWidth")
    private Long defaultWidth;
    @JsonProperty("description")
    private String description;
    // A boxed Long, so a body without an id keeps null here and serializes without the key.
    @JsonProperty("id")
    private Long id;
    @JsonProperty("ownerId")
    private Long ownerId;
    @JsonProperty("pageProgressionDirection")
    private PageProgressionDirection pageProgressionDirection;
    // Layout, orientation and spread are independent enums; nothing here enforces any rule about
    // how they combine.
    @JsonProperty("renditionLayout")
    private RenditionLayout renditionLayout;
    @JsonProperty("renditionOrientation")
    private RenditionOrientation renditionOrientation;
    @JsonProperty("renditionSpread")
    private RenditionSpread renditionSpread;
    // A single Permission constant for the requester; further entries live in
    // additionalSolidPermissions.
    @JsonProperty("requesterPermission")
    private Permission requesterPermission;
    @JsonProperty("thumbnail")
    private Thumbnail thumbnail;
    @JsonProperty("title")
    private String title;
    @JsonProperty("type")
    private Type type;
    @JsonProperty("updatedAt")
    private Date updatedAt;
    @JsonProperty("updatedById")
    private Long updatedById;
    // Starts as an empty list rather than null, so NON_NULL does not drop it and a fresh instance
    // writes an empty array. Input that omits the key keeps this empty list, while an explicit
    // JSON null replaces it with null.
    @JsonProperty("additionalSolidPermissions")
    private List<AdditionalSolidPermission> additionalSolidPermissions = new ArrayList<AdditionalSolidPermission>();
    // Ignored under its own name; its entries reach the output only through
    // getAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonProperty("additionalSolidPermissions")
    public List<AdditionalSolidPermission> getAdditionalSolidPermissions() {
        // Returns the list itself, so a caller's additions show up in later serialization and in
        // equals.
        return additionalSolidPermissions;
    }

    @Override
    @JsonProperty("additionalSolidPermissions")
    public void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions) {
        // Stores the list without copying it. Passing null makes the getter return null and
        // removes the key from the output.
        this.additionalSolidPermissions = additionalSolidPermissions;
    }

    @Override
    @JsonProperty("appliedAt")
    public Date getAppliedAt() {
        // Returns the stored Date object, not a copy, so mutating it changes this resource.
        return appliedAt;
    }

    @Override
    @JsonProperty("appliedAt")
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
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

    // Like the default and rendition accessors below, this has no @Override, unlike the shared
    // identity and audit accessors.
    @JsonProperty("comicRulerType")
    public ComicRulerType getComicRulerType() {
        return comicRulerType;
    }

    @JsonProperty("comicRulerType")
    public void setComicRulerType(ComicRulerType comicRulerType) {
        this.comicRulerType = comicRulerType;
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

    @Override
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        // Keeps the caller's Date reference, so later mutation of that Date also changes this
        // field.
        this.createdAt = createdAt;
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

    @JsonProperty("defaultBackgroundColor")
    public String getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    @JsonProperty("defaultBackgroundColor")
    public void setDefaultBackgroundColor(String defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    @JsonProperty("defaultColorMode")
    public DefaultColorMode getDefaultColorMode() {
        return defaultColorMode;
    }

    @JsonProperty("defaultColorMode")
    public void setDefaultColorMode(DefaultColorMode defaultColorMode) {
        this.defaultColorMode = defaultColorMode;
    }

    @JsonProperty("defaultDPI")
    public Long getDefaultDPI() {
        return defaultDPI;
    }

    @JsonProperty("defaultDPI")
    public void setDefaultDPI(Long defaultDPI) {
        // Accepts any value, including zero or a negative number; no range is checked here.
        this.defaultDPI = defaultDPI;
    }

    @JsonProperty("defaultHeight")
    public Long getDefaultHeight() {
        return defaultHeight;
    }

    @JsonProperty("defaultHeight")
    public void setDefaultHeight(Long defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread getDefaultRenditionFirstPageSpread() {
        return defaultRenditionFirstPageSpread;
    }

    @JsonProperty("defaultRenditionFirstPageSpread")
    public void setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread) {
        this.defaultRenditionFirstPageSpread = defaultRenditionFirstPageSpread;
    }

    @JsonProperty("defaultUnit")
    public DefaultUnit getDefaultUnit() {
        return defaultUnit;
    }

    @JsonProperty("defaultUnit")
    public void setDefaultUnit(DefaultUnit defaultUnit) {
        this.defaultUnit = defaultUnit;
    }

    @JsonProperty("defaultWidth")
    public Long getDefaultWidth() {
        return defaultWidth;
    }

    @JsonProperty("defaultWidth")
    public void setDefaultWidth(Long defaultWidth) {
        this.defaultWidth = defaultWidth;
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
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @Override
    @JsonProperty("id")
    public void setId(Long id) {
        // An input key named id always lands here and never in additionalProperties, because
        // declared properties take priority over the any-setter.
        this.id = id;
    }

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

    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection getPageProgressionDirection() {
        return pageProgressionDirection;
    }

    @JsonProperty("pageProgressionDirection")
    public void setPageProgressionDirection(PageProgressionDirection pageProgressionDirection) {
        this.pageProgressionDirection = pageProgressionDirection;
    }

    @JsonProperty("renditionLayout")
    public RenditionLayout getRenditionLayout() {
        return renditionLayout;
    }

    @JsonProperty("renditionLayout")
    public void setRenditionLayout(RenditionLayout renditionLayout) {
        this.renditionLayout = renditionLayout;
    }

    @JsonProperty("renditionOrientation")
    public RenditionOrientation getRenditionOrientation() {
        return renditionOrientation;
    }

    @JsonProperty("renditionOrientation")
    public void setRenditionOrientation(RenditionOrientation renditionOrientation) {
        this.renditionOrientation = renditionOrientation;
    }

    @JsonProperty("renditionSpread")
    public RenditionSpread getRenditionSpread() {
        return renditionSpread;
    }

    @JsonProperty("renditionSpread")
    public void setRenditionSpread(RenditionSpread renditionSpread) {
        this.renditionSpread = renditionSpread;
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
    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @Override
    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        // equals on this class relies on Thumbnail's own equals, because reflective comparison
        // calls equals on each field value.
        this.thumbnail = thumbnail;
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

    @Override
    @JsonProperty("type")
    public Type getType() {
        return type;
    }

    @Override
    @JsonProperty("type")
    public void setType(Type type) {
        // The field holds one enum constant or null, and null is omitted from the output.
        this.type = type;
    }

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
    @JsonProperty("updatedById")
    public Long getUpdatedById() {
        return updatedById;
    }

    @Override
    @JsonProperty("updatedById")
    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives every input key that no declared property claims; a duplicate key overwrites
        // the earlier value in the map.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Prints every field by reflection, superclass fields included, so nested objects and the
        // unknown-key map appear in log output.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the fields of this class and its superclasses, skipping static and transient
        // ones. The permissions list and the unknown-key map are compared by content.
        return EqualsBuilder.reflectionEquals(this, other);
    }
    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so the two agree. A newly added
        // non-transient field is picked up by both without any edit here.
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
