/*
 * Holds the attributes of a storyboard item: its text and its Long ordering.
 */
package com.brivoro.drive.api.interfaces.images.detail.response;

/**
 * API実装用:
 * ストーリーボードの項目の<b>属性</b>。
 * 
 * 
 */
public interface StoryboardItemsSubsetAttributeDetailable {

	void setText(String text);

	void setOrdering(Long ordering);

	String getText();

	Long getOrdering();
}
