/*
 * Models a draft comic item in JSON. It adds only the rendition page spread to what
 * AbstractContainerItem supplies, and it captures every unrecognized key in a map that is written
 * back on output. equals, hashCode and toString compare, hash and print all non-static,
 * non-transient fields by reflection, inherited ones included.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Ranks keys beyond renditionPageSpread. Names that match no property are skipped, and unlisted
 * properties follow the listed ones.
 */
@JsonPropertyOrder({
        "copyfromId",
        "updatedAt",
        "id",
        "createdAt",
        "title",
        "ordering",
        "requesterAnnotationReadAt",
        "type",
        "thumbnail",
        "description",
        "createdById",
        "updatedById",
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
@JsonInclude(JsonInclude.Include.NON_NULL) // Jackson 2.x
public class DraftcomicItem extends AbstractContainerItem {

    // Null until set, and while null it is omitted from output under NON_NULL.
    @JsonProperty("renditionPageSpread")
    private RenditionPageSpread renditionPageSpread;
    // DraftcomicItemDetail declares its own map and overrides both any-accessors, so Jackson never
    // fills this map for detail instances.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so entries a caller adds are serialized as top-level keys.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // Because the comparison is reflective, the unknown-key map takes part: one extra input
        // key makes two otherwise equal items unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
