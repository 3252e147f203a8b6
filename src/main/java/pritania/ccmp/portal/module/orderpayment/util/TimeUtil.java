/*
 * Converts timestamps and date strings between fixed patterns: 14-digit, 8-digit, 6-digit, dashed
 * standard and a year-month form with literal 年 and 月. Every method builds its own
 * SimpleDateFormat, because that class is not thread-safe and a shared static instance could
 * corrupt output under concurrent calls. All methods use the JVM default time zone. The Long
 * overloads accept either seconds or milliseconds. The String converters return null for null or
 * unparseable input and log the parse error.
 */
package pritania.ccmp.portal.module.orderpayment.util;

import pritania.ccmp.portal.module.orderpayment.PaymentConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 时间转换工具类
 */
public class TimeUtil {

    private static final Logger log = LoggerFactory.getLogger(TimeUtil.class);

    private TimeUtil(){}

    private static final String PATTERN14 = "yyyyMMddHHmmss";
    private static final String PATTERN8 = "yyyyMMdd";
    private static final String PATTERN6 = "yyyyMM";
    private static final String YEARMONTH = "yyyy年MM月";
    private static final String STANDARD_YEARMONTH = "yyyy-MM";
    private static final String STANDARD_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取当前系统时间14位
     * @return
     */
    public static String timeF14(){
        SimpleDateFormat sdf14 = new SimpleDateFormat(PATTERN14);
        return sdf14.format(new Date());
    }

    /**
     * 时间戳转14位时间
     * @param millis
     * @return
     */
    public static String timeF14(Long millis){
        // A value with fewer than 13 characters is taken as seconds and scaled to milliseconds. So
        // a 10-digit epoch-seconds value and its 13-digit millisecond form give the same output.
        // The same check repeats in each Long overload.
        if (String.valueOf(millis).length()<13){
            millis = millis*1000;
        }
        SimpleDateFormat sdf14 = new SimpleDateFormat(PATTERN14);
        return sdf14.format(new Date(millis));
    }

    /**
     * 获取当日日期8位
     * @return
     */
    public static String timeF8(){
        SimpleDateFormat sdf8 = new SimpleDateFormat(PATTERN8);
        return sdf8.format(new Date());
    }

    /**
     * 时间戳转8位日期
     * @param millis
     * @return
     */
    public static String timeF8(Long millis){
        if (String.valueOf(millis).length()<13){
            millis = millis*1000;
        }
        SimpleDateFormat sdf8 = new SimpleDateFormat(PATTERN8);
        return sdf8.format(new Date(millis));
    }



    public static String timeF8Month(Long millis){
        if (String.valueOf(millis).length()<13){
            millis = millis*1000;
        }
        SimpleDateFormat sdf6 = new SimpleDateFormat(PATTERN6);
        // Appends "00" to the six-digit year-month. The result is an eight-character string shaped
        // like yyyyMMdd whose day part is 00.
        return sdf6.format(new Date(millis))+"00";
    }
    /**
     * 获取当前系统时间6位
     * @return
     */
    public static String timeF6(){
        SimpleDateFormat sdf6 = new SimpleDateFormat(PATTERN6);
        return sdf6.format(new Date());
    }


    /**
     * 时间戳转6位月份
     * @param millis
     * @return
     */
    public static String timeF6(Long millis){
        if (String.valueOf(millis).length()<13){
            millis = millis*1000;
        }
        SimpleDateFormat sdf6 = new SimpleDateFormat(PATTERN6);
        return sdf6.format(new Date(millis));
    }

    /**
     * 时间戳转8位日期,6位月份
     * @param millis
     * @return time
     */
    public static String timePattern(Long millis,String type){
        if (String.valueOf(millis).length()<13){
            millis = millis*1000;
        }
        String format = null;
        // Type "1" yields yyyyMMdd and "0" yields yyyyMM. Any other value, including null, leaves
        // format null.
        if ("1".equals(type)){
            SimpleDateFormat sdf8 = new SimpleDateFormat(PATTERN8);
            format = sdf8.format(new Date(millis));
        }else if ("0".equals(type)){
            SimpleDateFormat sdf6 = new SimpleDateFormat(PATTERN6);
            format = sdf6.format(new Date(millis));
        }
        return format;
    }

    /**
     * 时间戳转年月
     * @param time
     * @return
     */
    public static String yearMonth(String time){
        // Unlike the Long overloads, this makes no seconds check, so the string must already be
        // milliseconds. A null or non-numeric value throws NumberFormatException.
        Long millis = Long.valueOf(time);
        // 年 and 月 are not pattern letters, so they appear literally after the year and month
        // digits.
        SimpleDateFormat sdfYearMonth = new SimpleDateFormat(YEARMONTH);
        return sdfYearMonth.format(new Date(millis));
    }

    public static String yearMonth(){
        SimpleDateFormat sdfYearMonth = new SimpleDateFormat(YEARMONTH);
        return sdfYearMonth.format(new Date());
    }


    /**
     * 时间戳转标准时间
     * @param millis
     * @return
     */
    public static String standardTime(Long millis){
        if (String.valueOf(millis).length()<13){
            millis = millis*1000;
        }
        SimpleDateFormat sdf8 = new SimpleDateFormat(STANDARD_TIME);
        return sdf8.format(new Date(millis));
    }

    /**
     * Rewrites a yyyyMMddHHmmss string as yyyy-MM-dd HH:mm:ss, and standardInverse does the
     * reverse. An empty string is not filtered here, so it goes through the parse-failure path.
     */
    public static String standardTime(String time){
        if (null == time){
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN14);
        // On ParseException the error is logged and null is returned, so
        // bad input never throws.
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            log.error("parse time occurred ParseException{}",e.getMessage());
            return null;
        }
        SimpleDateFormat sdfYearMonth = new SimpleDateFormat(STANDARD_TIME);
        return sdfYearMonth.format(date);
    }
    public static String standardInverse(String time){
        // An empty string is rejected before parsing, whereas standardTime(String) rejects only
        // null.
        if(null != time && !time.equals("")){
            SimpleDateFormat sdf = new SimpleDateFormat(STANDARD_TIME);
            // Same null result on parse failure as standardTime(String).
            Date date = new Date();
            try {
                date = sdf.parse(time);
            } catch (ParseException e) {
                log.error("parse time occurred ParseException{}",e.getMessage());
                return null;
            }
            SimpleDateFormat sdfYearMonth = new SimpleDateFormat(PATTERN14);
            return sdfYearMonth.format(date);
        }else {
            return null;
        }

    }

    /**
     * Turns yyyyMM into yyyy-MM, and standardYearMonthInverse undoes it. Both return null for
     * null, empty or unparseable input.
     */
    public static String standardYearMonth(String time){
        if(null != time && !time.equals("")){
            SimpleDateFormat sdf = new SimpleDateFormat(PATTERN6);
            Date date = new Date();
            try {
                date = sdf.parse(time);
            } catch (ParseException e) {
                log.error("parse time occurred ParseException{}",e.getMessage());
                return null;
            }
            SimpleDateFormat sdfYearMonth = new SimpleDateFormat(STANDARD_YEARMONTH);
            return sdfYearMonth.format(date);
        }else {
            return null;
        }

    }

    public static String standardYearMonthInverse(String time){
        if(null != time && !time.equals("")){
            SimpleDateFormat sdf = new SimpleDateFormat(STANDARD_YEARMONTH);
            Date date = new Date();
            try {
                date = sdf.parse(time);
            } catch (ParseException e) {
                log.error("parse time occurred ParseException{}",e.getMessage());
                return null;
            }
            SimpleDateFormat sdfYearMonth = new SimpleDateFormat(PATTERN6);
            return sdfYearMonth.format(date);
        }else {
            return null;
        }

    }
   /**
    * Each of these two methods takes the current yyyyMMdd from its own timeF8() call. So a pair of
    * calls spanning midnight gets different date prefixes.
    */
   public static String daytimeMinimum(){
        return timeF8()+PaymentConstant.MINIMUM;

   }

    public static String daytimeMaximum(){
        return timeF8()+PaymentConstant.MAXIMUM;

    }


}
