package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm page of the add external volumes wizard: the paths of the path group the volumes are
 * added through (SJctrAddExtPathsConfirmTableModel, from the confirm data
 * SJctrAddExtVolsConfirmData).
 */
public class SJctrAddExtVolsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 0x011001AF;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrAddExtVolsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrAddExtPathsConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("MAP_EXT_VOL");
	}
}
