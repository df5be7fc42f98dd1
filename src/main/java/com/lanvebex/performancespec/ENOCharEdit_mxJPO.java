/*
 * Connects a performance characteristic, args[0], to a performance specification, args[1], by
 * their physical ids through the DAO from PSDBInstFactory. The PerformanceSpecContext is set, and
 * later removed, only when none was set already, so a caller's context is untouched. Returns 0 on
 * success.
 */
package com.lanvebex.performancespec;

import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecException;
import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecInternalException;
import com.lanvebex.enovia.performance_spec.dao.factory.PSDBInstFactory;
import com.lanvebex.enovia.performance_spec.dao.model.PerformanceSpecContext;
import com.lanvebex.enovia.performance_spec.dao.util.DBUtil;
import com.matrixone.apps.domain.util.FrameworkException;

import matrix.db.Context;

/**
 * Mx JPO to provide the connect action to connect the characteristic to Performance Specification
 * 
 *
 */
public class ENOCharEdit_mxJPO {

	public ENOCharEdit_mxJPO(Context context, String[] args) {}

	public int connectChar( Context context,String[] args) throws PerformanceSpecInternalException, PerformanceSpecException, FrameworkException {
		boolean isContextPushed = !PerformanceSpecContext.isSet();
		if(isContextPushed) {
			PerformanceSpecContext.set(context);
		}
		try{
		String physicalIdPerformanceChar = args[0];
		String physicalIdSpec = args[1];
		PSDBInstFactory.getPerformCharDBInst().connectChar(physicalIdPerformanceChar, physicalIdSpec);

	}catch (PerformanceSpecInternalException e) {
		// Only PerformanceSpecInternalException aborts the transaction before rethrowing; the
		// other declared exceptions propagate without an abort.
		DBUtil.abortTransaction();
		throw e;
	}finally {
		if(isContextPushed) {
			PerformanceSpecContext.remove();
		}
	}
	return 0;
	}
}
