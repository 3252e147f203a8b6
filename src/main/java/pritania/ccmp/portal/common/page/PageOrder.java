/*
 * Two sort directions; the data source configuration registers a dedicated MyBatis type handler
 * for this enum.
 */
package pritania.ccmp.portal.common.page;

/**
 * 排序方向
 */
public enum PageOrder {
    ASC, DESC
}
