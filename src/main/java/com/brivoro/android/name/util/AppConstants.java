/*
 * Holds page and thumbnail sizes as shared boxed Long values, with each size named several ways
 * and all names pointing at the same four base values.
 */
package com.brivoro.android.name.util;

public class AppConstants {

    public static final Long LONG_VALUE_1414 = 1414L;
    public static final Long LONG_VALUE_1000 = 1000L;
    public static final Long LONG_VALUE_300 = 300L;
    public static final Long LONG_VALUE_212 = 212L;

    /**
     * Page size is 1000 wide by 1414 high, so height is about 1.414 times width.
     */
    public static final Long PAGE_WIDTH = LONG_VALUE_1000;
    public static final Long PAGE_HEIGHT = LONG_VALUE_1414;
    public static final Long DEFAULT_WIDTH = LONG_VALUE_1000;
    public static final Long DEFAULT_HEIGHT = LONG_VALUE_1414;
    public static final Long DEFAULT_PAGE_WIDTH = LONG_VALUE_1000;
    public static final Long DEFAULT_PAGE_HEIGHT = LONG_VALUE_1414;
    /**
     * Thumbnail size is 212 by 300, which keeps nearly the page's proportion (300 / 212 ≈ 1.415).
     */
    public static final Long THUMBNAIL_WIDTH = LONG_VALUE_212;
    public static final Long THUMBNAIL_HEIGHT = LONG_VALUE_300;
    public static final Long DEFAULT_THUMBNAIL_WIDTH = LONG_VALUE_212;
    public static final Long DEFAULT_THUMBNAIL_HEIGHT = LONG_VALUE_300;

}
