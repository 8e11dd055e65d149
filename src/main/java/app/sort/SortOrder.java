/*
 * The six sort orders: name, size or date, each ascending or descending.
 */
package app.sort;

/**
 * 排序方式的枚举。
 */
public enum SortOrder {
    NAME_ASC,
    NAME_DESC,
    SIZE_ASC,
    SIZE_DESC,
    DATE_ASC,
    DATE_DESC
}
