/*
 * Response body for updating an item material; it adds no properties of its own to the inherited
 * item detail body. Jackson writes the inherited properties in the listed order and omits null
 * ones. On reading, it routes any key it cannot map into setAdditionalProperty, and it writes
 * those entries back out through getAdditionalProperties.
 */
package com.brivoro.drive.api.json.materials.items.update.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.update.response.MaterialsUpdateBodyResponsible;
import com.brivoro.drive.api.json.materials.items.detail.response.ItemsDetailResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * アイテムマテリアル: リソースの更新 レスポンスボディ
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isJumpOnly",
    "appliedAt",
    "description",
    "title",
    "contentId",
    "materialType",
    "requesterPermission",
    "visibility",
    "thumbnail",
    "copyfromId",
    "isOfficial",
    "requesterCanUse",
    "file",
    "updatedAt",
    "owner",
    "ownerId",
    "type",
    "id",
    "createdAt",
    "usability"
})
public class ItemsUpdateResponseBody extends ItemsDetailResponseBody implements MaterialsUpdateBodyResponsible {

    @Override
    public boolean equals(java.lang.Object other) {
        // Reflection compares every non-static, non-transient field, superclass ones included, so
        // fields added later join the comparison with no edit here.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    // @JsonIgnore keeps the map itself out of the output; only its entries appear, flattened in by
    // the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    public int hashCode() {
        // Reflects over the same fields as equals, so equal objects get equal hashes.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value, as HashMap.put does.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
