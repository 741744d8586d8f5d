/*
 * Adds a position and a colour mode to the artwork properties inherited from
 * AbstractArtworkWithAnnotationInfo.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.json.resources.enums.ColorMode;

/**
 * An item of a container artwork (a page of a draft comic): its place among the container's items
 * and its colour mode, besides the artwork properties.
 */
public abstract class AbstractContainerItem
    extends AbstractArtworkWithAnnotationInfo
{

    /**
     * Position within the container, counted from 1.
     */
    @JsonProperty("ordering")
    private Long ordering;
    /**
     * Has no accessor here; the annotation on the private field lets Jackson read and write
     * colorMode directly.
     */
    @JsonProperty("colorMode")
    private ColorMode colorMode;

    @JsonProperty("ordering")
    public Long getOrdering() {
        return ordering;
    }

    /**
     * Nothing checks the value.
     */
    @JsonProperty("ordering")
    public void setOrdering(Long ordering) {
        this.ordering = ordering;
    }

}
