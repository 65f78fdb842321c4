package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Apply controller for creating TI pairs.
 */
public class SJctrCreateTIPairAC extends SJctrApplyController {

	/** Create pair results */
	protected List<SJctrError> resultData_SetPair = Collections.emptyList();

	/** Remove S-VOL results */
	protected List<SJctrError> resultData_UnMap = Collections.emptyList();

	/** Create Pair data */
	protected List<SJctrCreateTIPairInfo> createTIPairList = Collections.emptyList();

	/** Remove S-VOL data */
	protected List<SJmoPortLunDetail> unMapSVolList = Collections.emptyList();

	/** Replaced S-VOL keys */
	protected Set<Integer> replaceSVolSet = Collections.emptySet();

	/** Command kind: create pair */
	protected final short PAIR_CREATE = 1;

	/** Command kind: unmap */
	protected final short PAIR_UNMAP = 7;

	/** Snapshot kind: TI */
	protected final short SSKIND_TI = 1;

	/** Command option: P-VOL and S-VOL */
	protected final short CMDOPT_PVOL_SVOL = 0x0002;

	/** Command option: P-VOL only */
	protected final short CMDOPT_PVOL = 0x0005;

	/** Command option: unmap S-VOL */
	protected final short CMDOPT_SVOL = 0x0003;

	/** Pair kind: with S-VOL */
	protected final short PAIR_KIND_SVOL = 0;

	/** Pair kind: without S-VOL */
	protected final short PAIR_KIND_NO_SVOL = 1;

	/** Create Pair count per unit */
	private int CREATE_SET_NUM = 2048;

	/** Create Pair time per unit */
	private int CREATE_TIME = 4;

	/** unmap pairs per send */
	protected int SEND_PAIR_NUM = 1000;

	/** unmap send overhead */
	protected int SEND_OVER_HED = 5;

	/** unmap count per unit */
	private int UNMAP_SET_NUM = 1000;

	/** unmap time per unit */
	private int UNMAP_TIME = 1;

	/**
	 * Sets the data to apply.
	 */
	public void setApplyList(List<SJctrCreateTIPairInfo> createTIPairList, List<SJmoPortLunDetail> unMapSVolList) {
		this.createTIPairList = createTIPairList;
		this.unMapSVolList = unMapSVolList;
	}

	/**
	 * Returns the list of settings to send.
	 *
	 * @return list of settings
	 */
	@Override
	public ArrayList<?> getSetList() {

		// Unmap details are added before create details, so the request removes S-VOLs before it
		// creates pairs.
		ArrayList<MRCFsetQSPairDetail> setPairDtlList = new ArrayList<MRCFsetQSPairDetail>(
				createTIPairList.size() + unMapSVolList.size());

		// Remove S-VOL
		for (SJmoPortLunDetail unMapSVolInfo : unMapSVolList) {
			MRCFsetQSPairDetail unMapPairDtl = getUnMapPairDetail(unMapSVolInfo);
			setPairDtlList.add(unMapPairDtl);
		}

		// Create Pair
		for (SJctrCreateTIPairInfo createTIPairInfo : createTIPairList) {
			MRCFsetQSPairDetail createPairDtl = getCreatePairDetail(createTIPairInfo);
			setPairDtlList.add(createPairDtl);
		}

		// command data
		MRCFsetQSPairMain setPairMain = new MRCFsetQSPairMain();
		// The pair count sent must equal the array length, so both come from the same list.
		setPairMain.setIPairNum(setPairDtlList.size());
		MRCFsetQSPairDetail[] setPairDtlArray = new MRCFsetQSPairDetail[setPairDtlList.size()];
		setPairDtlArray = setPairDtlList.toArray(setPairDtlArray);
		setPairMain.setPairInf(setPairDtlArray);

		// request
		ArrayList<MRCFsetQSPairInfo_IN> applyList = new ArrayList<MRCFsetQSPairInfo_IN>();
		MRCFsetQSPairInfo_IN setPair_IN = new MRCFsetQSPairInfo_IN(setPairMain);
		applyList.add(setPair_IN);

		return applyList;
	}

	/**
	 * Builds the detail for a create pair command.
	 */
	protected MRCFsetQSPairDetail getCreatePairDetail(SJctrCreateTIPairInfo createTIPairInfo) {

		MRCFsetQSPairDetail pairDtl = new MRCFsetQSPairDetail();
		pairDtl.setSCmdKind(PAIR_CREATE);
		pairDtl.setSSnapshotKind(SSKIND_TI);

		// P-VOL
		SJmoPortLunDetail pVOLPathInfo = createTIPairInfo.getPVolLuPathInfo();
		RJiLDEVIndex pVolindex = new RJiLDEVIndex();
		pVolindex.setLDEVIndex(pVOLPathInfo.getSLDKC(), pVOLPathInfo.getSCU(), pVOLPathInfo.getSLDEV());
		pairDtl.setPVolIndex(pVolindex);

		SJmoPoolNameInfo poolNameInfo = createTIPairInfo.getPoolNameInfo();
		// The pool ID is narrowed to short; values outside the short range wrap.
		pairDtl.setSPoolId((short) poolNameInfo.getPoolId());

		SJmoSnapshotSetInfo ssGrpInfo = createTIPairInfo.getSnapshotGroupInfo();
		pairDtl.setStrSnapshotSetName(ssGrpInfo.getStrSnapshotSetName());

		SJmoPortLunDetail sVOLPathInfo = createTIPairInfo.getSVolLuPathInfo();
		// A null S-VOL path selects the pair kind and option for a pair without S-VOL.
		if (sVOLPathInfo != null)  {
			// with S-VOL
			pairDtl.setSPairKind(PAIR_KIND_SVOL);
			pairDtl.setSCmdOpt(CMDOPT_PVOL_SVOL);
			RJiLDEVIndex sVolindex = new RJiLDEVIndex();
			sVolindex.setLDEVIndex(sVOLPathInfo.getSLDKC(), sVOLPathInfo.getSCU(), sVOLPathInfo.getSLDEV());
			pairDtl.setSVolIndex(sVolindex);

		} else {
			// without S-VOL
			pairDtl.setSPairKind(PAIR_KIND_NO_SVOL);
			pairDtl.setSCmdOpt(CMDOPT_PVOL);
		}

		return pairDtl;
	}

	/**
	 * Builds the detail for an unmap S-VOL command.
	 */
	protected MRCFsetQSPairDetail getUnMapPairDetail(SJmoPortLunDetail unMapSVolInfo) {

		MRCFsetQSPairDetail pairDtl = new MRCFsetQSPairDetail();
		pairDtl.setSCmdKind(PAIR_UNMAP);
		pairDtl.setSSnapshotKind(SSKIND_TI);
		pairDtl.setSCmdOpt(CMDOPT_SVOL);

		// S-VOL
		RJiLDEVIndex sVolindex = new RJiLDEVIndex();
		sVolindex.setLDEVIndex(unMapSVolInfo.getSLDKC(), unMapSVolInfo.getSCU(), unMapSVolInfo.getSLDEV());
		pairDtl.setSVolIndex(sVolindex);

		return pairDtl;
	}

	/**
	 * Stores the results from MRCFsetQSPairInfo_OUT and sets the overall error.
	 */
	@Override
	protected void setApplyResult(Object resultObject) {

		MRCFsetQSPairInfo_OUT out = (MRCFsetQSPairInfo_OUT)resultObject;
		MRCFsetQSPairMain qspairmain = out.getResult();

		MRCFsetQSPairDetail[] pairDtlArray = qspairmain.getPairInf();
		// Collects distinct non-zero error codes to decide the overall result below.
		Set<Integer> mix = new HashSet<Integer>(pairDtlArray.length);

		// result lists
		resultData_SetPair = new ArrayList<SJctrError>(createTIPairList.size());
		// Both result lists are recreated before createError fills them, so results from an
		// earlier apply are not kept.
		resultData_UnMap = new ArrayList<SJctrError>(unMapSVolList.size());

		for (MRCFsetQSPairDetail resultDtl : pairDtlArray) {
			// createError also appends to the create or unmap result list by command kind; results
			// of any other kind are not stored in either list.
			SJctrError error = createError(resultDtl);
			int errorCode = error.getError();
			if (errorCode != 0)
				mix.add(errorCode);
		}

		// check create pair result count
		if (createTIPairList.size() != resultData_SetPair.size()) {
			// The count checks expect one create result per requested pair and one unmap result
			// per S-VOL not in replaceSVolSet; the created error is not stored or thrown.
			SJctrCreateTIPairUtility.createError(107004);
		}

		// check unmap result count
		if (unMapSVolList.size() - replaceSVolSet.size() != resultData_UnMap.size()) {
			SJctrCreateTIPairUtility.createError(107004);
		}

		// overall result: success, the single error code, or a mixed error
		SJctrError result = null;
		// No distinct error code means success, one code is reported as that error, and two or
		// more become a single mixed error.
		if (mix.isEmpty())
			result = new SJctrError(70, 22, 0);
		else if (mix.size() == 1) {
			Object[] errArray = mix.toArray();
			int error = (Integer)errArray[0];
			result = new SJctrError(70, 5, error);
		}
		else {
			result = new SJctrError(201, 22, 106039);
		}
		setError(result);
	}

	/**
	 * Creates the error for one result and adds it to the matching result list.
	 */
	protected SJctrError createError(MRCFsetQSPairDetail resultDtl) {

		int errorCode = resultDtl.getIErrorCode();
		SJctrError error = new SJctrError(70, 5, errorCode);

		// sort by command kind
		short cmdKind = resultDtl.getSCmdKind();
		if (cmdKind == PAIR_CREATE)
			resultData_SetPair.add(error);
		else if (cmdKind == PAIR_UNMAP)
			resultData_UnMap.add(error);

		return error;
	}

	/**
	 * Returns whether any apply result exists.
	 */
	@Override
	public boolean hasApplyResult() {
		boolean ret = true;

		// Returns false only when both result lists are empty, which is also the state before any
		// result has been set.
		if (resultData_SetPair.isEmpty() && resultData_UnMap.isEmpty())
			ret = false;

		return ret;
	}

	/**
	 * Returns the result lists.
	 *
	 * @return create pair results and remove S-VOL results
	 */
	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		List<List<SJctrError>> resultData = new ArrayList<List<SJctrError>>();
		resultData.add(resultData_SetPair);
		resultData.add(resultData_UnMap);
		return resultData;
	}

	/**
	 * Create Pair lead time
	 * (CREATE_TIME per started CREATE_SET_NUM pairs)
	 *
	 * @return leadTime
	 */
	protected int getCreatePairLeadTime(List<?> pairList) {

		int leadTime = 0;

		if (!pairList.isEmpty()) {

			int pairNum = pairList.size();

			// full units
			leadTime = pairNum / CREATE_SET_NUM * CREATE_TIME;

			// remainder | CREATE_TIME
			if ((pairNum % CREATE_SET_NUM) > 0)
				leadTime += CREATE_TIME;
		}

		return leadTime;
	}

	/**
	 * Unmap lead time
	 * (send overhead plus unmap time, both per started unit)
	 *
	 * @return leadTime
	 */
	protected int getUnmapSVolLeadTime(List<?> sVolList) {

		int leadTime = 0;

		if(!sVolList.isEmpty()) {

			int pairNum = sVolList.size();

			// send overhead for full units
			leadTime += (pairNum / SEND_PAIR_NUM) * SEND_OVER_HED;

			// remainder | SEND_OVER_HED
			if ((pairNum % SEND_PAIR_NUM) > 0)
				leadTime += SEND_OVER_HED;

			// unmap time for full units
			leadTime += (pairNum / UNMAP_SET_NUM) * UNMAP_TIME;

			// remainder | UNMAP_TIME
			if ((pairNum % UNMAP_SET_NUM) > 0)
				leadTime += UNMAP_TIME;
		}

		return leadTime;
	}

	/**
	 * Returns the lead time.
	 *
	 * @return Create Pair time plus S-VOL unmap time
	 */
	@Override
	public int getLeadTime() {

		// An empty list adds zero, so with nothing to apply the lead time is zero.
		int leadTime = getCreatePairLeadTime(createTIPairList) + getUnmapSVolLeadTime(unMapSVolList);

		return leadTime;
	}
}
