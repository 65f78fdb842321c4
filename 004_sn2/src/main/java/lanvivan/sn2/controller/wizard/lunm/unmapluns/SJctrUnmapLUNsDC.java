/*
 * Drives a wizard screen that removes LU paths, entered either from a list of port/LUN paths or
 * from a list of LDEV details placed in the cache before the screen opens. checkStartData picks
 * the entry mode from whichever cached list is non-empty, and checkConstructData must run after
 * it. That method validates every target against cached port/LUN, guard, LDEV and resource-group
 * data, and on success stores the resulting path keys under KEY_CLASS_LUPATH_TABLEKEY. That cached
 * key list is shared state: the row-delete listener, the footer, the end checks, createConfirmData
 * and the shred transition all read or rewrite it. The delete-all checkbox widens the confirmed
 * path list to every path of the chosen LDEVs and drives the Next button, and failed checks
 * surface as thrown SJcException objects built from error codes.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetailComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrReplaceDataForConfirm;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 
 *  Class Name : SJctrUnmapLUNsDC<br>
 *
 */
public class SJctrUnmapLUNsDC extends SJctrWizardDataController {

	/* -------------------------------------------------- */
	/* Definition of constant(private)                    */
	/* -------------------------------------------------- */
	
	/** 画面ID*/
	private static final int DISP_ID = 17825889;
	
	/** 文言　テーブル*/
	public static final String KEY_TABLE = "COM_TABLE";
	/** 文言　全Lu Pathを削除*/
	public static final String KEY_ALLDEL_PATH = "COM_ALLDEL_PATH";
	/** 文言　フッタ*/
	public static final String KEY_FOOTER = "COM_FOOTER";
	
	/** 対象LUPathリスト*/
	public static final String KEY_PORTLUN_TO_DELLUN = "KEY_PORTLUN_TO_DELLUN";
	/** 対象LDEV詳細リスト*/
	public static final String KEY_LDEVDTL_TO_DELLUN = "KEY_LDEVDTL_TO_DELLUN";
	/** LDEV選択インデックス（delTargetインデックス）*/
	public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";
	
	/** 通知種別*/
	public enum NOTIFY_UNMAP_LUNS implements SJctrNotifyState {
		/**
		 * Handled by the listener registered in initListener, which removes the selected table
		 * rows and their cached keys.
		 */
		DELETE,
	}
	
	/** 選択LUPath(複数)*/
	public static final Class<?> KEY_CLASS_LUPATH_TABLEKEY = SJctrPortLunTableKey.class;
	
	/**
	 * Fetch kinds requested in getModelDirect; the same Class objects are used as cache keys when
	 * the checks read the fetched lists back, as in getCache(KEY_CLASS_MPORTLUNINFO).
	 */
	public static final Class KEY_CLASS_MPORTLUNINFO = SJmoGetPortLunInfo.class;
	public static final Class KEY_CLASS_MGUARDINFO = SJmoGetLdevGuardInfo.class;
	public static final Class KEY_CLASS_MPORTDETAIL = SJmoGetPortDetail.class;
	public static final Class KEY_CLASS_MPORTHGINFO = SJmoGetPortHostGroupInfo.class;
	public static final Class KEY_CLASS_MPORTITINFO = SJmoGetPortIscsiTargetInfo.class;
	public static final Class KEY_CLASS_MLDEVDETAIL = SJmoGetLdevDetail.class;
	public static final Class KEY_CLASS_MLUSEINFO = SJmoGetLdevLuseInfo.class;
	public static final Class KEY_CLASS_MLDEVNICKINFO = SJmoGetLdevNicknameInfo.class;
	public static final Class KEY_CLASS_RSG = SJmoGetRSGgetAllRsgs.class;
	
	/** 確認画面用 キー値*/
	public static final String KEY_CLASS_CONFIRM_DATA = "SJctrUnmapLUNsConfirmData";

	/** 「すべてのLUパスを削除」チェックボックス状態保持用 キー値*/
	public static final String KEY_ALL_DEL_PATH_CHKBOX = "ALL_DEL_PATH_CHKBOX";
	
	/** 文言キー（タイトル／チェックボックスラベル）*/
	public static final String TITLE = "DISP_DI6S_TITLE";
	/**
	 * Guidance key for the delete-all checkbox label, applied in initGuidance.
	 */
	public static final String DISP_UNMAP_ALL_LUNS = "DISP_UNMAP_ALL_LUNS";
	/** DRUとして予約されたLUを削除不可マスク */
	public static final int DRU_RESEVED_CHECKMASK = 0b010001000;
	
	/** エラーメッセージ定義*/
	public static int UNMAPLUN_ERR1 = 107001;	// 対象オブジェクトなし
	/**
	 * These codes are paired with function 10 and module 22 when an SJctrError is built, except
	 * UNMAPLUN_ERR8, which preNextEvent sends with function 201.
	 */
	public static int UNMAPLUN_ERR2 = 107002;	// LDEVから抽出できない
	public static int UNMAPLUN_ERR3 = 106506;	// LDEVから抽出できない(port,host,Lunから)
	public static int UNMAPLUN_ERR4 = 108003;	// 交替中のパトロールおよびリビルド時は処理不可
	public static int UNMAPLUN_ERR5 = 107004;	// Table Data is null
	public static int UNMAPLUN_ERR6 = 106503;	// LDEVから抽出できない(予備Vol)
	public static int UNMAPLUN_ERR7 = 106524;	// LDEVから&HGから抽出できない
	public static int UNMAPLUN_ERR8 = 106089;	// 次画面遷移前の確認メッセージ
	public static int UNMAPLUN_ERR9 = 105297;	// Intercloud HostGroup
	public static int UNMAPLUN_ERR10 = 105298;	// RSG
	public static int UNMAPLUN_ERR11 = 107003;	// No All HostGroup
	public static int UNMAPLUN_ERR12 = 205145;	// RSG (RSG check failed)
	public static int UNMAPLUN_ERR_SysRSG_LDEV = 205165;	//SysRSG
	public static int UNMAPLUN_ERR_LunPathDel_HnasUser_NotAll = 205167;	//<User_LU> This is HNAS user LUN path. Please select all LUN paths of this port.
	

	/* -------------------------------------------------- */
	/* Definition of field(private)                       */
	/* -------------------------------------------------- */
	private int checkDataType;
	/**
	 * Entry modes stored in checkDataType by checkStartData; checkConstructData reads it to pick
	 * the cached list and the matching check routine.
	 */
	private static final int LUPATH_TYPE = 1;
	private static final int LDEV_TYPE = 2;
	
	/**
	 * Created on first need by createDialogOmittedLUNPathsMsg and reused on later displays.
	 */
	private SJctrRelatedDispDataObject dialogOmittedLUNPathsMsg;			// LUパス一覧の列挙を省略するメッセージ(ダイアログ)
	/**
	 * Set by checkConstructDataFromLdevDetail when a path is left out because its host group fails
	 * the resource-group check. While it is set, checkConstructData does not pre-tick the
	 * delete-all checkbox. OmittedLUNPathsMsgDataModel clears it after handing out the dialog
	 * once.
	 */
	private boolean flgShowOmittedLUNPathsMsg = false;							// LUパス一覧の列挙を省略するメッセージを表示するか否か。

	/* -------------------------------------------------- */
	/* Definition of constructor                          */
	/* -------------------------------------------------- */
	/**
	 * 
	 * Constructor <br>
	 * 
	 * 
	 */
	public SJctrUnmapLUNsDC() throws SJcException {

		// 親クラスを呼び出す
		super(DISP_ID);

		// データモデルを設定する
		initDataModel();

		// リスナーを設定する
		initListener();
	}

	/* -------------------------------------------------- */
	/* Definition of method(private)                      */
	/* -------------------------------------------------- */

	/**
	 *<pre>
	 * 概　要：データモデルを設定する ｜
	 * 説　明：データモデルを設定する ｜
	 *</pre>
	 */
	private void initDataModel() {
		
		// Models are registered under the keys that the other methods pass to getDataObjectModel.
		// KEY_TABLE has the same value, COM_TABLE, that checkConstructData uses to read the parent
		// screen's table.
		addDataObjectModel(KEY_TABLE, new SJctrUnmapLUNsTableModel());
		addDataObjectModel(KEY_ALLDEL_PATH, new SJctrCheckBoxDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrUnmapLUNsFooterModel());
		// Child model that supplies the omitted-paths dialog when flgShowOmittedLUNPathsMsg is
		// set.
		addDataObjectModel("COM_CHILD", new OmittedLUNPathsMsgDataModel());
		
	}
	
	@Override
	// update gui guidance contents
	public void initGuidance(SJctrComUtility util){
		// The parent's guidance is applied first, then the checkbox label is read from the LUNM
		// guidance set.
		super.initGuidance(util);
		
		SJctrCheckBoxDataModel chkBox = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
		chkBox.setLabel(util.getGuidance("LUNM", DISP_UNMAP_ALL_LUNS));
	}

	/**
	 *<pre>
	 * 概　要：チェック(スタートデータ) ｜
	 * 説　明：チェック(スタートデータ) ｜
	 *</pre>
	 */
	@Override
	public boolean checkStartData() {
		
		boolean bRet = true;
		
		// Port/LUリストから呼び出された場合
		List<?> targetList = (List<?>)getCache(KEY_PORTLUN_TO_DELLUN);
		// The port/LUN path list takes priority. The LDEV list is consulted only when the path
		// list is absent or empty, and an exception with UNMAPLUN_ERR1 is thrown when both are
		// empty.
		if(targetList == null || targetList.size() == 0){
			// Volume一覧から呼び出された場合
			List<?> anotherTargetList = (List<?>)getCache(KEY_LDEVDTL_TO_DELLUN);
			if(anotherTargetList == null || anotherTargetList.size() == 0){
				// 要素がnullの場合エラー
				bRet = false;
				SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}
			
			// 操作種別はLDEV
			this.checkDataType = LDEV_TYPE;
		}else{
			// 操作種別はLUPath
			this.checkDataType = LUPATH_TYPE;
		}
		
		return bRet;
	}
	
	/**
	 *<pre>
	 * 概　要：チェック(構築データ) ｜
	 * 説　明：チェック(構築データ) ｜
	 *</pre>
	 */
	@Override
	public boolean checkConstructData() {
		
		// Depends on checkStartData having set checkDataType. Any value other than LUPATH_TYPE,
		// including the default zero, makes this method read the LDEV list.
		boolean bRet = true;
		List<?> targetList;
		
		// キャッシュ データの取得
		if(this.checkDataType == LUPATH_TYPE){
			targetList = (List<?>)getCache(KEY_PORTLUN_TO_DELLUN);
		}else{
			targetList = (List<?>)getCache(KEY_LDEVDTL_TO_DELLUN);
		}
		
		// Passed to the error dialog controller together with the error rows built below.
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)this.getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE");
		
		// キャッシュデータ数分, エラーデータを作って格納する
		ArrayList<SJctrError> errList = new ArrayList<SJctrError>(targetList.size());
		// One placeholder per target, with code -1 meaning no error, so the check routines can
		// mark failures by position. For example, three targets give three placeholders, and a
		// failure on the second target changes the code at index 1.
		for(int errpos = 0; errpos < targetList.size(); errpos++){
			SJctrError oneError = new SJctrError(0, 0, -1);
			errList.add(oneError);
		}
		
		if(this.checkDataType == LUPATH_TYPE){
			// Port/LUNリスト画面から呼ばれた
			bRet = checkConstructDataFromLuPath((List<SJctrPortLunTableKey>)targetList, errList);
		}else{
			// Vol/LUリスト画面から呼ばれた
			bRet = checkConstructDataFromLdevDetail((List<SJmoLdevDetail>)targetList, errList);
			// In LDEV mode the delete-all checkbox is ticked with its listener switched off around
			// the change. It stays unticked when some paths were omitted.
			if(!this.flgShowOmittedLUNPathsMsg){
				SJctrCheckBoxDataModel delCheck = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
				delCheck.setEnableListener(false);
				delCheck.setSelect(true);
				delCheck.setEnableListener(true);
			}
		}
		
		// チェックに不整合があった場合
		if(!bRet){
			
			SJctrError errElement;
			
			SJctrError firstError = null;
			
			ArrayList<SJctrErrorColumnData> newErrList = new ArrayList<SJctrErrorColumnData>();
			
			// Only positions whose code is not -1 become error rows, each keyed by the target
			// object at the same position; the first such error is kept in firstError.
			for(int errpos = 0; errpos < errList.size(); errpos++){
					
				errElement = errList.get(errpos);
				
				if(errElement.getError() != -1){
					
					SJctrErrorColumnData errData = new SJctrErrorColumnData((Comparable)targetList.get(errpos), errElement);
					newErrList.add(errData);
					
					if(firstError == null){
						firstError = errElement;
					}
				}
			}
			
			// The error dialog is created and filled with the rows, and getRepresentativeError
			// picks one error from them (with 5 passed through). That error becomes the thrown
			// exception, with the dialog attached.
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, newErrList);
			SJctrError error = errDc.getRepresentativeError(newErrList, 5);			
			SJcException exp = error.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		
		return bRet;
	}
	
	/**
	 * Used both to sort each port's LUN detail list and to binary-search it; the search is only
	 * valid because both steps share this ordering.
	 */
	static final SJctrPortLunDetailComparator PORTLUN_COMP = new SJctrPortLunDetailComparator();

	/**
	 * 画面構築データをチェックする. 
	 * 
	 * LUパス情報から本画面を構築するケース. 
	 * LUパスの一覧を編集する事は可能であるが、この場合はチェックを行わない. 
	 * 
	 * @param targetList LUパス一覧
	 * @param errlist ポートエラーリスト
	 * @return チェック結果
	 */
	private boolean checkConstructDataFromLuPath(List<SJctrPortLunTableKey> targetList, List<SJctrError> errlist){
		
		boolean bRet = true;
		
		// The cached port/LUN info is binary-searched by port index below, so it must be sorted in
		// that index's natural order.
		List<SJmoPortLunInfo> getPtLun = (List<SJmoPortLunInfo>)getCache(KEY_CLASS_MPORTLUNINFO);
		List<SJmoLdevGuardInfo> getgd = (List<SJmoLdevGuardInfo>)getCache(KEY_CLASS_MGUARDINFO);
		
		// ALLリソースグループの情報取得
		List rsgDetailList = getCache(KEY_CLASS_RSG);
		// Without the resource-group data no row can be checked, so the whole screen fails at once
		// with UNMAPLUN_ERR2 instead of failing row by row.
		if((rsgDetailList == null) || (rsgDetailList.size() == 0)){
			logUty.putlog("checkConstructDataFromLuPath", "No ALL RSG");
			
			SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR2);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// Built from the first entry of the cached resource-group list only.
		SJctrResourceGroupUtility rsgUtil = 
				new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		///////////// bsearch用 hostgroup index /////////////
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		
		int size = targetList.size();
		ArrayList<SJctrPortLunTableKey> keyList = new ArrayList<SJctrPortLunTableKey>(size);
		
		// 指定の選択情報から、選択しているPort/HostGroup/LUようのチェック画面用キーオブジェクトを抽出
		int index;
		// First pass resolves each selected key against the current cached port/LUN data. It
		// records UNMAPLUN_ERR2 when the port is missing and UNMAPLUN_ERR3 when the path within
		// the port is missing, and each path it finds becomes a new key built from the cached
		// objects.
		for(int errpos= 0; errpos < targetList.size(); errpos++){
			
			SJctrPortLunTableKey portLunKey = null;
			// targetList --> List<SJctrPortLunTableKey>
			SJctrPortLunTableKey portLunTblKey = targetList.get(errpos);
			
			// SJmoGetPortLunInfo から、 
			// 引数のLun Pathの詳細のみ取得し、SJctrPortLunTableKey に納める
			SJmoPortIndex portIndex = new SJmoPortIndex();
			portIndex.setSPort(portLunTblKey.getPortLunInfo().getSPort());
			index = Collections.binarySearch(getPtLun, portIndex);
			if(index < 0){
				bRet = false;
				SJctrError errElement = errlist.get(errpos);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(UNMAPLUN_ERR2);
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructDataFromLuPath", "Port#= " + portIndex.getSPort() + " Not Found!!!");
			}else{
				SJmoPortLunInfo portLunInfo = getPtLun.get(index);
				List<SJmoPortLunDetail> portLunDtlList = portLunInfo.getAlPortLun();
				// Sorts the cached detail list in place so the next binary search is valid; every
				// later reader of that cached list sees the new order.
				Collections.sort(portLunDtlList, PORTLUN_COMP);
				
				int dtlIndex = Collections.binarySearch(portLunDtlList, portLunTblKey.getPortLunDetail(), PORTLUN_COMP);
				if(dtlIndex < 0){
					bRet = false;
					SJctrError errElement = errlist.get(errpos);
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(UNMAPLUN_ERR3);
					SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructDataFromLuPath",
							"Port#= " + portIndex.getSPort() + ", HostGroup#= " + portLunTblKey.getPortLunDetail().getSHostGroup() + ", Lun= " + portLunTblKey.getPortLunDetail().getSLUN() + " Not Found!!!");
				}else{
					//Intercloud check
					SJmoPortLunDetail ptLunDetail = portLunDtlList.get(dtlIndex);
					
					// A single hgIndex is reused for every row, with its port and host group
					// overwritten before each check.
					hgIndex.setSPort (ptLunDetail.getSPort());
					hgIndex.setSHostGroup (ptLunDetail.getSHostGroup());
					// A host group outside the accessible resource groups aborts the whole check
					// with UNMAPLUN_ERR9 rather than marking one row.
					boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex (hgIndex, rsgUtil);
					if (!rsgFlg) {
						SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR9);
						SJcException exp = err.createException();
						throw exp;
					}
					
					portLunKey = new SJctrPortLunTableKey(portLunInfo, portLunDtlList.get(dtlIndex));
					keyList.add(portLunKey);
				}
			}
		}
		
		// Second pass runs only when every path resolved. Each path's LDEV is looked up in the
		// cached LDEV details, then checked for resource-group access (UNMAPLUN_ERR10) and for
		// membership in the system group (UNMAPLUN_ERR_SysRSG_LDEV).
		if(bRet == true) {
			
			// LDEVのReservedVolumeチェック.
			// SJmoGetLdevGuardをもとにチェック. LDEVDetailのフラグだけでは判断がつかない模様.
			// SJctrPortLunTableKey からLdevDetailを参照することで、index付きLdevリストを作成する.
			List<SJmoLdevDetail> ldevIndexList = new ArrayList<SJmoLdevDetail>(targetList.size());      // checkGuardReservedVolのため、所属Ldevの絞込みをかける.
			// Must be sorted by LDEV index for the binary search below.
			List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)getCache(KEY_CLASS_MLDEVDETAIL); // 検索実施.
			
			for(int errpos= 0; errpos < targetList.size(); errpos++) {
				SJctrPortLunTableKey portLunKey = targetList.get(errpos);
				SJmoPortLunDetail portLunDetail = portLunKey.getPortLunDetail();
				
				SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
				ldevIndex.setSLdkc(portLunDetail.getSLDKC());
				ldevIndex.setSCu(portLunDetail.getSCU());
				ldevIndex.setSLdev(portLunDetail.getSLDEV());
				
				int detailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
				if(detailIndex < 0){
					bRet = false;
					SJctrError errElement = errlist.get(errpos);
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(UNMAPLUN_ERR2);
				}else{
					//RSG (extract possible or not?)
					int rsgId = rsgUtil.getRsgId(ldevIndex);
					boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					if(!rsgFlg) {
						logUty.putlog("checkConstructDataFromLuPath", "extract Impossible LDEV");
						
						bRet = false;
						
						SJctrError errElement = errlist.get(errpos);
						errElement.setFunc(10);
						errElement.setModule(22);
						errElement.setError(UNMAPLUN_ERR10);
					}else {
						// 選択されたリソースがリソースがSysRSGに所属していないかチェック
						// 所属している場合はエラー
						boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(ldevIndex);
						if(sysRsgFlg) {
							bRet = false;
							SJctrError errElement = errlist.get(errpos);
							errElement.setFunc(10);
							errElement.setModule(22);
							errElement.setError(UNMAPLUN_ERR_SysRSG_LDEV);
						} else {
							SJmoLdevDetail ldevDetail = ldevDetailList.get(detailIndex);
							// Only passing LDEVs are collected. The guard check below runs only
							// when none failed, so at that point this list is aligned by position
							// with targetList and errlist.
							ldevIndexList.add(ldevDetail);
						}
					}
				}
			}
			if(bRet == true) {
				
				bRet = checkGuardReservedVol(getgd, ldevIndexList, errlist);
			}
		}
		
		// On success the rebuilt keys, not the caller's keys, become the table rows under
		// KEY_CLASS_LUPATH_TABLEKEY.
		if(bRet){
			// 最終的に使用するリストを保存.
			putCache(KEY_CLASS_LUPATH_TABLEKEY, keyList);
		}
		
		return bRet;
	}
	
	/**
	 * 画面構築データをチェックする. 
	 * 
	 * Volume情報から本画面を構築するケース. 
	 * LUPathList には選択された各Lun Pathから取得された結果を保持させる.
	 * 
	 * @param targetList
	 * @param errlist
	 * @return
	 */
	private boolean checkConstructDataFromLdevDetail(List<SJmoLdevDetail> targetList, List<SJctrError> errlist){
		
		boolean bRet = true;
		// index づけする
		Collections.sort(targetList);
		List<SJmoPortLunInfo> getPtLun = (List<SJmoPortLunInfo>)getCache(KEY_CLASS_MPORTLUNINFO);
		List<SJmoLdevGuardInfo> getgd = (List<SJmoLdevGuardInfo>)getCache(KEY_CLASS_MGUARDINFO);
		
		// ALLリソースグループの情報取得
		List rsgDetailList = getCache(KEY_CLASS_RSG);
		if((rsgDetailList == null) || (rsgDetailList.size() == 0)){
			logUty.putlog("checkConstructDataFromLuPath", "No ALL RSG");
			
			SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR2);
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJctrResourceGroupUtility rsgUtil = 
			new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		
		//////////// RSG(checkConstructDataFromLdevInfo) //////////////
		List<Boolean> chgErrorList = new ArrayList<Boolean>(targetList.size());
		// First pass checks each LDEV's resource group and its system-group membership, marking
		// errors at the LDEV's sorted position; the single ldevIndex is overwritten each time.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		for(int index = 0; index < targetList.size(); index++){
			SJmoLdevDetail ldevDetail = targetList.get(index);
			ldevIndex.setLdevIndex(ldevDetail.getSLdkc(), ldevDetail.getSCu(),
							ldevDetail.getSLdev());
			int rsgId = rsgUtil.getRsgId(ldevIndex);
			
			boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
			if(!rsgFlg) {
				SJctrLogUty.info(getClass().getSimpleName(), "checkConstructDataFromLdevDetail", "Extract Impossible Ldev RSG ID = " + rsgId);
				
				bRet = false;
				
				SJctrError errElement = errlist.get(index);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(UNMAPLUN_ERR10);
			}else {
				// 選択されたリソースがリソースがSysRSGに所属していないかチェック
				// 所属している場合はエラー
				boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(ldevIndex);
				if(sysRsgFlg) {
					bRet = false;
					SJctrError errElement = errlist.get(index);
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(UNMAPLUN_ERR_SysRSG_LDEV);
				}
			}
		}
		///////////////////////////////////////////////////////////
		
		//////////// RSG(checkConstructDataFromPortLunInfo) //////////////
		// ポート情報から, LDEV情報を抽出する.
		List<SJctrPortLunTableKey> ptLunList = SJctrPortUtility.getPortLunListFromLdevDetail((List<SJmoLdevIndex>)(List)targetList, getPtLun, chgErrorList); 

		// A path whose host group passes the resource-group check becomes a table row. A path that
		// fails is left out and raises the omitted-paths flag instead of producing an error.
		List<SJctrPortLunTableKey> keyList = new ArrayList<SJctrPortLunTableKey>(1);
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		for (SJctrPortLunTableKey portLunKey : ptLunList) {
			short s_hostGroup_idx = portLunKey.getPortLunDetail().getSHostGroup();
			short sport = portLunKey.getPortLunDetail().getSPort();
			hgIndex.setSPort(sport);
			hgIndex.setSHostGroup(s_hostGroup_idx);
			
			boolean rsgHgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
			if (rsgHgFlg) {
				keyList.add(portLunKey);
			} else {
					// ここに入った時点で、「省略」結果フラグをON。当結果フラグを持つダイアログを後で表示する。
					flgShowOmittedLUNPathsMsg = true;
			}
			
		}
		
		// chgErrorList is read at every target position after getPortLunListFromLdevDetail fills
		// it. A false entry marks that LDEV with UNMAPLUN_ERR7.
		for(int errpos= 0; errpos < targetList.size(); errpos++) {
			if(!chgErrorList.get(errpos)){
				bRet = false;
				SJctrError errElement = errlist.get(errpos);
				errElement.setFunc(10);
				errElement.setModule(22);
				errElement.setError(UNMAPLUN_ERR7);
			}
		}
		
		if(bRet == true) {
			// Runs over the whole sorted target list, which is still aligned with errlist because
			// no rows were dropped.
			bRet = checkGuardReservedVol(getgd, targetList, errlist);
		}
		///////////////////////
		
		if (bRet == true) {
			// Written only when every check passed; otherwise checkConstructData throws with the
			// collected errors.
			putCache(KEY_CLASS_LUPATH_TABLEKEY, keyList);
		}
		
		return bRet;
	}
	
	/**
	 *<pre>
	 * 概　要：GuardReservedVolチェック ｜
	 * 説　明：GuardReservedVolチェック ｜
	 *</pre>
	 */
	private boolean checkGuardReservedVol(List<SJmoLdevGuardInfo> mdlGdInfo, List<SJmoLdevDetail> chkLdevList, List<SJctrError> errList){
		
		boolean ret = true;

		// chkLdevList and errList are read at the same index, so callers must keep them aligned by
		// position.
		for(int index = 0; index < chkLdevList.size(); index++) {
			
			SJctrError errElement = errList.get(index);
			
			//エラーが出ていない(すべて-1)ことを確認
			if(errElement.getError() != -1){
				// Positions that already carry an error are left as they are and do not affect the
				// result.
				continue;
			}
			
			SJmoLdevDetail ldevDetail = chkLdevList.get(index);
			
			// 予備Volならば交替パトロール中チェック.
			if(ldevDetail.getByVolumeFlag() == 3){
				// With a null comparator, binarySearch uses natural ordering, so the guard list
				// must be sorted in an order an LDEV detail compares against. A miss records
				// UNMAPLUN_ERR6.
				int gdIndex = Collections.binarySearch(mdlGdInfo, ldevDetail, null);
				if(gdIndex < 0){
					ret = false;
					errElement.setFunc(10);
					errElement.setModule(22);
					errElement.setError(UNMAPLUN_ERR6);
					SJctrLogUty.warn(getClass().getSimpleName(), "checkGuardReservedVol", "LDEV#= " + chkLdevList.get(index).getIndex() + " Not Found!!!");
				}else{
					SJmoLdevGuardInfo gdinfo = mdlGdInfo.get(gdIndex);
					// 交替中のパトロール/リビルド状態ならエラー
					if((gdinfo.getByLdevGuardStatus() & 0xFFFFFF88) == -120){
						ret = false;
						errElement.setFunc(10);
						errElement.setModule(22);
						errElement.setError(UNMAPLUN_ERR4);
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * Class stores the GetDirect that the this class needs.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// get the models added in the super class
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		// Adds these fetch kinds to the parent's set. The check and confirm methods read the
		// results through getCache with the same class keys.
		set.add(createModelDirect(KEY_CLASS_MPORTLUNINFO));
		set.add(createModelDirect(KEY_CLASS_MGUARDINFO));
		set.add(createModelDirect(KEY_CLASS_MPORTDETAIL));
		set.add(createModelDirect(KEY_CLASS_MPORTHGINFO));
		set.add(createModelDirect(KEY_CLASS_MLDEVDETAIL));
		set.add(createModelDirect(KEY_CLASS_MLUSEINFO));
		set.add(createModelDirect(KEY_CLASS_RSG));
		set.add(createModelDirect(KEY_CLASS_MPORTITINFO));
		
		return set;
	}
	
	/**
	 * <pre>
	 * 概　要：指定の取得種別のGetDirectを生成する
	 * 説　明：指定の取得種別のGetDirectを生成する.
	 * 
	 *</pre>
	 * @param kindClass get kind class
	 * @return Get Direct wrapper
	 */
	@SuppressWarnings("unchecked")
	private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) {
		// Each request has no range and an empty filter list. If the kind class cannot be
		// instantiated, the stack trace is printed and null is returned.
		SJctrGetDirectWrapper retValue = null;
		
		try {
			SJmoGetKind_IF kind = kindClass.newInstance();

			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			
			// create GET.DIRECT wrapper
			retValue = new SJctrGetDirectWrapper(direct);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return retValue;
	}
	
	/**
	 *<pre>
	 * 概　要：チェック(終了データ) ｜
	 * 説　明：チェック(終了データ) ｜
	 *</pre>
	 */
	@Override
	public boolean checkEndData() {
		
		boolean bRet = true;
		
		SJctrCheckBoxDataModel delCheck = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
		List<Boolean> chkboxCache = (List<Boolean>)getCache(KEY_ALL_DEL_PATH_CHKBOX);
		// キャッシュに「すべてのLunPathを削除」のチェック状態が持たれていない、または状態が変化した場合
		//   はRsg／Ldev使用Luのチェックをかける
		if(chkboxCache == null || chkboxCache.size() == 0 || chkboxCache.get(0).booleanValue() != delCheck.isSelect()) {
			// target Rsgチェック
			checkEndRsg();
			
			// Ldev使用Luチェック
			checkEndLdevUserLU();
			
			ArrayList<Boolean> newCache = new ArrayList<Boolean>(1);
			Boolean newFlg = delCheck.isSelect();
			newCache.add(newFlg);
			putCache(KEY_ALL_DEL_PATH_CHKBOX, newCache);
		} else {
			// チェック状態に変化がなければLdev使用Luチェックのみ
			checkEndLdevUserLU();
		}
		return bRet;
	}
	
	/**
	 * コンファーム画面用のデータ(一式)を作成
	 * 
	 * @return コンファームデータ
	 */
	SJctrUnmapLUNsConfirmData createConfirmData(List<SJctrPortLunTableKey> targetList){
		
		// 対象Ldevのリスト => 全て構築画面にてチェック済み.
		List<SJmoLdevIndex> ldevList = getTargetLdevList(targetList);
		
		// 全てのLUパスを削除にチェックがある場合は、新たに対象リストを構築
		targetList = makeDelLuPathList(targetList, ldevList);
		
		// Ports come from the possibly widened path list, deduplicated and sorted by the TreeSet.
		// They filter the port detail, host group, iSCSI target and port/LUN extracts below.
		TreeSet<SJmoPortIndex> portSet = new TreeSet<SJmoPortIndex>();
		for (SJctrPortLunTableKey key : targetList) {
			portSet.add(key.getPortLunInfo());
		}
		
		// 対象Portのリスト => 次のフィルタの開始条件
		ArrayList<SJmoPortIndex> targetPortList = new ArrayList<SJmoPortIndex>(portSet);

		// SJmoGetPortInfo を抽出
		List portDetailList = getCache(KEY_CLASS_MPORTDETAIL);
		List<SJmoPortDetail> confirmPortDetailList =
				SJctrReplaceDataForConfirm.getConfirmPortDetail(targetPortList, portDetailList);
		
		// SJmoGetPortHostGroupInfo を抽出
		List portHgList = getCache(KEY_CLASS_MPORTHGINFO);
		List<SJmoPortHostGroupInfo> confirmPortHgList =
				SJctrReplaceDataForConfirm.getConfirmPortHostGroupInfo(targetPortList, portHgList);
		
		// for iscsi 対応
		// SJmoGetPortIscsiTargetInfo を抽出
		List portItList = getCache(KEY_CLASS_MPORTITINFO);
		List<SJmoPortIscsiTargetInfo> confirmPortItList =
				SJctrReplaceDataForConfirm.getConfirmPortIscsiTargetInfo(targetPortList, portItList);
		
		// SJmoGetPortLunInfo を抽出
		List portLunList = getCache(KEY_CLASS_MPORTLUNINFO);
		List<SJmoPortLunInfo> confirmPortLunList =
				SJctrReplaceDataForConfirm.getConfirmPortLunInfo(targetPortList, portLunList);		
		
		// SJmoGetLdevLuseInfo を抽出
		List luseList = getCache(KEY_CLASS_MLUSEINFO);
		List<SJmoLdevLuseInfo> confirmLuseList =
				SJctrReplaceDataForConfirm.getConfirmLdevLuseInfo(ldevList, luseList);
		
		// SJmoGetLdevLdevDetail を抽出
		List ldevDetailList = getCache(KEY_CLASS_MLDEVDETAIL);
		// Starts from the target LDEVs and adds every LDEV named in their LUSE info, so the LDEV
		// details also cover LUSE members. The set is sorted before extraction.
		Set<SJmoLdevIndex> allLdevs = new HashSet<SJmoLdevIndex>(ldevDetailList.size());
		allLdevs.addAll(ldevList);
		for (SJmoLdevLuseInfo luse : confirmLuseList) {
			List<SJmoLdevIndex> luseLdevIndexList = (List<SJmoLdevIndex>)luse.getAlLUSELdevIndex();
			for(SJmoLdevIndex ldevIndex : luseLdevIndexList) {
				allLdevs.add(ldevIndex);
			}
		}
		List<SJmoLdevIndex>allLdevList = new ArrayList<SJmoLdevIndex>(allLdevs);
		Collections.sort(allLdevList);
		List<SJmoLdevDetail> confirmLdevDetailList =
				SJctrReplaceDataForConfirm.getConfirmLdevDetail(allLdevList, ldevDetailList);
		
		// SJmoGetLdevNicknameInfo を抽出
		List nickList = getCache(KEY_CLASS_MLDEVNICKINFO);
		// The nickname extract uses only the target LDEVs, not the LUSE members added above.
		List<SJmoLdevNicknameInfo> confirmNickList =
				SJctrReplaceDataForConfirm.getConfirmLdevNickname(ldevList, nickList);
		
		// コンファーム用データオブジェクトを生成
		SJctrUnmapLUNsConfirmData confirmData = new SJctrUnmapLUNsConfirmData();
		confirmData.setDelLuPathList(targetList);		// SJctrPortLunTableKey
		confirmData.setPortDetail(confirmPortDetailList);
		confirmData.setPortHostGroupInfo(confirmPortHgList);
		confirmData.setPortIscsiTargetInfo(confirmPortItList);
		confirmData.setPortLunInfo(confirmPortLunList);
		confirmData.setLdevDetail(confirmLdevDetailList);
		confirmData.setLdevLuseInfo(confirmLuseList);
		confirmData.setLdevNickInfo(confirmNickList);
		
		// Cached as a one-element list under KEY_CLASS_CONFIRM_DATA and also returned to the
		// caller.
		List<SJctrUnmapLUNsConfirmData> confirmDataList = new ArrayList<SJctrUnmapLUNsConfirmData>();
		confirmDataList.add(confirmData);
		putCache(KEY_CLASS_CONFIRM_DATA, confirmDataList);		
		
		return confirmData;
	}
	
	/**
	 * Builds each path's LDEV index from its LDKC, CU and LDEV numbers. The TreeSet drops
	 * duplicates, so two paths to one LDEV give one entry, and the result is in the ascending
	 * order that binarySearch in makeDelLuPathList needs.
	 */
	private List<SJmoLdevIndex> getTargetLdevList(List<SJctrPortLunTableKey> targetList) {
		
		// 対象LUパスのLDEVを重複なく昇順で集める.
		TreeSet<SJmoLdevIndex> ldevSet = new TreeSet<SJmoLdevIndex>();
		for(SJctrPortLunTableKey portLunKey : targetList){
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setLdevIndex(
					portLunKey.getPortLunDetail().getSLDKC(),
					portLunKey.getPortLunDetail().getSCU(),
					portLunKey.getPortLunDetail().getSLDEV()
					);
			ldevSet.add(ldevIndex);
		}
		
		ArrayList<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>(ldevSet);
		
		return ldevList;
	}
	
	/**
	 * コンファーム画面で表示すべき「削除対象LUパス」リストを作成
	 * 
	 * @param targetList 選択されたLUPathリスト (SJctrPortLunTableKey)
	 * @param ldevList 削除対象LDEVで構成されたソート済みリスト (SJmoLdevIndex)
	 * @return 削除対象LDEVのLUPathリスト (SJctrPortLunTableKey)
	 */
	private List<SJctrPortLunTableKey> makeDelLuPathList(List<SJctrPortLunTableKey> targetList, List<SJmoLdevIndex> ldevList) {

		ArrayList<SJctrPortLunTableKey> retList = new ArrayList<SJctrPortLunTableKey>(targetList.size());
		
		SJctrCheckBoxDataModel delCheck = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
		// When unticked, the selection is copied as is. When ticked, every cached path whose LDEV
		// is in ldevList is returned from all ports; for example, selecting one path of an LDEV
		// that also has a path on a second port returns both paths.
		if(!delCheck.isSelect()){
			// 「すべてのLUパスを削除」にチェックがなければ普通に返す
			retList.addAll(targetList);
		}else{
			// 「すべてのLUパスを削除」にチェックがあるケース
			// チェック済みのLdevList から対象となるLUPathを絞込み.
			List<SJmoPortLunInfo> mdlPortLunList =
				(List<SJmoPortLunInfo>)getCache(SJmoGetPortLunInfo.class);
			
			for(SJmoPortLunInfo mdlPortLun : mdlPortLunList){
				ArrayList<SJmoPortLunDetail> mdlLunDetailList = mdlPortLun.getAlPortLun();
				for(SJmoPortLunDetail mdlLunDetail : mdlLunDetailList){
					SJmoLdevIndex hgLunIndex = new SJmoLdevIndex();
					hgLunIndex.setLdevIndex(
							mdlLunDetail.getSLDKC(),
							mdlLunDetail.getSCU(),
							mdlLunDetail.getSLDEV()
							);
					
					// Valid only because ldevList is sorted ascending by getTargetLdevList.
					int result = Collections.binarySearch(ldevList, hgLunIndex);
					if(result >= 0){
						SJctrPortLunTableKey putData =
							new SJctrPortLunTableKey(mdlPortLun, mdlLunDetail);
						retList.add(putData);
					}
				}
			}
		}
		
		return retList;
	}
	
	/**
	 *<pre>
	 * 概　要：チェック(終了データ)#SysRSG ｜
	 * 説　明：チェック(終了データ)#SysRSG ｜
	 *</pre>
	 */
	private void checkEndRsg() {
		
		SJctrCheckBoxDataModel delCheck = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
		
		// ALLリソースグループの情報取得
		List rsgDetailList = getCache(KEY_CLASS_RSG);
		// Missing resource-group data fails with UNMAPLUN_ERR11.
		if((rsgDetailList == null) || (rsgDetailList.size() == 0)){
			logUty.putlog("checkConstructDataFromLuPath", "No ALL RSG");
			
			SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR11);
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJctrResourceGroupUtility rsgUtil = 
			new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		
		// Only when delete-all is ticked: every cached path sharing an LDEV with a table row must
		// be in an accessible host group (UNMAPLUN_ERR12), and its LDEV must lie outside the
		// system group (UNMAPLUN_ERR_SysRSG_LDEV). The first failure throws.
		if(delCheck.isSelect()){
			// 選択されたLUを基にRsg,所属Portをチェック.
			List<SJmoPortLunInfo> mdlPortLunList = (List<SJmoPortLunInfo>)getCache(SJmoGetPortLunInfo.class);
			List<SJctrPortLunTableKey> tableRowList = (List<SJctrPortLunTableKey>)getCache(KEY_CLASS_LUPATH_TABLEKEY);
			for(SJctrPortLunTableKey tableRowData: tableRowList) {
				SJmoPortLunDetail lunDetail = tableRowData.getPortLunDetail();
				SJmoLdevIndex target = new SJmoLdevIndex();
				target.setLdevIndex	(lunDetail.getSLDKC(),
						lunDetail.getSCU(),
						lunDetail.getSLDEV());
				
				for(SJmoPortLunInfo mdlPortLun : mdlPortLunList){
					ArrayList<SJmoPortLunDetail> mdlLunDetailList = mdlPortLun.getAlPortLun();
					for(SJmoPortLunDetail mdlLunDetail : mdlLunDetailList){
						SJmoLdevIndex model = new SJmoLdevIndex();
						model.setLdevIndex(
								mdlLunDetail.getSLDKC(),
								mdlLunDetail.getSCU(),
								mdlLunDetail.getSLDEV()
								);
						// A compareTo result of zero means the same LDEV. The scan covers every
						// cached path on every port for each table row.
						int index = model.compareTo(target);
						if(0 == index){
							//　link key RSG & sysRSG check
							//Intercloud check
							hgIndex.setSPort (mdlLunDetail.getSPort());
							hgIndex.setSHostGroup (mdlLunDetail.getSHostGroup());
							boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex (hgIndex, rsgUtil);
							if (!rsgFlg) {
								SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR12);
								SJcException exp = err.createException();
								throw exp;
							}
							
							// 選択されたリソースがリソースがSysRSGに所属していないかチェック
							// 所属している場合はエラー
							boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(model);
							if(sysRsgFlg) {
								SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR_SysRSG_LDEV);
								SJcException exp = err.createException();
								throw exp;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 	*<pre>
	 	* 概　要：チェック(終了データ)#Ldev使用Lu ｜
	 	* 説　明：チェック(終了データ)#Ldev使用Lu ｜
	 	*</pre>
	 	*/
	private void checkEndLdevUserLU() {
		SJctrCheckBoxDataModel delCheck = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
		// With delete-all ticked, every path of the chosen LDEVs is removed, so this check is
		// skipped.
		if(delCheck.isSelect()){
			return;
		}
		List<SJmoPortLunInfo> mdlPortLunList = (List<SJmoPortLunInfo>)getCache(SJmoGetPortLunInfo.class);
		List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)getCache(SJmoGetPortDetail.class);
		
		// get all hnas user lun paths.
		int portLunInfoIndex;
		List<SJmoPortLunInfo> userLunList = new ArrayList<SJmoPortLunInfo>(2);
		SJmoPortLunInfo lunInfo = null;
		// Collects the port/LUN info of each port accepted by isHnasUserPort, once each. The
		// port/LUN list is binary-searched with a port detail, so it must be sorted in an order
		// that port details compare against.
		for(SJmoPortDetail portDetail : portDetailList){
			if(!SJctrPortUtility.isHnasUserPort(portDetail)){
				continue;
			}
			portLunInfoIndex = Collections.binarySearch(mdlPortLunList, portDetail);
			if(portLunInfoIndex < 0) {
				continue;
			}
			lunInfo = mdlPortLunList.get(portLunInfoIndex);
			if(userLunList.indexOf(lunInfo) >= 0) {
				continue;
			}
			
			userLunList.add(lunInfo);
		}
		
		SJctrPortLunDetail_LdevComparator portLunDetail_LdevComparator = new SJctrPortLunDetail_LdevComparator();
		SJctrLdevIndexComparator ldevIndexComparator = new SJctrLdevIndexComparator();
		
		List<SJctrPortLunTableKey> tableRowList = (List<SJctrPortLunTableKey>)getCache(KEY_CLASS_LUPATH_TABLEKEY);
		// If a row's path lies on a collected port, every collected path to the same LDEV must
		// match some table row by LDEV and port number. For example, with an LDEV on collected
		// ports A and B and only the A path selected, the B path finds no row and
		// UNMAPLUN_ERR_LunPathDel_HnasUser_NotAll is thrown.
		for(SJctrPortLunTableKey tableRowData : tableRowList) {
			SJmoPortLunDetail portLunDetail = tableRowData.getPortLunDetail();
			// 対象Lunが「Hnasユーザ使用Lu」か否かをチェック.
			if(this.isUserLu_PortLunDetail(userLunList, portLunDetail)){
				//　「Hnasユーザ使用Lu」の場合は、対象PortのLuが全て対象に含まれているか否かチェックする.
				SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
				ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
				for(SJmoPortLunInfo UserLunInfo : userLunList){
					List userPortLunList = UserLunInfo.getAlPortLun();
					for(int i=0; i < userPortLunList.size(); i++){
						SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)userPortLunList.get(i);
						if(ldevIndexComparator.compare(lunDetail, ldevIndex) == 0){
							boolean selectFlag = false;
							for(SJctrPortLunTableKey checkTableRowData : tableRowList) {
								SJmoPortLunDetail checkPortLunDetail = checkTableRowData.getPortLunDetail();
								if(portLunDetail_LdevComparator.compare(checkPortLunDetail, lunDetail) == 0
										&& checkPortLunDetail.getSPort() == lunDetail.getSPort()) {
									// 対象PortのLuが対象に含まれていればOK
									selectFlag = true;
									break;
								}
							}
							if(!selectFlag) {
								// 対象PortのLuが全て対象に含まれていない場合はNG
								SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR_LunPathDel_HnasUser_NotAll);
								SJcException exp = err.createException();
								throw exp;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Hnasユーザ使用Luか否かの判定処理
	 * @param userLunList Hnasユーザ使用LuのPort/LUN情報リスト
	 * @param portLunDetail 判定対象のLUパス
	 * @return boolean
	 */
	private boolean isUserLu_PortLunDetail(List<SJmoPortLunInfo> userLunList, SJmoPortLunDetail portLunDetail){
		// Returns true when some collected path matches the given one by LDEV comparator and port
		// number; host group is not compared.
		SJctrPortLunDetail_LdevComparator portLunDetail_LdevComparator = new SJctrPortLunDetail_LdevComparator();
		for(SJmoPortLunInfo UserLunInfo : userLunList){
			List userPortLunList = UserLunInfo.getAlPortLun();
			for(int j=0; j < userPortLunList.size(); j++){
				SJmoPortLunDetail userPortLun = (SJmoPortLunDetail)userPortLunList.get(j);
				if(portLunDetail_LdevComparator.compare(portLunDetail, userPortLun) == 0){
					if(portLunDetail.getSPort() == userPortLun.getSPort()){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 *<pre>
	 * 概　要：リスナーの設定 ｜
	 * 説　明：リスナーの設定 ｜
	 *</pre>
	 */
	@SuppressWarnings("unchecked")
	private void initListener() {
		
		// テーブル行の削除通知イベント
		addMessageEventListener(NOTIFY_UNMAP_LUNS.DELETE,
				
			new SJctrMessageEventListener() {

				@Override
				public void doMessageAction(
						SJctrMessageEvent event,
						SJctrDataObjectModel<?> dstModel) {
					
					// 選択された行データを削除
					SJctrTableDataModel targetTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
					// removeAll drops the cached keys that equal the removed row data, and the
					// remaining keys are cached as a new list.
					List<?> list = targetTable.removeSelectedRowData();
					
					//// キャッシュの当該テーブル行削除
					List<?> selectList = (List<?>)getCache(KEY_CLASS_LUPATH_TABLEKEY);
					
					// ターゲットリストを作り直す
					ArrayList<Object> newList = new ArrayList<Object>(selectList.size());
					newList.addAll(selectList);				
					newList.removeAll(list);
					
					// リストを更新
					ArrayList<Object> setList = new ArrayList<Object>(newList);
					putCache(KEY_CLASS_LUPATH_TABLEKEY, setList);
					
					// Any deletion unticks delete-all with its listener off, and updateFooter is
					// then called directly, which turns Next off.
					SJctrCheckBoxDataModel delCheck = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
					delCheck.setEnableListener(false);
					delCheck.setSelect(false);
					delCheck.setEnableListener(true);
					
					// フッタに送信
					updateFooter();
				}
			});
		
		SJctrCheckBoxDataModel chkBox = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
		// Toggling the checkbox refreshes the footer, so Next follows the checkbox state.
		chkBox.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// フッタに送信
				updateFooter();
			}
		
		});
	}
	
	/**
	 *<pre>
	 * 概　要：ダイアログタイトルを取得する ｜
	 * 説　明：ダイアログタイトルを取得する ｜
	 * 
	 *</pre>
	 * @return ダイアログタイトル
	 */
	@Override
	public String getDispName() {
		// Title text comes from the LUNM guidance set.
		return getComUtility().getGuidance("LUNM", TITLE);
	}
	
	/**
	 * Footer更新
	 */
	@Override
	protected void updateFooter() {
		
		super.updateFooter();
		
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel(KEY_FOOTER);
		List<?> targetList = getCache(KEY_CLASS_LUPATH_TABLEKEY);
		
		// With no rows, Finish and Next are both disabled. Otherwise only Next is set, to the
		// checkbox state, and Finish keeps whatever the parent's updateFooter set.
		if(targetList == null || targetList.size() == 0){
			// リストが無い場合はFinish OFF/Next OFF
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
		}else{
			// リストが有る場合は、Next ONにする.(チェックボックスが外されている場合はOFF)
			SJctrCheckBoxDataModel delCheck = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_PATH);
			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, delCheck.isSelect());
		}
	}
	
	/**
	 *<pre>
	 * 概　要：画面遷移を行う ｜
	 * 説　明：画面遷移を行う。 ｜
	 *　　　　　(オーバライド用)
	 * 
	 *</pre>
	 * @param action SJctrActionDefine
	 */
	@Override
	public void selectNextTask(SJctrActionDefine action) {
		// Only the shred action is handled: the sorted, duplicate-free LDEVs of the current rows
		// go under KEY_SELECT_LDEV_INDEX, and this screen's ID goes under
		// KEY_SHRED_TASKCOMBINATION.
		switch(action){
		// Shred画面への遷移
		case ACT_SHREDLDEV:
			logUty.putlog("selectNextTask", "Delete Lu Paths -> Shred Ldevs");
			
			List targetList = getCache(KEY_CLASS_LUPATH_TABLEKEY);
			// An empty row list throws UNMAPLUN_ERR5 because no LDEV list can be built from it.
			if(targetList == null || targetList.size() == 0){
				logUty.putlog("selectNextTask", "No Port-LUN Table Data!! Can't make KEY_SELECT_LDEV_INDEX...");
				SJctrError err = new SJctrError(10, 22, UNMAPLUN_ERR5);
				SJcException exp = err.createException();
				throw exp;
			}
			
			List ldevList = getTargetLdevList(targetList);
			putCache(KEY_SELECT_LDEV_INDEX, ldevList);
			// 遷移元の画面IDを記録
			List<Integer> delLuSign = new ArrayList<Integer>();
			delLuSign.add(Integer.valueOf(DISP_ID));			
			putCache("KEY_SHRED_TASKCOMBINATION", delLuSign);
			
			break;
		default:
			break;
		}
	}
	
	/**
	 *<pre>
	 * 概　要：次画面遷移前イベント ｜
	 * 説　明：次画面遷移前イベント ｜
	 * 
	 *</pre>
	 * @param msgEvent マルチポップアップイベント
	 * @param dstModel 押されたボタンのデータモデル
	 * @return 常にfalse(遷移は確認ダイアログから行う)
	 */
	@Override
	protected boolean preNextEvent(final SJctrMessageEvent msgEvent, final SJctrDataObjectModel<?> dstModel) {
		// Shows an OK/Cancel confirmation and returns false, so the move to the next screen
		// happens only from the OK handler.
		String strFuncID = Integer.toString(201);
		String strModuleID = Integer.toString(22);
		String strMsgID = Integer.toString(UNMAPLUN_ERR8);
		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
		SJctrRelatedDispDataObject related = createMsgDialog(msg);
		SJctrUserController uc = getOwner();
		// ダイアログ生成
		SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(related);
		final SJctrWizardDataController wizDC = this;
		msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// On OK, if checkSubSystemStatus returns false, a second OK/Cancel dialog is shown
				// and nextEvent runs only from its listener. Otherwise nextEvent runs at once.
				boolean simStatusFlg = SJctrCVSUtility.checkSubSystemStatus();
				
				// Simplexフェイル判定
				if(simStatusFlg == false){
					
					final SJctrItemSelectListener listner = new SJctrItemSelectListener() {
						@Override
						public void selectChanged(SJctrItemSelectEvent<?> event) {
							nextEvent(msgEvent, dstModel);
						}
					};
					
					SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialog(205422, listner, wizDC);
					addUpdateDisp(related);
					return;
				}
				nextEvent(msgEvent, dstModel);
			}
			
		});
		msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
		
		addUpdateDisp(related);
		return false;
	}
	
	/**
	 * Returns the omitted-paths dialog in a one-element list the first time it is read after the
	 * flag is set. It then clears the flag, so later reads return an empty list.
	 */
	class OmittedLUNPathsMsgDataModel extends SJctrSimpleDataModel {

		@Override
		public Object getDataObject(SJctrDataObject inputObject) {
			
			List<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
			
			// フラグがTrueの場合、LUパス一覧列挙を省略するメッセージを表示
			if(flgShowOmittedLUNPathsMsg){
				createDialogOmittedLUNPathsMsg();
				retList.add(dialogOmittedLUNPathsMsg);
				flgShowOmittedLUNPathsMsg = false;
			}
			
			return retList;
		}

	}
	
	private void createDialogOmittedLUNPathsMsg(){
		if(dialogOmittedLUNPathsMsg == null) {
			// Builds the dialog once from a fixed message ID; later calls reuse the stored dialog.
			SJcMessage msg = new SJcMessage(Integer.toString(10), Integer.toString(22), Integer.toString(105425));
			dialogOmittedLUNPathsMsg = createMsgDialog(msg);
		}
	}
}
