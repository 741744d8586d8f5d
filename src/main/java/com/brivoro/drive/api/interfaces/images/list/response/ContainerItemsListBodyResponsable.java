/*
 * Describes a list response body for a container whose item type is bounded by Artwork. It carries
 * a total count, the items, and related users and teams.
 */
package com.brivoro.drive.api.interfaces.images.list.response;

import com.brivoro.drive.api.json.resources.Artwork;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;
import java.util.Map;

/**
 * response.<b>list</b>`のbody。
 * 
 * <p>
 * ドラフトコミックの一覧のような、 複数のコンテンツを含むコンテナの一覧を返す。
 * 
 * @param <I>
 *            containerが含むコンテンツの型
 */
public interface ContainerItemsListBodyResponsable<I extends Artwork> {

	/**
	 * The total is held apart from the items list, so its value is not tied to getItems().size().
	 */
	Long getTotalItems();

	List<I> getItems();

	List<RelatedUser> getRelatedUsers();

	/**
	 * Unlike the detail and bulk-update bodies, which hold one related team, this body holds a
	 * list of teams.
	 */
	List<RelatedTeam> getRelatedTeams();

	Map<String, Object> getAdditionalProperties();

	void setTotalItems(Long totalItems);

	void setItems(List<I> items);

	void setRelatedUsers(List<RelatedUser> relatedUsers);

	void setRelatedTeams(List<RelatedTeam> relatedTeams);

	void setAdditionalProperty(String key, Object value);

}
