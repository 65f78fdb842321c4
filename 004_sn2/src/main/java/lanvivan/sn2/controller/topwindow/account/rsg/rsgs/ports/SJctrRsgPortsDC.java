/*
 * Lists the ports of the chosen resource group. getNeedModelKind requests only port detail, and
 * checkConstructData joins it with the group's port list into rows through SJctrRsgUtility. The
 * add button only carries the ADD_RESOURCES message.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.ports;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscDC;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * Ports of the resource group chosen (COM_TABLE); the add button (COM_ADD) starts the Add
 * Resources wizard for the group.
 */
public class SJctrRsgPortsDC extends SJctrRsgRscDC {

	public static final int DISP_ID = SJctrAccountRsgDataMacro.DISP_ID_V27_4;

	public SJctrRsgPortsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRsgPortsTableModel());
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		add.setMessage(RSG_RSC_MSG.ADD_RESOURCES);
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_ADD, add);
	}

	@Override
	protected List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Port detail is the only data read, by getSJmoPortDetail in checkConstructData.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		// Rows are rebuilt from the group's ports on each call. The method always returns true, so
		// construction never stops here.
		List<SJctrRsgPortInfo> rows = SJctrRsgUtility.createRsgPortInfoList(getRsg().getPorts(),
				SJctrRsgUtility.getSJmoPortDetail(this));
		((SJctrRsgPortsTableModel) getDataObjectModel(KEY_TABLE)).setBasicDataList(rows);
		return true;
	}
}
