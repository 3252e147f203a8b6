/*
 * Holds string keys, mostly camelCase parameter names such as "msisdn", "operId" and "respCode",
 * plus one int, SUCCESS = 1, so that other code can name request and result fields consistently.
 * Several keys also appear in PaymentConstant: BE_ID, CUSTID, STATUS and RESULT_CODE carry the
 * same strings there. MSISDN is "msisdn" here but "simCard" in PaymentConstant, so the class a
 * caller imports changes the key it reads or writes.
 */
package pritania.ccmp.portal.module.orderpayment;

/**
 * 参数常量
 */
public final class ParamConstants {

	/**
	 * accountservice
	 */
	public static final String ROLEID="roleId";
	public static final String BE_ID="beId";
	public static final String MSISDN = "msisdn";
	public static final String STATUS = "status";

	public static final String NET_TYPE = "netType";
	public static final String EMAIL = "email";
	public static final String ICCID = "iccId";
	public static final String IMSI = "imsi";
	public static final String CUSTID = "custId";

	//登记办理
	public static final String REMARK = "remark";

	//常量输出提示
	public static final String CREATE_DATE = "createDate";
	public static final String CREATE_TIME = "createTime";
	public static final String COUNT = "count";
	public static final String CONTENT = "content";

	//修改密码
	public static final int SUCCESS = 1;

	//员工
	public static final String OPER_TYPE = "operType";  //自定义属性
	public static final String OPER_ID = "operId";
	public static final String OPER_NAME = "operName";
	public static final String ID = "id";
	public static final String OTHER = "other";
	public static final String NAME = "name";
	public static final String ACCOUNTID = "accountId";
	public static final String DATA = "data";

	//修改客户信息
	public static final String ACCM_TYPE_CODE = "accmTypeCode";

    //短信接口
    public static final String RESP_CODE = "respCode";
    public static final String RESP_DESC = "respDesc";

    /**
     * 报文参数
     */
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT_DESC = "resultDesc";

    /**
     * The private constructor keeps the class uninstantiable.
     */
    private ParamConstants() {

    }
}
