package lanvivan.client.monitor.com;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcPanel;

// ********************************************************************************
// List Panel
// ********************************************************************************
public class RJHihListPanel extends RJcPanel {

	/**
	 * index is the next free grid row, shared by both add methods and completed.
	 */
	private int index = 0;
	/**
	 * -1 means no minimum; labels keep their natural width.
	 */
	private int minLabelSize = -1;
	private JLabel dmyLabel = new JLabel();

	//**********************************************************************
	// Constructor
	//**********************************************************************
	public RJHihListPanel() {
		
		setLayout(new GridBagLayout());
		setOpaque(false);
	}
	
	//**********************************************************************
	// Entry Add
	//**********************************************************************
	public void addEntry(
		String    lebelName,
		JComponent component) {

		RJcLabelPanel labelPnl = new RJcLabelPanel(lebelName);
		// The minimum width applies only to entries added after setMinLabelWidth is called.
		if (this.minLabelSize >= 0) {
			labelPnl.setMinLabelWidth(this.minLabelSize);
		}
		RJcCushionPanel cushionPnl = new RJcCushionPanel(component);

		// Top Inset
		int top = 4;
		// Only the first row has no top gap, so the block sits flush against the top edge.
		if (this.index == 0) { top = 0; }

		// LABEL PANEL
		this.add(
			labelPnl,
			new GridBagConstraints(
				// x, y
				0, this.index,
				// width, height
				1, 1,
				// weightx, weighty
				0.0, 0.0,
				// anchor, fill
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				// insets
				new Insets(top,0,0,0),
				// ipadx, ipady
				0, 0));

		// CUSHION PANEL
		this.add(
			cushionPnl,
			new GridBagConstraints(
				// x, y
				1,this.index, 
				// width, height
				1,1, 
				// weightx, weighty
				0.1,0.0, 
				// anchor, fill
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				// insets
				new Insets(top,4,0,0),
				// ipadx, ipady
				0,0));

		// Index
		this.index++;
	}
	
	//**********************************************************************
	// Entry Add
	//**********************************************************************
	public void addEntry2(
		String    lebelName,
		JComponent component) {

		RJcLabelPanel labelPnl = new RJcLabelPanel(lebelName);
		if (this.minLabelSize >= 0) {
			labelPnl.setMinLabelWidth(this.minLabelSize);
		}
		RJcCushionPanel cushionPnl = new RJcCushionPanel(component);

		// Top Inset
		int top = 4;
		// This variant lets the component grow in both directions and take vertical weight, for
		// tall components such as lists.
		if (this.index == 0) { top = 0; }

		// LABEL PANEL
		this.add(
			labelPnl,
			new GridBagConstraints(
				// x, y
				0, this.index,
				// width, height
				1, 1,
				// weightx, weighty
				0.0, 0.0,
				// anchor, fill
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				// insets
				new Insets(top,0,0,0),
				// ipadx, ipady
				0, 0));

		// CUSHION PANEL
		this.add(
			cushionPnl,
			new GridBagConstraints(
				// x, y
				1,this.index, 
				// width, height
				1,1, 
				// weightx, weighty
				0.1,0.1, 
				// anchor, fill
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				// insets
				new Insets(top,4,0,0),
				// ipadx, ipady
				0,0));

		// Index
		this.index++;
	}
	
	//**********************************************************************
	// Completed
	//**********************************************************************
	public void completed() {

		// The filler row below the last entry takes the leftover vertical space, so entries stay
		// packed at the top. Call this once, after all entries have been added.
		this.add(
			this.dmyLabel,
			new GridBagConstraints(
				// x, y
				0, index,
				// width, height
				1, 1,
				// weightx, weighty
				0.0, 0.1,
				// anchor, fill
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				// insets
				new Insets(0,0,0,0),
				// ipadx, ipady
				0, 0));
	}
	
	//**********************************************************************
	// Set Label Width
	//**********************************************************************
	public void setLabelWidth(
		int width) {

		// The zero-height filler sets the width of column 0 through its preferred size.
		this.dmyLabel.setPreferredSize(new Dimension(width,0));
	}
	
	//**********************************************************************
	// Set Label Minimum Width
	//**********************************************************************
	public void setMinLabelWidth(
		int labelWidth) {

		// Only takes effect for later addEntry calls.
		this.minLabelSize = labelWidth;
	}
}
