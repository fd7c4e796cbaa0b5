package go.mdds.sdk.util;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Random digits for TimeUtil's unique numbers, from a SecureRandom that is made on first use.
 */
public class SecureRandomSource {

	private SecureRandom secureRandom;

	/**
	 * nextInt.
	 * get a uniformly random int in [0, bound)
	 *
	 * @param bound as int
	 * @return int
	 * @throws NoSuchAlgorithmException
	 */
	public synchronized int nextInt(int bound) throws NoSuchAlgorithmException {
		if (secureRandom == null) {
			secureRandom = SecureRandom.getInstance("SHA1PRNG");
		}
		return secureRandom.nextInt(bound);
	}
}
