package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

	/**
	 * ペアの種別数を文字列で取得します。
	 *
	 * @param pairInfoMgr レプリケーションペア情報管理クラス
	 * @param rsgUty リソースグループユーティリティ
	 * @param uc ユーザコントローラ
	 * @param ldevDetailList LDEV詳細リスト
	 * @return pairType - データ(ペアの種別数) 本メソッドの戻り値です。
	 */
	public Map<String, String> getNumOfPairsCountString(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJctrResourceGroupUtility rsgUty, SJctrUserController uc, List<SJmoLdevDetail> ldevDetailList,
			SJmoTiSnapshotPairList tiPairs, SJmoTiPvolStatus tiPvolStatus) {
		// Every key gets the same "?" placeholder on bad input, so callers can read any key
		// without a null check.
		Map<String, String> retMap = new HashMap<String, String>();
		if (pairInfoMgr == null || rsgUty == null || uc == null || ldevDetailList == null) {
			retMap.put("COM_SI_PAIR_NUM",				"?");
			retMap.put("COM_DSS_PAIR_NUM", 				"?");
			retMap.put("COM_COW_SNAP_PAIR_NUM", 		"?");
			retMap.put("COM_SI_MF_PAIR_NUM", 			"?");
			retMap.put("COM_TOTAL_PAIR_NUM", 			"?");
			retMap.put("COM_OPEN_RESERVE_VOL_NUM",		"?");
			retMap.put("COM_MF_RESERVE_VOL_NUM",		"?");
			retMap.put("COM_TOTAL_RESERVE_VOL_NUM",		"?");
			retMap.put("COM_TOTAL_RESERVE_SVOL_NUM",	"?");
			return retMap;
		}

		int siPrCount = 0;
		int dssPrCount = 0;
		int ssPrCount = 0;
		int simfPrCount = 0;
		int opRsvCount = 0;
		int mfRsvCount = 0;
		SJmoLocalReplicationPairVolInfo[] pairVolInfoArray;

		pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
		SJctrAuthorizeContainer Authorize = uc.getAuthorizeContainer();
		SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();

		// PVolごとのTIペア情報
		Map<Integer, List<SJmoLocalReplicationPairVolInfo>> tiPvolMap = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>();

		List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
			if (null == pairVolInfo) {
				continue;
			}
			// Entries with both of these flags are taken out of the per-type counts here. They are
			// counted once, in the later DSS pass. The ssPrCount branch below must keep excluding
			// them too.
			if (pairVolInfo.isVolPos(8388608) &&
				pairVolInfo.isExSnapshotInfo(1)) {
				// DSSの場合は後段でカウント
				SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
				if (pvolIndex != null) {
					Integer tiPvolIndex = pvolIndex.getIndex();
					List<SJmoLocalReplicationPairVolInfo> tiSvolList = tiPvolMap.get(tiPvolIndex);
					if (tiSvolList == null) {
						tiSvolList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
						tiPvolMap.put(tiPvolIndex, tiSvolList);
					}
					tiSvolList.add(pairVolInfo);
				}
			} else if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs) &&
					checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam)) {
				// The else-if order decides which single counter an entry gets when several
				// position flags are set. Reordering the branches changes the counts.
				if (pairVolInfo.isVolPos(8)) {
					siPrCount++;
				} else if (pairVolInfo.isVolPos(8388608)) {
					if (!pairVolInfo.isExSnapshotInfo(1)) {
						ssPrCount++;
					}
				} else if (pairVolInfo.isVolPos(256)) {
					simfPrCount++;
				} else if (pairVolInfo.isVolPos(16)) {
					opRsvCount++;
				} else if (pairVolInfo.isVolPos(512)) {
					mfRsvCount++;
				}
			}
		}

		// DSSの既存ペア情報を取得
		SJmoTiPvolInfo[] tiPvolInfos = tiPvolStatus.getTiPvolInfo();

		// This maps a PVol index to the positions of the list entries already counted for that
		// PVol. The later pass uses it to subtract them from the PVol pair number.
		HashMap<Integer, List<Integer>> pvolIndexMap = new HashMap<Integer, List<Integer>>();
		// DSSの新規作成ペア情報をチェック
		SJmoLocalReplicationPairVolInfo[] infoArray =
				pairInfoMgr.getLocalReplicationPairVolInfoList();
		if (infoArray != null) {
			for (int i = 0; i < infoArray.length; i++) {
				SJmoLocalReplicationPairVolInfo info = infoArray[i];
				// DSSのペア情報で、ターゲットとなるリソースグループの場合
				if (info != null &&
					info.isVolPos(8388608) &&
					SJctrTiReplicationUtility.isPairInResourceGroup(info, resourceLdevs)) {
					// An entry is counted here even when its PVol index is null. In that case it
					// cannot be subtracted later.
					dssPrCount++;
					SJmoLdevIndex index = info.getPVolIndex();
					if (index != null) {
						List<Integer> pvolList = pvolIndexMap.get(index.getIndex());
						if (pvolList == null) {
							pvolList = new ArrayList<Integer>();
						}
						pvolList.add(i);
						// Putting the list back under the same key is harmless for an existing
						// list and needed for a new one.
						pvolIndexMap.put(index.getIndex(), pvolList);
					}
				}
			}
		}
		if (tiPvolInfos != null) {
			for (SJmoTiPvolInfo tiPvolInfo : tiPvolInfos) {
				if (tiPvolInfo != null && checkLocalPairResource(tiPvolInfo, resourceLdevs)) {
					// This adds the reported pair number minus the pairs already counted above, so
					// none is counted twice. For example, a PVol reporting 5 pairs with 2 list
					// entries adds 3, giving 2 + 3 = 5. The long result is narrowed into the int
					// counter by the compound assignment.
					long pvolPairNum = tiPvolInfo.getPairnum();
					List<Integer> svolIndexes = pvolIndexMap.get(tiPvolInfo.getIndex());
					if (svolIndexes != null) {
						pvolPairNum -= svolIndexes.size();
					}
					dssPrCount += pvolPairNum;
				}
			}
		}

		retMap.put("COM_SI_PAIR_NUM",				Integer.toString(siPrCount));
		retMap.put("COM_OPEN_RESERVE_VOL_NUM",		Integer.toString(opRsvCount));

		retMap.put("COM_DSS_PAIR_NUM",				Integer.toString(dssPrCount));
		retMap.put("COM_COW_SNAP_PAIR_NUM",			Integer.toString(ssPrCount));
		retMap.put("COM_SI_MF_PAIR_NUM",			Integer.toString(simfPrCount));
		retMap.put("COM_MF_RESERVE_VOL_NUM", 		Integer.toString(mfRsvCount));

		// The pair total leaves out reserve volumes. The S-VOL total below adds both reserve
		// counts on top of it.
		retMap.put("COM_TOTAL_PAIR_NUM",			Integer.toString((siPrCount + dssPrCount + ssPrCount + simfPrCount)));
		retMap.put("COM_TOTAL_RESERVE_VOL_NUM", 	Integer.toString((opRsvCount + mfRsvCount)));
		retMap.put("COM_TOTAL_RESERVE_SVOL_NUM", 	Integer.toString((siPrCount + dssPrCount + ssPrCount + simfPrCount + opRsvCount + mfRsvCount)));

		return retMap;
	}

	/**
	 * 引数として渡されたSJmoLocalReplicationPairVolInfoの配列をCtgId毎にペア数をint配列にして返す
	 * @param ctgLength カウント数
	 * @param pairInfoList localレプリケーションペア情報配列
	 * @param rsgUty リソースグループユーティリティ
	 * @param ldevDetailList LDEV詳細リスト
	 * @return int配列 CtgId毎のペア数を格納
	 */
	public static int[] getNumOfLocalPairsIntoCtgCount(int ctgLength,
										SJmoLocalReplicationPairVolInfo[] pairInfoList,
										SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetailList ){

		// 引数チェック
		int[] numOfPairs = new int[ctgLength];

		// A null argument returns an all-zero array of the requested length. A negative ctgLength
		// throws NegativeArraySizeException before this check.
		if( pairInfoList == null || rsgUty == null || ldevDetailList == null)
			return numOfPairs;

		// ターゲットとなるLDEVのローカルレプリケーションペア数をカウントする。
		List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);
		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairInfoList) {
			if (null == pairVolInfo) {
				continue;
			}

			short ctgId = pairVolInfo.getSCtgId();
			// Group IDs outside 0 to ctgLength-1 are skipped instead of indexing out of bounds.
			if(0 > ctgId || ctgId >= ctgLength){
				continue;
			}

			if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs) && checkViewLocalPairBoth(pairVolInfo, ldevDetailList)) {
				numOfPairs[ctgId]++;
			}
		}

		return numOfPairs;
	  }

	/**
	 * 指定したプログラムプロダクトのライセンスキャパシティを文字列で返します。
	 * @param util SJctrComUtilityオブジェクト
	 * @param ppList プログラムプロダクトのライセンス情報リスト
	 * @param ppKey プログラムプロダクトキー
	 * @return キャパシティ
	 */
	public String getLicensedCapacityString(SJctrComUtility util, List<SJmoLicenseDetail> ppList, String ppKey) {
		// "? / ?" is returned when inputs are missing, the list is empty, or no limit string could
		// be built.
		String ret = "? / ?";
		if (util == null || ppList == null || ppKey == null) {
			return ret;
		}

		long usedCapa = 0L;
		String limitCapaStr = "?";
		SJctrCapacityUtility capaUty = util.getCapacityUtility();

		if(0 == ppList.size()){
			return ret;
		}
		// Only the first license detail is consulted.
		SJmoLicenseDetail license = ppList.get(0);
		List<SJmoPPKget1PPInfo> ppInfoList = license.getPpl1ppinfo();

		// PPキーが一致するか
		SJmoPPKget1PPInfo ppInfo = new SJmoPPKget1PPInfo();
		ppInfo.setStrPPID(ppKey);

		// PPキーが一致した場合
		int index = Collections.binarySearch(ppInfoList, ppInfo);
		if(0 <= index){
			ppInfo = ppInfoList.get(index);

			//--- 使用済みキャパシティ取得
			usedCapa = capaUty.valueOf(ppInfo.getIUsedCapa(), SJctrCapacityUtility.UNIT.GB); // 使用済みキャパシティ

			int ppStatus = ppInfo.getIStatus();
			// Any status other than 1 or 3 shows "-" as the limit, while the used capacity is
			// still shown.
			if(ppStatus == 1 || ppStatus == 3){
				//--- 制限キャパシティ取得
				int keyKind = ppInfo.getIKeyKind();
				int limitCapa = ppInfo.getIPermitVol();	// 制限キャパシティ
				switch(keyKind){
				case 1:
				case 3:
					// For these key kinds, -1, 0 and any positive value all display as unlimited.
					// Only other negative values leave the limit at "?".
					if(limitCapa==-1 || limitCapa==0 || 0<limitCapa){
						limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
					}
					break;
				case 2:
				case 7:
				case 8:
					if(limitCapa==-1){
						limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
					}else if(0<limitCapa){
						// The permitted amount is converted from TB into the capacity utility's
						// internal unit before formatting.
						long licenseBlock = capaUty.valueOf(limitCapa, SJctrCapacityUtility.UNIT.TB);
						limitCapaStr = capaUty.toUnitString(licenseBlock);
						if(keyKind == 8){
							// Key kind 8 appends a signed difference to the limit. The magnitude
							// is formatted separately, so a negative difference shows as " - "
							// plus its absolute value, with the meter unit appended.
							long lDiffCapa = ppInfo.getLPermDiffCapa();
							if(lDiffCapa >= 0){
								limitCapaStr = limitCapaStr + " + ";
							}else{
								// "-"は半角
								lDiffCapa = Math.abs(lDiffCapa);
								limitCapaStr = limitCapaStr + " - ";
							}
							long lDiffCapaBlock = capaUty.valueOf(lDiffCapa, SJctrCapacityUtility.UNIT.GB);
							limitCapaStr = limitCapaStr + capaUty.toUnitString(lDiffCapaBlock) + guidanceHandle.getGuidance("METER_UNIT");
						}
					}
					break;
				case 4:
					if(limitCapa==-1){
						limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
					}
					break;
				// Unknown key kinds leave the limit at "?", which makes the whole result "? / ?".
				default:
					break;
				}
			}else{
				limitCapaStr = "-";
			}
		}else{
			limitCapaStr = "-";
		}

		// 取得できないものがない場合
		if(0 <= usedCapa && !limitCapaStr.equals("?")){
			ret = capaUty.toUnitString(usedCapa) + " / " + limitCapaStr;
		}

		return ret;
	}

	/**
	 * レプリケーションペアのコピーペースを文字列で返します。
	 *
	 * @param pairVolInfo レプリケーションペア
	 * @return コピーペース
	 */
	public String getCopyPaceString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		// nullの場合、"?"固定
		String ret = "?";
		// "?" is returned only for null. Pairs that are not SI or SI-MF get "-".
		if (pairVolInfo != null){
			if(! pairVolInfo.isVolPos(8) &&
				! pairVolInfo.isVolPos(256)){
				// SIでない場合を除外
				ret = "-";
				return ret;
			}

			short copyPace = pairVolInfo.getSCopyPace();
			// A pace value outside 0 to 2 leaves the result at "?".
			switch(copyPace){
			case 0: // 標準
				ret = guidanceHandle.getGuidance("MEDIUM_CP");
				break;
			case 1: // 遅い
				ret = guidanceHandle.getGuidance("LOWER_CP");
				break;
			case 2: // 速い
				ret = guidanceHandle.getGuidance("FASTER_CP");
				break;
			}
		}

		return ret;
	}

	/**
	 * レプリケーションペアのコピーペースを文字列で返します。
	 * <p>
	 * 本メソッドは、ペアのステータスが特定のコピー状態であるときのみ、
	 * コピーペースを取得できます。<br>
	 *
	 * @param pairVolInfo レプリケーションペア
	 * @param status ペアステータス
	 * @return コピーペース
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo, short status) {
		String ret = "?";
		if (pairVolInfo != null){
			if (! pairVolInfo.isVolPos(8) &&
				! pairVolInfo.isVolPos(256)) {
				// SIでない場合を除外
				ret = "-";
				return ret;
			}
			// Only these pair statuses expose a copy pace. The pace is then read from the pair
			// itself, unlike the overload that reads it from syncInfo.
			switch(status) {
			case 16:
			case 64:
			case 72:
			case 96:
			case 104:
				ret = getCopyPaceString(pairVolInfo);
				break;
			default:
				// 上記以外はコピーペースを取得できないため"-"
				ret = "-";
			}
		}
		return ret;
	}

	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairInfo, SJctrViewPairSyncRateInfo syncInfo) {
		String ret = "?";
		if(pairInfo == null || syncInfo == null){
			return ret;
		}
		if (! pairInfo.isVolPos(8) &&
			! pairInfo.isVolPos(256)) {
			// SIでない場合を除外
			ret = "-";
			return ret;
		}
		switch(syncInfo.getPairstatus()){
		case 16:
		case 64:
		case 72:
		case 96:
		case 104:

			// The pace comes from the sync-rate info, not from pairInfo. Unknown values leave "?".
			short copyPace = syncInfo.getPairCopyPace();
			switch(copyPace){
			case 0: // 標準
				ret = guidanceHandle.getGuidance("MEDIUM_CP");
				break;
			case 1: // 遅い
				ret = guidanceHandle.getGuidance("LOWER_CP");
				break;
			case 2: // 速い
				ret = guidanceHandle.getGuidance("FASTER_CP");
				break;
			}
			break;
		default:
			// 上記以外はコピーペースを取得できないため"-"
			ret = "-";
		}
		return ret;
	}

	/**
	 * レプリケーションペアのコピーペースを文字列で返します。
	 * <p>
	 * 本メソッドは、ペアのステータスが特定のコピー状態であるときのみ、
	 * コピーペースを取得できます。<br>
	 *
	 * @see getCopyPaceString( pairVolInfo )
	 * @see getCopyPaceStringByPairStatus( pairVolInfo, status )
	 * @param pairVolInfo レプリケーションペア
	 * @return コピーペース
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// This uses the pair's own status, so it matches the two-argument overload called with
			// that status.
			ret = getCopyPaceStringByPairStatus(pairVolInfo, pairVolInfo.getSPairStatus());
		}
		return ret;
	}

	/**
	 * コピータイプを文字列で返します。
	 *
	 * @param pairVolInfo レプリケーションペア
	 * @param pvolInfo Pvolペア
	 * @return コピータイプ
	 */
	public String getCopyTypeString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLocalReplicationPairVolInfo pvolInfo) {
		// nullの場合、"?"固定
		String ret = "?";
		if (pairVolInfo == null || pvolInfo == null){
			return ret;
		}
		// The L1/L2 label depends on flag 12 of the PVol-side entry, not of the pair itself.
		if(pairVolInfo.isVolPos(8)){
			// SI
			if(! pvolInfo.isVolPos(12)){
				ret = guidanceHandle.getGuidance("SI_L1_COPY");
			}else{
				ret = guidanceHandle.getGuidance("SI_L2_COPY");
			}
		}else if(pairVolInfo.isVolPos(8388608)){
			if(pairVolInfo.isExSnapshotInfo(1)){
				// DSS
				ret = guidanceHandle.getGuidance("DSS_COPY");
			}else{
				// SS
				ret = guidanceHandle.getGuidance("SS_COPY");
			}
		}else if(pairVolInfo.isVolPos(256)){
			// SI-MF
			ret = guidanceHandle.getGuidance("SI_MF_COPY");
		}

		return ret;
	}

	/**
	 * コピータイプ(SIのプライマリ・セカンダリ)を文字列で返します。<br>
	 * SI L1のみ<br>
	 *
	 * @param pairVolInfo レプリケーションペア
	 * @param pvolInfo Pvolペア
	 * @return コピータイプ
	 */
	public String getCopyTypeSiL1String(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLocalReplicationPairVolInfo pvolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			if(pairVolInfo.isVolPos(8)){
				// SIの場合
				if(pvolInfo != null && ! pvolInfo.isVolPos(12)){
					// pvolInfoがセットされており、L2セカンダリでない場合
					ret = guidanceHandle.getGuidance("SECONDARY");
				}else{
					// pvolInfoがない、またはL2セカンダリペアの場合
					ret = "-";
				}
			}else{
				if(pairVolInfo.isVolPos(4)){
					ret = guidanceHandle.getGuidance("PRIMARY");
				}else{
					ret = "-";
				}
			}
		}
		return ret;
	}

	/**
	 * コピータイプ(SIのプライマリ・セカンダリ)を文字列で返します。<br>
	 * SI L2のみ<br>
	 * @param pairVolInfo レプリケーションペア
	 * @param pvolInfo Pvolペア
	 * @return コピータイプ
	 */
	public String getCopyTypeSiL2String(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLocalReplicationPairVolInfo pvolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// Flag 12 on the pair itself is checked before flag 8. A pair with both flags shows
			// PRIMARY.
			if(pairVolInfo.isVolPos(12)){
				// セカンダリペア L2 プライマリ
				ret = guidanceHandle.getGuidance("PRIMARY");
			}else{
				if(pairVolInfo.isVolPos(8)){
					if(pvolInfo != null && pvolInfo.isVolPos(12)){
						// セカンダリペア L1 セカンダリ
						ret = guidanceHandle.getGuidance("SECONDARY");
					}else{
						ret = "-";
					}
				}else{
					ret = "-";
				}
			}
		}
		return ret;
	}

	/**
	 * コピータイプ(DSSのプライマリ・セカンダリ)を文字列で返します。
	 * @param pairVolInfo レプリケーションペア
	 * @return コピータイプ
	 */
	public String getCopyTypeDssString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// プライマリ/セカンダリ
			if(pairVolInfo.isVolPos(8388608)){
				// The DSS and SS variants differ only in the negated snapshot check. Each returns
				// "-" for the other's pairs.
				if(pairVolInfo.isExSnapshotInfo(1)){
					ret = guidanceHandle.getGuidance("SECONDARY");
				}else{
					ret = "-";
				}
			}else if(pairVolInfo.isVolPos(4194304)){
				if(pairVolInfo.isExSnapshotInfo(1)){
					ret = guidanceHandle.getGuidance("PRIMARY");
				}else{
					ret = "-";
				}
			}else{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * コピータイプ(SSのプライマリ・セカンダリ)を文字列で返します。
	 * @param pairVolInfo レプリケーションペア
	 * @return コピータイプ
	 */
	public String getCopyTypeSsString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// プライマリ/セカンダリ
			if(pairVolInfo.isVolPos(8388608)){
				if(! pairVolInfo.isExSnapshotInfo(1)){
					ret = guidanceHandle.getGuidance("SECONDARY");
				}else{
					ret = "-";
				}
			}else if(pairVolInfo.isVolPos(4194304)){
				if(! pairVolInfo.isExSnapshotInfo(1)){
					ret = guidanceHandle.getGuidance("PRIMARY");
				}else{
					ret = "-";
				}
			}else{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * コピータイプ(SI-MFのプライマリ・セカンダリ)を文字列で返します。
	 * @param pairVolInfo レプリケーションペア
	 * @return コピータイプ
	 */
	public String getCopyTypeSimfString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if (pairVolInfo != null){
			// プライマリ/セカンダリ
			if(pairVolInfo.isVolPos(256)){
				ret = guidanceHandle.getGuidance("SECONDARY");
			}else if(pairVolInfo.isVolPos(128)){
				ret = guidanceHandle.getGuidance("PRIMARY");
			}else{
				// MFじゃない
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * PairVolInfoからFCv2ボリュームのコピータイプ(Bar:引用符)とペアステータス(Noraml,Full,Failed)を取得します
	 * @param pairVolInfo レプリケーションペア
	 * @return コピータイプ
	 */
	public String getCopyTypeFcv2String(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if(pairVolInfo == null){
			return ret;
		}
		// FCv2
		if(! this.checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_FC)){
			ret = "-";
			return ret;
		}

		// The branches are tested in order, so an entry with both the 268435456 and 1048576 flags
		// is treated as FCv2.
		if(pairVolInfo.isFcStatus(268435456)){
			////////////////////
			// FCv2の場合
			////////////////////

			// コピータイプ
			if(pairVolInfo.isFcStatus(48)){
				ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");// PS-
			}else if(pairVolInfo.isFcStatus(32)){
				ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");// S-
			}else if(pairVolInfo.isFcStatus(16)){
				ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");// P-
			}else{
				// 種別なし
				ret = "-";
				return ret;
			}

			// Failedかどうか
			if(pairVolInfo.isFcStatus(64)){
				ret = ret + guidanceHandle.getGuidance("FAILED2");
				return ret;
			}else{
				// (Failedじゃない)
				ret = ret + guidanceHandle.getGuidance("NORMAL2");
				return ret;
			}
		}else if(pairVolInfo.isFcStatus(1048576)){
			////////////////////
			// エミュレーションの場合
			////////////////////

			//エミュレーションタイプ
			if(pairVolInfo.isFcStatus(3)){
				ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");// PS-
			}else if(pairVolInfo.isFcStatus(2)){
				ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");// S-
			}else if(pairVolInfo.isFcStatus(1)){
				ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");// P-
			}else{
				// 種別なし
				ret = "-";
				return ret;
			}

			// Full/Failedの状態
			if(pairVolInfo.isFcStatus(196608)){
				ret = ret + guidanceHandle.getGuidance("FULL_FAILED");
			}else if(pairVolInfo.isFcStatus(65536)){
				ret = ret + guidanceHandle.getGuidance("FAILED2");
			}else if(pairVolInfo.isFcStatus(131072)){
				ret = ret + guidanceHandle.getGuidance("FULL");
			}else{
				ret = ret + guidanceHandle.getGuidance("NORMAL2");
			}
			return ret;
		}else{
			// ERROR
			ret = "-";
			return ret;
		}
	}

}
