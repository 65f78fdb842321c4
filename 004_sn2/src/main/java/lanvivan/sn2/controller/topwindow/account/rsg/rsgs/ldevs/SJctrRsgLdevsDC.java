/*
 * Lists the LDEVs of the chosen resource group. getNeedModelKind requests LDEV detail and virtual
 * LDEV data. checkConstructData then joins them with the group's LDEV list into rows, sets the
 * table's capacity unit from those rows, and hands the rows to the table.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.ldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscDC;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * LDEVs of the resource group chosen (COM_TABLE); the add button (COM_ADD) starts the Add
 * Resources wizard for the group.
 */
public class SJctrRsgLdevsDC extends SJctrRsgRscDC {

	public static final int DISP_ID = SJctrAccountRsgDataMacro.DISP_ID_V27_3;

	public SJctrRsgLdevsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRsgLdevsTableModel());
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		add.setMessage(RSG_RSC_MSG.ADD_RESOURCES);
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_ADD, add);
	}

	@Override
	protected List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// These two kinds are the data that getSJmoLdevDetail and getSJmoHUVMVirtualLdev read in
		// checkConstructData.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		list.add(SJmoGetHUVMVirtualLdev.class);
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		// The raw List cast lets the LDEV detail list pass to the utility's parameter type.
		List<SJctrRsgLdevInfo> rows = SJctrRsgUtility.createRsgLdevInfoList(getRsg().getLdevs(),
				(List) SJctrRsgUtility.getSJmoLdevDetail(this), SJctrRsgUtility.getSJmoHUVMVirtualLdev(this));
		SJctrRsgLdevsTableModel table = (SJctrRsgLdevsTableModel) getDataObjectModel(KEY_TABLE);
		// The unit is chosen from the finished rows before they are set on the table, so the table
		// already has its unit when the rows arrive.
		SJctrRsgUtility.makeLdevCapacityUnit(table, rows);
		table.setBasicDataList(rows);
		return true;
	}
}
