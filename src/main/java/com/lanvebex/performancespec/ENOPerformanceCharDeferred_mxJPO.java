/*
 * Declares only a constructor, which ignores its context and arguments.
 */
package com.lanvebex.performancespec;

import matrix.db.Context;

public class ENOPerformanceCharDeferred_mxJPO {

	public ENOPerformanceCharDeferred_mxJPO(Context context, String[] args)
    {
    }

	
}
