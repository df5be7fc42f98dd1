package com.lanvebex.enovia.performance_spec.dao.util;

import com.lanvebex.enovia.performance_spec.dao.model.PerformanceSpecContext;
import com.matrixone.apps.domain.util.ContextUtil;

/**
 * Transaction handling on the session of the current thread.
 */
public class DBUtil {

	public static void abortTransaction() {
		// Needs the thread's session to be set. It ends the transaction without committing.
		ContextUtil.abortTransaction(PerformanceSpecContext.get());
	}
}
