/*
 * Static helpers for joining strings and for two float formulas. concat, appendAll and
 * appendAndBuild all end in appendAll, which appends each part in order and returns the builder's
 * whole text.
 */
package app.util;

/**
 * Small string and arithmetic helpers shared by the widgets and the Realm proxies.
 */
public final class GeometryUtils {

    public static String concat(String... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return appendAll(builder, first, second);
    }

    /** (a - b) * c + d */
    public static float sumProduct(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** base + size * numerator / denominator */
    public static float adjust(int size, int numerator, int denominator, float base) {
        // size * numerator / denominator is computed in int before the float add, so the quotient
        // truncates: adjust(5, 3, 2, 1f) gives 15 / 2 = 7, then 8.0. A zero denominator throws
        // ArithmeticException.
        return base + size * numerator / denominator;
    }
}
