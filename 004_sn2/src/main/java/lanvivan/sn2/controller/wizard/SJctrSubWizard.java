/*
 * Base class for one wizard operation. Every method has a default, so a subclass overrides only
 * what it needs, except the task name guidance, which it must supply. The defaults give no pages,
 * no confirm class, a null getRequireRoll, an empty model direct set, no init parameter error, no
 * next actions and the pass ID DISABLE. The wizard window and the unit selection are plain fields
 * set from outside.
 */
package lanvivan.sn2.controller.wizard;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * One operation of a wizard: its pages, its confirm page and its task name. On confirming it adds
 * its apply controllers and confirm pages to the wizard (constructConfirmData).
 */
public abstract class SJctrSubWizard {
	public static final String PASS_ID_DISABLE = "DISABLE";

	private SJctrWizardWindowDC wizardWindow = null;
	private String unitSelect = null;

	/**
	 * Returns a new empty array on each call, never null.
	 */
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}

	public Class<?> getConfirmClass() {
		return null;
	}

	public abstract SJctrGuidance getTaskNameGuidance();

	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	}

	public short[] getRequireRoll() {
		return null;
	}

	public Set<SJctrGetDirectWrapper> getModelDirect() {
		return new HashSet<SJctrGetDirectWrapper>();
	}

	public SJctrError checkInitParam(Object param) {
		return null;
	}

	public SJctrActionDefine[] getActionList() {
		return new SJctrActionDefine[0];
	}

	public String getPassId() {
		return PASS_ID_DISABLE;
	}

	public boolean hasPassDetailId() {
		return false;
	}

	public short getPassDetailId() {
		return 0;
	}

	public String getPassGuidanceId() {
		return null;
	}

	public Integer getPassIconId() {
		return null;
	}

	public SJctrWizardWindowDC getWizardWindow() {
		return wizardWindow;
	}

	public void setWizardWindow(SJctrWizardWindowDC wizardWindow) {
		this.wizardWindow = wizardWindow;
	}

	/**
	 * Reaches the utility through the wizard window's owner, so setWizardWindow must be called
	 * first or this throws a NullPointerException.
	 */
	protected SJctrComUtility getComUtility() {
		return wizardWindow.getOwner().getComUtility();
	}

	public String getUnitSelect() {
		return unitSelect;
	}

	public void setUnitSelect(String unitSelect) {
		this.unitSelect = unitSelect;
	}
}
