/*
 * Holds one subscriber's usage row for a given statistics date. The static merge method builds
 * these rows from four query-result lists. The first list supplies the date and the usage totals,
 * and the rows are created in its order. The other three lists are joined to it by subscriber id,
 * adding the number and ICCID, the SMS and flow initial and current amounts, and the two APN
 * amounts. Lombok @Data generates the accessors that merge calls.
 */
package pritania.ccmp.portal.module.stat.model;

import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class StatSubsUsageDetailQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 统计时间 */
    private String statDate;
    /** 号码 */
    private String msisdn;
    /** ICCID */
    private String iccid;
    /** IMSI */
    private String imsi;
    /** 短信使用量 */
    private long smsBalance;
    /** 主叫通话量 */
    private long voiceBalance;
    /** 被叫通话量 */
    private long inVoiceBalance;
    /** 累计流量使用量 */
    private long flowBalance;
    /** 下付内网使用量*/
    private long apn1Balance;
    /** 下付外网使用量*/
    private long apn2Balance;
    /** 短信初始用量*/
    private long smsInitBalance;
    /** 短信当前用量*/
    private long smsCurrentBalance;
    /** 流量初始用量*/
    private long flowInitBalance;
    /** 流量当前用量*/
    private long flowCurrentBalance;

    /**
     * Returns an empty list when the base list is null or empty, whatever the other lists hold.
     * Each secondary list is scanned in full for every base row.
     */
    public static List<StatSubsUsageDetailQueryVO> merge(List<StatSubsUsageDetailQueryTemp> list,
                                                         List<StatSubsUsageDetailQueryTemp> listCrm,
                                                         List<StatSubsUsageDetailQueryTemp> listM,
                                                         List<StatSubsUsageDetailQueryTemp> listApn) {
        List<StatSubsUsageDetailQueryVO> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (StatSubsUsageDetailQueryTemp temp : list) {
                StatSubsUsageDetailQueryVO vo = new StatSubsUsageDetailQueryVO();
                vo.setStatDate(temp.getStatDate());
                vo.setFlowBalance(temp.getFlowBalance());
                vo.setInVoiceBalance(temp.getInVoiceBalance());
                vo.setSmsBalance(temp.getSmsBalance());
                vo.setVoiceBalance(temp.getVoiceBalance());
                // When a secondary list is null or empty, or has no matching subsId, the row's
                // fields from that list stay at their defaults: null for strings and 0 for longs.
                if(listCrm != null && listCrm.size() > 0){
                    listCrm.forEach(item -> {
                        // Every matching item overwrites the previous one, so with duplicate
                        // subsIds the last match in list order wins.
                        if(item.getSubsId().equals(temp.getSubsId())) {
                            vo.setMsisdn(item.getMsisdn());
                            vo.setIccid(item.getIccid());
                        }
                    });
                }
                if(listM != null && listM.size() > 0){
                    listM.forEach(item -> {
                        if(item.getSubsId().equals(temp.getSubsId())) {
                            vo.setSmsInitBalance(item.getSmsInitBalance());
                            vo.setSmsCurrentBalance(item.getSmsCurrentBalance());
                            vo.setFlowInitBalance(item.getFlowInitBalance());
                            vo.setFlowCurrentBalance(item.getFlowCurrentBalance());
                        }
                    });
                }
                if(listApn != null && listApn.size() > 0){
                    listApn.forEach(item -> {
                        if(item.getSubsId().equals(temp.getSubsId())) {
                            vo.setApn1Balance(item.getApn1Balance());
                            vo.setApn2Balance(item.getApn2Balance());
                        }
                    });
                }
                // One output row is added per base row, so duplicate base rows stay duplicated.
                result.add(vo);
            }
        }
        return result;
    }

}
