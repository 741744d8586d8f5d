/*
 * Describes the body of a versions-create response: the version detail plus upload information for
 * the source file and for the export file.
 */
package com.brivoro.drive.api.interfaces.images.versions.create.response;

import com.brivoro.drive.api.interfaces.images.versions.detail.response.VersionsDetailBodyResponsable;
import com.brivoro.drive.api.json.resources.FileUploadInfo;

/**
 * response.<b>versionsCreate</b>`のbody。
 * 
 */
public interface VersionsCreateBodyResponsable extends VersionsDetailBodyResponsable {

	/**
	 * The source file and the export file each get their own FileUploadInfo, read and set
	 * independently.
	 */
	FileUploadInfo getSourceFileUploadInfo();

	FileUploadInfo getExportFileUploadInfo();

	void setSourceFileUploadInfo(FileUploadInfo sourceFileUploadInfo);

	void setExportFileUploadInfo(FileUploadInfo exportFileUploadInfo);

}
