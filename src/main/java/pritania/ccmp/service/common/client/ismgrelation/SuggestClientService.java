/*
 * Feign contract that POSTs a string map as the JSON body to /getToken and decodes the reply into
 * IotkfTokenDTO with the client's configured decoder.
 */
package pritania.ccmp.service.common.client.ismgrelation;

import pritania.ccmp.service.module.suggest.model.dto.IotkfTokenDTO;

import java.util.Map;

import feign.Headers;
import feign.RequestLine;

/**
 * 物联网客服（iotkf）令牌接口
 */
@Headers({"Content-Type: application/json", "Accept: application/json"})
public interface SuggestClientService {

    @RequestLine("POST /getToken")
    IotkfTokenDTO getTokenMap(Map<String, String> params);
}
