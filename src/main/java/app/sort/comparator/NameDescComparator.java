/*
 * Compares file names only, with case ignored, by swapping the operands to reverse the order.
 */
package app.sort.comparator;

import java.io.File;

/**
 * Orders files by name, case-insensitively, descending.
 */
public class NameDescComparator extends FileComparator {
    @Override
    public int compareFiles(File f1, File f2) {
        // Case is folded per character, so "b.txt" and "B.txt" compare equal and stay tied.
        return f2.getName().compareToIgnoreCase(f1.getName());
    }
}
