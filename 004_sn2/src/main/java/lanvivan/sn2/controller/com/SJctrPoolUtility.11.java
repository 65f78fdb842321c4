package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.group.SJmoTierInfo;

public class SJctrPoolUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{

	public static final Class KEY_CLASS_POOLVOL_DETAIL = SJmoGetPoolVolDetail.class;

	public static final Class KEY_CLASS_POOLNAME_INFO = SJmoGetPoolNameInfo.class;

	public static final Class KEY_CLASS_POOL_TASK_VERSION = SJctrPoolTaskVersion.class;

	public static final Class KEY_CLASS_POOLDETAIL = SJctrPoolPropertyDialogDC.class;

	/** ハイフン記号 */
	public static String HAIFUN_STR = "-";
	/** 閾値モードOnを表す値 */
	public static int THRESHOLD_MODE_DEPLETION_ON = 2;
	/** テーブル用キャシュ */
	private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER;
	private static WeakHashMap<String, WeakReference<String>> TIER_TYPE;
	private static WeakHashMap<String, WeakReference<String>> MONITOR_PERIOD;
	private static WeakHashMap<String, WeakReference<String>> TIER_ID;

	/**
	 * プール監視期間文字列を取得する。<BR>
	 * @param poolDtl プール情報
	 * @return 監視期間
	 */
	public String toMonitorPeriodDisplay(SJmoPoolDetail poolDtl) {
		String strRtn = "";
		// データが所有するビット演算で利用する変数
		int iTierControlInfo = 0;
		int iExecutionInterval = 0;
		byte byMonStartPeriodHour = 0;
		byte byMonStartPeriodMin = 0;
		byte byMonEndPeriodHour = 0;
		byte byMonEndPeriodMin = 0;
		// 定数
		int iONEDAY = 24;

		if (poolDtl == null) {
			strRtn = "?";
		} else {
			iTierControlInfo = poolDtl.getITierControlInfo();
			iExecutionInterval = poolDtl.getIExecutionCycle();
			byMonStartPeriodHour = poolDtl.getByMonStartPeriodHour();
			byMonStartPeriodMin = poolDtl.getByMonStartPeriodMin();
			byMonEndPeriodHour = poolDtl.getByMonEndPeriodHour();
			byMonEndPeriodMin = poolDtl.getByMonEndPeriodMin();
			// 監視状態の判定(ビット演算)
			if ((iTierControlInfo & 0x40) != 0) {
				if (iExecutionInterval == 129) {
					String strStartHour = String.valueOf(byMonStartPeriodHour);
					String strStartMin = String.valueOf(byMonStartPeriodMin);
					String strEndHour = String.valueOf(byMonEndPeriodHour);
					String strEndMin = String.valueOf(byMonEndPeriodMin);
					// Each part is zero-padded to two digits, so hour 9 and minute 5 become
					// "09:05".
					strRtn = toTimeString(strStartHour) + ":" + toTimeString(strStartMin)
							+ " - " + toTimeString(strEndHour) + ":" + toTimeString(strEndMin);
				} else {
					strRtn = HAIFUN_STR;
				}
			} else {
				strRtn = HAIFUN_STR;
			}
		}
		// The result is passed through the shared table cache before being returned.
		return getCache(strRtn,MONITOR_PERIOD);
	}

	/**
	 * 時間用データのフォーマットを行う。<BR>
	 * @param strTime データ
	 * @return フォーマット後のデータ
	 */
	public String toTimeString(String strTime) {
		// Only one-character values are padded; strTime must not be null, and a negative single
		// digit such as "-5" stays unpadded because it has two characters.
		if (strTime.length() == 1) {
			strTime = "0" + strTime;
		}
		return strTime;
	}

	/**
	 * Tier間再配置列文字列を取得する。<BR>
	 * @param poolDetailList プール詳細情報
	 * @param hdpRel 仮想ボリューム関連情報
	 * @param comUtl 共通ユーティリティ
	 * @return Tier間再配置列文字列
	 */
	public String toTierRelocationDisplay(
			List poolDetailList, 
			SJmoHDPRelation hdpRel,
			SJctrComUtility comUtl) {
		String strRtn = "";
		// 対象データが所有するプール情報
		int iPoolId = 0;
		// 仮想ボリュームが所有するTier移動抑止フラグ
		int iTierControlFlag = 0;

		if (hdpRel == null) {
			strRtn = "?";
		} else {
			iPoolId = hdpRel.getIPoolId();
			iTierControlFlag = hdpRel.getITierControlFlag();

			// プール番号を使い、サーバリスト上のデータを検索する。
			SJmoPoolIndex pool = new SJmoPoolIndex();
			pool.setPoolId(iPoolId);

			// Binary search needs poolDetailList sorted in the same order the pool index compares
			// by, with the pool id set as the key; an unsorted list can miss an existing pool and
			// show "?".
			int index = Collections.binarySearch(poolDetailList, pool);
			if (index >= 0) {
				// データが見つかった場合
				SJmoPoolDetail poolDetail = (SJmoPoolDetail) poolDetailList.get(index);

				// プールのTier制御情報を判定
				if ((poolDetail.getITierControlInfo() & 0x80) 
						!= 0) {

					// 仮想ボリュームのTier間自動再配置有効/無効フラグ
					if ((iTierControlFlag & 0x80) != 0) {
						// DISABLED
						strRtn = guidanceHandle.getGuidance("DISABLED");
					} else {
						// ENABLED
						strRtn = guidanceHandle.getGuidance("ENABLED");
					}
				} else {
					// 対象が-の場合(ビット演算)
					strRtn = HAIFUN_STR;
				}
			} else {

					strRtn = "?";
			}
		}
		return getCache(strRtn,TIER_TYPE);
	}

	/**
	 * プールのTier情報を取得する。<BR>
	 * @param poolVolInfo プールボリューム情報
	 * @return Tier番号文字列
	 */
	public String toPoolVolTierIDDisplay(SJmoPoolVolInfo poolVolInfo) {
		String strRtn = "";
		int iTierID = 0;
		// 先頭の文字列
		strRtn = guidanceHandle.getGuidance("TIER");
		// Tier情報を取得
		iTierID = poolVolInfo.getSBelongTier();
		// Tier number 0 means the volume belongs to no tier and shows a hyphen instead of the tier
		// prefix.
		if(iTierID == 0){
			strRtn = HAIFUN_STR;
		}else{
			// Tier番号文字列を作成する
			strRtn += SJctrComUtility.toDecString(iTierID);
		}
		return getCache(strRtn,TIER_ID);
	}

	/**
	 * プール警告閾値文字列を取得する。<BR>
	 *
	 * @param poolDtl プール情報
	 * @return プール警告閾値文字列
	 */
	public String toPoolWarningThresholdDisplay(SJmoPoolDetail poolDtl) {

		StringBuffer buf = new StringBuffer();
		String strWarThreshold = "?";
		if (poolDtl != null) {
			short sPoolThreshold = poolDtl.getPoolThreshold();
			// マイナスの場合は"?"のまま
			if (sPoolThreshold >= 0) {
				// In threshold mode 1 on pool kind 2 one threshold value serves both columns:
				// values up to 80 appear here as the warning threshold and values above 80 appear
				// as the depletion threshold.
				if (poolDtl.getSPoolThresholdMode() == 1) {
					byte bPoolKind = poolDtl.getPoolKind();
					if (bPoolKind == 2) {
						if(sPoolThreshold <= 80){
							strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
						} else {
							strWarThreshold = HAIFUN_STR;
						}
					} else {
						strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}
				} else {
					strWarThreshold = SJctrComUtility.toDecString(sPoolThreshold);
				}
			}
		}

		buf.append(strWarThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * プール枯渇閾値文字列を取得する。<BR>
	 *
	 * @param poolDtl プール情報
	 * @return プール枯渇閾値文字列
	 */
	public String toPoolDepletionThresholdDisplay(SJmoPoolDetail poolDtl) {

		StringBuffer buf = new StringBuffer();
		String strDepThreshold = "?";
		if (poolDtl != null) {
			byte bPoolKind = poolDtl.getPoolKind();
			// Depletion threshold applies only to pool kind 2; other kinds show a hyphen, and kind
			// 2 with a mode other than 1 or THRESHOLD_MODE_DEPLETION_ON stays "?".
			if (bPoolKind == 2) {
				short sThresholdMode = poolDtl.getSPoolThresholdMode();
				if (sThresholdMode == THRESHOLD_MODE_DEPLETION_ON) {
					short sPoolThreshold = poolDtl.getSPoolDepletionThreshold();
					// マイナスの場合は"?"のまま
					if (sPoolThreshold >= 0) {
						strDepThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					}
				} else if (sThresholdMode == 1) {
					short sPoolThreshold = poolDtl.getPoolThreshold();
					if(sPoolThreshold > 80){
						strDepThreshold = SJctrComUtility.toDecString(sPoolThreshold);
					} else {
						strDepThreshold = HAIFUN_STR;
					}
				}
			} else {
				strDepThreshold = HAIFUN_STR;
			}
		}

		buf.append(strDepThreshold);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * プール情報表示用 監視ステータス表示の取得をする。<BR>
	 * <BR>
	 *@param pbTSMMonitorOpeInfo 監視情報
	 *@param pooDTL プール情報
	 *@param poolSummaryInfo プールサマリ情報
	 * @return 監視ステータス表示
	 */
	public String toMonitorStatusDisplay(
			SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,
			SJmoPoolDetail pooDTL,
			SJmoPoolSummary poolSummaryInfo) {
		String result = null;
		long lMonInfoErrCode = 0;
		if(null != pooDTL){
			boolean flg = false;
			// The monitor column is shown only for pool kind 2 where tier control bit 0x80 is set,
			// or where the summary reports pool control bit 1073741824.
			if(pooDTL.getPoolKind() == 2){
				if((pooDTL.getITierControlInfo() & 0x80) != 0){
					flg = true;
				}else if((pooDTL.getITierControlInfo() & 0x80) == 0
								&& poolSummaryInfo != null
								&& poolSummaryInfo.chkBPoolControl(1073741824)){
					flg = true;
				}
			}
			if(flg){
				if(null != pbTSMMonitorOpeInfo){
					// Tier解析実行情報データなし用エラーコードを取得
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					// A non-zero error code means no tier analysis data, shown as "?"; a null
					// monitor info shows a hyphen instead.
					if(0 == lMonInfoErrCode){
						short sPerformanceMonitorState = pbTSMMonitorOpeInfo.getSPerformanceMonitorState();
						// Performance monitor state 1 takes priority over the monitor side state.
						if(sPerformanceMonitorState == 1){
							result = guidanceHandle.getGuidance("COMPLETED2");
						}else{
							short sMonitorSideState = pbTSMMonitorOpeInfo.getSMonitorSideState();
							if(sMonitorSideState == 1){
								result = guidanceHandle.getGuidance("DURING_COMPUTATION");
							}else{
								result = HAIFUN_STR;
							}
						}
					}else{
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			result = "?";
		}
		return result;
	}

	/**
	 * プール情報表示用 監視可能データ表示の取得をする。<BR>
	 * <BR>
	 * @param pbTSMMonitorOpeInfo 監視情報
	 * @param pooDTL プール情報
	 * @param poolSummaryInfo プールサマリ情報
	 * @return 監視可能データ表示
	 */
	public String toAvailableMonitorDataDisplay(
			SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,
			SJmoPoolDetail pooDTL,
			SJmoPoolSummary poolSummaryInfo) {
		String result = null;
		long lMonInfoErrCode = 0;
		if(null != pooDTL){
			boolean flg = false;
			// Same eligibility check as the monitor status column, so the two columns stay
			// consistent.
			if(pooDTL.getPoolKind() == 2){
				if((pooDTL.getITierControlInfo() & 0x80) != 0){
					flg = true;
				}else if((pooDTL.getITierControlInfo() & 0x80) == 0 
								&& poolSummaryInfo != null
								&& poolSummaryInfo.chkBPoolControl(1073741824)){
					flg = true;
				}
			}
			if(flg){
				if(null != pbTSMMonitorOpeInfo){
					// Tier解析実行情報データなし用エラーコードを取得
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						short sPerformanceMonitorState = pbTSMMonitorOpeInfo.getSPerformanceMonitorState();
						if(sPerformanceMonitorState == 1){
							Date monitorStartTime = pbTSMMonitorOpeInfo.getMonitorStartTime();
							// Times are formatted in GMT; while monitoring is in progress only the
							// start time is shown, followed by an open " - ".
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
							sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

							result = sdf.format(monitorStartTime) + " - " ;
						}else{
							short sMonitorSideState = pbTSMMonitorOpeInfo.getSMonitorSideState();
							// Side state 0 shows the completed window with both start and end
							// times.
							if(sMonitorSideState == 0){
								Date monitorStartTime = pbTSMMonitorOpeInfo.getMonitorStartTime();
								Date monitorEndTime = pbTSMMonitorOpeInfo.getMonitorEndTime();
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
								sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

								result = sdf.format(monitorStartTime) + " - " + sdf.format(monitorEndTime) ;
							}else{
								result = HAIFUN_STR;
							}
						}
					}else{
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			result = "?";
		}
		return result;
	}

	/**
	 * プール情報表示用 Tier間再配置進捗状態表示の取得をする。<BR>
	 * <BR>
	 *@param pbTSMMonitorOpeInfo 監視情報
	 *@param pooDTL プール情報
	 * @return Tier間再配置進捗状態表示
	 */
	public String toRelocationProgressStatusDisplay(
			SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,
			SJmoPoolDetail pooDTL ) {
		String result = null;
		long lMonInfoErrCode = 0;
		if(null != pooDTL){
			// Relocation status and rate are shown only for pools that isPoolTypeHDT accepts;
			// others show a hyphen.
			if(isPoolTypeHDT(pooDTL)){
				if(null != pbTSMMonitorOpeInfo){
					// Tier解析実行情報データなし用エラーコードを取得
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						short sTierRelocateStatus = pbTSMMonitorOpeInfo.getSTierRelocateStatus();
						if(sTierRelocateStatus == 1){
							result = guidanceHandle.getGuidance("COMPLETED2");
						}else{
							result = HAIFUN_STR;
						}
					}else{
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			result = "?";
		}
		return result;
	}

	/**
	 * プール情報表示用 Tier間再配置進捗率表示の取得をする。<BR>
	 * <BR>
	 *@param pbTSMMonitorOpeInfo 監視情報
	 *@param pooDTL プール情報
	 * @return Tier間再配置進捗率表示
	 */
	public String toRelocationProgressRateDisplay(
			SJmoPbTSMMonitorOperationInfo pbTSMMonitorOpeInfo,
			SJmoPoolDetail pooDTL ) {
		String result = null;
		long lMonInfoErrCode = 0;
		if(null != pooDTL){
			if(isPoolTypeHDT(pooDTL)){
				if(null != pbTSMMonitorOpeInfo){
					// Tier解析実行情報データなし用エラーコードを取得
					lMonInfoErrCode = pbTSMMonitorOpeInfo.getLErrorCode();
					if(0 == lMonInfoErrCode){
						// The progress value is shown as-is with no range check or percent sign.
						result = String.valueOf(pbTSMMonitorOpeInfo.getSTierRelocateProgress());
					}else{
						result = "?";
					}
				}else{
					result = HAIFUN_STR;
				}
			}else{
				result = HAIFUN_STR;
			}
		}else{
			result = "?";
		}
		return result;
	}

	/**
	 * 仮想ボリューム関連情報を元に関連する仮想ボリューム数文字列を取得する。<BR>
	 *
	 * @param hdpRelByPool 仮想ボリューム関連情報
	 * @return 仮想ボリューム数文字列
	 */
	public String toNumOfVVolDisplay(SJmoHDPRelationByPool hdpRelByPool) {

		int iDpVolNum = 0;
		String strDpVolNum = "?";

		StringBuffer buf = new StringBuffer();
		if (null != hdpRelByPool) {
			iDpVolNum = hdpRelByPool.getAlDPVOLInfo().size();
			// A list size is never negative, so a non-null relation always produces a count; only
			// a null relation gives "?".
			if (iDpVolNum < 0) {
				strDpVolNum = "?";
			} else {
				strDpVolNum = SJctrComUtility.toDecString(iDpVolNum);
			}
		} else {
			strDpVolNum = "?";
		}

		buf.append(strDpVolNum);
		return getCache(buf.toString(), SIMPLE_NUMBER);
	}

	/**
	 * プール詳細イベント
	 *
	 * @param dc ウィザードデータコントローラ
	 */
	public void cpDetailEvent(SJctrWizardDataController dc) {
		HashMap transDataMap = new HashMap();
		List poolPoolNameInf = new ArrayList();
		List poolDatailRelateData = new ArrayList();
		List dispId = new ArrayList();

		dispId.add(Integer.valueOf(dc.getDisplayId()));
		// TableModel情報取得
		SJctrTableDataModel cpTable = null;
		cpTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		// The error dialog call does not end the method here, so the flow continues to cpTable
		// below.
		if (cpTable == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "cpDetailEvent", "cpTable null");
			SJctrErrorDialog(107007);
		}

		List poolNameInfList = new ArrayList(dc.getCache(KEY_CLASS_POOLNAME_INFO));
		List poolRelateDataList = new ArrayList(dc.getCache(KEY_CLASS_POOLVOL_DETAIL));
		List<HashMap<String, Short>> extLdevPerformanceList = (List<HashMap<String, Short>>) dc
				.getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		List versionList = dc.getCache(KEY_CLASS_POOL_TASK_VERSION.getName());

		List basicDataList = cpTable.getSelectedRowData();
		// The detail dialog is built for exactly one selected row; the first selected row is the
		// one used.
		if (basicDataList.size() != 1) {
			SJctrLogUty.warn(getClass().getSimpleName(), "cpDetailEvent", "Select Row = " + basicDataList.size());
			SJctrErrorDialog(106038);
		}

		SJmoPoolDetail basicData = (SJmoPoolDetail) basicDataList.get(0);

		// SERACH BASIC INFO
		Collections.sort(poolNameInfList);
		Collections.sort(poolRelateDataList);

		int iIndexPoomName = Collections.binarySearch(poolNameInfList, basicData);
		int iIndex = Collections.binarySearch(poolRelateDataList, basicData);

		if (iIndexPoomName < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "cpDetailEvent", "poolNameInfList SearchError");
			SJctrErrorDialog(107007);
		}
		if (iIndex < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "cpDetailEvent", "poolRelateDataList SearchError");
			SJctrErrorDialog(107007);
		}

		// The search results are used directly, so a negative index from a failed search is passed
		// to get.
		poolPoolNameInf.add(poolNameInfList.get(iIndexPoomName));
		poolDatailRelateData.add(poolRelateDataList.get(iIndex));

		transDataMap.put("KEY_DETAIL_POOLDETAIL", basicDataList);
		transDataMap.put("KEY_DETAIL_POOLNAME_INFO", poolPoolNameInf);
		transDataMap.put("KEY_DETAIL_POOLVOL_DETAIL", poolDatailRelateData);
		if (extLdevPerformanceList != null) {
			transDataMap.put("KEY_SEL_POOLVOL_EXT_DRIVE", extLdevPerformanceList);
		}
		if (versionList != null) {
			transDataMap.put(KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
		}
		List<Boolean> versionChkList = new ArrayList<Boolean>();
		// The version check flag is always sent as true for this dialog.
		versionChkList.add(true);
		transDataMap.put("KEY_POOL_PROPERTY_VAR_CHK", versionChkList);

		transDataMap.put("KEY_DISPID", dispId);

		// The dialog is created from the transfer map and registered for display updates.
		SJctrRelatedDispDataObject poolPrpDC = dc.createDialog(KEY_CLASS_POOLDETAIL, transDataMap);

		dc.addUpdateDisp(poolPrpDC);
	}

	/**
	 * Maps the drive-type bits selected by the mask to a drive type code; any pattern other than a
	 * single recognized bit, including zero, is treated as mixed and returns -2.
	 */
	private int getDriveType(int iDriveAttribute, int iDriveTypeMask) {
		int iDriveType;
		int iVolumeTypeBit = iDriveAttribute & iDriveTypeMask;
		switch (iVolumeTypeBit) {
			case 8192:
				iDriveType = 5;
				break;
			case 16384:
				iDriveType = 1;
				break;
			case 32768:
				iDriveType = 0;
				break;
			default:
				// Mixed
				iDriveType = -2;
				break;
		}
		return iDriveType;
	}

	/**
	 * Maps the masked rotation-speed bits to an rpm value; zero means no rpm applies and returns
	 * 0, and any unrecognized or combined pattern returns -2 as mixed.
	 */
	private int getDriveRpm(int iDriveAttribute, int iDriveTypeMask) {
		int iHddRpm;
		int iHddRpmBit = iDriveAttribute & iDriveTypeMask;
		switch (iHddRpmBit) {
			case 0:
				// なし
				iHddRpm = 0;
				break;
			case 32:
				// 7200rpm HDD
				iHddRpm = 7200;
				break;
			case 64:
				// 15000rpm HDD
				iHddRpm = 15000;
				break;
			case 128:
				// 10000rpm HDD
				iHddRpm = 10000;
				break;
			default:
				// Mixed
				iHddRpm = -2;
				break;
		}
		return iHddRpm;
	}

	/**
	 * Tierごとのドライブ種別・回転数文字列を返す。
	 *
	 * @param iDriveAttribute 拡張ドライブ種別
	 * @return 文字列
	 */
	public String toTierDriveTypeRpmDisplay(int iDriveAttribute) {
		String strDisp = "";

		int iVolumeType = -1;
		int iHddRpm = -1;
		int iDriveType = -1;

		// Bits 0xe000 hold the normal drive type and bits 0xe00 the extended drive type; which
		// group is set decides how the value is read.
		int iVolumeTypeBit = iDriveAttribute
				& 0xe000;
		int iExtVolumeTypeBit = iDriveAttribute
				& 0xe00;

		int iNormalDrive = getDriveType(iDriveAttribute, 0xe000);

		if (iVolumeTypeBit != 0 && iExtVolumeTypeBit == 0) {
			iVolumeType = 0;
			iDriveType = iNormalDrive;
		} else if (iExtVolumeTypeBit != 0 && iVolumeTypeBit == 0) {
			iVolumeType = 1;
			iDriveType = iExtVolumeTypeBit;
		// 両方のビットが立つ場合は混在
		} else if (iExtVolumeTypeBit != 0 && iVolumeTypeBit != 0) {
			iDriveType = -2;
			iHddRpm = -2;
		}
		// Rpm is read only for normal drives; extended drives keep rpm -1.
		if (iVolumeType == 0) {
			iHddRpm = getDriveRpm(iDriveAttribute, 0xe0);
		}
		// A -2 from either the type or rpm mapping shows the mixed guidance instead of a type and
		// rpm string.
		if (iDriveType != -2
				&& iHddRpm != -2) {
			strDisp = toDriveTypeRpmDisplay(iVolumeType, iDriveType, iHddRpm);
		} else {
			strDisp = guidanceHandle.getGuidance("MIXED");
		}

		return strDisp;
	}

	/**
	 * TIER に紐づくLUNの使用容量を文字列にして返す。
	 *
	 * @param hdpRelation 仮想ボリューム詳細情報
	 * @param iTierNum TIER番号
	 * @param strUnit 単位
	 * @param comUtil 共通ユーティリティ
	 * @return 文字列
	 */
	public String toLUNTierUsedCapacityDisplay(
			SJmoHDPRelation hdpRelation,
			int iTierNum,
			String strUnit,
			SJctrComUtility comUtil) {

		String strRtn = "?";
		SJctrCapacityUtility.UNIT dpVolCapaUnit = SJctrCapacityUtility.UNIT.BLOCK;
		SJctrCapacityUtility capUtil = comUtil.getCapacityUtility();

		if (hdpRelation != null) {
			int iEmulation = hdpRelation.getIEmulationType();
			// strUnit must name a UNIT constant; valueOf throws for any other string, including
			// null.
			SJctrCapacityUtility.UNIT selCapaUnit = SJctrCapacityUtility.UNIT.valueOf(strUnit);
			// An emulation type that converts to -1 cannot be sized and shows "?".
			iEmulation = changeEmulationType(iEmulation);
			if (iEmulation != -1) {
				// 仮想ボリュームの容量をDP容量表示用単位に変換
				dpVolCapaUnit = SJctrCapacityUtility.UNIT.KB;
				//LUN 配下の仮想ボリューム毎のＴｉｅｒ使用量(ＳＭ情報)
				ArrayList<SJmoTierInfo> tierInfoList = hdpRelation.getAlDpVolTierInfo();
				// Each entry first resets the result to a hyphen, so when no tier matches the
				// result is a hyphen, and an empty list leaves "?".
				for( SJmoTierInfo tierInfo : tierInfoList ){
					strRtn = HAIFUN_STR;
					//対象Tier情報を判定

					if(tierInfo.getSTierNum() == iTierNum){
						// 表示対象TIERの使用量
						long lTierUse = tierInfo.getLUseTier();

						// The PAGE unit shows the raw page count; other units multiply pages by
						// page capacity, convert from KB to blocks and format in the chosen unit,
						// e.g. 3 pages of 43008 KB give 129024 KB before formatting.
						if (selCapaUnit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
							// 対象TIERの使用量
							strRtn = Long.toString(lTierUse);
						} else {
							// 使用量をLUNの最小サイズに変換
							//「DP容量表示用単位」に変換した場合の容量 ＝ 使用容量 * プールのページ容量
							long lTierUseCapa = hdpRelation.getLPageCapa() * (lTierUse);
							// 変換された「DP容量表示用単位」の容量を選択した単位でフォーマット
							long lBlock = capUtil.valueOf(lTierUseCapa, dpVolCapaUnit, iEmulation);
							strRtn = capUtil.toString(lBlock, selCapaUnit, iEmulation);
						}

						strRtn += " " + capUtil.getUnitString(selCapaUnit);

						// Only the first entry with the requested tier number is used.
						break;
					}

				}
			} else {
				strRtn = "?";
			}
		}

		return strRtn;
	}

}
