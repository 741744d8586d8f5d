/*
 * Body for container ownership transfer, with no fixed fields, only extra properties added one
 * name at a time.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.transferowner.response;

import java.util.Map;

public interface ContainersTransferOwnerBodyResponsable {
    public Map<String, Object> getAdditionalProperties();
    public void setAdditionalProperty(String name, Object value);
}
