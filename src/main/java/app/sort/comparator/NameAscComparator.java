/*
 * Compares file names only, not their paths, with case ignored.
 */
package app.sort.comparator;

import java.io.File;

/**
 * Orders files by name, case-insensitively, ascending.
 */
public class NameAscComparator extends FileComparator {
    @Override
    public int compareFiles(File f1, File f2) {
        // Case is folded per character, so "b.txt" and "B.txt" compare equal and stay tied.
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
