/*
 * Per-subscriber usage detail for a day or a month: identifiers, five usage balances, two APN
 * balances and SMS and flow initial and current balances. The date setter rewrites six- and
 * eight-digit keys into Chinese display text. merge builds these rows by joining base usage rows
 * with CRM, balance and APN lists on subsId. equals and hashCode cover the same fifteen fields, so
 * the objects can serve as keys in hash-based collections.
 */
package pritania.ccmp.portal.module.stat.model;

import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatSubsUsageDetail implements Serializable {
    private String statDate;
    private String subsId;
    private String msisdn;
    private String iccid;
    private String imsi;
    private long smsBalance;
    private long voiceBalance;
    private long inVoiceBalance;
    private long flowBalance;
    private long apn1Balance;
    private long apn2Balance;
    private long smsInitBalance;
    private long smsCurrentBalance;
    private long flowInitBalance;
    private long flowCurrentBalance;


    public String getStatDate() {
        return statDate;
    }

    /**
     * Chooses the pattern by length: six characters parse as yyyyMM and become year 年 month 月, and
     * eight characters parse as yyyyMMdd and become year 年 month 月 day 日. Any other length is
     * stored unchanged, and a null argument throws NullPointerException at length(). A formatted
     * month, which is four digits, 年, two digits and 月, is itself eight characters long. It enters
     * the daily branch, fails to parse at 年 and is kept as is, so calling the setter again leaves
     * it unchanged. A formatted day has eleven characters and takes the final branch.
     */
    public void setStatDate(String statDate) {
        if(statDate.length() == 6){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月");
            String stat_date = "";
            try {
                Date date = formatter.parse(statDate);
                stat_date = formatter1.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (stat_date.equals("")) {
                this.statDate = statDate;
            } else {
                this.statDate = stat_date;
            }
        }else if (statDate.length() == 8) {
            // The parser is lenient by default, so a day of 32 rolls into the next month instead
            // of being rejected.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日");
            String stat_date = "";
            try {
                Date date = formatter.parse(statDate);
                stat_date = formatter1.format(date);
            } catch (ParseException e) {
                stat_date = "";
            }
            if (stat_date.equals("")) {
                this.statDate = statDate;
            } else {
                this.statDate = stat_date;
            }
        }else {
            this.statDate = statDate;
        }

    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public long getSmsBalance() {
        return smsBalance;
    }

    public void setSmsBalance(long smsBalance) {
        this.smsBalance = smsBalance;
    }

    public long getVoiceBalance() {
        return voiceBalance;
    }

    public void setVoiceBalance(long voiceBalance) {
        this.voiceBalance = voiceBalance;
    }

    public long getInVoiceBalance() {
        return inVoiceBalance;
    }

    public void setInVoiceBalance(long inVoiceBalance) {
        this.inVoiceBalance = inVoiceBalance;
    }

    public long getFlowBalance() {
        return flowBalance;
    }

    public void setFlowBalance(long flowBalance) {
        this.flowBalance = flowBalance;
    }

    /**
     * Only the first nine fields are printed; the APN, initial and current balances are left out
     * even though equals compares them.
     */
    @Override
    public String toString() {
        return "StatSubsUsageDetail{" +
                "statDate='" + statDate + '\'' +
                ", subsId='" + subsId + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", iccid='" + iccid + '\'' +
                ", imsi='" + imsi + '\'' +
                ", smsBalance=" + smsBalance +
                ", voiceBalance=" + voiceBalance +
                ", inVoiceBalance=" + inVoiceBalance +
                ", flowBalance=" + flowBalance +
                '}';
    }

    /**
     * Each row of list becomes a new object holding its date, which is passed through setStatDate
     * again, and its flow, inVoice, SMS and voice balances. subsId, imsi and temp's own APN,
     * initial and current balances are not copied, so they keep null or 0 unless a lookup list
     * supplies them. listCrm, listM and listApn are each scanned in full for rows with the same
     * subsId, and for duplicates the last match wins. For example, two CRM rows for subscriber S
     * with msisdn X and then Y leave Y. Cost grows as the size of list times the combined size of
     * the lookup lists.
     */
    public static List<StatSubsUsageDetail> merge(List<StatSubsUsageDetail> list, List<StatSubsUsageDetail> listCrm,
                                                  List<StatSubsUsageDetailQueryTemp> listM, List<StatSubsUsageDetailQueryTemp> listApn){
        List<StatSubsUsageDetail> result = new ArrayList<>();
        // A null or empty list returns an empty list, never null, and the lookup lists are then
        // not read.
        if(list!=null && list.size()>0){
            for (StatSubsUsageDetail temp:list){
                StatSubsUsageDetail vo = new StatSubsUsageDetail();
                vo.setStatDate(temp.getStatDate());
                vo.setFlowBalance(temp.getFlowBalance());
                vo.setInVoiceBalance(temp.getInVoiceBalance());
                vo.setSmsBalance(temp.getSmsBalance());
                vo.setVoiceBalance(temp.getVoiceBalance());
                // Each lookup list may be null or empty on its own; the matching fields then keep
                // their defaults.
                if(listCrm!=null && listCrm.size()>0){
                    listCrm.forEach(item->{
                        // A row with a null subsId in a lookup list throws NullPointerException
                        // here, while a null subsId on temp only prevents matches.
                        if(item.getSubsId().equals(temp.getSubsId())){
                            vo.setMsisdn(item.getMsisdn());
                            vo.setIccid(item.getIccid());
                        }
                    });
                }
                if(listM!=null && listM.size()>0){
                    listM.forEach(item->{
                        if(item.getSubsId().equals(temp.getSubsId())){
                            vo.setSmsInitBalance(item.getSmsInitBalance());
                            vo.setSmsCurrentBalance(item.getSmsCurrentBalance());
                            vo.setFlowInitBalance(item.getFlowInitBalance());
                            vo.setFlowCurrentBalance(item.getFlowCurrentBalance());
                        }
                    });
                }

                if(listApn!=null && listApn.size()>0){
                    listApn.forEach(item->{
                        if(item.getSubsId().equals(temp.getSubsId())){
                            vo.setApn1Balance(item.getApn1Balance());
                            vo.setApn2Balance(item.getApn2Balance());
                        }
                    });
                }
                // Rows are added in list's order, one for each input row, including rows that
                // matched nothing.
                result.add(vo);
            }
        }

        return result;
    }


	public long getApn1Balance() {
		return apn1Balance;
	}

	public long getApn2Balance() {
		return apn2Balance;
	}

	public long getSmsInitBalance() {
		return smsInitBalance;
	}

	public long getSmsCurrentBalance() {
		return smsCurrentBalance;
	}

	public long getFlowInitBalance() {
		return flowInitBalance;
	}

	public long getFlowCurrentBalance() {
		return flowCurrentBalance;
	}

	public void setApn1Balance(long apn1Balance) {
		this.apn1Balance = apn1Balance;
	}

	public void setApn2Balance(long apn2Balance) {
		this.apn2Balance = apn2Balance;
	}

	public void setSmsInitBalance(long smsInitBalance) {
		this.smsInitBalance = smsInitBalance;
	}

	public void setSmsCurrentBalance(long smsCurrentBalance) {
		this.smsCurrentBalance = smsCurrentBalance;
	}

	public void setFlowInitBalance(long flowInitBalance) {
		this.flowInitBalance = flowInitBalance;
	}

	public void setFlowCurrentBalance(long flowCurrentBalance) {
		this.flowCurrentBalance = flowCurrentBalance;
	}

	/**
	 * Checks identity, then type and canEqual, then the five String fields with null-safe
	 * comparison and the ten long fields. Because statDate is compared after the setter's rewrite,
	 * two rows set from the same six-digit key and from its formatted form compare equal on that
	 * field.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof StatSubsUsageDetail)) return false;
		StatSubsUsageDetail other = (StatSubsUsageDetail) o;
		// Asking the other object's canEqual keeps the comparison symmetric when a subclass
		// overrides canEqual to refuse plain instances.
		if (!other.canEqual(this)) return false;
		Object this$statDate = getStatDate(), other$statDate = other.getStatDate();
		if ((this$statDate == null) ? (other$statDate != null) : !this$statDate.equals(other$statDate)) return false;
		Object this$subsId = getSubsId(), other$subsId = other.getSubsId();
		if ((this$subsId == null) ? (other$subsId != null) : !this$subsId.equals(other$subsId)) return false;
		Object this$msisdn = getMsisdn(), other$msisdn = other.getMsisdn();
		if ((this$msisdn == null) ? (other$msisdn != null) : !this$msisdn.equals(other$msisdn)) return false;
		Object this$iccid = getIccid(), other$iccid = other.getIccid();
		if ((this$iccid == null) ? (other$iccid != null) : !this$iccid.equals(other$iccid)) return false;
		Object this$imsi = getImsi(), other$imsi = other.getImsi();
		if ((this$imsi == null) ? (other$imsi != null) : !this$imsi.equals(other$imsi)) return false;
		if (getSmsBalance() != other.getSmsBalance()) return false;
		if (getVoiceBalance() != other.getVoiceBalance()) return false;
		if (getInVoiceBalance() != other.getInVoiceBalance()) return false;
		if (getFlowBalance() != other.getFlowBalance()) return false;
		if (getApn1Balance() != other.getApn1Balance()) return false;
		if (getApn2Balance() != other.getApn2Balance()) return false;
		if (getSmsInitBalance() != other.getSmsInitBalance()) return false;
		if (getSmsCurrentBalance() != other.getSmsCurrentBalance()) return false;
		if (getFlowInitBalance() != other.getFlowInitBalance()) return false;
		return (getFlowCurrentBalance() == other.getFlowCurrentBalance());
	}

	protected boolean canEqual(Object other) {
		return other instanceof StatSubsUsageDetail;
	}

	/**
	 * Mixes the same fields as equals, so equal objects always hash equally. A null String field
	 * adds 43 and each long adds its high 32 bits XOR its low 32 bits, like Long.hashCode. For
	 * example, a null statDate gives 1*59+43 = 102 after the first step, and a null subsId then
	 * gives 102*59+43 = 6061.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $statDate = getStatDate();
		result = result * PRIME + (($statDate == null) ? 43 : $statDate.hashCode());
		Object $subsId = getSubsId();
		result = result * PRIME + (($subsId == null) ? 43 : $subsId.hashCode());
		Object $msisdn = getMsisdn();
		result = result * PRIME + (($msisdn == null) ? 43 : $msisdn.hashCode());
		Object $iccid = getIccid();
		result = result * PRIME + (($iccid == null) ? 43 : $iccid.hashCode());
		Object $imsi = getImsi();
		result = result * PRIME + (($imsi == null) ? 43 : $imsi.hashCode());
		long $smsBalance = getSmsBalance();
		result = result * PRIME + (int)($smsBalance >>> 32L ^ $smsBalance);
		long $voiceBalance = getVoiceBalance();
		result = result * PRIME + (int)($voiceBalance >>> 32L ^ $voiceBalance);
		long $inVoiceBalance = getInVoiceBalance();
		result = result * PRIME + (int)($inVoiceBalance >>> 32L ^ $inVoiceBalance);
		long $flowBalance = getFlowBalance();
		result = result * PRIME + (int)($flowBalance >>> 32L ^ $flowBalance);
		long $apn1Balance = getApn1Balance();
		result = result * PRIME + (int)($apn1Balance >>> 32L ^ $apn1Balance);
		long $apn2Balance = getApn2Balance();
		result = result * PRIME + (int)($apn2Balance >>> 32L ^ $apn2Balance);
		long $smsInitBalance = getSmsInitBalance();
		result = result * PRIME + (int)($smsInitBalance >>> 32L ^ $smsInitBalance);
		long $smsCurrentBalance = getSmsCurrentBalance();
		result = result * PRIME + (int)($smsCurrentBalance >>> 32L ^ $smsCurrentBalance);
		long $flowInitBalance = getFlowInitBalance();
		result = result * PRIME + (int)($flowInitBalance >>> 32L ^ $flowInitBalance);
		long $flowCurrentBalance = getFlowCurrentBalance();
		return result * PRIME + (int)($flowCurrentBalance >>> 32L ^ $flowCurrentBalance);
	}
}
