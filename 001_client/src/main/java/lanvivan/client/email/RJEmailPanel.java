/*
 * Builds the email settings tab from three sections, notice, server and address, each a header
 * over a sub-panel. All three sub-panels share one RJEmailDataSupplier, and a south bar holds test
 * send, apply and cancel. showPanel pushes the mode into the supplier, initializes it, and
 * refreshes each sub-panel. It then enables the buttons from supplier.isModify(). Apply turns the
 * supplier's apply data into a request through apply(false), and applyEnd later reports the
 * outcome. On success applyEnd reloads the panel with the stored mode. Cancel and test send both
 * branch on chkSts, which is true when the superclass or the pending apply data reports changes.
 */
package lanvivan.client.email;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

public class RJEmailPanel
	extends RJcTabPanel
	implements RJEmailGuideDef {

	/**
	 * The sub-panels are created by the createTop/Middle/BottomPanel builders and stay null until
	 * those run; showPanel calls them directly.
	 */
	private RJEmailNoticePanel noticePanel;
	private RJEmailServerPanel serverPanel;
	private RJEmailAddressPanel addressPanel;
	private JButton applyButton;
	private JButton cancelButton;
	private JButton sendButton;
	private JCheckBox completeCheckBox;
	private RJEmailDataSupplier supplier;

	/**
	 * Kept so applyNormalEnd and cancel can reload with the same mode that the last showPanel
	 * received.
	 */
	private boolean mode = false;
	
	private ArrayList errorInfoList = new ArrayList(); 
	

	private static final int TABLE_PANEL_HIGHT = 240;
	private static final int NOTICE_PANEL_HIGHT = 28;
	private static final int SERVER_PANEL_HIGHT = 112;
	private static final int MLADDR_PANEL_HIGHT = 324;

	public RJEmailPanel() {
		
		// Builds its own supplier over the global data control; the other constructor lets callers
		// share a supplier.
		this.supplier = new RJEmailDataSupplier(RJDataControl.getDataControl());
		initInstance();
	}

	public RJEmailPanel(RJEmailDataSupplier supplier){
		
		this.supplier = supplier;
		initInstance();
		
	}

	protected JComponent createNorthComponent() {

		// The cast assumes the superclass builds an RJcMainTitlePanel and throws
		// ClassCastException otherwise.
		RJcMainTitlePanel panel = (RJcMainTitlePanel) super.createNorthComponent();

		return panel;
	}

	protected JComponent createCenterComponent() {

		JPanel panel = new JPanel(new BorderLayout(8,4));
		panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		panel.setOpaque(false);

		// In NORTH the notice and server sections keep their preferred height, so any extra
		// vertical space goes to the address section in CENTER.
		panel.add(createCenterPanel(), BorderLayout.NORTH);
		panel.add(createBottomPanel(), BorderLayout.CENTER);

		return panel;
	}
	
	private JPanel createCenterPanel() {

		JPanel centerPanel = new JPanel(new BorderLayout(8,4));
		centerPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		centerPanel.setOpaque(false);

		centerPanel.add(createTopPanel(), BorderLayout.NORTH); 
		centerPanel.add(createMiddlePanel(), BorderLayout.CENTER);

		return centerPanel;
	}
		
	private JPanel createTopPanel() {

		JPanel topPanel = new JPanel(new BorderLayout(8,4));
		topPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		topPanel.setOpaque(false);

		RJcHeaderPanel headerPanel = new RJcHeaderPanel("Email/NoticeTitle");
		noticePanel = new RJEmailNoticePanel(supplier);
			
		topPanel.add(headerPanel, BorderLayout.NORTH); 
		topPanel.add(noticePanel, BorderLayout.CENTER);

		return topPanel;
	}
		
	private JPanel createMiddlePanel() {

		JPanel createMiddlePanel = new JPanel(new BorderLayout(8,4));
		createMiddlePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		createMiddlePanel.setOpaque(false);

		RJcHeaderPanel headerPanel = new RJcHeaderPanel("Email/ServerTitle");
		serverPanel = new RJEmailServerPanel(supplier);

		createMiddlePanel.add(headerPanel, BorderLayout.NORTH);
		createMiddlePanel.add(serverPanel, BorderLayout.CENTER);

		return createMiddlePanel;
	}
		
		
	private JPanel createBottomPanel() {

		JPanel bottomPanel = new JPanel(new BorderLayout(8,4));
		bottomPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		bottomPanel.setOpaque(false);

		RJcHeaderPanel headerPanel = new RJcHeaderPanel("Email/AddressTitle");
		addressPanel = new RJEmailAddressPanel(supplier);
			
		bottomPanel.add(headerPanel, BorderLayout.NORTH);
		bottomPanel.add(addressPanel, BorderLayout.CENTER);

		return bottomPanel;
	}

	protected JComponent createSouthComponent() {

		RJcSouthPanel southPanel = (RJcSouthPanel) super.createSouthComponent();

		// All three buttons start disabled; only a successful showPanel turns them on.
		sendButton = newButton("Email/TestSendBtn");
		sendButton.setEnabled(false);
		sendButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				sendButton_actionPerformed(e);
			}
		});
		applyButton = newButton("Email/ApplyBtn");
		applyButton.setEnabled(false);
		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyButton_actionPerformed(e);
			}
		});
		cancelButton = newButton("Email/CancelBtn");
		cancelButton.setEnabled(false);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
			}
		});

		southPanel.addComponent(sendButton, 1);
		southPanel.addComponent(applyButton, 0);
		southPanel.addComponent(cancelButton, 0);

		return southPanel;
	}

	/**
	 * Returns false when supplier.initialize() throws RJcException. In that case no sub-panel is
	 * refreshed and the buttons keep their earlier state.
	 */
	public boolean showPanel(boolean mode) {

		boolean rlt = true;
		this.mode = mode;
		// The mode must reach the supplier before initialize, which loads the data the sub-panels
		// then read.
		supplier.setMode(mode);

		try {
			supplier.initialize();

			noticePanel.showPanel();
			serverPanel.showPanel();
			addressPanel.showPanel();
			sendButton.setEnabled(supplier.isModify());
			applyButton.setEnabled(supplier.isModify());
			cancelButton.setEnabled(supplier.isModify());

		} catch (RJcException e) {
			rlt = false;
		}

		return rlt;
	}
	
	public boolean chkSts(){

		RJEmailApplyData aData = supplier.getApplyData();
		// Either source of pending changes is enough; cancel uses this to decide whether there is
		// anything to revert.
		return (super.chkSts() || aData.chkSts());
	}

	/**
	 * With pending changes, a dialog whose only button is OK at index 0 is shown first. However
	 * that dialog is closed, the send is abandoned.
	 */
	private void sendButton_actionPerformed(ActionEvent e) {
		
		supplier.putLog("[EMail]", "[Test Send]", "Button ActionPerformed Start");
		// With unsaved changes the send is refused outright and logged as cancelled.
		if (chkSts()){
		
			Object[] bString = {RJComUty.CAPTION_MSG_OK};
			
			RJDataMsg msg = supplier.getMessage(861065762);
			supplier.showMessage(supplier.getParentPanel(), msg, JOptionPane.YES_NO_OPTION, bString, bString[0]);
			supplier.putLog("[EMail]", "[Test Send]", "Button ActionPerformed Cancel");
			return;
		}

		Object[] bString = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };

		RJDataMsg msg = supplier.getMessage(861069081);
		// The first button, OK, is passed as the default, and only a YES_OPTION (0) result goes on
		// to send.
		if (supplier.showMessage(supplier.getParentPanel(), msg,
				JOptionPane.YES_NO_OPTION, bString,
				bString[0]) == JOptionPane.YES_OPTION) {

			// A send failure has shown its message in the supplier, so only the success message
			// is skipped here and the End log line is still written.
			try{
				supplier.execTestMailSend();

				Object[] b = {RJComUty.CAPTION_MSG_OK};
				msg = supplier.getMessage(861069082);
				supplier.showMessage(
					supplier.getParentPanel(),
					msg,
					JOptionPane.YES_NO_OPTION,
					b,
					b[0]);
			
			}catch(RJcException rex){
			}

		  supplier.putLog("[EMail]", "[Test Send]", "Button ActionPerformed End");
		}else{
		  supplier.putLog("[EMail]", "[Test Send]", "Button ActionPerformed Cancel");
		}
	}

	private void applyButton_actionPerformed(ActionEvent e) {
		
		supplier.putLog("[EMail]", "[Apply]", "Button ActionPerformed");
		
		// A result of 0 means the data was accepted. Codes 1 to 4 each pick an error message, and
		// any other code leaves msgID at 0 before getMessage is called.
		int rlt = supplier.getApplyData().setApplyData();
		if (rlt == 0) {
			int status = apply(false);
			supplier.putLog("[EMail]", "[Apply]", "applyEx [status = " + status + "]");
			// A non-zero apply status rolls the supplier back through cancel().
			if (status != 0) {
				supplier.cancel();
			}
		} else {

			Object[] bString = { RJComUty.CAPTION_MSG_OK };

			int msgID = 0;
			switch (rlt) {
				case 1 :
					msgID = 861065761;
					break;
				case 2 :
					msgID = 861065758;
					break;
				case 3 :
					msgID = 861065759;
					break;
				case 4:
					msgID = 861065760;
					break;
			}

			RJDataMsg msg = supplier.getMessage(msgID);
			supplier.showMessage(
					supplier.getParentPanel(),
					msg,
					JOptionPane.YES_NO_OPTION,
					bString,
					bString[0]);
		}
	}

	/**
	 * Reports the asynchronous apply result. On false, endRequest gets the current error level and
	 * 0.
	 */
	public void applyEnd(boolean rlt) {
		supplier.putLog("[EMail]", "[ApplyEnd]", "rlt = " + rlt);
		if(rlt == true){
			applyNormalEnd();
		}else{
			endRequest(getErrLevel(),0);
		}
	}

	private void applyNormalEnd() {

		// Reloads before the end message so the dialog appears over the applied values.
		showPanel(mode);
		showApplyEndMsg();
	}

	private void cancelButton_actionPerformed(ActionEvent e) {
	
		// With pending changes, confirming with OK discards them by reloading through showPanel.
		// Without changes only an informational message appears.
		if (chkSts()) {

			supplier.putLog("[EMail]", "[Cancel]", "Button ActionPerformed");
			
			Object[] bString = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };

			RJDataMsg msg = supplier.getMessage(11009101);
			if (supplier.showMessage(
				supplier.getParentPanel(),
				msg,
				JOptionPane.YES_NO_OPTION,
				bString,
				bString[0]) == JOptionPane.YES_OPTION) {

				showPanel(mode);
			}
		} else {

			Object[] b = { RJComUty.CAPTION_MSG_OK };
			RJDataMsg msg = supplier.getMessage(11005030);
			// Unlike the other dialogs here, this one is parented on the tab itself rather than on
			// the supplier's parent panel.
			supplier.showMessage(this, msg, JOptionPane.YES_NO_OPTION,
					b, b[0]);
		}
	}

	public boolean chgTab(){
		return super.chgTab();
	}

	public String getWindowName() {
		return "Email/Window";
	}
	
	public void setParent(Component parent){
		super.setParent(parent);
		// The parent must be an RJComFuncPanel; the supplier keeps it, and getParentPanel later
		// supplies it as the dialog owner.
		supplier.pushParentPanel((RJComFuncPanel) parent);
	}
}
