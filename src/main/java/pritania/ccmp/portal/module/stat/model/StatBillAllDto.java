/*
 * Holds one account's bill amount for one period, the row type of the mapper's findStatBillAll.
 * merge fills in acctName and acctId on the statistics rows from CRM rows that share the same
 * account code. It changes the listStat objects in place and returns a new list that holds those
 * same objects.
 */
package pritania.ccmp.portal.module.stat.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户费用分析
 */
public class StatBillAllDto {
    private String billId;
    private String acctCode;
    private String acctId;//账户ID
    private String acctName;
    private String statDate;
    private Integer billAmt;

    @Override
    public String toString() {
        return "StatBillAllDto{" +
                "billId='" + billId + '\'' +
                ", acctCode='" + acctCode + '\'' +
                ", acctId='" + acctId + '\'' +
                ", acctName='" + acctName + '\'' +
                ", statDate='" + statDate + '\'' +
                ", billAmt=" + billAmt +
                '}';
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public Integer getBillAmt() {
        return billAmt;
    }

    public void setBillAmt(Integer billAmt) {
        this.billAmt = billAmt;
    }

    //按账户编码从 CRM 数据补充账户名称和账户ID
    public static List<StatBillAllDto> merge(List<StatBillAllDto> listStat, List<StatBillAllDto> listCrm) {
        List<StatBillAllDto> result = new ArrayList<>();
        // A null or empty listStat gives an empty list, not null. A null or empty listCrm leaves
        // every row unchanged, but each row is still added to the result.
        if (listStat != null && listStat.size() > 0) {
            for (StatBillAllDto dto : listStat) {
                if (listCrm != null && listCrm.size() > 0) {
                    // The loop does not stop at the first match, so if two CRM rows share an
                    // account code, the last one wins. The nested loop costs the product of the
                    // two list sizes.
                    for (StatBillAllDto crmDto : listCrm) {
                        // A null acctCode on a statistics row throws NullPointerException here. A
                        // null code on the CRM side just never matches.
                        if (dto.getAcctCode().equals(crmDto.getAcctCode())) {
                            dto.setAcctName(crmDto.getAcctName());
                            dto.setAcctId(crmDto.getAcctId());
                        }
                    }
                }
                result.add(dto);
            }
        }
        return result;
    }

}
