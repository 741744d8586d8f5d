/*
 * Declares the getters and setters shared by item detail bodies. These cover the id, type and
 * content id, the requester's permission and added solid permissions, and the owner and audit
 * fields. They also cover the title, description and thumbnail, plus the applied and latest
 * versions. Every value is a wrapper or object type, so any can hold null, and a null id is
 * distinct from zero. DetailBodyResponsable extends this type, and the bulk-update bodies use it
 * as the bound for their item type.
 */
package com.brivoro.drive.api.interfaces.images.detail.response;

import com.brivoro.drive.api.json.resources.AdditionalSolidPermission;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.brivoro.drive.api.json.resources.Version;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * {@link DetailBodyResponsable}のベース。
 * 
 * 
 */
public interface BaseDetailBodyResponsable {

	Long getId();

	Type getType();

	String getContentId();

	Permission getRequesterPermission();

	List<AdditionalSolidPermission> getAdditionalSolidPermissions();

	Long getOwnerId();

	Long getCreatedById();

	Date getCreatedAt();

	Long getUpdatedById();

	Date getUpdatedAt();

	String getTitle();

	String getDescription();

	Thumbnail getThumbnail();

	Long getAppliedById();

	Date getAppliedAt();

	/**
	 * Applied and latest versions are held in separate fields, so they can refer to different
	 * Version objects.
	 */
	Version getAppliedVersion();

	Version getLatestVersion();

	Map<String, Object> getAdditionalProperties();

	void setId(Long id);

	void setType(Type type);

	void setContentId(String contentId);

	void setRequesterPermission(Permission requesterPermission);

	void setAdditionalSolidPermissions(List<AdditionalSolidPermission> additionalSolidPermissions);

	void setOwnerId(Long ownerId);

	void setCreatedById(Long createdById);

	void setCreatedAt(Date createdAt);

	void setUpdatedById(Long updatedById);

	void setUpdatedAt(Date updatedAt);

	void setTitle(String title);

	void setDescription(String description);

	void setThumbnail(Thumbnail thumbnail);

	void setAppliedById(Long appliedById);

	void setAppliedAt(Date appliedAt);

	void setAppliedVersion(Version appliedVersion);

	void setLatestVersion(Version latestVersion);

	/**
	 * Extra properties are set one key and value per call, while getAdditionalProperties returns
	 * them together as a map.
	 */
	void setAdditionalProperty(String key, Object value);

}
