package com.lanvebex.enovia.performance_spec.dao.util;

/**
 * Helpers without a server call.
 */
public class CommonUtil {

	/**
	 * @return the parts' text, joined
	 */
	public static String stringConcat(Object[] parts) {
		StringBuilder text = new StringBuilder();
		for (Object part : parts) {
			// A null part is appended as "null". An empty array gives "", and a null array throws.
			text.append(part);
		}
		return text.toString();
	}
}
