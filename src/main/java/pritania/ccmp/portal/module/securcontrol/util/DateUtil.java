/*
 * Static date helpers built on Calendar and SimpleDateFormat. They build yyyyMMdd Monday-to-Sunday
 * week ranges, test a time of day against fixed windows and 3-hour boundaries, floor times to
 * 3-hour or interval steps, and parse, format and validate date strings. Each method creates its
 * own Calendar or formatter in the default time zone, so the methods share no state and can be
 * called in any order. getStartTime relies on compareHourMinuteSecond to choose between a 3-hour
 * look-back and an interval floor.
 */
package pritania.ccmp.portal.module.securcontrol.util;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.securcontrol.SecurityConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil{

	/**
	 * 根据传入参数计算接口导入时间 yyyyMMdd-yyyyMMdd
	 * 
	 * @param str
	 *            yyyyMMdd
	 */
	public static String convertWeekByDate(String str) {
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");// 设置日期格式
			// The formatter is lenient, so an out-of-range value such as month 13 rolls into the
			// next year instead of reaching the catch below.
			Date time = df.parse(str);
			Calendar cal = Calendar.getInstance();
			// 某天。
			cal.setTime(time);
			// 星期天变 成第二天,会有误差
			int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期

			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Moving a Sunday back to
			// Saturday keeps it in the week that began on the previous Monday, because the offset
			// below only works for days 2 to 7.
			if (1 == dayWeek) {
				cal.add(Calendar.DATE, -1);
			}
			// 星期一作为开始，获取日期
			cal.setFirstDayOfWeek(Calendar.MONDAY);// 这句是必须的，是为了星期一作为开始星期，获取Calendar.DAY_OF_WEEK

			// 获得前面的星期一
			int day = cal.get(Calendar.DAY_OF_WEEK); // 获得当前日期是一个星期的第几天

			// This adds 2 minus the weekday. For example, Wednesday (4) moves back 2 days to
			// Monday, and a Sunday input, already moved to Saturday (7), moves back 5, so the +6
			// below lands on that Sunday again.
			cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
			String imptimeBegin = df.format(cal.getTime());
			// 获得后面的星期天
			cal.add(Calendar.DATE, 6);
			String imptimeEnd = df.format(cal.getTime());
			return imptimeBegin + "-" + imptimeEnd;
		} catch (ParseException e) {
			throw new ServiceException(ErrorCode.ERROR_PARAMS, "日期格式不匹配," + "格式:yyyyMMdd");
		}
	}

	/**
	 * 获得上个星期日期
	 * 
	 * @return yyyyMMdd-yyyyMMdd
	 */
	public static String getLastTimeInterval() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		// num is 0 for Sunday up to 6 for Saturday. On a Wednesday (num 3), the two calendars move
		// -9 and -3 days, giving the Monday and Sunday of the previous week. On a Sunday (num 0)
		// they move -6 and 0, giving the week that ends today.
		int num = calendar1.get(Calendar.DAY_OF_WEEK) - 1;
		int num1 = 1 - num;
		int num2 = 7 - num;
		calendar1.add(Calendar.DATE, num1 - 7);
		calendar2.add(Calendar.DATE, num2 - 7);
		String time1 = sdf.format(calendar1.getTime());
		String time2 = sdf.format(calendar2.getTime());
		return time1 + "-" + time2;
	}
	
	public static Date  getDateByAdd(Date date,Integer field,Integer amount){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(field, amount);
		return calendar.getTime();
	}
	
	public static boolean isDayPeriod(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
		// Both bounds are inclusive on the hour, so any time from 09:00 through 18:59 counts.
		if(hour>=9 && hour<=18){
			return true;
		}
		return false;
	}
	
	public static boolean isZeroClock(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
		Integer minute = calendar.get(Calendar.MINUTE);
		if(hour == 0 && minute<=30){
			return true;
		}
		return false;
	}
	
	public static Date getZeroSecondTime(Date date){
		if(date == null){
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Minutes are kept, so 10:15:42.500 becomes 10:15:00.000.
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
	
	public static boolean isFirstTimeOf3Hour(Date endTime) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(endTime);
		Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
		Integer minute = calendar.get(Calendar.MINUTE);
		// Seconds are ignored, so 06:00:59 still counts, and hour 0 passes because 0 % 3 is 0.
		if(0 == minute && hour % 3 ==0){
			return true;
		}
		return false;
	}
	
	public static String formateDate(Date date,String format) {
		return pritania.ccmp.portal.common.utils.DateUtil.formateDate(date,format);
	}
	
	public static Date getDateFromString(String date,String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date newDate = null;
		try {
			// On a parse failure the stack trace is printed and null is returned, so callers must
			// handle a null result.
			newDate = simpleDateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;
	}
	
	/**
	 * 比较两个 Date 类型数据
	 * @param date1 日期1
	 * @param date2 日期2
	 * @return 两个日期之差，单位为毫秒
	 */
	public static Long compareDate(Date date1, Date date2){
        return date1.getTime() - date2.getTime();
    }
	
	public static Date getDateByTimes(Long times){
		Date date = new Date();
		date.setTime(times);
		return date;
	}

    /**
     * 判断日期的小时数是否符合需要小时数
     */
    public static boolean compareWithHour(Date date,Integer hour){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if(calendar.get(Calendar.HOUR_OF_DAY) == hour
                && calendar.get(Calendar.MINUTE) == 0){
            return true;
        }
        return false;
    }

	public static Date getFloor3Hour(Date date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		Integer hour = calendar.get(Calendar.HOUR_OF_DAY);
		// Integer division floors the hour to a multiple of 3, so 14:37 becomes 12:00. Seconds and
		// milliseconds keep their values.
		calendar.set(Calendar.HOUR_OF_DAY,(hour/3)*3);
		calendar.set(Calendar.MINUTE, 0);
		return calendar.getTime();
	}

    /**
     * 通过查询表找到需要拉取流量的日期
     */
    public static Date getTime() {
        //查询多少天前的数据
        int searchTimePoint = SecurityConstant.SEARCHTIMEPOINT;
        Calendar calendar = Calendar.getInstance();
        // A day number past the year's end or below 1 is carried into the adjacent year by the
        // lenient Calendar. Milliseconds are not reset.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + searchTimePoint);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        return calendar.getTime();
    }

    /**
     * 返回拉取流量的开始时间
     * @param collectTime 拉取流量的结束时间
     */
    public static Date getStartTime(Date collectTime) {
        //两次拉取的时间间隔时间
        int collectInterval = SecurityConstant.COLLECT_INTERVAL;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(collectTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        //若拉取流量的结束时间是3，6，9，12，15，18，21， 0四个时间点时抓取流量时间是向前数3个小时， 例： 2017-12-12 06:00:00结束， 则会拉取2017-12-12 03:00:00 到 2017-12-12 06:00:00时间段的流量
        if(compareHourMinuteSecond(collectTime)){
            calendar.set(Calendar.HOUR_OF_DAY, hour - 3);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            return calendar.getTime();
        }else { // 若拉取流量的结束时间不是3，6，9，12，15，18，21， 0四个时间点时抓取流量时间是向前数出两次拉取的时间间隔时间的整数倍， 例： 时间间隔为2， 拉取流量结束时间为 2017-12-12 05:00:00, 则开始时间为 2017-12-12 04:00:00
            // collectInterval must not be 0. If it were 2, a time of 10:30:00 would give 10:00:00.
            // Milliseconds keep their value in both branches.
            calendar.set(Calendar.HOUR_OF_DAY, hour / collectInterval * collectInterval);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            return calendar.getTime();
        }
    }

    /**
     * 辅助方法，如果拉取的时间为3，6，9，12，15，18 ，21, 0个时间点需要倒回3个小时拉取12点到15点的流量
     */
    public static boolean compareHourMinuteSecond(Date collectTime){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String list = "03:00:00 ,06:00:00, 09:00:00, 12:00:00, 15:00:00, 18:00:00, 21:00:00, 00:00:00";
        // The HH:mm:ss format drops milliseconds, and the check is a substring search of the list,
        // so 12:00:00.750 also matches.
        String ct = sdf.format(collectTime);
        if(list.contains(ct)){
            return true;
        }
        return false;
    }


    public static boolean isDateString(String datevalue) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (datevalue == null) {
            return false;
        }
        try {
            // The round trip also rejects values that lack zero padding, such as a single-digit
            // month, because formatting always writes two digits.
            Date dd = fmt.parse(datevalue);

            // 解决类似2015-14-04的日期格式，确保parse后返回的字符串与原字符串一致
            if (datevalue.equals(fmt.format(dd))) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }

    }

    public static ArrayList<String> getDateFromContent(String remindContent) {
        ArrayList<String> strList = new ArrayList<>();
        // Each match runs from a '<' to the next '>' with no '<' in between, brackets included.
        // For "a<x>b<y>" the list is [<x>, <y>], and text with no brackets gives an empty list.
        String regEx = "<[^<]+>" ;
        Pattern pattern = Pattern.compile(regEx, Pattern.CANON_EQ);
        Matcher matcher = pattern.matcher(remindContent);
        while (matcher.find()) {
            strList.add(matcher.group());
        }
        return strList;
    }
}
