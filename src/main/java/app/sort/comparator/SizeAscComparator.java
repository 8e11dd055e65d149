/*
 * Orders two files by byte length, smallest first.
 */
package app.sort.comparator;

import java.io.File;

/**
 * 根据文件大小升序排序的策略。
 */
public class SizeAscComparator extends FileComparator {
    @Override
    public int compareFiles(File f1, File f2) {
        // Long.compareTo avoids the overflow that subtracting two lengths could cause.
        return Long.valueOf(f1.length()).compareTo(f2.length());
    }
}
