/*
 * Looks up a module message by key in its resource bundle.
 */
package com.lanvebex.enovia.performance_spec.util;

import java.util.ResourceBundle;

/**
 * The module's messages, from enoPerformanceSpecStringResource.properties.
 */
public class PSResourceHandler {

	public static String getPerfrmSpecProperty(String key) {
		// Throws MissingResourceException if the bundle or the key is missing.
		return ResourceBundle.getBundle("enoPerformanceSpecStringResource").getString(key);
	}
}
