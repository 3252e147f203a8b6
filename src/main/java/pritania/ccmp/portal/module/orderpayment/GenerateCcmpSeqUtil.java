/*
 * Builds request sequence strings and date strings from the current clock, using the JVM default
 * time zone. generateCcmpSeq joins an interface code, the 14-digit yyyyMMddHHmmss value from
 * getTimestamp and six digits from getRandom. The other methods format dates relative to today,
 * such as yesterday, seven days back, the month's first day, or the current, next or previous
 * month as yyyyMM. Each call makes its own SimpleDateFormat and Calendar, so the static methods
 * share no mutable state and need no call order.
 */
package pritania.ccmp.portal.module.orderpayment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * 构建请求流水号的工具类
 */
public class GenerateCcmpSeqUtil {

    /** 时间格式 */
    private static final String TIMEFORMAT = "yyyyMMddHHmmss";

    /** 年月日格式 */
    private static final String TIMEFORMAT1 = "yyyyMMdd";

    /**
     * 构建请求流水号<br>
     * 接口代码 + 14位时间戳(年月日时分秒) + 6位随机数(0-9)。<br>
     * @param interfaceCode 接口代码
     * @return 请求流水号
     */
    public static String generateCcmpSeq(String interfaceCode) {
        // The timestamp is taken before the random part, and the result is always 20 characters
        // longer than the code; a 4-character code gives 24 characters.
        String timeStamp = getTimestamp();
        String random = getRandom();
        return interfaceCode + timeStamp + random;
    }

    /**
     * 取得时间戳,共14位
     * @return 时间戳
     */
    public static String getTimestamp() {
        // 时间格式为年月日时分秒
        SimpleDateFormat sdf = new SimpleDateFormat(TIMEFORMAT);
        return sdf.format(new Date());
    }

    /**
     * 取得当前日期字符型
     * @return　str
     */
    public static String getDateNow() {
        // 年月日
        SimpleDateFormat sdf = new SimpleDateFormat(TIMEFORMAT1);
        return sdf.format(new Date());
    }

    /**
     * 取得当月份第一天
     * @return　str
     */
    public static String getDateFirstDay() {
        SimpleDateFormat sdf = new SimpleDateFormat(TIMEFORMAT1);
        // Adding zero months changes nothing; only setting the day to 1 moves the calendar, so any
        // day of the month yields that month's first day.
        Calendar calendar = Calendar.getInstance();
        //本月，增1代表下一个月
        calendar.add(Calendar.MONTH, 0);
        // 设置为1号,当前日期既为本月第一天
        calendar.set(Calendar.DATE, 1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 取得当前年月
     * @return　str
     */
    public static String getYearAndMonthNow() {
        String date = getDateNow();
        // Cutting the last two characters removes the day from yyyyMMdd, leaving the six-character
        // yyyyMM.
        return date.substring(0, date.length() - 2);
    }

    /**
     * 取得下个月
     * @return　str
     */
    public static String getNextMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat(TIMEFORMAT1);
        Calendar calendar = Calendar.getInstance();
        //增1代表下一个月
        calendar.add(Calendar.MONTH, 1);
        // Month addition clamps the day to the target month's length, so a 31st becomes the 30th
        // before a 30-day month. This never changes the month itself, so the trimmed value is the
        // next month, rolling December into January of the next year.
        String dateFormat = sdf.format(calendar.getTime());
        return dateFormat.substring(0, dateFormat.length() - 2);
    }

    /**
     * 取得上个月
     * @return　str
     */
    public static String getLastMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat(TIMEFORMAT1);
        Calendar calendar = Calendar.getInstance();
        //上个月
        calendar.add(Calendar.MONTH, -1);
        // Same clamping as getNextMonth; January rolls back to December of the previous year.
        String dateFormat = sdf.format(calendar.getTime());
        return dateFormat.substring(0, dateFormat.length() - 2);
    }

    /**
     * 取得一周前日期
     * @return　str
     */
    public static String getSevenDay() {
        SimpleDateFormat sdf = new SimpleDateFormat(TIMEFORMAT1);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A day below 1 relies on the lenient Calendar to roll into the previous month. On the 3rd
        // the value is -4, which lands on the 26th of a 30-day previous month, the same date
        // getSevenAgo gives.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
        return sdf.format(calendar.getTime());
    }

    /**
     * 取得昨天日期
     * @return　str
     */
    public static String getYestoday() {
        SimpleDateFormat sdf = new SimpleDateFormat(TIMEFORMAT1);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date yestodayDate = calendar.getTime();
        return sdf.format(yestodayDate);
    }

    /**
     * 取得七天前日期
     * @return　str
     */
    public static String getSevenAgo() {
        SimpleDateFormat sdf = new SimpleDateFormat(TIMEFORMAT1);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -7);
        Date sevenDaysAgo = calendar.getTime();
        return sdf.format(sevenDaysAgo);
    }

    /**
     * 取得6位随机数
     * @return 6位随机数字串
     */
    public static String getRandom() {
        Random random = new Random();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Digits are appended as text, so leading zeros stay and the result always has six
            // characters, one of 1,000,000 values.
            result.append(random.nextInt(10));
        }
        return result.toString();
    }

    /**
     * The private constructor blocks instances; every method is static.
     */
    private GenerateCcmpSeqUtil() {

    }
}
