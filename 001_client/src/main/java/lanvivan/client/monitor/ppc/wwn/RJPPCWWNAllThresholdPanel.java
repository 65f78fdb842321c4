/*
 * Holds the on/off check box, value field and unit combo box for the subsystem-wide threshold and
 * reports edits to the parent tab panel by setting its change flags. A change counts as the user's
 * only while m_bFormatStandBy is true, a parent exists and the parent's bAllThresholdEditingFlg is
 * false. Outside that window the check box does not even enable or disable the inputs.
 * setFormatStandBy later brings the enabled state back in line with the check box.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaComboItemListener;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;

/**
 * The threshold of the whole subsystem: whether it is on, its value and its unit. A change the
 * user makes marks the tab as changed; the values the table panel sets while it loads the priority
 * settings (bAllThresholdEditingFlg, or before setFormatStandBy(true)) do not.
 */
public class RJPPCWWNAllThresholdPanel extends RJHihPanel implements RJHihDefP
{
	RJPPCWWNTabPanel parentTabPanel = null;

	private JCheckBox checkBox = new JCheckBox();
	/**
	 * Starts as a whole-number IOPS field to match the combo box's initial IOPS item.
	 */
	private RJPPCTextField editBox = new RJPPCTextField(PPC_IOPS_INPUT_CHAR_MAXLEN);
	private RJHihPerfComboBox comboBox = new RJHihPerfComboBox();

	/** 入力を受け付ける状態か */
	private boolean m_bFormatStandBy = false;

	public RJPPCWWNAllThresholdPanel()
	{
		this(null, null);
	}

	public RJPPCWWNAllThresholdPanel(RJHihDataSupplier supplier, RJPPCWWNTabPanel parent)
	{
		super(supplier);
		parentTabPanel = parent;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		this.setLayout(new GridBagLayout());
		this.setOpaque(false);

		checkBox.setOpaque(false);
		checkBox.setFont(RJcConst.boldFont);
		checkBox.setText(RJcGuide.text("PPCSet/PPCSET_ALLTHRE_CHECK_TEXT"));
		checkBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				checkBox_itemStateChanged(e);
			}
		});

		// Every insert, remove or attribute change counts, including the clearing done by
		// setField; isUserInput filters them all the same way.
		editBox.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { changedByUser(); }
			public void removeUpdate(DocumentEvent e) { changedByUser(); }
			public void changedUpdate(DocumentEvent e) { changedByUser(); }
		});

		comboBox.setFont(RJcConst.normalFont);
		comboBox.setItems(PPC_IOMB_COMBOITEMS, MODE_COMBO_IOPS, new RJaComboItemListener() {
			public void comboItemStateChanged(int index) {
				comboBox_itemChanged(index);
			}
		});

		JLabel label = new JLabel(RJcGuide.text("PPCSet/PPCSET_ALLTHRE_LABEL"));
		label.setFont(RJcConst.boldFont);

		this.add(checkBox, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 4, 0, 0), 0, 0));
		this.add(label, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 24, 0, 0), 0, 0));
		this.add(editBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 8, 0, 0), 80, 0));
		this.add(comboBox, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 8, 0, 4), 0, 0));

		// The inputs start disabled and become enabled only through setFormatStandBy or a user
		// click on the check box.
		setEnabledInput(false);
	}

	/**
	 * 読み込み完了後にtrueにされ、以降の変更を利用者の入力として扱う。
	 */
	public void setFormatStandBy(boolean standBy)
	{
		m_bFormatStandBy = standBy;
		// The inputs follow the check box whether standBy is true or false, so a box ticked while
		// loading shows enabled inputs once this is called.
		setEnabledInput(checkBox.isSelected());
	}

	public JCheckBox GetCheckBox()
	{
		return checkBox;
	}

	public RJPPCTextField GetEditBox()
	{
		return editBox;
	}

	public RJHihPerfComboBox GetAllThreComboBox()
	{
		return comboBox;
	}

	private boolean isUserInput()
	{
		// With no parent, nothing counts as user input, so no flags are set and the check box
		// never toggles the inputs.
		return m_bFormatStandBy && parentTabPanel != null && !parentTabPanel.bAllThresholdEditingFlg;
	}

	private void changedByUser()
	{
		if (isUserInput()) {
			// The second flag is the one RJPPCWWNCenterPanel.SetApplyData reads to decide whether
			// to send the subsystem threshold at all.
			parentTabPanel.m_bClientStatusChangeFlag = true;
			parentTabPanel.m_bAllCheckBoxChangedFlag = true;
		}
	}

	private void setEnabledInput(boolean enabled)
	{
		editBox.setEnabled(enabled);
		editBox.setBackground(enabled ? Color.white : Color.lightGray);
		comboBox.setEnabled(enabled);
	}

	void checkBox_itemStateChanged(ItemEvent e)
	{
		// When the change is not the user's, the enabled state is left as it is until
		// setFormatStandBy brings it back in line.
		if (isUserInput()) {
			setEnabledInput(checkBox.isSelected());
			changedByUser();
		}
	}

	/**
	 * 単位を変えると入力欄をその単位の書式にする（入力値はクリアされる）。
	 */
	void comboBox_itemChanged(int index)
	{
		if (isUserInput()) {
			if (index == MODE_COMBO_IOPS) {
				// setField clears the text, so the value is lost on every unit change.
				// changedByUser is still called explicitly because clearing an already empty field
				// fires no remove event.
				editBox.setField(PPC_IOPS_INPUT_CHAR_MAXLEN);
			} else {
				editBox.setField(PPC_MBS_INPUT_CHAR_INTEGERMAXLEN, PPC_MBS_INPUT_CHAR_DECIMALMAXLEN);
			}
			changedByUser();
		}
	}
}
