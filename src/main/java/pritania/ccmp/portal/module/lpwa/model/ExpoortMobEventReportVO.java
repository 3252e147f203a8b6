/*
 * Result of a mobility-event report export. It holds an async flag, which its docs define as 0 for
 * synchronous and 1 for asynchronous, and the file name.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NB卡移动状态事件导出结果
 *
 */
@ApiModel("导出移动事件上报信息结果")
public class ExpoortMobEventReportVO {

    @ApiModelProperty(value = "同步：0,异步:1", required = true, allowableValues = "0,1")
    private Integer async;

    @ApiModelProperty("文件名")
    private String filename;

    public ExpoortMobEventReportVO() {
    }

    /**
     * Fills both fields at once. The no-argument constructor leaves them null until the setters
     * run.
     */
    public ExpoortMobEventReportVO(Integer async, String filename) {
        this.async = async;
        this.filename = filename;
    }

    public Integer getAsync() {
        return async;
    }

    public void setAsync(Integer async) {
        this.async = async;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public String toString() {
        return "ExpoortMobEventReportVO{" +
                "async=" + async +
                ", filename='" + filename + '\'' +
                '}';
    }
}
