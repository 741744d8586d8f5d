/*
 * Holds the optional filter, paging and sort fields of a brush list query and lets Jackson write
 * them as one flat JSON object. Null fields are left out, and the rest follow the listed key
 * order. Every named field is boxed, so null means "not sent". The exception is ownerFilters,
 * which starts as an empty list and is written as an empty array unless set to null. Keys with no
 * matching field are kept in a map and written after the named ones. equals and hashCode enumerate
 * all nineteen named fields plus that map by hand, so any new field must be added to both.
 */
package com.brivoro.drive.api.json.materials.brushes.list.request;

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
                           "heightMin",
                   })
public class BrushesListRequestBody implements MaterialsListBodyRequestable {
    @JsonProperty("canUse")
    private Boolean canUse;
    @JsonProperty("colorMode")
    private ColorMode colorMode;
    // Each min/max pair is stored independently. Nothing in this class checks that a min is not
    // above its max, so both values are sent exactly as set.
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
    // No default page size or page number is applied here. Leaving these null omits the keys, and
    // zero or negative values are sent as given.
    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    @JsonProperty("keyword")
    private String keyword;
    @JsonProperty("ordering")
    private MaterialsListBodyRequestable.Ordering ordering;
    @JsonProperty("page")
    private Long page;
    @JsonProperty("widthMax")
    private Long widthMax;
    @JsonProperty("widthMin")
    private Long widthMin;
    // Starts empty rather than null, so NON_NULL still serializes it. A fresh body with only page
    // set to 2 writes {"page":2,"ownerFilters":[]}. Call setOwnerFilters(null) to drop the key.
    @JsonProperty("ownerFilters")
    private List<Long> ownerFilters = new ArrayList<Long>();
    // Collects keys that match no declared property. Both equals and hashCode include it, so two
    // bodies that differ only in an extra key are unequal.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The identity check short-circuits first, and the instanceof test also rejects null. Fields
    // are then compared pairwise, with null equal to null. The list and the map use their own
    // equals, so owner IDs [1,2] and [2,1] make two bodies unequal because list equality is
    // order-sensitive.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof BrushesListRequestBody) == false) {
            return false;
        }
        BrushesListRequestBody rhs = ((BrushesListRequestBody) other);
        return new EqualsBuilder().append(this.canUse, rhs.canUse).append(this.diagonalMax, rhs.diagonalMax).append(
                this.keyword, rhs.keyword).append(this.isOfficial, rhs.isOfficial).append(this.ordering,
                                                                                          rhs.ordering).append(
                this.colorMode, rhs.colorMode).append(this.itemsPerPage, rhs.itemsPerPage).append(this.dpiMin,
                                                                                                  rhs.dpiMin).append(
                this.fileSizeMin, rhs.fileSizeMin).append(this.diagonalMin, rhs.diagonalMin).append(this.dpiMax,
                                                                                                    rhs.dpiMax).append(
                this.fileSizeMax, rhs.fileSizeMax).append(this.widthMax, rhs.widthMax).append(this.heightMax,
                                                                                              rhs.heightMax).append(
                this.widthMin, rhs.widthMin).append(this.page, rhs.page).append(this.ownerFilters,
                                                                                rhs.ownerFilters).append(this.heightMin,
                                                                                                         rhs.heightMin).append(this.isJumpOnly, rhs.isJumpOnly).append(
                this.additionalProperties, rhs.additionalProperties).isEquals();
    }

    // Returns the live map, not a copy. Entries added through it are serialized and change equals
    // and hashCode.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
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

    // The ordering value comes from a type nested in the implemented interface, and it is
    // serialized under "ordering" like the other fields.
    @Override
    @JsonProperty("ordering")
    public MaterialsListBodyRequestable.Ordering getOrdering() {
        return ordering;
    }

    // Returns the stored list itself, so adding IDs through it changes the request, its equality
    // and its hash. A body mutated this way while held in a hash-based collection can no longer be
    // found there.
    @Override
    @JsonProperty("ownerFilters")
    public List<Long> getOwnerFilters() {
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

    // Appends the same twenty values, in the same order, that equals compares. Equal bodies
    // therefore hash alike. Keep both lists in step when adding a field.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(canUse).append(diagonalMax).append(keyword).append(isOfficial).append(
                ordering).append(colorMode).append(itemsPerPage).append(dpiMin).append(fileSizeMin).append(
                diagonalMin).append(dpiMax).append(fileSizeMax).append(widthMax).append(heightMax).append(
                widthMin).append(page).append(ownerFilters).append(heightMin).append(isJumpOnly).append(additionalProperties).toHashCode();
    }

    // Jackson routes each unknown key here during deserialization. A repeated name overwrites the
    // earlier value.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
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
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    @JsonProperty("ordering")
    public void setOrdering(MaterialsListBodyRequestable.Ordering ordering) {
        this.ordering = ordering;
    }

    // Keeps the caller's list reference, so later changes the caller makes to that list show up in
    // this body. Null removes the key from output and makes getOwnerFilters return null.
    @Override
    @JsonProperty("ownerFilters")
    public void setOwnerFilters(List<Long> ownerFilters) {
        this.ownerFilters = ownerFilters;
    }

    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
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

    // Reflection prints every field by name, including the owner-filter list and the extra-key
    // map. Null fields are included here even though they are left out of the JSON.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
