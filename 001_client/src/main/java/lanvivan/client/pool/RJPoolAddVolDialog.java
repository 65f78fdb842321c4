/*
 * Confirmation dialog for adding pool volumes. show lists the candidate volumes in a table and
 * enables OK only when they all agree on CLPR number, volume flag, cache mode, HDD type and RAID
 * level. It also displays a supplier message chosen by that outcome. The caller reads getResult
 * after show, which is true only when OK closed the dialog.
 */
package lanvivan.client.pool;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.data.RJDataMsg;

public class RJPoolAddVolDialog extends RJcBaseDialog implements RJPoolGuideDef {

	private RJPoolDataSupplier supplier;
	private RJPoolLdevTableModel model = null;

	private JButton okButton = null;
	private JLabel iconField = null;
	private JTextArea messageField = null;

	/**
	 * Reset to false by each show call and set true only by the OK button.
	 */
	private boolean dialogResult = false;

	//------------------------------------------
	//【仕様】コンストラクタ
	//------------------------------------------
	public RJPoolAddVolDialog(Frame owner, RJPoolDataSupplier supplier) {
		super(owner);

		this.supplier = supplier;

		dialogName = "Pool/AddVolDialog";
		setResizable(false);
		setSize(new Dimension(520, 400));

		// model is assigned before initInstance; createCenterComponent hands it to the table, and
		// show adds one row per volume.
		model = new RJPoolLdevTableModel(null);

		super.initInstance();
	}

	//------------------------------------------
	//【仕様】メッセージ表示
	//------------------------------------------
	public void show(RJPoolApplyItem info) {
		dialogResult = false;

		boolean fAddable = true;

		// -1 means no value seen yet; each later volume must equal the value held from the one
		// before it.
		int clprNo = -1;
		int volumeFlg = -1;
		int chkFlg = -1;
		int hddType = -1;
		int raidType = -1;

		ArrayList list = info.getPoolVolList();

		RJPoolLdevElement ldev;

		int val;

		// The loop stops after the first mismatch, so that volume is still added as a row but
		// later ones are not; for CLPR numbers 0, 0, 1 all three rows appear and OK stays
		// disabled.
		for(Iterator iLoop = list.iterator(); iLoop.hasNext() && (fAddable == true); ) {
			ldev = (RJPoolLdevElement )iLoop.next();

			val = ldev.getClprNo();
			if((clprNo >= 0) && (clprNo != val)) {
				fAddable = false;
			}
			clprNo = val;

			val = ldev.getVolumeFlg();
			if((volumeFlg >= 0) && (volumeFlg != val)) {
				fAddable = false;
			}
			volumeFlg = val;

			// Cache mode is mapped to 0 or 1 so it fits the same sentinel comparison as the
			// integer fields.
			val = (ldev.isCacheMode() ? 0 : 1);
			if((chkFlg >= 0) && (chkFlg != val)) {
				fAddable = false;
			}
			chkFlg = val;

			val = ldev.getHDDType();
			if((hddType >= 0) && (hddType != val)) {
				fAddable = false;
			}
			hddType = val;

			val = ldev.getRaidLevel();
			if((raidType >= 0) && (raidType != val)) {
				fAddable = false;
			}
			raidType = val;

			model.addRow(ldev);
		}

		// With an empty volume list nothing is compared, so OK stays enabled.
		okButton.setEnabled(fAddable);

		// The message code depends on the check result, and the message's icon and text fill the
		// north panel.
		RJDataMsg msg = supplier.getMessage(fAddable ? 311059601 : 311055504);
		iconField.setIcon(msg.getIconClass());
		messageField.setText(msg.getMessage());

		super.show();
	}

	public boolean getResult() {
		return(dialogResult);
	}

	//------------------------------------------
	//【仕様】OKボタンプレスイベント
	//------------------------------------------
	private void okButton_actionPerformed(ActionEvent e) {
		dialogResult = true;
		windowClosing();
	}

	//------------------------------------------
	//【仕様】キャンセルボタンプレスイベント
	//------------------------------------------
	private void cancelButton_actionPerformed(ActionEvent e) {
		windowClosing();
	}

	protected JPanel createNorthComponent() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		panel.setOpaque(false);

		iconField = new JLabel();
		messageField = new JTextArea();
		messageField.setOpaque(false);
		messageField.setEditable(false);
		// The text area is disabled as well as read-only, so Swing paints it with the disabled
		// text color set below.
		messageField.setEnabled(false);
		messageField.setFont(RJcConst.normalFont);
		messageField.setDisabledTextColor(RJcGuide.color("Pool/AddVolMessage"));

		// The icon in column 0 keeps its own size, while the message in column 1 takes all spare
		// width.
		panel.add(iconField, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
													GridBagConstraints.NORTHWEST,
													GridBagConstraints.NONE,
													new Insets(0, 0, 0, 0), 0, 0));

		panel.add(messageField, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
													GridBagConstraints.CENTER,
													GridBagConstraints.HORIZONTAL,
													new Insets(0, 8, 0, 0), 0, 0));

		return(panel);
	}

	protected JPanel createCenterComponent() {
		RJcTablePanel table = new LdevTablePanel(this);
		table.createTable(model);

		JPanel centerPanel = new RJcCushionPanel(table);
		Border border = BorderFactory.createEmptyBorder(4, 8, 4, 8);
		centerPanel.setBackground(RJcGuide.color("Pool/AddVolCenterPanelBgClr"));
		centerPanel.setBorder(border);

		return(centerPanel);
	}

	protected JPanel createSouthComponent() {
		RJcSouthPanel southPanel = (RJcSouthPanel )super.createSouthComponent();

		// OK is kept in a field because show enables or disables it; cancel only closes the
		// dialog.
		okButton = newButton("Pool/AddVolDlgOkBtn");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed(e);
			}
		});

		JButton cancelButton = newButton("Pool/AddVolDlgCancelBtn");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
			}
		});

		southPanel.addComponent(okButton, 0);
		southPanel.addComponent(cancelButton, 0);

		return(southPanel);
	}

	//==========================================
	//LDEV情報表示テーブルクラス
	//==========================================
	static class LdevTablePanel extends RJcTablePanel {

		final private RJPoolAddVolDialog dialog;

		public LdevTablePanel(RJPoolAddVolDialog dialog) {
			this.dialog = dialog;
		}
	}
}
