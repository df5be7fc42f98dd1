package matrix.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the server's API: a list of strings.
 */
public class StringList extends ArrayList<String> {

	public static StringList create(String... values) {
		StringList list = new StringList();
		list.addAll(Arrays.asList(values));
		return list;
	}

	public void addElement(String value) {
		add(value);
	}
}
