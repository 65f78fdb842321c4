/*
 * Holds the tiering settings in one model: the tier management radio, interval combo, monitoring
 * start and end texts, monitoring mode combo and relocation speed combo. Selecting a tier
 * management or an interval sends TIERTYPE or EXEINT to the page. initTierTypeArea resets every
 * value to its default and sets enablement from iEvent. refCycleTime and refMonitoringPeriod then
 * work out which fields are enabled from the radio's current state.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Tiering settings of the pools to make: tier management (COM_AUTO, COM_MANUAL), execution
 * interval (hours), monitoring period ("hh:mm" to "hh:mm", for the 24 hour interval), monitoring
 * mode and relocation speed (1 to 5). They may be set when tiering is chosen (iEvent 1).
 */
public class SJctrCreatePoolsTierTypeArea extends SJctrSimpleDataModel {

	/**
	 * The execution intervals in hours. "24" is the default, and it is the only one that enables
	 * the monitoring period.
	 */
	private static final String[] EXE_INT = { "0.5", "1", "2", "4", "8", "24" };

	/**
	 * Relocation speed selected by default, out of the keys 1 to 5.
	 */
	private static final byte RELOCATION_SPEED_DEFAULT = 3;

	private final SJctrRadioButtonGroupDataModel tierTypeRadio = new SJctrRadioButtonGroupDataModel();

	private final SJctrComboBoxDataModel exeIntCombo = new SJctrComboBoxDataModel();

	private final SJctrTextBoxDataModel startTimeTextBox = new SJctrTextBoxDataModel();

	private final SJctrTextBoxDataModel endTimeTextBox = new SJctrTextBoxDataModel();

	private final SJctrComboBoxDataModel monModeCombo = new SJctrComboBoxDataModel();

	private final SJctrComboBoxDataModel relocationSpeedCombo = new SJctrComboBoxDataModel();

	public SJctrCreatePoolsTierTypeArea() {
		tierTypeRadio.add("COM_AUTO");
		tierTypeRadio.add("COM_MANUAL");
		addDataModel("COM_TIER_TYPE_RDO", tierTypeRadio);
		addDataModel("COM_EXECUT_INTERVAL", exeIntCombo);
		// The start and end texts are nested in a sub-model under COM_MONITOR_PERIOD.
		SJctrSimpleDataModel monPeriod = new SJctrSimpleDataModel();
		monPeriod.addDataModel("COM_START_TIME", startTimeTextBox);
		monPeriod.addDataModel("COM_END_TIME", endTimeTextBox);
		addDataModel("COM_MONITOR_PERIOD", monPeriod);
		addDataModel("COM_MONITOR_MODE", monModeCombo);
		addDataModel("COM_RELOCA_SPEED", relocationSpeedCombo);
		// Both listeners fire only on selection, not on deselection.
		tierTypeRadio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.TIERTYPE);
				}
			}
		});
		exeIntCombo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.EXEINT);
				}
			}
		});
	}

	/**
	 * @param iEvent 1 tiering is chosen (the settings may be changed), else they are shown off
	 */
	public void initTierTypeArea(int iEvent) {
		SJctrComUtility util = getComUtility();
		// Only iEvent 1 enables the settings; any other value shows the defaults with the fields
		// off.
		boolean bEnable = (iEvent == 1);
		tierTypeRadio.setEnable(bEnable);
		// Automatic management is reselected on every init, whatever was chosen before.
		tierTypeRadio.setSelect("COM_AUTO");
		// The combos are emptied before they are refilled, so calling init again does not
		// duplicate items.
		exeIntCombo.removeAllItems();
		for (String strExeInt : EXE_INT) {
			exeIntCombo.addItem(strExeInt);
		}
		exeIntCombo.setSelection("24");
		// The default monitoring period is the whole day.
		startTimeTextBox.setValue("00:00");
		endTimeTextBox.setValue("23:59");
		monModeCombo.removeAllItems();
		monModeCombo.addItem(util.getGuidance("CONTINUOUS_MODE"));
		monModeCombo.addItem(util.getGuidance("PERIOD_MODE"));
		monModeCombo.setSelection(util.getGuidance("PERIOD_MODE"));
		relocationSpeedCombo.removeAllItems();
		// The key is the number as text, "1" to "5", and the text shown comes from the pool
		// utility.
		for (byte item = 1; item <= 5; item++) {
			relocationSpeedCombo.addItem(String.valueOf(item), util.getPoolUtility().toRelocationSpeedDisplay(item));
		}
		relocationSpeedCombo.setSelection(String.valueOf(RELOCATION_SPEED_DEFAULT));
		exeIntCombo.setEnable(bEnable);
		monModeCombo.setEnable(bEnable);
		relocationSpeedCombo.setEnable(bEnable);
		// Called last because it reads the radio and interval just set. With iEvent 1, AUTO and
		// "24" it enables both times; otherwise they are off.
		refMonitoringPeriod();
	}

	/** The execution interval applies to automatic tier management only. */
	public void refCycleTime() {
		// For example, an enabled radio with COM_MANUAL selected turns the interval off, and a
		// disabled radio turns it off whatever is selected.
		exeIntCombo.setEnable(tierTypeRadio.isEnable() && tierTypeRadio.isSelect("COM_AUTO"));
	}

	/** The monitoring period applies to automatic tier management every 24 hours only. */
	public void refMonitoringPeriod() {
		// For example, AUTO with "8" turns the times off, and AUTO with "24" turns them on.
		boolean bEnable = tierTypeRadio.isEnable() && tierTypeRadio.isSelect("COM_AUTO") && "24".equals(exeIntCombo.getSelection());
		startTimeTextBox.setEnable(bEnable);
		endTimeTextBox.setEnable(bEnable);
	}

	public SJctrRadioButtonGroupDataModel getTierManagement() {
		return tierTypeRadio;
	}

	public String getStrTierTypeSelct() {
		return tierTypeRadio.getSelect();
	}

	public String getStrExeInt() {
		return exeIntCombo.getSelection();
	}

	public String getStrStartTimeTextBox() {
		return startTimeTextBox.getValue();
	}

	public String getStrEndTimeTextBox() {
		return endTimeTextBox.getValue();
	}

	public String getStrMonMode() {
		return monModeCombo.getSelection();
	}

	public byte getRelocationSpeed() {
		String strRelocationSpeed = relocationSpeedCombo.getSelection();
		// Gives -1 when nothing is selected; otherwise it parses the selected key, so "3" gives 3.
		return (strRelocationSpeed == null || strRelocationSpeed.isEmpty()) ? -1 : Byte.parseByte(strRelocationSpeed);
	}

	public void setTierTypeEventListner(boolean bFlg) {
		tierTypeRadio.setEnableListener(bFlg);
	}

	public void setExeIntEventListner(boolean bFlg) {
		exeIntCombo.setEnableListener(bFlg);
	}
}
