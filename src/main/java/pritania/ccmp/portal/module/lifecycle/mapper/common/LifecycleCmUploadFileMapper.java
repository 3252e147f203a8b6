/*
 * MyBatis mapper for uploaded file records: a paged search by file name, whose count method takes
 * the bare criteria rather than the SearchBean wrapper, and an insert of one entry.
 */
package pritania.ccmp.portal.module.lifecycle.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.lifecycle.model.FileUploadEntry;
import pritania.ccmp.portal.module.lifecycle.model.RequestFileListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LifecycleCmUploadFileMapper {
    List findPageByFileName(SearchBean<RequestFileListDTO> requestApproveListDTOSearchBean);

    long countPageByFileName(RequestFileListDTO requestApproveListDTOSearchBean);

    void save(FileUploadEntry fileUploadEntry);
}
