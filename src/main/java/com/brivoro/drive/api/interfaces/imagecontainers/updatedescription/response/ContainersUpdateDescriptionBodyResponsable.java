/*
 * Body for container description updates, declaring nothing beyond the container detail contract
 * it extends.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.updatedescription.response;

import com.brivoro.drive.api.interfaces.imagecontainers.detail.response.ContainersDetailBodyResponsable;

public interface ContainersUpdateDescriptionBodyResponsable extends ContainersDetailBodyResponsable {
}
