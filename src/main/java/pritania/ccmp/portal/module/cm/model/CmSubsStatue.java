/*
 * Groups a subscriber's status across services: SMS and voice each as a CmSubsServiceInfo, a list
 * of APN entries, and a numeric GPRS status. Plain accessors store and return references as given,
 * with no defaults, so every field stays null until set.
 */
package pritania.ccmp.portal.module.cm.model;

import java.util.List;

public class CmSubsStatue {

    private CmSubsServiceInfo smsStatue;
    private CmSubsServiceInfo voiceStatue;
    private List<CmSubsApninfo> apnInfos;
    /**
     * Integer rather than int, so an unset GPRS status reads as null.
     */
    private Integer gprsStatue;

    public Integer getGprsStatue() {
        return gprsStatue;
    }

    public void setGprsStatue(Integer gprsStatue) {
        this.gprsStatue = gprsStatue;
    }

    public CmSubsServiceInfo getSmsStatue() {
        return smsStatue;
    }

    public void setSmsStatue(CmSubsServiceInfo smsStatue) {
        this.smsStatue = smsStatue;
    }

    public CmSubsServiceInfo getVoiceStatue() {
        return voiceStatue;
    }

    public void setVoiceStatue(CmSubsServiceInfo voiceStatue) {
        this.voiceStatue = voiceStatue;
    }

    public List<CmSubsApninfo> getApnInfos() {
        return apnInfos;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through getApnInfos.
     */
    public void setApnInfos(List<CmSubsApninfo> apnInfos) {
        this.apnInfos = apnInfos;
    }
}
