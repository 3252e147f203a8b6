/*
 * Per-user result of a batch step; the all-args constructor takes operId, code and msg in that
 * order.
 */
package pritania.ccmp.portal.module.auth.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 批量操作中单个用户的处理结果，code为0时成功
 */
@Data
@AllArgsConstructor
public class UserResponse {

    private String operId;

    private String code;

    private String msg;
}
