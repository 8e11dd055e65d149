/*
 * Base comparator for files that always puts directories before files and leaves each subclass to
 * order two directories or two files.
 */
package app.sort.comparator;

import java.io.File;
import java.util.Comparator;

/**
 * 排序策略抽象类。
 * 将目录排在文件之前。
 */
public abstract class FileComparator implements Comparator<File> {
    /**
     * 使用模板方法，保证所有的排序策略都将文件夹排在文件之前。
     */
    @Override
    public int compare(File o1, File o2) {
        // A mixed pair is settled here; when both entries are directories or both are files, the
        // comparison falls through to compareFiles.
        if (o1.isDirectory() && !o2.isDirectory()) return -1;
        else if (!o1.isDirectory() && o2.isDirectory()) return 1;

        return compareFiles(o1, o2);
    }

    /**
     * 具体的排序策略。
     */
    public abstract int compareFiles(File f1, File f2);
}
