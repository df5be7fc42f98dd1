/*
 * Gives each test its own empty server, with helpers that create an object at revision A, link two
 * objects and read one select.
 */
package com.lanvebex.performancespec;

import com.matrixone.apps.domain.DomainObject;

import matrix.db.Context;
import matrix.db.RelationshipType;

/**
 * Seeds the in-memory stand-in server that a test plays the server's part on.
 */
abstract class ServerTest {

	/**
	 * Each test instance gets a new Context, so no data carries over between tests.
	 */
	protected final Context context = new Context();

	protected String create(String type, String name) {
		return DomainObject.createObject(context, type, name, "A").getPhysicalId(context);
	}

	protected String connect(String fromId, String relType, String toId) throws Exception {
		return DomainObject.newInstance(context, fromId).addToObject(context, new RelationshipType(relType), toId);
	}

	protected String info(String id, String select) throws Exception {
		return DomainObject.newInstance(context, id).getInfo(context, select);
	}
}
