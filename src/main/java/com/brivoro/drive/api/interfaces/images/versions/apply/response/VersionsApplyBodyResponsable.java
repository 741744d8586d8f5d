/*
 * Describes the body of a versions-apply response as the full version detail body. The two
 * extra-property methods are redeclared with @Override and add no new signature.
 */
package com.brivoro.drive.api.interfaces.images.versions.apply.response;

import com.brivoro.drive.api.interfaces.images.versions.detail.response.VersionsDetailBodyResponsable;

import java.util.Map;

/**
 * response.<b>versionsApply</b>`のbody。
 * 
 */
public interface VersionsApplyBodyResponsable extends VersionsDetailBodyResponsable {

	@Override
	Map<String, Object> getAdditionalProperties();

	@Override
	void setAdditionalProperty(String key, Object value);

}
