/*
 * Leaf billing item made of a subject name and an amount. Its getters and setters are written by
 * hand with no equals override, so instances compare by identity.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

/**
 * 账单末级科目费用
 */
public class ExpenseChildItem {

    @ApiModelProperty(value = "科目名", required = true)
    private String subject;

    /**
     * A boxed Double, so the amount can be null and holds a binary floating-point value.
     */
    @ApiModelProperty("金额")
    private Double money;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
