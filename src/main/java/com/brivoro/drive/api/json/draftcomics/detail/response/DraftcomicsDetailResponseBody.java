/*
 * Extends the draft resource with the owning team and a list of users. These two keys are placed
 * first in the output, and null ones are dropped.
 */
package com.brivoro.drive.api.json.draftcomics.detail.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.Draftcomic;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;

/**
 * Body of draftcomics detail: the draft with the team that owns it and the users it names.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "relatedTeam",
    "relatedUsers"
})
public class DraftcomicsDetailResponseBody extends Draftcomic {

    // Neither field has accessors; Jackson binds them through the field annotations.
    @JsonProperty("relatedTeam")
    private RelatedTeam relatedTeam;
    @JsonProperty("relatedUsers")
    private List<RelatedUser> relatedUsers;

}
