/*
 * Request body for listing publications: paging (page, itemsPerPage), a sort order and three kinds
 * of filter. Each value is a nullable wrapper, so an unset value is simply left out of the JSON.
 * Jackson reads and writes the fields through the annotated accessors, and any key without a
 * mapped property is collected in additionalProperties and written back out. Ordering converts
 * between its constants and their wire strings, and it rejects strings it does not know.
 */
package com.brivoro.drive.api.json.publications.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;
import com.brivoro.drive.api.json.resources.enums.PublisherChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL omits unset fields. channelFilters starts as an empty list, so it is sent as an empty
 * array unless it is set to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ordering",
    "itemsPerPage",
    "linkedFilter",
    "channelFilters",
    "page",
    "incompletedFilter"
})
public class PublicationsListRequestBody {

    /**
     * 絞込み（未完了のもののみ）
     * 
     */
    @JsonProperty("incompletedFilter")
    private Boolean incompletedFilter;
    /**
     * 1ページ内の作品数
     * 
     */
    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    /**
     * 絞込み（連携）
     * 
     */
    @JsonProperty("linkedFilter")
    private Boolean linkedFilter;
    /**
     * ソート順
     * 
     */
    @JsonProperty("ordering")
    private PublicationsListRequestBody.Ordering ordering;
    /**
     * ページ
     * 
     */
    @JsonProperty("page")
    private Long page;
    /**
     * 絞込み（投稿先チャンネル）
     * 
     */
    @JsonProperty("channelFilters")
    private List<PublisherChannel> channelFilters = new ArrayList<PublisherChannel>();
    // Holds unmapped JSON keys; JsonIgnore stops the map itself from being written as a property
    // named additionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PublicationsListRequestBody) == false) {
            return false;
        }
        PublicationsListRequestBody rhs = ((PublicationsListRequestBody) other);
        // Compares all six fields plus additionalProperties. channelFilters uses List equality, so
        // the same channels in a different order make two bodies unequal.
        return new EqualsBuilder().append(ordering, rhs.ordering).append(itemsPerPage, rhs.itemsPerPage).append(linkedFilter, rhs.linkedFilter).append(channelFilters, rhs.channelFilters).append(page, rhs.page).append(incompletedFilter, rhs.incompletedFilter).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so a caller's changes show up in the next
        // serialization.
        return this.additionalProperties;
    }

    /**
     * 絞込み（投稿先チャンネル）
     * 
     */
    @JsonProperty("channelFilters")
    public List<PublisherChannel> getChannelFilters() {
        return channelFilters;
    }

    /**
     * 絞込み（未完了のもののみ）
     * 
     */
    @JsonProperty("incompletedFilter")
    public Boolean getIncompletedFilter() {
        return incompletedFilter;
    }

    /**
     * 1ページ内の作品数
     * 
     */
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * 絞込み（連携）
     * 
     */
    @JsonProperty("linkedFilter")
    public Boolean getLinkedFilter() {
        return linkedFilter;
    }

    /**
     * ソート順
     * 
     */
    @JsonProperty("ordering")
    public PublicationsListRequestBody.Ordering getOrdering() {
        return ordering;
    }

    /**
     * ページ
     * 
     */
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, so equal bodies get equal hash codes.
        return new HashCodeBuilder().append(ordering).append(itemsPerPage).append(linkedFilter).append(channelFilters).append(page).append(incompletedFilter).append(additionalProperties).toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

    /**
     * 絞込み（投稿先チャンネル）
     * 
     */
    @JsonProperty("channelFilters")
    public void setChannelFilters(List<PublisherChannel> channelFilters) {
        // Stores the given list itself; passing null removes channelFilters from the output.
        this.channelFilters = channelFilters;
    }

    /**
     * 絞込み（未完了のもののみ）
     * 
     */
    @JsonProperty("incompletedFilter")
    public void setIncompletedFilter(Boolean incompletedFilter) {
        this.incompletedFilter = incompletedFilter;
    }

    /**
     * 1ページ内の作品数
     * 
     */
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * 絞込み（連携）
     * 
     */
    @JsonProperty("linkedFilter")
    public void setLinkedFilter(Boolean linkedFilter) {
        this.linkedFilter = linkedFilter;
    }

    /**
     * ソート順
     * 
     */
    @JsonProperty("ordering")
    public void setOrdering(PublicationsListRequestBody.Ordering ordering) {
        this.ordering = ordering;
    }

    /**
     * ページ
     * 
     */
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Each constant carries its wire string; for example, STARTED_AT_DESC is sent and read as
    // "startedAt__desc".
    public enum Ordering {

        STARTED_AT("startedAt"),
        STARTED_AT_DESC("startedAt__desc"),
        /**
         * Its wire value is the empty string, so fromValue accepts "" instead of throwing.
         */
        __EMPTY__("");
        private final String value;
        private final static Map<String, PublicationsListRequestBody.Ordering> CONSTANTS = new HashMap<String, PublicationsListRequestBody.Ordering>();

        static {
            // CONSTANTS is filled once at class load, after all constants exist, and maps each
            // wire string to its constant.
            for (PublicationsListRequestBody.Ordering c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Ordering(String value) {
            this.value = value;
        }

        /**
         * Serialization writes the wire string rather than the constant name.
         */
        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }

        @JsonCreator
        public static PublicationsListRequestBody.Ordering fromValue(String value) {
            // The lookup is exact and case-sensitive: "startedAt" gives STARTED_AT, while
            // "STARTED_AT", "startedat" or null find nothing.
            PublicationsListRequestBody.Ordering constant = CONSTANTS.get(value);
            if (constant == null) {
                // The unmatched value becomes the exception message, and Jackson reports it as a
                // deserialization error.
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

}
