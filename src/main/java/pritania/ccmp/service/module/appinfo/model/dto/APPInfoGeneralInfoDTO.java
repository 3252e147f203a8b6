/*
 * Serializable summary of one app: id, name, service and app types, SMS access number, EC id and
 * status, all held as strings.
 */
package pritania.ccmp.service.module.appinfo.model.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@ApiModel("平台应用概要信息")
@Data
public class APPInfoGeneralInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appId;

    private String appName;

    private String serviceType;

    private String appType;

    private String smsAccessNo;

    private String ecId;

    private String status;
}
