package com.lanvebex.platform.model.itf.nav;

import com.lanvebex.platform.model.itf.Oxid;

/**
 * Stand-in for the server's API: an object that has an identifier.
 */
public interface IOxIdentifiable {

	Oxid getOxid();
}
