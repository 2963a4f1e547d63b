/*
 * Pins StringUitl. checkNull gives "" for null or empty values and "key=value, " otherwise, with
 * dates in DateUtil's pattern and booleans as 1 or 0. checkStrNotNull rejects null and
 * whitespace-only text. parseStringUTF8 repairs and trims misdecoded text.
 */
package com.dalrivo.util.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class StringUitlTest {

	@Test
	public void checkNull() {
		// The date is built in the default zone, so the expected text holds whatever zone the
		// tests run in.
		Date d = new GregorianCalendar(1971, 0, 1, 1, 2, 3).getTime();
		assertEquals("", StringUitl.checkNull("a", null));
		assertEquals("", StringUitl.checkNull("a", ""));
		assertEquals("when=1971-01-01 01:02:03, ", StringUitl.checkNull("when", d));
		// java.sql.Date and Timestamp subclass Date, so they too must print the full date and
		// time.
		assertEquals("when=1971-01-01 01:02:03, ", StringUitl.checkNull("when", new java.sql.Date(d.getTime())));
		assertEquals("when=1971-01-01 01:02:03, ", StringUitl.checkNull("when", new Timestamp(d.getTime())));
		assertEquals("b=1, ", StringUitl.checkNull("b", true));
		assertEquals("b=0, ", StringUitl.checkNull("b", false));
		assertEquals("n=5, ", StringUitl.checkNull("n", 5));
	}

	@Test
	public void checkStrNotNullAndParseStringUTF8() {
		assertFalse(StringUitl.checkStrNotNull(null));
		assertFalse(StringUitl.checkStrNotNull(" \t"));
		assertTrue(StringUitl.checkStrNotNull(" a"));
		// Encoding as UTF-8 and decoding as ISO-8859-1 produces the garbled form that
		// parseStringUTF8 must reverse, and the surrounding spaces must also be gone.
		String garbled = new String(" 中文 ".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		assertEquals("中文", StringUitl.parseStringUTF8(garbled));
	}
}
