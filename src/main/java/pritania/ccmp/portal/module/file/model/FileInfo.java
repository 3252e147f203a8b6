/*
 * Metadata of a stored file: owning customer, path and name, size, FileStatus, and create and
 * update times. It is serializable with a fixed serialVersionUID.
 */
package pritania.ccmp.portal.module.file.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 文件信息，fileId由数据库生成
 */
@Data
public class FileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal fileId;

    private BigDecimal custId;

    private String filePath;

    private String fileName;

    private Long fileSize;

    private FileStatus status;

    private Date createTime;

    private Date updateTime;
}
