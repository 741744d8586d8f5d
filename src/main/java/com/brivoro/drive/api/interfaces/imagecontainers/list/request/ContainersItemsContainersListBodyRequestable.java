/*
 * Defines the accessors for a paged list request body (page number, page size, a sort key and a
 * map of extra properties) together with the Ordering enum whose string values are what Jackson
 * reads and writes for the sort key.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.list.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public interface ContainersItemsContainersListBodyRequestable {

    public Map<String, Object> getAdditionalProperties();

    public Long getItemsPerPage();

    public Ordering getOrdering();

    public Long getPage();

    public void setAdditionalProperty(String key, Object value);

    public void setItemsPerPage(Long itemsPerPage);

    public void setOrdering(Ordering ordering);

    public void setPage(Long page);

    public static enum Ordering {
        TITLE("title"),
        TITLE_DESC("title__desc"),
        UPDATED_BY("updatedBy"),
        UPDATED_BY_DESC("updatedBy__desc"),
        UPDATED_AT("updatedAt"),
        UPDATED_AT_DESC("updatedAt__desc"),
        /**
         * Maps the empty string, so a blank ordering in JSON deserialises to this constant instead
         * of failing.
         */
        __EMPTY__("");

        private static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            // Indexes every constant by its wire string; the constants already exist when this
            // runs because enum constants are initialised before any later static member.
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
            Ordering constant = constants.get(value);
            if (constant == null) {
                // Unknown strings are rejected with the offending value as the message, and so is
                // null, because the map holds no null key.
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
