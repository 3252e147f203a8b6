/*
 * Static helpers for the auto-rule module: flattening a JSON string into a string-valued map,
 * finding the first entry whose key contains a substring, splitting lists into fixed-size chunks,
 * formatting dates, building rule codes, and converting a synced usage amount into the unit a rule
 * was set in. The methods share no state beyond the logger. getUsage switches on the unit codes
 * held in UnitUtil, so the two classes must agree on those codes.
 */
package pritania.ccmp.portal.module.autorule.util;

import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.validate.Assert;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HandleDataUtil {
     private static final Logger log = LoggerFactory.getLogger(HandleDataUtil.class);

    public HandleDataUtil() {
    }

    /**
     * json字符串转换成Map，值统一转成字符串
     * @param jsonStr: json格式的字符串
     * @throws IOException
     */
    public static Map<String, String> valueToStringMap(String jsonStr) throws IOException {
        Assert.isBlank(jsonStr,"jsonStr is not allowed be null");
        // JsonUtils.json2map parses the text, and only its top-level entries are walked, so a
        // nested object or array becomes a single string.
        Map<String, Object> map = JsonUtils.json2map(jsonStr);
        Map<String, String> result = new HashMap<>();
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> next = it.next();
            // String.valueOf turns a null JSON value into the text "null" rather than a null map
            // value, and any other object into its toString form.
            result.put(next.getKey(), String.valueOf(next.getValue()));
        }
        return result;
    }

    /**
     * 根据关键字从map中取得第一个key包含该关键字的value
     */
    public static String getKeyContainsStr(Map<String, String> map,String str) {
        Assert.isBlank(str,"str is not allowed be null");
        Assert.notNull(map,"map is not allowed be null");
        // Returns on the first key that contains str as a substring, so when several keys match,
        // the result depends on the map's iteration order, which a HashMap does not fix.
        for (Map.Entry<String, String> mp : map.entrySet()) {
            if (mp.getKey().contains(str)){
                return mp.getValue();
            }
        }
        // Null means no key matched, but a matching entry whose value is null also yields null, so
        // a caller cannot tell the two apart.
        return null;
    }

    /**
     * Splits list into consecutive chunks of len elements, with the last chunk holding the
     * remainder. A null list, an empty list or a len below 1 yields null rather than an empty
     * result. Each chunk comes from List.subList, so it is a view backed by the source list, not a
     * copy.
     */
    public static <T> List<List<T>> splitList (List<T> list,int len){
        if (list == null || list.size()==0 || len < 1) {
            return null;
        }
        List<List<T>> result = new ArrayList<>();
        int size = list.size();
        // Ceiling of size / len: size 10 and len 3 give 10 % 3 = 1 > 0, so count = 3 + 1 = 4,
        // producing chunks [0,3), [3,6), [6,9) and [9,10).
        int count = size % len > 0 ? size / len + 1 : size / len;
        for (int i = 0; i < count; i++) {
            List<T> subList =null;
            // Only the last chunk ends at size, which covers both a short remainder and an exact
            // fit; with size 9 and len 3, the third chunk ends at 9 either way.
            if (i == count - 1) {
                subList = list.subList( i * len, size);
            } else {
                subList = list.subList( i * len, (i + 1) * len);
            }
            result.add(subList);
        }
        return result;
    }


    /**
     * 拼接规则编码
     */
    public static String generateDefinedRuleCode (String generalRuleCode ,Date date) {
        Assert.notNull(date,"date  is not allowed be null");
        Assert.isBlank(generalRuleCode,"generalRuleCode  is not allowed be null");
        // A new SimpleDateFormat is made on each call, because that class holds mutable state and
        // cannot be shared across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The code is the prefix, then a 14-digit timestamp, then a random part. Math.random()*9+1
        // lies in [1,10); times 100000 that gives [100000,1000000), and the int cast truncates it
        // to a six-digit value from 100000 to 999999.
        return generalRuleCode + simpleDateFormat.format(date) + (int)((Math.random()*9+1)*100000);
    }

    public static String parseTime(Date date,String dateFormat){
        Assert.isBlank(dateFormat,"dateFormat is not allowed to be null");
        Assert.notNull(date,"date is not allowed to be null");
        // dateFormat is a SimpleDateFormat pattern; an invalid pattern makes this constructor
        // throw IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    /**
     * Resolves a card status code to its display name through the
     * AutoRuleConstants.CardRange.cardInfo lookup.
     */
    public static String getCardStatusName(String statusCode){
        Assert.isBlank(statusCode,"cardStatus is not allowed to be null");
        return AutoRuleConstants.CardRange.cardInfo.get(statusCode);
    }

    /**
     * Converts usageValue from the synced unit (syncUnitCode) into the rule's set unit
     * (setUnitCode) and returns it as text. Converting to a smaller unit multiplies exactly.
     * Converting to a larger unit divides, printing an integer when the division is exact and two
     * decimals rounded half-up otherwise. Blank codes or a null value give null.
     */
    public static String getUsage(String setUnitCode,String syncUnitCode ,Long usageValue){
      if (StringUtils.isBlank(setUnitCode)||StringUtils.isBlank(syncUnitCode)||usageValue==null) {
          return null;
      }
        // This raw value is the result when setUnitCode is none of MINUTE, KB, MB or GB (for
        // example SECOND, BYTE or ITEM): no branch below runs, and the value comes back
        // unconverted.
        String usage= usageValue.toString();
        if (setUnitCode.equals(syncUnitCode)) {
            return String.valueOf(usageValue);
        }
        if (setUnitCode.equals(UnitUtil.MINUTE)) {
            switch (syncUnitCode){
                case UnitUtil.MINUTE:
                    usage = String.valueOf(usageValue);
                    break;
                case UnitUtil.SECOND:
                    // Seconds to minutes: 90 gives 90 % 60 = 30, so 1.5 is printed at scale 2 as
                    // "1.50", while 120 divides evenly and prints "2". The division happens in
                    // double before BigDecimal rounds it.
                    if (usageValue%60L!=0) {
                        usage = new BigDecimal(usageValue/60.0).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/60.0).setScale(0,BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                default:
                    // A synced unit outside the time family, such as a data unit, yields null.
                    log.error("error type of voiceUnit {}",syncUnitCode);
                    return null;
            }
        } else if (setUnitCode.equals(UnitUtil.KB)) {
            switch (syncUnitCode){
                case UnitUtil.KB:
                    usage = String.valueOf(usageValue);
                    break;
                case UnitUtil.BYTE:
                    if (usageValue%1024L !=0) {
                        usage = new BigDecimal(usageValue/1024.0).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1024.0).setScale(0,BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case UnitUtil.MB:
                    // Larger synced units multiply up: 3 MB becomes 3 * 1024 = 3072 KB, and 2 GB
                    // becomes 2 * 1048576 = 2097152 KB.
                    usage = String.valueOf(usageValue*1024L);
                    break;
                case UnitUtil.GB:
                    usage = String.valueOf(usageValue*1024L*1024L);
                    break;
                default:
                    log.error("date unit code error : {}", syncUnitCode);
                    return null;
            }
        } else if (setUnitCode.equals(UnitUtil.MB)) {
            switch (syncUnitCode){
                case UnitUtil.KB:
                    if (usageValue%1024L!=0) {
                        usage = new BigDecimal(usageValue/1024.0).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1024.0).setScale(0,BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case UnitUtil.MB:
                    usage = String.valueOf(usageValue);
                    break;
                case UnitUtil.BYTE:
                    // 1048576 is 1024 squared, the number of bytes in one MB; 1572864 bytes leave
                    // a remainder and print as "1.50".
                    if (usageValue%1048576L!=0) {
                        usage = new BigDecimal(usageValue/1048576.0).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1048576.0).setScale(0,BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case UnitUtil.GB:
                    usage = String.valueOf(usageValue * 1024L);
                    break;
                default:
                    log.error("data unit code error : {}", syncUnitCode);
                    return null;
            }
        } else if (setUnitCode.equals(UnitUtil.GB)) {
            switch (syncUnitCode){
                case UnitUtil.KB:
                    // KB to GB also divides by 1024 squared, while MB to GB below divides by 1024
                    // and BYTE to GB by 1073741824, which is 1024 cubed.
                    if (usageValue%1048576L!=0) {
                        usage = new BigDecimal(usageValue/1048576.0).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1048576.0).setScale(0,BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case UnitUtil.MB:
                    if (usageValue%1024L!=0) {
                        usage = new BigDecimal(usageValue/1024.0).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1024.0).setScale(0,BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case UnitUtil.GB:
                    usage = String.valueOf(usageValue);
                    break;
                case UnitUtil.BYTE:
                    if (usageValue%1073741824L!=0) {
                        usage = new BigDecimal(usageValue/1073741824.0).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1073741824.0).setScale(0,BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                default:
                    log.error("data unit code error : {}", syncUnitCode);
                    return null;
            }
        }
        return usage;
    }
}
