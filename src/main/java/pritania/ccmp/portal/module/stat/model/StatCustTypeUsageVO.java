/*
 * Pairs each date's GPRS, SMS and voice balances with a SIM count taken from a second list that
 * has the same statDate. merge builds new objects, so neither input list or its elements is
 * changed.
 */
package pritania.ccmp.portal.module.stat.model;

import java.util.ArrayList;
import java.util.List;

public class StatCustTypeUsageVO {
    private String statDate;
    private Integer simCnt;
    private Long gprsBalance;
    private Long smsBalance;
    private Long voiceBalance;

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public Integer getSimCnt() {
        return simCnt;
    }

    public void setSimCnt(Integer simCnt) {
        this.simCnt = simCnt;
    }

    public Long getGprsBalance() {
        return gprsBalance;
    }

    public void setGprsBalance(Long gprsBalance) {
        this.gprsBalance = gprsBalance;
    }

    public Long getSmsBalance() {
        return smsBalance;
    }

    public void setSmsBalance(Long smsBalance) {
        this.smsBalance = smsBalance;
    }

    public Long getVoiceBalance() {
        return voiceBalance;
    }

    public void setVoiceBalance(Long voiceBalance) {
        this.voiceBalance = voiceBalance;
    }

    /**
     * Walks list in order and copies each entry's date and three balances into a fresh object. It
     * then scans all of listCnt for an equal statDate, so when several count rows share a date the
     * last one's simCnt wins, and with no match simCnt stays null. Count rows whose date is not in
     * list are dropped. The result always has list's size and order. For example, list dates A and
     * B with count rows (B, 5) and (B, 7) give A with null and B with 7.
     */
    public static List<StatCustTypeUsageVO> merge(List<StatCustTypeUsageVO> list, List<StatCustTypeUsageVO> listCnt){
        List<StatCustTypeUsageVO> listR = new ArrayList<>();
        for (StatCustTypeUsageVO usage : list){
            StatCustTypeUsageVO vo = new StatCustTypeUsageVO();
            vo.setStatDate(usage.getStatDate());
            vo.setGprsBalance(usage.getGprsBalance());
            vo.setSmsBalance(usage.getSmsBalance());
            vo.setVoiceBalance(usage.getVoiceBalance());
            for (StatCustTypeUsageVO cnt : listCnt){
                // usage's date is the receiver here, so a null statDate in list throws
                // NullPointerException once listCnt is non-empty, while a null date on a count row
                // just never matches.
                if (usage.getStatDate().equals(cnt.getStatDate())){
                    vo.setSimCnt(cnt.getSimCnt());
                }
            }
            listR.add(vo);
        }

        return listR;
    }

}
