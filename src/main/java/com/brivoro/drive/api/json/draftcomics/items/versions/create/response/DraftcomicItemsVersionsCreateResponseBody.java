package com.brivoro.drive.api.json.draftcomics.items.versions.create.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.brivoro.drive.api.json.resources.VersionDetailWithFileUploadInfo;

/**
 * Body of draftcomic item versions create: the new version with where to upload its file.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DraftcomicItemsVersionsCreateResponseBody extends VersionDetailWithFileUploadInfo {
}
