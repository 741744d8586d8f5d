package com.brivoro.drive.api.json.draftcomics.create.response;

import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponse;

/**
 * The response object of the draftcomics create API: the new draft's detail, the server's message
 * and the result code.
 */
public class DraftcomicsCreateResponse extends DraftcomicsDetailResponse {
}
