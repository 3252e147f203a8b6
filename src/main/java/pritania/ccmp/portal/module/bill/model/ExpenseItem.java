/*
 * Node of a bill item tree: a subject name and an untyped child list whose element type the code
 * does not restrict, so items can nest.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.LinkedList;
import java.util.List;

/**
 * 账单项费用
 */
public class ExpenseItem {

    @ApiModelProperty(value = "科目名,仅子科目才能包含金额",required = true)
    private String subject;

    @ApiModelProperty("子科目")
    private List childItem;

    public ExpenseItem() {
    }

    public ExpenseItem(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List getChildItem() {
        // Creates an empty LinkedList on first use, so this never returns null, even after
        // setChildItem(null), and callers can add children directly.
        if (childItem == null) {
            childItem = new LinkedList();
        }
        return childItem;
    }

    public void setChildItem(List childItem) {
        this.childItem = childItem;
    }

}
