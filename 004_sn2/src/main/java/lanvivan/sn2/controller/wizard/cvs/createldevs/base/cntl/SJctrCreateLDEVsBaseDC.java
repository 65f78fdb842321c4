/*
 * Drives the input page of an LDEV-creation wizard. It picks one volume-type model (Basic, Hdp,
 * External, Qs, Alu or CreatePg) from the cached selection and stores it in baseModel. It
 * registers that model's data models with this controller and forwards every notification it
 * registers to that model. The expected order is checkStartData, then checkConstructData, then
 * user events, then checkEndData and selectNextTask. Changing volume type 1 replaces baseModel and
 * rebuilds its models. Almost every method reads baseModel, so it must be set before events
 * arrive. The rows of the "COM_TABLE" model decide the footer buttons, the quick-format
 * confirmation and the data handed on for LUN mapping.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.createldevs.alu.model.SJctrCreateLDEVsAluDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseFooterModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsVolumeType1DataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model.SJctrCreateLDEVsBasicDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.external.model.SJctrCreateLDEVsExternalDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrCreateLDEVsHdpDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.pg.model.SJctrCreateLDEVsCreatePgDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.qs.model.SJctrCreateLDEVsQsDCModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/*
*------------------------------------------------------------------------------
* Module Name   : LDEVs作成・ウィザード入力画面コントローラ
*------------------------------------------------------------------------------
*/

public class SJctrCreateLDEVsBaseDC extends SJctrWizardDataController implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	// 変数
	// base model object
	public SJctrCreateLDEVsBaseDCModel baseModel						= null;
	
	/**
	 * Display ID taken by getTargetDCModel() from the first SJctrDispID cached under
	 * "KEY_SELECT_DISPID". checkStartData reads it right after that call to pick the volume-type-1
	 * code. It keeps its default of 0 when no display ID is cached.
	 */
	public int  iDispID;
	/**
	 * Existing LDEV details, read from the cache on the first LUN-mapping transition in
	 * selectNextTask. It is only filled while null. Later transitions therefore start again from
	 * this same list, not from the merged list that selectNextTask writes back to the cache.
	 */
	public List _LdevDetailList;		// 採番結果格納用
	/**
	 * Existing LDEV nicknames, captured and reused the same way as _LdevDetailList.
	 */
	public List _LdevNameList;			// 採番結果格納用
	/**
	 * Existing HDP relations, captured the same way; it may stay null, and selectNextTask then
	 * starts from an empty relation list.
	 */
	public List _HDPRelationList;		// 採番結果格納用
	
	/**
	 * Error code that preNextEvent passes to output_Error when table rows resolve to virtual LDEVs
	 * in different virtual boxes.
	 */
	private static final int ERROR_VDKC_MIX = 0x3210C;
	private static final int LOOP_FIRST     = -1;
	
	/**
	 * Authorization helper; checkConstructData attaches the owner's authorize container to it, and
	 * getAuthorize exposes it to the volume-type models.
	 */
	private SJctrCreateLDEVsAuthorize _Authorize = new SJctrCreateLDEVsAuthorize();
	
	/**
	 * Pending warning dialog. The "COM_CHILD" model hands it out once and then clears it.
	 * setSelectDlgExitWarningMsg only fills it while it is null, so at most one warning waits at a
	 * time.
	 */
	private SJctrRelatedDispDataObject _WarningMsg = null;
	/**
	 * Set through setSelectResouce; setSelectDlgExitWarningMsg builds a warning only while this
	 * flag is true.
	 */
	private boolean _bSelectResouce = false;
	
	public final int DSS_ID			= 8;
	
	/**
	 * 各種イベント通知列挙型です。 <br>
	 *
	 */
	public enum NOTIFY_CREATE_LDEVS implements SJctrNotifyState {
		/**
		 * initListener registers a handler for each of these constants; most handlers wrap a
		 * single baseModel call in START/END log lines.
		 */
		CHANGE_VOLTYPE1,
		CHANGE_VOLTYPE2,
		CHANGE_DM,
		CHANGE_PBTSM,
		CHANGE_HRT,
		CHANGE_TSEATTRIBUTE,
		CHANGE_EMUTYPE,
		CHANGE_DRIVETYPE,
		CHANGE_RAIDLEVEL,
		CHANGE_OFFSET,
		CHANGE_CAPACITY,
		CHANGE_CAPACITY_LIST,
		CHANGE_VOLUME_NUM,
		CHANGE_FMTTYPE,
		SELECT_FREE_POOL,
		ADD,
		SELECT_FREE_SPACES,
		VIEW_LDEVID,
		VIEW_SSID,
		CHANGE_LDEV_SETTING,
		Edit_SSID,
		DELETE
	}

	/*
	********************************************************************************
	* 処理機能　: コンストラクタ
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: なし
	*/
    public SJctrCreateLDEVsBaseDC() throws SJcException {		

		// The footer model and every notification handler are set up in the constructor, before
		// checkStartData runs; the volume-type models are added later, once the cached selection
		// is known.
		super(16785665);

		// [1]データモデル初期化
		initDataModel();

		// [2]イベントリスナー初期化
		initListener();
		
		//警告メッセージを子画面として返す
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel(){
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				// Returns a list holding at most one element: the pending warning, which is
				// cleared as it is handed out. A second call therefore returns an empty list, and
				// the same warning is never shown twice.
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				if(SJctrCreateLDEVsBaseDC.this._WarningMsg!= null){
					retList.add(SJctrCreateLDEVsBaseDC.this._WarningMsg);
					SJctrCreateLDEVsBaseDC.this._WarningMsg = null;
				}
				return retList;
			}});
    }
	
    /*
	********************************************************************************
	* 処理機能　: データモデル初期化
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: なし
	*/
	protected void initDataModel() {
		// フッターモデル生成
		addDataObjectModel("COM_FOOTER", new SJctrCreateLDEVsBaseFooterModel());
	}
	
	/*
	********************************************************************************
	* 処理機能・概要:初期データチェック
	********************************************************************************
	* 引数　　　：なし
	* 戻り値　　: なし
	*/
	@Override
	public boolean checkStartData() {
		// [1]初期データチェック
		// コンストラクトの場合は何もしない
		if (isConstruct()) {
			// When isConstruct() reports true, this returns at once without choosing baseModel or
			// registering "COM_VOLTYPE1".
			return true;
		}
		
		// [2]ベースモデル生成
		baseModel = getTargetDCModel();
		
		// [3]エラーチェック
		if (baseModel == null) {
			// baseModel is null here when chkPoolModelData rejected the selected pools; the error
			// is reported and the start check fails.
			SJctrCVSUtility.output_Error(30, 22, 105248);
			return(false);
		}
		
		// [4]ボリュームタイプ１の情報を保持
		int iType = 0;
		// Array-group displays get 3 with a Basic model and 4 otherwise, and only when array
		// groups are cached. Example: display 1281 with two cached groups and an External model
		// gives 4; with no cached groups it stays 0.
		if (iDispID == 1281 || iDispID == 1282) {		
			List targetList = getCache("KEY_SELECT_ARRAYGROUP_ID");
			if (targetList != null && targetList.size() > 0) {
				if (baseModel instanceof SJctrCreateLDEVsBasicDCModel) {
					iType = 3;
				} else {
					iType = 4;
				}
			}
		}
		// Display 1283 chooses 3 or 4 from the model type alone, without looking at any cache.
		if(iDispID == 1283) {
			if (baseModel instanceof SJctrCreateLDEVsBasicDCModel) {
				iType = 3;
			} else {
				iType = 4;
			}
		}
		// Pool displays get 2 for an Hdp model and 1 otherwise, and only when pool indexes are
		// cached. Example: display 2305 with one cached pool and a Qs model gives 1.
		if (iDispID == 2305 || iDispID == 2307 || iDispID == 16790017) {
		List targetList = getCache("KEY_SELECT_POOL_INDEX");
			if (targetList != null && targetList.size() > 0) {
				if (baseModel instanceof SJctrCreateLDEVsHdpDCModel) {
					iType = 2;
				} else {
					iType = 1;
				}
			}				
		}
		if(iDispID == 16847105)
		{
			// This display always uses 3, whatever the caches hold.
			iType = 3;
		}

		// "COM_VOLTYPE1" is registered only here. checkConstructData, createConfirmData and
		// changeVolType1Action cast and use it, so they depend on this method having run first.
		this.addDataObjectModel("COM_VOLTYPE1", new SJctrCreateLDEVsVolumeType1DataModel(iDispID, iType));
		 
		// [5]モデルデータを一時格納
		// これが親モデル設定よりも先なので注意
		setDataObjectModel();
		
		// [6]個性モデルのデータをチェック
		return baseModel.checkStartData();
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: 構築データチェック
	********************************************************************************
	* 引数　　　：なし
	* 戻り値　　: なし
	*/
	@Override
	public boolean checkConstructData() {

		// [1]オーソライズ
		_Authorize.setContainer(getOwner().getAuthorizeContainer());
		
		// [2]ボリュームタイプ１コンボボックスの初期化
		SJctrCreateLDEVsVolumeType1DataModel voltype1Combo =
						(SJctrCreateLDEVsVolumeType1DataModel)getDataObjectModel("COM_VOLTYPE1");
		// Builds the combo's entries; "COM_VOLTYPE1" only exists once checkStartData has passed
		// its construct check.
		voltype1Combo.initDataModel();
		
		// [3]個性モデルのデータをチェック
		return baseModel.checkConstructData();
	}

	/*
	********************************************************************************
	* 処理機能　: 最終データチェック
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: 成功時:true,失敗時:false
	*/
	@Override
	public boolean checkEndData() {
		// [1]個性モデルのデータをチェック
		boolean rtn = baseModel.checkEndData();
		
		// [2]選択データモデルの整合
		setSelectDataModel();
		
		// setSelectDataModel runs even when the model's end check fails, so the sub wizard's
		// volume type is updated in both cases; only rtn reports the result.
		return rtn;
	}

	/*
	********************************************************************************
	* 処理機能　: 確認画面用データ構築
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: なし
	*/
	public void createConfirmData() {
		// [1]個性モデルの確認データ構築
		baseModel.createConfirmData();
		
		// [2]ボリュームタイプ１の情報を保持
		SJctrCreateLDEVsVolumeType1DataModel voltype1Combo =
				(SJctrCreateLDEVsVolumeType1DataModel)getDataObjectModel("COM_VOLTYPE1");
		// The cache entry is a one-element list holding the current combo selection code, for
		// example "T" for an Hdp model.
		ArrayList Vol1Data = new ArrayList();
		Vol1Data.add(voltype1Combo.getSelection());
		putCache("KEY_VOL1_SELECTDATA", Vol1Data);
	}

	/*
	********************************************************************************
	* 処理機能・概要: イベントリスナー初期化
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: なし
	*/	
	private void initListener() {

		// [1]ボリュームタイプ１コンボボックス変更時の動作
		//    ボリュームタイプ１の変更に伴い個性DCモデルを変更
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_VOLTYPE1, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeVolType1Action]:START");

				// Handled in this class rather than by baseModel because the handler replaces
				// baseModel itself.
				changeVolType1Action();
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeVolType1Action]:END");
			}
		});
		
		// [2]ボリュームタイプ２コンボボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_VOLTYPE2, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeVolType2Action]:START");

				// Each of these handlers reads baseModel when the event fires, not when it is
				// registered. After a volume-type change, events therefore reach the new model.
				baseModel.changeVolType2Action();
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeVolType2Action]:END");
			}
		});
		
		// [3]容量タイプコンボボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_DM, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeDMAction]:START");

				baseModel.changeDMAction();
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeDMAction]:END");
			}
		});
		
		// [4]仮想Volコンボボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_PBTSM, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changePbTSMAction]:START");

				baseModel.changePbTSMAction();
	        	
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changePbTSMAction]:END");
			}
		});
		
		// [5]HRTコンボボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_HRT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeHRTAction]:START");

				baseModel.changeHrtAction();
	        	
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeHRTAction]:END");
			}
		});

		// [6]TSE属性コンボボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_TSEATTRIBUTE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeTSEAttriAction]:START");

				baseModel.changeTSEAttriAction();
	      
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeTSEAttriAction]:END");
			}
		});

		// [7]EmuTypeコンボボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_EMUTYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeEmuTypeAction]:START");

				baseModel.changeEmuTypeAction();
	      
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeEmuTypeAction]:END");
			}
		});

		// [8] 作成LDEV一覧から削除ボタン押下時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.DELETE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterDeleteAction]:START");

				// Resource data is cleared before the delete runs. The selected-LDEV cache is then
				// reset to an empty list, so the cached selection no longer points at rows of the
				// old table.
				baseModel.clrRscData();
				baseModel.enterDeleteAction();
				
				putCache("KEY_SELECT_LDEV_INDEX", new ArrayList());
	      
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterDeleteAction]:END");
			}
		});

		// [9] LDEVIDを見るボタン押下時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.VIEW_LDEVID, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterViewLDEVIDsAction]:START");

				baseModel.enterViewLDEVIDsAction();
	      
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterViewLDEVIDsAction]:END");
			}
		});

		// [10] SSIDを見るボタン押下時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.VIEW_SSID, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterViewSSIDAction]:START");

				baseModel.enterViewSSIDAction();
	      		getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterViewSSIDAction]:END");
			}
		});

		// [11] SSIDを編集ボタン押下時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.Edit_SSID, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterEditSSIDAction]:START");

				baseModel.enterEditSSIDAction();
	      
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterEditSSIDAction]:END");
			}
		});

		// [12]LDEV設定変更ボタン押下時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_LDEV_SETTING, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterChangeLDEVSettingAction]:START");

				baseModel.enterChangeLDEVSettingAction();
	      
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterChangeLDEVSettingAction]:END");
			}
		});
		
		// [13]ダイアログ終了時メッセージ
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			@SuppressWarnings("unchecked")
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[exitDialogAction]:START");
				
				// Only a Map payload is acted on; any other payload, null included, leaves the
				// models and caches untouched and only the two log lines are written.
				Object notifyObj = event.getNofifyObject();
				if (notifyObj instanceof Map<?,?>) {
					// Unchecked cast: keys are taken to be Strings and values lists, and
					// exitDialogAction receives the map as is.
					Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
					// Same order as the ADD and DELETE handlers: clear resource data, apply the
					// dialog result, then empty the selected-LDEV cache.
					baseModel.clrRscData();
					baseModel.exitDialogAction(map);
					putCache("KEY_SELECT_LDEV_INDEX", new ArrayList());
				}

				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[exitDialogAction]:END");
			}
		});

		// [14]Drive Typeコンボボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_DRIVETYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeDriveTypeAction]:START");

				baseModel.changeDriveTypeAction();
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeDriveTypeAction]:END");
			}
		});
		
		// [15]RAID Levelコンボボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_RAIDLEVEL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeRAIDLevelAction]:START");

				baseModel.changeRAIDLevelAction();
	      
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeRAIDLevelAction]:END");
			}
		});
		
		// [16]Offsetボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_OFFSET, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeOffsetAction]:START");

				baseModel.changeOffsetAction();
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeOffsetAction]:END");
			}
		});
		
		// [17]容量設定ボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_CAPACITY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeCapacityAction]:START");

				baseModel.changeCapacityAction();
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeCapacityAction]:END");
			}
		});
		
		// [18]容量一覧ボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_CAPACITY_LIST, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeCapacityListAction]:START");

				baseModel.changeCapacityListAction();
	    		
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeCapacityListAction]:END");
			}
		});

		// [19]ボリューム数ボックス変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_VOLUME_NUM, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeVolumeNumAction]:START");

				baseModel.changeVolumeNumAction();
	    		
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeVolumeNumAction]:END");
			}
		});
		
		// [20]フリープール選択ボタン押下時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.SELECT_FREE_POOL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterSelectFreePoolAction]:START");

				baseModel.enterSelectFreePoolAction();
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterSelectFreePoolAction]:END");
			}
		});

		// [21]フォーマットタイプ変更時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.CHANGE_FMTTYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeFmtTypeAction]:START");

				baseModel.changeFmtTypeAction();
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[changeFmtTypeAction]:END");
			}
		});

		// [22]フリースペース選択ボタン押下時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.SELECT_FREE_SPACES , new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterSelectFreeSpacesAction]:START");

				baseModel.enterSelectFreeSpacesAction();
	      
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterSelectFreeSpacesAction]:END");
			}
		});

		// [23]LDEV追加ボタン押下時の動作
		addMessageEventListener(NOTIFY_CREATE_LDEVS.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterAddAction]:START");

				// Resource data is cleared first, so enterAddAction builds rows without leftovers
				// from the earlier selection.
				baseModel.clrRscData();
				
				baseModel.enterAddAction();
	      
				//ただテーブルモデルを基礎データで更新するだけではスクロールバーが動かないので初期化
				SJctrCreateLDEVsBaseTableModel table = (SJctrCreateLDEVsBaseTableModel)getDataObjectModel("COM_TABLE");
				// The flag is set after enterAddAction, when the table already holds the new rows.
				table.setVScrollReset(true);
				
				// As after a delete, an empty list replaces the selected-LDEV cache because the
				// table contents changed.
				putCache("KEY_SELECT_LDEV_INDEX", new ArrayList());
				
				getLogUty().putlog("[SJctrCreateLDEVsBaseDC]", "[enterAddAction]:END");
			}
		});
		
	}

	/*
	********************************************************************************
	* 処理機能・概要: ボリュームタイプ１変更時の処理
	********************************************************************************
	* 引数　　　：なし
	* 戻り値　　: なし
	*/
	private void changeVolType1Action() {
		// The switch runs in a fixed order. Each step uses the result of the one before: the new
		// model, its registered models, proxy data, built data, refreshed models, footer and dirty
		// views.
		SJctrCreateLDEVsVolumeType1DataModel voltype1Combo =
				(SJctrCreateLDEVsVolumeType1DataModel)getDataObjectModel("COM_VOLTYPE1");
		
		// [1]ボリュームタイプ１の変更に伴い個性DCモデルを変更
		baseModel = getTargetDCModel(voltype1Combo.getSelection());
		// [2]エラーチェック
		if (baseModel == null) {
			SJctrCVSUtility.output_Error(30, 22, 105248);
			return;
		}
		
		// [3]モデルデータを一時格納
		// これが親モデル設定よりも先なので注意
		setDataObjectModel();
		
		// [4]個性DCモデルが必要とするモデルデータをプロキシから取得し個性モデルで保持
		// この時点では情報取得完了しています
		getModelData();
		
		// [5]モデルを構築
		baseModel.createBaseData(false);
		
		// [6]各モデルをコントローラに登録
		// 個性モデルの変更通知
		// テーブルモデルの変更は一覧表を作成して行っています
		makeDataModel();
		// Runs after makeDataModel, once the models built from the new data are registered with
		// the controller.
		baseModel.refleshModelOjbect();
		
		// [7]テーブルモデルデータの各モデルへの定義
		if(voltype1Combo.getSelection().equals("B")) {
			
			// Only for "B" (Basic) does the table split the proxy's full model-data map into the
			// individual models.
			baseModel.getDataObjectModel("COM_TABLE").divideModelData(getProxy().getModelDataMap());
		}
		
		// [8]フッターモデルの更新
		updateFooter();
		
		// [9]全ビューにDirty通知を出します
		// 変更したモデルを反映したいので
		setDirtyAll();
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: モデルデータの一覧をプロキシから取得し、モデルデータマップに格納
	********************************************************************************
	* 引数　　　：なし
	* 戻り値　　: 成功時:true,失敗時:false
	*/
	private boolean getModelData() {

		// Loads the data that the current baseModel declares through getModelDirect, via the
		// wizard window's proxy.
		boolean bRet = true;

		// [1]プロキシを取得
		SJctrModelDataProxy proxy = getWizardWindow().getProxy();
		
		// [2]プロキシに取得情報リストを引き渡し取得
		Set<SJctrGetDirectWrapper> directList = getModelDirect();
		try {
			// A proxy failure is reported through output_Error and not rethrown, so
			// changeVolType1Action goes on to build data with whatever the proxy holds.
			proxy.getDataInf(directList);
			
		} catch (SJcException e) {
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		
		return bRet;
	}

	/*
	********************************************************************************
	* 処理機能・概要: データモデル取得
	********************************************************************************
	* 引数　　　：key
	* 戻り値　　: SJctrDataObjectModel
	*/
	@Override
	public SJctrDataObjectModel<? extends SJctrDataObject> getDataObjectModel(String key) {
		return super.getDataObjectModel(key);
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: データ取得指示セット
	********************************************************************************
	* 引数　　　：なし
	* 戻り値　　: データ取得指示セット
	*/
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The superclass's request set is passed to baseModel, which returns the combined set;
		// baseModel must already be set when this is called.
		return baseModel.getModelDirect(super.getModelDirect());
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: ガイドライン取得
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: ガイドライン
	*/
	@Override
	public String getDispName() {
		// The page name is the guidance text stored under "CREATE_LDEV".
		return getComUtility().getGuidance("CREATE_LDEV");
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: 個性DCModel取得
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: 個性DCModel
	*/
	public SJctrCreateLDEVsBaseDCModel getTargetDCModel() {
		
		// This plain base model is only returned for display ID 4100, where the switch leaves it
		// unchanged.
		SJctrCreateLDEVsBaseDCModel rtn = new SJctrCreateLDEVsBaseDCModel(this);
		
		List targeDispIDtList = getCache("KEY_SELECT_DISPID");
		
		if (targeDispIDtList != null && targeDispIDtList.size() > 0) {
			List<SJctrDispID> selectDispIDList = (List<SJctrDispID>)targeDispIDtList;
			
			SJctrDispID objDispID = selectDispIDList.get(0);

			// Only the first cached display ID counts; it is kept in iDispID for checkStartData.
			iDispID = objDispID.getIDispID();
			switch (iDispID) {
			// LDEV詳細、パリティ詳細
			case 1281:
			case 1282:
				// For these displays the array groups in the cache decide between Basic and
				// External.
				rtn = chkBaseModelData();
				break;
			case 1283:
				// For 1283 the display ID's own type decides: TYPE_BASIC gives Basic, anything
				// else gives External.
				if (objDispID.getIType() == SJctrDispID.TYPE_BASIC) {
					rtn = new SJctrCreateLDEVsBasicDCModel(this); 
				}else {
					rtn = new SJctrCreateLDEVsExternalDCModel(this); 
				}
				break;
			// プール情報から判定
			case 2305:
			case 2307:
				// May return null when the selected pools mix kinds or match no known kind.
				rtn = chkPoolModelData();
				break;
			case 4100:
				break;
			case 16790017:
				rtn = new SJctrCreateLDEVsHdpDCModel(this);
				break;
			case 16847105:
				rtn = new SJctrCreateLDEVsCreatePgDCModel(this); 
				break;
			default:
				// Any display ID not listed falls back to Basic, as does an empty or missing
				// display-ID cache.
				rtn = new SJctrCreateLDEVsBasicDCModel(this); 
				break;
			}
		} else {
			rtn = new SJctrCreateLDEVsBasicDCModel(this); 
		}
		
		return rtn;
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: 個性DCModel取得
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: 個性DCModel
	*/
	private SJctrCreateLDEVsBaseDCModel chkBaseModelData() {
		
		// Basic is the default for three cases: no cached array groups, all groups basic, or a mix
		// of both (the mix also reports an error).
		SJctrCreateLDEVsBaseDCModel rtn = new SJctrCreateLDEVsBasicDCModel(this);
		
		// パリティグループの情報から判別
		List targetList = getCache("KEY_SELECT_ARRAYGROUP_ID");
		
		if (targetList != null && targetList.size() > 0) {

			boolean bBasic = false;
			boolean bExternal = false;
			for (int i = 0; i < targetList.size(); i++) {
				SJmoPgIndex pg = (SJmoPgIndex)targetList.get(i);
				// 内蔵ドライブ
				if (pg.getFB4() >= 0 && pg.getFB4() <= 64) {
					bBasic = true;
				} else {
					bExternal = true;
				}
			}
			// エラーチェック
			if (bBasic && bExternal) {
				SJctrCVSUtility.output_Error(30, 22, 105250);
			} else if (bBasic && !bExternal) {
				rtn = new SJctrCreateLDEVsBasicDCModel(this);
			} else if (!bBasic && bExternal) {
				rtn = new SJctrCreateLDEVsExternalDCModel(this);
			}
		}
		return rtn;
	}

	/*
	********************************************************************************
	* 処理機能・概要: 個性DCModel取得
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: 個性DCModel
	*/
	private SJctrCreateLDEVsBaseDCModel chkPoolModelData() {
		
		// Stays null when the pool kinds are missing or mixed, and getTargetDCModel then passes
		// null back to its caller.
		SJctrCreateLDEVsBaseDCModel rtn = null;
		
		// PoolボリュームからQuickS, HDPのどちらかを判別
		List<SJctrGetDirectWrapper> directList = new ArrayList<SJctrGetDirectWrapper>();
		SJmoGetKind_IF kind = new SJmoGetPoolDetail();
		SJmoGetRange_IF range = null;
		// フィルタリング条件
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// Requests all pool details, with no range and an empty filter list, before the cached
		// pool-detail list is read below.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		try {
			getWizardWindow().getProxy().getDataInf(directList);
			
		} catch (SJcException e) {
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		// プールボリュームの情報からQS、HDPに分ける
		List targetList = getCache("KEY_SELECT_POOL_INDEX");
		List PoolList = getCache(KEY_CLASS_POOL_DETAIL);
		if (targetList != null && targetList.size() > 0) {
			// Bit flags collect the kinds among the selected pools: 0x1 for a TI pool and 0x2 for
			// a DP pool.
			int wkKind = 0x0;
			for (int i = 0; i < targetList.size(); i++) {
				SJmoPoolIndex poolIndex = (SJmoPoolIndex)targetList.get(i);
				// プール詳細情報と比較
				int index = Collections.binarySearch(PoolList, poolIndex);
				if (index >= 0) {
					SJmoPoolDetail pool = (SJmoPoolDetail)PoolList.get(index);
					if (pool.getPoolKind() == SJctrPoolUtility.POOL_KIND_TI) {
						wkKind |= 0x1;
					} else if (pool.getPoolKind() == SJctrPoolUtility.POOL_KIND_DP) {
						wkKind |= 0x2;
					}
				}
			}
			// Example: two TI pools give 0x1 and a Qs model. One TI and one DP pool give 0x3,
			// which reports error 105185 and returns null. Pools of neither kind give 0x0, which
			// reports error 105149.
			switch (wkKind)
			{
			case 0x0:
				SJctrCVSUtility.output_Error(30, 22, 105149);
				break;
			case 0x1:
				rtn = new SJctrCreateLDEVsQsDCModel(this); 
				break;
			case 0x2:
				rtn = new SJctrCreateLDEVsHdpDCModel(this);
				break;
			default:
				SJctrCVSUtility.output_Error(30, 22, 105185);
				break;
			}
		} else {
			// With no cached pool selection, Hdp is chosen without checking the pool details.
			rtn = new SJctrCreateLDEVsHdpDCModel(this);
		}
		return rtn;
	}

	/*
	********************************************************************************
	* 処理機能・概要: 個性DCModel取得
	********************************************************************************
	* 引数　　　：strVolType1
	* 戻り値　　: 個性DCModel
	*/
	public SJctrCreateLDEVsBaseDCModel getTargetDCModel(String strVolType1) {
		
		// Every branch below reassigns rtn, so this base instance is never returned. A null
		// argument throws NullPointerException at the first equals call.
		SJctrCreateLDEVsBaseDCModel rtn = new SJctrCreateLDEVsBaseDCModel(this);
		if (strVolType1.equals("B")) {
			rtn = new SJctrCreateLDEVsBasicDCModel(this);
		} else if (strVolType1.equals("T")) {
			rtn = new SJctrCreateLDEVsHdpDCModel(this);
		} else if (strVolType1.equals("E")) {
			rtn = new SJctrCreateLDEVsExternalDCModel(this);
		} else if (strVolType1.equals("S")) {
			rtn = new SJctrCreateLDEVsQsDCModel(this);
		} else if (strVolType1.equals("A")) {
			rtn = new SJctrCreateLDEVsAluDCModel(this);
		} else {
			// Any code other than B, T, E, S or A falls back to Hdp. setSelectDataModel maps model
			// types back to these same codes.
			rtn = new SJctrCreateLDEVsHdpDCModel(this);
		}
		return rtn;
	}

	/*
	********************************************************************************
	* 処理機能・概要: 各データモデルの初期化
	********************************************************************************
	* 引数　　　：なし
	* 戻り値　　: なし
	*/
	public void setDataObjectModel() {
		
		// [1]個性モデルの配列を取得
		ArrayList<SJctrCreateLDEVsDataModel> array = baseModel.getInitDataModelList();
		
		// [2]各モデルをデータモデルマップ登録
		// 変更通知はこの後の処理で行うのでここでは行わない
		for (int i = 0; i < array.size(); i++) {
			
			// Each model goes in under its own key and replaces any model already at that key;
			// change notification is left to the later makeDataModel step.
			SJctrCreateLDEVsDataModel model = array.get(i);
			addDataObjectModel(model.getKey(), model.getDataObjectModel());
		}

		// [3]ガイドライン設定
		super.initGuidance(getComUtility());	
	}

	/*
	********************************************************************************
	* 処理機能・概要: ダイアログ生成
	********************************************************************************
	* 引数　　　：dialog, param
	* 戻り値　　: SJctrRelatedDispDataObject
	*/
	public SJctrRelatedDispDataObject callCreateDialog(Class<? extends SJctrDialogDataController> dialog, Map<String, List<?>> param) {
		// Forwards to createDialog so the volume-type models, which receive this controller when
		// constructed, can open dialogs through it.
		return createDialog(dialog, param);		
	}

	/*
	********************************************************************************
	* 処理機能・概要: 更新画面の登録
	********************************************************************************
	* 引数　　　：related
	* 戻り値　　: なし
	*/
	public void callAddUpdateDisp(SJctrRelatedDispDataObject related) {
		// Forwards to addUpdateDisp for the volume-type models.
		addUpdateDisp(related);
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: フッター更新呼び出し
	********************************************************************************
	* 引数　　　：なし
	* 戻り値　　: なし
	*/
	public void callUpdateFooter() {
		// Lets the volume-type models recompute the footer after they change the table.
		updateFooter();
	}
	
	/* フッター更新 */
	@Override
	protected void updateFooter() {
		
		// The superclass sets the base button state first; the code below only adjusts it.
		super.updateFooter();
		
		SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
		SJctrFooterDataModel footer = (SJctrFooterDataModel)dataModel;
		SJctrCreateLDEVsBaseTableModel table = 
			(SJctrCreateLDEVsBaseTableModel)getDataObjectModel("COM_TABLE");
		
		// [1]作成LDEVリストを取得
		List ldevList = table.getAllRowData();
		
		// [2]作成LDEVがない場合
		if (ldevList.size() <= 0) {

			// With no rows, both Finish and Next are turned off.
			if (dataModel instanceof SJctrFooterDataModel) {

				// [3-1]完了ボタンを無効化
				footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
				// [3-2]次へボタンを無効化
				footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
			}
		} else {
			
			// With rows, Next is turned on only when at least one row qualifies for LUN mapping.
			// Otherwise Next and Finish keep the state set by super.updateFooter.
			if(createMapLunLdevData(ldevList).size() != 0)
			{
				// [4-1]次へボタンを有効化
				footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
			}
		}
		// [5]フッタデータモデルに対してDirty状態を伝播
		footer.setDirtyAll();
	}
	
	/*
	 ***********************************************************************************************
	 * Module Name[LDEV Createマッピング選択ダイアログ判断data]
	 * Method Name[createMapLunLdevData]
	 * Category   [LDEVリスト作成]
	 * Param　　  [LDEV Creatデータ]
	 * Return　　 LDEV Createマッピング選択ダイアログ判断data
	 ***********************************************************************************************
	 */ 
	private ArrayList createMapLunLdevData( List ldevList )
	{
		// Keeps rows that are not pool-only, whose emulation flag is 2 or 3, and that are not in
		// virtual mode. updateFooter and selectNextTask both use this filter.
		ArrayList  rtn = new ArrayList();
		
		for(int i = 0; i < ldevList.size(); i++)
		{
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
			
			if(!ldev.getBPoolOnlyLDEV() )
			{
				// The emulation type number is turned into its name, and the flag is looked up
				// from that name. Example: a non-pool, non-virtual row whose flag is 2 is kept; a
				// row whose flag is 1 is dropped.
				String strEmu = getCVSUty().getEmulationTypeName(ldev.getIEmulationType());
				int iEmuFlg = getCVSUty().getEmuFlg(strEmu);
				
				if((iEmuFlg == 2 ||
					iEmuFlg == 3) &&
					!ldev.getBVirtMode()) 
				{
					rtn.add(ldev);
				}
			}
		}
		return rtn;
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: CVS専用ユーティリティクラス取得
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: SJctrComCVSUtility
	*/
	public SJctrComCVSUtility getCVSUty() {
		return getComUtility().getCVSUtility();
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: 共通ユーティリティ取得
	********************************************************************************
	* 引数　　　: なし
	* 戻り値　　: SJctrComUtility
	*/
	public SJctrComUtility getComUty() {
		return getComUtility();
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: エラーダイアログ呼び出し
	********************************************************************************
	* 引数　　　：errList
	* 戻り値　　: なし
	*/
	public void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList) {

		// The error dialog is created first, so its controller can be fetched and given the parent
		// page's "COM_TABLE" model together with the error rows.
		SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
		SJctrUserController uc = getWizardWindow().getOwner();
		SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);
		errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList);
		
		// 例外はエラーディスプレイID表示モードとするため
		// エラーディスプレイIDのチェックをしてもらうためのダミーメッセージ
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		// Only the first entry's error is used; errColumnList must hold at least one element or
		// get(0) throws.
		SJctrError error      = errColumnData.getError();
		SJctrError errorExp   = new SJctrError(error.getFunc(), error.getModule(), error.getError());

		// The method always ends by throwing this exception, with the error dialog attached to it.
		SJcException exp = errorExp.createException();
		exp.setErrDisp(errDisp);
		throw(exp);		
	}
	
	/*
	********************************************************************************
	* 処理機能・概要: 次タスク選択時の処理
	********************************************************************************
	* 引数　　　: action
	* 戻り値　　: なし
	*/
	@Override
	public void selectNextTask(SJctrActionDefine action) {
		
		// Confirmation data is rebuilt on every call, whatever the action, because the LUN-mapping
		// branch reads it back from the cache.
		createConfirmData();

		// [1]呼び出しアクション取得
		switch (action) {
			
			// [1-1]LUNマッピング
			case ACT_MAPLUN:
				
				// The lists are read from the cache only the first time; later calls reuse the
				// captured lists.
				if (_LdevDetailList == null) {
					_LdevDetailList = getCache(KEY_CLASS_LDEV_DETAIL);
				}
				if (_LdevNameList == null) {
					_LdevNameList = getCache(SJmoGetLdevNicknameInfo.class);
				}
				if (_HDPRelationList == null) {
					_HDPRelationList = getCache(SJmoGetHDPRelation.class);
				}
				// Copies are made, so adding the created LDEVs below does not change the captured
				// lists.
				List<SJmoLdevDetail> LdevDetailList = new ArrayList<SJmoLdevDetail>();
				for(int i = 0; i < _LdevDetailList.size(); i++) {
					LdevDetailList.add((SJmoLdevDetail)_LdevDetailList.get(i));
				}
				List<SJmoLdevNicknameInfo> LdevNameList = new ArrayList<SJmoLdevNicknameInfo>();
				for(int i = 0; i < _LdevNameList.size(); i++) {
					LdevNameList.add((SJmoLdevNicknameInfo)_LdevNameList.get(i));
				}
				List<SJmoHDPRelation> HdpList = new ArrayList<SJmoHDPRelation>();
				if (_HDPRelationList != null) {
					for(int i = 0; i < _HDPRelationList.size(); i++) {
						HdpList.add((SJmoHDPRelation)_HDPRelationList.get(i));
					}
				}
				
				// LDEV取得
				List<SJctrCreateLDEVsBaseConfirmData> confirm = (List<SJctrCreateLDEVsBaseConfirmData>)getCache(KEY_CLASS_CONFIRMDATA);
				// Only the first confirmation record's LDEV list is used.
				SJctrCreateLDEVsBaseConfirmData baseData = confirm.get(0);
				List LDEVDetail = createMapLunLdevData(baseData.getLdevDetailList());
				for(int i = 0; i < LDEVDetail.size(); i++) {
					// Every created row that qualifies for mapping is added to the detail list,
					// and gets a nickname entry built from its LDKC, CU and LDEV numbers.
					SJmoLdevDetail CreateLdev = (SJmoLdevDetail)LDEVDetail.get(i);
					LdevDetailList.add(CreateLdev);
					SJmoLdevNicknameInfo ldevname = new SJmoLdevNicknameInfo();
					ldevname.setLdevIndex(CreateLdev.getSLdkc(), CreateLdev.getSCu(), CreateLdev.getSLdev());
					ldevname.setStrNickname(((SJctrLDEVDetail)CreateLdev).getStrLdevName());
					LdevNameList.add(ldevname);
					
					// A relation is added only for rows whose relation pool ID is not -1.
					if(((SJctrLDEVDetail)CreateLdev).getIRelationPoolID() != -1) {
						SJmoHDPRelation hdp = new SJmoHDPRelation();
						hdp.setLdevIndex(CreateLdev.getSLdkc(), CreateLdev.getSCu(), CreateLdev.getSLdev());
						hdp.setIPoolId(((SJctrLDEVDetail)CreateLdev).getIRelationPoolID());
						HdpList.add(hdp);
					}
				}
				// All four lists are sorted in natural order after the merge, so the order in
				// which rows were added does not matter.
				Collections.sort(LDEVDetail);
				Collections.sort(LdevDetailList);
				Collections.sort(LdevNameList);
				Collections.sort(HdpList);

				// The selected-LDEV cache is set to the created LDEVs that qualify for mapping,
				// and the merged lists replace the three cached lists.
				putCache("KEY_SELECT_LDEV_INDEX", LDEVDetail);
				putCache(KEY_CLASS_LDEV_DETAIL, LdevDetailList);
				putCache(SJmoGetLdevNicknameInfo.class, LdevNameList);
				putCache(SJmoGetHDPRelation.class, HdpList);
				
				break;
				
			default:
				break;
		}
	}
  
	public SJctrCreateLDEVsAuthorize getAuthorize() {
		// Returns the authorization helper; its container is set only once checkConstructData has
		// run.
		return _Authorize;
	}

	/*
	********************************************************************************
	* 処理機能・概要: EMUタイプ特殊処理
	********************************************************************************
	* 引数　　　：strEmu
	* 戻り値　　: true:対象 false:対象外
	*/  
	public boolean chkEmuTypeSet(String strEmu) {
		
		// Only 3390-3 and 3390-3R are checked; every other emulation type is accepted as is.
		boolean rtn = true;
		SJctrCreateLDEVsBaseTableModel table =
			(SJctrCreateLDEVsBaseTableModel)getDataObjectModel("COM_TABLE");
		List tableList = table.getAllRowData();
		
		// [1]実LDEV情報取得
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>)getCache(KEY_CLASS_LDEV_DETAIL);
		ArrayList<SJmoLdevDetail> alLdevDetail = new ArrayList<SJmoLdevDetail>(ldevList);
		
		// 3390-3/R以外なら問題なし
		if(strEmu.equals("3390-3") || strEmu.equals("3390-3R")) {
			// Existing LDEVs are checked first, and the table rows only if they pass. Either list
			// can block the emulation type.
			rtn = chk3390TypeEmu(strEmu, alLdevDetail);
			if(rtn) {
				rtn = chk3390TypeEmu(strEmu, (ArrayList)tableList);
			}
		}
		
		return rtn;
	}
	
	/**
	 * <p>
	 * RAMACチェック
	 * </p>
	 * @param strEmu エミュレーションタイプ（ユーザーが選択したもの）
	 * @param alLdev 対象LDEVリスト
	 * @return true:設定可能 false:設定不可
	 */
	private boolean chk3390TypeEmu(String strEmu, ArrayList<SJmoLdevDetail> alLdev) {
		boolean rtn = true;
		
		// RAMACの取得
		int chkData = SJmoLdevUtility.getRamacStat(alLdev);
		// Example: a RAMAC state of 1 blocks "3390-3R", a state of 2 blocks "3390-3", and any
		// other state allows both.
		if(chkData == 1 ) {// 状態1の場合は3390-3Rは設定できない
			if(strEmu.equals("3390-3R")) {
				rtn = false;
			}
		} else if( chkData == 2) {// 状態2の場合は3390-3は設定できない
			if(strEmu.equals("3390-3")) {
				rtn = false;
			}
		}
		
		return rtn;
	}

	public void setWarningMsg(SJctrRelatedDispDataObject msg) {
		// Replaces any pending warning; the "COM_CHILD" model hands it out once.
		_WarningMsg = msg;
	}
	public SJctrRelatedDispDataObject getWarningMsg() {
		return _WarningMsg;
	}
	
	public void setSelectResouce(boolean bSelectResouce) {
		// Flag read by setSelectDlgExitWarningMsg.
		this._bSelectResouce = bSelectResouce;
	}

	public void setSelectDlgExitWarningMsg(int iError) {
		//リソース選択中で警告未設定の場合
		if(_bSelectResouce==true && _WarningMsg == null) {
		
			// The message key is built from the fixed function and module codes 30 and 22 plus the
			// given error code, each turned into a string. Example: iError 105248 gives "30",
			// "22", "105248".
			String strFunc     = Integer.toString(30);
			String strModo     = Integer.toString(22);
			String strErr      = Integer.toString(iError);
			setWarningMsg(createMsgDialog(new SJcMessage(strFunc, strModo, strErr)));
		}
	}
	
	/**
	 * <p>
	 * 選択リソースのボリュームタイプをサブウィザードに保持する
	 * </p>
	 * @see lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard
	 */
	private void setSelectDataModel() {
		// Finds the wizard window's controller through the owner, then the sub wizard that holds
		// this page.
		SJctrUserController uc = this.getOwner();
		SJctrRelatedDispDataObject relatedDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(relatedDisp);
		Class<? extends SJctrSubWizard> subWiz = dc.getSubWizard(this);
		SJctrCreateLDEVsSubWizard sub  = (SJctrCreateLDEVsSubWizard)dc.getSubWizard(subWiz);
		// Codes match getTargetDCModel(String). A CreatePg model, or any other model not listed,
		// is recorded as "B".
		String strVolType1 = "B";
		if (baseModel instanceof SJctrCreateLDEVsBasicDCModel) {
			strVolType1 = "B";
		} else if (baseModel instanceof SJctrCreateLDEVsHdpDCModel) {
			strVolType1 = "T";
		} else if (baseModel instanceof SJctrCreateLDEVsExternalDCModel) {
			strVolType1 = "E";
		} else if (baseModel instanceof SJctrCreateLDEVsQsDCModel) {
			strVolType1 = "S";
		} else if (baseModel instanceof SJctrCreateLDEVsAluDCModel) {
			strVolType1 = "A";
		}
		sub.setStrType(strVolType1);
	}
	
	/**
	 * <p>
	 * 次へボタン押下時に呼ばれる
	 * </p>
	 * 
	 * @param msgEvent 次へイベント
	 * @param dstModel 遷移先モデル
	 */
	@Override
	public boolean preNextEvent(final SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		
		// Rows are checked in table order, and the first row with virtual LDEVs sets the target
		// virtual box.
		boolean rtn = true;
		int targetVboxId = -1;
		SJctrCreateLDEVsBaseTableModel table =
			(SJctrCreateLDEVsBaseTableModel)getDataObjectModel("COM_TABLE");
		List ldevList = table.getAllRowData();
		
		if(ldevList != null && ldevList.size() > 0 ) {
			for(int i=0; ldevList.size() > i ; i++) {
				List<SJmoHUVMVirtualLdev> vldevList = SJctrRsgUtility.getTargetVssLdevList(ldevList.get(i), table.getBasicDataMap());
				if(vldevList!=null && vldevList.size() > 0) {
					SJmoHUVMVirtualLdev vldevDetail = vldevList.get(0);
					// Only the first virtual LDEV of each row is compared. Example: rows in boxes
					// 5, 5 and 7 report ERROR_VDKC_MIX at the third row and stop the transition.
					if(targetVboxId==-1)targetVboxId = vldevDetail.getVBoxIndex().getIVboxId();
					
					if(targetVboxId!=vldevDetail.getVBoxIndex().getIVboxId() ) {
						SJctrCVSUtility.output_Error(30, 22, ERROR_VDKC_MIX);
						return false;
					}
				}
				
			}
			// When a row uses quick format, an OK/Cancel dialog is shown and the move is held by
			// returning false. The listener passed to the dialog calls nextEvent with the original
			// event.
			if(chkQuickFormat()) {
				SJctrItemSelectListener listner = new SJctrItemSelectListener(){
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event){nextEvent(msgEvent, dstModel);}
				};
				SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialog(205071, listner, this);
				addUpdateDisp(related);
				return false;
			}
		} else {
			// An empty table returns true without running either check.
			return true;
		}
		return rtn;
	}

	/**
	 * <p>
	 * 完了ボタン押下時に呼ばれる
	 * </p>
	 * @param msgEvent 完了イベント
	 * @param dstModel 遷移先モデル
	 */
	@Override
	public boolean checkFinishData(final SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		// When a row uses quick format, the same confirmation dialog is shown; its listener calls
		// finishEvent. The method returns true without calling super.checkFinishData.
		if(chkQuickFormat()) {
			SJctrItemSelectListener listner = new SJctrItemSelectListener(){
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event){finishEvent(msgEvent, dstModel);}
			};
			SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialog(205071, listner, this);
			addUpdateDisp(related);
			return true;
		}
		return  super.checkFinishData(msgEvent, dstModel);
	}

	/**
	 * <p>
	 * クイックフォーマットが設定されたLDEVが存在するかチェック
	 * </p>
	 * 
	 */
	private boolean chkQuickFormat() {
		boolean rtn = false;
		// Only Basic and CreatePg models are checked; for every other model type this returns
		// false.
		if(baseModel instanceof  SJctrCreateLDEVsBasicDCModel || baseModel  instanceof SJctrCreateLDEVsCreatePgDCModel) {
			SJctrCreateLDEVsBaseTableModel table =
				(SJctrCreateLDEVsBaseTableModel)getDataObjectModel("COM_TABLE");
			List ldevList = table.getAllRowData();
			for(int i = 0; i < ldevList.size(); i++) {
				SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);
				// A single row with format key "QUICK_FORMAT" is enough, and the loop stops at the
				// first one found.
				if(ldev.getFormatKey().equals("QUICK_FORMAT")) {
					rtn = true;
					break;
				}
			}
		}
		return rtn;
	}
}
