/*
 * Lays out the pair-delete dialog as a title, one part-1 panel filling the center, and Set and
 * Cancel buttons. init must receive the info before Set is pressed, because the Set handler writes
 * the choices through info.setPresetData. Set writes and closes with the closed flag true; Cancel
 * closes with it false and writes nothing.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;

public class RJHurDeletePanel extends RJHurBaseDialogPanel {
	private JPanel centerPanel = new JPanel();
	private RJHurDeletePart1Panel part1Panel;
	private RJHurBaseButton setButton;
	private RJHurBaseButton cancelButton;
	private GridBagLayout centerLayout = new GridBagLayout();
	private RJHurBaseDialog dialog;
	private RJHurDeleteInfo info = null;

	public RJHurDeletePanel(RJHurBaseDialog dialog) {
		this.dialog = dialog;
		add(new RJHurBaseTitlePanel(RJHurGuide.text("PAIRDL_DialogTitle")), "North");
		add(centerPanel, "Center");

		centerPanel.setLayout(centerLayout);
		centerPanel.setOpaque(false);
		part1Panel = new RJHurDeletePart1Panel();
		// Weights of 1.0 in both directions with BOTH fill let the part-1 panel take all space in
		// the center.
		centerPanel.add(part1Panel, new GridBagConstraints(0, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		setButton = newButton("PAIRDL_SetBtn");
		setButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setButton_actionPerformed(e);
			}
		});
		cancelButton = newButton("PAIRDL_CancelBtn");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
			}
		});
		// Buttons are registered first and then laid out by putButtons, so both must be added
		// before that call.
		addButton(setButton, 0);
		addButton(cancelButton, 0);

		putButtons();
	}

	protected Color getForeColor(){
		return RJHurGuide.color("PAIRDL_Panel_BGClr");
	}

	public void init(RJHurDeleteInfo info) {
		this.info = info;
		part1Panel.init(info);
	}

	public void showPanel() {
		part1Panel.showPanel();
	}

	private void setButton_actionPerformed(ActionEvent e) {
		info.setPresetData();

		// The flag is set before windowClose, so it already tells which button closed the dialog
		// when the window closes.
		dialog.setClosedBtn(true);
		dialog.windowClose();
	}

	private void cancelButton_actionPerformed(ActionEvent e) {
		dialog.setClosedBtn(false);
		dialog.windowClose();
	}

}
