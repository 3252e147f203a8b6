/*
 * Enumerates the action taken once a limit is exceeded, each action carrying a five-digit code
 * string.
 */
package pritania.ccmp.portal.module.communication.dto.group.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum OverStep implements BaseEnum {

    //超出额度后直接停止数据连接
    STOP_DATA_SERVICE("10002"),
    //不受限离网容灾用户，继续使用，不限速，由管控侧另行收费
    USE_EXTRA_DATA("10003");
    public String code;

    OverStep(String code) {
        this.code = code;
    }

    @Override
    public Object getValue() {
        return code;
    }

    @Override
    public String getDisplayName() {
        return name();
    }
}
