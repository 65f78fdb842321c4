/*
 * Static helpers that turn replication records from the remote interface into model arrays indexed
 * by LDEV index, and that reconcile stored local pair data with fresh configuration.
 * makeLocalReplicationPairVolInfo folds QuickShadow records and then ShadowImage records into a
 * PVOL array and a per-PVOL SVOL list array, using makeAlSiSVolInfo for the ShadowImage SVOLs. The
 * renew and delete helpers realign entries against a volume-position bitmap, merge or drop SVOL
 * indexes, and remove ejected pairs before delNonPairInfo calls qsPVolDataInvalid. Several methods
 * run Collections.binarySearch over SVOL index lists, so those lists must stay sorted in the
 * natural order of SJmoLdevIndex. Several methods change the arrays passed in and return the same
 * reference.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.data.PairStatusCU;
import lanvivan.serverux.data.PairStatusLdev;
import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * ローカルレプリケーション/リモートレプリケーションに関するユーティリティクラス
 */
public class SJmoReplicationUtility {

    /**
     * ペアボリューム情報の作成
     * デバイスグループごとの情報をデバイス単位のコレクションに展開
     *
     * @return ペアボリューム情報
     */
	public static HashMap<String, ?> makeLocalReplicationPairVolInfo(MRCFgetPairLdev[] rmiSiPairInfo, MRCFgetQSPairLdev[] rmiQsPairInfo) {
		// Slot n holds the merged entry whose getIndex() is n; every index produced by
		// makeModelObject must be below MAX_EQIP_LDEV_LDKC or the store throws
		// ArrayIndexOutOfBoundsException.
		SJmoLocalReplicationPairVolInfo[] pVolInfoList =
			new SJmoLocalReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

        // A raw array is used because Java cannot create an array of a generic type; slot n holds
        // the SVOL entries of the PVOL at index n and stays null when there are none.
        @SuppressWarnings("rawtypes")
		ArrayList[] sVolInfoList =
        	new ArrayList[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

		// Callers read the three results back by string key and must cast them, since the map is
		// typed as Object.
		HashMap<String, Object> pairVolInfoMap = new HashMap<String, Object>();
		// Records without a pair LDEV index are collected here rather than converted, so they can
		// later be handed to delNonPairInfo.
		ArrayList<MRCFgetQSPairLdev> alNonPairInf = new ArrayList<MRCFgetQSPairLdev>();

		//////////////////////////////////
		// QuickShadowのペア情報の作成
		//////////////////////////////////
		for (int iQsCnt = 0; iQsCnt < rmiQsPairInfo.length; iQsCnt++ ) {

			// A null pair index means the record describes no pair, so it is not passed to
			// makeModelObject.
			if (null == rmiQsPairInfo[iQsCnt].getPairLdevIndex()) {

				// ペアボリューム情報なし
				// 終了ステータスまたは、QuickShadowデータ消去により発生する場合あり
				alNonPairInf.add(rmiQsPairInfo[iQsCnt]);
				continue;
			}

			// The code reads element 0 as an entry stored under its own index and element 1 as an
			// SVOL entry filed under its PVOL index, so the returned array must have at least two
			// elements.
			SJmoLocalReplicationPairVolInfo[] retList =
				(SJmoLocalReplicationPairVolInfo[]) SJmoDataUtility.makeModelObject(rmiQsPairInfo[iQsCnt]);

			// An occupied slot (from an earlier record) is merged through setQsPVolData instead of
			// being replaced, so data already stored there is kept.
			if (null != pVolInfoList[retList[0].getIndex()]) {

				// データ設定済み
				pVolInfoList[retList[0].getIndex()].setQsPVolData(retList[0]);
			} else {

				// 未設定
				pVolInfoList[retList[0].getIndex()] = retList[0];
			}

			// The key is the PVOL index of element 1, not element 1's own index, so every SVOL of
			// one PVOL ends up in the same list.
			if (null != sVolInfoList[retList[1].getPVolIndex().getIndex()]) {

				sVolInfoList[retList[1].getPVolIndex().getIndex()].add(retList[1]);
			} else {

				// The first SVOL seen for a PVOL creates its list; later ones are appended to it.
				ArrayList<SJmoLocalReplicationPairVolInfo> alQsSVolList =
					new ArrayList<SJmoLocalReplicationPairVolInfo>();

				alQsSVolList.add(retList[1]);
				sVolInfoList[retList[1].getPVolIndex().getIndex()] = alQsSVolList;
			}
		}

		//////////////////////////////////
		// ShadowImageのペア情報の作成
		//////////////////////////////////
		for (int iSiCnt = 0; iSiCnt < rmiSiPairInfo.length; iSiCnt++) {

			// ShadowImage records are processed after all QuickShadow records, so a slot filled by
			// the first loop receives the ShadowImage data through setSiPVolData.
			SJmoLocalReplicationPairVolInfo pVolInfo =
				(SJmoLocalReplicationPairVolInfo) SJmoDataUtility.makeModelObject(rmiSiPairInfo[iSiCnt]);

			if (null != pVolInfoList[pVolInfo.getIndex()]) {

				// QuickShadowでデータ設定済み
				pVolInfoList[pVolInfo.getIndex()].setSiPVolData(pVolInfo);
			} else {

				// 未設定
				pVolInfoList[pVolInfo.getIndex()] = pVolInfo;
			}

			// ShadowImageの場合はSVOLが1デバイスグループ中に
			// 複数あるため、まとめて処理する
			ArrayList<? extends SJmoLocalReplicationPairVolInfo> alSiSVolList
				= makeAlSiSVolInfo(rmiSiPairInfo[iSiCnt]);

            // The SVOL list is keyed by the ShadowImage PVOL's own index; an existing list gets
            // the new entries appended, otherwise the list from makeAlSiSVolInfo is stored as is.
            if (null != sVolInfoList[pVolInfo.getIndex()]) {

            	// QuickShadowでデータ設定済み
                sVolInfoList[pVolInfo.getIndex()].addAll(alSiSVolList);
            } else {

            	// 未設定
                sVolInfoList[pVolInfo.getIndex()] = alSiSVolList;
            }
		}

		// The arrays themselves are stored, not copies, so later changes by a caller show through
		// the map.
		pairVolInfoMap.put("STR_PVOL_LIST", pVolInfoList);
        pairVolInfoMap.put("STR_SVOL_LIST", sVolInfoList);
        pairVolInfoMap.put("STR_NONPAIR_LIST", alNonPairInf);

		return pairVolInfoMap;
	}


    /**
     * ペアSVOLデータの作成<br>
     *
     * @param siPairLdev RMI(PAIR LDEV情報)
     * @return SVOL現用ペアボリューム情報配列
     */
	public static ArrayList<? extends SJmoLocalReplicationPairVolInfo> makeAlSiSVolInfo(MRCFgetPairLdev siPairLdev) {

		// The result is never null: bad input yields this empty list.
		ArrayList<SJmoLocalReplicationPairVolInfo> alPairVol = new ArrayList<SJmoLocalReplicationPairVolInfo>();

		// A missing record or a missing SVOL list is logged and an empty list is returned instead
		// of throwing.
		if (null == siPairLdev || null == siPairLdev.getAlPairInf()) {

			SJmoUtility.putLogDetail(
				SJmoReplicationUtility.class.getSimpleName(),
				"makeAlSiSVolInfo",
				"siPairLdev is null");

			return alPairVol;
		}

		// The PVOL index is built from the record's S-prefixed LDKC, CU and LDEV values, and this
		// single object is set on every SVOL entry made below.
		SJmoLdevIndex ldIdx = new SJmoLdevIndex();
		ldIdx.setLdevIndex(siPairLdev.getSLDKC(), siPairLdev.getSCU(), siPairLdev.getSLDEV());

		// getAlPairInf is cast without checking; a list holding anything other than
		// MRCFgetPairInfEx fails later with ClassCastException.
		@SuppressWarnings("unchecked")
		ArrayList<MRCFgetPairInfEx> alRmilSiSVolList = siPairLdev.getAlPairInf();

		for (int iSVolCnt = 0; iSVolCnt < alRmilSiSVolList.size(); iSVolCnt++) {

			// Null list elements are logged with their position and skipped, so the result can be
			// shorter than the source list.
			if (null == alRmilSiSVolList.get(iSVolCnt)) {

				SJmoUtility.putLogDetail(
					SJmoReplicationUtility.class.getSimpleName(),
					"makeAlSiSVolInfo",
					"alRmilSiSVolList.get(" + iSVolCnt + ") == null"
				);

				continue;
			}

			MRCFgetPairInfEx pairInf = alRmilSiSVolList.get(iSVolCnt);

			// 種別2のデータは対象外
			if (2 == pairInf.getKind()) {

				continue;
			}

			// Each converted SVOL entry is linked back to its PVOL so
			// makeLocalReplicationPairVolInfo and later renew steps can find the owner.
			SJmoLocalReplicationPairVolInfo modelPairInf =
				(SJmoLocalReplicationPairVolInfo) SJmoDataUtility.makeModelObject(pairInf);
			modelPairInf.setPVolIndex(ldIdx);

			alPairVol.add(modelPairInf);
		}

		return alPairVol;
	}


    /**
     * SVOL情報をペアボリューム情報配列に反映
     *
     * @param alPairInfo SVOL情報リスト
     * @param srcList 反映先のペアボリューム情報配列
     * @return 反映後のペアボリューム情報配列
     * @throws SJmoException
     */
    public static SJmoLocalReplicationPairVolInfo[] setLocalReplicationSVolInfo(
    		ArrayList<SJmoLocalReplicationPairVolInfo> alPairInfo,
    		SJmoLocalReplicationPairVolInfo[] srcList)
    throws SJmoException {

		// A null list or a null target array is reported as invalid data through SJmoException; an
		// empty list leaves srcList unchanged.
		if (null == alPairInfo || null == srcList) {

			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_DATA_INVDATA,
					SJmoReplicationUtility.class.getSimpleName(),
					"setLocalReplicationSVolInfo");
		}

		// Each entry is merged into the slot given by its own getIndex(), so that index must fall
		// inside srcList.
		for (int iCnt = 0; iCnt < alPairInfo.size(); iCnt++) {

			if (null != alPairInfo.get(iCnt)) {

				SJmoLocalReplicationPairVolInfo modelPairInfo = alPairInfo.get(iCnt);

				// An empty slot receives the list element itself, so later changes to that object
				// appear in srcList; an occupied slot gets the SVOL data merged through
				// setSVolData.
				if (null == srcList[modelPairInfo.getIndex()]) {

					// 未設定の場合はそのまま設定する
					srcList[modelPairInfo.getIndex()] = modelPairInfo;
				} else {

					// 設定済みのデータにSVolデータを追加する
					srcList[modelPairInfo.getIndex()].setSVolData(modelPairInfo);
				}
			} else {

				// Null elements are only logged with their position; the remaining elements are
				// still merged.
				SJmoUtility.putLogDetail("SJmoReplicationUtility", "setLocalReplicationSVolInfo",
						"PairInfo = null. List Count = [" + iCnt +  "]");
			}
		}

		// The same array that was passed in is returned after being changed in place.
		return srcList;
	}


    /**
     * 構成ボリュームのペアステータス・ボリュームの種別を定義したビットマップの作成<br>
     *
     * @param rmiPairVolPos リモートI/Fのデータ
     * @return 構成ボリュームのペアステータス・ボリュームの種別を定義したビットマップ
     */
	public static int[] makeVolPosBitMap(PairStatusCU[] rmiPairVolPos) {

		// Slots with no matching LDEV in the input keep the default value 0.
		int[] iBitMapList = new int[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

		// The position in rmiPairVolPos is taken as the CU number and the position in each LDEV
		// list as the LDEV number; the LDKC is always 0.
		for (int iCuCnt = 0; iCuCnt < rmiPairVolPos.length; iCuCnt++) {

			// Null CU entries and null LDEV lists are logged and skipped, leaving their bitmap
			// slots at 0.
			if (null == rmiPairVolPos[iCuCnt]) {

				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeVolPosBitMap",
						"rmiPairVolPos[" + iCuCnt + "] == null");
				continue;
			}

			PairStatusLdev[] ldevList = rmiPairVolPos[iCuCnt].get_LdevInformation();

			if (null == ldevList) {

				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeVolPosBitMap",
						"ldevList == null"
						+ " iCuCnt = " + iCuCnt);

				continue;
			}

			for (int iLdevCnt = 0; iLdevCnt < ldevList.length; iLdevCnt++) {

				if (null == ldevList[iLdevCnt]) {

					SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
							"makeVolPosBitMap",
							"iCuCnt = " + iCuCnt
							+ " ldevList[" + iLdevCnt + "] == null");

					continue;
				}

				// For example, the element at CU position 3 and LDEV position 5 is stored at
				// getLdevIndex(0, 3, 5); both positions are cast to short before the call.
				int iLdevIndex = SJmoLdevUtility.getLdevIndex((short) 0, (short) iCuCnt, (short) iLdevCnt);
				// The whole pair status integer is stored as that LDEV's bitmap value.
				iBitMapList[iLdevIndex] = ldevList[iLdevCnt].getIPairStatus();
			}
		}

		return iBitMapList;
	}


    /**
     * 整合性グループ詳細情報リストの作成
     *
     * @param rmiCtgDtlList 整合性グループ詳細情報リスト
     * @return 整合性グループ詳細情報
     */
	public static SJmoLocalReplicationConsistencyGroupInfo[] makeCtgDetailList(MRCFctgDetail[] rmiCtgDtlList) {

		// The result has one slot per input element, but each entry is stored under its own
		// getIndex(), so that index must be below the input length; unused slots stay null.
		SJmoLocalReplicationConsistencyGroupInfo[] retCtgDtlList =
			new SJmoLocalReplicationConsistencyGroupInfo[rmiCtgDtlList.length];

		for (int iCtgCnt = 0; iCtgCnt < rmiCtgDtlList.length; iCtgCnt++) {

			if (null == rmiCtgDtlList[iCtgCnt]) {

				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeCtgDetailList",
						"rmiCtgDtlList[" + iCtgCnt + "] == null");

				continue;
			}

			SJmoLocalReplicationConsistencyGroupInfo ctgInf =
				new SJmoLocalReplicationConsistencyGroupInfo(rmiCtgDtlList[iCtgCnt]);

			// Two inputs with the same index leave only the later one in the result.
			retCtgDtlList[ctgInf.getIndex()] = ctgInf;
		}

		return retCtgDtlList;
	}


    /**
     * TIペアVOL情報リストの作成
     *
     * @param rmiTiPairVolInfo TIペアVOL情報
     * @return TIペアVOL情報
     */
    public static SJmoTiPvolInfo[] makeTiPVolInfoList(MRCFgetTiPvolInfo[] rmiTiPairVolInfo) {

    	// Null inputs are dropped, so the result length is the count of non-null inputs and their
    	// order is kept.
    	ArrayList<SJmoTiPvolInfo> alTiPvolInfo = new ArrayList<SJmoTiPvolInfo>();

    	for (int iCnt = 0; iCnt < rmiTiPairVolInfo.length; iCnt++) {

    		if (null != rmiTiPairVolInfo[iCnt]) {

    			alTiPvolInfo.add(new SJmoTiPvolInfo(rmiTiPairVolInfo[iCnt]));
    		} else {

    			SJmoUtility.putLogDetail(SJmoRemoteReplicationUtility.class.getSimpleName(),
						"makeTiPVolInfoList",
						"rmiTiPairVolInfo[" + iCnt + "] is null");
    		}
		}

    	// リターン用のTiPvol情報を生成
    	SJmoTiPvolInfo[] retTiPvolInfo = new SJmoTiPvolInfo[alTiPvolInfo.size()];

    	// The list is copied into an array of exactly its size.
    	for (int iLpCnt = 0; iLpCnt < alTiPvolInfo.size(); iLpCnt++) {

    		retTiPvolInfo[iLpCnt] = alTiPvolInfo.get(iLpCnt);
		}

    	return retTiPvolInfo;
	}



    /**
     * TIペアスナップショット関連情報リストの作成
     *
     * @param rmiTiSnapshotPair TIペアスナップショット関連情報
     * @return TIペアスナップショット関連情報
     */
    public static SJmoTiSnapshotPair[] makeTiSnapshotInfoList(MRCFgetTiSnapshotPair[] rmiTiSnapshotPair) {

    	// Same pattern as makeTiPVolInfoList: nulls are skipped and the result is a compact array
    	// in input order.
    	ArrayList<SJmoTiSnapshotPair> alTiSnapshotPair = new ArrayList<SJmoTiSnapshotPair>();

    	for (int iCnt = 0; iCnt < rmiTiSnapshotPair.length; iCnt++) {

    		if (null != rmiTiSnapshotPair[iCnt]) {

    			alTiSnapshotPair.add(new SJmoTiSnapshotPair(rmiTiSnapshotPair[iCnt]));
    		} else {

    			SJmoUtility.putLogDetail(SJmoRemoteReplicationUtility.class.getSimpleName(),
						"makeTiSnapshotInfoList",
						"rmiTiSnapshotPair[" + iCnt + "] is null");
    		}
		}

    	// リターン用のTiSnapshotPair情報を生成
    	SJmoTiSnapshotPair[] retTiSnapshotPair = new SJmoTiSnapshotPair[alTiSnapshotPair.size()];

    	// The copy gives the caller an array with no null gaps.
    	for (int iLpCnt = 0; iLpCnt < alTiSnapshotPair.size(); iLpCnt++) {

    		retTiSnapshotPair[iLpCnt] = alTiSnapshotPair.get(iLpCnt);
		}

    	return retTiSnapshotPair;
	}


    /**
     * リモートレプリケーションCUオプション情報リストの作成
     *
     * @param rmiCuOptList リモートレプリケーションCUオプション情報リスト
     * @return リモートレプリケーションCUオプション情報リスト
     */
	public static SJmoRemoteReplicationCuOptionInfo[] makeCuOptionList(RMCPCUofCUOption[] rmiCuOptList) {

		// The result has CUMAX_LDKC slots, and each input's position is used as its CU number.
		SJmoRemoteReplicationCuOptionInfo[] retCuOptList =
			new SJmoRemoteReplicationCuOptionInfo[SJmoDataMacro_IF.CUMAX_LDKC];

		for (int iCuCnt = 0; iCuCnt < rmiCuOptList.length; iCuCnt++) {

			// Inputs past the result capacity are skipped without a log entry; with one more input
			// than CUMAX_LDKC, the last one is ignored.
			if (iCuCnt >= retCuOptList.length) {

				continue;
			}

			if (null == rmiCuOptList[iCuCnt]) {

				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeCuOptionList",
						"rmiCuOptList[" + iCuCnt + "] == null");

				continue;
			}

			// The CU number is the input position cast to short.
			SJmoRemoteReplicationCuOptionInfo cuOptInf =
				new SJmoRemoteReplicationCuOptionInfo(rmiCuOptList[iCuCnt], (short) iCuCnt);

			retCuOptList[iCuCnt] = cuOptInf;
		}

		return retCuOptList;
	}

	/**
	 * 整合性グループIDが適正な値であるかチェック
	 *
	 * @param iCtgId チェック対象となる整合性グループ番号
	 * @return true=整合性グループIDが適正な値 false=不正な値
	 */
	public static boolean isValidLocalReplicationCtgId(int iCtgId) {

		boolean bRet = false;

		// The accepted range is 0 to 2047 inclusive: 0 and 2047 pass, while -1 and 2048 fail.
		if ((iCtgId >= 0) &&
			(iCtgId <= 2047))
		{
			bRet = true;
		}

		return bRet;
	}


	/**
	 * LocalReplicationPairVolInfoがLocalReplicaPVOLかチェック
	 *
	 * @param pairVolInfo チェック対象のデータ
	 * @return true=ローカルレプリカPVOL false=ローカルレプリカPVOLではない
	 */
	public static boolean isLocalReplicaPVol(SJmoReplicationPairVolInfo pairVolInfo) {

		boolean bRet = false;

		// The result is true when any of the SI, SIMF or snapshot PVOL positions is set; a null
		// argument throws NullPointerException.
		if (pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SI_PVOL)) {

			bRet = true;
		} else if (pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SIMF_PVOL)) {

			bRet = true;
		} else if (pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_PVOL)){

			bRet = true;
		}

		return bRet;
	}


	/**
	 * LocalReplicationPairVolInfoがLocalReplicaSVOLかチェック
	 *
	 * @param pairVolInfo チェック対象のデータ
	 * @return true=ローカルレプリカSVOL false=ローカルレプリカSVOLではない
	 */
	public static boolean isLocalReplicaSVol(SJmoReplicationPairVolInfo pairVolInfo) {

		boolean bRet = false;

		// This mirrors isLocalReplicaPVol for the SI, SIMF and snapshot SVOL positions.
		if (pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SI_SVOL)) {

			bRet = true;
		} else if (pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SIMF_SVOL)) {

			bRet = true;
		} else if (pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL)) {

			bRet = true;
		}

		return bRet;
	}


	/**
	 * ローカルレプリカペア情報の更新
	 *
	 * @param localPairInfList オブジェクトに保持されたローカルレプリカペア情報
	 * @param volPosInfo 最新の構成情報
	 * @return ローカルレプリカペア情報
	 */
	public static SJmoLocalReplicationPairVolInfo[] renewLocalReplicaPairInf(
			SJmoLocalReplicationPairVolInfo[] localPairInfList,
			SJmoReplicationPairVolPosInfo volPosInfo) {

		// The array position is used to fetch the bitmap, so position n must be the entry with
		// LDEV index n.
		for (int iPairVolCnt = 0; iPairVolCnt < localPairInfList.length; iPairVolCnt++) {

			if (null != localPairInfList[iPairVolCnt]) {

				// PairVolInfoとVolPosの関係を合わせる
				localPairInfList[iPairVolCnt].setIPairVolPos(volPosInfo.getIVolPosBitMap(iPairVolCnt));


				// The position is set first because both checks read it; an entry that is no
				// longer any local SVOL loses its PVOL back-reference.
				if (!isLocalReplicaSVol(localPairInfList[iPairVolCnt])) {

					// PairInfはあるがSVOLを示していない場合、PVOLデータ消去
					localPairInfList[iPairVolCnt].setPVolIndex(null);
				}

				// An entry that is no longer any local PVOL has its SVOL list cleared in place, so
				// every holder of that list object sees it emptied.
				if (!isLocalReplicaPVol(localPairInfList[iPairVolCnt])) {

					// PairInfはあるがPVOLを示していない場合、SVOLリスト消去
					localPairInfList[iPairVolCnt].getAlSVolIndex().clear();
				}

				// DirtyFlag、Backupの種類などを初期化
				localPairInfList[iPairVolCnt].allFlgOff();
			}
		}

		return localPairInfList;
	}


	/**
	 * ローカルレプリカPVOL更新情報の生成
	 *
	 * @param pairInf 更新前のデータ
	 * @param renewPairInfList 最新のデータ
	 * @param volPosInfo 更新前のデータ
	 * @return 更新後のデータ
	 */
	public static SJmoLocalReplicationPairVolInfo getRenewLocalReplicaPVolInfo(
			SJmoLocalReplicationPairVolInfo pairInf,
			SJmoLocalReplicationPairVolInfo[] renewPairInfList,
			SJmoReplicationPairVolPosInfo volPosInfo)
	throws SJmoException {

		// The result is built from a clone of the renewed entry.
		SJmoLocalReplicationPairVolInfo renewPairVolInfo = null;

		// Any null argument is reported as invalid data through SJmoException.
		if (null == pairInf ||
				null == renewPairInfList ||
				null == volPosInfo) {

			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_DATA_INVDATA,
					SJmoReplicationUtility.class.getSimpleName(),
					"getRenewLocalReplicaPVolInfo param null");
		}

    	// The renewed array must hold an entry at the same index as pairInf.
    	if (null == renewPairInfList[pairInf.getIndex()]) {

    		// ありえない条件なのでここに来た場合はデータ異常
    		throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_DATA_INVDATA,
    				SJmoReplicationUtility.class.getSimpleName(),
    				"getRenewLocalReplicaPVolInfo InValid Data");
    	}

    	// 現在保持している値は最新に更新
		ArrayList<SJmoLdevIndex> modAlSvolIdx = new ArrayList<SJmoLdevIndex>();
		// This is the SVOL list held before the renew; its entries are merged into the renewed
		// list below.
		ArrayList<? extends SJmoLdevIndex> alSVolIdx = pairInf.getAlSVolIndex();

		// 取り込み元と取り込み先のSVOLが異なるデータを取る
		modAlSvolIdx.addAll(renewPairInfList[pairInf.getIndex()].getAlSVolIndex());

		// For example, with renewed SVOLs [A, C] and old SVOLs [A, B, D]: A is already present, B
		// still has the snapshot SVOL bits and appears in no entry so it is added, and D lacking
		// those bits is dropped, giving [A, B, C] after sorting.
		for (int iListCnt = 0; iListCnt < alSVolIdx.size(); iListCnt++) {

			SJmoLdevIndex chkLdevIdx = alSVolIdx.get(iListCnt);

			// 現在のレコードに登録済みか
			int iPoint = Collections.binarySearch(
					renewPairInfList[pairInf.getIndex()].getAlSVolIndex(),
					chkLdevIdx);

			// The binary search is only valid while the renewed entry's SVOL list is sorted.
			if (0 <= iPoint) {

				// すでに登録済み
				continue;
			}

			// chkAllBitOn requires every bit of the snapshot SVOL mask to be set in the bitmap of
			// the SVOL's own index.
			if (!SJmoDataUtility.chkAllBitOn(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL, volPosInfo.getIVolPosBitMap(chkLdevIdx.getIndex()))) {

				// もはやPVOLに対してSVOLとして認識されていないためデータ削除
				continue;
			}

			// 取り込み先に含まれていないかチェック
			// 無駄な処理ではあるが、取り込み元に含まれて取り込み先に含まれている場合は
			// SVOLに変化は無いためデータ削除
			if (sVolExist(chkLdevIdx, renewPairInfList)) {

				// sVolExist scans every entry of the renewed array, so each old SVOL costs a pass
				// over the whole array.
				continue;
			}

			modAlSvolIdx.add(chkLdevIdx);
		}

		// Sorting keeps the merged list valid for the binary searches done by sVolExist,
		// delNonPairInfo and renewPvolInfo.
		Collections.sort(modAlSvolIdx);

		try {

			// The slot in renewPairInfList is not reassigned here; the caller receives a separate
			// clone with the merged list set on it.
			renewPairVolInfo = (SJmoLocalReplicationPairVolInfo) renewPairInfList[pairInf.getIndex()].clone();
		} catch (Exception e) {

			// A clone failure is printed, logged and turned into an SJmoException carrying the
			// clone-failed message.
			e.printStackTrace();

			SJmoUtility.putLogDetail("SJmoReplicationUtility", "getRenewLocalReplicaPVolInfo",
					"pairInf clone failed." + e.toString());

			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_FAILED_CLONE,
					"getRenewLocalReplicaPVolInfo",
					"pairInf clone failed. " + e.toString());
		}

		renewPairVolInfo.setAlSVolIndex(modAlSvolIdx);

		return renewPairVolInfo;
	}


	/**
	 * ローカルレプリカSVOL更新情報の生成
	 *
	 * @param pairInf 更新前のデータ
	 * @param renewPairInfList 最新のデータ
	 * @param volPosInfo 更新前のデータ
	 * @return 更新後のデータ
	 * @throws SJmoException
	 */
	public static SJmoLocalReplicationPairVolInfo modSVolIndex(
			SJmoLocalReplicationPairVolInfo pairInf,
			SJmoLocalReplicationPairVolInfo[] renewPairInfList,
			SJmoReplicationPairVolPosInfo volPosInfo)
	throws SJmoException {

		// Any null argument is reported as invalid data through SJmoException.
		if (null == pairInf ||
				null == renewPairInfList ||
				null == volPosInfo) {

			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_DATA_INVDATA,
					SJmoReplicationUtility.class.getSimpleName(),
					"modSVolIndex param null");
		}

		// alRet collects the kept SVOL indexes in their original order, so it stays sorted if
		// alSrc was.
		ArrayList<SJmoLdevIndex> alRet = new ArrayList<SJmoLdevIndex>();
		ArrayList<? extends SJmoLdevIndex> alSrc = pairInf.getAlSVolIndex();

		for (int iSVolCnt = 0; iSVolCnt < alSrc.size(); iSVolCnt++) {

			SJmoLdevIndex ldevIdx = alSrc.get(iSVolCnt);

			// A temporary info object carries the bitmap only so isLocalReplicaSVol can test it.
			SJmoReplicationPairVolInfo chkPairVolInfo = new SJmoReplicationPairVolInfo();
			chkPairVolInfo.setIPairVolPos(volPosInfo.getIVolPosBitMap(ldevIdx.getIndex()));

			// Unlike getRenewLocalReplicaPVolInfo, any local SVOL position counts here, not only
			// snapshot.
			if (!isLocalReplicaSVol(chkPairVolInfo)) {

				// 取り込み元でSVOLとなっているが取り込み先ではなくなっているものを除く
				continue;
			}

			// An SVOL already listed under any renewed entry is left out.
			if (sVolExist(ldevIdx, renewPairInfList)) {

				// すでに取り込み済みの場合は格納しない
				// SVOLとして格納の場合は上記チェックで取り込み済みになっているため
				// ここにチェックが入れば作成途中なので無視する
				continue;
			} else {

				alRet.add(ldevIdx);
			}
		}

		// pairInf itself is changed and returned; no clone is made.
		pairInf.setAlSVolIndex(alRet);

		return pairInf;
	}


	/**
	 * 引数のSVOL情報が指定情報群内に存在するかチェック
	 *
	 * @param sVolIndex SVOL情報
	 * @param checkList 重複チェック用の対象データ
	 * @return true=すでに登録済み false=未登録
	 * @throws SJmoException
	 */
	public static boolean sVolExist(
			SJmoLdevIndex sVolIndex,
			SJmoLocalReplicationPairVolInfo[] checkList)
	throws SJmoException {

		// The result is false unless some entry's SVOL list holds the index.
		boolean bExist = false;

		// A null index or a null array is reported as invalid data through SJmoException.
		if (null == sVolIndex ||
				null == checkList) {

			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_DATA_INVDATA,
					SJmoReplicationUtility.class.getSimpleName(),
					"sVolExist param null");
		}

		// Null slots are skipped; every other entry's SVOL list is searched.
		for (int iListCnt = 0; iListCnt < checkList.length; iListCnt++) {

			if (null == checkList[iListCnt]) {

				continue;
			}

			// Each SVOL list must be sorted; otherwise binarySearch can miss a present index.
			int iPoint = Collections.binarySearch(
					checkList[iListCnt].getAlSVolIndex(),
					sVolIndex);

			if (0 > iPoint) {

				// 未登録
				continue;
			} else {

				// 登録済み
				bExist = true;
				// The scan stops at the first entry that lists the index.
				break;
			}
		}

		return bExist;
	}


	/**
	 * スナップショットセットIDが適正かをチェック<br>
	 *
	 * @param iChkSnapshotSetId スナップショットセットID
	 * @return true=適正な値 false=適正でない値
	 */
	public static boolean isValidSnapshotSetId(int iChkSnapshotSetId) {

		// スナップショットセットIDが適正かのチェック
		boolean bRet = false;

		// The accepted range is 0 to 2047 inclusive, matching the 2048 slots used by
		// makeSnapshotSetNameInfoList.
		if ((iChkSnapshotSetId >= 0) &&
			(iChkSnapshotSetId <= 2047))
		{
			bRet = true;
		}

		return bRet;
	}


	/**
	 * スナップショットセット名、コメント、PVOL数リストの作成
	 *
	 * @param rmiSnapshotSetNameList RMIより取得されたスナップショットセット名、コメント、PVOL数リスト
	 * @return スナップショットセットデータ
	 */
	public static SJmoSnapshotSetInfo[] makeSnapshotSetNameInfoList(MRCFgetSnapshotSetName[] rmiSnapshotSetNameList) {

		// 配列の一時領域を作成
		SJmoSnapshotSetInfo[] retSnapshotSetList = new SJmoSnapshotSetInfo[2048];

		// Each entry is stored under its own getIndex(), which must lie in 0–2047; slots with no
		// input stay null.
		for (int iCnt = 0; iCnt < rmiSnapshotSetNameList.length; iCnt++) {

			if (null == rmiSnapshotSetNameList[iCnt]) {

				SJmoUtility.putLogDetail(SJmoReplicationUtility.class.getSimpleName(),
						"makeSnapshotSetNameInfoList",
						"rmiSnapshotSetNameList[" + iCnt + "] == null");

				continue;
			}

			// A later input with the same index replaces an earlier one.
			SJmoSnapshotSetInfo snapshotSetInf =
				new SJmoSnapshotSetInfo(rmiSnapshotSetNameList[iCnt]);

			// リターン用一時領域にセットする
			retSnapshotSetList[snapshotSetInf.getIndex()] = snapshotSetInf;
		}

		return retSnapshotSetList;
	}


	/**
	 * PAIRのイジェクトが行われたボリュームの削除
	 *
	 * @param renewPairInfoList 振り分け済み情報リスト
	 * @param alNonPair イジェクトされたボリュームの情報リスト
	 * @return 不要データ削除後のローカルレプリケーションペア情報リスト
	 */
	public static SJmoLocalReplicationPairVolInfo[] delNonPairInfo(
			SJmoLocalReplicationPairVolInfo[] renewPairInfoList,
			ArrayList<? extends MRCFgetQSPairLdev> alNonPair) {

		// Each ejected record is located by its LDEV index, because its pair LDEV index is null.
		for (int iCnt = 0; iCnt < alNonPair.size(); iCnt++) {

			MRCFgetQSPairLdev rmiNonPair = alNonPair.get(iCnt);

			// 対象デバイスのPVOL情報をリストより取得
			RJiLDEVIndex tmpLdevIdx = rmiNonPair.getLdevIndex();
			// The slot of the ejected volume is cleared below, and its old PVOL back-reference is
			// then used to update the owning PVOL.
			int iLdevId = SJmoLdevUtility.getLdevIndex(
					tmpLdevIdx.getSLDKC(),
					tmpLdevIdx.getSCU(),
					tmpLdevIdx.getSLDEV());

			// An already empty slot means nothing is left to remove for this record.
			if (null == renewPairInfoList[iLdevId]) {

				// すでにリストにデータが存在しない削除済み
				continue;
			}

			// SVOLを削除するので用済みのはずなので保持
			SJmoLocalReplicationPairVolInfo nonPairInf = renewPairInfoList[iLdevId];

			// リストより対象SVOL情報を削除
			renewPairInfoList[iLdevId] = null;

			// SVOL情報が登録されたPVOLのIndexを取得
			SJmoLdevIndex pVolIndex = nonPairInf.getPVolIndex();

			// Without a valid PVOL index there is no owner to update, so the record is finished.
			if (null == pVolIndex || !pVolIndex.isValidIndex()) {

				// 相互参照のためpVolInfoがnullということはありえない
				// が、nullの場合はここで処理完了
				continue;
			}

			// The owner may already have been removed by an earlier record.
			SJmoLocalReplicationPairVolInfo pVolInfo = renewPairInfoList[pVolIndex.getIndex()];

			if (null == pVolInfo){

				// すでに削除済み
				continue;
			}

			// PVOL情報からSVOL情報を削除
			int iDelPoint = Collections.binarySearch(pVolInfo.getAlSVolIndex(), nonPairInf);

			// A negative search result means the SVOL is no longer listed, so there is nothing to
			// remove.
			if (0 > iDelPoint) {

				// すでに削除済み
				continue;
			}

			// Removing by position keeps the remaining list sorted.
			pVolInfo.getAlSVolIndex().remove(iDelPoint);

			// 削除後にデータが存在しない場合は自身を削除
			if (pVolInfo.getAlSVolIndex().isEmpty() &&
					pVolInfo.getPVolIndex() == null &&
					!pVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_FC_PVOL) &&
					!pVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_FC_SVOL)) {

				// The PVOL entry is dropped only when it has no SVOLs left, no PVOL of its own,
				// and neither FC position set.
				renewPairInfoList[pVolIndex.getIndex()] = null;
			}
		}

    	// QuickShadow情報を再度チェックし、現用構成上SVOLとなっているデータが残っているかチェックする
    	// （現用構成上SVOLとなっているのにPairInf内のSVOL情報削除からRenewPairInfListからデータが削除される場合あり）
		renewPairInfoList = qsPVolDataInvalid(renewPairInfoList);

		// The returned array is the same one passed in, changed in place.
		return renewPairInfoList;
	}


	/**
	 * QSが有効なPVOL情報で、自身がSVOLを持っている場合が存在し、
	 * PAIRのイジェクトにより、PairInfoList上から自身がデータ削除されている状態
	 * 有効なSVOLが存在しない場合、QS情報自体も無効化する
	 *
	 * @param renewPairInfoList 現用構成を正としたQSを含むLocalReplacaPairInfo
	 * @return 無効化後のデータ
	 */
	public static SJmoLocalReplicationPairVolInfo[] qsPVolDataInvalid(SJmoLocalReplicationPairVolInfo[] renewPairInfoList) {

		// SVOL情報がない状態のQS用PVOL情報を作成
		// Shadow情報のデータ取り込み時に上書きの意味で使用
		SJmoLocalReplicationPairVolInfo qsPVolInValidData = new SJmoLocalReplicationPairVolInfo((byte) 0);
		// A single placeholder with both values at -1 is built before the loop and passed to
		// setQsPVolData for each invalidated entry.
		qsPVolInValidData.setLPVolUsedPool(-1L);
		qsPVolInValidData.setISnapshotInfo(-1);

		// Only entries with the snapshot PVOL position set are checked.
		for (int iCnt = 0; iCnt < renewPairInfoList.length; iCnt++) {

			// そもそもデータが無いか、QuickShadow情報が無い場合は無視
			if (null == renewPairInfoList[iCnt] ||
					!renewPairInfoList[iCnt].isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_PVOL)) {

				continue;
			}

			// 自身のSVOL情報の有無をチェック
			boolean bSVolExist = SJmoReplicationUtility.qsSVolExist(renewPairInfoList[iCnt], renewPairInfoList);

			// If no listed SVOL still shows as a snapshot SVOL, the QuickShadow data is
			// overwritten and all flags are cleared.
			if (!bSVolExist) {

				// QuickShadowデータが現存しない場合は、データ無効化
				renewPairInfoList[iCnt].setQsPVolData(qsPVolInValidData);
				renewPairInfoList[iCnt].allFlgOff();
			}
		}

		return renewPairInfoList;
	}


	/**
	 * 自身が持っているQuickShadow情報を確認し、有効なデータが存在しない場合はfalse
	 *
	 * @param chkPVolInfo 現用構成を正としたQS情報を持つPVOLデータ
	 * @param pairInfoList チェック対象の現用構成データ
	 * @return true=有効なSVOLあり false=有効なSVOLなし
	 */
	public static boolean qsSVolExist(
			 SJmoLocalReplicationPairVolInfo chkPVolInfo,
			 SJmoLocalReplicationPairVolInfo[] pairInfoList) {

		// An empty SVOL list gives false.
		boolean bRet = false;
		ArrayList<? extends SJmoLdevIndex> alSVolInfo = chkPVolInfo.getAlSVolIndex();

		for (int iCnt = 0; iCnt < alSVolInfo.size(); iCnt++) {

			SJmoLdevIndex ldevIdx = alSVolInfo.get(iCnt);

			// An SVOL counts only if its slot is filled and has the snapshot SVOL position set;
			// for example, [A, B] with A's slot null and B marked gives true.
			if (null != pairInfoList[ldevIdx.getIndex()] &&
					pairInfoList[ldevIdx.getIndex()].isVolPos(
							SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL)) {

				bRet = true;
				break;
			}
		}

		return bRet;
	}


	/**
	 * Action実行時にSVOLが消去されたデータががある場合に有効化する
	 *
	 * @param chkPVolInfo PVOL現用情報
	 * @param pairInfoList 現用ペア状態
	 */
	@SuppressWarnings("unchecked")
	public static void renewPvolInfo(
			SJmoLocalReplicationPairVolInfo chkPVolInfo,
			SJmoLocalReplicationPairVolInfo[] pairInfoList) {

		// Removals go through this reference while the loop re-reads getAlSVolIndex() on every
		// pass.
		@SuppressWarnings("rawtypes")
		ArrayList alSVolInfo = chkPVolInfo.getAlSVolIndex();

		for (int iCnt = 0; iCnt < chkPVolInfo.getAlSVolIndex().size(); iCnt++) {

			SJmoLdevIndex ldevIdx = chkPVolInfo.getAlSVolIndex().get(iCnt);

			// An SVOL whose slot in pairInfoList is null is removed from the PVOL's list.
			if (null == pairInfoList[ldevIdx.getIndex()]) {

				// すでに無くなっているデータの消去
				int iIndex = Collections.binarySearch(alSVolInfo, ldevIdx);

				// The list must be sorted for binarySearch to find the index to remove.
				if (0 <= iIndex) {

					alSVolInfo.remove(iIndex);

					// 削除で後ろの要素が詰められるため、同じ位置を再度確認する
					if (iIndex <= iCnt) {
						// With [A, B, C] and B's slot null at iCnt 1, B is removed and iCnt drops
						// to 0; the loop's increment then returns to position 1, which now holds
						// C, so C is still checked.
						iCnt--;
					}
				}
			}
		}

		// The trimmed list is set back on the PVOL entry.
		chkPVolInfo.setAlSVolIndex(alSVolInfo);
	}
}
