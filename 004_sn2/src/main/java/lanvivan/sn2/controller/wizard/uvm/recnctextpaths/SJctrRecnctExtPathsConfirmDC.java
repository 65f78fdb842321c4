package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsConfirmDC;

/**
 * Confirm page of the reconnect external paths wizard: the paths to check and reconnect
 * (COM_TABLE): SJctrRecnctExtPathsConfirmTableModel for Fibre paths,
 * SJctrRecnctExtiSCSIPathsConfirmTableModel for iSCSI paths.
 */
public class SJctrRecnctExtPathsConfirmDC extends SJctrDiscnctExtPathsConfirmDC {

	public static final int DISP_ID = 0x011001EF;

	public SJctrRecnctExtPathsConfirmDC() {
		super(DISP_ID);
	}

	@Override
	public void setIscsi(boolean iscsi) {
		addDataObjectModel(KEY_TABLE, iscsi ? new SJctrRecnctExtiSCSIPathsConfirmTableModel() : new SJctrRecnctExtPathsConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("RECONNECT_EXT_PATHS");
	}
}
