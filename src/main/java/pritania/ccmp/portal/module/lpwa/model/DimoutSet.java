/*
 * Request for one number, with sequence and caller code, carrying a list of DimoutSetParam
 * settings.
 */
package pritania.ccmp.portal.module.lpwa.model;

import java.util.List;

import lombok.Data;

/**
 * 终端节电配置下发请求(scef-proxy)
 */
@Data
public class DimoutSet {

    private String msisdn;

    private String ccmpSeq;

    private String accessSysCode;

    private List<DimoutSetParam> setParam;
}
