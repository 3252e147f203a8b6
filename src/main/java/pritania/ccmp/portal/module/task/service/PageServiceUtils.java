/*
 * Turns a client Page into one the mappers can use by replacing the sort property name with a
 * column name from a per-service table. Index, order, size and total are copied unchanged into a
 * new object, so the caller's Page is left untouched. Unknown sort names and unhandled service
 * types raise exceptions.
 */
package pritania.ccmp.portal.module.task.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.module.task.exception.FileProcessException;

import java.util.ArrayList;
import java.util.List;

public class PageServiceUtils {

    /**
     * FILEPROCESS属性映射关系
     */
    public static final String[][] FILEPROCESS_SORT_MAPPING = {
            {"id", "ID"},
            {"bizCode", "BIZ_CODE"},
            {"createdTime", "CREATED_TIME"},
            {"lastUpdatedTime", "LAST_UPDATED_TIME"},
            {"expiredTime", "EXPIRED_TIME"},
            {"status", "STATUS"},
            {"operId", "OPER_ID"}
    };

    /**
     * TASK属性映射关系
     */
    private static final String[][] TASK_SORT_MAPPING = {
            {"id", "ID"},
            {"taskName", "TASK_NAME"},
            {"createTime", "CREATE_TIME"},
            {"lastUpdatedTime", "LAST_UPDATED_TIME"},
            {"lastDownloadTime", "LAST_DOWNLOAD_TIME"},
            {"startTime", "START_TIME"},
            {"endTime", "END_TIME"},
            {"totalCount", "TOTAL_COUNT"},
            {"readCount", "READ_COUNT"},
            {"writeCount", "WRITE_COUNT"},
            {"progress", "PROGRESS"},
            {"operId", "OPER_ID"}
    };

    /**
     * Example: sort createdTime under FILEPROCESS becomes CREATED_TIME, while the same value under
     * TASK throws because that table spells it createTime.
     */
    public static Page transform(ServiceType serviceType, Page page) {
        Page newPage = new Page();
        newPage.setSort(transformSort(serviceType, page.getSort()));
        newPage.setIndex(page.getIndex());
        newPage.setOrder(page.getOrder());
        newPage.setSize(page.getSize());
        newPage.setTotal(page.getTotal());
        return newPage;
    }

    /**
     * Collects the first column of the chosen table, in table order, for the error message.
     */
    private static List<String> supportedProperties(ServiceType serviceType) {
        List<String> supported = new ArrayList<>();
        for (String[] mapping : determineMapping(serviceType)) supported.add(mapping[0]);
        return supported;
    }

    /**
     * Each row holds a property and then a column, and the first row whose property equals sort
     * wins. A null sort matches nothing and throws, with the message showing "null" and the
     * supported property list.
     */
    private static String transformSort(ServiceType serviceType, String sort) {
        for (String[] mapping : determineMapping(serviceType)) {
            if (mapping[0].equals(sort)) {
                return mapping[1];
            }
        }
        throw new FileProcessException("${task.PageServiceUtils.nonsupport}", String.valueOf(sort),
                supportedProperties(serviceType).toString());
    }

    /**
     * A null service type fails on the switch itself with a NullPointerException before the
     * default branch is reached.
     */
    private static String[][] determineMapping(ServiceType serviceType) {
        String[][] selectedMapping = null;
        switch (serviceType) {
            case FILEPROCESS:
                selectedMapping = FILEPROCESS_SORT_MAPPING;
                break;
            case TASK:
                selectedMapping = TASK_SORT_MAPPING;
                break;
            default:
                throw new ServiceException("${task.PageServiceUtils.notServiceType}");
        }

        return selectedMapping;
    }


}
