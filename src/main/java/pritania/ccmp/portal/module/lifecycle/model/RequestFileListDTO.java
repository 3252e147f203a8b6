/*
 * Adds a file-name filter to LifeCycleTotalDTO. Equality also compares the inherited fields.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 上传文件列表查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RequestFileListDTO extends LifeCycleTotalDTO {

	private String fileName;
}
