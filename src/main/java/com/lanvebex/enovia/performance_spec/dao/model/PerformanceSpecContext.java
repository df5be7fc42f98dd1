package com.lanvebex.enovia.performance_spec.dao.model;

import matrix.db.Context;

/**
 * The server session of the current thread, which the data-access classes work with.
 */
public class PerformanceSpecContext {

	/**
	 * The value is per thread, so a reused thread keeps its old session until remove is called.
	 */
	private static final ThreadLocal<Context> CONTEXT = new ThreadLocal<>();

	public static void set(Context context) {
		CONTEXT.set(context);
	}

	public static boolean isSet() {
		return CONTEXT.get() != null;
	}

	/**
	 * This is null when set has not run on this thread.
	 */
	public static Context get() {
		return CONTEXT.get();
	}

	public static void remove() {
		CONTEXT.remove();
	}
}
