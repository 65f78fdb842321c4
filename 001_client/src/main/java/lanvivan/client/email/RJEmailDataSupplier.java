/*
 * Holds the mail notification screen's state: an edit-mode flag, the environment element and a
 * lazily created apply-data object. initialize builds the environment element from unset defaults
 * before clearing the apply data, so the screen starts empty. The test-mail action always logs,
 * shows a message and then throws.
 */
package lanvivan.client.email;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.data.RJDataControl;

/**
 * メール通知設定のデータサプライヤ。<br>
 * 設定は SetMAILFuncEnable / SetMAILEnvInfo で適用する。現在の設定を読み出す要求と
 * テストメール送信の要求はこのプログラムに含まれないため、画面は未設定の状態から始まる。
 */
public class RJEmailDataSupplier extends RJcAbsDataSupplier {

	/** 変更可能状態 */
	private boolean modify = false;
	/** メール環境情報 */
	private RJEmailEnvElement mailEnvElement = null;
	/** 適用データ */
	private RJEmailApplyData applyData = null;

	public RJEmailDataSupplier() {
		this(null);
	}

	public RJEmailDataSupplier(RJDataControl dataControl) {
		super(dataControl);
	}

	public void setMode(boolean mode) {
		modify = mode;
	}

	public boolean isModify() {
		return modify;
	}

	public void initialize() throws RJcException {
		RJEmailEnvElement element = new RJEmailEnvElement(this);
		element.initDetail(null, null);
		mailEnvElement = element;
		// Goes through getApplyData, so the apply data object is created here on the first
		// initialize.
		getApplyData().clearAllApplyData();
	}

	public RJEmailEnvElement getMailEnvElement() {
		return mailEnvElement;
	}

	public void setMailEnvElement(RJEmailEnvElement element) {
		mailEnvElement = element;
	}

	public RJEmailApplyData getApplyData() {
		if (applyData == null) {
			// Built on the first request with this supplier; every later call returns that same
			// instance.
			applyData = new RJEmailApplyData(this);
		}
		return applyData;
	}

	public void setObject(Object obj) {
		controller.setObject(obj);
	}

	/**
	 * テストメールの送信 (要求がこのプログラムに含まれないので常に失敗する)。
	 * confirm() と同じく、失敗のメッセージ (10, 6023) を表示してから例外を投げる
	 */
	public void execTestMailSend() throws RJcException {
		putLog("[EMail]", "[Test Send]", "no request for a test mail");
		Object[] options = {RJComUty.CAPTION_MSG_OK};
		showMessage(getParentPanel(), getMessage(1006023), 0, options, options[0]);
		// Throws on every call, so callers must treat the test send as failed.
		throw new RJcException("no request for a test mail");
	}
}
