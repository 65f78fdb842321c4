/*
 * Builds and drives the port tab of the priority-control settings dialog: a title area, a center
 * panel holding the port table and its editors, four buttons, and a checkbox for CHA package
 * replacement. showPanel reads the current control mode from the supplier into m_nPPCControlMode,
 * updates the parent's status label and enables the checkbox from the PCB status. Apply reads that
 * mode, the table's priorities and bPCBRecoveryFlg (set by the checkbox) to decide whether to
 * switch control mode before calling apply. applyEnd then either reloads the panel or restores the
 * previous settings.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringView;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.ppc.RJPPCBaseTabPanel;
import lanvivan.client.monitor.ppc.RJPPCDialog;
import lanvivan.client.monitor.ppc.RJPPCFuncPanel;
import lanvivan.serverux.arg.monitor.ArgPPCControlInfo;
import lanvivan.serverux.data.PPCControlInfo;

public class RJPPCPortTabPanel
		extends RJPPCBaseTabPanel {

	private RJHihMonitoringView extraPanel;

	private RJPPCPortCenterPanel centerPanel;

	private RJPPCDialog dialog = null;

	private JButton applyButton;
	private JButton resetButton;
	private JButton closeButton;
	private JButton releaseButton;

	public boolean isModifyFlag = true;

	private RJPPCFuncPanel m_ParentPanel = null;

	// CHAパッケージ交換用チェックボックス
	private JCheckBox chaRemoveCheckBox = new JCheckBox();
	// ラベルとチェックボックスを配置するための領域
	private JPanel CheckPanel = new JPanel();

	public boolean bAllThresholdEditingFlg = false;

	public RJPPCPortTabPanel() {
		this(null, null);
	}

	public RJPPCPortTabPanel(RJHihDataSupplier supplier1,
			RJPPCFuncPanel parentPanel) {
		// parentPanel must be non-null here, because its dialog is read before anything else in
		// the constructor.
		super(supplier1, parentPanel.m_ParentDialog);
		extraPanel = new RJHihMonitoringView(supplier);

		m_ParentPanel = parentPanel;

		try {
			// Any exception from building the layout is printed and swallowed, so construction
			// still completes. Fields set later in jbInit, such as centerPanel, may then be null,
			// which is why the getters below check it.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception {

		setMainTitle(RJcGuide.text("PPCSet/PPCSET_MAINTITLE_LABEL"));
		setTitle(RJcGuide.text("PPCSet/PPCSET_PORT_TAB_LABEL"));
		setBackground(RJcGuide.color("COMMON/PanelBgClr"));

		extraPanel.setPreferredSize(new Dimension(200, 48));
		addExtra(extraPanel);

		centerPanel = new RJPPCPortCenterPanel(supplier, this);
		add(centerPanel, BorderLayout.CENTER);

		applyButton = newButton("PPCSet/PPCSET_PORT_BUTTON_APPLY");
		applyButton.setFont(RJcConst.boldFont);
		// Apply and Release follow the dialog's write permission, while Reset is always enabled.
		applyButton.setEnabled(m_ParentPanel.m_ParentDialog.m_bWritePermission);
		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyButton_actionPerformed(e);
			}
		});

		resetButton = newButton("PPCSet/PPCSET_PORT_BUTTON_RESET");
		resetButton.setFont(RJcConst.boldFont);
		resetButton.setEnabled(true);
		resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				resetButton_actionPerformed(e);
			}
		});

		// CloseButton
		closeButton = newButton("PPCSet/PPCSET_PORT_BUTTON_CLOSE");
		closeButton.setFont(RJcConst.boldFont);
		// Close uses the inherited listener rather than a handler of this class.
		closeButton.addActionListener(listener);

		releaseButton = newButton("PPCSet/PPCSET_PORT_BUTTON_RELEASE");
		releaseButton.setFont(RJcConst.boldFont);
		releaseButton.setEnabled(m_ParentPanel.m_ParentDialog.m_bWritePermission);
		releaseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				releaseButton_actionPerformed(e);
			}
		});

		// Checkboxのitemstatelistener
		chaRemoveCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				chaCheckBoxItemChanged(e);
			}
		});
		chaRemoveCheckBox.setOpaque(false);
		// The checkbox starts disabled. Only showPanel, through setCHACheckBoxMode, can enable it.
		chaRemoveCheckBox.setEnabled(false);
		// ラベル
		JLabel CheckPanelLabel = new JLabel(RJcGuide
				.text("PPCSet/PPCSET_PORT_THREPCBCHECK_TEXT"));
		CheckPanelLabel.setForeground(RJcGuide
				.color("COMMON/FgClr"));
		CheckPanelLabel.setFont(RJcConst.boldFont);
		CheckPanelLabel.setOpaque(false);
		CheckPanelLabel.setBorder(new EmptyBorder(new Insets(2, 2, 2, 8)));
		// CheckBoxとラベルが乗る領域の設定
		CheckPanel.setLayout(new BorderLayout());
		CheckPanel.setOpaque(false);
		CheckPanel.add(chaRemoveCheckBox, BorderLayout.WEST);
		CheckPanel.add(CheckPanelLabel, BorderLayout.EAST);
		// 枠
		Border etchedBorder = BorderFactory.createEtchedBorder();
		CheckPanel.setBorder(etchedBorder);

		// Buttons are added in the order apply, reset, release, close, and buttonCreate is called
		// only after all four addButton calls.
		addButton(applyButton, 0);
		addButton(resetButton, 0);
		addButton(releaseButton, 0);
		addButton(closeButton, 0);

		buttonCreate();
		// チェック領域を左側に配置
		CompoPanel.add(CheckPanel, BorderLayout.WEST);

		bottomPanel.setBackground(RJcGuide
				.color("COMMON/PanelBgClr"));

	}

	/**
	 * Reloads the view under a wait cursor, which the finally block restores even on an exception.
	 * The flag is stored so that Reset and applyEnd can redraw with the same mode. It returns true
	 * whenever it returns normally.
	 */
	public boolean showPanel(boolean isModifyFlag) {

		supplier.putLog("[PPC]", "[Port]", "RJPPCPortTabPanel.showPanel start");
		try {
			supplier.waitCursor(supplier.getParentPanel());
			m_bClientStatusChangeFlag = false;
			this.isModifyFlag = isModifyFlag;
			centerPanel.showPanel(isModifyFlag);

			extraPanel.init();

			// PPC制御対象取得
			ArgPPCControlInfo info1 = new ArgPPCControlInfo();
			Object object1 = supplier.getMonitorInfo(info1);
			PPCControlInfo controlInfo = (PPCControlInfo) object1;
			m_nPPCControlMode = controlInfo.getControlFlag();

			// Flag 0 means no control, 1 and 2 mean control between ports, and 3 means control
			// between WWNs. Any other value is shown as no control.
			switch (m_nPPCControlMode) {
			// 制御対象なし
			case 0:
				m_ParentPanel.getStsLabel().setText(
						RJPPCFuncPanel.STS_LABEL_NOCONTROL);
				break;

			// Port間の優先制御状態
			case 1:
			case 2:
				m_ParentPanel.getStsLabel().setText(
						RJPPCFuncPanel.STS_LABEL_PORT);
				break;

			// WWN間の優先制御状態
			case 3:
				m_ParentPanel.getStsLabel()
						.setText(RJPPCFuncPanel.STS_LABEL_WWN);
				break;

			default:
				m_ParentPanel.getStsLabel().setText(
						RJPPCFuncPanel.STS_LABEL_NOCONTROL);
				break;
			}

			// PCB状態が正常でない場合のみCHAチェックボックスを有効にする
			if (super.CheckPCBStatus() == 0) {
				// setCHACheckBoxMode also clears the selection. If the box was checked, this fires
				// the item listener, which resets bPCBRecoveryFlg to false.
				setCHACheckBoxMode(false);
			} else {
				setCHACheckBoxMode(true);
			}

		} finally {
			supplier.defaultCursor(supplier.getParentPanel());
		}
		supplier.putLog("[PPC]", "[Port]", "RJPPCPortTabPanel.showPanel end");
		return true;
	}

	/**
	 * Nothing happens unless the center panel accepts its data. mode is derived from the table and
	 * the threshold checkbox, then compared with the control mode read by the last showPanel. For
	 * example, with control mode 0, a priority-2 row and the threshold box ticked, mode is 1:
	 * message 9312 is shown and the control mode changes to 1. Modes that already match, such as 1
	 * and 1, change nothing.
	 */
	void applyButton_actionPerformed(ActionEvent e) {
		if (centerPanel.setApplyData()) {
			int mode = 0; // 0:Non-Priorityポートなし , 1:閾値チェックON , 2:閾値チェックOFF

			if (isExistsNonPrio()) {
				if (getThresholdCheckBox().isSelected()) {
					mode = 1;
				} else {
					mode = 2;
				}
			}

			// 制御モードとポートの優先度からApply時に変更する優先制御を判断する
			if (m_nPPCControlMode == 0) {
				if (mode == 1 || mode == 2) {
					// PCB交換中で設定数が1の場合は確認を行わない
					if (!(bPCBRecoveryFlg && getSetNum() == 1)) {
						MsgBox(9312, 3);
						supplier.ChgControlMode(mode);
					}
				}
			} else if (m_nPPCControlMode == 1) {
				if (mode == 0) {
					MsgBox(9326, 3);
				}
				if (mode == 2)
				{
					supplier.ChgControlMode(2);
				}
			} else if (m_nPPCControlMode == 2) {
				if (mode == 0) {
					MsgBox(9326, 3);
				}
				if (mode == 1)
				{
					supplier.ChgControlMode(1);
				}
			} else if (m_nPPCControlMode == 3) {
				if (mode == 0) {
					// In WWN mode the control mode changes only if the confirmation dialog returns
					// 0.
					int flg = MsgBox(9335, 0);
					if (flg == 0) {
						if (getThresholdCheckBox().isSelected()) {
							supplier.ChgControlMode(1);
						} else {
							supplier.ChgControlMode(2);
						}
					}
				}

				if (mode == 1 || mode == 2) {
					int flg = MsgBox(9333, 0);
					if (flg == 0) {
						supplier.ChgControlMode(mode);
					}
				}
			}

			// The CHA removal request is sent before apply runs, whenever recovery is flagged.
			if (bPCBRecoveryFlg) {
				// CHAパッケージの取り外し開始を要求する
				supplier.SetPPCWWNDelete();
			}

			supplier.putLog("[PPC]", "[Port]","RJPPCPortTabPanel.applyButton_actionPerformed Start");
			int sts = apply(false);
			// Any nonzero status from apply cancels through the supplier.
			if (sts != 0) {
				supplier.Cancel();
			}
			supplier.putLog("[PPC]", "[Port]","RJPPCPortTabPanel.applyButton_actionPerformed End sts ="+ sts);
		}
	}

	void resetButton_actionPerformed(ActionEvent e) {
		// A reload happens only if chkSts reports a change or the CHA checkbox set the
		// client-change flag, and chgTab agrees. Otherwise a message with a single OK option is
		// shown.
		if (chkSts() || m_bClientStatusChangeFlag) {
			if (chgTab()) {

				m_bClientStatusChangeFlag = false;

				centerPanel.showPanel(isModifyFlag);

				// showPanel calls centerPanel.showPanel again, so the center panel is refreshed
				// twice on this path.
				showPanel(isModifyFlag);
			}
		} else {
			Object[] options = { RJComUty.CAPTION_MSG_OK };
			RJDataMsg msg = supplier
					.getMessage(11005030);
			supplier.showMessage(this, msg, 0,
					options, options[0]);
		}
	}

	public void setPartner(RJPPCDialog dialog_in) {
		dialog = dialog_in;
	}

	public RJHihPerfComboBox GetComboBox() {
		RJHihPerfComboBox box = null;
		if (centerPanel != null) {
			box = centerPanel.GetComboBox();
		}
		return box;

	}

	public RJPPCPortTablePanel GetTable() {
		RJPPCPortTablePanel panel = null;
		if (centerPanel != null) {
			panel = centerPanel.GetTable();
		}
		return panel;
	}

	public JCheckBox getThresholdCheckBox() {
		JCheckBox box = null;
		if (centerPanel != null) {
			box = centerPanel.getThresholdCheckBox();
		}
		return box;
	}

	public JTextField GetEditBox() {
		JTextField field = null;
		if (centerPanel != null) {
			field = centerPanel.GetEditBox();
		}
		return field;
	}

	/**
	 * index is not read. The table is repainted only when both a dialog and a table exist.
	 */
	public void listComboBoxChanged(int index) {
		if (supplier.getDialog() == null) {
		} else {
			if (GetTable() == null) {
			} else {
				GetTable().repaintTable();
			}
		}
	}

	public RJPPCPortNorthPanel getNorthMainPanel() {
		RJPPCPortNorthPanel panel = null;
		if (centerPanel != null) {
			panel = centerPanel.getNorthPanel();
		}
		return panel;
	}

	public RJHihPerfComboBox GetAllThreComboBox() {
		RJHihPerfComboBox box = null;
		if (centerPanel != null) {
			box = centerPanel.GetAllThreComboBox();
		}
		return box;
	}

	public RJPPCPortAllThresholdPanel GetAllThrePanel() {
		RJPPCPortAllThresholdPanel panel = null;
		if (centerPanel != null) {
			panel = centerPanel.GetAllThrePanel();
		}
		return panel;
	}

	/**
	 * On success the PPC cache is cleared before reloading, so showPanel fetches fresh data. The
	 * completion message depends on showPanel returning true. On failure, status 1 from endRequest
	 * restores the previous set list and re-enables Apply.
	 */
	public void applyEnd(boolean rlt) {
		supplier.putLog("[Attribute]", "[ApplyEnd]", "rlt = " + rlt);
		if (rlt) {
			boolean isSuccess = true;
			try {
				supplier.waitCursor(supplier.getParentPanel());
				m_bClientStatusChangeFlag = false;

				supplier.clearPPCCache();
				centerPanel.showPanel(isModifyFlag);
				isSuccess = showPanel(isModifyFlag);
			} finally {
				supplier.defaultCursor(supplier.getParentPanel());
			}
			if (isSuccess) {
				showApplyEndMsg();
			}
		} else {
			int sts = endRequest(getErrLevel(), 0);
			if (sts == 1) {
				supplier.APCustom_restoreSetList();
				applyButton.setEnabled(true);
			}
		}

	}

	public String getWindowName() {
		return "PPCSetPort";
	}

	/**
	 * Scans every table row and stops at the first element with priority 2. An empty table yields
	 * false. The row count comes from the JTable while the elements come from the model by the
	 * same index.
	 */
	public boolean isExistsNonPrio() {
		int maxCnt = centerPanel.GetTable().getTable().getRowCount();
		boolean flag = false;
		RJPPCPortTableModel model = (RJPPCPortTableModel) centerPanel.GetTable().getDataModel();
		for (int i = 0; i < maxCnt; i++) {
			RJPPCPortPortElement element = (RJPPCPortPortElement) model.getValueAt(i, "ELM");
			// 優先度2はNon-Priority
			if (element.m_nPriority == 2) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	void releaseButton_actionPerformed(ActionEvent e) {
		supplier.putLog("[PPC]", "[Port]","RJPPCPortTabPanel.releaseButton_actionPerformed start");
		// Delegates to the base class's initialize handler with argument 1.
		super.initialize_actionPerformed(e, 1);
	}

	// チェック状態に応じてPCB交換フラグを設定する
	private void chaCheckBoxItemChanged(ItemEvent e) {
		// Ticking the box sets the recovery flag and the client-change flag, which lets Reset
		// proceed. Unticking clears only the recovery flag, so the change flag stays set.
		JCheckBox Cb = (JCheckBox) e.getSource();
		if (Cb.isSelected()) {
			bPCBRecoveryFlg = true;
			m_bClientStatusChangeFlag = true;
		} else {
			bPCBRecoveryFlg = false;
		}
	}

	// フラグを保持し、チェックボックスの有効状態を設定して選択を解除する
	public void setCHACheckBoxMode(boolean bPCBAbnoFlg) {
		// The abnormal-PCB flag is stored in the base-class field, and the checkbox's enabled
		// state follows it.
		this.bPCBAbnoFlg = bPCBAbnoFlg;
		chaRemoveCheckBox.setEnabled(this.bPCBAbnoFlg);
		chaRemoveCheckBox.setSelected(false);

	}

	// 画面変更時の処理
	public boolean chgTab() {
		return super.chgTab();
	}

}
