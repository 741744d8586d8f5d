package com.brivoro.drive.api.json.draftcomics.items.versions.create.response;

import com.brivoro.drive.api.json.resources.VersionDetailWithFileUploadInfo;
import com.fasterxml.jackson.annotation.JsonInclude;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body of draftcomic item versions create: the new version with where to upload its file.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DraftcomicItemsVersionsCreateResponseBody extends VersionDetailWithFileUploadInfo {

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

}
