/*
 * Describes the body of a version list response: a total count, the Version items, related users,
 * and extra properties.
 */
package com.brivoro.drive.api.interfaces.images.versions.list.response;

import com.brivoro.drive.api.json.resources.RelatedUser;
import com.brivoro.drive.api.json.resources.Version;

import java.util.List;
import java.util.Map;

/**
 * response.<b>versionsList</b>`のbody。
 * 
 */
public interface VersionsListBodyResponsable {

	/**
	 * The total is held apart from the items list, so its value is not tied to getItems().size().
	 */
	Long getTotalItems();

	List<Version> getItems();

	/**
	 * Unlike the container list body, this body carries related users but no related teams.
	 */
	List<RelatedUser> getRelatedUsers();

	Map<String, Object> getAdditionalProperties();

	void setTotalItems(Long totalItems);

	void setItems(List<Version> items);

	void setRelatedUsers(List<RelatedUser> relatedUsers);

	void setAdditionalProperty(String key, Object value);

}
