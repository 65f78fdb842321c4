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

public class SJctrCreatePoolsDC extends SJctrWizardDataController {
	/** 画面ID(固定値) */
	public static final int DISP_ID = 16790017;

	// 各種部品がButtonEventを通知するときの書式
	public enum SELECT_CP_MSG implements SJctrNotifyState {
		//部品選択イベント
		ATTR,										// 属性
		SYSTEMTYPE,									// システムタイプ
		TIERINFO,									// 階層
		HRTCHECK,									// チェックボックス(高速Tier)
		DATADIRECTMAPPING,							// チェックボックス(Tierの再配置)
		DRIVETYPE,									// ドライブタイプ
		RAIDLEV,									// RAIDレベル
		SEL_POOLVOL,								// プールボリューム選択エリア
		TIERTYPE,									// Tierタイプ
		EXEINT,										// 実行間隔
		//ボタン選択イベント
		ADD,										// 追加ボタン
		DELETE,										// 削除ボタン
		//各種エリアのデータ変更イベント
		SELPOOL_DETAIL,								// プール選択エリア
		CRPOOL_DETAIL,								// プール構成エリア
		SLCT_VOL_AREA,								// プールボリューム選択エリア
		RSG,										// リソースグループ
		PERFORMANCE,								// パフォーマンス指定(外部ドライブ)
		CAPA_TXT,									// 容量
		CAPA_UNIT,									// 容量単位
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
	public SJcAutoPoolConfig autoPoolConf = null;
	private SJctrCreatePoolsSystemPoolOpetion cpBlockadePoolVols;
	private SJctrCreatePoolsSystemPoolOpetion cpPoolFull;


	private SJmoPoolSummary poolSummaryInfo = null;
	private List<SJmoPgIndex> UnusableNfPgList = null;					//NF圧縮で使用不可のPG pgIndex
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
	private boolean mfTierFlg= false;
	//高速Tier情報存在FLG
	private boolean hrtFlg = false;
	//容量アクティベーションライセンス有無
	//OP用
	private boolean iDpLicenseFlg = true;
	private boolean iTiLicenseFlg = true;
	private boolean iPbTSMLicenseFlg = true;
	//MF用
	private boolean bMfDpLicenseFlg = true;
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
	private boolean mfButtonEnable = false;

	public boolean autoSlctButtonFlg = false;
	/**
	 * コンストラクタ
	 */
	public SJctrCreatePoolsDC() {
		super(DISP_ID);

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
		boolean bResult = true;
		int iCnt = 0;
		List<SJmoLdevDetail> poolVolCandList = new ArrayList<SJmoLdevDetail>();


		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		List<SJmoPoolVolDetail> dpPoolVolRestList = new ArrayList<SJmoPoolVolDetail>();
		List<SJmoPoolDetail> poolDetailList = new ArrayList<SJmoPoolDetail>(getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		// Only the last assignment to bResult reaches the return, so the earlier check results are
		// overwritten; each check's own dialog is what stops the wizard, not this flag.
		List<?> poolSummaryList = getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY);
		if (poolSummaryList == null || poolSummaryList.isEmpty()){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolSummaryInfo notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// Reached even when the summary list was null or empty after the error dialog, so this
		// line relies on the dialog not returning in that case; otherwise it throws.
		Object obj = poolSummaryList.get(0);
		if(!(obj instanceof SJmoPoolSummary)){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "poolSummaryInfo notFound");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// The cast is only safe when the dialog above leaves this method for a non-summary first
		// element.
		poolSummaryInfo = ((SJmoPoolSummary)obj);

		bResult = poolUtil.checkPoolNum(poolDetailList);

		// cacheにあるオリジナルを壊さないようにコピーを格納する
		List<SJmoLdevDetail> ldevDetailList = new ArrayList<SJmoLdevDetail>(getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		bResult = poolUtil.checkLdevNum(ldevDetailList);

		//オリジナルLdevListを壊さないduplicateを取得
		for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++){
			SJmoLdevDetail ldevcloneData = null;
			try {
				ldevcloneData = (SJmoLdevDetail)ldevDetailList.get(iCnt).clone();
			} catch (CloneNotSupportedException e) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "LdevDetail cloneError");
				SJctrPoolUtility.SJctrErrorDialog(107007);
				// A failed clone still adds an empty detail, so the candidate list keeps one entry
				// per cached LDEV.
				ldevcloneData = new SJmoLdevDetail();
			}
			poolVolCandList.add(ldevcloneData);
		}

		// 操作可能なLDEVのみをPOOL候補に残す
		List<SJmoRSGgetAllRsgs> allRsgsList = new ArrayList<SJmoRSGgetAllRsgs>(getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		if(0 < allRsgsList.size()) {
			// Only the first resource-group result is used; any further entries are ignored.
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
		// Unlike the checks around it, this one returns a filtered list that replaces the
		// candidates, so every later check sees only the remaining LDEVs.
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
		// An empty list must not get past this point, since get(0) below would throw.
		if(rscUtilLdevList.size() == 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "No SJmoRscUtilLdev");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		bResult = poolUtil.checkLdevRsc(poolVolCandList, rscUtilLdevList);


		/////////////////各種キャッシュチェックここまで////////////////////////////




		List<SJmoPgDetail> pgDetailList = new ArrayList<SJmoPgDetail>(getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL));
		List<SJmoPgLdevInfo> pgLdevInfoList = new ArrayList<SJmoPgLdevInfo>(getCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO));
		// Sized to the PG count; the map is only created here and starts empty.
		unUsedLdevMap = new HashMap<Integer, List<SJmoLdevDetail> >(pgDetailList.size());
		// NF圧縮で使用不可のPGとそのボリュームを候補から除外
		UnusableNfPgList = poolUtil.checkUnusableNfCompressionPg(null, ldevDetailList, pgDetailList, pgLdevInfoList);
		// Replaces the candidates with the list left after dropping volumes on the PGs found
		// above.
		poolVolCandList = poolUtil.checkUnusableNfVolume(UnusableNfPgList, poolVolCandList);

		// DMAttributeチェック
		bResult = poolUtil.checkNoDmAttribute(poolVolCandList);

		//Action用キャッシュを更新
		List<SJmoRscUtilLdev> rscUtilLdevCacheList = new ArrayList<SJmoRscUtilLdev>();
		// The first cached resource entry is reused and given the filtered candidates, so later
		// actions see only LDEVs that passed the checks.
		SJmoRscUtilLdev rscUtilLdev = rscUtilLdevList.get(0);
		List<List<SJmoLdevDetail> > listModelLdevDetail = new ArrayList<List<SJmoLdevDetail>>();
		listModelLdevDetail.add(poolVolCandList);
		rscUtilLdev.setModelData(listModelLdevDetail);
		rscUtilLdevCacheList.add(rscUtilLdev);
		// Replaces the cached LDEV resource list with a single-entry list.
		putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV, rscUtilLdevCacheList);



		// システムタイプ別(OP/MF)の候補リスト
		ArrayList<ArrayList<SJmoLdevDetail>> sysTypePoolVolCandList = poolUtil.makeSysTypePoolVolCandList(poolVolCandList);
		// Index 0 holds OP candidates and index 1 holds MF candidates.
		ArrayList<SJmoLdevDetail> opCandList = sysTypePoolVolCandList.get(0);
		ArrayList<SJmoLdevDetail> mfCandList = sysTypePoolVolCandList.get(1);

		// Both tier flags are always set to true here, whatever the candidates are.
		tierFlg   =  true;
		mfTierFlg =  true;


		//SSDボリュームの有無を高速Tierチェックボックスに反映
		hrtFlg = poolUtil.checkSSDVol(opCandList);



		// Basic data is built separately per system type so the two lists can be cached under
		// their own keys.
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

		// Reset so the wizard starts with no pool volumes chosen.
		putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, new ArrayList<SJmoPoolVolDetail>());

		//CLPR情報をキャッシュに再設定
		List<SJmoClprInfo> clprInfoLinst = new ArrayList<SJmoClprInfo>(getCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO));
		//空のリストでキャッシュされている場合も考慮しNULLチェック
		if (clprInfoLinst != null) {
			if (clprInfoLinst.size() != 0){
				putCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO, clprInfoLinst);
			}
		}
		// 外部ドライブパフォーマンス
		List<HashMap<String, Short>> extLdevPerformanceList = new ArrayList<HashMap<String,Short>>();
		HashMap<String, Short> extLdevPerformance = new HashMap<String, Short>();
		extLdevPerformanceList.add(extLdevPerformance);
		// Cache keys used only as string literals; other classes reading them must use the same
		// spelling.
		putCache("KEY_SEL_POOLVOL_EXT_DRIVE",  extLdevPerformanceList);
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
		// A fresh empty list replaces the one created at the top of the method, which was never
		// used.
		dpPoolVolRestList = new ArrayList<SJmoPoolVolDetail>();
		putCache(KEY_DP_REST, dpPoolVolRestList);

		//プールリソース情報取り込み
		List<SJmoRscUtilPool> rscUtilPoolList = new ArrayList<SJmoRscUtilPool>(getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));
		// An empty list must not get past this point, since get(0) below would throw.
		if(rscUtilPoolList.size() == 0){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "No SJmoRscUtilPool");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// Action用キャッシュを更新
		List<SJmoRscUtilPool> rscUtilPoolCacheList = new ArrayList<SJmoRscUtilPool>();
		SJmoRscUtilPool rscUtilPool = rscUtilPoolList.get(0);
		List<List<SJmoPoolDetail> > listModelPoolDetail = new ArrayList<List<SJmoPoolDetail>>();
		// The pool model data is the copy of all pool details taken at the start, not a filtered
		// list.
		listModelPoolDetail.add(poolDetailList);
		rscUtilPool.setModelData(listModelPoolDetail);
		rscUtilPoolCacheList.add(rscUtilPool);
		putCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL, rscUtilPoolCacheList);

		return bResult;
	}


}
