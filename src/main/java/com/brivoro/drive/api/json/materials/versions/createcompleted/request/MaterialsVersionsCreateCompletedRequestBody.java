/*
 * Holds the two upload identifiers, one for the export file and one for the source file, sent as
 * plain strings in the completion request body. Jackson maps both through the annotated accessors,
 * which implement the completion body interface, and stores any other key in the
 * additional-properties map. No format check is made here, so any string, including null, is
 * accepted and passed through.
 */
package com.brivoro.drive.api.json.materials.versions.createcompleted.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.createcompleted.request.VersionsCreateCompletedBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Null identifiers are left out, so setting only the source identifier yields
 * {"sourceFileUploadUUID":"..."} with no export key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "exportFileUploadUUID",
        "sourceFileUploadUUID"
})
public class MaterialsVersionsCreateCompletedRequestBody implements VersionsCreateCompletedBodyRequestable {

    @JsonProperty("exportFileUploadUUID")
    private String exportFileUploadUUID;
    @JsonProperty("sourceFileUploadUUID")
    private String sourceFileUploadUUID;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection compares both identifiers and the extra map, so equality depends on all three.
    // hashCode covers the same fields.
    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonProperty("exportFileUploadUUID")
    public String getExportFileUploadUUID() {
        return exportFileUploadUUID;
    }

    @Override
    @JsonProperty("sourceFileUploadUUID")
    public String getSourceFileUploadUUID() {
        return sourceFileUploadUUID;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Nothing here clears the map, so reusing one instance for a second deserialisation keeps the
    // keys from the first.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    @JsonProperty("exportFileUploadUUID")
    public void setExportFileUploadUUID(String exportFileUploadUUID) {
        this.exportFileUploadUUID = exportFileUploadUUID;
    }

    @Override
    @JsonProperty("sourceFileUploadUUID")
    public void setSourceFileUploadUUID(String sourceFileUploadUUID) {
        this.sourceFileUploadUUID = sourceFileUploadUUID;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
