package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.MRCFgetPairRateDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrViewPairSyncrateInfoMsgFlagData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Controller module. The class for managing transition of each dialog
 * is performed.
 */
public class SJctrViewPairSyncRateDialogDC extends SJctrDialogDataController {
	
	/** Display ID class (own class) has. */
	private static final int DISP_ID = 34664501;
	
	/** The table data model key */
	private static final String KEY_TABLE = "COM_TABLE";

	/** The snapshot table data model key */
	private static final String KEY_SSTABLE = "COM_SSTABLE";

	/** The refresh button data model key */
	private static final String KEY_REFRESH = "COM_REFRESH";

	/**
	 * The null pair information message flag data model key
	 */
	private static final String KEY_VIEWMSG = "COM_VIEWMSG";
	
	/** The SI/SIMF table visible flag*/
	private boolean visibleSiSimfPairFlag = false;

	/** The Snapshot pairtable visible flag*/
	private boolean visibleTiPairFlag = false;
	
	/**
	 * Default control.
	 */
	public SJctrViewPairSyncRateDialogDC() {
		
		// DISP_ID identifies this dialog to the base controller.
		super(DISP_ID);
		
		// Initialization processing of model.
		initDataModel();
		
		// Initialization processing of listener.
		initListner();
	}
	
	/**
	 * Initialization processing of model.
	 */
	private void initDataModel() {
		
		// The model of 'Table (SI table)' widget is created.
		SJctrViewPairSyncRateTableModel viewPairSyncRateTableModel = new SJctrViewPairSyncRateTableModel();
		// The SI table and the snapshot table each have their own model, and the visibility flags
		// decide which one is used.
		addDataObjectModel(KEY_TABLE, viewPairSyncRateTableModel);
		
		// The model of 'Table (SIS/SNAPSHOT table)' widget is created.
		SJctrViewSsPairSyncRateTableModel viewPairSyncRateSsTableModel = new SJctrViewSsPairSyncRateTableModel();
		addDataObjectModel(KEY_SSTABLE, viewPairSyncRateSsTableModel);
		
		// The model of 'Refresh button' widget is created.
		SJctrButtonDataModel refreshButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REFRESH, refreshButton);
		
		// 'Refresh button' listener is added.
		refreshButton.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				
				// notice of refresh to myself
				fireMessageEvent(SYNC_RATE_MSG.SELECT_REFRESH);
			}
		});

		// The model of 'Null information message flag' widget is created.
		addDataObjectModel(KEY_VIEWMSG, new SJctrViewPairSyncrateInfoMsgFlagData());
		
		// Data model regarding table setting is added.
		addDataObjectModel(SJctrViewPairSyncRateDialogDC.KEY_SET_TABLE, new SJctrSimpleDataModel());
		
		// Footer model is added.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 * Initialization processing of listener.
	 */
	private void initListner() {
		
		// Event listener for refresh notification is added.
		addMessageEventListener(SYNC_RATE_MSG.SELECT_REFRESH, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Refresh work runs in refreshTableAction, which receives the event and the target
				// model.
				refreshTableAction(event, dstModel);
			}
		});		
	}
	
	@Override
	public boolean checkStartData() {

		// ret is never changed here, so the method either returns true or throws.
		boolean ret = true;
		
		// The information of Pair inherited from parent window is acquired.
		List<SJmoLocalReplicationPairVolInfo> inheritedList = 
			(List<SJmoLocalReplicationPairVolInfo>)getProxy().getCache("KEY_SELECTED_SVOL");

		// Access check is performed.
		if (null == inheritedList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err =
	            new SJctrError(209, 22, 107001);
			throw (err.createException());
		}
		if (0 == inheritedList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err =
	            new SJctrError(209, 22, 107001);
			throw (err.createException());
		}

		return ret;
	}

	@Override
	public boolean checkConstructData() {

		boolean ret = true;
		// Any SJcException raised below is turned into a logical error with code 107002.
		try {
			// The information of Pair inherited from parent window is acquired.
			List<SJmoLocalReplicationPairVolInfo> inheritedList = 
				(List<SJmoLocalReplicationPairVolInfo>)getProxy().getCache("KEY_SELECTED_SVOL");

			// The information of all available local replication pairs is acquired from SVP.
			// Include the pair information which is becoming SMPL.
			List<SJmoLocalReplicationPairVolInfoMgr> allPairInfoMgrList = getSJmoLocalReplicationPairVolInfoMgrNotUsedCache();

			// The data model regarding exist/not exist the information display message is acquired.
			SJctrViewPairSyncrateInfoMsgFlagData informationFlagModel = 
				(SJctrViewPairSyncrateInfoMsgFlagData)getDataObjectModel(KEY_VIEWMSG);
			// Access check is performed.
			if (informationFlagModel == null) {
				logUty.putlog("checkConstructData", "informationFlagModel is null.");
				SJctrError err =
		            new SJctrError(209, 22, 107002);
				throw (err.createException());
			}

			// Existence check of the pair information of inherited list is performed.
			List<SJmoLocalReplicationPairVolInfo> pairList = checkModelData(inheritedList, allPairInfoMgrList.get(0));
			// The status of pair information from SMPL is acquired from SVP.
			List<SJctrViewPairSyncRateInfo> rmiDataList = getPairSyncRate(pairList);
			
			// Pair information which is displayed is extracted from "pairlist" and "rmiDataList".
			pairList = checkAndGetDispPairList(pairList, rmiDataList);

			// Pair Information list is checked whether it is 0 or not.
			if (0 == pairList.size()) {
				logUty.putlog("checkConstructData", "Size of local replication pair list is zero.");
				SJctrError err =
					new SJctrError(209, 22, 106534);
				throw (err.createException());
			}

			// When there is a pair information which is not displayed Information flag is set to display message.
			// It checks by list size, we can limit the data.
			if (pairList.size() < inheritedList.size()) {
				informationFlagModel.setInformationFlag(1);
			} else {
				informationFlagModel.setInformationFlag(0);
			}

			// The data model set in a table variable according to the pair information and it sets and displays.
			SJctrViewPairSyncRateTableModel pairTable = createTblAndSetVisibleFlag(pairList);
			// The table gets the list before it is sorted; the sort below reorders the same list
			// object in place.
			pairTable.setBasicDataList(pairList);
			// Pair information is aligned with order from a small to the large.
			Collections.sort(pairList, new SJctrLocalPairInfoComparator());
			
			// The status of pair information is set.
			pairTable.setRmiData(rmiDataList);
			
			// The model Cache of other information of SVP which is necessary is acquired.
			// Mode information is set in SJctrViewPairSyncRateTableModel.
			// LDEV information is acquired.
			pairTable.setInfoLdev((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetLdevDetail()));
			// LDEV nickname information is acquired.
			pairTable.setInfoLdevNickname((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetLdevNicknameInfo()));
			// CLPR information is acquired.
			pairTable.setInfoClpr((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetClprInfo()));
			// Pool information is acquired.
			pairTable.setInfoPool((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetPoolDetail()));
			// The snapshot group information is acquired.
			pairTable.setInfoSnapshotSet((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetSnapshotSetInfoMgr()));
			// The virtual LDEV information is acquired.
			pairTable.setInfoVirtualLdev((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetHUVMVirtualLdev()));
			// The virtual subsystem information is acquired.
			pairTable.setInfoVirtualDkc((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetHUVMVirtualDkc()));
			// The cache (Including "SMPL"pair) is also saved at the table.
			pairTable.setAllPairInfoMgr(allPairInfoMgrList);

		}catch(SJcException exp){
			// exp report
			throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
		}

		return ret;
	}
	
	/**
	 * It checks whether an inherited pair is existing in cache of SVP or not.
	 * If it is not existing, it is deleted from an inherited LIST. It returns the LIST.
	 * @param inheritedList The pair information list of inheritance origin
	 * @param manager The local replication pair information manager
	 * @return The pair information list which is displayed
	 */
	public List<SJmoLocalReplicationPairVolInfo> checkModelData
	                (List<SJmoLocalReplicationPairVolInfo> inheritedList, SJmoLocalReplicationPairVolInfoMgr manager) {

		return SJctrReplicationUtility.checkAndGetExistPairVolInfo(inheritedList, manager);
	}
	
	/**
	 * The status, rate and copy pace of pair information are acquired.
	 * @param pairList The information list of pair which is inherited for display
	 * @return Pair information which it receives
	 */
	public List<SJctrViewPairSyncRateInfo> getPairSyncRate(List<SJmoLocalReplicationPairVolInfo> pairList) {
		
		// The status of Local Replication pair and the rate of synchronization are acquired.
		MRCFgetPairRateDetail[] syncRateDetail = SJctrReplicationUtility.getPairSynchRateInfo(this, pairList);
		
		// The list which can maintain is made.
		return makeDataList(syncRateDetail);
		
	}

	/**
	 * The list which can maintain it is made from an array of pair rate details.
	 * Array data including invalid data may be received. Therefore, 
	 * the judgment of valid data is performed.
	 * @param pairDetail The pair rate details
	 * @return Pair information which it receives
	 */	
	protected List<SJctrViewPairSyncRateInfo> makeDataList(MRCFgetPairRateDetail[] pairDetail) {

		// Both a null array and an empty array are treated as errors rather than as "no pairs".
		if (null == pairDetail) {
			logUty.putlog("makeDataList", "Parameter is null.");
			SJctrError err =
	            new SJctrError(209, 22, 107002);
			throw (err.createException());
		}
		if (0 == pairDetail.length) {
			logUty.putlog("makeDataList", "Size of parameter is zero.");
			SJctrError err =
	            new SJctrError(209, 22, 107002);
			throw (err.createException());
		}

		List<SJctrViewPairSyncRateInfo> rtnList = new ArrayList<SJctrViewPairSyncRateInfo>();
		
		// Null entries are skipped quietly, while entries whose rate or status is -1 are logged
		// and dropped. The output can therefore be shorter than the input.
		for (int i = 0; i < pairDetail.length; i++) {
			// It checks validity of the data.
			if (null != pairDetail[i]) {
				// Invalid data is included in the input data.
				// Therefore, the judgment of valid data is performed.
				SJctrViewPairSyncRateInfo syncrate = new SJctrViewPairSyncRateInfo();

				// The P-VOL index is built from its three short parts: LDKC, CU and LDEV.
				SJmoLdevIndex pvolIndex = new SJmoLdevIndex();
				short pLdkc = pairDetail[i].getPVolIndex().getSLDKC();
				short pCu = pairDetail[i].getPVolIndex().getSCU();
				short pLdev = pairDetail[i].getPVolIndex().getSLDEV();
				pvolIndex.setLdevIndex(pLdkc, pCu, pLdev);
				
				syncrate.setPvolIndex(pvolIndex);
				syncrate.setMuNum(pairDetail[i].getMuNum());
				short sLdkc = pairDetail[i].getSVolIndex().getSLDKC();
				short sCu = pairDetail[i].getSVolIndex().getSCU();
				short sLdev = pairDetail[i].getSVolIndex().getSLDEV();
				syncrate.setLdevIndex(sLdkc, sCu, sLdev);

				// -1 in rate or status marks invalid data.
				if ((-1 != pairDetail[i].getPairRate())
						&& (-1 != pairDetail[i].getPairStatus())) {
					syncrate.setPairstatus(pairDetail[i].getPairStatus());
					syncrate.setPairrate(pairDetail[i].getPairRate());
					syncrate.setPairCopyPace(pairDetail[i].getCopyPace());
				} else {
					logUty.putlog("makeDataList", "pairDetail[" + i + "] is invalid data.");
					// The continue keeps an invalid entry out of the returned list; the object
					// built above it is simply discarded.
					continue;
				}
						
				rtnList.add(syncrate);
								
			}	// if (null != pairDetail[i])
		}	// for (int i = 0; i < pairDetail.length; i++)
		
		return rtnList;

	}
	
	
	/**
	 * Processing when refresh button is pressed.
	 * @param event The inherited pair information
	 * @param dstModel The model of 'Table' widget
	 */
	public void refreshTableAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		try {
			// The basic information of Local Replication pair, which are received date and management and current
			// information are acquired.
			List<?> basicDataList = null;
			
			SJctrViewPairSyncRateTableModel pairTable = null;
			// Which table is refreshed depends on the flags set during construction; if neither
			// flag is set, pairTable and basicDataList stay null.
			if (visibleSiSimfPairFlag) {
				pairTable = (SJctrViewPairSyncRateTableModel)getDataObjectModel(KEY_TABLE);
				basicDataList = pairTable.getAllRowData();
			} else if (visibleTiPairFlag) {
				pairTable = (SJctrViewSsPairSyncRateTableModel)getDataObjectModel(KEY_SSTABLE);
				basicDataList = pairTable.getAllRowData();
			}
			// The pair information (Including "SMPL" freezing pair) which maintains in the controller is acquired.
			List<SJmoLocalReplicationPairVolInfoMgr> allPairInfoMgrList = getSJmoLocalReplicationPairVolInfoMgrNotUsedCache();

			// The snapshot pair information which maintains in the controller is acquired.
			List<SJmoTiSnapshotPairList> allTiPairInfoMgrList = getSJmoTiSnapshotPairListMgrNotUsedCache();
			
			// The snapshot P-VOL information which maintains in the controller is acquired.
			List<SJmoTiPvolStatus> allTiPvolInfoMgrList = getSJmoTiPvolStatusMgrNotUsedCache();

			// The data model regarding exist/not exist the information display message is acquired.
			SJctrViewPairSyncrateInfoMsgFlagData informationFlagModel = 
				(SJctrViewPairSyncrateInfoMsgFlagData)getDataObjectModel(KEY_VIEWMSG);
			// Access check is performed.
			if (informationFlagModel == null) {
				logUty.putlog("refreshTableAction", "informationFlagModel is null.");
				SJctrError err =
		            new SJctrError(209, 22, 107002);
				throw (err.createException());
			}
			
			// The latest existing pair information is checked whether it exists in a management list or it is not.
			List<SJmoLocalReplicationPairVolInfo> pairList = SJctrReplicationUtility.checkAndGetAllExistPairVolInfo(
					(List<SJmoLocalReplicationPairVolInfo>)basicDataList, allPairInfoMgrList.get(0), allTiPairInfoMgrList.get(0), 
					allTiPvolInfoMgrList.get(0));
			
			// The status of pair information from SMPL is acquired from SVP.
			List<SJctrViewPairSyncRateInfo> rmiDataList = getPairSyncRate(pairList);
			// Pair information for which display it is possible is extracted from "pairlist" and "rmiDataList".
			pairList = checkAndGetDispPairList(pairList, rmiDataList);

			// Pair information list is checked whether it is 0 or not.
			if (0 == pairList.size()) {
				logUty.putlog("refreshTableAction", "Size of local replication pair list is zero.");
				SJctrError err =
					new SJctrError(209, 22, 106534);
				throw (err.createException());
			}

			// When there is a pair information which is not displayed Information flag is set to display message.
			// It checks by list size, we can limit the data.
			if (pairList.size() < getProxy().getCache("KEY_SELECTED_SVOL").size()) {
				informationFlagModel.setInformationFlag(1);
			} else {
				informationFlagModel.setInformationFlag(0);
			}

			// Table Visible flag is set.
			setVisibleTblFlag(pairList);

			// The same table model is reused rather than replaced by the one chosen at
			// construction, because setVisibleTblFlag cannot switch tables without also tripping
			// the mix check.
			pairTable.setBasicDataList(pairList);
			// Pair information is aligned with order from a small to the large.
			Collections.sort(pairList, new SJctrLocalPairInfoComparator());
			
			// The status of pair information is set.
			pairTable.setRmiData(rmiDataList);
			// Information managed SJctrViewPairSyncRateTableModel is set.
			pairTable.setAllPairInfoMgr(allPairInfoMgrList);
			
			// The model Cache of other information of SVP which is necessary is re-acquired and it sets.
			// LDEV information is acquired.
			pairTable.setInfoLdev((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetLdevDetail()));
			// LDEV nickname information is acquired.
			pairTable.setInfoLdevNickname((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetLdevNicknameInfo()));
			// CLPR information is acquired.
			pairTable.setInfoClpr((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetClprInfo()));
			// Pool information is acquired.
			pairTable.setInfoPool((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetPoolDetail()));
			// The snapshot group information is acquired.
			pairTable.setInfoSnapshotSet((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetSnapshotSetInfoMgr()));
			// The virtual LDEV information is acquired.
			pairTable.setInfoVirtualLdev((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetHUVMVirtualLdev()));
			// The virtual subsystem information is acquired.
			pairTable.setInfoVirtualDkc((List)getSpecifiedModelInfoNotUsedCache(new SJmoGetHUVMVirtualDkc()));
			
			// It acquires it saving SelectedRowData. At doRefresh() processing, even selected data is initialized.
			List<?> selectedRowList = pairTable.getSelectedRowData();
			// Table display is refreshed.
			pairTable.doRefresh();

			// The label regarding exist/not exist the information display message is dirty flag on.
			informationFlagModel.setDirty();
			
			// As for the information which has been saved, it processes selection again.
			pairTable.addRowSelectionList((List) selectedRowList);
		}catch(SJcException exp)
		{
			// exp report
			throw SJctrReplicationUtility.convLReplicaLogicalErr(exp, 107002);
		}

	}

	/**
	 * The Local Replication pair information which maintains in the controller managed by SVP is acquired.
	 * @return The information of an object model
	 */
	private List<SJmoLocalReplicationPairVolInfoMgr> getSJmoLocalReplicationPairVolInfoMgrNotUsedCache() {
		
		// The "NotUsedCache" getters fetch fresh information through the utility, and each one
		// rejects a null list, an empty list, or a null first element.
		List<?> retInfoList = SJctrReplicationUtility.getModelInfoNotUsedCache (this, new SJmoGetLocalReplicationPairVolInfoMgr());
		// Access check is performed.
		if (null == retInfoList) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Information of Local Replication pair List is null.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		if (0 == retInfoList.size()) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Size of Local Replication pair List is zero.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		// Only the first element is checked for null; any later elements are returned unchecked.
		SJmoLocalReplicationPairVolInfoMgr retInfo = (SJmoLocalReplicationPairVolInfoMgr)retInfoList.get(0);
		if (null == retInfo) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Information of Local Replication pairs is null.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		return (List<SJmoLocalReplicationPairVolInfoMgr>) retInfoList;
	}
	
	/**
	 * The snapshot pair information which maintains in the controller managed by SVP is acquired.
	 * @return The information of an object model
	 */
	private List<SJmoTiSnapshotPairList> getSJmoTiSnapshotPairListMgrNotUsedCache() {
		
		List<?> retInfoList = SJctrReplicationUtility.getModelInfoNotUsedCache (this, new SJmoGetTiSnapshotPairList());
		// Access check is performed.
		if (null == retInfoList) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Information of TI Snapshot pair List is null.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		if (0 == retInfoList.size()) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Size of TI Snapshot pair List is zero.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		SJmoTiSnapshotPairList retInfo = (SJmoTiSnapshotPairList)retInfoList.get(0);
		if (null == retInfo) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Information of TI Snapshot pairs is null.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		return (List<SJmoTiSnapshotPairList>) retInfoList;
	}

	/**
	 * The snapshot P-VOL information which maintains in the controller managed by SVP is acquired.
	 * @return The information of an object model
	 */
	private List<SJmoTiPvolStatus> getSJmoTiPvolStatusMgrNotUsedCache() {
		
		List<?> retInfoList = SJctrReplicationUtility.getModelInfoNotUsedCache (this, new SJmoGetTiPvolStatus());
		// Access check is performed.
		if (null == retInfoList) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Information of TI P-VOL Status List is null.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		if (0 == retInfoList.size()) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Size of TI P-VOL Status List is zero.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		SJmoTiPvolStatus retInfo = (SJmoTiPvolStatus)retInfoList.get(0);
		if (null == retInfo) {
			logUty.putlog("getSJmoLocalReplicationPairVolInfoMgrNotUsedCache", "Information of TI P-VOL Status is null.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		return (List<SJmoTiPvolStatus>) retInfoList;
	}

	/**
	 * Other information managed by cache of SVP is acquired and it returns.
	 * @param kind The type of information which it acquires
	 * @return The information of an object model
	 */
	private List<?> getSpecifiedModelInfoNotUsedCache(SJmoGetKind_IF kind) {
		
		// Unlike the pair getters, this one accepts an empty list; only null is rejected.
		List<?> retInfoList = SJctrReplicationUtility.getModelInfoNotUsedCache (this, kind);
		// Access check is performed.
		if (null == retInfoList) {
			getLogUty().putlog("getSpecifiedModelInfoNotUsedCache", "Information of " + kind.getClass().getName() + " is null.");
			SJctrError err =
				new SJctrError(209, 22, 107002);
			throw(err.createException());
		}
		return retInfoList;

	}


	/**
	 *  It extracts pair information for which display it is possible from pairlist and rmiDataList. 
	 *  As for pair information list, invalid pair information is deleted from inherited information.
	 * @param pairList The list of pair information
	 * @param rmiDataList The list of the status of each pair information which pair information list includes
	 * @return The pair information list which is displayed
	 */
	protected List<SJmoLocalReplicationPairVolInfo> checkAndGetDispPairList(List<SJmoLocalReplicationPairVolInfo> pairList,
																		 List<SJctrViewPairSyncRateInfo> rmiDataList) {

		// It initializes with a display possibility list size is an inherited pair information number.
		List<SJmoLocalReplicationPairVolInfo> dispPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>(pairList.size());


		// rmiDataList is sorted so that it can be searched by binary search.
		Collections.sort (rmiDataList);


		for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
			// Compare this "pairInfo" and rmiDataList.get(). And return the result with Integer value.
			int index = Collections.binarySearch(rmiDataList, pairInfo);
			// A negative index means the pair had no valid status entry and is left off the
			// display.
			if ( 0 <= index ) {
				// The pair whose status was acquired in rmiDataList still exists and is displayed.
				dispPairList.add(pairInfo);
			}
		}


		return dispPairList;
	}
	
	private SJctrViewPairSyncRateTableModel createTblAndSetVisibleFlag(List<SJmoLocalReplicationPairVolInfo> pairList) {
		SJctrViewPairSyncRateTableModel syncTableData = new SJctrViewPairSyncRateTableModel();
		// Table Visible flag is set.
		setVisibleTblFlag(pairList);
		
		if (visibleSiSimfPairFlag) {
			syncTableData = (SJctrViewPairSyncRateTableModel) getDataObjectModel(KEY_TABLE);		
		} else if (visibleTiPairFlag) {
			syncTableData = (SJctrViewSsPairSyncRateTableModel) getDataObjectModel(KEY_SSTABLE);
		}
		return syncTableData;
	}	

	/**
	 * Table visible flags are set according to the copy type of each pair,
	 * and they are stored in the table setting data model.
	 * Method named setVisibleTblFlag is newly made. This is because duplicate coding is lessened.
	 * It is used at construction and at the time of refresh processing.
	 * @param pairList Pair information list which is displayed
	 */
	private void setVisibleTblFlag(List<SJmoLocalReplicationPairVolInfo> pairList) {

		for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
			// Order matters: a pair matching several of these tests is classified by the first one
			// that matches.
			if (pairInfo.isVolPos(256)) {
				setVisibleFlagByCopyType(0);
			} else if (pairInfo.isVolPos(8)) {
				setVisibleFlagByCopyType(1);
			} else if (pairInfo.isVolPos(8388608) && pairInfo.isExSnapshotInfo(1)) {
				// Snapshot pair
				setVisibleFlagByCopyType(3);
			} else {
				logUty.putlog("checkSelectedPairCopyTypeMix", "Selected pairs copytype is not SI, SIMF or TI.");
				SJctrError err =
					new SJctrError(209, 22, 107002);
				throw(err.createException());
			}
		}
		
		SJctrSimpleDataModel settingTblKey = (SJctrSimpleDataModel)getDataObjectModel(SJctrViewPairSyncRateDialogDC.KEY_SET_TABLE);
		// Both flags are written together so the table setting model always holds a consistent
		// pair of values.
		settingTblKey.getManageData().setData(KEY_SET_SITABLE, new Boolean(visibleSiSimfPairFlag));
		settingTblKey.getManageData().setData(KEY_SET_SSTABLE, new Boolean(visibleTiPairFlag));
		// Marked dirty so the view re-reads the table visibility settings after they change.
		settingTblKey.setDirty();
		
	}

	/**
	 *  It sets Table Visible flag per copytype.
	 *  And it mix-checks about display.
	 * @param copytype The copy type of the pair
	 */
	private void setVisibleFlagByCopyType(int copytype) {
		// Copy type 2 is not handled here and falls through to default, so it sets neither flag.
		switch(copytype) {
		case 0: // SI
		case 1: // SIMF
			visibleSiSimfPairFlag = true;
			break;
		case 3: // TI
			visibleTiPairFlag = true;
			break;
		default:
			break;
		}	
		
		// The two flags are only ever set to true and never reset in this class, so a refresh that
		// sees a different copy type than construction did will trip this mix check.
		if (this.visibleSiSimfPairFlag && this.visibleTiPairFlag) {
			logUty.putlog("checkCopyTypeMix", "Selected pairs copytype is mix.");
			SJctrError err =
				new SJctrError(209, 22, 205022);
			throw( err.createException() );
		}

	}

	/**
	 * These keys name the table setting model and its two Boolean entries that the view reads to
	 * decide which table to show.
	 */
	private static final String KEY_SET_TABLE = "COM_SET_TABLE";

	private static final String KEY_SET_SITABLE = "COM_SET_SITABLE";

	private static final String KEY_SET_SSTABLE = "COM_SET_SSTABLE";
	
	/**
	 * The message which dialog uses is defined.
	 */
	public enum SYNC_RATE_MSG implements SJctrNotifyState {
		
		/** It refreshes and user selects current table. */
		SELECT_REFRESH

	}
	
}
