package pritania.ccmp.portal.common.client.pltform;

import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;

import feign.Headers;
import feign.RequestLine;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 能力开放平台消息相关API
 */

@Service
@Headers({"Content-Type: application/json","Accept: application/json"})
public interface PlatformClient {
    /**
     * 短信下发
     */
    @RequestLine("POST /sms/send")
    PltResponse smsSend(@RequestBody TaskRequest request) throws Exception;


    /**
     *邮件
     */
    @RequestLine("POST /mail/send")
    PltResponse mailSend(@RequestBody TaskRequest request) throws Exception;

    /**
     *接口消息推送
     */
    @RequestLine("POST /apimsg/send")
    PltResponse apiMsgSend(@RequestBody TaskRequest request) throws Exception;

}
