/*
 * Drives a wizard page that takes a cached selection of LDEV indexes and joins it with cached
 * detail, status, guard, relation, pool name and nickname data. It screens each LDEV and shows the
 * ones that pass in a table with data output flags, beside a three-pass data pattern table. A
 * receive-only model requests ten Get kinds through createModelDirect. checkStartData then reads
 * the selection, checkConstructData builds the rows through getLDEVDetail and seeds the confirm
 * data, and checkEndData rebuilds the confirm data from the pattern table. Screening fills
 * per-category error lists, which err_Check turns into a thrown error dialog; in task-combination
 * mode err_Task_Check turns them into a pending message handed out once by the child model. Set,
 * Cancel and Edit messages change output flags or open the pattern editor, whose exit message
 * replaces the pattern rows.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.EditDataPattern.SJctrEditDatapatternDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Keeps its state in instance fields between the check phases, so checkStartData must run before
 * checkConstructData: getLDEVDetail walks orginLDEVIndex and reads combinationDispID, and both are
 * set by checkStartData.
 */
public class SJctrShredLDEVDC extends SJctrWizardDataController implements SJctrCVSMacro {

	/** ディスパッチID*/
	public static final int DISP_ID = 17826353;

	/** 選択LDEVリストのキー*/
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Model key of the data pattern table; its rows are SJctrDataPattern objects that
	 * exitChangeEDITAction replaces and checkEndData reads back into the confirm data.
	 */
	public static final String KEY_TABEL_DATAPATTERN = "COM_TABLE_DATAPATTERN";
	
	/** フッターのキー*/
	public static final String KEY_FOOTER = "COM_FOOTER";
	
	/**
	 * Message states routed in initListener: SET runs setAction, CANCEL runs cancelAction and EDIT
	 * opens the data pattern editor dialog.
	 */
	public static enum SHRED_LDEV implements SJctrNotifyState {
		/** 設定のキー*/
		SET, 

		/** CANCELのキー*/
		CANCEL,

		EDIT;
	}

	/** 戻り値としてLDEV IF を受け取る。 */
	ArrayList<SJmoLdevIndex> orginLDEVIndex = new ArrayList<SJmoLdevIndex>();

	/**
	 * Detail rows that passed chkStatus, kept in selection order until checkResourceGroup sorts
	 * the list; it supplies the default output flags, the relation and nickname enrichment and the
	 * confirm data.
	 */
	public ArrayList<SJctrLDEVDetail> originLdevDtlList = new ArrayList<SJctrLDEVDetail>();

	/** キー: LDEV */
	private static final Class<?> KEY_SHRED_LDEV = SJmoLdevIndex.class;


	/** SHRED LDEV */
	public static final String TITLE = "SHRED_LDEV";
	
	/** 設定キー。 */
	public static final String KEY_SET = "COM_SETDATA";

	/** キャンセルキー。 */
	public static final String KEY_CANCEL = "COM_CANCELDATA";
	
	/** 編集キー。 */
	public static final String KEY_EDIT = "COM_EDITDATA";

	/**
	 * Selected LDEVs with no entry in the cached detail list; err_Check and err_Task_Check both
	 * test this list first.
	 */
	private ArrayList<SJctrErrorColumnData> noImpl_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * LDEVs whose status byte is not 2; the finding is recorded but the row stays in
	 * originLdevDtlList, and err_Task_Check does not consult this list.
	 */
	private ArrayList<SJctrErrorColumnData> blockead_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * Pool volumes; chkStatus returns false for them, so their rows are left out of
	 * originLdevDtlList.
	 */
	private ArrayList<SJctrErrorColumnData> pool_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * Journal volumes; their rows are left out.
	 */
	private ArrayList<SJctrErrorColumnData> jnl_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * Remote-copy devices; their rows are left out.
	 */
	private ArrayList<SJctrErrorColumnData> rmd_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * LDEVs whose FB4 value lies from 65 to 96 inclusive; their rows are left out.
	 */
	private ArrayList<SJctrErrorColumnData> qs_Err = new ArrayList<SJctrErrorColumnData>();
	
	/**
	 * ALU volumes; their rows are left out.
	 */
	private ArrayList<SJctrErrorColumnData> alu_Err = new ArrayList<SJctrErrorColumnData>();

	private ArrayList<SJctrErrorColumnData> lock_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * Resource group mismatches: checkResourceGroup appends to this list, while for a parent PG
	 * the PG-level check replaces it outright.
	 */
	private ArrayList<SJctrErrorColumnData> rsg_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * External MF volumes; recorded, but the row is kept, and err_Task_Check does not consult this
	 * list.
	 */
	private ArrayList<SJctrErrorColumnData> fdm_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * Guard status findings; recorded while the row is kept.
	 */
	private ArrayList<SJctrErrorColumnData> ldevGuard_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * ODM volumes; their rows are left out.
	 */
	private ArrayList<SJctrErrorColumnData> odm_Err = new ArrayList<SJctrErrorColumnData>();

	/**
	 * System resource group findings, replaced on every getLDEVDetail pass, by the PG-level check
	 * or the LDEV-level check.
	 */
	private ArrayList<SJctrErrorColumnData> sysrsg_Err = new ArrayList<SJctrErrorColumnData>();

	/** 戻り値としてLDEV Status を受け取る。 */
	public static final Class<?> KEY_CLASS_GETLDEVSTATUS = SJmoGetLdevStatusInfo.class;

	/**
	 * TSE volumes; their rows are left out.
	 */
	private ArrayList<SJctrErrorColumnData> tse_Err = new ArrayList<SJctrErrorColumnData>();
	
	/**
	 * Virtual mode volumes; their rows are left out, and err_Check tests this list last.
	 */
	private ArrayList<SJctrErrorColumnData> nfVirtModeErr = new ArrayList<SJctrErrorColumnData>();

	/**
	 * Key in the map that the pattern editor sends on exit; the list stored under it holds the new
	 * pattern list as its first element.
	 */
	public static final String KEY_DATA_PATTERN = "COM_DATA";

	/**
	 * Cache key of the current pattern list; checkConstructData writes the defaults and every
	 * editor exit overwrites them.
	 */
	public static final String KEY_EDIT_DATA = "COM_EDIT_DATA";
	
	/**
	 * First element of the cached task combination list, or null when there is none; null lets
	 * err_Check throw an error dialog, while non-null routes failures to a message dialog via msg.
	 */
	public Object combinationDispID;

	/**
	 * Its container is set from the owner in checkConstructData, and getAuthorize exposes it.
	 */
	private SJctrShredLDEVAuthorize _Authorize = new SJctrShredLDEVAuthorize();
	/** ダウンロード権限ボタン用オーソライズコントローラ*/
	private SJctrDownLoadAuthorize _DownAuthorize = new SJctrDownLoadAuthorize();
	
	/**
	 * Model key of the edit pattern button, whose model checkConstructData re-initialises on every
	 * construct pass.
	 */
	public static final String KEY_EDIT_DATA_PATTERN = "COM_EDIT_DATA_PATTERN";


	/**
	 * Message dialog waiting for the COM_CHILD model; it is set only when task-combination
	 * screening fails.
	 */
	private SJctrRelatedDispDataObject msg = null;
	/**
	 * Error number that setAction throws when the selection would raise the count of rows marked
	 * for data output above three.
	 */
	public static final int ERROR_DATAOUTPUT	=	105272;

	/**
	 * Registers the page models first and the message listeners second; no cached data is read
	 * until the check phases run.
	 */
	public SJctrShredLDEVDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * The two anonymous models have no key constants and are reached only through the literal keys
	 * COM_DIRECT and COM_CHILD.
	 */
	protected void initDataModel() {
		
		addDataObjectModel(KEY_TABLE, new SJctrShredLDEVSelectedLogicalDevicesTableModel());
		//データパターン
		addDataObjectModel(KEY_TABEL_DATAPATTERN, new SJctrShredLDEVDataPatternTableModel());
		//データパターン編集ボタン
		addDataObjectModel(KEY_EDIT_DATA_PATTERN, new SJctrEditDataPatternBtnDataModel());
		//フッター
		addDataObjectModel(KEY_FOOTER, new SJctrShredLDEVFooterModel());
		
		
		/** Get発行用 */
		addDataObjectModel("COM_DIRECT",new SJctrSimpleDataModel(){
			//受信専用
			{
				setReceiveOnly();
			}

			@Override
			public List<SJctrGetDirectWrapper> createModelDirect() {
				//親クラスから送信情報をもらう
				List<SJctrGetDirectWrapper> directList = super.createModelDirect();
				//データコントローラから送信リクエストの情報をもらう。
				SJctrShredLDEVDC dc = (SJctrShredLDEVDC)getDataController();
				// This controller's ten Get requests are appended after the parent's list, so the
				// cache receives the detail, status, guard and related lists that getLDEVDetail
				// and the cache helpers read by class key.
				List<SJctrGetDirectWrapper> dcDirectList = dc.createModelDirect();

				directList.addAll(dcDirectList);
				return directList;
			}
		});
		
		/**
		 * 子画面情報取得
		 */
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel(){
			
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// 画面遷移用の情報作成
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();	
				// 子画面情報の取得
				if (msg != null){
					retList.add(msg);
					// Clearing after the first read makes a later read return an empty list, so
					// the same message dialog is not opened twice.
					msg = null;
				}				
				return retList;
			}
			
		});

	}

	/**
	 * セットアクション
	 */
	private void setAction(){
		
		//テーブルモデルの取得
		SJctrTableDataModel selectedLogicaldeviceTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		
		// Marks the selected rows for data output while capping the marked total at three. flg
		// counts the marked rows in originLdevDtlList and selectflg counts the marked rows in the
		// selection, so only the selected unmarked rows need free slots.
		List dataList = selectedLogicaldeviceTable.getAllRowData();
		
		List selectList  = selectedLogicaldeviceTable.getSelectedRowData();
		
		int flg =0;
		
		int selectflg =0;
		
		for(int i = 0;originLdevDtlList.size() > i;i++){
		SJctrLDEVDetail list = originLdevDtlList.get(i);
			if(list.getDataOutput().equals(getComUtility().getGuidance("CVS","YES"))){
				flg = flg +1;
			}
		}
		
		for(int k = 0; selectList.size() > k; k++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)selectList.get(k);
				if (ldev.getDataOutput().equals(getComUtility().getGuidance("CVS","YES"))){
					selectflg++;
				}
			}
		
		// Example: with 2 marked rows (flg 2), a selection of one marked and one unmarked row
		// gives 3-2=1 >= 2-1=1, so the unmarked row gets marked; selecting two unmarked rows gives
		// 1 >= 2, which is false, and the else branch throws ERROR_DATAOUTPUT without changing
		// anything.
		if(3-flg >= selectList.size()-selectflg){
			
		for(int j = 0 ;selectList.size() > j;j++){
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)selectList.get(j);
			if (ldev.getDataOutput().equals(getComUtility().getGuidance("CVS","NO"))){
				// flg rises with each new mark, so this loop cannot push the total past three.
				if(flg < 3){
				ldev.setDataOutput(getComUtility().getGuidance("CVS","YES"));
				flg = flg + 1;
				}
			}
		}	
			
			// Copies each selected row's flag onto every table row whose SLdkc, SCu and SLdev
			// values compare equal with ==, so the rebuilt table shows the new values.
			for(int a = 0;dataList.size() > a; a++){
				for(int b = 0; selectList.size() > b; b++){
					SJctrLDEVDetail select = (SJctrLDEVDetail)selectList.get(b);
					SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(a);
					if (data.getSLdkc() == select.getSLdkc() && data.getSCu() == select.getSCu() && data.getSLdev() == select.getSLdev()){
						data.setDataOutput(select.getDataOutput());
					}
				}
			}
			
			selectedLogicaldeviceTable.setSortColumn(null, Boolean.TRUE);
			
			selectedLogicaldeviceTable.clearRowData();
		
			selectedLogicaldeviceTable.addRowData(dataList);

			selectedLogicaldeviceTable.addRowSelectionList(selectList);
		
			selectedLogicaldeviceTable.doRefresh("COM_COL_DATAOUTPUT");

			putCache("COM_DMY", new ArrayList());
		}else{
			
			// No row changes on this path; the exception leaves through the SET listener with
			// ERROR_DATAOUTPUT.
			SJctrError err = new SJctrError(30, 22, ERROR_DATAOUTPUT);
			SJcException exp = err.createException();
			throw exp;
		}
			
		}
		
	/**
	 * キャンセルアクション
	 */
	private void cancelAction(){

		//テーブルモデルの取得
		SJctrTableDataModel datasetTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		
		// Unmarks each selected marked row, while flg counts the selected rows that were already
		// unmarked. A value that matches neither the YES nor the NO guidance is left alone and is
		// not counted.
		List dataList = datasetTable.getAllRowData();
		
		int flg = 0;

		//選択した行を取得する。
		List selectList  = datasetTable.getSelectedRowData();
		
		for(int i = 0 ;selectList.size() > i;i++){
			SJctrLDEVDetail ldevInf = (SJctrLDEVDetail)selectList.get(i);
			if (ldevInf.getDataOutput().equals(getComUtility().getGuidance("CVS","YES"))){
				ldevInf.setDataOutput(getComUtility().getGuidance("CVS","NO"));
			}
			else if(ldevInf.getDataOutput().equals(getComUtility().getGuidance("CVS","NO"))){
				flg++;
			}
		}
		
		// If every selected row was already unmarked, including an empty selection where 0 equals
		// 0, only the selection and the column are refreshed. Otherwise the flags are copied into
		// dataList with the same three-field match as setAction, and the rows are re-added.
		if(flg != selectList.size()){
		for(int a = 0;dataList.size() > a; a++){
			for(int b = 0; selectList.size() > b; b++){
				SJctrLDEVDetail select = (SJctrLDEVDetail)selectList.get(b);
				SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(a);
				if (data.getSLdkc() == select.getSLdkc() && data.getSCu() == select.getSCu() && data.getSLdev() == select.getSLdev()){
					data.setDataOutput(select.getDataOutput());
				}
			}
		}
		datasetTable.clearRowData();
		
		datasetTable.addRowData(dataList);

		datasetTable.addRowSelectionList(selectList);
		
		datasetTable.doRefresh("COM_COL_DATAOUTPUT");
		}
		else{
			datasetTable.addRowSelectionList(selectList);
		
			datasetTable.doRefresh("COM_COL_DATAOUTPUT");
			
		}
		putCache("COM_DMY", new ArrayList());
}
	
	@Override
	protected void updateFooter(){
		// After the parent's footer update, FINISH is disabled when the LDEV table has no rows;
		// this method never enables it again, so enabling depends on the parent call.
		super.updateFooter();
		
		SJctrDataObjectModel<?> dataModel = getDataObjectModel(KEY_FOOTER);
		SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel; // キャストの実行
		SJctrShredLDEVSelectedLogicalDevicesTableModel table = (SJctrShredLDEVSelectedLogicalDevicesTableModel) getDataObjectModel(KEY_TABLE);
		
		List ldevList = table.getAllRowData();
		
		if(ldevList.size() <= 0){
			if (dataModel instanceof SJctrFooterDataModel) {
				// フッターボタン使用可否
				footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
			}	
		}
		footer.setDirtyAll();
	}

	private void editAction(){
		// Opens the pattern editor; its result returns through the DIALOG_MSG.EXIT listener to
		// exitChangeEDITAction.
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrEditDatapatternDC.class, null);
		addUpdateDisp(relatedObj);
		}

	/**
	 * Get発行用情報生成処理。
	 * <p>
	 * 必要な情報を取得する。
	 * @return Get発行用情報
	 */
	public List<SJctrGetDirectWrapper> createModelDirect() {

		// Builds unfiltered Get requests, each with a null range and an empty filter list, for
		// LDEV detail, LDEV status, HDP relation, pool detail, nickname, pool name, LUSE, resource
		// groups, guard info and scattered PG info; the results are read back from the cache by
		// class key.
		List<SJctrGetDirectWrapper> directList = new ArrayList<SJctrGetDirectWrapper>();

		SJmoGetKind_IF kind = new SJmoGetLdevDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList); // コンストラクタ生成
		// ラッピング
		directList.add(new SJctrGetDirectWrapper(direct));		
		
		SJmoGetKind_IF kind1 = new SJmoGetLdevStatusInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		directList.add(new SJctrGetDirectWrapper(direct1));	

		SJmoGetKind_IF kind2 = new SJmoGetHDPRelation();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		directList.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetPoolDetail();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		directList.add(new SJctrGetDirectWrapper(direct3));

		SJmoGetKind_IF kind4 = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		directList.add(new SJctrGetDirectWrapper(direct4));
		
		SJmoGetKind_IF kind5 = new SJmoGetPoolNameInfo();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5= new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		directList.add(new SJctrGetDirectWrapper(direct5));

		SJmoGetKind_IF kind6 = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF range6 = null;
		ArrayList<SJmoSearchTerm_IF> filterList6= new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
		directList.add(new SJctrGetDirectWrapper(direct6));

		SJmoGetKind_IF kind7 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range7 = null;
		ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
		directList.add(new SJctrGetDirectWrapper(direct7));

		SJmoGetKind_IF kind8 = new SJmoGetLdevGuardInfo();
		SJmoGetRange_IF range8 = null;
		ArrayList<SJmoSearchTerm_IF> filterList8 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct8 = new SJmoGetDirect(kind8, range8, filterList8);
		directList.add(new SJctrGetDirectWrapper(direct8));

		SJmoGetKind_IF kind9 = new SJmoGetPgScatteredInfo();
		SJmoGetRange_IF range9 = null;
		ArrayList<SJmoSearchTerm_IF> filterList9 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct9 = new SJmoGetDirect(kind9, range9, filterList9);
		directList.add(new SJctrGetDirectWrapper(direct9));
		
		return directList;
	}

	@Override
	public boolean checkStartData() {

		boolean rtn = true;
		
		// orginLDEVIndex is replaced on each call, so an earlier selection is not carried into the
		// next getLDEVDetail pass.
		orginLDEVIndex = new ArrayList<SJmoLdevIndex>();
		
		//cacheが空か条件を分割
		combinationDispID = new Object();
		List<?> targetList = (List<?>)getCache("KEY_SELECT_LDEV_INDEX");
		List<?> dispList = (List<?>)getCache("KEY_SHRED_TASKCOMBINATION");
		if(dispList != null){
			// Only the first element of the combination list is used; its value is never
			// inspected, only whether it is null.
			combinationDispID = dispList.get(0);
		}else{
			combinationDispID = null;
		}
	
		// A missing or empty selection sets rtn to false, so this method never returns false: it
		// throws error 105133 instead, or 205016 when the wizard parent is a PG.
		if(targetList == null){
			rtn = false;
		}
		else{
			if (targetList.size() == 0){
				rtn = false;
			}	
		}		

		if (rtn == false){
			SJctrError err = new SJctrError(
					30,
					22,
					105133);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				err.setError(205016);
			}
			SJcException exp = err.createException();
			throw exp;
		}
		else{
			for (int i = 0 ; i < targetList.size() ; i++){
				// Copies the selection in cache order; getLDEVDetail uses each position to give
				// the first three LDEVs their pass number and pattern.
				orginLDEVIndex.add ((SJmoLdevIndex)targetList.get(i));
			}
		}
		
		Collections.sort(this.originLdevDtlList);

		return rtn;
	}

	@Override
	public boolean checkConstructData() {

		boolean rtn = true;

		// getLDEVDetail searches this cached detail list with binarySearch, so the list must
		// already be sorted in the order that SJmoLdevIndex keys compare by.
		List ldevDtlList = getCache(SJmoGetLdevDetail.class);

		getLDEVDetail(ldevDtlList);

		// The confirm data is built here and again in checkEndData; both cache a one-element list
		// under SJctrShredLDEVConfirmData.class.
		SJctrShredLDEVConfirmData ConfirmData = new SJctrShredLDEVConfirmData();
		ConfirmData.setLdevDetailList(this.originLdevDtlList);


		
		List ldevluseList = getLdevLuseFromCache();

		ConfirmData.setLdevLuseList(ldevluseList);

		List allLdevDetailList = getLdevDetailFromCache();

		ConfirmData.setAllLdevDetailList(allLdevDetailList);

		List<SJctrShredLDEVConfirmData> confirmDataList = new ArrayList<SJctrShredLDEVConfirmData>();

		
		confirmDataList.add(ConfirmData);

		putCache(SJctrShredLDEVConfirmData.class,confirmDataList);

		ArrayList<SJctrDataPattern> dataList = new ArrayList<SJctrDataPattern>();
		
		// The loop runs for i = 1, 2 and 3 and gives the default passes 00, FF and 00; the same
		// list goes to the confirm data and to KEY_EDIT_DATA until the editor replaces it.
		for(int i = 1; 4 > i;i++){
			SJctrDataPattern data = new SJctrDataPattern();
			data.setPassNum(i);
			if(i == 1){
				data.setDataPattern("00");
			}else if(i == 2){
				data.setDataPattern("FF");	
			}else if(i == 3){
				data.setDataPattern("00");	
			}
		dataList.add(data);
		}
		
		//ダウンロードボタンの設定
		_Authorize.setContainer(getOwner().getAuthorizeContainer());
		_DownAuthorize.setContainer(getOwner().getAuthorizeContainer());
				//データパターン編集ボタンのモデルを初期化
				SJctrEditDataPatternBtnDataModel editModel = (SJctrEditDataPatternBtnDataModel)getDataObjectModel(KEY_EDIT_DATA_PATTERN);
				editModel.initDataModel();
		
		ConfirmData.setDataPatternList(dataList);
		
		//データパターンに関するキャッシュを設定
		putCache(KEY_EDIT_DATA, dataList);

		return rtn;
	}




	/**
	 * Rebuilds every error list and originLdevDtlList from scratch, so a repeated call carries no
	 * old findings. Each selected index is found in ldevDtlList, then in the status and guard
	 * lists, by binarySearch, which needs each list sorted in the order its keys compare by.
	 */
	public boolean getLDEVDetail(List<SJmoLdevDetail>ldevDtlList){

		boolean rtn = true;

		blockead_Err = new ArrayList<SJctrErrorColumnData>();
		pool_Err = new ArrayList<SJctrErrorColumnData>();
		jnl_Err = new ArrayList<SJctrErrorColumnData>();
		rmd_Err = new ArrayList<SJctrErrorColumnData>();
		qs_Err = new ArrayList<SJctrErrorColumnData>();
		alu_Err = new ArrayList<SJctrErrorColumnData>();
		lock_Err = new ArrayList<SJctrErrorColumnData>();
		rsg_Err = new ArrayList<SJctrErrorColumnData>();
		fdm_Err = new ArrayList<SJctrErrorColumnData>();
		tse_Err = new ArrayList<SJctrErrorColumnData>();
		noImpl_Err = new ArrayList<SJctrErrorColumnData>();
		ldevGuard_Err = new ArrayList<SJctrErrorColumnData>();
		odm_Err = new ArrayList<SJctrErrorColumnData>();
		sysrsg_Err = new ArrayList<SJctrErrorColumnData>();
		nfVirtModeErr = new ArrayList<SJctrErrorColumnData>();
		originLdevDtlList = new ArrayList<SJctrLDEVDetail>();


		// LDEVステータス情報のキャッシュを受け取る
		List LDEVStatuslList = getCache(KEY_CLASS_GETLDEVSTATUS);

		//-----------------------------------------------------------------
		// LDEVガード情報
		//-----------------------------------------------------------------
		List LDEVGuardList = getCache(KEY_CLASS_GETLDEVGUARD);
		
		if (LDEVGuardList == null) {
			// A missing guard list is logged and reported through output_Error before the loop
			// begins.
			getLogUty().putlog("getLDEVDetail", "LDEVGuardList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 
					22, 
					105248);
		}
		
		SJmoLdevGuardInfo ldevGuard = null;

		for (int i = 0; i < this.orginLDEVIndex.size(); i++) {
			SJmoLdevIndex index = this.orginLDEVIndex.get(i);
			//選択したLDEV
			int ldevIndex = Collections.binarySearch(ldevDtlList, index);

			if (ldevIndex >= 0) {
				SJmoLdevDetail compareInf = ldevDtlList.get(ldevIndex);
				SJctrLDEVDetail detailList = new SJctrLDEVDetail();

				// When no status entry matches, detailList stays an empty SJctrLDEVDetail and is
				// still screened by chkStatus.
				int indexCnt = Collections.binarySearch(LDEVStatuslList, compareInf);
				//0未満の場合検索するものがない
				if (indexCnt >= 0) {
					SJmoLdevStatusInfo ldev = (SJmoLdevStatusInfo) LDEVStatuslList.get(indexCnt);
					detailList = setLDEVDetail (compareInf,i,ldev);

				}

				// The guard list is searched with the selected index itself, not with the detail
				// entry.
				int ldevGuardIndex = Collections.binarySearch(LDEVGuardList, index);

				if(ldevGuardIndex >= 0){
					ldevGuard = (SJmoLdevGuardInfo) LDEVGuardList.get(ldevGuardIndex);
				}else{
					//ガード情報が無い場合は既定値を設定
					ldevGuard = new SJmoLdevGuardInfo();
					// The default 0x80 passes the guard test in chkStatus, because 0x80 & 0xC3
					// equals 0x80, so an LDEV with no guard data is not reported.
					ldevGuard.setByLdevGuardStatus((byte)0x80);
				}

				// Only rows that chkStatus accepts enter originLdevDtlList, but the error lists
				// are filled either way.
				if(chkStatus (detailList,ldevGuard)){
					originLdevDtlList.add(detailList);
				}
			}else  {
				SJctrError error = new SJctrError(
						30,
						22,
						105134);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(index, error);
				noImpl_Err.add(errColumn);
			}	
		}

		// リソースグループ情報のキャッシュを受け取る
		List<SJmoRSGgetAllRsgs> rsgDetailList = (List<SJmoRSGgetAllRsgs>) getCache(KEY_CLASS_GETRSGDETAIL);

		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			getLogUty().putlog("checkLdev", "rsgDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 
					22, 
					105248);
		}
		//PG設定の場合、PG単位でチェックを実施する。
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgDetailList.get(0));
		// For a parent PG, the check runs on the screened rows grouped by PG and replaces rsg_Err.
		// Otherwise checkResourceGroup appends to rsg_Err and removes mismatching rows, and the
		// system group check covers the whole selection.
		if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
			List pgList = getCache(SJmoGetPgScatteredInfo.class);
			rsg_Err = SJctrCVSUtility.checkRSGLDEVDetailtoPGColumn((List<SJmoLdevDetail>) (List) this.originLdevDtlList, rsgUtil, pgList);
			this.sysrsg_Err = SJctrCVSUtility.checkSysRSGLDEVtoPGScattered((List<SJmoLdevDetail>) (List) originLdevDtlList, rsgUtil, pgList);
		} else {
			checkResourceGroup(this.orginLDEVIndex);
			this.sysrsg_Err = SJctrCVSUtility.checkSysRSGLDEVtoLDEV(orginLDEVIndex, rsgUtil);
		}

		//リレーション情報取得
		List LDEVRelationList = getCache(KEY_CLASS_GETHDPRELATION);
		getCache(KEY_CLASS_GETPOOLDETAIL);
		List PoolNameList = getCache(KEY_CLASS_GETPOOLNAMEINFO);

		if( LDEVRelationList != null) {

			for (int i = 0; i < this.originLdevDtlList.size(); i++) {

				SJctrLDEVDetail LDEVInf = originLdevDtlList.get(i);

				// The pool name can be set only when a relation entry matches, because the pool
				// search key takes its pool ID from that relation.
				int index = Collections.binarySearch(LDEVRelationList, LDEVInf);

				if (index >= 0) {
					SJmoHDPRelation ldevs = (SJmoHDPRelation) LDEVRelationList.get(index);

					LDEVInf.setRelationData(ldevs);

					if(PoolNameList != null){
						SJmoPoolIndex pool = new SJmoPoolIndex();
						pool.setPoolId(LDEVInf.getIRelationPoolID());
						int poolIndex = Collections.binarySearch(PoolNameList, pool);

						if(poolIndex >= 0){
							SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo) PoolNameList.get(poolIndex);
							LDEVInf.setStrPoolName(poolNameInfo.getStrName());
						}
					}
					
				}
			}
		}

		List LDEVNameList = getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);

		if (LDEVNameList != null) {
			// ボリューム名取得
			for(int i = 0; i < originLdevDtlList.size(); i++) {
				SJctrLDEVDetail LDEVInf = originLdevDtlList.get(i);

				// A matching nickname entry sets the LDEV name; rows without one keep whatever
				// name their detail already had.
				int index = Collections.binarySearch(LDEVNameList, LDEVInf);
				if (index >= 0) {
					SJmoLdevNicknameInfo ldevNickInfo = (SJmoLdevNicknameInfo) LDEVNameList.get(index);

					LDEVInf.setStrLdevName(ldevNickInfo.getStrNickname());
				}	
			}
		}


		//実施可否（チェックのデフォルト）
		if (originLdevDtlList.size() > 0){
			
			// Default flags are set after the resource group removal, so the first, middle and
			// last positions refer to the final list.
			setDataOutput();
		}
		
		//エラーチェック
		if(combinationDispID == null){

			//チェックの実施
			rtn = err_Check();
		}
		else{
			//タスク組み合わせチェック
			if (!err_Task_Check()){			
				//メッセージダイアログを表示
				msg = createMsgDialog(new SJcMessage("30","22","105267"));
			}


		}

		// Only err_Check can change rtn, and it either returns true or throws, so in
		// task-combination mode rtn stays true and any failure surfaces as msg instead.
		return rtn;
	}
	
	private void setDataOutput(){
	
		// Marks positions 0, size/2 and size-1 and unmarks the rest. With 5 rows, positions 0, 2
		// and 4 are marked; with 2 rows, both are; with 1 row, only that one. At most three rows
		// start marked, which matches the cap in setAction.
		for(int i = 0; i < this.originLdevDtlList.size();i++){
			SJctrLDEVDetail ldevDetail = this.originLdevDtlList.get(i);
			if(i == 0){
				ldevDetail.setDataOutput(getComUtility().getGuidance("CVS","YES"));			
			}else if(i == this.originLdevDtlList.size() / 2){
				ldevDetail.setDataOutput(getComUtility().getGuidance("CVS","YES"));								
			} else if(i == this.originLdevDtlList.size() -1){
				ldevDetail.setDataOutput(getComUtility().getGuidance("CVS","YES"));	
			}else{
				ldevDetail.setDataOutput(getComUtility().getGuidance("CVS","NO"));
			}
		}
	}

	/**
	 * For each detail row, adds the first PG entry whose FB4 and PG values match. A row with no
	 * match adds nothing, and rows that share a PG each add it, so the result can hold repeats.
	 */
	public ArrayList<Object> getPGDetail(List<SJmoPgDetail> pgDtlList){
		ArrayList<Object> rtnList = new ArrayList<Object>();

		for(int i = 0; i < this.originLdevDtlList.size(); i++){
			SJmoLdevDetail LDEVInf = (SJmoLdevDetail) this.originLdevDtlList.get(i);

			for(int j = 0; j < pgDtlList.size(); j++){
				SJmoPgDetail compareInf = pgDtlList.get(j);

				if (LDEVInf.getIFB4() == compareInf.getFB4() &&
						LDEVInf.getIPG() == compareInf.getPG()){
					rtnList.add(pgDtlList.get(j));
					break;
				}
			}
		}
		return rtnList;
	}

	/**
	 * index is the position in orginLDEVIndex: positions 0, 1 and 2 get pass 1/00, 2/FF and 3/00,
	 * and later positions keep SJctrLDEVDetail's own values.
	 */
	private SJctrLDEVDetail setLDEVDetail(SJmoLdevDetail ldevDetail,int index,SJmoLdevStatusInfo ldev){

		SJctrLDEVDetail rtn = new SJctrLDEVDetail();

		rtn.setDetailData(ldevDetail);

		rtn.setByStatus(ldev.getLDEVStatus());
		if(index == 0){
			rtn.setPassNumber("1");
			rtn.setDataPattern("00");
		}else if(index == 1){
			rtn.setPassNumber("2");
			rtn.setDataPattern("FF");
		}
		else if(index == 2){
			rtn.setPassNumber("3");
			rtn.setDataPattern("00");
		}
		
		

		return rtn;
	}

	/**
	 * Records every finding for the row in its error list, so one row can appear in several lists.
	 * It returns false only for pool, journal, remote-copy, quick-format, ALU, TSE, ODM and
	 * virtual-mode volumes; blocked-status, guard and external MF findings are reported while the
	 * row is kept.
	 */
	private boolean chkStatus(SJctrLDEVDetail detailList,SJmoLdevGuardInfo ldevGuard){
		
		boolean rtn = true;

		//ここからエラーチェック
		SJctrLDEVDetail ldevinf = detailList;
		//---------------------------------------------------------------------
		// Block対象外
		//---------------------------------------------------------------------
		if(ldevinf.getByStatus() != 2) {

			SJctrError error = new SJctrError(
			30,
			22,
			105178);
			// When the wizard parent is a PG, most checks replace their error number with a
			// PG-specific one; the quick-format, ALU, external MF and TSE checks do not.
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				error.setError(105437);
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			blockead_Err.add(errColumn);
		}

		// Both sides are cast to byte so they compare as the same signed value: the masked int
		// would be 128, while 0x80 as a byte is -128.
		if((byte) (ldevGuard.getByLdevGuardStatus() & 0xC3) != (byte) 0x80){

			SJctrError error = new SJctrError(
					30,
					22,
					105143);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				error.setError(105438);
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			ldevGuard_Err.add(errColumn);
		}
		//---------------------------------------------------------------------
		// プール
		//---------------------------------------------------------------------
		if (ldevinf.getbPoolVol()) {

			SJctrError error = new SJctrError(
					30,
					22,
					105136);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				error.setError(105439);
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			pool_Err.add(errColumn);

			rtn = false;
		}

		//---------------------------------------------------------------------
		// JNLG
		//---------------------------------------------------------------------
		if (ldevinf.getbJNLVolume()) {
			SJctrError error = new SJctrError(
					30,
					22,	
					105141);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				error.setError(105440);
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			jnl_Err.add(errColumn);

			rtn = false;
		}

		//---------------------------------------------------------------------
		// リモートコピー
		//---------------------------------------------------------------------
		if (ldevinf.getbRmtComDev()) {
			SJctrError error = new SJctrError(
					30,
					22,
					105140);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				error.setError(205014);
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			rmd_Err.add(errColumn);

			rtn = false;
		}
		//---------------------------------------------------------------------
		// クイックフォーマット中
		//---------------------------------------------------------------------
		if (ldevinf.getIFB4() <= 96 &&
				ldevinf.getIFB4() >= 65) {

			SJctrError error = new SJctrError(
					30,
					22,	
					105263);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			qs_Err.add(errColumn);

			rtn = false;
		}

		//---------------------------------------------------------------------
		// ALU
		//---------------------------------------------------------------------
		if(ldevinf.getBAlu()) {

			SJctrError error = new SJctrError(
					30,
					22,	
					205157);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			alu_Err.add(errColumn);

			rtn = false;
		}

		//---------------------------------------------------------------------
		// 外部MFボリューム
		//---------------------------------------------------------------------
		if(ldevinf.getbExternalMfVolume()) {
			SJctrError error = new SJctrError(
					30,
					22,
					105145);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			fdm_Err.add(errColumn);
		}

		//---------------------------------------------------------------------
		// TSEボリューム
		//---------------------------------------------------------------------
		
		if(ldevinf.getbTseVol()) {
			SJctrError error = new SJctrError(
					30,
					22,
					105457);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			tse_Err.add(errColumn);
			rtn = false;
		}

		//---------------------------------------------------------------------
		// ODMボリューム
		//---------------------------------------------------------------------
		if(ldevinf.getbOdmVol()) {
			SJctrError error = new SJctrError(
					30,
					22,
					105445);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				error.setError(105446);
		
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			odm_Err.add(errColumn);
			rtn = false;
		}
		
		if (ldevinf.getBVirtMode()) {
			SJctrError error = new SJctrError(
					30,
					22,
					205199);
			if (SJctrComCVSUtility.isParentPG(getWizardWindow())) {
				error.setError(205198);
			}
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldevinf, error);
			nfVirtModeErr.add(errColumn);
			rtn = false;
		}

		return rtn;

	}

	/**
	 * The lists are tested in a fixed priority, and output_errorList always ends by throwing, so
	 * only the first non-empty list is shown; with both pool and journal errors, for example, only
	 * the pool errors appear.
	 */
	private boolean err_Check(){

		boolean flg = true;

		if (this.noImpl_Err.size() > 0){
			// エラー画面へ遷移させる。
			output_errorList(this.noImpl_Err);
			flg = false;
		}

		else if (this.rsg_Err.size() > 0){
			output_errorList(this.rsg_Err);
			flg = false;
		}

		else if (this.sysrsg_Err.size() > 0){
			output_errorList(this.sysrsg_Err);
			flg = false;
		}

		else if (this.odm_Err.size() > 0){
			output_errorList(this.odm_Err);
			flg = false;
		}
		
		else if (this.rmd_Err.size() > 0){
			output_errorList(this.rmd_Err);
			flg = false;
		}

		else if (this.tse_Err.size() > 0){
			output_errorList(this.tse_Err);
			flg = false;
		}

		else if (this.ldevGuard_Err.size() > 0){
			output_errorList(this.ldevGuard_Err);
			flg = false;
		}
		else if (this.pool_Err.size() > 0){
			output_errorList(this.pool_Err);
			flg = false;
		}

		else if (this.jnl_Err.size() > 0){
			output_errorList(this.jnl_Err);
			flg = false;
		}

		else if (this.blockead_Err.size() > 0){
			output_errorList(this.blockead_Err);
			flg = false;
		}

		else if (this.qs_Err.size() > 0){
			output_errorList(this.qs_Err);
			flg = false;
		}
		
		else if (this.alu_Err.size() > 0){
			output_errorList(this.alu_Err);
			flg = false;
		}
	
		else if (this.fdm_Err.size() > 0){
			output_errorList(this.fdm_Err);
			flg = false;
		}
		
		else if (this.nfVirtModeErr.size() > 0){
			output_errorList(this.nfVirtModeErr);
			flg = false;
		}

		return flg;
	}
	
	
	/**
	 * Runs the same tests without throwing, but skips blockead_Err and fdm_Err, so a selection
	 * whose only findings are blocked status or external MF volumes still passes. Any non-empty
	 * list gives false, so the order here has no effect on the result.
	 */
	private boolean err_Task_Check(){

		boolean rtn = true;

		if (this.noImpl_Err.size() > 0){
			rtn = false;
		}

		else if (this.rsg_Err.size() > 0){
			rtn = false;
		}

		else if (this.sysrsg_Err.size() > 0){
			rtn = false;
		}


		else if (this.ldevGuard_Err.size() > 0){
			rtn = false;
		}
		else if (this.pool_Err.size() > 0){
			rtn = false;
		}

		else if (this.jnl_Err.size() > 0){
			rtn = false;
		}

		else if (this.qs_Err.size() > 0){
			rtn = false;
		}
		
		else if (this.alu_Err.size() > 0){
			rtn = false;
		}

		else if (this.odm_Err.size() > 0){
			rtn = false;
		}
		
		else if (this.rmd_Err.size() > 0){
			rtn = false;
		}

		else if (this.tse_Err.size() > 0){
			rtn = false;
		}
		else if (this.nfVirtModeErr.size() > 0){
			rtn = false;
		}
		
		return rtn;
	}

	@Override
	public boolean checkEndData() {

		boolean rtn = true;

		// Rebuilds the confirm data from the current originLdevDtlList and the current pattern
		// table rows, so patterns changed in the editor reach the confirm step.
		SJctrShredLDEVConfirmData ConfirmData = new SJctrShredLDEVConfirmData();

		List<SJctrShredLDEVConfirmData> confirmDataList = new ArrayList<SJctrShredLDEVConfirmData>();

		ConfirmData.setLdevDetailList(this.originLdevDtlList);
		
		//-----------------------------------------------------------------
		// LUSE情報のキャッシュ取得
		//-----------------------------------------------------------------
		List ldevluseList = getLdevLuseFromCache();
		ConfirmData.setLdevLuseList(ldevluseList);
		
		//-----------------------------------------------------------------
		// 全LDEV情報取得
		//-----------------------------------------------------------------		
		// 全LDEV情報(GetLdevDetail)のキャッシュを受け取る
		List allLdevDetailList = getLdevDetailFromCache();
		
		ConfirmData.setAllLdevDetailList(allLdevDetailList);
		
		SJctrShredLDEVDataPatternTableModel dataTable = (SJctrShredLDEVDataPatternTableModel) getDataObjectModel(KEY_TABEL_DATAPATTERN);
		List<?> list = dataTable.getAllRowData();
		
		List<SJctrDataPattern> dataList = new ArrayList<SJctrDataPattern>();
		
		for(int i =0;list.size() > i;i++){
			// Each row is cast to SJctrDataPattern, so the pattern table may hold only that type.
			SJctrDataPattern data = (SJctrDataPattern)list.get(i);
			dataList.add(data);
		}
		
		ConfirmData.setDataPatternList(dataList);
		confirmDataList.add(ConfirmData);
		
		putCache(SJctrShredLDEVConfirmData.class, confirmDataList);
		
		return rtn;
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(TITLE);
	}

	private void initListener() {
		// セットボタン Click Action
		addMessageEventListener(SHRED_LDEV.SET, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				setAction();
			}
		});
		// キャンセルボタン Click Action
		addMessageEventListener(SHRED_LDEV.CANCEL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				cancelAction();
			}
		});
		// 編集ボタン Click Action
		addMessageEventListener(SHRED_LDEV.EDIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				editAction();
			}
		});
		
		// The dialog's exit payload is handled only when it is a Map; any other payload type is
		// ignored.
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {
				
				Object notifyObj = event.getNofifyObject();
				
				if (notifyObj instanceof Map) {
					@SuppressWarnings("unchecked")
					Map<String,List<?>> map = (Map<String, List<?>>) notifyObj;
					// レスポンスデータからの変更点反映を行う
					exitChangeEDITAction(map);
				}
				
			}
		});
	}
	private void exitChangeEDITAction(Map<String,List<?>> carryMap) {
		List<?> carryEditList = carryMap.get(KEY_DATA_PATTERN);
		
		// A null or empty list logs a warning and leaves the table and the KEY_EDIT_DATA cache
		// unchanged.
		if ( (carryEditList == null) || (carryEditList != null) && (carryEditList.size() == 0) ) {
			SJctrLogUty.warn(getClass().getSimpleName(), "exitChangeEDITAction", "KEY_DATA_PATTERN Not Found!!");
			return;
		}
		
	    //ダイアログから渡されたデータを画面に反映
		
		SJctrShredLDEVDataPatternTableModel dataTable = (SJctrShredLDEVDataPatternTableModel) getDataObjectModel(KEY_TABEL_DATAPATTERN);

		dataTable.clearRowData();
		// The list's first element is itself the pattern list; it is cached under KEY_EDIT_DATA
		// before it is shown, so checkConstructData's defaults are overwritten.
		ArrayList list = (ArrayList)carryEditList.get(0);

		putCache(KEY_EDIT_DATA, list);
		dataTable.addRowData(list);
		dataTable.doRefresh("COM_COL_DATAPATTERN");
		
	}
	/**
	 * For a parent PG, the LDEV error columns are converted to PG columns using the cached detail
	 * and PG lists. For a parent LUN, the dialog also gets an LDEV index comparator for sorting.
	 * Otherwise the columns are passed on as they are.
	 */
	private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList) {

		Comparator comp = null;

		//PG設定の場合、PG単位のエラー列に変換する
		if(SJctrComCVSUtility.isParentPG(getWizardWindow())){
			List ldevDtlList = getCache(SJmoGetLdevDetail.class);
			List pgList = getCache(SJmoGetPgScatteredInfo.class);
			errColumnList = SJctrComCVSUtility.getLdevPgErrColumn(errColumnList, pgList, ldevDtlList);
		
			//LUN設定の場合、LDEV-IDでソート
		} else if (SJctrPortUtility.isParentLUN(getWizardWindow())) {
			comp = new SJctrLdevIndexComparator();
		}

		SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);

		SJctrUserController uc = getWizardWindow().getOwner();
		// The error dialog's controller is fetched from the owner and given the parent
		// controller's KEY_TABLE model together with the error columns.
		SJctrErrorDataController errDC = (SJctrErrorDataController) uc
				.getDataController(errDisp);

		if (comp == null) {
			errDC.setParameter(
					getWizardWindow().getParentDC().getDataObjectModel(
							KEY_TABLE), errColumnList);
		} else {
			errDC.setParameter(
					getWizardWindow().getParentDC().getDataObjectModel(
							KEY_TABLE), errColumnList, comp);
		}

		// The first column's error becomes the thrown error, so the list must not be empty; both
		// callers pass only lists whose size is above zero.
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		// エラー情報の取得
		SJctrError error = errColumnData.getError();
		// エラーセット
		SJctrError errorExp = new SJctrError(error.getFunc(), error.getModule(), error.getError());
		// 表示前Disp設定した例外を生成
		SJcException exp = errorExp.createException();
		// The exception carries errDisp, the error dialog built above, out to whoever handles it.
		exp.setErrDisp(errDisp);
		// 例外送出
		throw exp;
	}
	/**
	 * The returned controller gets its container from the owner in checkConstructData.
	 */
	public SJctrShredLDEVAuthorize getAuthorize() {
		return _Authorize;
	}
	private List getLdevLuseFromCache(){
		
		boolean bRet = true;
		// A missing list is logged and reported through output_Error, and then the list, possibly
		// null, is returned to the confirm data.
		List ldevluseList = getCache(KEY_CLASS_GETLDEVLUSEINFO);
		if (ldevluseList == null) {
			bRet = false;
			getLogUty().putlog("getLdevLuseFromCache", "ldevluseList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 
											22, 
											105248);
		}			
		
		return ldevluseList;
	}
	
	private List getLdevDetailFromCache(){
		boolean bRet = true;
		// Unlike the LUSE helper, an empty list also counts as missing here.
		List allLdevDetailList= getCache(KEY_CLASS_GETLDEVDETAIL);
		if (allLdevDetailList == null || allLdevDetailList.size() == 0) {
			bRet = false;
			getLogUty().putlog("getLdevDetailFromCache", "allLdevDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(30, 
											22, 
											105248);
		}
		
		return allLdevDetailList;
	}

	/**
	 * Each selected LDEV that the resource group utility reports as impossible gets error 105299
	 * in rsg_Err and is removed from originLdevDtlList.
	 */
	private void checkResourceGroup(ArrayList<SJmoLdevIndex> ldevIndexList) {

		// リソースグループ情報のキャッシュを受け取る
		List<SJmoRSGgetAllRsgs> rsgDetailList = (List<SJmoRSGgetAllRsgs>) getCache(KEY_CLASS_GETRSGDETAIL);

		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			getLogUty().putlog("checkLdev", "rsgDetailList not found", null, 40000);
			SJctrCVSUtility.output_Error(30,
					22,
					105248);
		}

		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgDetailList.get(0));

		// リソースグループに属さないもの(リソースグループ不一致)
		List<SJmoLdevIndex> extImpLdevList = rsgUtil.extractImpossibleLdev(ldevIndexList);

		// リソースグループに関するエラー情報を生成,保持
		Collections.sort(this.originLdevDtlList);
		// The list is sorted before the loop because each removal finds its row with binarySearch,
		// which needs sorted input.
		for (SJmoLdevIndex extImpLdev : extImpLdevList) {
			SJctrError error = new SJctrError(
					30,
					22,
					105299);
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
					extImpLdev, error);
			this.rsg_Err.add(errColumn);

			// 対象外のLDEVを一覧から除外
			int idx = Collections.binarySearch(this.originLdevDtlList, extImpLdev);
			// An LDEV that is not in originLdevDtlList, for example one chkStatus already dropped,
			// is only recorded.
			if (idx >= 0) {
				this.originLdevDtlList.remove(idx);
			}
		}
	}
	@Override
	public void makeDataModel() {
		super.makeDataModel();

		// フッター部分の設定
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);


		// 完了ボタンの設定
		SJctrButtonDataModel finishButton =  footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// The FINISH button comes from the footer model registered in initDataModel under
		// KEY_FOOTER, and is fetched after the parent builds its models.
		finishButton.setChangeCheck(false);
	}
	

}
