package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.creatersgs.SJctrCreateRsgsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * The AddResources of resource group of the add resources to the wizard
 *
 */
public class SJctrAddResourcesDC extends SJctrCreateRsgsDC {

	/** Dialog ID */
	protected static final int DISP_ID = 16781617;
	/** Dialog Title Name */
	protected static final String DISP_TITLE = "ADD_RESOURCES";

	/**
	 * Constructor of this class.
	 *
	 * @throws SJcException
	 *             pass through exception when this method has been failed.
	 */
	public SJctrAddResourcesDC() throws SJcException {
		// The dialog ID passed to the parent identifies this dialog. Data models must exist before
		// the listeners that use them are registered.
		super(DISP_ID);
		// initialize
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		// get guidance
		return getComUtility().getGuidance(DISP_TITLE);
	}

	@Override
	protected void initDataModel() {
		// init table data model
		initSelectionDataModel();
		// init Footer
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	protected void initListener() {
		// add message event listener
		addMessageEventListener(
				CREATE_RSGS_MSG.SELECT_SEL_PGS, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
						// select parity groups
						selectPgsAction(event, dstModel);
					}
				});
		addMessageEventListener(
				CREATE_RSGS_MSG.SELECT_SEL_LDEVS, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
						// select volumes
						selectLdevsAction(event, dstModel);
					}
				});
		addMessageEventListener(
				CREATE_RSGS_MSG.SELECT_SEL_PTS, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
						// select ports
						selectPortsAction(event, dstModel);
					}
				});
		addMessageEventListener(
				CREATE_RSGS_MSG.SELECT_SEL_HGS, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
						// select host groups
						selectHgsAction(event, dstModel);
					}
				});
		addMessageEventListener(
				CREATE_RSGS_MSG.SELECT_SEL_ISCSIS, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
						// select iSCSI targets
						selectIscsisAction(event, dstModel);
					}
				});
		addMessageEventListener(
				SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
					@Override
					public void doMessageAction(SJctrMessageEvent event,SJctrDataObjectModel<?> dstModel) {
						// After resources are chosen, the finish-change check is switched on so
						// that leaving the dialog is tracked.
						exitSelectResources(event, dstModel);
						// set finish change check status
						setFinishChangeCheck(true);
					}
				});
	}

	@Override
	public boolean checkStartData() {

		// This only ever returns true; every failure is reported by throwing. The checks are that
		// the cache is not null, that it is not empty, and that its first element is not null.
		boolean ret = true;

		// get inherited list data
		List<?> viewDataList = getProxy().getCache(SJmoRSGInfo.class);

		// check inherited list data
		if (null == viewDataList) {
			// log message
			logUty.putlog("checkStartData","Inherited list data is null.");
			// get error data object
			SJctrError err = new SJctrError(207, 22, 107001);
			// create exception
			SJcException exp = err.createException();
			throw exp;
		} else if (0 == viewDataList.size()){
			// log message
			logUty.putlog("checkStartData","Size of inherited list data is zero.");
			// get error data object
			SJctrError err = new SJctrError(207, 22, 107001);
			// create exception
			SJcException exp = err.createException();
			throw exp;
		}

		// get inherited data
		SJmoRSGInfo viewData = (SJmoRSGInfo)viewDataList.get(0);
		if (null == viewData) {
			// log message
			logUty.putlog("checkStartData","Information of selected RSG is null.");
			// get error data object
			SJctrError err = new SJctrError(207, 22, 107001);
			// create exception
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public boolean checkConstructData() {
		try {

			// get RSG information (GET RSG)
			List<SJmoRSGgetRsg> rsgInfoList = (ArrayList)SJctrRsgUtility.getRsgListInfo(this);
			// get inherited data
			List<?> viewDataList = getProxy().getCache(SJmoRSGInfo.class);
			// This assumes checkStartData has already rejected a null or empty cache, so element 0
			// is present.
			SJmoRSGInfo viewData = (SJmoRSGInfo)viewDataList.get(0);
			// get information of RSG to edit
			SJmoRSGgetRsg editRsgInfo
					= SJctrRsgUtility.getRsgInfoByRsgId(viewData.getRsgId(), rsgInfoList);
			if (null == editRsgInfo) {
				// log message
				getLogUty().putlog(
						"checkConstructData","The resource group to edit does not exist.");
				// get error data object
				SJctrError err = new SJctrError(207, 22, 105303);
				// create exception
				SJcException exp = err.createException();
				throw exp;
			}
			// check if selected RSG is System RSG
			if(SJctrRsgUtility.isSysRsg(editRsgInfo.getRsgInfo())) {
				// log message
				getLogUty().putlog(
						"checkConstructData","Selected RSG is System RSG.");
				// throw exception
				throw SJctrRsgUtility.makeException(205172);
			}
			// get information of RSG0
			SJmoRSGgetRsg rsg0Info
					= SJctrRsgUtility.getRsgInfoByRsgId(0, rsgInfoList);
			// RSG0 is the pool that resources are drawn from. If it is missing, nothing can be
			// listed.
			if (null == rsg0Info) {
				// log message
				getLogUty().putlog(
						"checkConstructData","Information of RSG0 is null.");
				// get error data object
				SJctrError err = new SJctrError(207, 22, 107002);
				// create exception
				SJcException exp = err.createException();
				throw exp;
			}
			// check if exist in RSG0
			if (!SJctrRsgUtility.isExistResource(rsg0Info)) {
				// log message
				getLogUty().putlog(
						"checkConstructData","The resource which can be added does not exist.");
				// get error data object
				SJctrError err = new SJctrError(207, 22, 105288);
				// create exception
				SJcException exp = err.createException();
				throw exp;
			}

			// Dialog table setting to add
			setAvailableTableData(rsg0Info, rsgInfoList);

		} catch (SJcException e) {
			// Any SJcException raised in this block, including the ones thrown above, is passed
			// through convRsgLogicalErr with 107002 before it reaches the caller.
			throw SJctrRsgUtility.convRsgLogicalErr(e,107002);
		}
		return true;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public boolean checkEndData() {
		try {

			// create data for confirm
			SJctrAddResourcesConfirmData confirmData = new SJctrAddResourcesConfirmData();

			// Get No. of inherited RSG
			List<?> viewDataList = getProxy().getCache(SJmoRSGInfo.class);
			SJmoRSGInfo viewData = (SJmoRSGInfo)viewDataList.get(0);
			// create SJmoRSGgetRsg object
			SJmoRSGgetRsg setRsg = new SJmoRSGgetRsg();
			setRsg.setRsgInfo(viewData);
			// Get Data of selected table(PG)　COM_TABLE_SEL_PGS
			SJctrRsgPgsTableModel rsgPgsTable
					= (SJctrRsgPgsTableModel)getDataObjectModel(
							"COM_TABLE_SEL_PGS");
			// sort selected resource
			List<?> selectedPgsList = rsgPgsTable.getAllRowData();
			// The row lists are sorted in place before they are handed to the RSG object, so the
			// confirm data carries resources in their natural order, whatever order the user
			// picked them in.
			Collections.sort((ArrayList)selectedPgsList);
			setRsg.setVdevs((ArrayList)selectedPgsList);
			// Get Data of selected table(Ldev)　COM_TABLE_SEL_LDEVS
			SJctrRsgLdevsTableModel rsgLdevsTable
					= (SJctrRsgLdevsTableModel)getDataObjectModel(
							"COM_TABLE_SEL_LDEVS");
			// sort selected resource
			List<?> selectedLdevsList = rsgLdevsTable.getAllRowData();
			Collections.sort((ArrayList)selectedLdevsList);
			setRsg.setLdevs((ArrayList)selectedLdevsList);
			// Get Data of selected table(Port)　COM_TABLE_SEL_PTS
			SJctrRsgPortsTableModel rsgPortsTable
					= (SJctrRsgPortsTableModel)getDataObjectModel(
							"COM_TABLE_SEL_PTS");
			// sort selected resource
			List<?> selectedPortsList = rsgPortsTable.getAllRowData();
			Collections.sort((ArrayList)selectedPortsList);
			setRsg.setPorts((ArrayList)selectedPortsList);
			// Get Data of selected table(HG)　COM_TABLE_SEL_HGS
			SJctrRsgHostGroupsTableModel rsgHgsTable
					= (SJctrRsgHostGroupsTableModel)getDataObjectModel(
							"COM_TABLE_SEL_HGS");
			// get all row data
			List<?> selectedHgsList = rsgHgsTable.getAllRowData();
			// Get Data of selected table(iSCSI target)　COM_TABLE_SEL_ISCSIS
			SJctrRsgIscsiTargetsTableModel rsgIscsisTable
					= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(
							"COM_TABLE_SEL_ISCSIS");
			// get all row data
			List<?> selectedIscsisList = rsgIscsisTable.getAllRowData();
			// join lists
			List<SJmoHostGroupIndex> selectedHgIscsiList = new ArrayList<SJmoHostGroupIndex>(
					selectedHgsList.size() + selectedIscsisList.size());
			// Host groups and iSCSI targets are shown in separate tables but stored together as
			// host group indexes in one list. They are merged before sorting so the combined list
			// is ordered as a whole.
			selectedHgIscsiList.addAll((ArrayList)selectedHgsList);
			selectedHgIscsiList.addAll((ArrayList)selectedIscsisList);
			// sort selected resource
			Collections.sort((ArrayList)selectedHgIscsiList);
			setRsg.setHostGrps((ArrayList)selectedHgIscsiList);

			// creates SJctrRsgInfo object
			SJctrRsgInfo confirmInfo = new SJctrRsgInfo(setRsg);

			List<SJctrRsgInfo> confirmList = new ArrayList<SJctrRsgInfo>();
			confirmList.add(confirmInfo);

			confirmData.setAddResourcesInfo(confirmList);
			confirmData.setNeedData(this);
			// put confirm data to cache
			List<SJctrAddResourcesConfirmData> confirmDataList = new ArrayList<SJctrAddResourcesConfirmData>();
			confirmDataList.add(confirmData);
			// The confirm data is stored as a list with one element; SJctrAddResourcesSubWizard
			// reads element 0 from the wizard's cache.
			putCache(SJctrAddResourcesConfirmData.class, confirmDataList);

			// set finish change check status
			setFinishChangeCheck(false);

			return true;
		} catch (SJcException e) {
			// Failures while building confirm data are converted with 107003, which keeps them
			// apart from construction errors.
			throw SJctrRsgUtility.convRsgLogicalErr(e,107003);
		}
	}

	/**
	 * set data to be displayed to table
	 *
	 * @param rsg0Info
	 *            information of RSG0
	 * @param rsgInfoList
	 *            list of all RSG information
	 * @throws SJcException
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected void setAvailableTableData(SJmoRSGgetRsg rsg0Info, List<SJmoRSGgetRsg> rsgInfoList) {

		// get resource data
		List<SJmoPgIndex> pgIndexList = rsg0Info.getVdevs();
		List<SJmoPgDetail> pgDetailList
				= (ArrayList)SJctrRsgUtility.getSJmoPgDetail(this);
		List<SJmoVdevDetail> vdevDetailList
				= (ArrayList)SJctrRsgUtility.getSJmoVdevDetail(this);
		List<SJmoPdevDetail> pdevDetailList
				= (ArrayList)SJctrRsgUtility.getSJmoPdevDetail(this);
		List<SJmoPgScatteredInfo> pgStList
				= (ArrayList)SJctrRsgUtility.getSJmoPgScatteredInfo(this);
		List<SJmoPgEncryptionInfo> pgEncList
				= (ArrayList)SJctrRsgUtility.getSJmoPgEncryptionInfo(this);
		List<SJmoLdevDetail> ldevDetailList
				= (ArrayList)SJctrRsgUtility.getSJmoLdevDetail(this);
		List<SJmoLdevStatusInfo> ldevStatusList
				= (ArrayList)SJctrRsgUtility.getSJmoLdevStatusInfo(this);
		List<SJmoLdevLuseInfo> luseList
				= (ArrayList)SJctrRsgUtility.getSJmoLdevLuseInfo(this);
		// create list to display table
		List<SJctrRsgPgInfo> pgTableList
				= SJctrRsgUtility.createRsgPgInfoList(
						pgIndexList,
						pgDetailList,
						vdevDetailList,
						pdevDetailList,
						pgStList,
						pgEncList,
						ldevDetailList,
						ldevStatusList,
						luseList);
		// get model of the related table
		SJctrRsgPgsTableModel rsgPgsTable
				= (SJctrRsgPgsTableModel)getDataObjectModel(
						"COM_TABLE_AVAIL_PGS");
		// set display data to table
		rsgPgsTable.setBasicDataList(pgTableList);

		// get resource data
		List<SJmoLdevIndex> ldevIndexList = rsg0Info.getLdevs();
		List<SJmoHUVMVirtualLdev> vLdevList
				= SJctrRsgUtility.getSJmoHUVMVirtualLdev(this);
		// create list to display table
		List<SJctrRsgLdevInfo> ldevTableList
				= SJctrRsgUtility.createRsgLdevInfoList(
						ldevIndexList,
						ldevDetailList,
						vLdevList);

		List<SJctrRsgLdevInfo> compAvailableList = new ArrayList<SJctrRsgLdevInfo>();
		List<?> targetRsgList = getProxy().getCache(SJmoRSGInfo.class);
		SJmoRSGInfo targetRsg = (SJmoRSGInfo) targetRsgList.get(0);
		boolean vdkcResult =  SJctrRsgUtility.isDefaultVdkcNumber(targetRsg);
		// Without the default virtual controller number, an LDEV is offered only when its virtual
		// LDEV has HUVM on, its virtual LDEV ID is not reserved and it has no LU path; with the
		// default number, every LDEV from RSG0 is offered unfiltered.
		if (!vdkcResult) {
			for (SJctrRsgLdevInfo checkLdev : ldevTableList) {
				SJmoHUVMVirtualLdev checkData = checkLdev.getVLDEV();
				if (!(SJctrRsgUtility.isVirtualLdevHuvmOn(checkData))) {
					continue;
				} else if (SJctrRsgUtility.isVirtualLdevIdReserve(checkData)) {
					continue;
				}
				int luPathNum = checkLdev.getILUPathNumber();
				if (luPathNum > 0) {
						continue;
				}
				compAvailableList.add(checkLdev);
			}
		} else {
			// This shares the list object with ldevTableList instead of copying it.
			compAvailableList = ldevTableList;
		}
		// get model of the related table
		SJctrRsgLdevsTableModel rsgLdevsTable
				= (SJctrRsgLdevsTableModel)getDataObjectModel(
						"COM_TABLE_AVAIL_LDEVS");
		// set display data to table
		rsgLdevsTable.setBasicDataList(compAvailableList);

		// get resource data
		List<SJmoPortIndex> portIndexList = rsg0Info.getPorts();
		List<SJmoPortDetail> portDetailList
				= (ArrayList)SJctrRsgUtility.getSJmoPortDetail(this);
		// create list to display table
		List<SJctrRsgPortInfo> portTableList
				= SJctrRsgUtility.createRsgPortInfoList(portIndexList, portDetailList);
		// get model of the related table
		SJctrRsgPortsTableModel rsgPortTable
				= (SJctrRsgPortsTableModel)getDataObjectModel(
						"COM_TABLE_AVAIL_PTS");
		// set display data to table
		rsgPortTable.setBasicDataList(portTableList);

		// get resource data
		List<SJmoHostGroupIndex> hgIndexList = rsg0Info.getHostGrps();
		List<SJctrRsgHostGroupInfo> compHgAvailableList
				= new ArrayList<SJctrRsgHostGroupInfo>();
		List<SJctrRsgIscsiTargetInfo> compIscsiAvailableList
				= new ArrayList<SJctrRsgIscsiTargetInfo>();
		List<SJmoPortHostGroupInfo> hgInfoList
				= (ArrayList)SJctrRsgUtility.getSJmoPortHostGroupInfo(this);
		List<SJmoPortIscsiTargetInfo> iscsiInfoList
				= SJctrRsgUtility.getSJmoPortIscsiTargetInfo(this);
		// create list to display table
		List<SJctrRsgHostGroupIscsiTargetInfo> hgIscsiList
				= SJctrRsgUtility.createRsgHgIscsiInfoList(
						hgIndexList, portDetailList, hgInfoList, iscsiInfoList);
		// get port LU Detail
		if (!vdkcResult) {
			List<SJmoPortLunInfo> portLuPathList
					= SJctrRsgUtility.getSJmoPortLunDetail(this);
			for (SJctrRsgHostGroupIscsiTargetInfo checkHgIscsi : hgIscsiList) {
				// only when Host group/ iSCSI target exists
				if (checkHgIscsi.isExist()) {
					SJmoPortIndex portIndex = new SJmoPortIndex();
					portIndex.setSPort(checkHgIscsi.getSPort());
					SJmoPortLunInfo portLunInfo
							= (SJmoPortLunInfo)SJctrIscsiUtility.getPortInfoByPortIndex(portLuPathList, portIndex);
					// without a matching Port LU detail the entry is kept as a candidate
					if (portLunInfo == null) {
						// do not check
					} else {
						// check duplication with PortLunDetail
						List<SJmoPortLunDetail> portLunDetailList
								= portLunInfo.getAlPortLun();
						short hgIscsiId = checkHgIscsi.getSHostGroup();
						boolean luPathResultHg = SJctrRsgUtility.checkPortLunDetailUsedSpecifiedHg(
								portLunDetailList, hgIscsiId);
						if (luPathResultHg) {
							continue;
						}
					}
				}

				SJmoPortDetail portDetail = checkHgIscsi.getPortDetail();
				// An entry is routed by its port type; one whose port is neither Fibre nor iSCSI
				// lands in neither table and is silently left out.
				if (SJctrRsgUtility.isFibrePort(portDetail)) {
					compHgAvailableList.add((SJctrRsgHostGroupInfo)checkHgIscsi);
				} else if (SJctrIscsiUtility.isIscsiPort(portDetail)) {
					compIscsiAvailableList.add((SJctrRsgIscsiTargetInfo)checkHgIscsi);
				}
			}
		} else {
			for (SJctrRsgHostGroupIscsiTargetInfo checkHgIscsi : hgIscsiList) {
				SJmoPortDetail portDetail = checkHgIscsi.getPortDetail();
				if (SJctrRsgUtility.isFibrePort(portDetail)) {
					compHgAvailableList.add((SJctrRsgHostGroupInfo)checkHgIscsi);
				} else if (SJctrIscsiUtility.isIscsiPort(portDetail)) {
					compIscsiAvailableList.add((SJctrRsgIscsiTargetInfo)checkHgIscsi);
				}
			}
		}
		// get model of the related table
		SJctrRsgHostGroupsTableModel rsgHgTable
				= (SJctrRsgHostGroupsTableModel)getDataObjectModel(
						"COM_TABLE_AVAIL_HGS");
		// set display data to table
		rsgHgTable.setBasicDataList(compHgAvailableList);
		// get model of the related table
		SJctrRsgIscsiTargetsTableModel rsgIscsiTable
				= (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(
						"COM_TABLE_AVAIL_ISCSIS");
		// set display data to table
		rsgIscsiTable.setBasicDataList(compIscsiAvailableList);

		// check if exist in RSG0
		if (0== pgTableList.size()
				&& 0 == portTableList.size()
				&& 0 == compAvailableList.size()
				&& 0 == compHgAvailableList.size()
				&& 0 == compIscsiAvailableList.size()) {
			// log message
			getLogUty().putlog(
					"checkConstructData","The resource does not exist "
							+ "which can be added.");
			// get error data object
			SJctrError err = new SJctrError(207, 22, 105288);
			// create exception
			SJcException exp = err.createException();
			throw exp;
		}
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// On top of the parent's queries, this fetches port LU info and HUVM virtual LDEVs, which
		// setAvailableTableData uses to filter LDEVs and host groups. No range is given and the
		// filter list is empty.
		SJmoGetKind_IF kind = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		return set;
	}
}
