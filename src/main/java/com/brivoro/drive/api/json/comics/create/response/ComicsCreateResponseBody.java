/*
 * Represents the JSON response to creating a comic. It reuses every property of the comic detail
 * body it extends and adds only its own store for unknown keys, which Jackson fills through the
 * any-setter and writes back through the any-getter. Equality, hashing and the string form are all
 * computed by reflection.
 */
package com.brivoro.drive.api.json.comics.create.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.create.response.ContainersCreateBodyResponsible;
import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/*
 * json データ構造
 * comicsのcreateメソッドのレスポンスボディ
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
public class ComicsCreateResponseBody extends ComicsDetailResponseBody implements ContainersCreateBodyResponsible {
    // Declared here so that keys with no mapped property land in this map, which the overriding
    // accessors below read and write.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public ComicsCreateResponseBody() {
    }

    @Override
    public boolean equals(Object other) {
        // Reflection compares every non-transient field, inherited ones included, so equality
        // follows the parent's properties and this map without listing them; the reflective
        // hashCode below uses the same set of fields.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Overrides the inherited setter so that extras go into this class's map; a repeated key
        // keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Prints the fields by reflection, including inherited ones and the extra-key map.
        return ToStringBuilder.reflectionToString(this);
    }
}
