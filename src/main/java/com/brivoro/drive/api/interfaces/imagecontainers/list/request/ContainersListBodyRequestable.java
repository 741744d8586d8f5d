/*
 * Defines the accessors for a paged list request body: page, page size, extra properties and a
 * sort key. The sort key is a nested Ordering enum with eleven constants. Five sort fields each
 * appear as a plain ascending name and a "__desc" variant, plus an empty-string constant. Jackson
 * uses fromValue and toString to turn those strings into constants and back.
 */
package com.brivoro.drive.api.interfaces.imagecontainers.list.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public interface ContainersListBodyRequestable {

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
         * appliedBy and appliedAt add two more sort fields, each paired with its "__desc" form
         * like the others.
         */
        APPLIED_BY("appliedBy"),
        APPLIED_BY_DESC("appliedBy__desc"),
        APPLIED_AT("appliedAt"),
        APPLIED_AT_DESC("appliedAt__desc"),
        __EMPTY__("");

        /**
         * Lookup from wire string to constant; the strings must stay distinct, because the loop
         * below lets a later constant overwrite an earlier one with the same string.
         */
        private static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            for (int i = 0, l = Ordering.values().length; i < l; i++) {
                Ordering instance = Ordering.values()[i];
                constants.put(instance.value, instance);
            }
        }

        private final String value;

        private Ordering(String value) {
            this.value = value;
        }

        /**
         * Called by Jackson when reading JSON: "appliedAt__desc" yields APPLIED_AT_DESC, while
         * "AppliedAt" throws because the lookup is an exact, case-sensitive map match.
         */
        @JsonCreator
        public static Ordering fromValue(String value) {
            Ordering constant = constants.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        /**
         * Called by Jackson when writing, so the field serialises as the wire string rather than
         * the constant name, and logging shows the same text.
         */
        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }

    }

}
