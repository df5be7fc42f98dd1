package com.matrixone.apps.domain.util;

import com.matrixone.apps.domain.DomainObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrix.db.Context;

/**
 * Stand-in for the server's API: runs the two commands the module sends, "notice TEXT" and
 * "modify bus A add access bus B for NAME as MASK,MASK", after putting args into $1..$n.
 */
public class MqlUtil {

	private static final Pattern ADD_ACCESS = Pattern.compile("modify bus (\\S+) add access bus (\\S+) for (.+) as (\\S+)");

	public static String mqlCommand(Context context, String command, String[] args) throws FrameworkException {
		for (int index = args.length; index > 0; index--) {
			command = command.replace("$" + index, args[index - 1]);
		}
		if (command.startsWith("notice ")) {
			String text = command.substring("notice ".length());
			context.notices.add(text);
			System.out.println(text);
			return "";
		}
		Matcher addAccess = ADD_ACCESS.matcher(command);
		if (!addAccess.matches()) {
			throw new FrameworkException("Unknown command: " + command);
		}
		DomainObject.newInstance(context, addAccess.group(2));
		DomainObject.newInstance(context, addAccess.group(1)).access
				.add(addAccess.group(2) + "|" + addAccess.group(3) + "|" + addAccess.group(4));
		return "";
	}
}
