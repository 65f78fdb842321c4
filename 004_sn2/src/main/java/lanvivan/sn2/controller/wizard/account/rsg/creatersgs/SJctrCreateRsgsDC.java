package lanvivan.sn2.controller.wizard.account.rsg.creatersgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.selectresources.SJctrRsgSelectLdevsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * Base of the resource group pages that choose resources from resource group 0 (the Create
 * Resource Groups page itself is absent from this program): for each kind (parity groups,
 * LDEVs, ports, host groups, iSCSI targets) a table of the resources that can be chosen and one
 * of those chosen, filled from the selection dialog of the kind when it closes.
 */
public abstract class SJctrCreateRsgsDC extends SJctrWizardDataController {

	public enum CREATE_RSGS_MSG implements SJctrNotifyState {
		SELECT_SEL_PGS,
		SELECT_SEL_LDEVS,
		SELECT_SEL_PTS,
		SELECT_SEL_HGS,
		SELECT_SEL_ISCSIS,
	}

	/** Model kinds the page reads */
	@SuppressWarnings("unchecked")
	private static final Class<? extends SJmoGetKind_IF>[] MODEL_KINDS = new Class[] { SJmoGetRSGgetAllRsgs.class,
			SJmoGetPgDetail.class, SJmoGetVdevDetail.class, SJmoGetPdevDetail.class, SJmoGetPgScatteredInfo.class,
			SJmoGetPgEncryptionInfo.class, SJmoGetLdevDetail.class, SJmoGetLdevStatusInfo.class,
			SJmoGetLdevLuseInfo.class, SJmoGetPortDetail.class, SJmoGetPortHostGroupInfo.class,
			SJmoGetPortIscsiTargetInfo.class };

	protected SJctrCreateRsgsDC(int dispId) throws SJcException {
		super(dispId);
	}

	protected abstract void initDataModel();

	protected abstract void initListener();

	/**
	 * Fills the tables of the resources that can be chosen.
	 * @param rsg0Info resource group 0, which holds the resources that can be chosen
	 * @param rsgInfoList every resource group
	 */
	protected abstract void setAvailableTableData(SJmoRSGgetRsg rsg0Info, List<SJmoRSGgetRsg> rsgInfoList);

	/**
	 * Adds the tables of each kind and the buttons that open their selection dialogs.
	 */
	protected void initSelectionDataModel() {
		addTables(SJctrAccountRsgDataMacro.KEY_TABLE_AVAIL_PGS, SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PGS,
				new SJctrRsgPgsTableModel(), new SJctrRsgPgsTableModel());
		addTables(SJctrAccountRsgDataMacro.KEY_TABLE_AVAIL_LDEVS, SJctrAccountRsgDataMacro.KEY_TABLE_SEL_LDEVS,
				new SJctrRsgLdevsTableModel(), new SJctrRsgLdevsTableModel());
		addTables(SJctrAccountRsgDataMacro.KEY_TABLE_AVAIL_PTS, SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PTS,
				new SJctrRsgPortsTableModel(), new SJctrRsgPortsTableModel());
		addTables(SJctrAccountRsgDataMacro.KEY_TABLE_AVAIL_HGS, SJctrAccountRsgDataMacro.KEY_TABLE_SEL_HGS,
				new SJctrRsgHostGroupsTableModel(), new SJctrRsgHostGroupsTableModel());
		addTables(SJctrAccountRsgDataMacro.KEY_TABLE_AVAIL_ISCSIS, SJctrAccountRsgDataMacro.KEY_TABLE_SEL_ISCSIS,
				new SJctrRsgIscsiTargetsTableModel(), new SJctrRsgIscsiTargetsTableModel());
		addButton(SJctrAccountRsgDataMacro.KEY_SEL_PGS, CREATE_RSGS_MSG.SELECT_SEL_PGS);
		addButton(SJctrAccountRsgDataMacro.KEY_SEL_LDEVS, CREATE_RSGS_MSG.SELECT_SEL_LDEVS);
		addButton(SJctrAccountRsgDataMacro.KEY_SEL_PTS, CREATE_RSGS_MSG.SELECT_SEL_PTS);
		addButton(SJctrAccountRsgDataMacro.KEY_SEL_HGS, CREATE_RSGS_MSG.SELECT_SEL_HGS);
		addButton(SJctrAccountRsgDataMacro.KEY_SEL_ISCSIS, CREATE_RSGS_MSG.SELECT_SEL_ISCSIS);
	}

	@SuppressWarnings("rawtypes")
	private void addTables(String availKey, String selKey, SJctrDataObjectModel avail, SJctrDataObjectModel sel) {
		addDataObjectModel(availKey, avail);
		addDataObjectModel(selKey, sel);
	}

	private void addButton(String key, SJctrNotifyState message) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.setMessage(message);
		addDataObjectModel(key, button);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		for (Class<? extends SJmoGetKind_IF> kindClass : MODEL_KINDS) {
			SJmoGetKind_IF kind;
			try {
				kind = kindClass.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(kindClass.getName(), e);
			}
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	/** Opens the selection dialog of the LDEVs with the LDEVs that can be chosen and those chosen. */
	protected void selectLdevsAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		List<List<?>> selectionInfo = new ArrayList<List<?>>();
		selectionInfo.add(((SJctrRsgLdevsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_AVAIL_LDEVS))
				.getAllRowData());
		selectionInfo.add(((SJctrRsgLdevsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_LDEVS))
				.getAllRowData());
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountRsgDataMacro.KEY_LDEV_SELECTION_INF, selectionInfo);
		SJctrRelatedDispDataObject related = createDialog(SJctrRsgSelectLdevsDC.class, param);
		addUpdateDisp(related);
	}

	/** The selection dialog of the parity groups is absent from this program. */
	protected void selectPgsAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		getLogUty().putlog("selectPgsAction", "no selection dialog");
	}

	/** The selection dialog of the ports is absent from this program. */
	protected void selectPortsAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		getLogUty().putlog("selectPortsAction", "no selection dialog");
	}

	/** The selection dialog of the host groups is absent from this program. */
	protected void selectHgsAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		getLogUty().putlog("selectHgsAction", "no selection dialog");
	}

	/** The selection dialog of the iSCSI targets is absent from this program. */
	protected void selectIscsisAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		getLogUty().putlog("selectIscsisAction", "no selection dialog");
	}

	/**
	 * A selection dialog closed: its lists (those that can be chosen, those chosen) go to the
	 * tables of its kind.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void exitSelectResources(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		Object obj = event.getNofifyObject();
		if (!(obj instanceof Map)) {
			return;
		}
		Map<String, List<?>> cache = (Map<String, List<?>>) obj;
		List<?> exitDisp = cache.get(SJctrAccountRsgDataMacro.KEY_SEL_RESOURCE_EXIT_DISP_ID);
		if (exitDisp == null || exitDisp.isEmpty()) {
			return;
		}
		List<List> selectionInfo = (List<List>) cache.get(SJctrAccountRsgDataMacro.KEY_LDEV_SELECTION_INF);
		if (selectionInfo != null && selectionInfo.size() > 1) {
			((SJctrRsgLdevsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_AVAIL_LDEVS))
					.setBasicDataList(selectionInfo.get(0));
			((SJctrRsgLdevsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_LDEVS))
					.setBasicDataList(selectionInfo.get(1));
		}
		putCache(SJctrAccountRsgDataMacro.KEY_SEL_RESOURCE_EXIT_DISP_ID, exitDisp);
		updateFooter();
	}

	/**
	 * @param check true: the front end asks before FINISH leaves chosen resources unconfirmed
	 */
	protected void setFinishChangeCheck(boolean check) {
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		if (footer != null && footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH) != null) {
			footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).setChangeCheck(check);
		}
	}
}
