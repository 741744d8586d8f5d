/*
 * Maps a comic resource for Jackson. On top of the inherited artwork properties, it holds default
 * size, frame, bleed, spine and DPI numbers, colour-mode settings, a background colour string and
 * several binding and rendition enums, each as a nullable field with a plain getter and setter.
 * Nothing here computes, defaults or cross-checks these values. Jackson fills them through the
 * setters, reads them through the getters, omits nulls on output and parks unknown keys in a map
 * that is written back. Equality, hashing and toString reflect over every field, inherited ones
 * and that map included.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.BookbindingType;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.CoverSourceType;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionLayout;
import com.brivoro.drive.api.json.resources.enums.RenditionOrientation;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * コミックを表す
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "pageProgressionDirection",
    "defaultInnerFrameWidth",
    "renditionOrientation",
    "defaultColorModeCover",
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
    "description",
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
public class Comic extends AbstractArtwork {

    // Enum-typed fields such as this one take their JSON text conversion from their enum classes;
    // this class only stores the resulting constant or null.
    @JsonProperty("bookbindingType")
    private BookbindingType bookbindingType;
    @JsonProperty("coverSourceType")
    private CoverSourceType coverSourceType;
    // A free String with no format check here; whatever text the JSON carries, or a setter passes,
    // is stored and written back unchanged.
    @JsonProperty("defaultBackgroundColor")
    private String defaultBackgroundColor;
    // A Long wrapper like the other numeric defaults, so an absent key stays null and is omitted
    // on output instead of becoming 0.
    @JsonProperty("defaultBleedWidth")
    private Long defaultBleedWidth;
    // Typed DefaultColorMode, while the cover field below uses ColorMode, so the two keys accept
    // constants from different enums and cannot be assigned to each other.
    @JsonProperty("defaultColorMode")
    private DefaultColorMode defaultColorMode;
    @JsonProperty("defaultColorModeCover")
    private ColorMode defaultColorModeCover;
    // defaultDPI and defaultDPICover are separate fields; nothing copies one into the other when
    // either is missing.
    @JsonProperty("defaultDPI")
    private Long defaultDPI;
    @JsonProperty("defaultDPICover")
    private Long defaultDPICover;
    // Width and height are stored independently, with no range or sign check, so zero or negative
    // values pass through.
    @JsonProperty("defaultHeight")
    private Long defaultHeight;
    // The inner and outer frame sizes are four independent Longs; this class enforces no relation
    // among them or with width and height.
    @JsonProperty("defaultInnerFrameHeight")
    private Long defaultInnerFrameHeight;
    @JsonProperty("defaultInnerFrameWidth")
    private Long defaultInnerFrameWidth;
    @JsonProperty("defaultOuterFrameHeight")
    private Long defaultOuterFrameHeight;
    @JsonProperty("defaultOuterFrameWidth")
    private Long defaultOuterFrameWidth;
    // DefaultRenditionFirstPageSpread is its own enum type, distinct from the RenditionSpread used
    // by renditionSpread.
    @JsonProperty("defaultRenditionFirstPageSpread")
    private DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread;
    @JsonProperty("defaultSpineWidth")
    private Long defaultSpineWidth;
    // defaultUnit is stored alongside the numeric fields, but no code in this class converts or
    // scales them by it.
    @JsonProperty("defaultUnit")
    private DefaultUnit defaultUnit;
    @JsonProperty("defaultWidth")
    private Long defaultWidth;
    // pageProgressionDirection and the three rendition fields are independent enums; no
    // combination of them is rejected here.
    @JsonProperty("pageProgressionDirection")
    private PageProgressionDirection pageProgressionDirection;
    @JsonProperty("renditionLayout")
    private RenditionLayout renditionLayout;
    @JsonProperty("renditionOrientation")
    private RenditionOrientation renditionOrientation;
    @JsonProperty("renditionSpread")
    private RenditionSpread renditionSpread;
    // JsonIgnore keeps the map from being bound as a regular "additionalProperties" key. It is
    // filled only through the any-setter and starts empty, so a fresh Comic serializes no extra
    // keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection compares every declared and inherited field plus the extra map, so two comics
    // that differ only by an unknown JSON key are not equal.
    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    // Returns the live map; entries a caller adds are written out as top-level keys after the
    // named properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The bookbindingType
     */
    @JsonProperty("bookbindingType")
    public BookbindingType getBookbindingType() {
        return bookbindingType;
    }

    /**
     * 
     * @return
     *     The coverSourceType
     */
    @JsonProperty("coverSourceType")
    public CoverSourceType getCoverSourceType() {
        return coverSourceType;
    }

    /**
     * 
     * @return
     *     The defaultBackgroundColor
     */
    @JsonProperty("defaultBackgroundColor")
    public String getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    /**
     * 
     * @return
     *     The defaultBleedWidth
     */
    @JsonProperty("defaultBleedWidth")
    public Long getDefaultBleedWidth() {
        return defaultBleedWidth;
    }

    /**
     * 
     * @return
     *     The defaultColorMode
     */
    @JsonProperty("defaultColorMode")
    public DefaultColorMode getDefaultColorMode() {
        return defaultColorMode;
    }

    /**
     * 
     * @return
     *     The defaultColorModeCover
     */
    @JsonProperty("defaultColorModeCover")
    public ColorMode getDefaultColorModeCover() {
        return defaultColorModeCover;
    }

    /**
     * 
     * @return
     *     The defaultDPI
     */
    @JsonProperty("defaultDPI")
    public Long getDefaultDPI() {
        // Returns null when the JSON had no defaultDPI; unboxing that result into a long throws
        // NullPointerException.
        return defaultDPI;
    }

    /**
     * 
     * @return
     *     The defaultDPICover
     */
    @JsonProperty("defaultDPICover")
    public Long getDefaultDPICover() {
        return defaultDPICover;
    }

    /**
     * 
     * @return
     *     The defaultHeight
     */
    @JsonProperty("defaultHeight")
    public Long getDefaultHeight() {
        return defaultHeight;
    }

    /**
     * 
     * @return
     *     The defaultInnerFrameHeight
     */
    @JsonProperty("defaultInnerFrameHeight")
    public Long getDefaultInnerFrameHeight() {
        return defaultInnerFrameHeight;
    }

    /**
     * 
     * @return
     *     The defaultInnerFrameWidth
     */
    @JsonProperty("defaultInnerFrameWidth")
    public Long getDefaultInnerFrameWidth() {
        return defaultInnerFrameWidth;
    }

    /**
     * 
     * @return
     *     The defaultOuterFrameHeight
     */
    @JsonProperty("defaultOuterFrameHeight")
    public Long getDefaultOuterFrameHeight() {
        return defaultOuterFrameHeight;
    }

    /**
     * 
     * @return
     *     The defaultOuterFrameWidth
     */
    @JsonProperty("defaultOuterFrameWidth")
    public Long getDefaultOuterFrameWidth() {
        return defaultOuterFrameWidth;
    }

    /**
     * 
     * @return
     *     The defaultRenditionFirstPageSpread
     */
    @JsonProperty("defaultRenditionFirstPageSpread")
    public DefaultRenditionFirstPageSpread getDefaultRenditionFirstPageSpread() {
        // The getter and the field share the key defaultRenditionFirstPageSpread, so Jackson
        // treats them as one property.
        return defaultRenditionFirstPageSpread;
    }

    /**
     * 
     * @return
     *     The defaultSpineWidth
     */
    @JsonProperty("defaultSpineWidth")
    public Long getDefaultSpineWidth() {
        return defaultSpineWidth;
    }

    /**
     * 
     * @return
     *     The defaultUnit
     */
    @JsonProperty("defaultUnit")
    public DefaultUnit getDefaultUnit() {
        return defaultUnit;
    }

    /**
     * 
     * @return
     *     The defaultWidth
     */
    @JsonProperty("defaultWidth")
    public Long getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * 
     * @return
     *     The pageProgressionDirection
     */
    @JsonProperty("pageProgressionDirection")
    public PageProgressionDirection getPageProgressionDirection() {
        return pageProgressionDirection;
    }

    /**
     * 
     * @return
     *     The renditionLayout
     */
    @JsonProperty("renditionLayout")
    public RenditionLayout getRenditionLayout() {
        return renditionLayout;
    }

    /**
     * 
     * @return
     *     The renditionOrientation
     */
    @JsonProperty("renditionOrientation")
    public RenditionOrientation getRenditionOrientation() {
        return renditionOrientation;
    }

    /**
     * 
     * @return
     *     The renditionSpread
     */
    @JsonProperty("renditionSpread")
    public RenditionSpread getRenditionSpread() {
        return renditionSpread;
    }

    // Built from the same fields as equals, so any setter call or extra-property put changes it;
    // don't mutate a Comic while it sits in a hash-based collection.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Jackson calls this for each key that matches no property; a key seen twice keeps the last
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param bookbindingType
     *     The bookbindingType
     */
    @JsonProperty("bookbindingType")
    public void setBookbindingType(BookbindingType bookbindingType) {
        this.bookbindingType = bookbindingType;
    }

    /**
     * 
     * @param coverSourceType
     *     The coverSourceType
     */
    @JsonProperty("coverSourceType")
    public void setCoverSourceType(CoverSourceType coverSourceType) {
        this.coverSourceType = coverSourceType;
    }

    /**
     * 
     * @param defaultBackgroundColor
     *     The defaultBackgroundColor
     */
    @JsonProperty("defaultBackgroundColor")
    public void setDefaultBackgroundColor(String defaultBackgroundColor) {
        // Stores the text unchanged; null drops the key from the next serialized output.
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    /**
     * 
     * @param defaultBleedWidth
     *     The defaultBleedWidth
     */
    @JsonProperty("defaultBleedWidth")
    public void setDefaultBleedWidth(Long defaultBleedWidth) {
        this.defaultBleedWidth = defaultBleedWidth;
    }

    /**
     * 
     * @param defaultColorMode
     *     The defaultColorMode
     */
    @JsonProperty("defaultColorMode")
    public void setDefaultColorMode(DefaultColorMode defaultColorMode) {
        this.defaultColorMode = defaultColorMode;
    }

    /**
     * 
     * @param defaultColorModeCover
     *     The defaultColorModeCover
     */
    @JsonProperty("defaultColorModeCover")
    public void setDefaultColorModeCover(ColorMode defaultColorModeCover) {
        // Accepts only ColorMode constants; a DefaultColorMode value needs an explicit mapping
        // first, and this class does not provide one.
        this.defaultColorModeCover = defaultColorModeCover;
    }

    /**
     * 
     * @param defaultDPI
     *     The defaultDPI
     */
    @JsonProperty("defaultDPI")
    public void setDefaultDPI(Long defaultDPI) {
        // No bound is enforced; any Long value, or null, is stored.
        this.defaultDPI = defaultDPI;
    }

    /**
     * 
     * @param defaultDPICover
     *     The defaultDPICover
     */
    @JsonProperty("defaultDPICover")
    public void setDefaultDPICover(Long defaultDPICover) {
        this.defaultDPICover = defaultDPICover;
    }

    /**
     * 
     * @param defaultHeight
     *     The defaultHeight
     */
    @JsonProperty("defaultHeight")
    public void setDefaultHeight(Long defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    /**
     * 
     * @param defaultInnerFrameHeight
     *     The defaultInnerFrameHeight
     */
    @JsonProperty("defaultInnerFrameHeight")
    public void setDefaultInnerFrameHeight(Long defaultInnerFrameHeight) {
        this.defaultInnerFrameHeight = defaultInnerFrameHeight;
    }

    /**
     * 
     * @param defaultInnerFrameWidth
     *     The defaultInnerFrameWidth
     */
    @JsonProperty("defaultInnerFrameWidth")
    public void setDefaultInnerFrameWidth(Long defaultInnerFrameWidth) {
        this.defaultInnerFrameWidth = defaultInnerFrameWidth;
    }

    /**
     * 
     * @param defaultOuterFrameHeight
     *     The defaultOuterFrameHeight
     */
    @JsonProperty("defaultOuterFrameHeight")
    public void setDefaultOuterFrameHeight(Long defaultOuterFrameHeight) {
        this.defaultOuterFrameHeight = defaultOuterFrameHeight;
    }

    /**
     * 
     * @param defaultOuterFrameWidth
     *     The defaultOuterFrameWidth
     */
    @JsonProperty("defaultOuterFrameWidth")
    public void setDefaultOuterFrameWidth(Long defaultOuterFrameWidth) {
        this.defaultOuterFrameWidth = defaultOuterFrameWidth;
    }

    /**
     * 
     * @param defaultRenditionFirstPageSpread
     *     The defaultRenditionFirstPageSpread
     */
    @JsonProperty("defaultRenditionFirstPageSpread")
    public void setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread) {
        // A null here removes the key from output because of the class-level NON_NULL rule.
        this.defaultRenditionFirstPageSpread = defaultRenditionFirstPageSpread;
    }

    /**
     * 
     * @param defaultSpineWidth
     *     The defaultSpineWidth
     */
    @JsonProperty("defaultSpineWidth")
    public void setDefaultSpineWidth(Long defaultSpineWidth) {
        // Stored as given; no code here checks it against the other size fields.
        this.defaultSpineWidth = defaultSpineWidth;
    }

    /**
     * 
     * @param defaultUnit
     *     The defaultUnit
     */
    @JsonProperty("defaultUnit")
    public void setDefaultUnit(DefaultUnit defaultUnit) {
        // Changing the unit does not rescale any numeric field already set.
        this.defaultUnit = defaultUnit;
    }

    /**
     * 
     * @param defaultWidth
     *     The defaultWidth
     */
    @JsonProperty("defaultWidth")
    public void setDefaultWidth(Long defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    /**
     * 
     * @param pageProgressionDirection
     *     The pageProgressionDirection
     */
    @JsonProperty("pageProgressionDirection")
    public void setPageProgressionDirection(PageProgressionDirection pageProgressionDirection) {
        this.pageProgressionDirection = pageProgressionDirection;
    }

    /**
     * 
     * @param renditionLayout
     *     The renditionLayout
     */
    @JsonProperty("renditionLayout")
    public void setRenditionLayout(RenditionLayout renditionLayout) {
        // Stores the constant only; no other rendition field is derived from it.
        this.renditionLayout = renditionLayout;
    }

    /**
     * 
     * @param renditionOrientation
     *     The renditionOrientation
     */
    @JsonProperty("renditionOrientation")
    public void setRenditionOrientation(RenditionOrientation renditionOrientation) {
        this.renditionOrientation = renditionOrientation;
    }

    /**
     * 
     * @param renditionSpread
     *     The renditionSpread
     */
    @JsonProperty("renditionSpread")
    public void setRenditionSpread(RenditionSpread renditionSpread) {
        // Any RenditionSpread constant is accepted, whatever renditionLayout or
        // renditionOrientation hold.
        this.renditionSpread = renditionSpread;
    }

    // The reflective output lists each field, inherited ones too, plus the extra-property map, so
    // it can be long; it is not the JSON form.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
