/*
 * Runs the pool-editing step of a wizard for the pools picked on the previous screen.
 * checkConstructData clones each picked pool's detail and name from the shared caches into edit
 * caches and rejects pools whose status is not accepted. makeDataModel resets the flags, derives
 * pool-type and license state, and sets up each area model with its event listeners switched off.
 * The tier, execution-interval and Data Direct Mapping events then keep dependent controls in
 * step. On finish, checkEndData validates the input, and createEditData rebuilds each cloned pool
 * from its original data plus the areas the user checked, writing the result back to the edit
 * cache.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Wizard data controller for editing several pools at once. Flags computed in checkPoolType and
 * checkEdpLicenseAuthorize are kept in fields because makeDataModel, the event handlers and
 * createEditData all read them later.
 */
public class SJctrEditPoolsDC extends SJctrWizardDataController {

	/** WizardのディスプレイID */
	protected static final int DISP_ID = 17826657;

	/**
	 * Cache key for the working clones of the selected pool details; createEditData changes these
	 * clones in place and puts them back under the same key.
	 */
	public static final String KEY_CLASS_EDIT_DATA = "KEY_CLASS_EDIT_DATA";
	/**
	 * Cache key for the clones of the selected pools' name records, kept in the same order as the
	 * edit data so createEditData can pair them by index.
	 */
	public static final String KEY_CLASS_EDIT_POOLNAME = "KEY_CLASS_EDIT_POOLNAME";
	/**
	 * Cache key for a second clone of each selected pool detail; createEditData never writes to
	 * it, so checkThreshold can still compare against the values shown before editing.
	 */
	public static final String KEY_CLASS_CHK_EDIT_POOLDTL = "KEY_CLASS_CHK_EDIT_POOLDTL";

	// Tier area
	public SJctrEditPoolsTierArea			edPTierArea;

	/**
	 * Warning-threshold area; its range and value are forced to 100 when Data Direct Mapping is
	 * enabled.
	 */
	private SJctrEditPoolsThresholdArea			edPThresholdArea;

	private SJctrEditPoolsSubscriptionArea		edPSubscriptionArea;

	private SJctrEditPoolsPoolNameArea			edPPoolNameArea;

	/**
	 * Depletion-threshold area; it is set up before the warning area because initWarningThreshold
	 * needs its isDepEnable result.
	 */
	private SJctrEditPoolsDepletionThresholdArea edPDepThresholdArea = null;

	private SJctrEditPoolsTierBufNewPageArea edPTierBufNewPageArea = null;

	private SJctrEditPoolsTierBufRelocationArea edPTierBufRelocationArea = null;

	/**
	 * Summary record taken from the first entry of the pool summary cache in checkConstructData;
	 * checkFinishData reads a control bit from it.
	 */
	private SJmoPoolSummary	poolSummaryInfo = null;

	/**
	 * Pool status values checkPoolStat accepts; the match is an exact comparison of the whole
	 * value, and a pool with any other status is dropped from the edit list and reported.
	 */
	private static final long[] edpPoolStatusList = {	//Pool VOL Information.(Pool Status)
		4101L,
		2147487750L,
		1073745926L,
		3221229574L,
		2684358662L,
		1073745922L,
		2147487746L,
		2684358658L,
		3221229570L,
		4098L,
	};

	/**
	 * Area for the system option stored in bit 0x40000000L of the pool option flag.
	 */
	private SJctrEditPoolsSystemOptionArea edpBlockadePoolVols = null;

	/**
	 * Second instance of the same area class, used for bit 0x80000000L of the pool option flag.
	 */
	private SJctrEditPoolsSystemOptionArea edpPoolFull = null;

	/**
	 * Data Direct Mapping area; enabling it sets bit 0x20000000L of the pool option flag in
	 * createEditData.
	 */
	private SJctrEditPoolsDataDirectMapping edpDataDirectMapping = null;

	/**	 ガイダンス文字列:編集対象の設定	 */
	public static final String EDIT_PL = "EDIT_PL";

	/**
	 * Message keys that initListener maps to tierEvent, tierTypeEvent, executionEvent and
	 * dataDirectMappingEvent.
	 */
	public static enum SELECT_ED_MSG implements SJctrNotifyState{
		TIERINFO, TIERTYPE, EXEINT, DATADIRECTMAPPING
	}

	// フラグ
	public boolean enaFlg = true;			// イベント処理・データ取得用Flag
	/**
	 * makeDataModel sets all three flags back to true before checkPoolType and the license checks
	 * clear them; statusFlg ends up false when the selection has a pool of kind 8, or when disFlg
	 * and enaFlg are both false.
	 */
	public boolean disFlg = true;			// イベント処理・データ取得用Flag
	public boolean statusFlg = true;		// イベント処理・データ取得用Flag

	/**
	 * Starts true and is cleared by checkPoolType as soon as a selected pool has a nonzero
	 * emulation type. It decides which tiering license governs enaFlg and whether the
	 * system-option areas can be licensed.
	 */
	private boolean openOnlyflg = true;

	// Multi-Tierの選択値を保持
	private String defaultMulutiTier = null;

	/**
	 * Filled by checkEdpLicenseAuthorize. Each later flag is the AND of an earlier one with
	 * further license checks, so the tiering and HRT flags can only be true when the DP flag is
	 * true.
	 */
	private boolean iDpLicenseFlg = true;		// DPライセンス状態
	private boolean iPbTSMLicenseFlg = true;	// T.S.e.M.ライセンス状態
	private boolean iMfPbTSMLicenseFlg = true;	// T.S.e.M.(FM DT)ライセンス状態
	private boolean bHrtLicenseFlg = true;			// HRT LDEVライセンス状態
	private boolean iDRULicenseFlg = true; // DRUライセンス

	/**
	 * checkFinishData sets this to true, runs checkEndData, then sets it to false, so each finish
	 * request validates and rebuilds the edit data once.
	 */
	private boolean checkEndFlg = true;
	/**
	 * Combined with AND across the selected pools in checkHrtPool; a single pool with no SSD
	 * volume makes it false.
	 */
	private boolean hasSSDAll = true; // 選んだプールにSSDを全部持っている

	/**
	 * Selected DP pools whose tier control info has both bits of 0x90 set; passed to the tier area
	 * when the HRT check box is initialised.
	 */
	private List<SJmoPoolDetail> hrtList = Collections.emptyList();
	/**
	 * Set when the selection contains a pool of kind 8. If Data Direct Mapping pools are also
	 * selected, makeDataModel then disables the threshold text boxes instead of fixing their range
	 * to 100.
	 */
	private boolean selectedTiFlg = false;
	private boolean dmPoolVolFlg = false;		// pool volにData Direct Mappingが有効な場合true
	private boolean normalDpRelationFlg = false; // DP ﾎﾞﾘｭｰﾑが存在する場合true
	/**
	 * Holds at most two values: empty when no pool outside kind 8 was seen, one value when those
	 * pools agree, and both true and false when the selection mixes mapped and unmapped pools.
	 */
	private Set<Boolean> dmPoolSet = Collections.emptySet();// 選択されたプールのData Direct Mappingの状態(true:有効、false:無効)

	/*
	 * コンストラクタ。
	 */
	public SJctrEditPoolsDC() {
		// Area models are created and registered before any listener is added, so every handler
		// that initListener wires up finds its area fields already set.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/*
	 * Poolの編集パネルのデータモデルを作成。
	 * 各種パネル、編集対象の設定をインスタンス化する。
	 */
	private void initDataModel() {
		//COM_BUFFER_NEW_PAGE
		edPTierBufNewPageArea = new SJctrEditPoolsTierBufNewPageArea();
		// Each area is registered under a string key. These keys are the names by which the panel
		// finds its model.
		addDataObjectModel("COM_BUFFER_NEW_PAGE", edPTierBufNewPageArea);
		//COM_BUFFER_RELOCATION
		edPTierBufRelocationArea = new SJctrEditPoolsTierBufRelocationArea();
		addDataObjectModel("COM_BUFFER_RELOCATION", edPTierBufRelocationArea);
		//COM_THRESHOLD_GRP
		edPThresholdArea = new SJctrEditPoolsThresholdArea();
		addDataObjectModel("COM_THRESHOLD_GRP", edPThresholdArea);
		//COM_DEPLE_THRESHOLD_GRP
		edPDepThresholdArea = new SJctrEditPoolsDepletionThresholdArea();
		addDataObjectModel("COM_DEPLE_THRESHOLD_GRP", edPDepThresholdArea);

		//COM_MAPPING_DATA
		edpDataDirectMapping = new SJctrEditPoolsDataDirectMapping();
		addDataObjectModel("COM_MAPPING_DATA", edpDataDirectMapping);

		//COM_TIER
		edPTierArea = new SJctrEditPoolsTierArea();
		addDataObjectModel("COM_TIER", edPTierArea);
		//COM_SUBSCRPT
		edPSubscriptionArea = new SJctrEditPoolsSubscriptionArea();
		addDataObjectModel("COM_SUBSCRPT", edPSubscriptionArea);
		//COM_POOLNAME
		edPPoolNameArea = new SJctrEditPoolsPoolNameArea();
		addDataObjectModel("COM_POOLNAME", edPPoolNameArea);
		// Blockade pool VOLs
		edpBlockadePoolVols = new SJctrEditPoolsSystemOptionArea();
		addDataObjectModel("COM_BLOCKADE_POOL", edpBlockadePoolVols);
		// Pool Full.
		edpPoolFull = new SJctrEditPoolsSystemOptionArea();

		// The footer model is registered last and is not kept in a field, because nothing in this
		// class reads it back.
		addDataObjectModel("COM_POOL_FULL", edpPoolFull);
		// フッター部分作成
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/*
	 * 各パネルのリスナーを設定。
	 *
	 * ・TIERINFO イベント
	 * ・TIERTYPE イベント
	 * ・EXEINT イベント
	 * ・DATADIRECTMAPPING イベント
	 */
	private void initListener() {
		//TIERINFO イベントにTierEventを設定。
		addMessageEventListener(SELECT_ED_MSG.TIERINFO,
				new SJctrMessageEventListener() {
					// Each anonymous listener ignores the event and the target model and just
					// calls the handler on this controller.
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						tierEvent();
					}
				});

		//TIERTYPE イベントにtierTypeEvent設定
		addMessageEventListener(SELECT_ED_MSG.TIERTYPE,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						tierTypeEvent();
					}
				});

		//EXEINT イベントにexecutionEvent設定
		addMessageEventListener(SELECT_ED_MSG.EXEINT,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						executionEvent();
					}
				});

		//DATADIRECTMAPPING イベント
		addMessageEventListener(SELECT_ED_MSG.DATADIRECTMAPPING,
				new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {
						dataDirectMappingEvent();
					}
				});
	}

	/*
	 * (non-Javadoc)
	 *
	 * Override
	 *
	 */
	@Override
	public boolean checkStartData() {
		// Always returns true; an empty pool selection in the cache is only logged and reported
		// through error dialog 107008.
		boolean bRtn = true;
		List transDataList = new ArrayList();

		// ****** Cache from another DC ******//
		transDataList = getCache("KEY_CLASS_POOL_INDEX");

		// The selected pools arrive from the previous screen under the key "KEY_CLASS_POOL_INDEX".
		if (transDataList.size() == 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "transDataList size0");
			SJctrPoolUtility.SJctrErrorDialog(107008);
		}

		return bRtn;
	}

	/*
	 * (non-Javadoc)
	 *
	 * Override
	 */
	@Override
	public boolean checkConstructData() {
		boolean bRtn = true;
		List poolDetailList = new ArrayList();
		SJmoPoolDetail poolDetail = null;
		List poolNameInfList = new ArrayList();
		SJmoPoolNameInfo poolNameInf = null;
		List transDataList = new ArrayList();
		SJmoPoolDetail transData = null;

		List editDataList = new ArrayList();
		List editPoolNameList = new ArrayList();
		SJmoPoolDetail poolDetailClone = null;
		SJmoPoolNameInfo poolNameInfClone = null;
		int iCnt = 0;
		int iIndex = 0;
		int iIndexName = 0;

		List<SJmoPoolDetail> chkPoolDtlList = new ArrayList<>();
		SJmoPoolDetail chkPoolDtlClone = null;

		// ****** Cache from another DC ******//
		transDataList = getCache("KEY_CLASS_POOL_INDEX");
		// Copying into a new ArrayList lets the sort below reorder this copy without changing the
		// order of the shared cache list.
		poolDetailList = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		poolNameInfList = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));

		// Cache (Pool Summary)
		List<?> poolSummaryList = getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY);
		// A missing or empty summary cache is logged and reported as 107007, and the first entry
		// must be a SJmoPoolSummary.
		if ((poolSummaryList == null) || (poolSummaryList.isEmpty())) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolSummaryInfo notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		Object obj = poolSummaryList.get(0);
		if (!(obj instanceof SJmoPoolSummary)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolSummaryInfo notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		//Set Pool Summary Info.
		poolSummaryInfo = (SJmoPoolSummary) obj;

		// ソートを行う
		// チェックを行う

		Collections.sort(poolDetailList);
		Collections.sort(poolNameInfList);

		for (iCnt = 0; iCnt < transDataList.size(); iCnt++) {

			transData = (SJmoPoolDetail) transDataList.get(iCnt);
			// A negative index means the selected pool is missing from the detail or name cache;
			// this case is logged and reported as 107023.
			iIndex = Collections.binarySearch(poolDetailList, transData);
			iIndexName = Collections.binarySearch(poolNameInfList, transData);

			if (iIndex < 0) {
				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolDetailList notFound");
				SJctrPoolUtility.SJctrErrorDialog(107023);
			}
			if (iIndexName < 0) {
				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolNameInfList notFound");
				SJctrPoolUtility.SJctrErrorDialog(107023);
			}

			poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);
			poolNameInf = (SJmoPoolNameInfo) poolNameInfList.get(iIndexName);

			// Clone
			try {
				// Three clones are made: one to edit, one for the name, and one that stays
				// unedited for threshold comparison. If cloning fails, only the edit clone is
				// replaced with an empty detail.
				poolDetailClone = (SJmoPoolDetail) poolDetail.clone();
				poolNameInfClone = (SJmoPoolNameInfo) poolNameInf.clone();
				chkPoolDtlClone = (SJmoPoolDetail) poolDetail.clone();
			} catch (CloneNotSupportedException e) {
				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolDetail or poolNameInf cloneError");
				SJctrPoolUtility.SJctrErrorDialog(107007);
				poolDetailClone = new SJmoPoolDetail();
			}

			// set

			editDataList.add(poolDetailClone);
			editPoolNameList.add(poolNameInfClone);
			chkPoolDtlList.add(chkPoolDtlClone);
		}

		// ****** Low data for View ******//

		List<SJmoPoolVolDetail> poolVolDetailList = (List<SJmoPoolVolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		if ((poolVolDetailList == null) || (poolVolDetailList.isEmpty())) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolVolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		List <SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		if ((ldevDetailList == null) || (ldevDetailList.isEmpty())) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "ldevDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// checkHrtPool runs before checkPoolStat, so hrtList and hasSSDAll are built from every
		// selected pool, including any that the status check then rejects.
		checkHrtPool(editDataList, poolVolDetailList, ldevDetailList);

		// checkPoolStat either returns true or throws once it has dropped a pool. Because of that,
		// the three edit caches below are written only while their lists still line up by index.
		bRtn = checkPoolStat(editDataList);

		// ****** ModelData cache ******//

		putCache(KEY_CLASS_EDIT_DATA, editDataList);
		putCache(KEY_CLASS_EDIT_POOLNAME, editPoolNameList);
		putCache(KEY_CLASS_CHK_EDIT_POOLDTL, chkPoolDtlList);

		boolean bMFFlg = false;
		boolean bOpenFlg = false;

		SJctrCapacityUtility util = getComUtility().getCapacityUtility();

		// Scans the selection for open and mainframe pools and stops early once both kinds have
		// been seen.
		for(iCnt=0; iCnt< editDataList.size(); iCnt++){


			if(true && bOpenFlg && bMFFlg ) {
				break;
			}

			SJmoPoolDetail editPoolDetail =(SJmoPoolDetail) editDataList.get(iCnt);

			if(SJctrPoolUtility.isOpenPool(editPoolDetail)) {
				bOpenFlg = true;
			} else if( SJctrPoolUtility.isMainframePool(editPoolDetail)){
				bMFFlg = true;
			}

		}

		// When every classified pool is a mainframe pool, the capacity unit changes to CYL unless
		// the parent screen already uses PAGE. For example, a parent unit of GB with only
		// mainframe pools selected becomes CYL.
		if (bOpenFlg==false && bMFFlg) {
			// make default unit on MF pool
			SJctrCapacityUtility.UNIT unitDefaultUnitSelect = SJctrCapacityUtility.UNIT
			.valueOf( getTopWizard().getParentDC().getUnitSelect() );

			if ( ! unitDefaultUnitSelect.equals(SJctrCapacityUtility.UNIT.PAGE)){
				setUnitSelect(util.getUnitString(SJctrCapacityUtility.UNIT.CYL)) ;
			}
		}



		return bRtn;
	}

	/**
	 * 編集対象のPool Statusが許可された値かをチェックする
	 */
	private boolean checkPoolStat(List<SJmoPoolDetail> editDataList) {

		// Tests each pool's status against edpPoolStatusList. Each rejected pool gets an error
		// column built from getErrorCode and is removed from the list. If any pool was rejected,
		// an error dialog tied to the parent screen's table is created and the representative
		// error is thrown, so this method never returns false.
		SJmoPoolDetail poolDetail = null;
		// From the cache that comes fetch pool status
		long lPoolStatus = 0;

		int iErrorCode = 107007;

		SJctrError repErrorData = null;
		SJctrError errorData = null;
		SJctrErrorColumnData errorColumn = null;
		List errorColumnList = new ArrayList();
		SJctrRelatedDispDataObject errObj = null;
		SJctrErrorDataController errDC = null;
		SJctrDataController beginDC = null;
		SJctrTableDataModel begintable = null;
		SJcException exception = null;

		int iCnt = 0;
		int iCount = 0;
		boolean bRtn = true;
		boolean bResult = false;

		// Check Pool Status.
		for (iCnt = 0; iCnt < editDataList.size(); iCnt++) {

			poolDetail = editDataList.get(iCnt);

			lPoolStatus = poolDetail.getPoolStatus();

			bResult = false;

			// A linear search is used; the status must equal one listed value exactly, with no
			// masking.
			for (iCount = 0; iCount < edpPoolStatusList.length; iCount++) {

				if (edpPoolStatusList[iCount] == lPoolStatus) {
					bResult = true;
					break;
				}
			}

			if (!bResult) {

				// Get Error Code depending upon Pool Status.
				iErrorCode = getErrorCode(lPoolStatus);

				// if Pool Status is not one among the valid ones, then just
				// remove entry from editDataList.
				errorData = new SJctrError(
						31,
						22,
						iErrorCode);

				errorColumn = new SJctrErrorColumnData(poolDetail, errorData);

				errorColumnList.add(errorColumn);

				// After removing the entry, iCnt steps back so the element that moved into this
				// slot is checked next. For [A, B, C] with B rejected at index 1, iCnt returns to
				// 0, then 1, which is now C.
				editDataList.remove(iCnt);
				iCnt--;
				bRtn = false;

			}
		}

		if (!bRtn) {

			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolStat", "EditPools PoolStatusError");
			// Errors are tied to the "COM_TABLE" model of the parent screen, so the dialog can
			// point at the table rows of the rejected pools.
			beginDC = getWizardWindow().getParentDC();

			begintable = (SJctrTableDataModel) beginDC
					.getDataObjectModel("COM_TABLE");

			errObj = createDialog(
					SJctrErrorDataController.class, null);

			errDC = (SJctrErrorDataController) getOwner().getDataController(
					errObj);

			errDC.setParameter(begintable, errorColumnList);

			// Get the representative error (5 is given as the row index for the table)
			repErrorData = errDC.getRepresentativeError(errorColumnList, 5);

			// The exception carries the error dialog object, so whoever catches it can display
			// that dialog.
			exception = repErrorData.createException();
			exception.setErrDisp(errObj);
			throw exception;
		}
		return bRtn;
	}

	/*
	 * Pool Statusに応じたエラーコードを返す
	 * return iErrorCode
	 */
	private int getErrorCode(long lPoolStatus) {

		// Later tests override earlier ones. The 0x800000 bit gives 106028, the 0x10000 bit
		// overrides with 106026, and an exact low-16-bit value of 0x1000 or 0x1001 overrides both.
		// For example, 0x11001 first gets 106026 and then 106024; a value matching none of these
		// stays 107007.
		long lPoolStatusValue = 0;
		int iErrorCode = 107007;

		// Mask all the accept values
		lPoolStatusValue = (lPoolStatus & 0xFFFF);

		if ((lPoolStatus & 0x800000L) != 0) {
			iErrorCode = 106028;
		}

		if ((lPoolStatus & 0x10000L) != 0) {
			iErrorCode = 106026;
		}

		if (lPoolStatusValue == 0x1000) {
			iErrorCode = 106025;
		} else if (lPoolStatusValue == 0x1001) {
			iErrorCode = 106024;
		}

		SJctrLogUty.warn(getClass().getSimpleName(), "getErrorCode", "Pool Status Error:" + lPoolStatus);

		return iErrorCode;

	}

	/*
	 * 編集用のデータモデル作成。
	 *
	 * (non-Javadoc)
	 *
	 * Override
	 */
	@Override
	public void makeDataModel() {
		// Event listeners are switched off while the areas are initialised, so the programmatic
		// changes below do not fire tierEvent and the other handlers. They are switched back on at
		// the end.
		List editData = new ArrayList();

		// The flags are reset first because checkPoolType and the license checks only ever clear
		// them.
		disFlg = true;
		enaFlg = true;
		statusFlg = true;

		edPTierArea.setTierEventListner(false);
		edPTierArea.setTierTypeEventListner(false);
		edPTierArea.setExeIntEventListner(false);
		edpDataDirectMapping.setDataDirectMappingEventListner(false);
		super.makeDataModel();

		// Works on the edit clones cached by checkConstructData, not on the original pool details.
		editData = getCache(KEY_CLASS_EDIT_DATA);

		// ライセンス取得
		// チェック処理
		checkPoolType(editData);		// Check pool types
		// checkPoolType must run first: it reads enaFlg, still true from the reset, to decide
		// whether to check TSE volumes, and the license checks below can then clear enaFlg.
		checkEdpLicenseAuthorize();		// Check licenses (DP / Teiered Storage)


		// Open-only selections need the plain tiering license; any mainframe-emulation pool needs
		// the combined mainframe tiering license.
		if(openOnlyflg){
			if(false == iPbTSMLicenseFlg){
				enaFlg=false;
			}
		}else{
			if(false == iMfPbTSMLicenseFlg){
				enaFlg=false;
			}
		}

		// A single value of true means every such pool has Data Direct Mapping on. Both values
		// mean a mix. Either case clears enaFlg; a single false leaves it unchanged.
		if ( dmPoolSet.size() == 1 ) {
			// 1つ選択されている

			Boolean [] selectArray = dmPoolSet.toArray(new Boolean[1]);

			if ( selectArray[0] ) {
				// DM有効のプールのみ選択されている
				enaFlg = false;
			}
		} else if ( dmPoolSet.size() == 2 ) {
			// 2つ選択されている
			// DM有効・無効のプールが混在している
			enaFlg = false ;
		}

		// statusFlg may already be false from a kind-8 pool in checkPoolType; this adds the case
		// where both disFlg and enaFlg are false.
		if(!disFlg && !enaFlg) {
			statusFlg = false;
		}

		// Tier area
		edPTierArea.initTierTypeArea(enaFlg, disFlg, statusFlg);
		// The tier area is set up first because the buffer areas and the Data Direct Mapping area
		// take its Multi-Tier selection as input.
		edPTierArea.initHrtCheckBox(statusFlg, bHrtLicenseFlg, hrtList, hasSSDAll);
		// Snapshot of the initial Multi-Tier choice. checkDefaultMulutiTier compares against it to
		// detect a change, and createEditData uses it to reject parameter combinations.
		defaultMulutiTier = edPTierArea.getStrTierSelct();

		// Tier Buffer Obj update
		edPTierBufNewPageArea.initTierBufNewPageArea(statusFlg, edPTierArea.getStrTierSelct());
		edPTierBufRelocationArea.initTierBufRelocationArea(statusFlg, edPTierArea.getStrTierSelct());

		edpDataDirectMapping.initDataDirectMapping(statusFlg, openOnlyflg, dmPoolVolFlg, normalDpRelationFlg, edPTierArea.getMultiTier().getSelect(), dmPoolSet, defaultMulutiTier);

		// Depletion Threshold init
		edPDepThresholdArea.initDepThreshold();

		// Warning Threshold update
		edPThresholdArea.initWarningThreshold(edPDepThresholdArea.isDepEnable());

		// DM有効のプールが選択されている場合は、Warnig / Depletion Threshold の%は変更できない
		if (dmPoolSet.contains(true)) {
			// With no kind-8 pool selected, both thresholds keep their text boxes but are limited
			// to exactly 100; otherwise the text boxes are disabled.
			if (!selectedTiFlg) {

				edPDepThresholdArea.setDepletionThresholdMax("100");
				edPDepThresholdArea.setDepletionThresholdMin("100");
				edPThresholdArea.setWarningThresholdMax("100");
				edPThresholdArea.setWarningThresholdMin("100");

			} else {

				edPDepThresholdArea.disableDepThresholdText();
				edPThresholdArea.disableWarThresholdText();
			}

		}

		// Subscription text box update
		edPSubscriptionArea.initSubscriptionText();

		// PoolName text box update
		edPPoolNameArea.initPoolNameText();

		// PoolSystemOption
		chkPoolSystemOption(editData);

		// Observer init
		edPTierArea.setTierEventListner(true);
		edPTierArea.setTierTypeEventListner(true);
		edPTierArea.setExeIntEventListner(true);
		edpDataDirectMapping.setDataDirectMappingEventListner(true);

		return;
	}

	/*
	 * 編集データのチェック処理
	 * Monitoring period, Threshold, Pool name 等の値チェック項目を行う
	 * (non-Javadoc)
	 *
	 * Override
	 */
	@Override
	public boolean checkEndData() {

		// bRtn is reassigned by each check, so the returned value is the one from checkThreshold.
		// Invalid input is reported through the error dialogs inside the checks rather than
		// through this return value.
		boolean bRtn = true;
		boolean bChk = true;

		if (checkEndFlg) {
			// モニタリング期間、開始時間、終了時間チェック
			// *** ユーザ操作（EditPoolsPanel）からデータ抽出

			// Monitoring periodから、データ取得
			bChk = edPTierArea.getEdTierManagementCheckBoxArea().isSelectCheckBox();
			// The monitoring period is validated only while the tier management check box is
			// ticked; the same pattern applies to subscription and pool name below.
			if (bChk) {
				bRtn = checkMonitorPeriod();
			}

			// subscription
			bChk = edPSubscriptionArea.getSelCheckBox();
			if (bChk) {
				bRtn = checkSubscription();
			}

			// Pool Name
			bChk = edPPoolNameArea.getSelCheckBox();
			if (bChk) {
				bRtn = checkPoolName();
			}

			// Threshold Mode
			bRtn = checkThreshold();

			// createEditData runs after all checks, so the rebuilt edit data reflects input that
			// has already been validated.
			createEditData();
		}
		return bRtn;
	}

	/*
	 * Subscriptionの値をチェックする
	 * return boolean型
	 */
	public boolean checkSubscription() {

		boolean bRtn = true;
		String strSubscription = ""; // Subscriptionの文字列
		int iMin = 0;
		int iMax = 0;

		strSubscription = edPSubscriptionArea.getStrTextBox();
		iMin = edPSubscriptionArea.getTextMin();
		iMax = edPSubscriptionArea.getTextMax();

		// checkStrProp validates the text against the area's own minimum and maximum; a failure is
		// logged and reported as 106010.
		bRtn = getComUtility().getPoolUtility().checkStrProp(strSubscription,
				iMin, iMax);

		if (!bRtn) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "checkSubscription", "strSubscript OutProper");
			SJctrPoolUtility.SJctrErrorDialog(106010);
		}

		return bRtn;
	}

	/*
	 * Pool Nameの値をチェックする
	 * return boolean型
	 */
	public boolean checkPoolName() {

		// Collects the existing pools that are not being edited, so checkPoolName can test the new
		// names against them. iSetNum, the number of selected pools, tells it how many sequential
		// names will be generated.
		boolean bRtn = true;
		List noEditDataList = new ArrayList();
		List editDataList = null;
		List poolNameInfList = null;
		SJmoPoolNameInfo poolNameInf = null;
		String strFix = ""; // Setting Name で取得した(Fixed Characters part)
		String strStart = ""; // Setting Name で取得した(Starting number part)
		int iCnt = 0;
		int iIndex = 0;
		int iSetNum = 0;

		// キャッシュから編集データ一覧、ノンエディットデータ一覧を取得

		// strFixとstrStartの値を取得
		strFix = edPPoolNameArea.getStrFixCharText();
		strStart = edPPoolNameArea.getStrStartNumText();

		// A copy is sorted so the cached edit list keeps its order, which createEditData depends
		// on to pair pools with name records.
		editDataList = new ArrayList<>(getCache(KEY_CLASS_EDIT_DATA));

		poolNameInfList = getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);

		// GetPool name Entry
		Collections.sort(editDataList);

		iSetNum = editDataList.size();

		for (iCnt = 0; iCnt < poolNameInfList.size(); iCnt++) {
			poolNameInf = (SJmoPoolNameInfo) poolNameInfList.get(iCnt);

			// Name records are searched in the list of pool details, so the two types must share
			// one ordering. A negative result means the pool is not selected.
			iIndex = Collections.binarySearch(editDataList, poolNameInf);
			if (iIndex < 0) {
				noEditDataList.add(poolNameInf);
			}
		}

		bRtn = getComUtility().getPoolUtility().checkPoolName(strFix, strStart,
				iSetNum, noEditDataList);

		return bRtn;
	}

	/*
	 * Tierモニタリング期間をチェックする
	 * return boolean型
	 */
	public boolean checkMonitorPeriod() {

		boolean bRtn = true;
		String strStart = "";
		String strEnd = "";

		strStart = edPTierArea.getStrStartTimeTextBox();
		strEnd = edPTierArea.getStrEndTimeTextBox();

		// Validation of the start and end time strings is left entirely to checkMonPeriod.
		bRtn = getComUtility().getPoolUtility()
				.checkMonPeriod(strStart, strEnd);

		return bRtn;

	}

	/*
	 * Thresholdの値チェックを行う
	 */
	private boolean checkThreshold() {

		// Finds the lowest warning threshold over all selected pools and the lowest depletion
		// threshold over the DP pools, both starting at 100. It then compares those with what the
		// user typed. For example, original warnings of 70 and 80 give iWarningThreshold 70.
		// Always returns true; a conflict is reported as 106090.
		boolean bRet = true;

		int iUserWarningThreshold = 0;			// Warning Threshold値
		int iUserDepletionThreshold = 0;		// Depletion Threshold値
		int iWarningThreshold = 100;			// Warning Threshold初期値 100%
		int iDepletionThreshold = 100;			// Depletion Threshold初期値 100%
		boolean bOver = false;
		boolean bDpEnable = false;

		// 選択したPoolからWarning Threshold / Depletion Thresholdの小さい値を取得しておく
		List<SJmoPoolDetail> poolDtlList = new ArrayList<>(getCache(KEY_CLASS_CHK_EDIT_POOLDTL));
		for (int iCnt=0; iCnt<poolDtlList.size(); iCnt++) {
			int iCompWarThreshold = 0;
			int iCompDepThreshold = 0;
				if (getComUtility().getPoolUtility().isSysThresChangeWarThres(poolDtlList.get(iCnt))) {
					// システム閾値固定値の場合
					iCompWarThreshold = poolDtlList.get(iCnt).getPoolFixThreshold();
				} else {
					// Pool Thresholdの値を使用
					iCompWarThreshold = poolDtlList.get(iCnt).getPoolThreshold();
				}

				if ( iCompWarThreshold < iWarningThreshold ) {
					iWarningThreshold = iCompWarThreshold ;
				}

				// Only DP pools take part in the depletion minimum. In depletion-on mode the
				// stored depletion value is used; otherwise the fixed system value or the pool
				// threshold is used.
				if (poolDtlList.get(iCnt).getPoolKind() == SJctrPoolUtility.POOL_KIND_DP) {
					// DP
					bDpEnable = true;

					if (poolDtlList.get(iCnt).getSPoolThresholdMode() == SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON) {
						// Actual value
						 iCompDepThreshold = poolDtlList.get(iCnt).getSPoolDepletionThreshold();
					} else if (getComUtility().getPoolUtility().isSysThresChangeDepThres(poolDtlList.get(iCnt))) {
						// when change the threshold system value fixed
						iCompDepThreshold = poolDtlList.get(iCnt)
						.getPoolFixThreshold();
					} else {
						iCompDepThreshold = poolDtlList.get(iCnt)
						.getPoolThreshold();
					}

					if ( iCompDepThreshold < iDepletionThreshold ) {
						iDepletionThreshold =  iCompDepThreshold ;
					}
				}
		}

		// User has value of Threshold of Warning
		if (edPThresholdArea.getSelCheckBox()) {
			// A blank field is reported as 106091 (warning) or 106093 (depletion).
			// Integer.parseInt throws NumberFormatException for text that is not an integer.
			if (edPThresholdArea.getStrWarThreshold().length() == 0) {
				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "checkThreshold", "Warning Threshold is blank.");
				SJctrPoolUtility.SJctrErrorDialog(106091);
			} else {
				// Check Warning Value
				iUserWarningThreshold = Integer.parseInt(edPThresholdArea
						.getStrWarThreshold());
			}
		}

		// User has value of Threshold of Depletion
		if (edPDepThresholdArea.getSelCheckBox()) {
			if (edPDepThresholdArea.getStrDepThreshold().length() == 0) {
				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "checkThreshold", "Depletion Threshold is blank.");
				SJctrPoolUtility.SJctrErrorDialog(106093);
			} else {
				// Check Depletion value
				iUserDepletionThreshold = Integer.parseInt(edPDepThresholdArea
						.getStrDepThreshold());
			}
		}

		/*
		 * Comparison of value
		 * It is necessary to check with the original value(not deep copy) as it was displayed when the change threshold.
		 */
		if (edPDepThresholdArea.getSelCheckBox()) {
			if (edPThresholdArea.getSelCheckBox()) {
				if (iUserWarningThreshold > iUserDepletionThreshold) {
					bOver = true;
				}
			} else {
				if (iWarningThreshold > iUserDepletionThreshold) {
					bOver = true;
				}
			}
		} else if (edPThresholdArea.getSelCheckBox()) {
			if ((bDpEnable)
					&& (iUserWarningThreshold > iDepletionThreshold)) {
				bOver = true;
			}
		}

		if (bOver) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "checkThreshold", "Warning Threshold is over Depletion Threshold");
			SJctrPoolUtility.SJctrErrorDialog(106090);
		}

		return bRet;

	}

	/*
	 * 値を編集対象にセット
	 */
	public void createEditData() {

		// For each selected pool, first puts the original values back from the cache, then applies
		// only the areas whose check box is ticked. Repeated finishes therefore start from the
		// original data each time. Pool names are handled the same way in the parallel name list.
		List editDataList = null;
		List editPoolNameList = null;
		SJmoPoolDetail editData = null;
		SJmoPoolNameInfo editPoolName = null;
		boolean bThresholdChk = true;
		boolean bSubscriptChk = true;
		boolean bPoolNameChk = true;

		String strFixChar = "";
		String strStart = "";
		List<String> strStartList = new ArrayList<String>();
		long lPoolOption = 0;

		int iCnt = 0;
		SJmoPoolDetail poolDtlCln = null;
		boolean bBlockadePoolChk = true;
		boolean bPoolFullChk = true;

		// チェックボックス状態取得
		// 編集対象のキャッシュを取得
		editDataList = getCache(KEY_CLASS_EDIT_DATA);
		editPoolNameList = getCache(KEY_CLASS_EDIT_POOLNAME);

		bThresholdChk = edPThresholdArea.getSelCheckBox();
		boolean bDepThresholdChk = edPDepThresholdArea.getSelCheckBox();
		bSubscriptChk = edPSubscriptionArea.getSelCheckBox();
		bPoolNameChk = edPPoolNameArea.getSelCheckBox();

		// キャッシュ：SJmoPoolDetail取得
		ArrayList alDefPool = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		ArrayList alDefPoolName = new ArrayList<>(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));

		bBlockadePoolChk = edpBlockadePoolVols.getSelCheckBox();
		bPoolFullChk = edpPoolFull.getSelCheckBox();
		if (bPoolNameChk) {
			strFixChar = edPPoolNameArea.getStrFixCharText();
			strStart = edPPoolNameArea.getStrStartNumText();

			// createStartatNumberList
			strStartList = getComUtility().getPoolUtility()
					.getStartatNumberList(strStart, editDataList.size());
		}


		//createEditData start

		for (iCnt = 0; iCnt < editDataList.size(); iCnt++) {
			editData = (SJmoPoolDetail) editDataList.get(iCnt);
			editPoolName = (SJmoPoolNameInfo) editPoolNameList.get(iCnt);

			//get pool detail original data from cache.
			Collections.sort(alDefPool);
			int iIndex = Collections.binarySearch(alDefPool, editData);

			if (iIndex < 0) {
				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "editData notFound");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}

			// Clone
			try {
				// Clone of the original detail, used as the reference for pool kind, tier info and
				// threshold mode while edit values are created.
				poolDtlCln = (SJmoPoolDetail)((SJmoPoolDetail) alDefPool.get(iIndex)).clone();
			} catch (CloneNotSupportedException e) {
				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "SJmoPoolDetail cloneError");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}


			boolean bTierChkFlg = edPTierArea.getSelCheckBox();
			boolean bTierMngFlg = edPTierArea.getEdTierManagementCheckBoxArea().isSelectCheckBox();
			boolean bMonModeFlg = edPTierArea.getEdMonModeCheckBoxArea().isSelectCheckBox();
			boolean bRelocationSpeedFlg = edPTierArea.getEdRelocationSpeedCheckBoxArea().isSelectCheckBox();
			boolean bNewBuffFlg = edPTierBufNewPageArea.isSelectCheckBox();
			boolean bRelocationFlg = edPTierBufRelocationArea.isSelectCheckBox();

			// Multi-Tier Area: restore the original data from the cache first
			restoreEditTier(editData, alDefPool);
			restoreEditExecutInterval(editData, alDefPool);
			restoreEditMonitorPeriod(editData, alDefPool);
			restoreEditMonMode(editData, alDefPool);
			restoreEditRelocationSpeed(editData, alDefPool);

			//setting original data tier info list to edit data.
			restoreEditTierInfoList(editData, alDefPool);

			// Multi-Tier Pool Edit
			if (bTierChkFlg) {
				// tier enable is check
				if (edPTierArea.getMultiTier().isSelect("COM_ENABLE")) {
					// Enabling Multi-Tier with HRT ticked requires both the HRT license and an SSD
					// volume in every selected pool; these are reported as separate errors.
					if (edPTierArea.getHrtSelCheckBox() && !bHrtLicenseFlg) {
						SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "No HRT License");
						SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_NO_LICENSE_POOL_HRT_EDIT);
					}

					if (edPTierArea.getHrtSelCheckBox() && !hasSSDAll) {
						SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "No SSD pool edit HRT");
						SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_NO_SSD_POOL_HRT_EDIT);
					}

					// If the pools were not Multi-Tier at the start (snapshot null or
					// "COM_DISABLE"), turning Multi-Tier on requires every tier sub-area to be
					// ticked. For example, leaving only Relocation Speed unticked reports 106111.
					if ((!bTierMngFlg || !bMonModeFlg ||
							!bRelocationSpeedFlg || !bNewBuffFlg || !bRelocationFlg)
							&& (null == defaultMulutiTier
							|| "COM_DISABLE".equals(defaultMulutiTier))){
						// To edit parameter is not set any Multi-Tier
						SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "There is no check item");
						SJctrPoolUtility.SJctrErrorDialog(106111);
					}

					// Multi-Tier create
					createEditMultiTierPool(editData);

					createMultiTierAreaData(bTierMngFlg,
											bMonModeFlg,
											bRelocationSpeedFlg, bNewBuffFlg, bRelocationFlg, editData, poolDtlCln);

				} else if (edPTierArea.getMultiTier().isSelect("COM_DISABLE")) {
					// tier disable is check
					createEditMultiTierPool(editData);

				}

			} else {
				// Multi-teir check off
				if (edPTierArea.getMultiTier().isSelect("COM_DISABLE")) {
					//Multi-Tier Pool -> Not Multi-Tier Pool
					/* 何もしない */
				} else {
					// Not Multi-Tier Pool -> Multi-Tier Pool

					if ((bTierMngFlg || bMonModeFlg ||
							bRelocationSpeedFlg || bNewBuffFlg || bRelocationFlg)
							&& (null == defaultMulutiTier
							|| "COM_DISABLE".equals(defaultMulutiTier)) ){
						// To edit parameter is set Multi-Tier
						SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "Multi-Tier Pool not check");
						SJctrPoolUtility.SJctrErrorDialog(106112);
					}

					// Multi-Tier none create (HRT dont care)

					createMultiTierAreaData(bTierMngFlg,
											bMonModeFlg,
											bRelocationSpeedFlg, bNewBuffFlg, bRelocationFlg, editData, poolDtlCln);

					}
				}

			//Edit Threshold create
			setThresholdData(bThresholdChk, bDepThresholdChk, editData, poolDtlCln, alDefPool);

			// Subscription of edit data creation
			if (bSubscriptChk)
			{
				createEditSubscription(editData);
			}
			else
			{
				restoreEditSubscription(editData, alDefPool);
			}

			// Pool name creation of Edit
			if (bPoolNameChk) {

				// The new name is the fixed characters followed by this pool's start number. With
				// "POOL_" and start numbers "1" and "2", two pools become "POOL_1" and "POOL_2".
				strStart = strStartList.get(iCnt);
				createEditPoolName(editPoolName, strFixChar, strStart);

			} else {

				restoreEditPoolName(editPoolName, alDefPoolName);
			}


			// The option flag is built again from zero out of three bits. Each bit comes either
			// from its area or from the original pool, and the result replaces the whole flag.
			lPoolOption = 0;

			// Data Direct Mapping
			if (edpDataDirectMapping.getSelCheckBox()) {

				// Data Direct Mapping may not be set while the Multi-Tier check box is off and the
				// pools started as Multi-Tier or with no recorded state; this is reported as
				// 106112.
				if (!bTierChkFlg
						&& (null == defaultMulutiTier || "COM_ENABLE".equals(defaultMulutiTier))) {
					SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "Multi-Tier Pool not check and DM Enable");
					SJctrPoolUtility.SJctrErrorDialog(106112);
				}

				lPoolOption = lPoolOption | createEditDataDirectMapping(edpDataDirectMapping);
			} else {

				lPoolOption |= restoreEditPoolOption(editData, alDefPool, 0x20000000L);
			}


			// Pool VOL Blockade check
			if (bBlockadePoolChk) {

				String selection = edpBlockadePoolVols.getSelection();

				// With the check box ticked but no radio choice made, the errors are 205133 for
				// this option and 205134 for the pool-full option.
				if (selection == null || selection.length() == 0) {
					// No Selection
					SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "Protect V-VOLs when I/O fails to Blocked Pool VOL not check");
					SJctrPoolUtility.SJctrErrorDialog(205133);
				} else {

					lPoolOption |= createEditPoolOption(bBlockadePoolChk, editData, 0x40000000L,
							edpBlockadePoolVols);
				}

			} else {

				lPoolOption |= restoreEditPoolOption(editData, alDefPool, 0x40000000L);
			}


			// Pool Full check
			if (bPoolFullChk) {

				String selection = edpPoolFull.getSelection();

				if (selection == null || selection.length() == 0) {
					// No Selection
					SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "Protect V-VOLs when I/O fails to Full Pool not check");
					SJctrPoolUtility.SJctrErrorDialog(205134);
				} else {

					lPoolOption |= createEditPoolOption(bPoolFullChk, editData, 0x80000000L, edpPoolFull);
				}

			} else {

				lPoolOption |= restoreEditPoolOption(editData, alDefPool, 0x80000000L);
			}



			editData.setLPoolOptionFlag(lPoolOption);

			// select Data Direct Mapping
			if ( (lPoolOption & 0x20000000L) != 0L ) {

				// Warning / Depletion Threshold must be 100%
				short warningThreshold = editData.getPoolThreshold();
				short DepletionThreshold = editData.getSPoolDepletionThreshold();

				if (warningThreshold != 100 || DepletionThreshold != 100) {

					if ( !edpDataDirectMapping.getSelCheckBox() ) {
						SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "Data Direct Mapping not check");
						SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_EDITDMPOOL_CHANGE_THRESHOLD);
					} else {
						SJctrLogUty.warn(getClass().getSimpleName(), "createEditData", "WarningThreshold or DepletionThreshold not check");
						SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_DMPOOL_INVALID_THRESHOLD);
					}
				}
			}

		}//loop end

		// The same list object goes back into the cache; its entries were changed in place.
		putCache(KEY_CLASS_EDIT_DATA, editDataList);

		// The DRU license flag is passed on as a one-element list under the KEY_DRU_FLAG name.
		List<Boolean> druFlagnList = new ArrayList<>();
		druFlagnList.add(iDRULicenseFlg);
		putCache(SJctrPoolUtility.KEY_DRU_FLAG.getName(), druFlagnList);
	}

	/**
	 * Create multi-tier area
	 * @param bTierMngFlg
	 * @param bMonModeFlg
	 * @param bRelocationSpeedFlg
	 * @param bNewBuffFlg
	 * @param bRelocationFlg
	 * @param editData
	 * @param poolDtlCln
	 */
	public void createMultiTierAreaData(boolean bTierMngFlg,
										boolean bMonModeFlg,
										boolean bRelocationSpeedFlg, boolean bNewBuffFlg, boolean bRelocationFlg, SJmoPoolDetail editData, SJmoPoolDetail poolDtlCln) {

			// The tier management check box covers three fields at once: tier management,
			// execution interval and monitoring period.
			if (bTierMngFlg) {
				// Tier Management creation
				createEditTierManagement(editData);

				// Execution interval creation
				createEditExecutInterval(editData);

				// Monitoring period creation
				createEditMonitorPeriod(editData);
			}

			// MonMode create
			if (bMonModeFlg) {

				createEditMonMode(editData);
			}

			// RelocationSpeed
			if ( bRelocationSpeedFlg ){

				createEditRelocationSpeed ( editData );
			}

			// Tier New Page Buffer
			if ( bNewBuffFlg ) {
				createEditBufNewPage( editData , poolDtlCln );
			}

			//	Tier Relocation Buffer
			if ( bRelocationFlg ) {
				createEditBufRelocation( editData, poolDtlCln );
			}
	}

	public void createEditThreshold(SJmoPoolDetail editData) {

		// Short.parseShort throws NumberFormatException when the text is blank, non-numeric or
		// outside the short range.
		short sThreshold = 0;

		// Warning Threshold
		sThreshold = Short.parseShort(edPThresholdArea.getStrWarThreshold());

		// Set value
		editData.setPoolThreshold(sThreshold);
	}

	public void restoreEditThreshold(SJmoPoolDetail editData,
			List poolDetailList) {

		// Sorts the given list in place and finds this pool's original record by binarySearch. A
		// miss is logged and reported as 107007. The other restore methods below follow the same
		// pattern.
		short sThreshold = 0;
		SJmoPoolDetail poolDetail = null;
		int iIndex = 0;

		Collections.sort(poolDetailList);
		iIndex = Collections.binarySearch(poolDetailList, editData);
		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditThreshold", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);

		sThreshold = poolDetail.getPoolThreshold(); // Threshold

		// Set value
		editData.setPoolThreshold(sThreshold);
	}

	public void createEditDepThreshold(SJmoPoolDetail editData) {

		// Writes the typed depletion threshold; parsing follows the same rules as
		// createEditThreshold.
		editData
				.setSPoolDepletionThreshold(Short
						.parseShort(edPDepThresholdArea.getStrDepThreshold()));
	}

	public void restoreEditDepThreshold(SJmoPoolDetail editData,
			List poolDetailList) {

		int iIndex = 0;

		// sort order numerical
		Collections.sort(poolDetailList);
		// bianrysearch editData return the index.
		iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditDepThreshold", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		SJmoPoolDetail poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);

		editData
				.setSPoolDepletionThreshold(poolDetail
						.getSPoolDepletionThreshold());
	}

	/*
	 * 元データからThreshold_modeをセットを行う
	 */
	public void restoreEditThresholdMode(SJmoPoolDetail editData,
			List poolDetailList) {
		// Copies only the threshold mode from the original record; setThresholdData calls it
		// together with restoreEditDepThreshold.
		int iIndex = 0;

		// To Sort
		Collections.sort(poolDetailList);
		// Binarysearch
		iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditDepThreshold", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		SJmoPoolDetail poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);

		// Threshold Mode
		editData.setSPoolThresholdMode(poolDetail.getSPoolThresholdMode());
	}

	public void createEditSubscription(SJmoPoolDetail editData) {

		// A blank subscription field stores 65535; otherwise the text is parsed, and
		// Integer.valueOf throws NumberFormatException for non-numeric text.
		String strSubscription = ""; // subscriptionの文字列
		int iSubscription = 0; // subscriptionのint型

		strSubscription = edPSubscriptionArea.getStrTextBox();

		/*
		 * Maximum!
		 * */
		if (strSubscription.length() == 0){
			iSubscription = 65535;
		}
		else
		{
		iSubscription = Integer.valueOf(strSubscription);
		}

		// Set value
		editData.setMaxSubscription(iSubscription);
	}

	public void restoreEditSubscription(SJmoPoolDetail editData,
			List poolDetailList) {

		// Puts back the original maximum subscription when the subscription area is not ticked.
		int iSubscription = 0;
		int iIndex = 0;
		SJmoPoolDetail poolDetail = null;

		// To Sort
		Collections.sort(poolDetailList);
		// Search binary
		iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditSubscription", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// Get
		poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);
		// Subscript
		iSubscription = poolDetail.getMaxSubscription();

		// Set value
		editData.setMaxSubscription(iSubscription);
	}

	public void createEditPoolName(SJmoPoolNameInfo editData, String strFix,
			String strStart) {

		// Pure concatenation; checkPoolName has already validated both parts.
		String strPoolName = ""; // Pool nameの文字列

		strPoolName = strFix + strStart;

		// Set value
		editData.setStrName(strPoolName);
	}

	public void restoreEditPoolName(SJmoPoolNameInfo editData,
			List poolNameInfList) {

		// Looks up the pool's original name record in the sorted name list and copies its name
		// back.
		int iIndex = 0;
		Collections.sort(poolNameInfList);

		iIndex = Collections.binarySearch(poolNameInfList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditPoolName", "poolNameInfList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		SJmoPoolNameInfo poolNameInf = (SJmoPoolNameInfo) poolNameInfList
				.get(iIndex);
		String strPoolName = poolNameInf.getStrName();

		editData.setStrName(strPoolName);
	}

	/*
	 * 編集パラメータのTierINFOを設定を行う
	 */
	public void createEditMultiTierPool(SJmoPoolDetail editData) {

		// Applies the Multi-Tier selection to the current tier control info first, then applies
		// the HRT choice to that result. Reversing the two calls would let the Multi-Tier step
		// override the HRT setting.
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		// Multi-Tierの選択値を取得
		String strMultiTierPool = edPTierArea.getStrTierSelct();

		int iTierControl = poolUtil.getIMultiTierPool(strMultiTierPool,
				editData.getITierControlInfo());

		boolean bHrt = edPTierArea.getHrtSelCheckBox();
		// HRTの選択を反映
		iTierControl = poolUtil.getIHrt(bHrt, iTierControl);

		// 編集対象にセット
		editData.setITierControlInfo(iTierControl);
	}

	/*
	 * 編集データのTier Managementをセットを行う
	 */
	public void createEditTierManagement(SJmoPoolDetail editData) {

		// int型のTierManagement値を取得
		String strTierManagement = edPTierArea.getStrTierTypeSelct();

		// Merges the tier management selection into the tier control info that
		// createEditMultiTierPool may already have changed.
		int iTierControl = getComUtility().getPoolUtility().getITierManagement(
				strTierManagement, editData.getITierControlInfo());

		// 編集対象にセット
		editData.setITierControlInfo(iTierControl);
	}

	/**
	 * 値を元に戻す（Tier管理）
	 * @param editData
	 * @param poolDetailList
	 */
	public void restoreEditTier(SJmoPoolDetail editData, List poolDetailList) {

		// Puts back the original tier control info before any Multi-Tier edits are applied.
		int iTierControlInfo = 0; // オリジナルのTier Control Info
		int iIndex = 0;
		SJmoPoolDetail poolDetail = null;

		Collections.sort(poolDetailList);
		iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditTier", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);
		// Tier Control Infoを取得
		iTierControlInfo = poolDetail.getITierControlInfo();

		// Set
		editData.setITierControlInfo(iTierControlInfo);
	}

	public void createEditExecutInterval(SJmoPoolDetail editData) {
		// 文字列を数値に変換
		String strExeInt = ""; // Execution Interval文字列
		// getExecutInterval turns the combo text into the stored execution cycle value.
		int iExecutionCycle = 0; // Execution Interval数値

		strExeInt = edPTierArea.getStrExeInt();

		iExecutionCycle = getComUtility().getPoolUtility().getExecutInterval(
				strExeInt);

		// 編集データにセット
		editData.setIExecutionCycle(iExecutionCycle);
	}

	/*
	 * 編集データの値を元に戻す（Execution Interval）
	 */
	public void restoreEditExecutInterval(SJmoPoolDetail editData,
			List poolDetailList) {

		// Puts back the original execution cycle when tier management is not ticked.
		int iExecutInterval = 0; // オリジナルのExecutionInterval
		int iIndex = 0;
		SJmoPoolDetail poolDetail = null;

		Collections.sort(poolDetailList);
		iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditExecutInterval", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);
		// Execution Cycleを取得
		iExecutInterval = poolDetail.getIExecutionCycle();

		// Set
		editData.setIExecutionCycle(iExecutInterval);
	}

	/*
	 * Monitoring periodを編集データにセット
	 */
	public void createEditMonitorPeriod(SJmoPoolDetail editData) {

		// getMonPeriod is called with 0 for the hour part and 1 for the minute part of each time
		// string.
		String strStart = "";
		String strEnd = "";
		int iExecutionCycle = 0;

		byte byMonStartPeriodHour = 0;
		byte byMonStartPeriodMin = 0;
		byte byMonEndPeriodHour = 0;
		byte byMonEndPeriodMin = 0;

		strStart = edPTierArea.getStrStartTimeTextBox();
		strEnd = edPTierArea.getStrEndTimeTextBox();

		byMonStartPeriodHour = getComUtility().getPoolUtility().getMonPeriod(
				strStart, 0);
		byMonStartPeriodMin = getComUtility().getPoolUtility().getMonPeriod(
				strStart, 1);

		byMonEndPeriodHour = getComUtility().getPoolUtility().getMonPeriod(
				strEnd, 0);
		byMonEndPeriodMin = getComUtility().getPoolUtility().getMonPeriod(
				strEnd, 1);

		// Set
		editData.setByMonStartPeriodHour(byMonStartPeriodHour);
		editData.setByMonStartPeriodMin(byMonStartPeriodMin);
		editData.setByMonEndPeriodHour(byMonEndPeriodHour);
		editData.setByMonEndPeriodMin(byMonEndPeriodMin);

	}

	public void restoreEditMonitorPeriod(SJmoPoolDetail editData, List poolDetailList) {
		// Copies all four start and end hour and minute fields from the original record.
		byte byMonStartPeriodHour = 0; // オリジナルのMonStartPeriodHour
		byte byMonStartPeriodMin = 0; // オリジナルのMonStartPeriodMin
		byte byMonEndPeriodHour = 0; // オリジナルのMonEndPeriodHour
		byte byMonEndPeriodMin = 0; // オリジナルのMonEndPeriodMin

		int iIndex = 0;
		SJmoPoolDetail poolDetail = null;

		Collections.sort(poolDetailList);
		iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditMonitorPeriod", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);
		// Monitoring periodを取得
		byMonStartPeriodHour = poolDetail.getByMonStartPeriodHour();
		byMonStartPeriodMin = poolDetail.getByMonStartPeriodMin();
		byMonEndPeriodHour = poolDetail.getByMonEndPeriodHour();
		byMonEndPeriodMin = poolDetail.getByMonEndPeriodMin();

		// Set
		editData.setByMonStartPeriodHour(byMonStartPeriodHour);
		editData.setByMonStartPeriodMin(byMonStartPeriodMin);
		editData.setByMonEndPeriodHour(byMonEndPeriodHour);
		editData.setByMonEndPeriodMin(byMonEndPeriodMin);
	}

	public void createEditMonMode(SJmoPoolDetail editData) {

		// The monitoring mode text becomes the tier relocate policy value.
		editData.setITierRelocatePolicy(getComUtility().getPoolUtility()
				.getMonMode(edPTierArea.getStrMonMode()));
	}

	public void restoreEditMonMode(SJmoPoolDetail editData, List poolDetailList) {

		// Puts back the original tier relocate policy.
		Collections.sort(poolDetailList);
		int iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditMonMode", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		SJmoPoolDetail poolDtl = (SJmoPoolDetail) poolDetailList.get(iIndex);

		editData.setITierRelocatePolicy(poolDtl.getITierRelocatePolicy());
	}

	public void createEditRelocationSpeed ( SJmoPoolDetail editData )
	{

		// A negative speed from the tier area leaves the restored original value in place.
		byte setRelocationSpeed = edPTierArea.getRelocationSpeed();

		if ( setRelocationSpeed >= 0 )
		{
			editData.setByRelocationSpeed ( setRelocationSpeed );
		}
	}

	public void restoreEditRelocationSpeed ( SJmoPoolDetail editData, List poolDetailList )
	{

		// Puts back the original relocation speed.
		Collections.sort(poolDetailList);
		int iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditRelocationSpeed", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		SJmoPoolDetail poolDtl = (SJmoPoolDetail)poolDetailList.get(iIndex);

		editData.setByRelocationSpeed(poolDtl.getByRelocationSpeed());
	}

	public void createEditBufNewPage ( SJmoPoolDetail editData , SJmoPoolDetail chkData )
	{

		// Decides on the original clone's tier control info (bit 0x80), not the edit data, which
		// createEditMultiTierPool may already have changed. Pools that are not DP are reported as
		// 107007.
		if (chkData.getPoolKind() == SJctrPoolUtility.POOL_KIND_DP)
		{

			if ( 0 != ( chkData.getITierControlInfo() & 0x80 ) )
			{

				createEditBufNewPageTierEnablePool( editData );
			}
			else
			{

				createEditBufNewPageTierDisablePool( editData );
			}
		}
		else
		{

			//Log
			SJctrLogUty.warn(getClass().getSimpleName(), "createEditBufNewPage", "Pool kind Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
	}

	public void createEditBufNewPageTierEnablePool ( SJmoPoolDetail editData )
	{

		// Sorts the tier list, deep-copies it, writes each enabled text value into the matching
		// tier of the copy, and installs the copy. Tiers missing from the list are skipped rather
		// than added.
		short sTierNewPage = 0;
		int iTierNum = 0;
		int iIndex = 0;

		SJmoPoolTierInfo poolTier = null;

		ArrayList alPoolTier = editData.getAlTierInfo();

		Collections.sort(alPoolTier);
		ArrayList alDeepCocyTier = SJmoDataUtility.alDeepCopy(alPoolTier);

		for(int iCnt=0; iCnt<3; iCnt++)
		{

			// Loop index 0 to 2 maps to tier numbers 1 to 3, which the text boxes use.
			iTierNum = iCnt+1; //from internal num to text num
			if ( edPTierBufNewPageArea.isTextBoxEnable( iTierNum ) )
			{

				sTierNewPage = Short.parseShort( edPTierBufNewPageArea.getStrTierBufNewPageText( iTierNum ) );
				poolTier = new SJmoPoolTierInfo();
				poolTier.setSTierNum( (short)iTierNum );
				iIndex = Collections.binarySearch(alDeepCocyTier,poolTier);

				if ( iIndex >= 0 )
				{

					((SJmoPoolTierInfo)alDeepCocyTier.get(iIndex)).setSTierAlocateCapa( sTierNewPage );
				}
			}
		}

		editData.setAlTierInfo( alDeepCocyTier );
	}

	public void createEditBufNewPageTierDisablePool ( SJmoPoolDetail editData )
	{

		// Covers one tier per distinct drive type from getDriveTypeRpminPool, capped at 3. Each
		// tier's entry is removed and put back at the same sorted position with a new value: the
		// default 8, the typed text, or 0 for tier 1 when the pool has an SSD drive.
		short sTierNewPage = (short)0;
		int iTierNum = 0;
		int iIndex = 0;
		int iCountMax = 0;

		SJmoPoolTierInfo poolTier = null;

		ArrayList alPgInfo = editData.getAlPoolPgKind();
		ArrayList alPoolTier = editData.getAlTierInfo();

		Collections.sort(alPoolTier);
		ArrayList alDeepCocyTier = SJmoDataUtility.alDeepCopy(alPoolTier);

		HashSet<Integer> poolDriveTypeSet = getComUtility().getPoolUtility().getDriveTypeRpminPool(alPgInfo);

		iCountMax = poolDriveTypeSet.size();

		if ( iCountMax > 3 )
		{

			iCountMax = 3;
		}

		for(int iCnt=0; iCnt<iCountMax; iCnt++)
		{

			sTierNewPage = (short)8;
			iTierNum = iCnt+1;
			poolTier = new SJmoPoolTierInfo();
			poolTier.setSTierNum( (short)iTierNum );
			iIndex = Collections.binarySearch(alDeepCocyTier,poolTier);

			if ( iIndex >= 0 )
			{

				poolTier = (SJmoPoolTierInfo)alDeepCocyTier.get(iIndex);
				alDeepCocyTier.remove(iIndex);
			}
			else
			{

				// A miss gives the insertion point, so a new tier entry keeps the list sorted.
				// Searching for tier 2 in a list holding only tier 1 returns -2, so insertion goes
				// at index 1.
				iIndex = (-iIndex)-1;
			}

			if ( edPTierBufNewPageArea.isTextBoxEnable( iTierNum ) )
			{

				sTierNewPage = Short.parseShort( edPTierBufNewPageArea.getStrTierBufNewPageText( iTierNum ) );
			}
			else if ( ( iTierNum == 1 ) && ( getComUtility().getPoolUtility().checkSsdDrive(alPgInfo) ) )
			{

				// Applied only when the tier 1 text box is disabled; a typed value always wins.
				sTierNewPage = (short)0;
			}
			poolTier.setSTierAlocateCapa( sTierNewPage );

			alDeepCocyTier.add(iIndex,poolTier);
		}

		editData.setAlTierInfo( alDeepCocyTier );
	}

	public void createEditBufRelocation ( SJmoPoolDetail editData, SJmoPoolDetail chkData )
	{

		// Same choice as createEditBufNewPage, made on the original clone's bit 0x80.
		if (chkData.getPoolKind() == SJctrPoolUtility.POOL_KIND_DP)
		{

			if ( 0 != ( chkData.getITierControlInfo() & 0x80 ) )
			{

				createEditBufRelocationTierEnablePool( editData );
			}
			else
			{

				createEditBufRelocationTierDisablePool( editData );
			}
		}
		else
		{

			//Log
			SJctrLogUty.warn(getClass().getSimpleName(), "createEditBufRelocation", "Pool kind Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
	}

	public void createEditBufRelocationTierEnablePool ( SJmoPoolDetail editData )
	{

		// Same flow as the new-page version, but it writes the relocate capacity field.
		short sTierRelocation = 0;
		int iTierNum = 0;
		int iIndex = 0;

		SJmoPoolTierInfo poolTier = null;

		ArrayList alPoolTier = editData.getAlTierInfo();

		Collections.sort(alPoolTier);
		ArrayList alDeepCocyTier = SJmoDataUtility.alDeepCopy(alPoolTier);

		for(int iCnt=0; iCnt<3; iCnt++)
		{

			iTierNum = iCnt+1; //from internal num to text num
			if ( edPTierBufRelocationArea.isTextBoxEnable( iTierNum ) )
			{

				sTierRelocation = Short.parseShort( edPTierBufRelocationArea.getStrTierBufRelocationText( iTierNum ) );
				poolTier = new SJmoPoolTierInfo();
				poolTier.setSTierNum( (short)iTierNum );
				iIndex = Collections.binarySearch(alDeepCocyTier,poolTier);

				if ( iIndex >= 0 )
				{

					((SJmoPoolTierInfo)alDeepCocyTier.get(iIndex)).setSTierRelocateCapa( sTierRelocation );
				}
			}
		}

		editData.setAlTierInfo( alDeepCocyTier );
	}

	public void createEditBufRelocationTierDisablePool ( SJmoPoolDetail editData )
	{

		// Like the new-page version, but the default is 2 and there is no SSD exception.
		// binarySearch needs the tier list sorted by tier number when this runs.
		short sTierRelocation = (short)0;
		int iTierNum = 0;
		int iIndex = 0;
		int iCountMax = 0;

		SJmoPoolTierInfo poolTier = null;

		ArrayList alPgInfo = editData.getAlPoolPgKind();
		ArrayList alPoolTier = editData.getAlTierInfo();
		ArrayList alDeepCocyTier = SJmoDataUtility.alDeepCopy(alPoolTier);

		HashSet<Integer> poolDriveTypeSet = getComUtility().getPoolUtility().getDriveTypeRpminPool(alPgInfo);

		iCountMax = poolDriveTypeSet.size();

		if ( iCountMax > 3 )
		{

			iCountMax = 3;
		}

		for(int iCnt=0; iCnt<iCountMax; iCnt++)
		{

			sTierRelocation = (short)2;
			iTierNum = iCnt+1;
			poolTier = new SJmoPoolTierInfo();
			poolTier.setSTierNum( (short)iTierNum );
			iIndex = Collections.binarySearch(alDeepCocyTier,poolTier);

			if ( iIndex >= 0 )
			{

				poolTier = (SJmoPoolTierInfo)alDeepCocyTier.get(iIndex);
				alDeepCocyTier.remove(iIndex);
			}
			else
			{

				iIndex = (-iIndex)-1;
			}

			if ( edPTierBufRelocationArea.isTextBoxEnable( iTierNum ) )
			{

				sTierRelocation = Short.parseShort( edPTierBufRelocationArea.getStrTierBufRelocationText( iTierNum ) );
			}
			poolTier.setSTierRelocateCapa( sTierRelocation );

			alDeepCocyTier.add(iIndex,poolTier);
		}

		editData.setAlTierInfo( alDeepCocyTier );
	}

	public void restoreEditTierInfoList( SJmoPoolDetail editData, List poolDetailList )
	{

		// Installs a deep copy of the original tier list, so later buffer edits cannot reach the
		// cached original records.
		Collections.sort(poolDetailList);
		int iIndex = Collections.binarySearch(poolDetailList, editData);

		if ( iIndex < 0 )
		{

			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditTierInfoList", "poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		SJmoPoolDetail poolDtl = (SJmoPoolDetail)poolDetailList.get(iIndex);

		//一応Deep Copyで
		editData.setAlTierInfo( SJmoDataUtility.alDeepCopy(poolDtl.getAlTierInfo()) );
	}

	/**
	 * Get the display name.
	 *
	 * @return The string locator of display name.
	 */
	@Override
	public String getDispName() {

		// The display name is the guidance text stored under EDIT_PL.
		String strPos = "";

		strPos = getComUtility().getGuidance(EDIT_PL);

		return strPos;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Adds requests for the six caches this controller reads to the set from the superclass.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		set.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		set.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		set.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		set.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		set.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL));
		set.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));

		return set;
	}

	private SJctrGetDirectWrapper createModelDirect(
			Class<? extends SJmoGetKind_IF> reqClass) {

		// Builds a request with no range and an empty filter list for a fresh instance of the
		// class. Class.newInstance needs an accessible no-argument constructor. On failure the
		// error is reported and null is returned.
		SJctrGetDirectWrapper directWrapper = null;
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = null;

		try {
			// Get the instance.
			kind = reqClass.newInstance();

			range = null;
			filterList = new ArrayList<SJmoSearchTerm_IF>();

			direct = new SJmoGetDirect(kind, range, filterList);
			directWrapper = new SJctrGetDirectWrapper(direct);

		} catch (InstantiationException insExp) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "SJctrGetDirectWrapper", "InstantiationException");
			SJctrPoolUtility.SJctrErrorDialog(107007);

		} catch (IllegalAccessException illExp) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "SJctrGetDirectWrapper", "IllegalAccessException");
			SJctrPoolUtility.SJctrErrorDialog(107007);

		}

		return directWrapper;
	}

	/*
	 * filter Poolの確認チェック
	 */
	private void checkPoolType(List<SJmoPoolDetail> editDataList) {

		// For each pool, notes mainframe emulation and marks kind-8 pools. For the other pools it
		// checks for TSE volumes while enaFlg is still true, records the Data Direct Mapping bit,
		// and ORs the matching volume check into dmPoolVolFlg or normalDpRelationFlg. dmPoolSet is
		// rebuilt on every call; the other flags keep values from earlier calls.
		int iCnt = 0;
		byte byKind = 0;
		int iRaidLevel = 0;
		int iEmu = 0;
		byte byVolumeType = 0;
		boolean bCacheMode = true;
		SJmoPoolVolDetail PoolVolDtl = null;
		List lstModelPoolDetail = new ArrayList();
		SJmoPoolDetail editData = new SJmoPoolDetail();

		// Get ModelData
		List<SJmoLdevDetail> ldevDetailList = new ArrayList<SJmoLdevDetail>(
				getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		if (ldevDetailList == null) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolType", "getLdevDetail null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		List<SJmoPoolVolDetail> PoolVolDetailList = (List<SJmoPoolVolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);

		List<SJmoHDPRelationByPool> hdpRelationByPoolList = (List<SJmoHDPRelationByPool>) getCache(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
		// Sorted so the binarySearch calls below work. The relation list is searched without
		// sorting here, so it must already be in pool order.
		Collections.sort(ldevDetailList);
		Collections.sort(PoolVolDetailList);

		dmPoolSet = new HashSet<Boolean>();

		for (iCnt = 0; iCnt < editDataList.size(); iCnt++) {

				editData = editDataList.get(iCnt);

				// Pool featureTypeを調査
				byKind = editData.getPoolKind();
				//PoolVOLデータ検索
				int iIndex = Collections.binarySearch(PoolVolDetailList, editData);
				if (iIndex < 0) {
					// Log
					SJctrLogUty.warn(getClass().getSimpleName(), "checkPoolType", "PoolVol Index Error");
					SJctrPoolUtility.SJctrErrorDialog(107007);
				} else {
					PoolVolDtl = PoolVolDetailList.get(iIndex);
				}
				// To judge emulation type.
				iEmu = editData.getEmulationType();
				if(iEmu != 0){
					openOnlyflg= false;
				}

					// Au-DPの判定を行う
					if (byKind == 8) {
						// Kind-8 pools skip the TSE check and do not add to dmPoolSet.
						statusFlg = false;
						selectedTiFlg = true;
					} else {
						if ( enaFlg ) {

							enaFlg = checkTSEVolume ( editData, hdpRelationByPoolList, ldevDetailList );

						}

						iRaidLevel = editData.getRaidLevel();
						getComUtility().getPoolUtility().getPoolRaidLevel(iRaidLevel,
								SJctrPoolUtility.POOL_RAID_LEVEL_ALLMASK);


						// The pool option bit 0x20000000L marks a pool with Data Direct Mapping.
						boolean directMappingFlg = (0L != (editData.getLPoolOptionFlag() & 0x20000000L));
						dmPoolSet.add(directMappingFlg);

						if ( directMappingFlg ) {
							dmPoolVolFlg |= checkDmAttributePoolVol(PoolVolDtl.getAlPoolInfo(), ldevDetailList);
						} else {
							normalDpRelationFlg |= checkDpVolume(editData, hdpRelationByPoolList, ldevDetailList);
						}

					}

		}
	}

	/*
	 * Tier area Multi Tier Poolの選択ラジオボタンのイベント処理
	 */
	public void tierEvent() {

		// Switches off the tier type and execution interval listeners while it sets controls, so
		// those handlers do not run partway through. It then enables and ticks every tier sub-area
		// for "COM_ENABLE", or disables and unticks them for "COM_DISABLE". Finally it shows
		// warning 106140 when the choice differs from the initial snapshot.
		SJctrRadioButtonGroupDataModel multiTierRadio = null;
		SJctrRadioButtonGroupDataModel tierManageRadio = null;
		SJctrComboBoxDataModel cycleCombo = null;
		SJctrTextBoxDataModel startTimeText = null;
		SJctrTextBoxDataModel endTimeText = null;
		SJctrCheckBoxAreaDataModel edMonModeCheckBoxArea = null;
		SJctrCheckBoxAreaDataModel edRelocationSpeedCheckBoxArea = null;
		SJctrCheckBoxAreaDataModel edTierManagementCheckBoxArea = null;

		edPTierArea.setTierTypeEventListner(false);
		edPTierArea.setExeIntEventListner(false);

		multiTierRadio = edPTierArea.getMultiTier();
		tierManageRadio = edPTierArea.getTierManagement();
		cycleCombo = edPTierArea.getCycleTime();
		startTimeText = edPTierArea.getStartMonitoringPeriod();
		endTimeText = edPTierArea.getEndMonitoringPeriod();
		edMonModeCheckBoxArea = edPTierArea.getEdMonModeCheckBoxArea();
		edRelocationSpeedCheckBoxArea = edPTierArea.getEdRelocationSpeedCheckBoxArea();
		edTierManagementCheckBoxArea = edPTierArea.getEdTierManagementCheckBoxArea();

		// The Data Direct Mapping area is refreshed before the tier controls because its state
		// depends on the Multi-Tier choice.
		edpDataDirectMapping.refDataDirectMapping(multiTierRadio.getSelect());

		if (multiTierRadio.isSelect("COM_ENABLE")) {

			// Multi-Tier Logic On
			// hrtCheckBox active
			edPTierArea.initHrtCheckBox(statusFlg, bHrtLicenseFlg, hrtList, hasSSDAll);


			//checkBox Front-end processing(EnableTier Management)
			edTierManagementCheckBoxArea.setEnableCheckBox(true);
			edTierManagementCheckBoxArea.setSelectCheckBox(true);

			// Tier Management
			tierManageRadio.setEnable(true);

			// cycle Combo
			edPTierArea.refCycleTime();

			// Time
			edPTierArea.refMonitoringPeriod();

			//checkBox Front-end processing(EnableMonitoring mode)
			edMonModeCheckBoxArea.setEnableCheckBox(true);
			edMonModeCheckBoxArea.setSelectCheckBox(true);

			// Monitoring mode
			edPTierArea.getMonModeCombo().setEnable(true);

			//checkBox Front-end processing(EnableRelocation Speed)
			edRelocationSpeedCheckBoxArea.setEnableCheckBox(true);
			edRelocationSpeedCheckBoxArea.setSelectCheckBox( true );

			// Relocation Speed
			edPTierArea.getRelocationSpeedCombo().setEnable( true );

			//Tier New Page Buffer
			edPTierBufNewPageArea.setEnableCheckBox(true);
			edPTierBufNewPageArea.setSelectCheckBox(true);
			edPTierBufNewPageArea.refTierBufNewPageArea(multiTierRadio.getSelect());

			//Tier Relocation Buffer
			edPTierBufRelocationArea.setEnableCheckBox(true);
			edPTierBufRelocationArea.setSelectCheckBox(true);
			edPTierBufRelocationArea.refTierBufRelocationArea(multiTierRadio.getSelect());

		} else if (multiTierRadio.isSelect("COM_DISABLE")) {

			// Multi-Tier Logic Off
			edPTierArea.initHrtCheckBox(statusFlg, bHrtLicenseFlg, hrtList, hasSSDAll);

			//checkBox Front-end processing(DisableTier Management)
			// checkbox tier management
			edTierManagementCheckBoxArea.setEnableCheckBox(false);
			edTierManagementCheckBoxArea.setSelectCheckBox(false);

			// Tier Management
			tierManageRadio.setEnable(false);

			// cycle Combo
			cycleCombo.setEnable(false);

			// Time
			startTimeText.setEnable(false);
			endTimeText.setEnable(false);

			//checkBox Front-end processing(DisableMonitoring mode)
			edMonModeCheckBoxArea.setEnableCheckBox(false);
			edMonModeCheckBoxArea.setSelectCheckBox(false);

			// Monitoring mode
			edPTierArea.getMonModeCombo().setEnable(false);

			//checkBox Front-end processing(DisableRelocation Speed)
			edRelocationSpeedCheckBoxArea.setEnableCheckBox(false);
			edRelocationSpeedCheckBoxArea.setSelectCheckBox( false );

			// Relocation Speed
			edPTierArea.getRelocationSpeedCombo().setEnable( false );

			//Tier New Page Buffer
			edPTierBufNewPageArea.setEnableCheckBox(false);
			edPTierBufNewPageArea.setSelectCheckBox(false);
			edPTierBufNewPageArea.refTierBufNewPageArea(multiTierRadio.getSelect());

			//Tier Relocation Buffer
			edPTierBufRelocationArea.setEnableCheckBox(false);
			edPTierBufRelocationArea.setSelectCheckBox(false);
			edPTierBufRelocationArea.refTierBufRelocationArea(multiTierRadio.getSelect());

		} else {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "tierEvent", "multiTierRadio Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// The warning is only queued with addUpdateDisp; it has a single OK button and attaches no
		// action to it.
		if(!checkDefaultMulutiTier()){	//Change Multi-Tier
			//get message.
			SJcMessage msg = getComUtility().getPoolUtility().getWarningMsg(31, 22, 106140);
			//Change Dialog to Related.
			SJctrRelatedDispDataObject related = createMsgDialog(msg);
			SJctrUserController uc = getOwner();
			SJctrMessageDataController msgDC = (SJctrMessageDataController) uc
					.getDataController(related);
			msgDC.addButton(SJctrMessageDataController.MD_OK);
			addUpdateDisp(related);
		}
		setDirtyAll();

		edPTierArea.setTierTypeEventListner(true);
		edPTierArea.setExeIntEventListner(true);

		return;
	}
	/*
	 * DataDirectMapping Pool選択(無効/有効)ラジオボタンのイベント処理
	 */
	public void dataDirectMappingEvent() {

		// Enabling the mapping fixes both thresholds to exactly 100 and ticks their check boxes.
		// Disabling it sets both areas up again in the order makeDataModel uses.
		if ( edpDataDirectMapping.isSelectEnable() ) {

			edPDepThresholdArea.setDepletionThresholdMax("100");
			edPDepThresholdArea.setDepletionThresholdMin("100");
			edPDepThresholdArea.setDepletionThresholdValue("100");
			edPDepThresholdArea.setSelectDepletionThresholdCheckBox(true);

			edPThresholdArea.setWarningThresholdMax("100");
			edPThresholdArea.setWarningThresholdMin("100");
			edPThresholdArea.setWarningThresholdValue("100");
			edPThresholdArea.setSelectWarningThresholdCheckBox(true);

		} else if ( edpDataDirectMapping.isSelectDisable() ) {

			edPDepThresholdArea.initDepThreshold();
			edPThresholdArea.initWarningThreshold(edPDepThresholdArea.isDepEnable());

		} else {
			// ログ
			SJctrLogUty.warn(getClass().getSimpleName(), "dataDirectMappingEvent", "dataDirectMappingRadio Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		setDirtyAll();

	}

	/*
	 * tierTypeのイベント処理
	 */
	public void tierTypeEvent() {

		// Only "COM_AUTO" and "COM_MANUAL" are expected; either one refreshes the cycle combo and
		// monitoring period with the execution interval listener switched off.
		SJctrRadioButtonGroupDataModel tierManageRadio = null;

		tierManageRadio = edPTierArea.getTierManagement();

		edPTierArea.setExeIntEventListner(false);

		if (tierManageRadio.isSelect("COM_AUTO") || tierManageRadio.isSelect("COM_MANUAL")) {
			// cycle Combo
			edPTierArea.refCycleTime();

			// Time
			edPTierArea.refMonitoringPeriod();
		} else {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "tierEvent", "multiTierRadio Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);

		}

		setDirtyAll();
		edPTierArea.setExeIntEventListner(true);

	}

	/*
	 * ExecutionIntervalのイベント処理
	 */
	public void executionEvent() {

		// Monitoring period
		edPTierArea.refMonitoringPeriod();

		// Marks every area dirty so the screen redraws the refreshed monitoring period.
		setDirtyAll();

	}

	/*
	 * Licence権限のチェック
	 */
	private void checkEdpLicenseAuthorize() {

		// getContainer
		SJctrAuthorizeContainer AuthorizeContainer = getOwner()
				.getAuthorizeContainer();

		// Non-short-circuit & runs every checkPP call. Tiering needs DP and HDTPM. The mainframe
		// variant also needs DPFM and MFDT. HRT needs tiering plus HRT. DRU is checked on its own.
		SJctrLicenseContainer licensecontainer = AuthorizeContainer
				.getLisenceContainer();

		// Get licensecontainer 2PP ID
		iDpLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DP);

		iPbTSMLicenseFlg = iDpLicenseFlg
				& licensecontainer.checkPP(SJctrLicenseContainer.PPID_HDTPM);

		iMfPbTSMLicenseFlg = iPbTSMLicenseFlg
				& licensecontainer.checkPP(SJctrLicenseContainer.PPID_DPFM)
				& licensecontainer.checkPP(SJctrLicenseContainer.PPID_MFDT);

		bHrtLicenseFlg = iPbTSMLicenseFlg
				& licensecontainer.checkPP(SJctrLicenseContainer.PPID_HRT);

		iDRULicenseFlg = licensecontainer
				.checkPP( SJctrLicenseContainer.PPID_DRU );

		return;
	}

	private boolean checkTSEVolume ( SJmoPoolDetail editData, List<SJmoHDPRelationByPool> hdpRelationByPoolList, List<SJmoLdevDetail> ldevDetailList ) {

		// Returns false as soon as an LDEV behind one of the pool's DP volumes is a TSE volume,
		// which ends the loop. A pool with no DP volumes returns true. Both lists must be sorted
		// for binarySearch.
		boolean returnValue = true;
		SJmoHDPRelationByPool hdpRelationByPool = null;
		SJmoLdevDetail ldevDetail = null;

		int relationIndex = Collections.binarySearch(hdpRelationByPoolList, editData);

		if(relationIndex < 0) {

			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "checkTSEVolume", "HDP Relation By Pool not found");
			SJctrPoolUtility.SJctrErrorDialog(107007);

		} else {

			hdpRelationByPool = hdpRelationByPoolList.get(relationIndex);

		}

		ArrayList hdpRelationList = hdpRelationByPool.getAlDPVOLInfo();

		Iterator<SJmoHDPRelation> iteHDPRelation = hdpRelationList.iterator();

		while ( returnValue && iteHDPRelation.hasNext() ) {

			SJmoHDPRelation hdpRelationObj = iteHDPRelation.next();

			int ldevDetailIndex = Collections.binarySearch(ldevDetailList, hdpRelationObj);

			if(ldevDetailIndex < 0) {

				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "checkTSEVolume", "LdevDetail not found");
				SJctrPoolUtility.SJctrErrorDialog(107007);

			} else {

				ldevDetail = ldevDetailList.get(ldevDetailIndex);

			}

			// false if TSE volume exists
			returnValue = ! ldevDetail.getbTseVol();

		}

		return returnValue;

	}

	private void setThresholdData ( boolean bThresholdChk, boolean bDepThresholdChk, SJmoPoolDetail editData, SJmoPoolDetail poolDtlCln, ArrayList<SJmoPoolDetail> alDefPool ) {

		// With warning ticked, the mode becomes depletion-on. An unticked depletion then becomes 0
		// with mode 1 for TI pools. For other pools in mode 1 it takes the fixed or pool
		// threshold, and otherwise depletion and mode are restored. With only depletion ticked,
		// warning takes the fixed or pool threshold. With neither ticked, all three are restored.
		if ( bThresholdChk ) {

			// WarningThreshold
			createEditThreshold(editData);

			// Threshold Mode
			editData.setSPoolThresholdMode((short) SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON);

			if ( bDepThresholdChk ) {

				/* DepletionThreshold */
				createEditDepThreshold(editData);

			} else {

				if ( poolDtlCln.getPoolKind() == SJctrPoolUtility.POOL_KIND_TI ) {

					editData.setSPoolDepletionThreshold((short) 0);

					editData.setSPoolThresholdMode((short) 1);

				} else {

					if (poolDtlCln.getSPoolThresholdMode() == 1 ) {

						if ( getComUtility().getPoolUtility().isSysThresChangeDepThres(poolDtlCln) ) {

							// システム閾値固定値の場合
							editData.setSPoolDepletionThreshold(poolDtlCln.getPoolFixThreshold());

						} else {

							editData.setSPoolDepletionThreshold(poolDtlCln.getPoolThreshold());

						}

					} else {
						restoreEditDepThreshold(editData, alDefPool);
						restoreEditThresholdMode(editData, alDefPool);

					}

				}

			}

		} else {

			if ( bDepThresholdChk ) {

				/* DepletionThreshold */
				createEditDepThreshold(editData);

				editData.setSPoolThresholdMode((short) SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON);
				if ( getComUtility().getPoolUtility().isSysThresChangeWarThres(poolDtlCln) ) {

					// システム閾値固定値の場合
					editData.setPoolThreshold(poolDtlCln.getPoolFixThreshold());

				} else {
					editData.setPoolThreshold(poolDtlCln.getPoolThreshold());

				}

			} else {

				/* WarningThreshold */
				restoreEditThreshold(editData, alDefPool);

				restoreEditDepThreshold(editData, alDefPool);
				restoreEditThresholdMode(editData, alDefPool);

			}

		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * Override
	 */
	@Override
	public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		// Validates and rebuilds the edit data once. A changed Multi-Tier choice then shows
		// warning 106139: always when disabling, and when enabling only if the summary has control
		// bit 0x40000000. Returns true while that dialog is pending; its OK button calls
		// finishEvent. Otherwise it returns false.
		final String msgID = "106139";
		boolean bReturn = false;
		checkEndFlg = true;
		SJctrRadioButtonGroupDataModel multiTierRadio = edPTierArea.getMultiTier();
		//CheckEndData
		//チェックを行う
		if (checkEndFlg) {
			// 終了データチェックを行う
			checkEndData();
			checkEndFlg = false;
		}

		// Multi-Tierの設定が変更された場合、警告ダイアログを表示する
		if(!checkDefaultMulutiTier()){
			if(!checkEndFlg){
				if (multiTierRadio.isSelect("COM_DISABLE")) {

					//Multi-Tier Pool->Not Multi-Tier Pool
								/* OK */
				} else if (multiTierRadio.isSelect("COM_ENABLE")) {

					if (poolSummaryInfo
							.chkBPoolControl(0x40000000) == true) {
						// ダイアログを表示する
					} else {
					//Not multi-Tier Pool->Multi-Tier Pool
			    // if it isn't OK then do nothing
						return bReturn;
					}
				} else {
		    // if it isn't COM_ENABLE nor COM_DISABLE then do nothing
					return bReturn;
				}

			//show dialog
			//get message.
			SJcMessage msg = getComUtility().getPoolUtility().getWarningMsg(31, 22, Integer.parseInt(msgID));
			//Change Dialog to Related.
			SJctrRelatedDispDataObject related = createMsgDialog(msg);
			SJctrUserController uc = getOwner();
			SJctrMessageDataController msgDC = (SJctrMessageDataController) uc
					.getDataController(related);
			msgDC.addButton(SJctrMessageDataController.MD_OK,
					new SJctrItemSelectListener() {
						@Override
						public void selectChanged(SJctrItemSelectEvent<?> event) {
							finishEvent(msgEvent, dstModel);
						}

					});
			addUpdateDisp(related);
			bReturn = true;
			}
		}
		return bReturn;
	}
	/**  check multiTier **/
	private boolean checkDefaultMulutiTier(){
		// Returns false when the radio has a selection that differs from the snapshot, including
		// when there is no snapshot. A null selection counts as unchanged. For example, snapshot
		// "COM_DISABLE" with "COM_ENABLE" selected gives false.
		boolean bresult = true;
		SJctrRadioButtonGroupDataModel multiTierRadio = edPTierArea.getMultiTier();
		String strSelectMultiTierRadio = multiTierRadio.getSelect();
		if(strSelectMultiTierRadio != null){
			if(defaultMulutiTier == null || !defaultMulutiTier.equals(strSelectMultiTierRadio)){
				bresult = false;
			}
		}

		return bresult;
	}
	/** Check the HRT pool */
	private void checkHrtPool(List<SJmoPoolDetail> selectPoolDetailList,
							 List<SJmoPoolVolDetail> poolVolDetailList,
							 List<SJmoLdevDetail> ldevDetailList) {
		// Rebuilds hrtList from the selection. A DP pool counts as HRT only when (info & 0x90) ==
		// 0x90, so 0x91 qualifies and 0x80 does not. For each pool, hasSSDAll stays true only if
		// serchSSDVol finds at least one SSD among its pool volumes.
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		hrtList = new ArrayList<SJmoPoolDetail>(selectPoolDetailList.size());
		SJmoPoolDetail poolDetail;
		int index;
		SJmoPoolVolDetail poolVolDetail;
		for (Object obj : selectPoolDetailList) {
			poolDetail = (SJmoPoolDetail) obj;
			// 1.Check whether any Dynamic Provisioning Pools
			byte poolKind = poolDetail.getPoolKind();
			int iTierControlInfo = poolDetail.getITierControlInfo();
			boolean hrtFlg = 0x90 == (iTierControlInfo & 0x90);
			// 2.Check the HRT flag is ON or OFF?
			if (poolKind == SJctrPoolUtility.POOL_KIND_DP && hrtFlg) {
				hrtList.add(poolDetail);
			}
			// 3.Are all the Pools consisting of SSDs?
			index = Collections.binarySearch(poolVolDetailList, poolDetail);
			if (index < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkHrtPool", "ldevDetailList Search Error");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
			poolVolDetail = poolVolDetailList.get(index);
			// 3.1 Checks if SSDs are consisting.
			List<SJmoPoolVolInfo> poolVolList = poolVolDetail.getAlPoolInfo();
			List<SJmoLdevDetail> ssdList = poolUtil.serchSSDVol(poolVolList, ldevDetailList);
			hasSSDAll &= !ssdList.isEmpty();
		}
	}

	/**
	 * システムオプション情報設定
	 * @param editData
	 */
	private void chkPoolSystemOption(List editData) {
		// Both option areas start enabled and ticked. With a valid license, each takes its radio
		// choice from the pools' current flags; otherwise both are switched off.
		edpBlockadePoolVols.setCheckBox(true);
		edpBlockadePoolVols.setDisEnable(true);
        edpBlockadePoolVols.setDisDisable(true);
		edpPoolFull.setCheckBox(true);
		edpPoolFull.setDisEnable(true);
        edpPoolFull.setDisDisable(true);
		boolean chkLicenseFlg = true;

		// Licenseチェック
		chkLicenseFlg = chkPoolSystemOptionLisence();

		if(chkLicenseFlg){
			//Pool Option Blockade Poo VOL設定
			setPoolOpetion(editData, 0x40000000L, edpBlockadePoolVols);
			//Pool Option Full Pool設定
			setPoolOpetion(editData, 0x80000000L, edpPoolFull);
		}else{
			edpBlockadePoolVols.setCheckBox(false);
			edpBlockadePoolVols.setDisEnable(false);
			edpBlockadePoolVols.setDisDisable(false);
			edpPoolFull.setCheckBox(false);
			edpPoolFull.setDisEnable(false);
	        edpPoolFull.setDisDisable(false);
		}

	}

	/**
	 * Poolオプション設定
	 * @param editData
	 * @param poolOptionKey
	 * @param edpSystemOptionArea
	 */
	private void setPoolOpetion(List editData, long poolOptionKey, SJctrEditPoolsSystemOptionArea edpSystemOptionArea) {

		// Uses the first pool's bit as the reference. If every pool agrees, the area selects
		// enable when the bit is set and disable when it is clear. If the pools differ, the area
		// is left unchanged. An empty list throws IndexOutOfBoundsException at get(0).
		SJmoPoolDetail poolDetail = null;
		int iCnt = 0;
		long lPoolOpt = 0;
		long lDefaultPoolOpt = 0;
		boolean bPoolOptFlg = true;
		poolDetail = (SJmoPoolDetail)editData.get(0);
		lDefaultPoolOpt = poolDetail.getLPoolOptionFlag() & poolOptionKey;


		for(iCnt=0;iCnt<editData.size();iCnt++){

			poolDetail = (SJmoPoolDetail)editData.get(iCnt);
			lPoolOpt = poolDetail.getLPoolOptionFlag() & poolOptionKey ;
			if( lPoolOpt != lDefaultPoolOpt ){
				bPoolOptFlg = false;
				break;
			}
		}
		if(bPoolOptFlg){
			if ( poolOptionKey == lDefaultPoolOpt ) {
				edpSystemOptionArea.selectEnable();
			} else {
				edpSystemOptionArea.selectDisable();
			}
		}else{

			return;
		}
	}

	/**
	 * Licenseチェック
	 * @return Licenseチェック結果
	 */
	private boolean chkPoolSystemOptionLisence() {
    	// Only open-only selections can get this license; the result also requires statusFlg.
    	boolean licenseFlg = false;
    	if(openOnlyflg){
    		licenseFlg = iDRULicenseFlg;
    	}
		return statusFlg & licenseFlg;
	}

	/**
	 * DataDirectMapping設定情報を取得
	 * @return DataDirectMappingのPool Option Flag
	 */
	public long createEditDataDirectMapping( SJctrEditPoolsDataDirectMapping edpDataDirectMapping ) {

		// Returns 0x20000000L only when the check box is ticked and enable is selected; in every
		// other case it returns 0.
		long lPoolOption = 0;

		if ( edpDataDirectMapping.getSelCheckBox() ) {

			if ( edpDataDirectMapping.isSelectEnable() ) {

				lPoolOption |= 0x20000000L;
			}
		}

		return lPoolOption;
	}

	/**
	 * Blockade Pool,Pool FullのPool Option Flagを取得
	 * @param bChkBox	チェックボックスの選択状態
	 * @param editData	editData
	 * @param poolOptionKey	Pool Optionのキー
	 * @param edpSystemOptionArea	BlockadePoolと、PoolFullのコンポーネント
	 * @return Pool Option Flag
	 */
	public long createEditPoolOption ( boolean bChkBox, SJmoPoolDetail editData, long poolOptionKey, SJctrEditPoolsSystemOptionArea edpSystemOptionArea ) {
		// The value starts at 0, so the clearing branch leaves it 0; the result is either
		// poolOptionKey or 0, ready to be OR-ed into the flag.
		long lPoolOption = 0;

		if ( bChkBox ) {

			if ( edpSystemOptionArea.isSelectEnable() ) {
				lPoolOption |= poolOptionKey;
			} else {
				lPoolOption &= ~poolOptionKey;
			}
		}

		return lPoolOption;
	}

	/**
	 * Pool Option情報（Protect V-VOL,DMT）を戻す
	 * @param editData
	 * @param poolDetailList
	 * @param poolOptionKey Protect V-VOL,DMTが判断できるフラグ
	 * @return 元データのPool Option Flag & poolOptionKey
	 */
	public long restoreEditPoolOption(SJmoPoolDetail editData, List poolDetailList, long poolOptionKey) {

		// Returns only the original pool's bits under poolOptionKey, so the caller can OR them
		// into a flag it is building from zero.
		long lPoolOption = 0;
		int iIndex = 0;
		SJmoPoolDetail poolDetail = null;

		Collections.sort(poolDetailList);
		// editDataをインデックスの取得
		iIndex = Collections.binarySearch(poolDetailList, editData);

		if (iIndex < 0) {
			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "restoreEditProtect V-VOLs",
					"poolDetailList notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// インデックスのデータを取得
		poolDetail = (SJmoPoolDetail) poolDetailList.get(iIndex);

		lPoolOption = poolDetail.getLPoolOptionFlag() & poolOptionKey;

		return lPoolOption;
	}

	/**
	 * DP ﾎﾞﾘｭｰﾑが存在するかをチェックする
	 * @param editData
	 * @param hdpRelationByPoolList
	 * @param ldevDetailList
	 * @return 存在する場合True
	 */
	private boolean checkDpVolume ( SJmoPoolDetail editData, List<SJmoHDPRelationByPool> hdpRelationByPoolList, List<SJmoLdevDetail> ldevDetailList ) {

		// True when the pool's relation record lists at least one DP volume; the relation list
		// must be sorted for binarySearch.
		boolean returnValue = false;
		SJmoHDPRelationByPool hdpRelationByPool = null;
		SJmoLdevDetail ldevDetail = null;

		int relationIndex = Collections.binarySearch(hdpRelationByPoolList, editData);

		if(relationIndex < 0) {

			// Log
			SJctrLogUty.warn(getClass().getSimpleName(), "checkDpVolume", "HDP Relation By Pool not found");
			SJctrPoolUtility.SJctrErrorDialog(107007);

		} else {

			hdpRelationByPool = hdpRelationByPoolList.get(relationIndex);

		}

		ArrayList hdpRelationList = hdpRelationByPool.getAlDPVOLInfo();

		returnValue = ! hdpRelationList.isEmpty();

		return returnValue;

	}

	/**
	 * DmAttributeが存在するPoolVOLがあるかをチェックする
	 * @param poolVolInfList Pool VOL情報一覧
	 * @param ldevDetailList LDEV詳細一覧
	 * @return 存在する場合True
	 */
	private boolean checkDmAttributePoolVol ( List<SJmoPoolVolInfo> poolVolInfList, List<SJmoLdevDetail> ldevDetailList ) {

		// Looks up each pool volume's LDEV and returns true at the first one whose DM attribute is
		// set; an empty volume list gives false.
		boolean returnValue = false;
		SJmoLdevDetail ldevDetail = null;

		for ( Object obj: poolVolInfList ) {

			SJmoPoolVolInfo poolVolInfo = (SJmoPoolVolInfo)obj;

			int ldevIndex = Collections.binarySearch(ldevDetailList, poolVolInfo);

			if(ldevIndex < 0) {

				// Log
				SJctrLogUty.warn(getClass().getSimpleName(), "checkDmAttributePoolVol", "ldevDetail not found");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}

			ldevDetail = ldevDetailList.get(ldevIndex);

			if ( ldevDetail.getBDM() ) {

				returnValue = true;
				break;

			}

		}

		return returnValue;

	}

}
