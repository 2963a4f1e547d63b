/*
 * Makes json-lib write Long values as strings. A single Long becomes its decimal text, a Long[]
 * becomes a String[] of the same length, and every other value passes through unchanged.
 */
package com.dalrivo.util.json;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

public class JsonLongValueProcessor implements JsonValueProcessor {
	@Override
	public Object processArrayValue(Object value, JsonConfig jcf) {
		String[] obj = new String[]{};
		// Only a boxed Long[] matches; a primitive long[] is returned as is.
		if (value instanceof Long[]) {
			Long[] longs = (Long[]) value;
			obj = new String[longs.length];
			for (int i = 0; i < longs.length; i++) {
				obj[i] = longs[i].toString();
			}
			return obj;
		}
		return value;
	}
	
	@Override
	public Object processObjectValue(String key, Object value, JsonConfig jcf) {
		if (value instanceof Long) {
			return value.toString();
		}
		return value;
	}
}
