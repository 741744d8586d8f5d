package com.brivoro.drive.api.json.draftcomics.items.create.response;

import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponse;

/**
 * The response object of the draftcomic items create API: the new item's detail, the server's
 * message and the result code.
 */
public class DraftcomicItemsCreateResponse extends DraftcomicItemsDetailResponse {
}
