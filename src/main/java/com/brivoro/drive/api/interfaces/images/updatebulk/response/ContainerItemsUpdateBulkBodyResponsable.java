/*
 * Describes the body of a bulk update response: the updated items, whose type is bounded by
 * BaseDetailBodyResponsable, plus related users, one related team and extra properties.
 */
package com.brivoro.drive.api.interfaces.images.updatebulk.response;

import com.brivoro.drive.api.interfaces.images.detail.response.BaseDetailBodyResponsable;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;
import java.util.Map;

/**
 * response.<b>updateBulk</b>`のbody。
 * 
 * <p>
 * ドラフトコミックの一覧のような、 複数のコンテンツを含むコンテナの一覧を返す。
 * 
 * @param <I>
 *            containerが含むコンテンツの型
 */
public interface ContainerItemsUpdateBulkBodyResponsable<I extends BaseDetailBodyResponsable> {

	List<I> getItems();

	List<RelatedUser> getRelatedUsers();

	/**
	 * The item bound BaseDetailBodyResponsable declares no related users or team, so they are held
	 * once on this body rather than on each item.
	 */
	RelatedTeam getRelatedTeam();

	Map<String, Object> getAdditionalProperties();

	void setItems(List<I> items);

	void setRelatedUsers(List<RelatedUser> relatedUsers);

	void setRelatedTeam(RelatedTeam relatedTeam);

	void setAdditionalProperty(String key, Object value);

}
