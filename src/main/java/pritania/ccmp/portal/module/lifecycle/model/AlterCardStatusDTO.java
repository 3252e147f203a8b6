/*
 * Request holding one id. Validation rejects a null id with a fixed message.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 批量变更卡状态：上传文件（FileProcess）的id
 */
@Data
public class AlterCardStatusDTO {

	@NotNull(message = "id can not be null")
	private Long id;
}
