package com.lanvebex.enovia.performance_spec.dao.exceptions;

/**
 * Error of the server underneath the performance specification module.
 */
public class PerformanceSpecInternalException extends Exception {

	/**
	 * Callers pass getLocalizedMessage, so the server's exception and its trace are lost.
	 */
	public PerformanceSpecInternalException(String message) {
		super(message);
	}
}
