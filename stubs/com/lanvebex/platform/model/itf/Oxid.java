package com.lanvebex.platform.model.itf;

/**
 * Stand-in for the server's API: the identifier of an object of the navigation services.
 */
public class Oxid {

	private final String physicalid;

	public Oxid(String physicalid) {
		this.physicalid = physicalid;
	}

	public String getPhysicalid() {
		return physicalid;
	}
}
