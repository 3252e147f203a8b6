/*
 * Holds one account's summed bill for one period, with getters and setters only. billId and
 * billAmt are primitive longs, so an unset value reads as 0, never null, unlike the String fields.
 */
package pritania.ccmp.portal.module.stat.model;

public class QueryAmBillSumsDto
{
	/**
	 * 账期账户合计帐单ID
	 */
	private long billId;
	/**
	 * 账户ID
	 */
	private String acctCode;
	/**
	 * 账期，统计时段
	 */
	private String statDate;
	/**
	 * 账单金额
	 */
	private long billAmt;
	
	public long getBillId()
	{
		return billId;
	}
	public void setBillId(long billId)
	{
		this.billId = billId;
	}
	public String getAcctCode()
	{
		return acctCode;
	}
	public void setAcctCode(String acctCode)
	{
		this.acctCode = acctCode;
	}
	public String getStatDate()
	{
		return statDate;
	}
	public void setStatDate(String statDate)
	{
		this.statDate = statDate;
	}
	public long getBillAmt()
	{
		return billAmt;
	}
	public void setBillAmt(long billAmt)
	{
		this.billAmt = billAmt;
	}
	
}
