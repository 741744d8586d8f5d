package com.brivoro.drive.api.json.comics.detail.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.detail.response.ContainersDetailBodyResponsible;
import com.brivoro.drive.api.json.resources.AdditionalSolidPermission;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.brivoro.drive.api.json.resources.enums.BookbindingType;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.CoverSourceType;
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
 * Null fields are left out of the written JSON, so a value that was never set is absent rather
 * than null. The two lists start empty, so they are written as [] unless a caller sets them to
 * null. The property order fixes the key order of the output, which is neither field order nor
 * alphabetical; keep a new property in this list or it is written after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "pageProgressionDirection",
        "defaultInnerFrameWidth",
        "renditionOrientation",
        "relatedUsers",
        "copyfromId",
        "updatedAt",
        "bookbindingType",
        "id",
        "createdAt",
        "coverSourceType",
        "defaultColorMode",
        "title",
        "defaultSpineWidth",
        "defaultUnit",
        "renditionLayout",
        "defaultWidth",
        "defaultBleedWidth",
        "defaultInnerFrameHeight",
        "type",
        "thumbnail",
        "defaultColorModeCover",
        "description",
        "relatedTeam",
        "defaultRenditionFirstPageSpread",
        "createdById",
        "updatedById",
        "defaultDPICover",
        "appliedAt",
        "defaultDPI",
        "contentId",
        "additionalSolidPermissions",
        "defaultOuterFrameWidth",
        "requesterPermission",
        "defaultOuterFrameHeight",
        "defaultHeight",
        "appliedById",
        "ownerId",
        "renditionSpread",
        "defaultBackgroundColor"
})
public class ComicsDetailResponseBody implements ContainersDetailBodyResponsible {

    // Each field, getter and setter names the same JSON key. Renaming only one of the three splits
    // the property into two keys. Date values are written in the ObjectMapper's date format, which
    // by default is epoch milliseconds.
    @JsonProperty("appliedAt")
    private Date appliedAt;
    @JsonProperty("appliedById")
    private Long appliedById;
    @JsonProperty("bookbindingType")
    private BookbindingType bookbindingType;
    // This identifier is a String while the other ids here are Long, so it is written as a JSON
    // string, not a number.
    @JsonProperty("contentId")
    private String contentId;
    @JsonProperty("copyfromId")
    private Long copyfromId;
    @JsonProperty("coverSourceType")
    private CoverSourceType coverSourceType;
    @JsonProperty("createdAt")
    private Date createdAt;
    @JsonProperty("createdById")
    private Long createdById;
    // Kept as a plain String; this class applies no format check to the value.
    @JsonProperty("defaultBackgroundColor")
    private String defaultBackgroundColor;
    // Dimension and resolution fields are boxed Long so that an absent value stays null and is
    // left out of the output, rather than being written as 0.
    @JsonProperty("defaultBleedWidth")
    private Long defaultBleedWidth;
    @JsonProperty("defaultColorMode")
    private DefaultColorMode defaultColorMode;
    @JsonProperty("defaultColorModeCover")
    private ColorMode defaultColorModeCover;
    @JsonProperty("defaultDPI")
    private Long defaultDPI;
    @JsonProperty("defaultDPICover")
    private Long defaultDPICover;
    @JsonProperty("defaultHeight")
    private Long defaultHeight;
    @JsonProperty("defaultInnerFrameHeight")
    private Long defaultInnerFrameHeight;
    @JsonProperty("defaultInnerFrameWidth")
    private Long defaultInnerFrameWidth;
    @JsonProperty("defaultOuterFrameHeight")
    private Long defaultOuterFrameHeight;
    @JsonProperty("defaultOuterFrameWidth")
    private Long defaultOuterFrameWidth;
    @JsonProperty("defaultRenditionFirstPageSpread")
    private DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread;
    @JsonProperty("defaultSpineWidth")
    private Long defaultSpineWidth;
    @JsonProperty("defaultUnit")
    private DefaultUnit defaultUnit;
    @JsonProperty("defaultWidth")
    private Long defaultWidth;
    @JsonProperty("description")
    private String description;
    @JsonProperty("id")
    private Long id;
    @JsonProperty("ownerId")
    private Long ownerId;
    @JsonProperty("pageProgressionDirection")
    private PageProgressionDirection pageProgressionDirection;
    @JsonProperty("relatedTeam")
    private RelatedTeam relatedTeam;
    @JsonProperty("renditionLayout")
    private RenditionLayout renditionLayout;
    @JsonProperty("renditionOrientation")
    private RenditionOrientation renditionOrientation;
    @JsonProperty("renditionSpread")
    private RenditionSpread renditionSpread;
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
    // Starts empty so the getter returns a non-null list and the key is written as [] until the
    // setter replaces it. Passing null to the setter makes the getter return null and drops the
    // key from the output.
    @JsonProperty("relatedUsers")
    private List<RelatedUser> relatedUsers = new ArrayList<RelatedUser>();
    // Same rule as relatedUsers: empty by default and written as [], null only when the setter is
    // given null, and then omitted from the output.
    @JsonProperty("additionalSolidPermissions")
    private List<AdditionalSolidPermission> additionalSolidPermissions = new ArrayList<AdditionalSolidPermission>();
    // Kept out of normal property handling so no key named additionalProperties appears. It is
    // filled by the any-setter with every incoming key that has no matching property, and the
    // any-getter writes those entries back at the top level beside the named properties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @see ContainersDetailBodyResponsible
     * @see org.apache.commons.lang.builder.EqualsBuilder#reflectionEquals(Object, Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Reflection compares every non-static, non-transient field, including both lists and the
        // additional-properties map. One extra unknown key or a different list order makes two
        // bodies unequal. This must stay consistent with hashCode, which reads the same fields.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    /**
     * @return A map of any additional properties.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // This is the live map, not a copy, so entries a caller adds or removes here change what
        // is written and what equals, hashCode and toString see.
        return this.additionalProperties;
    }

    /**
     * @return Additional permission information(s) for each permission attribute.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("additionalSolidPermissions")
    public List<AdditionalSolidPermission> getAdditionalSolidPermissions() {
        return additionalSolidPermissions;
    }

    /**
     * @return Date when application was applied
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("appliedAt")
    public Date getAppliedAt() {
        return appliedAt;
    }

    /**
     * @return A UID of a user who is the applier
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("appliedById")
    public Long getAppliedById() {
        return appliedById;
    }

    /**
     * @return Type of bookbinding.
     */
    @JsonProperty("bookbindingType")
    public BookbindingType getBookbindingType() {
        // This accessor and the other comic-specific ones without @Override bind the same way as
        // the overriding ones, through their @JsonProperty names.
        return bookbindingType;
    }

    /**
     * @return Id of the content.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("contentId")
    public String getContentId() {
        return contentId;
    }

    /**
     * @return ID of the resource that this container is duplicated from.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("copyfromId")
    public Long getCopyfromId() {
        return copyfromId;
    }

    /**
     * @return Type of the cover's source.
     */
    @JsonProperty("coverSourceType")
    public CoverSourceType getCoverSourceType() {
        return coverSourceType;
    }

    /**
     * @return The date when the resource was created.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * @return UID of the creator of the resource.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("createdById")
    public Long getCreatedById() {
        return createdById;
    }

    /**
     * @return Default background color of pages.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultBackgroundColor")
    public String getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    /**
     * @return Default bleed line width of pages.
     */
    @JsonProperty("defaultBleedWidth")
    public Long getDefaultBleedWidth() {
        return defaultBleedWidth;
    }

    /**
     * @return Default color mode to use
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultColorMode")
    public DefaultColorMode getDefaultColorMode() {
        return defaultColorMode;
    }

    /**
     * @return Default color mode of the cover.
     */
    @JsonProperty("defaultColorModeCover")
    public ColorMode getDefaultColorModeCover() {
        return defaultColorModeCover;
    }

    /**
     * @return Default resolution of pages in dots per inch.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultDPI")
    public Long getDefaultDPI() {
        return defaultDPI;
    }

    /**
     * @return Default resolution of the cover in dots per inch.
     */
    @JsonProperty("defaultDPICover")
    public Long getDefaultDPICover() {
        return defaultDPICover;
    }

    /**
     * @return Default height of pages.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultHeight")
    public Long getDefaultHeight() {
        return defaultHeight;
    }

    /**
     * @return Default height of inner frame.
     */
    @JsonProperty("defaultInnerFrameHeight")
    public Long getDefaultInnerFrameHeight() {
        return defaultInnerFrameHeight;
    }

    /**
     * @return Default width of inner frame.
     */
    @JsonProperty("defaultInnerFrameWidth")
    public Long getDefaultInnerFrameWidth() {
        return defaultInnerFrameWidth;
    }

    /**
     * @return Default height of outer frame.
     */
    @JsonProperty("defaultOuterFrameHeight")
    public Long getDefaultOuterFrameHeight() {
        return defaultOuterFrameHeight;
    }

    /**
     * @return Default width of outer frame.
     */
    @JsonProperty("defaultOuterFrameWidth")
    public Long getDefaultOuterFrameWidth() {
        return defaultOuterFrameWidth;
    }

    // Unlike most accessors, this one carries no @Override and no doc comment; it is bound only
    // through its @JsonProperty name.
    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread getDefaultRenditionFirstPageSpread() {
        return defaultRenditionFirstPageSpread;
    }

    /**
     * @return Default spine line width.
     */
    @JsonProperty("defaultSpineWidth")
    public Long getDefaultSpineWidth() {
        return defaultSpineWidth;
    }

    /**
     * @return Default unit system to use
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultUnit")
    public DefaultUnit getDefaultUnit() {
        return defaultUnit;
    }

    /**
     * @return Default width of pages.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultWidth")
    public Long getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * @return Description of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * @return ID of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    /**
     * @return UID of the resource owner.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    /**
     * @return Direction of the pages
     */
    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection getPageProgressionDirection() {
        // The key is left out of the output when null, like every other scalar here.
        return pageProgressionDirection;
    }

    /**
     * @return Detailed information about the team
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("relatedTeam")
    public RelatedTeam getRelatedTeam() {
        // Returns the held object itself, not a copy, so changes made through it show up in later
        // output and in equals and hashCode.
        return relatedTeam;
    }

    /**
     * @return Related users of the resource.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("relatedUsers")
    public List<RelatedUser> getRelatedUsers() {
        return relatedUsers;
    }

    // Bound only by its @JsonProperty name and carries no @Override; null leaves the key out of
    // the output.
    @JsonProperty("renditionLayout")
    public RenditionLayout getRenditionLayout() {
        return renditionLayout;
    }

    // Same binding as renditionLayout: an annotated accessor with no @Override, and the key is
    // omitted when null.
    @JsonProperty("renditionOrientation")
    public RenditionOrientation getRenditionOrientation() {
        return renditionOrientation;
    }

    // Same binding as the other rendition accessors; the key is omitted when null.
    @JsonProperty("renditionSpread")
    public RenditionSpread getRenditionSpread() {
        return renditionSpread;
    }

    /**
     * @return Permission of the requester.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("requesterPermission")
    public Permission getRequesterPermission() {
        // The key is left out of the output when null.
        return requesterPermission;
    }

    /**
     * @return Thumbnail object
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        // Returns the held object itself, so changes made through it are reflected in
        // serialization and equality.
        return thumbnail;
    }

    /**
     * @return Name of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    /**
     * @return Type of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("type")
    public Type getType() {
        return type;
    }

    /**
     * @return Date when the resource was updated
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @return UID of the updater of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("updatedById")
    public Long getUpdatedById() {
        return updatedById;
    }

    /**
     * @see ContainersDetailBodyResponsible
     * @see org.apache.commons.lang.builder.HashCodeBuilder#reflectionHashCode(Object)
     */
    @Override
    public int hashCode() {
        // Built from the same fields as equals, so the result changes whenever any setter runs or
        // either list or map is mutated. An instance changed after being put in a hash-based
        // collection can no longer be found there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * @param name  property name
     * @param value property value
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value, so the last one wins. Any key not bound to a
        // declared property lands here, including a misspelled one; renaming a @JsonProperty
        // therefore moves old input into this map instead of failing.
        this.additionalProperties.put(name, value);
    }

    /**
     * @param additionalSolidPermissions Additional permission information(s) for each permission attribute.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("additionalSolidPermissions")
    public void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions) {
        // Stores the caller's list reference as is, so later changes to that list show up in this
        // body. Null is accepted and removes the key from the output.
        this.additionalSolidPermissions = additionalSolidPermissions;
    }

    /**
     * @param appliedAt Date when application was applied
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("appliedAt")
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    /**
     * @param appliedById A UID of a user who is the applier
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("appliedById")
    public void setAppliedById(Long appliedById) {
        this.appliedById = appliedById;
    }

    /**
     * @param bookbindingType Type of bookbinding.
     */
    @JsonProperty("bookbindingType")
    public void setBookbindingType(BookbindingType bookbindingType) {
        this.bookbindingType = bookbindingType;
    }

    /**
     * @param contentId Id of the content.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("contentId")
    public void setContentId(String contentId) {
        // The value is stored as given and is not checked against the numeric ids.
        this.contentId = contentId;
    }

    /**
     * @param copyfromId ID of the resource that this container is duplicated from.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("copyfromId")
    public void setCopyfromId(Long copyfromId) {
        // Null is accepted, and the key is then omitted from the output.
        this.copyfromId = copyfromId;
    }

    /**
     * @param coverSourceType Type of the cover's source.
     */
    @JsonProperty("coverSourceType")
    public void setCoverSourceType(CoverSourceType coverSourceType) {
        this.coverSourceType = coverSourceType;
    }

    /**
     * @param createdAt The date when the resource was created.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param createdById UID of the creator of the resource.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("createdById")
    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    /**
     * @param defaultBackgroundColor Default background color of pages.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultBackgroundColor")
    public void setDefaultBackgroundColor(String defaultBackgroundColor) {
        // Stored as given, with no validation here.
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    /**
     * @param defaultBleedWidth Default bleed line width of pages.
     */
    @JsonProperty("defaultBleedWidth")
    public void setDefaultBleedWidth(Long defaultBleedWidth) {
        this.defaultBleedWidth = defaultBleedWidth;
    }

    /**
     * @param defaultColorMode Default color mode to use
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultColorMode")
    public void setDefaultColorMode(DefaultColorMode defaultColorMode) {
        this.defaultColorMode = defaultColorMode;
    }

    /**
     * @param defaultColorModeCover Default color mode of the cover.
     */
    @JsonProperty("defaultColorModeCover")
    public void setDefaultColorModeCover(ColorMode defaultColorModeCover) {
        this.defaultColorModeCover = defaultColorModeCover;
    }

    /**
     * @param defaultDPI Default resolution of pages in dots per inch.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultDPI")
    public void setDefaultDPI(Long defaultDPI) {
        this.defaultDPI = defaultDPI;
    }

    /**
     * @param defaultDPICover Default resolution of the cover in dots per inch.
     */
    @JsonProperty("defaultDPICover")
    public void setDefaultDPICover(Long defaultDPICover) {
        this.defaultDPICover = defaultDPICover;
    }

    /**
     * @param defaultHeight Default height of pages.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultHeight")
    public void setDefaultHeight(Long defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    /**
     * @param defaultInnerFrameHeight Default height of inner frame.
     */
    @JsonProperty("defaultInnerFrameHeight")
    public void setDefaultInnerFrameHeight(Long defaultInnerFrameHeight) {
        this.defaultInnerFrameHeight = defaultInnerFrameHeight;
    }

    /**
     * @param defaultInnerFrameWidth Default width of inner frame.
     */
    @JsonProperty("defaultInnerFrameWidth")
    public void setDefaultInnerFrameWidth(Long defaultInnerFrameWidth) {
        this.defaultInnerFrameWidth = defaultInnerFrameWidth;
    }

    /**
     * @param defaultOuterFrameHeight Default height of outer frame.
     */
    @JsonProperty("defaultOuterFrameHeight")
    public void setDefaultOuterFrameHeight(Long defaultOuterFrameHeight) {
        this.defaultOuterFrameHeight = defaultOuterFrameHeight;
    }

    /**
     * @param defaultOuterFrameWidth Default width of outer frame.
     */
    @JsonProperty("defaultOuterFrameWidth")
    public void setDefaultOuterFrameWidth(Long defaultOuterFrameWidth) {
        this.defaultOuterFrameWidth = defaultOuterFrameWidth;
    }

    // Setter for the first-page spread default. It accepts null, which removes the key from the
    // output.
    @JsonProperty("defaultRenditionFirstPageSpread")
    public void setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread) {
        this.defaultRenditionFirstPageSpread = defaultRenditionFirstPageSpread;
    }

    /**
     * @param defaultSpineWidth Default spine line width.
     */
    @JsonProperty("defaultSpineWidth")
    public void setDefaultSpineWidth(Long defaultSpineWidth) {
        this.defaultSpineWidth = defaultSpineWidth;
    }

    /**
     * @param defaultUnit Default unit system to use
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultUnit")
    public void setDefaultUnit(DefaultUnit defaultUnit) {
        this.defaultUnit = defaultUnit;
    }

    /**
     * @param defaultWidth Default width of pages.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("defaultWidth")
    public void setDefaultWidth(Long defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    /**
     * @param description Description of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param id ID of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @param ownerId UID of the resource owner.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * @param pageProgressionDirection Direction of the pages
     */
    @JsonProperty("pageProgressionDirection")
    public void setPageProgressionDirection(PageProgressionDirection pageProgressionDirection) {
        this.pageProgressionDirection = pageProgressionDirection;
    }

    /**
     * @param relatedTeam Detailed information about the team
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("relatedTeam")
    public void setRelatedTeam(RelatedTeam relatedTeam) {
        // Stores the given reference without copying it.
        this.relatedTeam = relatedTeam;
    }

    /**
     * @param relatedUsers Related users of the resource.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("relatedUsers")
    public void setRelatedUsers(List<RelatedUser> relatedUsers) {
        // Keeps the given reference without copying it. Null is accepted, after which the getter
        // returns null and the key is not written.
        this.relatedUsers = relatedUsers;
    }

    // Accepts null, which drops renditionLayout from the output.
    @JsonProperty("renditionLayout")
    public void setRenditionLayout(RenditionLayout renditionLayout) {
        this.renditionLayout = renditionLayout;
    }

    // Accepts null, which drops renditionOrientation from the output.
    @JsonProperty("renditionOrientation")
    public void setRenditionOrientation(RenditionOrientation renditionOrientation) {
        this.renditionOrientation = renditionOrientation;
    }

    // Accepts null, which drops renditionSpread from the output.
    @JsonProperty("renditionSpread")
    public void setRenditionSpread(RenditionSpread renditionSpread) {
        this.renditionSpread = renditionSpread;
    }

    /**
     * @param requesterPermission Permission of the requester.
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("requesterPermission")
    public void setRequesterPermission(Permission requesterPermission) {
        this.requesterPermission = requesterPermission;
    }

    /**
     * @param thumbnail Thumbnail object
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        // Stores the given reference without copying it.
        this.thumbnail = thumbnail;
    }

    /**
     * @param title Name of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param type Type of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("type")
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * @param updatedAt Date when the resource was updated
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @param updatedById UID of the updater of the resource
     * @see ContainersDetailBodyResponsible
     */
    @Override
    @JsonProperty("updatedById")
    public void setUpdatedById(Long updatedById) {
        this.updatedById = updatedById;
    }

    /**
     * @see ContainersDetailBodyResponsible
     * @see org.apache.commons.lang.builder.ToStringBuilder#reflectionToString(Object)
     */
    @Override
    public String toString() {
        // Reflection prints every field, including the additional-properties map and full list
        // contents, so the output grows with the size of the response.
        return ToStringBuilder.reflectionToString(this);
    }

}
