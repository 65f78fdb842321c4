package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsSubWizard;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Ports window (display 1537): the ports (COM_TABLE, SJctrPortTableModel; the name of a port links
 * to its window, SJctrPortSelectDC) and the port operations (COM_ACTION). Edit ports
 * (ACT_EDITPORT) opens its sub-wizard with the ports selected in the table
 * (SJctrEditPortsSelectData) when its Authorize allows it; with an iSCSI port among them it
 * opens SJctrEditIscsiPortsSubWizard, which refuses the other ports.
 */
public class SJctrPortsDC extends SJctrDataController {

	public static final int DISP_ID = 1537;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION = "COM_ACTION";

	public SJctrPortsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrPortTableModel());
		SJctrSimpleDataModel actions = new SJctrSimpleDataModel();
		final SJctrActionDefine action = SJctrActionDefine.ACT_EDITPORT;
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (action.getSubWizard() != null && action.getAuthorize(getOwner()).isEnable()) {
					SJctrRelatedDispDataObject related = createWizard(editPortsWizard(action), createEditPortsParam());
					addUpdateDisp(related);
				}
			}
		});
		actions.addDataModel(action.getActionKey(), button);
		addDataObjectModel(KEY_ACTION, actions);
	}

	private Class<? extends SJctrSubWizard> editPortsWizard(SJctrActionDefine action) {
		for (Object row : ((SJctrPortTableModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData()) {
			if (SJctrPortUtility.isIscsiPort((SJmoPortDetail) row)) {
				return SJctrEditIscsiPortsSubWizard.class;
			}
		}
		return action.getSubWizard();
	}

	/**
	 * The parameters edit ports is opened with: the ports selected in the table.
	 */
	public Map<String, List<?>> createEditPortsParam() {
		List<SJmoPortIndex> ports = new ArrayList<SJmoPortIndex>();
		for (Object row : ((SJctrPortTableModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData()) {
			SJmoPortIndex port = new SJmoPortIndex();
			port.setSPort(((SJmoPortDetail) row).getSPort());
			ports.add(port);
		}
		SJctrEditPortsSelectData select = new SJctrEditPortsSelectData();
		select.setPortIndexList(ports);
		List<SJctrEditPortsSelectData> list = new ArrayList<SJctrEditPortsSelectData>();
		list.add(select);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrEditPortsSelectData.class.getName(), list);
		return param;
	}
}
