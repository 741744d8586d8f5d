/*
 * Comparator that sorts CrashlyticsReport custom attributes by key in ascending String order. Both
 * arguments must be CustomAttribute, and a null key in the first one throws.
 */
package app.crashlytics.tasks;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class CustomAttributeComparator implements Comparator {
    public static final CustomAttributeComparator INSTANCE = new CustomAttributeComparator();
    @Override
    public final int compare(Object o1, Object o2) {
        return ((CrashlyticsReport.CustomAttribute) o1).getKey().compareTo(((CrashlyticsReport.CustomAttribute) o2).getKey());
    }
}
