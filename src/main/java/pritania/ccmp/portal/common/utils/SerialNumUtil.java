package pritania.ccmp.portal.common.utils;

import java.util.Date;
import java.util.Random;

public class SerialNumUtil
{
	private static final String CCMP = "0079";
	private static final String DATETIME_DEFAULT_FORMAT_SECOND = "yyyyMMddHHmmssSSS";
	private static final String DATETIME_STANDARD_FORMAT_SECOND = "yyyyMMddHHmmss";
	private static final Integer RANDOM_LEN = 11;
	private static Random random = new Random();

	/**
	 * 工具类，禁止实例化
	 */
	private SerialNumUtil(){}	
	
	/**
	 * Get	n digits of a random number; <br>
	 * if the length is not less than the generated digits, all of them are returned; <br>
	 * 
	 * @param	length The length of the generated random number
	 * @return	
	 */
	public static String getRandom( int length )
	{
		String rv = null;
		// 1.0 + nextDouble() lies in [1, 2) and prints without an exponent. Replacing the point
		// with a digit leaves only digits, always starting with 1. The length varies: 1.5 becomes
		// just 3 digits.
		String sv = String.valueOf( 1.0 + random.nextDouble() );
		
		/*
		 * 1.0 + nextDouble() lies in [1, 2)
		 * .e.g String.valueOf(1.0+%s) =  1.4359323642 
		 * the decimal point is replaced by a random digit
		 */
		sv = sv.replace( "."	, String.valueOf( random.nextInt( 10 ) ) );
		// When the string is not longer than requested, the result is shorter than length.
		if ( length >= sv.length() )
		{
			return ( sv );
		}
		
		// get the start index randomly from [0, len - length)
		int len = sv.length() - length;
		// len is at least 1 here. nextInt excludes len, so the window ending at the last digit is
		// never chosen.
		int ri  = random.nextInt( len );
		rv = sv.substring( ri, ri + length );
		return ( rv );     		
	}
	
	/**
	 * @param	interfaceCode
	 * @return	new generated serial number
	 */
	@Deprecated
	public static String getCmpOrderId( String interfaceCode )
	{
		// 13-digit millis plus up to 6 random digits.
		return ( interfaceCode + System.currentTimeMillis() + getRandom( 6 ) );
	}

	/**
	 * 以接口名称 + yyyyMMddHHmmss + 6位随机数生成编号
	 * @param interfaceCode
	 * @return
     */
	public static String getCcmpOrderId( String interfaceCode )
	{
		// Example: code + 14-digit time + 6 digits. Ids made in the same second differ only by the
		// random part.
		return interfaceCode + getCurrentStandardTime() + getRandom( 6 );
	}

	/**
	 * 使用指定的enum时，自动根据现有规则生成orderId
	 * @param serial enum item
	 * @return
	 */	
	public static String getCmpOrderId( SerialEnum serial )
	{
		return serial.description() + System.currentTimeMillis() + getRandom( 6 );
	}

	/**
	 * 获取orderNo，由CCMP(4位)+yyyyMMddHHmmssSSS(17位)+11位随机数(11位)组成
	 */
	public static String getOrderNo(){
		// 4 + 17 + 11 = 32 characters.
		String recordSeq = new StringBuilder(CCMP).append(getTimeCurrent()).append(getFixLenthString(RANDOM_LEN)).toString();
		return recordSeq;
	}

	/**
	 * 返回一个定长的随机字符串(只包含数字)
	 */
	 private static String getFixLenthString(int strLength) {

		// A non-positive length gives "0", not an empty string.
		if (strLength < 1) {
			return "0";
		}

		StringBuilder randomString = new StringBuilder();
		String randString = "0123456789";

		Random random = new Random();

		int index;
		String digit;

		for (int i = 1; i <= strLength; ++i) {
			index = random.nextInt(randString.length());
			digit = String.valueOf(randString.charAt(index));

			randomString.append(digit);
		}

		return randomString.toString();
	}

	 //获取指定格式的时间值，如yyyyMMddHHmmssSSS
	 private static String getTimeCurrent(){
			return DateUtil.getDateFormat(new Date(),DATETIME_DEFAULT_FORMAT_SECOND);
	 }

	/**
	 * 获取指定格式的时间值，如yyyyMMddHHmmss
	 * @return
     */
	 public static String getCurrentStandardTime(){
			return DateUtil.getDateFormat(new Date(),DATETIME_STANDARD_FORMAT_SECOND);
	 }

}
