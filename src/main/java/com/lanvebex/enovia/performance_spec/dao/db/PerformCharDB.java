/*
 * Links a characteristic to a performance specification on the session of the current thread,
 * turning a framework error into PerformanceSpecInternalException.
 */
package com.lanvebex.enovia.performance_spec.dao.db;

import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecInternalException;
import com.lanvebex.enovia.performance_spec.dao.model.PerformanceSpecContext;
import com.lanvebex.enovia.performance_spec.dao.schema.PSSchemaConst;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.FrameworkException;

import matrix.db.Context;
import matrix.db.RelationshipType;

/**
 * Writes of performance characteristics, on the session of the current thread.
 */
public class PerformCharDB {

	/**
	 * Connects the specification to the characteristic.
	 */
	public void connectChar(String physicalIdChar, String physicalIdSpec) throws PerformanceSpecInternalException {
		// Needs PerformanceSpecContext.set on this thread first; otherwise the context here is
		// null.
		Context context = PerformanceSpecContext.get();
		// The link runs from the specification to the characteristic, the reverse of the argument
		// order.
		try {
			DomainObject.newInstance(context, physicalIdSpec).addToObject(context,
					new RelationshipType(PSSchemaConst.REL_PERFORMANCESPEC_CHAR), physicalIdChar);
		} catch (FrameworkException e) {
			// Only the message is kept; the FrameworkException cause is dropped.
			throw new PerformanceSpecInternalException(e.getLocalizedMessage());
		}
	}
}
