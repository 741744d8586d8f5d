/*
 * Describes the result of creating several container items in one request: the created items, one
 * related team, the related users and extra properties.
 */
package com.brivoro.drive.api.interfaces.images.createbulk.response;

import com.brivoro.drive.api.interfaces.images.detail.response.BaseDetailBodyResponsable;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;
import java.util.Map;

public interface ContainerItemsCreateBulkBodyResponsable <I extends BaseDetailBodyResponsable> {

    public List<I> getItems();

    public void setItems(List<I> items);

    public RelatedTeam getRelatedTeam();

    public void setRelatedTeam(RelatedTeam relatedTeam);

    public List<RelatedUser> getRelatedUsers();

    public void setRelatedUsers(List<RelatedUser> relatedUsers);

    public Map<String, Object> getAdditionalProperties();

    public void setAdditionalProperty(String name, Object value);
}
