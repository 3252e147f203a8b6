/*
 * Converts ProfessionStatusEnum to and from a VARCHAR column for MyBatis. Writes store the
 * constant's code string. Each of the three read paths fetches the column as a string and resolves
 * it through ProfessionStatusEnum.getStatus, so reading by name, by index or from a
 * stored-procedure result behaves the same way.
 */
package pritania.ccmp.portal.module.profession;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.TypeHandler;

@MappedJdbcTypes(JdbcType.VARCHAR)
public class ProfessionStatusEnumTypeHandler  implements TypeHandler<ProfessionStatusEnum> {


    @Override
    public void setParameter(PreparedStatement preparedStatement, int i, ProfessionStatusEnum professionStatusEnum, JdbcType jdbcType) throws SQLException {
        // Expects a non-null status, since getValue is called on it directly. COMPLETED, for
        // example, is written as "2".
        preparedStatement.setString(i, professionStatusEnum.getValue());
    }

    @Override
    public ProfessionStatusEnum getResult(ResultSet resultSet, String columnName) throws SQLException {
        // A SQL NULL gives a null string, which getStatus does not match, so the read throws
        // ServiceException instead of returning null.
        String res = resultSet.getString(columnName);
        ProfessionStatusEnum statusEnum = ProfessionStatusEnum.getStatus(res);
        return statusEnum;
    }

    @Override
    public ProfessionStatusEnum getResult(ResultSet resultSet, int columnIndex) throws SQLException {
        // Same lookup as the name-based read, with the column chosen by its position.
        String res = resultSet.getString(columnIndex);
        ProfessionStatusEnum statusEnum = ProfessionStatusEnum.getStatus(res);
        return statusEnum;
    }

    @Override
    public ProfessionStatusEnum getResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        // Output parameters of a callable statement go through the same lookup and the same
        // exception on unknown codes.
        String res = callableStatement.getString(columnIndex);
        ProfessionStatusEnum statusEnum = ProfessionStatusEnum.getStatus(res);
        return statusEnum;
    }
}
