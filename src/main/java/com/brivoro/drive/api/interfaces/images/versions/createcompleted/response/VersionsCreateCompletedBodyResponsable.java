package com.brivoro.drive.api.interfaces.images.versions.createcompleted.response;

import com.brivoro.drive.api.interfaces.images.versions.detail.response.VersionsDetailBodyResponsable;

/**
 * response.<b>versionsCreateCompleted</b>`のbody。
 * 
 */
public interface VersionsCreateCompletedBodyResponsable extends VersionsDetailBodyResponsable {

}
