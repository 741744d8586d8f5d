/*
 * Extends the annotated-artwork resource with storage usage and publish transactions for Jackson
 * binding. Unknown JSON keys are captured into a map by the any-setter and written back by the
 * any-getter, so they survive a read-write round trip. Equality, hashing and the string form are
 * computed by reflection over all fields, inherited ones and that map included.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * アノテーション、公開情報を含むアートワークを表す
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "storageUsage",
    "appliedAt",
    "requesterNumberOfUnreadAnnotations",
    "title",
    "contentId",
    "additionalSolidPermissions",
    "requesterPermission",
    "publishTransactions",
    "requesterAnnotationReadAt",
    "thumbnail",
    "copyfromId",
    "createdById",
    "lastAnnotatedAt",
    "updatedById",
    "updatedAt",
    "appliedById",
    "ownerId",
    "type",
    "id",
    "createdAt",
    "description"
})
public class ArtworkWithAdditionalMetaInfo extends AbstractArtworkWithAnnotationInfo {

    @JsonProperty("storageUsage")
    private ArtworkStorageUsage storageUsage;
    // Starts as an empty list, so a response without publishTransactions reads back as an empty
    // list and is written as [] rather than dropped. Only a null passed to the setter lets
    // NON_NULL omit the key.
    @JsonProperty("publishTransactions")
    private List<PublishTransaction> publishTransactions = new ArrayList<PublishTransaction>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The publishTransactions
     */
    @JsonProperty("publishTransactions")
    public List<PublishTransaction> getPublishTransactions() {
        // Returns the live list, not a copy, so adding to it changes what is serialized and what
        // equals compares.
        return publishTransactions;
    }

    /**
     * 
     * @return
     *     The storageUsage
     */
    @JsonProperty("storageUsage")
    public ArtworkStorageUsage getStorageUsage() {
        return storageUsage;
    }

    // Built from the same fields as equals, so it changes after any setter call or map put; don't
    // mutate an instance while it is held as a key in a hash-based collection.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param publishTransactions
     *     The publishTransactions
     */
    @JsonProperty("publishTransactions")
    public void setPublishTransactions(List<PublishTransaction> publishTransactions) {
        this.publishTransactions = publishTransactions;
    }

    /**
     * 
     * @param storageUsage
     *     The storageUsage
     */
    @JsonProperty("storageUsage")
    public void setStorageUsage(ArtworkStorageUsage storageUsage) {
        this.storageUsage = storageUsage;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
