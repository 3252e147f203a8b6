/*
 * Formats the current time or a given Date, reads single calendar fields from them, and builds the
 * time strings the CCMP request builders send. Every method creates its own SimpleDateFormat or
 * Calendar per call, so no formatter is shared between threads, and all results use the default
 * time zone. getFormatDate(String, Date) produces the builders' request time, and
 * getLastestSevenDayTime returns its range end first and start second, the order
 * makeAllGprsCdrQueryRequest reads. The two converters at the end turn compact digit strings into
 * display forms.
 */
package pritania.ccmp.portal.module.diag.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期和时间格式化工具类
 */
public class DateTimeUtils {

    //返回日志输出日期格式
    @SuppressWarnings("unused")
    public static String getLogDate() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH时mm分ss秒");

        // The trailing character is a full-width colon, so the result can serve as a log line
        // prefix.
        return format.format(new Date())+"：";
    }
    
    /**
     * 	根据 format 参数返回日期字符串
     * @param format SimpleDateFormat 表达式
     * @return 返回指定格式的当前时间字符串
     * @throws IllegalArgumentException 非法时间格式异常
     */
    @SuppressWarnings("unused")
    public static String getFormatDate(String format) throws IllegalArgumentException {
    	// The SimpleDateFormat constructor throws IllegalArgumentException for an invalid pattern,
    	// which is what the declared throws refers to.
    	DateFormat df   = new SimpleDateFormat(format);
    	return df.format(new Date());
    }

    /**
     * 根据format类型和日期将其转换成相应的格式
     * @param format SimpleDateFormat 表达式
     * @param date 要格式化的日期
     * @return SimpleDateFormat格式的日期字符串
     * @throws IllegalArgumentException 非法时间格式异常
     */
    public static String getFormatDate(String format, Date date) throws IllegalArgumentException {
        DateFormat df   = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * 	返回当前年份 int  yyyy
     */
    @SuppressWarnings("unused")
    public static int getYear() {
    	return Calendar.getInstance().get(Calendar.YEAR);
    }
    
    /**
     * 	返回当前月份 int  1-12
     */
    @SuppressWarnings("unused")
    public static  int getMonth() {
    	// Calendar.MONTH counts from 0, so the +1 maps January from 0 to 1.
    	return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
    
    /**
     *  返回当前日期 int
     */
    @SuppressWarnings("unused")
    public static  int getDay() {
    	return Calendar.getInstance().get(Calendar.DATE);
    }
    
    /**
     * 返回当前 12 小时制小时 int 0-11
     */
    @SuppressWarnings("unused")
    public static  int getHour() {
    	// Calendar.HOUR is the 12-hour field, so at 15:00 this returns 3, while getHour(Date)
    	// below uses "HH" and would return 15.
    	return Calendar.getInstance().get(Calendar.HOUR);
    }
    
    /**
     * 	返回当前 24 小时 int 0-23
     */
    @SuppressWarnings("unused")
    public static  int getHourOfDay() {
    	return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
    
    /**
     * 	返回当前分钟 int 0-59
     */
    @SuppressWarnings("unused")
    public static  int getMinute() {
    	return Calendar.getInstance().get(Calendar.MINUTE);
    }
    
    /**
     * 	返回当前秒钟 0-59
     */
    @SuppressWarnings("unused")
    public static  int getSecond() {
    	return Calendar.getInstance().get(Calendar.SECOND);
    }
    
   
    /* 根据 Date 以下函数只获取 Date 的当前项
     */
    public static  int getYear(Date date) {
    	DateFormat df = new SimpleDateFormat("yyyy");
    	return Integer.parseInt( df.format(date) );
    }
    
    public static  int getMonth(Date date) {
    	DateFormat df = new SimpleDateFormat("MM");
    	// Formatting a single field and parsing it back drops the leading zero: "MM" gives "03",
    	// which parses as 3.
    	return Integer.parseInt(df.format(date));
    }
    
    public static  int getDay(Date date) {
    	DateFormat df = new SimpleDateFormat("dd");
    	return Integer.parseInt(df.format(date));
    }
    
    public static  int getHour(Date date) {
    	DateFormat df = new SimpleDateFormat("HH");
    	return Integer.parseInt(df.format(date));
    }
    
    public static  int getMinute(Date date) {
    	DateFormat df = new SimpleDateFormat("mm");
    	return Integer.parseInt(df.format(date));
    }
    
    public static  int getSecond(Date date) {
    	DateFormat df = new SimpleDateFormat("ss");
    	return Integer.parseInt(df.format(date));
    }
    
    @SuppressWarnings("unused")
    public static  int getMilliecond(Date date) {
    	DateFormat df = new SimpleDateFormat("SSS");
    	return Integer.parseInt(df.format(date));
    }
    
    
    
    /**
     *	 返回当前星期 
     */
    @SuppressWarnings("unused")
	public static String getChinaWeekday() {
    	return new SimpleDateFormat("EEE", Locale.CHINA).format(new Date());
    }
    
    @SuppressWarnings("unused")
	public static String getEnglishWeekday() {
    	return new SimpleDateFormat("EEE", Locale.US).format(new Date());
    }
    
    
    @SuppressWarnings("unused")
	public static String getChinaWeekday(Date date) {
    	return new SimpleDateFormat("EEE", Locale.CHINA).format(date);
    }
    
    @SuppressWarnings("unused")
	public static String getEnglishWeekday(Date date) {
    	return new SimpleDateFormat("EEE", Locale.US).format(date);
    }

    @SuppressWarnings("unused")
    public static boolean compareDate(Date timeA, Date timeB) {
        return true;
    }

    /**
     * 得到近七天的起止时间,格式yyyyMMddHHmmss,第一个为今天结束时间,第二个为6天前开始时间
    */
    @SuppressWarnings("unused")
    public static List<String> getLastestSevenDayTime() {
        List<String> timeList = new ArrayList<>();
        Date date = new Date();//今天时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Going back 6 days gives a seven-day window that includes today; Calendar.add rolls over
        // month ends, so on the 2nd of a month that follows a 31-day month the start is the 27th.
        calendar.add(Calendar.DATE, -6);
        Date date1 = calendar.getTime();//6天前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Only the date part is formatted; appending "235959" and "000000" stretches the range
        // from the first second of the start day to the last second of today.
        timeList.add(sdf.format(date)+"235959");
        timeList.add(sdf.format(date1)+"000000");
        return timeList;
    }

    /**
     * 将yyMMddHH...mm格式的时间格式化为20yy.MM.dd HH:mm
     */
    @SuppressWarnings("unused")
    public static String timeFormat(String time){

        if(StringUtils.isNullOrEmpty(time)){
            return "";
        }
        String years = "";
        String month = "";
        String day = "";
        String hours = "";
        String minutes = "";
        // For a ten-character input, the checks at i = 2, 4, 6 and 8 take characters 0–1 as year,
        // 2–3 as month, 4–5 as day and 6–7 as hours, and the check at i = length takes the last
        // two characters as minutes whatever the length.
        for(int i=1; i<=time.length(); i++){
            if( i == 2){
                years = time.substring(i-2, i);
            }
            if( i == 4){
                month = time.substring(i-2, i);
            }
            if( i == 6){
                day = time.substring(i-2, i);
            }
            if( i == 8){
                hours = time.substring(i-2, i);
            }
            if( i == time.length()){
                minutes = time.substring(i-2, i);
            }
        }
        // The int 20 is concatenated as text, so a year of "99" becomes "2099".
        return 20 + years + "." + month + "." + day + " " + hours + ":" + minutes;
    }


    //将yyyyMMddHHmmss格式的时间转换为yyyy-MM-dd HH:mm:ss格式
    @SuppressWarnings("unused")
    public static String dateStringFormat(String date) {
        if (date == null) {
            return null;
        }
        try {
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyyMMddHHmmss");
            // A string that does not fit the pattern makes parse throw; the stack trace is printed
            // and null is returned, the same result as for null input.
            Date formDate = sdfs.parse(date);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(formDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
