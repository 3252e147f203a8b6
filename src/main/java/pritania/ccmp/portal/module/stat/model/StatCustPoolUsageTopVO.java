/*
 * Holds one subscriber's pool usage for a period, the row type of the mapper's findSubscriberInfo.
 * merge builds a new object for each usage row. It copies balance, date and subscriber ID, sets
 * totalBalance to 0, and fills subsName from the CRM row with the same subscriber ID. The input
 * lists are read but not changed.
 */
package pritania.ccmp.portal.module.stat.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StatCustPoolUsageTopVO {
    private String subsName;
    private String subsId;
    private String statDate;
    private Integer balance;
    private Integer totalBalance;

    @Override
    public String toString() {
        return "StatCustPoolUsageTopVO{" +
                "subsName='" + subsName + '\'' +
                ", subsId='" + subsId + '\'' +
                ", statDate='" + statDate + '\'' +
                ", balance=" + balance +
                ", totalBalance=" + totalBalance +
                '}';
    }

    public Integer getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(Integer totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public static List<StatCustPoolUsageTopVO> merge(List<StatCustPoolUsageTopVO> list, List<StatCustPoolUsageTopVO> listCrm) {
        // A null or empty list gives an empty result, not null. A null or empty listCrm leaves
        // every subsName null.
        List<StatCustPoolUsageTopVO> listObj = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (StatCustPoolUsageTopVO info : list) {
                StatCustPoolUsageTopVO vo = new StatCustPoolUsageTopVO();
                vo.setBalance(info.getBalance());
                vo.setStatDate(info.getStatDate());
                vo.setSubsId(info.getSubsId());
                // totalBalance is always reset to 0 here, whatever the source row held.
                vo.setTotalBalance(0);
                if (listCrm != null && listCrm.size() > 0) {
                    for (StatCustPoolUsageTopVO temp : listCrm) {
                        // A null subsId on a usage row throws NullPointerException. If several CRM
                        // rows match, the last one's name is kept.
                        if (info.getSubsId().equals(temp.getSubsId())) {
                            // A blank CRM name becomes the literal string "null". This is
                            // different from the Java null left when no CRM row matches.
                            if (StringUtils.isNotBlank(temp.getSubsName())) {
                                vo.setSubsName(temp.getSubsName());
                            } else {
                                vo.setSubsName("null");
                            }
                        }
                    }
                }
                listObj.add(vo);
            }
        }
        return listObj;
    }
}
