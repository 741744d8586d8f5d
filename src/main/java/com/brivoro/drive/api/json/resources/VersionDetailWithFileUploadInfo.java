/*
 * Extends the version-detail body with upload information for the source and export files, as the
 * version-create response. It inherits the unknown-field map and the reflective equals, hashCode
 * and toString, which cover these two fields too because they walk the runtime class.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.create.response.VersionsCreateBodyResponsable;

/**
 * The order list places both upload-info properties right after isAuto. As in the parent, a null
 * property, such as an upload info that was never set, is left out of the output.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = { "comment", "appliedAt", "isAuto", "sourceFileUploadInfo", "exportFileUploadInfo", "sourceFile",
        "parentVersionNumber", "isLoaded", "versionNumber", "status", "appliedBy", "createdBy", "exportFile",
        "thumbnail", "createdAt" })

public class VersionDetailWithFileUploadInfo extends VersionDetail implements VersionsCreateBodyResponsable {
    @JsonProperty("exportFileUploadInfo")
    private FileUploadInfo exportFileUploadInfo;

    @JsonProperty("sourceFileUploadInfo")
    private FileUploadInfo sourceFileUploadInfo;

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
    @JsonProperty("exportFileUploadInfo")
    public void setExportFileUploadInfo(FileUploadInfo exportFileUploadInfo) {
        this.exportFileUploadInfo = exportFileUploadInfo;
    }

    @Override
    @JsonProperty("sourceFileUploadInfo")
    public void setSourceFileUploadInfo(FileUploadInfo sourceFileUploadInfo) {
        this.sourceFileUploadInfo = sourceFileUploadInfo;
    }
}
