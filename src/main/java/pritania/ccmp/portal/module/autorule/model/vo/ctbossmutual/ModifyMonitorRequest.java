/*
 * Serializable request holding a measure ID, a monitor value kept as text and an Integer
 * permillage; Lombok @Data generates accessors and equality.
 */
package pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual;

import java.io.Serializable;

import lombok.Data;

@Data
public class ModifyMonitorRequest implements Serializable {

    private static final long serialVersionUID = -3398902173558391156L;

    private String measureID;

    /**
     * 监控数值
     */
    private String monitorValue;

    /**
     * 单位:千分之
     */
    private Integer permillage;


}
