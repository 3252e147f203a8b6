package pritania.ccmp.portal.module.securcontrol.handler;

import java.util.List;

/**
 * 处理器接口
 *
 * @param <T>
 */
public interface IHandler<T> {

    /**
     * 短信发送处理器，无需判断平台(额外信息)
     * @param entity
     * @param obj
     * @return
     */
    List<T> smsHandle(T entity, Object... obj);

    /**
     * 邮件发送处理器，无需判断平台(额外信息)
     * @param entity
     * @param obj
     * @return
     */
    List<T> mailHandle(T entity, Object... obj);

    /**
     * 接口发送处理器，需要判断平台(额外信息)
     *
     * @param entity
     * @param obj
     * @return
     */
    List<T> apiHandle(T entity, Object... obj);
}
