/*
 * Base authorization in which each of the three checks calls an overridable hook that returns true
 * here, so a subclass changes only the hooks it needs. It also keeps the last refusal reason and
 * the container set through setContainer.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcMessage;

/**
 * Base of the checks: subclasses override isEnablePP / isEnableRole / isEnableResource; a check
 * that is not overridden passes.
 */
public class SJctrDefaultAuthorize implements SJctrAuthorize {
	private static final String NO_REASON = "0";

	/**
	 * This stays null until setContainer is called, so a subclass reading getContainer before that
	 * gets null.
	 */
	private SJctrAuthorizeContainer container = null;
	/**
	 * This starts as a message whose three IDs are all "0", so getLastReason has a value before
	 * any subclass calls setLastReason.
	 */
	private SJcMessage lastReason = new SJcMessage(NO_REASON, NO_REASON, NO_REASON);

	@Override
	public boolean chkPP() {
		return isEnablePP();
	}

	@Override
	public boolean chkRole() {
		return isEnableRole();
	}

	@Override
	public boolean chkResource() {
		return isEnableResource();
	}

	protected boolean isEnablePP() {
		return true;
	}

	protected boolean isEnableRole() {
		return true;
	}

	protected boolean isEnableResource() {
		return true;
	}

	@Override
	public SJcMessage getLastReason() {
		return lastReason;
	}

	protected void setLastReason(SJcMessage reason) {
		this.lastReason = reason;
	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		this.container = container;
	}

	protected SJctrAuthorizeContainer getContainer() {
		return container;
	}
}
