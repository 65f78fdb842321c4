/*
 * Drives the pool-volume selection area of the pool expansion wizard: a drive type combo, a RAID
 * level combo and a select button, each registered as a child data model under a string key.
 * initGuidance must run before initPoolVolSelArea. It stores the utility and data controller that
 * the combo init methods and the pool lookups read. initPoolVolSelArea fills the drive type combo
 * from the expansion candidate cache. It then rebuilds the RAID level combo from whichever drive
 * type ended up selected, and blanks the selected count and capacity fields. The pool's kind, tier
 * control info and RAID level are looked up on each call by matching the first related pool volume
 * against a sorted copy of the pool detail cache.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Only selection of a drive type is turned into a message event. The select button's clicks go to
 * a wizard action listener built around this area.
 */
public class SJctrExpandPoolPoolVolSelArea extends SJctrSimpleDataModel  {

	/**	ドライブタイプコンボ */
	private SJctrComboBoxDataModel driveTypeCombo=null;

	/**	レイドレベルコンボ */
	private SJctrComboBoxDataModel raidLevCombo=null;

	/**	プールボリューム選択ボタン */
	private SJctrButtonDataModel selPoolVolButton=null;

	/** DataController */
	private SJctrExpandPoolDC expDC = null;

	/**
	 * Passed to initDriveTypeCombo. initPoolVolSelArea chooses MIX_SET only when the pool kind is
	 * not 8 and bit 0x80 of the tier control info is set.
	 */
	public static final int UNIFY_SET = 0;
	public static final int MIX_SET = 1;

	/**	共通ユーティリティ */
	private SJctrComUtility comUtil = null;

	/**	ボリュームタイプ */
	private byte[] byVolTypeList =
	{
			0,
			1
	};

	/**	RaidLevelリスト */
	private int[] iRaidLevList =
	{
			0,
			8194,
			8197,
			8198,
			8199,
			8200
	};

	/**	HM向けRaidLevelリスト */
	private int[] iRaidLevListHM =
	{
			0,
			8194,
			8197,
			8202,
			8196,
			8198,
			8199,
			8208,
			8200
	};

	//DriveTypeリスト
	private int[] iDriveTypeList =
	{
			0,
			1
	};

	//HDD回転数リスト
	private int[] iHddRpmList =
	{
			15000,
			10000,
			7200
	};

	/**
	 * コンストラクタ。<BR>
	 * １．ドライブタイプコンボ<BR>
 		１－１．使用する部品をもとに、コンボを作成し、SJctrDataModel(super)に接続 <BR>
 		１－２．ドライブタイプコンボのリスナを設定 <BR>
	 * ２．レイドレベルコンボ<BR>
	 * ２－１．使用する部品をもとに、コンボを作成し、SJctrDataModel(super)に接続 <BR>
	 * ３．選択ボタン<BR>
 		３－１．使用する部品をもとに、ボタンを作成し、SJctrDataModel(super)に接続 <BR>
	 * 	３－２．選択ボタンリスナ作成<BR>
		３－３．選択ボタンにボタンリスナを設定<BR>
	 * ４．HMの場合はHM向けRaidLevelリストを使用する<BR>
	 *<BR>
	 * 引数：無し <BR>
	 * 戻り値：無し <BR>
	 */
	public SJctrExpandPoolPoolVolSelArea() {
		driveTypeCombo = new SJctrComboBoxDataModel();
		// The key COM_DRIVETYPE is how the parent data model reaches this combo.
		this.addDataModel("COM_DRIVETYPE", driveTypeCombo);
		// Fires only when isSelect is true, so deselection raises nothing. The DRIVETYPE message
		// is sent from the outer area, not from the combo.
		driveTypeCombo.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e){
				if (e.isSelect()){
					SJctrExpandPoolPoolVolSelArea.this.fireMessageEvent
					(	SJctrExpandPoolDC.SELECT_EXP_MSG.DRIVETYPE);
				}
			}
		});

		// Gets no listener here; its items depend on the drive type chosen and are rebuilt by
		// initRaidLevCombo.
		raidLevCombo = new SJctrComboBoxDataModel();
		this.addDataModel("COM_RAID_LEVEL", raidLevCombo);

		// The action listener receives this area, so it can read the current drive type and RAID
		// level selections through the getters below.
		selPoolVolButton = new SJctrButtonDataModel();
		this.addDataModel("COM_SELECT_BTN", selPoolVolButton);
		// ボタンリスナの作成
		SJctrExpandPoolActionListener expActLsnr = new SJctrExpandPoolActionListener(this);
		// SelectButton構成要素にリスナー追加
		selPoolVolButton.addItemSelectListener(expActLsnr);
		// Swapped once in the constructor, so every later read of iRaidLevList uses the nine-entry
		// list when isHM is true and the six-entry list otherwise. This includes the check list
		// built in initRaidLevCombo.
		if (SJctrDataController.isHM()) {
			iRaidLevList = iRaidLevListHM;
		}

	}

	/**
	 * SJctrComUtilityを設定する。<BR>
	 * １．SJctrComUtilityとDataControllerの設定<BR>
	 *<BR>
	 * 引数：SJctrComUtility util 共通ユーティリティ <BR>
	 * 戻り値：無し <BR>
	 */

	@Override
	public void initGuidance(SJctrComUtility util) {
		this.comUtil = util;
		// The cast assumes the owning data controller is an SJctrExpandPoolDC. expDC is read by
		// every cache lookup in this class, so this call must precede them.
		this.expDC = (SJctrExpandPoolDC)getDataController();
	}

	/**
	 * 画面情報の初期化処理を行う。<BR>
	 * １．ドライブタイプコンボの初期化<BR>
	 * ２．レイドレベルコンボの初期化<BR>
	 * ３．選択ボタンの初期化<BR>
	 * ４．選択数量・選択容量の初期化<BR>
	 *</BR>
	 * @param 無し <BR>
	 * @return 無し <BR>
	 * @exception無し <BR>
	 */
	public void initPoolVolSelArea() {
		// Example: kind 2 with tier control info 0x81 gives 0x81 & 0x80 = 0x80, so MIX_SET. Kind 8
		// stays UNIFY_SET whatever the bits are.
		int iSet = UNIFY_SET;
		byte byPoolKind = expPoolKind();
		int iTierControlInfo = exeControlInfo();

			if(8 != byPoolKind){
				if( 0 != ( iTierControlInfo & 0x80 ) ) {
					iSet = MIX_SET;
				}
			}
			//ドライブタイプコンボの初期化
			this.initDriveTypeCombo( iSet );
			//レイドレベルコンボの初期化
			this.initRaidLevCombo();
			//選択ボタンの初期化
			this.initSelPoolVolButton();
			//選択数量・選択容量の初期化
			this.initTotalSelected();
	}

	/**
	 *  プール種別取得<BR>
	 * <BR>
	 * <BR>
	 * @param なし
	 * @return プールタイプ
	 * @throws なし
	 */
	public byte expPoolKind() {
		SJmoPoolDetail poolDetail = null;
		SJmoPoolVolDetail selPoolVolDetail = null;
		// Only the first related pool volume identifies the target pool.
		List<SJmoPoolVolDetail> relatePoolVolDataList = new ArrayList<SJmoPoolVolDetail>(expDC.getCache("KEY_CLASS_RELATE_POOLVOL"));
		//	プールボリューム情報にPoolID等のプール情報を取得する
		selPoolVolDetail = relatePoolVolDataList.get(0);

		// プール情報一覧を取得する
		List<SJmoPoolDetail> poolDetailList = new ArrayList<SJmoPoolDetail>(this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		// The cache is copied and then sorted, leaving the cached order untouched. binarySearch
		// gives a defined result only on a list sorted by the same ordering.
		Collections.sort(poolDetailList);
		int iPoolDtlIdx =  Collections.binarySearch(poolDetailList, selPoolVolDetail);
		// A negative index means no pool detail matched the pool volume; a warning is logged and
		// the error dialog is shown.
		if (0 > iPoolDtlIdx) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "PoolDetail not found");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		poolDetail = poolDetailList.get(iPoolDtlIdx);

		byte bRetPoolKind= poolDetail.getPoolKind();	// プール種別
		
		return bRetPoolKind;
	}


	/**
	 * ドライブタイプコンボを初期化する。<BR>
	 * １．コンボクリア<BR>
	 * １－１．driveTypeCombo.removeAllItems()にて全項目を削除する。<BR>
	 * ２．“混在可能”の追加<BR>
	 * ２－１．ガイダンスから“混在可能”の文字列を取得する<BR>
	 * ２－２．取得した文字列をdriveTypeCombo.addItem()で追加する<BR>
	 * ３．拡張ドライブの追加<BR>
	 * ３－１．拡張ドライブ候補リストから作成したMapを取得<BR>
	 * ３－２．Mapに含まれるドライブタイプをコンボに追加<BR>
	 * ４．コンボの初期選択項目を表示<BR>
	 *</BR>
	 * @param 	 iSet 設定種別 <BR>
	 * @return 無し <BR>
	 * @exception無し <BR>
	 */
	public void initDriveTypeCombo(int iSet) {

		HashMap driveKeyMap = null;
		int iCnt = 0;
		int iCount = 0;
		int iDriveType =0;
		int iHddRpm = 0;
		String strDriveType ="";
		ArrayList<String> chkList =new ArrayList<String>();
		List poolVolCandList=null;
		String strDrivetype = "";

		if(comUtil==null){
			SJctrLogUty.warn(getClass().getSimpleName(), "initDriveTypeManualCombo", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}

		// コンボクリア
		this.driveTypeCombo.removeAllItems();

		//“混在可能”の追加
		String strAny =comUtil.getGuidance("POOL_MIXABLE");
		// Added first, so the mixable entry always sits at index 0 and is available as the
		// fallback selection below.
		this.driveTypeCombo.addItem(strAny);

		// 拡張ドライブの追加
		//ドライブタイプ一覧の取得
		if (null ==this.expDC) {
			SJctrLogUty.warn(getClass().getSimpleName(), "initDriveTypeManualCombo", "expDC null");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		// getMapFromList groups the candidate volumes into a map whose keys are compared with
		// drive type display strings. Only keys found there become combo items.
		poolVolCandList=new ArrayList<SJmoLdevDetail>(this.expDC.getCache("KEY_CLASS_EXP_POOLVOL_CAND"));
		// ドライブタイプ毎のMapから一覧を抽出
		driveKeyMap = this.comUtil.getPoolUtility().getMapFromList(poolVolCandList);
		// The first check string uses drive type 5 with rpm 0, so it is listed ahead of the HDD
		// types.
		iHddRpm = 0;
		strDriveType =this.comUtil.getPoolUtility().
				toDriveTypeRpmDisplay(0 , 5, iHddRpm);

			chkList.add(strDriveType);

		// Drive type is the outer loop. Two types by three speeds gives six strings: type 0 at
		// 15000, 10000 and 7200, then type 1 at the same speeds.
		for(iCnt=0 ; iCnt < iDriveTypeList.length ; iCnt++){
			for(iCount=0 ; iCount < iHddRpmList.length ; iCount++){
				iDriveType = iDriveTypeList[iCnt];
				iHddRpm = iHddRpmList[iCount];
				strDriveType =this.comUtil.getPoolUtility().
						toDriveTypeRpmDisplay(0 , iDriveType, iHddRpm);
				chkList.add(strDriveType);
			}
		}
		iDriveType = 0;
		iHddRpm = 0;
		strDriveType =this.comUtil.getPoolUtility().
				toDriveTypeRpmDisplay(1, iDriveType, iHddRpm);
		// A final string built with first argument 1 closes the list, making eight check strings.
		// This fixed order, not the map's order, sets the combo's item order.
		chkList.add(strDriveType);
		for(iCnt = 0 ; iCnt < chkList.size() ; iCnt++ ){
			String strDrive = chkList.get(iCnt);
			// A drive type with no candidates never appears, since only strings present in the
			// candidate map are added.
			if (driveKeyMap.containsKey(strDrive)){
				this.driveTypeCombo.addItem(strDrive);
			}
		}

		// プールテーブルより初期選択項目を取得し設定する。
		List<SJmoPoolDetail> poolDetailList = null;
		poolDetailList = new ArrayList<SJmoPoolDetail>(this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		// The initial selection comes from the first entry of the cache copy as it stands, without
		// the sort and search used by expPoolKind.
		SJmoPoolDetail poolDetail = poolDetailList.get(0);
		strDrivetype=  this.comUtil.getPoolUtility().toPoolDriveTypeDisplay(poolDetail, false);
		String strMixed =comUtil.getGuidance("MIXED");
		// A pool whose drive type displays as the MIXED guidance is mapped to the mixable entry
		// before the lookup.
		if (strDrivetype.equals(strMixed)){
			strDrivetype = strAny;
		}
		// ドライブタイプの初期値設定
		if (driveKeyMap.containsKey(strDrivetype)){
			this.driveTypeCombo.setSelection(strDrivetype);
		} else {
			this.driveTypeCombo.setSelection(strAny);
		}
	}

	/**
	 * レイドレベルコンボを初期化する。<BR>
	 * １．コンボクリア<BR>
	 * ２．“混在可能”の追加<BR>
	 * ３．選択ドライブタイプに対するレイドレベルリストを取得し、該当する文字列をraidLevCombo.addItem()で追加する。<BR>
	 * ３－１．拡張ドライブ候補一覧をドライブタイプ毎のMapに変換<BR>
	 * ３－２．ドライブタイプに対するレイドレベルのリストを生成<BR>
	 * ４．コンボの初期選択項目を表示<BR>
	 * ５．コンボの活性制御<BR>
	 *</BR>
	 * @param 	 無し <BR>
	 * @return 無し <BR>
	 * @exception無し <BR>
	 */
	public void initRaidLevCombo() {

		int iCnt = 0;
		int iCount = 0;
		byte byVolType = 0;
		int iRaidLev = 0;
		HashMap riadLevkeyMap = new HashMap();
		List<HashMap> raidLevelList = new ArrayList<HashMap>();
		String strRaidLev = "";
		List poolVolCandList = new ArrayList();
		HashMap driveKeyMap = new HashMap();
		String strAny = "";
		ArrayList<SJmoLdevDetail> chkLdevList = new ArrayList<SJmoLdevDetail>();
		SJmoLdevDetail ldevDetail = null;
		SJmoLdevDetail ldevDtl = null;
		ArrayList<String> chkraidList = new ArrayList<String>();
		String strSelDriveType ="";
		boolean bRaidLevelMixable = false;

		// The drive type selection is read first, so initDriveTypeCombo must already have set it.
		// Every branch below depends on whether it equals the mixable guidance.
		strSelDriveType =this.driveTypeCombo.getSelection();

		// コンボのクリア
		raidLevCombo.removeAllItems();

		if(comUtil==null){
			SJctrLogUty.warn(getClass().getSimpleName(), "initRaidLevCombo", "comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		if (null ==this.expDC) {
			SJctrLogUty.warn(getClass().getSimpleName(), "initDriveTypeManualCombo", "expDC null");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		poolVolCandList=new ArrayList<SJmoLdevDetail>(this.expDC.getCache("KEY_CLASS_EXP_POOLVOL_CAND"));
		driveKeyMap = this.comUtil.getPoolUtility().getMapFromList(poolVolCandList);

		//“混在可能”の追加
		strAny =comUtil.getGuidance("POOL_MIXABLE");
		// Tier操作制御情報の取得
		int iTierControlInfo = exeControlInfo();
		if(strSelDriveType.compareTo(strAny)==0){
			// With the mixable drive type, every per-type map is gathered, so RAID levels from all
			// drive types are offered.
			raidLevelList =this.comUtil.getPoolUtility().getAllMapFromMap(driveKeyMap);
			// プール種別が2の場合
			if (2 == this.expPoolKind()){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, true);
				if( 0 != ( iTierControlInfo & 0x80 ) ) {
					this.raidLevCombo.addItem(strAny);
				}
				else if( true == bRaidLevelMixable ){
					this.raidLevCombo.addItem(strAny);
				}
			}
			// プール種別が8の場合
			else if(8 == this.expPoolKind()){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, false);
				if( true == bRaidLevelMixable ){
					this.raidLevCombo.addItem(strAny);
				}
			}
		}else {
			// 選択ドライブタイプのMapを取得
			riadLevkeyMap =this.comUtil.getPoolUtility().getMapFromMap(driveKeyMap, strSelDriveType);
			raidLevelList.add(riadLevkeyMap);

			// Applies the same kind-based rules as the mixable branch, so the mixable RAID entry,
			// when added, is always the first item.
			byte byPoolType = expPoolKind();
			if (byPoolType == 8){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, false);
			}else if (byPoolType == 2){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, true);
			}
			if(byPoolType == 8 && bRaidLevelMixable == true){
				this.raidLevCombo.addItem(strAny);			
			}
			else if(byPoolType == 2 && (iTierControlInfo & 0x80) == 0x80){
				this.raidLevCombo.addItem(strAny);			
			}
			else if(byPoolType == 2 && bRaidLevelMixable == true){
				this.raidLevCombo.addItem(strAny);			
			}
		}

		// ボリュームタイプ、レイドレベルの確認用リストの生成
		for(iCnt=1 ; iCnt < iRaidLevList.length ; iCnt++){
			ldevDtl = new SJmoLdevDetail();
			byVolType = byVolTypeList[0];
			ldevDtl.setByVolumeType(byVolType);
			iRaidLev = iRaidLevList[iCnt];
			ldevDtl.setIRaidLevel(iRaidLev);
			chkLdevList.add(ldevDtl);
		}
		ldevDtl = new SJmoLdevDetail();
		byVolType = byVolTypeList[1];
		ldevDtl.setByVolumeType(byVolType);
		iRaidLev = iRaidLevList[0];
		ldevDtl.setIRaidLevel(iRaidLev);
		chkLdevList.add(ldevDtl);

		// Each check detail becomes its RAID display string; this order becomes the combo order.
		for (iCnt = 0 ; iCnt < chkLdevList.size() ; iCnt++ ){
			ldevDetail =chkLdevList.get(iCnt);
			strRaidLev = this.comUtil.getLdevUtility().toRaidLevelDisplay(ldevDetail);
			chkraidList.add(strRaidLev);
		}

		// Each level is added at most once: the inner loop breaks at the first map containing it,
		// so a level found under several drive types is not duplicated.
		for(iCnt = 0 ; iCnt < chkraidList.size() ; iCnt++ ){
			String strRaidLevel = chkraidList.get(iCnt);
			for (iCount=0 ; iCount < raidLevelList.size() ; iCount++){
				riadLevkeyMap =raidLevelList.get(iCount);
				if (riadLevkeyMap.containsKey(strRaidLevel)){
					raidLevCombo.addItem(strRaidLevel);
					break;
				}
			}
		}

		// プールテーブルより初期選択項目を取得し設定する。
		List<SJmoPoolDetail> poolDetailList = null;
		// The pool's RAID level is also read from the first cached pool detail.
		poolDetailList = new ArrayList<SJmoPoolDetail>(this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		SJmoPoolDetail poolDetail = poolDetailList.get(0);
		String strRaidLevel =  this.comUtil.getPoolUtility().toPoolRaidLevelDisplay(poolDetail);
		String strMixed = comUtil.getGuidance("MIXED");
		// レイドレベルの初期値設定
		// プールのレイドタイプが混在の場合
		if(strRaidLevel.equals(strMixed)){
			// ドライブタイプが混在可能の場合
			if(strSelDriveType.compareTo(strAny) == 0 ){
				// Both the pool RAID level and the drive type are mixed or mixable here, so the
				// mixable entry is selected.
				this.raidLevCombo.setSelection(comUtil.getGuidance("POOL_MIXABLE"));
			} else {
				// Index 0 is the first item, which is the mixable entry whenever one was added.
				this.raidLevCombo.setSelectedIndex(0);
			}
		} else {
			// getItem returns null when the pool's RAID level was not added, so index 0 is chosen
			// instead.
			if (null != this.raidLevCombo.getItem(strRaidLevel)) {
				this.raidLevCombo.setSelection(strRaidLevel);
			} else {
				this.raidLevCombo.setSelectedIndex(0);
			}
		}

		// レイドレベルコンボの活性制御
		this.raidLevCombo.setEnable(false);

		if((strSelDriveType.compareTo(strAny) == 0)){
			// プール種別が2あるいは8の場合
			if( (2 == this.expPoolKind() || 8 == this.expPoolKind()) && true == bRaidLevelMixable ){
				this.raidLevCombo.setEnable(true);
			}
		}else{
			// bRaidLevMix is recomputed for kind 2 or 8. For other kinds, bRaidLevelMixable keeps
			// its earlier value, which stays false.
			if (expPoolKind() == 2){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, true);
			}else if (expPoolKind() == 8){
				bRaidLevelMixable = this.comUtil.getPoolUtility().bRaidLevMix(driveKeyMap, false);
			}
			// With a specific drive type, a set tier bit 0x80 also enables the combo, even when
			// mixing is not reported.
			if( true == bRaidLevelMixable || (iTierControlInfo & 0x80)!=0 ){
				this.raidLevCombo.setEnable(true);
			}
		}
	}

	/**
	 * 選択ボタンを初期化する。<BR>
	 * @param なし <BR>
	 * @return 無し <BR>
	 * @exception無し <BR>
	 */
	public void initSelPoolVolButton() {
	}

	/**
	 * 「選択数」と「選択容量」の表示を初期化する。<BR>
	 * １．画面の選択数、容量の初期化<BR>
	 * @param なし <BR>
	 * @return 無し <BR>
	 * @exception無し <BR>
	 */
	public void initTotalSelected(){
		// 画面の選択数、容量の初期化
		setTotalSelectedPoolVol("");
		// Empty strings blank both fields until a selection is made.
		setTotalSelectedCapa("");
	}

	/**
	 * 選択数量を画面に表示する<BR>
	 * <BR>
	 * @param strDisp 選択数に表示する文字列
	 * @return なし
	 * @throws なし
	 */
	public void setTotalSelectedPoolVol(String strDisp){
		// Written into the shared managed data under COM_SLCT_NUM, where the screen reads the
		// selected count.
		this.getManageData().setData("COM_SLCT_NUM", strDisp);
	}

	/**
	 * 選択容量を画面に表示する<BR>
	 * <BR>
	 * @param strDisp 選択容量に表示する文字列
	 * @return なし
	 * @throws なし
	 */
	public void setTotalSelectedCapa(String strDisp){
		// Written under COM_SLCT_CAP, the key for the selected capacity display.
		this.getManageData().setData("COM_SLCT_CAP", strDisp);
	}

	/**
	 * 選択中のドライブタイプの文字列を取得し、返す。<BR>
	 * 引数：無し <BR>
	 * 戻り値：String(ドライブタイプ文字列) <BR>
	 * @return String(ドライブタイプ文字列) <BR>
	 */
	public String getStrDriveType(){
		String strDrive ="";
		// Returns the display string as shown, the same form the combo was filled with and that
		// initRaidLevCombo compares against the mixable guidance.
		strDrive = this.driveTypeCombo.getSelection();
		return strDrive;
	}

	/**
	 * 選択中のRAIDレベルの文字列を取得し、返す。<BR>
	 * 引数：無し <BR>
	 * 戻り値：String(RAIDレベル文字列) <BR>
	 * @return String(RAIDレベル文字列) <BR>
	 */
	public String getStrRaidLev(){
		String strRaidLev ="";
		strRaidLev = this.raidLevCombo.getSelection();
		return strRaidLev;
	}

	// ドライブタイプコンボのリスナ有効/無効を設定する
	public void setDriveTypeEventListner(boolean bFlg){
	 this.driveTypeCombo.setEnableListener(bFlg);
	}

	// レイドレベルコンボのリスナ有効/無効を設定する
	public void setRaidLevEventListner(boolean bLisFlg){
		this.raidLevCombo.setEnableListener(bLisFlg);
	}


	// 対象プールのTier操作制御情報を取得する
	public int exeControlInfo(){
		SJmoPoolDetail poolDetail = null;
		SJmoPoolVolDetail selPoolVolDetail = null;
		// Uses the same lookup as expPoolKind: the first related pool volume, a sorted copy of the
		// pool details, then a binary search. Only the field read differs.
		List<SJmoPoolVolDetail> relatePoolVolDataList = new ArrayList<SJmoPoolVolDetail>(expDC.getCache("KEY_CLASS_RELATE_POOLVOL"));
		//	プールボリューム情報にPoolID等のプール情報を取得する
		selPoolVolDetail = relatePoolVolDataList.get(0);

		// プール情報一覧を取得する
		List<SJmoPoolDetail> poolDetailList= new ArrayList<SJmoPoolDetail>(this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		Collections.sort(poolDetailList);
		int iPoolDtlIdx =  Collections.binarySearch(poolDetailList, selPoolVolDetail);
		if (0 > iPoolDtlIdx) {
			SJctrLogUty.warn(getClass().getSimpleName(), "exeControlInfo", "PoolDetail not found");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		poolDetail = poolDetailList.get(iPoolDtlIdx);

		// initPoolVolSelArea and initRaidLevCombo test this value against bit 0x80.
		int bRetTierControlInfo= poolDetail.getITierControlInfo();	// Tier操作制御情報
		return bRetTierControlInfo;

	}

	// 対象プールのRAIDレベルを取得する
	public int poolRaidlevel(){
		SJmoPoolDetail poolDetail = null;
		SJmoPoolVolDetail selPoolVolDetail = null;
		// The same lookup again, returning the matched pool's RAID level as a raw int rather than
		// the display string used for combo selection.
		List<SJmoPoolVolDetail> relatePoolVolDataList = new ArrayList<SJmoPoolVolDetail>(expDC.getCache("KEY_CLASS_RELATE_POOLVOL"));
		//	プールボリューム情報にPoolID等のプール情報を取得する
		selPoolVolDetail = relatePoolVolDataList.get(0);

		// プール情報一覧を取得する
		List<SJmoPoolDetail> poolDetailList= new ArrayList<SJmoPoolDetail>(this.expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		Collections.sort(poolDetailList);
		int iPoolDtlIdx =  Collections.binarySearch(poolDetailList, selPoolVolDetail);
		if (0 > iPoolDtlIdx) {
			SJctrLogUty.warn(getClass().getSimpleName(), "poolRaidlevel", "PoolDetail not found");
			SJctrPoolUtility.SJctrErrorDialog(
					107007);
		}
		poolDetail = poolDetailList.get(iPoolDtlIdx);

		int bRetRaidLevel= poolDetail.getRaidLevel();	// RAIDレベル
		return bRetRaidLevel;
	}

}
