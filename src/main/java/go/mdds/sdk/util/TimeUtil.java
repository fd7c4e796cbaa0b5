package go.mdds.sdk.util;

import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	private final static char[] NUMBERS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
	/**
	 * The pattern has only digits, so the 17-character result does not depend on the locale; the
	 * time zone is the JVM default. Each thread has its own, as SimpleDateFormat is not thread safe.
	 */
	private static ThreadLocal<SimpleDateFormat> simpleDateFormat = ThreadLocal
			.withInitial(() -> new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.KOREA));
        
        /**
         * Returns the same value as System.currentTimeMillis at the time of the call.
         */
        public static long getCurrentTimewithMillis(){
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);           
            return calendar.getTimeInMillis();
        }
        
        public static String convertepochToDatetime(long epoch){
            Date d = new Date(epoch);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.KOREA);
            return sdf.format(d);
        }

	static SecureRandomSource sr = new SecureRandomSource();

	/**
	 * getTransactionUniqueId.
     * get Unique ID
     *
	 * @return String
	 */
    public static String getTransactionUniqueId() {
		try {
			Calendar calendar = Calendar.getInstance();
			String strToday = simpleDateFormat.get().format(calendar.getTime());
			StringBuffer sb = new StringBuffer("");
			// 17 timestamp digits plus 8 random digits give 25 characters; two calls in the same
			// millisecond match with chance 1 in 10^8.
			for (int loop = 0; loop < 8; loop++) {
				sb.append(NUMBERS[sr.nextInt(NUMBERS.length)]);
			}
			return strToday + sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
	
	
	/**
	 * getApiUtlinsttTrnsmisNo.
     * get Unique Number
     *
	 * @return String
	 */
	public static String getApiUtlinsttTrnsmisNo() {
		try {
			Calendar calendar = Calendar.getInstance();
			String strToday = simpleDateFormat.get().format(calendar.getTime());
			StringBuffer sb = new StringBuffer("");
			for (int loop = 0; loop < 8; loop++) {
				sb.append(NUMBERS[sr.nextInt(NUMBERS.length)]);
			}
			return strToday + sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
	
}
