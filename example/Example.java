/*
 * Runs each public CipherUtil and TimeUtil helper once with command-line values and prints the
 * results: a text and a byte round trip through ARIA, an HMAC, two generated ids, and the current
 * time beside its datetime form.
 */
import java.nio.charset.StandardCharsets;

import go.mdds.sdk.util.CipherUtil;
import go.mdds.sdk.util.TimeUtil;

/**
 * Calls the library as a caller would: java -cp ... example/Example.java CODE API_KEY TEXT
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Arguments are taken by position as CODE, API_KEY, TEXT, so fewer than three throws
		// ArrayIndexOutOfBoundsException.
		String code = args[0];
		String apiKey = args[1];
		String text = args[2];

		String encrypted = CipherUtil.encryptAria(text, apiKey, code);
		System.out.println("encryptAria: " + encrypted);
		System.out.println("decryptAria: " + CipherUtil.decryptAria(encrypted, apiKey, code));

		String encryptedBytes = CipherUtil.encryptByteAria(text.getBytes(StandardCharsets.UTF_8), apiKey, code);
		System.out.println("encryptByteAria: " + encryptedBytes);
		byte[] decryptedBytes = CipherUtil.decryptByteAria(encryptedBytes, apiKey, code);
		System.out.println("decryptByteAria: " + new String(decryptedBytes, StandardCharsets.UTF_8));

		System.out.println("getHmacHashValue: " + CipherUtil.getHmacHashValue(text, apiKey));
		System.out.println("getTransactionUniqueId: " + TimeUtil.getTransactionUniqueId());
		System.out.println("getApiUtlinsttTrnsmisNo: " + TimeUtil.getApiUtlinsttTrnsmisNo());

		long now = TimeUtil.getCurrentTimewithMillis();
		System.out.println("getCurrentTimewithMillis: " + now);
		System.out.println("convertepochToDatetime: " + TimeUtil.convertepochToDatetime(now));
	}
}
