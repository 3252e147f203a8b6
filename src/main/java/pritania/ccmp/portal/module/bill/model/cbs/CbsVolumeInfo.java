/*
 * Jackson-mapped volume figures for one CDR summary, holding actual, rated and free amounts in the
 * unit named by measureUnit. Unknown JSON fields are ignored, and missing numbers stay null.
 */
package pritania.ccmp.portal.module.bill.model.cbs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * CBS计费量信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CbsVolumeInfo {
    /**
     * 实际话务量
     */
    private Long actualVolume;

    /**
     * 计费话务量
     */
    private Long ratingVolume;

    /**
     * 免费话务量
     */
    private Long freeVolume;

    /**
     * 计算单位
     */
    private String measureUnit;

    /**
     * Long wrapper, so the value is null when the JSON omits it. Volumes from different summaries
     * are comparable only when their measureUnit values match.
     */
    public Long getActualVolume() {
        return actualVolume;
    }

    public void setActualVolume(Long actualVolume) {
        this.actualVolume = actualVolume;
    }

    public Long getRatingVolume() {
        return ratingVolume;
    }

    public void setRatingVolume(Long ratingVolume) {
        this.ratingVolume = ratingVolume;
    }

    public Long getFreeVolume() {
        return freeVolume;
    }

    public void setFreeVolume(Long freeVolume) {
        this.freeVolume = freeVolume;
    }

    /**
     * The class itself does not check or convert this unit.
     */
    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }
}
