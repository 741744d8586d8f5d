/*
 * Comparator that sorts Files by name in descending order, comparing the second name with the
 * first; for example "b" comes before "a".
 */
package app.crashlytics.persistence;

import java.io.File;
import java.util.Comparator;

public final class FileNameReverseComparator implements Comparator {
    public static final FileNameReverseComparator INSTANCE = new FileNameReverseComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        return ((File) o2).getName()
                .compareTo(((File) o1).getName());
    }
}
