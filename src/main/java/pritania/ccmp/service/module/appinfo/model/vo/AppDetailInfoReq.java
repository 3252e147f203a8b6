/*
 * Has the same query fields and validation as OMAppInfoDetailRequest, under this name.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

/**
 * 应用详细信息查询条件（appId、appName），与 {@link OMAppInfoDetailRequest} 同形
 */
public class AppDetailInfoReq extends OMAppInfoDetailRequest {

    private static final long serialVersionUID = 1L;
}
