/*
 * Converts data and voice quantities between units and normalises free-unit balances. Data units
 * step by 1024 from bytes through KB and MB to GB, and voice units by 60 between seconds and
 * minutes. Each enum constant carries the unit code that the lookup methods match against.
 * changeToBaseUnit ties these together: it reads an item's measure-unit code, converts data
 * amounts to bytes and voice amounts to seconds, and leaves any other unit unchanged as SMS.
 */
package pritania.ccmp.portal.common.utils;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.cm.model.FreeUnitDto;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitItem;
import pritania.ccmp.portal.module.cm.model.enums.FreeUnitType;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MeasureUnitUtil {

    private static final Logger log = LoggerFactory.getLogger(MeasureUnitUtil.class);

    /**
     * Binary factor, so here 1 MB is 1024 KB rather than 1000.
     */
    public static final Float DATA_UNIT = 1024f;

    public static final Integer VOICE_UNIT = 60;

    public enum VoiceUnit{
        //语音,  单位 秒(s)
        SECOND("1003"),
        //通话单位
        MINUTE("1004");

        public String unitCode;

        private VoiceUnit( String unitCode){
            this.unitCode = unitCode;
        }
    }

    public enum DataUnit{
        BYTES("1106"),
        KB("1107"),
        MB("1108"),
        GB("1109");

        public String unitCode;

        private DataUnit(String unitCode){
            this.unitCode = unitCode;
        }
    }

    public static Float changeToKB(DataUnit unitCode, Float unitValue){

        // The factor turns a value in the given unit into KB: 2 MB becomes 2048, 512 bytes becomes
        // 0.5 and 1 GB becomes 1048576. Float keeps about seven significant digits, so large
        // results are rounded.
        Float margin = 1f;

        switch (unitCode){
            case BYTES:
                margin = margin / DATA_UNIT;
                break;
            case KB:
                margin = 1f;
                break;
            case MB:
                margin = margin * DATA_UNIT;
                break;
            case GB:
                margin = margin * DATA_UNIT *  DATA_UNIT;
                break;
            default:
                log.error("date unit code error : {}", unitCode.unitCode);
                break;

        }

        unitValue = unitValue * margin;
        return unitValue;

    }

    public static Float changeToMB(DataUnit unitCode, Float unitValue){

        // Example: 512 KB becomes 0.5 MB and 3 GB becomes 3072 MB. Byte values are divided by
        // 1048576.
        Float margin = 1f;

        switch (unitCode){
            case BYTES:
                margin = margin / ( DATA_UNIT * DATA_UNIT );
                break;
            case KB:
                margin = margin / DATA_UNIT;
                break;
            case MB:
                margin = 1f;
                break;
            case GB:
                margin = margin * DATA_UNIT ;
                break;
            default:
                log.error("date unit code error : {}", unitCode.unitCode);
                break;

        }

        unitValue = unitValue * margin;
        return unitValue;

    }


    /**
     * 根据流量单位将流量值统一换算成字节(Byte)
     * @param value ：按unit计量的流量值
     * @return
     */
    public static final BigDecimal changeToByte(DataUnit unit, BigDecimal value){
        // The factor is a power of 1024, which a float holds exactly, so the BigDecimal built from
        // it is exact. For example, 1.5 in MB gives 1.5 × 1048576 = 1572864 bytes.
        Float margin = 1f;
        switch (unit){
            case BYTES:
                break;
            case KB:
                margin = margin * DATA_UNIT;
                break;
            case MB:
                margin = margin * DATA_UNIT * DATA_UNIT ;
                break;
            case GB:
                margin = margin * DATA_UNIT * DATA_UNIT * DATA_UNIT;
                break;
            default:
                log.error("date unit code error : {}", unit.unitCode);
                break;
        }
        BigDecimal result = value.multiply(new BigDecimal(margin));
        if(null == result){
            throw new ServiceException(ErrorCode.INVALID_DATA,"error change usage unit");
        }
        return result;
    }

    /**
     * 根据VoiceUnitCode的变换成min
     * @param voiceUnit s | min
     * @param unitValue :语音消耗值
     * @return
     */
    public static Integer changeToMinute(VoiceUnit voiceUnit, Integer unitValue){

        // Seconds use integer division, which drops the remainder: 125 seconds gives 2 minutes and
        // 59 seconds gives 0. Minutes pass through unchanged.
        switch (voiceUnit){
            case MINUTE:
                break;
            case SECOND:
                unitValue = unitValue / VOICE_UNIT;
                break;
            default:
                log.error("error type of voiceUnit {}", voiceUnit);
                break;

        }

        return unitValue;
    }


    /**
     *
     * @param voiceUnit
     * @param unitValue ：语音消耗值
     * @return
     */
    public static BigDecimal changeToSecond(VoiceUnit voiceUnit, BigDecimal unitValue){

        // Minutes are multiplied by 60 exactly, so 2.5 minutes gives 150.0 seconds. Seconds pass
        // through unchanged.
        switch (voiceUnit){
            case MINUTE:
                unitValue = unitValue.multiply(new BigDecimal(VOICE_UNIT));
                break;
            case SECOND:
                break;
            default:
                log.error("error type of voiceUnit {}", voiceUnit);
                break;

        }
        return unitValue;
    }

    public static DataUnit getDataUnitByValue(String value){

        // Matching uses exact string equality on the unit code. A null or unknown value is logged
        // and gives null, which changeToBaseUnit takes to mean the unit is not a data unit.
        for(DataUnit item : DataUnit.values()){
            if(item.unitCode.equals(value)){
                return item;
            }
        }

        log.error("can not find data unit for {}", value);
        return null;
    }

    public static VoiceUnit getVoiceUnitByValue(String value){

        // Follows the same rule as the data lookup. The voice and data code sets share no value,
        // so a code resolves to at most one of the two enums.
        for(VoiceUnit voiceUnit : VoiceUnit.values()){
            if(voiceUnit.unitCode.equals(value)){
                return voiceUnit;
            }
        }

        log.error("can not get voice unit for {}", value);
        return null;
    }


    public static FreeUnitDto changeToBaseUnit(FreeUnitItem item){

        String unit = item.getMeasureUnit();
        String totalInitialAmount = item.getTotalInitialAmount();
        String totalUnusedAmount = item.getTotalUnusedAmount();

        FreeUnitDto result = new FreeUnitDto();

        // A missing unit or a missing amount returns null instead of a partly filled result.
        if(null == unit){
            log.error("no measure unit found when change usage unit");
            return null;
        }

        if(null == totalInitialAmount || null == totalUnusedAmount){
            log.error("no usage info found when change usage unit");
            return null;
        }

        // The amounts arrive as strings and are parsed as decimals, so a non-numeric value throws
        // NumberFormatException here.
        BigDecimal total = new BigDecimal(totalInitialAmount);
        BigDecimal unUsaged = new BigDecimal(totalUnusedAmount);
        DataUnit dataUnit = getDataUnitByValue(unit);

        // Data is tried first, then voice. Example: a unit resolving to MB with total "2" and
        // unused "0.5" gives total 2097152, unused 524288 and used 1572864 bytes.
        if(null != dataUnit){
            total = changeToByte(dataUnit,total);
            unUsaged = changeToByte(dataUnit,unUsaged);
            result.setTotalAmount(total);
            result.setUnUsedAmount(unUsaged);
            result.setUsedAmount(total.subtract(unUsaged));
            result.setType(FreeUnitType.DATA);
            return result;
        }

        VoiceUnit voiceUnit = getVoiceUnitByValue(unit);
        if(null != voiceUnit){
            total = changeToSecond(voiceUnit,total);
            unUsaged = changeToSecond(voiceUnit,unUsaged);
            result.setTotalAmount(total);
            result.setUnUsedAmount(unUsaged);
            result.setUsedAmount(total.subtract(unUsaged));
            result.setType(FreeUnitType.VOICE);
            return result;
        }

        // Any unit code found in neither enum is treated as an SMS count, and its amounts stay in
        // their original unit.
        result.setTotalAmount(total);
        result.setUnUsedAmount(unUsaged);
        result.setUsedAmount(total.subtract(unUsaged));
        result.setType(FreeUnitType.SMS);
        return result;
    }

}
