package com.lanvebex.enovia.performance_spec.dao.schema;

/**
 * Names of the schema of the performance specification module.
 */
public class PSSchemaConst {

	public static final String TYPE_PERFORMANCESPEC = "PerformanceSpec";
	public static final String TYPE_MEASUREMENTCHAR = "MeasurementChar";
	public static final String TYPE_DESCRIPTIVECHAR = "DescriptiveChar";

	/** From a specification to its physical product. */
	public static final String REL_PERFORMANCESPECOF = "PerformanceSpecOf";
	/** From a specification to a manufacturing item it is used on. */
	public static final String REL_PERFORMANCESPEC_USEDON = "PerformanceSpecUsedOn";
	/** From a specification to each of its characteristics. */
	public static final String REL_PERFORMANCESPEC_CHAR = "PerformanceSpecChar";

	/**
	 * The name inside the brackets is the one setAttributeValue takes, such as
	 * "MeasurementChar.Max". Renaming an attribute means changing both.
	 */
	public static final String SELECT_ATTR_MC_MIN = "attribute[MeasurementChar.Min]";
	public static final String SELECT_ATTR_MC_MAX = "attribute[MeasurementChar.Max]";
	public static final String SELECT_ATTR_MC_TARGET = "attribute[MeasurementChar.Target]";
	public static final String SELECT_ATTR_DC_TARGET = "attribute[DescriptiveChar.Target]";
}
