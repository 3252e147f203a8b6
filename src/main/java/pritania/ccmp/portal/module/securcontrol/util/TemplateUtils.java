/*
 * Fills numbered placeholders %1, %2 and so on in message templates with formatted times, counts,
 * account names and balances, and wraps a message body in a fixed HTML mail page. Each replace
 * method returns a new string in which the first occurrence of each placeholder is substituted, in
 * ascending order. A placeholder that is absent from the template is skipped silently. Times are
 * formatted by DateUtil.formateDate with DEFAULT_DATE_FORMAT.
 */
package pritania.ccmp.portal.module.securcontrol.util;

import java.util.Date;
import java.util.regex.Matcher;

public class TemplateUtils {

    /**
     * Pattern used for every time placeholder in this class.
     */
    private static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 替换模板中的参数占位符
     * @param startTime 查询语句开始时间
     * @param endTime 查询语句结束时间
     * @param count 调用次数
     * @param template 模板内容
     */
    public static String replaceCount(Date startTime, Date endTime, Long count, String template){
        // replaceFirst reads its first argument as a regex and its second as replacement text. %1
        // holds no special characters, and formatted dates and numbers contain no '$' or '\', so
        // the values are inserted as they are. The steps run in order, so a value containing "%2"
        // would itself be replaced next.
        template = template.replaceFirst("%1", DateUtil.formateDate(startTime,DEFAULT_DATE_FORMAT));
        template = template.replaceFirst("%2", DateUtil.formateDate(endTime,DEFAULT_DATE_FORMAT));
        template = template.replaceFirst("%3", String.valueOf(count));
        return template;
    }

    /**
     * @param startTime 查询语句开始时间
     * @param acctName 账户名称
     * @param balance 余额
     * @param template 模板内容
     */
    public static String replaceBalance(Date startTime, String acctName, Double balance, String template){
        template = template.replaceFirst("%1", DateUtil.formateDate(startTime,DEFAULT_DATE_FORMAT));
        // quoteReplacement escapes '$' and '\' in the account name so that replaceFirst copies it
        // literally. A null name becomes the fixed unknown-account text.
        template = template.replaceFirst("%2", Matcher.quoteReplacement(acctName==null?"未知账户":acctName));
        // The balance is divided by 1000 before display, so 12345.0 becomes 12.345. balance must
        // not be null, because it is unboxed.
        template = template.replaceFirst("%3", String.valueOf((double) balance / 1000));
        return template;
    }

    /**
     * 替换模板中的参数占位符
     * @param startTime 查询语句开始时间
     * @param endTime 查询语句结束时间
     * @param count 调用次数
     * @param balance 余额
     * @param template 模板内容
     */
    public static String replaceCountAndBalance(Date startTime, Date endTime, Long count, Double balance, String template){
        template = template.replaceFirst("%1", DateUtil.formateDate(startTime,DEFAULT_DATE_FORMAT));
        template = template.replaceFirst("%2", DateUtil.formateDate(endTime,DEFAULT_DATE_FORMAT));
        template = template.replaceFirst("%3", String.valueOf(count));
        // This uses the same scaling as replaceBalance, so 2500.0 is shown as 2.5.
        template = template.replaceFirst("%4", String.valueOf((double) balance / 1000));
        return template;
    }
    
    public static String replacePackagedFlowRemindMail(Date startTime, Date endTime,Long percent50,Long percent70,Long percent90,Long percent100, String template){
        template = template.replaceFirst("%1", DateUtil.formateDate(startTime,DEFAULT_DATE_FORMAT));
        template = template.replaceFirst("%2", DateUtil.formateDate(endTime,DEFAULT_DATE_FORMAT));
        // The four counts fill %3 to %6 in the order 50, 70, 90 and 100 percent. A null Long is
        // written as the text "null" by String.valueOf.
        template = template.replaceFirst("%3", String.valueOf(percent50));
        template = template.replaceFirst("%4", String.valueOf(percent70));
        template = template.replaceFirst("%5", String.valueOf(percent90));
        template = template.replaceFirst("%6", String.valueOf(percent100));
        return template;
    }

    public static String replaceChargeBalance(Date occurTime, String acctName, Double balance, String template){
        template = template.replaceFirst("%1", DateUtil.formateDate(occurTime,DEFAULT_DATE_FORMAT));
        template = template.replaceFirst("%2", Matcher.quoteReplacement(acctName==null?"未知账户":acctName));
        template = template.replaceFirst("%3", String.valueOf((double) balance / 1000));
        return template;
    }
    
    /**
     * 拼装邮件正文的模板
     */
    public static String replaceMailTemplate(String content){
        // The page is built in full before %1 is replaced, and String.replace does not rescan its
        // replacement, so a %1 inside content stays as it is.
        String tmpContent=new String("<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "</head>\n" +
                "<body>\n" +
                "     <p><span>%1</span></p>\n" +
                "     <br/>\n" +
                "     <br/>\n" +
                "     <br/>\n" +
                "     <br/>\n" +
                "     <p><span>此邮件为OneLink平台系统自动发送，请忽回复！</span></p>\n" +
                "    <p><span>若有疑问，请联系中国移动客户10086，谢谢</span></p>\n" +
                "</body>\n" +
                "</html>");

                // Every "邮件正文：" label is removed from the content before it replaces %1.
                // The content is inserted literally, so '$' and '\' are copied as they are.
                return tmpContent.replace("%1",content.replace("邮件正文：",""));
    }
    
}
