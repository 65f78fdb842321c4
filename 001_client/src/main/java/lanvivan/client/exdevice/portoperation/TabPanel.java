/*
 * Builds the port attribute screen: a title with an attribute filter, the port table in the
 * center, and Apply and Apply Cancel buttons at the bottom. showPanel can reload the port data and
 * the filter, then refills the table from PortOperationDataControl for the chosen attribute. Apply
 * asks for confirmation and starts the apply on the data control. The panel is registered as its
 * listener, so applyProcessFinished reloads the screen and shows the result. Apply Cancel clears
 * every preset and refills the table. The combo, model and actions are created before the base
 * initInstance runs, and the create*Component methods read them.
 */
package lanvivan.client.exdevice.portoperation;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SpringLayout;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.exdevice.com.AbstractTabPanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.Guidance;
import lanvivan.client.exdevice.com.Message;
import lanvivan.client.exdevice.data.ApplyEndListener;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.PortInfo;
import lanvivan.client.exdevice.data.PortOperationDataControl;
import lanvivan.client.exdevice.data.PresetManager;

/**
 * ポート属性操作のWIN用パネルクラス．<br>
 * 選択した物理ポート種類のポートを属性で絞って表示し，属性の変更を適用します．
 */
public class TabPanel extends AbstractTabPanel implements ApplyEndListener {

	/**
	 * The log key given to each putLog call on this panel.
	 */
	private static final String KEY_NAME = "PortOperation";

	/** 属性フィルタ */
	private JComboBox attributeCombo = null;

	private DefaultTablePanel detailPanel = null;

	private PortTableDataModel portModel = null;

	private AbstractAction applyAction = null;

	private AbstractAction applyCancelAction = null;

	public TabPanel() {
		initInstance();
	}

	public String getWindowName() {
		return "ExDevice_Port";
	}

	public boolean showPanel(boolean editMode) {
		putLog(KEY_NAME, "showPanel(" + editMode + ")");
		return showPanel(editMode, true);
	}

	/**
	 * With refreshData true, this reads the ports again and drops every preset; with false it only
	 * refills the table.
	 */
	public boolean showPanel(boolean editMode, boolean refreshData) {
		// Stays false if anything throws, so applyProcessFinished shows no further message.
		boolean isReturn = false;
		try {
			setWaitCursor();
			if (refreshData) {
				PortOperationDataControl.getInstance().initStructure();
				// The filter is rebuilt after the data, so it lists the attributes of the ports
				// just read.
				updateAttributeList();
			}
			updateTable();
			isReturn = true;
		} catch (EXDException exd) {
			processEXDException(exd);
		} catch (Throwable t) {
			// Any other failure is printed to stderr and reported as the fixed EXDException(610,
			// 7060).
			t.printStackTrace(System.err);
			processEXDException(new EXDException(610, 7060));
		} finally {
			// In finally, so the buttons follow editMode and the cursor is restored even after a
			// failure.
			applyAction.setEnabled(editMode);
			applyCancelAction.setEnabled(editMode);
			setDefaultCursor();
		}
		return isReturn;
	}

	public boolean chkSts() {
		Collection presets = PresetManager.getInstance().getAllEntry();
		// A null collection counts as no presets.
		return presets != null && !presets.isEmpty();
	}

	public void applyProcessFinished(RJDataMsg replyMsg) {
		putLog(KEY_NAME, "applyProcessFinished()");

		boolean editMode = RJCom.getEditMode(getDataCtl());
		// Only an error code of 0 reads the data again. On failure the presets stay, and the table
		// is just refilled.
		boolean status = replyMsg.getErrorCode() == 0;
		refreshBasicInfo();

		// The waiting dialog is closed and the frame enabled again only after the reload, undoing
		// what onClickApply set up.
		boolean showPanel = showPanel(editMode, status);
		disposeWaitingDialog();
		setEnabledTopFrame(true);

		// If the reload failed, showPanel has already passed the error to processEXDException, so
		// nothing more is shown.
		if (showPanel) {
			if (status) {
				showApplyEndMsg();
			} else {
				Message message = Message.getMessage(replyMsg);
				message.showOKDialog(this);
				endRequest(message.getErrorLevel(), 0);
			}
		}
	}

	protected void initInstance() {
		// Subscribes to the data control's apply results, which arrive through
		// applyProcessFinished.
		PortOperationDataControl.getInstance().addApplyEndListener(this);

		attributeCombo = new JComboBox();
		attributeCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events act. A combo also fires DESELECTED for the old item, so
				// this keeps it to one rebuild per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					updateTable();
				}
			}
		});

		portModel = new PortTableDataModel();
		detailPanel = new DefaultTablePanel();
		detailPanel.getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		String applyKey = Guidance.BUTTON_APPLY.getItemID();
		applyAction = new AbstractAction(applyKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[PortOperation] onClick Apply.");
				onClickApply();
			}
		};
		// Both actions start disabled until showPanel enables them in edit mode.
		applyAction.setEnabled(false);

		String applyCanKey = Guidance.BUTTON_APPLYCANCEL.getItemID();
		applyCancelAction = new AbstractAction(applyCanKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[PortOperation] onClick ApplyCancel.");
				onClickApplyCancel();
			}
		};
		applyCancelAction.setEnabled(false);

		super.initInstance();
	}

	protected JComponent createNorthComponent() {
		JPanel operationPanel = new JPanel(new BorderLayout());
		operationPanel.setOpaque(false);
		operationPanel.add(attributeCombo, BorderLayout.SOUTH);

		RJcMainTitlePanel titlePanel = new RJcMainTitlePanel(getWindowKey());
		titlePanel.addExtra(operationPanel, 0.0);
		return titlePanel;
	}

	protected JComponent createCenterComponent() {
		return new RJcCushionPanel(detailPanel, RJcCushionPanel.TYPE_LARGE);
	}

	protected JComponent createSouthComponent() {
		Button applyButton = new Button((String)applyAction.getValue(AbstractAction.NAME));
		applyButton.setAction(applyAction);
		Button applyCancelButton = new Button((String)applyCancelAction.getValue(AbstractAction.NAME));
		applyCancelButton.setAction(applyCancelAction);

		JPanel buttonPanel = new JPanel(new SpringLayout());
		buttonPanel.setOpaque(false);
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		// An empty panel fills the first cell of the one-row, three-column grid, so the two
		// buttons take the last two cells.
		buttonPanel.add(new JPanel());
		buttonPanel.add(applyButton);
		buttonPanel.add(applyCancelButton);
		RJComSpringUtilities.makeCompactGrid(buttonPanel, 1, 3, 0, 0, 4, 4);
		return buttonPanel;
	}

	/**
	 * The attribute filter: all ports, then each attribute of the current port kind.
	 */
	private void updateAttributeList() {
		int[] attributes = PortOperationDataControl.getInstance().getPortAttributeList();
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		// -1 stands for every attribute, the same value updateTable uses when nothing is selected.
		model.addElement(new AttributeItem(-1, LocalGuidance.TEXT_ALL.getText()));
		for (int i = 0; i < attributes.length; i++) {
			model.addElement(new AttributeItem(attributes[i], LocalGuidance.toStringAttribute(attributes[i])));
		}
		attributeCombo.setModel(model);
	}

	private void updateTable() {
		AttributeItem item = (AttributeItem)attributeCombo.getSelectedItem();
		// With no item selected, as before the first reload, the filter falls back to -1 and all
		// ports are listed.
		int attribute = (item == null) ? -1 : item.attribute;
		// Clears old rows first, so a narrower filter does not leave stale ports behind.
		portModel.removeAll();
		Collection ports = PortOperationDataControl.getInstance().getPortList(attribute);
		for (Iterator it = ports.iterator(); it.hasNext();) {
			portModel.addRow(new PortElement((PortInfo)it.next()));
		}
		// The table is built again from the refilled model each time.
		detailPanel.createTable(portModel);
		detailPanel.completedTable();
	}

	final void onClickApply() {
		putLog(KEY_NAME, "onClickApply()");
		if (chkSts()) {
			// Only a return of 0 starts the apply; any other answer leaves the presets queued.
			if (Message.getMessage(110, 9102).showOKCancelDialog(this) == 0) {
				try {
					// The frame stays disabled until applyProcessFinished. Only a failure to start
					// the apply is undone here.
					setEnabledTopFrame(false);
					showWaitingDialog();
					PortOperationDataControl.getInstance().applyStart();
				} catch (EXDException exd) {
					disposeWaitingDialog();
					setEnabledTopFrame(true);
					processEXDException(exd);
				}
			}
		} else {
			// With nothing queued, a message is shown and no apply starts.
			Message.getMessage(110, 5030).showOKDialog(this);
		}
	}

	final void onClickApplyCancel() {
		// The presets are dropped only when cancel() returns true.
		if (cancel()) {
			PresetManager.getInstance().removeAll();
			// Refills from the current port list without reading the ports again.
			updateTable();
		}
	}

	/**
	 * Item of the attribute filter; -1 is every attribute.
	 */
	private static final class AttributeItem {
		/**
		 * The combo shows toString, so users see the text while the table filters by this code.
		 */
		final int attribute;
		final String text;

		AttributeItem(int attribute, String text) {
			this.attribute = attribute;
			this.text = text;
		}

		public String toString() {
			return text;
		}
	}
}
