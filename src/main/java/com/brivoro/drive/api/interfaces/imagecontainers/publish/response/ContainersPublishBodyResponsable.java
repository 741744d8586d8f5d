/*
 * Describes the publish result: the published address as a java.net.URI, the content id, and extra
 * properties added one at a time.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.publish.response;

import java.net.URI;
import java.util.Map;

public interface ContainersPublishBodyResponsable {

	URI getUrl();
	void setUrl(URI url);

    String getContentId();
    void setContentId(String contentId);

    public Map<String, Object> getAdditionalProperties();

    public void setAdditionalProperty(String name, Object value);

}
