/*
 * Body for permission grants, with no fixed fields, only extra properties added one name at a
 * time.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.grant.response;

import java.util.Map;

public interface ContainersGrantBodyResponsable {
    public Map<String, Object> getAdditionalProperties();
    public void setAdditionalProperty(String name, Object value);
}
