/*
 * Describes one batch import template, which can be built through Lombok's builder or either
 * constructor.
 */
package pritania.ccmp.portal.module.task.model;

import pritania.ccmp.portal.module.file.model.FileInfo;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 批量导入文件模板；模板Excel的自定义属性templateId与templateId一致
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FileTemplate implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized forms compatible. Java serialization also needs
     * FileInfo and FileTemplateStatus to be serializable, or it throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    private Long templateId;

    private String templateName;

    private String description;

    /**
     * 标题行数
     */
    private Integer titleRows;

    /**
     * 模板文件
     */
    private FileInfo fileInfo;

    private Date createDate;

    private FileTemplateStatus status;
}
