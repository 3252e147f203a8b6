/*
 * Serializable holder for one result record: a result code and description, three time strings
 * (csupltime, psupltime, mmeupltime) and three identifiers (vlrnum, sgsnnum, mmehost). Each is a
 * String that is read and written only through its own getter and setter. No field is validated or
 * converted, so every unset value stays null.
 */
package pritania.ccmp.portal.module.diag.model.interactinfo;

import java.io.Serializable;

public class HlrTimeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 结果代码和结果描述 */
	private String resultcode;
	private String resultdesc;
	/**
	 * The time fields are kept as raw strings, and this class neither parses them nor checks their
	 * format.
	 */
	private String csupltime;
	private String psupltime;
	private String mmeupltime;

	private String vlrnum;
	private String sgsnnum;
	private String mmehost;
	
	public String getResultcode() {
		return resultcode;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	public String getResultdesc() {
		return resultdesc;
	}

	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}

	public String getCsupltime() {
		return csupltime;
	}

	public void setCsupltime(String csupltime) {
		this.csupltime = csupltime;
	}

	public String getPsupltime() {
		return psupltime;
	}

	public void setPsupltime(String psupltime) {
		this.psupltime = psupltime;
	}

	public String getMmeupltime() {
		return mmeupltime;
	}

	public void setMmeupltime(String mmeupltime) {
		this.mmeupltime = mmeupltime;
	}

	public String getVlrnum() {
		return vlrnum;
	}

	public void setVlrnum(String vlrnum) {
		this.vlrnum = vlrnum;
	}

	public String getSgsnnum() {
		return sgsnnum;
	}

	public void setSgsnnum(String sgsnnum) {
		this.sgsnnum = sgsnnum;
	}

	public String getMmehost() {
		return mmehost;
	}

	public void setMmehost(String mmehost) {
		this.mmehost = mmehost;
	}

	/**
	 * Concatenates all eight fields in declaration order. An unset field prints as the word null
	 * rather than failing, so a fresh instance shows resultcode=null, resultdesc=null and so on
	 * for every entry.
	 */
	@Override
	public String toString() {
		return "HlrTimeInfo [resultcode=" + resultcode + ", resultdesc=" + resultdesc + ", csupltime=" + csupltime
				+ ", psupltime=" + psupltime + ", mmeupltime=" + mmeupltime + ", vlrnum=" + vlrnum + ", sgsnnum="
				+ sgsnnum + ", mmehost=" + mmehost + "]";
	}

	
}
