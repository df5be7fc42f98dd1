package com.lanvebex.enovia.performance_spec.dao.util;

import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecInternalException;
import com.lanvebex.enovia.performance_spec.dao.model.PerformanceSpecContext;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;

import matrix.db.Context;
import matrix.util.StringList;

/**
 * Reads of the server on the session of the current thread; a server error becomes
 * PerformanceSpecInternalException.
 */
public class PerformanceSpecDAOUtil {

	/**
	 * @return one map per object related to physicalId, with its busSelects and its relationship's
	 *         relSelects
	 */
	public static MapList getRelatedObjects(String physicalId, String relPattern, String typePattern,
			StringList busSelects, StringList relSelects, boolean getTo, boolean getFrom, short recurseLevel)
			throws PerformanceSpecInternalException {
		// The thread's session; PerformanceSpecContext.set must have run first.
		Context context = PerformanceSpecContext.get();
		try {
			// getFrom true follows links that leave physicalId, getTo true those that arrive at
			// it. recurseLevel 1 gives direct neighbours only.
			return DomainObject.newInstance(context, physicalId).getRelatedObjects(context, relPattern, typePattern,
					busSelects, relSelects, getTo, getFrom, recurseLevel);
		} catch (FrameworkException e) {
			// Only the message survives; the cause is dropped.
			throw new PerformanceSpecInternalException(e.getLocalizedMessage());
		}
	}

	/**
	 * @return the previous revision's physical id, "" for a first revision
	 */
	public static String getPreviousRevPhysicalId(String physicalId) throws PerformanceSpecInternalException {
		return getInfo(physicalId, "previous.physicalid");
	}

	/**
	 * @return the next revision's physical id, "" for the latest revision
	 */
	public static String getNextRevPhysicalId(String physicalId) throws PerformanceSpecInternalException {
		return getInfo(physicalId, "next.physicalid");
	}

	private static String getInfo(String physicalId, String select) throws PerformanceSpecInternalException {
		// Uses the same per-thread session, so it must be set on this thread.
		Context context = PerformanceSpecContext.get();
		try {
			return DomainObject.newInstance(context, physicalId).getInfo(context, select);
		} catch (FrameworkException e) {
			throw new PerformanceSpecInternalException(e.getLocalizedMessage());
		}
	}
}
