/*
 * Tests cloneAssociatedPerformanceSpec, whose last argument is the id of a PerformanceSpecOf link.
 * With a link, the old spec is cut from the product and a renamed clone with inherited read access
 * takes its place, unless the old spec is obsolete, when it is only cut. With an empty id, nothing
 * changes.
 */
package com.lanvebex.performancespec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.ContextUtil;

import java.util.List;
import java.util.Map;

import matrix.util.StringList;

import org.junit.jupiter.api.Test;

class ENOPerformanceSpecDeferredTest extends ServerTest {

	private final String specId = create("PerformanceSpec", "Spec");
	private final String newProductId = create("PhysicalProduct", "Pump");

	private void cloneSpec(String relId) throws Exception {
		// Arguments are the operation, the source spec, an empty entry, the new product and the
		// link id.
		String[] args = { "revise", specId, "", newProductId, relId };
		new ENOPerformanceSpecDeferred_mxJPO(context, args).cloneAssociatedPerformanceSpec(context, args);
	}

	@Test
	void cloneAssociatedPerformanceSpec() throws Exception {
		String relId = connect(specId, "PerformanceSpecOf", newProductId);
		cloneSpec(relId);
		// With getTo true, the walk follows PerformanceSpecOf backwards from the product, so it
		// lists the specs that point at it.
		List<Map> specsOfProduct = DomainObject.newInstance(context, newProductId).getRelatedObjects(context,
				"PerformanceSpecOf", "PerformanceSpec", StringList.create("physicalid"), StringList.create(), true, false, (short) 1);
		assertEquals(1, specsOfProduct.size());
		DomainObject clone = DomainObject.newInstance(context, (String) specsOfProduct.get(0).get("physicalid"));
		assertNotEquals("Spec", clone.getInfo(context, "name"));
		// Each access entry reads grantor|name|mask, the form the add-access command stores.
		assertEquals(newProductId + "|Inherited Access from Physical Product|read,show", clone.getInfo(context, "access"));
		assertEquals("", info(specId, "from[PerformanceSpecOf].physicalid"));
		assertFalse(ContextUtil.isTransactionActive(context));
	}

	@Test
	void cloneAssociatedPerformanceSpecOnlyDisconnectsAnObsoleteSpec() throws Exception {
		DomainObject.newInstance(context, specId).current(context, "OBSOLETE");
		cloneSpec(connect(specId, "PerformanceSpecOf", newProductId));
		assertEquals("", info(specId, "from[PerformanceSpecOf].physicalid"));
		// Only the spec and the product exist, so no clone was made.
		assertEquals(2, context.objects.size());
	}

	@Test
	void cloneAssociatedPerformanceSpecWithoutRelIdChangesNothing() throws Exception {
		connect(specId, "PerformanceSpecOf", newProductId);
		cloneSpec("");
		// Still two objects and one link: with an empty id, the call creates and removes nothing.
		assertEquals(2, context.objects.size());
		assertEquals(1, context.relationships.size());
	}
}
