package lanvivan.sn2.controller.wizard.account.rsg.com;

/**
 * iSCSI target table of the resource group windows; rows (SJctrRsgIscsiTargetInfo) come only
 * from setBasicDataList.
 */
@SuppressWarnings("serial")
public class SJctrRsgIscsiTargetsTableModel extends SJctrRsgHostGroupsTableModel {

	@Override
	protected String getNamePartsId() {
		return SJctrAccountRsgDataMacro.GUID_HG_NAME_ISCSI_TARGET_ALIAS;
	}

	@Override
	protected String getIdPartsId() {
		return SJctrAccountRsgDataMacro.GUID_HG_ID_ISCSI_ID;
	}
}
