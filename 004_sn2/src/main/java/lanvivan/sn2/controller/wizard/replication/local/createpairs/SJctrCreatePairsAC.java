package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.MRCFsetCreatePair;
import lanvivan.serverux.dataimpl.MRCFsetCrtPairMain;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSplitPair;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.serverux.dataimpl.SIErrorInf;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Apply controller for creating local replication pairs.
 * <p>
 * SI and SIMF (copy types 1 and 0): the pairs go by MRCFsetCrtPairMain, the L1 pairs first so
 * that an L2 pair finds its P-VOL (an L1 S-VOL) made; when the pairs are to be split after the
 * creation the same pairs follow by MRCFsetSptPairMain (split type of the pair configuration), in
 * the same transaction, whose result is then the one read. Snapshot (2) and thin image (3): one
 * MRCFsetQSPairInfo_IN with a create command per pair. The result of each pair is matched by its
 * S-VOL (SI, SIMF) or by its position (snapshot).
 * </p>
 */
public class SJctrCreatePairsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** Command kind: create pair */
	private static final short PAIR_CREATE = 1;
	/** Command option: P-VOL and S-VOL */
	private static final short CMDOPT_PVOL_SVOL = 0x0002;
	/** Pair kind: with S-VOL */
	private static final short PAIR_KIND_SVOL = 0;
	/** Snapshot kind by copy type (2 snapshot: 0, 3 thin image: 1) */
	private static final short SSKIND_SS = 0;
	private static final short SSKIND_TI = 1;
	/** Function code of the split */
	private static final short SPLIT_FUNC = 1;
	/** Pairs per lead time unit, and the time of a unit */
	private static final int CREATE_SET_NUM = 2048;
	private static final int CREATE_TIME = 4;

	/** Pairs sent (in the order sent) */
	private List<SJctrCreatePairInfo> applyPairList = Collections.emptyList();
	/** Configuration of the pairs */
	private SJctrPairConfigInfo pairConf = null;
	/** New snapshot groups (names by ID) */
	private Map<Integer, String> snapshotSetNameMap = Collections.emptyMap();
	/** Result of each pair sent */
	private List<SJctrError> resultData = Collections.emptyList();

	/**
	 * Sets the data to apply: the pairs with an S-VOL that do not exist yet.
	 * @param confirmData Confirm data of the wizard
	 */
	public void setApplyData(SJctrCreatePairConfirmData confirmData) {
		pairConf = confirmData.getPairConfigInfo().get(0);
		applyPairList = getApplyPairList(confirmData.getCreatePairInfo());
		snapshotSetNameMap = new HashMap<Integer, String>();
		List<SJmoSnapshotSetInfo> snapshotSetList = confirmData.getSnapshotSetInfo();
		if (snapshotSetList != null) {
			for (SJmoSnapshotSetInfo info : snapshotSetList) {
				snapshotSetNameMap.put(info.getISnapshotSetId(), info.getStrSnapshotSetName());
			}
		}
	}

	/**
	 * @param createPairList Pairs of the wizard
	 * @return The pairs to create, in the order they are sent (L1 pairs first)
	 */
	static List<SJctrCreatePairInfo> getApplyPairList(List<SJctrCreatePairInfo> createPairList) {
		List<SJctrCreatePairInfo> l1List = new ArrayList<SJctrCreatePairInfo>();
		List<SJctrCreatePairInfo> l2List = new ArrayList<SJctrCreatePairInfo>();
		for (SJctrCreatePairInfo pair : createPairList) {
			if (pair.isExisting() || SJctrCreatePairUtility.isInvalidIndex(pair)) {
				continue;
			}
			if (pair.getPrimaryMUNum() < 0) {
				l1List.add(pair);
			} else {
				l2List.add(pair);
			}
		}
		l1List.addAll(l2List);
		return l1List;
	}

	/**
	 * @return Pairs sent, in the order sent
	 */
	public List<SJctrCreatePairInfo> getApplyPairList() {
		return applyPairList;
	}

	@Override
	public ArrayList<?> getSetList() {
		short copyType = pairConf.getCopyType();
		ArrayList<Object> applyList = new ArrayList<Object>(2);
		if (copyType == 0 || copyType == 1) {
			MRCFsetCrtPairMain crtMain = new MRCFsetCrtPairMain();
			crtMain.sKind = copyType;
			crtMain.cpPace = pairConf.getCopyPace();
			crtMain.createPair = new MRCFsetCreatePair[applyPairList.size()];
			for (int i = 0; i < applyPairList.size(); i++) {
				SJctrCreatePairInfo pair = applyPairList.get(i);
				SJmoLdevIndex pVol = pair.getPVolIndex();
				MRCFsetCreatePair createPair = new MRCFsetCreatePair();
				createPair.pVolLdkc = pVol.getSLdkc();
				createPair.pVolCu = pVol.getSCu();
				createPair.pVolLdev = pVol.getSLdev();
				createPair.muNum = pair.getSMuNum();
				createPair.sVolLdkc = pair.getSLdkc();
				createPair.sVolCu = pair.getSCu();
				createPair.sVolLdev = pair.getSLdev();
				crtMain.createPair[i] = createPair;
			}
			applyList.add(crtMain);
			if (pairConf.isSplit()) {
				MRCFsetSptPairMain sptMain = new MRCFsetSptPairMain();
				sptMain.setKind(copyType);
				sptMain.setSFunc(SPLIT_FUNC);
				sptMain.setCopyPace(pairConf.getCopyPace());
				sptMain.setSplitType(pairConf.getSplitType());
				MRCFsetSplitPair[] splitPairs = new MRCFsetSplitPair[applyPairList.size()];
				for (int i = 0; i < applyPairList.size(); i++) {
					MRCFsetCreatePair c = crtMain.createPair[i];
					MRCFsetSplitPair splitPair = new MRCFsetSplitPair();
					splitPair.pVolLdkc = c.pVolLdkc;
					splitPair.pVolCu = c.pVolCu;
					splitPair.pVolLdev = c.pVolLdev;
					splitPair.muNum = c.muNum;
					splitPair.sVolLdkc = c.sVolLdkc;
					splitPair.sVolCu = c.sVolCu;
					splitPair.sVolLdev = c.sVolLdev;
					splitPairs[i] = splitPair;
				}
				sptMain.setSplitPair(splitPairs);
				applyList.add(sptMain);
			}
		} else {
			MRCFsetQSPairDetail[] details = new MRCFsetQSPairDetail[applyPairList.size()];
			for (int i = 0; i < applyPairList.size(); i++) {
				SJctrCreatePairInfo pair = applyPairList.get(i);
				MRCFsetQSPairDetail detail = new MRCFsetQSPairDetail();
				detail.setSCmdKind(PAIR_CREATE);
				detail.setSSnapshotKind((copyType == 3) ? SSKIND_TI : SSKIND_SS);
				detail.setSCmdOpt(CMDOPT_PVOL_SVOL);
				detail.setSPairKind(PAIR_KIND_SVOL);
				SJmoLdevIndex pVol = pair.getPVolIndex();
				RJiLDEVIndex pVolIndex = new RJiLDEVIndex();
				pVolIndex.setLDEVIndex(pVol.getSLdkc(), pVol.getSCu(), pVol.getSLdev());
				detail.setPVolIndex(pVolIndex);
				RJiLDEVIndex sVolIndex = new RJiLDEVIndex();
				sVolIndex.setLDEVIndex(pair.getSLdkc(), pair.getSCu(), pair.getSLdev());
				detail.setSVolIndex(sVolIndex);
				detail.setSMuNum(pair.getSMuNum());
				detail.setSPoolId((short) pair.getISVolPoolId());
				detail.setStrSnapshotSetName(snapshotSetNameMap.get(pair.getISnapshotSetId()));
				details[i] = detail;
			}
			MRCFsetQSPairMain qsMain = new MRCFsetQSPairMain();
			qsMain.setIPairNum(details.length);
			qsMain.setPairInf(details);
			applyList.add(new MRCFsetQSPairInfo_IN(qsMain));
		}
		return applyList;
	}

	/**
	 * Stores the result of each pair and sets the overall error.
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		if (resultObject instanceof List<?>) {
			List<?> results = (List<?>) resultObject;
			resultObject = results.isEmpty() ? null : results.get(results.size() - 1);
		}
		List<Integer> errorCodes = new ArrayList<Integer>(applyPairList.size());
		if (resultObject instanceof MRCFsetQSPairInfo_OUT) {
			MRCFsetQSPairMain qsMain = ((MRCFsetQSPairInfo_OUT) resultObject).getResult();
			MRCFsetQSPairDetail[] details = (qsMain == null) ? null : qsMain.getPairInf();
			for (int i = 0; i < applyPairList.size(); i++) {
				errorCodes.add((details != null && i < details.length) ? details[i].getIErrorCode() : 107004);
			}
		} else {
			MRCFErrorDetail[] details = null;
			if (resultObject instanceof MRCFErrorInf) {
				details = ((MRCFErrorInf) resultObject).getErrorDetail();
			} else if (resultObject instanceof SIErrorInf) {
				details = ((SIErrorInf) resultObject).tDetail;
			}
			Map<Integer, Integer> sVolErrorMap = new HashMap<Integer, Integer>();
			if (details != null) {
				for (MRCFErrorDetail detail : details) {
					if (detail != null && detail.getErrCode() != 0) {
						SJmoLdevIndex sVol = new SJmoLdevIndex();
						sVol.setSLdkc(detail.getSvolLdkc());
						sVol.setSCu(detail.getSvolCu());
						sVol.setSLdev(detail.getSvolLdev());
						sVolErrorMap.put(SJctrReplicationUtility.getLdevIndexKey(sVol), detail.getErrCode());
					}
				}
			}
			for (SJctrCreatePairInfo pair : applyPairList) {
				Integer errorCode = (details == null) ? Integer.valueOf(107004)
					: sVolErrorMap.get(SJctrReplicationUtility.getLdevIndexKey(pair));
				errorCodes.add((errorCode == null) ? 0 : errorCode.intValue());
			}
		}

		resultData = new ArrayList<SJctrError>(errorCodes.size());
		Set<Integer> mix = new HashSet<Integer>();
		for (Integer errorCode : errorCodes) {
			resultData.add(new SJctrError(70, 5, errorCode));
			if (errorCode != 0) {
				mix.add(errorCode);
			}
		}
		SJctrError result;
		if (mix.isEmpty()) {
			result = new SJctrError(70, 22, 0);
		} else if (mix.size() == 1) {
			result = new SJctrError(70, 5, mix.iterator().next());
		} else {
			result = new SJctrError(201, 22, 106039);
		}
		// the base marks the apply finished (progress) and clears the code: the result is set after it
		super.setApplyResult(resultObject);
		setError(result);
	}

	@Override
	public boolean hasApplyResult() {
		return !resultData.isEmpty();
	}

	/**
	 * @return The result of each pair sent, in the order sent
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * CREATE_TIME per started CREATE_SET_NUM pairs (twice with the split)
	 */
	@Override
	public int getLeadTime() {
		int units = (applyPairList.size() + CREATE_SET_NUM - 1) / CREATE_SET_NUM;
		int leadTime = units * CREATE_TIME;
		if (pairConf != null && pairConf.isSplit()) {
			leadTime *= 2;
		}
		return leadTime;
	}
}
