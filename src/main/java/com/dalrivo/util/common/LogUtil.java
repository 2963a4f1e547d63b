/*
 * Sends info-level messages to one java.util.logging Logger named after LogUtil's class.
 */
package com.dalrivo.util.common;

import java.util.logging.Logger;

public class LogUtil {

	private static final Logger LOGGER = Logger.getLogger(LogUtil.class.getName());

	/**
	 * 输出 info 级别日志
	 * @param msg
	 */
	public static void info(String msg){
		LOGGER.info(msg);
	}
}
