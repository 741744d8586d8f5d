/*
 * Describes the body of a container items reorder response, which declares only a map of extra
 * properties.
 */
package com.brivoro.drive.api.interfaces.images.reorder.response;

import java.util.Map;

/**
 * response.<b>reorder</b>`のbody。
 * 
 */
public interface ContainerItemsReorderBodyResponsable {

	Map<String, Object> getAdditionalProperties();

	void setAdditionalProperty(String key, Object value);

}
