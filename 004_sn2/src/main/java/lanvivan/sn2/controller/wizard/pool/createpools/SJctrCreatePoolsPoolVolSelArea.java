/*
 * Drives the pool-volume selection area of the pool-creation wizard. It registers combo boxes, a
 * mode radio group, a capacity text box and buttons as child data models, and each listener
 * forwards a SELECT_CP_MSG message to the owning data controller. initGuidance must run before any
 * init method, because it stores the guidance utility and the SJctrCreatePoolsDC that supply the
 * candidate volumes and caches. initPoolVolSelArea fills the mode radio, then drive type, then
 * RAID level, and only when automatic mode is enabled runs the automatic chain: resource group,
 * performance, unit, then capacity limits. That chain shares systemType, poolType, iRsgNum and
 * autoUtilCombo, so its methods depend on being called in that order.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * プール作成で使用するプールボリューム選択エリアの管理を行うController
 */
public class SJctrCreatePoolsPoolVolSelArea extends SJctrSimpleDataModel {
	/** ドライブタイプ選択コンボボックス */
    private SJctrComboBoxDataModel driveTypeCombo = null;

    /** RAIDレベル選択コンボボックス */
    private SJctrComboBoxDataModel raidLevCombo = null;

    /** プールボリューム選択ボタン */
    private SJctrButtonDataModel selPoolVolButton = null;

    /** プールボリューム選択モードを表す ラジオボタン　 */
    public SJctrRadioButtonGroupDataModel selModeRadio = null;

    /** リソースグループ選択コンボボックス */
    public SJctrComboBoxDataModel resourceGrpCombo = null;

    /** 性能情報選択コンボボックス */
    public SJctrComboBoxDataModel performanceCombo = null;

    /** プール容量テキストボックス */
    public SJctrTextBoxDataModel capacityTextBox = null;

    /** 単位選択コンボボックス */
    public SJctrComboBoxDataModel capaUnitCombo = null;

    /** プール構成を変更ボタン */
    public SJctrButtonDataModel chgPoolConfButton = null;

    /** Factory Data Controller(流動Controller) */
    private SJctrCreatePoolsDC cPDC = null;

    /** 統合セット */
    public static final int UNIFY_SET = 0;

    /** 混在セット */
    public static final int MIX_SET = 1;

    /** クイックセットアップ向け */
    public static final int QS_SET = 2;

    /** 流動データガイダンス */
    private SJctrComUtility comUtil = null;

    /** ボリュームタイプのリスト */
    private byte[] byVolTypeList = {0, 1};

    /** 各ボリューム種別のRAIDレベルリスト */
    private int[] iRaidLevList = {0, 8194, 8197, 8198, 8199, 8200};

    /**
     * RAID level codes that the constructor uses in place of iRaidLevList when
     * SJctrDataController.isHM() is true. As with that list, initRaidLevCombo pairs element 0 with
     * the second volume type and every later element with the first.
     */
    private int[] iRaidLevListHM = {0, 8194, 8197, 8202, 8196, 8198, 8199, 8208, 8200};

    /** ドライブタイプリスト */
    private int[] iDriveTypeList = {0, 1};

    /** ドライブRPMリスト */
    private List iHddRpmList = null;

    /** システム種別 */
    private String  strSysType  = null;

    /** 自動選択(容量) */
    private SJcAutoPoolConfig autoUtil = null;

    /** 自動選択(コンボボックス用) */
    private SJcAutoPoolConfig autoUtilCombo = null;

    /** リソースグループ情報リスト */
    private List<SJmoRSGgetAllRsgs> allRsgsList = null;

    /** システム種別 */
    private String strSystemType = "COM_OPEN";

    /** プール種別 */
    private String strPoolType = null;

    /** システム種別 */
    private SJcAutoPoolConfig.systemtype systemType = null;

    /** プール種別 */
    private SJcAutoPoolConfig.pooltype poolType = null;

    /** 性能リスト */
    public List perList = null;

    /** プール容量リスト */
	List limitCapaList = null;

    /** リソースグループNo */
    private int iRsgNum = 0;

    /** プール容量（下限） */
    private long lLowerLimit = 0;

    /**
     * プール作成で使用するプールボリューム選択エリア用コンストラクタ。
     */
    public SJctrCreatePoolsPoolVolSelArea() {
		// Each control is created and registered under a key with addDataModel. Its listener fires
		// a message only when event.isSelect() is true, so a deselection produces no message for
		// the data controller.
		driveTypeCombo = new SJctrComboBoxDataModel();
		addDataModel("COM_DRIVETYPE", driveTypeCombo);
		driveTypeCombo.addItemSelectListener(new SJctrItemSelectListener() {
		    @Override
		    public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.DRIVETYPE);
		    }
		});

		raidLevCombo = new SJctrComboBoxDataModel();
		addDataModel("COM_RAID_LEVEL", raidLevCombo);
		raidLevCombo.addItemSelectListener(new SJctrItemSelectListener() {
		    @Override
		    public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.RAIDLEV);
		    }
		});

		selPoolVolButton = new SJctrButtonDataModel();
		addDataModel("COM_SELECT_BTN", selPoolVolButton);
		selPoolVolButton.addItemSelectListener(new SJctrItemSelectListener() {
		    @Override
		    public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.SEL_POOLVOL);
		    }
		});

		selModeRadio = new SJctrRadioButtonGroupDataModel();
		addDataModel("COM_POOLVOL_SLCT_TYPE", selModeRadio);
		selModeRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.SLCT_VOL_AREA);
				}
			}
		});

		// [[自動選択用
		resourceGrpCombo = new SJctrComboBoxDataModel();
	    addDataModel("COM_RESOURCE_GRP", resourceGrpCombo);
	    resourceGrpCombo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.RSG);
			}
		});

	    performanceCombo = new SJctrComboBoxDataModel();
	    addDataModel("COM_PERFORMANCE", performanceCombo);
		performanceCombo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.PERFORMANCE);
			}
		});

	    capaUnitCombo = new SJctrComboBoxDataModel();
	    addDataModel("COM_CAP_LIST", capaUnitCombo);
	    capaUnitCombo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.CAPA_UNIT);
			}
		});

	    capacityTextBox = new SJctrTextBoxDataModel();
	    addDataModel("COM_CAP", capacityTextBox);
	    capacityTextBox.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
			    // Unlike the selection listeners, this one has no isSelect filter, so the CAPA_TXT
			    // message fires on every text change.
			    fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.CAPA_TXT);
			}
		});

	    chgPoolConfButton = new SJctrButtonDataModel();
	    addDataModel("COM_CHANGE_BTN", chgPoolConfButton);
	    chgPoolConfButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.SEL_POOL_CONFIG);
			}
		});
	    // ]]自動選択用

	    if (SJctrDataController.isHM()){
	    	// The swap happens once, at construction, so this instance keeps the HM list for the
	    	// rest of its life.
	    	iRaidLevList = iRaidLevListHM;
	    }
	}

	/**
	 * ガイダンス・メッセージを設定するメソッド。
	 *
	 * @param util 流動データガイダンス
	 */
    @Override
	public void initGuidance(SJctrComUtility util) {
		// Stored here because every init method dereferences comUtil for guidance strings and
		// utilities.
		comUtil = util;

		// Casts the data controller, so this area only works under an SJctrCreatePoolsDC. cPDC
		// supplies the candidate volume list and the caches read later.
		cPDC = (SJctrCreatePoolsDC)getDataController();
	}

    /**
     * プールボリューム選択エリアを初期化する。
     *
     * @param iSet セットの種別
     * @param strAttr プール属性
     * @param strSysType システム種別
     */
    public void initPoolVolSelArea(int iSet, String strAttr,String strSysType) {

    	// The radio is set up first because the automatic-mode check below reads whether COM_AUTO
    	// was enabled. The drive type combo must be filled before the RAID combo, which reads the
    	// current drive-type selection.
    	initSelModeRadioButtonDisp(strAttr);

   	    initDriveTypeCombo(iSet,strAttr,strSysType);

   	    initRaidLevCombo(iSet,strAttr,strSysType);

   	    initSelPoolVolButton();

        // 自動選択
   	    if(selModeRadio.isEnable("COM_AUTO")){
   	    	// Automatic selection is initialised only when initSelModeRadioButtonDisp enabled
   	    	// COM_AUTO. initPoolVolSelAuto can still fall back to manual if no resource group is
   	    	// available.
   	    	initPoolVolSelAuto();
   	    }

        // 割り当て済みのプールボリューム数/容量
    	initTotalSelected();
    }

    /**
    * ドライブタイプコンボボックスを初期化する
    *
    * @param iSet セットの種別
    * @param strAttr プール属性
    * @param strSysType システム種別
    */
	public void initDriveTypeCombo(int iSet, String strAttr,String strSysType) {
		// Builds candidate drive-type/RPM display strings in a fixed order and adds only those
		// that appear as keys in driveKeyMap. The mixable entry is always added first and index 0
		// is selected, so it is the default choice.
		HashMap driveKeyMap = null;
		int iCnt = 0;
		int iCount = 0;
		String strDriveType = "";
		int iDriveType = 0;
		int iHddRpm = 0;
		String strDrive = "";
		List  poolVolCandList = null;
		ArrayList<String> chkList = new ArrayList<String>();
		String strAny = "";
		List dpRestList = new ArrayList();
		String strDp = "";

		if (comUtil == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),"initDriveTypeManualCombo", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		strDp = comUtil.getGuidance("THP");

		// ドライブタイプコンボボックスを初期化する

		driveTypeCombo.removeAllItems();
		driveTypeCombo.setEnable(true);
		// The mixable entry is added before any candidate. Under MIX_SET the combo is then
		// disabled, so that entry is the only usable choice.
		strAny = comUtil.getGuidance("POOL_MIXABLE");
		driveTypeCombo.addItem(strAny);
		if(iSet == MIX_SET){
			// 混在セットの場合は非活性にするし、Anyを表示するだけ
			driveTypeCombo.setEnable(false);
		}

		if (cPDC == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),"initDriveTypeManualCombo", "cPDC null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolVolCandList = cPDC.getAvailablePoolVolList();
		// driveKeyMap is keyed by drive-type display strings and built from the pool volumes the
		// data controller reports as available.
		driveKeyMap = comUtil.getPoolUtility().getMapFromList(poolVolCandList);

		// The RPM list is rebuilt only on the first call or when the system type differs from the
		// previous call. With the same system type the earlier list is reused.
		if((this.strSysType == null) ||
				(!(this.strSysType.equals(strSysType)))){
			//  ドライブタイプリストを新規作成
			setHddRpmList(driveKeyMap);
			this.strSysType = strSysType;
		}

		// 1.候補となるドライブタイプ表示文字列を追加する

		iHddRpm = 0;
		// First candidate string, built with the arguments (0, 5, 0), so it is checked against the
		// map before the regular drive types.
		strDriveType = comUtil.getPoolUtility().toDriveTypeRpmDisplay(0, 5, iHddRpm);

		chkList.add(strDriveType);

//		2.ドライブタイプ、RPMの順に候補となる表示文字列を追加する
		for(iCnt = 0 ; iCnt < iDriveTypeList.length ; iCnt++) {
	    	// For every drive type, every RPM in ascending order. With two drive types and RPM
	    	// list [1, 3], the order is type0/1, type0/3, type1/1, type1/3.
	    	for(iCount = 0; iCount < iHddRpmList.size() ; iCount++) {
	    		iDriveType = iDriveTypeList[iCnt];

				iHddRpm = (Integer)iHddRpmList.get(iCount);

				strDriveType = comUtil.getPoolUtility().toDriveTypeRpmDisplay(0, iDriveType, iHddRpm);

				chkList.add(strDriveType);
	    	}
	    }

		iDriveType = 0;
		iHddRpm = 0;

		// Last candidate, built with 1 as the first argument and zero for drive type and RPM.
		strDriveType = comUtil.getPoolUtility().toDriveTypeRpmDisplay(1, iDriveType, iHddRpm);

		chkList.add(strDriveType);

		// DPの時判別
		if(strAttr.equals(strDp)){
			// ＤＰが残っているか判断する
			dpRestList = new ArrayList(cPDC.getCache("KEY_DP_REST"));
			driveKeyMap = comUtil.getPoolUtility().refDpDriveKeyMap(driveKeyMap,dpRestList);
		}

		// driveKeyMapに存在する場合は追加する
		for(iCnt = 0 ; iCnt < chkList.size() ; iCnt++) {
			strDrive = chkList.get(iCnt);

			if(driveKeyMap.containsKey(strDrive)) {
				driveTypeCombo.addItem(strDrive);
			}
		}

   		driveTypeCombo.setSelectedIndex(0);
	}

	/**
	 * RAIDレベルコンボボックスを初期化する
	 *
	 * @param iSet セットの種別
     * @param strAttr プール属性
     * @param strSysType システム種別
     */
	public void initRaidLevCombo(int iSet, String strAttr,String strSysType) {
		// Builds the RAID level choices for whichever drive type is selected at call time, so it
		// must run after initDriveTypeCombo or after a drive-type change.
		int iCnt = 0;
		int iCount = 0;
		byte byVolType = 0;
		int iRaidLev = 0;
		HashMap riadLevkeyMap = new HashMap();
		List<HashMap> raidLevelList = new ArrayList<HashMap>();
		String strRaidLev = "";
		List  poolVolCandList = new ArrayList();
		HashMap driveKeyMap = new HashMap();
		String strAny = "";
		ArrayList<SJmoLdevDetail> chkLdevList = new ArrayList<SJmoLdevDetail>();
		SJmoLdevDetail ldevDetail = null;
		SJmoLdevDetail ldevDtl = null;
		ArrayList<String> chkraidList = new ArrayList<String>();
		String strSelDriveType = "";
		List dpRestList = new ArrayList();
		String strDp = "";
		String strTi = "";
		boolean bRaidLevelMixable = false;

    	// 現在選択しているドライブタイプを取得する

    	strSelDriveType = driveTypeCombo.getSelection();
    	// Clearing and re-enabling on every call stops a disable left by an earlier MIX_SET call
    	// from persisting.
    	raidLevCombo.removeAllItems();
    	raidLevCombo.setEnable(true);

		if (comUtil == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),"initRaidLevCombo", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		strDp = comUtil.getGuidance("THP");
		strTi = comUtil.getGuidance("DYNAMIC_SNAPSHOT");

    	if (cPDC == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),"initDriveTypeManualCombo", "cPDC null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
    	poolVolCandList = cPDC.getAvailablePoolVolList();
		driveKeyMap = comUtil.getPoolUtility().getMapFromList(poolVolCandList);

    	// For THP and DYNAMIC_SNAPSHOT the map passes through refDpDriveKeyMap with a new empty
    	// list, whereas initDriveTypeCombo passes the KEY_DP_REST cache.
    	if(strAttr.equals(strDp)){
    		dpRestList = new ArrayList();
    		driveKeyMap = comUtil.getPoolUtility().refDpDriveKeyMap(driveKeyMap, dpRestList);
    	}else if(strAttr.equals(strTi)){
    		dpRestList = new ArrayList();
    		driveKeyMap = comUtil.getPoolUtility().refDpDriveKeyMap(driveKeyMap, dpRestList);
    	}

    	// プール属性がDP,TIでプールボリューム混在可の場合は選択可
    	strAny = comUtil.getGuidance("POOL_MIXABLE");

    	// When the mixable entry is selected, the RAID maps of every drive key are checked.
    	// Otherwise only the map of the selected drive key is checked.
    	if (strSelDriveType.compareTo(strAny) == 0) {
    		// 混在可の場合
    		// 混在を選択した場合はドライブキーの全件のリストを取得してRAIDレベル判定する
    		raidLevelList = comUtil.getPoolUtility().getAllMapFromMap(driveKeyMap);
    		//DPの混在判定
    		if(strAttr.equals(strDp)){
        		// The second argument to bRaidLevMix is true for THP and false for
        		// DYNAMIC_SNAPSHOT. Under MIX_SET the mixable entry is added even when mixing is
        		// not possible, and the combo is disabled.
        		bRaidLevelMixable = comUtil.getPoolUtility().bRaidLevMix(driveKeyMap,true);
        		if(bRaidLevelMixable || iSet == MIX_SET){
        			raidLevCombo.addItem(strAny);
        			if(iSet == MIX_SET){
        				raidLevCombo.setEnable(false);
        			}
        		}
    		}else if(strAttr.equals(strTi)){
    			bRaidLevelMixable = comUtil.getPoolUtility().bRaidLevMix(driveKeyMap,false);
    			if(bRaidLevelMixable){
    				raidLevCombo.addItem(strAny);
    			}
    		}
    	} else {
    		// For attributes other than THP and DYNAMIC_SNAPSHOT, bRaidLevelMixable stays false,
    		// so no mixable entry is added.
    		if(strAttr.equals(strDp)){
        		bRaidLevelMixable = comUtil.getPoolUtility().bRaidLevMix(driveKeyMap,true);
    		}else if(strAttr.equals(strTi)){
    			bRaidLevelMixable = comUtil.getPoolUtility().bRaidLevMix(driveKeyMap,false);
    		}
    		if(bRaidLevelMixable){
    			raidLevCombo.addItem(strAny);
    		}
    		// 混在不可の場合は該当するドライブキーのリストを取得してRAIDレベル判定する
    		riadLevkeyMap = comUtil.getPoolUtility().getMapFromMap(driveKeyMap, strSelDriveType);
    		raidLevelList.add(riadLevkeyMap);
    	}

		// Starts at 1 because element 0 is reserved for the second volume type, which is appended
		// after the loop. With the six-entry non-HM list this gives five probes of the first type,
		// then one of the second.
		for(iCnt = 1 ; iCnt < iRaidLevList.length ; iCnt++) {
			ldevDtl = new SJmoLdevDetail();
//			ボリューム種別（ＶＤＥＶ）にする
			byVolType = byVolTypeList[0];
			ldevDtl.setByVolumeType(byVolType);

			iRaidLev = iRaidLevList[iCnt];
			ldevDtl.setIRaidLevel(iRaidLev);

			chkLdevList.add(ldevDtl);
		}

		ldevDtl = new SJmoLdevDetail();
//		ボリューム種別（ＡＤＥＶ）にする
		byVolType = byVolTypeList[1];
		ldevDtl.setByVolumeType(byVolType);

		iRaidLev = iRaidLevList[0];
		ldevDtl.setIRaidLevel(iRaidLev);

		chkLdevList.add(ldevDtl);

		// 表示用データを作る
		for(iCnt = 0 ; iCnt < chkLdevList.size() ; iCnt++) {
			ldevDetail = chkLdevList.get(iCnt);
			// Converts each probe to the same display form used as keys in the RAID maps, so the
			// membership test below can match them.
			strRaidLev = comUtil.getLdevUtility().toRaidLevelDisplay(ldevDetail);

			chkraidList.add(strRaidLev);
		}

		for(iCnt = 0 ; iCnt < chkraidList.size() ; iCnt++) {
			String strRaidLevel = chkraidList.get(iCnt);

			// A level is added as soon as any map contains it. The break stops a level shared by
			// several drive types from being added twice.
			for(iCount = 0; iCount < raidLevelList.size(); iCount++) {
				riadLevkeyMap = raidLevelList.get(iCount);

				if(riadLevkeyMap.containsKey(strRaidLevel)) {
					raidLevCombo.addItem(strRaidLevel);
					break;
				}
			}
		}

		// Selects the mixable entry when it was added; otherwise selects the first matching RAID
		// level.
		raidLevCombo.setSelectedIndex(0);
   	}

	/**
	* プール種類別ラジオボタン
	*
    * @param strAttr プール属性
	 */
	public void initSelModeRadioButtonDisp(String strAttr) {

		// プールボリューム選択ボタンを設定する
		// グループに追加
		selModeRadio.add("COM_AUTO");
		// Both options are registered, and then both are disabled below. Only the branches that
		// follow enable them again according to the wizard state and pool attribute.
		selModeRadio.add("COM_MANUAL");

		// On HM the preselection is automatic; otherwise it is overwritten with manual.
		selModeRadio.setSelect("COM_AUTO");
		if(!(SJctrDataController.isHM())){
			selModeRadio.setSelect("COM_MANUAL");
		}
		// プールボリューム選択ボタンを使用不可から始める
		// プール種別に応じて使用可能にする
		selModeRadio.setEnable("COM_MANUAL", false);
		selModeRadio.setEnable("COM_AUTO", false);

		// プールボリューム選択ボタンフラグ
		boolean btnFlg = cPDC.autoSlctButtonFlg;
		// マッピングウィザードに起動され且つマッピング済みの場合を除外する
		SJctrCreatePoolsDataDirectMapping dataDirectMappingModel = (SJctrCreatePoolsDataDirectMapping) cPDC.getDataObjectModel("COM_MAPPING_DATA");
		if(!btnFlg || dataDirectMappingModel.isSelect("COM_ENABLE")){
			selModeRadio.setSelect("COM_MANUAL");
			selModeRadio.setEnable("COM_MANUAL", true);
		}else{
			// DYNAMIC_SNAPSHOT allows manual only. THP enables both options and keeps the
			// preselection made above. Any other attribute logs a warning, shows error 107007, and
			// leaves both options disabled.
			if (strAttr.equals(comUtil
					.getGuidance("DYNAMIC_SNAPSHOT"))) {
				selModeRadio.setSelect("COM_MANUAL");
				selModeRadio.setEnable("COM_MANUAL", true);
			} else if (strAttr.equals(comUtil.getGuidance("THP"))) {
				selModeRadio.setEnable("COM_MANUAL", true);
				selModeRadio.setEnable("COM_AUTO", true);
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(),
						"sysTypeRadioButtonDisp", "poolTypeCombo Error.");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
	}

	/**
	 * プールボリューム選択ボタンを初期化する（処理なし）
	 */
	public void initSelPoolVolButton() {

	}

    /**
     * 割り当て済みプールボリューム数、合計容量を初期化する。
     */
    public void initTotalSelected() {
    	// 割り当て済みのプールボリューム数
	    setTotalSelectedPoolVol("");

        // 割り当て済みのプールボリューム合計容量
	    setTotalSelectedCapa("");
    }

    /**
     * 割り当て済みのプールボリューム数を設定する。
     *
     * @param strDisp 割り当て済みのプールボリューム数
     */
    public void setTotalSelectedPoolVol (String strDisp) {
    	// Written into the manage data under COM_SLCT_NUM. initTotalSelected passes an empty
    	// string so the field starts blank.
    	getManageData().setData("COM_SLCT_NUM", strDisp);
    }

    /**
     * 割り当て済みのプールボリューム合計容量を設定する。
     *
     * @param strDisp 割り当て済みのプールボリューム合計容量
     */
    public void setTotalSelectedCapa(String strDisp) {
    	// Same as above under COM_SLCT_CAP, holding the total capacity display text.
    	getManageData().setData("COM_SLCT_CAP", strDisp);
    }

    /**
     * 選択されたドライブタイプを取得する。
     *
     * @return 選択されたドライブタイプ
     */
    public String getStrDriveType() {
    	String strDrive = "";

    	// Returns the display string, which includes the mixable entry. initRaidLevCombo compares
    	// against that entry to choose between all drive keys and one.
    	strDrive = driveTypeCombo.getSelection();

    	return strDrive;
    }

    /**
     * 選択されたRAIDレベルを取得する。
     *
     * @return 選択されたRAIDレベル
     */
    public String getStrRaidLev() {
    	String strRaidLev = "";

    	strRaidLev = raidLevCombo.getSelection();

    	return strRaidLev;
    }

    /**
     * ドライブタイプコンボボックスのイベントリスナの許可不許可を設定する
     *
     * @param bFlg イベントリスナのEnable/Disable
     */
    public void setDriveTypeEventListner(boolean bFlg){
    	// Lets callers switch the drive-type listener on or off around changes to this combo. The
    	// RAID, radio and automatic-mode setters below do the same for their own controls.
    	driveTypeCombo.setEnableListener(bFlg);
    }

    /**
     * RAIDレベルコンボボックスのイベントリスナの許可不許可を設定する
     *
     * @param bFlg イベントリスナのEnable/Disable
     */
    public void setRaidLevEventListner(boolean bFlg){
    	raidLevCombo.setEnableListener(bFlg);
    }

    /**
     * プールボリューム選択方法ボタンのイベントリスナの許可不許可を設定する
     *
     * @param bFlg イベントリスナのEnable/Disable
     */
    public void setPoolVolSelectionEventListner(boolean bFlg){
    	selModeRadio.setEnableListener(bFlg);
    }

	/**
    *  ドライブタイプ、RPMのリストを作成する
    */
    private void setHddRpmList(HashMap driveKeyMap){
    	// Collects a sorted, duplicate-free list of RPMs from one representative LDEV per drive
    	// key. That is the first LDEV under the first RAID key, looked up in the PDEV detail cache
    	// by array group index. LDEVs of volume type 1 are skipped.
    	List<String> allDriveKeyList = new ArrayList<String>();
    	String strDriveKey = "";
    	HashMap riadLevkeyMap = new HashMap();
    	List<String> allRaidLevKeyList = new ArrayList<String>();
    	String strRaidLevKey = "";

    	List ldevDetailList = new ArrayList();
    	SJmoLdevDetail ldevDetail = null;
    	List pdevDetailList = new ArrayList();
    	SJmoPdevDetail pdevDetail = null;

    	Set hddRpmSet = new HashSet();
    	int iCnt = 0;
    	int iIndex = 0;

    	Object [] objRpm = {0};

		iHddRpmList = new ArrayList();

		// driveKeyMapから各ドライブタイプあたりの代表デバイス取得
    	pdevDetailList = cPDC.getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
    	// binarySearch below needs the list sorted with the same comparator it searches with.
    	Collections.sort(pdevDetailList,new SJctrArrayGroupIndexComparator());

		allDriveKeyList = comUtil.getPoolUtility().getAllMapkey(driveKeyMap);

		for(iCnt = 0; iCnt < allDriveKeyList.size(); iCnt++) {
			strDriveKey = allDriveKeyList.get(iCnt);

			riadLevkeyMap = comUtil.getPoolUtility().getMapFromMap(driveKeyMap, strDriveKey);
			allRaidLevKeyList = comUtil.getPoolUtility().getAllMapkey(riadLevkeyMap);

			// Only the first RAID key and its first LDEV are used, on the assumption that one LDEV
			// is enough to find the drive's RPM.
			strRaidLevKey = allRaidLevKeyList.get(0);

			ldevDetailList = comUtil.getPoolUtility().getListFromMap(riadLevkeyMap, strRaidLevKey);

			ldevDetail = (SJmoLdevDetail)ldevDetailList.get(0);

	    	if(ldevDetail.getByVolumeType() != 1) {
		    	// pdevDetaiから代表デバイスのPDEV情報を取得する(索引による)
				iIndex = Collections.binarySearch(pdevDetailList , ldevDetail, new SJctrArrayGroupIndexComparator());

				if(0 > iIndex) {
					SJctrLogUty.warn(getClass().getSimpleName(),"getHddRpmSet", "PdevDetail not found");
					SJctrPoolUtility.SJctrErrorDialog(107007);
				}

				pdevDetail = (SJmoPdevDetail)pdevDetailList.get(iIndex);

				hddRpmSet.add(pdevDetail.getHDDrpm());
	    	}
		}

		// The HashSet has already removed duplicates, and the sort puts them in ascending order:
		// RPMs 3, 1, 3 give [1, 3]. The initial {0} array is replaced here.
		objRpm = hddRpmSet.toArray();
		Arrays.sort(objRpm);

		for(iCnt = 0; iCnt < objRpm.length; iCnt++) {
			iHddRpmList.add(objRpm[iCnt]);
		}
    }

	/**
	 * プールボリューム選択エリアを自動選択用に初期化する。
	 */
	public void initPoolVolSelAuto() {
		// autoUtil comes from the data controller and is later used for capacity limits.
		// autoUtilCombo, built below from copies of the caches, drives the resource-group and
		// performance combos.
		autoUtil = cPDC.autoPoolConf;

		List<SJmoPgDetail> pgDetailList = new ArrayList<SJmoPgDetail>(cPDC.getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
		List<SJmoPgLdevInfo> pgLdevInfoList = new ArrayList<SJmoPgLdevInfo>(cPDC.getCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO));
		List<SJmoPgScatteredInfo> pgScattList = new ArrayList<SJmoPgScatteredInfo>(cPDC.getCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF));
        List<SJmoLdevDetail> opLdevDetailList = new ArrayList<SJmoLdevDetail>(cPDC.getCache("KEY_OP_LDEV_LIST"));
        List<SJmoLdevDetail> mfLdevDetailList = new ArrayList<SJmoLdevDetail>(cPDC.getCache("KEY_MF_LDEV_LIST"));
        allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(cPDC.getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG));


		// システム種別を取得
		if (!SJctrDataController.isHM()){
			SJctrCreatePoolsSystemType cpSysType = (SJctrCreatePoolsSystemType)cPDC.getDataObjectModel("COM_SYSTEM_TYPE");
			strSystemType = cpSysType.getSelect();
		}

		// Any value other than COM_MF maps to OPEN.
		if ( strSystemType.equals("COM_MF") ){
			systemType = SJcAutoPoolConfig.systemtype.MF;
		} else {
			systemType = SJcAutoPoolConfig.systemtype.OPEN;
		}

		// プール種別を取得
		SJctrCreatePoolsTierInfo plType = (SJctrCreatePoolsTierInfo)cPDC.getDataObjectModel("COM_TIER");
		strPoolType = plType.getSelect();

		// A tier selection of COM_DISABLE means HDP. Otherwise the HRT checkbox chooses between
		// HRT and HDT.
		if ( strPoolType.equals("COM_DISABLE") ){
			poolType = SJcAutoPoolConfig.pooltype.HDP;
		} else {
			SJctrCreatePoolsHrtCheckBox hrtCheckBox = (SJctrCreatePoolsHrtCheckBox)cPDC.getDataObjectModel("COM_HRT_CHK");
			if (hrtCheckBox.isSelect())
				poolType = SJcAutoPoolConfig.pooltype.HRT;
			else
				poolType = SJcAutoPoolConfig.pooltype.HDT;
		}

		// ▽ コンボボックス用 ▽ //
		autoUtilCombo = new SJcAutoPoolConfig(opLdevDetailList, mfLdevDetailList, pgDetailList, pgLdevInfoList, pgScattList, allRsgsList.get(0));

		List<Integer> rsgList = autoUtilCombo.getAvailableRSGList(systemType, poolType);

		// When no resource group can host this system and pool type, automatic mode is disabled,
		// and manual is selected and enabled.
		boolean autoEnableFlg = !rsgList.isEmpty();
		if(!autoEnableFlg){
			selModeRadio.setEnable("COM_AUTO", false);
			selModeRadio.setSelect("COM_MANUAL");
			selModeRadio.setEnable("COM_MANUAL", true);
		}

		// The order matters. The performance combo reads the resource-group selection and sets
		// iRsgNum, and the capacity text reads the performance and unit selections plus iRsgNum.
		if (selModeRadio.isSelect("COM_AUTO")) {
			// リソースグループコンボボックス初期化
			initResourceGrpCombo();

			// 性能コンボボックス初期化
			initPerformanceCombo();

			// 容量単位コンボボックス初期化
			initCapaUnitCombo();

			// 容量テキストボックス初期化
			initCapacityText();
		}
	}

	/**
	 * リソースグループコンボボックスを初期化する。
	 */
	public void initResourceGrpCombo() {

		// For each available resource group ID, in the order returned, finds the group with that
		// ID and adds its name/ID display string. IDs with no match are skipped. A single
		// SJmoRSGgetRsg is reused as the holder for the display conversion.
		String strRSG = "";
		int iDefIndex = 0;
		List<Integer> rsgList = null;
		SJctrRsgUtility rsgUtil = comUtil.getRsgUtility();
		SJmoRSGgetRsg rsgGetRsg = new SJmoRSGgetRsg();

		resourceGrpCombo.removeAllItems();
		resourceGrpCombo.setEnable(true);

		rsgList = autoUtilCombo.getAvailableRSGList(systemType, poolType);

		SJmoRSGgetAllRsgs allRsgInf = allRsgsList.get(0);

		ArrayList<SJmoRSGgetRsg> alRsgInfo = allRsgInf.getRsgs();

		// 有効なRSGListをコンボボックスに追加
		for (int iRsgCnt = 0; iRsgCnt < rsgList.size(); iRsgCnt++) {
			int iAvaRsgId = rsgList.get(iRsgCnt);
			for (int iAlRsgCnt = 0; iAlRsgCnt < alRsgInfo.size(); iAlRsgCnt++) {
				SJmoRSGInfo compRsgInf =  alRsgInfo.get(iAlRsgCnt).getRsgInfo();
				if (iAvaRsgId == compRsgInf.getRsgId()) {
					rsgGetRsg.setRsgInfo(compRsgInf);
					strRSG = rsgUtil.getRsgNameId(rsgGetRsg);
					resourceGrpCombo.addItem(strRSG);
					break;
				}
			}
		}
		// リソースグループコンボボックス初期選択を行う
		resourceGrpCombo.setSelectedIndex(iDefIndex);


	}

	/**
	 * 性能コンボボックスを初期化する。
	 */
	public void initPerformanceCombo() {
		// Maps the selected display string back to a group by comparing getRsgNameId. iRsgNum
		// takes that group's getIndex() value, not its ID. If nothing matches, iRsgNum keeps its
		// previous value.
		String strRSG = "";
		int idefault = 0;
		SJctrRsgUtility rsgUtil = comUtil.getRsgUtility();
		SJctrPoolUtility poolUtil = comUtil.getPoolUtility();

		performanceCombo.removeAllItems();
		performanceCombo.setEnable(true);

		strRSG = resourceGrpCombo.getSelection();

		ArrayList rsgsList = allRsgsList.get(0).getRsgs();

		for (int rsgCnt = 0; rsgCnt < rsgsList.size(); rsgCnt++) {
			SJmoRSGgetRsg rsg = (SJmoRSGgetRsg)rsgsList.get(rsgCnt);

			if (rsgUtil.getRsgNameId(rsg).equals(strRSG)) {
				iRsgNum = rsg.getRsgInfo().getIndex();
				break;
			}
		}

		perList = autoUtilCombo.getAvailablePerformanceOfPool(systemType, iRsgNum, poolType);

		for(idefault = 0; idefault < perList.size(); idefault++) {
			performanceCombo.addItem(poolUtil.toPerformanceDisplay((SJcAutoPoolConfig.performancelevel_pool)perList.get(idefault)));
		}

		// Index 0 is selected first. The guidance entry for MIDDLE then replaces it when present,
		// making it the default.
		performanceCombo.setSelectedIndex(0);

		// 性能情報: 「中（標準）」があれば、デフォルト
		if (performanceCombo.getItem(comUtil.getGuidance("MIDDLE")) != null) {
			performanceCombo.setSelection(comUtil.getGuidance("MIDDLE"));
		}
	}

	/**
	 * プール容量単位コンボボックスを初期化する。
	 */
	public void initCapaUnitCombo() {
		// OPEN offers four units with GB (index 1) as the default. Any other system type offers
		// only cylinders.
		capaUnitCombo.removeAllItems();

		if (strSystemType.equals("COM_OPEN")) {
			capaUnitCombo.addItem(getComUtility().getGuidance("TB"));
			capaUnitCombo.addItem(getComUtility().getGuidance("GB"));
			capaUnitCombo.addItem(getComUtility().getGuidance("MB"));
			capaUnitCombo.addItem(getComUtility().getGuidance("BLOCK2"));
			capaUnitCombo.setSelectedIndex(1);
		} else {
			capaUnitCombo.addItem(getComUtility().getGuidance("CYL"));
			capaUnitCombo.setSelectedIndex(0);
		}
	}

	/**
	 * プール容量テキストを初期化する。
	 */
	public void initCapacityText() {
		// Combines every capacity limit into a single range: the smallest lower limit, with 0 from
		// earlier entries treated as unset, and the largest upper limit. For example, (0,500),
		// (200,800) and (100,300) give 0 then 200 then 100 as the minimum, and 800 as the maximum.
		String strPer = "";
		SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
		List<SJcAutoPoolConfig.performancelevel_pool> perforLevelList = new ArrayList<SJcAutoPoolConfig.performancelevel_pool>();
		SJcAutoPoolConfig.LimitsOfCapacity limitCapacity	= null;

		long lMinCapaDef = 0;
		long lMinCapa	  = 0;
		long lMaxCapaDef = 0;
		long lMaxCapa	  = 0;

		capacityTextBox.setValue("");
		capacityTextBox.setEnable(true);

		strPer = performanceCombo.getSelection();
		perforLevelList = poolUtil.getPerformance(strPoolType, strPer);

		// Uses autoUtil from the data controller, not autoUtilCombo, with the iRsgNum set by
		// initPerformanceCombo.
		limitCapaList = autoUtil.getAvailableLimitsOfCapacity(systemType, iRsgNum, poolType, perforLevelList);

		for(int iCapa = 0; iCapa < limitCapaList.size(); iCapa++) {
			limitCapacity = (SJcAutoPoolConfig.LimitsOfCapacity)limitCapaList.get(iCapa);

			if(iCapa == 0) {
				lMinCapaDef = limitCapacity.getLowerLimit();
				lMaxCapaDef = limitCapacity.getUpperLimit();
			} else {
				lMinCapa = limitCapacity.getLowerLimit();
				lMaxCapa = limitCapacity.getUpperLimit();

				if(lMinCapaDef == 0) {
					lMinCapaDef = lMinCapa;
				} else if(lMinCapaDef > lMinCapa){
					lMinCapaDef = lMinCapa;
				}

				if(lMaxCapaDef < lMaxCapa) {
					lMaxCapaDef = lMaxCapa;
				}
			}
		}

		String strCapaUnit = capaUnitCombo.getSelection();
		SJctrCapacityUtility.UNIT unit = poolUtil.getUnit(strCapaUnit);
		String strMinSize = "";
		String strMaxSize = "";
		// Keeps the merged minimum in its unconverted form, before unit conversion, and exposes it
		// through getLLowerLimit.
		lLowerLimit = lMinCapaDef;

		// Cylinder limits are shown as raw numbers. Every other unit treats the limits as KB and
		// converts them to the selected unit through the capacity utility.
		switch (unit) {
		case CYL:
			strMinSize = Long.toString(lMinCapaDef);
			strMaxSize = Long.toString(lMaxCapaDef);
			break;
		default:
			strMinSize = getComUtility().getCapacityUtility().toString(getComUtility().getCapacityUtility().valueOf(lMinCapaDef, SJctrCapacityUtility.UNIT.KB), unit, 625);
			strMaxSize = getComUtility().getCapacityUtility().toString(getComUtility().getCapacityUtility().valueOf(lMaxCapaDef, SJctrCapacityUtility.UNIT.KB), unit, 625);
			break;
		}

		// Compared as numbers after conversion. If the minimum exceeds the maximum, the allowed
		// range becomes 0 to 0. An empty limit list gives equal zero bounds, so the else branch
		// applies.
		if(Double.parseDouble(strMinSize) > Double.parseDouble(strMaxSize)) {
			capacityTextBox.setMin("0");
			capacityTextBox.setMax("0");
		} else {
			capacityTextBox.setMin(strMinSize);
			capacityTextBox.setMax(strMaxSize);
		}
	}

	/**
	 * 容量下限を取得
	 * @return 容量下限
	 */
	public long getLLowerLimit(){
		// Returns the value set by the last initCapacityText call, or 0 if it has not run yet.
		return lLowerLimit;
	}


	/**
	 * リソースグループコンボボックスのイベントリスナの許可不許可を設定する
	 * @param bFlg イベントリスナのEnable/Disable
	 */
    public void setRSGEventListner(boolean bFlg){
    	// Same pattern as the manual-mode setters, for the automatic-mode resource group combo.
    	// The next three methods cover the performance combo, unit combo and capacity text box.
    	resourceGrpCombo.setEnableListener(bFlg);
    }

	/**
	 * 性能情報コンボボックスのイベントリスナの許可不許可を設定する
	 * @param bFlg イベントリスナのEnable/Disable
	 */
    public void setPerformanceEventListner(boolean bFlg){
    	performanceCombo.setEnableListener(bFlg);
    }

	/**
	 * 単位コンボボックスのイベントリスナの許可不許可を設定する
	 * @param bFlg イベントリスナのEnable/Disable
	 */
    public void setCapaUnitEventListner(boolean bFlg){
    	capaUnitCombo.setEnableListener(bFlg);
    }

    /**
     * プール容量テキストボックスのイベントリスナの許可不許可を設定する
     * @param bFlg イベントリスナのEnable/Disable
     */
    public void setCapaTextEventListner(boolean bFlg){
    	capacityTextBox.setEnableListener(bFlg);
    }

}
