/*
 * Shows a small progress window during an export, with a wait label, a quit hint and a Cancel
 * button at fixed positions. It is built modal, with the pair panel's enclosing Frame as owner,
 * but Show makes it modeless before display so the caller keeps running. Closing from the window
 * frame is blocked. Cancel asks for confirmation and, on OK, disables itself and calls exportStop
 * on the pair panel, while setProgressText updates the wait label as the export runs.
 */
package lanvivan.client.hur;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;

public class RJHurExportDialog extends JDialog implements RJHurMacro{
	private Label labelWait = null;
	private Button button = null;
	RJHurChildPanelPair pairPanel = null;
	public RJHurExportDialog(RJHurChildPanelPair pairPanel){
		super((Frame)SwingUtilities.getAncestorOfClass(Frame.class, pairPanel), true);
		this.pairPanel = pairPanel;
		jbInit();
	}
	private void jbInit(){
		this.getContentPane().add(createPanel());
		this.setSize(new Dimension(300,160));

    	// Window events are not delivered and the close box does nothing, so Cancel is the only
    	// control on the dialog.
    	this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);
    	this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

	}
	
	private Panel createPanel(){
		Panel panel = new Panel();
		panel.setBackground(RJHurGuide.color("PAIRTAB__BGClr"));
		// Null layout: each component sets its own bounds inside the 300x160 dialog.
		panel.setLayout(null);
		panel.add(createWaitLabel(), null);
		panel.add(createCancelLabel(), null);

		panel.add(createButton(), null);

		return panel;
	}
	private Label createWaitLabel(){
		labelWait = new Label();
		labelWait.setBounds(0, 24, 300, 24);
		labelWait.setFont(RJComFont.itemFont);
		labelWait.setText(RJHurGuide.text("ExportDialogWait"));
		labelWait.setAlignment(Label.CENTER);
		return labelWait;
	}
	private Label createCancelLabel(){
		Label label = new Label();
		label.setBounds(0, 50, 300, 24);
		label.setFont(RJComFont.itemFont);
		label.setText(RJHurGuide.text("ExportDialogQuit"));
		label.setAlignment(Label.CENTER);
		return label;
	}
	private Button createButton(){
		button = new Button();
		// x 96 with width 92 puts the button near the middle of the 300 pixel wide panel.
		button.setBounds(96, 94, 92, 23);
		button.setLabel(RJHurGuide.text("Cancel"));
		button.setFont(RJComFont.buttonFont);
		button.addActionListener(new ActionListener(){
										public void actionPerformed(ActionEvent arg0) {
											push_cancel();
										}
									});
		return button;
	}
	
	public void Show(){
		Window parent = this.getOwner();
		Dimension parentSize = parent.getSize(); 
		Dimension size = this.getSize();
		Point parentLocation = parent.getLocationOnScreen();
		// Centers on the owner: an 800x600 owner and this 300x160 dialog give an offset of (250,
		// 220) from the owner's screen position.
		parentLocation.x = parentLocation.x + (parentSize.width - size.width) / 2;
		parentLocation.y = parentLocation.y + (parentSize.height - size.height) / 2;
		
		this.setLocation(parentLocation);
		// Made modeless so that setVisible returns at once instead of blocking until the dialog
		// closes.
		this.setModal(false);
		this.setVisible(true);
	}
	public void push_cancel(){
		
		// Message 69016 with OK/CANCEL options and the second option as default; a return of 0,
		// the first option, confirms the stop.
		int ret = RJComDialog.show(this, pairPanel.getMsg(pairPanel.hurDC.getClientPart(),69016),
			0, pairPanel.optionOKCANCEL, pairPanel.optionOKCANCEL[1]);

		if(ret == 0 ){
			// Disabled so a second confirmation cannot be started; the dialog itself stays open.
			button.setEnabled(false);
			pairPanel.exportStop();
		
		}
	}
	
	/**
	 * labelWait is created during construction, so this can be called on any constructed dialog.
	 */
	public void setProgressText(String string){
		labelWait.setText(string);
	}

}
