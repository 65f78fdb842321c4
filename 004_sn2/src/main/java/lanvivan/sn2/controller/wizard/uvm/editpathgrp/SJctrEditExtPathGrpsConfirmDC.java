package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm page of the edit external path group wizard: the new paths of the path group in priority
 * order (SJctrEditExtPathsConfirmTableModel, from the confirm data SJctrEditExtPathGrpsConfirmData).
 */
public class SJctrEditExtPathGrpsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 0x011001BF;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrEditExtPathGrpsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrEditExtPathsConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_EXT_PATH_GROUP");
	}
}
