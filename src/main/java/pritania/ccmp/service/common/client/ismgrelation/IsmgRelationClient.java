/*
 * Feign contract with one JSON POST to /synchronousAPPInfo. The interface-level headers apply to
 * it, and the request and PltResponse are converted by the encoder and decoder the client is built
 * with.
 */
package pritania.ccmp.service.common.client.ismgrelation;

import pritania.ccmp.service.common.client.ismgrelation.model.IsmgRelationAppInfoRequest;
import pritania.ccmp.service.common.client.ismgrelation.model.PltResponse;

import feign.Headers;
import feign.RequestLine;

/**
 * ISMG 应用信息同步接口
 */
@Headers({"Content-Type: application/json", "Accept: application/json"})
public interface IsmgRelationClient {

    @RequestLine("POST /synchronousAPPInfo")
    PltResponse synchronousAPPInfo(IsmgRelationAppInfoRequest request);
}
