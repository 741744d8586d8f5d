/*
 * Request body for listing tile materials: optional filters (min/max pairs for lpi, density, dpi,
 * width, height, diagonal and file size, flags, a colour mode, a keyword and owner ids) plus
 * paging and ordering. Every field except ownerFilters starts null, and NON_NULL drops nulls, so
 * the JSON holds only what a caller set plus ownerFilters. For example, setting just keyword "x"
 * and page 2 writes {"ownerFilters":[],"keyword":"x","page":2}, in the listed order. No setter
 * validates anything, so a Min above its Max, zero or negative values pass through unchanged.
 * equals and hashCode name each field explicitly, while toString is reflective.
 */
package com.brivoro.drive.api.json.materials.tiles.list.request;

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
 * タイルマテリアル: リソースの一覧取得 リクエストボディ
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
public class TilesListRequestBody implements MaterialsListBodyRequestable {

    /**
     * 線数 下限
     */
    @JsonProperty("lpiMin")
    private Long lpiMin;
    /**
     * 線数 上限
     */
    @JsonProperty("lpiMax")
    private Long lpiMax;
    /**
     * 密度 下限
     */
    @JsonProperty("densityMin")
    private Long densityMin;
    /**
     * 密度 上限
     */
    @JsonProperty("densityMax")
    private Long densityMax;

    /**
     * リクエスターにタイルの利用権が付与されているものだけに絞り込む
     */
    @JsonProperty("canUse")
    private Boolean canUse;

    // Left null unless set, like each bound here; no check ties it to diagonalMin.
    @JsonProperty("diagonalMax")
    private Long diagonalMax;

    // Paired with heightMin, which is declared last among the fields; declaration order has no
    // effect on the JSON, which follows @JsonPropertyOrder.
    @JsonProperty("heightMax")
    private Long heightMax;

    // Three states: null leaves the key out, while true and false are both written.
    @JsonProperty("isJumpOnly")
    private Boolean isJumpOnly;

    /**
     * 公式マテリアルだけに絞り込む
     */
    @JsonProperty("isOfficial")
    private Boolean isOfficial;

    // Paired with dpiMax; both are sent exactly as set.
    @JsonProperty("dpiMin")
    private Long dpiMin;

    /**
     * タイルの配色（カラーモード）による検索
     */
    @JsonProperty("colorMode")
    private ColorMode colorMode;

    // The class fixes no unit; the number is sent exactly as set.
    @JsonProperty("fileSizeMin")
    private Long fileSizeMin;

    // Partner of diagonalMax; null means the key is not sent.
    @JsonProperty("diagonalMin")
    private Long diagonalMin;

    /**
     * 横幅 上限
     */
    @JsonProperty("widthMax")
    private Long widthMax;

    // Partner of widthMax; null omits the key from the request.
    @JsonProperty("widthMin")
    private Long widthMin;

    // Starts as an empty list rather than null, so NON_NULL never drops it and [] is sent by
    // default; only setting it to null removes the key.
    @JsonProperty("ownerFilters")
    private List<Long> ownerFilters = new ArrayList<Long>();

    // Partner of dpiMin; neither value is checked against the other.
    @JsonProperty("dpiMax")
    private Long dpiMax;

    /**
     * 検索キーワード
     */
    @JsonProperty("keyword")
    private String keyword;

    // Partner of fileSizeMin; equals and hashCode compare it like any other field.
    @JsonProperty("fileSizeMax")
    private Long fileSizeMax;

    /**
     * 1ページあたりのアイテム数
     */
    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;

    /**
     * 並び順
     */
    @JsonProperty("ordering")
    private Ordering ordering;

    /**
     * ページ番号
     */
    @JsonProperty("page")
    private Long page;

    // Partner of heightMax; null leaves the key out.
    @JsonProperty("heightMin")
    private Long heightMin;
    
    @Override
    public boolean equals(java.lang.Object other) {
        // Same instance: equal without comparing fields.
        if (other == this) {
            return true;
        }
        // Also returns false for null, which is never an instance; an instance of a subclass
        // passes.
        if ((other instanceof TilesListRequestBody) == false) {
            return false;
        }
        TilesListRequestBody rhs = ((TilesListRequestBody) other);
        // Compares all 23 declared fields plus the extra-key map, each through its own equals
        // (List and Map compare by contents). A field added to the class must be appended here and
        // in hashCode together to keep the two in step.
        return new EqualsBuilder().append(this.densityMax, rhs.densityMax).append(this.isOfficial, rhs.isOfficial).append(this.widthMax, rhs.widthMax).append(this.dpiMax, rhs.dpiMax).append(this.ownerFilters, rhs.ownerFilters).append(this.canUse, rhs.canUse).append(this.heightMin, rhs.heightMin).append(this.ordering, rhs.ordering).append(this.itemsPerPage, rhs.itemsPerPage).append(this.dpiMin, rhs.dpiMin).append(this.fileSizeMax, rhs.fileSizeMax).append(this.diagonalMax, rhs.diagonalMax).append(this.fileSizeMin, rhs.fileSizeMin).append(this.heightMax, rhs.heightMax).append(this.keyword, rhs.keyword).append(this.widthMin, rhs.widthMin).append(this.colorMode, rhs.colorMode).append(this.densityMin, rhs.densityMin).append(this.diagonalMin, rhs.diagonalMin).append(this.lpiMin, rhs.lpiMin).append(this.lpiMax, rhs.lpiMax).append(this.page, rhs.page).append(this.isJumpOnly, rhs.isJumpOnly).append(this.additionalProperties, rhs.additionalProperties).isEquals();
    }

    // Collects keys Jackson finds in the input with no matching property; the map itself is
    // ignored, and only its entries are written via the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Live map: entries a caller adds are serialized and take part in equals and hashCode.
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("canUse")
    public Boolean getCanUse() {
        return canUse;
    }

    @Override
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    @JsonProperty("densityMax")
    public Long getDensityMax() {
        return densityMax;
    }

    @JsonProperty("densityMin")
    public Long getDensityMin() {
        return densityMin;
    }

    @Override
    @JsonProperty("diagonalMax")
    public Long getDiagonalMax() {
        return diagonalMax;
    }

    @Override
    @JsonProperty("diagonalMin")
    public Long getDiagonalMin() {
        return diagonalMin;
    }

    @Override
    @JsonProperty("dpiMax")
    public Long getDpiMax() {
        return dpiMax;
    }

    @Override
    @JsonProperty("dpiMin")
    public Long getDpiMin() {
        return dpiMin;
    }

    @Override
    @JsonProperty("fileSizeMax")
    public Long getFileSizeMax() {
        return fileSizeMax;
    }

    @Override
    @JsonProperty("fileSizeMin")
    public Long getFileSizeMin() {
        return fileSizeMin;
    }

    @Override
    @JsonProperty("heightMax")
    public Long getHeightMax() {
        return heightMax;
    }

    @Override
    @JsonProperty("heightMin")
    public Long getHeightMin() {
        return heightMin;
    }

    @Override
    @JsonProperty("isJumpOnly")
    public Boolean getIsJumpOnly() {
        return isJumpOnly;
    }

    @Override
    @JsonProperty("isOfficial")
    public Boolean getIsOfficial() {
        return isOfficial;
    }

    @Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    @Override
    @JsonProperty("keyword")
    public String getKeyword() {
        return keyword;
    }

    @Override
    @JsonProperty("ordering")
    public Ordering getOrdering() {
        return ordering;
    }

    @Override
    @JsonProperty("ownerFilters")
    public List<Long> getOwnerFilters() {
        // Returns the live list, so ids can be added in place to the default empty list.
        return ownerFilters;
    }

    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @Override
    @JsonProperty("widthMax")
    public Long getWidthMax() {
        return widthMax;
    }

    @Override
    @JsonProperty("widthMin")
    public Long getWidthMin() {
        return widthMin;
    }

    /**
     * 線数 下限
     */
    @JsonProperty("lpiMin")
    public Long getLpiMin() {
        return lpiMin;
    }
    /**
     * 線数 上限
     */
    @JsonProperty("lpiMax")
    public Long getLpiMax() {
        return lpiMax;
    }

    @Override
    public int hashCode() {
        // Appends the same fields in the same order as equals, so equal requests hash alike.
        // Because the list and map are mutable, changing them after a request is put in a
        // hash-based collection changes its hash.
        return new HashCodeBuilder().append(this.densityMax).append(this.isOfficial).append(this.widthMax).append(this.dpiMax).append(this.ownerFilters).append(this.canUse).append(this.heightMin).append(this.ordering).append(this.itemsPerPage).append(this.dpiMin).append(this.fileSizeMax).append(this.diagonalMax).append(this.fileSizeMin).append(this.heightMax).append(this.keyword).append(this.widthMin).append(this.colorMode).append(this.densityMin).append(this.diagonalMin).append(this.lpiMin).append(this.lpiMax).append(this.page).append(this.isJumpOnly).append(this.additionalProperties).toHashCode();
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name overwrites the earlier value; Jackson binds names of declared properties
        // to their setters, so those do not arrive here during reading.
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("canUse")
    public void setCanUse(Boolean canUse) {
        this.canUse = canUse;
    }

    @Override
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    @JsonProperty("densityMax")
    public void setDensityMax(Long densityMax) {
        this.densityMax = densityMax;
    }

    @JsonProperty("densityMin")
    public void setDensityMin(Long densityMin) {
        this.densityMin = densityMin;
    }

    @Override
    @JsonProperty("diagonalMax")
    public void setDiagonalMax(Long diagonalMax) {
        this.diagonalMax = diagonalMax;
    }

    @Override
    @JsonProperty("diagonalMin")
    public void setDiagonalMin(Long diagonalMin) {
        this.diagonalMin = diagonalMin;
    }

    @Override
    @JsonProperty("dpiMax")
    public void setDpiMax(Long dpiMax) {
        this.dpiMax = dpiMax;
    }

    @Override
    @JsonProperty("dpiMin")
    public void setDpiMin(Long dpiMin) {
        this.dpiMin = dpiMin;
    }

    @Override
    @JsonProperty("fileSizeMax")
    public void setFileSizeMax(Long fileSizeMax) {
        this.fileSizeMax = fileSizeMax;
    }

    @Override
    @JsonProperty("fileSizeMin")
    public void setFileSizeMin(Long fileSizeMin) {
        this.fileSizeMin = fileSizeMin;
    }

    @Override
    @JsonProperty("heightMax")
    public void setHeightMax(Long heightMax) {
        this.heightMax = heightMax;
    }

    @Override
    @JsonProperty("heightMin")
    public void setHeightMin(Long heightMin) {
        this.heightMin = heightMin;
    }

    @Override
    @JsonProperty("isJumpOnly")
    public void setIsJumpOnly(Boolean isJumpOnly) {
        this.isJumpOnly = isJumpOnly;
    }

    @Override
    @JsonProperty("isOfficial")
    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        // No range check: zero or a negative count is sent as set.
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        // An empty string is not null, so it is still written.
        this.keyword = keyword;
    }

    @Override
    @JsonProperty("ordering")
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    @Override
    @JsonProperty("ownerFilters")
    public void setOwnerFilters(List<Long> ownerFilters) {
        // Keeps the caller's list itself, not a copy, so later changes to it show in this request;
        // null removes the key from the JSON.
        this.ownerFilters = ownerFilters;
    }

    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
        // Like itemsPerPage, taken as set with no check that it is positive.
        this.page = page;
    }

    @Override
    @JsonProperty("widthMax")
    public void setWidthMax(Long widthMax) {
        this.widthMax = widthMax;
    }

    @Override
    @JsonProperty("widthMin")
    public void setWidthMin(Long widthMin) {
        this.widthMin = widthMin;
    }

    /**
     * 線数 下限
     */
    @JsonProperty("lpiMin")
    public void setLpiMin(Long lpiMin) {
        this.lpiMin = lpiMin;
    }
    /**
     * 線数 上限
     */
    @JsonProperty("lpiMax")
    public void setLpiMax(Long lpiMax) {
        this.lpiMax = lpiMax;
    }

    @Override
    public String toString() {
        // Reflection prints every field, including ones added later, without the upkeep that
        // equals and hashCode need.
        return ToStringBuilder.reflectionToString(this);
    }

}
