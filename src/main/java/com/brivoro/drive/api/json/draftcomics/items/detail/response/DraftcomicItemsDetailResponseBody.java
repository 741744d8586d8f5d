package com.brivoro.drive.api.json.draftcomics.items.detail.response;

import com.brivoro.drive.api.json.resources.DraftcomicItemDetail;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of draftcomic items detail: the page with the team that owns it and the users it names.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "relatedTeam",
    "relatedUsers"
})
public class DraftcomicItemsDetailResponseBody extends DraftcomicItemDetail {

    @JsonProperty("relatedTeam")
    private RelatedTeam relatedTeam;
    @JsonProperty("relatedUsers")
    private List<RelatedUser> relatedUsers;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
