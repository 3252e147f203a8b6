/*
 * Holds one summary group of call detail records, with its category, type, flow, roam flag and
 * bill cycle; Lombok generates accessors.
 */
package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class CdrSummary {
    private String serviceCategory;
    private String seriveType;
    private String serviceTypeName;
    private String flowType;
    private String roamFlag;
    private String billCycleID;
    /**
     * All three lists start empty, so a new instance returns empty lists rather than null until a
     * setter replaces them.
     */
    private List<VolumeInfo> volumeInfo = new ArrayList<>();
    private List<TotalChargeInfo> totalChargeInfo = new ArrayList<>();
    private List<AdditionalProperty> additionalProperty = new ArrayList<>();
}
