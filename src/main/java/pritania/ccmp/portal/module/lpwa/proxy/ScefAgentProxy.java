/*
 * Feign client for the scef-proxy service, with two JSON POST calls. One sends terminal
 * power-saving settings and the other subscribes or cancels mobility-event subscriptions. The
 * relative paths are appended to whatever target the Feign builder was given.
 */
package pritania.ccmp.portal.module.lpwa.proxy;

import pritania.ccmp.portal.module.lpwa.model.DimoutSet;
import pritania.ccmp.portal.module.lpwa.model.DimoutSetResp;
import pritania.ccmp.portal.module.lpwa.model.MobEvent;
import pritania.ccmp.portal.module.lpwa.model.MobEventResp;

import feign.Headers;
import feign.RequestLine;

import org.springframework.stereotype.Service;

@Service
@Headers({"Content-Type: application/json", "Accept: application/json"})
public interface ScefAgentProxy {
    //终端节电配置下发
    @RequestLine("POST scef-proxy/nbiot/dimoutParam/setDimout")
    DimoutSetResp setDimout(DimoutSet dimout);


    //NB终端事件上下文订阅
    @RequestLine("POST scef-proxy/nbiot/mobEvent/subscribe")
    MobEventResp subOrCancelEvent(MobEvent mobEvent);
}
