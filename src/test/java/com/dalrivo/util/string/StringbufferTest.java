/*
 * Pins Stringbuffer's chainable edits, its first-versus-all replacements, its delimiter searches
 * and its line deletion. It also checks that main logs exactly one message through LogUtil's
 * logger.
 */
package com.dalrivo.util.string;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class StringbufferTest {

	@Test
	public void edits() {
		// Trace: "b", then "bc", then "abc", then a dash at index 1 gives "a-bc". Each call
		// returns the buffer, so the calls chain.
		Stringbuffer sb = new Stringbuffer("b").append("c").prepend("a").insert(1, "-");
		assertEquals("a-bc", sb.toString());
		// delete(0, 2) removes "a-". The calls with a negative argument must leave "bc" untouched.
		assertEquals("bc", sb.delete(0, 2).delete(-1, 1).delete(0, -1).toString());
		// backup saves "bc" before clear, and reduce then restores it.
		sb.backup().clear();
		assertEquals("", sb.toString());
		assertEquals("bc", sb.reduce().toString());
	}

	@Test
	public void replaces() {
		// replace changes only the first match: "abcabc" becomes "xbcabc". With a single
		// replacement, both the first b and the first c become y.
		assertEquals("xyyabc", new Stringbuffer("abcabc").replace("a", "x").replace(new String[]{"b", "c"}, new String[]{"y"}).toString());
		// A replacement that contains its own search text must not be matched again, so "aXa"
		// becomes "aaXaa" and not an endless expansion.
		assertEquals("aaXaa", new Stringbuffer("aXa").replaceAll("a", "aa").toString());
		assertEquals("zXzYz", new Stringbuffer("aXbYa").replaceAll(new String[]{"a", "b"}, new String[]{"z"}).toString());
	}

	@Test
	public void searches() {
		// The semicolons sit at indexes 1, 3 and 8, and "a=" starts at 4.
		Stringbuffer sb = new Stringbuffer("x;y;a=12;b");
		assertEquals(8, sb.searchRight("a=", 3, ";"));
		// Starting one place left of the previous call already gives -1.
		assertEquals(-1, sb.searchRight("a=", 2, ";"));
		assertEquals(-1, sb.searchRight("q", 2, ";"));
		assertEquals(1, sb.searchLeft("a=", 9, ";"));
		assertEquals(-1, sb.searchLeft("a=", 1, "y"));
		// beforeSearch gives 3, the ';' just before "a=", and afterSearch gives 8, the one just
		// after it. A missing key gives -1.
		assertEquals(3, sb.beforeSearch("a=", ";"));
		assertEquals(8, sb.afterSearch("a=", ";"));
		assertEquals(-1, sb.afterSearch("q", ";"));
	}

	@Test
	public void deleteLine() {
		// The whole "foo" line goes, together with its \n or \r\n. A final "foo" leaves the break
		// before it in place. Text without a match, and empty text, stay the same.
		String[][] cases = {
			{"a\nfoo\nb", "a\nb"}, {"foo\r\nb", "b"}, {"a\nfoo", "a\n"}, {"a\r\nfoo", "a\r\n"},
			{"a\r\nfoo\r\nb", "a\r\nb"}, {"foo\nb", "b"}, {"a\nb", "a\nb"}, {"", ""}};
		for (String[] c : cases) {
			// The input doubles as the assertion message, so a failure names its case.
			assertEquals(c[0], c[1], new Stringbuffer(c[0]).deleteLine("foo").toString());
		}
	}

	@Test
	public void mainLogsTheCount() {
		List<String> messages = new ArrayList<String>();
		// This name must equal LogUtil's logger name, or the handler would catch nothing.
		Logger logger = Logger.getLogger("com.dalrivo.util.common.LogUtil");
		Handler handler = new Handler() {
			public void publish(LogRecord record) { messages.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		logger.addHandler(handler);
		Stringbuffer.main(new String[0]);
		// Detaching the handler stops it from collecting messages logged by later tests.
		logger.removeHandler(handler);
		assertEquals("[==>3]", messages.toString());
	}
}
