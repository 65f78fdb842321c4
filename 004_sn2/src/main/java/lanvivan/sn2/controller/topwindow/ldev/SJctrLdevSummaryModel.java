/*
 * Builds the LDEV summary for a top window: counts of open and mainframe LDEVs by state, a total,
 * a progress string, and the name and time of a verify result file. makeModelDirect registers five
 * data requests, each with no range or filter. makeDataObject then reads the capacity result and
 * passes it to makeSummary. makeSummary reads the other four results by kind class, so the
 * requests must be registered before makeDataObject runs. The progress text comes from
 * getDispStringProg, which reports formatting, pre-quick-format or shredding progress for the
 * first LDEV in such a state, or else verify progress on HM; the static helpers fetch that data on
 * demand through the model agent or the supplier agent.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.common.Robj_interface_DKCResultInfo;
import lanvivan.serverux.dataimpl.DKCgetShreddingStatus;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetLDEVFormatProgInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetPreQuickFormatProgInfo;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrRMIgetShredProgInfo;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsProgressInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemCapacity;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;

/**
 * Stores every result as a string entry in the managed data object under the COM_* keys, with each
 * count converted by SJctrComUtility.toDecString.
 */
public class SJctrLdevSummaryModel extends SJctrSimpleDataModel implements SJctrCVSMacro{

	// ---------------------------------------------------------------
	// 定数定義
	// ---------------------------------------------------------------
	//サマリDataObject文言NO
	// common
	public static final String COM_MF_ALLOCATED_NUM = "COM_MF_ALLOCATED_NUM";
	public static final String COM_MF_RESERVED_NUM = "COM_MF_RESERVED_NUM";
	public static final String COM_OP_ALLOCATED_NUM = "COM_OP_ALLOCATED_NUM";
	public static final String COM_OP_RESERVED_NUM = "COM_OP_RESERVED_NUM";
	public static final String COM_OP_VVOL_NUM = "COM_OP_VVOL_NUM";
	public static final String COM_OP_UNALLOCATED_NUM = "COM_OP_UNALLOCATED_NUM";
	public static final String COM_TOTAL_NUM  = "COM_TOTAL_NUM";
	/**
	 * Holds the text from getDispStringProg, which is empty when no format, shred or verify
	 * progress applies.
	 */
	public static final String COM_PROGRESS   = "COM_PROGRESS";
	/** 定義済判定用LUパス数の下限 */
	private static final int MIN_CONFIRM_PATH_SIZE = 1;
	/** 定義済判定用LUパス数の上限 */
	private static final int MAX_CONFIRM_PATH_SIZE = 0xFFFF;
	/** LUSE構成の確認用 */
	private static final short NON_LUSE_CONFIG = 1;
	/**
	 * Filled only by per-LDEV counting; when the capacity summary is used instead, the count
	 * written stays zero.
	 */
	public static final String COM_MF_VVOL_NUM = "COM_MF_VVOL_NUM";
	
	/** PROGRESS初期値 */
	public static final String COM_PROGRESS_INITPR = "";
	/** フォーマット状態：未実行 */
	public static final int PROGRESS_NOPROGRESS    = 0;
	/** フォーマット状態：実行中 */
	public static final int PROGRESS_FORMATTING    = 1;
	
	/** LDEV書き込み障害 */
	public static final int PROGRESS_LDEVWRITE_ERR	= 11;
	
	/** ファイル書き込み障害 */
	public static final int PROGRESS_FILE_ERR		= 12;

	/** クラス名 */
	private static final String MY_CLASS_NAME = SJctrLdevSummaryModel.class.getSimpleName();
	
	/**
	 * "%%" prints a literal percent sign; e.g. guidance "V", total 40, current group 3 of 5 gives
	 * "V 40 % ( 2 / 5 parity groups )".
	 */
	private static final String VERIFICATION_TASK_PROGRESS_FORMAT = "%s %d %% " 
																  + "( %d / %d parity groups )";
	
	/**
	 * makeDataObject<br>
	 * DataObjectを作成します。<br>
	 */
	@Override
	public void makeDataObject() {
		// Only the first element of this list is used, and only when no resource group data came
		// back.
		List<?> ldevSummary = getBasicDataList (SJmoGetSubsystemCapacity.class);	
		makeSummary(ldevSummary);
	}
	
	// ---------------------------------------------------------------
	// protected methods
	// ---------------------------------------------------------------
	/**
	 * データ取得条件を設定します。
	 * 
	 */
	@Override
	protected void makeModelDirect(){
		// 容量情報
		SJmoGetKind_IF kind=new SJmoGetSubsystemCapacity();
		// A null range with an empty filter list asks for every record of this kind; the same
		// pattern repeats for each kind below.
		SJmoGetRange_IF range=null;
		ArrayList<SJmoSearchTerm_IF> filterList=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// Each wrapper added here becomes a result that getBasicDataList later returns by kind
		// class; makeSummary and getDispStringProg read the detail, LUSE, resource group and
		// status results this way.
		directList.add(new SJctrGetDirectWrapper(direct));
		// LDEV情報リスト
		kind=new SJmoGetLdevDetail();
		range=null;
		filterList=new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		// LUSE情報リスト
		kind=new SJmoGetLdevLuseInfo();
		range=null;
		filterList=new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		// RSG ALL情報
		kind=new SJmoGetRSGgetAllRsgs();
		range=null;
		filterList=new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		
		// LDEVステータス情報
		kind=new SJmoGetLdevStatusInfo();
		range=null;
		filterList=new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}
	
	/**
	 * サマリの作成
	 * @param ldevSummary SJmoSubsystemCapacity
	 */
	protected void makeSummary(final List<?> ldevSummary){
		// Counters for each summary row; if neither the resource group path nor the capacity path
		// applies, all stay 0 and are written as "0".
		int op_allocated = 0;
		int op_unallocated = 0;
		int op_reserved = 0;
		int op_vvols = 0;
		int mf_allocated = 0;
		int mf_reserved = 0;
		int total = 0;
		int mf_vvols = 0;
		
		// リソースグループ情報がある場合はLDEV情報から集計する
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) super.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		// Resource group data switches counting to per-LDEV classification, and only its first
		// element is used to filter the LDEVs; otherwise the capacity counters are used, where
		// mainframe VVols are not counted and op_vvols comes from the VVol total.
		if (allRsgsList.size() > 0) {
			List<SJmoLdevDetail> availableLdevList = (List<SJmoLdevDetail>) super.getBasicDataList(SJmoGetLdevDetail.class);
			List<SJmoLdevLuseInfo> allLuseList = (List<SJmoLdevLuseInfo>) super.getBasicDataList(SJmoGetLdevLuseInfo.class);
			
			// 1.割り当て可能なLDEVのみに絞り込み
			availableLdevList = SJctrArrayGroupUtility.extractAvailableLdevList(availableLdevList, allRsgsList.get(0), getDataController().getOwner());
			
			// ＬＤＥＶのリストソート
			for (SJmoLdevLuseInfo luseInfo : allLuseList) {
				// Sorts only the member index list inside each LUSE entry; the order of
				// allLuseList itself is left as returned.
				Collections.sort(luseInfo.getAlLUSELdevIndex());
			}
			
			// 2.絞り込み済みリストからすべてのＬＤＥＶをステータスで振り分け
			for (SJmoLdevDetail ldevDetail : availableLdevList) {	
				// オープンかメインフレームか
				boolean isOpen = false;
				// VVol status is checked before anything else, so a VVol is never also counted as
				// allocated, reserved or unallocated.
				if (ldevDetail.getbOpenVolume()) {
					isOpen = true;
				}		
				// VVolか否か
				if (ldevDetail.getbVvol()) {
					// VVol の場合					
					if (isOpen) {
						// オープンなら
						op_vvols++;
					} else {
						// メインフレームなら
						mf_vvols++;
					}
				} else {
					// VVol 以外の場合
					
					if (isOpen) {
						// オープンなら
						if(isDefinedOpenLdev(ldevDetail)){
							// ＬＵＳＥを考慮してカウントを行う
							int ldevCount = countDefinedOpenLdevNumLookAboutLuse(ldevDetail,allLuseList);
							// A LUSE of N LDEVs adds N here and takes N-1 from the unallocated
							// count; e.g. N=3 adds 3 allocated and subtracts 2, so if the other
							// two members are each counted as unallocated in this loop, the net
							// unallocated change is zero. A result of 0 adds nothing.
							op_allocated = op_allocated + ldevCount;
							if (ldevCount >= 2){
								op_unallocated = op_unallocated - (ldevCount - 1);
							}
						}else if(isReserveLdev(ldevDetail)){
							// Reserve flags are checked only after the path test fails, so an open
							// LDEV that has a path and also a reserve flag counts as allocated.
							op_reserved++;
						}else {
							// Open LDEVs with no LU path in range and no reserve flag end up here.
							op_unallocated++;	
						}
					}else{
						// メインフレームなら
						if (ldevDetail.getbMfVolume() || ldevDetail.getbMiddleVolume()) {
							// 定義済／未定義
							if (isReserveLdev(ldevDetail)) {
								mf_reserved++;
							} else {
								// Every mainframe or middle volume that is not reserved counts as
								// allocated; a mainframe LDEV with neither flag falls into no
								// count and is left out of the total.
								mf_allocated++;
							}
						}
					}
				}
			}
			// 合計数算出
			total = op_allocated + op_unallocated + op_reserved		// オープン
					+ mf_allocated + mf_reserved	// メインフレーム
					+ op_vvols + mf_vvols;
		} else if (ldevSummary.size() > 0) {
			// リソースグループ情報が無い場合
			SJmoSubsystemCapacity summary = (SJmoSubsystemCapacity) ldevSummary.get(0);
			// オープンボリューム
				op_allocated = getOpenAllocatedCount(summary);
			// 未割り当て
				op_unallocated = getOpenUnallocatedCount(summary);
			// 鍵付き
				op_reserved = getOpenReservedCount(summary);
				
			// VVolボリューム
				op_vvols = getOpenVvolCount(summary);
			// メインフレームボリューム
			
			// 定義済／未定義
				mf_allocated = getMFAllocatedCount(summary);
			// 鍵付き
				mf_reserved = getMFReservedCount(summary);
				
			// 合計数算出
			total = op_allocated + op_unallocated + op_reserved		// オープン
					+ mf_allocated + mf_reserved + op_vvols;	// メインフレーム
		}
		// 取得した情報をDataObjectへセット
		SJctrDataObject summaryData = this.getManageData();
		// オープンボリューム
		summaryData.setData(COM_OP_ALLOCATED_NUM, SJctrComUtility.toDecString(op_allocated));
		// 未割り当て
		summaryData.setData(COM_OP_UNALLOCATED_NUM,SJctrComUtility.toDecString(op_unallocated));
		// 鍵付き
		summaryData.setData(COM_OP_RESERVED_NUM,SJctrComUtility.toDecString(op_reserved));
		// VVolボリューム
		summaryData.setData(COM_OP_VVOL_NUM,SJctrComUtility.toDecString(op_vvols));
		// メインフレームボリューム
		// 定義済／未定義
		summaryData.setData(COM_MF_ALLOCATED_NUM,SJctrComUtility.toDecString(mf_allocated));
		// 鍵付き
		summaryData.setData(COM_MF_RESERVED_NUM,SJctrComUtility.toDecString(mf_reserved));
		// VVolボリューム
		summaryData.setData(COM_MF_VVOL_NUM,SJctrComUtility.toDecString(mf_vvols));
		// 合計数
		summaryData.setData(COM_TOTAL_NUM,SJctrComUtility.toDecString(total));
		// progress
		summaryData.setData(COM_PROGRESS, getDispStringProg(this));
		
		//Verifyタスク状態セット
		String[] verifyResultFileInfo = SJctrLdevSummaryModel.getVerifyResultFileInfo(this.getDataController());
		// An empty file name gives an empty link; otherwise the name is appended to URL_BASEHEAD,
		// the DKC root name and "/verify/".
		summaryData.setData("COM_VERIFY_FILE", (verifyResultFileInfo[0].equals("") ? "" : SJappDefConst.URL_BASEHEAD + SJcEnvUty.getDkcRootName() + "/" + "verify" +"/" + verifyResultFileInfo[0]));
		// The time is taken from the file name, not from the file system, and is empty when no
		// file matched.
		summaryData.setData("COM_VERIFY_MODTIME", verifyResultFileInfo[1]);
	}
	/**
	 * LDEVに対してＬＵＳＥを構成する際の個数を算出する
	 * @param ldevDetail SJmoLdevDetail
	 * @param allLuseList List
	 * @return int
	 */
	private int countDefinedOpenLdevNumLookAboutLuse(SJmoLdevDetail ldevDetail, List<SJmoLdevLuseInfo> allLuseList){
		// An LDEV whose LUSE count is exactly 1 stands alone and counts as one.
		if (ldevDetail.getSLUSEEmlCount() == NON_LUSE_CONFIG) {
			return 1;
		}
		int size = 0;
		// The search compares LUSE entries against the LDEV detail, so it depends on allLuseList
		// being in the order those comparisons expect; a negative index means no entry, and 0 is
		// returned.
		int idx = Collections.binarySearch(allLuseList, ldevDetail);
		if (idx >= 0) {
			// The size of the entry's member index list plus one; e.g. three listed members give
			// 4.
			size = allLuseList.get(idx).getAlLUSELdevIndex().size() + 1;
		}
		return size;
	}
	
	/**
	 * 定義済のLDEVかを判定する
	 * @param ldevDetail SJmoLdevDetail
	 * @return boolean (true:定義済のLDEV)
	 */
	private boolean isDefinedOpenLdev (final SJmoLdevDetail ldevDetail) {
		// Defined means 1 to 0xFFFF (65535) LU paths inclusive; 0 or any value outside that range
		// counts as undefined.
		return ((MIN_CONFIRM_PATH_SIZE <= (ldevDetail.getILUPathNumber()) && (ldevDetail.getILUPathNumber()) <= MAX_CONFIRM_PATH_SIZE)) ;
	}
	/**
	 * 予約LDEVか判定
	 * @param ldevDetail SJmoLdevDetail
	 * @return boolean (true:予約LDEV)
	 */
	private boolean isReserveLdev (final SJmoLdevDetail ldevDetail) {
		// Any one of these flags, or the emulation type name "3390-V", marks the LDEV as reserved.
		return 	ldevDetail.getbPoolVol() ||
			  	ldevDetail.getbJNLVolume() ||  				//JNL
			  	ldevDetail.getbHIHSMReserve() ||			// HIHSM予約
			  	ldevDetail.getbSystemDisk() ||				// システムディスク
			  	(getComUtility().getCVSUtility().getEmulationTypeName(ldevDetail.getIEmulationType())).equals("3390-V") ||				// 3390-V
			  	ldevDetail.getBLockVolume();					// 鍵付きLDEV
		
	}
	
	/**
	 * 表示オブジェクト値設定(オープン割り当て済み)
	 * @param summary SJmoSubsystemCapacity
	 * @return int
	 */
	private int getOpenAllocatedCount(SJmoSubsystemCapacity summary){
		// 表示オブジェクト設定
		return summary.getOpenInternalAllocCnt() + summary.getOpenExternalAllocCnt();
	}
	
	/**
	 * 表示オブジェクト値設定(オープン未割り当て済み)
	 * @param summary SJmoSubsystemCapacity
	 * @return int
	 */
	private int getOpenUnallocatedCount(SJmoSubsystemCapacity summary){
		// 表示オブジェクト設定
		return summary.getOpenInternalUnallocCnt() + summary.getOpenExternalUnallocCnt();
	}
	/**
	 * 表示オブジェクトボリューム値設定(オープン予約済み)
	 * @param summary SJmoSubsystemCapacity
	 * @return int
	 */
	private int getOpenReservedCount(SJmoSubsystemCapacity summary){
		// 表示オブジェクト設定
		return summary.getOpenInternalReservedCnt() + summary.getOpenExternalReservedCnt();
	}
	/**
	 * 表示オブジェクトボリューム値設定(MF割り当て済み)
	 * @param summary SJmoSubsystemCapacity
	 * @return int
	 */
	private int getMFAllocatedCount(SJmoSubsystemCapacity summary){
		// 表示オブジェクト設定
		return summary.getMFInternalAllocCnt() + summary.getMFExternalAllocCnt();
	}
	/**
	 * 表示オブジェクトボリューム値設定(MF予約済み)
	 * @param summary SJmoSubsystemCapacity
	 * @return int
	 */
	private int getMFReservedCount(SJmoSubsystemCapacity summary){
		// 表示オブジェクト設定
		return summary.getMFInternalReservedCnt() + summary.getMFExternalReservedCnt();
	}
	/**
	 * 表示オブジェクトボリューム値設定(VVol)
	 * @param summary SJmoSubsystemCapacity
	 * @return int
	 */
	private int getOpenVvolCount(SJmoSubsystemCapacity summary){
		// 表示オブジェクト設定
		return summary.getVvolCnt();
	}
	/**
	 * コントローラからProgress情報を取得<br>
	 */
	public static String getDispStringProg(final SJctrSimpleDataModel sdm) {
		// 各LDEVのステータスを検索して、フォーマット中であればProgress情報を取得
		List<SJmoLdevDetail> allLdevList = (List<SJmoLdevDetail>) sdm.getBasicDataList(SJmoGetLdevDetail.class);
		// A raw list, so each hit is cast below; status entries are matched to LDEVs by binary
		// search and must be ordered to fit that comparison.
		List stsList = sdm.getBasicDataList(SJmoGetLdevStatusInfo.class);
		String rtn = "";
		// Set once any format, quick-format or shred state is seen, which blocks the verify
		// fallback even when that progress text came back empty.
		boolean found = false;
		try {
			// 最初にヒットした一つのLDEVの状態のみ反映
			for (int i = 0; i<allLdevList.size(); i++) {
				SJmoLdevIndex ldev = allLdevList.get(i);
				int iStsIndex = Collections.binarySearch(stsList, ldev);
				if (iStsIndex >= 0) {
					SJmoLdevStatusInfo ldevStatus = (SJmoLdevStatusInfo) stsList.get(iStsIndex);
					if (ldevStatus.getLDEVStatus() == 3) {
						// フォーマット中ステータスの場合
						rtn = getFormatProgress(sdm);
						found = true;
						break;
					} else if (ldevStatus.getLDEVStatus() == 10) {
						// プレクイックフォーマット中ステータスの場合
						rtn = getQuickFormatProgress(sdm);
						found = true;
						break;
					} else if (ldevStatus.getLDEVStatus() == 101) {
						// 消去中ステータスの場合
						rtn = getShredProgress(sdm);
						found = true;
						break;
					}
				}
			}
			//HMの場合、フォーマット・消去中のLDEVが無ければVerify状態を表示させる
			if (SJctrDataController.isHM() && !found ) {
				// Verify progress is used only on HM, and only when no LDEV was formatting, quick
				// formatting or shredding.
				rtn = getVerifyProgressString(sdm);
			}
		} catch (Exception ex) {
			// Any exception, such as a failed cast or a missing array entry in the helpers, is
			// logged; the method then returns whatever rtn held at that point.
			SJctrLogUty.error("CVSPROG", "getDispStringProg", "Exception=" + ex.toString());
		}
		return rtn;
	}
	
	/**
	 * フォーマットの進捗状況を取得
	 * @param sdm SJctrSimpleDataModel
	 * @return String
	 */
	private static String getFormatProgress(final SJctrSimpleDataModel sdm) {
		String rtn = "";
		// getData returns null when the request fails, and the progress then stays empty.
		Object obj = getData(new SJctrRMIgetLDEVFormatProgInfo());
		if (obj != null) {
			Robj_interface_CVSgetLDEVFormatProgInfo format = (Robj_interface_CVSgetLDEVFormatProgInfo) obj;
			// Flag 1 shows the reported percentage. Any other flag with error code 0 shows 100,
			// which getDispProg turns into 99. Otherwise the text stays empty, but the flags are
			// still logged.
			if (format.getNFormatFlag() == 1) {
				rtn = getDispProg(sdm, "FORMATTING", format.getNProg());
			} else if (format.getNErrCode() == 0) {
				rtn = getDispProg(sdm, "FORMATTING", 100);
			}
			SJctrLogUty.info("CVSPROG", "***FORMAT***", "FMTFLG="
					+ format.getNFormatFlag() + " ERRCODE="
					+ format.getNErrCode());
		}
		
		return rtn;
	}

	
	/**
	 * プレクイックフォーマットの進捗状況を取得
	 * @param sdm SJctrSimpleDataModel
	 * @return String
	 */
	private static String getQuickFormatProgress(final SJctrSimpleDataModel sdm) {
		String rtn = "";
		Object obj = getData(new SJctrRMIgetPreQuickFormatProgInfo());
		if (obj != null) {
			Robj_interface_CVSgetPreQuickFormatProgInfo format = (Robj_interface_CVSgetPreQuickFormatProgInfo) obj;
			int wkFormatFlg = format.getIQFormatFlag();
			// Flag 1 shows the reported percentage, flag 0 shows 100 (displayed as 99), and other
			// flags leave the text empty.
			if (wkFormatFlg == 1) {
				rtn = getDispProg(sdm, "PREPARING_QUICK_FORMAT", format.getIProg());
			} else if (wkFormatFlg == 0) {
				rtn = getDispProg(sdm, "PREPARING_QUICK_FORMAT", 100);
			}
			SJctrLogUty.info("CVSPROG", "***QUICK***",
					"FMTFLG=" + format.getIQFormatFlag());
		}

		return rtn;
	}
	
	/**
	 * 消去の進捗状況を取得
	 * @param sdm SJctrSimpleDataModel
	 * @return String
	 */
	private static String getShredProgress(final SJctrSimpleDataModel sdm) {
		String rtn = "";
		// Sends one int argument of -1; only the first element of the returned array is reported.
		Object obj = getData(
				new SJctrRMIgetShredProgInfo(
						new Class[]{int.class},
						new Object[]{-1}));
		if (obj != null) {
			String wkLog = "";
			DKCgetShreddingStatus[] shredList = (DKCgetShreddingStatus[]) obj;
			// An empty array throws here; getDispStringProg catches and logs the exception.
			DKCgetShreddingStatus shred = shredList[0];
			
			// Status 0 shows 100, which is displayed as 99.
			if (shred.getNStatus()  ==  0) {
				rtn = getDispProg(sdm, "SHREDDING", 100);
			} else {
				// 障害終了(11,12)以外の場合
				if (shred.getNStatus() !=  PROGRESS_LDEVWRITE_ERR && shred.getNStatus() !=  PROGRESS_FILE_ERR) {
					// Statuses 11 and 12 skip this block, so they end with empty text and no
					// per-entry log detail.
					Robj_interface_DKCResultInfo[] ResultInf = shred.getObjResultInfo();
				// Progress percentage
					if (shred.getNProcMax() != 0) {
						// With NProcNum 0 no step has started, and the text stays empty.
						if (shred.getNProcNum() != 0) {
							int wk = 100 / shred.getNProcMax(); 
							// Each of NProcMax steps gets an integer share of 100. E.g. max 3,
							// step 2 at 50%: wk = 33, iProg = 33*1 + 33*50/100 = 33 + 16 = 49.
							// ResultInf must hold at least NProcNum entries.
							int iProg = (wk * (shred.getNProcNum() - 1))
												+ wk * ResultInf[shred.getNProcNum() - 1].getNPercent() / 100;
							rtn = getDispProg(sdm, "SHREDDING", iProg );
						}
					} else {
						// NProcMax 0 is shown as finished (100, displayed as 99), which also
						// avoids the division above.
						rtn = getDispProg(sdm, "SHREDDING", 100);
					}
				// ログ出力用
					for (int i=0; i< ResultInf.length; i++) {
						// Builds "[i]output,shred,percent," for each result entry, for the log
						// line below.
						wkLog += "[" + i + "]"
								+ ResultInf[i].getNOutputResult() + ","
								+ ResultInf[i].getNShreddingResult() + ","
								+ ResultInf[i].getNPercent() + ",";
					}
				}
			}
			SJctrLogUty.info("CVSPROG", "***SHRED   ***", "STATUS=" + shred.getNStatus() + 
																											",MAX=" + shred.getNProcMax() + ",MIN=" + shred.getNProcNum() + 
																											",ERRCODE=" + shred.getNErrorCode());
			SJctrLogUty.info("CVSPROG", "***SHRED(C)***", "[CNT]R1,R2,PROG=" + wkLog);
		}
		
		return rtn;
	}
	

	/**
	 * Utilityのgetguidance()をコールして成型した文字列を返す
	 * @param sdm SJctrSimpleDataModel
	 * @param keyGuid String
	 * @param iProg int
	 * @return String
	 */
	private static String getDispProg(
			final SJctrSimpleDataModel sdm,
			final String keyGuid, int iProg) {
		// 進捗率を1～99の範囲に収める
		if (iProg <= 0) {
			// Clamps into 1..99 so neither 0 % nor 100 % is shown; e.g. 0 gives "1 %", 100 gives
			// "99 %", and 42 stays "42 %".
			iProg = 1;
		}
		if (iProg >= 100) {
			iProg = 99;
		}
		//Utilityのgetguidance()をコールして成型した文字列を返す
		return sdm.getComUtility().getGuidance(keyGuid) + " " + iProg + " %";
	}
	
	/**
	 * 指定SJmoGetKind_IFのデータを取得
	 * @param kind SJmoGetKind_IF
	 * @return Object
	 */
	private static Object getData(final SJmoGetKind_IF kind) {
		// The initial object is always replaced, either by the RMI object or by null.
		Object rtn = new Object();
		try {
			ArrayList listDirect=new ArrayList();
			// 範囲
			SJmoGetRange_IF range = null;
			//検索条件
			ArrayList<SJmoSearchTerm_IF> filterList = null;
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			listDirect.add(direct);
			SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
			// One request in gives a list of result lists; the first list's first element carries
			// the RMI object, and any failure, including an empty list or a wrong type, gives
			// null.
			List<List<?>> getList = agent.getDataInf(listDirect);
			List<?> throughRmiList = getList.get(0);
			SJmoThroughRmiData throughRmi = (SJmoThroughRmiData) throughRmiList.get(0);
			rtn = throughRmi.getObjRmi();
			
		} catch(Exception ex) {
			rtn = null;
		}
		
		return rtn;
	}
	
	/**
	 * Returns empty text unless both the error code and the status are 0.
	 */
	static String getVerifyProgressString(final SJctrSimpleDataModel sdm){
		String verifyProgressString = "";
		final SJctrVerifyLDEVsProgressInfo verifyProgress = getVerifyProgress();
		
		if (verifyProgress.getErrorCode() == 0 && verifyProgress.getStatus() == 0) {
			// The middle figure is the current group number minus one, so group 3 of 5 shows "2 /
			// 5".
			verifyProgressString = String.format(VERIFICATION_TASK_PROGRESS_FORMAT, 
												 sdm.getComUtility().getGuidance("VERIFY_STATUS"),
												 verifyProgress.getTotalProgress(), 
												 verifyProgress.getCurrentPgNo() - 1, 
												 verifyProgress.getTotalPgCount());
		}
		
		return verifyProgressString;	
	}
	
	/**
	 * Asks the supplier agent for "MNTgetVerifyProgressInfo" and copies the error code, status and
	 * group values into a new progress object, which is returned even after a failure.
	 */
	public static SJctrVerifyLDEVsProgressInfo getVerifyProgress(){
		SJctrVerifyLDEVsProgressInfo rtn = new SJctrVerifyLDEVsProgressInfo();
		
		try {
			final SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();			
			
			final SanRequest direct = agent.newRequest("MNTgetVerifyProgressInfo");
			final SanResponse responseData = agent.getDataInf(direct, true);
			
			// The error code is read first; progress values are read only when it is 0, and only
			// when the verify status is also 0.
			final SanObject errorInfo = responseData.getObj("ErrorInfo");			
			rtn.setErrorCode(errorInfo.getInt("ErrorCode"));
			
			if(rtn.getErrorCode() == 0){
				final SanObject verifyInfo = responseData.getObj("VerifyProgressInfo");
				
				rtn.setStatus(verifyInfo.getInt("VerifyStatus"));
				
				if(rtn.getStatus() == 0){
					rtn.setCurrentPgProgress(verifyInfo.getInt("Progress"));
					rtn.setTotalPgCount(verifyInfo.getInt("TotalParityGroupCount"));
					rtn.setCurrentPgNo(verifyInfo.getInt("CurrentParityGroupNumber"));
				}
				
			}else{
				// The first message id value packs two parts, e.g. 1234 gives function id 12 and
				// module id 34; the second value is the message id.
				final int[] messageId = errorInfo.getIntArray("MessageId");
				
				rtn.setFuncId(messageId[0] / 100);
				rtn.setModuleId(messageId[0] % 100);
				rtn.setMessageId(messageId[1]);
				
				SJctrLogUty.error(MY_CLASS_NAME, "getVerifyProgress", "Function ID = " + rtn.getFuncId()
														 + ", Module ID = " + rtn.getModuleId() 
														 + ", Message ID = " + rtn.getMessageId());
			}
			
		} catch (final Exception e) {		
			// The exception is logged, and the partly filled object is still returned.
			SJctrLogUty.error(MY_CLASS_NAME, "getVerifyProgress", "Exception", e);
		}
		
		// Logs every field on each call, whether or not the request succeeded.
		SJctrLogUty.info(MY_CLASS_NAME, "***VERIFY***", "errorCode = " + rtn.getErrorCode()
														+ ", funcId = " + rtn.getFuncId()
														+ ", moduleId = " + rtn.getModuleId()
														+ ", messageId = " + rtn.getMessageId()
														+ ", status = " + rtn.getStatus()
														+ ", currentPgProgress = " + rtn.getCurrentPgProgress()
														+ ", totalPgCount = " + rtn.getTotalPgCount()
														+ ", currentPgNo = " + rtn.getCurrentPgNo()
														+ ", totalProgress = " + rtn.getTotalProgress());
		
		return rtn;
	}

	/**
	 * Returns {file name, time}; both stay "" unless a matching file is found.
	 */
	static public String[] getVerifyResultFileInfo(final SJctrDataController dc) {
		// Each digit position has its own range, e.g. 0-1 for the first month digit and 0-2 for
		// the first hour digit; the pattern checks digits only, not real calendar values.
		final String VERIFY_RESULT_FILE_PATTERN = "VER_[0-9][0-9][0-9][0-9][0-1][0-9][0-3][0-9][0-2][0-9][0-6][0-9][0-6][0-9]\\.txt";	// VER_yyyyMMddHHmmss.txt
		// Built by appending "data\\verify", with a backslash separator, to the data path.
		final String VERIFY_REPORT_DIR_PATH     = SJcEnvUty.getSnDataPath() + "data\\verify";
		final String[] rtn = {"", ""};	// {ファイル名,更新日時(yyyy/MM/dd HH:mm:ss)}
		
		//HMのみ対象とする
		if (!SJctrDataController.isHM()) return rtn; 

		// The directory is searched only on HM, from a local connection, and only when authority
		// 155 is granted.
		final SJctrAuthorizeContainer authorizeContainer = dc.getOwner().getAuthorizeContainer();
		
		// ローカル接続かつ権限を持つ場合のみ
		if (authorizeContainer.getSystemParamContainer().isLocalHost() &&
			(authorizeContainer.getRoleResourceContainer().checkAuthority(155))) {

			final Pattern verifyResultFilePattern = Pattern.compile(VERIFY_RESULT_FILE_PATTERN);
			final String verifyReportDirPath = VERIFY_REPORT_DIR_PATH;
			final File dir = new File(verifyReportDirPath);
			// File.list returns null when the directory is missing or unreadable, which leaves
			// both entries empty; the names come in no guaranteed order, so the first match is the
			// one taken.
			final String[] files = dir.list();
			if (files != null) {
				for(int i=0; i< files.length; i++){
					final String fileName = files[i];
					if(verifyResultFilePattern.matcher(fileName).matches()){
						rtn[0] = fileName;
						// Characters 4-7 are the year, 8-9 the month, 10-11 the day, 12-13 the
						// hour, 14-15 the minutes and 16-17 the seconds, joined as yyyy/MM/dd
						// HH:mm:ss.
						rtn[1] = fileName.substring(4,8) + "/" + fileName.substring(8,10) + "/" + fileName.substring(10,12)
						+ " " + fileName.substring(12,14) + ":" + fileName.substring(14,16) + ":" + fileName.substring(16,18);
						break;
					}
				}
			}
		}
		return rtn;
	}
}
