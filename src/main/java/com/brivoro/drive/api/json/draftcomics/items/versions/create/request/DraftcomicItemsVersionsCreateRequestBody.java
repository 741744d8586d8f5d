/*
 * Describes a new version of a draft comic page before its file is sent. It carries stats of the
 * source file, the version number the new version follows, and an optional comment. The matching
 * reply type carries file upload details. A separate completed request then refers to an upload by
 * its UUID.
 */
package com.brivoro.drive.api.json.draftcomics.items.versions.create.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.FileStat;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of draftcomic item versions create: the file about to be uploaded and the version it follows.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "sourceFileStat",
    "parentVersionNumber",
    "comment"
})
public class DraftcomicItemsVersionsCreateRequestBody {

    // Describes the file only through its FileStat, since the file content itself does not travel
    // in this JSON.
    @JsonProperty("sourceFileStat")
    private FileStat sourceFileStat;
    // Boxed, so leaving it unset omits "parentVersionNumber" from the JSON instead of sending 0.
    @JsonProperty("parentVersionNumber")
    private Long parentVersionNumber;
    // Free text. A null comment omits the key, while an empty string is still sent.
    @JsonProperty("comment")
    private String comment;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("sourceFileStat")
    public FileStat getSourceFileStat() {
        return sourceFileStat;
    }

    @JsonProperty("sourceFileStat")
    public void setSourceFileStat(FileStat sourceFileStat) {
        this.sourceFileStat = sourceFileStat;
    }

    @JsonProperty("parentVersionNumber")
    public Long getParentVersionNumber() {
        return parentVersionNumber;
    }

    @JsonProperty("parentVersionNumber")
    public void setParentVersionNumber(Long parentVersionNumber) {
        this.parentVersionNumber = parentVersionNumber;
    }

    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, whose entries are written as extra top-level keys after comment.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object other) {
        // Two bodies are equal only when the stats, the parent number, the comment and the extra
        // keys all match by reflection.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
