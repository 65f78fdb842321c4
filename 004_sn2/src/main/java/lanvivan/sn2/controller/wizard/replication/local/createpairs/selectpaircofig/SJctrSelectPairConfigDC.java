/*
 * Builds the pair-settings step of a local-replication create-pair wizard. It reads cached storage
 * inventory, sorts every LDEV into candidate primary (PVOL) and secondary (SVOL) lists per copy
 * type, and drives seven combo-box data models from those lists. checkStartData and
 * checkConstructData fill the selection, license and inventory fields; makeDataModel then filters
 * them into siPVOLList, simfPVOLList and mgPVOLList, initializes the models, and only after that
 * enables the models' listeners. The CREATEPAIR_MSG handlers refresh dependent models and set
 * changeFlg, so checkEndData runs makePVOLInfo, which keeps the candidates matching the chosen
 * settings and caches them with an SJctrPairConfigInfo; construct restores an earlier
 * configuration from that cache. Many lookups use Collections.binarySearch, so the cached lists
 * must arrive sorted in the order their compareTo defines.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEmulationTypeDef;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairPVOLInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrSVOLManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLocalReplication;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLocalReplication;

/**
 * @classname	SJctrSelectPairConfigDC
 * @desc			ペアの設定画面のデータコントローラーです。<br>
 * 
 */

public class SJctrSelectPairConfigDC extends SJctrWizardDataController {

	/**
	 * Screen identifier handed to the base controller by the constructor.
	 */
	private static final int	DISP_ID				= 16830721;

	
	/**
	 *	ペアの設定画面の通知ステータスです。
	 */
	public enum CREATEPAIR_MSG implements SJctrNotifyState{
		/**
		 * CP種別が更新されました
		 */
		CHG_CPTYPE,
		/**
		 * エミュレーションタイプが更新されました
		 */
		CHG_EMUTYPE,
		/**
		 * データ複製モードが更新されました
		 */
		CHG_SPLITTYPE,
		/**
		 * コピーペースが更新されました
		 */
		CHG_COPYPACE,
		/**
		 * SVOL数が更新されました
		 */
		CHG_SVOLNUM,
		/**
		 * 開始MU番号が更新されました
		 */
		CHG_STARTMU,
		/**
		 * SIのペアトポロジーが更新されました
		 */
		CHG_SITOPOLOGY,
	}

	/**
	 * Keys under which initDataModel registers each data model with the base controller; TITLE is
	 * instead the guidance key that getDispName resolves into the screen name.
	 */
	public static final String	TITLE					= "SET_PAIR_CONF";
	public static final String	KEY_COPYTYPEINF			= "COM_COPYTYPEINF";
	public static final String	KEY_EMUTYPEINF			= "COM_EMUTYPEINF";
	public static final String	KEYPAIR_TOPOLOGY		= "COM_PAIR_TOPOLOGY";
	public static final String	KEY_NUMOFSECVOLINF		= "COM_NUMOFSECVOLINF";
	public static final String	KEY_SPLITTYPEINF		= "COM_SPLITTYPEINF";
	public static final String	KEY_COPYPACEINF			= "COM_COPYPACEINF";
	public static final String	KEY_START_MUINF			= "COM_START_MUINF";

	
	/**
	 * Pair数マップ用クラス
	 *
	 */
	private class SVolPairNumInfo
	{
		/**
		 * Counts the SI SVOL candidates of one group by how many SVOLs each already has as a PVOL:
		 * index 0 holds those with none, index 1 those with one, index 2 those with two.
		 */
		private int[] pVOLNum = new int[]{0, 0, 0};
		
		/**
		 * Topology単位ごとのPVOLの数を挿入します。
		 * @param num
		 */
		public void addSVolPairNum(int num)
		{
			// A count of 3 or more lies outside the array and is dropped, so such a candidate adds
			// nothing to any later sum.
			if( num < pVOLNum.length )
			{
				pVOLNum[num]++;
			}
		}
		/**
		 * Topology単位でのSVOL可能数ビットセットを取得します。
		 * @param pairNum 自Pair数
		 * @param bSVol　自Pairの場合はtrueをセットする。
		 * @return
		 */
		public BitSet getAvailableSVolNum(int pairNum,boolean bSVol)
		{
			// Bit n set in the result means the PVOL can end up with n pairs in total; BitSet
			// grows by itself, so setting bit 9 works despite the size hint.
			BitSet availableBitset = new BitSet(9);
			int simplexSVolNum = pVOLNum[0];
			int onePairSVolNum = pVOLNum[1];
			int twoPairSVolNum = pVOLNum[2];
			// When the PVOL is itself one of the group's SVOL candidates, it sits in one of the
			// buckets and cannot be its own secondary, so one entry is taken out of the bucket
			// matching its pair count before combining.
			if( bSVol )
			{
				switch( pairNum )
				{
				case 0:
					simplexSVolNum--;
					break;
				case 1:
					onePairSVolNum--;
					break;
				case 2:
					twoPairSVolNum--;
					break;
				default:
					break;
				}
			}
			// The caps bound the loops: at most 9 unpaired candidates (each adds 1), at most 4
			// one-pair candidates (each adds 2) and at most 3 two-pair candidates (each adds 3),
			// since any more would pass the total of 9 anyway.
			if( simplexSVolNum > 9 )
			{
				simplexSVolNum = 9;
			}
			if( onePairSVolNum > 4)
			{
				onePairSVolNum = 4;
			}
			if( twoPairSVolNum > 3 )
			{
				twoPairSVolNum = 3;
			}
			// Each mix of candidates adds 1 per unpaired candidate, 2 per one-pair candidate and 3
			// per two-pair candidate to pairNum, and every total up to 9 is marked. Example:
			// pairNum 2 with buckets {2,1,0} gives 2 + {0,1,2} + {0,2}, which is {2,3,4,5,6};
			// clearing bits 0 to 2 then leaves {3,4,5,6}.
			for( int simplexNum = 0; simplexNum <= simplexSVolNum; simplexNum++ )
			{
				for( int onePairNum = 0; onePairNum <= onePairSVolNum ; onePairNum++ )
				{
					for( int twoPairNum = 0; twoPairNum <= twoPairSVolNum ; twoPairNum++ )
					{
						int availableNum = pairNum + simplexNum + onePairNum * 2 + twoPairNum * 3;
						if( availableNum <= 9 )
						{
							availableBitset.set(availableNum);
						}
					}
				}
			}
			//範囲外のビットセットをクリア
			availableBitset.clear(0,pairNum + 1);
			
			// Only totals strictly above pairNum and no higher than 9 remain, because the clear
			// drops every bit from 0 through pairNum; makePVOLInfo accepts an SI SVOL count only
			// if its bit is set here.
			return availableBitset;
		}
		
	}

	/**
	 * True whenever the shown settings may differ from what was last cached. It starts true so the
	 * first checkEndData builds the configuration; each listener sets it, and construct clears it
	 * after restoring a cached configuration.
	 */
	private boolean changeFlg = true;
	
	/**
	 * Pairs preselected before this step, taken from the "KEY_SELECTED_SVOL" cache; it stays null
	 * when that cache is absent or empty, and then the preselection filter on PVOL candidates does
	 * not apply.
	 */
	private List<SJmoLocalReplicationPairVolInfo> 				selectSVOLList 				= null;
	private List<SJmoLdevDetail>								ldevDtlList					= null;
	private List<SJmoLdevLuseInfo>								ldevLuseList				= null;
	private List<SJmoPortDetail>								portDtlList					= null;
	private List<SJmoPortLunInfo>								portLunList					= null;
	
	private List<SJmoPoolDetail>					poolDtlList						= null;
	private List<SJmoPoolVolDetail>					poolVolDtlList					= null;
	
	private SJmoLocalReplicationPairVolInfoMgr		pairVolMgr						= null;

	/**
	 * Candidate PVOLs per copy type, rebuilt by makeDataModel and picked by getPVOLList;
	 * mgPVOLList holds the SIMF candidates that are external MF volumes and is used when migration
	 * is chosen.
	 */
	private List<SJctrCreatePairPVOLInfo>			siPVOLList						= null; 
	private List<SJctrCreatePairPVOLInfo>			simfPVOLList					= null; 
	private List<SJctrCreatePairPVOLInfo>			mgPVOLList						= null; 
	private List<SJctrCreatePairPVOLInfo>			ssPVOLList						= null;
	/**
	 * Bit n set means pool ID n has pool kind 1 (QS set) or 8 (TI set), its first volume in the
	 * resource-group extract, and at least one volume whose low status byte is zero; an empty set
	 * clears ssUsable or dsUsable in makeDataModel.
	 */
	private BitSet									availableQSPool_BitSet			= new BitSet( SJctrPoolUtility.POOL_MAX_DKC );
	private BitSet									availableTIPool_BitSet			= new BitSet( SJctrPoolUtility.POOL_MAX_DKC );
	private List<SJctrCreatePairPVOLInfo>			dsPVOLList						= null;

	/**
	 * Built in checkConstructData from the first resource-group record; its extract lists decide
	 * which LDEVs and pools qualify.
	 */
	private SJctrResourceGroupUtility				rsgUtil							= null;

	/**
	 * Copy type and emulation type of the preselected pairs, or -1 when nothing was preselected;
	 * both are passed to the models as initial selections.
	 */
	private int										selectCopyType					= -1;
	private int										selectEmulationType				= -1;
	/**
	 * LDEV index keys of every preselected PVOL and SVOL plus the upper PVOL of a cascade; when
	 * non-null, only LDEVs in this set may become PVOL candidates.
	 */
	private Set<Integer>							selectPairLdevIndexKeySet		= null;
	
	/**
	 * LU paths per LDEV, built at the end of makeDataModel and handed on through the cache by
	 * makePVOLInfo.
	 */
	private Map<Integer,List<SJmoPortLunDetail>>	ldevLUPathMap					= null;
	
	private SJmoLocalReplicationSummary				pairSummaryInfo					= null;
	private List<SJmoLdevStatusInfo>				ldevStatusInfoList				= null;
	/**
	 * LDEV indexes reserved through virtual LDEVs; it starts as an empty set so contains() works
	 * before checkConstructData replaces it.
	 */
	private Set<Integer>							haRsvSet						= Collections.emptySet();

	private SJmoRscUtilLocalReplication				localRep_RscUtil				= null;
	private SJmoTiPvolStatus						tiPVolStatus					= null;
	
	/**
	 * TI snapshot MU entries keyed by LDEV index, built by createTiPVolMuMap; the empty default
	 * makes get() return null instead of failing.
	 */
	private Map<Integer,List<SJmoTiPvolMu>>			tiPVolMuMap						= Collections.emptyMap();
	
	/**
	 * Initial SI topology for the topology model. defaultTopology and defaultDisable are the
	 * byte-wise AND of the pair and other-copy topologies over the preselected SI PVOLs, and
	 * defaultUnUseMu is the intersection of their unusable MU sets.
	 */
	private byte[]									defaultTopology					= null;
	private byte[]									defaultDisable					= null;
	private Set<Short>								defaultUnUseMu					= null;
	/**
	 * Snapshot pair counts from SJctrCreatePairUtility.getSnapshotNum; makeDataModel reads its
	 * "PAIR_NUM_SS" and "PAIR_NUM_DS" entries and makePVOLInfo caches the map.
	 */
	Map<String ,Integer>							snapShotNumMap					= null;
	
	/**
	 * Per-copy-type availability: set from licenses in checkStartData and cleared in makeDataModel
	 * when a type has no candidates, no usable pool, or no room left under its pair limit.
	 */
	private boolean									siUsable						= false;
	private boolean									simfUsable						= false;
	private boolean									ssUsable						= false;
	private boolean									dsUsable						= false;
	/**
	 * True when the system parameters report a local host; external MF volumes are kept as
	 * candidates only then.
	 */
	private boolean									bSVP							= false;
	
	
	/** データモデル：コピータイプコンボボックス用 */
	private SJctrCopyTypeDataModel					copyTypeDataModel						= null;
	/** データモデル：エミュレーションタイプ */
	private SJctrEmulationTypeDataModel				emuTypeDataModel						= null;
	/** データモデル：SIのPairトポロジー */
	private SJctrSIPairTopologyDataModel			siPairTopologyDataModel					= null;
	/** データモデル：SVOL数 */
	private SJctrSVOLNumDataModel					sVolNumDataModel						= null;
	/** データモデル：ペア分割タイプコンボボックス用 */
	private SJctrSplitTypeDataModel					splitTypeDataModel						= null;
	/** データモデル：コピーペースコンボボックス用 */
	private SJctrCopyPaceDataModel					copyPaceDataModel						= null;
	/** データモデル：開始MU番号コンボボックス用 */
	private SJctrStartMuNumDataModel				startMUDataModel						= null;
	
	
	/**
	 * @name			SJctrSelectPairConfigDC
	 * @desc			コンストラクタです。<br>
	 * @throw			SJcException
	 * @see lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairPVOLInfo
	 * @see lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrSVOLManager
	 * 
	 */
	public SJctrSelectPairConfigDC() throws SJcException
	{
		
		// The models are registered before the listeners, so the handlers' model fields are
		// already set; the models' own listeners are enabled only at the end of makeDataModel.
		super( DISP_ID );
		initDataModel();
		initListener();
	}
	
	/**
	 * @name			getDispName
	 * @desc			この画面の名前を返します。
	 * @return			画面の名前：String
	 */
	public String getDispName()
	{
		// The screen name is the guidance text stored under TITLE.
		return getComUtility().getGuidance( TITLE );
	}

	/**
	 * @name			initDataModel
	 * @desc			データモデルの初期化します。<br>
	 */
	private void initDataModel(){
		// Each model is kept in a field for direct use and also registered under its key; the
		// footer is fetched back by its "COM_FOOTER" key in makeDataModel.
		copyTypeDataModel		= new SJctrCopyTypeDataModel();
		addDataObjectModel(KEY_COPYTYPEINF,copyTypeDataModel);
		emuTypeDataModel		= new SJctrEmulationTypeDataModel();
		addDataObjectModel(KEY_EMUTYPEINF,emuTypeDataModel);
		siPairTopologyDataModel	= new SJctrSIPairTopologyDataModel();
		addDataObjectModel(KEYPAIR_TOPOLOGY,siPairTopologyDataModel);
		sVolNumDataModel		= new SJctrSVOLNumDataModel();
		addDataObjectModel(KEY_NUMOFSECVOLINF,sVolNumDataModel);
		splitTypeDataModel		= new SJctrSplitTypeDataModel();
		addDataObjectModel(KEY_SPLITTYPEINF,splitTypeDataModel);
		copyPaceDataModel		= new SJctrCopyPaceDataModel();
		addDataObjectModel(KEY_COPYPACEINF,copyPaceDataModel);
		startMUDataModel		= new SJctrStartMuNumDataModel();
		addDataObjectModel(KEY_START_MUINF,startMUDataModel);
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);
		
	}
	
	/**
	 * @name		checkStartData
	 * @desc		構築時のキャッシュデータをチェックします。<br>
	 * @return		正常に処理：true
	 * 				異常：false
	 */
	public boolean checkStartData(){
		// Reads the preselected pairs, the license flags and the host flag; it returns true on
		// every path.
		boolean ret = true;
		// The cached list is assigned unchecked; an empty list is treated like a missing one and
		// leaves selectSVOLList null.
		List selectList = getCache("KEY_SELECTED_SVOL");
		if( selectList != null && !selectList.isEmpty() )
		{
			selectSVOLList = selectList;
		}
		SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();
		
		SJctrLicenseContainer ppcontainer = authorizeContainer.getLisenceContainer();
		// SI needs PPID_HOMRCF, SS needs PPID_HOMRCF and PPID_QS together, and SIMF needs
		// PPID_HMRCF; a flag set here can still be cleared in makeDataModel.
		if( ppcontainer.checkPP(SJctrLicenseContainer.PPID_HOMRCF)){
			siUsable  = true;
			if( ppcontainer.checkPP(SJctrLicenseContainer.PPID_QS) ){
				ssUsable = true;
			}
		}
		if( ppcontainer.checkPP(SJctrLicenseContainer.PPID_HMRCF)){
			simfUsable = true;
		}
		SJctrSystemParamContainer systemParamContainer = authorizeContainer.getSystemParamContainer();
		bSVP = systemParamContainer.isLocalHost();
		return ret;
	}
	
	/**
	 * @name		checkConstructData
	 * @desc		初期化時のキャッシュデータをチェックします。<br>
	 * @return		正常に処理：true
	 * 				異常：false
	 */
	public boolean checkConstructData()
	{
		// Loads each inventory cache into its field and throws an SJcException whenever one is
		// null; for caches carrying a single record, an empty list also throws and the first
		// element is used. It then checks any preselected pairs and collects the usable QS and TI
		// pools.
		boolean ret = true;
		
		ldevDtlList	= ((List<SJmoLdevDetail>)getCache(SJmoGetLdevDetail.class));
		if (ldevDtlList == null)
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		ldevLuseList = (List<SJmoLdevLuseInfo>)getCache(SJmoGetLdevLuseInfo.class);
		if( ldevLuseList == null)
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		portDtlList = (List<SJmoPortDetail>)getCache(SJmoGetPortDetail.class);
		if( portDtlList == null )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		portLunList = (List<SJmoPortLunInfo>)getCache(SJmoGetPortLunInfo.class);
		if( portLunList == null )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		List allRsgList = getCache(SJmoGetRSGgetAllRsgs.class);

		if( allRsgList == null || allRsgList.size() == 0 ){
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first record is used; the list was checked to be non-empty just above.
		SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) allRsgList.get(0);
		rsgUtil = new SJctrResourceGroupUtility(getOwner(),rsgInfo);
		
		poolDtlList			= (List<SJmoPoolDetail>)getCache(SJmoGetPoolDetail.class);
		if( poolDtlList == null )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// Pool volume details are cached under the key from SJctrPoolUtility rather than under a
		// getter class.
		poolVolDtlList = (List<SJmoPoolVolDetail>)getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		if( poolVolDtlList == null )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		
		
		List pairVolMgrList = getCache( SJmoGetLocalReplicationPairVolInfoMgr.class );
		if( pairVolMgrList == null || pairVolMgrList.size() == 0 )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr) pairVolMgrList.get(0);
		
		List pairSummaryList = getCache( SJmoGetLocalReplicationSummary.class );
		if( pairSummaryList == null || pairSummaryList.size() == 0 )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		pairSummaryInfo = (SJmoLocalReplicationSummary)pairSummaryList.get(0);
		
		ldevStatusInfoList = (List<SJmoLdevStatusInfo>)getCache(SJmoGetLdevStatusInfo.class);
		if( ldevStatusInfoList == null )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		
		List<SJmoHUVMVirtualLdev> vLdevList = (List<SJmoHUVMVirtualLdev>)getCache( SJmoGetHUVMVirtualLdev.class );
		if( vLdevList == null )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		haRsvSet = SJctrReplicationUtility.getHaReserveLdevSet(vLdevList);
		
		List rscUtilList = getCache(SJmoGetRscUtilLocalReplication.class);
		if( rscUtilList == null || rscUtilList.isEmpty())
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		localRep_RscUtil = (SJmoRscUtilLocalReplication) rscUtilList.get(0);
		
		List<SJmoTiSnapshotPairList> tiSSPairListInfo = (List<SJmoTiSnapshotPairList>)getCache(SJmoGetTiSnapshotPairList.class);
		if( tiSSPairListInfo == null || tiSSPairListInfo.isEmpty() )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoTiSnapshotPairList tiSSPairList = tiSSPairListInfo.get(0);
		// Grouping by LDEV index once here lets the per-PVOL loops in makeDataModel find TI MUs
		// with a single map get.
		tiPVolMuMap = createTiPVolMuMap(tiSSPairList);
		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>)getCache(SJmoGetTiPvolStatus.class);
		if( tiPVolStatusList == null || tiPVolStatusList.isEmpty() )
		{
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		tiPVolStatus = tiPVolStatusList.get(0);
			
		//コピー種別のチェック
		if( selectSVOLList != null )
		{
			// Sized for two keys per selected pair, the PVOL and the SVOL, before cascade roots
			// are added.
			selectPairLdevIndexKeySet = new HashSet<Integer>(selectSVOLList.size() * 2);
			
			// The utility reduces the selected pairs to one copy type; that type's license flag
			// must be set. Each failure throws its own error, as does any value other than 0 to 3.
			selectCopyType = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(selectSVOLList);
			boolean ppChk = true;
			switch( selectCopyType )
			{
			case 0:
				if( !simfUsable )
				{
					SJctrError err = new SJctrError(209, 22, 105443);
					SJcException exp = err.createException();
					throw exp;
				}
				break;
			case 1:
				if( !siUsable )
				{
					SJctrError err = new SJctrError(209, 22, 105442);
					SJcException exp = err.createException();
					throw exp;
				}
				break;
			case 2:
				if( !ssUsable )
				{
					SJctrError err = new SJctrError(209, 22, 105444);
					SJcException exp = err.createException();
					throw exp;
				}
				break;
			case 3:
				if( !dsUsable )
				{
					SJctrError err = new SJctrError(209, 22, 105474);
					SJcException exp = err.createException();
					throw exp;
				}
				break;
			default:
				{
					SJctrError err = new SJctrError(209, 22, 106114);
					SJcException exp = err.createException();
					throw exp;
				}
			}
			Set<Integer> emuSet = new HashSet<Integer>(selectSVOLList.size());
			for( SJmoLocalReplicationPairVolInfo selectSVOL : selectSVOLList )
			{
				// Every selected pair must still exist in the freshly read pair data with the same
				// PVOL, so a selection made from stale data is rejected before any list is built.
				SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(selectSVOL);
				if( pairInfo == null )
				{
					SJctrError err = new SJctrError(209, 22, 106534);
					SJcException exp = err.createException();
					throw exp;
				}
				SJmoLdevIndex pVolIndex = selectSVOL.getPVolIndex();
				SJmoLdevIndex moPVolIndex = pairInfo.getPVolIndex();
				if( moPVolIndex == null || moPVolIndex.compareTo(pVolIndex) != 0 )
				{
					SJctrError err = new SJctrError(209, 22, 106534);
					SJcException exp = err.createException();
					throw exp;				
				}
				// Requires ldevDtlList sorted in SJmoLdevIndex order; a negative result means the
				// PVOL is no longer listed, and the method throws.
				int dtlIndex = Collections.binarySearch(ldevDtlList, pVolIndex);
				if( dtlIndex < 0 )
				{
					SJctrError err = new SJctrError(209, 22, 106117);
					SJcException exp = err.createException();
					throw exp;				
				}
				SJmoLdevDetail ldevDtl = ldevDtlList.get(dtlIndex);
				
				emuSet.add(ldevDtl.getIEmulationType());
				selectPairLdevIndexKeySet.add(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));
				selectPairLdevIndexKeySet.add(SJctrReplicationUtility.getLdevIndexKey(selectSVOL));
				//カスケードの場合は上位のPVOLも対象に追加
				SJmoLocalReplicationPairVolInfo pairPVol = pairVolMgr.getLocalReplicationPairVolInfo(pVolIndex);
				// For a PVOL whose own pair record has position 8 set, the PVOL above it is added
				// too, so the top of the cascade can also pass the PVOL filter.
				if( pairPVol != null && pairPVol.isVolPos(8) )
				{
					SJmoLdevIndex rootVol = pairPVol.getPVolIndex();
					if( rootVol != null )
					{
						selectPairLdevIndexKeySet.add(SJctrReplicationUtility.getLdevIndexKey(rootVol));
					}
				}
			}
			/*******************************************************************
			 * エミュレーションのチェックをします。
			 *******************************************************************/
			if( emuSet.size() > 1 )
			{
				// All selected PVOLs must share one emulation type; two or more types throw.
				SJctrError err = new SJctrError(209, 22, 106115);
				SJcException exp = err.createException();
				throw exp;					
			}

			Object[] emuArray = emuSet.toArray();
			// emuSet holds exactly one value here, because selectSVOLList is non-empty and each
			// iteration either throws or adds one type.
			selectEmulationType = (Integer)emuArray[0];
		}
			
		// This extract includes the system resource group, unlike the one makeDataModel uses for
		// LDEVs.
		List<SJmoLdevIndex> extractList = rsgUtil.extractLdev(ldevDtlList);
		/*****************************************************************
		 * QSプール、TIプールの収集
		 * プール内ボリュームのSTATUSを確認します。
		 ****************************************************************/
		availableQSPool_BitSet.clear();
		// Both bitsets are cleared so a repeated call does not keep pools from an earlier pass.
		availableTIPool_BitSet.clear();
		for( SJmoPoolDetail poolDtl : poolDtlList )
		{
			// Pool kind 1 feeds the QS bitset and kind 8 the TI bitset; pools of any other kind
			// are skipped.
			byte poolKind = poolDtl.getPoolKind();

			BitSet availablePoolBitSet = null;
			switch( poolKind )
			{
			case 1:
				availablePoolBitSet = availableQSPool_BitSet;
				break;
			case 8:
				availablePoolBitSet = availableTIPool_BitSet;
				break;
			default:
				continue;
			}
			
			// Searches the volume-detail list with the pool detail as the key, so both lists must
			// share one sort order; pools without volume details are skipped.
			int poolDtlIndex = Collections.binarySearch(poolVolDtlList, poolDtl);
			if( poolDtlIndex < 0 )
			{
				continue;
			}
			SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get(poolDtlIndex);
			List<SJmoPoolVolInfo> poolVolInfoList = poolVolDtl.getAlPoolInfo();
			if( poolVolInfoList == null || poolVolInfoList.size() == 0 )
			{
				continue;
			}
			SJmoPoolVolInfo topPoolVol = poolVolInfoList.get(0);
			// A pool counts only if its first volume lies in the resource-group extract.
			if( Collections.binarySearch(extractList, topPoolVol) < 0)
			{
				continue;
			}
			boolean availablePoolVol = false;
			for( SJmoPoolVolInfo poolVol : poolVolInfoList )
			{
				// One volume whose status has a zero low byte is enough to mark the whole pool
				// available.
				long lPoolVolStatusValue = poolVol.getLLDEVStatus() & 0xFF;
				if( lPoolVolStatusValue == 0 )
				{
					availablePoolVol = true;
					break;
				}
			}
			if( availablePoolVol )
			{
				// The pool ID is the bit index, so IDs must stay below the size the bitsets were
				// built with or the sets simply grow.
				availablePoolBitSet.set(poolDtl.getPoolId());
			}
		}
		

		return ret;
	}
	
	/**
	 * Filters every LDEV into PVOL and SVOL lists per copy type, turns them into
	 * SJctrCreatePairPVOLInfo candidates with their limits, and updates the usable flags. It then
	 * initializes the models in dependency order: copy type, emulation, SVOL count, split type,
	 * copy pace, then topology or start MU. It throws when no copy type is usable, and it reads
	 * fields set by checkStartData and checkConstructData, so those must run first.
	 */
	public void makeDataModel(){
		super.makeDataModel();
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		// Turns on the rollback check for the NEXT button.
		footer.setRollBackCheck(SJctrFooterDataModel.Button.NEXT,true);
		/**
		 * PVOLの収集
		 */
		SJctrSVOLManager siSVOLMgr		= new SJctrSVOLManager(ldevDtlList,ldevLuseList);
		// One SVOL manager per copy type, each initialized below with only the SVOL candidates of
		// its own type.
		SJctrSVOLManager simfSVOLMgr	= new SJctrSVOLManager(ldevDtlList,ldevLuseList);
		SJctrSVOLManager ssSVOLMgr		= new SJctrSVOLManager(ldevDtlList,ldevLuseList);
		SJctrSVOLManager dsSVOLMgr		= new SJctrSVOLManager(ldevDtlList,ldevLuseList);
		
		List<SJmoLdevDetail> tmpSIPVOLList		= new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		List<SJmoLdevDetail> siSVOLList			= new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		List<SJmoLdevDetail> tmpSIMFPVOLList	= new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		List<SJmoLdevDetail> simfSVOLList		= new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		
		List<SJmoLdevDetail> tmpSSPVOLList		= new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		List<SJmoLdevDetail> ssSVOLList			= new ArrayList<SJmoLdevDetail>(ldevDtlList.size());

		List<SJmoLdevDetail> tmpDSPVOLList		= new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		List<SJmoLdevDetail> dsSVOLList			= new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		
		Set<Integer> siEmulationSet		= new HashSet<Integer>(SJctrEmulationTypeDef.SI_USABLE_EMU.size());
		Set<Integer> simfEmulationSet	= new HashSet<Integer>(SJctrEmulationTypeDef.SIMF_USABLE_EMU.size());
		Set<Integer> mgEmulationSet		= new HashSet<Integer>(SJctrEmulationTypeDef.SIMF_USABLE_EMU.size());
		Set<Integer> ssEmulationSet		= new HashSet<Integer>(SJctrEmulationTypeDef.SS_USABLE_EMU.size());
		Set<Integer> dsEmulationSet		= new HashSet<Integer>(SJctrEmulationTypeDef.DS_USABLE_EMU.size());

		// LDEVs behind FICON ports are dropped from every candidate list below.
		List<SJmoLdevIndex> ficonPortLuList = SJctrReplicationUtility.getFICONPortLUList(portDtlList, portLunList); 
		
		// TIPVOL 保存領域
		SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();
		// Unlike the pool extract, this one leaves out the system resource group.
		List<SJmoLdevIndex> extractList = rsgUtil.extractLdevExceptSysRsg(ldevDtlList);
		//PVOL,SVOLリスト作成
		for( SJmoLdevDetail ldev : ldevDtlList )
		{
			// The SI and SIMF flags start true and the SS and DS flags start false, and each check
			// below only clears flags, so an LDEV lands in a list only if no check rejects it for
			// that role.
			boolean siPVolflg = true;
			boolean siSVolflg = true;
			boolean simfPVolflg = true;
			boolean simfSVolflg = true;
			boolean ssPVolflg = false;
			boolean ssSVolflg = false;
			boolean dsPVolflg = false;
			boolean dsSVolflg = false;
			// A preselection limits the PVOL flags to LDEVs in the key set; the SVOL flags are
			// left alone.
			if( selectPairLdevIndexKeySet != null && !selectPairLdevIndexKeySet.contains(SJctrReplicationUtility.getLdevIndexKey(ldev)))
			{
				siPVolflg = false;
				simfPVolflg = false;
				ssPVolflg = false;
				dsPVolflg = false;
			}
			
			
			// An LDEV outside the extract keeps only its SI PVOL flag, and keeps even that only
			// when isL1SVolUsable finds an existing pair it can extend; otherwise it is dropped.
			if( Collections.binarySearch(extractList, ldev) < 0 )
			{
				siSVolflg = false;
				simfPVolflg = false;
				simfSVolflg = false;
				ssPVolflg = false;
				ssSVolflg = false;
				dsPVolflg = false;
				dsSVolflg = false;
				
				if( !isL1SVolUsable(ldev,pairVolMgr,extractList) )
				{
					continue;
				}
			}
			
			//共通ペアボリューム対象外除外
			if(ldev.getbLUPathCmdDev() 
					|| ldev.getbJNLVolume() 
					|| ldev.getbPoolVol()
					|| ldev.getBLockVolume() )
			{
				// Command devices, journal volumes, pool volumes and locked volumes are dropped
				// from every list.
				continue;
			}
			
			//ペアボリューム対象
			{
				//FICON IFボリューム除外
				int search = Collections.binarySearch(ficonPortLuList, ldev);
				if( search >= 0 )
				{
					continue;
				}
				//TSEボリューム
				if( ldev.getbTseVol() 
				// ODMボリューム
						|| ldev.getbOdmVol()
				// ハイアベイラビリティで予約済みのＬＤＥＶ
						|| haRsvSet.contains(ldev.getIndex())
				// HIHSM移行後のボリューム
						|| ldev.getbHIHSMReserve() )
				{
					// TSE, ODM and HIHSM-reserved volumes and LDEVs in haRsvSet are dropped from
					// every list.
					continue;
				}
			}
			
			
			//LDEV状態による除外
			int iLdevStatusIndex = Collections.binarySearch(ldevStatusInfoList, ldev);
			// An LDEV with no status entry is dropped, as is one whose status
			// SJctrCreatePairUtility rejects.
			if( iLdevStatusIndex >= 0 )
			{
				SJmoLdevStatusInfo ldevStatusInfo = ldevStatusInfoList.get(iLdevStatusIndex);
				if( !SJctrCreatePairUtility.checkCreatePiarUsableStatus(ldevStatusInfo))
				{
					continue;
				}
			}else{
				continue;
			}
			//パスチェック
			if( !SJctrCreatePairUtility.checkLUPath(ldev) )
			{
				// Without a passing LU path, the SI, SS and DS flags are cleared; the SIMF flags
				// are kept.
				siPVolflg	= false;
				siSVolflg	= false;
				ssPVolflg	= false;
				ssSVolflg	= false;
				dsPVolflg	= false;
				dsSVolflg	= false;
			}
			//エミュレーションタイプチェック
			if( !SJctrCreatePairUtility.isSIUsableEmuType(ldev) )
			{
				siPVolflg	= false;
				siSVolflg	= false;
			}
			if( !SJctrCreatePairUtility.isSIMFUsableEmuType(ldev) )
			{
				simfPVolflg	= false;
				simfSVolflg	= false;
			}
			if( !SJctrCreatePairUtility.isSSUsableEmuType(ldev) )
			{
				ssPVolflg	= false;
				ssSVolflg	= false;
			}
			if( !SJctrCreatePairUtility.isDSUsableEmuType(ldev) )
			{
				dsPVolflg	= false;
				dsSVolflg	= false;
			}
			//SS DSのサイズチェック
			long ldevLBASize = ldev.getLLDEVLBASize();
			// LDEVs whose LBA size exceeds 8 * 1024 * 1024 * 1024 = 8,589,934,592 lose their SS
			// and DS flags.
			if( ldevLBASize > (8L * 1024 * 1024 * 1024) )
			{
				ssPVolflg = false;
				ssSVolflg = false;
				
				dsPVolflg = false;
				dsSVolflg = false;
			}
			// A QS virtual volume can only be an SS or DS secondary; any other volume loses those
			// two SVOL flags.
			if( ldev.getbQsVvol() )
			{
				siPVolflg = false;
				siSVolflg = false;
				simfPVolflg = false;
				simfSVolflg = false;
				ssPVolflg = false;
				dsPVolflg = false;
			}else{
				ssSVolflg = false;
				dsSVolflg = false;
			}

			// External MF volumes are dropped entirely unless bSVP is true; when kept, only the
			// SIMF PVOL flag survives.
			if(ldev.getbExternalMfVolume() )
			{
				//SVP以外は除外
				if( !bSVP )
				{
					continue;
				}
				siPVolflg = false;
				siSVolflg = false;
				simfSVolflg = false;
				ssPVolflg = false;
				ssSVolflg = false;
				dsPVolflg = false;
				dsSVolflg = false;
			}
			
			// Arrays.binarySearch requires the TI PVOL array sorted in LDEV order; a TI PVOL loses
			// every SVOL flag except SIMF's.
			if( Arrays.binarySearch(tiPVolArray, ldev) >= 0 )
			{
				//TIPVOLの場合はSVOLのフラグを降ろす。
				siSVolflg	= false;
				ssSVolflg	= false;
				dsSVolflg	= false;
			}
			
			if( siPVolflg || siSVolflg || ssPVolflg || ssSVolflg || simfPVolflg || simfSVolflg || dsPVolflg || dsSVolflg )
			{
				// LDEVs with no pair record skip these checks and go to the lists with their flags
				// as they stand.
				SJmoLocalReplicationPairVolInfo pairVolInfo = pairVolMgr.getLocalReplicationPairVolInfo(ldev);
				if( pairVolInfo != null)
				{
					//ペア状態が1の場合は除外
					if( pairVolInfo.getSPairStatus() == 1 )
					{
						continue;
					}
					//ペア状態チェック
					if( pairVolInfo.isVolPos(4))
					{
						// Each checkPairStatus call tests the existing pair against one
						// allowed-status table for the given copy kind, and clears only the flags
						// that table guards.
						if( !SJctrCreatePairUtility.checkPairStatus(pairVolInfo,pairVolMgr,(short) 1 ,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SI_CASCADE_L1) )
						{
							siSVolflg = false;
						}
						if( !SJctrCreatePairUtility.checkPairStatus(pairVolInfo,pairVolMgr,(short) 1 ,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SI_CASCADE_L2) )
						{
							siPVolflg = false;
						}
						if( !SJctrCreatePairUtility.checkPairStatus(pairVolInfo,pairVolMgr,(short) 1 ,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SI_SHARE_SVOLS) )
						{
							siPVolflg = false;
						}
						if( !SJctrCreatePairUtility.checkPairStatus(pairVolInfo,pairVolMgr,(short) 1 ,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SS_SHARE_PVOL_SI) )
						{
							ssPVolflg = false;
							dsPVolflg = false;
						}
						
					}
					if( pairVolInfo.isVolPos(128))
					{
						if( !SJctrCreatePairUtility.checkPairStatus(pairVolInfo,pairVolMgr,(short) 0 ,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SIMF_SHARE_SVOLS) )
						{
							simfPVolflg = false;
						}
					}
					if( pairVolInfo.isVolPos(4194304))
					{
						if( !SJctrCreatePairUtility.checkPairStatus(pairVolInfo,pairVolMgr,(short) 2 ,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SI_CASCADE_SS) )
						{
							siSVolflg = false;
						}
						if( !SJctrCreatePairUtility.checkPairStatus(pairVolInfo,pairVolMgr,(short) 2 ,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SI_SHARE_PVOL_SS) )
						{
							siPVolflg = false;
						}
					}
					if( pairVolInfo.isVolPos(8))
					{
						if( !SJctrCreatePairUtility.checkSVOLPairStatus(pairVolInfo,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SI_CASCADE_L2) )
						{
							siPVolflg = false;
						}
						if( !SJctrCreatePairUtility.checkSVOLPairStatus(pairVolInfo,SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SS_CASCADE_SI) )
						{
							ssPVolflg = false;
							dsPVolflg = false;
						}				
					}
					
					// An LDEV that is already a PVOL at position 4 loses its SS and DS SVOL flags.
					// It can still be an SI SVOL only if it has at most two SVOLs and none of
					// their pair records uses MU 0.
					if( pairVolInfo.isVolPos(4) )
					{
						ssSVolflg = false;
						dsSVolflg = false;
						
						ArrayList<SJmoLdevIndex> sVolList = pairVolInfo.getAlSVolIndex();
						if( sVolList.size() <= 2 )
						{
							for( SJmoLdevIndex sVolIndex : sVolList )
							{
								SJmoLocalReplicationPairVolInfo sVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVolIndex);
								if( sVolPairInfo == null )
								{
									continue;
								}
								int muNum = sVolPairInfo.getSMuNum();
								if( muNum == 0 )
								{
									siSVolflg = false;
									break;
								}
							}
						}else{
							siSVolflg = false;
						}
						
					}
					// An LDEV at position 8 loses its SI, SS and DS SVOL flags, and also its SI
					// PVOL flag when its own PVOL is at position 8 as well.
					if( pairVolInfo.isVolPos(8) )
					{
						siSVolflg = false;
						ssSVolflg = false;
						dsSVolflg = false;
						
						SJmoLdevIndex pVolIndex = pairVolInfo.getPVolIndex();
						SJmoLocalReplicationPairVolInfo pVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(pVolIndex);
						if( pVolPairInfo != null )
						{
							if( pVolPairInfo.isVolPos(8) )
							{
								siPVolflg = false;
							}									
						}
					}
					
					// Position 8388608 clears every SI, SS and DS flag; positions 256 and 33554432
					// clear both SIMF flags; positions 128 and 16777216 clear only the SIMF SVOL
					// flag.
					if( pairVolInfo.isVolPos(8388608) )
					{
						siPVolflg = false;
						siSVolflg = false;
						ssPVolflg = false;
						ssSVolflg = false;
						dsPVolflg = false;
						dsSVolflg = false;
					}
					if( pairVolInfo.isVolPos(128) )
					{
						simfSVolflg = false;
					}
					if( pairVolInfo.isVolPos(256) )
					{
						simfPVolflg = false;
						simfSVolflg = false;
					}
					if( pairVolInfo.isVolPos(16777216) )
					{
						simfSVolflg = false;
					}
					if( pairVolInfo.isVolPos(33554432) )
					{
						simfPVolflg = false;
						simfSVolflg = false;
					}
					
					
				}
				
				// The surviving flags decide the lists; one LDEV may land in several, for example
				// as both an SI PVOL and an SI SVOL.
				if( siPVolflg )
				{
					tmpSIPVOLList.add(ldev);
				}
				if( siSVolflg )
				{
					siSVOLList.add(ldev);
				}
				if(simfPVolflg)
				{
					tmpSIMFPVOLList.add(ldev);
				}
				if( simfSVolflg )
				{
					simfSVOLList.add(ldev);
				}
				if(ssPVolflg)
				{
					tmpSSPVOLList.add(ldev);
				}
				if( ssSVolflg )
				{
					ssSVOLList.add(ldev);
				}
				if(dsPVolflg)
				{
					tmpDSPVOLList.add(ldev);
				}
				if( dsSVolflg )
				{
					dsSVOLList.add(ldev);
				}
				
			}
		}
		
		/*
		 * ATTRIBUTE毎にPISVOLリストを初期化します。
		 */
		siSVOLMgr.initialize(siSVOLList);
		// The managers must be initialized before getsVolList and getSIMFsVolList are called in
		// the loops below.
		simfSVOLMgr.initialize(simfSVOLList);
		ssSVOLMgr.initialize(ssSVOLList);
		dsSVOLMgr.initialize(dsSVOLList);
		
		
		/**
		 * SVOLのペア数をLDEV単位で収集します。
		 */
		
		Map<Integer,Integer> sVolNumMap = new HashMap<Integer,Integer>(siSVOLList.size());
		// Records, for each SI SVOL candidate, how many SVOLs it already has as a PVOL, or 0 when
		// it has none. Example: a candidate with two existing SVOLs maps to 2 and later lands in
		// bucket 2 of SVolPairNumInfo.
		for( SJmoLdevDetail ldev : siSVOLList )
		{
			SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(ldev);
			int sVolNum = 0;
			if( pairInfo != null )
			{
				if(pairInfo.isVolPos(4))
				{
					@SuppressWarnings("unchecked")
					List<SJmoLdevIndex> sVolList = (List<SJmoLdevIndex>)pairInfo.getAlSVolIndex() ;
					sVolNum = sVolList.size();
				}
			}
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(ldev);
			sVolNumMap.put(ldevIndexKey, sVolNum);
		}

		
		// Bucket counts shared per SVOL group object, so PVOLs whose candidates form the same
		// group reuse one count instead of redoing it.
		Map<Object,SVolPairNumInfo> pairedSVolNumMap	= new HashMap<Object,SVolPairNumInfo>(tmpSIPVOLList.size());
		
		siPVOLList = new ArrayList<SJctrCreatePairPVOLInfo>(tmpSIPVOLList.size());
		//SIPVOL候補を抽出します。
		for( SJmoLdevDetail tmppVol : tmpSIPVOLList )
		{
			boolean bSVol = false;
			// Counts L1 MUs taken by other pairs, TI included; a count of 3 or more removes the
			// PVOL from the candidates.
			int otherCPSVol_L1 = 0;
			// Each array holds one byte per L1 MU 0 to 2, filled through setL1MUBit and
			// setL2MUBit: pairTopology for the SI pairs in this cascade, and otherPairTopology for
			// MUs taken by other pairs.
			byte[] pairTopology			= new byte[]{0,0,0};
			byte[] otherPairTopology	= new byte[]{0,0,0};
			Set<Short> unUseRsgVolSet = new HashSet<Short>(3);
			List<SJmoLdevIndex> pairVolList = new ArrayList<SJmoLdevIndex>();
			List<SJmoLocalReplicationPairVolInfo> sipairVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
			SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo(tmppVol);
			SJmoLdevIndex pVolIndex = null;
			List<SJmoTiPvolMu> tiPVolMuList = tiPVolMuMap.get(tmppVol.getIndex());
			if( tiPVolMuList != null )
			{
				for( SJmoTiPvolMu tiPVolMu : tiPVolMuList )
				{
					short tiMu = tiPVolMu.getMu();
					// Only TI MUs 0 to 2 overlap the L1 topology; higher MUs are ignored.
					if( 2 < tiMu)
					{
						continue;
					}
					SJctrCreatePairUtility.setL1MUBit(otherPairTopology, tiMu);
					otherCPSVol_L1++;
				}
			}
			if( pairInfo != null )
			{
				pVolIndex = pairInfo.getPVolIndex();
				// An LDEV whose own record is at position 8 is skipped as an SI PVOL candidate
				// here.
				if( pairInfo.isVolPos(8) )
				{
					continue;
				}
				
				// Every existing SVOL record goes into pairVolList so that getsVolList can leave
				// it out of the candidates.
				List<SJmoLdevIndex> sVolList = (List<SJmoLdevIndex>)pairInfo.getAlSVolIndex();
				for( SJmoLdevIndex sVol : sVolList )
				{
					boolean unUseL1RsgFlg = false;
					SJmoLocalReplicationPairVolInfo sVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVol);
					if( sVolPairInfo == null )
					{
						continue;
					}
					pairVolList.add(sVolPairInfo);
					short mu = sVolPairInfo.getSMuNum();
					// An SVOL record without position 8 only marks its MU, if 0 to 2, as taken in
					// otherPairTopology and counts it once. A record with position 8 is an SI pair
					// of this PVOL and is followed into its own SVOLs.
					if( !sVolPairInfo.isVolPos(8) )
					{
						//TIのMUBitは事前に調査済みなのでいなければOTHERTPにセットするだけ
						if( mu <= 2 )
						{
							if( !SJctrCreatePairUtility.isL1MUBit(otherPairTopology, mu) )
							{
								SJctrCreatePairUtility.setL1MUBit(otherPairTopology, mu);
								otherCPSVol_L1++;
							}
						}
						continue;
					}else{
						SJctrCreatePairUtility.setL1MUBit(pairTopology, mu);
						// An existing SVOL outside the extract puts its MU into unUseRsgVolSet,
						// which makePVOLInfo uses to forbid any change at that MU.
						if( Collections.binarySearch(extractList,sVol) < 0 )
						{
							unUseRsgVolSet.add(mu);
							unUseL1RsgFlg = true;
						}
						
						sipairVolList.add(sVolPairInfo);
						
						// TI MUs 1 and 2 on the L1 SVOL mark the matching L2 bits under MU mu as
						// taken.
						List<SJmoTiPvolMu> tiPVol_L2MuList = tiPVolMuMap.get(sVol.getIndex());
						if( tiPVol_L2MuList != null )
						{
							for( SJmoTiPvolMu tiPVolMu : tiPVol_L2MuList )
							{
								short tiMu = tiPVolMu.getMu();
								if( 1 <= tiMu && 2 >= tiMu )
								{
									SJctrCreatePairUtility.setL2MUBit(otherPairTopology, mu, tiMu);
								}
							}
						}
						List<SJmoLdevIndex> l2sVolList = (List<SJmoLdevIndex>)sVolPairInfo.getAlSVolIndex();
						for( SJmoLdevIndex sVol_L2 : l2sVolList )
						{
							SJmoLocalReplicationPairVolInfo sVolPairInfo_L2 = pairVolMgr.getLocalReplicationPairVolInfo(sVol_L2);
							if( sVolPairInfo_L2 == null )
							{
								continue;
							}
							pairVolList.add(sVolPairInfo_L2);
							boolean unUseL2RsgFlg = false;
							if( Collections.binarySearch(extractList,sVol_L2) < 0 )
							{
								unUseL2RsgFlg = true;
							}
							short mu_L2 = sVolPairInfo_L2.getSMuNum();
							// L2 SVOLs without position 8 mark their MU, if 1 or 2, as taken;
							// those with position 8 count as SI pairs of this cascade.
							if( !sVolPairInfo_L2.isVolPos(8) )
							{
								if( 1 <= mu_L2  && mu_L2  <= 2  )
								{
									if( !SJctrCreatePairUtility.isL2MUBit(otherPairTopology, mu, mu_L2) )
									{
										SJctrCreatePairUtility.setL2MUBit(otherPairTopology, mu, mu_L2);
									}
								}
								continue;
							}else{
								SJctrCreatePairUtility.setL2MUBit(pairTopology, mu, mu_L2);
								sipairVolList.add(sVolPairInfo_L2);
							}
						}
					}
				}
				// A PVOL whose cascade already holds 9 or more SI pairs, or whose count of L1 MUs
				// taken by other pairs reaches 3, gets no candidate entry.
				int pairNum = sipairVolList.size() ;
				if( pairNum >= 9 )
				{
					continue;
				}
				if( otherCPSVol_L1 >= 3 )
				{
					continue;
				}
			}
			
			// luseCap is filled by getsVolList and passed on to the candidate info and to the
			// group lookup.
			List<Long> luseCap = new ArrayList<Long>(36);
			List<SJmoLdevDetail> sVolList = siSVOLMgr.getsVolList(tmppVol,pVolIndex,pairVolList,luseCap);
			if( sVolList.size()  > 0)
			{
				// When the PVOL itself lies outside the extract, every L1 MU it does not use yet
				// becomes unusable. Example: pairTopology {1,0,0} adds MUs 1 and 2 to
				// unUseRsgVolSet.
				if( Collections.binarySearch(extractList,tmppVol) < 0 )
				{
					for( short mu = 0; mu < pairTopology.length ; mu++ )
					{
						if( pairTopology[mu] == 0)
						{
							unUseRsgVolSet.add(mu);
						}
					}
				}
				List<List<SJmoLdevDetail>> sVolListList = new ArrayList<List<SJmoLdevDetail>>();
				sVolListList.add(sVolList);
				//Pair数マップ集計
				Object sVolGrpObj =  siSVOLMgr.getSVolGrObject(tmppVol,luseCap);
				// PVOLs that map to the same group object share one SVolPairNumInfo, filled once
				// from the first such PVOL's SVOL list.
				SVolPairNumInfo sVolNumInfo = pairedSVolNumMap.get(sVolGrpObj);
				if( sVolNumInfo == null )
				{
					sVolNumInfo = new SVolPairNumInfo();
					for( SJmoLdevDetail ldev : sVolList )
					{
						int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(ldev);
						Integer sVolNum = sVolNumMap.get(ldevIndexKey);
						sVolNumInfo.addSVolPairNum(sVolNum);
					}
					pairedSVolNumMap.put(sVolGrpObj, sVolNumInfo);
				}
				//現在Pair数を取得
				int pVolIndexKey = SJctrReplicationUtility.getLdevIndexKey(tmppVol);
				// If the PVOL is also an SI SVOL candidate, its count comes from sVolNumMap and it
				// is taken out of its own bucket; otherwise the SI pairs found in its cascade give
				// its count.
				Integer sVolNum = sVolNumMap.get(pVolIndexKey);
				int pVolPairNum = 0;
				boolean isSVol = false;
				if( sVolNum != null )
				{
					pVolPairNum = sVolNum;
					isSVol = true;
				}else{
					pVolPairNum = sipairVolList.size();
				}				
				SJctrCreatePairPVOLInfo pVolInfo = new SJctrCreatePairPVOLInfo(tmppVol, pVolIndex,sVolListList,sipairVolList,luseCap,bSVol,otherCPSVol_L1);
				if( pVolInfo.getSVOLNum() > 0 )
				{
					siEmulationSet.add(tmppVol.getIEmulationType());
					// The maximum is the existing pairs plus the candidates, capped at 9. Example:
					// 3 pairs and 8 candidates give 11, which is cut to 9.
					int maxSVolNum = sipairVolList.size() + pVolInfo.getSVOLNum();
					if( maxSVolNum >= 9 )
					{
						maxSVolNum = 9;
					}
					pVolInfo.setMaxSVolNum(maxSVolNum);
					pVolInfo.setUnUseRsgL1SVolSet(unUseRsgVolSet);
					pVolInfo.setPairTopology(pairTopology);
					pVolInfo.setOtherPairTopology(otherPairTopology);
					//可能数をビットセットで表現
					BitSet availableSVolBitSet = sVolNumInfo.getAvailableSVolNum(pVolPairNum,isSVol);
					pVolInfo.setAvailableSVolNumBitSet(availableSVolBitSet);
					
					if( selectPairLdevIndexKeySet != null )
					{
						// With a preselection, the first candidate copies its topologies into the
						// defaults and each later one ANDs into them, leaving only the MU bits
						// common to all.
						if( defaultTopology != null && defaultDisable != null )
						{
							int index = 0;
							for( index = 0; index < defaultTopology.length ; index++ )
							{
								defaultTopology[index] &= pairTopology[index];
								defaultDisable[index] &= otherPairTopology[index];
							}							
						}else{
							defaultTopology = new byte[pairTopology.length];
							defaultDisable = new byte[otherPairTopology.length];
							int index = 0;
							for( index = 0; index < defaultTopology.length ; index++ )
							{
								defaultTopology[index] = pairTopology[index];
								defaultDisable[index] = otherPairTopology[index];
							}
							
						}
					}
					
					if( defaultUnUseMu == null )
					{
						defaultUnUseMu = new HashSet<Short>(unUseRsgVolSet);
					}
					
					// defaultUnUseMu starts as the first candidate's set and keeps only the MUs
					// that are unusable for every candidate.
					defaultUnUseMu.retainAll(unUseRsgVolSet);
					
					siPVOLList.add(pVolInfo);
				}
				//ビット7が立っている場合はビット1,2も立てる
				if( defaultDisable != null )
				{
					for( int index = 0; index < defaultDisable.length ; index++ )
					{
						// (b & ~0x7f) == -128 tests bit 7 of the sign-extended byte; when it is
						// set, bits 1 and 2 are ORed in. Example: 0x80 becomes 0x86.
						if( (defaultDisable[index] & ~0x7f) == -128 )
						{
							defaultDisable[index] |= 6;
						}											
					}
				}
			}
		}

		// SIMF candidates that are external MF volumes go to mgPVOLList, the rest to simfPVOLList.
		simfPVOLList = new ArrayList<SJctrCreatePairPVOLInfo>(tmpSIMFPVOLList.size());
		mgPVOLList = new ArrayList<SJctrCreatePairPVOLInfo>(tmpSIMFPVOLList.size());
		for( SJmoLdevDetail tmppVol : tmpSIMFPVOLList )
		{
			List<SJmoLdevIndex> pairVolList = new ArrayList<SJmoLdevIndex>();
			List<SJmoLocalReplicationPairVolInfo> simfpairVolList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
			SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo( tmppVol );
			if( pairInfo != null )
			{
				List<SJmoLdevIndex> sVolList		= (List<SJmoLdevIndex>)pairInfo.getAlSVolIndex();
				for( SJmoLdevIndex sVol : sVolList )
				{
					SJmoLocalReplicationPairVolInfo sVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVol); 
					if( sVolPairInfo == null )
					{
						continue;
					}
					// Only SVOL records at position 256 count as SIMF pairs of this PVOL, but
					// every record goes into pairVolList so it is left out of the candidates.
					if( sVolPairInfo.isVolPos(256) )
					{
						simfpairVolList.add(sVolPairInfo);
					}
					pairVolList.add(sVolPairInfo);
				}
				
			}
			int pairNum = simfpairVolList.size();
			// A PVOL with 3 or more SIMF pairs gets no entry.
			if( pairNum >= 3 )
			{
				continue;
			}
			List<Long> luseCap = new ArrayList<Long>(36);
			List<List<SJmoLdevDetail>> sVolList = simfSVOLMgr.getSIMFsVolList(tmppVol,pairVolList,luseCap);
			if( sVolList.size()  > 0)
			{
				SJctrCreatePairPVOLInfo pVolInfo = new SJctrCreatePairPVOLInfo(tmppVol,null,sVolList,simfpairVolList,luseCap,false,0);
				if( pVolInfo.getSVOLNum() > 0 )
				{
					// The allowed range runs from the existing pairs plus 1 up to the existing
					// pairs plus the candidates, capped by getMaxSVmoNum. Example: 1 pair and 4
					// candidates give a minimum of 2 and a maximum of 5 if the cap allows; a
					// maximum below the minimum drops the PVOL.
					int maxSVolNum = getMaxSVmoNum(0,false , simfpairVolList.size(), pVolInfo.getSVOLNum(), 0, 0);
					int minSVolNum = getMinSVmoNum(simfpairVolList.size());
					if( maxSVolNum < minSVolNum )
					{
						continue;
					}
					int maxL1Topology = maxSVolNum;
					
					pVolInfo.setMaxSVolNum(maxSVolNum);
					pVolInfo.setMinSVolNum(minSVolNum);
					pVolInfo.setMaxL1Topology(maxL1Topology);
					if( tmppVol.getbExternalMfVolume() )
					{
						mgEmulationSet.add(tmppVol.getIEmulationType());
						mgPVOLList.add(pVolInfo);
					}else{
						simfEmulationSet.add(tmppVol.getIEmulationType());
						simfPVOLList.add(pVolInfo);
					}
				}
			}
			
		}
		
		ssPVOLList = Collections.emptyList();
		
		dsPVOLList = Collections.emptyList();
		
		// A copy type without candidates is marked unusable; SIMF stays usable if either the plain
		// list or the migration list has entries.
		if( siPVOLList.size() <= 0 )
		{
			siUsable = false;
		}
		if( simfPVOLList.isEmpty() && mgPVOLList.isEmpty() )
		{
			simfUsable = false;
		}
		if( ssPVOLList.size() <= 0 )
		{
			ssUsable = false;
		}
		if( dsPVOLList.size() <= 0 )
		{
			dsUsable = false;
		}
		{
			// SS needs an available QS pool and DS an available TI pool.
			if( availableQSPool_BitSet.isEmpty() )
			{
				ssUsable = false;
			}
			if( availableTIPool_BitSet.isEmpty() )
			{
				dsUsable = false;
			}
		}

		/*
		 * SSペア数、TIペア数を取得するための情報
		 */
		snapShotNumMap = SJctrCreatePairUtility.getSnapshotNum(ldevDtlList,pairVolMgr);
		
		/*
		 * PISVOL候補が存在しない場合は画面へ遷移しません。
		 * 
		 */
		if( !siUsable && !simfUsable && !ssUsable && !dsUsable )
		{
			// With no usable type the step cannot be shown, so an SJcException is thrown before
			// the pair limits are checked.
			SJctrError err = new SJctrError(209, 22, 106113);
			SJcException exp = err.createException();
			throw exp;
		}
		
		/* 
		 * ペア数上限チェック
		 */
		{
			//SI，SIMFのペア数チェック
			int siPairNum = pairSummaryInfo.getISiPairNum() + pairSummaryInfo.getISiMfPairNum();
			// SI and SIMF share one limit: when their combined pair count reaches 32768, both
			// become unusable.
			if( siPairNum >= 32768 )
			{
				siUsable = false;
				simfUsable = false;
			}
			//SSペア数チェック
			int ssPairNum = snapShotNumMap.get("PAIR_NUM_SS").intValue();
			// SS stops at 16384 pairs and DS at 32768, counted from snapShotNumMap.
			if( ssPairNum >= 16384 )
			{
				ssUsable = false;
			}
			//TIペア数チェック
			int dsPairNum = snapShotNumMap.get("PAIR_NUM_DS").intValue();
			if( dsPairNum >= 32768 )
			{
				dsUsable = false;
			}
		}
		
		// This error, distinct from the one above, means candidates exist but every usable type
		// has reached its pair limit.
		if( !siUsable && !simfUsable && !ssUsable && !dsUsable )
		{
			SJctrError err = new SJctrError(209, 22, 106154);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// The sorted lists give the emulation model a stable order.
		List<Integer> siEmuList		= new ArrayList<Integer>(siEmulationSet.size());
		siEmuList.addAll(siEmulationSet);
		Collections.sort(siEmuList);

		List<Integer> simfEmuList	= new ArrayList<Integer>(simfEmulationSet.size());
		simfEmuList.addAll(simfEmulationSet);
		Collections.sort(simfEmuList);

		List<Integer> mgEmuList		= new ArrayList<Integer>(mgEmulationSet.size());
		mgEmuList.addAll(mgEmulationSet);
		Collections.sort(mgEmuList);

		List<Integer> ssEmuList		= new ArrayList<Integer>(ssEmulationSet.size());
		ssEmuList.addAll(ssEmulationSet);
		Collections.sort(ssEmuList);

		List<Integer> dsEmuList		= new ArrayList<Integer>(dsEmulationSet.size());
		dsEmuList.addAll(dsEmulationSet);
		Collections.sort(dsEmuList);
		
		copyTypeDataModel.initCopyType(siUsable,simfUsable, ssUsable,dsUsable,selectCopyType);
		// From here on, the copy type is whatever the model holds after initCopyType, not
		// selectCopyType itself.
		int copyType	= copyTypeDataModel.getSelectCopyType();
		/**
		 * ペア種別を更新して、選択された種別のエミュレーションタイプを初期化する
		 */
		emuTypeDataModel.initEmulationType(siEmuList,simfEmuList,mgEmuList,ssEmuList,dsEmuList,copyType,selectEmulationType);
		if( selectCopyType != -1 && copyTypeDataModel.getItemMap().size() <= 1 )
		{
		}
		
		/**
		 * 選択されたSVOL数を更新して、選択されたペア種別、エミュレーションタイプで作成可能な最大ペア数(=SVOL数)を算出する
		 */
		int emuType		= emuTypeDataModel.getSelectEmulationType();
		// The SVOL count model is built from the candidates of the selected copy type, with
		// mgPVOLList passed alongside.
		List<SJctrCreatePairPVOLInfo> pVolInfoList = getPVOLList(copyType);
		sVolNumDataModel.refSVOLNum(pVolInfoList,mgPVOLList,copyType,emuType);
		
		int sVolNum		= sVolNumDataModel.getSelectSVOLNum();
		/**
		 * スプリットのIssueフラグを更新します。
		 */

		boolean bUseNormalVol = emuTypeDataModel.isUseNormalVol();
		// A split-option flag stays true only when both the emulation model and the SVOL count
		// model report it.
		bUseNormalVol &= sVolNumDataModel.isUseNormalVol();
		boolean bUseFiconUVMVol = emuTypeDataModel.isUseFiconUVMVol();
		bUseFiconUVMVol &= sVolNumDataModel.isUseFiconUVMVol();
		splitTypeDataModel.refSpritType(copyType,bUseNormalVol,bUseFiconUVMVol);	
		copyPaceDataModel.refCopyPace(copyType);
		// SI gets its count through the topology model, seeded with the preselection defaults; the
		// other types pick a start MU for the chosen SVOL count.
		if( copyType == 1 )
		{
			siPairTopologyDataModel.initTopology(defaultTopology, defaultDisable, defaultUnUseMu);
		}else{
			startMUDataModel.refStartMU(copyType,sVolNum);
		}
		
		
		/**
		 * LDEVごとのLUパスマップを作成します。
		 */
		ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunList,ldevDtlList);
		//各初期化が終了後にイベントを受けるようにします。
		copyTypeDataModel.initListener();
		emuTypeDataModel.initListener();
		sVolNumDataModel.initListener();
		splitTypeDataModel.initListener();
		copyPaceDataModel.initListener();
		startMUDataModel.initListener();
		siPairTopologyDataModel.initListener();
	}
	
	/**
	 * @name		checkEndData
	 * @desc		終了時の処理です。<br>
	 * @return		正常に処理：true
	 * 				異常：false
	 */
	public boolean checkEndData(){
		// makePVOLInfo may throw; changeFlg is cleared only after it returns, so a failed attempt
		// is repeated on the next call.
		boolean ret = true;
		if( changeFlg ){
			makePVOLInfo();
			changeFlg = false;
		}
		return ret;
	}
	
	/**
	 * Registers one handler per CREATEPAIR_MSG state. Each handler sets changeFlg, and the
	 * handlers for copy type, emulation type and SVOL count also refresh the models that depend on
	 * the changed value.
	 */
	private void initListener(){
		addMessageEventListener(CREATEPAIR_MSG.CHG_CPTYPE,new SJctrMessageEventListener(){
			/**
			 * @name		doMessageAction
			 * @desc		データオブジェクトモデルから送信された通知を受信します。<br>
			 * @param		event:SJctrMessageEvent
			 *					通知の種類です。
			 * @param		dstModel	データオブジェクトモデル。
			 * */
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
				// A new copy type refreshes the emulation choices and the copy pace, and resets
				// the SI topology to the defaults when SI is chosen.
				int copyType = copyTypeDataModel.getSelectCopyType();
				emuTypeDataModel.refEmulationType(copyType);
				copyPaceDataModel.refCopyPace(copyType);
				if( copyType == 1 )
				{
					siPairTopologyDataModel.initTopology(defaultTopology, defaultDisable, defaultUnUseMu);
				}
				changeFlg = true;
			}
		});
		
		addMessageEventListener(CREATEPAIR_MSG.CHG_EMUTYPE,new SJctrMessageEventListener(){
			/**
			 * @name		doMessageAction
			 * @desc		データオブジェクトモデルから送信された通知を受信します。<br>
			 * @param		event:SJctrMessageEvent
			 *					通知の種類です。
			 * @param		dstModel	データオブジェクトモデル。
			 * */
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
				// The SVOL count choices are rebuilt from the candidates of the current copy type
				// and emulation type.
				int copyType	= copyTypeDataModel.getSelectCopyType();
				int emuType		= emuTypeDataModel.getSelectEmulationType();
				List<SJctrCreatePairPVOLInfo> pVolInfoList = getPVOLList(copyType);
				sVolNumDataModel.refSVOLNum(pVolInfoList,mgPVOLList,copyType,emuType);
				changeFlg = true;
			}
		});
		
		addMessageEventListener(CREATEPAIR_MSG.CHG_SVOLNUM,new SJctrMessageEventListener(){
			/**
			 * @name		doMessageAction
			 * @desc		データオブジェクトモデルから送信された通知を受信します。<br>
			 * @param		event:SJctrMessageEvent
			 *					通知の種類です。
			 * @param		dstModel	データオブジェクトモデル。
			 * */
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
				// A new SVOL count refreshes the split options and, for types other than SI, the
				// start MU choices.
				int copyType	= copyTypeDataModel.getSelectCopyType();
				int sVolNum		= sVolNumDataModel.getSelectSVOLNum();
				/**
				 * スプリットのIssueフラグ(normal.QS)を更新します。
				 */
				boolean bUseNormalVol = emuTypeDataModel.isUseNormalVol();
				bUseNormalVol &= sVolNumDataModel.isUseNormalVol();
				boolean bUseFiconUVMVol = emuTypeDataModel.isUseFiconUVMVol();
				bUseFiconUVMVol &= sVolNumDataModel.isUseFiconUVMVol();
				splitTypeDataModel.refSpritType(copyType, bUseNormalVol, bUseFiconUVMVol);
				if( copyType != 1 )
				{
					startMUDataModel.refStartMU(copyType,sVolNum);					
				}
				changeFlg = true;
			}
		});
		
		addMessageEventListener(CREATEPAIR_MSG.CHG_SPLITTYPE,new SJctrMessageEventListener(){
			/**
			 * @name		doMessageAction
			 * @desc		データオブジェクトモデルから送信された通知を受信します。<br>
			 * @param		event:SJctrMessageEvent
			 *					通知の種類です。
			 * @param		dstModel	データオブジェクトモデル。
			 * */
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
				// Split type, copy pace, start MU and topology changes only mark the configuration
				// as changed.
				changeFlg = true;
			}
		});
		
		addMessageEventListener(CREATEPAIR_MSG.CHG_COPYPACE,new SJctrMessageEventListener(){
			/**
			 * @name		doMessageAction
			 * @desc		データオブジェクトモデルから送信された通知を受信します。<br>
			 * @param		event:SJctrMessageEvent
			 *					通知の種類です。
			 * @param		dstModel	データオブジェクトモデル。
			 * */
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
				changeFlg = true;
			}
		});
		
		addMessageEventListener(CREATEPAIR_MSG.CHG_STARTMU,new SJctrMessageEventListener(){
			/**
			 * @name		doMessageAction
			 * @desc		データオブジェクトモデルから送信された通知を受信します。<br>
			 * @param		event:SJctrMessageEvent
			 *					通知の種類です。
			 * @param		dstModel	データオブジェクトモデル。
			 * */
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
				changeFlg = true;
			}
		});
		
		addMessageEventListener(CREATEPAIR_MSG.CHG_SITOPOLOGY,new SJctrMessageEventListener(){
			/**
			 * @name		doMessageAction
			 * @desc		データオブジェクトモデルから送信された通知を受信します。<br>
			 * @param		event:SJctrMessageEvent
			 *					通知の種類です。
			 * @param		dstModel	データオブジェクトモデル。
			 * */
			public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel){
				changeFlg = true;
			}
		});
	}
	/**
	 * Reads the final selections from the models into an SJctrPairConfigInfo and keeps the
	 * candidates from the current list that can take that configuration. On success it caches the
	 * configuration, the candidates, the LU path map and the snapshot counts; with no matching
	 * candidate it throws and caches nothing.
	 */
	private void makePVOLInfo()
	{
		
		short copyType = 0;
		
		int emuType = 0;
		
		short sVolNum = 0;
		
		boolean bSplit = false;
		// Copy types other than SI and SIMF keep these defaults: no split and copy pace 0.
		String strSplitType = "NON_SPLIT";
		short splitType = 0;
		
		short copyPace = 0;
		
		short topology_L1 = 0;
		
		short topology_L2 = 0;
		
		short starMU_L1 = 0;
		
		short starMU_L2 = 0;
		
		byte[] siPairTopolohy={0,0,0};
		
		copyType = copyTypeDataModel.getSelectCopyType();
		
		emuType = emuTypeDataModel.getSelectEmulationType();
		
		boolean bMigration = false;
		
		if( copyType == 1 || copyType == 0)
		{
			// NORMAL_SPLIT gives split type 0, QUICK_SPLIT gives 240, and NON_SPLIT gives no
			// split. MIGRATION gives -1 and sets bMigration, which switches the candidate list to
			// mgPVOLList.
			strSplitType = splitTypeDataModel.getSelection();
			if( strSplitType.equals("NORMAL_SPLIT"))
			{
				bSplit = true;
				splitType = 0;
			}else if(strSplitType.equals("QUICK_SPLIT")){
				bSplit = true;
				splitType = 240;
			}else if( strSplitType.equals("NON_SPLIT")){
				bSplit = false;
			}else if( strSplitType.equals("MIGRATION")){
				bSplit = true;
				splitType = -1;
				bMigration = true;
			}
			copyPace = copyPaceDataModel.getCopyPace();
		}
		// For SI, the count comes from the topology model, which also supplies the topology bytes;
		// the other types use the SVOL count as their L1 topology and add a start MU.
		if( copyType == 1 )
		{
			topology_L1 = siPairTopologyDataModel.getSelectL1ChkNum();
			sVolNum = siPairTopologyDataModel.getSelectChkNum();
			siPairTopolohy = siPairTopologyDataModel.getTopology();
		}else{
			sVolNum = sVolNumDataModel.getSelectSVOLNum();
			
			topology_L1 = sVolNum;
			starMU_L1 = startMUDataModel.getStartMU_L1();
		}
		SJctrPairConfigInfo pairConfInfo = new SJctrPairConfigInfo();
		pairConfInfo.setCopyType(copyType);
		pairConfInfo.setEmulationType(emuType);
		pairConfInfo.setSVOLNum(sVolNum);
		pairConfInfo.setStrSplitType(strSplitType);
		pairConfInfo.setSplit(bSplit);
		// The split type is stored only when a split is requested.
		if( bSplit  )
		{
			pairConfInfo.setSplitType(splitType);			
		}
		pairConfInfo.setCopyPace(copyPace);
		pairConfInfo.setTopologyType_L1(topology_L1);
		pairConfInfo.setTopologyType_L2(topology_L2);
		pairConfInfo.setStartMU_L1(starMU_L1);
		pairConfInfo.setStartMU_L2(starMU_L2);
		pairConfInfo.setSIPairTopology(siPairTopolohy);
		
		List<SJctrCreatePairPVOLInfo> pVolInfoList = getPVOLList(copyType,bMigration);
		List<SJctrCreatePairPVOLInfo> carrySVolList =new ArrayList<SJctrCreatePairPVOLInfo>(pVolInfoList.size());
		for( SJctrCreatePairPVOLInfo pVolInfo : pVolInfoList )
		{
			SJmoLdevDetail pVol = pVolInfo.getPVol();
			//エミュレーションのチェック
			if( pVol.getIEmulationType() != emuType )
			{
				// PVOLs of any other emulation type are skipped.
				continue;
			}
			//L2のチェック
			if( pVolInfo.isSVol() && topology_L2 > 0 )
			{
				continue;
			}
			//SIの場合のトポロジチェック SIMFの場合SVOLNUMのチェック ミグレーションの場合
			if( copyType != 1)
			{
				//SVOL数の範囲チェック
				int minNum = pVolInfo.getMinSVolNum();
				// For types other than SI, the count must lie within the PVOL's range. Example: a
				// minimum of 2 and a maximum of 5 reject a count of 6.
				int maxNum = pVolInfo.getMaxSVolNum();
				if( sVolNum < minNum ||  maxNum < sVolNum)
				{
					continue;
				}
				int maxL1Topology = pVolInfo.getMaxL1Topology();
				if( topology_L1 > maxL1Topology )
				{
					continue;
				}
				// Existing pairs whose PVOL is this LDEV give the MUs in use; if the smallest lies
				// below the start MU, the PVOL is skipped. Example: MUs {1,2} with start MU 2 give
				// 1 < 2.
				int pairNum_L1 	= 0;
				short minMU_L1 = 0;
				Set<Short> muNumSet_L1 = new HashSet<Short>();
				List<SJmoLocalReplicationPairVolInfo> pairList = pVolInfo.getPairList();
				int createPairNum = sVolNum - pairList.size();
				for( SJmoLocalReplicationPairVolInfo pairVol : pairList )
				{
					SJmoLdevIndex pVolindex = pairVol.getPVolIndex();
					if( pVol.compareTo(pVolindex) == 0 )
					{
						pairNum_L1++;
						muNumSet_L1.add(pairVol.getSMuNum());
					}
				}
				if( !muNumSet_L1.isEmpty() )
				{
					minMU_L1 = Collections.min(muNumSet_L1);
					if( minMU_L1 < starMU_L1 )
					{
						continue;
					}
				}
				carrySVolList.add(pVolInfo);
			}else{
				//SIの場合
				BitSet availebleSVolNum = pVolInfo.getAvailableSVolNumBitSet();
				if( !availebleSVolNum.get(sVolNum) )
				{
					continue;
				}
				byte[] pairTopology = pVolInfo.getPairTopology();
				byte[] chgToporogy = pairConfInfo.getSIPairTopology();
				byte[] otherCPTopology = pVolInfo.getOtherCPTopology();
				/**
				 * ペア済み＆Pair候補以外がいるTopology
				 */
				Set<Short> unUseMUSet = pVolInfo.getUnUseRsgL1SVolSet();
				
				boolean setFlg = true;
				boolean chgFlg = false;
				// For each MU byte, the chosen topology must keep every existing pair bit, use no
				// bit taken by other pairs, and leave unusable MUs unchanged; at least one byte
				// must differ, so that a pair is actually added.
				for( short index = 0;index < chgToporogy.length ; index++ )
				{
					byte before	= pairTopology[index];
					byte after = chgToporogy[index];
					byte otherCP = otherCPTopology[index];
					// Example: before 0x01 and after 0x03 pass; before 0x03 and after 0x01 would
					// drop an existing pair and fail.
					if( (before & after) != before )
					{
						setFlg = false;
						break;
					}
					// Example: otherCP 0x04 with after 0x06 shares bit 2 and rejects the PVOL.
					if( (otherCP & after) != 0 )
					{
						setFlg = false;
						break;
					}
					if( unUseMUSet.contains(index) )
					{
						if( before != after )
						{
							setFlg = false;
							break;
						}
					}
					
					if( before != after )
					{
						chgFlg = true;
					}
				}
				// setFlg confirms that every byte passed, and chgFlg that something new was
				// chosen.
				if( setFlg && chgFlg )
				{
					carrySVolList.add(pVolInfo);
				}
			}
		}

		// When no PVOL matches the settings, the method throws and nothing is cached.
		if( carrySVolList.isEmpty())
		{
			SJctrError err = new SJctrError(209, 22, 106119);
			SJcException exp = err.createException();
			throw exp;			
		}else{
			// Each cache entry is a list, so single objects are wrapped in one-element lists.
			List<SJctrPairConfigInfo> confList = new ArrayList<SJctrPairConfigInfo>(1);
			confList.add(pairConfInfo);
			putCache("KEY_CREATE_PAIR_CONFINFO",confList);
			putCache("KEY_PVOL_CZNDIDATE",carrySVolList);
			List<Object> ldevLuPathMapList = new ArrayList<Object>();
			ldevLuPathMapList.add(ldevLUPathMap);
			putCache("KEY_LDEV_LUPATHINFO",ldevLuPathMapList);
			List<Object> snapshotNumMapList = new ArrayList<Object>();
			snapshotNumMapList.add(snapShotNumMap);
			putCache("KEY_SNAPSHOT_PAIR_NUM",snapshotNumMapList);
			// The reservation data is cleared only after every entry has been cached.
			localRep_RscUtil.clearRsvData();
		}
	}
	
	
	private List<SJctrCreatePairPVOLInfo> getPVOLList(int cpType){
		return getPVOLList(cpType,false);
	}
	/**
	 * Maps copy-type codes to their lists: 1 is SI, 0 is SIMF or the migration list, 2 is SS, 3 is
	 * TI; any other code gets a new empty list.
	 */
	private List<SJctrCreatePairPVOLInfo> getPVOLList(int cpType,boolean migration){
		List<SJctrCreatePairPVOLInfo> retList;
		switch( cpType ){
		case 1:		//SI
			retList = siPVOLList;
			break;
		case 0	:		//SIMF
			if( migration ){
				retList = mgPVOLList;
			}else{
				retList = simfPVOLList;
			}
			break;
		case 2			:		//SS
			retList	= ssPVOLList;
			break;
		case 3		:		//TI
			retList	= dsPVOLList;
			break;
		default:
			retList = new ArrayList<SJctrCreatePairPVOLInfo>(0);
		}
		return retList;
	}
	
	/**
	 * @name		getModelDirect
	 * @desc		データモデルダイレクトのセットを取得します。
	 * @return		SJctrGetDirectWrapperのセット
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Adds to the base set one request per data kind, each with a null range and an empty
		// filter list; checkConstructData reads most of these kinds from the cache and throws if
		// one is missing.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();	
		SJmoGetKind_IF kind					= new SJmoGetLdevDetail();
		SJmoGetRange_IF range				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct				= new SJmoGetDirect(kind,range,filterList);
		set.add( new SJctrGetDirectWrapper(direct));
		
		SJmoGetKind_IF kind1					= new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF range1					= null;
		ArrayList<SJmoSearchTerm_IF>  filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1					= new SJmoGetDirect(kind1,range1,filterList1);
		set.add( new SJctrGetDirectWrapper(direct1));
		
		SJmoGetKind_IF kind2				= new SJmoGetPoolDetail();
		SJmoGetRange_IF range2				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2				= new SJmoGetDirect(kind2,range2,filterList2);
		set.add( new SJctrGetDirectWrapper(direct2));
		
		SJmoGetKind_IF kind3				= new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range3				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3				= new SJmoGetDirect(kind3,range3,filterList3);
		set.add( new SJctrGetDirectWrapper(direct3));
		
		SJmoGetKind_IF kind4				= new SJmoGetLocalReplicationPairVolInfoMgr();
		SJmoGetRange_IF range4				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4				= new SJmoGetDirect(kind4,range4,filterList4);
		set.add( new SJctrGetDirectWrapper(direct4));

		SJmoGetKind_IF kind5				= new SJmoGetPortDetail();
		SJmoGetRange_IF range5				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5				= new SJmoGetDirect(kind5,range5,filterList5);
		set.add( new SJctrGetDirectWrapper(direct5));
		
		SJmoGetKind_IF kind6				= new SJmoGetPortLunInfo();
		SJmoGetRange_IF range6				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList6 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct6				= new SJmoGetDirect(kind6,range6,filterList6);
		set.add( new SJctrGetDirectWrapper(direct6));
		
		SJmoGetKind_IF kind7				= new SJmoGetLocalReplicationSummary();
		SJmoGetRange_IF range7				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList7 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct7				= new SJmoGetDirect(kind7,range7,filterList7);
		set.add( new SJctrGetDirectWrapper(direct7));

		SJmoGetKind_IF kind8				= new SJmoGetLdevStatusInfo();
		SJmoGetRange_IF range8				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList8 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct8				= new SJmoGetDirect(kind8,range8,filterList8);
		set.add( new SJctrGetDirectWrapper(direct8));
		
		SJmoGetKind_IF kind9				= new SJmoGetRscUtilLocalReplication();
		SJmoGetRange_IF range9				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList9 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct9				= new SJmoGetDirect(kind9,range9,filterList9);
		set.add( new SJctrGetDirectWrapper(direct9));
		
		SJmoGetKind_IF kind12				= new SJmoGetPoolVolDetail();
		SJmoGetRange_IF range12				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList12 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct12				= new SJmoGetDirect(kind12,range12,filterList12);
		set.add( new SJctrGetDirectWrapper(direct12));
		
		SJmoGetKind_IF kind13				= new SJmoGetTiSnapshotPairList();
		SJmoGetRange_IF range13				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList13 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct13				= new SJmoGetDirect(kind13,range13,filterList13);
		set.add( new SJctrGetDirectWrapper(direct13));
		
		SJmoGetKind_IF kind14				= new SJmoGetTiPvolStatus();
		SJmoGetRange_IF range14				= null;
		ArrayList<SJmoSearchTerm_IF>  filterList14 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct14				= new SJmoGetDirect(kind14,range14,filterList14);
		set.add( new SJctrGetDirectWrapper(direct14));
		
		SJmoGetKind_IF kind15			= new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF range15			= null;
		ArrayList<SJmoSearchTerm_IF>  filterList15 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct15			= new SJmoGetDirect(kind15,range15,filterList15);
		set.add( new SJctrGetDirectWrapper(direct15));
		
		return set;	
	}
	
	
	public void construct() throws SJcException{
		// Base construction runs first; any previously cached configuration is then pushed back
		// into the models.
		super.construct();
		List<SJctrPairConfigInfo> confList = (List<SJctrPairConfigInfo>)getCache("KEY_CREATE_PAIR_CONFINFO");
		if( confList != null )
		{
			SJctrPairConfigInfo conf = confList.get(0);
			short cpType = conf.getCopyType();
			// Selections are set as strings: copy type and copy pace as decimal text, emulation
			// type as hexadecimal.
			copyTypeDataModel.setSelection(Short.toString(cpType));
			int emuType = conf.getEmulationType();
			emuTypeDataModel.setSelection(Integer.toHexString(emuType));
			int sVolNum = conf.getSVOLNum();
			sVolNumDataModel.setSelectSVOLNum(sVolNum);
			
			if( cpType == 1 || cpType == 0 )
			{
				String strSplitType = conf.getStrSplitType();
				splitTypeDataModel.setSelection(strSplitType);
				int cpPace = conf.getCopyPace();
				copyPaceDataModel.setSelection(Integer.toString(cpPace));
			}
			if( cpType == 1 )
			{
				byte[] topology = conf.getSIPairTopology();
				siPairTopologyDataModel.setSelect(topology,true);
			}
			short startMU_L1 = conf.getStartMU_L1();
			startMUDataModel.setStartMU_L1(startMU_L1);
			// The models now match the cache, so checkEndData skips rebuilding unless a listener
			// marks a change.
			changeFlg = false;
		}
	}
	
	/**
	 * ペア数の割り当て数から最大ペア数を算出します。
	 * 
	 * @param cpType コピータイプ
	 * @param bSVol　ペア相手のSVOLか否か
	 * @param pairNum PVOLまたはSVOLの場合に割当済みの数
	 * @param sVolNum 候補SVOLの数
	 * @param otherCpSVolNum_L1　TIペア等で使用されているMU数
	 * @param otherCpSVolNum_L2　割当部には無いが予約されている数
	 * @return
	 */
	private int getMaxSVmoNum(int cpType,boolean bSVol,int pairNum,int sVolNum,int otherCpSVolNum_L1,int otherCpSVolNum_L2){
		// Computes the highest SVOL count: the existing pairs plus the candidates, capped by the
		// utility's pair limit. The limit is first reduced by each L1 MU used elsewhere together
		// with that MU's whole L2 share, and by the reserved L2 count. Example: were the limit 9
		// and the L2 limit 2, one other L1 MU would leave 9 - (1 + 2) = 6.
		int maxSVolNum = 0;
		int maxPairNum = SJctrCreatePairUtility.getMaxPairNum(cpType, bSVol);
		// A PVOL of a type other than SI that is itself an SVOL gives up one more pair.
		if( cpType != 1 && bSVol ){
			maxPairNum--;
		}
		int otherCPSVol_L1 = otherCpSVolNum_L1;
		int otherCPSVol_L2 = otherCpSVolNum_L2;
		int maxL2PairNum = SJctrCreatePairUtility.getL2MaxPairNum(cpType);
		maxPairNum = maxPairNum - (otherCPSVol_L1 + ((otherCPSVol_L1 * maxL2PairNum)) + otherCPSVol_L2);
		maxSVolNum = pairNum + sVolNum;
		if( maxSVolNum > maxPairNum){
			maxSVolNum = maxPairNum;
		}
		return maxSVolNum;
	}
	
	/**
	 * 最小の指定可能なペア数(=SVOL数)を、割当済みのPVolの自身のペア設定数+1として算出する
	 * 
	 * @param pairNum
	 * @return
	 */
	private int getMinSVmoNum(int pairNum){
		// At least one new pair must be created, hence the existing pairs plus one. Example: 2
		// existing pairs give a minimum of 3.
		int minSVolNum = 0;
		minSVolNum = pairNum + 1;
		return minSVolNum;
	}
	/**
	 * L1の最大トポロジを算出します。
	 * @param cpType
	 * @param bSVol
	 * @param otherCpSVolNum
	 * @return
	 */
	private int getMaxL1Topology(int cpType,boolean bSVol,int otherCpSVolNum){
		// The limit is the L2 limit for an SVOL and the L1 limit otherwise, less the MUs that
		// other pairs use.
		int maxL1Toporogy = 0;
		int maxL1PairNum = 0;
		//L1SVOL ペアの上限
		if(bSVol){
			maxL1PairNum = SJctrCreatePairUtility.getL2MaxPairNum(cpType);
		}else{
			maxL1PairNum = SJctrCreatePairUtility.getL1MaxPairNum(cpType);
		}
		
		maxL1PairNum -= otherCpSVolNum;
		maxL1Toporogy = maxL1PairNum;
		
		return maxL1Toporogy;
	}
	
	/**
	 * L1SVOLが使用可能かどうかを確認します。
	 * @param ldev
	 * @param pairMgr
	 * @param extractList
	 * @return
	 */
	private boolean isL1SVolUsable(SJmoLdevIndex ldev,SJmoLocalReplicationPairVolInfoMgr pairMgr,List<SJmoLdevIndex> extractList)
	{
		// Returns true only when the LDEV has a record at position 4 but not at position 8, and at
		// least one of its SVOLs inside the extract has position 8; no record returns false.
		boolean ret = false;
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldev);
		if( pairInfo == null )
		{
			return false;
		}
		//対象外の位置のボリュームは使用不可
		if( !pairInfo.isVolPos(4) 
				|| pairInfo.isVolPos(8) )
		{
			return false;
		}
		List<SJmoLdevIndex> sVolList = (List<SJmoLdevIndex>)pairInfo.getAlSVolIndex();
		for( SJmoLdevIndex sVolIndex : sVolList )
		{
			// SVOLs outside the extract are ignored.
			if( Collections.binarySearch(extractList, sVolIndex) < 0 )
			{
				continue;
			}
			SJmoLocalReplicationPairVolInfo sVolPairInfo = pairMgr.getLocalReplicationPairVolInfo(sVolIndex);
			if( sVolPairInfo.isVolPos(8) )
			{
				ret = true;
				break;
			}
		}
		return ret;
	}

	
	/**
	 * SnapshotのペアリストからTiPVolMuのマップを作成します。
	 * @param tiSSPairList
	 * @return
	 */
	private Map<Integer,List<SJmoTiPvolMu>> createTiPVolMuMap(SJmoTiSnapshotPairList tiSSPairList)
	{
		// Groups every PVOL MU entry of every snapshot pair by LDEV index; an LDEV that appears in
		// several pairs collects all its entries in one list.
		Map<Integer,List<SJmoTiPvolMu>> retMap = new HashMap<Integer, List<SJmoTiPvolMu>>();
		SJmoTiSnapshotPair[] ssPairArray = tiSSPairList.getSnapshotPair();
		
		for( SJmoTiSnapshotPair ssPair : ssPairArray )
		{
			SJmoTiPvolMu[] pVolMuArray = ssPair.getPvolMu();
			for( SJmoTiPvolMu pVolMu : pVolMuArray )
			{
				int ldevIndexKey = pVolMu.getIndex();
				List<SJmoTiPvolMu> pVolMuList = retMap.get(ldevIndexKey);
				if( pVolMuList == null )
				{
					// A list is created the first time an index is seen, with room for 1024
					// entries.
					pVolMuList = new ArrayList<SJmoTiPvolMu>(1024);
					retMap.put(ldevIndexKey, pVolMuList);
				}
				pVolMuList.add(pVolMu);
			}
		}

		return retMap;
	}
}
