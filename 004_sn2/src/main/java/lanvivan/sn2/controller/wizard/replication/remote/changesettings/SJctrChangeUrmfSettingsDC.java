/*
 * Passes copy type 3 to the journal copy dialog and adds a CFW pull-down. initOptions fills that
 * pull-down and selects the first pair's CFW value in it. applyOptions writes the selected key
 * back to each pair.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changesettings;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;

/**
 * Change settings of journal copy pairs of mainframe volumes (URMF): as for UR, and the CFW.
 */
public class SJctrChangeUrmfSettingsDC extends SJctrChangeUrSettingsDC {

	private static final int DISP_ID = 0x0200F063;

	public SJctrChangeUrmfSettingsDC() {
		super(DISP_ID, 3);
		addDataObjectModel("COM_CFW", new SJctrComboBoxDataModel());
	}

	@Override
	protected void initOptions(SJctrCreateUniversalReplicatorPairVolInfo pair) {
		SJctrCreateRemotePairUtility.initCfwModel(this);
		// initCfwModel rebuilds the list with keys "0" and "1" and selects index 0, so the pair's
		// own value is selected after it.
		getCombo("COM_CFW").setSelection(String.valueOf(pair.getCFW()));
	}

	@Override
	protected void applyOptions(SJctrCreateUniversalReplicatorPairVolInfo pair) {
		// The selected key number is stored as the pair's CFW value.
		pair.setCFW(SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCombo("COM_CFW")));
	}
}
