/*
 * Wraps each PlatformClient send call with logging. The request is logged with sensitive values
 * masked, the remote call is made, and the response is logged in a finally block whether or not
 * the call succeeded. Any exception from the client, including the checked ones the interface
 * declares, is logged and rethrown as ServiceException. The strings passed as args name what to
 * mask; apiMsgSend passes none.
 */
package pritania.ccmp.portal.common.client.pltform;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.common.utils.JsonUtils;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 能力开放平台公共服务代理，主要用于处理公共的参数和返回值
 */
@Service
public class PlatformClientProxy {

    private static final Logger log = LoggerFactory.getLogger(PlatformClientProxy.class);

    @Autowired
    private PlatformClient platformClient;

    /**
     * 短信下发
     */
    public PltResponse smsSend(TaskRequest request, String... args) {
        // Starts as null so the finally block can log it. On failure it is still null, so
        // printResponseBody logs that the response is null before the ServiceException propagates.
        PltResponse response = null;
        log.info("request");
        try {
            printRequestBody(request, "/sms/send", args);
            response = platformClient.smsSend(request);
        }catch(Exception e){
            log.error("send the sms failed !", e);
            throw new ServiceException(e);
        }finally {
            printResponseBody(response, "/sms/send");
        }
        return response;
    }

    /**
     * 邮件发送
     */
    public PltResponse mailSend(TaskRequest request, String... args) {
        PltResponse response = null;
        try {
            printRequestBody(request, "/mail/send", args);
            response = platformClient.mailSend(request);
        }catch(Exception e){
            log.error("send the mail failed !", e);
            throw new ServiceException(e);
        }finally {
            printResponseBody(response, "/mail/send");
        }
        return response;
    }

    /**
     * 接口消息推送
     */
    public PltResponse apiMsgSend(TaskRequest request) {
        PltResponse response = null;
        try {
            printRequestBody(request, "/apimsg/send");
            response = platformClient.apiMsgSend(request);
        }catch(Exception e){
            log.error("send the api msg failed !", e);
            throw  new ServiceException(e);
        }finally {
            printResponseBody(response, "/apimsg/send");
        }
        return response;
    }


    /**
     * 打印客户端请求信息，包括URL、请求参数
     * @param request TaskRequest
     */
    private void printRequestBody(TaskRequest request, String url, String...args){
        // Masks by temporarily changing the request itself. For args {"1234"} and content "code
        // 1234", the body is logged as "code ******", and then the content and the masked template
        // values are put back.
        try {
            String content = request.getTemplateCodeOrContent();
            if(null != args && 0 != args.length) {
                String tempContent = content;
                for(String str : args) {
                    tempContent = tempContent.replace(str, "******");
                }
                request.setTemplateCodeOrContent(tempContent);
            }

            Map<String, String> templateParams = request.getTemplateParams();
            // Keeps the original values of masked template keys so they can be restored after
            // logging.
            Map<String, String> tempMap = new HashMap<>();
            if(null != templateParams){
                // Here the args are treated as template parameter keys, not as substrings of the
                // content.
                for(String str : args){
                    String value = templateParams.get(str);
                    if(null != value && "" != value){
                        templateParams.put(str, "******");
                        tempMap.put(str, value);
                    }
                }
            }
            log.info("the request url[{}] and request body:", url);
            log.info(JsonUtils.obj2prettyjson(request));
            // Restoring matters because the same request object is sent to the platform after this
            // method returns.
            request.setTemplateCodeOrContent(content);
            if(null != templateParams){
                templateParams.putAll(tempMap);
            }
        } catch (JsonProcessingException e) {
            log.error("convert obj[{}] to json failed !", request);
        }

    }

    /**
     * 打印客户端返回信息，包括URL、返回body
     * @param response PltResponse
     */
    private void printResponseBody(PltResponse response, String url) {
        // The response is null when the remote call threw, since the finally block runs before the
        // exception leaves the caller.
        if (null == response) {
            log.error("the response is null !");
            return;
        }
        try {
            log.info("the request url[{}] and request body:", url);
            log.info(JsonUtils.obj2prettyjson(response));
        } catch (JsonProcessingException e) {
            log.error("convert obj[{}] to json failed !", response);
        }

    }

}
