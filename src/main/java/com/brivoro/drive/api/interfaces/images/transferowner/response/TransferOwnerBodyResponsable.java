/*
 * Describes the body of a transfer-owner response, which declares only a map of extra properties.
 */
package com.brivoro.drive.api.interfaces.images.transferowner.response;

import java.util.Map;

/**
 * response.<b>transferOwner</b>`のbody。
 * 
 */
public interface TransferOwnerBodyResponsable {

	Map<String, Object> getAdditionalProperties();

	void setAdditionalProperty(String key, Object value);

}
