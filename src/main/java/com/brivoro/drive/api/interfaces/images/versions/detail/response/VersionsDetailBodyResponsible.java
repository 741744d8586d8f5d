package com.brivoro.drive.api.interfaces.images.versions.detail.response;

/**
 * The name the model classes implement; the members are those of {@link VersionsDetailBodyResponsable}.
 */
public interface VersionsDetailBodyResponsible extends VersionsDetailBodyResponsable {
}
