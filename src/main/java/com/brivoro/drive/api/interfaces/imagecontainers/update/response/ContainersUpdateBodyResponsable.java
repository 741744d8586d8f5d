/*
 * Body for container updates, declaring nothing beyond the container detail contract it extends.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.update.response;

import com.brivoro.drive.api.interfaces.imagecontainers.detail.response.ContainersDetailBodyResponsable;

public interface ContainersUpdateBodyResponsable extends ContainersDetailBodyResponsable {
}
