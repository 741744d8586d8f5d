package com.brivoro.drive.api.interfaces.images.versions.updatecomment.response;

import com.brivoro.drive.api.interfaces.images.versions.detail.response.VersionsDetailBodyResponsable;

/**
 * The basic interface for response body of updateComment endpoints in the ImageVersions resource.
 */
public interface VersionsUpdateCommentBodyResponsable extends VersionsDetailBodyResponsable {
}
