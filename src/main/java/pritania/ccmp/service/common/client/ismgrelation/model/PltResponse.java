package pritania.ccmp.service.common.client.ismgrelation.model;

/**
 * ISMG 应答（respCode "000000" 为成功），与公共平台应答同形
 */
public class PltResponse extends pritania.ccmp.portal.common.client.pltform.model.PltResponse {
}
