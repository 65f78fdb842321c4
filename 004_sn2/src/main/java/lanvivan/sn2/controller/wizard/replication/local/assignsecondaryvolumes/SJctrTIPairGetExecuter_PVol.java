/*
 * Handles a selection of plain P-Vols given as SJmoLdevIndex. checkInputData checks the element
 * class and keeps the list. checkConstractData looks up each P-Vol in the cached TI P-Vol status
 * and checks the summed pair count against 32768. createGetInputData builds a TI P-Vol pair
 * request that lists every selected P-Vol, and getTIPair converts the whole reply through the base
 * createAvailablePairList. checkGetInfo then reports, in a single error table, the selected P-Vols
 * that have no available pair.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairParam;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetTiPvolPairParam;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTIPairGetExecuter_PVol extends SJctrTIPairGetExecuter {

	/**
	 * Empty until checkInputData; its order decides the order of the request array.
	 */
	private List<SJmoLdevIndex> selectPVolList = Collections.emptyList();

	private final int MAX_SELECT_PVOL_NUM = 32;

	@Override
	public boolean checkInputData(List<?> inputDataList) {

		// ObjectListの段階ではクラス確認だけ.
		for (Object inputData : inputDataList) {
			// Every element is checked, and each non-LDEV element reports EC_LOGICALERR_CHK1.
			if (!(inputData instanceof SJmoLdevIndex)) {
				// WIZARD第一段階エラー
				SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK1);
			}
		}

		// Keeps a reference to the caller's list through an unchecked cast.
		selectPVolList = (List<SJmoLdevIndex>)inputDataList;

		return true;
	}

	@Override
	public boolean checkConstractData() {
		// ちゃんとソートされている前提で

		List<SJmoTiPvolStatus> tiPVolStatusList =
		    (List<SJmoTiPvolStatus>)getCache(SJmoGetTiPvolStatus.class);

		if (tiPVolStatusList == null || tiPVolStatusList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(),
					"checkConstructData", "SJmoTiPvolStatus is null or Empty.");
			SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK2);
		}
		// Only the first status entry is used.
		SJmoTiPvolStatus tiPVolStatusInfo = tiPVolStatusList.get(0);
		SJmoTiPvolInfo[] tiPVolArray = tiPVolStatusInfo.getTiPvolInfo();

		// ペア数上限確認. 選択したPVolのペア数合計が上限を超えていないかを確認する.
		int ssDataNum = 0;

		for (SJmoLdevIndex selectPVol : selectPVolList) {
			// Natural-order binary search of an SJmoLdevIndex in the P-Vol info array; a negative
			// result means the selected LDEV is not a TI P-Vol.
			int index = Arrays.binarySearch(tiPVolArray, selectPVol);
			if (index < 0) {
				// 非TIPVolを選択していた場合
				SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_SELECT_LDEV_NOT_TIPVIL);
			}
			SJmoTiPvolInfo tiPVolInfo = tiPVolArray[index];
			// For example, P-Vols with 10000, 15000 and 8000 pairs sum to 33000, which is over
			// 32768 and reports EC_OVER_PAIRNUM_SELECT_PVOL; a sum of exactly 32768 passes.
			ssDataNum += tiPVolInfo.getPairnum();
		}

        if (ssDataNum > 32768) {
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_OVER_PAIRNUM_SELECT_PVOL);
        }

		return true;
	}

	@Override
	protected SJmoGetKind_IF createGetInputData() {
		// MRCFgetTiPvolPairInfo_IN => SJctrGetMRCFgetTiPvolPairParam
		int getNum = selectPVolList.size();

		MRCFgetTiPvolPairParam param = new MRCFgetTiPvolPairParam();

		param.setPvolNum(getNum);

        RJiLDEVIndex[] getLdevArray = new RJiLDEVIndex[getNum];
        for (int index = 0; index < getNum; index++) {
            SJmoLdevIndex pVolIndex = selectPVolList.get(index);
            RJiLDEVIndex getLdev = new RJiLDEVIndex();
            getLdev.setLDEVIndex(pVolIndex.getSLdkc(), pVolIndex.getSCu(), pVolIndex.getSLdev());
            getLdevArray[index] = getLdev;
        }

		param.setPvolList(getLdevArray);

		MRCFgetTiPvolPairInfo_IN input = new MRCFgetTiPvolPairInfo_IN();
		input.setTiPvolPairParam(param);

		return new SJctrGetMRCFgetTiPvolPairParam(input);
	}

	@Override
	protected List<SJctrCreateTIPairInfo> getTIPair() {
		List<SJctrCreateTIPairInfo> retList = Collections.emptyList();

		SJmoThroughRmiData getInfo = getThroughRmiData();

		// The reply object is cast to the P-Vol pair output type.
		MRCFgetTiPvolPairInfo_OUT outPut = (MRCFgetTiPvolPairInfo_OUT)getInfo.getObjRmi();

		// GetRangeなし. 取得したPairListをまとめて変換する.
        MRCFgetTiPairList tiPairInfoList = outPut.getDataInf();
		MRCFgetTiPairInfo[] tiPairInfoArray = tiPairInfoList.getTiPairInfo();
		retList = createAvailablePairList(tiPairInfoArray);

		return retList;
	}

	@Override
	protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList) {
		// PVolがPairList上にないかを確認する.

		if (tiPairList == null) {
			SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_NO_ASSIGNSVOL_PAIR);
		}

		// The comparator matches list entries against an SJmoLdevIndex by P-Vol; the binary search
		// relies on createAvailablePairList's sort order agreeing with it.
		Comparator<Object> pVolComp = SJctrCreateTIPairInfo.CreatePVolComparator();
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(selectPVolList.size());
		for (SJmoLdevIndex selectPVol : selectPVolList) {
			if (Collections.binarySearch(tiPairList, selectPVol, pVolComp) < 0) {
				// ペアがないのでエラー
				SJctrError err = new SJctrError(209,
						22, SJctrAssignSVolSubWizard.EC_SELECT_PVOL_NO_ASSIGNSVOL_PAIR);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(selectPVol, err);
				errColumnList.add(errColumn);
			}
		}

		if (!errColumnList.isEmpty()) {
			// エラーとなったPVolをPVolErrorTableModelで表示する.
			List<SJmoLdevIndex> errLdevList = new ArrayList<SJmoLdevIndex>(errColumnList.size());
			// The error P-Vols are collected and sorted by SJmoLdevIndex natural order to become
			// the table keys.
			for (SJctrErrorColumnData errColumn : errColumnList) {
				SJmoLdevIndex errLdev = (SJmoLdevIndex)errColumn.getKeyObj();
				errLdevList.add(errLdev);
			}
			// sort
			Collections.sort(errLdevList);

			// errTable
			SJctrPVolErrorTableModel errTable = new SJctrPVolErrorTableModel();

			// CreateError関数に渡す前に初期化作業
			errTable.setDataController(dc);
			// The table gets the controller, guidance, model and the proxy's model data before the
			// keys are set and makeDataModel builds it.
			errTable.initGuidance(dc.getOwner().getComUtility());
			errTable.createModelDirect();
			errTable.divideModelData(dc.getProxy().getModelDataMap());
			errTable.setTableKeyData(errLdevList);
			errTable.makeDataModel();

			// All failing P-Vols are reported together in one error table rather than one error
			// each.
			SJctrCreateTIPairUtility.createErrorTable(dc, errTable, errColumnList);
		}
		// Always returns true, whatever errors were reported.
		return true;
	}

}
