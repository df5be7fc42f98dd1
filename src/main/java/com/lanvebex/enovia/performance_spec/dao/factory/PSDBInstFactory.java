/*
 * Hands out one shared instance of each data-access class, created when the class loads.
 */
package com.lanvebex.enovia.performance_spec.dao.factory;

import com.lanvebex.enovia.performance_spec.dao.db.PerformCharDB;
import com.lanvebex.enovia.performance_spec.dao.db.PerformSpecDB;

/**
 * Gives the data-access objects of the module.
 */
public class PSDBInstFactory {

	/**
	 * Shared by all threads; neither class has fields, so each call takes its session from
	 * PerformanceSpecContext.
	 */
	private static final PerformCharDB PERFORM_CHAR_DB = new PerformCharDB();
	private static final PerformSpecDB PERFORM_SPEC_DB = new PerformSpecDB();

	public static PerformCharDB getPerformCharDBInst() {
		return PERFORM_CHAR_DB;
	}

	public static PerformSpecDB getPerformSpecDBInst() {
		return PERFORM_SPEC_DB;
	}
}
