package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid.SJctrViewLDEVIDDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * What the Create LDEVs page does for one volume type: the models it shows, the model data it
 * reads, the LDEVs added to its table (cached under KEY_ADD_LDEV_DETAIL) and the confirm data made
 * from them. The volume types override what they need; the others do nothing here.
 */
public class SJctrCreateLDEVsBaseDCModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	protected final SJctrCreateLDEVsBaseDC dc;

	public SJctrCreateLDEVsBaseDCModel(SJctrCreateLDEVsBaseDC dc) {
		this.dc = dc;
	}

	/** The models of the page: the table of the LDEVs to create. */
	public ArrayList<SJctrCreateLDEVsDataModel> getInitDataModelList() {
		ArrayList<SJctrCreateLDEVsDataModel> list = new ArrayList<SJctrCreateLDEVsDataModel>();
		list.add(new SJctrCreateLDEVsDataModel(KEY_TABLE, new SJctrCreateLDEVsBaseTableModel()));
		return list;
	}

	/** Adds the model data the page reads. */
	public Set<SJctrGetDirectWrapper> getModelDirect(Set<SJctrGetDirectWrapper> set) {
		set.add(createModelDirect(new SJmoGetLdevDetail()));
		set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));
		set.add(createModelDirect(new SJmoGetHDPRelation()));
		set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		set.add(createModelDirect(new SJmoGetHUVMVirtualDkc()));
		set.add(createModelDirect(new SJmoGetHUVMVirtualLdev()));
		return set;
	}

	protected static SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		return new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()));
	}

	public SJctrDataObjectModel<? extends SJctrDataObject> getDataObjectModel(String key) {
		return dc.getDataObjectModel(key);
	}

	public boolean checkStartData() {
		return true;
	}

	public boolean checkConstructData() {
		return true;
	}

	/** At least one LDEV must have been added; the confirm data are made from them. */
	public boolean checkEndData() {
		if (getAddLdevList().isEmpty()) {
			SJctrCVSUtility.output_Error(30, 22, 105148);
		}
		dc.createConfirmData();
		return true;
	}

	/** Builds the models from the model data read (a changed volume type starts afresh). */
	public void createBaseData(boolean bInit) {
		dc.putCache(KEY_ADD_LDEV_DETAIL, new ArrayList<SJctrLDEVDetail>());
	}

	public void refleshModelOjbect() {
		dc.setDirtyAll();
	}

	/** The confirm data: the LDEVs added. */
	public void createConfirmData() {
		SJctrCreateLDEVsBaseConfirmData confirmData = newConfirmData();
		confirmData.setLdevDetailList(new ArrayList<SJctrLDEVDetail>(getAddLdevList()));
		List<SJctrCreateLDEVsBaseConfirmData> list = new ArrayList<SJctrCreateLDEVsBaseConfirmData>();
		list.add(confirmData);
		dc.putCache(KEY_CLASS_CONFIRMDATA, list);
	}

	protected SJctrCreateLDEVsBaseConfirmData newConfirmData() {
		return new SJctrCreateLDEVsBaseConfirmData();
	}

	/** The LDEVs added to the table. */
	@SuppressWarnings("unchecked")
	public List<SJctrLDEVDetail> getAddLdevList() {
		List<SJctrLDEVDetail> list = (List<SJctrLDEVDetail>) dc.getCache(KEY_ADD_LDEV_DETAIL);
		if (list == null) {
			list = new ArrayList<SJctrLDEVDetail>();
			dc.putCache(KEY_ADD_LDEV_DETAIL, list);
		}
		return list;
	}

	/** Refreshes the table from the LDEVs added. */
	protected void refreshTable() {
		SJctrTableDataModel<?, ?> table = (SJctrTableDataModel<?, ?>) getDataObjectModel(KEY_TABLE);
		table.makeDataModel();
		table.setDirty();
		dc.callUpdateFooter();
	}

	/** Removes the LDEVs selected in the table. */
	public void enterDeleteAction() {
		SJctrTableDataModel<?, ?> table = (SJctrTableDataModel<?, ?>) getDataObjectModel(KEY_TABLE);
		List<?> selected = table.getSelectedRowData();
		getAddLdevList().removeAll(selected);
		removedLdevs(selected);
		refreshTable();
	}

	/** The LDEVs removed from the table give back what they took. */
	protected void removedLdevs(List<?> removed) {
	}

	/**
	 * Opens the map of the LDEV IDs of the CU of the first LDEV added (CU 00 when none), for the
	 * emulation type of the page.
	 */
	@SuppressWarnings("unchecked")
	public void enterViewLDEVIDsAction() {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		List<SJctrLDEVDetail> added = getAddLdevList();
		int iCu = added.isEmpty() ? 0 : added.get(0).getSCu();
		List<String> cu = new ArrayList<String>();
		cu.add(String.format("%02X", iCu));
		param.put("KEY_CU_DATA", cu);
		param.put("CU_LDEVID_INFO_DATA", readCuLdevIdInfo());
		List<String> emu = new ArrayList<String>();
		emu.add(getEmulationType());
		param.put("EMUTYPE_DATA", emu);
		List<SJmoRSGgetAllRsgs> rsgs = (List<SJmoRSGgetAllRsgs>) dc.getCache(KEY_CLASS_GETRSGDETAIL);
		List<SJctrResourceGroupUtility> rsg = new ArrayList<SJctrResourceGroupUtility>();
		if (rsgs != null && !rsgs.isEmpty()) {
			SJctrUserController uc = dc.getOwner();
			rsg.add(new SJctrResourceGroupUtility(uc, rsgs.get(0)));
		}
		param.put("RSG_DATA", rsg);
		List<?> vldev = dc.getCache(KEY_CLASS_GETHUVMVLDEV);
		param.put("KEY_VSS_LDEV_DATA", (vldev == null) ? new ArrayList<Object>() : vldev);
		SJctrRelatedDispDataObject related = dc.callCreateDialog(SJctrViewLDEVIDDC.class, param);
		dc.callAddUpdateDisp(related);
	}

	/** The LDEV ID information of every CU (getLDEVIDInfo). */
	protected List<?> readCuLdevIdInfo() {
		SJmoGetThroughRmiData kind = new SJmoGetThroughRmiData("getLDEVIDInfo", null, null);
		List<?> list = dc.getModelData(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null,
				new ArrayList<SJmoSearchTerm_IF>()), false));
		List<Object> ret = new ArrayList<Object>();
		if (list != null && !list.isEmpty()) {
			try {
				Robj_interface_CVSgetLDEVIDInfo[] info =
						(Robj_interface_CVSgetLDEVIDInfo[]) ((SJmoThroughRmiData) list.get(0)).getObjRmi();
				for (Object cu : SJmoLdevUtility.makeAlCuLdevIdInfo(info)) {
					ret.add(cu);
				}
			} catch (SJmoException e) {
				dc.getLogUty().putlog("readCuLdevIdInfo", "no LDEV ID information", e, 30000);
			}
		}
		return ret;
	}

	/** The emulation type of the page. */
	protected String getEmulationType() {
		return "OPEN-V";
	}

	/** The LDEV index of an LDEV row. */
	protected static SJmoLdevIndex toIndex(SJmoLdevIndex ldev) {
		SJmoLdevIndex index = new SJmoLdevIndex();
		index.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		return index;
	}

	public void clrRscData() {
	}

	public void exitDialogAction(Map<String, List<?>> map) {
	}

	public void changeVolType2Action() {
	}

	public void changeDMAction() {
	}

	public void changePbTSMAction() {
	}

	public void changeHrtAction() {
	}

	public void changeTSEAttriAction() {
	}

	public void changeEmuTypeAction() {
	}

	public void changeDriveTypeAction() {
	}

	public void changeRAIDLevelAction() {
	}

	public void changeOffsetAction() {
	}

	public void changeCapacityAction() {
	}

	public void changeCapacityListAction() {
	}

	public void changeVolumeNumAction() {
	}

	public void changeFmtTypeAction() {
	}

	public void enterSelectFreePoolAction() {
	}

	public void enterSelectFreeSpacesAction() {
	}

	public void enterAddAction() {
	}

	public void enterViewSSIDAction() {
	}

	public void enterEditSSIDAction() {
	}

	public void enterChangeLDEVSettingAction() {
	}
}
