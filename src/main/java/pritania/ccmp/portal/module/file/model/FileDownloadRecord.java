/*
 * Holds one download event: the file id, creation and download times, and operId.
 */
package pritania.ccmp.portal.module.file.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class FileDownloadRecord {
  private BigDecimal fileId;
  private Date createTime;
  private Date downloadTime;
  private String operId;
}
