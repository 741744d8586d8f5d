/*
 * Holds the attributes of a draft comic item: its rendition page spread and its position, given as
 * a Long ordering.
 */
package com.brivoro.drive.api.interfaces.images.detail.response;

import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

/**
 * API実装用:
 * ドラフトコミックの項目の<b>属性</b>。
 * 
 * 
 */
public interface DraftcomicItemsSubsetAttributeDetailable {

	void setRenditionPageSpread(RenditionPageSpread renditionPageSpread);

	void setOrdering(Long ordering);

	RenditionPageSpread getRenditionPageSpread();

	Long getOrdering();
}
