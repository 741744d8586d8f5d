/*
 * Filename filter that accepts only names starting with "event" and ignores the directory
 * argument; one shared INSTANCE suffices since it holds no state.
 */
package app.crashlytics.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();
    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith("event");
    }
}
