/*
 * Shared constants for the offering module: order status codes, entity and attribute type flags,
 * speed-limit modes, batch file limits, and operation code strings grouped in nested interfaces.
 * Nested enums pair order statuses with a code and a label, sort free-unit type names into flow
 * types, and list the allowed input types. getFlowType and InputType.contains compare names by
 * exact, case-sensitive equality.
 */
package pritania.ccmp.portal.module.offering;

public class Constants {
	public static final String CCMP_PORTAL = "CCMP_PORTAL";
	
	public static final int MAXFILENUM = 20000;
	
	/**
	 * 主销售品
	 */
	public static final String MAIN = "Main";
	
	/**
	 * 子销售品
	 */
	public static final String ENTITYTYPE_C = "C";
	
	/**
	 * 组合销售品
	 */
	public static final String ENTITYTYPE_G = "G";
	
	public static final String ENTITYTYPE_S = "S";
	
	public static final String ATTRTYPE_S = "S";
	
	public static final String ISNULLABLE_N = "N";
	
	public static final String OUTBOUND_SUCCESSCODE = "0";
	
	public static final String ADDRELATION_RELATIONOBJTYPE="S";
	
	public static final String ACTIONRULE1003 = "10003"; //变更权益关系
	
	public static final String NOTIFYTYPE = "3";
	
	/**
	 * 限速方式 1
	 */
	public static final String LIMIT_FLOW_TYPE_DEFAULT = "1";
	
	/**
	 * 限速方式 2
	 */
	public static final String LIMIT_FLOW_TYPE_CURRENT = "2";
	
	/**
	 * 限速方式 3
	 */
	public static final String LIMIT_FLOW_TYPE_DIRECT = "3";
	
	/**   产品sn属性值
	* @Fields MAINOFFERINGTYPE5 : 流量融合的主销售品
	*/ 
	public static final String  MAINOFFERINGTYPE5 = "5";  
	
	public static final int  BATCHFILESIZE = 20000;  //批量变更文件数
	
	/**
	* @Fields pm_O_group_sharetype :产品服务等级信息
	*/ 
	public static final String pm_O_group_sharetype = "3500000049";
	
	/**
	* @Fields C_OFFER_FREE_UNIT_TYPE :产品自由单元类型
	*/ 
	public static final String C_OFFER_FREE_UNIT_TYPE = "3500000048";
	
	public static final String GROUP_TYPE_01 = "01";
	
	public static final String GROUP_TYPE_02 = "02";
	
	/**
	 * Declaration order differs from code order, so ordinal() does not match getCode; for example,
	 * HULF_SUSPEND has ordinal 5 but code "3".
	 */
	public enum OrderStatus {
		TO_BE_ACTIVATED("1", "待激活"),
		EFFECTIVE("2", "有效"),
		SUSPEND("4", "暂停"),
		PRE_ORDER("8", "预退订"),
		CANCLE("9", "已退订"),
		HULF_SUSPEND("3", "半停"),
		HANG("5", "挂起");

		private String code;
		private String desc;

		OrderStatus(String code, String desc) {
			this.code = code;
			this.desc = desc;
		}

		public String getCode() {
			return code;
		}

		public String getDesc() {
			return desc;
		}
		
	    /**
	     * Null yields false; otherwise the result is true when the cancelled code "9" appears
	     * anywhere in the string, because contains is a substring test. For example, "9" and "19"
	     * both give true, while "8" gives false.
	     */
	    public static boolean backOrder(String status){
	    	if(status == null) {
	    		return false;
	    	}
	        return status.contains(CANCLE.code);
	    }

	}
	
	/**
	 * Any name listed here makes getFlowType return "1".
	 */
	public enum commomFreeUnitType{
		C_IOT_N_APN2_GPRS_FLOW_POOL,
		C_IOT_L_APN2_GPRS_SHARE_POOL,
		C_IOT_N_APN2_GPRS_SHARE_POOL,
		C_IOT_N_NB_GPRS_FLUX;
	}
	
	/**
	 * Any name listed here makes getFlowType return "2".
	 */
	public enum directFreeUnitType{
		C_IOT_N_APN1_GPRS_FLOW_POOL,
		C_IOT_L_APN1_GPRS_SHARE_POOL,
		C_IOT_N_APN1_GPRS_SHARE_POOL;
	}
	
	
	/**
	 * 关联sim卡流量类型 ReffectGprsType
	 * 根据流量类型 获取关联sim卡流量类型
	 * @param type
	 * @return
	 */
	public static String getFlowType(String type) {
		// Checks commomFreeUnitType names first, then directFreeUnitType; any other value,
		// including null, falls through to "3". For example, "C_IOT_N_NB_GPRS_FLUX" gives "1",
		// "C_IOT_N_APN1_GPRS_FLOW_POOL" gives "2", and a lowercase name gives "3".
		for (commomFreeUnitType typeEnum : commomFreeUnitType.values()) {
			if(typeEnum.name().equals(type)) {
				return "1";
			}
		}
		
		for (directFreeUnitType typeEnum : directFreeUnitType.values()) {
			if(typeEnum.name().equals(type)) {
				return "2";
			}
		}
		
		return "3";
	}
	public enum InputType{
		TEXT,
		TEXTAREA,
		SINGLE_SEL,
		MULTI_SEL;
		/**
		 * Returns true only for an exact enum name such as "SINGLE_SEL"; null, "text" or unknown
		 * names give false.
		 */
		public static boolean contains(String type) {
			for (InputType typeEnum : InputType.values()) {
				if(typeEnum.name().equals(type)) {
					return true;
				}
			}
			return false;
		}
	}
	
	/**
	 * Interface fields are implicitly public static final, so this constant is read as
	 * Group.PRYMARY_OFFERING_CLAG without any instance.
	 */
	public interface Group {
		public String PRYMARY_OFFERING_CLAG = "N";

	}
	
	/**
	 * Operation code strings, each starting with CRM_ or CBS_; the value of GROUP_MEMBER_ADD
	 * carries the CRM_ prefix even though its name does not.
	 */
	public interface Code {
		public String CRM_QUERY_OFFERINGS = "CRM_queryOfferings";

		public String CRM_QUERY_CATEGORIES = "CRM_queryCategories";

		public String CRM_SEARCH_OFFERINGS = "CRM_searchOfferings";

		public String CRM_SEARCH_MAIN_OFFERINGS = "CRM_searchMainOfferings";

		public String CRM_QUERY_OFFERINGS_DETAIL = "CRM_queryOfferingsDetail";

		public String CRM_QUERY_OFFER_ATTRIBUTES = "CRM_queryOfferAttributes";

		public String CRM_QUERY_GROUP_DETAIL = "CRM_queryGroupDetail";

		public String CRM_SEARCH_CHANGEABLE_OFFERINGS = "CRM_searchChangeableOfferings";
		
		public String CRM_CHANGE_CUST_OFFERING = "CRM_changeCustOffering";

		public String CRM_CHANGE_SUBSCRIBER_OFFERING = "CRM_changeSubscriberOffering";
		
		public String CRM_BATCH_CHANGE_OFFERING_BY_FILE = "CRM_batchChangeOfferingByFile"; 
		
		public String GROUP_MEMBER_ADD = "CRM_groupMemberAdd";
		/**
		 * 集团产品变更
		 */
		public String CRM_CHANGE_GROUP_OFFERING = "CRM_changeGroupOffering";
		
		public String CRM_GROUP_USER_INSTALL = "CRM_groupUserInstall";
		
		public String CRM_GROUP_MEMBER_DEL = "CRM_groupMemberDel";
		
		public String CBS_CHANGE_RSC_RELATION = "CBS_changeRscRelation";
		/**
		 * 批量成员加入
		 */
		public String CRM_BATCH_GROUP_MEMBER_ADD = "CRM_batchGroupMemberAddByFile";
		/**
		 * 批量成员删除
		 */
		public String CRM_BATCH_GROUP_MEMBER_DEL = "CRM_batchGroupMemberDelByFile";

	}

	/**
	 * The operation types for order, cancel and change are "1", "2" and "3"; CODE_SUCCESS has the
	 * same value "0" as OUTBOUND_SUCCESSCODE.
	 */
	public interface Invoke {
		public String OPERTYPE_ORDER = "1";

		public String OPERTYPE_CANCLE = "2";

		public String OPERTYPE_CHANGE = "3";

		public String CODE_SUCCESS = "0";

		/**
		 * 默认选中offering 数量
		 */
		public String QUANTITY_DEFAULT = "1";

		public String PRYMARY_OFFERING_CLAG = "N";

	}

	/**
	 * Attribute view names, each stored as a string equal to its constant's name.
	 */
	public interface OfferingAttrType {
		public String BASE = "BASE";

		public String SUMMARY = "SUMMARY";

		public String DETAIL = "DETAIL";

		public String COMPLETE = "COMPLETE";
	}

}
