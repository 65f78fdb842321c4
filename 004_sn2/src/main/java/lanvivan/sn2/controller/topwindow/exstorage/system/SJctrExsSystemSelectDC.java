package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpsTableModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmAuthorize;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * Window of one external storage system (display 2818), reached with the ID of the storage
 * system as parameter: its path groups (SJctrExsSystemPathGrpsTableModel). The add external
 * volumes operation (its action key) opens its wizard for the storage system, the edit path group
 * operation for the path group selected (cache KEY_SELECT_PATH_GROUP).
 */
public class SJctrExsSystemSelectDC extends SJctrDataController {

	public static final int DISP_ID = 2818;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION = "COM_ACTION";

	public static final String KEY_EDIT_EXT_PATH_GROUP = "EDIT_EXT_PATH_GROUP";

	/** Cache key of the external storage system a wizard works on */
	public static final String KEY_SELECT_SUBSYSTEM = "KEY_SELECT_SUBSYSTEM";
	/** Cache key of the path group a wizard works on */
	public static final String KEY_SELECT_PATH_GROUP = "KEY_SELECT_PATH_GROUP";

	private int selectSystem = -1;

	public SJctrExsSystemSelectDC() throws SJcException {
		this(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrExsSystemPathGrpsTableModel());
	}

	protected SJctrExsSystemSelectDC(int dispId) throws SJcException {
		super(dispId);
		SJctrSimpleDataModel actions = new SJctrSimpleDataModel();
		final SJctrActionDefine addAction = SJctrActionDefine.ACT_MAPEXTVOL;
		actions.addDataModel(addAction.getActionKey(), createButton(addAction.getSubWizard()));
		actions.addDataModel(KEY_EDIT_EXT_PATH_GROUP, createButton(SJctrEditExtPathGrpsSubWizard.class));
		addDataObjectModel(KEY_ACTION, actions);
	}

	private SJctrButtonDataModel createButton(final Class<? extends SJctrSubWizard> subWizard) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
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
	 * Opens a wizard for the storage system and the path groups selected.
	 */
	public SJctrRelatedDispDataObject makeWizard(Class<? extends SJctrSubWizard> subWizard) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		List<Integer> system = new ArrayList<Integer>();
		system.add(Integer.valueOf(selectSystem));
		param.put(KEY_SELECT_SUBSYSTEM, system);
		param.put(KEY_SELECT_PATH_GROUP, getSelectPathGroupList());
		SJctrRelatedDispDataObject related = createWizard(subWizard, param);
		addUpdateDisp(related);
		return related;
	}

	/**
	 * @return the path groups a wizard opened from this window works on: those selected
	 */
	protected List<?> getSelectPathGroupList() {
		return new ArrayList<Object>(((SJctrExsSystemPathGrpsTableModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData());
	}

	/**
	 * @param args the numbers among the parameters: the external storage system
	 */
	@Override
	public void setParameter(Object... args) {
		List<Integer> numbers = toNumbers(args);
		if (!numbers.isEmpty() && numbers.get(0).intValue() != selectSystem) {
			selectSystem = numbers.get(0).intValue();
			clearData();
		}
	}

	public int getSelectSystem() {
		return selectSystem;
	}

	/**
	 * @return the parameters of a display that are numbers, in their order
	 */
	public static List<Integer> toNumbers(Object... args) {
		List<Integer> ret = new ArrayList<Integer>();
		if (args != null) {
			for (Object arg : args) {
				if (arg instanceof Number) {
					ret.add(Integer.valueOf(((Number) arg).intValue()));
				}
			}
		}
		return ret;
	}

	/**
	 * Besides the data of the columns, the table makes its rows from the resource groups, the
	 * physical paths and the external volumes.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetRSGgetAllRsgs()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdPhysicalPathInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdVolumeInfoMgr()));
		return set;
	}
}
