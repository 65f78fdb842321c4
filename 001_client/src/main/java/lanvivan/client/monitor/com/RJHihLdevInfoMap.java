/*
 * Caches LDEV and parity group detail records for the volumes named in an auto or manual plan
 * progress object, so callers can look them up by index. Each collectInfo clears both maps,
 * gathers the distinct source and target LDEV indexes, and fetches their details in one supplier
 * call. It then gathers and fetches parity groups the same way. For an auto plan the group numbers
 * come straight from the plan; for a manual plan they are read from the LDEV details just cached,
 * so the LDEV map must be filled first.
 */
package lanvivan.client.monitor.com;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.data.HIHsmAutoPlanProgress;
import lanvivan.serverux.data.HIHsmManualPlanProgress;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

//********************************************************************************
// LDEV/PG Information Class
//********************************************************************************
public class RJHihLdevInfoMap
						implements RJHihDef {

	//******************************
	// LDEV Information
	//******************************
	private HashMap ldevInfoMap = new HashMap();

	//******************************
	// PG Information
	//******************************
	private HashMap pgInfoMap = new HashMap();

	//******************************
	// Data Supplier
	//******************************
	private RJHihDataSupplier supplier = null;
	
	//**********************************************************************
	// Constructor
	//**********************************************************************
	public RJHihLdevInfoMap(
		RJHihDataSupplier supplier) {

		// The supplier must be non-null before collectInfo runs, since both fetch steps call it.
		this.supplier = supplier;
	}

	//**********************************************************************
	// Map Information Clear
	//**********************************************************************
	public void clear() {

		// collectInfo calls this first, so lookups never return records from an earlier plan.
		this.ldevInfoMap.clear();
		this.pgInfoMap.clear();
	}

	//**********************************************************************
	// LDEV Information
	//**********************************************************************
	public RJiLDEVInfoDetail3 getLDEVInfoDetail(
		Robj_interface_RJiLDEVIndex ldevIndex) {

		// Returns null when the LDEV was not fetched. Entries are stored with the detail as its
		// own key, so a lookup by an index finds one only through the equality and hash that the
		// index and detail types share.
		return (RJiLDEVInfoDetail3)this.ldevInfoMap.get(ldevIndex);
	}

	//**********************************************************************
	// PG Information
	//**********************************************************************
	public Robj_interface_RJiPGInfoDetail getPGInfoDetail(
		Robj_interface_RJiPGIndex pgIndex) {

		// Same rule as the LDEV lookup: the detail is its own key, and a group not fetched gives
		// null.
		return (Robj_interface_RJiPGInfoDetail)this.pgInfoMap.get(pgIndex);
	}

	//**********************************************************************
	// Collect Information (HIHSM Auto Plan)
	//**********************************************************************
	public void collectInfo(
		HIHsmAutoPlanProgress autoPlan) {
	
		// Clear
		clear();

		// LDEV Information
		creatLDEVInfoMap(
			autoPlan.getSourceLDKC(),
			autoPlan.getSourceCU  (),
			autoPlan.getSourceLDEV(),
			autoPlan.getTargetLDKC(),
			autoPlan.getTargetCU  (),
			autoPlan.getTargetLDEV());

		// PG Information
		creatPGInfoMap(
			autoPlan.getSourceFB4(),
			autoPlan.getSourcePG (),
			autoPlan.getTargetFB4(),
			autoPlan.getTargetPG ());
	}

	//**********************************************************************
	// Collect Information (HIHSM Manual Plan)
	//**********************************************************************
	public void collectInfo(
		HIHsmManualPlanProgress manualPlan) {

		// Clear
		clear();
		
		// Source/Target Information
		int[] sourceLDKC = manualPlan.getSourceLDKC();
		// The six arrays are paired by position: entry i of the source arrays is one source LDEV
		// and entry i of the target arrays is its target.
		int[] sourceCU   = manualPlan.getSourceCU  ();
		int[] sourceLDEV = manualPlan.getSourceLDEV();
		int[] targetLDKC = manualPlan.getTargetLDKC();
		int[] targetCU   = manualPlan.getTargetCU  ();
		int[] targetLDEV = manualPlan.getTargetLDEV();

		// LDEV Information
		creatLDEVInfoMap(
			sourceLDKC,sourceCU,sourceLDEV,
			targetLDKC,targetCU,targetLDEV);

		// PG Information
		creatPGInfoMap(
			sourceLDKC,sourceCU,sourceLDEV,
			targetLDKC,targetCU,targetLDEV);
	}

	//**********************************************************************
	// Create LDEV Information Map
	//**********************************************************************
	private void creatLDEVInfoMap(
		int[] sourceLDKC, int[] sourceCU, int[] sourceLDEV,
		int[] targetLDKC, int[] targetCU, int[] targetLDEV) {

		// idList holds each index at most once, checked with contains, so one supplier call covers
		// every distinct LDEV. Example: pairs A to B and B to C give the list A, B, C.
		ArrayList idList = new ArrayList();

		RJiLDEVIndex indexWork = null;

		// Source/Target Information (pairwise)
		for (int i=0; i < sourceLDKC.length; i++) {

			// Source
			indexWork = new RJiLDEVIndex();
			// The loop bound comes from sourceLDKC alone, so every other array must be at least as
			// long or the indexing throws ArrayIndexOutOfBoundsException.
			indexWork.setLDEVIndex((short)sourceLDKC[i],(short)sourceCU[i],(short)sourceLDEV[i]);

			if((!idList.contains(indexWork)) && (this.ldevInfoMap.get(indexWork) == null)) {
				idList.add(indexWork);
			}

			// Target
			indexWork = new RJiLDEVIndex();
			indexWork.setLDEVIndex((short)targetLDKC[i],(short)targetCU[i],(short)targetLDEV[i]);

			if((!idList.contains(indexWork)) && (this.ldevInfoMap.get(indexWork) == null)) {
				idList.add(indexWork);
			}
		}

		// LDEV Information Acquisition
		if (!idList.isEmpty()) {

			// LDEV Index
			Robj_interface_RJiLDEVIndex[] ldevIndex = (Robj_interface_RJiLDEVIndex[])idList.toArray(new Robj_interface_RJiLDEVIndex[0]);
			
			// LDEV Information Acquisition
			RJiLDEVInfoDetail3[] ldevInfo = this.supplier.getLDEVInfoDetail(ldevIndex,5);
		
			// HashMap Set
			for (int i=0; i < ldevInfo.length; i++) {
				
				// Each returned detail is both key and value; an LDEV that gets no detail back has
				// no entry, and later lookups for it return null.
				this.ldevInfoMap.put(ldevInfo[i],ldevInfo[i]);
			}
		}
	}

	//**********************************************************************
	// Create PG Information Map
	//**********************************************************************
	private void creatPGInfoMap(
		int[] sourceFB4, int[] sourcePG,
		int[] targetFB4, int[] targetPG) {

		ArrayList idList = new ArrayList();

		RJiPGIndex indexWork = null;
		
		// Source/Target Information (pairwise)
		for (int i=0; i < sourceFB4.length; i++) {

			// Source
			indexWork = new RJiPGIndex();
			indexWork.setPGIndex((short)sourceFB4[i],(short)sourcePG[i]);

			// Indexes that report an external volume are never sent to the supplier, so they never
			// get a map entry; repeats within this call are skipped as in the LDEV step.
			if ((!indexWork.isExternalVolume()) &&
				(!idList.contains(indexWork)) &&
				(this.pgInfoMap.get(indexWork) == null)) {
				idList.add(indexWork);
			}

			// Target
			indexWork = new RJiPGIndex();
			indexWork.setPGIndex((short)targetFB4[i],(short)targetPG[i]);

			if ((!indexWork.isExternalVolume()) &&
				(!idList.contains(indexWork)) &&
				(this.pgInfoMap.get(indexWork) == null)) {
				idList.add(indexWork);
			}
		}

		// PG Information Acquisition
		if (!idList.isEmpty()) {

			// PG Index
			Robj_interface_RJiPGIndex[] pgIndex = (Robj_interface_RJiPGIndex[])idList.toArray(new Robj_interface_RJiPGIndex[0]);

			// PG Information Acquisition
			Robj_interface_RJiPGInfoDetail[] pgInfo = this.supplier.getPGInfoDetail(pgIndex);

			// Map Set
			for (int i=0; i < pgInfo.length; i++) {

				// Stored as its own key, like the LDEV details.
				this.pgInfoMap.put(pgInfo[i],pgInfo[i]);
			}
		}
	}
	
	//**********************************************************************
	// Create PG Information Map
	//**********************************************************************
	private void creatPGInfoMap(
		int[] sourceLDKC, int[] sourceCU, int[] sourceLDEV,
		int[] targetLDKC, int[] targetCU, int[] targetLDEV) {

		ArrayList idList = new ArrayList();

		Robj_interface_RJiLDEVIndex ldevIndex = null;
		RJiLDEVInfoDetail3 ldevInfo = null;
		Robj_interface_RJiPGIndex boxPGIndex = null;
		RJiPGIndex pgIndex = null;

		// Source/Target Information (pairwise)
		for (int i=0; i < sourceLDKC.length; i++) {

			// Source
			ldevIndex = new RJiLDEVIndex();
			ldevIndex.setLDEVIndex((short)sourceLDKC[i],(short)sourceCU[i],(short)sourceLDEV[i]);

			// Reads the detail cached by creatLDEVInfoMap, which is why the manual-plan
			// collectInfo fills the LDEV map first; an LDEV without a detail adds no parity group.
			ldevInfo = this.getLDEVInfoDetail(ldevIndex);
			if (ldevInfo != null) {

				boxPGIndex = ldevInfo.getObjVDEVIndex();
				pgIndex = new RJiPGIndex();
				// The detail's VDEV index is copied into a new RJiPGIndex built from its FB4 and
				// PG numbers, the same form as every other index in idList.
				pgIndex.setPGIndex(boxPGIndex.getIFB4(),boxPGIndex.getIPG());

				// Two LDEVs in one parity group give equal indexes, so that group is requested
				// only once.
				if ((!idList.contains(pgIndex)) &&
					(this.getPGInfoDetail(pgIndex) == null)) {
					idList.add(pgIndex);
				}
			}

			// Target
			ldevIndex = new RJiLDEVIndex();
			ldevIndex.setLDEVIndex((short)targetLDKC[i],(short)targetCU[i],(short)targetLDEV[i]);

			ldevInfo = this.getLDEVInfoDetail(ldevIndex);
			if (ldevInfo != null) {

				boxPGIndex = ldevInfo.getObjVDEVIndex();
				pgIndex = new RJiPGIndex();
				pgIndex.setPGIndex(boxPGIndex.getIFB4(),boxPGIndex.getIPG());

				if ((!idList.contains(pgIndex)) &&
					(this.getPGInfoDetail(pgIndex) == null)) {
					idList.add(pgIndex);
				}
			}
		}

		// PG Information Acquisition
		if (!idList.isEmpty()) {

			// PG Index
			Robj_interface_RJiPGIndex[] pgIndexes = (Robj_interface_RJiPGIndex[])idList.toArray(new Robj_interface_RJiPGIndex[0]);

			// PG Information Acquisition
			Robj_interface_RJiPGInfoDetail[] pgInfo = this.supplier.getPGInfoDetail(pgIndexes);

			// Map Set
			for (int i=0; i < pgInfo.length; i++) {

				this.pgInfoMap.put(pgInfo[i],pgInfo[i]);
			}
		}
	}
}
