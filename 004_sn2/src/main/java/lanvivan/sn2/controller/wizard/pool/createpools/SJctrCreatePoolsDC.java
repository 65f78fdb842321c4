/*
 * Builds new pool definitions for a wizard step entirely in memory, passing data through the
 * shared cache inherited from SJctrWizardDataController. checkConstructData narrows the cached
 * LDEVs to OP and MF pool-volume candidates. Each candidate set is kept as a one-element list
 * holding a drive-type map of RAID-level maps of LDEV lists. makeDataModel then applies the
 * license flags and initial selections to the registered parts, and initListener routes each
 * SELECT_CP_MSG key to a handler that resets the dependent parts with their listeners paused.
 * ManualAddEvent validates the form and calls createPoolsData to move the selected LDEVs from the
 * candidates into pool records, DeleteEvent puts them back, and selectNextTask hands the pool
 * table to the LDEV creation task.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import java.util.Collections;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizeHDP;

/**
 * The constructor creates every cp* part before any handler can run. Handlers therefore assume
 * these fields are non-null. They share state only through the form fields below and the inherited
 * cache.
 */
public class SJctrCreatePoolsDC extends SJctrWizardDataController {
	/** 画面ID(固定値) */
	public static final int DISP_ID = 16790017;

	// 各種部品がButtonEventを通知するときの書式
	public enum SELECT_CP_MSG implements SJctrNotifyState {
		//部品選択イベント
		ATTR,										// 属性
		/**
		 * SYSTEMTYPE, like ATTR, TIERINFO and DATADIRECTMAPPING, is fired only when the part
		 * reports a selection (event.isSelect()). Deselection events of these parts never reach a
		 * handler.
		 */
		SYSTEMTYPE,									// システムタイプ
		TIERINFO,									// 階層
		/**
		 * HRTCHECK is fired on every change of the check box, selected or not. Both checking and
		 * unchecking therefore reach hrtCheckBoxEvent.
		 */
		HRTCHECK,									// チェックボックス(高速Tier)
		DATADIRECTMAPPING,							// チェックボックス(Tierの再配置)
		DRIVETYPE,									// ドライブタイプ
		RAIDLEV,									// RAIDレベル
		/**
		 * SEL_POOLVOL is routed to SelPoolVolEvent, which opens the pool volume selection dialog.
		 * SLCT_VOL_AREA, further down, goes to PoolVolumesSelectionEvent instead, even though the
		 * two carry the same Japanese label.
		 */
		SEL_POOLVOL,								// プールボリューム選択エリア
		TIERTYPE,									// Tierタイプ
		/**
		 * EXEINT reaches ExeIntEvent, which refreshes only the monitoring period of the tier type
		 * area.
		 */
		EXEINT,										// 実行間隔
		//ボタン選択イベント
		ADD,										// 追加ボタン
		/**
		 * ADD is posted by the COM_ADD button model created in initDataModel. DELETE is routed to
		 * DeleteEvent, which removes the selected table rows.
		 */
		DELETE,										// 削除ボタン
		//各種エリアのデータ変更イベント
		SELPOOL_DETAIL,								// プール選択エリア
		CRPOOL_DETAIL,								// プール構成エリア
		/**
		 * SLCT_VOL_AREA is handled by PoolVolumesSelectionEvent. That handler rebuilds the combos
		 * or the automatic area depending on the manual/auto selection mode radio.
		 */
		SLCT_VOL_AREA,								// プールボリューム選択エリア
		RSG,										// リソースグループ
		PERFORMANCE,								// パフォーマンス指定(外部ドライブ)
		/**
		 * CAPA_TXT drives CapacityTextEvent, which turns the typed capacity into an automatic pool
		 * configuration and caches its LDEVs as the current selection.
		 */
		CAPA_TXT,									// 容量
		CAPA_UNIT,									// 容量単位
		/**
		 * SEL_POOL_CONFIG is handled by SelPoolConfigurationPatternEvent. That handler opens a
		 * dialog listing at most five automatic configuration patterns for the current capacity.
		 */
		SEL_POOL_CONFIG,							// プール構成選択
	};

	/** Createアクション一覧 */
	private static final SJctrActionDefine[] DP_ACT = { SJctrActionDefine.ACT_CREATELDEV };
	/**Createアクション一覧(クイックサマリ参照用) */
	private static final SJctrActionDefine[] QS_ACT = { };

	/** プールVOL候補のキャッシュキー(OP) */
	public final static String KEY_CLASS_CP_POOLVOL_CAND = "KEY_CLASS_CP_POOLVOL_CAND";
	/** プールVOL候補のキャッシュキー(MF) */
	public final static String KEY_CLASS_CP_MFPOOLVOL_CAND = "KEY_CLASS_CP_MFPOOLVOL_CAND";
	/** DP容量再計算引数 */
	public final static String KEY_CLASS_ALLBASICDATA = "KEY_CLASS_ALLBASICDATA";
	/** DPプールVOL残りのキャッシュキー */
	public final static String KEY_DP_REST = "KEY_DP_REST";


	// アイテム部品定義
	private SJctrCreatePoolsAttribute cpAttribute;
	private SJctrCreatePoolsTierInfo cpTierInfo;
	private SJctrCreatePoolsHrtCheckBox cpHrtCheckBox;
	private SJctrCreatePoolsDataDirectMapping cpDataDirectMapping;
	private SJctrCreatePoolsPoolVolSelArea cpPoolVolSelArea;
	private SJctrCreatePoolsSubscription cpSubscription;
	private SJctrCreatePoolsPoolNameArea cpPoolNameArea;
	private SJctrCreatePoolsPoolID cpPoolId;
	private SJctrCreatePoolsTierTypeArea cpTierTypeArea;
	private SJctrCreatePoolsTableModel cpTable;
	private SJctrFooterDataModel footer;
	private SJctrCreatePoolsWarningThreshold cpWarThreshold;
	private SJctrCreatePoolsDepletionThreshold cpDepThreshold;
	private SJctrCreatePoolsSystemType cpSysType;
	private SJctrCreatePoolsBufNewPageArea cpTierNewPage;
	private SJctrCreatePoolsBufTierRelocationArea cpTierRelocation;
	/**
	 * createAutoPoolConfig replaces this field for the selected system type. When the
	 * SJcAutoPoolConfig constructor throws, the previous value, possibly null, stays in place.
	 * addPoolVolDetailData and addPoolVolCandData test it for null before reporting added or
	 * removed volumes.
	 */
	public SJcAutoPoolConfig autoPoolConf = null;
	/**
	 * cpBlockadePoolVols and cpPoolFull are two instances of the same option model, told apart
	 * only by their registration keys. setPoolSystemOpetion presets them from the SOM flag bits
	 * 0x40000000 and 0x80000000. addPoolDetailData writes the same bits into the pool option flag.
	 */
	private SJctrCreatePoolsSystemPoolOpetion cpBlockadePoolVols;
	private SJctrCreatePoolsSystemPoolOpetion cpPoolFull;


	/**
	 * Set from the first pool summary in the cache by checkConstructData. setPoolSystemOpetion
	 * reads its SOM flag, so chkPoolSystemOption must not run with the license check passing
	 * before checkConstructData has set this field.
	 */
	private SJmoPoolSummary poolSummaryInfo = null;
	/**
	 * This list is kept in SJmoPgIndex order so Collections.binarySearch can find groups in it.
	 * ManualAddEvent inserts at the returned insertion point, addPoolVolCandData removes entries
	 * it finds, and refCPNfCompressionLdevBasicData only searches it.
	 */
	private List<SJmoPgIndex> UnusableNfPgList = null;					//NF圧縮で使用不可のPG pgIndex
	/**
	 * Keyed by SJmoPgIndex.getIndex() of a parity group. refCPNfCompressionLdevBasicData parks
	 * here the candidates of groups found in UnusableNfPgList. addPoolVolCandData returns them to
	 * the candidates and drops the key once the group is usable again.
	 */
	private HashMap<Integer, List<SJmoLdevDetail> > unUsedLdevMap = null; // 非選択PG候補にあったLdevの保持


	// ファイル入出力用　属性
	private String strAttr = "";
	// ドライブタイプ
	private String strDriveType = "";
	// RAIDレベル
	private String strRaidLev = "";
	// サブスクリプション
	private String strSubscript = "";
	// 割当容量固定
	private String strFix = "";
	// 開始
	private String strStart = "";
	// プールID
	private String strPoolId = "";
	// 閾値
	private String strThreshold = "";
	/**
	 * An empty value is allowed for the depletion threshold. For a DP pool, addPoolDetailData then
	 * stores threshold mode 1 with a fixed threshold of 80 instead of a depletion threshold.
	 */
	private String strDepThreshold = "";
	// 階層情報
	private String strTierInfo = "";
	// 高速Tier
	private boolean bHrt = false;
	// Tierデータ再配置
	private String strDataDirectMapping = "";
	// Tierタイプ(auto)
	private String strTierType = "";
	// Tierタイプ実行間隔(auto)
	private String strExeInt = "";
	// Tierタイプ(auto)開始時刻
	private String strStartTime = "";
	// Tierタイプ(auto)終了時刻
	private String strEndTime = "";
	// システムタイプ
	private String strSystemType = "";
	// 階層移動モード
	private String strMonMode = "";
	// 再配置速度
	private byte byRelocationSpeed = (byte) 0;
	// 新規ページ(Auto Tier)
	private String strNewPageTier1 = "";
	/**
	 * The three new-page and three relocation texts are captured by ManualAddEvent.
	 * getStrNewpageField and getStrRelocateFromField map tier numbers 1 to 3 onto them, and
	 * addPoolDetailData parses them as short values.
	 */
	private String strNewPageTier2 = "";
	private String strNewPageTier3 = "";
	// 再配置(Auto Tier)
	private String strRelocate1 = "";
	private String strRelocate2 = "";
	private String strRelocate3 = "";


	// ファイル入出力用ここまで

	// 外部ドライブパフォーマンス
	private HashMap<String, Short> mapSelectExtLdevPerformance = null;
	//閉塞プールVOL
	private String strBlockadePool = "";
	//プールフル
	private String strPoolFull = "";
	//ログ出力用識別子
	public static final String CREATE_PL = "CREATE_PL";
	//階層情報存在FLG
	private boolean tierFlg = false;
	/**
	 * Both tier flags are set true by checkConstructData and cleared by checkCpLicenseAuthorize
	 * when licenses are absent. getTierEnableFlg and getMFTierEnableFlg turn them into 1 or 0 for
	 * the part initializers.
	 */
	private boolean mfTierFlg= false;
	//高速Tier情報存在FLG
	private boolean hrtFlg = false;
	//容量アクティベーションライセンス有無
	//OP用
	private boolean iDpLicenseFlg = true;
	private boolean iTiLicenseFlg = true;
	/**
	 * iPbTSMLicenseFlg is true only when both the DP license and PPID_HDTPM pass. It gates tierFlg
	 * and is a prerequisite for bMfPbTSMLicenseFlg and bHrtLicenseFlg.
	 */
	private boolean iPbTSMLicenseFlg = true;
	//MF用
	private boolean bMfDpLicenseFlg = true;
	/**
	 * bMfPbTSMLicenseFlg needs iPbTSMLicenseFlg, bMfDpLicenseFlg and PPID_MFDT together. When
	 * false, it clears mfTierFlg in checkCpLicenseAuthorize.
	 */
	private boolean bMfPbTSMLicenseFlg = true;
	//機能アクティベーションライセンス有無
	private boolean bHrtLicenseFlg = true;
	//DRUライセンス
	private boolean bDRULicenseFlg = true;
	//OP pool候補有無フラグ
	private boolean opPoolVolCandFlg = false;
	//MF pool候補有無フラグ
	private boolean mfPoolVolCandFlg = false;
	//Button押下フラグ
	private boolean opButtonEnable = false;
	/**
	 * Together with opButtonEnable, this flag records whether each system type radio was enabled
	 * after makeDataModel. systemTypeButtonEnableBack re-enables only radios that were enabled
	 * then, after ManualAddEvent had disabled the unselected one.
	 */
	private boolean mfButtonEnable = false;

	/**
	 * createAutoPoolConfig sets this flag true when the automatic configuration was built and
	 * false when building it threw.
	 */
	public boolean autoSlctButtonFlg = false;
	/**
	 * コンストラクタ
	 */
	public SJctrCreatePoolsDC() {
		super(DISP_ID);

		// initDataModel creates and registers the parts and their select listeners. initListener
		// then binds each message key those listeners fire to its handler.
		initDataModel();
		initListener();
	}

	/**
	 * データモデルを作成
	 */
	private void initDataModel() {

		// 属性
		cpAttribute = new SJctrCreatePoolsAttribute();
		addDataObjectModel("COM_ATTR", cpAttribute);
		// Only events where isSelect() is true post ATTR. A deselection of the previous attribute
		// therefore never runs attributeEvent.
		cpAttribute.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SELECT_CP_MSG.ATTR);
				}
			}
		});

		// システムタイプ
		cpSysType = new SJctrCreatePoolsSystemType();
		addDataObjectModel("COM_SYSTEM_TYPE", cpSysType);
		cpSysType.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SELECT_CP_MSG.SYSTEMTYPE);
				}
			}
		});

		// 階層情報
		cpTierInfo = new SJctrCreatePoolsTierInfo();
		addDataObjectModel("COM_TIER", cpTierInfo);
		cpTierInfo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SELECT_CP_MSG.TIERINFO);
				}
			}
		});

		// 高速Tierチェックボックス
		cpHrtCheckBox = new SJctrCreatePoolsHrtCheckBox();
		addDataObjectModel("COM_HRT_CHK", cpHrtCheckBox);
		// Unlike the other select listeners here, this one posts HRTCHECK without testing
		// isSelect(), so unchecking the box runs hrtCheckBoxEvent as well.
		cpHrtCheckBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SELECT_CP_MSG.HRTCHECK);
			}
		});

		// データ再配置
		cpDataDirectMapping = new SJctrCreatePoolsDataDirectMapping();
		addDataObjectModel("COM_MAPPING_DATA", cpDataDirectMapping);
		cpDataDirectMapping.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SELECT_CP_MSG.DATADIRECTMAPPING);
				}
			}
		});

		// プールボリューム選択エリア
		cpPoolVolSelArea  = new SJctrCreatePoolsPoolVolSelArea();
		// No select listener is attached to this area here. The handlers below switch its drive
		// type, RAID level, RSG, performance, capacity and selection listeners on and off through
		// its set...EventListner methods.
		addDataObjectModel("COM_POOLVOL_SELECT", cpPoolVolSelArea);

		// サブスクリプション
		cpSubscription = new SJctrCreatePoolsSubscription();
		addDataObjectModel("COM_SUBSCRIPT", cpSubscription);

		//プール名
		cpPoolNameArea = new SJctrCreatePoolsPoolNameArea();
		addDataObjectModel("COM_POOLNAME", cpPoolNameArea);

		//プールID
		cpPoolId = new SJctrCreatePoolsPoolID();
		addDataObjectModel("COM_POOLID", cpPoolId);

		//閾値
		cpWarThreshold = new SJctrCreatePoolsWarningThreshold();
		addDataObjectModel("COM_THRESHOLD_GRP", cpWarThreshold);

		//閾値(枯渇)
		cpDepThreshold = new SJctrCreatePoolsDepletionThreshold();
		addDataObjectModel("COM_DEPLE_THRESHOLD", cpDepThreshold);


		//Tierタイプ
		cpTierTypeArea = new SJctrCreatePoolsTierTypeArea();
		addDataObjectModel("COM_TIER_TYPE", cpTierTypeArea);

		//新規ページバッファー
		cpTierNewPage = new SJctrCreatePoolsBufNewPageArea();
		addDataObjectModel("COM_BUFFER_NEW_PAGE", cpTierNewPage);

		//再配置バッファー
		cpTierRelocation = new SJctrCreatePoolsBufTierRelocationArea();
		addDataObjectModel("COM_BUFFER_RELOCATION", cpTierRelocation);

		//ストレージ情報 blockade pool vols
		cpBlockadePoolVols = new SJctrCreatePoolsSystemPoolOpetion();
		// This part and cpPoolFull below use the same class. chkPoolSystemOption enables, disables
		// and presets both of them together.
		addDataObjectModel("COM_BLOCKADE_POOL", cpBlockadePoolVols);

		//ストレージ情報 pool full
		cpPoolFull = new SJctrCreatePoolsSystemPoolOpetion();
		addDataObjectModel("COM_POOL_FULL", cpPoolFull);
		//プールテーブル
		cpTable = new SJctrCreatePoolsTableModel();
		addDataObjectModel("COM_TABLE", cpTable);

		// フッター
		footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);

		// ADDボタン
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		addDataObjectModel("COM_ADD", add);
		// Every select event on the button posts ADD, which ManualAddEvent handles. Roll-back
		// checking is switched on for this button right after the listener is attached.
		add.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// ADDボタン
				fireMessageEvent(SELECT_CP_MSG.ADD);
			}
		});
		// ロールバックを行うように指定
		add.setRollBackCheck(true);

	}





	/**
	 * データ構築整合チェック
	 * @return 整合OK:true  NG:false
	 */

	@Override
	public boolean checkConstructData() {
		// Validates the cached pools and LDEVs, then narrows the LDEVs to pool-volume candidates
		// and splits them into OP and MF candidate maps. It also seeds every cache key the
		// handlers read later. bResult is overwritten by each check, so the returned value is the
		// one assigned by checkNoDmAttribute, the last check below.
		boolean bResult = true;
		int iCnt = 0;
		List<SJmoLdevDetail> poolVolCandList = new ArrayList<SJmoLdevDetail>();


		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		List<SJmoPoolVolDetail> dpPoolVolRestList = new ArrayList<SJmoPoolVolDetail>();
		List<SJmoPoolDetail> poolDetailList = new ArrayList<SJmoPoolDetail>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		List<?> poolSummaryList = getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY);
		// A null or empty summary cache, or a first element that is not an SJmoPoolSummary,
		// reports error 107007. setPoolSystemOpetion later reads the SOM flag of this summary.
		if (poolSummaryList == null || poolSummaryList.isEmpty()){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolSummaryInfo notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		Object obj = poolSummaryList.get(0);
		if(!(obj instanceof SJmoPoolSummary)){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolSummaryInfo notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		poolSummaryInfo = ((SJmoPoolSummary)obj);

		bResult = poolUtil.checkPoolNum(poolDetailList);

		// cacheにあるオリジナルを壊さないようにコピーを格納する
		List<SJmoLdevDetail> ldevDetailList = new ArrayList<SJmoLdevDetail>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		bResult = poolUtil.checkLdevNum(ldevDetailList);

		//オリジナルLdevListを壊さないduplicateを取得
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			// Candidates are clones, so the checks and removals below work on copies of the cached
			// LDEV objects. If cloning fails, 107007 is reported and an empty SJmoLdevDetail is
			// added in its place.
			SJmoLdevDetail ldevcloneData = null;
			try {
				ldevcloneData = (SJmoLdevDetail)ldevDetailList.get(iCnt).clone();
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "LdevDetail cloneError");
				SJctrPoolUtility.SJctrErrorDialog(107007);
				ldevcloneData = new SJmoLdevDetail();
			}
			poolVolCandList.add(ldevcloneData);
		}

		// 操作可能なLDEVのみをPOOL候補に残す
		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		if(0 < allRsgsList.size()) {
			// Only LDEVs that extractAvailableLdevList accepts for the owner and the first
			// resource group snapshot remain. With no snapshot, 107007 is reported and the list
			// stays unfiltered.
			poolVolCandList = SJctrPoolUtility.extractAvailableLdevList(poolVolCandList, getOwner(), allRsgsList.get(0));
			bResult = poolUtil.checkPoolVolCand(poolVolCandList);
		}else {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoRSGgetAllRsgs error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// 共通チェック
		bResult = poolUtil.checkLdevsize(poolVolCandList);
		bResult = poolUtil.checkVvol(poolVolCandList);
		bResult = poolUtil.checkEmulationType(poolVolCandList);
		poolVolCandList = poolUtil.checkRaidLevel(poolVolCandList);
		bResult = poolUtil.checkPoolVol(poolVolCandList);
		bResult = poolUtil.checkCmdDev(poolVolCandList);
		bResult = poolUtil.checkHIHSMReserve(poolVolCandList);
		bResult = poolUtil.checkJNLVolume(poolVolCandList);
		bResult = poolUtil.checkSystemDisk(poolVolCandList);
		bResult = poolUtil.checkLockVolume(poolVolCandList);
		bResult = poolUtil.checkLUPathNum(poolVolCandList);
		bResult = poolUtil.checkODMSetting(poolVolCandList);

		/////////////////各種キャッシュチェック////////////////////////////
		//ステータスチェック
		List<SJmoLdevStatusInfo> ldevStatuslList = new ArrayList<SJmoLdevStatusInfo>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_STATUS));
		bResult = poolUtil.checkLdevStatus(poolVolCandList, ldevStatuslList);
		//ガードチェック
		List<SJmoLdevGuardInfo> ldevGuardList = new ArrayList<SJmoLdevGuardInfo>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_GUARD));
		bResult = poolUtil.checkLdevGuardStatus(poolVolCandList, ldevGuardList);
		// DCRチェック
		List<SJmoDCRInfo> dcrList = new ArrayList<SJmoDCRInfo>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DCR));
		bResult = poolUtil.checkDCR(poolVolCandList, dcrList);
		//セキュリティチェック
		List<SJmoLdevSecurityInfo> ldevSecurityList = new ArrayList<SJmoLdevSecurityInfo>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_SECURITY));
		bResult = poolUtil.checkLdevSecurity(poolVolCandList, ldevSecurityList);
		//リソース配備
		List<SJmoRscUtilLdev> rscUtilLdevList = new ArrayList<SJmoRscUtilLdev>(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV));
		// An empty resource utilization cache reports 107007. The first element is read further
		// down to publish the narrowed candidates.
		if(rscUtilLdevList.size() == 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "No SJmoRscUtilLdev");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		bResult = poolUtil.checkLdevRsc(poolVolCandList, rscUtilLdevList);


		/////////////////各種キャッシュチェックここまで////////////////////////////




		List<SJmoPgDetail> pgDetailList = new ArrayList<SJmoPgDetail>(getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
		List<SJmoPgLdevInfo> pgLdevInfoList = new ArrayList<SJmoPgLdevInfo>(getCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO));
		// unUsedLdevMap is created here with room for one entry per parity group.
		// refCPNfCompressionLdevBasicData fills it later with LDEVs of groups that cannot be used.
		unUsedLdevMap = new HashMap<Integer, List<SJmoLdevDetail> >(pgDetailList.size());
		// NF圧縮で使用不可のPGとそのボリュームを候補から除外
		UnusableNfPgList = poolUtil.checkUnusableNfCompressionPg(null, ldevDetailList, pgDetailList, pgLdevInfoList);
		poolVolCandList = poolUtil.checkUnusableNfVolume(UnusableNfPgList, poolVolCandList);

		// DMAttributeチェック
		bResult = poolUtil.checkNoDmAttribute(poolVolCandList);

		//Action用キャッシュを更新
		List<SJmoRscUtilLdev> rscUtilLdevCacheList = new ArrayList<SJmoRscUtilLdev>();
		// The first SJmoRscUtilLdev receives the narrowed candidate list as its model data and is
		// recached as a one-element list. setRscLdev later reserves and releases LDEVs on this
		// same cached object.
		SJmoRscUtilLdev rscUtilLdev = rscUtilLdevList.get(0);
		List<List<SJmoLdevDetail> > listModelLdevDetail = new ArrayList<List<SJmoLdevDetail>>();
		listModelLdevDetail.add(poolVolCandList);
		rscUtilLdev.setModelData(listModelLdevDetail);
		rscUtilLdevCacheList.add(rscUtilLdev);
		putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV, rscUtilLdevCacheList);



		// システムタイプ別(OP/MF)の候補リスト
		ArrayList<ArrayList<SJmoLdevDetail>> sysTypePoolVolCandList = poolUtil.makeSysTypePoolVolCandList(poolVolCandList);
		ArrayList<SJmoLdevDetail> opCandList = sysTypePoolVolCandList.get(0);
		ArrayList<SJmoLdevDetail> mfCandList = sysTypePoolVolCandList.get(1);

		// Both tier flags start true here. hrtFlg comes from the SSD check on the OP candidates.
		// checkCpLicenseAuthorize, called from makeDataModel, may clear all three afterwards, so
		// it must run after this method.
		tierFlg   =  true;
		mfTierFlg =  true;


		//SSDボリュームの有無を高速Tierチェックボックスに反映
		hrtFlg = poolUtil.checkSSDVol(opCandList);



		// Each call returns a one-element list holding a drive-type map of RAID-level maps of LDEV
		// lists, which is the shape every candidate cache key below holds.
		List<HashMap> opPoolVolCandDataList = createCPBasicData(opCandList);
		List<HashMap> mfPoolVolCandDataList = createCPBasicData(mfCandList);

		//プールVOL候補の有無チェック
		opPoolVolCandFlg = checkCPBasicData(opPoolVolCandDataList);
		mfPoolVolCandFlg = checkCPBasicData(mfPoolVolCandDataList);

		// HMの場合、OP LDEV候補のみ確認
		// HM以外の場合、OP、MF、いずれかのLDEV候補が存在するかを確認
		if(!isHM()){
			if(!opPoolVolCandFlg && !mfPoolVolCandFlg){
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "PoolVolCand Error");
				SJctrPoolUtility.SJctrErrorDialog(106006);
			}
		} else {
			if(!opPoolVolCandFlg){
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "PoolVolCand Error");
				SJctrPoolUtility.SJctrErrorDialog(106006);
			}
		}

		//キャッシュへのプールVOL候補リストを登録
		putCache(KEY_CLASS_CP_POOLVOL_CAND, opPoolVolCandDataList);
		putCache(KEY_CLASS_CP_MFPOOLVOL_CAND, mfPoolVolCandDataList);

		// The pool volume record cache starts empty. Each pool created in this step appends one
		// SJmoPoolVolDetail, and DeleteEvent removes it again.
		putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, new ArrayList<SJmoPoolVolDetail>());

		//CLPR情報をキャッシュに再設定
		List<SJmoClprInfo> clprInfoLinst = new ArrayList<SJmoClprInfo>(getCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO));
		//空のリストでキャッシュされている場合も考慮しNULLチェック
		if (clprInfoLinst != null) {
			// Only a non-empty CLPR copy is written back. An empty one leaves the cache entry
			// untouched.
			if (clprInfoLinst.size() != 0){
				putCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO, clprInfoLinst);
			}
		}
		// 外部ドライブパフォーマンス
		List<HashMap<String, Short>> extLdevPerformanceList = new ArrayList<HashMap<String,Short>>();
		// KEY_SEL_POOLVOL_EXT_DRIVE is set to a one-element list whose map goes from LDEV index
		// key to a performance value. initialDataList, createCPExtLdevBasicData, createPoolsData
		// and DeleteEvent all read element 0 of it.
		HashMap<String, Short> extLdevPerformance = new HashMap<String, Short>();
		extLdevPerformanceList.add(extLdevPerformance);
		putCache("KEY_SEL_POOLVOL_EXT_DRIVE",  extLdevPerformanceList);
		// KEY_CLASS_SELECT_POOLVOL holds the LDEVs chosen for the next pool. It starts empty and
		// is filled by ExitEvent or CapacityTextEvent, then emptied by createPoolsData and
		// initialDataList.
		putCache("KEY_CLASS_SELECT_POOLVOL", new ArrayList<Integer>());


		List<SJmoPgScatteredInfo> pgScattList = new ArrayList<SJmoPgScatteredInfo>(getCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF));

		//自動対象外を除外したPG割り当て候補をcacheとして設置する
		List<SJmoPgDetail> autoPgDetailList = SJctrPoolUtility.getAutoAvailablePgInfo(pgDetailList);
		List<SJmoPgLdevInfo> autoPgLdevInfoList = SJctrPoolUtility.getAutoAvailablePgInfo(pgLdevInfoList);
		List<SJmoPgScatteredInfo> autoPgScattInfoList = SJctrPoolUtility.getAutoAvailablePgInfo(pgScattList);
		List<SJmoLdevDetail> autoOpLdevList = SJctrPoolUtility.getAutoAvailableLdevInfo(opCandList);
		List<SJmoLdevDetail> autoMfLdevList = SJctrPoolUtility.getAutoAvailableLdevInfo(mfCandList);

		//自動PG割り当て用キャッシュ
		putCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL, autoPgDetailList);
		putCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO, autoPgLdevInfoList);
		putCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF, autoPgScattInfoList);

		//自動LDEV割り当て用キャッシュ
		putCache("KEY_OP_LDEV_LIST", autoOpLdevList);
		putCache("KEY_MF_LDEV_LIST", autoMfLdevList);

		// プールVOL候補変更用キャッシュ
		putCache("KEY_CHANGE_POOLVOL_CAND", new ArrayList<SJmoLdevDetail>() );
		dpPoolVolRestList = new ArrayList<SJmoPoolVolDetail>();
		putCache(KEY_DP_REST, dpPoolVolRestList);

		//プールリソース情報取り込み
		List<SJmoRscUtilPool> rscUtilPoolList = new ArrayList<SJmoRscUtilPool>(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));
		if(rscUtilPoolList.size() == 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "No SJmoRscUtilPool");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// Action用キャッシュを更新
		List<SJmoRscUtilPool> rscUtilPoolCacheList = new ArrayList<SJmoRscUtilPool>();
		// As with the LDEV utilization above, the first pool utilization object gets the pool
		// detail copy as model data and is recached. createPoolsData reserves new pools on it and
		// DeleteEvent releases them.
		SJmoRscUtilPool rscUtilPool = rscUtilPoolList.get(0);
		List<List<SJmoPoolDetail> > listModelPoolDetail = new ArrayList<List<SJmoPoolDetail>>();
		listModelPoolDetail.add(poolDetailList);
		rscUtilPool.setModelData(listModelPoolDetail);
		rscUtilPoolCacheList.add(rscUtilPool);
		putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL, rscUtilPoolCacheList);

		// The return value reflects the last bResult assignment only, from checkNoDmAttribute. The
		// candidate and cache setup above happens regardless of it.
		return bResult;
	}

    // =========================
    // 作成画面の画面部品
    // =========================
    // =========================
    // オブジェクト情報
    // =========================

    // ================================================================
    // プールボリューム候補情報構築
    // ================================================================

    /**
     * 
     * プール候補情報構築（basic data)
     * 
     * @param poolVolCandList
     *            プールボリューム候補リスト
     * 
     * プールボリューム候補情報をオブジェクトRaidLev-poolVolCand形式で保持したリストを取得します。
     * 
     */
    public List<HashMap> createCPBasicData(List<SJmoLdevDetail> poolVolCandList) {

        // ドライブ-RaidLev-プールボリューム候補リスト-ドライブオブジェクト
        // 0:ドライブのマップ”Drive Kind” → 1:RALDEVのmap “RAID Level” → 2:プールボリューム候補のList
        List<HashMap> poolVolCandDataList = new ArrayList<HashMap>();
        // The empty drive-type map is placed in the list before createBasicData runs. The list is
        // then returned with no other change here, so the result is whatever that call leaves in
        // it.
        HashMap driveKeyMap = new HashMap();

        // ドライブ情報を保持するmapを取得
        // DBアクセスを防ぐため、事前にキャッシュ済みのデータを使う
        List<SJmoPdevDetail> pdevDetailList = new ArrayList<SJmoPdevDetail>(
            getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
        // プールボリューム候補をマッピングする
        poolVolCandDataList.add(driveKeyMap);
        // ドライブ・RaidLev集計、プールボリューム候補マッピング
        getComUtility()
            .getPoolUtility()
            .createBasicData(
                poolVolCandDataList,
                poolVolCandList,
                pdevDetailList,
                getComUtility());

        return poolVolCandDataList;
    }

    /**
     *
     * プール候補情報構築（basic data)
     *
     * Selected Pool Volumeの候補LDEVを取得します。
     *
     * @param poolVolCandList
     *
     * @return ドライブ-RaidLev-プールボリューム候補リスト
     *         0:ドライブのマップ”Drive Kind” →
     *         1:RALDEVのmap “RAID Level” → 2:プールボリューム候補のList
     */
    public List<HashMap> createCPExtLdevBasicData(List<SJmoLdevDetail> poolVolCandList) {

        // ドライブ-RaidLev-プールボリューム候補リスト-ドライブオブジェクト
        // 0:ドライブのマップ”Drive Kind” → 1:RALDEVのmap “RAID Level” → 2:プールボリューム候補のList
        List<HashMap> poolVolCandDataList = new ArrayList<HashMap>();
        HashMap driveKeyMap = new HashMap();
        // The map starts empty, so createSelectPoolBasicData always receives a map, even when the
        // external drive cache is absent or empty.
        HashMap<String, Short> selExtLdevPerfo = new HashMap<String, Short>();

        // ドライブ情報を保持するmapを取得
        // DBアクセスを防ぐため、事前にキャッシュ済みのデータを使う
        List<SJmoPdevDetail> pdevDetailList = new ArrayList<SJmoPdevDetail>(
            getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
        // キャッシュから、選択済みのRSGとPerformance値を取得する。
        List selExtLdevPerformanceList = getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
        // Only element 0 of the cached list is used. It is the LDEV-key-to-performance map seeded
        // by checkConstructData and possibly replaced by ExitEvent.
        if (selExtLdevPerformanceList != null && selExtLdevPerformanceList.size() != 0) {
            selExtLdevPerfo = (HashMap<String, Short>) selExtLdevPerformanceList
                .get(0);
        }
        // プールボリューム候補をマッピングする
        poolVolCandDataList.add(driveKeyMap);
        // ドライブ・RaidLev集計、プールボリューム候補マッピング
        getComUtility()
            .getPoolUtility()
            .createSelectPoolBasicData(
                poolVolCandDataList,
                poolVolCandList,
                pdevDetailList,
                getComUtility(),
                selExtLdevPerfo);

        return poolVolCandDataList;
    }

    /**
     * プールボリューム候補情報チェック
     * 
     * プールボリューム候補情報の存在有無をチェックします。
     * 
     * @param poolVolCandDataList
     *            プールボリューム情報
     * 
     * @return true:存在する false:存在しない
     * 
     */
    public boolean checkCPBasicData(List<HashMap> poolVolCandDataList) {

        // ドライブ-RaidLev-プールボリューム候補リスト-ドライブオブジェクト
        // 0:ドライブのマップ”Drive Kind” → 1:RALDEVのmap “RAID Level” → 2:プールボリューム候補のList
        boolean bRet = false;

        // This method walks the RAID-level maps under each drive type and stops at the first
        // non-empty LDEV list. Example: {A: {RAID5: []}, B: {RAID6: [ldev]}} gives true once B is
        // reached, in whatever order the map yields its entries.
        HashMap checkDriveKeyMap = new HashMap();
        List<HashMap> checkRaidLevKeyMapList = new ArrayList<HashMap>();
        HashMap checkRaidLevKeyMap = new HashMap();
        List checkPoolVolCandList = new ArrayList();
        List checkAllPoolVolCandList = new ArrayList();

        // プールボリューム候補存在有無チェック
        checkDriveKeyMap = getComUtility().getPoolUtility().getMapFromList(poolVolCandDataList);
        List keyList = getComUtility().getPoolUtility().getAllMapkey(checkDriveKeyMap);
        if (keyList.size() > 0) {

            // ----------------------------------------------
            // ドライブ種別情報を格納したmapから全ての値を取り出す(RaidLevKeyMap)
            // ----------------------------------------------
            checkRaidLevKeyMapList = getComUtility().getPoolUtility().getAllMapFromMap(checkDriveKeyMap);
            for (int iCnt = 0; iCnt < checkRaidLevKeyMapList.size(); iCnt++) {
                checkRaidLevKeyMap = checkRaidLevKeyMapList.get(iCnt);

                // RALDEVのmapからプールボリューム候補リストを取り出す
                checkPoolVolCandList = getComUtility().getPoolUtility().getAllListFromMap(
                    checkRaidLevKeyMap);
                checkAllPoolVolCandList.addAll(checkPoolVolCandList);

                // 候補があった場合Trueを返す
                if (checkAllPoolVolCandList.size() > 0) {
                    bRet = true;
                    break;
                }
            }
        }

        return bRet;
    }

    // ===========
    // 部品生成設定
    // ===========
    /**
     * データモデル生成・バインド設定
     */
    @Override
    public void makeDataModel() {

        // TIER_SET is 1 or 0 from the tier flags, or 2 when DP is not available to either system
        // type. It is passed to the tier radios, the volume selection area and the tier type area.
        int TIER_SET = 0; // 初期Tier設定
        String strSelAttr = "";

        // Attribute items are identified by these guidance texts: the DP item by "THP" and the Ti
        // item by "DYNAMIC_SNAPSHOT". Every handler compares the attribute selection against the
        // same two texts.
        String strDp = getComUtility().getGuidance("THP");
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

        boolean bOpDpEnable = false;
        boolean bMfDpEnable = false;

        // ============
        // リスナー節
        // ============
        // リスナー無効化
        cpAttribute.setEnableListener(false);
        cpTierInfo.setEnableListener(false);
        cpHrtCheckBox.setEnableListener(false);
        cpDataDirectMapping.setEnableListener(false);
        cpPoolVolSelArea.setDriveTypeEventListner(false);
        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);
        cpSysType.setEnableListener(false);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
        cpPoolVolSelArea.setRSGEventListner(false);
        cpPoolVolSelArea.setPerformanceEventListner(false);
        cpPoolVolSelArea.setCapaUnitEventListner(false);
        cpPoolVolSelArea.setCapaTextEventListner(false);

        // ============
        // 部品設定節
        // ============
        // ライセンスチェック
        checkCpLicenseAuthorize();

        // Tier有効フラグ取得
        TIER_SET = getTierEnableFlg();
        super.makeDataModel();

        // コンボボックス初期化
        cpAttribute.initComboBox();

        // Attributeタイプ初期化
        if (iDpLicenseFlg && opPoolVolCandFlg) {

            // Open
            bOpDpEnable = true;
        }
        // MF can offer DP only outside isHM, with the MF DP license and at least one MF candidate.
        // OP needs the DP license and an OP candidate.
        if (isHM() == false && bMfDpLicenseFlg && mfPoolVolCandFlg) {

            // MF
            bMfDpEnable = true;
        }
        // MFのみDPが有効な場合はMFのTier設定を使う
        if (bMfDpEnable) {
            // When only MF can use DP, the MF tier flag replaces the OP one. When neither side
            // can, the DP item is removed and TIER_SET becomes 2. Example: no OP candidates but
            // licensed MF candidates give TIER_SET = getMFTierEnableFlg().
            if (false == bOpDpEnable) {
                TIER_SET = getMFTierEnableFlg();
            }
        } else {

            // Open・MFともにDPが有効でない場合、DPを選択肢から外す
            if (false == bOpDpEnable) {
                cpAttribute.removeItem(strDp);
                TIER_SET = 2;
            }
        }

        // Tiライセンスが無いまたは、Open-Systemのpool-volumeが有効ではない場合、Tiを選択肢から外す
        if (false == iTiLicenseFlg || !opPoolVolCandFlg) {
            cpAttribute.removeItem(strTi);
        }

        // 作成対象のプールボリューム候補が無い場合
        if (cpAttribute.getItemMap().isEmpty()) {
            // warn
            SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel", "PoolVolCand nothing");
            SJctrPoolUtility.SJctrErrorDialog(106006);
        }

        // Attribute初期メニュー
        cpAttribute.setSelectedIndex(0);
        // Index 0 is whichever attribute item survived the removals above. The threshold code
        // below handles only the DP and Ti texts and reports 107007 for anything else.
        strSelAttr = cpAttribute.getSelection();

        // デフォルトはOPEN対応
        String strSysType = "COM_OPEN";
        // 画面上のSystemTypeラジオボタンの制御
        cpSysType.sysTypeRadioButtonDisp(opPoolVolCandFlg, mfPoolVolCandFlg, iDpLicenseFlg, bMfDpLicenseFlg,
            iTiLicenseFlg, strSelAttr);

        // Under isHM, strSysType stays COM_OPEN whatever the radio shows, while
        // createAutoPoolConfig below reads cpSysType.getSelect() directly.
        if (isHM() == false) {
            strSysType = cpSysType.getSelect();
        }

        // Pool Configurationの設定
        createAutoPoolConfig(cpSysType.getSelect());

        // OpenEnable
        opButtonEnable = cpSysType.isEnable("COM_OPEN");
        // MFEnable

        mfButtonEnable = cpSysType.isEnable("COM_MF");

        // Tierタイプの設定
        cpTierInfo.initRadioButton(TIER_SET, strSysType);
        // HRTチェック準備
        cpHrtCheckBox.initHrtCheckBox(hrtFlg, strSelAttr, cpTierInfo.getSelect());
        // DataDirectMapping準備
        cpDataDirectMapping.initRadioButton(strSelAttr, strSysType, cpTierInfo.getSelect());

        // The volume selection area gets the same TIER_SET as the tier radios, so both start from
        // the same tier state.
        cpPoolVolSelArea.initPoolVolSelArea(TIER_SET, strSelAttr, strSysType);

        // サブスクリプションリミット
        cpSubscription.initTextBox();
        // Subscription is only used for DP. For Ti it is disabled and its min and max are cleared.
        if (!strSelAttr.equals(strDp)) {
            cpSubscription.setEnable(false);
            // 念のため初期化
            cpSubscription.setMin("");
            cpSubscription.setMax("");
        }

        cpPoolNameArea.initPoolNameArea();

        cpPoolId.initTextBox();

        // 閾値の設定
        if (strSelAttr.equals(strDp)) {
            // DP uses warning 1 to 100 with default 70 and depletion 1 to 100 with default 80,
            // enabled. Ti uses warning 20 to 95 with default 80 and a disabled depletion field.
            // Every handler below reuses these same number sets.
            cpWarThreshold.initWarThresholdText(1, 100, 70);
            cpDepThreshold.initDepThresholdText(1, 100, 80, true);
        } else if (strSelAttr.equals(strTi)) {
            cpWarThreshold.initWarThresholdText(20, 95, 80);
            cpDepThreshold.initDepThresholdText(0, 0, 0, false);
        } else {
            // warn
            SJctrLogUty.warn(getClass().getSimpleName(), "makeDataModel", "Attr ParamError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // chkPoolSystemOption enables or disables the blockade and pool-full options for this
        // system type and attribute. When the license check passes it reads poolSummaryInfo, which
        // checkConstructData must already have set.
        chkPoolSystemOption(strSysType, strSelAttr);

        cpTierTypeArea.initTierTypeArea(TIER_SET);

        String strTierInfo = cpTierInfo.getSelect();
        // Empty LDEV lists are passed because no volumes are selected yet. ExitEvent and
        // CapacityTextEvent later rebuild these areas from the selection.
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

        // ============
        // リスナー節
        // ============
        // リスナー有効化
        cpAttribute.setEnableListener(true);
        cpTierInfo.setEnableListener(true);
        cpHrtCheckBox.setEnableListener(true);
        cpDataDirectMapping.setEnableListener(true);
        cpPoolVolSelArea.setDriveTypeEventListner(true);
        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
        cpSysType.setEnableListener(true);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
        cpPoolVolSelArea.setRSGEventListner(true);
        cpPoolVolSelArea.setPerformanceEventListner(true);
        cpPoolVolSelArea.setCapaUnitEventListner(true);
        cpPoolVolSelArea.setCapaTextEventListner(true);

        // プールタスクのバージョンとDRUライセンスフラグをキャッシュに格納
        SJctrPoolTaskVersion poolTaskVersionInfo = new SJctrPoolTaskVersion(1);
        List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
        versionList.add(poolTaskVersionInfo);
        putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
        List<Boolean> druFlagnList = new ArrayList<Boolean>();
        druFlagnList.add(bDRULicenseFlg);
        putCache(SJctrPoolUtility.KEY_DRU_FLAG.getName(), druFlagnList);
    }

    // ==================================================
    // プログラム節
    // ==================================================
    /**
     * ライセンスチェック
     */
    private void checkCpLicenseAuthorize() {

        // Each license is checked through the owner's license container. The combined flags use
        // non-short-circuit &, so every checkPP call runs even when an earlier flag is already
        // false.
        SJctrAuthorizeContainer AuthorizeContainer = getOwner().getAuthorizeContainer();
        SJctrLicenseContainer licensecontainer = AuthorizeContainer.getLisenceContainer();

        iDpLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DP);

        bMfDpLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DPFM);

        iTiLicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DSS);

        // Example: DP licensed but PPID_HDTPM absent gives iPbTSMLicenseFlg false. That makes
        // bMfPbTSMLicenseFlg and bHrtLicenseFlg false whatever PPID_MFDT and PPID_HRT say, and
        // clears tierFlg, mfTierFlg and hrtFlg below.
        iPbTSMLicenseFlg = iDpLicenseFlg
            & licensecontainer.checkPP(SJctrLicenseContainer.PPID_HDTPM);

        bMfPbTSMLicenseFlg = iPbTSMLicenseFlg & bMfDpLicenseFlg
            & licensecontainer.checkPP(SJctrLicenseContainer.PPID_MFDT);

        bHrtLicenseFlg = iPbTSMLicenseFlg & licensecontainer.checkPP(SJctrLicenseContainer.PPID_HRT); // 依存関係

        bDRULicenseFlg = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DRU);

        // Tierが有効か無効か判定する。
        if (!iPbTSMLicenseFlg) {
            // TierライセンスまたはDPライセンスがなければTierを使わない(TierflgをFalseにする)
            tierFlg = false;
        }

        // MF Tierが有効か無効か判定する。
        if (!bMfPbTSMLicenseFlg) {
            // 必要なライセンスのいずれかがなければMF Tierを使わない(mfTierFlgをFalseにする)
            mfTierFlg = false;
        }

        // HRT機能が有効か無効か判定する
        if (!bHrtLicenseFlg) {
            // HRT機能ライセンスなければHRT機能を使わない(hrtFlgをFalseにする)
            hrtFlg = false;
        }

        // DPライセンスが無いの場合
        if (!iDpLicenseFlg) {
            // warn
            SJctrLogUty.warn(getClass().getSimpleName(), "checkCpLicenseAuthorize", "NoLicense");
            // Without the DP license, 107007 is reported after all flags above have already been
            // set.
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
    }

    /**
     * ダイアログのタイトル生成メソッド
     */
    @Override
    public String getDispName() {
        // The dialog title is the "CREATE_PL" guidance text.
        String strPos = "";
        strPos = getComUtility().getGuidance("CREATE_PL");
        return strPos;
    }

    // ================
    // メッセージイベント
    // ================

    // ==========================
    // メッセージイベントリスナーの登録
    // ==========================
    private void initListener() {

        // 0:SJctrCreatePoolAttribute
        addMessageEventListener(SELECT_CP_MSG.ATTR, new SJctrMessageEventListener() {
            // Each anonymous listener ignores its event and destination model and calls one
            // handler. Only the EXIT listener at the end passes its event on.
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                attributeEvent();
            }
        });

        // 1:SJctrCreatePoolSystemtype
        addMessageEventListener(SELECT_CP_MSG.SYSTEMTYPE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                systemTypeEvent();
            }
        });

        // 2:SJctrCreatePoolsTierInfo
        addMessageEventListener(SELECT_CP_MSG.TIERINFO, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                TierInfoEvent();
            }
        });

        // 3:SJctrCreatePoolsHrtCheckBox
        addMessageEventListener(SELECT_CP_MSG.HRTCHECK, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                hrtCheckBoxEvent();
            }
        });

        // 3:SJctrCreatePoolsDataDirectMapping
        addMessageEventListener(SELECT_CP_MSG.DATADIRECTMAPPING,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    dataDirectMappingEvent();
                }
            });

        // 4:SJctrCreatePoolsPoolVolSelArea
        addMessageEventListener(SELECT_CP_MSG.SLCT_VOL_AREA, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                PoolVolumesSelectionEvent();
            }
        });

        // 4:SJctrCreatePoolsPoolDriveTypeCombo
        addMessageEventListener(SELECT_CP_MSG.DRIVETYPE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                DriveTypeEvent();
            }
        });

        // 4:SJctrCreatePoolsPoolRaidLevelCombo
        addMessageEventListener(SELECT_CP_MSG.RAIDLEV, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                RaidLevEvent();
            }
        });

        // 4:Select Pool Vol
        addMessageEventListener(SELECT_CP_MSG.SEL_POOLVOL, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SelPoolVolEvent();
            }
        });

        // 4:SJctrCreatePoolsRSG
        addMessageEventListener(SELECT_CP_MSG.RSG, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                RSGEvent();
            }
        });

        // 4:SJctrCreatePoolsPerformance
        addMessageEventListener(SELECT_CP_MSG.PERFORMANCE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                PerformanceEvent();
            }
        });

        // 4:SJctrCreatePoolsCapacity Combo
        addMessageEventListener(SELECT_CP_MSG.CAPA_UNIT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                CapacityUnitEvent();
            }
        });
        // 4:SJctrCreatePoolsCapacity Text
        addMessageEventListener(SELECT_CP_MSG.CAPA_TXT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                CapacityTextEvent();
            }
        });
        // 4:SelPoolConfigurationPattern
        addMessageEventListener(SELECT_CP_MSG.SEL_POOL_CONFIG, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SelPoolConfigurationPatternEvent();
            }
        });

        // 4:SJctrCreatePoolsTierType
        addMessageEventListener(SELECT_CP_MSG.TIERTYPE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                TierTypeEvent();
            }
        });

        // 4:SJctrCreatePoolsExeInt
        addMessageEventListener(SELECT_CP_MSG.EXEINT, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                ExeIntEvent();
            }
        });

        // 5:SJctrCreatePoolsPoolVolAdd
        addMessageEventListener(SELECT_CP_MSG.ADD, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                ManualAddEvent();
            }
        });

        // 6:SJctrCreatePoolsPoolVolDetail
        addMessageEventListener(SELECT_CP_MSG.SELPOOL_DETAIL, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                cpDetailEvent();
            }
        });

        // 7:SJctrCreatePoolsDelete
        addMessageEventListener(SELECT_CP_MSG.DELETE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                DeleteEvent();
            }
        });

        // Exit
        addMessageEventListener(
            SJctrDialogDataController.DIALOG_MSG.EXIT,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                    // EXIT comes from SJctrDialogDataController. ExitEvent expects the event's
                    // notify object to be a Map holding the selected LDEVs and reports 107007 for
                    // anything else.
                    ExitEvent(event);
                }
            });

    }

    /**
     * 'Attribute'テーブルのイベント
     */
    public void attributeEvent() {
        // This handler resets nearly every part for the newly chosen attribute. DP takes its tier
        // state from the licenses and system type, while Ti forces tier value 2, disables
        // subscription and leaves the depletion threshold disabled. cpAttribute's own listener is
        // not paused here.
        int iTierEvent = 0;
        int iMinWarThreshold = 0;    //WarningThresholdのmin値
        int iMaxWarThreshold = 0;    //WarningThresholdのmax値
        int iDefaultWarThreshold = 0;    //WarningThresholdのdefault値
        int iMinDepThreshold = 0;    //DepletionThresholdのmin値
        int iMaxDepThreshold = 0;    //DepletionThresholdのmax値
        int iDefaultDepThreshold = 0;    //DepletionThresholdのdefault値
        boolean bDepThresholdEnable = false;

        // These listeners are off during the resets and restored at the end in the same set.
        // Adding a part to one list without the other leaves its listener off.
        cpTierInfo.setEnableListener(false);
        cpHrtCheckBox.setEnableListener(false);
        cpDataDirectMapping.setEnableListener(false);
        cpPoolVolSelArea.setDriveTypeEventListner(false);
        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);
        cpSysType.setEnableListener(false);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
        cpPoolVolSelArea.setRSGEventListner(false);
        cpPoolVolSelArea.setPerformanceEventListner(false);
        cpPoolVolSelArea.setCapaUnitEventListner(false);
        cpPoolVolSelArea.setCapaTextEventListner(false);

        // Subscription, pool name and pool ID are cleared before the attribute branch. The DP
        // branch then only needs to enable subscription.
        cpSubscription.initTextBox();        // Subscription THP Card Group Limit

        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy

        cpPoolId.initTextBox();        // Pool ID

        String strAttr = cpAttribute.getSelection();        // プールタイプ取得

        // システムタイプのラジオボタン初期化と、選択値取得
        cpSysType.sysTypeRadioButtonDisp(
                opPoolVolCandFlg, mfPoolVolCandFlg, iDpLicenseFlg, bMfDpLicenseFlg, iTiLicenseFlg, strAttr);
        // sysTypeRadioButtonDisp above recomputes which system type radios are available for the
        // new attribute, so the selection is read only after it.
        String strSysType = cpSysType.getSelect();

        String strDp = getComUtility().getGuidance("THP");
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

        if (strAttr.compareTo(strDp) == 0) {
            // Example: DP with tierFlg true and mfTierFlg false gives iTierEvent 1 for COM_OPEN
            // and 0 when COM_MF is selected.
            iTierEvent = getTierEnableFlg();    // Tier情報のラジオボタンをTier使用可・不可で初期化
            // MFが選択されている場合、別のTier使用可・不可で初期化
            if (strSysType.equals("COM_MF")) {
                iTierEvent = getMFTierEnableFlg();
            }

            // default値

            //Warning Threshold
            iMinWarThreshold     = 1;
            iMaxWarThreshold     = 100;
            iDefaultWarThreshold = 70;

            //Depletion Threshold
            iMinDepThreshold     = 1;
            iMaxDepThreshold     = 100;
            iDefaultDepThreshold = 80;
            bDepThresholdEnable = true;

            cpSubscription.setEnable(true);    // Subscription THP Card Group Limitの入力欄を活性化！

            // DP sets the create-LDEV action as the next task. Ti sets an empty action list.
            footer.initNextTask(DP_ACT);
        } else if (strAttr.compareTo(strTi) == 0) {
            iTierEvent = 2;    // Ti_NOのラジオボタンをセット

            // default値

            //Warning Threshold
            iMinWarThreshold     = 20;
            iMaxWarThreshold     = 95;
            iDefaultWarThreshold = 80;

            //Depletion Threshold に値はセットしない
            cpSubscription.setEnable(false);    // Subscription THP Card Group Limitの入力欄を非活性化！
            cpSubscription.setMin("");
            cpSubscription.setMax("");

            footer.initNextTask(QS_ACT);
        } else {
            // Any other attribute text reports 107007 and leaves every threshold bound and
            // iTierEvent at 0.
            SJctrLogUty.warn(getClass().getSimpleName(), "attributeEvent", "strAttr ParamError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Tier Info is reset first, so the buffer areas and the inits after them follow the tier
        // state just applied.
        cpTierInfo.initRadioButton(iTierEvent, strSysType);        // Tier Info ラジオボタン初期化
        String strTierInfo = cpTierInfo.getSelect();        // 選択されたTierInfoラジオボタンの値を取得
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化

        cpHrtCheckBox.initHrtCheckBox(hrtFlg, strAttr, cpTierInfo.getSelect());    // HRTチェックボックス初期化
        cpDataDirectMapping.initRadioButton(strAttr, strSysType, cpTierInfo.getSelect());        // Pool Management Policy ラジオボタン初期化
        // Pool Management Policy Tex初期化
        cpWarThreshold.initWarThresholdText(iMinWarThreshold, iMaxWarThreshold, iDefaultWarThreshold);
        cpDepThreshold.initDepThresholdText(iMinDepThreshold, iMaxDepThreshold, iDefaultDepThreshold, bDepThresholdEnable);
        cpPoolVolSelArea.initPoolVolSelArea(iTierEvent, strAttr, strSysType);        // Pool Volume Selection 初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);        // TierTypeArea 初期化

        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");
        // With the call above, this clears the pending volume selection and the chosen automatic
        // configuration. It also drops the selected LDEVs from the external performance map, so no
        // earlier selection survives the attribute change.
        initialDataList("KEY_CHANGE_POOLVOL_CAND");

        // 保護属性の表示を変更する
        chkPoolSystemOption(strSysType, strAttr);

        // 初期化処理により変更されたコントロールをDirty状態にセットする
        cpSysType.setDirtyAll();
        cpTierInfo.setDirtyAll();
        cpHrtCheckBox.setDirtyAll();
        cpDataDirectMapping.setDirtyAll();
        cpPoolVolSelArea.setDirtyAll();
        cpSubscription.setDirtyAll();
        cpPoolNameArea.setDirtyAll();
        cpPoolId.setDirtyAll();
        cpWarThreshold.setDirtyAll();
        cpDepThreshold.setDirtyAll();
        cpTierTypeArea.setDirtyAll();
        footer.setDirtyAll();
        cpTierNewPage.setDirtyAll();
        cpTierRelocation.setDirtyAll();
        cpBlockadePoolVols.setDirtyAll();
        cpPoolFull.setDirtyAll();

        // The listener switches mirror the list at the top of the method, in the same set of
        // parts.
        cpTierInfo.setEnableListener(true);
        cpHrtCheckBox.setEnableListener(true);
        cpDataDirectMapping.setEnableListener(true);
        cpPoolVolSelArea.setDriveTypeEventListner(true);
        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
        cpSysType.setEnableListener(true);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
        cpPoolVolSelArea.setRSGEventListner(true);
        cpPoolVolSelArea.setPerformanceEventListner(true);
        cpPoolVolSelArea.setCapaUnitEventListner(true);
        cpPoolVolSelArea.setCapaTextEventListner(true);

    }

    /**
     * 'System Type'テーブルのイベント
     */
    public void systemTypeEvent() {
        // Handles a system type change. The automatic configuration is rebuilt first for the new
        // type, and only the DP attribute is accepted.
        int iTierEvent = 0;

        cpTierInfo.setEnableListener(false);
        cpHrtCheckBox.setEnableListener(false);
        cpDataDirectMapping.setEnableListener(false);
        cpPoolVolSelArea.setDriveTypeEventListner(false);
        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
        cpPoolVolSelArea.setRSGEventListner(false);
        cpPoolVolSelArea.setPerformanceEventListner(false);
        cpPoolVolSelArea.setCapaUnitEventListner(false);
        cpPoolVolSelArea.setCapaTextEventListner(false);

        // プール設定自動作成を実行
        createAutoPoolConfig(cpSysType.getSelect());

        // Pool name, ID and subscription are reset because the candidates and pool ID rules depend
        // on the system type chosen.
        cpSubscription.initTextBox();        // Subscription THP Card Group Limit

        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy

        cpPoolId.initTextBox();        // Pool ID

        String strPoolType = cpAttribute.getSelection();        // プールタイプ取得
        String strSysType = cpSysType.getSelect();        // システムタイプ取得

        // Any attribute other than DP reports 107007 and leaves iTierEvent 0. For MF, the MF tier
        // flag decides the tier state.
        if (strPoolType.equals(getComUtility().getGuidance("THP"))) {
            iTierEvent = getTierEnableFlg();    // Tier情報のラジオボタンをTier使用可・不可で初期化
            // MFが選択されている場合、別のTier使用可・不可で初期化
            if (strSysType.equals("COM_MF")) {
                iTierEvent = getMFTierEnableFlg();
            }
            cpSubscription.setEnable(true);    // Subscription THP Card Group Limitの入力欄を活性化！
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "systemTypeEvent", "PoolType SelError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // 保護属性の表示を変更する
        chkPoolSystemOption(strSysType, strPoolType);

        // Tier情報のラジオボタン初期化
        cpTierInfo.initRadioButton(iTierEvent, strSysType);
        String strTierInfo = cpTierInfo.getSelect();        // 選択されたTierInfoラジオボタンの値を取得
        cpHrtCheckBox.initHrtCheckBox(hrtFlg, strPoolType, strTierInfo);        // サブスクリプションのHRTチェックボックスを初期化
        cpDataDirectMapping.initRadioButton(strPoolType, strSysType, strTierInfo);        // DataDirectMapping を初期化
        // Thresholds are always reset to the DP values here, matching the DP-only branch above.
        cpWarThreshold.initWarThresholdText(1, 100, 70);        // Warning Thresholdを初期化
        cpDepThreshold.initDepThresholdText(1, 100, 80, true);        // Depletion Thresholdを初期化
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Pageを初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocationを初期化
        cpPoolVolSelArea.initPoolVolSelArea(iTierEvent, strPoolType, strSysType);        // Pool Volume Selection Areaを初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);        // TierType Areaを初期化

        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");
        initialDataList("KEY_CHANGE_POOLVOL_CAND");

        // Every part reset above is marked with setDirtyAll. cpSysType is not included, since the
        // handler does not reset it.
        cpTierInfo.setDirtyAll();
        cpHrtCheckBox.setDirtyAll();
        cpDataDirectMapping.setDirtyAll();
        cpPoolVolSelArea.setDirtyAll();
        cpSubscription.setDirtyAll();
        cpPoolNameArea.setDirtyAll();
        cpPoolId.setDirtyAll();
        cpWarThreshold.setDirtyAll();
        cpDepThreshold.setDirtyAll();
        cpTierTypeArea.setDirtyAll();
        cpTierNewPage.setDirtyAll();
        cpTierRelocation.setDirtyAll();
        cpBlockadePoolVols.setDirtyAll();
        cpPoolFull.setDirtyAll();

        cpTierInfo.setEnableListener(true);
        cpHrtCheckBox.setEnableListener(true);
        cpDataDirectMapping.setEnableListener(true);
        cpPoolVolSelArea.setDriveTypeEventListner(true);
        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
        cpPoolVolSelArea.setRSGEventListner(true);
        cpPoolVolSelArea.setPerformanceEventListner(true);
        cpPoolVolSelArea.setCapaUnitEventListner(true);
        cpPoolVolSelArea.setCapaTextEventListner(true);
    }

    /**
     * 'HRT checkBox'テーブルのイベント
     */
    public void hrtCheckBoxEvent() {
        // iTierEvent is fixed at 1 rather than read from the tier radio. The volume selection and
        // tier type areas are therefore rebuilt as tier-enabled whether the box was checked or
        // unchecked.
        int iTierEvent = 1;

        cpDataDirectMapping.setEnableListener(false);
        cpPoolVolSelArea.setDriveTypeEventListner(false);
        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
        cpPoolVolSelArea.setRSGEventListner(false);
        cpPoolVolSelArea.setPerformanceEventListner(false);
        cpPoolVolSelArea.setCapaUnitEventListner(false);
        cpPoolVolSelArea.setCapaTextEventListner(false);

        cpSubscription.initTextBox();        // Subscription THP Card Group Limit
        // Subscription is always re-enabled here, as only DP pools offer this check box.
        cpSubscription.setEnable(true);    // Subscription THP Card Group Limitの入力欄を活性化！

        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy

        cpPoolId.initTextBox();        // Pool ID

        String strTierInfo = cpTierInfo.getSelect();        // 選択されたTierInfoラジオボタンの値を取得
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化

        String strSelSysType = "COM_OPEN";
        if (!isHM()) {        // HM環境では使用しないので。
            strSelSysType = cpSysType.getSelect();        // 選択されたSystemTypeラジオボタンの値を取得
        }

        String strPoolType = cpAttribute.getSelection();        // プールタイプ取得

        cpDataDirectMapping.initRadioButton(strPoolType, strSelSysType, strTierInfo);        // Pool Management Policy ラジオボタン初期化
        cpWarThreshold.initWarThresholdText(1, 100, 70);        // Pool Management Policy Tex初期化
        cpDepThreshold.initDepThresholdText(1, 100, 80, true);
        cpPoolVolSelArea.initPoolVolSelArea(iTierEvent, strPoolType, strSelSysType);        // Pool Volume Selection 初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);        // TierTypeArea 初期化

        // 保護属性の表示を変更する
        chkPoolSystemOption(strSelSysType, strPoolType);
        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");
        initialDataList("KEY_CHANGE_POOLVOL_CAND");

        cpDataDirectMapping.setDirtyAll();
        cpPoolVolSelArea.setDirtyAll();
        cpSubscription.setDirtyAll();
        cpPoolNameArea.setDirtyAll();
        cpPoolId.setDirtyAll();
        cpWarThreshold.setDirtyAll();
        cpDepThreshold.setDirtyAll();
        cpTierTypeArea.setDirtyAll();
        cpTierNewPage.setDirtyAll();
        cpTierRelocation.setDirtyAll();
        cpBlockadePoolVols.setDirtyAll();
        cpPoolFull.setDirtyAll();

        cpDataDirectMapping.setEnableListener(true);
        cpPoolVolSelArea.setDriveTypeEventListner(true);
        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
        cpPoolVolSelArea.setRSGEventListner(true);
        cpPoolVolSelArea.setPerformanceEventListner(true);
        cpPoolVolSelArea.setCapaUnitEventListner(true);
        cpPoolVolSelArea.setCapaTextEventListner(true);
    }

    /**
     * 'DataDirectMapping'表のイベント
     */
    public void dataDirectMappingEvent() {
        // iTierEvent stays 0, so the selection and tier type areas are rebuilt as not
        // tier-enabled. eventEnable(false) pauses every part, including cpAttribute and cpSysType,
        // and updatePerts(DATADIRECTMAPPING) marks only the volume-selection group dirty.
        int iTierEvent = 0;
        eventEnable(false);

        // TextBoxなど初期化
        cpSubscription.initTextBox();        // Subscription THP Card Group Limit
        cpSubscription.setEnable(true);        // サブスクリプションを有効にする
        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy
        cpPoolId.initTextBox();        // Pool ID
        cpWarThreshold.initWarThresholdText(1, 100, 70);        // Warning Thresholdを初期化
        cpDepThreshold.initDepThresholdText(1, 100, 80, true);        // Depletion Thresholdを初期化

        String strTierInfo = cpTierInfo.getSelect();        // 選択されたTierInfoラジオボタンの値を取得
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化

        String strSelSysType = "COM_OPEN";
        if (!isHM()) {        // HM環境では使用しないので。
            strSelSysType = cpSysType.getSelect();        // 選択されたSystemTypeラジオボタンの値を取得
        }

        String strPoolType = cpAttribute.getSelection();        // プールタイプ取得

        // The mapping choice takes effect through getAvailablePoolVolList. That method drops LDEVs
        // with a DM attribute unless this radio is COM_ENABLE.
        cpPoolVolSelArea.initPoolVolSelArea(iTierEvent, strPoolType, strSelSysType);        // Pool Volume Selection Area 初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);        // Tier Type 初期化
        // 保護属性の表示を変更する
        chkPoolSystemOption(strSelSysType, strPoolType);
        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");
        initialDataList("KEY_CHANGE_POOLVOL_CAND");

        // updatePerts replaces the list of setDirtyAll calls used in the other handlers.
        // DATADIRECTMAPPING falls straight into the block that marks the selection area and
        // everything after it.
        updatePerts(SELECT_CP_MSG.DATADIRECTMAPPING);
        eventEnable(true);
    }

    /**
     * 'DriveType'テーブルのイベント
     */
    public void DriveTypeEvent() {
        // Only the RAID level and tier type listeners are paused. The drive type combo keeps its
        // new value, and the RAID level combo below is rebuilt for it.
        int iTierEvent = 0;

        cpPoolVolSelArea.setRaidLevEventListner(false);
        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);

        String strAttr = cpAttribute.getSelection();        // プールタイプ取得

        cpPoolVolSelArea.initTotalSelected();
        cpPoolNameArea.initPoolNameArea();        // Mainframe Pool Name Policy
        cpPoolId.initTextBox();        // Pool Id

        String strDp = getComUtility().getGuidance("THP");
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

        // For Ti only the warning threshold is reset. Depletion threshold and subscription keep
        // their current state.
        if (strAttr.compareTo(strDp) == 0) {
            cpWarThreshold.initWarThresholdText(1, 100, 70);        // Warning Thresholdを初期化
            cpDepThreshold.initDepThresholdText(1, 100, 80, true);        // Depletion Thresholdを初期化

            cpSubscription.initTextBox();        // Subscription THP Card Group Limit
        } else if (strAttr.compareTo(strTi) == 0) {
            cpWarThreshold.initWarThresholdText(20, 95, 80);        // Warning Thresholdを初期化
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "DriveTypeEvent", "strAttr ParamError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        String strSysType = cpSysType.getSelect();        // 選択されたシステムタイプラジオボタンの値を取得

        // 保護属性の表示を変更する
        chkPoolSystemOption(strSysType, strAttr);

        //TextBoxなど初期化
        String strTierInfo = cpTierInfo.getSelect();        // TierInfoラジオボタンの値取得
        // Example: tier radio COM_ENABLE gives iTierEvent 1, and any other value gives 0.
        if (strTierInfo.equals("COM_ENABLE")) iTierEvent = 1;
        else iTierEvent = 0;
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化
        String strSelSysTypeKey = "COM_OPEN";
        if (!isHM()) {                              // HM環境では使用しないので。
            strSelSysTypeKey = cpSysType.getSelect();
        }
        // The RAID level combo is rebuilt for the new drive type with the tier state, attribute
        // and system type. Under isHM, COM_OPEN is used for the system type.
        cpPoolVolSelArea.initRaidLevCombo(iTierEvent, strAttr, strSelSysTypeKey);        // RAIDLevelコンボボックス初期化

        // 再度、TierType表示内容を更新
        cpTierTypeArea.initTierTypeArea(iTierEvent);
        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");

        cpPoolVolSelArea.setDirtyAll();
        cpSubscription.setDirtyAll();
        cpPoolNameArea.setDirtyAll();
        cpPoolId.setDirtyAll();
        cpWarThreshold.setDirtyAll();
        cpDepThreshold.setDirtyAll();
        cpTierTypeArea.setDirtyAll();
        cpTierNewPage.setDirtyAll();
        cpTierRelocation.setDirtyAll();
        cpBlockadePoolVols.setDirtyAll();
        cpPoolFull.setDirtyAll();

        cpPoolVolSelArea.setRaidLevEventListner(true);
        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
    }

    /**
     * 'RAIDLev'テーブルのイベント
     */
    public void RaidLevEvent() {
        // This handler does the narrowest reset. Both combos keep their values, while totals,
        // name, ID, thresholds, tier type, buffers and the pending selection are reset.
        int iTierEvent = 0;

        cpTierTypeArea.setTierTypeEventListner(false);
        cpTierTypeArea.setExeIntEventListner(false);

        cpPoolVolSelArea.initTotalSelected();
        cpPoolNameArea.initPoolNameArea();
        cpPoolId.initTextBox();        // Pool Id

        String strAttr = cpAttribute.getSelection();        // 選択されたプールタイプラジオボタンの値を取得

        String strDp = getComUtility().getGuidance("THP");
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

        if (strAttr.compareTo(strDp) == 0) {
            cpWarThreshold.initWarThresholdText(1, 100, 70);        // Warning Thresholdを初期化
            cpDepThreshold.initDepThresholdText(1, 100, 80, true);  // Depletion Thresholdを初期化

            cpSubscription.initTextBox();        // Subscription THP Card Group Limit
        } else if (strAttr.compareTo(strTi) == 0) {
            cpWarThreshold.initWarThresholdText(20, 95, 80);        // Warning Thresholdを初期化
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "DriveTypeEvent", "strAttr ParamError");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        String strSysType = cpSysType.getSelect();        // 選択されたシステムラジオボタンの値を取得
        // 保護属性の表示を変更する
        chkPoolSystemOption(strSysType, strAttr);

        // Tier項目の初期化
        initialDataList("KEY_CLASS_SELECT_POOLVOL");

        //TextBoxなど初期化
        String strTierInfo = cpTierInfo.getSelect();        // TierInfoラジオボタンの値取得
        // Example: COM_ENABLE gives 1 and anything else gives 0, the same mapping DriveTypeEvent
        // uses.
        if (strTierInfo.equals("COM_ENABLE")) iTierEvent = 1;
        else iTierEvent = 0;
        // TierTypeArea初期化
        cpTierTypeArea.initTierTypeArea(iTierEvent);
        cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);        // Buffer Control New-Page 初期化
        cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);        // Buffer Control Tier Relocation 初期化

        cpPoolVolSelArea.setDirtyAll();
        cpSubscription.setDirtyAll();
        cpPoolNameArea.setDirtyAll();
        cpPoolId.setDirtyAll();
        cpWarThreshold.setDirtyAll();
        cpDepThreshold.setDirtyAll();
        cpTierTypeArea.setDirtyAll();
        cpTierNewPage.setDirtyAll();
        cpTierRelocation.setDirtyAll();
        cpBlockadePoolVols.setDirtyAll();
        cpPoolFull.setDirtyAll();

        cpTierTypeArea.setTierTypeEventListner(true);
        cpTierTypeArea.setExeIntEventListner(true);
    }

	/**
	 * Gathers the candidate LDEVs that match the drive type and RAID level combos and opens the
	 * pool volume selection dialog with them. The dialog also receives the current selection, the
	 * HRT and direct mapping flags, the external performance list and this controller under
	 * KEY_DC.
	 */
	public void SelPoolVolEvent() {
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		ArrayList dispDC = new ArrayList();
		int iCnt = 0;

		List<HashMap> raidkeyList = null;
		List<SJmoLdevDetail> poolVolCandList = null;

		HashMap raidLevKeyMap = null;

		List<SJmoLdevDetail> allPoolVolCandList = new ArrayList<SJmoLdevDetail>();
		List selLdevDetailList = new ArrayList();

		HashMap transDataMap = new HashMap();
		List<String> keyList = null;
		int keyCnt = 0;
		String strSelAttribute = "";

		getComUtility().getGuidance("THP");
		String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

		dispDC.add(this);
		/* Drive Type */
		String strDriveType = cpPoolVolSelArea.getStrDriveType();
		/* RAID Level */
		String strRaidLevel = cpPoolVolSelArea.getStrRaidLev();

		cpTierInfo.getSelect();

		// The candidates come from getAvailablePoolVolList, so they already follow the selected
		// system type and the direct mapping filter.
		List<HashMap> ldevList = getAvailablePoolVolList();
		HashMap driveKeyMap = poolUtil.getMapFromList(ldevList);

		String strAny = getComUtility().getGuidance("POOL_MIXABLE");
		// Example: drive type Any with RAID5 collects the RAID5 list under every drive type. A
		// specific drive type with RAID level Any collects every RAID-level list under that drive
		// type only.
		if (strDriveType.compareTo(strAny) == 0) {
			raidkeyList = poolUtil.getAllMapFromMap(driveKeyMap);
			for (iCnt = 0; iCnt < raidkeyList.size(); iCnt++) {
				raidLevKeyMap = new HashMap(raidkeyList.get(iCnt));

				if (strRaidLevel.equals(strAny)) {
					keyList = poolUtil.getAllMapkey(raidLevKeyMap);
					for (keyCnt = 0; keyCnt < keyList.size(); keyCnt++) {
						String strRaidKey = keyList.get(keyCnt);
						poolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidKey);
						allPoolVolCandList.addAll(poolVolCandList);
					}
				} else {
					poolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidLevel);
					allPoolVolCandList.addAll(poolVolCandList);
				}
			}
		} else {
			raidLevKeyMap = poolUtil.getMapFromMap(driveKeyMap, strDriveType);
			if (strRaidLevel.equals(strAny)) {
				keyList = poolUtil.getAllMapkey(raidLevKeyMap);
				for (String strRaidKey : keyList) {
					poolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidKey);
					allPoolVolCandList.addAll(poolVolCandList);
				}
			} else {
				// In this branch allPoolVolCandList becomes the list returned by getListFromMap
				// itself, not a new list built with addAll.
				allPoolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidLevel);
			}
		}

		strSelAttribute = cpAttribute.getSelection();
		// For Ti with RAID level Any, a copy is made first, so removeExternalCacheOff removes
		// entries from that copy rather than from the list it was built from.
		if (strSelAttribute.equals(strTi) && strRaidLevel.equals(strAny)) {
			allPoolVolCandList = new ArrayList<SJmoLdevDetail>(allPoolVolCandList);
			poolUtil.removeExternalCacheOff(allPoolVolCandList);// External Cache Off
		}

		boolean hrtHlg = cpHrtCheckBox.isSelect();
		List<Boolean> hrtFlgList = new ArrayList<Boolean>();
		hrtFlgList.add(hrtHlg);
		// The HRT flag and, below, the direct mapping flag travel as one-element lists, matching
		// how the other values in transDataMap are shaped.
		transDataMap.put("KEY_HRT_FLG", hrtFlgList);

		boolean directMappingFlg = cpDataDirectMapping.getSelect()
				.equals("COM_ENABLE");
		List<Boolean> directMappingFlgList = new ArrayList<Boolean>();
		directMappingFlgList.add(directMappingFlg);
		transDataMap.put("KEY_DIRECT_MAPPING_FLG", directMappingFlgList);

		// The candidates are put into SJmoLdevDetail natural order before being handed to the
		// dialog.
		Collections.sort(allPoolVolCandList);
		transDataMap.put("KEY_SEL_POOLVOL_CAND", allPoolVolCandList);

		selLdevDetailList = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
		transDataMap.put("KEY_CLASS_SELECT_POOLVOL", selLdevDetailList);

		List selExtLdevPerformanceList = getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		if (selExtLdevPerformanceList != null)
			transDataMap.put("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);

		transDataMap.put("KEY_DC", dispDC);

		// createDialog builds the related dialog for KEY_CLASS_SEL_POOLVOL from transDataMap, and
		// addUpdateDisp registers it with this screen.
		SJctrRelatedDispDataObject selPoolVolDC = createDialog(SJctrPoolUtility.KEY_CLASS_SEL_POOLVOL, transDataMap);
		addUpdateDisp(selPoolVolDC);
	}

	/**
	 * Captures every form value into the form fields, validates them and marks the parity groups
	 * of virtualized selected LDEVs as unusable. It then builds the pool with createPoolsData.
	 * Afterwards the attribute and the other system type stay locked until DeleteEvent empties the
	 * table.
	 */
	public void ManualAddEvent() {
		boolean bResult = true;
		int iAddPoolNum = 0;
		List poolDetailList = null;
		List poolNameInfList = null;
		String strDp = "";
		int iMin = 0;
		int iMax = 0;

		byte byPoolKind = 0;

		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		strAttr = cpAttribute.getSelection();

		/* Pool Volume Selection Mode */
		String strPoolVolsel = cpPoolVolSelArea.selModeRadio.getSelect();

		// In automatic mode, drive type and RAID level are forced to the POOL_MIXABLE (Any) text.
		// delPoolVolCandData then searches every drive type and uses each LDEV's own RAID level.
		if (strPoolVolsel.equals("COM_MANUAL")) {
			/* Drive Type */
			strDriveType = cpPoolVolSelArea.getStrDriveType();
			/* RAID Level */
			strRaidLev = cpPoolVolSelArea.getStrRaidLev();
		} else {
			// ALL
			strDriveType = getComUtility().getGuidance("POOL_MIXABLE");
			strRaidLev = getComUtility().getGuidance("POOL_MIXABLE");
		}

		/* Subscript */
		strSubscript = cpSubscription.getValue();

		/* Pool Name */
		strFix = cpPoolNameArea.getStrFixTextBox();
		strStart = cpPoolNameArea.getStrStartNumTextBox();

		/* Pool ID */
		strPoolId = cpPoolId.getValue();
		/* Warning Threshold */
		strThreshold = cpWarThreshold.getStrTextBox();
		/* Depletion Threshold */
		strDepThreshold = cpDepThreshold.getValue();
		strTierInfo = cpTierInfo.getSelect();
		bHrt = cpHrtCheckBox.isSelect();
		strDataDirectMapping = cpDataDirectMapping.getSelect();

		/* Tier Type */
		strTierType = cpTierTypeArea.getStrTierTypeSelct();
		/* Execution Interval */
		strExeInt = cpTierTypeArea.getStrExeInt();
		/* Monitoring Period */
		strStartTime = cpTierTypeArea.getStrStartTimeTextBox();
		/* Monitoring Period */
		strEndTime = cpTierTypeArea.getStrEndTimeTextBox();
		/* System Type */
		if (!SJctrWizardDataController.isHM()) {
			strSystemType = cpSysType.getSelect();
		} else {
			strSystemType = "COM_OPEN";
		}
		/* Monitoring Mode */
		strMonMode = cpTierTypeArea.getStrMonMode();
		/* Relocation Speed */
		byRelocationSpeed = cpTierTypeArea.getRelocationSpeed();

		/* Use Buffer for New Page Assignment */
		strNewPageTier1 = cpTierNewPage.getStrTierText(1);
		strNewPageTier2 = cpTierNewPage.getStrTierText(2);
		strNewPageTier3 = cpTierNewPage.getStrTierText(3);
		/* Use Buffer for Relocation */
		strRelocate1 = cpTierRelocation.getStrTierText(1);
		strRelocate2 = cpTierRelocation.getStrTierText(2);
		strRelocate3 = cpTierRelocation.getStrTierText(3);
		/* Blockade Pool Vols */
		strBlockadePool = cpBlockadePoolVols.getSelect();
		/* Pool Full */
		strPoolFull = cpPoolFull.getSelect();

		// Between 1 and 1024 selected LDEVs are accepted. Example: 0 reports 106008, and 1025
		// reports 106009.
		List poolVolCandList = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
		/* Selected pool volume count check */
		if (poolVolCandList == null || poolVolCandList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "No poolVolCandList");
			SJctrPoolUtility.SJctrErrorDialog(106008);
		} else if (poolVolCandList.size() > 1024) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "Over poolVolCandList");
			SJctrPoolUtility.SJctrErrorDialog(106009);
		}

		// Subscript check
		bResult = poolUtil.checkStrProp(strSubscript, iMin, 65534);

		// The subscription must pass checkStrProp between iMin (0) and 65534, or 106010 is
		// reported. addPoolDetailData later stores a blank value as 65535.
		if (!bResult) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "strSubscript OutProper");
			SJctrPoolUtility.SJctrErrorDialog(106010);
		}
		poolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		poolNameInfList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));

		// Pool Name check
		iAddPoolNum = 1;
		// iAddPoolNum is 1 because each Add builds one pool. The name is checked from the fixed
		// text and start number against the cached pool names.
		bResult = poolUtil.checkPoolName(strFix, strStart, iAddPoolNum, poolNameInfList);
		bResult = poolUtil.checkStrProp(strPoolId, iMin, SJctrPoolUtility.POOL_SET_MAX_POOLID);
		// Pool ID check
		if (!bResult) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "strPoolId OutProper");
			SJctrPoolUtility.SJctrErrorDialog(106018);
		}
		List<SJmoRscUtilPool> rscUtilPoolList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));
		if (rscUtilPoolList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), " ManualAddEvent", "No SJmoRscUtilPool");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		SJmoRscUtilPool rscUtilPool = rscUtilPoolList.get(0);
		// Integer.valueOf throws NumberFormatException if the pool ID text is not a number.
		// checkPoolId compares the ID with the cached pools and the pool resource object.
		poolUtil.checkPoolId(Integer.valueOf(strPoolId), iAddPoolNum, poolDetailList, rscUtilPool);

		// getPoolKind maps the attribute text to a pool kind. Only POOL_KIND_DP gets the depletion
		// threshold checks below.
		byPoolKind = poolUtil.getPoolKind(strAttr, getComUtility());

		// Warning Threshold
		if (strThreshold.equals("")) {
			SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "Warning Threshold is blank.");
			SJctrPoolUtility.SJctrErrorDialog(106091);
		}

		// For DP, a blank depletion threshold reports 106093, and a depletion value below the
		// warning value reports 106090. Example: warning 70 with depletion 60 fails, while 70 with
		// 70 passes.
		if (byPoolKind == SJctrPoolUtility.POOL_KIND_DP) {
			// Depletion Threshold
			if (!strDepThreshold.equals("")) {
				// Depletion Threshold Check
				if (Integer.valueOf(strDepThreshold) < Integer.valueOf(strThreshold)) {
					SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent",
							"strDepThreshold < strThreshold ");
					SJctrPoolUtility.SJctrErrorDialog(106090);
				}
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "ManualAddEvent", "Depletion Threshold is blank.");
				SJctrPoolUtility.SJctrErrorDialog(106093);
			}
		}
		// Start and end monitoring times are validated here. addPoolDetailData later splits each
		// one into hour and minute with getMonPeriod.
		poolUtil.checkMonPeriod(strStartTime, strEndTime);

		// Record the parity groups of virtualized volumes, keeping the list sorted
		for (Object obj : poolVolCandList) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) obj;
			if (ldevDetail.getBVirtSupport() && ldevDetail.getBVirtMode()) {
				SJmoPgIndex pgIndex = new SJmoPgIndex();
				pgIndex.setFB4(ldevDetail.getIFB4());
				pgIndex.setPG(ldevDetail.getIPG());
				// binarySearch returns -(insertion point) - 1 for an absent group, so ~Index is
				// the insertion point. Example: Index -3 gives ~Index 2, and the group is inserted
				// at position 2, keeping the list sorted.
				int Index = Collections.binarySearch(UnusableNfPgList, pgIndex);
				if (Index < 0) {
					UnusableNfPgList.add(~Index, pgIndex);
				}
			}
		}

		// createPoolsData reads the form fields captured above, so every capture must happen
		// before this call.
		createPoolsData();
		cpAttribute.setEnable(false);
		if (!SJctrWizardDataController.isHM()) {
			// systemTypeButtonDisable disables the radio of the other system type, fixing the type
			// for further pools until DeleteEvent empties the table.
			systemTypeButtonDisable();
		}
		cpPoolVolSelArea.setCapaTextEventListner(false);
		// The capacity text listener is off around these resets, so clearing the automatic
		// capacity fields does not run CapacityTextEvent.
		if (strPoolVolsel.equals("COM_AUTO")) {
			cpPoolVolSelArea.initCapaUnitCombo();
			cpPoolVolSelArea.initCapacityText();
		}
		cpPoolVolSelArea.initTotalSelected();
		cpPoolVolSelArea.setCapaTextEventListner(true);
		cpPoolId.initTextBox();

		String strTierInfo = cpTierInfo.getSelect();
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);
	}

	/**
	 * Handles a tier radio change. DP maps COM_ENABLE to 1 and anything else to 0, while Ti forces
	 * 2. The tier radio's own listener is not paused while the other parts are reset.
	 */
	public void TierInfoEvent() {
		int iEvent = 0;
		int iMinWarThreshold = 0;
		int iMaxWarThreshold = 0;
		int iDefaultWarThreshold = 0;

		int iMinDepThreshold = 0;
		int iMaxDepThreshold = 0;
		int iDefaultDepThreshold = 0;
		boolean bDepThresholdEnable = false;

		cpHrtCheckBox.setEnableListener(false);
		cpDataDirectMapping.setEnableListener(false);

		cpPoolVolSelArea.setDriveTypeEventListner(false);
		cpPoolVolSelArea.setRaidLevEventListner(false);
		cpTierTypeArea.setTierTypeEventListner(false);
		cpTierTypeArea.setExeIntEventListner(false);
		cpPoolVolSelArea.setPoolVolSelectionEventListner(false);
		cpPoolVolSelArea.setRSGEventListner(false);
		cpPoolVolSelArea.setPerformanceEventListner(false);
		cpPoolVolSelArea.setCapaUnitEventListner(false);
		cpPoolVolSelArea.setCapaTextEventListner(false);

		cpSubscription.initTextBox();
		cpPoolNameArea.initPoolNameArea();
		cpPoolId.initTextBox();

		String strAttr = cpAttribute.getSelection();

		String strDp = getComUtility().getGuidance("THP");
		String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");

		// The DP branch repeats the threshold and subscription set used in attributeEvent, and so
		// does the Ti branch.
		if (strAttr.compareTo(strDp) == 0) {
			String strTierInfo = cpTierInfo.getSelect();
			if (strTierInfo.equals("COM_ENABLE")) {
				iEvent = 1;
			} else {
				iEvent = 0;
			}
			iMinWarThreshold = 1;
			iMaxWarThreshold = 100;
			iDefaultWarThreshold = 70;

			iMinDepThreshold = 1;
			iMaxDepThreshold = 100;
			iDefaultDepThreshold = 80;

			bDepThresholdEnable = true;
			cpSubscription.setEnable(true);

		} else if (strAttr.compareTo(strTi) == 0) {
			iEvent = 2;

			iMinWarThreshold = 20;
			iMaxWarThreshold = 95;
			iDefaultWarThreshold = 80;
			cpSubscription.setEnable(false);

			cpSubscription.setMin("");
			cpSubscription.setMax("");
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "TierInfoEvent", "strAttr ParamError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		String strSysType = cpSysType.getSelect();

		chkPoolSystemOption(strSysType, strAttr);

		String strTierInfo = cpTierInfo.getSelect();
		cpHrtCheckBox.initHrtCheckBox(hrtFlg, strAttr, strTierInfo);
		cpDataDirectMapping.initRadioButton(strAttr, strSysType, strTierInfo);
		cpWarThreshold.initWarThresholdText(iMinWarThreshold, iMaxWarThreshold, iDefaultWarThreshold);
		cpDepThreshold.initDepThresholdText(iMinDepThreshold, iMaxDepThreshold, iDefaultDepThreshold,
				bDepThresholdEnable);
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

		String strSelSysType = "COM_OPEN";
		if (!SJctrWizardDataController.isHM()) {
			strSelSysType = cpSysType.getSelect();
		}
		// Under isHM the selection area is built for COM_OPEN, while chkPoolSystemOption above
		// receives the radio value.
		cpPoolVolSelArea.initPoolVolSelArea(iEvent, strAttr, strSelSysType);

		cpTierTypeArea.initTierTypeArea(iEvent);
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");

		cpHrtCheckBox.setDirtyAll();
		cpDataDirectMapping.setDirtyAll();
		cpPoolVolSelArea.setDirtyAll();
		cpSubscription.setDirtyAll();
		cpPoolNameArea.setDirtyAll();
		cpPoolId.setDirtyAll();
		cpWarThreshold.setDirtyAll();
		cpDepThreshold.setDirtyAll();

		cpTierTypeArea.setDirtyAll();

		cpTierNewPage.setDirtyAll();
		cpTierRelocation.setDirtyAll();
		cpBlockadePoolVols.setDirtyAll();
		cpPoolFull.setDirtyAll();

		cpHrtCheckBox.setEnableListener(true);
		cpDataDirectMapping.setEnableListener(true);

		cpPoolVolSelArea.setDriveTypeEventListner(true);
		cpPoolVolSelArea.setRaidLevEventListner(true);
		cpTierTypeArea.setTierTypeEventListner(true);
		cpTierTypeArea.setExeIntEventListner(true);
		cpPoolVolSelArea.setPoolVolSelectionEventListner(true);
		cpPoolVolSelArea.setRSGEventListner(true);
		cpPoolVolSelArea.setPerformanceEventListner(true);
		cpPoolVolSelArea.setCapaUnitEventListner(true);
		cpPoolVolSelArea.setCapaTextEventListner(true);

	}

	/**
	 * Handles a tier management change. For COM_AUTO or COM_MANUAL, the cycle time and monitoring
	 * period are refreshed with the execution interval listener paused. Any other value reports
	 * 107007.
	 */
	public void TierTypeEvent() {
		SJctrRadioButtonGroupDataModel tierManageRadio = null;

		tierManageRadio = cpTierTypeArea.getTierManagement();

		cpTierTypeArea.setExeIntEventListner(false);

		if (tierManageRadio.isSelect("COM_AUTO") || tierManageRadio.isSelect("COM_MANUAL")) {
			cpTierTypeArea.refCycleTime();
			cpTierTypeArea.refMonitoringPeriod();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "tierEvent", "multiTierRadio Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);

		}

		cpTierTypeArea.setDirtyAll();
		cpTierTypeArea.setExeIntEventListner(true);
	}

	/**
	 * Only the monitoring period depends on the execution interval, so it is the single part
	 * refreshed before the area is marked dirty.
	 */
	public void ExeIntEvent() {

		cpTierTypeArea.refMonitoringPeriod();

		cpTierTypeArea.setDirtyAll();
	}

	/**
	 * A resource group change keeps the drive and RAID combos but rebuilds the performance,
	 * capacity unit and capacity fields. The automatic configuration in CapacityTextEvent depends
	 * on the group number. Only DP is accepted.
	 */
	public void RSGEvent() {
		int iEvent = 0;

		// Suspend event listeners
		cpPoolVolSelArea.setPerformanceEventListner(false);
		cpPoolVolSelArea.setCapaUnitEventListner(false);
		cpPoolVolSelArea.setCapaTextEventListner(false);
		cpTierTypeArea.setTierTypeEventListner(false);
		cpTierTypeArea.setExeIntEventListner(false);

		String strAttr = cpAttribute.getSelection();

		// ///////////////////////////////////////////////////////////////////
		// Left column
		// ///////////////////////////////////////////////////////////////////
		// Regarding ### pool names, ID clearing only when changes occurred
		// (Total volume selected) erased
		cpPoolVolSelArea.initTotalSelected();
		// Pool name area initialization
		cpPoolNameArea.initPoolNameArea();
		// Pool name, ID initialization
		cpPoolId.initTextBox();

		// Warning threshold process if drive attribute is THP
		String strDp = getComUtility().getGuidance("THP");
		if (strAttr.compareTo(strDp) == 0) {
			// Warning threshold initialization
			cpWarThreshold.initWarThresholdText(1, 100, 70);
			// depletition threshold initialization
			cpDepThreshold.initDepThresholdText(1, 100, 80, true);
			// Subsutipion (%) initialization
			cpSubscription.initTextBox();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "DriveTypeEvent", "strAttr ParamError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		String strSysType = cpSysType.getSelect();
		// pool options section initializatipn
		chkPoolSystemOption(strSysType, strAttr);

		// ///////////////////////////////////////////////////////////////////
		// Central column
		// ///////////////////////////////////////////////////////////////////
		String strTierInfo = cpTierInfo.getSelect();
		if (strTierInfo.equals("COM_ENABLE")) {
			iEvent = 1;
		} else {
			iEvent = 0;
		}
		// NewPageVirtualVol initialization
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		// Tier relocation transition initialization
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

		String strSelSysTypeKey = "COM_OPEN";
		if (!SJctrWizardDataController.isHM()) {
			strSelSysTypeKey = cpSysType.getSelect();
		}

		// select candidate area, total volume selected, total capacity
		// initialization
		cpPoolVolSelArea.initPerformanceCombo();
		// Besides the performance combo just rebuilt, the unit combo and capacity text are reset,
		// so the user must type the capacity again.
		cpPoolVolSelArea.initCapaUnitCombo();
		cpPoolVolSelArea.initCapacityText();
		// Tier transition rule initialization
		cpTierTypeArea.initTierTypeArea(iEvent);
		// Cashing information initialization (for detailed selection)
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");

		// Updating for display over control
		// //////////////////////////////////////////////////////////////////
		// Left column
		// //////////////////////////////////////////////////////////////////
		cpPoolVolSelArea.setDirtyAll();
		cpSubscription.setDirtyAll();
		cpPoolNameArea.setDirtyAll();
		cpPoolId.setDirtyAll();
		// //////////////////////////////////////////////////////////////////
		// Central column
		// //////////////////////////////////////////////////////////////////
		cpWarThreshold.setDirtyAll();
		cpDepThreshold.setDirtyAll();
		cpTierTypeArea.setDirtyAll();
		cpTierNewPage.setDirtyAll();
		cpTierRelocation.setDirtyAll();
		cpBlockadePoolVols.setDirtyAll();
		cpPoolFull.setDirtyAll();

		// Enabling event listeners
		cpPoolVolSelArea.setPerformanceEventListner(true);
		cpPoolVolSelArea.setCapaUnitEventListner(true);
		cpPoolVolSelArea.setCapaTextEventListner(true);
		cpTierTypeArea.setTierTypeEventListner(true);
		cpTierTypeArea.setExeIntEventListner(true);

	} // RSGEvent

	/**
	 * Performs the same resets as RSGEvent except for the performance combo, which keeps the value
	 * just chosen.
	 */
	public void PerformanceEvent() {
		int iEvent = 0;
		// Suspend event listeners
		cpPoolVolSelArea.setCapaUnitEventListner(false);
		cpPoolVolSelArea.setCapaTextEventListner(false);
		cpTierTypeArea.setTierTypeEventListner(false);
		cpTierTypeArea.setExeIntEventListner(false);

		String strAttr = cpAttribute.getSelection();
		// ///////////////////////////////////////////////////////////////////
		// Left column
		// ///////////////////////////////////////////////////////////////////
		// Regarding ### pool names, ID clearing only when changes occurred
		// (Total volume selected) erased
		cpPoolVolSelArea.initTotalSelected();
		// Pool name area initializatipn
		cpPoolNameArea.initPoolNameArea();
		// Pool name, ID initialization
		cpPoolId.initTextBox();
		// Warning threshold process if drive attribute is THP
		String strDp = getComUtility().getGuidance("THP");
		if (strAttr.compareTo(strDp) == 0) {
			// Warning threshold initialization
			cpWarThreshold.initWarThresholdText(1, 100, 70);
			// Depletition threshold initialization
			cpDepThreshold.initDepThresholdText(1, 100, 80, true);
			// Subsutipion (%) initialization
			cpSubscription.initTextBox();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "DriveTypeEvent", "strAttr ParamError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		String strSysType = cpSysType.getSelect();
		// Pool options section initialization
		chkPoolSystemOption(strSysType, strAttr);

		// ///////////////////////////////////////////////////////////////////
		// Central column
		// ///////////////////////////////////////////////////////////////////
		String strTierInfo = cpTierInfo.getSelect();
		if (strTierInfo.equals("COM_ENABLE")) {
			iEvent = 1;
		} else {
			iEvent = 0;
		}
		// NewPageVirtualVol initialization
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		// Tier transition relocation initialization
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

		String strSelSysTypeKey = "COM_OPEN";
		if (!SJctrWizardDataController.isHM()) {
			strSelSysTypeKey = cpSysType.getSelect();
		}

		// select candidate area, total volume selected, total capacity
		// initialization
		cpPoolVolSelArea.initCapaUnitCombo();
		cpPoolVolSelArea.initCapacityText();
		// Tier transition rule initialization
		cpTierTypeArea.initTierTypeArea(iEvent);
		// Cashing information initialization (for detailed selection)
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");
		// Updating for display over control
		// ///////////////////////////////////////////////////////////////////
		// Left column
		// ///////////////////////////////////////////////////////////////////
		cpPoolVolSelArea.setDirtyAll();
		cpSubscription.setDirtyAll();
		cpPoolNameArea.setDirtyAll();
		cpPoolId.setDirtyAll();
		// ///////////////////////////////////////////////////////////////////
		// Central column
		// ///////////////////////////////////////////////////////////////////
		cpWarThreshold.setDirtyAll();
		cpDepThreshold.setDirtyAll();
		cpTierTypeArea.setDirtyAll();
		cpTierNewPage.setDirtyAll();
		cpTierRelocation.setDirtyAll();
		cpBlockadePoolVols.setDirtyAll();
		cpPoolFull.setDirtyAll();

		// Enabling event listeners
		cpPoolVolSelArea.setCapaUnitEventListner(true);
		cpPoolVolSelArea.setCapaTextEventListner(true);
		cpTierTypeArea.setTierTypeEventListner(true);
		cpTierTypeArea.setExeIntEventListner(true);

	} // PerformanceEvent

	/**
	 * A unit change clears the totals, capacity text and selection caches. The capacity text
	 * listener is paused, so clearing the text does not run CapacityTextEvent.
	 */
	public void CapacityUnitEvent() {
		int iEvent = 0;
		// suspend event listeners
		cpPoolVolSelArea.setCapaTextEventListner(false);

		// ///////////////////////////////////////////////////////////////////
		// Left column
		// ///////////////////////////////////////////////////////////////////
		// Regarding ### pool names, ID clearing only when changes occurred
		// (Total volume selected) erased
		cpPoolVolSelArea.initTotalSelected();
		// select candidate area, total volume selected, total capacity
		// initialization
		cpPoolVolSelArea.initCapacityText();
		// Cashing information initialization (for detailed selection)
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");

		// Updating for display over control
		cpPoolVolSelArea.setDirtyAll();

		// enabling event listeners
		cpPoolVolSelArea.setCapaTextEventListner(true);

	} // CapacityUnitEvent

	/**
	 * Turns the typed capacity into an automatic pool configuration. It resolves system type, pool
	 * type, resource group number and performance, asks autoPoolConf for matching configurations
	 * and takes the first. That configuration's candidate LDEVs become the cached selection, and
	 * blank or invalid input clears everything and returns early.
	 */
	public void CapacityTextEvent() {
		// capacity text change
		// Retieve a value from a control show parameter
		String strRSG = "";
		List<Integer> rsgList = null;
		int iRsgNum = 0;
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		SJctrRsgUtility rsgUtil = getComUtility().getRsgUtility();

		ArrayList<SJctrRelatedDispDataObject> data = new ArrayList<SJctrRelatedDispDataObject>();
		ArrayList dispDC = new ArrayList();

		int iCnt = 0;
		List<SJmoLdevIndex> lbtnInfo = new ArrayList<SJmoLdevIndex>();
		HashMap<String, String> clmInfo = new HashMap<String, String>();
		SJcAutoPoolConfig.performancelevel_pool performance = null;
		SJcAutoPoolConfig.systemtype systemType = null;
		SJcAutoPoolConfig.pooltype poolType = null;
		List ldevCandList = new ArrayList();
		SJmoLdevDetail ldevDetail = null;
		String strPoolVolNum = "";
		long lBlockSize = 0;
		String strPoolVolSize = "";
		List<SJcAutoPoolConfig.TierInfoSetOfPool> slctPoolConf = new ArrayList<SJcAutoPoolConfig.TierInfoSetOfPool>();
		Double dCapa = null;

		dispDC.add(this);

		// Retrieve system type
		String strSystemType = cpSysType.getSelect();
		// COM_MF selects the MF system type. Every other value, including the COM_OPEN default,
		// selects OPEN.
		if (strSystemType.equals("COM_MF")) {
			systemType = SJcAutoPoolConfig.systemtype.MF;
		} else {
			systemType = SJcAutoPoolConfig.systemtype.OPEN;
		}

		String strTierInfo = cpTierInfo.getSelect();
		// COM_ENABLE on the tier radio requests the HDT pool type, and anything else requests HDP.
		if (strTierInfo.equals("COM_ENABLE")) {
			poolType = SJcAutoPoolConfig.pooltype.HDT;
		} else {
			poolType = SJcAutoPoolConfig.pooltype.HDP;
		}

		String strCapa = cpPoolVolSelArea.capacityTextBox.getValue();

		// Obtain lower limit, upper limit
		String strMin = cpPoolVolSelArea.capacityTextBox.getMin();
		String strMax = cpPoolVolSelArea.capacityTextBox.getMax();

		// Blank text, a prohibited string, or a value outside the text box's min and max ends
		// here. The totals and caches are cleared, and the buffers are rebuilt from the
		// still-empty ldevCandList.
		if (strCapa == "" || !poolUtil.checkProhibitString(strCapa)
				|| !poolUtil.checkInputCapacity(strCapa, strMin, strMax)) {
			cpPoolVolSelArea.setTotalSelectedPoolVol("");
			cpPoolVolSelArea.setTotalSelectedCapa("");
			// Cashing information initialization (for detailed selection)
			initialDataList("KEY_CLASS_SELECT_POOLVOL");
			initialDataList("KEY_CHANGE_POOLVOL_CAND");

			cpTierNewPage.initBufNewPageArea(ldevCandList, strTierInfo);
			cpTierRelocation.initBufTierRelocationArea(ldevCandList, strTierInfo);
			return;
		}

		// RSG number retrieval
		strRSG = cpPoolVolSelArea.resourceGrpCombo.getSelection();
		// iRsgNum becomes the index of the first group whose name-ID text equals the combo
		// selection. With no match it stays 0.
		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(
				getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		ArrayList<SJmoRSGgetRsg> rsgsList = allRsgsList.get(0).getRsgs();
		for (int rsgCnt = 0; rsgCnt < rsgsList.size(); rsgCnt++) {
			SJmoRSGgetRsg rsg = rsgsList.get(rsgCnt);
			if (rsgUtil.getRsgNameId(rsg).equals(strRSG)) {
				iRsgNum = rsg.getRsgInfo().getIndex();
				break;
			}
		}

		// Switching information retrieval from combo list
		String strPer = cpPoolVolSelArea.performanceCombo.getSelection();
		// Retrieve of base unit's capacity
		long lCapaBlock = 0;
		String strCapaUnit = cpPoolVolSelArea.capaUnitCombo.getSelection();

		SJctrCapacityUtility.UNIT clmUnit = poolUtil.getUnit(strCapaUnit);
		// The unit is resolved before upper-casing. The upper-case text is what getCapacity and
		// toPoolCapacityDisplay receive.
		strCapaUnit = strCapaUnit.toUpperCase();
		// Capacity retrieval
		if (clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
			dCapa = Double.parseDouble(strCapa);
		} else { // Process if unit is other than CYL
			// (strCapa, strCapaUnit -> KB -> double)
			lCapaBlock = SJctrPoolUtility.getCapacity(strCapa, strCapaUnit);
			dCapa = Double
					.parseDouble(getComUtility().getCapacityUtility().toString(lCapaBlock, SJctrCapacityUtility.UNIT.KB));
		}

		// CYL input is used as typed, while other units go through getCapacity and are rendered in
		// KB before parsing. Any value below the area's lower limit is raised to it. Example: a
		// limit of 100 and a computed 40 make dCapa 100.
		if (this.cpPoolVolSelArea.getLLowerLimit() > dCapa) {
			dCapa = new Double(this.cpPoolVolSelArea.getLLowerLimit());
		}
		// The performance level is derived from the tier state, the performance combo, the
		// truncated capacity and the area's limit list.
		performance = poolUtil.getPerformacefromCapacity(strTierInfo, strPer, dCapa.longValue(),
				this.cpPoolVolSelArea.limitCapaList);// Get performance

		List<SJcAutoPoolConfig.TierInfoSetOfPool> poolList = this.autoPoolConf.getPoolInfos(systemType, poolType,
				iRsgNum, performance, dCapa.longValue());

		// pool configuration pattern was be selected automatically.
		SJcAutoPoolConfig.TierInfoSetOfPool poolConf = poolList.get(0);

		// Both lists are sorted so each configuration LDEV index can be found in the candidates by
		// binarySearch. Indexes with no candidate are skipped, so the volume count can be lower
		// than the configuration's LDEV count.
		List<SJmoLdevIndex> ldevIndexList = poolConf.getAllPoolLDEVIndex();
		Collections.sort(ldevIndexList);
		List ldevDetailList = this.getCandList();
		Collections.sort(ldevDetailList);

		for (int iIndexCnt = 0; iIndexCnt < ldevIndexList.size(); iIndexCnt++) {
			int iIndex = Collections.binarySearch(ldevDetailList, ldevIndexList.get(iIndexCnt));
			if (0 <= iIndex) {
				ldevCandList.add(ldevDetailList.get(iIndex));
			}
		}

		// Obtain a number of the candidate volumes
		strPoolVolNum = SJctrComUtility.toDecString(ldevCandList.size());
		// Set number of total volume selected
		cpPoolVolSelArea.setTotalSelectedPoolVol(strPoolVolNum);

		// The displayed capacity comes from the chosen configuration through getDispPoolDetail,
		// not from summing the matched LDEVs.
		SJmoPoolDetail dispDataPoolDtl = SJctrPoolUtility.getDispPoolDetail(poolConf, getComUtility(), strSystemType);
		// Obtain the capacity of pool volume selected
		strPoolVolSize = poolUtil.toPoolCapacityDisplay(dispDataPoolDtl, strCapaUnit, getComUtility());
		// Set pool capacity
		cpPoolVolSelArea.setTotalSelectedCapa(strPoolVolSize);

		// ////////////////////////////////////////////////////////////////////////////////////
		// NewPage Virtual VOLregion,Relocation for Tier of Transition
		// ////////////////////////////////////////////////////////////////////////////////////
		cpTierNewPage.initBufNewPageArea(ldevCandList, strTierInfo);
		// Relocation for Tier of Transition
		cpTierRelocation.initBufTierRelocationArea(ldevCandList, strTierInfo);

		// Cashing information registration (for detail)
		this.putCache("KEY_CLASS_SELECT_POOLVOL", ldevCandList);

		// Cashing information change process (for detail)
		slctPoolConf.add(poolList.get(0));
		// Only the first pattern is cached under KEY_CHANGE_POOLVOL_CAND.
		// SelPoolConfigurationPatternEvent passes this key's value to its dialog.
		this.putCache("KEY_CHANGE_POOLVOL_CAND", slctPoolConf);

	} // CapacityTextEvent

	/**
	 * Button click process in wizard pool configuration patterns selection area
	 */
	public void SelPoolConfigurationPatternEvent() {
		// Retrieve the selection value from a control in the parameters
		String strRSG = "";
		List<Integer> rsgList = null;
		int iRsgNum = 0;
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		SJctrRsgUtility rsgUtil = getComUtility().getRsgUtility();

		ArrayList<SJctrRelatedDispDataObject> data = new ArrayList<SJctrRelatedDispDataObject>();
		ArrayList dispDC = new ArrayList();

		int iCnt = 0;
		List slctPoolVolList = new ArrayList();
		HashMap transDataMap = new HashMap();
		SJcAutoPoolConfig.performancelevel_pool performance = null;
		SJcAutoPoolConfig.systemtype systemType = null;
		SJcAutoPoolConfig.pooltype poolType = null;
		Double dCapa = null;

		dispDC.add(this);

		// Retrieve system type
		String strSystemType = cpSysType.getSelect();
		if (strSystemType.equals("COM_MF")) {
			systemType = SJcAutoPoolConfig.systemtype.MF;
		} else {
			systemType = SJcAutoPoolConfig.systemtype.OPEN;
		}

		String strTierInfo = cpTierInfo.getSelect();
		if (strTierInfo.equals("COM_ENABLE")) {
			poolType = SJcAutoPoolConfig.pooltype.HDT;
		} else {
			poolType = SJcAutoPoolConfig.pooltype.HDP;
		}

		String strCapa = cpPoolVolSelArea.capacityTextBox.getValue();
		// Obtain lower limit and upper limit
		String strMin = cpPoolVolSelArea.capacityTextBox.getMin();
		String strMax = cpPoolVolSelArea.capacityTextBox.getMax();

		// Unlike CapacityTextEvent, an invalid capacity here reports 200001 and returns without
		// clearing totals or caches.
		if (!poolUtil.checkInputCapacity(strCapa, strMin, strMax)) {
			SJctrPoolUtility.SJctrErrorDialog(200001);
			return;
		}

		// RSG number retrieval
		strRSG = cpPoolVolSelArea.resourceGrpCombo.getSelection();
		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(
				getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		ArrayList<SJmoRSGgetRsg> rsgsList = allRsgsList.get(0).getRsgs();
		for (int rsgCnt = 0; rsgCnt < rsgsList.size(); rsgCnt++) {
			SJmoRSGgetRsg rsg = rsgsList.get(rsgCnt);
			if (rsgUtil.getRsgNameId(rsg).equals(strRSG)) {
				iRsgNum = rsg.getRsgInfo().getIndex();
				break;
			}
		}

		// Switching information retrieval from combo list
		String strPer = cpPoolVolSelArea.performanceCombo.getSelection();
		// Retrieval of base unit's capacity
		long lCapaBlock = 0;
		// Capacity and performance are resolved exactly as in CapacityTextEvent. A change to one
		// of these two copies must be repeated in the other, or the dialog and the automatic
		// selection will use different figures.
		String strCapaUnit = cpPoolVolSelArea.capaUnitCombo.getSelection();

		SJctrCapacityUtility.UNIT clmUnit = poolUtil.getUnit(strCapaUnit);
		strCapaUnit = strCapaUnit.toUpperCase();
		// Capacity retrieval
		if (clmUnit.equals(SJctrCapacityUtility.UNIT.CYL)) {
			dCapa = Double.parseDouble(strCapa);
		} else { // Process when unit is other than CYL
			// (strCapa, strCapaUnit -> KB -> double)
			lCapaBlock = SJctrPoolUtility.getCapacity(strCapa, strCapaUnit);
			dCapa = Double
					.parseDouble(getComUtility().getCapacityUtility().toString(lCapaBlock, SJctrCapacityUtility.UNIT.KB));
		}

		if (this.cpPoolVolSelArea.getLLowerLimit() > dCapa) {
			dCapa = new Double(this.cpPoolVolSelArea.getLLowerLimit());
		}
		performance = poolUtil.getPerformacefromCapacity(strTierInfo, strPer, dCapa.longValue(),
				this.cpPoolVolSelArea.limitCapaList);// Get performance

		List<SJcAutoPoolConfig.TierInfoSetOfPool> poolList = this.autoPoolConf.getPoolInfos(systemType, poolType,
				iRsgNum, performance, dCapa.longValue());

		// Process to display pool configurations up to five
		if (poolList.size() > 5) {
			// subList(5, size).clear() removes the extra patterns from poolList itself. Example: 8
			// patterns become the first 5.
			poolList.subList(5, poolList.size()).clear();
		}
		// Cashing items retrieval and registration
		transDataMap.put("KEY_CLASS_CHANGE_POOLCONFPATTERN", poolList);
		slctPoolVolList = this.getCache("KEY_CHANGE_POOLVOL_CAND");
		transDataMap.put("KEY_CHANGE_POOLVOL_CAND", slctPoolVolList);

		// Perform processes to call createDialog( ) to call pool volume
		// selection

		// added to pass SJctrCreatePoolsDC instance to the next
		transDataMap.put("KEY_DC", dispDC);
		// The dialog receives the patterns, the current choice from KEY_CHANGE_POOLVOL_CAND and
		// this controller under KEY_DC.
		SJctrRelatedDispDataObject selPoolVolDC = createDialog(SJctrPoolUtility.KEY_CLASS_CHANGE_POOL_CONFPATTERN,
				transDataMap);
		addUpdateDisp(selPoolVolDC);

	} // SelPoolConfigurationPatternEvent

	/**
	 *
	 * Pressing the pool configuration pattern to the SJctrCreatePoolsPoolVolSelArea class - selection region.
	 */
	public void PoolVolumesSelectionEvent() {
		// Handles a switch of the selection mode radio. Manual mode rebuilds the drive type and
		// RAID level combos, and automatic mode resets the automatic area. In both cases name, ID,
		// thresholds, buffers, tier type and the selection caches are reset, and only DP is
		// accepted.
		int iEvent = 0;
		// Suspending event listeners
		cpPoolVolSelArea.setDriveTypeEventListner(false);
		cpPoolVolSelArea.setRaidLevEventListner(false);
		cpTierTypeArea.setTierTypeEventListner(false);
		cpTierTypeArea.setExeIntEventListner(false);
		cpPoolVolSelArea.setCapaTextEventListner(false);

		cpPoolVolSelArea.setRSGEventListner(false);
		cpPoolVolSelArea.setPerformanceEventListner(false);
		cpPoolVolSelArea.setCapaUnitEventListner(false);

		String strAttr = cpAttribute.getSelection();
		// ////////////////////////////////////////////////////////////////////
		// Left column
		// ////////////////////////////////////////////////////////////////////
		// Regarding the temporary selected volume at the time of changing
		// attributes, the pool name patterns and ID clearing
		cpPoolVolSelArea.initTotalSelected();
		// pool name area initialization
		cpPoolNameArea.initPoolNameArea();
		// Pool name, ID initialization
		cpPoolId.initTextBox();

		// Warning threshold process if Drive Attribute is THP
		String strDp = getComUtility().getGuidance("THP");
		if (strAttr.compareTo(strDp) == 0) {
			// Warning threshold initalization
			cpWarThreshold.initWarThresholdText(1, 100, 70);
			// Depletition threshold initialization
			cpDepThreshold.initDepThresholdText(1, 100, 80, true);
			// Subscription (%) initalization
			cpSubscription.initTextBox();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "PoolVolumesSelectionEvent", "strAttr ParamError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		String strSysType = cpSysType.getSelect();
		// Pool options section initalization
		chkPoolSystemOption(strSysType, strAttr);

		// ////////////////////////////////////////////////////////////////////
		// Central column
		// ////////////////////////////////////////////////////////////////////
		String strTierInfo = cpTierInfo.getSelect();
		if (strTierInfo.equals("COM_ENABLE")) {
			iEvent = 1;
		} else {
			iEvent = 0;
		}
		// NewPageVirtualVol initalization
		cpTierNewPage.initBufNewPageArea(new ArrayList<>(), strTierInfo);
		// Tier transition relocation initalization
		cpTierRelocation.initBufTierRelocationArea(new ArrayList<>(), strTierInfo);

		String strSelSysTypeKey = "COM_OPEN";
		if (!SJctrWizardDataController.isHM()) {
			strSelSysTypeKey = cpSysType.getSelect();
		}

		// ////////////////////////////////////////////////////////////////////
		// Left column
		// ////////////////////////////////////////////////////////////////////
		// the selection reagion
		String strSelArea = cpPoolVolSelArea.selModeRadio.getSelect();
		// The manual combos are rebuilt with the tier state, attribute and system type key. Under
		// isHM, that key stays COM_OPEN.
		if (strSelArea.equals("COM_MANUAL")) // Manual selection
		{
			// Drive type initalization
			cpPoolVolSelArea.initDriveTypeCombo(iEvent, strAttr, strSelSysTypeKey);
			// RAID Level initalization
			cpPoolVolSelArea.initRaidLevCombo(iEvent, strAttr, strSelSysTypeKey);
		} else { // radio button center inital settig
			// initalization total volume, total capacity
			cpPoolVolSelArea.initPoolVolSelAuto();

		} // End of automatic selection
		cpTierTypeArea.initTierTypeArea(iEvent);
		// cashing item initalization
		initialDataList("KEY_CLASS_SELECT_POOLVOL");
		initialDataList("KEY_CHANGE_POOLVOL_CAND");

		// Updating to reflect on display outside controls
		// ////////////////////////////////////////////////////////////////////
		// Left column
		// ////////////////////////////////////////////////////////////////////
		cpPoolVolSelArea.setDirtyAll();
		cpSubscription.setDirtyAll();
		cpPoolNameArea.setDirtyAll();
		cpPoolId.setDirtyAll();
		// ////////////////////////////////////////////////////////////////////
		// Central column
		// ////////////////////////////////////////////////////////////////////
		cpWarThreshold.setDirtyAll();
		cpDepThreshold.setDirtyAll();
		cpTierTypeArea.setDirtyAll();
		cpTierNewPage.setDirtyAll();
		cpTierRelocation.setDirtyAll();
		cpBlockadePoolVols.setDirtyAll();
		cpPoolFull.setDirtyAll();

		// Enabling event listeners
		cpPoolVolSelArea.setDriveTypeEventListner(true);
		cpPoolVolSelArea.setRaidLevEventListner(true);
		cpTierTypeArea.setTierTypeEventListner(true);
		cpTierTypeArea.setExeIntEventListner(true);
		cpPoolVolSelArea.setCapaTextEventListner(true);
		cpPoolVolSelArea.setRSGEventListner(true);
		cpPoolVolSelArea.setPerformanceEventListner(true);
		cpPoolVolSelArea.setCapaUnitEventListner(true);
	} // PoolVolumesSelectionEvent

	/**
	 * Builds one pool from the form fields and the selected LDEVs. It assigns a pool ID, appends
	 * pool, name and volume records and removes the chosen LDEVs from the candidate map. Then it
	 * refreshes the table, writes every list back and reserves the pool and its LDEVs on the
	 * resource objects.
	 */
	private void createPoolsData() {
		ArrayList poolDetailList = null;
		ArrayList poolNameInfList = null;
		List selectLdevList = null;
		List poolVolDetailList = null;
		List poolVolCandList = null;
		List poolIndexList = new ArrayList();
		List rscUtilPoolDetailList = new ArrayList();
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		int iSetPoolId = 0;
		int iPoolId = 0;
		// The OP candidate key is the default. MF is used only outside isHM with COM_MF selected,
		// the same rule DeleteEvent and getCandList apply.
		String strSysPoolVolCandKey = "KEY_CLASS_CP_POOLVOL_CAND";
		List rscUtilLdevDetailList = new ArrayList();
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

		poolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		poolNameInfList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		poolVolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		if ((!SJctrWizardDataController.isHM()) &&
			(cpSysType.getSelect().equals("COM_MF"))) {
			strSysPoolVolCandKey = "KEY_CLASS_CP_MFPOOLVOL_CAND";
		}
		poolVolCandList = new ArrayList(getCache(strSysPoolVolCandKey));
		selectLdevList = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
		// The selection is put into natural order before the records are built, so the pool volume
		// record lists LDEVs in that order.
		Collections.sort(selectLdevList);

		List<SJmoRscUtilPool> rscUtilPoolList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));
		if (rscUtilPoolList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createPoolsData", "No SJmoRscUtilPool");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		SJmoRscUtilPool rscUtilPool = rscUtilPoolList.get(0);

		iSetPoolId = Integer.valueOf(strPoolId).intValue();
		// getAssignPoolId turns the requested ID into the one actually used, based on the cached
		// pools and the pool resource object. A result at or above POOL_MAX_DKC reports 107008.
		iPoolId = poolUtil.getAssignPoolId(iSetPoolId, poolDetailList, rscUtilPool);
		if (iPoolId >= SJctrPoolUtility.POOL_MAX_DKC) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createPoolsData", "iPoolId Over POOL_MAX_DKC");
			SJctrPoolUtility.SJctrErrorDialog(107008);
		}

		List selExtLdevPerformanceList =
			getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		// Element 0 of the external performance list is kept in mapSelectExtLdevPerformance, which
		// addPoolDetailData passes to getPoolDriveTypeRpmFromLdevDetail.
		if ((selExtLdevPerformanceList != null) &&
			(selExtLdevPerformanceList.size() != 0)) {
			mapSelectExtLdevPerformance = (HashMap<String, Short>)selExtLdevPerformanceList.get(0);
		}

		// Order matters: the records are built from selectLdevList before delPoolVolCandData
		// removes those LDEVs from the candidates and before the selection is cleared.
		// refCPNfCompressionLdevBasicData then rebuilds the candidate map without unusable parity
		// groups.
		addPoolDetailData(poolDetailList, selectLdevList, rscUtilPoolDetailList, iPoolId, poolUtil);
		addPoolNameInfData(poolNameInfList, iPoolId);
		addPoolVolDetailData(poolVolDetailList, selectLdevList, iPoolId, rscUtilLdevDetailList);
		delPoolVolCandData(poolVolCandList, selectLdevList, poolUtil);
		poolVolCandList = refCPNfCompressionLdevBasicData(poolVolCandList);
		// The selection is emptied, and the empty list is cached below, so the next pool starts
		// with no volumes.
		selectLdevList.clear();

		poolIndex.setPoolId(iPoolId);
		poolIndexList.add(poolIndex);
		addCpTable(poolDetailList, poolIndexList, poolNameInfList);

		putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, poolDetailList);
		putCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
		putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, poolVolDetailList);
		putCache(strSysPoolVolCandKey, poolVolCandList);
		putCache("KEY_CLASS_SELECT_POOLVOL", selectLdevList);

		// The new pool record is reserved on the cached pool resource object. setRscLdev with
		// setType 0 reserves the LDEV clones collected by addPoolVolDetailData.
		List rscUtilPoolRsvList = new ArrayList();
		rscUtilPoolRsvList.add(rscUtilPoolDetailList);
		rscUtilPool.setRsvData(rscUtilPoolRsvList);
		List rscUtilPoolCacheList = new ArrayList();
		rscUtilPoolCacheList.add(rscUtilPool);
		putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL, rscUtilPoolCacheList);
		setRscLdev(rscUtilLdevDetailList, (short)0);
	}

	private void addPoolDetailData(List poolDetailList, List selectLdevList, List rscUtilPoolDetailList, int iPoolId, SJctrPoolUtility poolUtil) {
		// Fills a new SJmoPoolDetail from the form fields and the selected LDEVs and appends it to
		// both the pool list and the reservation list. Kind, emulation type, pages and capacity
		// come first, then thresholds, tier settings, encryption and the option bits.
		SJmoPoolDetail poolDetail = new SJmoPoolDetail((byte)2);
		SJmoLdevDetail selLdevDetail = null;
		List pdevDetailList = null;
		byte byPoolKind = 0;
		int iCnt = 0;
		long lLdevSize = 0;
		int iSubscription = 0;
		long lPoolSize = 0;
		short sThreshold = 0;
		String strPoolName = "";
		int iPoolDriveRpm = 0;
		int iPoolRaidLevel = 0;
		long lPoolVolPages = 0;
		long lPoolPages = 0;
		int iTierControlInfo = 0;
		int iExecutionCycle = 0;
		byte byMonStartPeriodHour = 0;
		byte byMonStartPeriodMin = 0;
		byte byMonEndPeriodHour = 0;
		byte byMonEndPeriodMin = 0;
		long lPageSize = 0;
		short sPoolThresholdMode = 0;
		short sDepThreshold = 0;
		long lManagePageSize = 0;
		int iEmulationType = 0;
		long lPoolOption = 0;
		String selection = null;

		poolDetail.setPoolId(iPoolId);
		sThreshold = Short.valueOf(strThreshold).shortValue();
		poolDetail.setPoolThreshold(sThreshold);
		byPoolKind = poolUtil.getPoolKind(strAttr, getComUtility());
		poolDetail.setPoolKind(byPoolKind);

		// COM_OPEN gives emulation type 0 and COM_MF gives 1. Any other value keeps 0.
		if (strSystemType.equals("COM_OPEN")) {
			iEmulationType = 0;
		} else if (strSystemType.equals("COM_MF")) {
			iEmulationType = 1;
		}
		poolDetail.setEmulationType(iEmulationType);
		
		// The page count depends on the pool kind, emulation type and selected LDEVs. The page
		// size depends only on kind and emulation type.
		lPoolPages = SJctrPoolUtility.getCreatePoolPages(byPoolKind, iEmulationType, selectLdevList, true);
		lPageSize = SJctrPoolUtility.getPageSize(byPoolKind, iEmulationType);
		poolDetail.setPageSize(lPageSize);
		poolDetail.setPoolPages(lPoolPages);
		// Capacity is pages times page size, divided by 1024 with integer division. Example: 10
		// pages of size 2048 give 20480 / 1024 = 20. A product not divisible by 1024 is truncated.
		lPoolSize = ((lPoolPages * lPageSize) / 1024);
		poolDetail.setPoolCapa(lPoolSize);
		poolDetail.setPoolStatus(4101L);
		poolDetail.setPoolUsed(0);
		poolDetail.setPoolUsedPages(0);
		poolDetail.setAouUsed(0);
		poolDetail.setLPoolReservedPages(0);
		poolDetail.setPoolVolNum(selectLdevList.size());

		// A blank subscription is stored as 65535, one above the 65534 bound ManualAddEvent
		// checks. selectNextTask requires at least one pool whose stored value is not 0.
		if (strSubscript.length() == 0) {
			iSubscription = 65535;
		} else {
			iSubscription = Integer.valueOf(strSubscript).intValue();
		}
		poolDetail.setMaxSubscription(iSubscription);
		strPoolName = strFix + strStart;
		poolDetail.setPoolName(strPoolName);
		pdevDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
		// The PDEV copy is sorted with SJctrArrayGroupIndexComparator before the drive attribute
		// is derived from the selected LDEVs.
		Collections.sort(pdevDetailList, new SJctrArrayGroupIndexComparator());

		iPoolDriveRpm = poolUtil.getPoolDriveTypeRpmFromLdevDetail(selectLdevList, pdevDetailList, mapSelectExtLdevPerformance);
		poolDetail.setDriveAttribute(iPoolDriveRpm);
		iPoolRaidLevel = poolUtil.getPoolRaidLevelFromLdevDetail(selectLdevList);
		poolDetail.setRaidLevel(iPoolRaidLevel);

		// DP with a blank depletion threshold gets mode 1 and a fixed threshold of 80. Otherwise
		// DP gets THRESHOLD_MODE_DEPLETION_ON with the typed value, and every non-DP pool gets
		// mode 1.
		if (byPoolKind == SJctrPoolUtility.POOL_KIND_DP) {
			if (strDepThreshold.equals(""))
			{
				poolDetail.setSPoolThresholdMode((short)1);
				poolDetail.setPoolFixThreshold((short)80);
			} else
			{
				poolDetail.setSPoolThresholdMode((short)SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON);
				sDepThreshold = Short.valueOf(strDepThreshold).shortValue();
				poolDetail.setSPoolDepletionThreshold(sDepThreshold);
			}

		} else {
			poolDetail.setSPoolThresholdMode((short)1);
		}
		// getTierControlInfo folds the tier radio, tier type and HRT check box into one integer.
		// Relocation policy, speed and execution cycle follow from the captured fields.
		iTierControlInfo = poolUtil.getTierControlInfo(strTierInfo, strTierType, bHrt);
		poolDetail.setITierControlInfo(iTierControlInfo);
		poolDetail.setITierRelocatePolicy(poolUtil.getMonMode(strMonMode));
		poolDetail.setByRelocationSpeed(byRelocationSpeed);
		iExecutionCycle = poolUtil.getExecutInterval(strExeInt);
		poolDetail.setIExecutionCycle(iExecutionCycle);

		// Index 0 of getMonPeriod yields the hour and index 1 the minute of each monitoring time.
		byMonStartPeriodHour = poolUtil.getMonPeriod(strStartTime, 0);
		byMonStartPeriodMin = poolUtil.getMonPeriod(strStartTime, 1);
		byMonEndPeriodHour= poolUtil.getMonPeriod(strEndTime, 0);
		byMonEndPeriodMin = poolUtil.getMonPeriod(strEndTime, 1);
		poolDetail.setByMonStartPeriodHour(byMonStartPeriodHour);
		poolDetail.setByMonStartPeriodMin(byMonStartPeriodMin);
		poolDetail.setByMonEndPeriodHour(byMonEndPeriodHour);
		poolDetail.setByMonEndPeriodMin(byMonEndPeriodMin);

		poolDetail.setSExternalMixCompatible((short)1);
		// A tier is recorded only when both buffer areas enable it. Example: tiers 1 and 2 enabled
		// in both, with tier 3 enabled for new pages only, give two SJmoPoolTierInfo entries
		// numbered 1 and 2.
		if (cpTierInfo.getSelect().equals("COM_ENABLE")) {
			// set select new page tier no and tier relocation from
			int iTierCnt = 0;
			ArrayList<SJmoPoolTierInfo> alSetTierInfo = new ArrayList<>();
			for (iTierCnt = 1; iTierCnt <= 3; iTierCnt++) {
				if (true == cpTierNewPage.isEnable(iTierCnt)) {
					if (!cpTierRelocation.isEnable(iTierCnt)) {
						continue;
					}
					SJmoPoolTierInfo tierInfoDtl = new SJmoPoolTierInfo();
					String sNewPageTier = getStrNewpageField(iTierCnt);
					String sRelocateTier = getStrRelocateFromField(iTierCnt);
					tierInfoDtl.setSTierNum((short)iTierCnt);
					// Short.valueOf throws NumberFormatException when an enabled tier's buffer
					// text is blank or not a number.
					tierInfoDtl.setSTierAlocateCapa(Short.valueOf(sNewPageTier).shortValue());
					tierInfoDtl.setSTierRelocateCapa(Short.valueOf(sRelocateTier).shortValue());
					alSetTierInfo.add(tierInfoDtl);
				}
			}
			poolDetail.setAlTierInfo(alSetTierInfo);
		}

		setPoolEncryption(poolDetail, selectLdevList);

		// Each option sets one bit of lPoolOption: direct mapping sets 0x20000000, blockade pool
		// volumes 0x40000000 and pool full 0x80000000. Example: mapping enabled and pool full
		// COM_YES give 0xA0000000.
		if(strDataDirectMapping != null && strDataDirectMapping.equals("COM_ENABLE"))
		{
			lPoolOption |= 0x20000000;
		}

		selection = cpBlockadePoolVols.getSelect();
		if(selection != null && selection.equals("COM_YES"))
		{
			lPoolOption |= 0x40000000;
		}

		selection = null;
		selection = cpPoolFull.getSelect();
		if(selection != null && selection.equals("COM_YES"))
		{
			// The L suffix keeps 0x80000000 a positive long. As an int literal it would be
			// negative and sign-extend, setting the upper 32 bits too.
			lPoolOption |= 0x80000000L;
		}

		// The bits are collected in lPoolOption and stored on the pool record in one call.
		poolDetail.setLPoolOptionFlag(lPoolOption);

		poolDetailList.add(poolDetail);
		rscUtilPoolDetailList.add(poolDetail);
	}

	/* Set Pool Encryption Information */
	private void setPoolEncryption(SJmoPoolDetail poolDetail, List<SJmoLdevDetail> selectLdevList) {
		// One bit is ORed in per selected LDEV: 0x04 when byVolumeType is 1, otherwise 0x02 with
		// an encryption key and 0x01 without. Example: one keyed and one unkeyed LDEV give 0x03,
		// and an empty selection gives 0.
		int poolEncrypt = 0;
		for (SJmoLdevDetail ldevInfo : selectLdevList) {
			if (ldevInfo.getByVolumeType() == 1) {
				poolEncrypt |= 0x04;
				continue;
			}
			if (ldevInfo.getbEncryptKey())
				poolEncrypt |= 0x02;
			else
				poolEncrypt |= 0x01;
		}
		poolDetail.setIEncrypt(poolEncrypt);
	}

	private void addPoolNameInfData(List poolNameInfList, int iPoolId) {
		// The name is the fixed text followed by the start number, the same concatenation
		// addPoolDetailData stores on the pool.
		SJmoPoolNameInfo poolNameInf = new SJmoPoolNameInfo();
		poolNameInf.setPoolId(iPoolId);
		String strPoolName = strFix + strStart;
		poolNameInf.setStrName(strPoolName);
		poolNameInfList.add(poolNameInf);
	}

	private void addPoolVolDetailData(List poolVolDetailList, List selectLdevList, int iPoolId, List rscUtilLdevDetailList) {
		// One SJmoPoolVolDetail per pool lists the selected LDEVs. Each LDEV is also cloned with
		// argument 3 into the reservation list, and the auto-usable subset is reported to
		// autoPoolConf as added.
		ArrayList poolVolList = new ArrayList();
		SJmoPoolVolDetail poolVolDetail = null;
		SJmoLdevDetail selLdevDetail = null;
		SJmoLdevIndex selLdevIndex = null;
		ArrayList selLdevIndexList = new ArrayList();
		int iCnt = 0;

		poolVolDetail = new SJmoPoolVolDetail();
		poolVolDetail.setPoolId(iPoolId);
		for (iCnt = 0; iCnt < selectLdevList.size(); iCnt++) {
			selLdevDetail = (SJmoLdevDetail)selectLdevList.get(iCnt);
			// The same element is cast both to SJmoLdevDetail and to SJmoLdevIndex, so each
			// selected entry must be an instance of both, or a ClassCastException follows.
			selLdevIndex = (SJmoLdevIndex)selectLdevList.get(iCnt);
			poolVolList.add(selLdevDetail);
			selLdevIndexList.add(selLdevIndex);
			try {
				rscUtilLdevDetailList.add(selLdevDetail.clone((byte)3));
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn(getClass().getSimpleName(), "addPoolVolDetailData", "CloneNotSupportedException");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
		}
		poolVolDetail.setAlPoolInfo(poolVolList);
		poolVolDetailList.add(poolVolDetail);

		// PoolVol Auto Calc Func
		if (autoPoolConf != null) {
			// Only LDEVs that getAutoAvailableLdevInfo accepts are reported, matching the filter
			// applied to the automatic LDEV caches in checkConstructData.
			List<SJmoLdevIndex> autoLdevList = SJctrPoolUtility.getAutoAvailableLdevInfo(selLdevIndexList);
			autoPoolConf.setAddPoolVol(autoLdevList);
		}
	}

	private void delPoolVolCandData(List poolVolCandList, List selectLdevList, SJctrPoolUtility poolUtil) {
		// Removes each selected LDEV from the candidate lists in the drive-type/RAID-level map.
		// Only the current drive type is searched unless it is Any, and only the current RAID
		// level unless it is Any, in which case the LDEV's displayed RAID level is used. The
		// search stops at the first list containing the LDEV.
		HashMap driveTypeMap = null;
		List raidLevMapList = new ArrayList();
		HashMap raidLevMap = null;
		List poolVolCandLdevList = null;
		SJmoLdevDetail selLdevDetail = null;
		int iRaidLevCnt = 0;
		int iSelLdevCnt = 0;
		int iIndex = 0;
		String strLdevRaidLev = "";

		driveTypeMap = poolUtil.getMapFromList(poolVolCandList);

		// get candidate for pool volume
		String strAny = getComUtility().getGuidance("POOL_MIXABLE");
		// strDriveType and strRaidLev are the form fields captured by ManualAddEvent, so this
		// method depends on that capture.
		if (strDriveType.compareTo(strAny) == 0) {
			// Drive type is Any
			raidLevMapList = poolUtil.getAllMapFromMap(driveTypeMap);
		} else {
			raidLevMap = poolUtil.getMapFromMap(driveTypeMap, strDriveType);
			raidLevMapList.add(raidLevMap);
		}

		for (iSelLdevCnt = 0; iSelLdevCnt < selectLdevList.size(); iSelLdevCnt++) {
			selLdevDetail = (SJmoLdevDetail)selectLdevList.get(iSelLdevCnt);
			for (iRaidLevCnt = 0; iRaidLevCnt < raidLevMapList.size(); iRaidLevCnt++) {
				raidLevMap = (HashMap)raidLevMapList.get(iRaidLevCnt);
				if (strRaidLev.equals(strAny)) {
					// RAID level is Any
					strLdevRaidLev = getComUtility().getLdevUtility().toRaidLevelDisplay(selLdevDetail);
					poolVolCandLdevList = poolUtil.getListFromMap(raidLevMap, strLdevRaidLev);
				} else {
					poolVolCandLdevList = poolUtil.getListFromMap(raidLevMap, strRaidLev);
				}
				// Each list is sorted before the binary search. The sort and removal act on the
				// list returned by getListFromMap, and since this method returns nothing, that
				// list is its only effect.
				Collections.sort(poolVolCandLdevList);
				iIndex = Collections.binarySearch(poolVolCandLdevList, selLdevDetail);
				if (iIndex >= 0) {
					poolVolCandLdevList.remove(iIndex);
					break;
				}
			}
		}
	}


	/**
	 * Removes the LDEVs of unusable parity groups from the pool volume candidates
	 * and records them as unused per parity group.
	 */

	@SuppressWarnings("unchecked")
	public List<HashMap> refCPNfCompressionLdevBasicData(List poolVolCandList) {
		// With no unusable parity groups, the input list is returned as it is.
		if (UnusableNfPgList.isEmpty())
			return poolVolCandList;
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		// This call rebuilds the map with new lists holding only LDEVs whose group is absent from
		// UnusableNfPgList. The others are appended to unUsedLdevMap under their group index, and
		// the result is a new one-element list of the same shape.
		HashMap driveKeyMap = poolUtil.getMapFromList(poolVolCandList);
		HashMap availableDriveKeyMap = new HashMap(driveKeyMap.size());

		for (Object driveTypeKey : driveKeyMap.keySet()) {

			HashMap raidLevelKeyMap = (HashMap)driveKeyMap.get(driveTypeKey);
			HashMap availableRaidLevelMap = new HashMap(raidLevelKeyMap.size());

			for (Object raidLevelKey : raidLevelKeyMap.keySet()) {
				List<SJmoLdevDetail> ldevList = (List)raidLevelKeyMap.get(raidLevelKey);
				List<SJmoLdevDetail> availableList = new ArrayList<>(ldevList.size());
				for (SJmoLdevDetail ldevDtl : ldevList) {
					SJmoPgIndex pgIndex = new SJmoPgIndex();
					pgIndex.setFB4(ldevDtl.getIFB4());
					pgIndex.setPG(ldevDtl.getIPG());
					// binarySearch needs UnusableNfPgList in SJmoPgIndex order, which the
					// insertion in ManualAddEvent and the removal in addPoolVolCandData keep.
					if (Collections.binarySearch(UnusableNfPgList, pgIndex) < 0) {
						availableList.add(ldevDtl);
					} else {
						int fb4pg = pgIndex.getIndex();
						List<SJmoLdevDetail> unUseLdevList = unUsedLdevMap.get(fb4pg);
						if (null == unUseLdevList) {
							unUseLdevList = new ArrayList<SJmoLdevDetail>(ldevList.size());
							unUsedLdevMap.put(fb4pg, unUseLdevList);
						}
						unUseLdevList.add(ldevDtl);
					}
				}
				availableRaidLevelMap.put(raidLevelKey, availableList);
			}
			availableDriveKeyMap.put(driveTypeKey, availableRaidLevelMap);
		}
		List<HashMap> retList = new ArrayList<>();
		retList.add(availableDriveKeyMap);
		return retList;
	}

	/**
	 * Looks up each new pool index in the sorted pool list and adds the found records to the top
	 * of the table, after refreshing its pool name data. An index with no record reports 107007.
	 */
	private void addCpTable(List poolDetailList, List poolIndexList, List poolNameInfList) {
		List basicDataList = new ArrayList();
		SJmoPoolDetail basicData = null;
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		int iIndex = 0;
		int iCnt = 0;

		Collections.sort(poolIndexList);
		Collections.sort(poolDetailList);
		for (iCnt = 0; iCnt < poolIndexList.size(); iCnt++) {
			poolIndex = (SJmoPoolIndex)poolIndexList.get(iCnt);
			iIndex = Collections.binarySearch(poolDetailList, poolIndex);
			if (iIndex < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "addCpTable", "poolDetailList notFound");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			} else {
				basicData = (SJmoPoolDetail)poolDetailList.get(iIndex);
				basicDataList.add(basicData);
			}
		}
		Collections.sort(poolNameInfList);
		cpTable.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
		cpTable.addRowDataTop(basicDataList);
		cpTable.setSortColumn(null, false);
		// updateFooter runs after the row is added because it enables Next only when the table has
		// at least one row.
		updateFooter();
		cpTable.makeDataObject();
		setDirtyAll();
	}

	public void cpDetailEvent() {
		// The whole detail handling is delegated to the pool utility, which receives this
		// controller.
		getComUtility().getPoolUtility().cpDetailEvent(this);
	}

    public void DeleteEvent() {

        // Reverses createPoolsData for the selected table rows. Their LDEVs return to the
        // candidates, their pool, name and volume records are removed and the pool and LDEV
        // reservations are released. When the table becomes empty, the attribute and system type
        // radios are unlocked.
        List                      basicDataList        = null;      //Basic Data List
        ArrayList                 poolDetailList       = null;      //Pool Detail List
        ArrayList                 poolNameInfList      = null;      //Pool Name

        List                poolVolDetailList    = null;      //Pool Vol
        List               selectLdevList       = null;      //DetailMap
        List                      selExtLdevPerformanceList = null; //DetailMap
        List                      poolVolCandList   = null; //候補リスト
        List                      rscUtilpoolDetailList = new ArrayList();
        List             rscUtilLdevDetailList       = new ArrayList();
        int                       iSetPoolId                = 0;
        int 	    		      iRowData   = 0  ;
        List	      allTableDataList       = null;
        boolean                   bMFFlg  = false;
        boolean                   bOpenFlg = false;
        String 	    		      strSysPoolVolCandKey = "KEY_CLASS_CP_POOLVOL_CAND"; // 搭載シス

        //Table DeleteList
        basicDataList = cpTable.getSelectedRowData();

        // A null or empty row selection reports 107007.
        if( basicDataList == null || basicDataList.size() == 0 ) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "DeleteEvent", "basicDataList Error");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Same key rule as createPoolsData: MF candidates only outside isHM with COM_MF selected.
        if ( !SJctrWizardDataController.isHM() && cpSysType.getSelect().equals("COM_MF") ) {
            strSysPoolVolCandKey = "KEY_CLASS_CP_MFPOOLVOL_CAND";
        }

        //From DetailList
        poolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));  //PoolDetailList
        poolNameInfList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
        poolVolDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
        poolVolCandList = new ArrayList(getCache(strSysPoolVolCandKey));
        selectLdevList = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
        // The list is copied, but its map elements are shared. delPoolVolDetailData's removals
        // through element 0 therefore reach the cached map as well.
        selExtLdevPerformanceList = new ArrayList(getCache("KEY_SEL_POOLVOL_EXT_DRIVE"));

        // addPoolVolCandData must run before delPoolVolDetailData, which removes the volume
        // records that addPoolVolCandData reads.
        addPoolVolCandData( basicDataList, poolVolDetailList, poolVolCandList ); // Pool VolCand

        //Delete from poolDetailList and collect for rscUtil
        delPoolDetailData( basicDataList, poolDetailList, rscUtilpoolDetailList );

        //Delete from poolNameInfList
        delPoolNameInfData( basicDataList, poolNameInfList );

        //Delete from poolVolDetailList
        delPoolVolDetailData( basicDataList, poolVolDetailList, rscUtilLdevDetailList, (HashMap)selExtLdevPerformanceList.get(0) );

        // Basic Data(KEY_CLASS_POOLNAME_INFO)
        Collections.sort(poolNameInfList);
        cpTable.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);

        //Delete Data from Table
        cpTable.removeSelectedRowData();

        //PutCache
        putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,poolDetailList);
        putCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,poolNameInfList);
        putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL,poolVolDetailList);
        putCache(strSysPoolVolCandKey,poolVolCandList);

        //rscUtilPool RSV
        List rscUtilPoolList =
            new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));

        if( rscUtilPoolList.size() == 0 ) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "DeleteEvent", "No SJmoRscUtilPool");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        SJmoRscUtilPool rscUtilPool = (SJmoRscUtilPool)rscUtilPoolList.get(0);

        List rscUtilPoolRsvList = new ArrayList(); // RscUtilPool Releace List
        rscUtilPoolRsvList.add(rscUtilpoolDetailList);

        // released pool list
        rscUtilPool.delRsvData(rscUtilPoolRsvList);
        List rscUtilPoolCacheList = new ArrayList();
        rscUtilPoolCacheList.add(rscUtilPool);
        putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL, rscUtilPoolCacheList);

        //rscUtilLdev resv
        setRscLdev( rscUtilLdevDetailList, (short)1 );

        // The row count is read after removeSelectedRowData, so 0 means the last pool was just
        // deleted.
        iRowData = cpTable.getRowCount();
        if( iRowData == 0 ) {
            // Table is empty: attribute can be changed again
            cpAttribute.setEnable(true);

            if ( !SJctrWizardDataController.isHM() ) {
                //systemTypeButton enableBack
                systemTypeButtonEnableBack();
            }
        }

        //Pool volume Button;
        String strPoolVolsel = cpPoolVolSelArea.selModeRadio.getSelect();

        // In automatic mode the capacity fields and totals are reset after a delete, as they are
        // after an add.
        if( strPoolVolsel.equals("COM_AUTO")) {
            cpPoolVolSelArea.initCapaUnitCombo();
            cpPoolVolSelArea.initCapacityText();
            cpPoolVolSelArea.initTotalSelected();
        }

        cpPoolId.initTextBox();

        // Clear sort
        cpTable.setSortColumn(null, Boolean.FALSE);

        // Footer
        updateFooter();

        // Make Table Object;
        cpTable.makeDataObject();

        // Set Dirty Because Table Delete ;
        setDirtyAll();
    }

    /**
     * For each deleted pool, this method finds its volume record by binary search and passes its
     * LDEVs back to createBasicData with the existing candidate list. A virtualized LDEV whose
     * group is in UnusableNfPgList makes that group usable again, and the LDEVs parked for it in
     * unUsedLdevMap rejoin the candidates.
     */
    private void addPoolVolCandData( List<SJmoPoolDetail> basicDataList, List poolVolDetailList, List poolVolCandList) {

        int iCnt = 0;
        int iIndex = 0;

        SJmoPoolDetail     basicData = null;
        SJmoPoolVolDetail   poolVolDetail = null;
        List             ldevDetailList = null;
        SJmoLdevDetail       ldevDetail	   = null;
        List<SJmoPdevDetail> pdevDetailList = null;

        pdevDetailList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));

        Collections.sort(poolVolDetailList);

        for( iCnt = 0; iCnt < basicDataList.size(); iCnt++ ) {

            // Table SelectData
            basicData = basicDataList.get(iCnt);

            // An absent record reports 107007. The get on the next line then receives a negative
            // index.
            iIndex = Collections.binarySearch(poolVolDetailList, basicData);
            if( iIndex < 0) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "addPoolVolCandData", "poolVolDetailList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }

            poolVolDetail = (SJmoPoolVolDetail)poolVolDetailList.get(iIndex);
            ldevDetailList = poolVolDetail.getAlPoolInfo();

            // The copy is extended rather than the record's own list, so the volume record stays
            // intact for delPoolVolDetailData.
            List reUsablePoolVolList = new ArrayList(ldevDetailList);
            Iterator iter = ldevDetailList.iterator();
            while(iter.hasNext()) {
                SJmoLdevDetail ldevDtl = (SJmoLdevDetail)iter.next();
                if(ldevDtl.getBVirtSupport() && ldevDtl.getBVirtMode()) {
                    SJmoPgIndex pgIndex = new SJmoPgIndex();
                    pgIndex.setFB4(ldevDtl.getIFB4());
                    pgIndex.setPG(ldevDtl.getIPG());
                    // PG becomes usable again: give back its unused LDEVs
                    int index = Collections.binarySearch(UnusableNfPgList, pgIndex);
                    // After the group leaves the sorted list, its parked LDEVs are appended once
                    // and its map key is removed, so a second pool on the same group finds nothing
                    // left to restore.
                    if(index >= 0) {
                        UnusableNfPgList.remove(index);
                        List<SJmoLdevDetail> ldevList = unUsedLdevMap.get(pgIndex.getIndex());
                        if( ldevList != null ) {
                            reUsablePoolVolList.addAll(ldevList);
                            unUsedLdevMap.remove(Integer.valueOf(pgIndex.getIndex()));
                        }
                    }
                }
            }

            Collections.sort(reUsablePoolVolList);
            // The LDEVs are sorted first. createBasicData receives the current candidate list, as
            // it does in createCPBasicData.
            getComUtility().getPoolUtility().createBasicData( poolVolCandList, reUsablePoolVolList, pdevDetailList, getComUtility() );

            // Each auto-usable LDEV is reported to autoPoolConf as removed from a pool.
            if( autoPoolConf != null ) {
                List<SJmoLdevIndex> autoLdevList =
                    SJctrPoolUtility.getAutoAvailableLdevInfo(reUsablePoolVolList);
                for( int iLdevCnt = 0; iLdevCnt < autoLdevList.size(); iLdevCnt++ ) {
                    autoPoolConf.setRemovePoolVol(autoLdevList.get(iLdevCnt));
                }
            }
        }
    }

    /**
     * Removes each selected pool from the sorted pool list and collects it for releasing the pool
     * reservation. Absent entries report 107007.
     */
    private void delPoolDetailData( List<SJmoPoolDetail> basicDataList, List poolDetailList, List rscUtilpoolDetailList ) {

        SJmoPoolDetail    basicData = null;
        int           iCnt = 0;
        int           iIndex = 0;

        Collections.sort(poolDetailList);

        for( iCnt = 0; iCnt < basicDataList.size(); iCnt++ ) {

            // Table Data
            basicData = basicDataList.get(iCnt);

            // rscutil
            iIndex = Collections.binarySearch(poolDetailList, basicData);
            if( iIndex < 0) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "delPoolDetailData", "poolDetailList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            } else {
                rscUtilpoolDetailList.add(poolDetailList.get(iIndex));
                poolDetailList.remove(iIndex);
            }
        }
    }

    /**
     * Name records are found by binary search with the pool record as the key, then removed.
     */
    private void delPoolNameInfData( List<SJmoPoolDetail> basicDataList, List poolNameInfList ) {

        int iIndex = 0;
        SJmoPoolDetail basicData = null;
        Collections.sort(poolNameInfList);

        for( int iCnt = 0; iCnt <  basicDataList.size(); iCnt++ ) {

            // Table Data
            basicData = basicDataList.get(iCnt);

            iIndex = Collections.binarySearch(poolNameInfList, basicData);

            if( iIndex < 0 ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "delPoolNameInfData", "poolNameInfList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            } else {
                poolNameInfList.remove(iIndex);
            }
        }

    }

    /**
     * For each selected pool, removes its volume record, drops its LDEVs' keys from the external
     * performance map and collects the LDEVs for releasing their reservations.
     */
    private void delPoolVolDetailData( List<SJmoPoolDetail> basicDataList, List poolVolDetailList, List rscUtilLdevDetailList, HashMap<String, Short> selExtLdevPerformance) {

        SJmoPoolDetail      basicData = null;
        int             iCnt = 0;
        int             iIndex = 0;
        SJmoPoolVolDetail   poolVolDtl = null;
        List<SJmoLdevDetail> ldevDtlList = null;

        Collections.sort(poolVolDetailList);

        for( iCnt = 0; iCnt < basicDataList.size(); iCnt++ ) {

            // Table Data
            basicData = basicDataList.get(iCnt);

            // rsc
            iIndex = Collections.binarySearch(poolVolDetailList, basicData);
            if( iIndex < 0 ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "delPoolDetailData", "poolDetailList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            } else {

                poolVolDtl = (SJmoPoolVolDetail)poolVolDetailList.get(iIndex);

                // POOLID Rsc
                ldevDtlList = poolVolDtl.getAlPoolInfo();

                for(SJmoLdevDetail ldevDtl: ldevDtlList){
                    String strLdevIndexKey = ldevDtl.getIndexKey();
                    if(selExtLdevPerformance.containsKey(strLdevIndexKey)) {
                        selExtLdevPerformance.remove(strLdevIndexKey);
                    }
                }

                // The record is removed from the list, but ldevDtlList stays valid and is
                // collected next for setRscLdev.
                poolVolDetailList.remove(iIndex);
                // The pool's LDEVs are collected as input for releasing the LDEV reservations.
                rscUtilLdevDetailList.addAll(ldevDtlList);
            }
        }
    }

    /**
     * Receives the selection dialog's result. The notify object must be a Map holding the selected
     * LDEVs, optionally with the configuration list and the external performance list. It updates
     * the count and capacity totals, rebuilds the buffer areas and caches the selection for
     * ManualAddEvent.
     */
    public  void ExitEvent(SJctrMessageEvent event) {

        Map                         transMap              = null;
        List<SJmoLdevDetail>          ldevDetailList        = null;
        SJmoLdevDetail                ldevDetail            = null;
        String                      strPoolVolNum         = "";
        long                        lBlockSize            = 0;
        String                      strPoolVolSize        = "";

        int                         iCnt                  = 0;


        Object noticeObject = event.getNofifyObject();
        // A notify object that is not a Map reports 107007, and only the dirty marks at the end
        // run.
        if( noticeObject instanceof Map ) {
            transMap = (Map)noticeObject;
            ldevDetailList   = (List<SJmoLdevDetail>)transMap.get("KEY_CLASS_SELECT_POOLVOL");
            List poolConfList = (List)transMap.get("KEY_CHANGE_POOLVOL_CAND");

            //null or size0
            if( ldevDetailList == null || ldevDetailList.size() == 0 ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "ExitEvent", "DetailList null or size0");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }

            // Total Selected PoolVol Num cpPoolVolSelArea
            strPoolVolNum = SJctrComUtility.toDecString(ldevDetailList.size());
            cpPoolVolSelArea.setTotalSelectedPoolVol( strPoolVolNum );

            // Total Selected Capacity cpPoolVolSelArea
            for( iCnt = 0; iCnt < ldevDetailList.size(); iCnt++ ) {
                ldevDetail = ldevDetailList.get(iCnt);
                lBlockSize = lBlockSize + ldevDetail.getLLDEVLBASize();
            }

            String strSelSysType = "COM_OPEN";
            if ( !SJctrWizardDataController.isHM() ) {
                strSelSysType = cpSysType.getSelect();
            }

            String strSelVolMode = cpPoolVolSelArea.selModeRadio.getSelect();

            // Automatic mode shows the capacity of the first configuration in poolConfList. Manual
            // MF uses getCylString with emulation type 155, and everything else uses toUnitString
            // on the summed size.
            if( strSelVolMode.equals("COM_AUTO") ) {
                String strCapaUnit = cpPoolVolSelArea.capaUnitCombo.getSelection().toUpperCase();

                // poolConfList first use.
                SJcAutoPoolConfig.TierInfoSetOfPool selPoolConf =
                    (SJcAutoPoolConfig.TierInfoSetOfPool)poolConfList.get(0);

                SJmoPoolDetail dispDataPoolDtl = SJctrPoolUtility.getDispPoolDetail(selPoolConf,
                                                                                    getComUtility(), strSelSysType);

                strPoolVolSize = 
                    this.getComUtility().getPoolUtility().toPoolCapacityDisplay(dispDataPoolDtl, strCapaUnit, this.getComUtility());

            } else if( strSelSysType.equals("COM_MF") ){
                // Cyl
                int iEmuType = 155;
                strPoolVolSize =
                    this.getComUtility().getPoolUtility().getCylString(this.getComUtility(), lBlockSize, iEmuType);
            } else {
                strPoolVolSize =
                    this.getComUtility().getCapacityUtility().toUnitString(lBlockSize);
            }

            // bring up to date SelPoolVolExtDriveList
            List selExtLdevPerformanceList = (List)transMap.get("KEY_SEL_POOLVOL_EXT_DRIVE");

            // The external performance cache is replaced only when the dialog returned a non-empty
            // list.
            if( selExtLdevPerformanceList != null && selExtLdevPerformanceList.size() != 0 ) {
                putCache("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);
            }


            cpPoolVolSelArea.setTotalSelectedCapa( strPoolVolSize );

            // Tier Info String
            String strTierInfo = cpTierInfo.getSelect();

            cpTierNewPage.initBufNewPageArea( ldevDetailList, strTierInfo );

            cpTierRelocation.initBufTierRelocationArea( ldevDetailList, strTierInfo );

            // Cache Put for Confirm
            putCache("KEY_CLASS_SELECT_POOLVOL", ldevDetailList);
            if ( poolConfList != null ) {
                putCache("KEY_CHANGE_POOLVOL_CAND", poolConfList);
            }

        } else {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "delPoolDetailData", "transinfo noticeObject NotMap");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        cpPoolVolSelArea.setDirty();

        cpTierNewPage.setDirtyAll();
        cpTierRelocation.setDirtyAll();
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // A direct fetch is requested for each model class this step reads through getCache,
        // adding to the base class's set.
        Set<SJctrGetDirectWrapper> setReq = super.getModelDirect();

        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_STATUS));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_SECURITY));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_GUARD));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEV_DCR));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_CLPR_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_LUSE_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_HDP_RELATION));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_CLPR_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF));
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV));

        //Pool Usage
        setReq.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));

        return setReq;
    }

    public SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> reqClass) {

        // Instantiates the kind class through its no-argument constructor and wraps it in an
        // SJmoGetDirect with a null range and an empty filter list. On InstantiationException or
        // IllegalAccessException it reports 107007 and returns null.
        SJctrGetDirectWrapper   directWrapper = null;
        SJmoGetKind_IF            kind = null;
        SJmoGetRange_IF           range = null;
        ArrayList<SJmoSearchTerm_IF>       filterList = null;
        SJmoGetDirect             direct = null;

        try {
            kind = (SJmoGetKind_IF)reqClass.newInstance();
            range = null;
            filterList = new ArrayList<SJmoSearchTerm_IF>();
            direct = new SJmoGetDirect(kind, range, filterList);
            directWrapper = new SJctrGetDirectWrapper(direct);
        } catch (InstantiationException insExp) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "SJctrGetDirectWrapper", "InstantiationException");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        } catch (IllegalAccessException illExp) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "SJctrGetDirectWrapper", "IllegalAccessException");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        return directWrapper;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getCreatePoolsAllBasicDataList() {

        // The table rows are the SJmoPoolDetail objects that addCpTable added.
        return cpTable.getAllRowData();
    }

    @Override
    public void selectNextTask( SJctrActionDefine actDefine ) {

        // For ACT_CREATELDEV, at least one pool must have a non-zero max subscription. The step
        // then caches the table rows, sorted names, sorted volume records, the external
        // performance list and this screen's ID. Example: subscriptions 0 and 65535 pass, while
        // all zeros report 106087.
        List             allBasicDataList = null;
        List<SJmoPoolVolDetail>   poolRelateDataList = null;
        List                  poolNameInfList = null;
        List<HashMap<String, Short>> extLdevPerformanceList = null;
        int                       iCnt = 0;
        SJmoPoolDetail               poolDetail = null;
        boolean                   bChk = false;

        //create Ldev
        if( actDefine == SJctrActionDefine.ACT_CREATELDEV ){
            logUty.putlog("selectNextTask","Create Pools -> Create Ldevs");

            // CreatePools Table List
            allBasicDataList = getCreatePoolsAllBasicDataList();

            // DPVol Check
            for( iCnt = 0; iCnt < allBasicDataList.size(); iCnt++ ) {

                poolDetail = (SJmoPoolDetail)allBasicDataList.get(iCnt);
                // The loop stops at the first pool whose max subscription is not 0.
                if( poolDetail.getMaxSubscription() != 0 ) {
                    bChk = true;
                    break;
                }
            }

            if( bChk == false ) {
                SJctrLogUty.warn(this.getClass().getSimpleName(), "selectNextTask", "DPVol not Relation");
                SJctrPoolUtility.SJctrErrorDialog(106087);
            }

            // Chache Put for CreateLdev
            putCache("KEY_SELECT_POOL_INDEX", allBasicDataList);

            // Pool Name Information
            poolNameInfList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
            if( poolNameInfList != null ) {
                Collections.sort(poolNameInfList);
                putCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);
            }

            // Pool Relation Resv
            poolRelateDataList = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
            if( poolRelateDataList != null ) {
                Collections.sort(poolRelateDataList);
                putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, poolRelateDataList);
            }

            // CacheKey SEL_POOLVOL_EXT_DRIVE
            extLdevPerformanceList = new ArrayList(getCache("KEY_SEL_POOLVOL_EXT_DRIVE"));
            if( extLdevPerformanceList != null ){
                putCache("KEY_SEL_POOLVOL_EXT_DRIVE", extLdevPerformanceList);
            }

            // DISPID
            List dispIDList = new ArrayList();
            // 16790017 is the same value as DISP_ID.
            dispIDList.add(new SJctrDispID(16790017));
            putCache("KEY_SELECT_DISPID", dispIDList);
        }
        return;
    }

    @Override
    protected void updateFooter() {
        // Next is enabled only for a DP attribute with at least one table row, and it is forced
        // off again when checkCLAuthorize fails. strAttr is the field captured by ManualAddEvent,
        // so before the first Add the DP test is skipped.
        byte byPoolKind = 0;
        boolean bCLChk = true;
        super.updateFooter();


        //Poolを選択して、Nextボタン有効化
        if (strAttr.compareTo("") != 0) {
            byPoolKind = getComUtility().getPoolUtility().getPoolKind(strAttr, getComUtility());

            // Poolを選択
            if (byPoolKind == SJctrPoolUtility.POOL_KIND_DP &&  0 < cpTable.getRowCount()) {
                footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
            }
        }
        // CLライセンス認証チェック
        bCLChk = checkCLAuthorize();
        if (!bCLChk) {
            footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
        }
    }

    /**
     * CLライセンス認証チェック
     *
     * @return boolean
     */
    private boolean checkCLAuthorize() {
        // The license, role and resource checks all run (non-short-circuit &), and all three must
        // pass for true.
        SJctrCreateLDEVsAuthorizeHDP cLAuth = new SJctrCreateLDEVsAuthorizeHDP();

        // 上位のライセンス
        boolean bLicense = true;

        // ロールチェック
        boolean bRole = true;
        // リソースグループチェック
        boolean bResource = true;
        // 返却値
        boolean bRtn = true;

        // 認証チェッククラスへのコンテナを設定
        cLAuth.setContainer(getOwner().getAuthorizeContainer());
        // ライセンスチェック
        bLicense = cLAuth.chkPP();
        // ロールチェック
        bRole = cLAuth.chkRole();
        // リソースグループチェック
        bResource = cLAuth.chkResource();
        bRtn = bLicense & bRole & bResource;

        return bRtn;
    }

    /**
     * preNextEventメソッド
     *
     * @param msgEvent
     * @param dstModel
     * @return boolean
     */
    @Override
    protected boolean preNextEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
        // When checkSubSystemStatus is false, an OK/Cancel dialog with message 205422 is
        // registered and false holds Next back. Its listener later calls nextEvent with the same
        // event and model. Otherwise the base class decides.
        boolean simStatusFlg = SJctrCVSUtility.checkSubSystemStatus();
        if (simStatusFlg == false) {
            SJctrItemSelectListener listner = new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {

                    SJctrCreatePoolsDC.this.nextEvent(msgEvent, dstModel);

                }
            };
            SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialog(205422, listner, this);
            addUpdateDisp(related);
            return false;
        }
        return super.preNextEvent(msgEvent, dstModel);
    }

    /**
     * 階層
     *
     * @return int
     */
    public int getTierEnableFlg() {
        // Returns 1 with tierFlg set and 0 otherwise. Callers pass it as the tier state to the
        // tier radios, the volume selection area and the tier type area.
        int iRtn;
        if (tierFlg) {
            iRtn = 1;
        } else {
            iRtn = 0;
        }

        return iRtn;
    }

    /**
     * 階層(MF)
     *
     * @return int
     */
    public int getMFTierEnableFlg() {
        // Same mapping as getTierEnableFlg, applied to mfTierFlg for MF pools.
        int iRtn;
        if (mfTierFlg) {
            iRtn = 1;
        } else {
            iRtn = 0;
        }
        return iRtn;
    }

    /**
     * 初期のキャッシュから抽出したPool Volデータリストを取得する。
     *
     * @param strCache キャッシュ名
     */
    @SuppressWarnings("unchecked")
    private void initialDataList(String strCache) {
        // Empties the named cache list. For its SJmoLdevDetail entries, it also removes their keys
        // from element 0 of KEY_SEL_POOLVOL_EXT_DRIVE, and a null or empty list returns at once.
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) getCache(strCache);

        if (ldevDetailList == null || ldevDetailList.size() == 0) {

            return;
        }
        List initDataList = new ArrayList(ldevDetailList);

        List selExtLdevPerformanceList = getCache(
                "KEY_SEL_POOLVOL_EXT_DRIVE");

        if (selExtLdevPerformanceList == null || selExtLdevPerformanceList.size() == 0) {
            SJctrLogUty.warn(getClass().getSimpleName(), "initialDataList", "selExtLdevPerformanceList is null or empty");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        HashMap<String, Short> selExtLdevPerformance = (HashMap<String, Short>) selExtLdevPerformanceList.get(0);

        Iterator<?> iterator = initDataList.iterator();
        for (;iterator.hasNext();) {
            Object ldevDetailObj = iterator.next();
            // Iteration stops at the first element that is not an SJmoLdevDetail. This happens
            // when KEY_CHANGE_POOLVOL_CAND holds configuration patterns.
            if (!(ldevDetailObj instanceof SJmoLdevDetail)) {
                break;
            }
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail) ldevDetailObj;

            String strLdevIndexKey = ldevDetail.getIndexKey();
            //外部にドライブ取得
            if (null != selExtLdevPerformance) {

                if (selExtLdevPerformance.containsKey(strLdevIndexKey)) {
                    selExtLdevPerformance.remove(strLdevIndexKey);
                }
            }
        }
        // A new empty list replaces the cache entry. The external performance list is written back
        // with its map already edited.
        initDataList.clear();
        putCache(strCache, initDataList);
        putCache("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);

    }

    /**
     * 選択中でないシステムタイプのボタンを無効にする
     */
    private void systemTypeButtonDisable() {
        // Reads the strSystemType field captured by ManualAddEvent and disables the radio of the
        // other type when it is enabled.
        if (strSystemType.equals("COM_OPEN")) {
            if (cpSysType.isEnable("COM_MF")) {
                cpSysType.setEnable("COM_MF", false);
            }
        } else if (strSystemType.equals("COM_MF")) {
            if (cpSysType.isEnable("COM_OPEN")) {
                cpSysType.setEnable("COM_OPEN", false);
            }
        }
    }

    private void systemTypeButtonEnableBack() {
        // COM_OPEN is re-enabled if it was enabled at startup. COM_MF is re-enabled only when the
        // attribute is also DP.
        if (!cpSysType.isEnable("COM_OPEN")
                && opButtonEnable) {
            cpSysType.setEnable("COM_OPEN", true);
        }

        String strAttrbute = cpAttribute.getSelection();
        if (strAttrbute.equals(getComUtility().getGuidance("THP"))) {
            if (!cpSysType.isEnable("COM_MF")
                    && mfButtonEnable) {
                cpSysType.setEnable("COM_MF", true);
            }
        }
    }

    /**
     * getStrNewpageField
     *
     * @param iTierNum
     * @return String
     */
    public String getStrNewpageField(int iTierNum) {
        String strRet = null;
        // Tier numbers outside 1 to 3 report 107007 and return null.
        switch (iTierNum) {
            case 1:
                strRet = this.strNewPageTier1;
                break;
            case 2:
                strRet = this.strNewPageTier2;
                break;
            case 3:
                strRet = this.strNewPageTier3;
                break;
            default:
                SJctrLogUty.warn(getClass().getSimpleName(),
                        "getStrNewpageField", "TierSetOver");
                SJctrPoolUtility.SJctrErrorDialog(107007);
                break;
        }
        return strRet;
    }

    /**
     * getStrRelocateFromField
     *
     * @param iTierNum
     * @return String
     */
    public String getStrRelocateFromField(int iTierNum) {
        // Uses the same 1-to-3 mapping as getStrNewpageField, here over the relocation texts.
        String strRet = null;
        switch (iTierNum) {
            case 1:
                strRet = this.strRelocate1;
                break;
            case 2:
                strRet = this.strRelocate2;
                break;
            case 3:
                strRet = this.strRelocate3;
                break;
            default:
                SJctrLogUty.warn(getClass().getSimpleName(),
                        "getStrRelocateFromField", "TierSetOver");
                SJctrPoolUtility.SJctrErrorDialog(107007);
                break;
        }
        return strRet;
    }

    /**
     * @return allPoolVolCandList
     */
    @SuppressWarnings("unchecked")
    public List getCandList() {
        // Flattens every RAID-level list under every drive type of the current system type's
        // candidate map into one list. The drive type and RAID level combos and the direct mapping
        // filter do not affect it. CapacityTextEvent searches this list for a configuration's
        // LDEVs.
        SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
        List tmpList = new ArrayList();
        int iCnt = 0;
        List<HashMap> raidkeyList = null;
        List<SJmoLdevDetail> poolVolCandList = null;
        HashMap raidLevKeyMap = null;
        List<SJmoLdevDetail> allPoolVolCandList = new ArrayList<SJmoLdevDetail>();
        List<SJmoLdevDetail> filterPoolVolCandList = new ArrayList<SJmoLdevDetail>();
        List<String> keyList = null;
        int keyCnt = 0;
        
        //キャッシュからPool Volの候補リストを取得する。
        String strSysPoolVolCandKey = "KEY_CLASS_CP_POOLVOL_CAND";

        String strDriverType = cpPoolVolSelArea.getStrDriveType();
        String strRaidLevel = cpPoolVolSelArea.getStrRaidLev();
        String strTier = cpTierInfo.getSelect();

        if (SJctrWizardDataController.isHM() == false) {

            if (cpSysType.getSelect().equals("COM_MF")) {
                strSysPoolVolCandKey = "KEY_CLASS_CP_MFPOOLVOL_CAND";
            }
        }
        // The cached candidates are copied before they are read, following the same OP/MF key rule
        // as createPoolsData.
        List<HashMap> ldevList = new ArrayList<HashMap>((List<HashMap>) getCache(strSysPoolVolCandKey));
        //Pool Volの候補リストはDriver Typeをkeyとして、Raid Levelをkeyとして、Listを持つMapとする。
        HashMap driveKeyMap = poolUtil.getMapFromList(ldevList);
        raidkeyList = poolUtil.getAllMapFromMap(driveKeyMap);
        for (iCnt = 0; iCnt < raidkeyList.size(); iCnt++) {
            raidLevKeyMap = new HashMap(raidkeyList.get(iCnt));
            keyList = poolUtil.getAllMapkey(raidLevKeyMap);
            for (keyCnt = 0; keyCnt < keyList.size(); keyCnt++) {
                String strRaidKey = keyList.get(keyCnt);
                poolVolCandList = poolUtil.getListFromMap(raidLevKeyMap, strRaidKey);
                allPoolVolCandList.addAll(poolVolCandList);
            }
        }

        return allPoolVolCandList;
    }

    /**
     * setRscLdevメソッド
     * @param rscUtilLdevDetailList
     * @param setType 0:add,1:del
     */
    @SuppressWarnings("unchecked")
    private void setRscLdev(List rscUtilLdevDetailList, short setType) {
        //リソース用LDEV管理オブジェクト
        List<SJmoRscUtilLdev> rscUtilLdevList = new ArrayList<SJmoRscUtilLdev>((List<SJmoRscUtilLdev>) getCache(
                SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV));
        // The LDEV list is wrapped in a one-element list and reserved (setType 0) or released (any
        // other value) on the first cached LDEV resource object, which is then recached. An empty
        // cache reports 107007.
        if (rscUtilLdevList.size() == 0) {
            SJctrLogUty.warn(getClass().getSimpleName(), "setRscLdev",
                    "No SJmoRscUtilLDEV");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
        SJmoRscUtilLdev rscUtilLdev = rscUtilLdevList.get(0);
        List rscUtilLdevRsvList = new ArrayList();
        rscUtilLdevRsvList.add(rscUtilLdevDetailList);
        if (0 == setType) {
            rscUtilLdev.setRsvData(rscUtilLdevRsvList);
        } else {
            rscUtilLdev.delRsvData(rscUtilLdevRsvList);
        }
        List rscUtilLdevCacheList = new ArrayList();
        rscUtilLdevCacheList.add(rscUtilLdev);
        putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV, rscUtilLdevCacheList);
    }

    public void createAutoPoolConfig(String strSystemType) {
        // Builds the automatic configuration from the auto-available PG and LDEV caches prepared
        // in checkConstructData, giving it only the LDEV list of the requested system type.
        // COM_OPEN empties the MF list and any other value empties the OP list. Any exception,
        // including an empty resource group cache at get(0), leaves autoPoolConf unchanged and
        // sets autoSlctButtonFlg false.
        List<SJmoRSGgetAllRsgs> allRsgsList =
                new ArrayList<SJmoRSGgetAllRsgs>((List<SJmoRSGgetAllRsgs>) getCache(
                        SJctrPoolUtility.KEY_CLASS_ALL_RSG));
        List<SJmoPgDetail> autoPgDetailList =
                (List<SJmoPgDetail>) getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
        List<SJmoPgLdevInfo> autoPgLdevInfoList =
                (List<SJmoPgLdevInfo>) getCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO);
        List<SJmoPgScatteredInfo> autoPgScattInfoList =
                (List<SJmoPgScatteredInfo>) getCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);
        List<SJmoLdevDetail> autoOpLdevList =
                (List<SJmoLdevDetail>) getCache("KEY_OP_LDEV_LIST");
        List<SJmoLdevDetail> autoMfLdevList =
                (List<SJmoLdevDetail>) getCache("KEY_MF_LDEV_LIST");
        // Example: COM_MF passes an empty OP list and the cached MF list to SJcAutoPoolConfig.
        if (strSystemType.equals("COM_OPEN")) {
            autoMfLdevList = new ArrayList<SJmoLdevDetail>();
        } else {
            autoOpLdevList = new ArrayList<SJmoLdevDetail>();
        }
        try {
            autoPoolConf =
                    new SJcAutoPoolConfig(autoOpLdevList, autoMfLdevList, autoPgDetailList, autoPgLdevInfoList,
                                          autoPgScattInfoList, allRsgsList.get(0));
            autoSlctButtonFlg = true;
        } catch(Exception e) {
            autoSlctButtonFlg = false;
            SJctrLogUty.warn(getClass().getSimpleName(), e.getMessage(), "");
        }
    }

    private void chkPoolSystemOption(String strSysType, String strAttribute) {
        // 使用可能にする
        cpBlockadePoolVols.setEnable("COM_YES", true);
        cpBlockadePoolVols.setEnable("COM_NO", true);
        cpPoolFull.setEnable("COM_YES", true);
        cpPoolFull.setEnable("COM_NO", true);
        boolean chkLicenseFlg = true;
        chkLicenseFlg = chkPoolSystemOptionLisence(strSysType, strAttribute);

        if (chkLicenseFlg) {
            // 1073741824L is 0x40000000 and 2147483648L is 0x80000000, the same bits
            // addPoolDetailData sets for these two options.
            setPoolSystemOpetion(1073741824L, cpBlockadePoolVols);
            setPoolSystemOpetion(2147483648L, cpPoolFull);
        } else {
            // 使用不可能にする
            cpBlockadePoolVols.setEnable("COM_YES", false);
            cpBlockadePoolVols.setEnable("COM_NO", false);
            cpPoolFull.setEnable("COM_YES", false);
            cpPoolFull.setEnable("COM_NO", false);
        }
    }

    /**
     * Pool配下Pool VolのSOM情報を設定する
     * @param poolOpetionKey Pool配下Pool VolのSOM情報定義
     * @param cpSystemPoolOption コンボボックスのオブジェクト
     */
    private void setPoolSystemOpetion(long poolOpetionKey, SJctrCreatePoolsSystemPoolOpetion cpSystemPoolOption) {
        // COM_YES is selected only when every bit of the key is set in the SOM flag. Example: flag
        // 0xC0000000 with key 0x40000000 gives COM_YES, and flag 0x20000000 gives COM_NO.
        long lPoolSOMInfo = poolSummaryInfo.getLPoolSOMFlag();
        if ((lPoolSOMInfo & poolOpetionKey) == poolOpetionKey) {
            cpSystemPoolOption.setSelect("COM_YES");
        } else {
            cpSystemPoolOption.setSelect("COM_NO");
        }
    }

    /**
     * ライセンスチェックを行う(Wizard)
     *
     * @param strSymType system type
     * @param strAttr 属性
     * @return boolean
     */
    private boolean chkPoolSystemOptionLisence(String strSymType, String strAttr) {
        String strTi = getComUtility().getGuidance("DYNAMIC_SNAPSHOT");
        // True only when the attribute is not Ti, the system type is not COM_MF and the DRU
        // license is present. Example: DP on COM_OPEN with DRU gives true, and the same on COM_MF
        // gives false.
        return (!(strAttr.equals(strTi)) & !(strSymType.equals("COM_MF"))
                & bDRULicenseFlg);
    }

    /* キャッシュから利用可能なpool volの情報をリストとして返却する。
     * @return List<HashMap>(利用可能なpool volの情報をリスト)
     */
    @SuppressWarnings("unchecked")
    public List<HashMap> getAvailablePoolVolList() {
        // Picks the candidate cache for isHM or for the selected system type. The MF branch
        // returns a copy at once, before the DM attribute filter below.
        List<HashMap> poolVolCandListMap = Collections.emptyList();

        if (SJctrWizardDataController.isHM()) {
            poolVolCandListMap = (List<HashMap>) getCache("KEY_CLASS_CP_POOLVOL_CAND");
        } else {
            //OPEN or MFの場合、キャッシュを変える
            if (cpSysType.isSelect("COM_MF")) {
                return new ArrayList<HashMap>((List<HashMap>) getCache("KEY_CLASS_CP_MFPOOLVOL_CAND"));
            } else {
                poolVolCandListMap = (List<HashMap>) getCache("KEY_CLASS_CP_POOLVOL_CAND");
            }
        }

        List<HashMap> retList = Collections.emptyList();
        //Data Direct Mapping無効時はDM属性のないPool Volのみ返却する
        if (cpDataDirectMapping.isSelect("COM_ENABLE")) {
            // With direct mapping enabled, the whole map is returned. Otherwise the map is rebuilt
            // with lists from getNoDmAttributeList, leaving the cached map untouched.
            retList = new ArrayList<HashMap>(poolVolCandListMap);
        } else {
            SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
            HashMap driveKeyMap = poolUtil.getMapFromList(poolVolCandListMap);
            HashMap availableDriveKeyMap = new HashMap(driveKeyMap.size());
            for (Object driveTypeKey : driveKeyMap.keySet()) {
                HashMap raidLevelKeyMap = (HashMap) driveKeyMap.get(driveTypeKey);
                HashMap availableRaidLevelMap = new HashMap(raidLevelKeyMap.size());
                for (Object raidLevelKey : raidLevelKeyMap.keySet()) {
                    List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) raidLevelKeyMap.get(raidLevelKey);
                    List<SJmoLdevDetail> availableList = poolUtil.getNoDmAttributeList(ldevList);
                    availableRaidLevelMap.put(raidLevelKey, availableList);
                }
                availableDriveKeyMap.put(driveTypeKey, availableRaidLevelMap);
            }
            retList = new ArrayList<HashMap>();
            retList.add(availableDriveKeyMap);
        }
        return retList;
    }

    /**
     * すべてパーツのEnable一括変更
     *
     * @param enable enable
     */
    private void eventEnable(boolean enable) {
        // Switches every listener of every part at once, including cpAttribute and cpSysType,
        // which the other handlers leave alone.
        cpAttribute.setEnableListener(enable);
        //System Type
        cpSysType.setEnableListener(enable);
        //Tier Info
        cpTierInfo.setEnableListener(enable);
        //Hrt Threshold
        cpHrtCheckBox.setEnableListener(enable);
        //Data Direct Mapping
        cpDataDirectMapping.setEnableListener(enable);
        cpPoolVolSelArea.setPoolVolSelectionEventListner(enable);
        cpPoolVolSelArea.setDriveTypeEventListner(enable);
        cpPoolVolSelArea.setRaidLevEventListner(enable);
        cpPoolVolSelArea.setRSGEventListner(enable);
        cpPoolVolSelArea.setPerformanceEventListner(enable);
        cpPoolVolSelArea.setCapaUnitEventListner(enable);
        cpPoolVolSelArea.setCapaTextEventListner(enable);
        cpTierTypeArea.setTierTypeEventListner(enable);
        cpTierTypeArea.setExeIntEventListner(enable);
    }

    /**
     * 更新します。
     *
     * @param msg 更新する対称オブジェクトのID
     */
    private void updatePerts(SELECT_CP_MSG msg) {
        // The cases have no break, so each one marks its own parts and every part listed after it.
        // Example: TIERINFO marks cpHrtCheckBox, cpDataDirectMapping and the whole
        // volume-selection group, while DATADIRECTMAPPING marks only that group.
        switch (msg) {
            case ATTR:
                //System Type
                cpSysType.setDirtyAll();
                footer.setDirtyAll();
            case SYSTEMTYPE:
                //Tier Info
                cpTierInfo.setDirtyAll();
            case TIERINFO:
                //Hrt Threshold
                cpHrtCheckBox.setDirtyAll();
            case HRTCHECK:
                //Data Direct Mapping
                cpDataDirectMapping.setDirtyAll();
            case DATADIRECTMAPPING:
            case SLCT_VOL_AREA:
            case DRIVETYPE:
            case RAIDLEV:
            case RSG:
            case PERFORMANCE:
                cpPoolVolSelArea.setDirtyAll();
                cpSubscription.setDirtyAll();
                cpPoolNameArea.setDirtyAll();
                cpPoolId.setDirtyAll();
                cpWarThreshold.setDirtyAll();
                cpDepThreshold.setDirtyAll();
                cpTierTypeArea.setDirtyAll();
                cpTierNewPage.setDirtyAll();
                cpTierRelocation.setDirtyAll();
                cpBlockadePoolVols.setDirtyAll();
                cpPoolFull.setDirtyAll();
            default:
                break;
        }
    }


}
