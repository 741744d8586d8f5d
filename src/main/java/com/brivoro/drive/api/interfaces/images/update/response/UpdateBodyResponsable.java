package com.brivoro.drive.api.interfaces.images.update.response;

import com.brivoro.drive.api.interfaces.images.detail.response.DetailBodyResponsable;

/**
 * response.<b>update</b>`のbody。
 * 
 */
public interface UpdateBodyResponsable extends DetailBodyResponsable {

}
