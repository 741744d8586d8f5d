/*
 * Body for image creation, adding nothing to the image detail contract.
 */
package com.brivoro.drive.api.interfaces.images.create.response;

import com.brivoro.drive.api.interfaces.images.detail.response.DetailBodyResponsable;

public interface CreateBodyResponsable extends DetailBodyResponsable {
}
