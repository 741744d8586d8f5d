/*
 * Binds one item of a comic for Jackson. Beyond the inherited container-item properties, it adds
 * an item type, a page number, a rendition page spread and an applied-at time. Unknown keys are
 * captured into a map and written back on output. Nulls are omitted when writing, and equality,
 * hashing and toString reflect over every field, including inherited ones and that map.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * コミックの項目を表す
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "copyfromId",
    "updatedAt",
    "id",
    "createdAt",
    "title",
    "ordering",
    "requesterAnnotationReadAt",
    "pageNumber",
    "type",
    "thumbnail",
    "description",
    "createdById",
    "updatedById",
    "comicItemType",
    "appliedAt",
    "requesterNumberOfUnreadAnnotations",
    "contentId",
    "additionalSolidPermissions",
    "renditionPageSpread",
    "requesterPermission",
    "lastAnnotatedAt",
    "colorMode",
    "appliedById",
    "ownerId"
})
public class ComicItem extends AbstractContainerItem {

    // Private, with no getter or setter in this class, so Java callers cannot reach it here.
    // Jackson binds the "appliedAt" key through the field annotation, and the reflection-based
    // equals, hashCode and toString still include it.
    @JsonProperty("appliedAt")
    private Date appliedAt;
    @JsonProperty("comicItemType")
    private ComicItemType comicItemType;
    // A Long wrapper that is null when absent; nothing here validates it or relates it to other
    // items.
    @JsonProperty("pageNumber")
    private Long pageNumber;
    @JsonProperty("renditionPageSpread")
    private RenditionPageSpread renditionPageSpread;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    // Returns the live map; changes made by callers appear in the next serialized output and in
    // equality.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The comicItemType
     */
    @JsonProperty("comicItemType")
    public ComicItemType getComicItemType() {
        return comicItemType;
    }

    /**
     * 
     * @return
     *     The pageNumber
     */
    @JsonProperty("pageNumber")
    public Long getPageNumber() {
        return pageNumber;
    }

    /**
     * 
     * @return
     *     The renditionPageSpread
     */
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Jackson routes every key without a matching property here; a repeated key overwrites the
    // earlier entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param comicItemType
     *     The comicItemType
     */
    @JsonProperty("comicItemType")
    public void setComicItemType(ComicItemType comicItemType) {
        this.comicItemType = comicItemType;
    }

    /**
     * 
     * @param pageNumber
     *     The pageNumber
     */
    @JsonProperty("pageNumber")
    public void setPageNumber(Long pageNumber) {
        // Stores the value as given, null included, and a null omits pageNumber on output.
        this.pageNumber = pageNumber;
    }

    /**
     * 
     * @param renditionPageSpread
     *     The renditionPageSpread
     */
    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
    }

    // The reflection output includes the inherited fields and the private appliedAt, so it shows
    // more than the getters expose.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
