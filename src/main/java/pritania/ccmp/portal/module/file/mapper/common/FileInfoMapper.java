package pritania.ccmp.portal.module.file.mapper.common;

import pritania.ccmp.portal.module.file.model.FileInfo;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface FileInfoMapper {

    /**
     * Queries the file information according to the custom SQL
     * @param fileInfo  Query object
     * @return
     */
    List<FileInfo> getFileInfos(FileInfo fileInfo);

    /**
     * Insert records with custom SQL.
     * @param fileInfo The object to save
     */
    int save(FileInfo fileInfo);

    /**
     * Modify records with custom SQL.
     * @param fileInfo The object to modify
     */
    int update(FileInfo fileInfo);

    /**
     * Delete records according to the primary key and custid.
     * @param fileId
     * @param custId
     */
    int detete(@Param("fileId") BigDecimal fileId, @Param("custId") BigDecimal custId);
}
