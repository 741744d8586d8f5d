/*
 * Binds a brush material resource to JSON. Two brush-specific keys, the script text and the
 * default settings, sit on top of the inherited material properties. Any key that maps to no
 * property is kept in a map and written back on serialization. Null values are omitted on output,
 * and the listed order fixes where each key appears.
 */
package com.brivoro.drive.api.json.resources;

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
 * 筆を表す
 * 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isJumpOnly",
    "appliedAt",
    "description",
    "title",
    "contentId",
    "materialType",
    "requesterPermission",
    "visibility",
    "thumbnail",
    "copyfromId",
    "isOfficial",
    "requesterCanUse",
    "file",
    "updatedAt",
    "scriptText",
    "ownerId",
    "defaultSettings",
    "type",
    "id",
    "createdAt",
    "usability"
})
public class Brush extends AbstractMaterial {

    // A nested BrushMaterialDefaultSettings object that Jackson binds through its own type; a null
    // value omits the key on output.
    @JsonProperty("defaultSettings")
    private BrushMaterialDefaultSettings defaultSettings;
    // Stored as raw text; this class neither parses nor checks it.
    @JsonProperty("scriptText")
    private String scriptText;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection-based, so fields inherited from AbstractMaterial and unknown keys take part in
    // the comparison.
    @Override
    public boolean equals(Object o) {
        return EqualsBuilder.reflectionEquals(this, o);
    }

    // Overrides the AbstractMaterial accessor so Jackson's any-getter reads this class's own map.
    // The map is returned live rather than copied, and its entries are written after the named
    // properties.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The defaultSettings
     */
    @JsonProperty("defaultSettings")
    public BrushMaterialDefaultSettings getDefaultSettings() {
        return defaultSettings;
    }

    /**
     * 
     * @return
     *     The scriptText
     */
    @JsonProperty("scriptText")
    public String getScriptText() {
        return scriptText;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Jackson calls this for each key with no matching property; a repeated key replaces the
    // earlier value.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param defaultSettings
     *     The defaultSettings
     */
    @JsonProperty("defaultSettings")
    public void setDefaultSettings(BrushMaterialDefaultSettings defaultSettings) {
        this.defaultSettings = defaultSettings;
    }

    /**
     * 
     * @param scriptText
     *     The scriptText
     */
    @JsonProperty("scriptText")
    public void setScriptText(String scriptText) {
        this.scriptText = scriptText;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
