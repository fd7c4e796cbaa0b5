/*
 * Checks CipherUtil by round trips. Text and all 256 byte values must come back with the same API
 * key and code. A changed key, or key and code swapped, must not give back the text. The HMAC
 * result must equal a fixed expected value.
 */
package go.mdds.sdk.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class CipherUtilTest {

	private static final String CODE = "INST0001";
	private static final String API_KEY = "k3y-0f-the-api";

	@Test
	void textComesBackFromAria() throws Exception {
		String text = "데이터 교환 data exchange 123";
		String encrypted = CipherUtil.encryptAria(text, API_KEY, CODE);
		assertNotEquals(text, encrypted);
		assertEquals(text, CipherUtil.decryptAria(encrypted, API_KEY, CODE));
	}

	@Test
	void bytesComeBackFromAria() throws Exception {
		// Covers byte values 0 through 255, which are not valid UTF-8, so the byte path is tested
		// apart from text.
		byte[] data = new byte[256];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		assertArrayEquals(data, CipherUtil.decryptByteAria(CipherUtil.encryptByteAria(data, API_KEY, CODE), API_KEY, CODE));
	}

	@Test
	void anotherKeyOrSwappedOrderDoesNotDecrypt() throws Exception {
		String text = "secret text";
		String encrypted = CipherUtil.encryptAria(text, API_KEY, CODE);
		assertNotEquals(text, decryptOrNull(encrypted, API_KEY + "x", CODE));
		assertNotEquals(text, decryptOrNull(encrypted, CODE, API_KEY));
	}

	/**
	 * A thrown exception becomes null, so a padding failure and a wrong plaintext both count as
	 * not decrypting.
	 */
	private static String decryptOrNull(String encrypted, String apiKey, String code) {
		try {
			return CipherUtil.decryptAria(encrypted, apiKey, code);
		} catch (Exception e) {
			return null;
		}
	}

	@Test
	void hmacMatchesRfc4231Case2() throws Exception {
		// The message comes first and the key second, as in Example, with the input of RFC 4231
		// case 2.
		assertEquals("W9zBRr9gdU5qBCQmCJV1x1oAPwidJzmDnexYuWTsOEM=",
				CipherUtil.getHmacHashValue("what do ya want for nothing?", "Jefe"));
	}
}
