package lanvivan.sn2.controller.topwindow.ldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;

/**
 * Logical devices window (display 1281, the display the LDEV wizards know as the LDEV list): the
 * LDEV summary (COM_SUMMARY, SJctrLdevSummaryModel), the LDEVs (COM_TABLE, SJctrLdevTableModel;
 * the LDEV ID of a row links to its LDEV properties dialog) and the LDEV operations (COM_ACTION,
 * one button for each action key). An operation opens its sub-wizard with the LDEVs selected in
 * the table (cache KEY_SELECT_LDEV_INDEX) when its Authorize allows it.
 * <p>
 * Create LDEVs is not offered here: from this display it makes LDEVs in parity groups, and the
 * wizard has no part for that (it is offered from the pools window).
 */
public class SJctrLdevsDC extends SJctrDataController {

	public static final int DISP_ID = 1281;

	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION = "COM_ACTION";

	/** Cache key of the LDEVs an operation is opened with */
	public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";
	/** Cache key of the display an operation is opened from */
	public static final String KEY_SELECT_DISPID = "KEY_SELECT_DISPID";

	private static final SJctrActionDefine[] LDEV_ACT = { SJctrActionDefine.ACT_EDITLDEV,
			SJctrActionDefine.ACT_DELETELDEV, SJctrActionDefine.ACT_FORMATLDEV, SJctrActionDefine.ACT_SHREDLDEV };

	public SJctrLdevsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_SUMMARY, new SJctrLdevSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrLdevTableModel());
		SJctrSimpleDataModel actions = new SJctrSimpleDataModel();
		for (final SJctrActionDefine action : LDEV_ACT) {
			SJctrButtonDataModel button = new SJctrButtonDataModel();
			button.addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (action.getSubWizard() != null && action.getAuthorize(getOwner()).isEnable()) {
						SJctrRelatedDispDataObject related = createWizard(action.getSubWizard(), createWizardParam());
						addUpdateDisp(related);
					}
				}
			});
			actions.addDataModel(action.getActionKey(), button);
		}
		addDataObjectModel(KEY_ACTION, actions);
	}

	/**
	 * The parameters an LDEV wizard is opened with: the LDEVs selected in the table and this
	 * display.
	 */
	public Map<String, List<?>> createWizardParam() {
		List<Object> selList = new ArrayList<Object>(
				((SJctrLdevTableModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData());
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_SELECT_LDEV_INDEX, selList);
		List<SJctrDispID> dispId = new ArrayList<SJctrDispID>();
		dispId.add(new SJctrDispID(DISP_ID));
		param.put(KEY_SELECT_DISPID, dispId);
		return param;
	}
}
