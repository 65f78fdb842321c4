/*
 * Binds the syslog server settings widgets to one SysLogServ record: an enable/disable radio pair,
 * an IPv4/IPv6 radio pair, two address fields swapped by a card layout, and a port field. setValue
 * loads a record while the widgets' mediators are detached. setModifyMode(true) enables the
 * widgets, attaches this object as their mediator and runs colleagueChanged. colleagueChanged
 * compares each widget with the loaded record and marks differing ones italic, and blue while the
 * server is enabled. Card switching only takes effect after getIPTextPanel has registered the
 * "IPv4" and "IPv6" cards; getstate and the getters report the edited values back.
 */
package lanvivan.client.syslog;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.SysLogServ;

public class RJslMediator implements RJMediator, RJslDef, RJslGuide
{
	/**
	 * Record last loaded by setValue; it is the baseline every change mark is computed against, so
	 * it must be non-null before colleagueChanged or getIPv4Address run.
	 */
	SysLogServ		servData;
	RJslTabPanel	parentPanel;
	RJRadioButton	enable, disable;
	RJRadioButton	ipv6, ipv4;
	RJslIPField		ipField;
	RJslIPField_IPv6	ipField_IPv6;
	JPanel			ipField_base;
	CardLayout		ipField_chg;
	RJslNumberField portField;
	RJslDataControl datacontrol;

	JPanel			portPanel;

	/**
	 * Chooses the default address tables: 0 uses def_IPv4/def_IPv6, any other value the _2 tables;
	 * these fill the field of the family the record does not use.
	 */
	int				srvNum;

	public RJslMediator()
	{
		// Leaves servData null, so setValue has to be called before anything that reads the
		// record.
		this(null);
	}

	public RJslMediator(SysLogServ servData)
	{
		this.servData = servData;
		init();
	}


	public void setMediatorNum(int num)
	{
		srvNum = num;
	}

	/**
	 * Starts with disable and IPv6 selected; setValue later overwrites both pairs from the record.
	 */
	public void init()
	{
		enable = new RJRadioButton(RJcGuide.text("syslog/Enable"), false);
		disable = new RJRadioButton(RJcGuide.text("syslog/Disable"), true);

		enable.setOpaque(false);
		disable.setOpaque(false);

		ButtonGroup bg = new ButtonGroup();
		bg.add(enable);
		bg.add(disable);

		ipv4 = new RJRadioButton(RJcGuide.text("syslog/IPv4"), false);
		ipv6 = new RJRadioButton(RJcGuide.text("syslog/IPv6"), true);
		ipv4.setOpaque(false);
		ipv6.setOpaque(false);
		// Reusing the variable keeps the first group working, because each button holds its own
		// group through its model.
		bg = new ButtonGroup();
		bg.add(ipv4);
		bg.add(ipv6);

		ipField = new RJslIPField();
		ipField.setPreferredSize(new Dimension(180, 20));
		ipField_IPv6 = new RJslIPField_IPv6();
		ipField_IPv6.setPreferredSize(new Dimension(390, 20));
		ipField_chg = new CardLayout();
		ipField_base = new JPanel(ipField_chg);
		ipField_base.setOpaque(false);

		// Five columns with a minimum of 1, which the field also writes back when focus leaves it
		// empty.
		portField = new RJslNumberField(5, 1, 65535);
		portField.setBorder(BorderFactory.createEmptyBorder());
		portField.setOpaque(false);

		// The field itself has no border, so this wrapper supplies the text field border and white
		// background.
		portPanel = new JPanel();
		portPanel.setLayout(new GridBagLayout());
		portPanel.setBackground(Color.white);
		portPanel.setBorder(UIManager.getBorder("TextField.border"));
		portPanel.setPreferredSize(new Dimension(55, 20));
		portPanel.add(portField, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void setValue(SysLogServ servData)
	{
		// Detaching first keeps edits made while loading from reaching colleagueChanged, which
		// would otherwise compare against a half-replaced record (setText on the port fires its
		// document listener).
		enable.setMediator(null);		disable.setMediator(null);
		ipv4.setMediator(null);			ipv6.setMediator(null);
		ipField.setMediator(null);		ipField_IPv6.setMediator(null);
		portField.setMediator(null);

		this.servData = servData;

		enable.setSelected(this.servData.B_On);
		disable.setSelected(!this.servData.B_On);
		ipv4.setSelected(!this.servData.B_IPv6);
		ipv6.setSelected(this.servData.B_IPv6);

		int[] dv_ipv4;
		int[] dv_ipv6;
		if ( srvNum == 0 ) {
			dv_ipv4 = def_IPv4;
			dv_ipv6 = def_IPv6;
		}
		else {
			dv_ipv4 = def_IPv4_2;
			dv_ipv6 = def_IPv6_2;
		}

		if ( !this.servData.B_IPv6 ) {
			ipField_chg.show(ipField_base, "IPv4");
			dv_ipv4 = getIPv4Address();
		}
		else {
			ipField_chg.show(ipField_base, "IPv6");
			dv_ipv6 = this.servData.I_IP_Add;
		}

		ipField.setValue(dv_ipv4);
		ipField_IPv6.setValue(dv_ipv6);

		portField.setText(Integer.toString(this.servData.I_Port));
	}

	public void setDataControl(RJslDataControl data)
	{
		datacontrol = data;
	}


	/**
	 * Turning modify mode off disables everything and clears all change marks; turning it on
	 * re-attaches the mediator and recomputes the marks through colleagueChanged.
	 */
	public void setModifyMode(boolean mode)
	{
		if ( mode == false ) {
			enable.setEnabled(false);
			disable.setEnabled(false);
			enable.setstate(false);
			disable.setstate(false);
			ipv4.setEnabled(false);
			ipv6.setEnabled(false);
			ipv4.setstate(false);
			ipv6.setstate(false);
			ipField.setEnabled(false);
			ipField.setBlue(false);
			ipField.setItalic(false);
			ipField_IPv6.setEnabled(false);
			ipField_IPv6.setBlue(false);
			ipField_IPv6.setItalic(false);
			portField.setEnabled(false);
			portField.setBlue(false);
			portField.setItalic(false);
		}
		else {
			enable.setEnabled(true);
			disable.setEnabled(true);
			ipv4.setEnabled(true);
			ipv6.setEnabled(true);
			ipField.setEnabled(true);
			ipField.setItalic(false);
			ipField.setBlue(false);
			ipField_IPv6.setEnabled(true);
			ipField_IPv6.setItalic(false);
			ipField_IPv6.setBlue(false);
			portField.setEnabled(true);
			portField.setItalic(false);
			enable.setMediator(this);
			disable.setMediator(this);
			ipField.setMediator(this);
			ipField_IPv6.setMediator(this);
			portField.setMediator(this);
			ipv4.setMediator(this);
			ipv6.setMediator(this);
			colleagueChanged();
		}

	}

	/**
	 * Also builds compare, a record of the current widget values, used only by the address check
	 * at the end.
	 */
	public void colleagueChanged()
	{
		SysLogServ compare = new SysLogServ();
		compare.B_On = enable.isSelected();
		// Only enable carries the change mark for the on/off pair; disable is never marked.
		if ( servData.B_On != enable.isSelected() ) {
			enable.setstate(true);
		}
		else {
			enable.setstate(false);
		}
		// The address fields, port field and family radios are editable only while the server is
		// enabled.
		if ( enable.isSelected() ) {
			ipField.setEnabled(true);
			ipField_IPv6.setEnabled(true);
			portField.setEnabled(true);
			ipField.setEditable(true);
			ipField_IPv6.setEditable(true);
			portField.setEditable(true);
			ipv4.setEnabled(true);
			ipv6.setEnabled(true);
		}
		else {
			ipField.setEnabled(false);
			ipField_IPv6.setEnabled(false);
			portField.setEnabled(false);
			ipField.setEditable(false);
			ipField_IPv6.setEditable(false);
			portField.setEditable(false);
			ipv4.setEnabled(false);
			ipv6.setEnabled(false);
		}
		compare.B_IPv6 = ipv6.isSelected();
		// A family switch marks both family radios, and below it forces both address fields
		// italic.
		if ( servData.B_IPv6 != ipv6.isSelected() ) {
			ipv6.setstate(true);
			ipv4.setstate(true);
		}
		else {
			ipv6.setstate(false);
			ipv4.setstate(false);
		}

		int[] dv_ipv4;
		int[] dv_ipv6;
		if ( srvNum == 0 ) {
			dv_ipv4 =  def_IPv4;
			dv_ipv6 =  def_IPv6;
		}
		else {
			dv_ipv4 =  def_IPv4_2;
			dv_ipv6 =  def_IPv6_2;
		}

		// Same baseline arrays as in setValue: the record's address for its own family, the
		// default table for the other.
		if ( !servData.B_IPv6 ) {
			dv_ipv4 = getIPv4Address();
		}
		else {
			dv_ipv6 = servData.I_IP_Add;
		}

		boolean 		flag = false;
		flag = ipField.check(dv_ipv4);
		// Italic marks a difference from the baseline or a family switch; blue is added only while
		// enabled, so a disabled server shows changes in italic black.
		if ( flag || ipv6.getstate() == true ) {
			ipField.setItalic(true);
			if ( enable.isSelected() ) {
				ipField.setBlue(true);
			}
		}
		else {
			ipField.setItalic(false);
			ipField.setBlue(false);
		}
		flag = ipField_IPv6.check(dv_ipv6);
		if ( flag || ipv6.getstate() == true ) {
			ipField_IPv6.setItalic(true);
			if ( enable.isSelected() ) {
				ipField_IPv6.setBlue(true);
			}
		}
		else {
			ipField_IPv6.setItalic(false);
			ipField_IPv6.setBlue(false);
		}
		int			dp;
		// An empty field counts as port 1 here; an emptied field notifies the mediator, and
		// setText may briefly empty it too.
		if ( portField.getText() == null || portField.getText().equals("") ) {
			dp = 1;
		}
		else {
			dp = Integer.parseInt(portField.getText());
		}
		compare.I_Port = dp;
		if ( dp == servData.I_Port ) {
			portField.setItalic(false);
			portField.setBlue(false);
		}
		else {
			portField.setItalic(true);
			if ( enable.isSelected() ) {
				portField.setBlue(true);
			}
		}

		// The visible card follows the radio selection rather than the record, and compare gets
		// the address in eight-slot form.
		if ( ipv4.isSelected() ) {
			ipField_chg.show(ipField_base, "IPv4");
			compare.I_IP_Add = getIPAddress();
		}
		else {
			ipField_chg.show(ipField_base, "IPv6");
			compare.I_IP_Add = ipField_IPv6.getAddress_int();
		}

		// Only when the server is being disabled: if check_IP rejects the current values, enable
		// is re-selected, a message for the selected family is shown and focus moves to the
		// address field.
		if ( datacontrol != null && compare != null && disable.isSelected() ) {
			if ( !datacontrol.check_IP(compare) ) {
				enable.setSelected(true);
				Object[] options = { RJComUty.CAPTION_MSG_OK };
				RJDataMsg message;

				if ( ipv4.isSelected() ) {
					message = datacontrol.getMessage(71055011);
				}
				else {
					message = datacontrol.getMessage(71065683);
				}

				datacontrol.showMessage( parentPanel, message, 0, options, options[0] );
				setIPFocus();
			}
		}
	}


	public void setParentPanel(RJslTabPanel panel)
	{
		parentPanel = panel;
	}

	/**
	 * True when the on/off state, port or family differs from the record, or when the address
	 * field of the selected family is marked; e.g. switching only the family yields true.
	 */
	public boolean getstate()
	{
		boolean	result, state;
		state = false;
		if ( enable.getstate() || portField.getstate() || ipv6.getstate() ) {
			state = true;
		}
		if ( ipv6.isSelected() ) {
			result = state || ipField_IPv6.getstate();
		}
		else {
			result = state || ipField.getstate();
		}
		return result;
	}

	/**
	 * Copies slots 4–7 of the record's address, e.g. {0,0,0,0,10,0,0,5} gives {10,0,0,5}.
	 */
	public int[] getIPv4Address()
	{
		int[]		target = new int[4];
		for ( int i = 0; i < 4; i++ ) {
			target[i] = servData.I_IP_Add[i+4];
		}
		return target;
	}



	/**
	 * Returns eight slots: a four-element IPv4 field value is placed in slots 4–7 after four
	 * zeros; a longer value is copied slot by slot; in IPv6 mode the IPv6 field's array is
	 * returned as is.
	 */
	public int[] getIPAddress()
	{
		int[] 	target;
		target = new int[8];

		if ( ipv4.isSelected() ) {
			if ( ipField.getAddress_int().length == 4 ) {
				for ( int i = 0; i < 8; i++ ) {
					if ( i < 4 ) {
						target[i] = 0;
					}
					else {
						target[i] = ipField.getAddress_int()[i-4];
					}
				}
			}
			else {
				for ( int i = 0; i < 8; i++ ) {
					target[i] = ipField.getAddress_int()[i];
				}
			}
		}
		else {
			target = ipField_IPv6.getAddress_int();
		}
		return target;
	}

	/**
	 * Returns 0 for an empty field.
	 */
	public int getPortNum()
	{
		int i = 0;
		if ( portField.getText() != null && !portField.getText().equals("") ) {
			i = Integer.parseInt(portField.getText());
		}
		return i;
	}

	/**
	 * True means IPv6 is selected.
	 */
	public boolean getIPMode()
	{
		boolean i = false;
		if ( ipv6.isSelected() ) {
			i = true;
		}
		return i;
	}

	public boolean getServEnable()
	{
		boolean i = false;
		if ( enable.isSelected() ) {
			i = true;
		}
		return i;
	}

	/**
	 * Focuses the address field on the card matching the selected family.
	 */
	public void setIPFocus()
	{
		if ( ipv6.isSelected() ) {
			ipField_IPv6.requestFocus();
		}
		else {
			ipField.requestFocus();
		}
	}

	public RJcCushionPanel getRadioPanel()
	{
		JPanel	panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		// The disable button takes the spare width, so the pair stays left-aligned.
		panel.add(enable, new GridBagConstraints(0, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.NONE,
											new Insets(0,0,0,0), 0,0));

		panel.add(disable, new GridBagConstraints(1, 0, 1, 1,
											0.1, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
											new Insets(0,4,0,0), 0,0));

		return new RJcCushionPanel(panel);
	}

	/**
	 * Registers both address cards in ipField_base, then lays out the family radios across the top
	 * row and the address card and port below, with a trailing filler label taking the extra
	 * width.
	 */
	public RJcCushionPanel getIPTextPanel()
	{
		JPanel	panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		JLabel	label = new JLabel(" ");
		label.setOpaque(false);

		ipField_base.add(getIPTextPanel_IPv4(), "IPv4");
		ipField_base.add(getIPTextPanel_IPv6(), "IPv6");

		panel.add(getIPChgPanel(), new GridBagConstraints(0, 0, 3, 1,
											0.1, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
											new Insets(0,0,0,0), 0,0));

		panel.add(ipField_base, new GridBagConstraints(0, 1, 1, 1,
											0.0, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.NONE,
											new Insets(0,0,0,0), 0,0));

		panel.add(getPortTextPanel(), new GridBagConstraints(2, 1, 1, 1,
											0.0, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.NONE,
											new Insets(0,0,0,0), 0,0));

		panel.add(label, new GridBagConstraints(3, 1, 1, 1,
											0.1, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
											new Insets(0,0,0,0), 0,0));

		return new RJcCushionPanel(panel);
	}

	/**
	 * Label, shared IPv4 field, and a filler label that absorbs the extra width.
	 */
	public JPanel getIPTextPanel_IPv4()
	{
		JPanel	panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		JLabel	label = new JLabel(RJcGuide.text("syslog/IPAdd"));
		JLabel	label2 = new JLabel(" ");
		label2.setOpaque(false);

		panel.add(label, new GridBagConstraints(0, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.NONE,
											new Insets(0,0,0,0), 0,0));

		panel.add(ipField, new GridBagConstraints(1, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.NONE,
											new Insets(0,4,0,0), 0,0));

		panel.add(label2, new GridBagConstraints(2, 0, 1, 1,
											0.1, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
											new Insets(0,0,0,0), 0,0));


		return panel;
	}

	/**
	 * Same layout as the IPv4 card, holding the shared IPv6 field.
	 */
	public JPanel getIPTextPanel_IPv6()
	{
		JPanel	panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		JLabel	label = new JLabel(RJcGuide.text("syslog/IPAdd"));
		JLabel	label2 = new JLabel(" ");
		label2.setOpaque(false);

		panel.add(label, new GridBagConstraints(0, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.NONE,
											new Insets(0,0,0,0), 0,0));

		panel.add(ipField_IPv6, new GridBagConstraints(1, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.NONE,
											new Insets(0,4,0,0), 0,0));

		panel.add(label2, new GridBagConstraints(2, 0, 1, 1,
											0.1, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
											new Insets(0,0,0,0), 0,0));


		return panel;
	}

	/**
	 * Places the bordered port wrapper, not the bare field, beside its label.
	 */
	public JPanel getPortTextPanel()
	{
		JPanel	panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		JLabel	label = new JLabel(RJcGuide.text("syslog/PortAdd"));

		panel.add(label, new GridBagConstraints(1, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.CENTER, GridBagConstraints.NONE,
											new Insets(0,0,0,0), 0,0));

		panel.add(portPanel, new GridBagConstraints(2, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.NONE,
											new Insets(0,4,0,0), 0,0));

		return panel;
	}

	/**
	 * Family radios with a trailing filler so they stay left-aligned.
	 */
	public JPanel getIPChgPanel()
	{
		JPanel	panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		JLabel	label = new JLabel(" ");
		label.setOpaque(false);

		panel.add(ipv4, new GridBagConstraints(0, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.NONE,
											new Insets(0,0,0,0), 0,0));

		panel.add(ipv6, new GridBagConstraints(1, 0, 1, 1,
											0.0, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.NONE,
											new Insets(0,4,0,0), 0,0));

		panel.add(label, new GridBagConstraints(2, 0, 1, 1,
											0.1, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
											new Insets(0,0,0,0), 0,0));

		return panel;
	}

}
