/*
 * Holds four base addresses for outbound diagnostic calls, read from the diagnose.invoke.address
 * properties when Spring creates this singleton. Each getter returns the injected string
 * unchanged, with no checks on format or trailing slashes.
 */
package pritania.ccmp.portal.config.diag;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Component
@Configuration
public class ConfigProperties {
    @Value("${diagnose.invoke.address.ggsnUrl}")
    private String ggsnUrl;

    /**
     * PaymentFeignConfig reads this same key on its own, so changing the property moves both users
     * of the address.
     */
    @Value("${diagnose.invoke.address.ccmpUrl}")
    private String ccmpUrl;

    @Value("${diagnose.invoke.address.hlrAgentUrl}")
    private String hlrAgentUrl;

    @Value("${diagnose.invoke.address.commonPlatformUrl}")
    private String commonPlatformUrl;


    public String getGgsnUrl() {
        return ggsnUrl;
    }


    public void setGgsnUrl(String ggsnUrl) {
        this.ggsnUrl = ggsnUrl;
    }


    public String getCcmpUrl() {
        return ccmpUrl;
    }


    public void setCcmpUrl(String ccmpUrl) {
        this.ccmpUrl = ccmpUrl;
    }


    public String getHlrAgentUrl() {
        return hlrAgentUrl;
    }


    public void setHlrAgentUrl(String hlrAgentUrl) {
        this.hlrAgentUrl = hlrAgentUrl;
    }


    public String getCommonPlatformUrl() {
        return commonPlatformUrl;
    }


    /**
     * A setter changes only this bean's field; Feign clients already built from the same property
     * keep their old target.
     */
    public void setCommonPlatformUrl(String commonPlatformUrl) {
        this.commonPlatformUrl = commonPlatformUrl;
    }

}
