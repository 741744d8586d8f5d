/*
 * Holds the JSON request body for listing artworks, mapped by Jackson. A caller fills it through
 * the setters, and Jackson writes the fields in the fixed property order, leaving out any that are
 * null. Unknown keys read from JSON are kept in a side map and written back out as top-level keys,
 * so a read-then-write round trip keeps them. The nested Ordering enum converts sort keys to and
 * from their wire strings.
 */
package com.brivoro.drive.api.json.artworks.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;
import com.brivoro.drive.api.json.resources.enums.TypeFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/*
 * json データ構造
 * artworks_listメソッドのリクエストボディ
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "hasUnreadAnnotations",
        "ordering",
        "itemsPerPage",
        "typeFilters",
        "page",
        "ownerFilters"
})
public class ArtworksListRequestBody {
    // Boxed types let each field stay null, so NON_NULL leaves it out of the request instead of
    // sending false or 0.
    @JsonProperty("hasUnreadAnnotations")
    private Boolean hasUnreadAnnotations;
    @JsonProperty("ordering")
    private Ordering ordering;
    @JsonProperty("itemsPerPage")
    private Long itemsPerPage;
    @JsonProperty("page")
    private Long page;
    // Both filter lists start empty, so they serialize as [] unless a setter replaces them with
    // null.
    @JsonProperty("typeFilters")
    private List<TypeFilter> typeFilters = new ArrayList<TypeFilter>();
    @JsonProperty("ownerFilters")
    private List<Long> ownerFilters = new ArrayList<Long>();
    // Filled by setAdditionalProperty while reading JSON; @JsonIgnore keeps the map itself from
    // appearing as a nested key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public ArtworksListRequestBody() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ArtworksListRequestBody) == false) {
            return false;
        }
        ArtworksListRequestBody rhs = ((ArtworksListRequestBody) other);
        // Equality covers all six properties plus the extra-key map, so two bodies that differ
        // only in an unknown key are not equal; hashCode uses the same seven fields to keep the
        // contract.
        return new EqualsBuilder().append(hasUnreadAnnotations, rhs.hasUnreadAnnotations).append(ordering, rhs.ordering).append(itemsPerPage, rhs.itemsPerPage).append(typeFilters, rhs.typeFilters).append(page, rhs.page).append(ownerFilters, rhs.ownerFilters).append(additionalProperties, rhs.additionalProperties).isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, and @JsonAnyGetter flattens its entries into the top level of the
        // output.
        return this.additionalProperties;
    }

    @JsonProperty("hasUnreadAnnotations")
    public Boolean getHasUnreadAnnotations() {
        return hasUnreadAnnotations;
    }

    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    @JsonProperty("ordering")
    public Ordering getOrdering() {
        return ordering;
    }

    @JsonProperty("ownerFilters")
    public List<Long> getOwnerFilters() {
        // Returns the list itself, so a caller can add owner ids in place without calling the
        // setter.
        return ownerFilters;
    }

    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @JsonProperty("typeFilters")
    public List<TypeFilter> getTypeFilters() {
        return typeFilters;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(hasUnreadAnnotations).append(ordering).append(itemsPerPage).append(typeFilters).append(page).append(ownerFilters).append(additionalProperties).toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value, so only the last occurrence is kept.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("hasUnreadAnnotations")
    public void setHasUnreadAnnotations(Boolean hasUnreadAnnotations) {
        this.hasUnreadAnnotations = hasUnreadAnnotations;
    }

    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    @JsonProperty("ordering")
    public void setOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    @JsonProperty("ownerFilters")
    public void setOwnerFilters(List<Long> ownerFilters) {
        // Passing null drops the key from the JSON entirely rather than sending an empty array.
        this.ownerFilters = ownerFilters;
    }

    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    @JsonProperty("typeFilters")
    public void setTypeFilters(List<TypeFilter> typeFilters) {
        this.typeFilters = typeFilters;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public enum Ordering {

        /**
         * Each descending order adds __desc to the ascending key, e.g. UPDATED_AT is sent as
         * updatedAt and UPDATED_AT_DESC as updatedAt__desc.
         */
        TITLE("title"),
        TITLE_DESC("title__desc"),
        UPDATED_BY("updatedBy"),
        UPDATED_BY_DESC("updatedBy__desc"),
        UPDATED_AT("updatedAt"),
        UPDATED_AT_DESC("updatedAt__desc"),
        APPLIED_BY("appliedBy"),
        APPLIED_BY_DESC("appliedBy__desc"),
        APPLIED_AT("appliedAt"),
        APPLIED_AT_DESC("appliedAt__desc"),
        LAST_ANNOTATED_AT("lastAnnotatedAt"),
        LAST_ANNOTATED_AT_DESC("lastAnnotatedAt__desc"),
        __EMPTY__("");
        /**
         * Built once in the static block, after all constants exist, and maps each wire string
         * back to its constant.
         */
        private static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            for (Ordering c : values()) {
                constants.put(c.value, c);
            }
        }

        private final String value;

        Ordering(String value) {
            this.value = value;
        }

        @JsonCreator
        public static Ordering fromValue(String value) {
            // Lookup is exact and case-sensitive: fromValue("title__desc") gives TITLE_DESC, while
            // "Title" or null finds nothing and throws, so reading the whole body fails.
            Ordering constant = constants.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        @Override
        @JsonValue
        public String toString() {
            // Returns the wire string, not the constant name, and @JsonValue makes Jackson write
            // this same string.
            return this.value;
        }

    }
}
