/*
 * Filename filter that accepts only names beginning with ".ae" and ignores the directory argument.
 */
package app.crashlytics.tasks;

import java.io.File;
import java.io.FilenameFilter;

public final class DotAeFileFilter implements FilenameFilter {
    public static final DotAeFileFilter INSTANCE = new DotAeFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(".ae");
    }
}
