package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {


	/**
	 * <pre>
	 * ペアと、その P-VOL が表示対象かどうか調べる。
	 * [param]	pairVolInfo : ＬＤＥＶのペアを引数とする。
	 * 			ldevDetailList : SJmoLdevDetailのリスト
	 * 			systemParam : システムパラメータ。
	 * return	true : 表示対象である。
	 * 			false : 表示対象でない。
	 * </pre>
	 */
	public static boolean checkViewReplicationBothPairAndFiconVol(SJmoReplicationPairVolInfo pairVolInfo,
			List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {

		// The P-VOL is only checked when the pair itself is visible; a pair without a P-VOL index
		// is visible on the pair check alone.
		boolean ret = false;
		if (pairVolInfo != null && ldevDetailList != null) {
			if (checkViewPair(pairVolInfo, ldevDetailList, systemParam.isLocalHost())) {
				ret = true;
				SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
				if (pvolInfo != null) {
					ret = checkViewPair(pvolInfo, ldevDetailList, systemParam.isLocalHost());
				}
			}
		}

		return ret;
	}


	/**
	 * <pre>
	 * ボリュームが表示対象かどうか調べる。
	 * [param]	ldevIndex : ＬＤＥＶインデックスを引数とする。
	 * 			ldevDetailList : SJmoLdevDetailのリスト
	 * 			loginType : true ローカルホストでログイン、 false  それ以外
	 * return	true : 表示対象である。
	 * 			false : 表示対象でない。
	 * </pre>
	 */
	private static boolean checkViewPair(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDetailList, boolean loginType) {
		boolean	ret = true;
		if (ldevIndex != null && ldevDetailList != null) {
			// The binary search needs ldevDetailList sorted in the same order SJmoLdevIndex
			// compares; an unsorted list can miss an entry and report it as not visible.
			int index = Collections.binarySearch(ldevDetailList, ldevIndex);
			if (0 <= index) {
				SJmoLdevDetail checkVolDetail = ldevDetailList.get(index);
				// An LDEV with a zero SLU SE emulation count is never visible, whatever the login
				// type.
				if (checkVolDetail.getSLUSEEmlCount() == 0) {
					ret = false;
				}
				else {
					// External mainframe volumes are visible only when logged in on the local
					// host.
					if (checkVolDetail.getbExternalMfVolume() == true && loginType == false) {
						ret = false;
					}
				}
			}
			else {
				ret = false;
			}
		}
		else {
			ret = false;
		}

		return	ret;
	}


	/**
	 * <pre>
	 * ボリュームが表示対象かどうか調べる。
	 * [param]	ldevIndex : ＬＤＥＶインデックスを引数とする。
	 * 			ldevDetailList : SJmoLdevDetailのリスト
	 * return	true : 表示対象である。
	 * 			false : 表示対象でない。
	 * </pre>
	 */
	public static boolean checkViewPair(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDetailList) {
		return checkViewPair(ldevIndex, ldevDetailList, false);
	}


	/**
	 * <pre>
	 * ペアと P-VOL のCLPRを比較するメソッド。
	 * [param]	pairVolInfo : ＬＤＥＶのペアを引数とする。
	 * [param]  ldevDetailList : ＬＤＥＶ詳細リストを引数とする。
	 * return	true : CLPRが異なる。
	 * 			false: CLPRが同じ。
	 * </pre>
	 */
	private static boolean checkLocalPairVolClprDiff(SJmoLocalReplicationPairVolInfo pairVolInfo,
			List<SJmoLdevDetail> ldevDetailList) {
		boolean	ret = false;
		if (pairVolInfo != null && ldevDetailList != null) {
			int index = Collections.binarySearch(ldevDetailList, pairVolInfo);
			if (0 <= index) {
				SJmoLdevDetail svolDetail = ldevDetailList.get(index);
				SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
				if (pvolIndex != null) {
					index = Collections.binarySearch(ldevDetailList, pvolIndex);
					if (0 <= index) {
						SJmoLdevDetail pvolDetail = ldevDetailList.get(index);
						if (pvolDetail.getSCLPR() != svolDetail.getSCLPR()) {
							ret = true;
						}
					}
				}
			}
		}

		return	ret;
	}


	/**
	 * <pre>
	 * ペアと P-VOL がＤＰＶかどうかを比較するメソッド。
	 * [param]	pairVolInfo : ＬＤＥＶのペアを引数とする。
	 * [param]  ldevDetailList : ＬＤＥＶ詳細リストを引数とする。
	 * return	true : ＤＰＶかどうかが異なる。
	 * 			false: ＤＰＶかどうかが同じ。
	 * </pre>
	 */
	private static boolean checkLocalPairDpVolDiff(SJmoLocalReplicationPairVolInfo pairVolInfo,
			List<SJmoLdevDetail> ldevDetailList) {
		boolean ret = false;
		if (pairVolInfo != null && ldevDetailList != null) {
			// An LDEV missing from the list counts as non-DP, so a missing S-VOL paired with a DP
			// P-VOL reports a difference.
			Boolean bSDpvol = false;
			Boolean bPDpvol = false;
			SJmoLdevDetail svolDetail = null;
			int sindex = Collections.binarySearch(ldevDetailList, pairVolInfo);
			if (0 <= sindex) {
				svolDetail = ldevDetailList.get(sindex);
				bSDpvol = SJctrReplicationUtility.isDpVol(svolDetail);
			}

			SJmoLdevDetail pvolDetail = null;
			SJmoLdevIndex pvolIdx = pairVolInfo.getPVolIndex();
			if (pvolIdx != null) {
				int pindex = Collections.binarySearch(ldevDetailList, pvolIdx);
				if (0 <= pindex) {
					pvolDetail = ldevDetailList.get(pindex);
					bPDpvol = SJctrReplicationUtility.isDpVol(pvolDetail);
				}
			}

			if (bSDpvol.equals(bPDpvol) == false) {
				ret = true;
			}
		}

		return ret;
	}


	/**
	 * <pre>
	 * LDEV詳細がＤＰＶかどうか判定する。
	 * [param]	ldev ：ＬＤＥＶ詳細を引数とする。
	 * return	true : ＤＰＶである。
	 * 			false: ＤＰＶでない。
	 * </pre>
	 */
	private static boolean isDpVol(SJmoLdevDetail ldev) {
		boolean ret = false;

		if (null != ldev) {
			// A DP volume must be both a virtual volume and an AOU virtual volume.
			if (ldev.getbVvol() && ldev.getbAouVvol()) {
				ret = true;
			}
		}

		return ret;
	}


	/**
	 * <pre>
	 * リソースグループからLDEV一覧を取得する
	 * [param]	rsgUty : SJctrResourceGroupUtility
	 * </pre>
	 * @return ResourceGroup所属LDEV一覧（ソート済み）
	 */
	public static List<SJmoLdevIndex> getEnableResourceLdevList(SJctrResourceGroupUtility rsgUty) {
		List<SJmoLdevIndex> enableLdevs = new ArrayList<>();
		if (rsgUty != null) {
			List<SJmoRSGgetRsg> enableRsgList = rsgUty.extractRsg();
			for (SJmoRSGgetRsg rsgInfo : enableRsgList) {
				enableLdevs.addAll(rsgInfo.getLdevs());
			}

			// Sorted here so callers can binary search the result; duplicates across resource
			// groups are kept.
			Collections.sort(enableLdevs);
		}

		return enableLdevs;
	}

	/**
	 * <pre>
	 * Ｓペアまたはその P-VOL のペアが共有ペアかどうか判定する。
	 * [param]	pairVolInfo : ローカルレプリケーション情報を引数とする。
	 * 			pairVolInfoMgr : 全てのローカルレプリケーション情報を引数とする。
	 * return	true : 共有ペアである。
	 * 			false: 共有ペアでない。
	 *
	 * </pre>
	 */
	private static boolean isLocalPairVolSsShare(SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr) {
		boolean ret = false;
		if (null != pairVolInfo && null != pairVolInfoMgr) {
			// Bit 4194304 on either the S-pair or its P-VOL's pair marks the pair as shared.
			if (pairVolInfo.isVolPos(4194304)) {
				ret = true;
			} else {
				SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
				if (null != pvolIndex) {
					SJmoLocalReplicationPairVolInfo pvolPairInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(pvolIndex);
					if (null != pvolPairInfo) {
						if (pvolPairInfo.isVolPos(4194304)) {
							ret = true;
						}
					}
				}
			}
		}

		return ret;
	}

	/**
	 * <pre>
	 * PVOLがFCVからFCSEへの共有PVOLかどうか判定
	 * [param]	pvolpair : PVOLのペア情報
	 * return	true : 共有PVOLである。
	 * 			false: 共有PVOLでない。
	 * </pre>
	 */
	private static boolean isFcv2FcseSharePvol(SJmoLocalReplicationPairVolInfo pvolpair) {
		boolean ret = false;
		if (null != pvolpair) {
			if (pvolpair.isVolPos(16777216)) {
				ret = true;
			}
		}
		return ret;
	}


	/**
	 * <pre>
	 * ローカルレプリケーションペアボリュームの容量表示単位を決定する。
	 * [param]	table 対象のテーブルモデル。
	 * 			basicDataList データリスト。
	 * </pre>
	 */
	public static void makeLocalPairCapacityUnit(SJctrTableDataModel table,
			List<? extends SJmoLocalReplicationPairVolInfo> basicDataList) {
		boolean isPvolCheck = false;
		boolean isSvolCheck = false;
		Set<String> keySet = table.getAllColumnKeySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			SJctrColumn column = table.getColumnInfo(iterator.next());
			if (column instanceof SJctrPVolCapacityColumnFromPairVolInfo) {
				isPvolCheck = true;
			}
			else if (column instanceof SJctrSVolCapacityColumnFromPairVolInfo) {
				isSvolCheck = true;
			}

			// The scan stops early only once both P-VOL and S-VOL capacity columns are found.
			if (isPvolCheck == true && isSvolCheck == true) {
				break;
			}
		}

		if (isSvolCheck || isPvolCheck) {
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevDetails =
				(List<SJmoLdevDetail>) table.getBasicDataMap().get(SJmoGetLdevDetail.class);

			if (ldevDetails != null) {
				// All volume-kind flags are reset before the scan, so flags from an earlier call
				// do not carry over.
				table.setCapacityFlg(true);
				table.setDpVolumeFlg(false);
				table.setOpenVolumeFlg(false);
				table.setMainframeVolumeFlg(false);

				for (SJmoLocalReplicationPairVolInfo pairVolInfo : basicDataList) {
					if (isSvolCheck) {
						checkLdevEmuType(table, pairVolInfo, ldevDetails);
					}

					if (isPvolCheck) {
						SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
						if (pvolIndex != null) {
							checkLdevEmuType(table, pvolIndex, ldevDetails);
						}
					}

					// Once both open and mainframe volumes are seen, no further row can change the
					// result.
					if (table.hasMainframeVolume() && table.hasOpenVolume()) {
						break;
					}
				}
			} else {
				SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(), "makeLocalPairCapacityUnit", "SJmoLdevDetail is null.");
			}
		}
	}


	/**
	 * <pre>
	 * ローカルThinImage仮想ボリューム容量の表示単位を決定する。
	 * [param]	table 対象のテーブルモデル。
	 * 			basicDataList データリスト。
	 * </pre>
	 */
	public static void makeTiPairCapacityUnit(SJctrLocalReplicationTiPvolTopTableModel table,
			List<? extends SJmoTiPvolInfo> basicDataList) {
		boolean isPvolCheck = false;

		Set<String> keySet = table.getAllColumnKeySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			SJctrColumn column = table.getColumnInfo(iterator.next());
			if (column instanceof SJctrPVolCapacityColumnFromTiPvolInfo) {
				isPvolCheck = true;
			}

			if (isPvolCheck) {
				break;
			}
		}

		if (isPvolCheck) {
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevDetails =
				(List<SJmoLdevDetail>) table.getBasicDataMap().get(SJmoGetLdevDetail.class);

			if (ldevDetails != null) {
				table.setCapacityFlg(true);
				table.setDpVolumeFlg(false);
				table.setOpenVolumeFlg(false);
				table.setMainframeVolumeFlg(false);

				for (SJmoTiPvolInfo pairVolInfo : basicDataList) {
					checkLdevEmuType(table, pairVolInfo, ldevDetails);

					if (table.hasMainframeVolume() && table.hasOpenVolume()) {
						break;
					}
				}
			} else {
				SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(), "makeTiPairCapacityUnit", "SJmoLdevDetail is null.");
			}
		}
	}


	/**
	 * <pre>
	 * LDEVのEmulation Typeがオープン系、ＭＦ系かどうかを調べる。
	 * [param]	table 対象のテーブルモデル。
	 * 			targetVol 対象のボリューム。
	 * 			ldevDetails ＬＤＥＶ詳細リスト。
	 * </pre>
	 */
	public static void checkLdevEmuType(SJctrTableDataModel table, SJmoLdevIndex targetVol,
			List<SJmoLdevDetail> ldevDetails) {
		// ldevDetails must be sorted for the binary search; volumes not found leave the flags
		// unchanged.
		int index = Collections.binarySearch(ldevDetails, targetVol);
		if (index >= 0) {
			SJmoLdevDetail ldevInfo = ldevDetails.get(index);
			if (SJctrLdevUtility.isOpenVolume(ldevInfo)) {
				table.setOpenVolumeFlg(true);
			}
			else if (SJctrLdevUtility.isMFVolume(ldevInfo)) {
				table.setMainframeVolumeFlg(true);
			}
		}
	}


	/**
	 * <pre>
	 * ＬＤＥＶ表示の容量表示単位を決定する。
	 * [param]	table 対象のテーブルモデル。
	 * 			basicDataList データリスト。
	 * </pre>
	 */
	public static void makeLdevCapacityUnit(SJctrTableDataModel table, List<? extends SJmoLdevDetail> basicDataList) {
		boolean	isOpenMfCheck = false;
		Set<String> keySet = table.getAllColumnKeySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			SJctrColumn column = table.getColumnInfo(iterator.next());
			if (column instanceof SJctrCapacityColumnFromLdevDetail) {
				/* 容量カラムがあるかを判定 */
				isOpenMfCheck = true;
				break;
			}
		}
		if (isOpenMfCheck) {
			table.setCapacityFlg(true);
			table.setDpVolumeFlg(false);
			table.setOpenVolumeFlg(false);
			table.setMainframeVolumeFlg(false);
			for (SJmoLdevDetail ldevInfo : basicDataList) {
				if (SJctrLdevUtility.isOpenVolume(ldevInfo)) {
					/* オープン系ボリューム */
					table.setOpenVolumeFlg(true);
				} else if (SJctrLdevUtility.isMFVolume(ldevInfo)) {
					/* ＭＦ系ボリューム */
					table.setMainframeVolumeFlg(true);
				}
				if (table.hasMainframeVolume() && table.hasOpenVolume()) {
					/* オープン系、ＭＦ系ボリュームが両方有ることが確定したので、処理終了 */
					break;
				}
			}
		}
	}


	/**
	 * <pre>
	 * SJmoLocalReplicationPairVolInfoのStatusをチェックする。
	 * Status チェックのOK/NG判断はcheckStatus, copytype に依存する。
	 * P-VOLのペア情報がallpairに存在しない場合は exception。
	 *
	 * [param]　	pairlist : SJmoLocalReplicationPairVolInfoの一覧。
	 * 				allpair : SJmoLocalReplicationPairVolInfoの一覧。
	 * 				checkStatus : チェックするステータス（制限管理用）
	 * 				copytype : チェックするコピータイプ
	 * [return]
	 * 		エラーの場合は exception
	 * </pre>
	 */
	public static void checkLocalPairVolStatus(List<SJmoLocalReplicationPairVolInfo> pairlist,
			SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus, int copytype) {

		// Null input is treated as a program error (message 107001) rather than as an empty list.
		if (null == pairlist || null == allpair) {
			SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatus",
					"Pair info is null.");

			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		for (SJmoLocalReplicationPairVolInfo svolpair : pairlist) {
			SJmoLdevIndex pvolindex = svolpair.getPVolIndex();
			// Every S-VOL's P-VOL must have an entry in allpair; otherwise the whole check fails
			// with message 106534.
			SJmoLocalReplicationPairVolInfo pvolinfo = allpair.getLocalReplicationPairVolInfo(pvolindex);
			if (null != pvolinfo) {
				checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair, checkStatus, copytype);
			} else {
				/* ここまでに無いはず */
				SJctrLogUty.error(
						SJctrReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatus",
						"Check list data is different from local pair.");

				SJctrError err = new SJctrError(209, 22, 106534);

				SJcException exp = err.createException();
				throw exp;
			}
		}
	}

	/**
	 * <pre>
	 * SJmoLocalReplicationPairVolInfoのStatusをチェックする。（Resync用）
	 * Status チェックのOK/NG判断はcopytype に依存する。
	 *
	 * [param]	pairlist : SJmoLocalReplicationPairVolInfoの一覧。
	 * 			allpair : SJmoLocalReplicationPairVolInfoの一覧。
	 * 			ldevlist : SJmoGetLdevDetailの一覧。
	 * 			copytype : チェックするコピータイプ
	 * [return]	int : 1 逆方向再同期不可、2 クイック再同期不可、4 CLPR違いあり の組み合わせ
	 * 		エラーの場合は exception
	 * </pre>
	 */
	public static int checkLocalPairVolStatusResync(List<SJmoLocalReplicationPairVolInfo> pairlist,
			SJmoLocalReplicationPairVolInfoMgr allpair, List<SJmoLdevDetail> ldevlist, int copytype) {
		return checkLocalPairVolStatusResync(pairlist, allpair, ldevlist, copytype, null);
	}


	/**
	 * <pre>
	 * SJmoLocalReplicationPairVolInfoのStatusをチェックする。（Resync用）
	 * tiPairVolInfoList に同じ P-VOL のペアがあれば、その複製を P-VOL 情報として使う。
	 * </pre>
	 */
	public static int checkLocalPairVolStatusResync(List<SJmoLocalReplicationPairVolInfo> pairlist,
			SJmoLocalReplicationPairVolInfoMgr allpair, List<SJmoLdevDetail> ldevlist, int copytype,
			List<SJmoLocalReplicationPairVolInfo> tiPairVolInfoList) {
		int retComboResult = 0;

		boolean reverseflg = true;
		boolean quickResult = true;
		boolean clprResult = false;


		// ldevlist is also required here because the FICON, DP and CLPR checks look LDEVs up in
		// it.
		if (null == pairlist || null == allpair || null == ldevlist) {
			SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatusResync",
					"Parameter info is null.");

			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		Map<Integer, List<Integer>> pvolIndexMap = null;
		SJmoLocalReplicationPairVolInfo[] aAllPair = allpair.getLocalReplicationPairVolInfoList();

		/* すべてのペア情報(SPair、PPair) と リストイテレーション(S Pair)  */
		for (SJmoLocalReplicationPairVolInfo svolpair : pairlist) {
			SJmoLdevIndex pvolindex = svolpair.getPVolIndex();
			SJmoLocalReplicationPairVolInfo pvolinfo = allpair.getLocalReplicationPairVolInfo(pvolindex);
			// Only the first TI entry whose P-VOL matches is used; the break stops at that match.
			if (tiPairVolInfoList != null && !tiPairVolInfoList.isEmpty()) {
				for (SJmoLocalReplicationPairVolInfo pvol : tiPairVolInfoList) {
					if (pvol.getPVolIndex().getIndex() == svolpair.getPVolIndex().getIndex()) {
						if (pvolinfo != null) {
							short status = pvolinfo.getSPairStatus();
							// The P-VOL status is read before the TI entry replaces pvolinfo, so
							// the copy keeps the TI pair's data but carries the local pair's
							// status.
							try {
								// The TI entry is cloned before its status is overwritten so the
								// caller's list is left unchanged.
								pvol = (SJmoLocalReplicationPairVolInfo) pvol.clone();
							} catch (CloneNotSupportedException e) {
								// A failed clone is reported with the same program-error message
								// that the reverse check below rethrows as is.
								throw new SJctrError(209, 22, 107001).createException();
							}

							pvol.setSPairStatus(status);
						}

						// When no local P-VOL pair exists, the TI entry is used uncloned with its
						// own status, so the missing-pair error below is not raised.
						pvolinfo = pvol;

						break;
					}
				}
			}

			if (null != pvolinfo) {

				if (svolpair.isVolPos(8388608)) {
					// The map is built lazily and only once per call, from the first S-VOL flagged
					// 8388608, and is reused for every later S-VOL.
					if (pvolIndexMap == null) {
						pvolIndexMap = new HashMap<Integer, List<Integer>>();
						// The map keys a P-VOL LDEV number to the positions in aAllPair of every
						// pair sharing that P-VOL; the positions index aAllPair directly later on.
						for (int i = 0; i < aAllPair.length; i++) {
							SJmoLocalReplicationPairVolInfo info = aAllPair[i];
							if (info != null) {
								SJmoLdevIndex index = info.getPVolIndex();
								if (index  != null) {
									List<Integer> pvolList = pvolIndexMap.get(index.getIndex());
									if (pvolList == null) {
										pvolList = new ArrayList<Integer>();
									}

									pvolList.add(i);
									pvolIndexMap.put(index.getIndex(), pvolList);
								}
							}
						}
					}


					List<SJmoLocalReplicationPairVolInfo> targetTiPairList = new ArrayList<>();
					List<Integer> tiPairIndexList = pvolIndexMap.get(pvolinfo.getPVolIndex().getIndex());
					if (tiPairIndexList != null && !tiPairIndexList.isEmpty()) {
						for (Integer integer : tiPairIndexList) {
							targetTiPairList.add(aAllPair[integer]);
						}

						ArrayList<SJmoLdevIndex> targetTiSvolList = new ArrayList<SJmoLdevIndex>();
						targetTiSvolList.addAll(targetTiPairList);
						// The pairs go into the S-VOL list as LDEV indexes, which holds because
						// each pair info is used as an SJmoLdevIndex.
						pvolinfo.setAlSVolIndex(targetTiSvolList);
					}

					// The P-VOL's own pair entry is added last so that its volume-position bits
					// also count.
					SJmoLocalReplicationPairVolInfo svols = allpair.getLocalReplicationPairVolInfo(pvolinfo.getPVolIndex());
					if (svols != null) {
						targetTiPairList.add(svols);
					}

					for (SJmoLocalReplicationPairVolInfo checkPair : targetTiPairList) {
						int pvolPairIndex = pvolinfo.getPVolIndex().getIndex();

						SJmoLdevIndex checkPairPvolIndex = checkPair.getPVolIndex();
						boolean isSiPvol = false;
						if (checkPairPvolIndex != null) {
							isSiPvol = pvolPairIndex == checkPairPvolIndex.getIndex();
						}

						/* 同じ P-VOL を持つペア、または P-VOL 自身の場合に TI ペアとして扱う */
						if (isSiPvol || pvolPairIndex == checkPair.getIndex()) {
							// Each matching pair overwrites the flag, so only the bits 4 and 8 of
							// the last matching pair in the list remain set, always together with
							// 8388608.
							int volPosFlag = 8388608;


							if (checkPair.isVolPos(4)) {
								volPosFlag |= 4;
							}


							if (checkPair.isVolPos(8)) {
								volPosFlag |= 8;
							}

							pvolinfo.setIPairVolPos(volPosFlag);
						}
					}
				}


				/* P-VOL、S-VOL のどちらかが FICON なら FICON ペアとして扱う */
				boolean ficonPairFlag = isFiocnVolFromLdevIndex(pvolindex, ldevlist);
				// A non-short-circuit OR is used, so both lookups always run.
				ficonPairFlag = ficonPairFlag | isFiocnVolFromLdevIndex(svolpair, ldevlist);
				if (ficonPairFlag == true) {
					/* FICON DM のサスペンド状態の異常チェック */
					checkUnusualSuspendStatusOfFiconDm(svolpair);
					/* FICON DM 用のステータスチェック */
					checkLocalPairVolStatusFiconDm(svolpair, pvolinfo, allpair,
							SJctrReplicationDataMacro.RESYNC_FICON_PAIR_STATUS_PASS, copytype);
				} else {
					/* 再同期のステータスチェック */
					checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair,
							SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS, copytype);
				}

				if (reverseflg) {
					/* 逆方向再同期のステータスチェック */
					try {
						// The reverse check runs only until the first S-VOL fails it; after that
						// every later S-VOL skips it.
						checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair,
								SJctrReplicationDataMacro.RESYNC_R_PAIR_STATUS_PASS, copytype);
					} catch (SJcException e) {
						SJcMessage msgObj = e.getMsg();
						// Only the program-error message (function 209, module 22, message 107001)
						// is rethrown; any other failure just marks reverse resync as not
						// possible.
						if (msgObj.getModuleID().equals(Integer.toString(22))
								&& msgObj.getFunctionID().equals(Integer.toString(209))
								&& msgObj.getMsgID().equals(Integer.toString(107001))) {
							/* プログラムエラーの場合はそのままthrow */
							throw e;

						}

						reverseflg = false;
					}
				}

				/* Ｓペア逆転抑止チェック */
				if (reverseflg) {
					// With copy type 0, a P-VOL flagged 16777216 also rules out reverse resync.
					if (0 == copytype) {
						boolean fcresult = isFcv2FcseSharePvol(pvolinfo);
						if (fcresult) {
							reverseflg = false;
						}
					}
				}

				/* Sペアの逆転抑止コンボチェック */
				if (reverseflg && quickResult) {
					if (0 == copytype || 1 == copytype) {
						/* DPボリュームと非DPボリュームの混在チェック */
						boolean dpresult = checkLocalPairDpVolDiff(svolpair, ldevlist);
						if (dpresult) {
							quickResult = false;
						}
					}

					// The shared-pair check applies only to copy type 1.
					if (quickResult && 1 == copytype) {
						boolean pvolshareresult = SJctrReplicationUtility.isLocalPairVolSsShare(svolpair, allpair);
						if (pvolshareresult) {
							quickResult = false;
						}
					}


					// The CLPR difference is sticky: once one pair differs, later pairs are not
					// compared.
					if (quickResult && (false == clprResult)) {
						if (0 == copytype || 1 == copytype) {
							/* P-VOL と S-VOL の CLPR 違いチェック */
							clprResult = checkLocalPairVolClprDiff(svolpair, ldevlist);
						}
					}
				}	/* end of if(quickResult) */

			} else {
				/* S-Volに対するP-VolがALLペア一覧に存在しないのはおかしい */
				SJctrLogUty.error(
						SJctrReplicationUtility.class.getSimpleName(), "checkLocalPairVolStatusResync",
						"Check list data is different from local pair.");

				SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}
		}	/* end of for (pairlist) */

		/* combo return */
		if (!reverseflg) {
			retComboResult |= 1;
		}
		if (!quickResult) {
			retComboResult |= 2;
		}
		if (clprResult) {
			retComboResult |= 4;
		}


		return	retComboResult;
	}

}
