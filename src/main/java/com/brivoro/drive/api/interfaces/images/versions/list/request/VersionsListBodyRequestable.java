/*
 * Defines a paged list request body for versions: page, page size, extra properties and a sort
 * key. The sort key's Ordering enum offers createdAt, createdBy and version, each ascending or
 * with a "__desc" suffix, plus an empty-string constant. Jackson uses fromValue and toString to
 * convert between these strings and the constants.
 */
package com.brivoro.drive.api.interfaces.images.versions.list.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public interface VersionsListBodyRequestable {

    public Map<String, Object> getAdditionalProperties();

    public Long getItemsPerPage();

    public Ordering getOrdering();

    public Long getPage();

    public void setAdditionalProperty(String key, Object value);

    public void setItemsPerPage(Long itemsPerPage);

    public void setOrdering(Ordering ordering);

    public void setPage(Long page);

    public static enum Ordering {
        CREATED_AT("createdAt"),
        CREATED_AT_DESC("createdAt__desc"),
        CREATED_BY("createdBy"),
        CREATED_BY_DESC("createdBy__desc"),
        VERSION("version"),
        VERSION_DESC("version__desc"),
        /**
         * Gives the empty string a constant so a blank ordering deserialises instead of failing.
         */
        __EMPTY__("");

        private static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            // Builds the string-to-constant map used by fromValue; constants exist before this
            // block runs.
            for (int i = 0, l = Ordering.values().length; i < l; i++) {
                Ordering instance = Ordering.values()[i];
                constants.put(instance.value, instance);
            }
        }

        private final String value;

        private Ordering(String value) {
            this.value = value;
        }

        @JsonCreator
        public static Ordering fromValue(String value) {
            // Example: "version__desc" returns VERSION_DESC, but "VERSION_DESC" throws, since the
            // lookup goes by wire string, not by constant name.
            Ordering constant = constants.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }

    }

}
