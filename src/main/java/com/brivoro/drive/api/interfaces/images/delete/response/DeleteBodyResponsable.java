/*
 * Describes the body of a delete response, which declares only a map of extra properties.
 */
package com.brivoro.drive.api.interfaces.images.delete.response;

import java.util.Map;

/**
 * response.<b>delete</b>`のbody。
 * 
 */
public interface DeleteBodyResponsable {

	Map<String, Object> getAdditionalProperties();

	void setAdditionalProperty(String key, Object value);

}
