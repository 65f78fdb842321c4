package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm page of the edit external WWNs wizard: the paths to the target ports with their new
 * values (COM_TABLE): SJctrEditExtWwnsConfirmTableModel for Fibre target ports,
 * SJctrEditExtiSCSITargetConfirmTableModel for iSCSI targets.
 */
public class SJctrEditExtWwnsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 0x011001CF;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrEditExtWwnsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrEditExtWwnsConfirmTableModel());
	}

	/**
	 * Shows the table of iSCSI targets (true) or of Fibre target ports.
	 */
	public void setIscsi(boolean iscsi) {
		addDataObjectModel(KEY_TABLE, iscsi ? new SJctrEditExtiSCSITargetConfirmTableModel() : new SJctrEditExtWwnsConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_EXT_WWNS");
	}
}
