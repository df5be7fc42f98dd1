package com.matrixone.apps.domain.util;

import matrix.util.MatrixException;

/**
 * Stand-in for the server's API: an error of the server's framework.
 */
public class FrameworkException extends MatrixException {

	public FrameworkException(String message) {
		super(message);
	}
}
