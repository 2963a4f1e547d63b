/*
 * A json-lib value processor that turns a Date, or every element of a Date array, into a
 * yyyy-MM-dd HH:mm:ss string through DateUtil, and returns any other value unchanged.
 */
package com.dalrivo.util.json;

import com.dalrivo.util.common.DateUtil;

import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

public class JsonDateValueProcessor implements JsonValueProcessor {
	@Override
	public Object processArrayValue(Object value, JsonConfig jcf) {
		String[] obj = new String[]{};
		if (value instanceof Date[]) {
			Date[] dates = (Date[]) value;
			// The result has the same length and order as the input array.
			obj = new String[dates.length];
			for (int i = 0; i < dates.length; i++) {
				obj[i] = DateUtil.formatY_M_D_H_M_S(dates[i]);
			}
			return obj;
		}
		// Any other array value, including null, is returned as given.
		return value;
	}

	@Override
	public Object processObjectValue(String key, Object value, JsonConfig jcf) {
		// Example: a Date is written as "1971-01-01 01:02:03".
		if (value instanceof Date) {
			return DateUtil.formatY_M_D_H_M_S((Date) value);
		}
		return value;
	}
}
