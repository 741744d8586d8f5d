/*
 * Holds the filter, sorting and paging settings of a tone list request and maps them to and from a
 * JSON object with Jackson. Each setting is a nullable field with a getter and setter under the
 * same JSON key. The class-level NON_NULL rule leaves any null field out of the output, so an
 * unset filter is not sent at all. JSON keys with no matching field are kept in a side map and
 * written back out, so a parse-and-write round trip keeps them. equals and hashCode compare every
 * field plus that map, and toString prints every field by reflection.
 */
package com.brivoro.drive.api.json.materials.tones.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.list.request.MaterialsListBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.ColorMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null fields are dropped on output, but empty values are not: ownerFilters starts as an empty
 * list, so a body with only page set to 2 serializes as {"ownerFilters":[],"page":2}, with keys in
 * the order listed below.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "densityMax",
    "isOfficial",
    "widthMax",
    "dpiMax",
    "ownerFilters",
    "canUse",
    "heightMin",
    "ordering",
    "itemsPerPage",
    "dpiMin",
    "fileSizeMax",
    "isJumpOnly",
    "diagonalMax",
    "fileSizeMin",
    "heightMax",
    "keyword",
    "widthMin",
    "colorMode",
    "densityMin",
    "diagonalMin",
    "lpiMin",
    "lpiMax",
    "page"
})
public class TonesListRequestBody implements MaterialsListBodyRequestable
{

    // Each range filter is a pair of nullable Long bounds, such as densityMin and densityMax;
    // either bound can be set alone, and this class does not compare the two.
    @JsonProperty("densityMax")
    private Long densityMax;
    @JsonProperty("isOfficial")
    private Boolean isOfficial;
    @JsonProperty("widthMax")
    private Long widthMax;
    @JsonProperty("dpiMax")
    private Long dpiMax;
    // Starts empty rather than null, so callers can add to getOwnerFilters without a null check
    // and the key goes out as an empty array; only setOwnerFilters(null) removes it from the JSON.
    @JsonProperty("ownerFilters")
    private List<Long> ownerFilters = new ArrayList<Long>();
    @JsonProperty("canUse")
    private Boolean canUse;
    @JsonProperty("heightMin")
    private Long heightMin;
    @JsonProperty("ordering")
    private MaterialsListBodyRequestable.Ordering ordering;
    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    @JsonProperty("dpiMin")
    private Long dpiMin;
    @JsonProperty("fileSizeMax")
    private Long fileSizeMax;
    @JsonProperty("isJumpOnly")
    private Boolean isJumpOnly;
    @JsonProperty("diagonalMax")
    private Long diagonalMax;
    @JsonProperty("fileSizeMin")
    private Long fileSizeMin;
    @JsonProperty("heightMax")
    private Long heightMax;
    @JsonProperty("keyword")
    private String keyword;
    @JsonProperty("widthMin")
    private Long widthMin;
    @JsonProperty("colorMode")
    private ColorMode colorMode;
    @JsonProperty("densityMin")
    private Long densityMin;
    @JsonProperty("diagonalMin")
    private Long diagonalMin;
    @JsonProperty("lpiMin")
    private Long lpiMin;
    @JsonProperty("lpiMax")
    private Long lpiMax;
    @JsonProperty("page")
    private Long page;
    // Collects JSON keys that match no declared property during deserialization; @JsonIgnore keeps
    // the map itself from appearing as a key, while the any-getter and any-setter below flatten
    // its entries into the enclosing object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Two bodies are equal when every setting and the extra-property map match; lists and maps are
    // compared by their own equals, so ownerFilters [1, 2] and [2, 1] make two bodies unequal.
    @Override
    public boolean equals(java.lang.Object other) {
        if (other == this) {
            return true;
        }
        // This test also rejects null, and it lets an instance of a subclass compare equal when
        // its fields match.
        if ((other instanceof TonesListRequestBody) == false) {
            return false;
        }
        TonesListRequestBody rhs = ((TonesListRequestBody) other);
        // The fields are listed by hand, so a new field must be appended both here and in
        // hashCode, or two bodies that differ only in it would compare equal; the append order
        // does not change the result.
        return new EqualsBuilder().append(this.densityMax, rhs.densityMax).append(this.isOfficial, rhs.isOfficial).append(this.widthMax, rhs.widthMax).append(this.dpiMax, rhs.dpiMax).append(this.ownerFilters, rhs.ownerFilters).append(this.canUse, rhs.canUse).append(this.heightMin, rhs.heightMin).append(this.ordering, rhs.ordering).append(this.itemsPerPage, rhs.itemsPerPage).append(this.dpiMin, rhs.dpiMin).append(this.fileSizeMax, rhs.fileSizeMax).append(this.diagonalMax, rhs.diagonalMax).append(this.fileSizeMin, rhs.fileSizeMin).append(this.heightMax, rhs.heightMax).append(this.keyword, rhs.keyword).append(this.widthMin, rhs.widthMin).append(this.colorMode, rhs.colorMode).append(this.densityMin, rhs.densityMin).append(this.diagonalMin, rhs.diagonalMin).append(this.lpiMin, rhs.lpiMin).append(this.lpiMax, rhs.lpiMax).append(this.page, rhs.page).append(this.isJumpOnly, rhs.isJumpOnly).append(this.additionalProperties, rhs.additionalProperties).isEquals();
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so entries put into it are serialized after the
        // declared properties and count in equals and hashCode.
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The canUse
     */
    @Override
    @JsonProperty("canUse")
    public Boolean getCanUse() {
        // Null means the filter is unset and is omitted from the JSON, which is different from
        // sending an explicit false.
        return canUse;
    }

    /**
     * 
     * @return
     *     The colorMode
     */
    @Override
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    /**
     * 
     * @return
     *     The densityMax
     */
    @JsonProperty("densityMax")
    public Long getDensityMax() {
        return densityMax;
    }

    /**
     * 
     * @return
     *     The densityMin
     */
    @JsonProperty("densityMin")
    public Long getDensityMin() {
        return densityMin;
    }

    /**
     * 
     * @return
     *     The diagonalMax
     */
    @Override
    @JsonProperty("diagonalMax")
    public Long getDiagonalMax() {
        return diagonalMax;
    }

    /**
     * 
     * @return
     *     The diagonalMin
     */
    @Override
    @JsonProperty("diagonalMin")
    public Long getDiagonalMin() {
        return diagonalMin;
    }

    /**
     * 
     * @return
     *     The dpiMax
     */
    @Override
    @JsonProperty("dpiMax")
    public Long getDpiMax() {
        return dpiMax;
    }

    /**
     * 
     * @return
     *     The dpiMin
     */
    @Override
    @JsonProperty("dpiMin")
    public Long getDpiMin() {
        return dpiMin;
    }

    /**
     * 
     * @return
     *     The fileSizeMax
     */
    @Override
    @JsonProperty("fileSizeMax")
    public Long getFileSizeMax() {
        return fileSizeMax;
    }

    /**
     * 
     * @return
     *     The fileSizeMin
     */
    @Override
    @JsonProperty("fileSizeMin")
    public Long getFileSizeMin() {
        return fileSizeMin;
    }

    /**
     * 
     * @return
     *     The heightMax
     */
    @Override
    @JsonProperty("heightMax")
    public Long getHeightMax() {
        return heightMax;
    }

    /**
     * 
     * @return
     *     The heightMin
     */
    @Override
    @JsonProperty("heightMin")
    public Long getHeightMin() {
        return heightMin;
    }

    /**
     * 
     * @return
     *     The isJumpOnly
     */
    @Override
    @JsonProperty("isJumpOnly")
    public Boolean getIsJumpOnly() {
        return isJumpOnly;
    }

    /**
     * 
     * @return
     *     The isOfficial
     */
    @Override
    @JsonProperty("isOfficial")
    public Boolean getIsOfficial() {
        return isOfficial;
    }

    /**
     * 
     * @return
     *     The itemsPerPage
     */
    @Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * 
     * @return
     *     The keyword
     */
    @Override
    @JsonProperty("keyword")
    public String getKeyword() {
        // Null leaves the keyword key out, while an empty string is non-null and is sent as an
        // empty value.
        return keyword;
    }

    /**
     * 
     * @return
     *     The lpiMax
     */
    @JsonProperty("lpiMax")
    public Long getLpiMax() {
        return lpiMax;
    }

    /**
     * 
     * @return
     *     The lpiMin
     */
    @JsonProperty("lpiMin")
    public Long getLpiMin() {
        return lpiMin;
    }

    /**
     * 
     * @return
     *     The ordering
     */
    @Override
    @JsonProperty("ordering")
    public MaterialsListBodyRequestable.Ordering getOrdering() {
        return ordering;
    }

    /**
     * 
     * @return
     *     The ownerFilters
     */
    @Override
    @JsonProperty("ownerFilters")
    public List<Long> getOwnerFilters() {
        // Returns the stored list itself, so adding IDs to it changes this request and its
        // equality; after setOwnerFilters(null) this returns null.
        return ownerFilters;
    }

    /**
     * 
     * @return
     *     The page
     */
    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    /**
     * 
     * @return
     *     The widthMax
     */
    @Override
    @JsonProperty("widthMax")
    public Long getWidthMax() {
        return widthMax;
    }

    /**
     * 
     * @return
     *     The widthMin
     */
    @Override
    @JsonProperty("widthMin")
    public Long getWidthMin() {
        return widthMin;
    }

    // Must stay in step with equals, since both decide the identity of a body.
    @Override
    public int hashCode() {
        // Combines exactly the fields that equals compares, so equal bodies always hash alike; the
        // lists and map are hashed by content, so changing them after the body is put into a
        // HashSet or used as a HashMap key leaves it under its old hash.
        return new HashCodeBuilder().append(this.densityMax).append(this.isOfficial).append(this.widthMax).append(this.dpiMax).append(this.ownerFilters).append(this.canUse).append(this.heightMin).append(this.ordering).append(this.itemsPerPage).append(this.dpiMin).append(this.fileSizeMax).append(this.diagonalMax).append(this.fileSizeMin).append(this.heightMax).append(this.keyword).append(this.widthMin).append(this.colorMode).append(this.densityMin).append(this.diagonalMin).append(this.lpiMin).append(this.lpiMax).append(this.page).append(this.isJumpOnly).append(this.additionalProperties).toHashCode();
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this once for each JSON key that has no matching property; a repeated name
        // overwrites the earlier value, and a null value is stored as an entry rather than
        // skipped.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param canUse
     *     The canUse
     */
    @Override
    @JsonProperty("canUse")
    public void setCanUse(Boolean canUse) {
        this.canUse = canUse;
    }

    /**
     * 
     * @param colorMode
     *     The colorMode
     */
    @Override
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * 
     * @param densityMax
     *     The densityMax
     */
    @JsonProperty("densityMax")
    public void setDensityMax(Long densityMax) {
        this.densityMax = densityMax;
    }

    /**
     * 
     * @param densityMin
     *     The densityMin
     */
    @JsonProperty("densityMin")
    public void setDensityMin(Long densityMin) {
        this.densityMin = densityMin;
    }

    /**
     * 
     * @param diagonalMax
     *     The diagonalMax
     */
    @Override
    @JsonProperty("diagonalMax")
    public void setDiagonalMax(Long diagonalMax) {
        this.diagonalMax = diagonalMax;
    }

    /**
     * 
     * @param diagonalMin
     *     The diagonalMin
     */
    @Override
    @JsonProperty("diagonalMin")
    public void setDiagonalMin(Long diagonalMin) {
        this.diagonalMin = diagonalMin;
    }

    /**
     * 
     * @param dpiMax
     *     The dpiMax
     */
    @Override
    @JsonProperty("dpiMax")
    public void setDpiMax(Long dpiMax) {
        this.dpiMax = dpiMax;
    }

    /**
     * 
     * @param dpiMin
     *     The dpiMin
     */
    @Override
    @JsonProperty("dpiMin")
    public void setDpiMin(Long dpiMin) {
        this.dpiMin = dpiMin;
    }

    /**
     * 
     * @param fileSizeMax
     *     The fileSizeMax
     */
    @Override
    @JsonProperty("fileSizeMax")
    public void setFileSizeMax(Long fileSizeMax) {
        this.fileSizeMax = fileSizeMax;
    }

    /**
     * 
     * @param fileSizeMin
     *     The fileSizeMin
     */
    @Override
    @JsonProperty("fileSizeMin")
    public void setFileSizeMin(Long fileSizeMin) {
        this.fileSizeMin = fileSizeMin;
    }

    /**
     * 
     * @param heightMax
     *     The heightMax
     */
    @Override
    @JsonProperty("heightMax")
    public void setHeightMax(Long heightMax) {
        this.heightMax = heightMax;
    }

    /**
     * 
     * @param heightMin
     *     The heightMin
     */
    @Override
    @JsonProperty("heightMin")
    public void setHeightMin(Long heightMin) {
        this.heightMin = heightMin;
    }

    /**
     * 
     * @param isJumpOnly
     *     The isJumpOnly
     */
    @Override
    @JsonProperty("isJumpOnly")
    public void setIsJumpOnly(Boolean isJumpOnly) {
        this.isJumpOnly = isJumpOnly;
    }

    /**
     * 
     * @param isOfficial
     *     The isOfficial
     */
    @Override
    @JsonProperty("isOfficial")
    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * 
     * @param itemsPerPage
     *     The itemsPerPage
     */
    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        // Any Long is accepted here, including zero or negative values; no paging limit is
        // enforced in this class.
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * 
     * @param keyword
     *     The keyword
     */
    @Override
    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 
     * @param lpiMax
     *     The lpiMax
     */
    @JsonProperty("lpiMax")
    public void setLpiMax(Long lpiMax) {
        this.lpiMax = lpiMax;
    }

    /**
     * 
     * @param lpiMin
     *     The lpiMin
     */
    @JsonProperty("lpiMin")
    public void setLpiMin(Long lpiMin) {
        this.lpiMin = lpiMin;
    }

    /**
     * 
     * @param ordering
     *     The ordering
     */
    @Override
    @JsonProperty("ordering")
    public void setOrdering(MaterialsListBodyRequestable.Ordering ordering) {
        this.ordering = ordering;
    }

    /**
     * 
     * @param ownerFilters
     *     The ownerFilters
     */
    @Override
    @JsonProperty("ownerFilters")
    public void setOwnerFilters(List<Long> ownerFilters) {
        // Stores the given list without copying it, so later changes the caller makes to that list
        // show in this body; passing null drops ownerFilters from the JSON.
        this.ownerFilters = ownerFilters;
    }

    /**
     * 
     * @param page
     *     The page
     */
    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    /**
     * 
     * @param widthMax
     *     The widthMax
     */
    @Override
    @JsonProperty("widthMax")
    public void setWidthMax(Long widthMax) {
        this.widthMax = widthMax;
    }

    /**
     * 
     * @param widthMin
     *     The widthMin
     */
    @Override
    @JsonProperty("widthMin")
    public void setWidthMin(Long widthMin) {
        this.widthMin = widthMin;
    }

    @Override
    public String toString() {
        // Prints every instance field by reflection, including the extra-property map, so new
        // fields appear in the output without changes here.
        return ToStringBuilder.reflectionToString(this);
    }

}
