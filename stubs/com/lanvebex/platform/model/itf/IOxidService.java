package com.lanvebex.platform.model.itf;

import matrix.db.Context;

/**
 * Stand-in for the server's API: finds the identifier of an object from its physical id.
 */
public interface IOxidService {

	Oxid getOxidFromPid(Context context, String physicalId);
}
