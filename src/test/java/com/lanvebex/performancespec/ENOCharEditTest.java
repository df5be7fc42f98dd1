/*
 * Tests connectChar: a new characteristic ends up linked from the specification, and an unknown id
 * throws with the open transaction closed.
 */
package com.lanvebex.performancespec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecInternalException;
import com.matrixone.apps.domain.util.ContextUtil;

import org.junit.jupiter.api.Test;

class ENOCharEditTest extends ServerTest {

	private final String specId = create("PerformanceSpec", "Spec");

	@Test
	void connectCharAddsTheCharToTheSpec() throws Exception {
		String charId = create("MeasurementChar", "Flow");
		String[] args = { charId, specId };
		// Arguments are the characteristic then the specification; 0 is the success result.
		assertEquals(0, new ENOCharEdit_mxJPO(context, args).connectChar(context, args));
		// Following the spec's PerformanceSpecChar link must reach the characteristic.
		assertEquals(charId, info(specId, "from[PerformanceSpecChar].to.physicalid"));
	}

	@Test
	void connectCharWithUnknownIdAbortsAndThrows() {
		// Opened here so the test can check that the failure ends it.
		ContextUtil.startTransaction(context, true);
		// No object was created with this id.
		String[] args = { "B404", specId };
		assertThrows(PerformanceSpecInternalException.class, () -> new ENOCharEdit_mxJPO(context, args).connectChar(context, args));
		assertFalse(ContextUtil.isTransactionActive(context));
	}
}
