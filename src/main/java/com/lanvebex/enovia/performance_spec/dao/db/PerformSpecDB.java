package com.lanvebex.enovia.performance_spec.dao.db;

import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecInternalException;
import com.lanvebex.enovia.performance_spec.dao.schema.PSSchemaConst;
import com.lanvebex.enovia.performance_spec.dao.util.PerformanceSpecDAOUtil;

import java.util.List;

import matrix.util.StringList;

/**
 * Reads of performance specifications, on the session of the current thread.
 */
public class PerformSpecDB {

	/**
	 * @return one map per characteristic of the specification, holding its physicalid
	 */
	public List<?> getPerformanceChars(String physicalIdSpec) throws PerformanceSpecInternalException {
		return getChars(physicalIdSpec, StringList.create("physicalid"));
	}

	/**
	 * @return one map per characteristic of the specification, holding "type" and the four
	 *         acceptance values ("" when unset)
	 */
	public List<?> getPerformanceCharsAcceptanceValues(String physicalIdSpec) throws PerformanceSpecInternalException {
		return getChars(physicalIdSpec, StringList.create("type", PSSchemaConst.SELECT_ATTR_MC_MIN,
				PSSchemaConst.SELECT_ATTR_MC_MAX, PSSchemaConst.SELECT_ATTR_MC_TARGET, PSSchemaConst.SELECT_ATTR_DC_TARGET));
	}

	private List<?> getChars(String physicalIdSpec, StringList busSelects) throws PerformanceSpecInternalException {
		// Direct characteristics only: from the spec outward, any type, one level deep, with no
		// relationship selects.
		return PerformanceSpecDAOUtil.getRelatedObjects(physicalIdSpec, PSSchemaConst.REL_PERFORMANCESPEC_CHAR, "*",
				busSelects, StringList.create(), false, true, (short) 1);
	}
}
