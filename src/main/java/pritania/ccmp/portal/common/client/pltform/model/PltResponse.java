/*
 * Carries the platform's result code and description, with accessors generated by Lombok.
 */
package pritania.ccmp.portal.common.client.pltform.model;

import lombok.Data;

/**
 * 能力开放平台响应，respCode为000000时成功
 */
@Data
public class PltResponse {

    private String respCode;

    private String respDesc;
}
