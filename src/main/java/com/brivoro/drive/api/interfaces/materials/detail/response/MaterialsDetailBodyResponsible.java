/*
 * Defines the getters and setters for a material detail response body. Scalar fields are boxed
 * types and timestamps are java.util.Date. Owner, file and thumbnail use resource classes, and
 * several kinds of field use shared resource enums. Properties outside the typed fields go into a
 * name-to-value map. The interface declares accessors only, so it holds no state or checks of its
 * own.
 */
package com.brivoro.drive.api.interfaces.materials.detail.response;

import com.brivoro.drive.api.json.resources.File;
import com.brivoro.drive.api.json.resources.RelatedTeamHiddenMember;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.brivoro.drive.api.json.resources.enums.Usability;
import com.brivoro.drive.api.json.resources.enums.Visibility;

import java.util.Date;
import java.util.Map;

public interface MaterialsDetailBodyResponsible {

    /**
     * Holds properties that have no typed accessor, keyed by name and added one pair at a time
     * through setAdditionalProperty.
     */
    public Map<String, Object> getAdditionalProperties();

    /**
     * Timestamps use java.util.Date; appliedAt, createdAt and updatedAt are independent fields
     * with no ordering enforced here.
     */
    public Date getAppliedAt();

    public String getContentId();

    public Long getCopyfromId();

    public Date getCreatedAt();

    public String getDescription();

    public File getFile();

    public Long getId();

    /**
     * Flags are boxed Boolean, so each may be null as well as true or false.
     */
    public Boolean getIsJumpOnly();

    public Boolean getIsOfficial();

    public MaterialType getMaterialType();

    /**
     * The owner appears both as a RelatedTeamHiddenMember object and as a bare id; nothing here
     * keeps the two in step when one is set.
     */
    public RelatedTeamHiddenMember getOwner();

    public Long getOwnerId();

    /**
     * requesterCanUse and requesterPermission describe the caller rather than the material, and
     * are separate fields that may each be set alone.
     */
    public Boolean getRequesterCanUse();

    public Permission getRequesterPermission();

    public Thumbnail getThumbnail();

    public String getTitle();

    public Type getType();

    public Date getUpdatedAt();

    public Usability getUsability();

    public Visibility getVisibility();

    public void setAdditionalProperty(String key, Object value);

    public void setAppliedAt(Date appliedAt);

    public void setContentId(String contentId);

    public void setCopyfromId(Long copyfromId);

    public void setCreatedAt(Date createdAt);

    public void setDescription(String description);

    public void setFile(File file);

    public void setId(Long id);

    public void setIsJumpOnly(Boolean isJumpOnly);

    public void setIsOfficial(Boolean isOfficial);

    public void setMaterialType(MaterialType materialType);

    public void setOwner(RelatedTeamHiddenMember owner);

    public void setOwnerId(Long ownerId);

    public void setRequesterCanUse(Boolean requesterCanUse);

    public void setRequesterPermission(Permission requesterPermission);

    public void setThumbnail(Thumbnail thumbnail);

    public void setTitle(String title);

    public void setType(Type type);

    public void setUpdatedAt(Date updatedAt);

    public void setUsability(Usability usability);

    public void setVisibility(Visibility visibility);

}
