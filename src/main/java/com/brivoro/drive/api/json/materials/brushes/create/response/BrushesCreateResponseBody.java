/*
 * Brush creation response that extends the brush detail response and adds a fileUploadInfo
 * property plus a catch-all map. Jackson binds fileUploadInfo by name, sends unmatched keys into
 * the map through the overriding any-setter, and writes them back as top-level keys. Reflection
 * over this class and its superclass gives equality, hashing and string form.
 */
package com.brivoro.drive.api.json.materials.brushes.create.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.create.response.MaterialsCreateBodyResponsible;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponseBody;
import com.brivoro.drive.api.json.resources.FileUploadInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * fileUploadInfo sits third in the output, between materialType and copyfromId, and null values,
 * including an unset fileUploadInfo, are omitted.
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
    "scriptText",
    "defaultSettings",
    "appliedAt",
    "contentId",
    "requesterPermission",
    "ownerId",
    "usability"
})
public class BrushesCreateResponseBody extends BrushesDetailResponseBody implements MaterialsCreateBodyResponsible {

    // The only named field this class adds on top of the detail body.
    @JsonProperty("fileUploadInfo")
    private FileUploadInfo fileUploadInfo;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // fileUploadInfo and the map both take part, along with the inherited fields.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("fileUploadInfo")
    @Override
    public FileUploadInfo getFileUploadInfo() {
        // Stays null until it is set by the setter or by reading a fileUploadInfo key.
        return fileUploadInfo;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("fileUploadInfo")
    @Override
    public void setFileUploadInfo(FileUploadInfo fileUploadInfo) {
        this.fileUploadInfo = fileUploadInfo;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
