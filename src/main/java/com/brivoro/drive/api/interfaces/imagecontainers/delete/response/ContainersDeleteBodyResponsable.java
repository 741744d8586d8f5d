/*
 * Body for container deletion, with no fixed fields; extra properties are read as a map and added
 * one name at a time.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.delete.response;

import java.util.Map;

public interface ContainersDeleteBodyResponsable {
	Map<String, Object> getAdditionalProperties();
	void setAdditionalProperty(String name, Object value);
}
