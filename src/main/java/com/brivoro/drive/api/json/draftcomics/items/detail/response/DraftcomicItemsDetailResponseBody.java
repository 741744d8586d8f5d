/*
 * Extends the page detail resource with the team the page belongs to and the users it refers to.
 * The property order puts these two keys first in the written JSON, ahead of the inherited ones.
 */
package com.brivoro.drive.api.json.draftcomics.items.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.DraftcomicItemDetail;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;

/**
 * Body of draftcomic items detail: the page with the team that owns it and the users it names.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "relatedTeam",
    "relatedUsers"
})
public class DraftcomicItemsDetailResponseBody extends DraftcomicItemDetail {

    // Has no accessors, so Jackson reads and writes it directly through the field annotation.
    @JsonProperty("relatedTeam")
    private RelatedTeam relatedTeam;
    @JsonProperty("relatedUsers")
    private List<RelatedUser> relatedUsers;

}
