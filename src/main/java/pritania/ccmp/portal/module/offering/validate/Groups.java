/*
 * Holds empty nested marker interfaces that serve as Bean Validation groups, one per portal
 * operation. A caller passes one of these classes to ValidatorUtils.validate, as GroupController
 * does with Groups.GroupMemberCount.class. Only the constraints tagged with that group are then
 * checked.
 */
package pritania.ccmp.portal.module.offering.validate;

/**
 * The marker interfaces carry no methods, and only their Class objects are used. A constraint can
 * list several of them to apply to more than one operation.
 */
public interface Groups {
    /**
     * 变更商品实例
     */
    interface changeGroupOffering {
    }

    /**
     * 查询用户可变更的商品
     */
    interface searchChangeableOfferings {
    }

    /**
     * 群组开户
     */
    interface groupInit {
    }

    /**
     * 查询群组产品 用户信息
     */
    interface queryMemberInfoOfFuse {
    }

    /**
     * 用量查询
     */
    interface queryQuotaInfo {
    }

    /**
     * 群组成员删除接口
     */
    interface groupMemberDel {
    }
    /**
     * 群组申请单批量删除群组成员
     */
    interface batchGroupMemberDelByFile {
    }

    /**
     * 单卡加入群组
     */
    interface SimSubOrder {
    }

    /**
     * 群组加入群组
     */
    interface GropuSubOrder {
    }

    /**
     * 批量加入群组
     */
    interface SimBatchSubOrder {
    }

    /**
     * 单卡退出群组
     */
    interface SimSubCancle {
    }

    /**
     * 群组退出群组
     */
    interface GropuSubCancle {
    }

    /**
     * 批量退出群组
     */
    interface SimBatchSubCancle {
    }

    /**
     * 单卡切换分组
     */
    interface SimSubChange {
    }

    /**
     * 群组切换分组
     */
    interface GropuSubChange {
    }

    /**
     * 批量切换分组
     */
    interface SimBatchSubChange {
    }

    /**
     * 查询群组产品【含资源池】 指定群组优惠片段计算  校验群组
     */
    interface GroupMemberCount {
    }
    /**
     * 查询已订购商品
     */
    interface QueryOrderedOffering {
    }
    /**
     * 查询群组下成员产品信息 指定群组优惠片段计算  校验成员

     */
    interface queryMemberOffering {
    }
    /**
     *
     *  查询群组普通成员产品信息含被阻断   指定成员免费资源查询   校验群组成员类型
     */
    interface queryOfferingType{
    }


}
