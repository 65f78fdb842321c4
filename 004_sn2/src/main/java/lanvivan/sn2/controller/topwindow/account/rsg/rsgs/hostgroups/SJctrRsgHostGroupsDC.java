/*
 * Shows the host groups and iSCSI targets of the group chosen in the resource group list.
 * getNeedModelKind names three reads: port detail, port host group info and port iSCSI target
 * info. checkConstructData takes those reads through SJctrRsgUtility and joins them with the
 * group's host group list to form the table rows. The add button only carries the ADD_RESOURCES
 * message.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.hostgroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscDC;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;

/**
 * Host groups and iSCSI targets of the resource group chosen (COM_TABLE); the add button
 * (COM_ADD) starts the Add Resources wizard for the group.
 */
public class SJctrRsgHostGroupsDC extends SJctrRsgRscDC {

	public static final int DISP_ID = SJctrAccountRsgDataMacro.DISP_ID_V27_5;

	public SJctrRsgHostGroupsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRsgHostGroupsTableModel());
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		add.setMessage(RSG_RSC_MSG.ADD_RESOURCES);
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_ADD, add);
	}

	@Override
	protected List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// These three kinds are the data that the SJctrRsgUtility lookups in checkConstructData
		// read from this controller.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		// Rows are rebuilt in full from the group's host groups on each call and pushed into the
		// table. The method always returns true, so construction never stops here.
		List<SJctrRsgHostGroupIscsiTargetInfo> rows = SJctrRsgUtility.createRsgHgIscsiInfoList(getRsg().getHostGrps(),
				SJctrRsgUtility.getSJmoPortDetail(this), SJctrRsgUtility.getSJmoPortHostGroupInfo(this),
				SJctrRsgUtility.getSJmoPortIscsiTargetInfo(this));
		((SJctrRsgHostGroupsTableModel) getDataObjectModel(KEY_TABLE)).setBasicDataList(rows);
		return true;
	}
}
