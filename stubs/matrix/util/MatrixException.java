package matrix.util;

/**
 * Stand-in for the server's API: an error the server reports.
 */
public class MatrixException extends Exception {

	public MatrixException(String message) {
		super(message);
	}
}
