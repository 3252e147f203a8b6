/*
 * Holds the free-unit items and shared-usage entries returned for a usage query, and rewrites
 * their amounts in place into one display unit. setDataUnitMB walks both lists and keeps only
 * entries whose measure unit is one of the byte, KB, MB or GB codes from MeasureUnitUtil. It
 * converts their amount strings through changeToMB and stamps the MB code on them.
 * setVoiceByMinute does the same for the second and minute codes through changeToMinute. Each
 * method skips entries with other units, so calling both converts data and voice entries and
 * leaves the rest untouched.
 */
package pritania.ccmp.portal.module.cm.model.cbs.freeunit;

import pritania.ccmp.portal.common.utils.MeasureUnitUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 功能：用量/剩余量查询返回对象
 */
public class FreeUnitResponse {
    /**
     * 用户的累计免费单元列表
     */
    private List<FreeUnitItem> freeUnitItem;

    /**
     * 共享使用量列表
     */
    private List<ShareUsage> shareUsageList;

    /**
     * 转换流量单位为MB
     */
    public void setDataUnitMB(){
        // 转换对应产品的流量计量单位为MB 参数：累计免费单元列表数据
        if(!ObjectUtils.isEmpty(this.freeUnitItem)){
            // MB entries are processed too, and every result is written back with Float.toString,
            // so a whole result such as 100 reads "100.0".
            for (FreeUnitItem item:this.freeUnitItem) {
                if (!StringUtils.equalsAny(item.getMeasureUnit(), MeasureUnitUtil.DataUnit.BYTES.unitCode,
                        MeasureUnitUtil.DataUnit.KB.unitCode,
                        MeasureUnitUtil.DataUnit.MB.unitCode,
                        MeasureUnitUtil.DataUnit.GB.unitCode)){
                    continue;
                }
                // 一级 替换计量单位
                item.setMeasureUnitName("MB");
                // 转换 累计免费的单元计量单位
                MeasureUnitUtil.DataUnit t = MeasureUnitUtil.getDataUnitByValue(item.getMeasureUnit());
                Float initAmount = Float.valueOf(item.getTotalInitialAmount());
                item.setTotalInitialAmount(MeasureUnitUtil.changeToMB(t, initAmount).toString());
                Float usageAmount = MeasureUnitUtil.changeToMB(t, Float.valueOf(item.getTotalUnusedAmount()));
                item.setTotalUnusedAmount(usageAmount.toString());
                // The unit code is replaced last. A second call therefore sees the MB code and
                // passes the converted amounts through changeToMB again with the MB unit.
                item.setMeasureUnit(MeasureUnitUtil.DataUnit.MB.unitCode);
                // 二级 转换成功替换计量单位 判断是否有二级 无则退出
                if(CollectionUtils.isEmpty(item.getFreeUnitItemDetail())){
                    continue;
                }
                // Detail rows are converted with the parent item's unit t and never with a unit of
                // their own, so this loop treats them as sharing the parent's unit.
                List<FreeUnitItemDetail> freeUnitItemDetail = item.getFreeUnitItemDetail();
                // 三级 转换三级数据中的计量单位
                for (FreeUnitItemDetail detail : freeUnitItemDetail){
                    detail.setCurrentAmount(MeasureUnitUtil.changeToMB(t, Float.valueOf(detail.getCurrentAmount())).toString());
                    detail.setInitialAmount(MeasureUnitUtil.changeToMB(t, Float.valueOf(detail.getInitialAmount())).toString());
                }
            }
        }
        // Shared-usage entries carry only a used amount and get no display name, since ShareUsage
        // has no name field.
        if(!ObjectUtils.isEmpty(this.shareUsageList)){
            for (ShareUsage item:this.shareUsageList) {
                if (!StringUtils.equalsAny(item.getMeasureUnit(), MeasureUnitUtil.DataUnit.BYTES.unitCode,
                        MeasureUnitUtil.DataUnit.KB.unitCode,
                        MeasureUnitUtil.DataUnit.MB.unitCode,
                        MeasureUnitUtil.DataUnit.GB.unitCode)){
                    continue;
                }
                // The same unit filter as above has already passed, so t is looked up only for
                // data codes.
                MeasureUnitUtil.DataUnit t = MeasureUnitUtil.getDataUnitByValue(item.getMeasureUnit());
                Float initAmount = Float.valueOf(item.getUsedAmount());
                Float initAmountByMB = MeasureUnitUtil.changeToMB(t, initAmount);
                item.setUsedAmount(initAmountByMB.toString());
                item.setMeasureUnit(MeasureUnitUtil.DataUnit.MB.unitCode);
            }
        }
    }

    /**
     * 转换语音流水单位为分钟
     */
    public void setVoiceByMinute(){
        // Amounts here are parsed with Integer.valueOf, so a decimal string such as "1.5", or a
        // null amount, throws NumberFormatException and stops the loop. changeToMinute returns an
        // Integer, so the values written back are whole numbers.
        if(!ObjectUtils.isEmpty(this.freeUnitItem)){
            for (FreeUnitItem item:this.freeUnitItem) {
                if (!StringUtils.equalsAny(item.getMeasureUnit(), MeasureUnitUtil.VoiceUnit.SECOND.unitCode ,
                        MeasureUnitUtil.VoiceUnit.MINUTE.unitCode)){
                    continue;
                }
                // As in the data path, the name "min" is set before parsing, so a failed parse
                // leaves the name changed while the amounts and unit stay as they were.
                item.setMeasureUnitName("min");
                // 判断是秒还是分钟 转换成分钟 并设置单位
                MeasureUnitUtil.VoiceUnit voiceUnit = MeasureUnitUtil.getVoiceUnitByValue(item.getMeasureUnit());
                // 转换 累计免费的单元计量单位
                Integer totalAmount = MeasureUnitUtil.changeToMinute(voiceUnit, Integer.valueOf(item.getTotalInitialAmount()));
                item.setTotalInitialAmount(totalAmount.toString());
                Integer usageAmount = MeasureUnitUtil.changeToMinute(voiceUnit, Integer.valueOf(item.getTotalUnusedAmount()));
                item.setTotalUnusedAmount(usageAmount.toString());
                item.setMeasureUnit(MeasureUnitUtil.VoiceUnit.MINUTE.unitCode);
                // Details again reuse the parent's voiceUnit, and an empty or null detail list is
                // simply skipped.
                if(!CollectionUtils.isEmpty(item.getFreeUnitItemDetail())){
                    for (FreeUnitItemDetail detail : item.getFreeUnitItemDetail()){
                        detail.setCurrentAmount(MeasureUnitUtil.changeToMinute(voiceUnit, Integer.valueOf(detail.getCurrentAmount())).toString());
                        detail.setInitialAmount(MeasureUnitUtil.changeToMinute(voiceUnit, Integer.valueOf(detail.getInitialAmount())).toString());
                    }
                }
            }
        }

        // 转换流水计量单位为分钟
        if(!ObjectUtils.isEmpty(this.shareUsageList)){
            // Shared entries are converted only by their own unit code; their offering keys are
            // not touched.
            for (ShareUsage item:this.shareUsageList) {
                if (!StringUtils.equalsAny(item.getMeasureUnit(), MeasureUnitUtil.VoiceUnit.SECOND.unitCode ,
                        MeasureUnitUtil.VoiceUnit.MINUTE.unitCode)){
                    continue;
                }
                MeasureUnitUtil.VoiceUnit voiceUnit = MeasureUnitUtil.getVoiceUnitByValue(item.getMeasureUnit());
                Integer totalAmount = MeasureUnitUtil.changeToMinute(voiceUnit, Integer.valueOf(item.getUsedAmount()));
                item.setUsedAmount(totalAmount.toString());
                item.setMeasureUnit(MeasureUnitUtil.VoiceUnit.MINUTE.unitCode);
            }
        }
    }

    public List<FreeUnitItem> getFreeUnitItem() {
        return freeUnitItem;
    }

    public List<ShareUsage> getShareUsageList() {
        return shareUsageList;
    }

    public void setFreeUnitItem(List<FreeUnitItem> freeUnitItem) {
        this.freeUnitItem = freeUnitItem;
    }

    public void setShareUsageList(List<ShareUsage> shareUsageList) {
        this.shareUsageList = shareUsageList;
    }

    /**
     * Compares the two lists with List.equals, which matches them element by element in order
     * using each element's equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FreeUnitResponse)) return false;
        final FreeUnitResponse other = (FreeUnitResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$freeUnitItem = this.getFreeUnitItem();
        final Object other$freeUnitItem = other.getFreeUnitItem();
        if (this$freeUnitItem == null ? other$freeUnitItem != null : !this$freeUnitItem.equals(other$freeUnitItem))
            return false;
        final Object this$shareUsageList = this.getShareUsageList();
        final Object other$shareUsageList = other.getShareUsageList();
        if (this$shareUsageList == null ? other$shareUsageList != null : !this$shareUsageList.equals(other$shareUsageList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FreeUnitResponse;
    }

    /**
     * With both lists null, (1*59+43)*59+43 gives 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $freeUnitItem = this.getFreeUnitItem();
        result = result * PRIME + ($freeUnitItem == null ? 43 : $freeUnitItem.hashCode());
        final Object $shareUsageList = this.getShareUsageList();
        result = result * PRIME + ($shareUsageList == null ? 43 : $shareUsageList.hashCode());
        return result;
    }

    /**
     * Each list is embedded through its own toString, so the output grows with the number of
     * items.
     */
    @Override
    public String toString() {
        return "FreeUnitResponse(freeUnitItem=" + this.getFreeUnitItem() + ", shareUsageList=" + this.getShareUsageList() + ")";
    }
}
