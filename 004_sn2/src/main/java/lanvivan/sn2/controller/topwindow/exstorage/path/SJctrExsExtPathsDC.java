/*
 * The constructor registers both tables and one action group of four buttons. The three wizard
 * buttons come from createButton. Each checks the SJctrUvmAuthorize rights at click time and, if
 * enabled, calls makeWizard, which snapshots the rows selected in the physical path table. The
 * login test button instead snapshots the iSCSI table's selection. getModelDirect adds fetches of
 * the resource groups, path groups and external volumes to those of the columns.
 */
package lanvivan.sn2.controller.topwindow.exstorage.path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.exstorage.iscsipaths.SJctrExsIscsiPathsTopTableModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget.SJctrTestLoginIscsiTargetDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmAuthorize;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editextwwns.SJctrEditExtWwnsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.recnctextpaths.SJctrRecnctExtPathsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * External paths window (display 2817): the physical paths to external storage
 * (SJctrExsExtPathsTableModel), the iSCSI paths to external storage (COM_ISCSI_TABLE,
 * SJctrExsIscsiPathsTopTableModel) and the path operations. Each operation (COM_ACTION) opens its
 * wizard with the paths selected (cache KEY_SELECT_EXT_PATH) when the external storage program
 * product is installed; the login test (TEST_LOGIN_ISCSI_TARGET) opens its dialog with the iSCSI
 * paths selected (cache KEY_SELECTED_ISCSI_PATHS).
 */
public class SJctrExsExtPathsDC extends SJctrDataController {

	public static final int DISP_ID = 2817;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ISCSI_TABLE = "COM_ISCSI_TABLE";
	public static final String KEY_ACTION = "COM_ACTION";

	/**
	 * These key the buttons inside the COM_ACTION model, not the window's top-level models.
	 */
	public static final String KEY_DISCONNECT_EXT_PATHS = "DISCONNECT_EXT_PATHS";
	public static final String KEY_RECONNECT_EXT_PATHS = "RECONNECT_EXT_PATHS";
	public static final String KEY_EDIT_EXT_WWNS = "EDIT_EXT_WWNS";
	public static final String KEY_TEST_LOGIN_ISCSI_TARGET = "TEST_LOGIN_ISCSI_TARGET";

	/** Cache key of the paths a path operation works on */
	public static final String KEY_SELECT_EXT_PATH = "KEY_SELECT_EXT_PATH";

	public SJctrExsExtPathsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrExsExtPathsTableModel());
		addDataObjectModel(KEY_ISCSI_TABLE, new SJctrExsIscsiPathsTopTableModel());
		// One simple model groups the four buttons, so the view reaches each one through
		// COM_ACTION and its key.
		SJctrSimpleDataModel actions = new SJctrSimpleDataModel();
		actions.addDataModel(KEY_DISCONNECT_EXT_PATHS, createButton(SJctrDiscnctExtPathsSubWizard.class));
		actions.addDataModel(KEY_RECONNECT_EXT_PATHS, createButton(SJctrRecnctExtPathsSubWizard.class));
		actions.addDataModel(KEY_EDIT_EXT_WWNS, createButton(SJctrEditExtWwnsSubWizard.class));
		SJctrButtonDataModel testLogin = new SJctrButtonDataModel();
		// Unlike the wizard buttons, this listener opens its dialog without an authorize check.
		testLogin.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				Map<String, List<?>> param = new HashMap<String, List<?>>();
				// The selection is copied into a new list when the button is clicked, so later
				// selection changes do not alter the parameter. An empty selection passes an empty
				// list.
				param.put("KEY_SELECTED_ISCSI_PATHS",
						new ArrayList<Object>(((SJctrExsIscsiPathsTopTableModel) getDataObjectModel(KEY_ISCSI_TABLE)).getSelectedRowData()));
				// The dialog is only queued through addUpdateDisp; it is shown when the queued
				// displays are processed.
				addUpdateDisp(createDialog(SJctrTestLoginIscsiTargetDC.class, param));
			}
		});
		actions.addDataModel(KEY_TEST_LOGIN_ISCSI_TARGET, testLogin);
		addDataObjectModel(KEY_ACTION, actions);
	}

	/**
	 * The class parameter is final because the anonymous listener captures it. Each button differs
	 * only in that class.
	 */
	private SJctrButtonDataModel createButton(final Class<? extends SJctrSubWizard> subWizard) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// A new authorize object is made on each click, with the owner's current
				// container. When it is not enabled, the click does nothing and no message is
				// shown.
				SJctrAuthorize authorize = new SJctrUvmAuthorize();
				authorize.setContainer(getOwner().getAuthorizeContainer());
				if (authorize.isEnable()) {
					makeWizard(subWizard);
				}
			}
		});
		return button;
	}

	/**
	 * Opens a path wizard with the paths selected in the table.
	 */
	public SJctrRelatedDispDataObject makeWizard(Class<? extends SJctrSubWizard> subWizard) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The wizard receives the selected rows of COM_TABLE under KEY_SELECT_EXT_PATH, copied at
		// call time.
		param.put(KEY_SELECT_EXT_PATH,
				new ArrayList<Object>(((SJctrExsExtPathsTableModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData()));
		SJctrRelatedDispDataObject related = createWizard(subWizard, param);
		// The display object is both queued and returned, so a caller outside the buttons can open
		// a wizard and keep hold of it.
		addUpdateDisp(related);
		return related;
	}

	/**
	 * Besides the data of the columns, the table makes its rows from the resource groups, the path
	 * groups and the external volumes.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The three kinds are added to the set returned by the superclass, so that set must accept
		// additions.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(createDirect(new SJmoGetRSGgetAllRsgs()));
		set.add(createDirect(new SJmoGetExdPathGroupInfoMgr()));
		set.add(createDirect(new SJmoGetExdVolumeInfoMgr()));
		return set;
	}

	public static SJctrGetDirectWrapper createDirect(SJmoGetKind_IF kind) {
		// Each fetch has a null second argument and an empty search-term list. The method is
		// static so it can be called without an instance of this window.
		return new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()));
	}
}
