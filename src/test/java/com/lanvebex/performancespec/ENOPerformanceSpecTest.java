/*
 * Tests the promote checks and revise actions of ENOPerformanceSpec_mxJPO, each test on a fresh
 * server. A check returns 0 when it passes, or 1 after raising one notice, which is matched by a
 * fragment of its text. Helpers seed characteristics that each have one acceptance attribute, or a
 * manufacturing item that a spec reaches through PerformanceSpecUsedOn.
 */
package com.lanvebex.performancespec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.matrixone.apps.domain.DomainObject;

import org.junit.jupiter.api.Test;

class ENOPerformanceSpecTest extends ServerTest {

	private final String specId = create("PerformanceSpec", "Spec");
	private final String[] specArgs = { specId };

	private ENOPerformanceSpec_mxJPO jpo(String[] args) {
		return new ENOPerformanceSpec_mxJPO(context, args);
	}

	/**
	 * A blocked check returns 1 and raises exactly one notice containing the fragment; that notice
	 * also serves as the assertion's failure message.
	 */
	private void assertBlocked(int result, String notice) {
		assertEquals(1, result);
		assertEquals(1, context.notices.size());
		assertTrue(context.notices.get(0).contains(notice), context.notices.get(0));
	}

	/**
	 * Only one attribute is set, so every other acceptance attribute of the characteristic stays
	 * unset.
	 */
	private String addChar(String type, String attribute, String value) throws Exception {
		String charId = create(type, "Char");
		DomainObject.newInstance(context, charId).setAttributeValue(context, attribute, value);
		connect(specId, "PerformanceSpecChar", charId);
		return charId;
	}

	@Test
	void checkForPerformanceCharacteristics() throws Exception {
		// An empty spec is blocked; one linked characteristic passes even with an empty Max, so
		// this check only counts links.
		assertBlocked(jpo(specArgs).checkForPerformanceCharacteristics(context, specArgs), "no performance characteristic");
		addChar("MeasurementChar", "MeasurementChar.Max", "");
		assertEquals(0, jpo(specArgs).checkForPerformanceCharacteristics(context, specArgs));
	}

	@Test
	void acceptanceValuesPassWithAnyMeasurementValueAndADescriptiveTarget() throws Exception {
		// Max alone satisfies a measurement characteristic; a descriptive one passes on its
		// Target.
		addChar("MeasurementChar", "MeasurementChar.Max", "12");
		addChar("DescriptiveChar", "DescriptiveChar.Target", "Smooth");
		assertEquals(0, jpo(specArgs).CheckMandatoryAcceptanceValuesForPerformanceCharacteristics(context, specArgs));
	}

	@Test
	void acceptanceValuesBlockAnEmptyMeasurementChar() throws Exception {
		addChar("MeasurementChar", "MeasurementChar.Max", "");
		assertBlocked(jpo(specArgs).CheckMandatoryAcceptanceValuesForPerformanceCharacteristics(context, specArgs), "no acceptance value");
	}

	@Test
	void acceptanceValuesBlockADescriptiveCharWithoutTarget() throws Exception {
		addChar("DescriptiveChar", "DescriptiveChar.Target", "");
		assertBlocked(jpo(specArgs).CheckMandatoryAcceptanceValuesForPerformanceCharacteristics(context, specArgs), "no acceptance value");
	}

	/**
	 * Links the main spec to a new product, and usedOnSpecId to a new item through
	 * PerformanceSpecUsedOn. When scoped, it also adds the Scope link from the item to the
	 * product, through which the check finds the product.
	 */
	private int checkItem(String usedOnSpecId, boolean scoped) throws Exception {
		String productId = create("PhysicalProduct", "Pump");
		String itemId = create("ManufacturingItem", "PumpAssembly");
		connect(specId, "PerformanceSpecOf", productId);
		if (scoped) {
			connect(itemId, "Scope", productId);
		}
		connect(usedOnSpecId, "PerformanceSpecUsedOn", itemId);
		String[] args = { itemId };
		// The check gets only the item id.
		return jpo(args).CheckInvalidPerformanceSpecifications(context, args);
	}

	@Test
	void invalidSpecsPassWhenUsedOnSpecsAreOfTheScopedProduct() throws Exception {
		assertEquals(0, checkItem(specId, true));
	}

	@Test
	void invalidSpecsBlockASpecOfAnotherProduct() throws Exception {
		String otherSpecId = create("PerformanceSpec", "Other");
		connect(otherSpecId, "PerformanceSpecOf", create("PhysicalProduct", "Valve"));
		// Other belongs to Valve, not to the scoped Pump.
		assertBlocked(checkItem(otherSpecId, true), "obsolete or does not belong");
	}

	@Test
	void invalidSpecsBlockAnObsoleteSpec() throws Exception {
		DomainObject.newInstance(context, specId).current(context, "OBSOLETE");
		// The right product's own spec is still blocked once it is obsolete.
		assertBlocked(checkItem(specId, true), "obsolete or does not belong");
	}

	@Test
	void invalidSpecsBlockAnyUsedOnSpecWithoutScopeLink() throws Exception {
		// Without a scope link, no product is found, so even the product's own spec is blocked.
		assertBlocked(checkItem(specId, false), "obsolete or does not belong");
	}

	@Test
	void maturityPassesOnTheLatestReleasedOrObsolete() throws Exception {
		// Arguments are the state, then the spec id; lower-case released passes on a spec with no
		// later revision.
		String[] args = { "released", specId };
		assertEquals(0, jpo(args).maturityStateCheck(context, args));
	}

	@Test
	void maturityBlocksInWork() throws Exception {
		String[] args = { "IN_WORK", specId };
		assertBlocked(jpo(args).maturityStateCheck(context, args), "not its latest revision");
	}

	@Test
	void maturityBlocksAnEarlierRevision() throws Exception {
		// The test expects a second object with the same type and name to become the next revision
		// of specId.
		create("PerformanceSpec", "Spec");
		String[] args = { "RELEASED", specId };
		assertBlocked(jpo(args).maturityStateCheck(context, args), "not its latest revision");
	}

	@Test
	void obsoletePreviousRevision() throws Exception {
		String[] args = { create("PerformanceSpec", "Spec") };
		jpo(args).obsoletePreviousRevision(context, args);
		assertEquals("OBSOLETE", info(specId, "current"));
		assertEquals("IN_WORK", info(args[0], "current"));
	}

	@Test
	void obsoletePreviousRevisionOfAFirstRevisionChangesNothing() throws Exception {
		jpo(specArgs).obsoletePreviousRevision(context, specArgs);
		assertEquals("IN_WORK", info(specId, "current"));
	}

	@Test
	void inheritAccessOnNewRevision() throws Exception {
		String productId = create("PhysicalProduct", "Pump");
		DomainObject.newInstance(context, specId).access.add(productId + "|Owner|all");
		String newId = create("PerformanceSpec", "Spec");
		// A single argument of comma pairs split by ';'; the old and new revision ids sit in the
		// second pair.
		String[] args = { "R1,x;" + specId + "," + newId };
		jpo(args).inheritAccessOnNewRevision(context, args);
		// The new revision gets the product's grant under the inherited name with read,show, not
		// the old revision's all mask.
		assertEquals(productId + "|Inherited Access from Physical Product|read,show", info(newId, "access"));
	}
}
