package com.lanvebex.performancespec;

import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecException;
import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecInternalException;
import com.lanvebex.enovia.performance_spec.dao.schema.PSSchemaConst;
import com.lanvebex.enovia.performance_spec.dao.util.CommonUtil;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;
import com.matrixone.apps.domain.util.ContextUtil;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;
import matrix.db.RelationshipType;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * @description : Deferred functions to clone the performance spec of a phy prod during clone/revise 
 */
public class ENOPerformanceSpecDeferred_mxJPO {
	public ENOPerformanceSpecDeferred_mxJPO(Context context, String[] args)
    {
    }
	
	public void cloneAssociatedPerformanceSpec(Context context, String args[]) throws Exception
	{
		try
		{
			String operation = args[0];
			String oldObjId = args[1];
			
			// args[2] is never read; only positions 0, 1, 3 and 4 are used.
			String relatedObjId = args[3];
			String strRelId = args[4];
			
			//Check if Relationship is valid
			if("".equals(strRelId) || strRelId == null){
				// With no relationship id there is nothing to disconnect or replace, so the call
				// ends without cloning.
				return;
			}
			
			DomainObject doSpec = DomainObject.newInstance(context , oldObjId);
			String currentState = doSpec.getInfo(context ,"current");
			
			//check if the object is the latest revision and not obsolete
			if(!doSpec.isLastRevision(context) || ("OBSOLETE").equals(currentState)){
				// A spec that is not the latest revision or is obsolete is only unlinked from the
				// new product, never cloned.
				DomainRelationship.disconnect(context, strRelId);
				return;
			}
			
			
			//check if operation is clone or revise
			String performanceSpecId = null;
			
				if ("clone".equalsIgnoreCase(operation) || "revise".equalsIgnoreCase(operation)) {
					
					
					//clone specification and connect to new revision
					performanceSpecId = clone(context, oldObjId);
					
					//disconnect previous perspec
					DomainRelationship.disconnect(context, strRelId);
					DomainObject clonedPerformanceSpec = DomainObject.newInstance(context , performanceSpecId);
					
					//associate perspec clone to new physical product
					clonedPerformanceSpec.addToObject(context, new RelationshipType(PSSchemaConst.REL_PERFORMANCESPECOF), relatedObjId);
					
					//the access update runs in its own update transaction
					ContextUtil.startTransaction(context, true);
					
					StringList busSelects = new StringList();
					busSelects.addElement("logicalid");
					busSelects.addElement("majorid");
					busSelects.addElement("type");
					busSelects.addElement("from[PerformanceSpecOf].physicalid");
					busSelects.addElement("from[PerformanceSpecOf].to.physicalid");
						// The selects are only fetched when the context carries a non-empty
						// "Change Id"; the result is not kept.
						String strWITObjectId = context.getCustomData("Change Id");
						if(strWITObjectId !=null && !strWITObjectId.isEmpty()){
						
					DomainObject psDomainObject = DomainObject.newInstance(context , performanceSpecId);
					//get the attribute value of new Revision
					psDomainObject.getInfo(context, busSelects);
						}
					
				String strAccessName = "Inherited Access from Physical Product";
				List<String> lstAccessType = new ArrayList();
				lstAccessType.add("read");
				lstAccessType.add("show");
				// The clone gets read and show access inherited from the related product, under a
				// fixed access name.
				inheritAccess(context ,relatedObjId, performanceSpecId ,strAccessName, lstAccessType);

				// Commits only if a transaction is still open, so an earlier commit or abort
				// elsewhere does not cause a second one.
				if(ContextUtil.isTransactionActive(context)){
						ContextUtil.commitTransaction(context);
				}
			}
		}
			catch (PerformanceSpecInternalException exception){
				// Only the internal exception aborts before it propagates; any other exception
				// propagates with the transaction left open.
				ContextUtil.abortTransaction(context);
				exception.printStackTrace();
				throw exception;
			}
	}

	private void inheritAccess(Context context, String fromId, String objectId,
			String accessType, List<String> accessMask) throws Exception {
		
		
		// Three fixed arguments plus one per mask; with the two masks used here the array has five
		// slots.
		String[] args = new String[accessMask.size() + 3];
		args[0] = objectId;
		args[1] = fromId;
		args[2] = accessType;

		try {
			
			
			String cmd = "modify bus $1 add access bus $2 for $3 as ";
			// Mask placeholders start at $4 because $1 to $3 are the object, source and access
			// name; mask n goes in args[n+2].
			int index = 4;
			for (String mask : accessMask) {
				cmd = CommonUtil.stringConcat(new Object[]{cmd, "$" ,index , ","});
				args[index-1] = mask;
				index++;
			}
			// Drops the trailing comma, e.g. "... as $4,$5," becomes "... as $4,$5"; an empty mask
			// list would leave no comma and make lastIndexOf return -1.
			cmd = cmd.substring(0, cmd.lastIndexOf(","));
			MqlUtil.mqlCommand(context, cmd , args);
		} catch (FrameworkException e) {
			throw new PerformanceSpecInternalException(e.getLocalizedMessage());
		}
	}

	//method to clone a performance specification from the relationship
	private String clone(Context context, String perfSpecId) throws PerformanceSpecException,PerformanceSpecInternalException {
		
		try {
			//get the peformance specification
			DomainObject psDomainObject = DomainObject.newInstance(context, perfSpecId);
			DomainObject cloneDomainObject = psDomainObject.cloneObject(context, DomainObject.getAutoGeneratedName(context, "type_PerformanceSpec", "1"),null,null,false, false);
			return cloneDomainObject.getPhysicalId(context);
		} catch (MatrixException exp) {
			throw new PerformanceSpecInternalException(exp.getLocalizedMessage());
		}
	}
}
