package com.lanvebex.performancespec.example;

import com.lanvebex.performancespec.ENOCharEdit_mxJPO;
import com.lanvebex.performancespec.ENOPerformanceSpec_mxJPO;
import com.matrixone.apps.domain.DomainObject;

import matrix.db.Context;
import matrix.db.RelationshipType;

/**
 * Plays the server's part once on the in-memory stand-in: a physical product with its performance
 * specification and two characteristics, connected through connectChar, then the specification's
 * promote checks, each run as the server runs it (constructor, then method). The stand-in prints each
 * notice as it is raised.
 */
public class PerformanceSpecExample {

	public static void main(String[] args) throws Exception {
		Context context = new Context();
		DomainObject product = DomainObject.createObject(context, "PhysicalProduct", "Pump", "A");
		DomainObject spec = DomainObject.createObject(context, "PerformanceSpec", "PumpSpec", "A");
		// The PerformanceSpecOf link runs from the specification to the product, so it is added on
		// spec.
		spec.addToObject(context, new RelationshipType("PerformanceSpecOf"), product.getPhysicalId(context));
		DomainObject flow = DomainObject.createObject(context, "MeasurementChar", "Flow", "A");
		// Flow gets a maximum, but Finish gets no DescriptiveChar.Target. So the acceptance check
		// below blocks on Finish and raises a notice.
		flow.setAttributeValue(context, "MeasurementChar.Max", "12");
		DomainObject finish = DomainObject.createObject(context, "DescriptiveChar", "Finish", "A");
		String specId = spec.getPhysicalId(context);

		for (DomainObject characteristic : new DomainObject[] { flow, finish }) {
			// The characteristic's id comes first and the specification's second, the order
			// PerformCharDB.connectChar takes.
			String[] connectArgs = { characteristic.getPhysicalId(context), specId };
			System.out.println("connectChar " + characteristic.getInfo(context, "name") + ": "
					+ new ENOCharEdit_mxJPO(context, connectArgs).connectChar(context, connectArgs));
		}

		String[] specArgs = { specId };
		System.out.println("checkForPerformanceCharacteristics: "
				+ new ENOPerformanceSpec_mxJPO(context, specArgs).checkForPerformanceCharacteristics(context, specArgs));
		System.out.println("CheckMandatoryAcceptanceValuesForPerformanceCharacteristics: "
				+ new ENOPerformanceSpec_mxJPO(context, specArgs).CheckMandatoryAcceptanceValuesForPerformanceCharacteristics(context, specArgs));
		// The state comes before the specification's id. IN_WORK blocks, as ENOPerformanceSpecTest
		// shows.
		String[] maturityArgs = { "IN_WORK", specId };
		System.out.println("maturityStateCheck IN_WORK: "
				+ new ENOPerformanceSpec_mxJPO(context, maturityArgs).maturityStateCheck(context, maturityArgs));
	}
}
