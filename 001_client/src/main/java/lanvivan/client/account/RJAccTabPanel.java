/*
 * Account settings tab that places a center panel and Apply/Cancel buttons around one data
 * supplier. showPanel passes the mode to the supplier, reloads its data, redraws the center panel
 * and enables both buttons only when the supplier reports isModify. Apply collects data from the
 * center panel, stages it and sends it with applyEx. applyEndEx then reloads and shows a
 * completion message, or reports the error level. Cancel asks for confirmation when chkSts() is
 * true and reloads on OK.
 */
package lanvivan.client.account;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

public class RJAccTabPanel extends RJcTabPanel implements RJAccGuideDef {
	private RJAccCenterPanel centerPanel;
	private JButton applyButton;
	private JButton cancelButton;
	private RJAccDataSupplier supplier;
	private boolean mode;

	public RJAccTabPanel() {
		this(null);
	}

	public RJAccTabPanel(RJAccDataSupplier dataSupplier) {
		super();
		// The supplier always comes from RJDataControl.getDataControl(), and all logging, loading
		// and applying on this tab go through it.
		supplier = new RJAccDataSupplier(RJDataControl.getDataControl());
		mode = false;
		supplier.putLog("[Account]", "[TAB]", "Make");
		setOpaque(true);
		initInstance();
	}

	protected JComponent createCenterComponent() {
		centerPanel = new RJAccCenterPanel(supplier);
		return centerPanel;
	}

	/**
	 * 下部ボタンパネル作成
	 *@return ボタンパネル
	 */
	protected JComponent createSouthComponent() {
		RJcSouthPanel panel = (RJcSouthPanel) super.createSouthComponent();
		applyButton = newButton("Account/ApplyBtn");
		// Both buttons start disabled; showPanel enables them according to supplier.isModify().
		applyButton.setEnabled(false);
		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyButton_actionPerformed(e);
			}
		});
		cancelButton = newButton("Account/CancelBtn");
		cancelButton.setEnabled(false);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
			}
		});
		panel.addComponent(applyButton, 0);
		panel.addComponent(cancelButton, 0);
		return panel;
	}

	public boolean showPanel(boolean tMode) {
		boolean rlt = true;

		super.setVisibleGLPRCmb(false);
		supplier.putLog("[Account]", "[TAB]", "Appear");
		mode = tMode;
		supplier.setMode(tMode);
		// On RJcException the stack trace is printed, the buttons keep their previous state and
		// false is returned.
		try {
			supplier.initialize();
			centerPanel.showPanel();

			applyButton.setEnabled(supplier.isModify());
			cancelButton.setEnabled(supplier.isModify());
		} catch (RJcException e) {
			e.printStackTrace();
			rlt = false;
		}
		return rlt;
	}

	public boolean chkSts() {
		return (super.chkSts() || centerPanel.chkSts());
	}

	private void applyButton_actionPerformed(ActionEvent e) {
		int status = 0;
		supplier.putLog("[Account]", "[Apply]", "Button ActionPerformed");

		if (status == 0) {
			// setApplyData must return 0 before anything is sent. The staged data is cleared after
			// applyEx whatever its status, and a nonzero status makes the supplier cancel.
			RJAccApplyData data = centerPanel.collectApplyData();
			status = data.setApplyData();
			if (status == 0) {
				status = applyEx(true, false);
				data.clearAllApplyData();
				supplier.putLog("[Account]", "[Apply]", "applyEx [status = " + status + "]");
				if (status != 0) {
					supplier.cancel();
				}
			}
		}
	}
	
	/**
	 * applyfunc設定後呼び出し書き換え
	 * @param result 結果
	 */
	public void applyEndEx(boolean result, Object data) {
			supplier.putLog("[Account]", "[ApplyEnd]", "rlt = " + result);
		// On success, showPanel reruns with the stored mode so the tab reloads, then the
		// completion message is shown; on failure the current error level goes to endRequest.
		if(result){
			showPanel(mode);
			showApplyEndMsg();
		}else {
			//データエラー、サーバーエラーメッセージ表示
			endRequest(getErrLevel(), 0);
		}

	}

	private void cancelButton_actionPerformed(ActionEvent e) {
		int ans;

		// When chkSts() is true the user must confirm; answer 0 is the first button, OK, and
		// reloads the panel, dropping the edits.
		if (chkSts()) {
			supplier.putLog("[Account]", "[Cancel]", "Button ActionPerformed");
			Object[] optionButtons = new Object[] { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
			RJDataMsg msg = supplier.getMessage(11009101);
			ans = supplier.showMessage(supplier.getParentPanel(), msg, JOptionPane.YES_NO_OPTION, optionButtons, optionButtons[0]);
			if (ans == 0) {
				showPanel(mode);
			}
		} else {
			// When chkSts() is false there is nothing to discard, so only a one-button notice is
			// shown.
			Object[] optionButtons = new Object[] { RJComUty.CAPTION_MSG_OK };
			RJDataMsg msg = supplier.getMessage(11005030);
			ans = supplier.showMessage(this, msg, JOptionPane.YES_NO_OPTION, optionButtons, optionButtons[0]);
		}
	}

	public boolean chgTab() {
		return super.chgTab();
	}

	public String getWindowName() {
		return "Account";
	}

	/**
	 * 設定完了メッセージ
	 */
	public void showApplyEndMsg() {
		Object[] optionButtons = new Object[] { "OK" };
		RJDataMsg msg = getMsg(110, 9002);
		RJComDialog.show(getDataCtl(), this, msg, JOptionPane.YES_NO_OPTION, optionButtons, optionButtons[0]);

		// SLPR ID 32767 かつ権限 2 の場合、追加メッセージを表示する
		if (supplier.getMySLPRID() == 32767 && supplier.getAccountPermissionFromRMI() == 2) {
			Object[] options = new Object[] { RJComUty.CAPTION_MSG_OK };
			RJDataMsg messageData = supplier.getMessage(1059319);
			supplier.showMessage(this, messageData, JOptionPane.YES_NO_OPTION, options, options[0]);
		}
	}

	public void setParent(Component parent) {
		super.setParent(parent);
		// parent must be an RJComFuncPanel, or this cast throws ClassCastException.
		supplier.pushParentPanel((RJComFuncPanel)parent);
	}
}
