/*
 * Carries the upload instructions returned for a version. The caller posts the file to url as
 * multipart form data, adds each FormData value as its own field, and puts the bytes under
 * filePropertyName. The uuid is kept so the version can be completed afterwards. Everything is
 * nullable and left out of the written JSON when null, and unknown keys are kept in
 * additionalProperties.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Where and how to upload a version's file: a multipart POST to url with the formData fields
 * and the file under filePropertyName. uuid names the upload when the version is completed.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "url",
    "uuid",
    "filePropertyName",
    "formData"
})
public class FileUploadInfo {

    // Parsed by Jackson into a java.net.URI, so a malformed string fails deserialization instead
    // of surfacing later at upload time.
    @JsonProperty("url")
    private URI url;
    // Kept as an opaque string, since it is only handed back when the version is completed.
    @JsonProperty("uuid")
    private String uuid;
    // Name of the multipart part that must carry the file bytes; the other form fields come from
    // formData.
    @JsonProperty("filePropertyName")
    private String filePropertyName;
    // Nested object holding the extra form fields; null when the response has no formData key.
    @JsonProperty("formData")
    private FormData formData;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    @JsonProperty("uuid")
    public String getUuid() {
        return uuid;
    }

    @JsonProperty("uuid")
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @JsonProperty("filePropertyName")
    public String getFilePropertyName() {
        return filePropertyName;
    }

    @JsonProperty("filePropertyName")
    public void setFilePropertyName(String filePropertyName) {
        this.filePropertyName = filePropertyName;
    }

    @JsonProperty("formData")
    public FormData getFormData() {
        return formData;
    }

    @JsonProperty("formData")
    public void setFormData(FormData formData) {
        this.formData = formData;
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * The fields the upload must post with the file, each under its own form field name.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "awsAccessKeyId",
        "key",
        "policy",
        "successActionStatus",
        "signature"
    })
    public static class FormData {

        // FormData declares getters only. Jackson fills these private annotated fields directly on
        // read, so application code can read the values but cannot change them.
        @JsonProperty("awsAccessKeyId")
        private String awsAccessKeyId;
        @JsonProperty("key")
        private String key;
        // Like the other form fields, this is copied into the upload form exactly as received.
        @JsonProperty("policy")
        private String policy;
        // A String even though it holds a status value, so it is posted back as the same text that
        // was received.
        @JsonProperty("successActionStatus")
        private String successActionStatus;
        @JsonProperty("signature")
        private String signature;
        // Any form field the response adds beyond the five declared ones ends up here. It is not a
        // declared property, so an upload built from the getters alone would leave it out.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("awsAccessKeyId")
        public String getAwsAccessKeyId() {
            return awsAccessKeyId;
        }

        @JsonProperty("key")
        public String getKey() {
            return key;
        }

        @JsonProperty("policy")
        public String getPolicy() {
            return policy;
        }

        @JsonProperty("successActionStatus")
        public String getSuccessActionStatus() {
            return successActionStatus;
        }

        @JsonProperty("signature")
        public String getSignature() {
            return signature;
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
            // Compares all five fields and the extra map, so two FormData objects are equal only
            // when every posted value matches.
            return EqualsBuilder.reflectionEquals(this, other);
        }

        @Override
        public int hashCode() {
            return HashCodeBuilder.reflectionHashCode(this);
        }

    }

}
