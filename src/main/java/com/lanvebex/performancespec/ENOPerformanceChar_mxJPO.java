package com.lanvebex.performancespec;

import matrix.db.Context;

/**
 * Mx Jpo to provide the performance charesterisctics class
 * 
 *
 */
public class ENOPerformanceChar_mxJPO 
{
	/**
	 * The (Context, String[]) constructor is the shape the JPO runtime calls; it keeps no state.
	 */
	public ENOPerformanceChar_mxJPO(Context context, String[] args) {
		
	}
	
}
