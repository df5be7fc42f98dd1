package com.lanvebex.platform.model.services;

import com.lanvebex.platform.model.itf.Oxid;
import com.lanvebex.platform.model.itf.nav.INavBusObject;

import matrix.db.Context;

/**
 * Stand-in for the server's API: the navigation services, which wrap an identifier in an object to
 * navigate from.
 */
public class NavigationServicesProvider {

	public static NavigationServicesProvider getNavBusProvider() {
		return new NavigationServicesProvider();
	}

	public INavBusObject createNavBusObject(Context context, Oxid oxid) {
		return () -> oxid;
	}
}
