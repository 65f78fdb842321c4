package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.Collection;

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

	/**
	 * The create TI pairs confirm tables read the confirm data through the proxy under
	 * KEY_CREATE_TIPAIRS_CONFIRMDATA: the assign page's confirm data is put there.
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		getProxy().putCache(SJctrCreateTIPairsSubWizard.KEY_CREATE_TIPAIRS_CONFIRMDATA,
				getCache(SJctrAssignSVolSubWizard.KEY_ASSIGN_SVOL_CONFIRMDATA));
		super.makeDataObjectModel(keyList);
	}
}
