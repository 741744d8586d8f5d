/*
 * Extends Artwork with a colorMode value bound under the JSON key colorMode, which the property
 * order writes last. It inherits Artwork's reflection-based equals, hashCode and toString, which
 * reflect over the runtime class, so colorMode takes part in them.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ColorMode;

@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({
    "appliedAt",
    "description",
    "title",
    "contentId",
    "additionalSolidPermissions",
    "requesterPermission",
    "thumbnail",
    "copyfromId",
    "createdById",
    "updatedById",
    "updatedAt",
    "appliedById",
    "ownerId",
    "type",
    "id",
    "createdAt",
    "colorMode"
})
public class Image extends Artwork {

    @JsonProperty("colorMode")
    private ColorMode colorMode;

    /**
     * 
     * @return
     *     The colorMode
     */
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    /**
     * 
     * @param colorMode
     *     The colorMode
     */
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

}
