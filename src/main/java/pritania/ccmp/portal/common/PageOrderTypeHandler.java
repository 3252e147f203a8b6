/*
 * MyBatis type handler that maps a PageOrder enum to and from a VARCHAR column by constant name.
 * Writing stores name(), and each read path parses the column text back with valueOf. A value
 * written by this handler therefore reads back as the same constant, as long as the enum constants
 * keep their names.
 */
package pritania.ccmp.portal.common;

import pritania.ccmp.portal.common.page.PageOrder;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.TypeHandler;

@MappedJdbcTypes(JdbcType.VARCHAR)
public class PageOrderTypeHandler implements TypeHandler<PageOrder> {

    @Override
    public void setParameter(PreparedStatement ps, int i, PageOrder parameter, JdbcType jdbcType) throws SQLException {
        ps.setString(i, parameter.name());
    }

    @Override
    public PageOrder getResult(ResultSet rs, String columnName) throws SQLException {
        // valueOf throws IllegalArgumentException for text that matches no constant, and
        // NullPointerException for a null column.
        return PageOrder.valueOf(rs.getString(columnName));
    }

    @Override
    public PageOrder getResult(ResultSet rs, int columnIndex) throws SQLException {
        return PageOrder.valueOf(rs.getString(columnIndex));
    }

    @Override
    public PageOrder getResult(CallableStatement cs, int columnIndex) throws SQLException {
        return PageOrder.valueOf(cs.getString(columnIndex));
    }
}
