/*
 * Response code and description, plus a list of DimoutSetVO results.
 */
package pritania.ccmp.portal.module.lpwa.model;

import java.util.List;

import lombok.Data;

/**
 * 终端节电配置下发响应(scef-proxy)
 */
@Data
public class DimoutSetResp {

    private String respCode;

    private String respDesc;

    private List<DimoutSetVO> setParamResult;
}
