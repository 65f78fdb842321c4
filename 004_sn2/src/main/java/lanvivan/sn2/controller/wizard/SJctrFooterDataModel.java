package lanvivan.sn2.controller.wizard;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Footer of a wizard page or a dialog: a button model for each button of its group, under the key
 * of the button. Pressing a button sends the wizard message of the button. A wizard footer can
 * also offer the next tasks that may follow the wizard.
 */
public class SJctrFooterDataModel extends SJctrSimpleDataModel {

	/**
	 * Footer buttons, in the order they are shown, with the message each one sends.
	 */
	public enum Button {
		BACK(SJctrWizardDataController.WIZ_MSG.BACK),
		NEXT(SJctrWizardDataController.WIZ_MSG.NEXT),
		FINISH(SJctrWizardDataController.WIZ_MSG.FINISH),
		APPLY(SJctrWizardDataController.WIZ_MSG.APPLY),
		OK(SJctrWizardDataController.WIZ_MSG.OK),
		YES(SJctrWizardDataController.WIZ_MSG.YES),
		NO(SJctrWizardDataController.WIZ_MSG.NO),
		CANCEL(SJctrWizardDataController.WIZ_MSG.CANCEL),
		DLG_CANCEL(SJctrWizardDataController.WIZ_MSG.DLG_CANCEL),
		CLOSE(SJctrWizardDataController.WIZ_MSG.CLOSE);

		private final SJctrNotifyState message;

		private Button(SJctrNotifyState message) {
			this.message = message;
		}

		/**
		 * Return the message the button sends when pressed.
		 * @return Message state
		 */
		public SJctrNotifyState getMessage() {
			return message;
		}

		/**
		 * Return the key of the button model in the footer.
		 * @return Key
		 */
		public String getKey() {
			return "COM_" + name();
		}
	}

	/** Buttons of a dialog with a Close button */
	public static final Set<Button> BGO_CLOSE = Collections.unmodifiableSet(EnumSet.of(Button.CLOSE));
	/** Buttons of a dialog with OK and Cancel */
	public static final Set<Button> BGO_OKCANCEL = Collections.unmodifiableSet(EnumSet.of(Button.OK, Button.DLG_CANCEL));
	/** Buttons of a wizard page */
	public static final Set<Button> BGO_WIZARD = Collections.unmodifiableSet(EnumSet.of(Button.BACK, Button.NEXT,
			Button.FINISH, Button.CANCEL));

	/** Key of the choice of the next task */
	public static final String KEY_NEXT_TASK = "COM_NEXT_TASK";

	/** Button models */
	private final EnumMap<Button, SJctrButtonDataModel> buttonMap = new EnumMap<Button, SJctrButtonDataModel>(Button.class);

	/**
	 * Footer of a wizard page.
	 */
	public SJctrFooterDataModel() {
		this(BGO_WIZARD);
	}

	/**
	 * Footer with the given buttons.
	 * @param buttons Buttons
	 */
	public SJctrFooterDataModel(Set<Button> buttons) {
		super();
		for (Button button : EnumSet.copyOf(buttons.isEmpty() ? BGO_CLOSE : buttons)) {
			SJctrButtonDataModel model = new SJctrButtonDataModel();
			model.setMessage(button.getMessage());
			if (button == Button.NEXT || button == Button.FINISH) {
				model.setChangeCheck(true);
				model.setRollBackCheck(true);
			}
			buttonMap.put(button, model);
			addDataModel(button.getKey(), model);
		}
	}

	/**
	 * Return the model of a button.
	 * @param button Button
	 * @return Button model, null when the footer does not have the button
	 */
	public SJctrButtonDataModel getFooterButtonObject(Button button) {
		return buttonMap.get(button);
	}

	public void setEnableButton(Button button, boolean enable) {
		SJctrButtonDataModel model = buttonMap.get(button);
		if (model != null) {
			model.setEnable(enable);
		}
	}

	public void setRollBackCheck(Button button, boolean rollBackCheck) {
		SJctrButtonDataModel model = buttonMap.get(button);
		if (model != null) {
			model.setRollBackCheck(rollBackCheck);
		}
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		for (Map.Entry<Button, SJctrButtonDataModel> entry : buttonMap.entrySet()) {
			entry.getValue().setLabel(util.getGuidance(entry.getKey().name()));
		}
	}

	/**
	 * Offer the tasks that may follow the wizard; nothing is chosen at first.
	 * @param actions Next tasks (empty: none)
	 */
	public void initNextTask(SJctrActionDefine[] actions) {
		SJctrComboBoxDataModel combo = new SJctrComboBoxDataModel();
		SJctrComUtility util = getComUtility();
		if (actions != null) {
			for (SJctrActionDefine action : actions) {
				combo.addItem(action.getActionKey(), (util == null) ? action.getActionKey() : action.getGuidance(util));
			}
		}
		combo.setEnable(actions != null && actions.length > 0);
		addDataModel(KEY_NEXT_TASK, combo);
	}

	/**
	 * Return the next task chosen.
	 * @return Next task, null when none is chosen
	 */
	public SJctrActionDefine getNextTask() {
		SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel) getDataModel(KEY_NEXT_TASK);
		if (combo == null || combo.getSelection() == null) {
			return null;
		}
		return SJctrActionDefine.valueOf(combo.getSelection());
	}
}
