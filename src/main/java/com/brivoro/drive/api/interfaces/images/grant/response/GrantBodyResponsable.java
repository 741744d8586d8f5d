/*
 * Describes the body of a grant response, which declares only a map of extra properties.
 */
package com.brivoro.drive.api.interfaces.images.grant.response;

import java.util.Map;

/**
 * response.<b>grant</b>`のbody。
 * 
 */
public interface GrantBodyResponsable {

	Map<String, Object> getAdditionalProperties();

	void setAdditionalProperty(String key, Object value);

}
