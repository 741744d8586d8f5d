/*
 * Maps the JSON request body for the material-items list call to a Jackson bean, with one nullable
 * field per search filter, paging value and sort setting. Because of NON_NULL, a field left null
 * is left out of the serialized JSON, so only the filters a caller sets are sent. For example, a
 * freshly built instance serializes to just {"ownerFilters":[]}. The property order annotation
 * fixes the order of known keys. Keys with no matching field are stored in additionalProperties
 * when reading and written back as top-level keys, and they count toward equality and hashing.
 */
package com.brivoro.drive.api.json.materials.items.list.request;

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
 * list
 * <p>
 * /materials/items/list のリクエストボディ
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isJumpOnly",
    "canUse",
    "diagonalMax",
    "keyword",
    "isOfficial",
    "ordering",
    "colorMode",
    "itemsPerPage",
    "dpiMin",
    "fileSizeMin",
    "diagonalMin",
    "dpiMax",
    "fileSizeMax",
    "widthMax",
    "heightMax",
    "widthMin",
    "page",
    "ownerFilters",
    "heightMin"
})
public class ItemsListRequestBody implements MaterialsListBodyRequestable {

    // Boxed Boolean and Long types give every filter a third "unset" state: null, which NON_NULL
    // omits, is different from false or 0, which are sent. The setters store whatever they get,
    // including null, without checking ranges.
    @JsonProperty("canUse")
    private Boolean canUse;
    @JsonProperty("colorMode")
    private ColorMode colorMode;
    @JsonProperty("diagonalMax")
    private Long diagonalMax;
    @JsonProperty("diagonalMin")
    private Long diagonalMin;
    @JsonProperty("dpiMax")
    private Long dpiMax;
    @JsonProperty("dpiMin")
    private Long dpiMin;
    @JsonProperty("fileSizeMax")
    private Long fileSizeMax;
    @JsonProperty("fileSizeMin")
    private Long fileSizeMin;
    @JsonProperty("heightMax")
    private Long heightMax;
    @JsonProperty("heightMin")
    private Long heightMin;
    @JsonProperty("isJumpOnly")
    private Boolean isJumpOnly;
    @JsonProperty("isOfficial")
    private Boolean isOfficial;
    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    @JsonProperty("keyword")
    private String keyword;
    // Ordering is a nested object, not a scalar. It is serialized in its own form and omitted
    // entirely while null.
    @JsonProperty("ordering")
    private Ordering ordering;
    @JsonProperty("page")
    private Long page;
    @JsonProperty("widthMax")
    private Long widthMax;
    @JsonProperty("widthMin")
    private Long widthMin;
    // Unlike the other fields this starts as an empty list, so it is sent as [] unless a caller
    // sets it to null. An empty list means the key is still present in the output.
    @JsonProperty("ownerFilters")
    private List<Long> ownerFilters = new ArrayList<Long>();
    // Holds JSON keys that match no declared property. JsonIgnore keeps the map itself from
    // appearing as a nested "additionalProperties" key; the any-getter and any-setter below handle
    // its contents instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ItemsListRequestBody() {
    }

    /**
     * 
     * @return The canUse
     */
    @JsonProperty("canUse")
    public Boolean getCanUse() {
        return canUse;
    }

    /**
     * 
     * @param canUse The canUse
     */
    @JsonProperty("canUse")
    public void setCanUse(Boolean canUse) {
        this.canUse = canUse;
    }

    /**
     * 
     * @return The colorMode
     */
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    /**
     * 
     * @param colorMode The colorMode
     */
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * 
     * @return The diagonalMax
     */
    @JsonProperty("diagonalMax")
    public Long getDiagonalMax() {
        return diagonalMax;
    }

    /**
     * 
     * @param diagonalMax The diagonalMax
     */
    @JsonProperty("diagonalMax")
    public void setDiagonalMax(Long diagonalMax) {
        this.diagonalMax = diagonalMax;
    }

    /**
     * 
     * @return The diagonalMin
     */
    @JsonProperty("diagonalMin")
    public Long getDiagonalMin() {
        return diagonalMin;
    }

    /**
     * 
     * @param diagonalMin The diagonalMin
     */
    @JsonProperty("diagonalMin")
    public void setDiagonalMin(Long diagonalMin) {
        this.diagonalMin = diagonalMin;
    }

    /**
     * 
     * @return The dpiMax
     */
    @JsonProperty("dpiMax")
    public Long getDpiMax() {
        return dpiMax;
    }

    /**
     * 
     * @param dpiMax The dpiMax
     */
    @JsonProperty("dpiMax")
    public void setDpiMax(Long dpiMax) {
        this.dpiMax = dpiMax;
    }

    /**
     * 
     * @return The dpiMin
     */
    @JsonProperty("dpiMin")
    public Long getDpiMin() {
        return dpiMin;
    }

    /**
     * 
     * @param dpiMin The dpiMin
     */
    @JsonProperty("dpiMin")
    public void setDpiMin(Long dpiMin) {
        this.dpiMin = dpiMin;
    }

    /**
     * 
     * @return The fileSizeMax
     */
    @JsonProperty("fileSizeMax")
    public Long getFileSizeMax() {
        return fileSizeMax;
    }

    /**
     * 
     * @param fileSizeMax The fileSizeMax
     */
    @JsonProperty("fileSizeMax")
    public void setFileSizeMax(Long fileSizeMax) {
        this.fileSizeMax = fileSizeMax;
    }

    /**
     * 
     * @return The fileSizeMin
     */
    @JsonProperty("fileSizeMin")
    public Long getFileSizeMin() {
        return fileSizeMin;
    }

    /**
     * 
     * @param fileSizeMin The fileSizeMin
     */
    @JsonProperty("fileSizeMin")
    public void setFileSizeMin(Long fileSizeMin) {
        this.fileSizeMin = fileSizeMin;
    }

    /**
     * 
     * @return The heightMax
     */
    @JsonProperty("heightMax")
    public Long getHeightMax() {
        return heightMax;
    }

    /**
     * 
     * @param heightMax The heightMax
     */
    @JsonProperty("heightMax")
    public void setHeightMax(Long heightMax) {
        this.heightMax = heightMax;
    }

    /**
     * 
     * @return The heightMin
     */
    @JsonProperty("heightMin")
    public Long getHeightMin() {
        return heightMin;
    }

    /**
     * 
     * @param heightMin The heightMin
     */
    @JsonProperty("heightMin")
    public void setHeightMin(Long heightMin) {
        this.heightMin = heightMin;
    }

    /**
     * 
     * @return The isJumpOnly
     */
    @JsonProperty("isJumpOnly")
    public Boolean getIsJumpOnly() {
        return isJumpOnly;
    }

    /**
     * 
     * @param isJumpOnly The isJumpOnly
     */
    @JsonProperty("isJumpOnly")
    public void setIsJumpOnly(Boolean isJumpOnly) {
        this.isJumpOnly = isJumpOnly;
    }

    /**
     * 
     * @return The isOfficial
     */
    @JsonProperty("isOfficial")
    public Boolean getIsOfficial() {
        return isOfficial;
    }

    /**
     * 
     * @param isOfficial The isOfficial
     */
    @JsonProperty("isOfficial")
    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * 
     * @return The itemsPerPage
     */
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * 
     * @param itemsPerPage The itemsPerPage
     */
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * 
     * @return The keyword
     */
    @JsonProperty("keyword")
    public String getKeyword() {
        return keyword;
    }

    /**
     * 
     * @param keyword The keyword
     */
    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 
     * @return The ordering
     */
    @JsonProperty("ordering")
    public Ordering getOrdering() {
        return ordering;
    }

    /**
     * 
     * @param ordering The ordering
     */
    @JsonProperty("ordering")
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    /**
     * 
     * @return The page
     */
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    /**
     * 
     * @param page The page
     */
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    /**
     * 
     * @return The widthMax
     */
    @JsonProperty("widthMax")
    public Long getWidthMax() {
        return widthMax;
    }

    /**
     * 
     * @param widthMax The widthMax
     */
    @JsonProperty("widthMax")
    public void setWidthMax(Long widthMax) {
        this.widthMax = widthMax;
    }

    /**
     * 
     * @return The widthMin
     */
    @JsonProperty("widthMin")
    public Long getWidthMin() {
        return widthMin;
    }

    /**
     * 
     * @param widthMin The widthMin
     */
    @JsonProperty("widthMin")
    public void setWidthMin(Long widthMin) {
        this.widthMin = widthMin;
    }

    /**
     * 
     * @return The ownerFilters
     */
    @JsonProperty("ownerFilters")
    public List<Long> getOwnerFilters() {
        // Returns the stored list itself rather than a copy, so adding ids through this reference
        // changes what this request serializes.
        return ownerFilters;
    }

    /**
     * 
     * @param ownerFilters The ownerFilters
     */
    @JsonProperty("ownerFilters")
    public void setOwnerFilters(List<Long> ownerFilters) {
        // Replaces the list reference. Passing null makes the getter return null and drops the key
        // from the output instead of sending [].
        this.ownerFilters = ownerFilters;
    }

    @Override
    public String toString() {
        // Builds the text by reflection over every field, so new fields appear in it without
        // changes here.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty fields that equals compares, additionalProperties included. Any
        // field added to the class must be appended both here and in equals, or equal objects
        // could hash differently.
        return new HashCodeBuilder().append(canUse).append(diagonalMax).append(keyword).append(isOfficial).append(ordering).append(colorMode).append(itemsPerPage).append(dpiMin).append(fileSizeMin).append(diagonalMin).append(dpiMax).append(fileSizeMax).append(widthMax).append(heightMax).append(widthMin).append(page).append(ownerFilters).append(heightMin).append(isJumpOnly).append(additionalProperties).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits before the field-by-field comparison.
        if (obj == this) return true;
        // Also returns false for null, since instanceof is false for null.
        if (!(obj instanceof ItemsListRequestBody)) return false;
        ItemsListRequestBody rhs = ((ItemsListRequestBody) obj);
        // Compares field by field with null-safe equality. Lists and the map are compared by their
        // own equals, so element order in ownerFilters matters: [1,2] is not equal to [2,1].
        return new EqualsBuilder().append(canUse, rhs.canUse).append(diagonalMax, rhs.diagonalMax).append(keyword, rhs.keyword).append(isOfficial, rhs.isOfficial).append(ordering, rhs.ordering).append(colorMode, rhs.colorMode).append(itemsPerPage, rhs.itemsPerPage).append(dpiMin, rhs.dpiMin).append(fileSizeMin, rhs.fileSizeMin).append(diagonalMin, rhs.diagonalMin).append(dpiMax, rhs.dpiMax).append(fileSizeMax, rhs.fileSizeMax).append(widthMax, rhs.widthMax).append(heightMax, rhs.heightMax).append(widthMin, rhs.widthMin).append(page, rhs.page).append(ownerFilters, rhs.ownerFilters).append(heightMin, rhs.heightMin).append(isJumpOnly, rhs.isJumpOnly).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Jackson writes each entry of this map as a top-level key of the request, alongside the
        // declared properties.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called by Jackson for each unknown key while reading. A repeated name overwrites the
        // earlier value, because HashMap put replaces it, and a null value is stored as is.
        this.additionalProperties.put(name, value);
    }

}
