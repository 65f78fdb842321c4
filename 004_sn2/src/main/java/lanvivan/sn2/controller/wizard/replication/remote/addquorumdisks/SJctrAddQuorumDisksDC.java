package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrCuInfoModelSNoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
* This class is an implement for wizard screen of Add Quorum Disks.
* <BR/>
*/
public class SJctrAddQuorumDisksDC extends SJctrWizardDataController {
	/**
	* The Constant DISP_ID.
	*/
	private static final int DISP_ID = 17831169;

	/**
	* The Constant DISP_TITLE.
	*/
	private static final String DISP_TITLE = "ADD_QUORUM_DISKS";
	
	/**
	* The Constant KEY_QUORUM_DISK_ID.
	*/
	public static final String KEY_QUORUM_DISK_ID = "COM_QUORUM_DISK_ID";
	/**
	* The Constant KEY_TABLE_AVAILABLE.
	*/
	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
	/**
	* The Constant KEY_MODEL_SERIAL.
	*/
	public static final String KEY_MODEL_SERIAL = "COM_MODEL_SERIAL";

	/**
	* The Constant KEY_TABLE_SELECTED.
	*/
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/**
	* The Constant KEY_ADD.
	*/
	public static final String KEY_ADD = "COM_ADD";
	
	/**
	* The Constant KEY_REMOVE.
	*/
	public static final String KEY_REMOVE = "COM_REMOVE";
	
	public static final int SELECT_TOP_INDEX = 0;

	/**
	 * The Enum ADD_QUORUM_MSG.
	 */
	public enum ADD_QUORUM_MSG implements SJctrNotifyState {
		/** The Constant SELECT_ADD. */
		SELECT_ADD,
		/** The Constant SELECT_REMOVE. */
		SELECT_REMOVE
		
	}

	/** The available ldev list. */
	private List<SJmoLdevDetail> availableLdevList = new ArrayList<SJmoLdevDetail>();
	/** The quorum disk id candidate item list. */
	private ArrayList<String> quorumDiskIdItemList = new ArrayList<String>();
	/** The Model/S.N candidate item list. */
	private ArrayList<SJmoRemoteReplicationRCUInfo> modelSNItemList = new ArrayList<SJmoRemoteReplicationRCUInfo>();

	/**
	* Constructor.
	*/
	public SJctrAddQuorumDisksDC() {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getDispName()
	 */
	@Override
	public String getDispName() {

		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	* This method initiates data model object of this dialog.
	* <BR/>
	*/
	private void initDataModel() {
		//Quorum Disk ID
		addDataObjectModel(KEY_QUORUM_DISK_ID, new SJctrComboBoxDataModel());
		//Ldev for Quorum Disk table
		addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAddQuorumAvailableTableModel());
		//Remote Storage System Model/S.N
		addDataObjectModel(KEY_MODEL_SERIAL, new SJctrComboBoxDataModel());
		//Add button
		SJctrButtonDataModel  addButton = new SJctrButtonDataModel();
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			/* (non Javadoc)
			* @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
			*/
			@Override

			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(ADD_QUORUM_MSG.SELECT_ADD);
				}
				
				// This is set on every selection change, even when isSelect is false, so any press
				// or release marks the finish state as changed.
				SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel(KEY_ADD, addButton);
		//Quorum Disks table
		addDataObjectModel(KEY_TABLE_SELECTED, new SJctrAddQuorumDisksSelectedTableModel());
		//Remove button
		SJctrButtonDataModel  removeButton = new SJctrButtonDataModel();
		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			/* (non Javadoc)
			* @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
			*/
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					fireMessageEvent(ADD_QUORUM_MSG.SELECT_REMOVE);
				}
				
				SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataObjectModel(KEY_REMOVE, removeButton);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	* This method initiates listener class of this dialog .
	* <BR/>
	*/
	private void initListener() {
		//add button event
		addMessageEventListener(ADD_QUORUM_MSG.SELECT_ADD, new SJctrRcMessageEventListener() {
			/* (非 Javadoc)
			 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener#messageAction(lanvivan.sn2.controller.com.model.event.SJctrMessageEvent, lanvivan.sn2.controller.com.model.SJctrDataObjectModel)
			 */
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addAction();
			}
		});
		//remove button event
		addMessageEventListener(ADD_QUORUM_MSG.SELECT_REMOVE, new SJctrRcMessageEventListener() {
			/* (非 Javadoc)
			 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener#messageAction(lanvivan.sn2.controller.com.model.event.SJctrMessageEvent, lanvivan.sn2.controller.com.model.SJctrDataObjectModel)
			 */
			@Override
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				removeAction();
			}
		});
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getModelDirect()
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Requests the eight data kinds read in checkConstructData, each with no range and no
		// filter.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF						kind1		    = new SJmoGetQuorumDiskInfo();
		SJmoGetRange_IF						range1		   = null;
		ArrayList<SJmoSearchTerm_IF>		filterList1	    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		SJmoGetKind_IF						kind2		    = new SJmoGetLdevDetail();
		SJmoGetRange_IF						range2		   = null;
		ArrayList<SJmoSearchTerm_IF>		filterList2	    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));
		SJmoGetKind_IF						kind3		    = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF						range3		   = null;
		ArrayList<SJmoSearchTerm_IF>		filterList3	    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));
		SJmoGetKind_IF						kind4		    = new SJmoGetClprInfo();
		SJmoGetRange_IF						range4		   = null;
		ArrayList<SJmoSearchTerm_IF>		filterList4	    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));
		SJmoGetKind_IF						kind5		    = new SJmoGetLdevStatusInfo();
		SJmoGetRange_IF						range5		   = null;
		ArrayList<SJmoSearchTerm_IF>		filterList5	    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));
		SJmoGetKind_IF						kind6		    = new SJmoGetRemoteReplicationMRCUInfoMgr();
		SJmoGetRange_IF						range6		   = null;
		ArrayList<SJmoSearchTerm_IF>		filterList6	    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
		set.add(new SJctrGetDirectWrapper(direct6));
		SJmoGetKind_IF						kind7		    = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF						range7		   = null;
		ArrayList<SJmoSearchTerm_IF>		filterList7	    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
		set.add(new SJctrGetDirectWrapper(direct7));
		SJmoGetKind_IF						kind8		    = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF						range8		   = null;
		ArrayList<SJmoSearchTerm_IF>		filterList8	    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct8 = new SJmoGetDirect(kind8, range8, filterList8);
		set.add(new SJctrGetDirectWrapper(direct8));
		return set;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkConstructData()
	 */
	@Override
	public boolean checkConstructData() {
		try {
			//get Quorum Disk Information
			List<SJmoQuorumDiskInfo> quorumDiskList = SJctrHaUtility.getSJmoQuorumDiskInfo(this);
			//get Ldev Detail
			List<SJmoLdevDetail> ldevDetailList = SJctrHaUtility.getSJmoLdevDetailFilteredByAllRsg(this);
			//get Ldev Nickname
			SJctrReplicationUtility.getSJmoLdevNicknameInfo(this);
			//get CLPR Information
			SJctrReplicationUtility.getSJmoClprInfo(this);
			//get Ldev Status
			List<SJmoLdevStatusInfo> ldevStatusList = SJctrHaUtility.getSJmoLdevStatusInfo(this);
			//get RemoteReplication MRCU Infomation
			SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrHaUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
			//get Resource Group
			List<SJmoRSGgetAllRsgs> rsgList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			SJmoRSGgetAllRsgs rsg = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, rsgList);
			// Information getting. end
			
			// get virtual ldev info
			List<SJmoHUVMVirtualLdev> hUVMVirtualLdev = SJctrHaUtility.getSJmoHUVMVirtualLdev(this);
			
			// make available  QuorumDiskId list
			makeQuorumIDList(quorumDiskList);
			// Each of these three empty-list checks aborts the wizard with its own remote
			// replication error code. The SJcException it throws is then converted to error 107002
			// by the catch below.
			if (this.quorumDiskIdItemList.size() == 0) {

				logUty.putlog("checkConstructData", "Available quorum id does not exist .");
				throw SJctrHaUtility.createRemoteReplicationException(206152);
			}
			// make Quorum ID Combo Box
			makeCmbQuorumDiskID();

			//Create available LDEV list
			makeAvailableLdevList(ldevDetailList, ldevStatusList, hUVMVirtualLdev);
			if (this.availableLdevList.size() == 0) {

				logUty.putlog("checkConstructData", "Available ldev does not exist.");
				throw SJctrHaUtility.createRemoteReplicationException(206153);
			}
			//set available ldev list to table model
			SJctrAddQuorumAvailableTableModel AvailableLdevsTable = (SJctrAddQuorumAvailableTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
			AvailableLdevsTable.setBasicDataList(this.availableLdevList);

			//Create the list of remote storage system
			makeRemoteStorageSystemList(mrcuInfoMgr, rsg);
			if (this.modelSNItemList.size() == 0) {

				logUty.putlog("checkConstructData", "Available RCU connection does not exist.");
				throw SJctrHaUtility.createRemoteReplicationException(206154);
			}
			//set remote storage system to combo box
			makeCmbRemoteStorageSystem();

			return true;
		} catch (SJcException e) {
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
		}
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkEndData()
	 */
	@Override
	public boolean checkEndData() {
		try {
			//set confirm Data
			SJctrAddQuorumDisksConfirmData confirmData = new SJctrAddQuorumDisksConfirmData();
			SJctrAddQuorumDisksSelectedTableModel selectedQuorumDisksTable = (SJctrAddQuorumDisksSelectedTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
			List<SJmoQuorumDiskInfo> rowData = (List<SJmoQuorumDiskInfo>) selectedQuorumDisksTable.getAllRowData();
			// The selected rows are sorted so the confirm screen lists quorum disks in
			// SJmoQuorumDiskInfo natural order, not in the order they were added. addRowDataTop
			// puts the newest entry first.
			Collections.sort(rowData);
			confirmData.setQuorumInfo(rowData);
			confirmData.setNeedData(this);
			//Put-Cache confirm data
			List<SJctrAddQuorumDisksConfirmData> confirmDataList = new ArrayList<SJctrAddQuorumDisksConfirmData>();
			confirmDataList.add(confirmData);
			putCache(SJctrAddQuorumDisksConfirmData.class, confirmDataList);
			//Off finish button
			SJctrHaUtility.setFinishChangeCheck(this, false);
			return true;
		} catch (SJcException e) {
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107003);
		}
	}

	/**
	 * This method will be executed when Add is performed.
	 * <BR/>
	 */
	private void addAction() {
		try {
			//Get table model
			SJctrAddQuorumAvailableTableModel availableLDEVsTable = (SJctrAddQuorumAvailableTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
			SJctrAddQuorumDisksSelectedTableModel selectedQuorumDisksTable = (SJctrAddQuorumDisksSelectedTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
			//Get add quorum information
			SJmoQuorumDiskInfo addQuorumInfo = getAddQuorumInfo(availableLDEVsTable, selectedQuorumDisksTable);
			//Add row to table model
			List<SJmoQuorumDiskInfo> addQuorumList = new ArrayList<SJmoQuorumDiskInfo>();
			addQuorumList.add(addQuorumInfo);
			selectedQuorumDisksTable.addRowDataTop(addQuorumList);
			//Remove Quorum ID
			SJctrComboBoxDataModel quorumDiskId = this.getCmbQuorumDiskId();
			// The combo box is rebuilt from quorumDiskIdItemList in the same sorted order, so its
			// selected index is also the index of the chosen ID in that list. Removing by index
			// only stays correct while that order is kept; makeCmbQuorumDiskID re-sorts before
			// refilling, and it runs again right after this removal.
			this.quorumDiskIdItemList.remove(quorumDiskId.getSelectedIndex());
			//Remove selected Ldev
			availableLDEVsTable.removeSelectedRowData();
			//Remake Quorum ID Combo Box
			makeCmbQuorumDiskID();
			updateFooter();
			setDirtyAll();
		} catch (SJcException e) {
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107004);
		}
	}
	
	private void removeAction() {
		try {
			SJctrAddQuorumAvailableTableModel availableLDEVsTable = (SJctrAddQuorumAvailableTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
			SJctrAddQuorumDisksSelectedTableModel selectedQuorumDisksTable = (SJctrAddQuorumDisksSelectedTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
			//Get selected row
			List<Object> selectedRows = selectedQuorumDisksTable.getSelectedRowData();
			for (Object selectedRow : selectedRows) {
				SJmoQuorumDiskInfo selectedQuorumInfo = (SJmoQuorumDiskInfo) selectedRow;
				//Reset Quorum ID and Ldev to the available lists
				String strQuorumDiskID = SJctrComUtility.toHexString(selectedQuorumInfo.getIQuorumDiskID(),2,true);
				this.quorumDiskIdItemList.add(strQuorumDiskID);
				SJmoLdevIndex ldevIndex = selectedQuorumInfo.getQuorumLdevIndex();
				// The cast assumes that every quorum LDEV index in the selected table came from
				// availableLdevList, where each entry is an SJmoLdevDetail. getAddQuorumInfo
				// stores exactly that object.
				this.availableLdevList.add((SJmoLdevDetail)ldevIndex);
			}
			// The list is re-sorted so that returned LDEVs go back to their ordered place and are
			// not simply appended at the end of the available table.
			Collections.sort(this.availableLdevList);
			availableLDEVsTable.setBasicDataList(this.availableLdevList);
			availableLDEVsTable.doRefresh();
			//remove row
			selectedQuorumDisksTable.removeSelectedRowData();

			//Remake Quorum ID Combo Box
			makeCmbQuorumDiskID();
			updateFooter();
			setDirtyAll();
		} catch (SJcException e) {
			throw SJctrHaUtility.convRReplicaLogicalErr(e, 107004);
		}
	}

	/**
	 * Make QuorumDiskID list.
	 * 
	 * @param quorumDiskList
	 *            the quorum disk list
	 */

	private void makeQuorumIDList(List<SJmoQuorumDiskInfo> quorumDiskList) {

		if (null != quorumDiskList) {
			for (SJmoQuorumDiskInfo quorumInfo : quorumDiskList) {
				// If the unregisterd quorum ID exists, add the ID to the
				// available quorum ID list.
				int quorumFlg = quorumInfo.getIRegist();
				// Only quorum IDs with a registration flag of 0 are offered. IDs that are already
				// registered never appear as candidates. A null list leaves the candidates empty,
				// which makes checkConstructData fail.
				if (0 == quorumFlg) {
					int quorumDiskID = quorumInfo.getIQuorumDiskID();
					String quorumID = SJctrComUtility.toHexString(quorumDiskID, 2, true);
					this.quorumDiskIdItemList.add(quorumID);
				}
			}
		}
	}

	/**
	 * This method makes quorum disk id candidate.
	 * <BR/>
	 *
	 */
	private void makeCmbQuorumDiskID() {
		SJctrComboBoxDataModel cmbQuorumDiskId = this.getCmbQuorumDiskId();
		// remove all Items
		cmbQuorumDiskId.removeAllItems();
		Collections.sort(this.quorumDiskIdItemList);
		for (String quorumId : this.quorumDiskIdItemList) {
			cmbQuorumDiskId.addItem(quorumId, quorumId);
		}
		// Initialize selected index.
		cmbQuorumDiskId.setSelectedIndex(SJctrAddQuorumDisksDC.SELECT_TOP_INDEX);
	}

	/**
	 * Make available Ldev list.
	 *
	 * @param ldevDetailList            the ldev detail list
	 * @param ldevStatusList            the ldev status list
	 * @param virtualLdev the virtual ldev list
	 */
	private void makeAvailableLdevList(List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevStatusInfo> ldevStatusList, List<SJmoHUVMVirtualLdev> virtualLdev) {
		// The status list is sorted in place so that the binarySearch below works. Because the
		// sort is in place, the caller's list is reordered too.
		Collections.sort(ldevStatusList);
		//LBA size must not be smaller than MIN_LDEV_VOL_LBA_SIZE
		final long MIN_LDEV_VOL_LBA_SIZE = 25174016L; 
		// This upper bound is defined but never compared against, so only the minimum size below
		// limits the LBA size.
		final long MAX_LDEV_VOL_LBA_SIZE = 8L * 1024L*1024L*1024L; 
		for (SJmoLdevDetail ldev : ldevDetailList) {
			// binarySearch depends on the sort at the start of this method. It compares an LDEV
			// detail against status entries, so both types must order by the same LDEV index. A
			// negative result means there is no status entry, and such an LDEV is not skipped
			// here.
			int ldevStatusIndex = Collections.binarySearch(ldevStatusList, ldev);
			//We check if there is a status in the list of ldevIndex and whether the status is usable
			if (ldevStatusIndex >= 0 && ! SJctrCreatePairUtility.checkCreatePiarUsableStatus(ldevStatusList.get(ldevStatusIndex))) {
				continue;
			}
			if (ldev.getIEmulationType() != 625) continue;
			if (SJctrLdevUtility.isAllocateVolume(ldev)) continue;// Allocated volume cannot be used
			if (!ldev.getbExternalVolume()) continue;// Non-external volume cannot be used as quorum
			if (ldev.getbLUPathCmdDev()) continue;// Command Device with LU path cannot be used
			if (ldev.getbRmtComDev()) continue;// Remote Command Device cannot be used
			if (ldev.getbPoolVol()) continue;// Pool volume cannot be used
			if (ldev.getbQsVvol()) continue;//V-VOL of QS cannot be used
			if (ldev.getBLockVolume()) continue;//Lock volume cannot be used
			if (checkHUVMVol(ldev,virtualLdev)) continue;// HUVM Volume cannot be used
			// The minimum is a count of LBAs, not bytes. Smaller volumes are rejected.
			if (ldev.getLLDEVLBASize() < MIN_LDEV_VOL_LBA_SIZE) continue;// smaller than the minimum size cannot be used
			if (ldev.getBPoolOnlyLDEV()) continue;// PoolOnly LDEV cannot be used
			
			this.availableLdevList.add(ldev);
		}
	}
	/**
	 * Check huvm volume.
	 *
	 * @param ldev the ldev
	 * @param virtualLdevList the virtual ldev list
	 * @return true, if volume is HUVM volume.
	 */
	private boolean checkHUVMVol(SJmoLdevDetail ldev, List<SJmoHUVMVirtualLdev> virtualLdevList) {
		boolean hUVMFlg =false;
		
		//find HUVM Volume in virtual ldev list
		int index = Collections.binarySearch(virtualLdevList, ldev);
		if (index >= 0) {
			SJmoHUVMVirtualLdev virtualLdev = virtualLdevList.get(index);
			
			//The virtual LDEV ID is not valid
			if (!virtualLdev.isValidIndexVirtualLdev()){
				hUVMFlg = true;
				return hUVMFlg;
			}
			//The virtual LDEV ID is reserved for HUVM
			if (SJctrHaUtility.isHuvmReserve(virtualLdev)) {
				hUVMFlg = true;
			}
		}

		return hUVMFlg;
	}

	/**
	 * Make remote storage system list.
	 *
	 * @param mrcuInfoMgr the mrcu info mgr
	 * @param rsgInfo the rsg info
	 */
	private void makeRemoteStorageSystemList(SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr, SJmoRSGgetAllRsgs rsgInfo) {
		HashMap<String, SJmoRemoteReplicationRCUInfo> mapRcuInfo = new HashMap<String, SJmoRemoteReplicationRCUInfo>();
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(), rsgInfo);
		SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();
		// When there is no free MRCU, the list stays empty and checkConstructData reports that no
		// RCU connection is available.
		if (mrcuFreeInfo != null && rsgUtil != null) {
			// Get the TrueCopy RCU List of the free MRCU.
			List<SJmoRemoteReplicationRCUInfo> rcuInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
			//Remove RCUs without resources
			rcuInfoList = SJctrHaUtility.removeNoResourceRCUInfo(rcuInfoList, rsgUtil);
			for (SJmoRemoteReplicationRCUInfo rcuInfo : rcuInfoList) {
				// Only controller IDs above 6, except 19, are added to the Model/S.N candidate item list.
				if ((rcuInfo.getIControllerID() > 6) && (rcuInfo.getIControllerID() != 19)) {
					// The key is the controller ID text joined to the serial number, so duplicate
					// RCU entries for the same storage system collapse to one, and the last one
					// seen is kept. For example, controller 7 with serial "12345" gives the key
					// "712345".
					mapRcuInfo.put(String.valueOf(rcuInfo.getIControllerID()) + rcuInfo.getStrSN(), rcuInfo);
				}
			}
			// HashMap iteration order is unspecified. The list is sorted later with
			// SJctrCuInfoModelSNoComparator before it is shown, so the final order does not depend
			// on this loop.
			for (Map.Entry<String, SJmoRemoteReplicationRCUInfo> e : mapRcuInfo.entrySet()) {
				this.modelSNItemList.add(e.getValue());
			}
		}
	}

	private void makeCmbRemoteStorageSystem() {
		SJctrHaUtility remoteUty = getComUtility().getHaUtility();
		SJctrComboBoxDataModel comboObj = (SJctrComboBoxDataModel)this.getDataObjectModel(KEY_MODEL_SERIAL);
		Collections.sort(this.modelSNItemList, new SJctrCuInfoModelSNoComparator());
		for (SJmoRemoteReplicationRCUInfo rcuInfo : this.modelSNItemList) {
			String modelSnStr = remoteUty.getModelSNoString(rcuInfo);
			comboObj.addItem(modelSnStr, modelSnStr);
		}
		// The first sorted entry is preselected, so getAddQuorumInfo always has a valid index
		// while the list is non-empty.
		comboObj.setSelectedIndex(SJctrAddQuorumDisksDC.SELECT_TOP_INDEX);
	}

	/**
	 * Get add quorum information.
	 * <BR/>
	 *
	 * @param availableLDEVsTable An instance of available table model.
	 * @param selectedLDEVsTable  An instance of selected table model.
	 * @return The information of add quorum.
	 */
	private SJmoQuorumDiskInfo getAddQuorumInfo(SJctrAddQuorumAvailableTableModel availableLDEVsTable, SJctrAddQuorumDisksSelectedTableModel selectedLDEVsTable) {
		SJmoQuorumDiskInfo addQuorumInfo = new SJmoQuorumDiskInfo();
		// Get selected Quorum Id
		try {
			// Combo items are the two-digit hex strings built by makeQuorumIDList, so they are
			// parsed back with radix 16. For example, "1F" becomes 31. Any parse failure,
			// including having no selection, is reported as error 107004, the same code the add
			// action uses.
			addQuorumInfo.setIQuorumDiskID((short)Integer.parseInt(this.getCmbQuorumDiskId().getSelection(), 16));
		} catch (Exception e) {
			throw SJctrHaUtility.createRemoteReplicationException(107004);
		}
		//Get selected Ldev
		List<Object> selectedLdevs = availableLDEVsTable.getSelectedRowData();
		// Only the first selected row is used. If several rows are selected, the others stay in
		// the available table model, but removeSelectedRowData in addAction then removes all of
		// them from the table. When nothing is selected, get(0) throws IndexOutOfBoundsException,
		// which the SJcException handler in addAction does not catch.
		SJmoLdevIndex index = (SJmoLdevIndex)selectedLdevs.get(0);

		addQuorumInfo.setQuorumLdevIndex(index);
		// Remove selected row from available ldev list.
		this.availableLdevList.remove(index);

		//Get remote storage system
		int  modelSNIndex = this.getCmbModelSN().getSelectedIndex();
		// The Model/S.N combo box is filled from modelSNItemList in the order set by
		// makeCmbRemoteStorageSystem, so its selected index points straight into that list. The
		// list is sorted before the combo box is filled and is never reordered afterwards.
		addQuorumInfo.setICtrlID(this.modelSNItemList.get(modelSNIndex).getIControllerID());
		addQuorumInfo.setStrSN(this.modelSNItemList.get(modelSNIndex).getStrSN());

		return addQuorumInfo;
	}

	/**
	 * Get the combo box model for the Quorum ID.
	 * <BR/>
	 *
	 * @return the CmbQuorumDiskId.
	 */
	private SJctrComboBoxDataModel getCmbQuorumDiskId() {
		return (SJctrComboBoxDataModel) getDataObjectModel(KEY_QUORUM_DISK_ID);
	}

	/**
	 * Get the combo box model for the Model/S.N.
	 * <BR/>
	 *
	 * @return the CmbModel/S.N.
	 */
	private SJctrComboBoxDataModel getCmbModelSN() {
		return (SJctrComboBoxDataModel) getDataObjectModel(KEY_MODEL_SERIAL);
	}
}
