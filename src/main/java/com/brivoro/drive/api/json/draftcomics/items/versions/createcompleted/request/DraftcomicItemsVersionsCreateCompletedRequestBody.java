/*
 * Names an upload by its UUID string and says whether the resulting version should also become the
 * applied one. Jackson writes "sourceFileUploadUUID" and then "withApply", leaves nulls out, and
 * keeps unknown keys in a side map.
 */
package com.brivoro.drive.api.json.draftcomics.items.versions.createcompleted.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of draftcomic item versions create completed: the upload to take, and whether the version
 * becomes the applied one at once.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "sourceFileUploadUUID",
    "withApply"
})
public class DraftcomicItemsVersionsCreateCompletedRequestBody {

    // Kept as a plain String, not java.util.UUID, so its format is never checked here, and null
    // drops the key.
    @JsonProperty("sourceFileUploadUUID")
    private String sourceFileUploadUUID;
    // Boxed Boolean with three states: true, false, or null. Null omits the key rather than
    // sending false.
    @JsonProperty("withApply")
    private Boolean withApply;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("sourceFileUploadUUID")
    public String getSourceFileUploadUUID() {
        return sourceFileUploadUUID;
    }

    @JsonProperty("sourceFileUploadUUID")
    public void setSourceFileUploadUUID(String sourceFileUploadUUID) {
        this.sourceFileUploadUUID = sourceFileUploadUUID;
    }

    @JsonProperty("withApply")
    public Boolean getWithApply() {
        // Returns null when unset, so unboxing it straight into a boolean would throw a
        // NullPointerException.
        return withApply;
    }

    @JsonProperty("withApply")
    public void setWithApply(Boolean withApply) {
        this.withApply = withApply;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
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
        // Equality and hashing cover the UUID, the flag and any extra keys.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
