/*
 * Formats a Date as yyyy-MM-dd HH:mm:ss, building a fresh SimpleDateFormat per call.
 */
package com.dalrivo.util.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 日期格式化为 yyyy-MM-dd HH:mm:ss, in the default time zone.
	 * @param date
	 * @return
	 */
	public static String formatY_M_D_H_M_S(Date date){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
