/*
 * Records spreadsheet templates through FileTemplateMapper2 and reads them back by id. It also
 * recovers a template id stored as a custom document property named templateId inside an xlsx
 * file. Both lookups by id go through the overload that takes a FileTemplate, which asserts the id
 * before querying the mapper.
 */
package pritania.ccmp.portal.module.communication.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.communication.mapper.common.FileTemplateMapper2;
import pritania.ccmp.portal.module.task.model.FileTemplate;
import pritania.ccmp.portal.module.task.model.FileTemplateStatus;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileTemplateService {
    private static final Logger log = LoggerFactory.getLogger(FileTemplateService.class);
    @Autowired
    private FileTemplateMapper2 fileTemplateMapper2;
    @Autowired
    private FileInfoService fileInfoService;

    public static final String TEMPLATE_ATTR_NAME = "templateId";

    @Deprecated
    public void addNewFileTemplate(FileInfo file, String templateName, Integer titleRows) {
        Assert.notNull(file, "file can not be null");
        String fileFullPath = file.getFilePath() + "/" + file.getFileName();
        // check file existence
        if (!fileInfoService.isExist(file)) {
            throw new ServiceException(ErrorCode.INVALID_DATA, "can not find file "+fileFullPath);
        }
        FileTemplate template = FileTemplate.builder()
                .templateName(templateName)
                .titleRows(titleRows)
                .fileInfo(file)
                .createDate(new Date())
                .status(FileTemplateStatus.ENABLE).build();
        // write data
        fileTemplateMapper2.add(template);
    }

    public FileTemplate getFileTemplate(Long templateId) {
        // A null id passes through here and is rejected by the assert in the other overload.
        FileTemplate template = FileTemplate.builder().templateId(templateId).build();
        return getFileTemplate(template);
    }

    /**
     * get templateId from template file
     * @param file template file (*.xlsx)
     * @return templateId if the template file is right, 0 if it can not be read, null if the file is missing.
     */
    public Long getTemplateIdFromFile(File file) {
        // 0 stays the result whenever the file exists but reading fails, including when the
        // templateId property is absent, because the resulting null access is caught by the broad
        // catch. The stream and workbook are closed by try-with-resources on every path.
        Long templateId = 0L;
        Assert.notNull(file, "file can not be null");
        if (file.exists() && !file.isDirectory()){
            try (FileInputStream fis = new FileInputStream(file);
                 XSSFWorkbook workbook = new XSSFWorkbook(fis)) {
                CTProperty tempalteAttr =  workbook.getProperties().getCustomProperties().getProperty(TEMPLATE_ATTR_NAME);
                // The id is read from the property's 32-bit integer value and widened to Long.
                templateId = Long.valueOf(tempalteAttr.getI4());
            } catch (Exception e) {
                log.error("get the template failed ", e);
            }
        } else {
            log.error("the file[{}] is not found !", file.getPath());
            return null;
        }
        return templateId;
    }

    public FileTemplate getFileTemplate(FileTemplate template) {
        Assert.notNull(template, "template can not be null");
        Assert.notNull(template.getTemplateId(), "template id can not be null");
        // The mapper is queried with the whole template object, so any other fields set on it are
        // passed along as well.
        return fileTemplateMapper2.getOne(template);
    }
}
