package com.lanvebex.enovia.performance_spec.dao.exceptions;

/**
 * Error of the performance specification module that the user is told of.
 */
public class PerformanceSpecException extends Exception {

	/**
	 * It carries a message only, never a cause.
	 */
	public PerformanceSpecException(String message) {
		super(message);
	}
}
