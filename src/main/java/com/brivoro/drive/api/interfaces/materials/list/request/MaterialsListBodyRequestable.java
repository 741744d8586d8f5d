/*
 * Defines the accessors for a paged search request over materials. Filters cover a keyword, flags,
 * colour mode, owner ids and Min/Max bounds for diagonal, dpi, file size, height and width. The
 * sort key is the nested Ordering enum. Every numeric and flag accessor uses boxed Long or
 * Boolean, so any of them can be null. Ordering converts to and from its wire strings through a
 * static map, with fromValue used by Jackson on input and toString on output.
 */
package com.brivoro.drive.api.interfaces.materials.list.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.brivoro.drive.api.json.resources.enums.ColorMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MaterialsListBodyRequestable {

    public Map<String, Object> getAdditionalProperties();

    /**
     * The filter flags canUse, isJumpOnly and isOfficial are boxed Boolean, giving three states:
     * true, false and null.
     */
    public Boolean getCanUse();

    public ColorMode getColorMode();

    /**
     * Each range is two separate Long fields; the interface does not check that min is at most
     * max, and either end may be set alone.
     */
    public Long getDiagonalMax();

    public Long getDiagonalMin();

    public Long getDpiMax();

    public Long getDpiMin();

    public Long getFileSizeMax();

    public Long getFileSizeMin();

    public Long getHeightMax();

    public Long getHeightMin();

    public Boolean getIsJumpOnly();

    public Boolean getIsOfficial();

    public Long getItemsPerPage();

    /**
     * Keyword is a plain String; no trimming or length rule is applied in this interface.
     */
    public String getKeyword();

    public Ordering getOrdering();

    /**
     * Owner filters are a list of Long ids; the interface puts no limit on duplicates, order or an
     * empty list.
     */
    public List<Long> getOwnerFilters();

    public Long getPage();

    public Long getWidthMax();

    public Long getWidthMin();

    public void setAdditionalProperty(String key, Object value);

    public void setCanUse(Boolean canUse);

    public void setColorMode(ColorMode colorMode);

    public void setDiagonalMax(Long diagonalMax);

    public void setDiagonalMin(Long diagonalMin);

    public void setDpiMax(Long dpiMax);

    public void setDpiMin(Long dpiMin);

    public void setFileSizeMax(Long fileSizeMax);

    public void setFileSizeMin(Long fileSizeMin);

    public void setHeightMax(Long heightMax);

    public void setHeightMin(Long heightMin);

    public void setIsJumpOnly(Boolean isJumpOnly);

    public void setIsOfficial(Boolean isOfficial);

    public void setItemsPerPage(Long itemsPerPage);

    public void setKeyword(String keyword);

    public void setOrdering(Ordering ordering);

    public void setOwnerFilters(List<Long> ownerFilters);

    public void setPage(Long page);

    public void setWidthMax(Long widthMax);

    public void setWidthMin(Long widthMin);

    /**
     * Sort keys for materials: title and createdAt, each ascending or with "__desc", plus an
     * empty-string constant, five constants in all.
     */
    public static enum Ordering {
        TITLE("title"),
        TITLE_DESC("title__desc"),
        CREATED_AT("createdAt"),
        CREATED_AT_DESC("createdAt__desc"),
        /**
         * Maps the empty string so a blank ordering still deserialises.
         */
        __EMPTY__("");

        private static Map<String, Ordering> constants = new HashMap<String, Ordering>();

        static {
            // Builds the lookup once at class load from all five constants' strings.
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
         * Example: "createdAt__desc" returns CREATED_AT_DESC, while "updatedAt" throws
         * IllegalArgumentException because this enum has no such key.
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
         * Jackson writes this wire string, so TITLE_DESC serialises as "title__desc".
         */
        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }

    }

}
