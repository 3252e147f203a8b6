package pritania.ccmp.portal.module.file.mapper.common;

import pritania.ccmp.portal.module.file.model.FileDownloadRecord;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis supplies the implementation. The service calls save only after checking that the record
 * and its fileId are not null.
 */
@Mapper
public interface FileDownloadRecordMapper {

    /**
     * Insert records with custom SQL.
     * @param fileDownloadRecord The object to save
     */
    int save(FileDownloadRecord fileDownloadRecord);

}
