/*
 * Extends the version detail body with upload information for the source file and the export file.
 * Jackson serialises whatever properties the superclass maps together with the two upload-info
 * objects. Unknown keys are kept through the any-setter and any-getter declared here. Equality,
 * hashing and toString walk the fields by reflection, so they also cover the upload info and the
 * extra map.
 */
package com.brivoro.drive.api.json.materials.versions.create.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.create.response.VersionsCreateBodyResponsable;
import com.brivoro.drive.api.json.materials.versions.detail.response.MaterialsVersionsDetailResponseBody;
import com.brivoro.drive.api.json.resources.FileUploadInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Only the two upload-info properties are declared in this class. The other names in this order
 * refer to properties not declared here, and Jackson applies the order to whichever of them the
 * serialised object actually has.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "comment",
        "appliedAt",
        "sourceFileUploadInfo",
        "exportFileUploadInfo",
        "sourceFile",
        "parentVersionNumber",
        "isLoaded",
        "versionNumber",
        "appliedBy",
        "createdBy",
        "exportFile",
        "createdAt"
})
public class MaterialsVersionsCreateResponseBody extends MaterialsVersionsDetailResponseBody implements VersionsCreateBodyResponsable {

    @JsonProperty("exportFileUploadInfo")
    private FileUploadInfo exportFileUploadInfo;
    @JsonProperty("sourceFileUploadInfo")
    private FileUploadInfo sourceFileUploadInfo;
    // The getter and setter declared here both use this map. Extra keys read into this class are
    // therefore stored here, and not in any map the superclass may hold.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("exportFileUploadInfo")
    public FileUploadInfo getExportFileUploadInfo() {
        return exportFileUploadInfo;
    }

    @Override
    @JsonProperty("sourceFileUploadInfo")
    public FileUploadInfo getSourceFileUploadInfo() {
        return sourceFileUploadInfo;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("exportFileUploadInfo")
    public void setExportFileUploadInfo(FileUploadInfo exportFileUploadInfo) {
        this.exportFileUploadInfo = exportFileUploadInfo;
    }

    @Override
    @JsonProperty("sourceFileUploadInfo")
    public void setSourceFileUploadInfo(FileUploadInfo sourceFileUploadInfo) {
        this.sourceFileUploadInfo = sourceFileUploadInfo;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
