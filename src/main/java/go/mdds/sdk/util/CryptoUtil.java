package go.mdds.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * ARIA-256 in CBC mode with PKCS7 padding; a random 16-byte IV stands in front of the ciphertext
 * and the whole is Base64. The key is the 32 bytes that a SHA-256 hex string stands for.
 */
public class CryptoUtil {

	private static final Provider PROVIDER = new BouncyCastleProvider();

	private static final int IV_LENGTH = 16;

	/**
	 * generateSHA256.
	 * get the SHA-256 hash of first followed by second, as lowercase hex
	 *
	 * @param first as String
	 * @param second as String
	 * @return 64 hex characters as String
	 * @throws Exception
	 */
	public static String generateSHA256(String first, String second) throws Exception {
		String resultStr = null;
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		byte[] hash = digest.digest((first + second).getBytes(StandardCharsets.UTF_8));

		resultStr = HexFormat.of().formatHex(hash);

		return resultStr;
	}

	/**
	 * encrypt.
	 * encrypt UTF-8 text with ARIA
	 *
	 * @param key as hex String
	 * @param text as String
	 * @return IV and ciphertext in Base64 as String
	 * @throws Exception
	 */
	public static String encrypt(String key, String text) throws Exception {
		return encryptByte(key, text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * encryptByte.
	 * encrypt bytes with ARIA
	 *
	 * @param key as hex String
	 * @param data as byte[]
	 * @return IV and ciphertext in Base64 as String
	 * @throws Exception
	 */
	public static String encryptByte(String key, byte[] data) throws Exception {
		String resultStr = null;
		byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
		byte[] whole = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
		System.arraycopy(encrypted, 0, whole, IV_LENGTH, encrypted.length);

		resultStr = Base64.getEncoder().encodeToString(whole);

		return resultStr;
	}

	/**
	 * decrypt.
	 * decrypt what encrypt gave back to text
	 *
	 * @param key as hex String
	 * @param encrypted as Base64 String
	 * @return text as String
	 * @throws Exception
	 */
	public static String decrypt(String key, String encrypted) throws Exception {
		return new String(decryptByte(key, encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	}

	/**
	 * decryptByte.
	 * decrypt what encryptByte gave, as the UTF-8 bytes of its Base64, back to bytes
	 *
	 * @param key as hex String
	 * @param encrypted as byte[]
	 * @return decrypted as byte[]
	 * @throws Exception
	 */
	public static byte[] decryptByte(String key, byte[] encrypted) throws Exception {
		byte[] resultStr = null;
		byte[] whole = Base64.getDecoder().decode(encrypted);
		byte[] iv = Arrays.copyOf(whole, IV_LENGTH);

		resultStr = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(whole, IV_LENGTH, whole.length - IV_LENGTH);

		return resultStr;
	}

	private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
		Cipher cipher = Cipher.getInstance("ARIA/CBC/PKCS7Padding", PROVIDER);
		cipher.init(mode, new SecretKeySpec(HexFormat.of().parseHex(key), "ARIA"), new IvParameterSpec(iv));
		return cipher;
	}
}
