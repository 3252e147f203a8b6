/*
 * Empty nested marker interfaces, one for each kind of app-info request, used as Bean Validation
 * group keys. A constraint that lists one of them in its groups is checked only when that group is
 * requested.
 */
package pritania.ccmp.service.module.appinfo.validate;

public interface OMAppInfoGroup {

    /**
     * 新增应用信息请求校验
     */
    interface AddGroup {
    }

    /**
     * 修改应用信息请求校验
     */
    interface UpdateGroup {
    }

    /**
     * 删除应用信息请求校验
     */
    interface DeleteGroup {
    }

    /**
     * 分页模糊分页查询应用信息校验
     */
    interface QueryAppInfoListGroup {
    }

    /**
     * 模糊查询应用详细信息校验
     */
    interface QueryAppInfoDetailGroup {
    }

    /**
     *  查询应用绑定服务商信息校验
     */
    interface QueryECInfoGroup {
    }

    /**
     *  判断应用名称是否存在校验
     */
    interface GudgeAppNameExist {
    }
}
