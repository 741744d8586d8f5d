/*
 * Describes the body of a version detail response. It carries the version and parent version
 * numbers, who created and applied the version and when, a comment, the source and export files,
 * and a loaded flag.
 */
package com.brivoro.drive.api.interfaces.images.versions.detail.response;

import com.brivoro.drive.api.json.resources.File;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.Date;
import java.util.Map;

/**
 * response.<b>versionsDetail</b>`のbody。
 * 
 */
public interface VersionsDetailBodyResponsable {

	Long getVersionNumber();

	/**
	 * Both version numbers are Long wrappers, so either can be null.
	 */
	Long getParentVersionNumber();

	RelatedUser getCreatedBy();

	RelatedUser getAppliedBy();

	Date getCreatedAt();

	Date getAppliedAt();

	String getComment();

	File getSourceFile();

	File getExportFile();

	/**
	 * The loaded flag is a Boolean wrapper, so besides true and false it can be null, and unboxing
	 * a null value throws NullPointerException.
	 */
	Boolean getIsLoaded();

	Map<String, Object> getAdditionalProperties();

	void setVersionNumber(Long versionNumber);

	void setParentVersionNumber(Long parentVersionNumber);

	void setCreatedBy(RelatedUser createdBy);

	void setAppliedBy(RelatedUser appliedBy);

	void setCreatedAt(Date createdAt);

	void setAppliedAt(Date appliedAt);

	void setComment(String comment);

	void setSourceFile(File sourceFile);

	void setExportFile(File exportFile);

	void setIsLoaded(Boolean isLoaded);

	void setAdditionalProperty(String key, Object value);

}
