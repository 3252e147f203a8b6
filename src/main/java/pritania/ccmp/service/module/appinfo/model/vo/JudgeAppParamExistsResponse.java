/*
 * Answer to an existence check on an app parameter: exist is the string "1" when present and "0"
 * when absent.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class JudgeAppParamExistsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "是否已存在 1：存在 0：不存在")
    private String exist;
}
