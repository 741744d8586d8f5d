package com.brivoro.drive.api.interfaces.images.detail.response;

/**
 * The name the model classes implement; the members are those of {@link DraftcomicItemsSubsetAttributeDetailable}.
 */
public interface DraftcomicItemsSubsetAttributeDetailed extends DraftcomicItemsSubsetAttributeDetailable {
}
