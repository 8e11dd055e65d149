/*
 * Orders two files by byte length, largest first.
 */
package app.sort.comparator;

import java.io.File;

/**
 * 根据文件大小降序排序的策略。
 */
public class SizeDescComparator extends FileComparator {
    @Override
    public int compareFiles(File f1, File f2) {
        // The arguments are swapped, so a 10-byte file sorts before a 5-byte one.
        return Long.valueOf(f2.length()).compareTo(f1.length());
    }
}
