package pritania.ccmp.portal.module.lifecycle.model;

/**
 * Each subclass handles one current status: it maps a target status to a transition code, or null
 * when unsupported, and hands unknown statuses to the next class's lookup.
 */
public abstract class  AbstractLifeCycelStatus {
	
	protected static final String TEST_STATUS="6";//测试状态
	
	protected static final String KUCUN_STATUS="7";//库存(已预配)状态
	
	protected static final String UNACTIVE_STATUS="1";//沉默(已激活)状态
	
	protected static final String ACTIVE_STATUS="2";//正常(已激活)状态
	
	protected static final String STOP_STATUS="4";//停机状态
	
	protected static final String DISTORY_STATUS="9";//去活状态
	
	protected static final String DISTORYING_STATUS="8";//去活中状态
	
	
	/**
	 * 测试状态转换到其他状态
	 */
	protected static final String TEST_TO_KUCUN="1";
	/**
	 * Transition codes reuse the status strings ("1" is also UNACTIVE_STATUS), so the two sets
	 * must never be compared.
	 */
	protected static final String TEST_TO_UNACTIVE="2";
	protected static final String TEST_TO_ACTIVE="3";
	/**
	 * 库存状态变成   沉默  或者激活
	 */
	protected static final String KUCUN_TO_UNACTIVE="4";
	protected static final String KUCUN_TO_ACTIVE="5";
	/**
	 *  沉默状态   变成  库存、正常或者停机状态
	 */
	protected static final String UNACTIVE_TO_KUCUN="6";
	protected static final String UNACTIVE_TO_ACTIVE="7";
	protected static final String UNACTIVE_TO_STOP="8";
	//正常状态转换成停机状态
	protected static final String ACTIVE_TO_STOP="9";
	//停机状态 转换 沉默状态  和正常状态   
	protected static final String STOP_TO_UNACTIVE="10";
	/**
	 * DistoryLifeCycelStatus also returns this code.
	 */
	protected static final String STOP_TO_ACTIVE="11";
	/**
	 * 
	 * @Description: 获取状态转换
	 * @param now_status 当前状态
	 * @param update_status 目标状态
	 * @return 状态转换编码，不支持时为null
	 */
	public abstract String getStatus(String now_status,String update_status);
	/**
	 * 
	 * @Description: 获取状态对象
	 * @param now_status 当前状态
	 * @return 对应的状态对象
	 */
	public abstract AbstractLifeCycelStatus getStastusObject(String now_status);

}
