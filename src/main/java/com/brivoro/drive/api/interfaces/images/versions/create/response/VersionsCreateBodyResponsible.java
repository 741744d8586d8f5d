package com.brivoro.drive.api.interfaces.images.versions.create.response;

/**
 * The name the model classes implement; the members are those of {@link VersionsCreateBodyResponsable}.
 */
public interface VersionsCreateBodyResponsible extends VersionsCreateBodyResponsable {
}
