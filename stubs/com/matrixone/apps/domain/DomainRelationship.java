package com.matrixone.apps.domain;

import com.matrixone.apps.domain.util.FrameworkException;

import matrix.db.Context;

/**
 * Stand-in for the server's API: a relationship of the Context's in-memory server, from one
 * business object to another.
 */
public class DomainRelationship {

	public final String id;
	public final String type;
	public final String from;
	public final String to;

	public DomainRelationship(String id, String type, String from, String to) {
		this.id = id;
		this.type = type;
		this.from = from;
		this.to = to;
	}

	public static void disconnect(Context context, String relId) throws FrameworkException {
		if (context.relationships.remove(relId) == null) {
			throw new FrameworkException("No relationship " + relId);
		}
	}
}
