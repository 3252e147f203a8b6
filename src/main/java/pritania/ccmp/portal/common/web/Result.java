/*
 * Builds the uniform response from an ErrorCode, with rows, total and count alongside. Static
 * factories start from error(code), which makes an empty result, and the ok variants then attach
 * rows. Text of the form ${key} is looked up through I18nUtil.
 */
package pritania.ccmp.portal.common.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.I18nUtil;

import com.fasterxml.jackson.annotation.JsonView;

import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * 统一返回对象：code为ErrorCode的编码，msg为其国际化描述；rows为数据，total为总数，count为本次条数
 */
@Data
public class Result<T> {

    /**
     * 只输出code、msg和rows的视图
     */
    public interface ResultSimpleView {
    }

    @JsonView(ResultSimpleView.class)
    private String code;

    @JsonView(ResultSimpleView.class)
    private String msg;

    private long total;

    private int count;

    @JsonView(ResultSimpleView.class)
    private List<T> rows;

    /**
     * 无参构造的结果即成功
     */
    public Result() {
        set(ErrorCode.SUCCESS);
    }

    public Result(ErrorCode errorCode, long total, int count, List<T> rows) {
        set(errorCode);
        this.total = total;
        this.count = count;
        this.rows = rows;
    }

    /**
     * msg形如${key}时按国际化key解析
     */
    public void setMsg(String msg) {
        this.msg = resolve(msg);
    }

    private static String resolve(String msg, String... args) {
        // E.g. ${a.b} is looked up as key a.b with the given args; any other text, or null, is
        // returned unchanged.
        return null != msg && msg.startsWith("${") && msg.endsWith("}")
                ? I18nUtil.getMessage(msg.substring(2, msg.length() - 1), (Object[]) args) : msg;
    }

    public void set(ErrorCode errorCode) {
        this.code = errorCode.code;
        // The message key is the code itself.
        this.msg = I18nUtil.getMessage(errorCode.code);
    }

    public void set(ErrorCode errorCode, T row) {
        set(errorCode);
        setRow(row);
    }

    @SuppressWarnings("unchecked")
    private void setRow(Object row) {
        if (null == row) {
            return;
        }
        // A List is stored as is; any other object becomes a one-element list, so total and count
        // both become the list size, e.g. 1.
        this.rows = row instanceof List ? (List<T>) row : Collections.singletonList((T) row);
        this.total = this.rows.size();
        this.count = this.rows.size();
    }

    public static Result ok() {
        return error(ErrorCode.SUCCESS);
    }

    public static Result ok(Object row) {
        Result result = ok();
        // A String row is resolved first, so ok("${k}") returns the localized text as the single
        // row.
        result.setRow(row instanceof String ? resolve((String) row) : row);
        return result;
    }

    public static Result ok(long total, int count, Object rows) {
        Result result = ok(rows);
        // Overrides the size-based values set by setRow, e.g. a page of 10 rows out of 250 gives
        // total 250 and count 10.
        result.setTotal(total);
        result.setCount(count);
        return result;
    }

    /**
     * 已生成后台任务
     */
    public static Result taskOk() {
        return error(ErrorCode.TASK_SUCCESS);
    }

    public static Result error() {
        return error(ErrorCode.UNABLE_TO_COMPLY);
    }

    public static Result error(ErrorCode errorCode) {
        return new Result(errorCode, 0, 0, null);
    }

    /**
     * msg形如${key}时按国际化key解析，args为其参数
     */
    public static Result error(ErrorCode errorCode, String msg, String... args) {
        Result result = error(errorCode);
        // Writes the field directly so the key is resolved once with args, rather than through
        // setMsg, which resolves without them.
        result.msg = resolve(msg, args);
        return result;
    }
}
