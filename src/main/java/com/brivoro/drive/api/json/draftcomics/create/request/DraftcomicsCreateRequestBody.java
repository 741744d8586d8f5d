/*
 * Extends the update payload with an owner id so a draft can be created, and its property order
 * puts ownerId third among the parent's fields. It declares no extra-key map or equality of its
 * own, so those come from the parent.
 */
package com.brivoro.drive.api.json.draftcomics.create.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.draftcomics.update.request.DraftcomicsUpdateRequestBody;

/**
 * Body of draftcomics create: the new draft's title, owning team and layout.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "title",
    "description",
    "ownerId",
    "pageProgressionDirection",
    "renditionSpread",
    "defaultRenditionFirstPageSpread",
    "comicRulerType",
    "defaultWidth",
    "defaultHeight",
    "defaultDPI",
    "defaultColorMode",
    "renditionOrientation",
    "renditionLayout"
})
public class DraftcomicsCreateRequestBody extends DraftcomicsUpdateRequestBody {

    // Boxed, so leaving it unset yields null, and because null fields are excluded, no ownerId key
    // appears in the JSON.
    @JsonProperty("ownerId")
    private Long ownerId;

    @JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
