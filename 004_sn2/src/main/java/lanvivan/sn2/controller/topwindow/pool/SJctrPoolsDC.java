package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.pool.edittieringpolicies.SJctrEditTieringPoliciesSubWizard;

/**
 * Pools window (display 2305): the pools (SJctrPoolsTableModel) and the pool operations. Each
 * operation (its action key, COM_ACTION) opens its sub-wizard with the pools selected (cache
 * KEY_CLASS_POOL_INDEX and KEY_SELECT_POOL_INDEX) when its Authorize allows it; the name of a pool
 * links to its pool volumes and virtual volumes (SJctrPLTabDC).
 */
public class SJctrPoolsDC extends SJctrDataController {

	public static final int DISP_ID = 2305;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION = "COM_ACTION";

	/** Key of the edit tiering policies operation, which has no action definition */
	public static final String KEY_EDIT_TIERING_POLICIES = "EDIT_TIERING_POLICIES";

	private static final SJctrActionDefine[] POOL_ACT = { SJctrActionDefine.ACT_CREATEPOOLS,
			SJctrActionDefine.ACT_EXPANDPOOL, SJctrActionDefine.ACT_EDITPOOLS, SJctrActionDefine.ACT_DELETEPOOLS,
			SJctrActionDefine.ACT_STOPSHRINKINGPOOLS, SJctrActionDefine.ACT_CREATELDEV };

	public SJctrPoolsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrPoolsTableModel());
		SJctrSimpleDataModel actions = new SJctrSimpleDataModel();
		for (final SJctrActionDefine action : POOL_ACT) {
			actions.addDataModel(action.getActionKey(), createButton(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (action.getAuthorize(getOwner()).isEnable()) {
						makeWizard(action.getSubWizard());
					}
				}
			}));
		}
		actions.addDataModel(KEY_EDIT_TIERING_POLICIES, createButton(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				makeWizard(SJctrEditTieringPoliciesSubWizard.class);
			}
		}));
		addDataObjectModel(KEY_ACTION, actions);
	}

	private static SJctrButtonDataModel createButton(SJctrItemSelectListener listener) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(listener);
		return button;
	}

	/**
	 * Opens a pool wizard with the pools selected in the table.
	 */
	private void makeWizard(Class<? extends SJctrSubWizard> subWizard) {
		List<?> selList = new ArrayList<Object>(((SJctrPoolsTableModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData());
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrPoolUtility.KEY_CLASS_POOL_INDEX, selList);
		param.put("KEY_SELECT_POOL_INDEX", selList);
		List<Integer> dispId = new ArrayList<Integer>();
		dispId.add(Integer.valueOf(DISP_ID));
		param.put(SJctrPoolUtility.KEY_DISPID, dispId);
		param.put("KEY_SELECT_DISPID", Collections.singletonList(new SJctrDispID(DISP_ID)));
		SJctrRelatedDispDataObject related = createWizard(subWizard, param);
		addUpdateDisp(related);
	}

}
