/*
 * Defines a paged list request body that is generic over its ordering type O, so one set of
 * accessors can carry either nested enum as the sort key. Ordering offers title, updatedBy and
 * updatedAt keys. ContainerItemsOrdering offers the same keys and adds "ordering". Both enums
 * convert in the same way: a static map built from their values backs fromValue for JSON input,
 * and toString supplies the JSON output.
 */
package com.brivoro.drive.api.interfaces.images.list.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public interface ContainerItemsListBodyRequestable<O> {
    public Map<String, Object> getAdditionalProperties();

    public Long getItemsPerPage();

    /**
     * Returns whatever type the implementation bound to O; nothing in this interface restricts O
     * to the two nested enums.
     */
    public O getOrdering();

    public Long getPage();

    public void setAdditionalProperty(String key, Object value);

    public void setItemsPerPage(Long itemsPerPage);

    public void setOrdering(O ordering);

    public void setPage(Long page);

    public static enum Ordering {

        TITLE("title"),
        TITLE_DESC("title__desc"),
        UPDATED_BY("updatedBy"),
        UPDATED_BY_DESC("updatedBy__desc"),
        UPDATED_AT("updatedAt"),
        UPDATED_AT_DESC("updatedAt__desc"),
        /**
         * Lets an empty ordering string in JSON map to a constant rather than throw.
         */
        __EMPTY__("");

        private static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            // Fills the lookup map once at class load; each constant's string is its key.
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

    /**
     * Sort keys for items within a container: the six keys of Ordering plus "ordering" and
     * "ordering__desc", with its own empty-string constant.
     */
    public static enum ContainerItemsOrdering {

        TITLE("title"),
        TITLE_DESC("title__desc"),
        UPDATED_BY("updatedBy"),
        UPDATED_BY_DESC("updatedBy__desc"),
        UPDATED_AT("updatedAt"),
        UPDATED_AT_DESC("updatedAt__desc"),
        ORDERING("ordering"),
        ORDERING_DESC("ordering__desc"),
        __EMPTY__("");

        /**
         * Kept separate from Ordering's map, so the same string, such as "title", resolves to a
         * different enum type depending on which fromValue is called.
         */
        private static Map<String, ContainerItemsOrdering> constants = new HashMap<String, ContainerItemsOrdering>();

        static {
            for (int i = 0, l = ContainerItemsOrdering.values().length; i < l; i++) {
                ContainerItemsOrdering instance = ContainerItemsOrdering.values()[i];
                constants.put(instance.value, instance);
            }
        }

        private final String value;

        private ContainerItemsOrdering(String value) {
            this.value = value;
        }

        /**
         * Example: "ordering__desc" yields ORDERING_DESC, while "createdAt" throws
         * IllegalArgumentException because neither enum here defines that key.
         */
        @JsonCreator
        public static ContainerItemsOrdering fromValue(String value) {
            ContainerItemsOrdering constant = constants.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        /**
         * Jackson writes this string, not the constant name, so ORDERING serialises as "ordering".
         */
        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }

    }

}
