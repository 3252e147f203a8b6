/*
 * Builds a seven-field cron expression, seconds first, from an interval given in seconds.
 * createCornUnderHour splits the interval into hours, minutes and seconds. The largest non-zero
 * part becomes a repeating step and the smaller parts become fixed offsets. For hour steps, the
 * interval type picks the hour range that the step runs from.
 */
package pritania.ccmp.portal.module.autorule.util;

public class CronUtil {
    public CronUtil() {
    }

    /**
     * intervalTime must parse as an int, otherwise NumberFormatException is thrown, and "0" yields
     * an empty string. For example, "90" splits into 0 h, 1 min and 30 s, giving "30 0/1 * * * ?
     * *".
     */
    public static String createCornUnderHour(String intervalTime,String intervalType) {
        int intervalTimes = Integer.parseInt(intervalTime);
        int intervalHour = intervalTimes / 3600;
        int remainderAfterHour = intervalTimes % 3600;
        int intervalMinute = remainderAfterHour / 60;
        int remainderAfterMinute = remainderAfterHour % 60;
        StringBuffer cron = new StringBuffer();
        byte level = 0;
        if (intervalHour != 0) {
            level = 3;
        } else if (intervalMinute != 0) {
            level = 2;
        } else if (remainderAfterMinute != 0) {
            level = 1;
        }

        if (level == 1) {
            cron.append("0/").append(remainderAfterMinute).append(" ").append("* * * * ? *");
        } else if (level == 2) {
            // Minute level, e.g. 330 s gives 5 min and 30 s, so the result is "30 0/5 * * * ? *".
            cron.append(remainderAfterMinute).append(" ").append("0/").append(intervalMinute).append(" ").append("* * * ? *");
        } else if (level == 3) {
            // Hour level, e.g. 7290 s gives 2 h, 1 min and 30 s: type "1" yields "30 1 9-18/2 * *
            // ? *" and type "2" yields "30 1 0/2 * * ? *".
            cron.append(remainderAfterMinute).append(" ").append(intervalMinute);
            if (AutoRuleConstants.MONITOR_TYPE_DAY.equals(intervalType)){
                cron.append(" ").append(AutoRuleConstants.MONITOR_TYPE_DAY_PERIOD);
            } else if (AutoRuleConstants.MONITOR_TYPE_ALL.equals(intervalType)){
                cron.append(" ").append("0");
            }

            cron.append("/").append(intervalHour).append(" ").append("* * ? *");
        }

        return cron.toString().replace("0/0", "0");
    }
}
