/*
 * Stores a file download record through FileDownloadRecordMapper, skipping any record that lacks a
 * file id.
 */
package pritania.ccmp.portal.module.file.service;

import pritania.ccmp.portal.module.file.mapper.common.FileDownloadRecordMapper;
import pritania.ccmp.portal.module.file.model.FileDownloadRecord;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileDownloadRecordService {

    private final static Logger log = LoggerFactory.getLogger(FileDownloadRecordService.class);

    @Autowired
    private FileDownloadRecordMapper fileDownloadRecordMapper;

    public void save(FileDownloadRecord fileDownloadRecord) {
        // A null record or file id is only logged and dropped, so the caller gets no error and
        // nothing is inserted.
        if (null == fileDownloadRecord || null == fileDownloadRecord.getFileId()) {
            log.error("the parameter is empty !");
            return;
        }
        fileDownloadRecordMapper.save(fileDownloadRecord);
    }
}
