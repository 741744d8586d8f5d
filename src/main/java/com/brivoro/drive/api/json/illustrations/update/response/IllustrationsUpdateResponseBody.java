/*
 * Response body for an illustration update that takes its detail fields by extending the detail
 * response type and adds its own catch-all map. Jackson calls the overriding any-setter and
 * any-getter, so unknown keys read into an instance land in this class's map and are written back
 * as top-level keys.
 */
package com.brivoro.drive.api.json.illustrations.update.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.update.response.UpdateBodyResponsible;
import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Output keys follow this sequence and nulls are skipped, and this class declares none of the
 * listed names itself.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "appliedAt",
    "appliedVersion",
    "description",
    "title",
    "contentId",
    "additionalSolidPermissions",
    "relatedUsers",
    "requesterPermission",
    "relatedTeam",
    "thumbnail",
    "copyfromId",
    "createdById",
    "updatedById",
    "updatedAt",
    "appliedById",
    "ownerId",
    "latestVersion",
    "colorMode",
    "type",
    "id",
    "createdAt"
})
public class IllustrationsUpdateResponseBody extends IllustrationsDetailResponseBody implements UpdateBodyResponsible {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // Reflection walks up through the superclass, so inherited fields and this class's map all
        // take part in equality.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        // Uses the same field walk as equals, which keeps the two consistent.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
