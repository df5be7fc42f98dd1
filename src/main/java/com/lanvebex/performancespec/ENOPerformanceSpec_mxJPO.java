/*
 * Promotion checks and revision hooks for performance specifications, each reading ids or states
 * from args. The int-returning checks query through the DAO layer and, on failure, post a
 * localized message with the MQL notice command and return 1, or return 0 on success. The checks
 * and obsoletePreviousRevision set the thread's PerformanceSpecContext while they run; two of them
 * set and remove it unconditionally, the others only when none was already set.
 * inheritAccessOnNewRevision finds the object an old revision inherits access from and grants read
 * and show access from it to the new revision through one MQL modify command per revision pair.
 */
package com.lanvebex.performancespec;

import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecException;
import com.lanvebex.enovia.performance_spec.dao.exceptions.PerformanceSpecInternalException;
import com.lanvebex.enovia.performance_spec.dao.factory.PSDBInstFactory;
import com.lanvebex.enovia.performance_spec.dao.model.PerformanceSpecContext;
import com.lanvebex.enovia.performance_spec.dao.schema.PSSchemaConst;
import com.lanvebex.enovia.performance_spec.dao.util.CommonUtil;
import com.lanvebex.enovia.performance_spec.dao.util.PerformanceSpecDAOUtil;
import com.lanvebex.enovia.performance_spec.util.PSResourceHandler;
import com.lanvebex.platform.model.CommonWebException;
import com.lanvebex.platform.model.itf.IOxidService;
import com.lanvebex.platform.model.itf.nav.INavBus;
import com.lanvebex.platform.model.itf.nav.INavBusObject;
import com.lanvebex.platform.model.itf.nav.IOxIdentifiable;
import com.lanvebex.platform.model.mbom.services.MBOMServicesProvider;
import com.lanvebex.platform.model.services.IdentificationServicesProvider;
import com.lanvebex.platform.model.services.NavigationServicesProvider;
import com.lanvebex.platform.model.services.links.LinkRelationInformation;
import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.util.Pattern;
import matrix.util.StringList;

/**
 * MX JPO for the Performance specification functionality
 * 
 *
 */
public class ENOPerformanceSpec_mxJPO {

	/**
	 * @param context
	 * @param args
	 */
	public ENOPerformanceSpec_mxJPO(Context context, String[] args) {}
	
	
	

	/**
	 * Check if performance specification contains any performance characteristic before promotion
	 * @param context
	 * @param args
	 * @return
	 * @throws PerformanceSpecInternalException
	 * @throws PerformanceSpecException
	 */
	public int checkForPerformanceCharacteristics( Context context , String args[]) throws PerformanceSpecInternalException, PerformanceSpecException {
		
		try {
		    // Set without checking isSet, and the finally below calls remove unconditionally, even
		    // when an outer caller had set a context first.
		    PerformanceSpecContext.set(context);
			String physicalIdPerformanceSpec = args[0];
			List<?> performCharList = PSDBInstFactory.getPerformSpecDBInst().getPerformanceChars(physicalIdPerformanceSpec);
			// Only emptiness is tested: a specification with at least one characteristic passes
			// whatever those characteristics hold.
			if (performCharList.isEmpty()) {
				String errMsg = PSResourceHandler.getPerfrmSpecProperty("enoPerformanceSpec.Exception.PromotePerformanceSpec.NoPerformanceChar");
				try {
					// The message goes in as the $1 argument rather than being joined into the
					// command text; a failing notice is rethrown as PerformanceSpecException
					// instead of returning 1.
					MqlUtil.mqlCommand(context, "notice $1" , new String[]{errMsg});
				} catch (FrameworkException e) {
					throw new PerformanceSpecException(e.getLocalizedMessage());
				}
				return 1;
			}
			
		} finally {
			PerformanceSpecContext.remove();
		}
		return 0;
	}
	
	/**
	 * Check if every characteristic of the Performace Specification has an acceptance value before promotion
	 * @param context
	 * @param args
	 * @return
	 * @throws PerformanceSpecInternalException
	 * @throws PerformanceSpecException
	 */
    public int CheckMandatoryAcceptanceValuesForPerformanceCharacteristics(Context context, String args[]) throws PerformanceSpecInternalException, PerformanceSpecException
	{
    	// Records whether this call set the context, so that the finally undoes only this call's
    	// own set.
    	boolean isContextPushed = false;
		
    	try {
    		if(!PerformanceSpecContext.isSet()) {
    			PerformanceSpecContext.set(context);
    			isContextPushed = true;
    		}
    	
			String strPhyId = args[0];
			// Each map holds a characteristic's type and its acceptance attribute values, read by
			// the select keys used below.
			List<?> performCharList = PSDBInstFactory.getPerformSpecDBInst().getPerformanceCharsAcceptanceValues(strPhyId);
			
		    boolean isSuccess = true;
			Iterator<?> iterator = performCharList.iterator();
			while(iterator.hasNext()) {
				Map map = (Map) iterator.next();
				// A measurement characteristic fails only when min, max and target are all empty
				// strings; for example min "", max "10", target "" passes. Types other than
				// measurement and descriptive are not checked, and the loop stops at the first
				// failure.
				if(map.get("type").equals(PSSchemaConst.TYPE_MEASUREMENTCHAR)) {
					if(map.get(PSSchemaConst.SELECT_ATTR_MC_MIN).equals("") &&
							    map.get(PSSchemaConst.SELECT_ATTR_MC_MAX).equals("") &&
							    map.get(PSSchemaConst.SELECT_ATTR_MC_TARGET).equals("")) {
						isSuccess = false;
						break;
					}

				}else if(map.get("type").equals(PSSchemaConst.TYPE_DESCRIPTIVECHAR)) {
					// A descriptive characteristic needs a non-empty target value.
					if(map.get(PSSchemaConst.SELECT_ATTR_DC_TARGET).equals("")) {
						isSuccess = false;
						break;
					}
				}
			}
	    
			if (!isSuccess) {
					String errMsg = PSResourceHandler.getPerfrmSpecProperty("enoPerformanceSpec.Exception.PromotePerformanceSpec.AcceptanceCriteriaMissing");
						try {
							MqlUtil.mqlCommand(context, "notice $1" , new String[]{errMsg});
						} catch (FrameworkException e) {
							throw new PerformanceSpecException(e.getLocalizedMessage());
						}
						return 1;
			}
			
			return 0;
    	}
		finally {
			if(isContextPushed) {
				PerformanceSpecContext.remove();
			}
		}
	}
	
    /**
     * Check that every performance specification used on the object belongs to its physical product
     * and is not obsolete before promotion
     * @param context
     * @param args
     * @return
     * @throws CommonWebException
     * @throws PerformanceSpecInternalException
     * @throws PerformanceSpecException
     * @throws Exception
     */
    public int CheckInvalidPerformanceSpecifications( Context context , String args[]) throws CommonWebException, PerformanceSpecInternalException, PerformanceSpecException, Exception
    {
		boolean isInvalidSpecFound = false;
		
		try {
			PerformanceSpecContext.set(context);
			
			String physicalIdPerformanceSpec = args[0];
			//Get associated Physical Product
			String physicalIDPhysicalProduct = null;
			IOxidService oxidSvc = IdentificationServicesProvider.getOxidService();
			// Resolves the specification's physical id to an oxid and wraps it as a navigation
			// object, the single input to the scoped-reference lookup.
			INavBusObject navBusObject = NavigationServicesProvider.getNavBusProvider().createNavBusObject(context, oxidSvc.getOxidFromPid(context, physicalIdPerformanceSpec));
			List<INavBusObject> entityObjectL = new ArrayList<>();
			entityObjectL.add(navBusObject);
			boolean[] navigationDirection = new boolean[] { true, false , false};
			List<LinkRelationInformation> objectInformation = MBOMServicesProvider.getNavigationServices().getScopedReferencesFromList(context, entityObjectL,
					navigationDirection);
			// The owning physical product is taken as the first pointed object of the first scoped
			// reference; if any level is null or empty, physicalIDPhysicalProduct stays null.
			if (objectInformation != null && !objectInformation.isEmpty() && objectInformation.get(0) != null) {
				LinkRelationInformation linkRelationInformation = objectInformation.get(0);
				List<List<INavBus>> pointedObjectLL = linkRelationInformation.getPointedObjects();
				if (pointedObjectLL != null && !pointedObjectLL.isEmpty() && pointedObjectLL.get(0) != null) {
					List<INavBus> physicalProductL = pointedObjectLL.get(0);
					if (physicalProductL != null && !physicalProductL.isEmpty()) {
						INavBus physicalProduct = physicalProductL.get(0);
						IOxIdentifiable ownerPhysicalProduct = (IOxIdentifiable) physicalProduct;
						physicalIDPhysicalProduct = ownerPhysicalProduct.getOxid().getPhysicalid();
					}
				}
			}
			
			Pattern perfrmSpecOfPattern = new Pattern(PSSchemaConst.REL_PERFORMANCESPECOF);
			Pattern perfrmSpecUsedOnPattern = new Pattern(PSSchemaConst.REL_PERFORMANCESPEC_USEDON);
			Pattern perfrmSpecBasePattern = new Pattern(PSSchemaConst.TYPE_PERFORMANCESPEC);
			
			StringList busSelects = StringList.create("physicalid", "current");
			StringList relSelect = StringList.create();
			relSelect.add("id");
			MapList associatedSpecMapList = new MapList();
			Map<String, Map> mapPhysicalIdToMap = new HashMap<>();
			// With no owning product this map stays empty, so any used-on specification found
			// below is treated as invalid; with none used on, the check still passes.
			if (physicalIDPhysicalProduct != null) {
				// Specifications linked to the product through PerformanceSpecOf, one level deep,
				// each with its physical id and current state.
				associatedSpecMapList = PerformanceSpecDAOUtil.getRelatedObjects(physicalIDPhysicalProduct,
						perfrmSpecOfPattern.getPattern(),
						perfrmSpecBasePattern.getPattern(), 
						busSelects,
						relSelect,
						true, 
						false, 
						(short)1);
				mapPhysicalIdToMap=groupMapBasedOnId(associatedSpecMapList);
			}
			
			// Specifications linked to the object through PerformanceSpecUsedOn, with the same
			// selects, so both lists key on physical id.
			MapList usedOnSpecMapList = PerformanceSpecDAOUtil.getRelatedObjects(physicalIdPerformanceSpec,
					perfrmSpecUsedOnPattern.getPattern(),
					perfrmSpecBasePattern.getPattern(),
					busSelects,
					relSelect,
					true,
					false,
					(short)1);
			
			Map<String,Map> mapusedOnIdToMap=groupMapBasedOnId(usedOnSpecMapList);
			
			for (String id : mapusedOnIdToMap.keySet()) {

				Map usedOnSpecMap = mapusedOnIdToMap.get(id);
				// For example, if specs A and B are used on the object but the product owns only
				// A, B fails the check; A fails too if its current state is OBSOLETE. The loop
				// stops at the first invalid spec.
				if (!mapPhysicalIdToMap.keySet().contains(id) || ("OBSOLETE").equals(usedOnSpecMap.get("current"))) {
					isInvalidSpecFound = true;
					break;
				}
			}
			
			if (isInvalidSpecFound) {
				String errorMessage = PSResourceHandler.getPerfrmSpecProperty("enoPerformanceSpec.Exception.PromoteManufacturingItem.InvalidPerfSpec");
				try {
					MqlUtil.mqlCommand(context, "notice $1", new String[]{errorMessage});
				} catch (FrameworkException exp) {
					throw new PerformanceSpecException(exp.getLocalizedMessage());
				}
				return 1;
			}
			
			return 0;
		} finally {
			PerformanceSpecContext.remove();
		}
	}

  /**
   * Method to set the previous revision to 'obsolete'
   * @param context
   * @param args
   */
    public void obsoletePreviousRevision(Context context, String[] args)
    {
    	boolean isContextPushed = false;
    	
    	try {
    		if(!PerformanceSpecContext.isSet()) {
    			PerformanceSpecContext.set(context);
    			isContextPushed = true;
    		}
    	    	
    		String objectId = args[0];
    		// An empty string, not null, marks an object with no previous revision, in which case
    		// nothing changes.
    		String previousRevisionId = PerformanceSpecDAOUtil.getPreviousRevPhysicalId(objectId);
			if(!previousRevisionId.isEmpty()) {
				DomainObject domObj = DomainObject.newInstance(context, previousRevisionId);
				// Sets the previous revision's state directly to OBSOLETE.
				domObj.current(context, "OBSOLETE");
			}
        } 
        catch(Exception e) {
        	// Any Exception is printed and not rethrown, so a failure here does not reach the
        	// caller; the finally still removes a context this call set.
        	e.printStackTrace();
        }
    	finally {
    		if(isContextPushed) {
    			PerformanceSpecContext.remove();
			}
		}
    }
    
    public void inheritAccessOnNewRevision(Context context, String[] args) throws PerformanceSpecInternalException
    {
    	try
		{
    		// args[0] is a semicolon-separated list; only entries starting with "B" are used, each
    		// split on commas as old revision id then new revision id.
    		String[] strAttrTableInformation =  args[0].split(";");
    		for (String attr : strAttrTableInformation) {
    					if(attr.startsWith("B")){
    						// An entry without a comma has no second element, and the resulting
    						// ArrayIndexOutOfBoundsException is not caught by this method.
    						String[] strRev = attr.split(",");
    						String oldRevisionId = strRev[0];
    						String newRevisionId = strRev[1];
    						// Access is granted from the object that the old revision's own access
    						// points to, not from the old revision itself.
    						String accessedId = getAccessObjectIdFor(context, oldRevisionId);
    						String strAccessName = "Inherited Access from Physical Product";
    						List<String> lstAccessType = new ArrayList();
    						lstAccessType.add("read");
    						lstAccessType.add("show");
    						inheritAccess(context ,accessedId, newRevisionId ,strAccessName, lstAccessType);
    					}
            				}
    } 
		catch (PerformanceSpecInternalException exception)
		{
			exception.printStackTrace();
			throw exception;
		}
    }
    
    /**
     * Returns the text before the first | in the object's access selectable, or null when getInfo
     * throws FrameworkException.
     */
    private String getAccessObjectIdFor(Context context, String objectId) {
		try {
			DomainObject obj = DomainObject.newInstance(context, objectId);
			String accessInfo = obj.getInfo(context, "access"); 
			return accessInfo.substring(0 , accessInfo.indexOf("|"));
		} catch (FrameworkException exp) {
			exp.printStackTrace();
		}
		return null;
	}
    /**
     * Keys each map by its physicalid value; a later entry with the same id replaces an earlier
     * one, and an empty list gives an empty map.
     */
    private Map<String, Map> groupMapBasedOnId(MapList mapList) throws PerformanceSpecInternalException {
    	Map<String, Map> mapPhysicalIdToMap= new HashMap<>();
    	for (int nIndex = 0; nIndex < mapList.size(); nIndex++) {
    		Map<String, Object> tempRelatedObjMap = (Map<String, Object>) mapList.get(nIndex);
    		mapPhysicalIdToMap.put((String) tempRelatedObjMap.get("physicalid"), tempRelatedObjMap);
    	}
		return mapPhysicalIdToMap;
    }
	private void inheritAccess(Context context, String fromId, String objectId,
			String accessType, List<String> accessMask) throws PerformanceSpecInternalException {
		
		
		// Three fixed slots for object, source and access name, plus one per mask.
		String[] args = new String[accessMask.size() + 3];
		args[0] = objectId;
		args[1] = fromId;
		args[2] = accessType;

		try {
			
			
			String cmd = "modify bus $1 add access bus $2 for $3 as ";
			// Masks begin at $4, after the object, source and access name, and the trailing comma
			// is removed.
			int index = 4;
			for (String mask : accessMask) {
				cmd = CommonUtil.stringConcat(new Object[]{cmd, "$" ,index , ","});
				args[index-1] = mask;
				index++;
			}
			// With masks read and show, the loop builds "...as $4,$5," and this cut gives "...as
			// $4,$5", with args [objectId, fromId, accessType, read, show].
			cmd = cmd.substring(0, cmd.lastIndexOf(","));
			MqlUtil.mqlCommand(context, cmd , args);
		} catch (FrameworkException e) {
			// The MQL failure is wrapped, so inheritAccessOnNewRevision's catch prints and
			// rethrows it.
			throw new PerformanceSpecInternalException(e.getLocalizedMessage());
		}
	}
    
	/**
	 * Passes only when the object has no next revision and args[0], compared case-insensitively,
	 * is RELEASED or OBSOLETE.
	 */
	public int maturityStateCheck( Context context, String args[]) throws PerformanceSpecInternalException, PerformanceSpecException {
		boolean isContextPushed= false;
		try {
			if(!PerformanceSpecContext.isSet()) {
				PerformanceSpecContext.set(context);
			isContextPushed = true;
			}
			String strCurrentState = args[0];
			String objectId = args[1];
			String nextRevisionId = PerformanceSpecDAOUtil.getNextRevPhysicalId(objectId);
			boolean isSuccess = false;
			// For example, state "Released" with no next revision returns 0; state IN_WORK, or any
			// state once a next revision exists, posts the notice and returns 1.
			if(nextRevisionId.isEmpty()) {
				if(strCurrentState.equalsIgnoreCase("RELEASED") || strCurrentState.equalsIgnoreCase("OBSOLETE")) {
					isSuccess = true;
				}
			}
			
			if(isSuccess) {
				return 0;	
			}
			
			String errMsg = PSResourceHandler.getPerfrmSpecProperty("enoPerformanceSpec.Exception.PromotePerformanceSpec.maturityCheck");
			try {
				MqlUtil.mqlCommand(context, "notice $1" , new String[]{errMsg});
			} catch (FrameworkException e) {
				throw new PerformanceSpecException(e.getLocalizedMessage());
			}
		}finally {
			if(isContextPushed) {
				PerformanceSpecContext.remove();
			}
		}
		// Reached only after the notice was posted; a failing notice throws instead.
		return 1;
	}
}
