/*
 * Carries the appId assigned to a newly added app back to the caller.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class OMAppIdResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "新增应用的应用ID")
    private String appId;
}
