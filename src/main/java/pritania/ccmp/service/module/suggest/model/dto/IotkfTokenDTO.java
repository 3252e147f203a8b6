/*
 * Token reply from iotkf: code and msg give the outcome, and rows wraps the token string.
 */
package pritania.ccmp.service.module.suggest.model.dto;

import lombok.Data;

/**
 * iotkf 令牌接口应答
 */
@Data
public class IotkfTokenDTO {

    private String code;

    private String msg;

    private Token rows;

    @Data
    public static class Token {

        private String token;
    }
}
