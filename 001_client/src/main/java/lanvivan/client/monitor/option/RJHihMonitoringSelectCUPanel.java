/*
 * Builds the CU target section: a header on top, a split pane with the PG table on the left and
 * the CU table on the right, and Select and Release buttons on the east side. Select and Release
 * mark the CU table's selection as targets or not, clear the PG selection, and ask the parent
 * option panel to refresh its combo mode. The parent reads change state, target CUs and target
 * counts from here, all taken from the CU table model. parentPanel stays null until setParentPanel
 * is called, so the buttons depend on that call having been made.
 */
package lanvivan.client.monitor.option;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcSplitPane;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.common.Robj_interface_RJiCUIndex;

public class RJHihMonitoringSelectCUPanel extends RJHihPanel implements RJHihDef {
    private RJHihPGTablePanel pgTablePanel;
    private RJHihCUTablePanel cuTablePanel;

    JButton selectButton;
    JButton releaseButton;

    // parent panel
    private RJHihMonitoringOptionPanel parentPanel;
    // switch panel
    private RJHihMonitoringSwitchPanel switchPanel;

    public RJHihMonitoringSelectCUPanel(RJHihDataSupplier supplier) {
        super(supplier);
        setLayout(new BorderLayout(4, 4));
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        setOpaque(false);

        // Both tables are created here in the constructor, so init, isChange and the count methods
        // can reach them at any later point.
        add(createNorthPanel(), BorderLayout.NORTH);
        add(createCenterPanel(), BorderLayout.CENTER);
    }

    /**
     * Reloads both tables before enabling the buttons by permission.
     */
    public void init(boolean permission) {
        cuTablePanel.init();
        pgTablePanel.init();
        selectButton.setEnabled(permission);
        releaseButton.setEnabled(permission);
    }

    public void supportAction(boolean permission) {
        pgTablePanel.supportAction(permission);
    }

    private void selectButton_actionPerformed(ActionEvent e) {
        // The CU table's setTarget is passed true here and false in Release; clearing the PG
        // selection afterwards keeps a stale PG highlight from remaining after the change.
        cuTablePanel.setTarget(true);
        pgTablePanel.clearSelection();
        supplier.putLog("[Monitor]", "[Option]", "RJHihMonitoringSelectCUPanel.selectButton_actionPerformed");
        parentPanel.setComboMode();
    }

    private void releaseButton_actionPerformed(ActionEvent e) {
        cuTablePanel.setTarget(false);
        pgTablePanel.clearSelection();
        supplier.putLog("[Monitor]", "[Option]", "RJHihMonitoringSelectCUPanel.releaseButton_actionPerformed");
        parentPanel.setComboMode();
    }

    /**
     * Change state comes from the CU table alone; PG table edits are not counted.
     */
    public boolean isChange() {
        return (cuTablePanel.isChange());
    }

    /**
     * Requires the CU table's model to be an RJHihCUTableModel; any other model type throws
     * ClassCastException.
     */
    public Robj_interface_RJiCUIndex[] getTagetCUs() {
        RJHihCUTableModel model = (RJHihCUTableModel) cuTablePanel.getDataModel();
        return (model.getTagetCUs());
    }

    public void setParentPanel(RJHihMonitoringOptionPanel parent) {
        parentPanel = parent;
    }

    private JPanel createNorthPanel() {
        RJcHeaderPanel panel = new RJcHeaderPanel();
        panel.setHeader("MonitoringOption/MonitoringTargetTitle");
        return (panel);
    }

    private JPanel createCenterPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(createCenterSpilitPanel(), BorderLayout.CENTER);
        panel.add(createCenterEastPanel(), BorderLayout.EAST);

        return (new RJcCushionPanel(panel, 1));
    }

    private RJcSplitPane createCenterSpilitPanel() {
        cuTablePanel = new RJHihCUTablePanel(supplier);
        pgTablePanel = new RJHihPGTablePanel(supplier);
        // Links the PG table to the CU table so that PG table actions can reach the CU table.
        pgTablePanel.setCUTablePanel(cuTablePanel);

        RJcSplitPane splitPane = new RJcSplitPane();
        // The left PG pane starts 120 pixels wide.
        splitPane.setDividerLocation(120);
        splitPane.add(pgTablePanel, "left");
        splitPane.add(cuTablePanel, "right");

        return (splitPane);
    }

    private JPanel createCenterEastPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setOpaque(false);

        selectButton = newButton(RJcGuide.text("MonitoringOption/SelectBtn"));
        // The preferred and minimum sizes are fixed, and with fill NONE both buttons stay 80 by 24
        // whatever the column width.
        selectButton.setPreferredSize(new Dimension(80, 24));
        selectButton.setMinimumSize(new Dimension(80, 24));
        selectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectButton_actionPerformed(e);
            }
        });

        releaseButton = newButton(RJcGuide.text("MonitoringOption/ReleaseBtn"));
        releaseButton.setPreferredSize(new Dimension(80, 24));
        releaseButton.setMinimumSize(new Dimension(80, 24));
        releaseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                releaseButton_actionPerformed(e);
            }
        });

        JLabel spacer = new JLabel(); // for space

        panel.add(selectButton,
                new GridBagConstraints(0, 0, 1, 1, 0, 0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(4, 8, 4, 4), 0, 0));

        panel.add(releaseButton,
                new GridBagConstraints(0, 1, 1, 1, 0, 0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(4, 8, 0, 4), 0, 0));

        // The spacer is the only cell with vertical weight, so it takes the spare height and keeps
        // the two buttons at the top.
        panel.add(spacer,
                new GridBagConstraints(0, 2, 1, 1, 0, 0.3,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));

        return (panel);
    }

    /**
     * Returns -1 when the CU table has no model yet, 0 when no CUs are targeted, and the model's
     * count otherwise.
     */
    public int getTargetCount() {
        int rTarget = -1;
        RJHihCUTableModel model = (RJHihCUTableModel) cuTablePanel.getDataModel();
        if (model != null) {
            rTarget = model.getTargetCount();
        }
        return (rTarget);
    }

    /**
     * Uses the same -1 rule as getTargetCount, but reads the model's initial target count.
     */
    public int getTargetInitCount() {
        int rTarget = -1;
        RJHihCUTableModel model = (RJHihCUTableModel) cuTablePanel.getDataModel();
        if (model != null) {
            rTarget = model.getTargetInitCount();
        }
        return (rTarget);
    }

    public void setSWPanel(RJHihMonitoringSwitchPanel addSwitchPanel) {
        switchPanel = addSwitchPanel;
    }

    /**
     * Prompts only when the count is exactly 0. A count of -1, meaning no model, skips the prompt
     * and returns true.
     */
    public boolean showInfomation() {
        boolean later = true;

        if (getTargetCount() == 0) {
            Object[] cancelOption = {
                    RJComUty.CAPTION_MSG_OK,
                    RJComUty.CAPTION_MSG_CANCEL
            };
            RJDataMsg cancelMsg = supplier.getMessage(511069032);
            int conf = supplier.showMessage(supplier.getParentPanel(), cancelMsg, 0, cancelOption, cancelOption[0]);
            // Any answer other than OK (index 0) blocks the apply, whether the user picks Cancel
            // or gets any other return value.
            if (conf != 0) {
                later = false;
            }

            supplier.putLog("[Mon]", "[SeleCU]", "showInfomation status = " + later + ", TargetCU  = " + getTargetCount());
        }
        return (later);
    }
}
