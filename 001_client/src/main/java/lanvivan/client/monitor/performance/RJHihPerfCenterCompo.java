/*
 * Holds the parts that a performance center panel puts together for one view: a tree panel, range
 * and kind combo boxes, a chart panel, a button component and a page component. This class never
 * assigns the tree, chart and button parts, so they stay null unless a subclass or package code
 * sets them. init requires treePanel to be set first, and it links that tree to the parent's own
 * parent panel. The option and status methods return fixed defaults.
 */
package lanvivan.client.monitor.performance;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;

public class RJHihPerfCenterCompo implements RJHihDef {

    protected RJHihPerfTreePanel treePanel = null;

    private RJHihPerfComboBox rangeComboBox = new RJHihPerfComboBox();
    private RJHihPerfComboBox kindComboBox = new RJHihPerfComboBox();
    protected JComponent buttonCompo = null;

    protected RJHihPerfChartPanel chartPanel = null;
    protected RJHihPerfCenterPanel parent;
    protected RJHihDataSupplier supplier;

    /**
     * Set by init from its argument; nothing in this class reads it.
     */
    protected boolean mode;

    /** Page component. */
    protected JComponent pageCompo = new JPanel();


    public RJHihPerfCenterCompo(RJHihPerfCenterPanel inParent, RJHihDataSupplier inSupplier) {

        parent = inParent;
        supplier = inSupplier;
        // Only the default page panel gets this background; a panel passed to setPageCompo keeps
        // its own.
        pageCompo.setBackground(RJcGuide.color("GroupCushionPanelBgClr"));

    }

    /**
     * Initializes the tree panel and stores the mode.
     */
    public void init(boolean isFrom) {
        mode = isFrom;
        // Throws if treePanel was never assigned, because it is used here without a null check.
        treePanel.init();
        treePanel.setComPanel(parent.getParentPanel());
    }


    public RJHihPerfTreePanel getTreePanel() {
        return treePanel;
    }

    public RJHihPerfComboBox getRangeComboBox() {
        return rangeComboBox;
    }

    public RJHihPerfComboBox getKindComboBox() {
        return kindComboBox;
    }

    /**
     * Returns the button component set by subclasses.
     */
    public JComponent getButtonCompo() {
        return buttonCompo;
    }

    /**
     * Creates an extra component; an empty label by default.
     */
    public JComponent createExtraCompo() {
        return new JLabel();
    }

    public RJHihChartPanel getChartPanel() {
        return chartPanel;
    }


    /**
     * Both tab checks always return true here.
     */
    public boolean isTabOption() {
        return true;
    }

    public boolean isTabEnable() {
        return true;
    }

    /**
     * Does nothing here, and getPPStatus always reports false.
     */
    public void showDialog() {
        return;
    }

    public boolean getPPStatus() {
        return false;
    }


    public JComponent getPageCompo() {
        return pageCompo;
    }

    public void setPageCompo(JComponent inPageCompo) {
        pageCompo = inPageCompo;
    }
}
