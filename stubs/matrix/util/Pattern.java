package matrix.util;

import java.util.Arrays;

/**
 * Stand-in for the server's API: a pattern of type names, a comma list of names or "*".
 */
public class Pattern {

	private final String pattern;

	public Pattern(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}

	public boolean matches(String name) {
		return "*".equals(pattern) || Arrays.asList(pattern.split(",")).contains(name);
	}
}
