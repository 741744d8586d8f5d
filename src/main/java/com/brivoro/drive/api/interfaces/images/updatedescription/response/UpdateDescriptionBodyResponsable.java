package com.brivoro.drive.api.interfaces.images.updatedescription.response;

import com.brivoro.drive.api.interfaces.images.detail.response.DetailBodyResponsable;

/**
 * response.<b>updateDescription</b>`のbody。
 * 
 */
public interface UpdateDescriptionBodyResponsable extends DetailBodyResponsable {

}
