/*
 * Builds the LU operation tab and handles its apply cycle. initInstance creates the tree, the
 * shared detail table, the button actions and the status toggle; the create*Component methods then
 * place them in the title bar, a tree/table split, and a bottom bar. The user's changes are queued
 * as presets in the shared PresetManager. Apply confirms with the user, disables the frame and
 * calls VolumeOperationDataControl.applyStart. The data control then calls applyProcessFinished,
 * which reloads or redraws the panel, re-enables the frame and reports the outcome. PresetManager
 * events keep the preset view button and the operation label in step with the queue.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.RJcSplitPane;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.exdevice.com.AbstractTabPanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.Guidance;
import lanvivan.client.exdevice.com.Message;
import lanvivan.client.exdevice.com.Operation;
import lanvivan.client.exdevice.com.PresetViewPanel;
import lanvivan.client.exdevice.com.ToggleButton;
import lanvivan.client.exdevice.data.ApplyEndListener;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.PresetManager;
import lanvivan.client.exdevice.data.PresetManagerEventListener;
import lanvivan.client.exdevice.data.VolumeOperationDataControl;
import lanvivan.client.exdevice.utility.Debug;

/**
 * 外部ボリューム操作(LU Operation)のWIN用パネルクラス
 */
public class TabPanel extends AbstractTabPanel implements ApplyEndListener {

	/**
	 * Key used to tag every log line written by this panel.
	 */
	private static final String KEY_NAME = "LUOperation";

	/** 外部ボリューム操作ツリーパネル*/
	private LUOperationTreePanel treePanel = null;

	/** 詳細表示用テーブルパネル*/
	private DefaultTablePanel detailPanel = null;

	/** ポリシーボタンActionフィールド*/
	private AbstractAction policyAction = null;

	/** プリセットビューボタンActionフィールド*/
	private AbstractAction presetviewAction = null;

	/** 適用ボタンActionフィールド*/
	private AbstractAction applyAction = null;

	/** 適用キャンセルボタンActionフィールド*/
	private AbstractAction applyCancelAction = null;

	/** ステータスボタン*/
	private ToggleButton statusButton;

	/** オペレーションラベル*/
	private JLabel operationLabel;

	/**
	 * initInstance must run first because it creates operationLabel, which updateOperation writes
	 * into.
	 */
	public TabPanel() {
		initInstance();
		putLog(KEY_NAME, new StringBuffer().append("Loading 'LocalOperation... [")
				.append(LocalOperation.ADD_VOLUME).append("]").toString());
		updateOperation();
	}

	public String getWindowName() {
		return "ExDevice_LU";
	}

	public boolean showPanel(boolean editMode) {
		putLog(KEY_NAME, new StringBuffer().append("showPanel(").append(editMode).append(")").toString());
		// A plain showPanel always reloads the data, which also discards any queued presets.
		boolean showPanel = showPanel(editMode, true);
		if (!showPanel) {
			putLog(KEY_NAME, "super.showPanel failure.");
		}
		return showPanel;
	}

	/**
	 * With refreshData true, this re-initialises the volume structure, syncs the status toggle and
	 * drops every preset. With false, it only redraws the tree.
	 */
	public boolean showPanel(boolean editMode, boolean refreshData) {
		putLog(KEY_NAME, new StringBuffer().append("showPanel(")
				.append(editMode).append(",").append(refreshData).append(")").toString());

		boolean isReturn = false;
		try {
			setWaitCursor();

			if (refreshData) {
				VolumeOperationDataControl volCtrl = VolumeOperationDataControl.getInstance();
				volCtrl.initStructure();
				statusButton.setSelected(volCtrl.isGetStatus());
				// Any queued preset is discarded at this point, because it may no longer match the
				// structure just reloaded.
				PresetManager.getInstance().removeAll();
			}
			treePanel.refreshTree();
			isReturn = true;

		} catch(EXDException exd) {
			processEXDException(exd);
		} catch(Throwable t) {
			// An unexpected failure is printed and reported as the generic EXDException(610,
			// 7060), so the user still sees a message.
			t.printStackTrace(System.err);
			processEXDException(new EXDException(610, 7060));
		} finally {
			// The finally block runs on success and on failure, so apply and apply-cancel end up
			// enabled exactly when editMode is true.
			applyAction.setEnabled(editMode);
			applyCancelAction.setEnabled(editMode);
			setDefaultCursor();
		}
		return isReturn;
	}

	/**
	 * True only when at least one preset is queued.
	 */
	public boolean chkSts() {
		// Null and empty collections both count as nothing queued.
		Collection presets = PresetManager.getInstance().getAllEntry();
		boolean isReturn = presets != null && !presets.isEmpty();
		putLog(KEY_NAME, "chkSts() : " + isReturn);
		return isReturn;
	}

	/**
	 * The apply's end rebuilds the tree: it runs on the event thread, which paints the tree.
	 */
	public void applyProcessFinished(final RJDataMsg replyMsg) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				applyEnd(replyMsg);
			}
		});
	}

	private void applyEnd(RJDataMsg replyMsg) {

		putLog(KEY_NAME, "applyProcessFinished()");

		boolean editMode = RJCom.getEditMode(getDataCtl());
		// An error code of 0 means success. Only on success does showPanel reload the data and
		// clear presets; on failure it only redraws the tree, so the queued presets stay and can
		// be applied again.
		boolean status = replyMsg.getErrorCode() == 0;
		refreshBasicInfo();

		boolean showPanel = showPanel(editMode, status);
		// This undoes the waiting dialog and disabled frame that onClickApply set up before
		// applyStart.
		disposeWaitingDialog();
		setEnabledTopFrame(true);

		// Messages are shown only if the panel refreshed; if the refresh itself failed, showPanel
		// has already reported its own error.
		if (showPanel) {
			VolumeOperationDataControl volCtrl = VolumeOperationDataControl.getInstance();
			if (volCtrl.isLicensedCapacityOver()) {
				Message.showOKDialog(this, 610, volCtrl.getLicensedCapacityOverErc());
			}
			if (volCtrl.isWaitOfPathCheckNecessary()) {
				Message.showOKDialog(this, 610, 59029);
			}
			if (status) {
				showApplyEndMsg();
			} else {
				Message message = Message.getMessage(replyMsg);
				int errorLevel = message.getErrorLevel();
				// Error level 9 gets the fixed message 56558 and is passed on as level 7. Any
				// other level shows the reply's own message and is passed on unchanged.
				if (errorLevel == 9) {
					Message.showOKDialog(this, 110, 56558);
					errorLevel = 7;
				} else {
					message.showOKDialog(this);
				}
				endRequest(errorLevel, 0);
			}
		}
	}

	protected void initInstance() {
		VolumeOperationDataControl.getInstance().addApplyEndListener(this);

		treePanel = new LUOperationTreePanel();

		// The detail table belongs to the tree panel, so selecting in the tree drives what this
		// table shows.
		detailPanel = treePanel.getSharedDefaultTablePanel(treePanel);
		detailPanel.getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		String policyKey = LocalGuidance.BUTTON_POLICY.getItemID();
		policyAction = new AbstractAction(policyKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[LUOperation] onClick Policy.");
				onClickPolicy();
			}
		};

		// The toggle relabels itself first, then stores the new state and redraws without
		// reloading the data.
		ItemListener statusListener = new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				boolean selected = statusButton.isSelected();
				VolumeOperationDataControl volCtrl = VolumeOperationDataControl.getInstance();
				try {
					setWaitCursor();
					onClickStatus(selected);
					volCtrl.setGetStatus(selected);
					showPanel(RJCom.getEditMode(RJDataControl.getDataControl()), false);
					putLog(KEY_NAME, "[LUOperation] onClick Status ->" + selected + ".");
				} catch(EXDException exd) {
					// If storing the state fails, the toggle is reset to the state the data
					// control still holds. The listener is removed around setSelected so the reset
					// does not fire this handler again.
					boolean status = volCtrl.isGetStatus();
					statusButton.removeItemListener(this);
					statusButton.setSelected(status);
					statusButton.addItemListener(this);
					onClickStatus(status);
					processEXDException(exd);
				} finally {
					setDefaultCursor();
				}
			}
		};

		// The toggle starts from the stored state, and onClickStatus gives it its "Status :
		// on/off" caption before the listener can fire.
		boolean getStatus = VolumeOperationDataControl.getInstance().isGetStatus();
		statusButton = new ToggleButton(Guidance.BUTTON_STATUS.getText());
		statusButton.setSelected(getStatus);
		statusButton.addItemListener(statusListener);
		onClickStatus(getStatus);

		String presetviewKey = Guidance.BUTTON_PRESETVIEW.getItemID();
		presetviewAction = new AbstractAction(presetviewKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[LUOperation] onClick PresetView.");
				onClickPresetView();
			}
		};
		// Preset view stays disabled until PresetManager reports status 1. Every PresetManager
		// event also refreshes the operation label.
		presetviewAction.setEnabled(false);
		PresetManager.getInstance().addEventListener(new PresetManagerEventListener(){
			public void update(int status) {
				presetviewAction.setEnabled(status == 1);
				updateOperation();
			}
		});

		String applyKey = Guidance.BUTTON_APPLY.getItemID();
		applyAction = new AbstractAction(applyKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[LUOperation] onClick Apply.");
				onClickApply();
			}
		};
		// Apply and apply-cancel start disabled; only showPanel enables them, according to the
		// edit mode.
		applyAction.setEnabled(false);

		String applyCanKey = Guidance.BUTTON_APPLYCANCEL.getItemID();
		applyCancelAction = new AbstractAction(applyCanKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[LUOperation] onClick ApplyCancel.");
				onClickApplyCancel();
			}
		};
		applyCancelAction.setEnabled(false);

		operationLabel = new JLabel();
		operationLabel.setFont(RJComFont.labelFont);

		super.initInstance();
	}

	protected JComponent createNorthComponent() {
		Button policyButton = new Button((String) policyAction.getValue(AbstractAction.NAME));
		policyButton.setAction(policyAction);

		SpringLayout layout = new SpringLayout();
		JPanel buttonPanel = new JPanel(layout);
		buttonPanel.setOpaque(false);
		buttonPanel.add(policyButton);
		buttonPanel.add(statusButton);
		// One row and two columns: the policy button, then the status toggle.
		RJComSpringUtilities.makeCompactGrid(buttonPanel, 1, 2, 0, 0, 4, 4);

		JPanel operationPanel = new JPanel(new BorderLayout());
		operationPanel.setOpaque(false);
		operationPanel.add(buttonPanel, BorderLayout.SOUTH);

		RJcMainTitlePanel titlePanel = new RJcMainTitlePanel(getWindowKey());
		titlePanel.addExtra(operationPanel, 0.0);
		return titlePanel;
	}

	protected JComponent createCenterComponent() {
		RJcCushionPanel treeCushionPanel = new RJcCushionPanel(treePanel, RJcCushionPanel.TYPE_LARGE);
		RJcCushionPanel tableCushionPanel = new RJcCushionPanel(detailPanel, RJcCushionPanel.TYPE_LARGE);

		JPanel infoPanel = new JPanel(new BorderLayout(4, 4));
		infoPanel.setOpaque(false);
		infoPanel.add(new RJcLabelPanel("Information"), BorderLayout.NORTH);
		infoPanel.add(tableCushionPanel, BorderLayout.CENTER);

		Border left = BorderFactory.createEmptyBorder(0,4,0,0);
		JScrollPane tableScrollPane = new JScrollPane();
		tableScrollPane.setViewportView(infoPanel);
		tableScrollPane.setOpaque(false);
		tableScrollPane.setBorder(left);
		tableScrollPane.getViewport().setOpaque(false);

		RJcSplitPane splitPanel = new RJcSplitPane();
		splitPanel.setContinuousLayout(false);
		// The tree side starts 220 pixels wide; the information table fills the rest and scrolls
		// as a whole.
		splitPanel.setDividerLocation(220);
		splitPanel.setDividerSize(1);
		splitPanel.add(treeCushionPanel, JSplitPane.LEFT);
		splitPanel.add(tableScrollPane, JSplitPane.RIGHT);
		return splitPanel;
	}

	protected JComponent createSouthComponent() {
		Button presetviewButton = new Button((String)presetviewAction.getValue(AbstractAction.NAME));
		presetviewButton.setAction(presetviewAction);
		Button applyButton = new Button((String)applyAction.getValue(AbstractAction.NAME));
		applyButton.setAction(applyAction);
		Button applyCancelButton = new Button((String)applyCancelAction.getValue(AbstractAction.NAME));
		applyCancelButton.setAction(applyCancelAction);
		Component strut = Box.createHorizontalStrut(8);

		JPanel operationPanel = new JPanel(new BorderLayout(4, 4));
		operationPanel.setOpaque(false);
		operationPanel.add(operationLabel, BorderLayout.WEST);

		JPanel buttonPanel = new JPanel(new SpringLayout());
		buttonPanel.setOpaque(false);
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		buttonPanel.add(operationPanel);
		buttonPanel.add(presetviewButton);
		buttonPanel.add(strut);
		buttonPanel.add(applyButton);
		buttonPanel.add(applyCancelButton);
		// One row of five cells, left to right: the operation label, preset view, an 8-pixel gap,
		// apply, and apply-cancel.
		RJComSpringUtilities.makeCompactGrid(buttonPanel, 1, 5, 0, 0, 4, 4);
		return buttonPanel;
	}

	/**
	 * ポリシーボタンが押下された時の処理
	 */
	final void onClickPolicy() {
		JFrame frame = (JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this);
		// The editor opens read-only when isEditable() is false.
		AddLUPolicyEditorPanel panel = new AddLUPolicyEditorPanel(treePanel.getPolicyProvider(),
				isEditable());
		panel.createDialogWindow(frame, RJComDef.DlgTitle).setVisible(true);
	}

	final void onClickPresetView() {
		JFrame frame = (JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this);
		// Nothing opens unless the panel sits inside a JFrame. After setVisible returns, the tree
		// is redrawn and refocused to show presets that the view may have removed.
		if (frame != null) {
			PresetViewPanel panel = new PresetViewPanel();
			JDialog presetViewDialog = panel.createDialogWindow(frame,RJComDef.DlgTitle);
			presetViewDialog.setVisible(true);
			treePanel.refreshTree();
			treePanel.requestFocus();
		}
	}

	/**
	 * 適用ボタンが押されたことを通知し，VolumeOperationDataControlにapply要求を出す．
	 */
	final void onClickApply() {
		putLog(KEY_NAME, "onClickApply()");
		// Apply passes three gates, each with its own message: at least one preset queued (else
		// 110/5030), no internal error in the presets (else 610/59064), and the user answering OK
		// (index 0) to 110/9102.
		if (chkSts()) {
			if (!hasInternalError(PresetManager.getInstance(), 610)) {
				if (Message.getMessage(110, 9102).showOKCancelDialog(this) == 0) {
					try {
						// The frame is disabled and the waiting dialog shown before applyStart. If
						// applyStart throws, both are undone here; if it succeeds, applyEnd undoes
						// them when the apply finishes.
						setEnabledTopFrame(false);
						showWaitingDialog();
						VolumeOperationDataControl.getInstance().applyStart();
					} catch (EXDException exd) {
						disposeWaitingDialog();
						setEnabledTopFrame(true);
						processEXDException(exd);
					}
				}
			} else {
				Message.getMessage(610, 59064).showOKDialog(this);
			}
		} else {
			Message.getMessage(110, 5030).showOKDialog(this);
		}
	}

	/**
	 * キャンセルされた場合はプリセットを全て削除し，ツリーを再描画する．
	 */
	final void onClickApplyCancel() {
		Debug.println(getClass().getName() + ".onClickApplyCancel()");
		// Presets are dropped and the tree redrawn only when cancel() returns true.
		if (cancel()) {
			PresetManager.getInstance().removeAll();
			treePanel.refreshTree();
		}
	}

	private void updateOperation() {
		// The label reads "<operation text> : <name of the operation the queued presets imply>".
		Operation op = Operation.getCurrentOperation(PresetManager.getInstance());
		StringBuffer buff = new StringBuffer();
		buff.append(Guidance.TEXT_OPERATION.getText()).append(" : ");
		buff.append(op.getName());
		operationLabel.setText(buff.toString());
	}

	private void onClickStatus(boolean enabled) {
		// The caption becomes, for example, "<status text> : <enable text>" when the toggle is on.
		String onOff =
			enabled ? Guidance.BUTTON_TEXT_ENABLE.getText()
					: Guidance.BUTTON_TEXT_DISABLE.getText();
		statusButton.setText(Guidance.BUTTON_STATUS.getText() + " : " + onOff);
	}
}
