/*
 * MyBatis handler that converts an enum to a column value and back. All three read paths share one
 * lookup that compares the column's string form against each constant.
 */
package pritania.ccmp.portal.common.utils.support.mybatis;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * 默认的枚举类型转换：实现BaseEnum的枚举按getValue()存取，其他枚举按name()存取
 */
public class BaseEnumTypeHandler<E extends Enum<E>> extends BaseTypeHandler<E> {

    /**
     * Enum class supplied when MyBatis creates the handler for a mapped type.
     */
    private final Class<E> type;

    public BaseEnumTypeHandler(Class<E> type) {
        this.type = type;
    }

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, E parameter, JdbcType jdbcType) throws SQLException {
        // setObject lets the driver choose the SQL type from the runtime type of getValue()'s
        // result.
        ps.setObject(i, parameter instanceof BaseEnum ? ((BaseEnum) parameter).getValue() : parameter.name());
    }

    @Override
    public E getNullableResult(ResultSet rs, String columnName) throws SQLException {
        // A SQL NULL reaches toEnum as null and comes back as a null enum.
        return toEnum(rs.getString(columnName));
    }

    @Override
    public E getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toEnum(rs.getString(columnIndex));
    }

    @Override
    public E getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toEnum(cs.getString(columnIndex));
    }

    private E toEnum(String value) {
        if (null == value) {
            return null;
        }
        // Linear search over the constants; a BaseEnum value is compared through String.valueOf,
        // e.g. getValue() 1 matches column text "1" but not "01".
        for (E constant : type.getEnumConstants()) {
            if (constant instanceof BaseEnum ? value.equals(String.valueOf(((BaseEnum) constant).getValue()))
                    : value.equals(constant.name())) {
                return constant;
            }
        }
        // A non-null value with no matching constant throws instead of returning null.
        throw new IllegalArgumentException("no " + type.getSimpleName() + " for value " + value);
    }
}
