/*
 * Adds to the base detail body the list of related users and a single related team, forming the
 * body that the update and updateDescription responses extend.
 */
package com.brivoro.drive.api.interfaces.images.detail.response;

import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.List;

/**
 * response.<b>detail</b>`のbody。
 * 
 */
public interface DetailBodyResponsable extends BaseDetailBodyResponsable {

	List<RelatedUser> getRelatedUsers();

	RelatedTeam getRelatedTeam();

	void setRelatedUsers(List<RelatedUser> relatedUsers);

	void setRelatedTeam(RelatedTeam relatedTeam);

}
