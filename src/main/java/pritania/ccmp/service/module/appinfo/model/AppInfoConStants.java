/*
 * String codes for app management. Note that DELETE means "03" as an operation type but "1" as a
 * white-list delete flag. The comma separator splits SMS VAS id lists.
 */
package pritania.ccmp.service.module.appinfo.model;

/**
 * @description 应用管理相关常量
 */
public interface AppInfoConStants {

    /**
     * APP类型的常量类
     */
    interface AppType {

        /**
         * 集成类型
         */
        public static final String INTEGRATION_TYPE = "1";
        /**
         * 公司建设类型
         */
        public static final String COMPANY_BUILD_TYPE = "2";
    }

    /**
     * APP服务类型的常量
     */
    interface AppServiceType {

        /**
         * 自有服务（省公司）
         */
        public static final String OWN_SERVICE = "1";
        /**
         * 第三方服务（公客）
         */
        public static final String THIRD_PART_SERVICE = "2";
    }
    
    /**
    * @ClassName: OperationType
    */
    interface OperationType {

        /**
         * 添加
         */
        public static final String INSERT = "01";
        /**
         * 修改
         */
        public static final String MODIFY = "02";
        
        /**
         * 删除
         */
        public static final String DELETE = "03";
    }
    
    /**
    * @ClassName: WhiteLimitDelFlag
    */
    interface WhiteLimitDelFlag {

        /**
         * 未删除数据
         */
        public static final String UN_DELETE = "0";
        /**
         * 删除数据
         */
        public static final String DELETE = "1";
    }
    
    /**
     * Customer-type codes: "1" is a provincial company and "2" is a customer. These are the same
     * strings as OWN_SERVICE and THIRD_PART_SERVICE in AppServiceType, but they are separate
     * constants.
     */
    interface ECType {

        /**
         * 1-省公司
         */
        public static final String PROVINCAL_COMPANY = "1";
        /**
         * 2-公客
         */
        public static final String EC_COMPANY = "2";
    }
    
    /**
     * This group mixes two kinds of code. Parameter type selectors are "1" for SMS name and "2"
     * for SMS access number; existence flags are "1" for exists and "0" for absent. Both kinds use
     * "1", so a value's meaning depends on which field or result carries it.
     */
    interface AppParamType {
    	
    	/**
    	 * 短信名称编号
    	 */
    	public static final String APP_PARAM_TYPE_NAME = "1";

    	/**
    	 * 短信接入号编号
    	 */
    	public static final String APP_PARAM_TYPE_SMS_ACCESSNO = "2";

    	/**
    	 * 参数确定存在
    	 */
    	public static final String APP_PARAM_EXIST = "1";
    	
    	/**
    	 * 参数不存在
    	 */
    	public static final String APP_PARAM_UN_EXIST = "0";
    }
    
    /**
     * 短信业务ID中间的分割符合
     */
    public static final String SMS_VASID_SPLIT_WORD = ",";
}
