package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsSubWizard;

/**
 * Confirm data controller for assigning secondary volumes: the tables of the create TI pairs
 * confirm screen (the pairs with their S-VOLs, the S-VOLs unmapped), for the confirm data the
 * assign page caches (SJctrAssignSVolSubWizard.KEY_ASSIGN_SVOL_CONFIRMDATA).
 */
public class SJctrAssignSVolConfirmDC extends SJctrCreateTIPairConfirmDC {

	private static final int DISP_ID = 17832095;

	public SJctrAssignSVolConfirmDC() throws SJcException {
		super(DISP_ID);
	}

	@Override
	public List getCache(String key) {
		if (SJctrCreateTIPairsSubWizard.KEY_CREATE_TIPAIRS_CONFIRMDATA.equals(key)) {
			return super.getCache(SJctrAssignSVolSubWizard.KEY_ASSIGN_SVOL_CONFIRMDATA);
		}
		return super.getCache(key);
	}
}
