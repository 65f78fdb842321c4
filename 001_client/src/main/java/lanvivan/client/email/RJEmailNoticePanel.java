/*
 * Shows an enable/disable choice for mail notification as two radio buttons and records each
 * change in the shared RJEmailDataSupplier. The constructor wraps the radio row in a labelled
 * RJEmailListPanel entry. showPanel reads the supplier's env element to pick the selected button,
 * and it enables the buttons only when the supplier reports modify rights. A change in either
 * button reads the env element and apply data from the supplier, sets the enable flag, and writes
 * the element back. The handler then either registers an apply item or clears the env apply data.
 * The supplier is used without a null check, so it must be set before showPanel runs or a button
 * changes.
 */
package lanvivan.client.email;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcPanel;

public class RJEmailNoticePanel
	extends RJcPanel
	implements RJEmailGuideDef {

	
	/**
	 * Shared with the other email sub-panels; it is the source and sink of the env element and the
	 * pending apply data.
	 */
	private RJEmailDataSupplier supplier;

	private JRadioButton radioEnable;
	private JRadioButton radioDisable;
	/**
	 * Reloaded from the supplier at the start of showPanel and of every change event, so its value
	 * between calls is only a cache.
	 */
	private RJEmailEnvElement mailEnvElement = null;

	/**
	 * Takes the only horizontal weight in the radio row (column 2), so the two buttons stay packed
	 * at the left edge.
	 */
	private JLabel dmyLabel = new JLabel();

	public RJEmailNoticePanel(){
		// Leaves the supplier null; showPanel and the change handler dereference it.
		this(null);
	}
	public RJEmailNoticePanel(RJEmailDataSupplier supplier){

		this.supplier = supplier;
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		setOpaque(false);

		RJEmailListPanel panel = new RJEmailListPanel();
		panel.setMinLabelWidth(140);
		panel.addEntry(
			"Email/NoticeLbl",
			createRadioPanel());
		panel.completed();

		add(
			panel,
			new GridBagConstraints(
				0, 0, 1, 1,
				0.1, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				0, 0));
	}
	

	private JPanel createRadioPanel(){
				
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		
		// The group makes the choice exclusive. A ButtonModel change event also fires for arm,
		// press and rollover, so the handler runs often, but it always reads radioEnable, so every
		// call writes the same value.
		ButtonGroup btnGroup = new ButtonGroup();
		Dimension dim;
		
		radioEnable = new JRadioButton(RJcGuide.text("Email/RadioEnable"));
		btnGroup.add(radioEnable);
		radioEnable.setOpaque(false);
		radioEnable.setForeground(RJcGuide.color("Email/RadioEnable"));
		radioEnable.setFont(RJComFont.labelFont);
		dim = radioEnable.getPreferredSize();
		// Keeps the text-derived width but fixes the height at 24 so both buttons share one row
		// height.
		radioEnable.setPreferredSize(new Dimension(dim.width, 24));
		radioEnable.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				mailEnable_stateChanged(e);
			}
		});
		
		radioDisable = new JRadioButton(RJcGuide.text("Email/RadioDisable"));
		btnGroup.add(radioDisable);
		radioDisable.setOpaque(false);
		radioDisable.setForeground(RJcGuide.color("Email/RadioDisable"));
		radioDisable.setFont(RJComFont.labelFont);
		dim = radioDisable.getPreferredSize();
		radioDisable.setPreferredSize(new Dimension(dim.width, 24));
		radioDisable.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				mailEnable_stateChanged(e);
			}
		});

		panel.add(radioEnable, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		panel.add(radioDisable, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		
		panel.add(dmyLabel, new GridBagConstraints(2, 0, 1, 1, 0.1, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
			new Insets(0, 0, 0, 0), 0, 0));
		
		return panel;
	}

	private void mailEnable_stateChanged(ChangeEvent e){
		
		boolean isEnable = (radioEnable.isSelected());

		mailEnvElement = supplier.getMailEnvElement();
		RJEmailApplyData edata = supplier.getApplyData();
		
		// The flag is set on the supplier's element and then pushed back, so later reads through
		// the supplier see the new state.
		mailEnvElement.setMailEnable(isEnable);
		supplier.setMailEnvElement(mailEnvElement);
		
		// A modified element is wrapped in an apply item and the notice flag is raised. Otherwise
		// the env apply data is cleared and the notice flag is dropped.
		if(mailEnvElement.isModify()){
			RJEmailApplyItem item = new RJEmailApplyItem();
			item.setEnvElement(mailEnvElement);
			edata.updEmailInfo(item);
			edata.setMailNotice(true);
		}else{
			edata.clearEnvApplyData();
			edata.setMailNotice(false);
		}
	}
	
	
	public void showPanel(){
		
		mailEnvElement = supplier.getMailEnvElement();

		// setSelected fires the change listener only when the selection actually changes, and in
		// that case this call also runs mailEnable_stateChanged.
		JRadioButton btn = mailEnvElement.isMailEnable() ? radioEnable : radioDisable;
		btn.setSelected(true);
		
		// Without modify rights both buttons stay visible but cannot be clicked.
		radioEnable.setEnabled(supplier.isModify());
		radioDisable.setEnabled(supplier.isModify());
	}
}
