/*
 * Holds the JSON-mapped state of a version record as a base for concrete version types. Each key
 * is bound by Jackson to a private field with a plain getter and setter pair, and the class adds
 * no logic, validation or defaults. Deserialization fills the fields through the setters and
 * serialization reads them through the getters. An absent key leaves its field null, since every
 * property uses a reference type.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.json.resources.enums.VersionStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * バージョンを表す
 * 
 * 
 */
public abstract class AbstractVersion {

    /**
     * appliedAt and createdAt are java.util.Date, so their JSON form follows the ObjectMapper's
     * date settings; this class fixes no format.
     */
    @JsonProperty("appliedAt")
    private Date appliedAt;
    @JsonProperty("comment")
    private String comment;
    @JsonProperty("createdAt")
    private Date createdAt;
    @JsonProperty("exportFile")
    private File exportFile;
    /**
     * isAuto and isLoaded are Boolean wrappers, so a missing key stays null; callers must check
     * for null before unboxing to boolean, or they get a NullPointerException.
     */
    @JsonProperty("isAuto")
    private Boolean isAuto;
    @JsonProperty("isLoaded")
    private Boolean isLoaded;
    /**
     * parentVersionNumber and versionNumber are Long wrappers that stay null when absent, and
     * nothing in this class checks how the two numbers relate.
     */
    @JsonProperty("parentVersionNumber")
    private Long parentVersionNumber;
    /**
     * sourceFile and exportFile use the File resource type from this package, not java.io.File,
     * which is not imported.
     */
    @JsonProperty("sourceFile")
    private File sourceFile;
    /**
     * Converting between JSON text and the stored constant is left to the VersionStatus enum.
     */
    @JsonProperty("status")
    private VersionStatus status;
    @JsonProperty("thumbnail")
    private Thumbnail thumbnail;
    @JsonProperty("versionNumber")
    private Long versionNumber;
    /**
     * JsonIgnore stops Jackson from treating the map itself as an "additionalProperties" key; it
     * starts empty and is private to this class.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The appliedAt
     */
    @JsonProperty("appliedAt")
    public Date getAppliedAt() {
        return appliedAt;
    }

    /**
     * 
     * @return
     *     The comment
     */
    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @return
     *     The exportFile
     */
    @JsonProperty("exportFile")
    public File getExportFile() {
        return exportFile;
    }

    /**
     * 
     * @return
     *     The isAuto
     */
    @JsonProperty("isAuto")
    public Boolean getIsAuto() {
        return isAuto;
    }

    /**
     * 
     * @return
     *     The isLoaded
     */
    @JsonProperty("isLoaded")
    public Boolean getIsLoaded() {
        return isLoaded;
    }

    /**
     * 
     * @return
     *     The parentVersionNumber
     */
    @JsonProperty("parentVersionNumber")
    public Long getParentVersionNumber() {
        return parentVersionNumber;
    }

    /**
     * 
     * @return
     *     The sourceFile
     */
    @JsonProperty("sourceFile")
    public File getSourceFile() {
        return sourceFile;
    }

    /**
     * 
     * @return
     *     The status
     */
    @JsonProperty("status")
    public VersionStatus getStatus() {
        return status;
    }

    /**
     * 
     * @return
     *     The thumbnail
     */
    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    /**
     * 
     * @return
     *     The versionNumber
     */
    @JsonProperty("versionNumber")
    public Long getVersionNumber() {
        return versionNumber;
    }

    /**
     * 
     * @param appliedAt
     *     The appliedAt
     */
    @JsonProperty("appliedAt")
    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    /**
     * 
     * @param comment
     *     The comment
     */
    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 
     * @param createdAt
     *     The createdAt
     */
    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @param exportFile
     *     The exportFile
     */
    @JsonProperty("exportFile")
    public void setExportFile(File exportFile) {
        this.exportFile = exportFile;
    }

    /**
     * 
     * @param isAuto
     *     The isAuto
     */
    @JsonProperty("isAuto")
    public void setIsAuto(Boolean isAuto) {
        this.isAuto = isAuto;
    }

    /**
     * 
     * @param isLoaded
     *     The isLoaded
     */
    @JsonProperty("isLoaded")
    public void setIsLoaded(Boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * 
     * @param parentVersionNumber
     *     The parentVersionNumber
     */
    @JsonProperty("parentVersionNumber")
    public void setParentVersionNumber(Long parentVersionNumber) {
        // Stores the value as given, null included, with no range check.
        this.parentVersionNumber = parentVersionNumber;
    }

    /**
     * 
     * @param sourceFile
     *     The sourceFile
     */
    @JsonProperty("sourceFile")
    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    /**
     * 
     * @param status
     *     The status
     */
    @JsonProperty("status")
    public void setStatus(VersionStatus status) {
        this.status = status;
    }

    /**
     * 
     * @param thumbnail
     *     The thumbnail
     */
    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * 
     * @param versionNumber
     *     The versionNumber
     */
    @JsonProperty("versionNumber")
    public void setVersionNumber(Long versionNumber) {
        // A null here clears the number; the setter does not compare it with parentVersionNumber.
        this.versionNumber = versionNumber;
    }

}
