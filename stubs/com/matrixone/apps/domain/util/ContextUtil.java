package com.matrixone.apps.domain.util;

import matrix.db.Context;

/**
 * Stand-in for the server's API: opens and closes the Context's transaction; nothing is rolled
 * back.
 */
public class ContextUtil {

	public static void startTransaction(Context context, boolean update) {
		// This stub ignores the update flag; ENOVIA's ContextUtil opens an update or a read-only
		// transaction by it.
		context.transactionActive = true;
	}

	public static boolean isTransactionActive(Context context) {
		return context.transactionActive;
	}

	public static void commitTransaction(Context context) {
		context.transactionActive = false;
	}

	public static void abortTransaction(Context context) {
		context.transactionActive = false;
	}
}
