package com.brivoro.android.name.util;

/**
 * Boxed Longs above the small cache range: compare with equals, not ==.
 */
public class AppConstants {

    public static final Long LONG_VALUE_1414 = 1414L;
    public static final Long LONG_VALUE_1000 = 1000L;
    public static final Long LONG_VALUE_300 = 300L;
    public static final Long LONG_VALUE_212 = 212L;

}
