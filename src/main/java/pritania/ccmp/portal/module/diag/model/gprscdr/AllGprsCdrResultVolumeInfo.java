/*
 * One volume of a record: its unit code and the used amount, both strings.
 */
package pritania.ccmp.portal.module.diag.model.gprscdr;

import lombok.Data;

/**
 * 话单使用量，measureUnit 1106/1107/1108/1109
 */
@Data
public class AllGprsCdrResultVolumeInfo {

    private String measureUnit;

    private String actualVolume;
}
