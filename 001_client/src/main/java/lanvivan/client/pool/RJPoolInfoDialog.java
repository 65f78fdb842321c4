/*
 * Edits one pool in the dialog built by RJcBaseDialog. initInstance calls the two create hooks,
 * and createSouthComponent hands the OK button to infoPanel, so createCenterComponent must already
 * have run. show stores the item, clears the result flag and fills the panel before it opens the
 * window. OK sets the flag before closing, and getResult then returns the item; Cancel closes and
 * leaves the flag false.
 */
package lanvivan.client.pool;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcSouthPanel;

/**
 * Pool setting dialog: the pool ID (new pools only), threshold and attribute of one pool, on an
 * RJPoolInfoDialogPanel. getResult gives the edited item after OK, null after Cancel.
 */
public class RJPoolInfoDialog extends RJcBaseDialog implements RJPoolGuideDef {

	private RJPoolInfoDialogPanel infoPanel = null;

	private RJPoolApplyItem item = null;

	private boolean dialogResult = false;

	public RJPoolInfoDialog(Frame owner) {
		super(owner);

		setResizable(false);
		setSize(new Dimension(420, 240));

		// Called after the size is set; the create hooks below, which this triggers, fill the
		// dialog.
		super.initInstance();
	}

	/**
	 * Shows the dialog for item, a pool of kind editKind (1: QuickShadow, 2: AOU), until OK or
	 * Cancel.
	 */
	public void show(RJPoolApplyItem item, int editKind) {
		this.item = item;
		// Cleared on every show so a dialog that is reused does not carry over an earlier OK.
		dialogResult = false;
		infoPanel.showPanel(item, editKind);
		infoPanel.selectAttribute(editKind);
		super.show();
	}

	public RJPoolApplyItem getResult() {
		// Gives back the same object passed to show, and only if OK closed the dialog; Cancel or
		// any other close gives null.
		return dialogResult ? item : null;
	}

	private void okButton_actionPerformed(ActionEvent e) {
		dialogResult = true;
		windowClosing();
	}

	private void cancelButton_actionPerformed(ActionEvent e) {
		windowClosing();
	}

	protected JPanel createCenterComponent() {
		infoPanel = new RJPoolInfoDialogPanel();
		JPanel centerPanel = new RJcCushionPanel(infoPanel);
		centerPanel.setBackground(RJcGuide.color("Pool/InfoDlgCenterPanelBgClr"));
		centerPanel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		return centerPanel;
	}

	protected JPanel createSouthComponent() {
		RJcSouthPanel southPanel = (RJcSouthPanel)super.createSouthComponent();

		JButton okButton = newButton("Pool/InfoDlgOkBtn");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed(e);
			}
		});
		// Needs infoPanel to exist already, which holds only if createCenterComponent ran first.
		infoPanel.setSetButton(okButton);

		JButton cancelButton = newButton("Pool/InfoDlgCancelBtn");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
			}
		});

		southPanel.addComponent(okButton, 0);
		southPanel.addComponent(cancelButton, 0);

		return southPanel;
	}
}
