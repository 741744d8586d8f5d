/*
 * Response body for creating a tile material: the full tile detail body plus fileUploadInfo, the
 * only property this class adds. Jackson fills fileUploadInfo from the "fileUploadInfo" key and
 * leaves it out of the output while it is null. Unknown keys go into this class's own map through
 * the any-setter and come back out through the any-getter.
 */
package com.brivoro.drive.api.json.materials.tiles.create.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.create.response.MaterialsCreateBodyResponsible;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponseBody;
import com.brivoro.drive.api.json.resources.FileUploadInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * タイルマテリアル: リソースの作成 レスポンスボディ（アップロード情報付き）
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isOfficial",
    "materialType",
    "fileUploadInfo",
    "copyfromId",
    "file",
    "updatedAt",
    "owner",
    "id",
    "createdAt",
    "title",
    "type",
    "thumbnail",
    "requesterCanUse",
    "isJumpOnly",
    "description",
    "visibility",
    "appliedAt",
    "densityPercent",
    "contentId",
    "requesterPermission",
    "lpi",
    "ownerId",
    "usability"
})
public class TilesCreateResponseBody extends TilesDetailResponseBody implements MaterialsCreateBodyResponsible {

    // Stays null, and so absent from the written JSON, until deserialization or setFileUploadInfo
    // sets it.
    @JsonProperty("fileUploadInfo")
    private FileUploadInfo fileUploadInfo;

    @Override
    public boolean equals(java.lang.Object other) {
        // Reflection walks up the hierarchy, so fileUploadInfo, the inherited tile and owner
        // fields and both additionalProperties maps (this one and the one in
        // TilesDetailResponseBody) all take part.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    // Hides the superclass map of the same name; the overriding accessors here read and write only
    // this one.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands out the live map, so entries a caller adds are serialized too.
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("fileUploadInfo")
    public FileUploadInfo getFileUploadInfo() {
        return fileUploadInfo;
    }

    @Override
    public int hashCode() {
        // Reflects over the same fields as equals, both maps included, so equal objects hash
        // alike.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("fileUploadInfo")
    public void setFileUploadInfo(FileUploadInfo fileUploadInfo) {
        this.fileUploadInfo = fileUploadInfo;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
