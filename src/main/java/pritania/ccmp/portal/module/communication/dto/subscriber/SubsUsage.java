/*
 * Bundles data, SMS and voice usage for one subscriber, each created empty so none starts null.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import lombok.Data;

@Data
public class SubsUsage {
    private DataUsage dataUsage = new DataUsage();
    private SmsUsage smsUsage = new SmsUsage();
    private VoiceUsage voiceUsage = new VoiceUsage();
}
