/*
 * Compares last-modified times in milliseconds, oldest first, for FileComparator sorting.
 */
package app.sort.comparator;

import java.io.File;

/**
 * Orders files by last-modified time, oldest first.
 */
public class DateAscComparator extends FileComparator {
    @Override
    public int compareFiles(File f1, File f2) {
        // Long.compareTo avoids overflow; a missing file reports 0 and sorts first.
        return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
    }
}
