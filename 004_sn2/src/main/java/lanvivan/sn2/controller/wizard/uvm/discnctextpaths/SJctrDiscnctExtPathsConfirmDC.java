package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm page of the disconnect external paths wizard: the paths to disconnect (COM_TABLE):
 * SJctrDiscnctExtPathsConfirmTableModel for Fibre paths, SJctrDiscnctExtiSCSIPathsConfirmTableModel
 * for iSCSI paths.
 */
public class SJctrDiscnctExtPathsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 0x011001DF;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrDiscnctExtPathsConfirmDC() {
		this(DISP_ID);
	}

	protected SJctrDiscnctExtPathsConfirmDC(int dispId) {
		super(dispId);
		setIscsi(false);
	}

	/**
	 * Shows the table of iSCSI paths (true) or of Fibre paths.
	 */
	public void setIscsi(boolean iscsi) {
		addDataObjectModel(KEY_TABLE, iscsi ? new SJctrDiscnctExtiSCSIPathsConfirmTableModel() : new SJctrDiscnctExtPathsConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("DISCONNECT_EXT_PATHS");
	}
}
