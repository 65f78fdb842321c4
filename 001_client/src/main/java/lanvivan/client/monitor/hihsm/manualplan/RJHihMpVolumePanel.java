/*
 * Builds a two-row summary for one volume. The LDEV name sits on the left and spans both rows, the
 * source parity-group caption and name fill the first row, and the second row shows the average
 * and maximum values, each as before, arrow, after and a unit label. initInstance fixes the layout
 * once. showPanel only replaces the texts of the six value labels from a RJHihMpGraphItem, so it
 * can be called again for each item shown. Texts and colours of the static labels come from
 * RJcGuide keys.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihPanel;

public class RJHihMpVolumePanel extends RJHihPanel
{
    /**
     * The six value labels are fields because showPanel rewrites them; the caption, arrow and unit
     * labels are created locally in initInstance and never change.
     */
    private JLabel ldevField = new JLabel();
    private JLabel pgField = new JLabel();
    private JLabel averageBeforeField = new JLabel();
    private JLabel averageAfterField = new JLabel();
    private JLabel maxBeforeField = new JLabel();
    private JLabel maxAfterField = new JLabel();
    /**
     * One icon instance is shared by both arrow labels.
     */
    private Icon arrowIcon = RJHihIconTable.getIcon(4);

    public RJHihMpVolumePanel(RJHihDataSupplier supplier)
    {
        super(supplier);

        initInstance();
    }

    /**
     * Called from the constructor, so an override runs before a subclass's own field initializers.
     */
    protected void initInstance()
    {
        // Adds 8 pixels at top and bottom and 4 at left and right.
        setBorder(BorderFactory.createEmptyBorder(8,4,8,4));
        setLayout(new GridBagLayout());
        setBackground(RJcGuide.color("GroupCushionPanelBgClr"));

        // Setting the minimum equal to the preferred size keeps GridBagLayout from shrinking the
        // field below 80x24. Its constraints give it the only vertical weight (1.0) and a two-row
        // span, so extra height goes to its rows.
        ldevField.setMinimumSize(new Dimension(80,24));
        ldevField.setPreferredSize(new Dimension(80,24));
        ldevField.setHorizontalAlignment(SwingConstants.CENTER);

        JLabel pgLbf = new JLabel();
        pgLbf.setText(RJcGuide.text("ManualPlan/SourcePgLbl"));
        pgLbf.setForeground(RJcGuide.color("ManualPlan/SourcePgLbl"));

        pgField.setMinimumSize(new Dimension(50,20));
        pgField.setPreferredSize(new Dimension(50,20));
        pgField.setText("");
        pgField.setForeground(RJcGuide.color("ManualPlan/SourcePg"));

        JLabel averageLbf = new JLabel();
        averageLbf.setHorizontalAlignment(SwingConstants.RIGHT);
        averageLbf.setText(RJcGuide.text("ManualPlan/SourceAverageLbl"));
        averageLbf.setForeground(RJcGuide.color("ManualPlan/SourceAverageLbl"));

        // The before and after fields have a fixed 28-pixel width and right alignment, so their
        // numbers line up at the right edge.
        averageBeforeField.setMinimumSize(new Dimension(28,20));
        averageBeforeField.setPreferredSize(new Dimension(28,20));
        averageBeforeField.setHorizontalAlignment(SwingConstants.RIGHT);
        averageBeforeField.setForeground(RJcGuide.color("ManualPlan/SourceBfrAverage"));

        JLabel averageArrow = new JLabel();
        averageArrow.setPreferredSize(new Dimension(20,20));
        averageArrow.setHorizontalAlignment(SwingConstants.CENTER);
        averageArrow.setIcon(arrowIcon);

        averageAfterField.setMinimumSize(new Dimension(28,20));
        averageAfterField.setPreferredSize(new Dimension(28,20));
        averageAfterField.setHorizontalAlignment(SwingConstants.RIGHT);
        averageAfterField.setForeground(RJcGuide.color("ManualPlan/SourceAftAverage"));

        JLabel averagePer = new JLabel();
        averagePer.setText(" " + RJcGuide.text("ManualPlan/SourceAvePerLbl"));
        averagePer.setForeground(RJcGuide.color("ManualPlan/SourceAvePerLbl"));

        JLabel maxLbf = new JLabel();
        maxLbf.setText(RJcGuide.text("ManualPlan/SourceMaxLbl"));
        maxLbf.setForeground(RJcGuide.color("ManualPlan/SourceMaxLbl"));
        maxLbf.setHorizontalAlignment(SwingConstants.RIGHT);

        maxBeforeField.setMinimumSize(new Dimension(28,20));
        maxBeforeField.setPreferredSize(new Dimension(28,20));
        maxBeforeField.setHorizontalAlignment(SwingConstants.RIGHT);
        maxBeforeField.setForeground(RJcGuide.color("ManualPlan/SourceBfrMax"));

        JLabel maxArrow = new JLabel();
        maxArrow.setPreferredSize(new Dimension(20,20));
        maxArrow.setHorizontalAlignment(SwingConstants.CENTER);
        maxArrow.setIcon(arrowIcon);

        maxAfterField.setMinimumSize(new Dimension(28,20));
        maxAfterField.setPreferredSize(new Dimension(28,20));
        maxAfterField.setHorizontalAlignment(SwingConstants.RIGHT);
        maxAfterField.setForeground(RJcGuide.color("ManualPlan/SourceAftMax"));

        JLabel maxPer = new JLabel();
        // The preferred width is only 11 pixels, but horizontal fill and weight 0.5 let the label
        // widen with its cell.
        maxPer.setPreferredSize(new Dimension(11, 20));
        maxPer.setText(" " + RJcGuide.text("ManualPlan/SourceMaxPerLbl"));
        maxPer.setForeground(RJcGuide.color("ManualPlan/SourceMaxPerLbl"));

        // LDEV欄
        add(ldevField,
                new GridBagConstraints(1, 1, 1, 2, 0.0, 1.0
                  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // SourcePg欄 横
        add(pgLbf,
                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
        // Spans ten columns (3 to 12), so the name can use the full width above the second row.
        // Its weightx 1.0 and maxPer's 0.5 are the only horizontal weights, so extra width goes
        // only to the columns these two cover.
        add(pgField,
                new GridBagConstraints(3, 1, 10, 1, 1.0, 0.0
                  ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Average欄 横
        add(averageLbf,
                new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Row 2 starts at column 3, which leaves column 2 under the source caption empty, so the
        // average caption sits below the start of the name.
        add(averageBeforeField,
                new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(averageArrow,
                new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        add(averageAfterField,
                new GridBagConstraints(6, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Closes the average group; the max caption added next has a 16-pixel left inset to keep
        // the two groups apart.
        add(averagePer,
                new GridBagConstraints(7, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Max欄 横
        add(maxLbf,
                new GridBagConstraints(8, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 16, 0, 0), 0, 0));
        add(maxBeforeField,
                new GridBagConstraints(9, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(maxArrow,
                new GridBagConstraints(10, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        add(maxAfterField,
                new GridBagConstraints(11, 2, 1, 1, 0.0, 0.0
                  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(maxPer,
                new GridBagConstraints(12, 2, 1, 1, 0.5, 0.0
                  ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * The item's LDEV element and that element's parity-group element must both be non-null, since
     * getName is called on each. The four value strings are shown exactly as the item formats
     * them, with no formatting of their own.
     */
    public void showPanel(RJHihMpGraphItem item)
    {
        RJHihMpLdevElement element = item.getLdevElement();
        ldevField.setText(element.getName());
        RJHihPGrpElement pgelement = element.getPGElement();
        pgField.setText(pgelement.getName());
        averageBeforeField.setText(item.getRateAverageString());
        averageAfterField.setText(item.getAfterAverageString());
        maxBeforeField.setText(item.getRateMaximumString());
        maxAfterField.setText(item.getAfterMaxString());
    }
}
