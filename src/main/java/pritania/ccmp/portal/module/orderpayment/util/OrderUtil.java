/*
 * Static helpers that convert integer money amounts to decimal display strings and back with
 * BigDecimal, and build random digit strings; no state is shared between calls.
 */
package pritania.ccmp.portal.module.orderpayment.util;

import java.math.BigDecimal;
import java.util.Random;

/**
 * 金额转化工具类，通用工具类放到util下面
 **/
public class OrderUtil {

    private OrderUtil(){}

    /**
     * 金额单位展示转化
     * @param val
     * @return
     */
    public static String transferMoney(String val){
        String value = val;
        if(null != value && !"null".equals(value)) {
            BigDecimal bigDecimal = new BigDecimal(value);
            // Dividing by 100 always gives an exact result, but setScale(2) has no rounding mode,
            // so "12345" gives "123.45" while "1.5" (0.015) throws ArithmeticException.
            BigDecimal money = bigDecimal.divide(BigDecimal.valueOf(100)).setScale(2);
            return  money.toString();
        }else{
            return "";
        }
    }

    public static String transferMoneyForLi(String val){
        String value = val;
        if(null != value && !"null".equals(value)) {
            BigDecimal bigDecimal = new BigDecimal(value);
            // Here the half-up mode rounds instead of throwing: "12345" / 1000 = 12.345 gives
            // "12.35".
            BigDecimal money = bigDecimal.divide(BigDecimal.valueOf(1000)).setScale(2,BigDecimal.ROUND_HALF_UP);
            return  money.toString();
        }else{
        return "";
        }
    }
    public static String transferCent(String val){
        BigDecimal bigDecimal = new BigDecimal(val);
        // There is no null check here, and setScale(0) cannot round: "12.34" gives "1234", but
        // "12.345" (1234.5) throws ArithmeticException.
        BigDecimal cent = bigDecimal.multiply(BigDecimal.valueOf(100)).setScale(0);
        return cent.toPlainString();
    }
    /**
     * 随机生成固定长度的字符串
     * @param strLength
     * @return
     */
    public static String getFixLenthString(int strLength) {
        // Lengths below 1 return "0". Each position is an independent digit, so leading zeros are
        // possible and length 3 can give "007".
        if(strLength < 1){
            return "0";
        }
        StringBuilder randomString = new StringBuilder();
        // 用字符包含固定长度的随机数的各个位数
        String randString = "0123456789";
        Random random = new Random();

        for (int i = 1; i <= strLength; i++) {
            int text = random.nextInt(randString.length());
            String num= String.valueOf(randString.charAt(text));
            randomString.append(num);
        }
        return randomString.toString();
    }
}
