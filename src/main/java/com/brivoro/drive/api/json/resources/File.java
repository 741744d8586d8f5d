/*
 * Adds the download url to the file stat, and the property order writes it first. Equality, hash
 * and string form are inherited from FileStat, whose reflective builders run on the runtime class
 * and so include url as well.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.net.URI;

/**
 * A stored file of a version: its stat plus the url it is downloaded from.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "url",
    "contentType",
    "colorMode",
    "width",
    "height",
    "dpi",
    "size",
    "md5"
})
public class File extends FileStat {

    @JsonProperty("url")
    private URI url;

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

}
