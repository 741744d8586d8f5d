/*
 * Describes the body of a bulk description update response: items bounded by
 * BaseDetailBodyResponsable, related users, a single related team, and extra properties.
 */
package com.brivoro.drive.api.interfaces.images.updatedescriptionbulk.response;

import com.brivoro.drive.api.interfaces.images.detail.response.BaseDetailBodyResponsable;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;
import java.util.Map;

/**
 * response.<b>updateDescriptionBulk</b>`のbody。
 * 
 * <p>
 * ドラフトコミックの一覧のような、 複数のコンテンツを含むコンテナの一覧を返す。
 * 
 * @param <I>
 *            containerが含むコンテンツの型
 */
public interface ContainerItemsUpdateDescriptionBulkBodyResponsable<I extends BaseDetailBodyResponsable> {

	List<I> getItems();

	List<RelatedUser> getRelatedUsers();

	/**
	 * Items of the bound type carry no related users or team of their own, so this body holds one
	 * team and one user list alongside them.
	 */
	RelatedTeam getRelatedTeam();

	Map<String, Object> getAdditionalProperties();

	void setItems(List<I> items);

	void setRelatedUsers(List<RelatedUser> relatedUsers);

	void setRelatedTeam(RelatedTeam relatedTeam);

	void setAdditionalProperty(String key, Object value);

}
