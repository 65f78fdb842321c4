/*
 * Subclass that passes copy type 1, so the base dialog builds no copy pace text box. It adds a
 * copy pace pull-down, CFW data and DFW pull-downs and a time stamp radio group, and fills them by
 * overriding the three hooks. initCopyPace fills these models and selects the first pair's tracks
 * and behavior bits. getCopyPace reads the pull-down key instead of a text value. applyOptions
 * writes the three bits to each pair, while the base class still handles fence level, initial copy
 * type and priority.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changesettings;

import java.util.BitSet;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;

/**
 * Change settings of remote copy pairs of mainframe volumes (TCMF): as for TC, the copy pace
 * chosen from a list, and the CFW data, the DFW to the S-VOL and the host I/O time stamp transfer.
 */
public class SJctrChangeTcmfSettingsDC extends SJctrChangeTcSettingsDC {

	/**
	 * Display ID passed to the base constructor.
	 */
	private static final int DISP_ID = 0x0200F061;

	/** Behavior bits of the CFW data, the DFW to the S-VOL and the time stamp transfer. */
	private static final int BIT_CFW_DATA = 0;

	private static final int BIT_DFW_TO_SVOL = 1;

	/**
	 * Bit 12 holds the time stamp setting; bits 2 and 3 are taken by the base fence level.
	 */
	private static final int BIT_HIO_TIME_STAMP = 12;

	public SJctrChangeTcmfSettingsDC() {
		super(DISP_ID, 1);
		addDataObjectModel("COM_COPY_PACE_LIST", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_CFW_DATA", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_DFW_TO_SVOL", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_HIO_TIME_STAMP_TRANS", new SJctrRadioButtonGroupDataModel());
	}

	@Override
	protected void initCopyPace(SJctrCreateTrueCopyPairVolInfo pair) {
		// Runs from the base checkStartData; each init sets its default choice, so the pair's
		// values must be selected afterwards.
		SJctrCreateRemotePairUtility.initCopyPacePllDownListDataModel(this);
		SJctrCreateRemotePairUtility.initCfwDataModel(this);
		SJctrCreateRemotePairUtility.initDfwToSvol(this);
		SJctrCreateRemotePairUtility.initHioTimeStampTransferModel(this);
		BitSet behavior = pair.getBehaviorBitSet();
		// Example: 15 tracks selects key "15", one of the keys "1" to "15" that the pull-down init
		// adds.
		getCombo("COM_COPY_PACE_LIST").setSelection(String.valueOf(pair.getITracks()));
		getCombo("COM_CFW_DATA").setSelection(behavior.get(BIT_CFW_DATA) ? "1" : "0");
		getCombo("COM_DFW_TO_SVOL").setSelection(behavior.get(BIT_DFW_TO_SVOL) ? "1" : "0");
		getTimeStampModel().setSelect(behavior.get(BIT_HIO_TIME_STAMP) ? "COM_ENABLE" : "COM_DISABLE");
	}

	@Override
	protected int getCopyPace() {
		// There is no range check, because the pull-down only offers keys 1 to 15.
		return SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCombo("COM_COPY_PACE_LIST"));
	}

	@Override
	protected void applyOptions(SJctrCreateTrueCopyPairVolInfo pair) {
		BitSet behavior = pair.getBehaviorBitSet();
		behavior.set(BIT_CFW_DATA, SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCombo("COM_CFW_DATA")) == 1);
		behavior.set(BIT_DFW_TO_SVOL, SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getCombo("COM_DFW_TO_SVOL")) == 1);
		// Any selection other than COM_ENABLE clears the bit.
		behavior.set(BIT_HIO_TIME_STAMP, "COM_ENABLE".equals(getTimeStampModel().getSelect()));
	}

	private SJctrRadioButtonGroupDataModel getTimeStampModel() {
		return (SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_HIO_TIME_STAMP_TRANS");
	}
}
