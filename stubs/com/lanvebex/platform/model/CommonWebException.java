package com.lanvebex.platform.model;

/**
 * Stand-in for the server's API: an error of the server's navigation services.
 */
public class CommonWebException extends Exception {

	public CommonWebException(String message) {
		super(message);
	}
}
