/*
 * Uniform result object of the management platform API. Every factory goes through
 * error(ResponseCode), which sets the code and looks up the localized message by that code, so
 * ok() is error with the success code. The row helpers then fill rows, total and count.
 */
package pritania.ccmp.service.common;

import pritania.ccmp.portal.common.utils.I18nUtil;

import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 运管平台接口统一返回对象
 */
@Data
@NoArgsConstructor
public class Response {

    private String code;

    private String msg;

    private long total;

    private int count;

    private List<?> rows;

    private void setRow(Object row) {
        // A null row leaves rows null and total and count at 0.
        if (null == row) {
            return;
        }
        // A List is stored as the caller's own instance, so later changes to it show up; any other
        // object becomes a one-element list. For example, ok(List.of(a, b)) gives total 2 and
        // count 2.
        this.rows = row instanceof List ? (List<?>) row : Collections.singletonList(row);
        this.total = this.rows.size();
        this.count = this.rows.size();
    }

    public static Response ok() {
        return error(ResponseCode.CCMP_SUCCESS);
    }

    public static Response ok(Object row) {
        Response response = ok();
        response.setRow(row);
        return response;
    }

    public static Response ok(long total, int count, Object rows) {
        // The explicit total and count replace the list size set by ok(rows), e.g. a page of 10
        // rows out of a total of 245.
        Response response = ok(rows);
        response.setTotal(total);
        response.setCount(count);
        return response;
    }

    public static Response error(ResponseCode responseCode) {
        Response response = new Response();
        response.code = responseCode.code;
        response.msg = I18nUtil.getMessage(responseCode.code);
        return response;
    }

    public static Response error(ResponseCode responseCode, String msg) {
        Response response = error(responseCode);
        // The given text replaces the localized message, and the code is kept.
        response.msg = msg;
        return response;
    }
}
