/*
 * Checks TimeUtil's time helpers. Epoch milliseconds must become a 17-digit yyyyMMddHHmmssSSS
 * string that parses back to the same value. On eight threads for two seconds, both id makers must
 * give 25 digits that begin with the time of the call, and no id may repeat the one just before
 * it.
 */
package go.mdds.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class TimeUtilTest {

	private static final String PATTERN = "yyyyMMddHHmmssSSS";

	@Test
	void epochConvertsToDatetimeAndBack() throws Exception {
		long now = TimeUtil.getCurrentTimewithMillis();
		String datetime = TimeUtil.convertepochToDatetime(now);
		assertTrue(datetime.matches("\\d{17}"), datetime);
		assertEquals(now, new SimpleDateFormat(PATTERN).parse(datetime).getTime());
	}

	@Test
	void uniqueIdsOnManyThreadsAreTheTimeOfTheCallAndRandomDigits() throws Exception {
		long end = System.currentTimeMillis() + 2000;
		Callable<String> calls = () -> {
			// SimpleDateFormat is not thread-safe, so each task makes its own.
			SimpleDateFormat format = new SimpleDateFormat(PATTERN);
			String last = null;
			while (System.currentTimeMillis() < end) {
				for (Supplier<String> call : List.<Supplier<String>>of(TimeUtil::getTransactionUniqueId,
						TimeUtil::getApiUtlinsttTrnsmisNo)) {
					long before = System.currentTimeMillis();
					String id = call.get();
					// The first 17 digits are the timestamp, which must fall between the clock
					// readings taken before and after the call.
					long time = format.parse(id.substring(0, 17)).getTime();
					if (!id.matches("\\d{25}") || id.equals(last) || time < before || time > System.currentTimeMillis()) {
						return id;
					}
					last = id;
				}
			}
			return null;
		};
		ExecutorService pool = Executors.newFixedThreadPool(8);
		// invokeAll waits for all eight tasks; each returns null or the first id that broke a
		// rule, which the assertion then shows.
		for (Future<String> wrongId : pool.invokeAll(Collections.nCopies(8, calls))) {
			assertNull(wrongId.get());
		}
		pool.shutdown();
	}
}
