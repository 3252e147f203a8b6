/*
 * Holds an uploaded file's size, original and stored names, and path, with Lombok accessors.
 */
package pritania.ccmp.portal.common.web;

import lombok.Data;

/**
 * 上传文件保存结果
 */
@Data
public class WebFileBean {

    private Long size;

    private String oldName;

    private String newName;

    private String path;
}
