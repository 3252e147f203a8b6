/*
 * Wraps the detail entries of one trigger log for the response.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
@ApiModel(value = "查询触发日志详情返回类", description = "查询触发日志详情返回类")
public class TriggerDetailResponse implements Serializable {
    private static final long serialVersionUID = -7242961101607017931L;


    /**
     * Raw List, so callers must cast the elements they read.
     */
    private List logs;

}
