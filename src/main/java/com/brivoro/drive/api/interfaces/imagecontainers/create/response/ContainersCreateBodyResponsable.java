/*
 * Body for container creation, declaring nothing beyond the container detail contract it extends.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.create.response;

import com.brivoro.drive.api.interfaces.imagecontainers.detail.response.ContainersDetailBodyResponsable;

public interface ContainersCreateBodyResponsable extends ContainersDetailBodyResponsable {
}
