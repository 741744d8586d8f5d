/*
 * Builds the item create response by taking every property of the item detail body and adding
 * fileUploadInfo, which the key order places third, after appliedAt. It declares its own private
 * additionalProperties map and overrides both any-accessors, so unknown keys read into this body
 * land here and the map inherited from ItemsDetailResponseBody stays empty. Nulls, including an
 * unset fileUploadInfo, are left out when writing. equals, hashCode and toString run by reflection
 * over the fields of both classes.
 */
package com.brivoro.drive.api.json.materials.items.create.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.create.response.MaterialsCreateBodyResponsible;
import com.brivoro.drive.api.json.materials.items.detail.response.ItemsDetailResponseBody;
import com.brivoro.drive.api.json.resources.FileUploadInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

"isJumpOnly",
"appliedAt",
"fileUploadInfo",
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
public class ItemsCreateResponseBody extends ItemsDetailResponseBody implements MaterialsCreateBodyResponsible {

    @JsonProperty("fileUploadInfo")
    private FileUploadInfo fileUploadInfo;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 追加情報
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * アップロード先
     *
     */
    @Override
    @JsonProperty("fileUploadInfo")
    public FileUploadInfo getFileUploadInfo() {
        return fileUploadInfo;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * 追加情報
     * @param name 項目名
     * @param value 値
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Collects each JSON key that has no declared property and overwrites a repeated key. It
        // replaces the parent's setter, so the inherited map is left empty.
        this.additionalProperties.put(name, value);
    }

    /**
     * アップロード先
     *
     */
    @Override
    @JsonProperty("fileUploadInfo")
    public void setFileUploadInfo(FileUploadInfo fileUploadInfo) {
        // Null is accepted, and under NON_NULL it makes the fileUploadInfo key disappear from the
        // written JSON.
        this.fileUploadInfo = fileUploadInfo;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
