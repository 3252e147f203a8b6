/*
 * Holds the diagnostic settings read from the diagnose.common properties: the ccmpCode channel,
 * business usage, log detail level, the default test SMS template, the test SMS limit and the SMS
 * sending service code. Spring fills each field through its @Value placeholder when this singleton
 * is created, so a missing key stops startup. All values stay plain strings, including the limit,
 * and any parsing is left to callers. Setters change only this shared instance and affect every
 * later reader of the getters.
 */
package pritania.ccmp.portal.config.diag;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

/**
 * 配置诊断参数
 *
 */
@Component
@Configuration
public class CommonProperties {

    //归属渠道
    @Value("${diagnose.common.ccmpCode}")
    private String ccmpCode;

    //业务类型
    @Value("${diagnose.common.accmUsage}")
    private String accmUsage;

    //返回日志详细程度
    @Value("${diagnose.common.logDetail}")
    private String logDetail;

    //默认测试短信代码
    @Value("${diagnose.common.testSmsTemplateCode}")
    private String testSmsTemplateCode;

    //测试短信限制
    @Value("${diagnose.common.testSmsLimit}")
    private String testSmsLimit;

    //短信发送服务代码
    @Value("${diagnose.common.sendSmsServicCode}")
    private String sendSmsServicCode;

    public String getCcmpCode() {
        return ccmpCode;
    }

    public void setCcmpCode(String ccmpCode) {
        this.ccmpCode = ccmpCode;
    }

    public String getAccmUsage() {
        return accmUsage;
    }

    public void setAccmUsage(String accmUsage) {
        this.accmUsage = accmUsage;
    }

    public String getLogDetail() {
        return logDetail;
    }

    public void setLogDetail(String logDetail) {
        this.logDetail = logDetail;
    }

    public String getTestSmsTemplateCode() {
        return testSmsTemplateCode;
    }

    public void setTestSmsTemplateCode(String testSmsTemplateCode) {
        this.testSmsTemplateCode = testSmsTemplateCode;
    }

    /**
     * Returned exactly as written in configuration; nothing here checks that it is numeric or
     * positive.
     */
    public String getTestSmsLimit() {
        return testSmsLimit;
    }

    public void setTestSmsLimit(String testSmsLimit) {
        this.testSmsLimit = testSmsLimit;
    }

    /**
     * The getter, setter and placeholder all use the spelling sendSmsServicCode, so a renamed
     * property key must keep that spelling to still bind.
     */
    public String getSendSmsServicCode() {
        return sendSmsServicCode;
    }

    public void setSendSmsServicCode(String sendSmsServicCode) {
        this.sendSmsServicCode = sendSmsServicCode;
    }
}
