package pritania.ccmp.portal.common;

/**
 * code is the string sent to clients. The section comments treat 2xxx as success-type and 3xxx to
 * 5xxx as errors. Constants are not in numeric order (4005 to 4008 come after 4017), so ordinal()
 * does not follow code. Each code must stay unique.
 */
public enum ErrorCode {
    //------------------成功码-----------------

    /**
     * 操作成功返回码
     */
    SUCCESS("2001"),

    /**
     * 停机操作部分成功
     */
    PARTIAL_SUCCESS("2002"),

    /**
     * 批量请求已生成后台任务
     */
    TASK_SUCCESS("2003"),

    //批量处理超过最大处理上限,该批量处理终止
    LIMITE_ERROR("2004"),

    /**
     * 此用户在导入平台前状态为非激活状态，建议将状态修改为激活状态
     */
    USER_STATUS_UNACTIVE("2005"),

    //------------------错误码-----------------
    /**
     * 命令错误
     */
    COMMAND_UNSUPPORTED("3001"),

    /**
     * 无法匹配路由
     */
    UNABLE_TO_DELIVER("3002"),

    /**
     * 平台系统繁忙
     */
    TOO_BUSY("3004"),

    /**
     * 会话ID无效(创建新session-id)
     */
    UNKNOWN_SESSION_ID("3005"),

    /**
     * 用户名或密码错误
     */
    AUTHENTICATION_REJECTED("4001"),

    /**
     * 下发到前置机的指令发送{0}超时
     */
    DELIVER_TIMEOUT("4002"),

    /**
     * 入参错误
     */
    ERROR_PARAMS("4013"),

    //未查询到信息
    INFO_NOT_FOUND("4014"),

    // 此用户在导入平台前状态为异常状态，无法进行XXX操作
    USER_STATUS_ABNORMAL("4015"),
    // 此用户在导入平台前状态为注销状态，无法进行XXX操作
    USER_STATUS_CANCEL("4016"),
    // 此用户在导入平台前状态为冻结状态，无法进行XXX操作
    USER_STATUS_FROZEN("4017"),


    /**
     * 文件格式有误,允许上传后缀为.txt类型格式
     */
    ERROR_FILE_FORMAT("4005"),

    /**
     * 数据行数不能超过10万行
     */
    FILE_RECORD_NUM_ERROR("4006"),

    /**
     * 文件错误，请检查文件格式（.txt，编码格式为utf-8）和数据正确性
     */
    ERROR_FILE("4007"),
    /**
     * 文件为空文件
     */
    EMPTY_FILE("4008"),

    /**
     * 参数错误
     */
    FIELD_UNSUPPORTED("5001"),

    /**
     * 鉴权失败
     */
    AUTHRIZATION_REJECTED("5002"),

    /**
     * 无效输入异常
     */
    INVALID_ARGUMENT("5003"),

    /**
     * 请求无法被实现: {0}
     */
    UNABLE_TO_COMPLY("5004"),

    /**
     * 数据不一致
     */
    INVALID_DATA("5005"),

    /**
     * 卡信息不存在
     */
    CARD_BASE_FAIL("5009"),

    /**
     * 获取卡数据套餐信息失败
     */
    CARD_DATA_FAIL("5010"),

    /**
     * 获取卡承载会话类型失败
     */
    CARD_SESSION_FAIL("5011"),

    /**
     * 获取卡累计使用量信息失败
     */
    CARD_USAGE_FAIL("5012"),

    /**
     * 查询流量停复机状态失败
     */
    CARD_STATUS_FAIL("5013"),

    /**
     * 信控库查询会话失败
     */
    REQUEST_SESSION_FAIL("5014"),

    /**
     * 获取卡最后一条停复机记录失败
     */
    CARD_RECORD_FAIL("5015"),

    /**
     * 获取卡已开通APN失败
     */
    CARD_APN_FAIL("5016"),

    /**
     * 获取卡国际漫游数据失败
     */
    CARD_ROAMING_FAIL("5017"),

    /**
     * 获取卡套餐生效时间失败
     */
    CARD_TIMEINFO_FAIL("5018"),

    /**
     * 获取卡承载网络失败
     */
    CARD_NETWORK_FAIL("5019"),

    /**
     * 获取卡流量停复机状态失败
     */
    CARD_ONOFF_FAIL("5020"),

    /**
     * 获取卡维护配置信息失败
     */
    CARD_CONFIGURE_FAIL("5021"),

    /**
     * 查询信控库会话失败
     */
    SESSION_FAIL("5022"),

    /**
     * 短信外呼
     */
    OUTBOUND_FAIL("5023"),

    /**
     * 重置服务密码
     */
    RESET_SERVICE_FAIL("5024"),

    /**
     * 查询测试短信白名单
     */
    SMS_WHITE_STATUS_FAIL("5025"),

    /**
     * 查询测试短信
     */
    QUERY_TEST_SMS_FAIL("5026"),

    /**
     * 发送测试短信
     */
    SEND_TEST_SMS_FAIL("5027"),
    /**
     * 无法获取资源
     */
    RESOURCE_UNABLE_TO_ACQUIRE("5028");


    /**
     * ServiceException(ErrorCode, Throwable) passes this code to I18nUtil as a message key, so
     * each code used that way needs a matching message entry.
     */
    public String code;
    public String msg;

    /**
     * Only the code is given per constant; msg is the "${code}" message key, resolved where a
     * ServiceException or Result takes it.
     */
    ErrorCode(String code) {
        this.code = code;
        this.msg = "${" + code + "}";
    }
}
