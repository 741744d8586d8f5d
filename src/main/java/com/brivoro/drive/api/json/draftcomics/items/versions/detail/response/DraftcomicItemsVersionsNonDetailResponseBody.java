/*
 * Holds one draftcomic item version record (comment, applied and created times and users, source
 * and export files, a load flag and version numbers) as a Jackson bean that extends
 * DraftcomicItemsVersionsDetailResponseBody and implements VersionsDetailBodyResponsable. Every
 * field, getter and setter is marked @JsonIgnore, so Jackson does not bind these values through
 * this class's own members; code sets and reads them through the overridden accessors. Keys that
 * Jackson routes to the any-setter are kept in additionalProperties and written back out by the
 * any-getter. equals, hashCode and toString all work by reflection over the field values.
 */
package com.brivoro.drive.api.json.draftcomics.items.versions.detail.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.detail.response.VersionsDetailBodyResponsable;
import com.brivoro.drive.api.json.resources.File;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL drops null properties on output; the listed order only affects properties Jackson
 * actually serializes.
 */
@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({
    "comment",
    "appliedAt",
    "sourceFile",
    "parentVersionNumber",
    "isLoaded",
    "versionNumber",
    "appliedBy",
    "createdBy",
    "exportFile",
    "createdAt"
})
public class DraftcomicItemsVersionsNonDetailResponseBody extends DraftcomicItemsVersionsDetailResponseBody implements VersionsDetailBodyResponsable
{

    @JsonIgnore
    private Date appliedAt;
    @JsonIgnore
    private RelatedUser appliedBy;
    @JsonIgnore
    private String comment;
    @JsonIgnore
    private Date createdAt;
    @JsonIgnore
    private RelatedUser createdBy;
    @JsonIgnore
    private File exportFile;
    // Boxed, so null means the flag was never set, which is distinct from false.
    @JsonIgnore
    private Boolean isLoaded;
    /**
     * The version number of the parent version
     * 
     */
    @JsonIgnore
    private Long parentVersionNumber;
    @JsonIgnore
    private File sourceFile;
    /**
     * Version number
     * 
     */
    @JsonIgnore
    private Long versionNumber;
    // Created empty for each instance; a repeated key overwrites its earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares every non-transient field, inherited ones included, so two distinct bodies with the
    // same values are equal.
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    // Returns the live map, not a copy, so a caller's changes show up in this object and in its
    // equality and hash.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * The date and time when the version is applied to the Draft Comic data
     * 
     */
    @JsonIgnore
    @Override
    public Date getAppliedAt() {
        return appliedAt;
    }

    @JsonIgnore
    @Override
    public RelatedUser getAppliedBy() {
        return appliedBy;
    }

    /**
     * Comment
     * 
     */
    @JsonIgnore
    @Override
    public String getComment() {
        return comment;
    }

    /**
     * The date and time when the version is added
     * 
     */
    @JsonIgnore
    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @JsonIgnore
    @Override
    public RelatedUser getCreatedBy() {
        return createdBy;
    }

    @JsonIgnore
    @Override
    public File getExportFile() {
        return exportFile;
    }

    @JsonIgnore
    @Override
    public Boolean getIsLoaded() {
        return isLoaded;
    }

    /**
     * The version number of the parent version
     * 
     */
    @JsonIgnore
    @Override
    public Long getParentVersionNumber() {
        return parentVersionNumber;
    }

    @JsonIgnore
    @Override
    public File getSourceFile() {
        return sourceFile;
    }

    /**
     * Version number
     * 
     */
    @JsonIgnore
    @Override
    public Long getVersionNumber() {
        return versionNumber;
    }

    // Derived from the current field values, so changing a field after storing the object in a
    // hash-based collection changes its hash there.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Stores each unmatched key in this instance's map under its JSON name.
    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * The date and time when the version is applied to the Draft Comic data
     * 
     */
    @JsonIgnore
    @Override
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    @JsonIgnore
    @Override
    public void setAppliedBy(RelatedUser appliedBy) {
        this.appliedBy = appliedBy;
    }

    /**
     * Comment
     * 
     */
    @JsonIgnore
    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The date and time when the version is added
     * 
     */
    @JsonIgnore
    @Override
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @JsonIgnore
    @Override
    public void setCreatedBy(RelatedUser createdBy) {
        this.createdBy = createdBy;
    }

    @JsonIgnore
    @Override
    public void setExportFile(File exportFile) {
        this.exportFile = exportFile;
    }

    @JsonIgnore
    @Override
    public void setIsLoaded(Boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * The version number of the parent version
     * 
     */
    @JsonIgnore
    @Override
    public void setParentVersionNumber(Long parentVersionNumber) {
        this.parentVersionNumber = parentVersionNumber;
    }

    @JsonIgnore
    @Override
    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    /**
     * Version number
     * 
     */
    @JsonIgnore
    @Override
    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
