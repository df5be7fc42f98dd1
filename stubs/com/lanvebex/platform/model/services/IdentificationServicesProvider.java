package com.lanvebex.platform.model.services;

import com.lanvebex.platform.model.itf.IOxidService;
import com.lanvebex.platform.model.itf.Oxid;

/**
 * Stand-in for the server's API: the identification services.
 */
public class IdentificationServicesProvider {

	public static IOxidService getOxidService() {
		return (context, physicalId) -> new Oxid(physicalId);
	}
}
