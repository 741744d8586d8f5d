/*
 * Describes the body of a revoke response, which declares only a map of extra properties.
 */
package com.brivoro.drive.api.interfaces.images.revoke.response;

import java.util.Map;

/**
 * response.<b>revoke</b>`のbody。
 * 
 */
public interface RevokeBodyResponsable {

	Map<String, Object> getAdditionalProperties();

	void setAdditionalProperty(String key, Object value);

}
