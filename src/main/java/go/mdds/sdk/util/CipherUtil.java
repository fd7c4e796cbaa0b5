/*
 * Static helpers for two kinds of crypto. The four Aria methods each build a key string from the
 * code and the api key through CryptoUtil.generateSHA256 on every call. They then pass that string
 * and the data to the matching CryptoUtil routine, so nothing is cached between calls. The HMAC
 * pair signs text with HMAC-SHA256 and returns the result as Base64.
 */
package go.mdds.sdk.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

public class CipherUtil {
	
	/**
	 * Used only when decryptByteAria turns its input into bytes; the HMAC methods call getBytes()
	 * with the platform default charset instead.
	 */
	private static final String CHARSET = "UTF-8"; 
	
	public static String encryptAria(String decData, String apiKey, String apiUtlinsttCode) throws Exception{
		String resultStr = null;
		String apiKeyShaHash = CryptoUtil.generateSHA256(apiUtlinsttCode, apiKey);
		
		resultStr = CryptoUtil.encrypt(apiKeyShaHash,decData);
		
		return resultStr;
	}
	
	public static String encryptByteAria(byte[] decData, String apiKey, String apiUtlinsttCode) throws Exception{
		String resultStr = null;
		String apiKeyShaHash = CryptoUtil.generateSHA256(apiUtlinsttCode, apiKey);
		
		resultStr = CryptoUtil.encryptByte(apiKeyShaHash,decData);
		
		return resultStr;
	}
	
	public static String decryptAria(String encData, String apiKey, String apiUtlinsttCode) throws Exception{
		String resultStr = null;
		String apiKeyShaHash = CryptoUtil.generateSHA256(apiUtlinsttCode, apiKey);
		
		resultStr = CryptoUtil.decrypt(apiKeyShaHash,encData);
		
		return resultStr;
	}
	
	public static byte[] decryptByteAria(String encData, String apiKey, String apiUtlinsttCode) throws Exception{
		byte[] resultStr = null;
		String apiKeyShaHash = CryptoUtil.generateSHA256(apiUtlinsttCode, apiKey);
		
		// Unlike decryptAria, this method turns the ciphertext string into UTF-8 bytes before
		// CryptoUtil sees it.
		resultStr = CryptoUtil.decryptByte(apiKeyShaHash,encData.getBytes(CHARSET));
		
		return resultStr;
	}
	
	public static String hashMacSha256(String text, byte[] secretKey) throws SignatureException, NoSuchAlgorithmException, InvalidKeyException{
		// An empty key array makes SecretKeySpec throw IllegalArgumentException, which is not
		// among the declared exceptions.
		Key sk = new SecretKeySpec(secretKey, "HmacSHA256");
		Mac mac = Mac.getInstance(sk.getAlgorithm());
		mac.init(sk);
		final byte[] hmac = mac.doFinal(text.getBytes());
		
		Base64.Encoder encoder = Base64.getEncoder();
		// The 32-byte MAC always encodes to 44 Base64 characters, ending with one '=' pad.
		return encoder.encodeToString(hmac);
	}
	
	
	/**
	 * getHmacHashValue.
	 * get the Base64-encoded HMAC-SHA256 hash of the body, keyed with the api key.
	 * 
	 * @param body as String
	 * @param apiKey as String
	 * @return hashed value as String
	 * @throws InvalidKeySpecException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws SignatureException
	 * @throws IllegalStateException
	 * @throws UnsupportedEncodingException
	 */
	public static String getHmacHashValue(String body, String apiKey)
			throws InvalidKeySpecException, NoSuchAlgorithmException, InvalidKeyException, SignatureException, IllegalStateException, UnsupportedEncodingException {
		String hashValue = null;
		//1-way encrypt 방식
		hashValue = hashMacSha256(body, apiKey.getBytes());
		
		return hashValue;
	}
	
}
