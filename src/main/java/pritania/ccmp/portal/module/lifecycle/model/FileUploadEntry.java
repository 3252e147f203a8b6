/*
 * Lombok @Data bean describing one uploaded file with its owner, operator, storage path, download
 * link, status and three timestamps, and is serializable.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class FileUploadEntry implements Serializable {
	private String beId;
	private String custId;
	private String cmpOrderId;
	private String fileName;
	private Date createTime;
	private Date modifyTime;
	private Date updateTime;
	private String status;
	private String operId;
	private String operName;
	/**
	 * Both sizes are kept as strings, so any arithmetic on them needs parsing first.
	 */
	private String totalSize;
	private String failSize;
	private String downloadUrl;
	private String filePath;
	private String modeId;
}
