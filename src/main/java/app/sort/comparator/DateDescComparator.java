/*
 * Compares last-modified times in milliseconds, newest first, by swapping the operands.
 */
package app.sort.comparator;

import java.io.File;

/**
 * Orders files by last-modified time, newest first.
 */
public class DateDescComparator extends FileComparator {
    @Override
    public int compareFiles(File f1, File f2) {
        // Long.compareTo avoids overflow; a missing file reports 0 and sorts last.
        return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
    }
}
