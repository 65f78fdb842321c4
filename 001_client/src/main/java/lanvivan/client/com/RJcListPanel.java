/*
 * Lays out form rows in a two-column GridBagLayout: addEntry puts a label panel in column 0 and
 * the wrapped component in column 1 of the next row, and completed adds a filler below them.
 */
package lanvivan.client.com;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class RJcListPanel extends RJcPanel {

	/**
	 * Grid row for the next entry; completed does not advance it, so entries added afterwards
	 * share the filler's row.
	 */
	private	int index = 0;
	private int minLabelSize = -1;
	private	JLabel	dmyLabel = new JLabel();

    public RJcListPanel() {
        this.setLayout(new GridBagLayout());
		this.setOpaque(false);
    }

    public void addEntry(String label,JComponent comp) {
		RJcLabelPanel labelPanel = new RJcLabelPanel(label);
		if (this.minLabelSize>=0) labelPanel.setMinLabelWidth(this.minLabelSize);
		RJcCushionPanel compPanel = new RJcCushionPanel(comp);
		int top = (this.index==0) ? 0 : 4;
		this.add(labelPanel,new GridBagConstraints(0,this.index,1,1,0.0,0.0,
			GridBagConstraints.CENTER,GridBagConstraints.BOTH,
			new Insets(top,0,0,0),0,0));
		this.add(compPanel,new GridBagConstraints(1,this.index,1,1,0.1,0.0,
			GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
			new Insets(top,4,0,0),0,0));
		this.index++;
    }

	public void completed() {
		this.add(this.dmyLabel,new GridBagConstraints(0,this.index,1,1,0.0,0.1,
			GridBagConstraints.CENTER,GridBagConstraints.BOTH,
			new Insets(0,0,0,0),0,0));
	}

	public void setLabelWidth(int width) {
		// The filler sits in column 0, so its preferred width widens the whole label column.
		this.dmyLabel.setPreferredSize(new Dimension(width,0));
	}

	public void setMinLabelWidth(int minSize) {
		this.minLabelSize = minSize;
	}
}
