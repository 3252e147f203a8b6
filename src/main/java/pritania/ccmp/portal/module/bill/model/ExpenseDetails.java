/*
 * One cost line of a bill, with subject names at three levels, their codes, the amount, the charge
 * level, and the bill, account and cycle it belongs to. BillManagerMapper returns lists of it for
 * SIM bill details, bill cost details and bill export. Only code1 and code2 take part in the
 * ordering.
 */
package pritania.ccmp.portal.module.bill.model;

import org.apache.commons.lang3.StringUtils;

/**
 * 账单项费用
 */
public class ExpenseDetails implements Comparable<ExpenseDetails> {

    //一级科目
    private String subject1;

    //三级科目
    private String subject2;

    //四级科目
    private String subject3;

    //金额
    private Double money;

    private String acctCode;

    private String billId;

    private String  billCycleId;

    private String code3;

    private String code1;

    private String code2;

    private Integer chargeLevel;

    public Integer getChargeLevel() {
        return chargeLevel;
    }

    public void setChargeLevel(Integer chargeLevel) {
        this.chargeLevel = chargeLevel;
    }

    public String getBillCycleId() {
        return billCycleId;
    }

    public void setBillCycleId(String billCycleId) {
        this.billCycleId = billCycleId;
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

    public String getSubject1() {
        return subject1;
    }

    public void setSubject1(String subject1) {
        this.subject1 = subject1;
    }

    public String getSubject2() {
        return subject2;
    }

    public void setSubject2(String subject2) {
        this.subject2 = subject2;
    }

    public String getSubject3() {
        return subject3;
    }

    public void setSubject3(String subject3) {
        this.subject3 = subject3;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getCode3() {
        return code3;
    }

    public void setCode3(String code3) {
        this.code3 = code3;
    }

    public String getCode1() {
        return code1;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }

    public String getCode2() {
        return code2;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    /**
     * Orders by code1, then code2, using string comparison, e.g. "01" < "02" and "10" < "9". A
     * blank code sorts before any non-blank code, and blank codes count as equal to each other.
     */
    @Override
    public int compareTo(ExpenseDetails expenseDetails) {
        //根据科目编号进行排序
        int i = compareCode(getCode1(), expenseDetails.getCode1());
        // code2 decides only when code1 ties, so a line with code1 "01" sorts before one with
        // code1 "02" whatever their code2 values are. code3 is never compared, so lines that
        // differ only there compare as 0, and a sorted set would keep just one of them.
        if (i == 0) {
            return compareCode(getCode2(), expenseDetails.getCode2());
        } else {
            return i;
        }
    }

    private static int compareCode(String a, String b) {
        boolean blankA = StringUtils.isBlank(a);
        boolean blankB = StringUtils.isBlank(b);
        // Blank codes are handled first so that String.compareTo is never called on null. With a
        // null and b "01", blankA is true and blankB is false, so Boolean.compare(false, true)
        // returns -1 and the blank code sorts first. Two blank codes give compare(false, false) =
        // 0.
        if (blankA || blankB) {
            return Boolean.compare(!blankA, !blankB);
        }
        // Both codes have text here. "1" and "01" are not equal.
        return a.compareTo(b);
    }
}
