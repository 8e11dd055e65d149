/*
 * Maps a SortOrder to the comparator that implements it, so callers pick a sort order without
 * naming comparator classes.
 */
package app.sort.comparator;

import app.sort.SortOrder;

/**
 * 根据排序方式创建排序策略的工厂类。
 */
public class FileComparatorFactory {
    /**
     * 创建排序策略对象并返回。
     */
    public static FileComparator create(SortOrder order) {
        // A null order throws NullPointerException here, because a switch on an enum cannot take
        // null.
        switch (order) {
            case NAME_DESC:
                return new NameDescComparator();
            case SIZE_ASC:
                return new SizeAscComparator();
            case SIZE_DESC:
                return new SizeDescComparator();
            case DATE_ASC:
                return new DateAscComparator();
            case DATE_DESC:
                return new DateDescComparator();
            // NAME_ASC has no case of its own and is handled by this default branch.
            default:
                return new NameAscComparator();
        }
    }
}
