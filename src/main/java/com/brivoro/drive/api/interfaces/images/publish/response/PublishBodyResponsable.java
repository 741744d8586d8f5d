/*
 * Describes the body of a publish response: the content id, its URL as a java.net.URI, and a map
 * of extra properties.
 */
package com.brivoro.drive.api.interfaces.images.publish.response;

import java.net.URI;
import java.util.Map;

/**
 * response.<b>publish</b>`のbody。
 * 
 */
public interface PublishBodyResponsable {

	String getContentId();

	URI getUrl();

	Map<String, Object> getAdditionalProperties();

	void setContentId(String contentId);

	void setUrl(URI url);

	void setAdditionalProperty(String key, Object value);

}
