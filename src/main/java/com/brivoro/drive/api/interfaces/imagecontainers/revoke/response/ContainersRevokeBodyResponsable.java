/*
 * Body for permission revocation, with no fixed fields, only extra properties set by name.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.revoke.response;

import java.util.Map;

public interface ContainersRevokeBodyResponsable {
    public Map<String, Object> getAdditionalProperties();
    public void setAdditionalProperty(String name, Object value);
}
