/*
 * Backs a screen that assigns journal volumes to one selected journal group, using two tables:
 * candidate volumes and assigned volumes. getModelDirect declares the storage data to fetch, and
 * checkStartData checks the inherited journal selection. checkConstructData builds both tables,
 * decides which volumes may be removed, and caches the starting assigned list. The Add and Remove
 * buttons fire messages whose listeners move selected rows between the tables, with at most two
 * assigned. checkEndData diffs the assigned table against the cached starting list and caches the
 * confirmation data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * State shared across calls lives in the data object models registered in initDataModel and in the
 * KEY_ASSIGN_JNL_INIT cache entry written by checkConstructData.
 */
public class SJctrAssignJournalVolsDC extends SJctrWizardDataController {

	/**
	 * Screen id passed to the superclass constructor.
	 */
	private static final int DISP_ID = 17831217;
	private static final String DISP_TITLE = "ASSIGN_JNL_VOLUMES";
	private static final String KEY_TABLE_UNASSIGNED_JNL_VOL = "COM_TABLE_UNASSIGNED_JNL_VOL";
	private static final String KEY_TABLE_ASSIGNED_JNL_VOL = "COM_TABLE_ASSIGNED_JNL_VOL";
	/**
	 * Cache key for the assigned volume list as it stood when the tables were built; checkEndData
	 * and setReplacedLdev diff against it.
	 */
	private static final String KEY_ASSIGN_JNL_INIT = "COM_ASSIGN_JNL_INIT";
	private static final String KEY_VC_IF = "COM_VC_IF";
	/**
	 * Key in the COM_VC_IF model's manage data, set by setReplacedLdev to REPLACE_ALL_LDEV or
	 * REPLACE_PART_LDEV.
	 */
	private static final String KEY_REPLACE_LDEV = "COM_REPLACE_LDEV";
	private static final  int REPLACE_ALL_LDEV = 1;
	private static final  int REPLACE_PART_LDEV = 0;


	private static final String KEY_ADD = "COM_ADD";
	private static final String KEY_REMOVE = "COM_REMOVE";

	/**
	 * Message ids fired by the Add and Remove button models and routed to the listeners registered
	 * in initListener.
	 */
	public enum ASSIGN_JNL_VOLS_MSG implements SJctrNotifyState { SELECT_ADD , SELECT_REMOVE }

	/**
	 * Models are registered before the listeners, so every message id a button can fire already
	 * has its models in place.
	 */
	public SJctrAssignJournalVolsDC() {
		super(DISP_ID);
		this.initDataModel();
		this.initListener();
	}

	@Override
	public String getDispName() {
		return(this.getComUtility().getGuidance(DISP_TITLE));
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds twelve fetch requests to the superclass set, each with no range and an empty filter
		// list; checkConstructData reads these models through the utility getters.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetKind_IF kind =
				new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList =
				new ArrayList<SJmoSearchTerm_IF> ();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevDetail();
		range = null ;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevNicknameInfo();
		range = null ;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetClprInfo();
		range = null ;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevLuseInfo();
		range = null ;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
		range = null ;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetRSGgetAllRsgs();
		range = null ;
		filterList = new ArrayList<SJmoSearchTerm_IF> ();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetLdevStatusInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetHDPRelation();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPoolNameInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetSnapshotVvolRelation();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetHUVMVirtualLdev();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	/**
	 * Registers the two tables, a simple model that carries the replace flag, the Add and Remove
	 * buttons and the footer; each button forwards any selection change as its own message.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_TABLE_UNASSIGNED_JNL_VOL, new SJctrAssignJournalVolsTableDataModel());
		addDataObjectModel(KEY_TABLE_ASSIGNED_JNL_VOL, new SJctrAssignJournalVolsSelTableDataModel());
		addDataObjectModel(KEY_VC_IF, new SJctrSimpleDataModel());


		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		this.addDataObjectModel(KEY_ADD, addButton);
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(ASSIGN_JNL_VOLS_MSG.SELECT_ADD);
			}
		});
		SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
		this.addDataObjectModel(KEY_REMOVE, removeButton);
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(ASSIGN_JNL_VOLS_MSG.SELECT_REMOVE);

			}
		});
		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

	}

	/**
	 * After each move the listener sets the finish change check to true on the event source's
	 * controller; checkEndData resets it to false.
	 */
	private void initListener() {
		this.addMessageEventListener(ASSIGN_JNL_VOLS_MSG.SELECT_ADD, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				pushAddAction(event, dstModel);
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});

		this.addMessageEventListener(ASSIGN_JNL_VOLS_MSG.SELECT_REMOVE, new SJctrRcMessageEventListener() {
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				pushRemoveAction(event, dstModel);
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		boolean ret = true;
		List<?> viewDataList = (List<?>)getProxy().getCache("KEY_SELECTED_JOURNAL");
		if ( null == viewDataList){
			this.logUty.putlog("checkStartData", "Inherited list data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		if ( 0 == viewDataList.size() ){
			this.logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		if ( null == viewDataList.get(0) ){
			this.logUty.putlog("checkStartData", "The first Data of Inherited list is invalid.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		return(ret);
	}

	@Override
	public boolean checkConstructData() {
		boolean ret = true;

		try {
			SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
			List<SJmoUniversalReplicatorJnlGrp> viewData = (List<SJmoUniversalReplicatorJnlGrp>)getProxy().getCache("KEY_SELECTED_JOURNAL");
			// Only the first journal group in the returned list is used, and its journal volumes
			// seed the assigned table.
			List<SJmoUniversalReplicatorJnlGrp> jnlGrpList = SJctrRemoteReplicationUtility.checkAndGetExistJournalInfo(viewData, jnlGrpMgr);
			SJmoUniversalReplicatorJnlGrp jnlGrp = jnlGrpList.get(0);
			List<SJmoLdevIndex> jnlVolList = jnlGrp.getJnlVols();

			// A group with no journal volumes cannot be edited here and fails with 107002.
			if ( jnlVolList.size() == 0 ) {
				logUty.putlog("checkConstructData", "There is no journal volume.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107002);
			}

			// Only the first resource group entry is used; if extracting the journal volumes
			// through it loses any volume, error 206052 is thrown.
			List<SJmoRSGgetAllRsgs> allRsgs = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(getOwner(), allRsgs.get(0));
			List<SJmoLdevIndex> extractList = rsgUty.extractLdev(jnlVolList);

			if (extractList.size() != jnlVolList.size()) {
				this.logUty.putlog("checkConstructData", "There is no RSG of the journal volume.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206052);
			}
			List<SJmoLdevDetail> assignedJnlVol = new ArrayList<SJmoLdevDetail>();
			List<SJmoLdevDetail> ldevDetails = SJctrReplicationUtility.getSJmoLdevDetail(this);
			for (SJmoLdevIndex ldevIndex : jnlVolList) {
				// Collections.binarySearch needs ldevDetails sorted in the order the search key
				// compares by, or its result is undefined; a negative index means the volume has
				// no detail and fails with 206505.
				int index = Collections.binarySearch(ldevDetails, ldevIndex);
				if (0 <= index) {
					SJmoLdevDetail ldevDetail = ldevDetails.get(index);
					assignedJnlVol.add(ldevDetail);
				}else {
					this.logUty.putlog("checkConstructData", "There is no SJmoLdevDetail of the journal volume.");
					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206505);
				}
			}


			/*******************************
			 * 後の処理に必要なモデル取得
			 **********************************/
			SJctrReplicationUtility.getSJmoLdevDetail(this);
			SJctrReplicationUtility.getSJmoLdevNicknameInfo(this);
			SJctrReplicationUtility.getSJmoClprInfo(this);
			SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
			SJctrReplicationUtility.getSJmoLdevLuseInfo(this);
			SJctrRemoteReplicationUtility.getSJmoHDPRelation(this);
			SJctrReplicationUtility.getSJmoPoolNameInfo(this);
			SJctrRemoteReplicationUtility.getSJmoSnapshotVvolRelation(this);
			SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			// Of these fetches only the virtual LDEV list is kept, for the journal target filter
			// below; the other calls discard their return values.
			List<SJmoHUVMVirtualLdev> vLdevList = SJctrHaUtility.getSJmoHUVMVirtualLdev(this);

			/****************************************
			 * 割り当て対象LDEVの取得
			 **********************************/
			SJmoLdevDetail firstLdev = assignedJnlVol.get(0);
			// Candidates must match the first assigned volume's CLPR and resource group id.
			short sClpr = firstLdev.getSCLPR();
			int iRsgId = rsgUty.getRsgId(firstLdev);
			List<SJmoLdevDetail> unassignedJnlVol = new ArrayList<SJmoLdevDetail>();
			SJmoUniversalReplicatorPairVolInfoMgr urPairVolInfoMgr
				= SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
			List<SJmoLdevDetail> permittedLdevDetailList
				= SJctrRemoteReplicationUtility.getSJmoLdevDetailFilteredByAllRsg(this);
			List<SJmoLdevStatusInfo> ldevStatusList = SJctrRemoteReplicationUtility.getSJmoLdevStatusInfo(this);

			// A candidate is kept only if it is in the same resource group, is not a pair volume
			// found in urPairVolInfoMgr, passes isJournalVolTarget against the status and virtual
			// LDEV lists, and has the same CLPR; the first failed test skips it.
			for( SJmoLdevDetail ldevDetail : permittedLdevDetailList ) {
				if ( rsgUty.getRsgId(ldevDetail) != iRsgId ){
					continue;
				}
				if ( SJctrRemoteReplicationUtility.isUrVol(urPairVolInfoMgr, ldevDetail) ){
					continue;
				}
				if ( false ==
						SJctrRemoteReplicationUtility.isJournalVolTarget(ldevDetail, ldevStatusList, vLdevList)
						){
					continue;
				}
				if ( ldevDetail.getSCLPR() != sClpr ) {
					continue;
				}
				unassignedJnlVol.add(ldevDetail);
			}

			// Whether adding and removing are allowed comes from the group's available functions.
			boolean addable = SJctrRemoteReplicationUtility.checkAvailableFunction(jnlGrp, SJctrRemoteReplicationDataMacro.FUNC_ASSIGN_JNL_VOLS_ADD);
			boolean removable = SJctrRemoteReplicationUtility.checkAvailableFunction(jnlGrp, SJctrRemoteReplicationDataMacro.FUNC_ASSIGN_JNL_VOLS_REMOVE);

			SJctrAssignJournalVolsSelTableDataModel assignedTable = (SJctrAssignJournalVolsSelTableDataModel)this.getDataObjectModel(KEY_TABLE_ASSIGNED_JNL_VOL);

			// With two volumes assigned nothing can be added under the cap of two, so the screen
			// is useful only if removal is allowed; otherwise 206049.
			if ( assignedJnlVol.size() == 2 && removable == false ) { // 利用可能なジャーナルボリュームは２
				this.logUty.putlog("checkConstructData", "Can't add and remove volumes.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206049);
			}
			// Neither adding nor removing is allowed, so 206049.
			if ( addable == false && removable == false ) {
				this.logUty.putlog("checkConstructData", "Can't add and remove volumes.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206049);
			}
			// Removal is not allowed and no candidate exists to add, so 206051.
			if ( unassignedJnlVol.size() == 0 && removable == false ) {
				this.logUty.putlog("checkConstructData", "Can't remove and no volume to add.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206051);
			}

			// With one volume assigned, adding must be allowed whatever removable says; for
			// example addable false, removable true and one volume still fails with 206049.
			if( addable == false && assignedJnlVol.size() == 1 ) {
				this.logUty.putlog("checkConstructData", "Can't add and remove volumes.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206049);
			}
			// With one volume assigned, at least one candidate is also required; zero candidates
			// fail with 206051 even when removal is allowed.
			if ( unassignedJnlVol.size() == 0 && assignedJnlVol.size() == 1 ) {
				this.logUty.putlog("checkConstructData", "Can't remove and no volume to add.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206051);
			}

			// Both lists are sorted before they become table data.
			Collections.sort(unassignedJnlVol);
			Collections.sort(assignedJnlVol);
			SJctrAssignJournalVolsTableDataModel unassignedTable = (SJctrAssignJournalVolsTableDataModel)this.getDataObjectModel(KEY_TABLE_UNASSIGNED_JNL_VOL);
			unassignedTable.setBasicDataList(unassignedJnlVol);
			assignedTable.setBasicDataList(assignedJnlVol);

			// The removable set starts with every candidate, so a candidate added and then taken
			// back out can always be removed. Starting volumes join it only when removal is
			// allowed; for example with removable false, starting volume A and added candidate B,
			// B can be removed but A cannot.
			Set<SJmoLdevIndex> removableLdevSet = new HashSet<SJmoLdevIndex> (unassignedJnlVol);

			if ( removable ) {
				removableLdevSet.addAll(assignedJnlVol);
			}
			assignedTable.setRemovableLdev(removableLdevSet);

			// Baseline for the diffs made later; the table's own row list changes as rows move, so
			// this list is kept separately.
			putCache(KEY_ASSIGN_JNL_INIT, assignedJnlVol);

		}catch(SJcException ex) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(ex, 107002);
		}


		return(ret);
	}

	@Override
	public boolean checkEndData() {

		// Builds the confirmation from two diffs between the starting and current assigned lists;
		// an unchanged table fails with 206076.
		SJctrAssignJournalVolsConfirmData confirmData = new SJctrAssignJournalVolsConfirmData();

		List<?> initAssignedTableData = (List<?>)getCache(KEY_ASSIGN_JNL_INIT);
		SJctrAssignJournalVolsSelTableDataModel assignedTable = (SJctrAssignJournalVolsSelTableDataModel)this.getDataObjectModel(KEY_TABLE_ASSIGNED_JNL_VOL);
		List<?> assignedTableData = assignedTable.getAllRowData();

		// The first diff gives rows now assigned that were not at the start (additions); the
		// second, with its arguments swapped, gives starting rows no longer assigned (removals).
		List<SJmoLdevDetail> setAssignedList	= getSelJnlVolTableDiff((List<SJmoLdevDetail>)initAssignedTableData,(List<SJmoLdevDetail>)assignedTableData);	// 追加されるジャーナルボリューム
		List<SJmoLdevDetail> setUnassignedList	= getSelJnlVolTableDiff((List<SJmoLdevDetail>)assignedTableData,(List<SJmoLdevDetail>)initAssignedTableData);	// 削除されるジャーナルボリューム

		if ( 0 == setAssignedList.size() && 0 == setUnassignedList.size() ) {
			this.logUty.putlog("checkEndData", "not edit.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206076);
		}

		Collections.sort(setAssignedList);
		Collections.sort(setUnassignedList);

		List<SJctrLDEVDetailWithJnlInfo> setAssignedListWithJnlInfo = new ArrayList<SJctrLDEVDetailWithJnlInfo>();
		// Numbering starts at the count of kept starting volumes and rises by one for each
		// addition in sorted order. For example, start [A] and current [B, A] give additions [B],
		// and B gets 2 - 1 = 1; start [A, B] and current [C] give C the value 1 - 1 = 0.
		int typeAssign = assignedTableData.size() - setAssignedList.size();
		for (SJmoLdevDetail ldevDetail : setAssignedList) {
			SJctrLDEVDetailWithJnlInfo ldevDetailWithJnlInfo = new SJctrLDEVDetailWithJnlInfo(ldevDetail, typeAssign);
			setAssignedListWithJnlInfo.add(ldevDetailWithJnlInfo);
			typeAssign++;
		}

		List<SJctrLDEVDetailWithJnlInfo> setUnassignedListWithJnlInfo = new ArrayList<SJctrLDEVDetailWithJnlInfo>();
		int typeUnassign;
		SJctrLDEVDetailWithJnlInfo ldevDetailWithJnlInfoUn = null;
		for (SJmoLdevDetail ldevDetail : setUnassignedList) {
			// Each removed volume gets its type from getJnlVolType, which looks it up in the
			// starting list.
			typeUnassign = SJctrRemoteReplicationUtility.getJnlVolType(ldevDetail, (List)initAssignedTableData);
			ldevDetailWithJnlInfoUn = new SJctrLDEVDetailWithJnlInfo(ldevDetail, typeUnassign);
			setUnassignedListWithJnlInfo.add(ldevDetailWithJnlInfoUn);
		}

		confirmData.setNeedData(this);
		// The confirmation holds just the first selected journal group, wrapped in a one-element
		// list.
		SJmoUniversalReplicatorJnlGrp viewData = (SJmoUniversalReplicatorJnlGrp)getProxy().getCache("KEY_SELECTED_JOURNAL").get(0);
		List<SJmoUniversalReplicatorJnlGrp> jnlGrpList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		jnlGrpList.add(viewData);
		confirmData.setJnlgInfo(jnlGrpList);
		confirmData.setAddJnlVolInfo(setAssignedListWithJnlInfo);
		confirmData.setRemoveJnlVolInfo(setUnassignedListWithJnlInfo);

		List<SJctrAssignJournalVolsConfirmData> confirmDataList = new ArrayList<SJctrAssignJournalVolsConfirmData>();
		confirmDataList.add(confirmData);
		// The confirmation is cached under its class as a one-element list.
		this.putCache(SJctrAssignJournalVolsConfirmData.class, confirmDataList);

		SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

		return(true);
	}

	/**
	 * Returns, in selTableData order, each entry that baseTableData does not contain by equals;
	 * duplicates in selTableData are kept, and the cost is the product of the two list sizes.
	 */
	private List<SJmoLdevDetail> getSelJnlVolTableDiff( List<SJmoLdevDetail> baseTableData, List<SJmoLdevDetail> selTableData ) {
		List<SJmoLdevDetail> editedList = new ArrayList<SJmoLdevDetail>();

		for (SJmoLdevDetail ldevDtail : selTableData) {
			if (!baseTableData.contains(ldevDtail)) {
				editedList.add(ldevDtail);
			}
		}

		return editedList;
	}

	/**
	 * Sets the replace flag in the COM_VC_IF model after each move. For example, start [A] and
	 * current [B] give diff [B], both sizes are 1, so REPLACE_ALL_LDEV; current [A, B] gives diff
	 * [B], 2 against 1, so REPLACE_PART_LDEV. An empty current table gives an empty diff, so its
	 * sizes are equal and REPLACE_ALL_LDEV is set.
	 */
	private void setReplacedLdev() {
		boolean ret = false;

		List<?> beforeTableData = (List<?>)getCache(KEY_ASSIGN_JNL_INIT);
		SJctrAssignJournalVolsSelTableDataModel assignedTable = (SJctrAssignJournalVolsSelTableDataModel)getDataObjectModel(KEY_TABLE_ASSIGNED_JNL_VOL);
		List<?> afterTableData = assignedTable.getAllRowData();

		List<SJmoLdevDetail> ldevDiffList = getSelJnlVolTableDiff(
				(List<SJmoLdevDetail>)beforeTableData,
				(List<SJmoLdevDetail>)afterTableData
		);

		SJctrSimpleDataModel vcIf = (SJctrSimpleDataModel)getDataObjectModel(KEY_VC_IF);

		// Equal sizes mean no row in the current assigned table was there at the start.
		if (afterTableData.size() == ldevDiffList.size()) {
			// 全て新しく指定し直された
			vcIf.getManageData().setData(KEY_REPLACE_LDEV, REPLACE_ALL_LDEV);
		} else {
			vcIf.getManageData().setData(KEY_REPLACE_LDEV, REPLACE_PART_LDEV);
		}
	}

	/**
	 * Moves the selected candidates to the top of the assigned table; with nothing selected it
	 * returns without changes.
	 */
	private void pushAddAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		SJctrAssignJournalVolsTableDataModel unassignedTable = (SJctrAssignJournalVolsTableDataModel)this.getDataObjectModel(KEY_TABLE_UNASSIGNED_JNL_VOL);
		List<Object> selectedRows = unassignedTable.getSelectedRowData();

		// notselect?
		if ( 0 == selectedRows.size()) {
			this.logUty.putlog("pushAddAction", "not selected");
			return;
		}

		SJctrAssignJournalVolsSelTableDataModel assignedTable = (SJctrAssignJournalVolsSelTableDataModel)this.getDataObjectModel(KEY_TABLE_ASSIGNED_JNL_VOL);

		// 割り当て済みと選択されたジャーナルボリュームの合計が2を超える場合
		if ((assignedTable.getAllRowData().size() + unassignedTable.getSelectedRowCount()) > 2) {
			this.logUty.putlog("pushAddAction", "Journal exceeds the maximum value.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206077);
		}
		// The rows leave the candidate table and are inserted at the top of the assigned table;
		// the replace flag, footer and dirty state are then refreshed in that order.
		assignedTable.addRowDataTop(unassignedTable.removeSelectedRowData());

		setReplacedLdev();

		this.updateFooter();
		this.setDirtyAll();
	}

	/**
	 * Moves the selected assigned rows to the top of the candidate table; with nothing selected it
	 * returns without changes.
	 */
	private void pushRemoveAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		SJctrAssignJournalVolsSelTableDataModel assignedTable = (SJctrAssignJournalVolsSelTableDataModel)this.getDataObjectModel(KEY_TABLE_ASSIGNED_JNL_VOL);
		// notselect?
		List<Object> selectedRows = assignedTable.getSelectedRowData();
		if ( 0 == selectedRows.size()) {
			this.logUty.putlog("pushRemoveAction", "not selected");
			return;
		}
		SJctrAssignJournalVolsTableDataModel unassignedTable = (SJctrAssignJournalVolsTableDataModel)this.getDataObjectModel(KEY_TABLE_UNASSIGNED_JNL_VOL);

		// Every selected row is checked before any row moves, so one row outside the removable set
		// blocks the whole removal with 206075.
		for(Object selectedRow : selectedRows ) {
			SJmoLdevDetail selectedLdev = (SJmoLdevDetail)selectedRow;
			if (! assignedTable.getRemovableLdev().contains(selectedLdev)) {
				this.logUty.putlog("pushRemoveAction", "Ldev can not remove.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206075);
			}
		}

		// After the move, the replace flag, footer and dirty state are refreshed as in
		// pushAddAction.
		unassignedTable.addRowDataTop(assignedTable.removeSelectedRowData());

		setReplacedLdev();

		this.updateFooter();
		this.setDirtyAll();
	}

}
