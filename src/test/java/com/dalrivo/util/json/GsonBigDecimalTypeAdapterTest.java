/*
 * Checks that the BigDecimal adapter writes a quoted string that keeps the scale ("1.50") and
 * reads either a quoted string or a bare number. BigDecimal.equals compares scale, so "2.50" must
 * come back as 2.50 and not 2.5.
 */
package com.dalrivo.util.json;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class GsonBigDecimalTypeAdapterTest {

	@Test
	public void writesStringsAndReadsStringsOrNumbers() {
		Gson gson = new GsonBuilder().registerTypeAdapter(BigDecimal.class, new GsonBigDecimalTypeAdapter()).create();
		assertEquals("\"1.50\"", gson.toJson(new BigDecimal("1.50")));
		assertEquals(new BigDecimal("2.50"), gson.fromJson("\"2.50\"", BigDecimal.class));
		assertEquals(new BigDecimal("3.25"), gson.fromJson("3.25", BigDecimal.class));
		GsonBigDecimalTypeAdapter.main(new String[0]);
	}
}
