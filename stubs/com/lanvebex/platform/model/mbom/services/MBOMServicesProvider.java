package com.lanvebex.platform.model.mbom.services;

import com.lanvebex.platform.model.itf.Oxid;
import com.lanvebex.platform.model.itf.nav.INavBus;
import com.lanvebex.platform.model.itf.nav.INavBusObject;
import com.lanvebex.platform.model.services.NavigationServicesProvider;
import com.lanvebex.platform.model.services.links.LinkRelationInformation;
import com.matrixone.apps.domain.DomainRelationship;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

/**
 * Stand-in for the server's API: the manufacturing navigation services. A scope link is a
 * relationship of type "Scope" from a manufacturing item to its physical product.
 */
public class MBOMServicesProvider {

	public static MBOMServicesProvider getNavigationServices() {
		return new MBOMServicesProvider();
	}

	/**
	 * @param directions only directions[0], the scope link's pointed side, is served
	 * @return one LinkRelationInformation per object, with one list per scope link of that object
	 */
	public List<LinkRelationInformation> getScopedReferencesFromList(Context context, List<INavBusObject> objects,
			boolean[] directions) {
		List<LinkRelationInformation> information = new ArrayList<>();
		for (INavBusObject object : objects) {
			List<List<INavBus>> pointedObjects = new ArrayList<>();
			for (DomainRelationship rel : context.relationships.values()) {
				if (directions[0] && "Scope".equals(rel.type) && rel.from.equals(object.getOxid().getPhysicalid())) {
					pointedObjects.add(List.of(NavigationServicesProvider.getNavBusProvider().createNavBusObject(context, new Oxid(rel.to))));
				}
			}
			information.add(new LinkRelationInformation(pointedObjects));
		}
		return information;
	}
}
