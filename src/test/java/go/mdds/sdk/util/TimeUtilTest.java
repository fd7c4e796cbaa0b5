package go.mdds.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.List;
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
	void uniqueIdsAreTimestampAndRandomDigits() throws Exception {
		for (Supplier<String> call : List.<Supplier<String>>of(TimeUtil::getTransactionUniqueId,
				TimeUtil::getApiUtlinsttTrnsmisNo)) {
			long before = System.currentTimeMillis();
			String id = call.get();
			long after = System.currentTimeMillis();
			assertTrue(id.matches("\\d{25}"), id);
			long time = new SimpleDateFormat(PATTERN).parse(id.substring(0, 17)).getTime();
			assertTrue(before <= time && time <= after, id);
			assertNotEquals(id, call.get());
		}
	}
}
