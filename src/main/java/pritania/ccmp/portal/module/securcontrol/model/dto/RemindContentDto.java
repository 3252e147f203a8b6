/*
 * Lombok @Data record of one reminder: whom it is for, how and where it is sent, its content and
 * the result. The explicit equals and hashCode take the place of Lombok's generated ones, and a
 * copy constructor duplicates every field.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import java.util.Date;
import java.util.Objects;

import lombok.Data;

@Data
public class RemindContentDto {
    private Long id; //主键自增
    private Long custId; //客户id
    private Integer configType; //配置类别
    private String remindType; //提醒类型
    private String remindName; //提醒名称
    private Integer remindStatus; //提醒状态（0：全部，1：已提醒，2：未提醒）
    private Integer timeType; //提醒时机（0：事前，1：事后）
    private Integer sendWay; //发送方式, （0：短信，1：邮件，2：api）
    private String sendAddress; //发送地址
    private String content; //提醒内容
    private String template; //提醒模板
    private Date collectTime; //采集时间
    private Date sendTime; //提醒/发送时间
    private Integer sendResult; //提醒成功/失败(0成功 负数失败)
    private boolean delFlag; //是否删除（0未删除 1删除）

    public RemindContentDto() {
    }

    /**
     * Copies field by field through the getters. The two Dates are assigned as they are, so the
     * copy shares those Date objects with dto. A null dto throws.
     */
    public RemindContentDto(RemindContentDto dto) {
        this.id = dto.getId();
        this.custId = dto.getCustId();
        this.configType = dto.getConfigType();
        this.remindType = dto.getRemindType();
        this.remindName = dto.getRemindName();
        this.remindStatus = dto.getRemindStatus();
        this.timeType = dto.getTimeType();
        this.sendWay = dto.getSendWay();
        this.sendAddress = dto.getSendAddress();
        this.content = dto.getContent();
        this.template = dto.getTemplate();
        this.collectTime = dto.getCollectTime();
        this.sendTime = dto.getSendTime();
        this.sendResult = dto.getSendResult();
        this.delFlag = dto.isDelFlag();
    }


    /**
     * Two records are equal when both ids are non-null and match. Otherwise, even when the ids
     * differ, equality falls back to custId, configType and remindType. So records with ids 1 and
     * 2 but the same three keys are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RemindContentDto that = (RemindContentDto) o;
        //id主键相同同一条数据
        if (id != null && that.id != null && id.equals(that.id) ){
            return true;
        }
        //id不同，其它条件相同
        return Objects.equals(custId, that.custId) &&
                Objects.equals(configType, that.configType) &&
                Objects.equals(remindType, that.remindType);
    }

    @Override
    public int hashCode() {
        // This hash uses the same key fields as equals.
        return Objects.hash(custId, configType, remindType);
    }

}
