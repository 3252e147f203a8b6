/*
 * Pivots bill rows of account, period and amount into one row per account name, with up to six
 * month columns. The columns are the months that DateUtil.getSixMonth derives from param's
 * beginDate. merge empties the list passed in, because it removes each row once it has been
 * grouped. setValue places one row's amount in the column whose month equals its statDate.
 */
package pritania.ccmp.portal.module.stat.model;

import pritania.ccmp.portal.module.stat.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatBillAllTemp {
    private String acctName;
    private Integer month1;
    private Integer month2;
    private Integer month3;
    private Integer month4;
    private Integer month5;
    private Integer month6;

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public Integer getMonth1() {
        return month1;
    }

    public void setMonth1(Integer month1) {
        this.month1 = month1;
    }

    public Integer getMonth2() {
        return month2;
    }

    public void setMonth2(Integer month2) {
        this.month2 = month2;
    }

    public Integer getMonth3() {
        return month3;
    }

    public void setMonth3(Integer month3) {
        this.month3 = month3;
    }

    public Integer getMonth4() {
        return month4;
    }

    public void setMonth4(Integer month4) {
        this.month4 = month4;
    }

    public Integer getMonth5() {
        return month5;
    }

    public void setMonth5(Integer month5) {
        this.month5 = month5;
    }

    public Integer getMonth6() {
        return month6;
    }

    public void setMonth6(Integer month6) {
        this.month6 = month6;
    }

    public static List<StatBillAllTemp> merge(List<StatBillAllDto> list, Map<String, Object> param) {
        // param must hold a non-null beginDate, or toString throws NullPointerException.
        List<String> months = DateUtil.getSixMonth(param.get("beginDate").toString());
        List<StatBillAllTemp> result = new ArrayList<>();

        // Each pass takes the last remaining row as the seed of a new group. It then scans the
        // rest backwards and removes every row with the same trimmed name. Walking backwards keeps
        // the unvisited indexes valid while removing.
        while (list.size() > 0) {
            StatBillAllTemp billAllTemp = new StatBillAllTemp();
            StatBillAllDto temp = list.get(list.size() - 1);
            billAllTemp.setAcctName(temp.getAcctName());
            billAllTemp = setValue(billAllTemp, temp, months);
            list.remove(list.size() - 1);
            for (int i = list.size() - 1; i >= 0; i--) {
                StatBillAllDto temp1 = list.get(i);
                // Names are compared after trimming, so "A " and "A" fall into one group, but the
                // result keeps the seed's untrimmed name. A null acctName throws
                // NullPointerException.
                if (billAllTemp.getAcctName().trim().equals(temp1.getAcctName().trim())) {
                    billAllTemp = setValue(billAllTemp, temp1, months);
                    list.remove(i);
                }
            }
            // Groups appear in the order of their last rows. For example, [A/m1, B/m1, A/m2] seeds
            // A from A/m2, removes A/m1, and then seeds B, which gives [A, B].
            result.add(billAllTemp);
        }
        return result;
    }

    /**
     * Finds the position i, counted from 1, of the row's statDate in months and writes billAmt to
     * month i. A date outside the list changes nothing. Only positions 1 to 6 have a case, so any
     * later month is ignored. If two rows of one account share a date, the one processed later
     * overwrites the first.
     */
    private static StatBillAllTemp setValue(StatBillAllTemp billAllTemp, StatBillAllDto temp, List<String> months) {
        for (int i = 1; i < months.size() + 1; i++) {
            if (temp.getStatDate().equals(months.get(i - 1))) {
                switch (i) {
                    case 1:
                        billAllTemp.setMonth1(temp.getBillAmt());
                        break;
                    case 2:
                        billAllTemp.setMonth2(temp.getBillAmt());
                        break;
                    case 3:
                        billAllTemp.setMonth3(temp.getBillAmt());
                        break;
                    case 4:
                        billAllTemp.setMonth4(temp.getBillAmt());
                        break;
                    case 5:
                        billAllTemp.setMonth5(temp.getBillAmt());
                        break;
                    case 6:
                        billAllTemp.setMonth6(temp.getBillAmt());
                        break;
                }
            }
        }
        return billAllTemp;
    }
}
