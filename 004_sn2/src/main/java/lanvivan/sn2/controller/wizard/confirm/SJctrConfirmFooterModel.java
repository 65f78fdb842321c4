package lanvivan.sn2.controller.wizard.confirm;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * Footer of the confirm page of a wizard: Back, Apply and Cancel, and the check box that moves to
 * the task list after Apply.
 */
public class SJctrConfirmFooterModel extends SJctrFooterDataModel {

	/** Buttons of the confirm page */
	private static final Set<Button> BGO_CONFIRM = Collections.unmodifiableSet(EnumSet.of(Button.BACK, Button.APPLY,
			Button.CANCEL));
	/** Key of the check box "go to the task list" */
	public static final String KEY_JUMP_TASK = "COM_JUMP_TASK";
	/** Guidance of the check box */
	private static final String GUID_JUMP_TASK = "GOTO_TASKS_WINDOW";

	private final SJctrCheckBoxDataModel jumpTask = new SJctrCheckBoxDataModel();

	public SJctrConfirmFooterModel() {
		super(BGO_CONFIRM);
		addDataModel(KEY_JUMP_TASK, jumpTask);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		jumpTask.setLabel(util.getGuidance(GUID_JUMP_TASK));
	}

	/**
	 * Return whether the task list is shown after Apply.
	 * @return true: move to the task list
	 */
	public boolean isJumpTaskWindow() {
		return jumpTask.isSelect();
	}
}
