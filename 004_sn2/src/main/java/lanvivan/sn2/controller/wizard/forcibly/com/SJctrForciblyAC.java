package lanvivan.sn2.controller.wizard.forcibly.com;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Apply controller of an operation that may also be run forcibly (without the safety checks of
 * the storage system): it is forcible when the wizard that queues it is the forcible one.
 */
public abstract class SJctrForciblyAC extends SJctrApplyController {

	/** Safety check option: checked */
	public static final int SAFETY_CHECK = 0;
	/** Safety check option: not checked (forcibly) */
	public static final int SAFETY_CHECK_FORCIBLY = 1;

	private boolean bForcibly = false;

	/**
	 * @param subWizard Sub-wizard that queues this controller
	 * @param forciblyClass The forcible sub-wizard of the operation
	 */
	public void setBForcibly(SJctrSubWizard subWizard, Class<? extends SJctrSubWizard> forciblyClass) {
		bForcibly = forciblyClass.isInstance(subWizard);
	}

	public boolean getBForcibly() {
		return bForcibly;
	}

	/** The safety check option sent with the operation. */
	public int getForciblyInt() {
		return bForcibly ? SAFETY_CHECK_FORCIBLY : SAFETY_CHECK;
	}
}
