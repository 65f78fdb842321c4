package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcMessage;

/**
 * 判定の基本です。継承クラスは isEnablePP / isEnableRole / isEnableResource を上書きします。
 * 上書きしない判定は可になります。
 */
public class SJctrDefaultAuthorize implements SJctrAuthorize {

	/** 理由なし */
	private static final String NO_REASON = "0";

	private SJctrAuthorizeContainer container = null;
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

	/** ライセンスの判定(基本は可) */
	protected boolean isEnablePP() {
		return true;
	}

	/** ロールの判定(基本は可) */
	protected boolean isEnableRole() {
		return true;
	}

	/** リソースの判定(基本は可) */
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
