/*
 * Lists the parity groups (VDEVs) of the chosen resource group. getNeedModelKind requests parity
 * group detail and parity group encryption data. checkConstructData joins them with the group's
 * VDEV list into rows through SJctrRsgUtility and hands those rows to the table. The add button
 * only carries the ADD_RESOURCES message.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.paritygroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscDC;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;

/**
 * Parity groups of the resource group chosen (COM_TABLE); the add button (COM_ADD) starts the Add
 * Resources wizard for the group.
 */
public class SJctrRsgParityGroupsDC extends SJctrRsgRscDC {

	public static final int DISP_ID = SJctrAccountRsgDataMacro.DISP_ID_V27_2;

	public SJctrRsgParityGroupsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRsgPgsTableModel());
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		add.setMessage(RSG_RSC_MSG.ADD_RESOURCES);
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_ADD, add);
	}

	@Override
	protected List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// These two kinds are the data that getSJmoPgDetail and getSJmoPgEncryptionInfo read in
		// checkConstructData.
		list.add(SJmoGetPgDetail.class);
		list.add(SJmoGetPgEncryptionInfo.class);
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		// This view supplies only the group's VDEVs, the parity group detail and the encryption
		// info; the other six arguments are null. The raw List casts let both model lists pass to
		// the utility's parameter types.
		List<SJctrRsgPgInfo> rows = SJctrRsgUtility.createRsgPgInfoList(getRsg().getVdevs(),
				(List) SJctrRsgUtility.getSJmoPgDetail(this), null, null, null,
				(List) SJctrRsgUtility.getSJmoPgEncryptionInfo(this), null, null, null);
		((SJctrRsgPgsTableModel) getDataObjectModel(KEY_TABLE)).setBasicDataList(rows);
		return true;
	}
}
