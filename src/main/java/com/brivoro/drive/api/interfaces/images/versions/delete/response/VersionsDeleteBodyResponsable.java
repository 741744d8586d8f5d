/*
 * Describes the body of a versions-delete response, which declares only a map of extra properties.
 */
package com.brivoro.drive.api.interfaces.images.versions.delete.response;

import java.util.Map;

/**
 * response.<b>versionsDelete</b>`のbody。
 * 
 */
public interface VersionsDeleteBodyResponsable {

	Map<String, Object> getAdditionalProperties();

	void setAdditionalProperty(String key, Object value);

}
