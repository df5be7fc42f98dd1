package com.lanvebex.platform.model.services.links;

import com.lanvebex.platform.model.itf.nav.INavBus;

import java.util.List;

/**
 * Stand-in for the server's API: the links of one object, one list per link, holding what the link
 * points to.
 */
public class LinkRelationInformation {

	private final List<List<INavBus>> pointedObjects;

	public LinkRelationInformation(List<List<INavBus>> pointedObjects) {
		this.pointedObjects = pointedObjects;
	}

	public List<List<INavBus>> getPointedObjects() {
		return pointedObjects;
	}
}
