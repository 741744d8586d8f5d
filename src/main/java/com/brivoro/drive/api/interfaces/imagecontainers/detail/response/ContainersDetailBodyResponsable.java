/*
 * Declares the getter and setter pairs for a single image container's detail body: identity and
 * title, type and thumbnail, default size, DPI and colour mode, ownership and audit fields, the
 * requester's permission, related team and users, and free-form extra properties. The create,
 * update and update-description bodies extend it without additions. Any member added here must
 * therefore be implemented by every class behind those three bodies.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.detail.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.json.resources.AdditionalSolidPermission;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.RelatedUser;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ContainersDetailBodyResponsable {
    /**
     * Numeric fields are boxed Long and dates are java.util.Date, so each may be null when a value
     * is absent.
     */
    public Long getId();

    public void setId(Long id);

    public String getTitle();

    public void setTitle(String title);

    public Type getType();

    public void setType(Type type);

    public Thumbnail getThumbnail();

    public void setThumbnail(Thumbnail thumbnail);

    public Long getDefaultWidth();

    public void setDefaultWidth(Long defaultWidth);

    public Long getDefaultHeight();

    public void setDefaultHeight(Long defaultHeight);

    public Long getDefaultDPI();

    public void setDefaultDPI(Long defaultDPI);

    public DefaultColorMode getDefaultColorMode();

    public void setDefaultColorMode(DefaultColorMode defaultColorMode);

    public Long getOwnerId();

    public void setOwnerId(Long ownerId);

    public Permission getRequesterPermission();

    public void setRequesterPermission(Permission requesterPermission);

    public List<AdditionalSolidPermission> getAdditionalSolidPermissions();

    public void setAdditionalSolidPermissions(
            List<AdditionalSolidPermission> additionalSolidPermissions);

    public Date getCreatedAt();

    public void setCreatedAt(Date createdAt);

    public Long getCreatedById();

    public void setCreatedById(Long createdById);

    public Date getUpdatedAt();

    public void setUpdatedAt(Date updatedAt);

    public Long getUpdatedById();

    public void setUpdatedById(Long updatedById);

    public String getDescription();

    public void setDescription(String description);

    public Date getAppliedAt();

    public void setAppliedAt(Date appliedAt);

    public Long getAppliedById();

    public void setAppliedById(Long appliedById);

    /**
     * The explicit name fixes the JSON key as contentId for both reading and writing. By default,
     * Jackson exempts explicitly named properties from any naming strategy.
     */
    @JsonProperty("contentId")
    public String getContentId();

    @JsonProperty("contentId")
    public void setContentId(String contentId);

    public RelatedTeam getRelatedTeam();

    public void setRelatedTeam(RelatedTeam relatedTeam);

    public List<RelatedUser> getRelatedUsers();

    public void setRelatedUsers(List<RelatedUser> relatedUsers);

    /**
     * Extra properties come back as a whole map but are set one name and value pair at a time; no
     * setter replaces the map.
     */
    public Map<String, Object> getAdditionalProperties();

    public void setAdditionalProperty(String name, Object value);
}
